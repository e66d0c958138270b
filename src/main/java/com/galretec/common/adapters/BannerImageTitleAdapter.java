/*
 * Binds banner entries to item views that show an image and a title, loading each image through
 * Glide as a full-size, center-cropped bitmap. When resizing is switched on, the load listener for
 * position 0 resizes the Banner passed to the constructor. The new height follows that image's
 * aspect ratio at the screen width minus 28dp. Each holder looks up both child views once, and
 * onBindView fills them for each entry.
 */
package com.galretec.common.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.galretec.common.R;
import com.galretec.common.bean.BannerDataBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerImageTitleAdapter extends BannerAdapter<BannerDataBean, BannerImageTitleAdapter.ImageTitleHolder> {

    private static final String TAG = "AuctionImageTitleAdapte";

    /**
     * Defaults to false, so the banner height is left alone; only binds of position 0 made after
     * setResizeImage(true) resize the banner.
     */
    private boolean isResizeImage;
    /**
     * The view whose layout height is rewritten; it is kept here so the Glide callback can reach
     * it.
     */
    private Banner banner;
    private Context context;

    public BannerImageTitleAdapter(Context context, List<BannerDataBean> datas, Banner banner) {
        // 设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.banner = banner;
        this.context = context;
    }

    public boolean isResizeImage() {
        return isResizeImage;
    }

    public void setResizeImage(boolean resizeImage) {
        isResizeImage = resizeImage;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_banner_image_title));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, BannerDataBean data, int position, int size) {
        // Glide ties the request to the context's lifecycle, and asBitmap hands the listener a
        // Bitmap whose size can be read directly.
        Glide
                .with(context)
                .asBitmap()
                .load(data.imageUrl)
                .override(Target.SIZE_ORIGINAL)
                .centerCrop()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Only the entry at position 0 drives the banner height; later entries are
                        // center-cropped into that height.
                        if (isResizeImage && position == 0) {
                            float width = resource.getWidth();
                            float height = resource.getHeight();

                            // Worked example: a 1000x500 bitmap on a 1080px-wide screen where 28dp
                            // is 84px gives scaledWidth 996 and scaledHeight (int)(500*996/1000) =
                            // 498.
                            float scaledWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(28);
                            int scaledHeight = (int) (height * scaledWidth / width);
                            LogUtils.d(TAG, "width = " + width + "; height = " + height + "; scaledWidth = " + scaledWidth + "; scaledHeight = " + scaledHeight);

                            // Setting the params again on the banner requests a new layout with
                            // the new height.
                            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                            layoutParams.height = scaledHeight;
                            banner.setLayoutParams(layoutParams);
                        }
                        // Returning false lets Glide still put the bitmap into the image view.
                        return false;
                    }
                })
                .into(holder.imageView);
        // The title is set right away, while the image arrives later through Glide's callback.
        holder.title.setText(data.title);
    }

    class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        /**
         * Both ids must exist in item_banner_image_title; otherwise findViewById leaves the fields
         * null and binding fails.
         */
        public ImageTitleHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.title = view.findViewById(R.id.bannerTitle);
        }
    }
}
