/*
 * Builds invite images by overlaying a QR code on each template thumbnail and shows them in a
 * RecyclerView. For each bound item, Glide loads the thumbnail as a bitmap. When it arrives, a QR
 * code of qrCodeContent is made at the item's pixel size, and mergeBitmap paints it onto a canvas
 * sized by the item's background fields at its left and top offsets. The result is displayed and
 * also kept in the static bitmaps list at the item's position. The String constructor starts with
 * an empty item list, so items must then come through addMoreData.
 */
package com.galretec.merchant.adapters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretec.merchant.R;
import com.galretec.mine.bean.InviteImageItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private List<InviteImageItem> data = new ArrayList<>();

    /**
     * Static, so it is shared by every instance and outlives the adapter. Each finished bind
     * stores its bitmap at the item's position, replacing any earlier one.
     */
    public static List<Bitmap> bitmaps = new ArrayList<>();

    public String qrCodeContent = "";

    /**
     * Adopts the caller's list, so addMoreData also appends to it; qrCodeContent keeps its
     * default.
     */
    public GalleryAdapter(List<InviteImageItem> data) {
        this.data = data;
    }

    public GalleryAdapter(String content) {
        qrCodeContent = content;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        /**
         * The pending load for this holder, kept so that a rebind can cancel it.
         */
        private SimpleTarget<Bitmap> target;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_card, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.image_loading_anim)
            .error(R.drawable.image_loading_anim);

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final InviteImageItem item = data.get(position);
        final int pos = position;
        // Clearing the previous request stops a load started for the row this holder showed before
        // from painting into it after recycling.
        if (holder.target != null) {
            Glide.with(holder.itemView.getContext()).clear(holder.target);
        }
        holder.target = Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(item.getThumb()).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // These item fields are parsed as integers; a non-numeric value throws
                // NumberFormatException inside the callback.
                int height = Integer.parseInt(item.getHeight_px());
                int width = Integer.parseInt(item.getWidth_px());
                Bitmap qrCode = CodeCreator.createQRCode(qrCodeContent, width, height, null);
                final Bitmap bitmap = mergeBitmap(resource, qrCode, item);
                Glide.with(holder.itemView.getContext())
                        .load(bitmap)
                        .into(holder.image);
                // Pads with nulls so that set stays in range: with two entries and pos 4, nulls
                // fill indexes 2 to 4 and set then replaces index 4. Loads that finish out of
                // order leave null gaps until their own load ends.
                while (bitmaps.size() <= pos) {
                    bitmaps.add(null);
                }
                bitmaps.set(pos, bitmap);
            }
        });
    }

    public void addMoreData(List<InviteImageItem> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            this.data.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The output size comes from the background fields, not from the loaded thumbnail. The
     * thumbnail is drawn unscaled at the top-left corner, and any part outside the canvas is cut
     * off. RGB_565 has no alpha channel, so the result keeps no transparency.
     */
    private Bitmap mergeBitmap(Bitmap background, Bitmap qrCode, InviteImageItem item) {

        int bgWidth = Integer.parseInt(item.getWidth_bj());
        int bgHeight = Integer.parseInt(item.getHeight_bj());

        Bitmap bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(qrCode,
                Integer.parseInt(item.getLeft_px()),
                Integer.parseInt(item.getTop_px()),
                null);
        return bitmap;
    }

}
