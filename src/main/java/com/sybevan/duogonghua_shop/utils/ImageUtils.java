/*
 * Loads images into ImageViews through Glide, bound to the given context's lifecycle. display
 * loads a URL as is. The two rounded forms apply a RoundedCorners transformation, one to a URL and
 * one to a drawable resource id.
 */
package com.sybevan.duogonghua_shop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loading helpers; radius is in pixels.
 */
public class ImageUtils {

    public static void display(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayRidus(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .into(imageView);
    }

    /**
     * resId is a resource id, not a URL, so Glide loads it locally.
     */
    public static void displayRidusId(Context context, int resId, ImageView imageView, int radius) {
        Glide.with(context).load(resId)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .into(imageView);
    }
}
