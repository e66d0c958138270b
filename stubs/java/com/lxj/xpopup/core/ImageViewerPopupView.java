/*
 * Stand-in for the XPopup library (com.lxj.xpopup), not served: only the members the app calls.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/**
 * Shows one image full screen through the loader; a tap closes it. The optional save button
 * fetches the image file off the main thread and adds it to the device's pictures.
 */
public class ImageViewerPopupView extends BasePopupView {
    private final ImageView srcView;
    private final Object uri;
    private final XPopupImageLoader imageLoader;
    private boolean showSaveButton;
    private ImageView imageView;

    public ImageViewerPopupView(Context context, ImageView srcView, Object uri, XPopupImageLoader imageLoader) {
        super(context);
        this.srcView = srcView;
        this.uri = uri;
        this.imageLoader = imageLoader;
    }

    public ImageViewerPopupView isShowSaveButton(boolean showSaveButton) {
        this.showSaveButton = showSaveButton;
        return this;
    }

    /**
     * The stub shows a single image, starting with srcView's current drawable until the loader
     * replaces it. It has no opening animation from srcView, no paging through a list of images
     * and no drag to close, all of which the real image viewer has.
     */
    @Override
    protected View createImplView() {
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null) {
            imageView.setImageDrawable(srcView.getDrawable());
        }
        imageView.setOnClickListener(v -> dismiss());
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (showSaveButton) {
            TextView save = new TextView(getContext());
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setPadding(dp(16), dp(8), dp(16), dp(8));
            save.setOnClickListener(v -> save());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            params.setMargins(0, 0, dp(16), dp(24));
            root.addView(save, params);
        }
        return root;
    }

    @Override
    protected void onCreate() {
        if (imageLoader != null) {
            imageLoader.loadImage(0, uri, imageView);
        }
    }

    private void save() {
        final Context context = getContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = false;
            try {
                File file = imageLoader.getImageFile(context, uri);
                saved = file != null && MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null) != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            final boolean ok = saved;
            main.post(() -> Toast.makeText(context, ok ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
