// Stand-in for ycbjie YCWebView WebProgress: a horizontal progress bar over the page.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class WebProgress extends ProgressBar {

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** The bar runs in a gradient from startColor to endColor. */
    public void setColor(int startColor, int endColor) {
        GradientDrawable bar = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        setProgressDrawable(new ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL));
    }

    public void setWebProgress(int newProgress) {
        setProgress(newProgress);
    }
}
