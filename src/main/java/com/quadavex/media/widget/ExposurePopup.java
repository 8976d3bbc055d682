/*
 * A bottom sheet offering two upload choices plus cancel, with the title and choice labels picked
 * by the type given at construction. Tapping choice 1 or 2 reports its number and current label to
 * the optional select listener and then dismisses; cancel only dismisses.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quadavex.newslu.R;
import com.lxj.xpopup.core.BottomPopupView;

// 事件曝光-上传附件
public class ExposurePopup extends BottomPopupView implements View.OnClickListener {
    /**
     * Must be non-null because onCreate calls equals on it. "video", "image" and "all" set labels,
     * and any other value keeps the layout's own text.
     */
    private final String type;
    public TextView titleView;
    public TextView value1View;
    public TextView value2View;
    public TextView cancelView;
    private OnSelectListener selectListener;

    public ExposurePopup(@NonNull Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.tv_title);
        value1View = findViewById(com.quadavex.media.R.id.tv_vlaue_1);
        value2View = findViewById(com.quadavex.media.R.id.tv_vlaue_2);
        cancelView = findViewById(com.quadavex.media.R.id.tv_cancel);

        if (type.equals("video")) {
            titleView.setText("上传视频");
            value1View.setText("从视频库中选择");
            value2View.setText("录像");
        } else if (type.equals("image")) {
            titleView.setText("上传照片");
            value1View.setText("从相册选择");
            value2View.setText("拍照");
        } else if (type.equals("all")) {
            titleView.setText("上传附件");
            value1View.setText("从相册/视频库中选择");
            value2View.setText("拍照/录像");
        }

        value1View.setOnClickListener(this);
        value2View.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return com.quadavex.media.R.layout.popup_exposure;
    }

    /**
     * Returns this so the listener can be set in the same expression that builds the popup.
     */
    public ExposurePopup setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.quadavex.media.R.id.tv_vlaue_1:
                if (selectListener != null) {
                    // The label is read at tap time, so it is the text set in onCreate for the
                    // chosen type.
                    selectListener.onSelect(1, value1View.getText().toString());
                }
                dismiss();
                break;
            case com.quadavex.media.R.id.tv_vlaue_2:
                if (selectListener != null) {
                    selectListener.onSelect(2, value2View.getText().toString());
                }
                dismiss();
                break;
            case com.quadavex.media.R.id.tv_cancel: //取消
                dismiss();
                break;
        }
    }

    /**
     * position is 1 or 2, matching the tapped choice, and text is that choice's label.
     */
    public interface OnSelectListener {
        public void onSelect(int position, String text);
    }
}
