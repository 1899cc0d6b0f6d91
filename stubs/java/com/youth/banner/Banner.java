/* Stand-in for the Banner library's Banner: shows its images one at a time, each in an ImageView filled
   by the image loader, moves to the next one every delay, and reports a tap with the image's position
   (the real library is not served by any registry reached here). */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * No page indicator is drawn here, unlike the library's default circle indicator.
 */
public class Banner extends FrameLayout {

    private ImageLoader imageLoader;
    private List<?> imageUrls = new ArrayList<>();
    private int delayTime = 2000;
    private OnBannerListener listener;
    private final List<ImageView> imageViews = new ArrayList<>();
    private int current;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Switches views at once, with no swipe or slide animation, unlike the library's
            // ViewPager.
            show((current + 1) % imageViews.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds one ImageView per image (replacing earlier ones), shows the first and, with more than
     * one image, moves on every delayTime ms.
     */
    public Banner start() {
        removeCallbacks(task);
        removeAllViews();
        imageViews.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageView = imageLoader.createImageView(getContext());
            // Always FIT_XY here; the library defaults to CENTER_CROP and lets the caller choose.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), imageUrls.get(i), imageView);
            imageViews.add(imageView);
        }
        show(0);
        if (imageViews.size() > 1) {
            postDelayed(task, delayTime);
        }
        return this;
    }

    /** Position of the image shown now. */
    public int getCurrentItem() {
        return current;
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }
}
