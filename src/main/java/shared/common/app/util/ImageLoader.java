/*
 * Starts Glide requests that load a URL or drawable resource into an ImageView, optionally with
 * placeholder and error images and a crop-and-round transform; each call returns at once and the
 * picture arrives later.
 */
package shared.common.app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures into image views with Glide.
 */
public class ImageLoader {

    /**
     * Glide.with(imageView) ties the request to the lifecycle of the screen holding the view, and
     * into() cancels any earlier request on the same view.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * The placeholder shows while loading and stays when the picture cannot be had.
     */
    public static void loadWithPlaceholder(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadWithPlaceholderAndError(ImageView imageView, String url, int placeholder, int error) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * Centre-cropped with corners rounded by radius pixels.
     */
    public static void loadRounded(ImageView imageView, String url, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bitmap and meet the view's edges.
        Glide.with(imageView).load(url).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius))).into(imageView);
    }

    public static void loadRounded(ImageView imageView, String url, int placeholder, int radius) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius))).into(imageView);
    }

    public static void loadDrawable(ImageView imageView, int drawable) {
        Glide.with(imageView).load(drawable).into(imageView);
    }
}
