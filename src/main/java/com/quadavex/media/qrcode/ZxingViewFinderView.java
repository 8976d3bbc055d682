package com.quadavex.media.qrcode;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.quadavex.media.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewfinder that draws its own inner border, outward corner marks, a scan line and a hint text
 * under the frame, all styled from the ZxingViewFinderView attributes.
 */
public class ZxingViewFinderView extends ViewfinderView {
    //扫描线移动方向：1向下  -1向上
    private int scanDirection = 1;
    /**
     * Starts at 0, so on the first bitmap draw it is clamped up to frame.top whenever the frame
     * does not begin at the top edge.
     */
    private int scanLineY;
    /*** 每次移动的距离 */
    private static final int SCAN_SPEED = 10;
    /*** 边框的颜色 */
    private int frameColor;
    /*** 边框的宽度 */
    private float frameWidth;
    /*** 角的颜色 */
    private int cornerColor;
    /*** 角的宽度 */
    private float cornerStrokeWidth;
    /** 角长度 */
    private float cornerLength;
    /** 扫描线图片 */
    private int laserResId;
    /**
     * Decoded on first use in drawLaser and kept for later frames.
     */
    private Bitmap laserBitmap;
    /*** 文字颜色 */
    private int hintTextColor;
    /*** 文字大小 */
    private float hintTextSize;
    /*** 文字偏移 */
    private float hintTextOffset;
    /*** 提示文字 */
    private String hintText;
    /*** 是否显示提示文字 */
    private boolean showHintText;

    public ZxingViewFinderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();
        // Attributes are read by their R.styleable index. Dimension defaults are raw pixels, not
        // dp: 24f means 24 px.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ZxingViewFinderView);
        // 按 styleable 下标读取属性
        frameColor = ta.getColor(R.styleable.ZxingViewFinderView_zvf_b_frame_color, resources.getColor(R.color.white));
        frameWidth = ta.getDimension(R.styleable.ZxingViewFinderView_zvf_f_frame_width, 0.5f);
        cornerColor = ta.getColor(R.styleable.ZxingViewFinderView_zvf_c_corner_color, resources.getColor(R.color.white));
        cornerStrokeWidth = ta.getDimension(R.styleable.ZxingViewFinderView_zvf_e_corner_stroke_width, 1.5f);
        cornerLength = ta.getDimension(R.styleable.ZxingViewFinderView_zvf_d_corner_length, 24f);
        // 0 means no image, and drawLaser then draws the solid pulsing middle line instead.
        laserResId = ta.getResourceId(R.styleable.ZxingViewFinderView_zvf_g_laser_drawable, 0);
        // May be null; drawHintText substitutes its own text.
        hintText = ta.getString(R.styleable.ZxingViewFinderView_zvf_h_hint_text);
        hintTextSize = ta.getDimension(R.styleable.ZxingViewFinderView_zvf_l_hint_text_size, 14f);
        hintTextColor = ta.getColor(R.styleable.ZxingViewFinderView_zvf_i_hint_text_color, resources.getColor(R.color.white));
        hintTextOffset = ta.getDimension(R.styleable.ZxingViewFinderView_zvf_k_hint_text_offset, 40f);
        showHintText = ta.getBoolean(R.styleable.ZxingViewFinderView_zvf_j_show_hint_text, true);
        ta.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        //非常关键：主要是重新调整框布局的位置和大小
        refreshSizes();

        Rect frame = this.framingRect;
        Size previewFrame = this.previewSize;
        // Until the frame and the preview size exist nothing is drawn, including the mask, and no
        // redraw is scheduled from here.
        if (frame == null || previewFrame == null) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        drawExteriorMask(canvas, frame, width, height);

        // With a result bitmap shown, the scanning animation stops because only the other branch
        // posts the next redraw.
        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(CURRENT_POINT_OPACITY);
            // 160 of 255 is about 63% opaque.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // Draw the border inside the framing rect
            drawFrame(canvas, frame);
            // Draw the Corner rect
            drawCorners(canvas, frame);
            // Draw the "laser scanner" line to show decoding is active
            drawLaser(canvas, frame);
            // Draw the hint text
            drawHintText(canvas, frame, width);
            //Draw the result points
            drawResultPoints(canvas, frame, previewFrame);

            // Request another update at the animation interval, but only repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left - 6, frame.top - 6,
                    frame.right + 6, frame.bottom + 6);
        }
    }

    /**
     * 绘制取景框之外的阴影区域
     * @param canvas  the canvas to draw to
     * @param frame   the framing rectangle
     * @param width   canvas width
     * @param height  canvas height
     */
    private void drawExteriorMask(Canvas canvas, Rect frame, int width, int height) {
        // Left and right bands stop at frame.bottom + 1 and the right band starts at frame.right +
        // 1, so they meet the bottom band without overlap.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Top
        canvas.drawRect(0, 0, width, frame.top, paint);
        // Left
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        // Right
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        // Bottom
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }

    /**
     * 绘制取景框边框线
     * @param canvas  the canvas to draw to
     * @param frame   the framing rectangle
     */
    private void drawFrame(Canvas canvas, Rect frame) {
        // A width of zero or less disables the border. The border is drawn inside the frame.
        if (frameWidth <= 0) return;

        paint.setColor(frameColor);
        // Top
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + frameWidth, paint);
        // Left
        canvas.drawRect(frame.left, frame.top, frame.left + frameWidth, frame.bottom, paint);
        // Right
        canvas.drawRect(frame.right - frameWidth, frame.top, frame.right, frame.bottom, paint);
        // Bottom
        canvas.drawRect(frame.left, frame.bottom - frameWidth, frame.right, frame.bottom, paint);
    }

    /**
     * 绘制取景框四个角的线
     * @param canvas  the canvas to draw to
     * @param frame   the framing rectangle
     */
    private void drawCorners(Canvas canvas, Rect frame) {
        // Each corner is two bars that sit outside the frame edges.
        if (cornerStrokeWidth <= 0 || cornerLength <= 0) return;

        paint.setColor(cornerColor);
        // With the defaults, the top-left horizontal bar spans x from left - 1.5 to left + 24 and
        // y from top - 1.5 to top.
        float cornerOffset = cornerStrokeWidth;  // 角的宽度超出框外
        // Top left     ⌜
        canvas.drawRect(frame.left - cornerOffset, frame.top - cornerOffset,
                frame.left + cornerLength, frame.top, paint);
        canvas.drawRect(frame.left - cornerOffset, frame.top - cornerOffset,
                frame.left, frame.top + cornerLength, paint);
        // Bottom left  ⌞
        canvas.drawRect(frame.left - cornerOffset, frame.bottom + cornerOffset - cornerLength,
                frame.left, frame.bottom + cornerOffset, paint);
        canvas.drawRect(frame.left - cornerOffset, frame.bottom, frame.left - cornerOffset + cornerLength,
                frame.bottom + cornerOffset, paint);
        // Top right  ⌝
        canvas.drawRect(frame.right + cornerOffset - cornerLength, frame.top - cornerOffset,
                frame.right + cornerOffset, frame.top, paint);
        canvas.drawRect(frame.right, frame.top - cornerOffset,
                frame.right + cornerOffset, frame.top - cornerOffset + cornerLength, paint);
        // Bottom right  ⌟
        canvas.drawRect(frame.right + cornerOffset - cornerLength, frame.bottom,
                frame.right + cornerOffset, frame.bottom + cornerOffset, paint);
        canvas.drawRect(frame.right, frame.bottom + cornerOffset - cornerLength,
                frame.right + cornerOffset, frame.bottom + cornerOffset, paint);
    }

    /**
     * 绘制扫描线
     * @param canvas  the canvas to draw to
     * @param frame   the framing rectangle
     */
    private void drawLaser(Canvas canvas, Rect frame) {
        if (laserResId == 0){
            // 绘制中间的线
            paint.setColor(laserColor);
            // Each frame steps through SCANNER_ALPHA, so the line pulses.
            paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
            scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
            // For a frame with top 100 and height 300, middle is 250 and the bar covers y 249 to
            // 252.
            final int middle = frame.height() / 2 + frame.top;
            canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
        } else {

            // If decoding returns null, it is tried again on the next draw.
            if (laserBitmap == null) {
                laserBitmap = BitmapFactory.decodeResource(getResources(), laserResId);
            }
            if (null != laserBitmap) {
                int height = laserBitmap.getHeight();
                // The line bounces between frame.top and frame.bottom - height, and each clamp
                // flips its direction.
                if (scanLineY < frame.top) {
                    scanLineY = frame.top;
                    //如果上移到最顶边，从顶边向下移动
                    scanDirection = 1;
                }

                if (scanLineY > frame.bottom - height) {
                    scanLineY = frame.bottom - height;
                    //如果下移到最底边，从底边向上移动
                    scanDirection = -1;
                }

                // The image is stretched to the frame width and keeps its own height.
                Rect rect = new Rect(frame.left, scanLineY, frame.right, scanLineY + height);
                canvas.drawBitmap(laserBitmap, null, rect, paint);//激光线
                // 10 px per frame at one frame every 80 ms gives about 125 px per second.
                scanLineY += scanDirection * SCAN_SPEED;//扫描线每次移动距离
            }
        }
    }

    /**
     * 绘制扫码过程中的点
     * @param canvas  the canvas to draw to
     * @param frame   the framing rectangle
     * @param previewFrame 预览尺寸
     */
    private void drawResultPoints(Canvas canvas, Rect frame, Size previewFrame) {
        // Maps preview coordinates into the frame. A frame 600 px wide over a 1200 px preview
        // gives a scale of 0.5.
        float scaleX = frame.width() / (float) previewFrame.width;
        float scaleY = frame.height() / (float) previewFrame.height;
        List<ResultPoint> currentPossible = possibleResultPoints;
        List<ResultPoint> currentLast = lastPossibleResultPoints;
        int frameLeft = frame.left;
        int frameTop = frame.top;

        // New points are drawn large at radius 6, then kept as the last set and drawn small and
        // faint on the next frame. A fresh list takes their place for new points.
        if (currentPossible.isEmpty()) {
            lastPossibleResultPoints = null;
        } else {
            possibleResultPoints = new ArrayList<>(5);
            lastPossibleResultPoints = currentPossible;
            paint.setColor(resultPointColor);
            paint.setAlpha(CURRENT_POINT_OPACITY);
            for (ResultPoint point : currentPossible) {
                canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY), POINT_SIZE, paint);
            }
        }

        // An empty pass sets the last set to null, so faded points last only one frame.
        if (currentLast != null) {
            paint.setColor(resultPointColor);
            paint.setAlpha(80);
            for (ResultPoint point : currentLast) {
                canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY), 3f, paint);
            }
        }
    }


    /**
     * 绘制提示文字
     * @param canvas  the canvas to draw to
     * @param frame   the framing rectangle
     * @param width   canvas width
     */
    private void drawHintText(Canvas canvas, Rect frame, int width) {
        // An empty or null hint is replaced once and stored, so it is not empty on later frames.
        if (TextUtils.isEmpty(hintText)) {
            hintText = "提示";
        }

        paint.setColor(hintTextColor);
        paint.setTextSize(hintTextSize);
        // 文本左顶点在正中间，因此需减去文本宽度的一半,高度在二维码底部偏移
        float textStartX = (width - paint.measureText(hintText)) / 2f;
        // y is the text baseline, placed hintTextOffset below the frame bottom.
        float textStartY = frame.bottom + hintTextOffset;
        canvas.drawText(hintText, textStartX, textStartY, paint);
    }
}
