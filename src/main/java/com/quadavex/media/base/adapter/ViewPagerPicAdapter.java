/*
 * Pager adapter for a swipeable gallery of image URLs that builds one zoomable PhotoView per page.
 * The pager calls instantiateItem to create and attach a page and destroyItem to detach it.
 * isViewFromObject can match them by identity because the page key returned is the view itself.
 * getCount reads the list's size on every call.
 */
package com.quadavex.media.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quadavex.media.R;
import com.lxj.xpopup.photoview.PhotoView;

import shared.common.app.util.ImageLoader;
import app.common.base.util.StringUtils;

import java.util.List;

public class ViewPagerPicAdapter extends PagerAdapter {

    private List<String> images;

    public ViewPagerPicAdapter(List<String> images) {
        this.images=images;
    }

    //必须重写的方法
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    //必须重写的方法
    @Override
    public int getCount() {
        return images.size();
    }

    //加载每个图片
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView=new PhotoView(container.getContext());
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Leaves 50 dp of padding below the picture, converted to pixels for the current screen
        // density.
        photoView.setPadding(0,0,0, StringUtils.dpToPx(container.getContext(), 50.0F));
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Shows the placeholder image until the URL has loaded.
        ImageLoader.loadWithPlaceholder(photoView, images.get(position), R.mipmap.placeholder);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returns the PhotoView itself as the page key.
        container.removeView((View) object);
    }

}
