/*
 * Runs a feedback form with a text box capped at 1000 characters and a live count, an optional
 * phone field, and a three-column grid of up to nine picked images. imageList backs the grid and
 * holds the picked images followed by an add tile whose item type is 2. The tile is dropped once
 * nine images are held and added back when one is closed. selectableCount reads the list's last
 * entry to tell how many more images may be picked. Picked URIs return through onActivityResult
 * into addImages. A submit tap joins the image URLs and hands content, phone and URLs to the
 * presenter, and confirming the result dialog closes the screen.
 */
package com.quadavex.media.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.UpLoadImageEntity;
import com.quadavex.media.entity.UploadData;
import com.quadavex.media.ui.adapter.FeedBackImageAdapter;
import com.quadavex.media.widget.SpaceItemDecoration;
import com.lxj.xpopup.core.ImageViewerPopupView;

import lib.common.core.event.BusEvent;
import base.mvp.BaseView;
import app.news.contract.FeedBackContract;
import app.news.presenter.FeedBackPresenter;
import app.widget.PopupImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedBackActivity extends AppMVPActivity<FeedBackPresenter> implements FeedBackContract.FeedBackView {

    @BindView(R.id.et_value)
    public EditText etValue;
    @BindView(R.id.tv_len)
    public TextView tvLen;

    @BindView(R.id.image_recyclerView)
    public RecyclerView imageRecyclerView;

    private FeedBackImageAdapter imageAdapter;

    /**
     * Request code that ties the Matisse result in onActivityResult back to openImagePicker.
     */
    private int requestPickImages = 103;
    /**
     * Image cap. selectableCount and addImages both measure the list against it, counting the add
     * tile as the extra tenth entry.
     */
    private int maxImageCount = 9;
    /**
     * Shared by the adapter, selectableCount, addImages and joinImageUrls. Its last entry decides
     * whether free slots remain.
     */
    private List<UpLoadImageEntity> imageList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.sv_layout)
    public NestedScrollView svLayout;


    @Override
    public void initData() {

        // Keeps the counter in tvLen in step with the text and trims input that pushes it past
        // 1000 characters.
        etValue.addTextChangedListener(new TextWatcher() {
            // Latest text seen by onTextChanged. afterTextChanged checks its length, so
            // onTextChanged must have run first.
            private CharSequence s;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.s = s;
                //测试Log
                System.out.println("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is set before trimming, so it can show 1001/1000 until the reset
                // text fires this watcher again and it reads 1000/1000.
                tvLen.setText(s.length() + "/1000");
                selectionStart = etValue.getSelectionStart();
                selectionEnd = etValue.getSelectionEnd();
                // Over the cap, the character just before the cursor is removed, from
                // selectionStart - 1 to selectionEnd. For example, typing at cursor 499 in a
                // 1000-character text leaves the cursor at 500, so the new character at index 499
                // is dropped.
                if (this.s.length() > 1000) {
                    //使用删除方法Ok
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;//这里利用了临时变量暂存当前光标，显示有时延
                    // setText moves the cursor, which is why the saved position is put back right
                    // after.
                    etValue.setText(s);
                    etValue.setSelection(tempSelection);
                }
            }
        });

    }

    @Override
    public int initView() {
        requestPermissions(new String[]{"android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_WIFI_STATE"});
        // Seeds the grid with the add tile alone, so selectableCount starts at 9 - 1 + 1 = 9.
        imageList.add(new UpLoadImageEntity());
        imageAdapter = new FeedBackImageAdapter(imageList, this);
        // Three tiles per row, spaced by SpaceItemDecoration with a value of 20.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        imageAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                        // While any slot is free, a tap on any tile, an image included, opens the
                        // picker. Only a full grid of nine images opens the viewer at the tapped
                        // position.
                        if (selectableCount() != 0) {
                            openImagePicker();
                        } else {
                            // With no add tile present, the copied list holds exactly the nine
                            // images, so grid positions match viewer positions.
                            List<Object> viewerItems = new ArrayList();
                            for (int i = 0; i < imageList.size(); i++) {
                                viewerItems.add(imageList.get(i));
                            }
                            if (selectableCount() != 0) {
                                viewerItems.remove(viewerItems.size() - 1);
                            }

                            new XPopup.Builder(getHostContext()).asImageViewer((ImageView) view.findViewById(R.id.iv_image),
                                    position, //不要想当然认为是0
                                    viewerItems,//数据源，将所有Url都传递，这样就可以浏览相册了
                                    new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        }
                                    },
                                    new PopupImageLoader()) //传入你的加载器
                                    .show();
                        }
                        break;
                    case R.id.close:
                        adapter.removeAt(position);
                        // A full list has no add slot; removing an image frees one, so it comes back.
                        if (imageList.get(imageList.size() - 1).getItemType() != 2) {
                            imageAdapter.addData(new UpLoadImageEntity());
                        }
                        break;
                }
            }
        });

        imageRecyclerView.setAdapter(imageAdapter);
        return 0;
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onBusEvent(BusEvent<T> event) {
        // The base handling runs first, then this screen's own event types.
        super.onBusEvent(event);
        switch (event.type) {
            // Type 2 events carry an UpLoadImageEntity whose stored position says which grid tile
            // to redraw.
            case 2:
                UpLoadImageEntity uploadData = (UpLoadImageEntity) event.data;
                imageAdapter.notifyItemChanged(uploadData.getItemPosition());
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts this screen into event bus delivery, which onBusEvent relies on.
        return true;
    }

    @Override
    public void showResultDialog(String info) {
        // The dialog can't be closed by touching outside it, and confirming finishes the activity.
        new XPopup.Builder(getHostContext())
                .dismissOnTouchOutside(false)
                .asConfirm("温馨提示", info, "", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, null, true).show();
    }

    //计算可选数量
    private int selectableCount() {
        // Free slots exist only while the add tile is last. For example, 3 images plus the tile is
        // size 4, giving 9 - 4 + 1 = 6. With the tile gone the grid is full and 0 is returned.
        if (imageList.get(imageList.size() - 1).getItemType() == 2) {
            return maxImageCount - imageList.size() + 1;
        } else {
            return 0;
        }
    }

    //打开图库
    private void openImagePicker() {
        // Only JPEG, PNG and GIF can be picked, up to the current free slot count. The result
        // returns under requestPickImages.
        Matisse.from(this)
                .choose(MimeType.of(
                        MimeType.JPEG,
                        MimeType.PNG,
                        MimeType.GIF))
                .maxSelectable(selectableCount())
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(requestPickImages);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. The scroll to the bottom waits
        // 300 ms, after the grid has been handed the new images.
        if (requestCode == requestPickImages && resultCode == RESULT_OK) {
            log("text", Matisse.obtainResult(data).toString());
            addImages(Matisse.obtainResult(data));
            svLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    svLayout.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            }, 300);
        }
    }

    //添加图片到图片列表
    private void addImages(List<Uri> result) {
        // Each URI is inserted at index 0, so new images lead the grid in reverse pick order and
        // the add tile stays last.
        for (int i = 0; i < result.size(); i++) {
            imageList.add(0, new UpLoadImageEntity(result.get(i)));
        }
        // Drops the tile once nine images are held. For example, 7 images plus the tile is size 8,
        // so the picker allows 2; adding both makes 10, and removing the tile leaves 9.
        if (imageList.size() == maxImageCount + 1) {
            imageList.remove(imageList.size() - 1);
        }
        imageAdapter.setList(imageList);
    }

    /**
     * The back id comes from com.quadavex.newslu.R and the submit id from this package's R; both
     * route here.
     */
    @OnClick({com.quadavex.newslu.R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.quadavex.newslu.R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submitFeedback();
                break;
        }
    }


    //转换为字符串
    private String joinImageUrls(List<UpLoadImageEntity> items) {
        // Joins load URLs with commas, e.g. "u1,u2". The trailing comma is cut off, and a list
        // without images yields "".
        String result = "";
        for (UploadData data : items) {
            // The trailing add tile (type 2) has no URL.
            if (data.getItemType() != 2) {
                result += data.getLoadUrl() + ",";
            }
        }
        if (result.isEmpty()) {
            return "";
        }
        return result.substring(0, result.length() - 1);
    }

    private void submitFeedback() {
        // Only the trimmed content is required. Phone and images are optional, so an empty phone
        // or image string is still sent.
        String contents = etValue.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String imageUrls = joinImageUrls(imageList);
        if (TextUtils.isEmpty(contents)) {
            showToast("请输入反馈内容");
            return;
        }
        presenter.submitFeedback(contents, phone, imageUrls);

    }

    @Override
    public BaseView getMvpView() {
        return this;
    }


}
