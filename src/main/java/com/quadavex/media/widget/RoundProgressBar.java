/*
 * Draws a full-circle track and, over it, a round-capped arc that sweeps clockwise from the top as
 * progress grows; setProgress clamps to 0-100 and redraws.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress bar for the recording time: progress 0-100, one turn around the record button.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float roundWidth;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundWidth = 4 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke width is taken off so the stroke fits inside the view: a 120 px square at
        // density 3 has roundWidth 12 and radius 54, and 54 plus half the stroke, 6, reaches the
        // edge at 60.
        float radius = (Math.min(getWidth(), getHeight()) - roundWidth) / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // 底圈
        paint.setColor(0xFFE5E5E5);
        canvas.drawCircle(cx, cy, radius, paint);
        // time recorded, clockwise from the top
        paint.setColor(0xFFE62129);
        // Progress 25 gives a 90 degree sweep, ending at the right.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
