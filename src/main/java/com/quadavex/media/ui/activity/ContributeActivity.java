/*
 * Collects a contribution (title, detail text, phone number and image or video attachments) and
 * sends it to the presenter. The grid starts with one placeholder entry. Tapping it opens a popup
 * that launches the Matisse picker or capture screen. onActivityResult adds videos straight to
 * uploadItems, while images first pass through Luban compression before addImageItem inserts them
 * at the front. Per-item progress and removal prompts arrive as bus events on the main thread.
 * submitContribution checks the fields and that each attachment has a load URL, then joins the
 * URLs by comma into a request entity; the presenter replies through onContributeSuccess or
 * onContributeFailed.
 */
package com.quadavex.media.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.RequestContributeEntity;
import com.quadavex.media.entity.UpLoadImage2Entity;
import com.quadavex.media.entity.UpLoadImageEntity;
import com.quadavex.media.entity.UpLoadVideoEntity;
import com.quadavex.media.entity.UploadData;
import com.quadavex.media.ui.adapter.UpLoadContributeAdapter;
import com.quadavex.media.widget.ExposurePopup;
import com.quadavex.media.widget.RingProgressBar;
import com.quadavex.media.widget.SpaceItemDecoration;

import lib.common.core.event.BusEvent;
import base.mvp.BaseView;
import app.widget.PopupImageLoader;
import app.news.contract.ContributeContract;
import app.news.presenter.ContributePresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhihu.matisse.CaptureType;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncompatibleItem;
import com.zhihu.matisse.internal.entity.Item;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract's view: the presenter reports the submit outcome through the two callbacks
 * near the end.
 */
public class ContributeActivity extends AppMVPActivity<ContributePresenter> implements ContributeContract.View {

    @BindView(com.quadavex.newslu.R.id.iv_back)
    public ImageView ivBack;
    @BindView(com.quadavex.newslu.R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.et_value)
    public EditText etValue;
    @BindView(R.id.edt_phone)
    public EditText edtphone;
    @BindView(R.id.image_recyclerView)
    public RecyclerView imageRecyclerView;
    @BindView(R.id.video_recyclerView)
    public RecyclerView videoRecyclerView;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.sv_layout)
    public NestedScrollView svLayout;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.tv_record_progress)
    public TextView tvRecordProgress;
    @BindView(R.id.tv_record_size)
    public TextView tvRecordSize;
    @BindView(R.id.progress_bar)
    public RingProgressBar progressBar;
    @BindView(R.id.iv_record_item)
    public ImageView ivRecordItem;
    @BindView(R.id.v_bg)
    public View vBg;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;

    /**
     * New items are inserted at index 0, so the placeholder added in initView stays last.
     * computeRemainingSlots and the overflow trim in the add methods both rely on this order.
     */
    private List<UploadData> uploadItems = new ArrayList<>();
    private UpLoadContributeAdapter uploadAdapter;
    /**
     * Counts the placeholder as well: the picker is refused once uploadItems holds 11 entries, and
     * addImageItem and addVideoItem trim the list back to 11 after an insert.
     */
    private int maxFileCount = 11;
    /**
     * Request codes that onActivityResult uses to tell a picker result from a capture result.
     */
    private int pickRequestCode = 1;
    private int captureRequestCode = 2;


    private void compressImage(String imagePath) {
        // The filter accepts non-empty paths that don't end in .gif, in any case. Each result is
        // added through addImageItem; a failure shows a toast, and the start callback does nothing.
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(1024)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        ContributeActivity.this.addImageItem(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showToast("图片压缩失败");
                    }

                    @Override
                    public void onStart() {

                    }
                }).launch();
    }

    /**
     * Same pipeline as compressImage for a batch: each compressed file reaches onSuccess on its
     * own and is inserted with a separate addImageItem call, so the trim runs once per image.
     */
    private void compressImages(List<String> imagePaths) {
        Luban.with(this)
                .load(imagePaths)
                .ignoreBy(1024)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        ContributeActivity.this.addImageItem(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showToast("图片压缩失败");
                    }

                    @Override
                    public void onStart() {

                    }
                }).launch();
    }

    private void showMediaPicker() {
        // Example: with the placeholder and four media items the size is 5, so the picker opens
        // allowing 11 - 5 = 6 selections; at 11 entries only a toast is shown.
        if (uploadItems.size() >= maxFileCount) {
            showToast("只能添加10个文件！");
            return;
        } else {
            new XPopup.Builder(getHostContext())
                    .enableDrag(true)
                    .moveUpToKeyboard(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(new ExposurePopup(getHostContext(), "all")
                            .setOnSelectListener((position, text) -> {
                                // Position 1 of the popup opens the library picker and position 2
                                // opens capture; other positions start nothing.
                                switch (position) {
                                    case 1:
                                        Matisse.from(ContributeActivity.this)
                                                .choose(MimeType.ofAll())
                                                .maxSelectable(maxFileCount - uploadItems.size())
                                                .maxSelectablePerMediaType(maxFileCount - uploadItems.size(), 1).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f).showSingleMediaType(false)
                                                .imageEngine(new GlideEngine()).addFilter(new Filter() {
                                            // The filter names the video types it covers, but its
                                            // filter method returns null for every item, so no
                                            // item is marked incompatible.
                                            @Override
                                            public Set<MimeType> constraintTypes() {
                                                return new HashSet<MimeType>() {{
                                                    add(MimeType.MPEG);
                                                    add(MimeType.QUICKTIME);
                                                    add(MimeType.THREEGPP);
                                                    add(MimeType.THREEGPP2);
                                                    add(MimeType.MKV);
                                                    add(MimeType.WEBM);
                                                    add(MimeType.TS);
                                                }};
                                            }

                                            @Override
                                            public IncompatibleItem filter(Context context, Item mediaItem) {
                                                return null;
                                            }
                                        }).forResult(pickRequestCode);
                                        break;
                                    case 2:
                                        Matisse.from(ContributeActivity.this)
                                                .capture(CaptureType.All).isCrop(false).originalEnable(true).maxOriginalSize(1).maxSelectable(maxFileCount - uploadItems.size()).forResult(captureRequestCode);
                                        break;
                                }
                            })
                    ).show();
        }
    }


    private void addImageItem(String filePath) {
        // Inserting at the front keeps the placeholder last. Example: 10 media plus the
        // placeholder make 11 entries; one more makes 12, and the trim removes the last element,
        // which is the placeholder, so computeRemainingSlots then returns 0.
        uploadItems.add(0, new UpLoadImage2Entity(buildFileUri(filePath)));
        if (uploadItems.size() == maxFileCount + 1) {
            uploadItems.remove(uploadItems.size() - 1);
        }
        uploadAdapter.setList(uploadItems);
    }

    private void confirmRemoveItem(UploadData data) {
        // Confirming removes the row at the position stored in the item itself, not one looked up
        // in uploadItems; the final true argument hides the cancel button, and the null cancel
        // listener means dismissing does nothing.
        new XPopup.Builder(this.getHostContext())
                .asConfirm("温馨提示",
                        data.getMsg(), "", "确认", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                uploadAdapter.removeAt(data.getItemPosition());
                            }
                        }, null, true)
                .show();
    }

    private void addVideoItem(String filePath) {
        uploadItems.add(0, new UpLoadVideoEntity(buildFileUri(filePath)));
        // Same front insert and trim as addImageItem, for a single captured video.
        if (uploadItems.size() == maxFileCount + 1) {
            uploadItems.remove(uploadItems.size() - 1);
        }
        uploadAdapter.setList(uploadItems);
    }

    /**
     * Every picked video is inserted at index 0, so they end up in reverse pick order ahead of
     * older items; this batch path has no trim step.
     */
    private void addVideoItems(List<Uri> uris) {
        for (int i = 0; i < uris.size(); i++) {
            uploadItems.add(0, new UpLoadVideoEntity(uris.get(i)));
        }
        uploadAdapter.setList(uploadItems);
    }


    /**
     * Checks run in a fixed order and stop at the first failure: title, detail, phone, then
     * attachment readiness, then the one-video limit; only when all pass is the entity handed to
     * the presenter.
     */
    private void submitContribution() {
        String title = etTitle.getText().toString();
        String value = etValue.getText().toString();
        String phone = edtphone.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(value)) {
            showToast("请输入投稿详情");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (uploadItems != null) {
            for (UploadData item : uploadItems) {
                // The placeholder is skipped; every image or video entry needs a non-empty load
                // URL before anything is sent, otherwise a toast asks the user to wait.
                if (item.getItemType() != 2) {
                    if (TextUtils.isEmpty(item.getLoadUrl())) {
                        showToast("资料未上传完成，请稍等！");
                        return;
                    }
                }
            }
        }

        RequestContributeEntity entity = new RequestContributeEntity();
        entity.setTitle(title);
        entity.setPublicationContent(value);
        entity.setPublicationUserPhone(phone);
        entity.setPublicationImage(joinImageUrls(uploadItems));
        // Collected only to count videos; joinVideoUrls rebuilds the URL string from uploadItems.
        List<String> videoUrls = new ArrayList<>();
        for (UploadData item : uploadItems) {
            if (item.getItemType() == 11) {
                videoUrls.add(item.loadUrl);
            }
        }
        // This count runs after the image URLs are already set on the entity, but returning here
        // still means nothing is submitted.
        if (videoUrls.size() > 1) {
            showToast("最多只能上传一个视频");
            return;
        }
        entity.setPublicationVideo(joinVideoUrls(uploadItems));
        presenter.submitContribute(entity);
    }


    /**
     * Joins the load URLs of image entries in list order, newest first. Example: images with URLs
     * a and b give a,b; with no images the result is the empty string rather than a lone comma.
     */
    private String joinImageUrls(List<UploadData> uploadItems) {
        String imageJoin = "";
        for (UploadData data : uploadItems) {
            if (data.getItemType() == 10) {
                imageJoin += data.getLoadUrl() + ",";
            }
        }
        if (TextUtils.isEmpty(imageJoin)) {
            return "";
        }
        return imageJoin.substring(0, imageJoin.length() - 1);
    }

    /**
     * Same joining rule as joinImageUrls, applied to video entries.
     */
    private String joinVideoUrls(List<UploadData> uploadItems) {
        String videoJoin = "";
        for (UploadData data : uploadItems) {
            if (data.getItemType() == 11) {
                videoJoin += data.getLoadUrl() + ",";
            }
        }
        if (TextUtils.isEmpty(videoJoin)) {
            return "";
        }
        return videoJoin.substring(0, videoJoin.length() - 1);
    }

    // 末尾仍是添加占位项时才还能继续添加
    private int computeRemainingSlots() {
        // The count adds one back for the placeholder itself. Example: the placeholder plus 3
        // media is size 4, giving 11 - 4 + 1 = 8; once the placeholder has been trimmed away, the
        // result is 0.
        if (uploadItems.get(uploadItems.size() - 1).getItemType() == 2) {
            return maxFileCount - uploadItems.size() + 1;
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contribute;
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's @BindView fields right after the base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // No data is loaded here; this step only asks for the listed permissions.
        requestPermissions(new String[]{Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE,
        });
    }

    @Override
    public int initView() {
        // 默认有上传图标布局 index 为0 占位
        uploadItems.add(new UpLoadImageEntity());
        uploadAdapter = new UpLoadContributeAdapter(this, uploadItems);
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        uploadAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.close) {
                    adapter.removeAt(position);// 删除数据
                } else if (id == R.id.item) {
                    // 2：添加占位，10：图片，11：视频
                    switch (uploadItems.get(position).getItemType()) {
                        case 2:
                            // The add tile opens the picker only while slots remain, that is,
                            // while the placeholder is still the last entry.
                            if (computeRemainingSlots() != 0) {
                                showMediaPicker();
                            }
                            break;
                        case 10:
                            new XPopup.Builder(getHostContext())
                                    .asImageViewer(view.findViewById(R.id.iv_image), uploadItems.get(position).getUri(), new PopupImageLoader()).isShowSaveButton(false).show();
                            break;
                        case 11:
                            Intent intent = new Intent(ContributeActivity.this, PlayVideoActivity.class);
                            intent.setData(uploadItems.get(position).getUri());
                            startActivity(intent);
                            break;
                    }

                }
            }
        });
        imageRecyclerView.setAdapter(uploadAdapter);
        return 0;
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @OnClick({R.id.tv_submit, com.quadavex.newslu.R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.quadavex.newslu.R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_submit) {
            submitContribution();
        }
    }

    @Override
    public void onContributeSuccess(String message) {
        // The presenter's message is shown in a confirm dialog with the cancel button hidden, and
        // confirming closes the form.
        new XPopup.Builder(getHostContext())
                .asConfirm("温馨提示", message, "", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ContributeActivity.this.finish();
                    }
                }, null, true)
                .show();
    }

    @Override
    public void onContributeFailed(String message) {
        showToast(message);
    }

    // 2：图片上传进度，1：视频上传进度，1001、1002：提示后确认移除该条目
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public <T> void onBusEvent(BusEvent<T> event) {
        super.onBusEvent(event);
        if (event.type == 2) {
            // The item's own stored position picks the row to redraw, so only that cell is rebound
            // as progress changes; the event data must be the matching entity type or the cast
            // throws.
            uploadAdapter.notifyItemChanged(((UpLoadImage2Entity) event.data).getItemPosition());
        } else if (event.type == 1) {
            uploadAdapter.notifyItemChanged(((UpLoadVideoEntity) event.data).getItemPosition());
        } else if (event.type == 1001) {
            confirmRemoveItem((UploadData) event.data);
        } else if (event.type == 1002) {
            confirmRemoveItem((UploadData) event.data);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an intent there is nothing to read, so the result is ignored whatever the
        // request code.
        if (data == null) return;
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            List<Uri> selectedUris = Matisse.obtainResult(data);
            List<Uri> uris = Matisse.obtainResult(data);
            // Only the first URI is inspected: if its text contains video, the whole selection is
            // treated as videos and added uncompressed; otherwise the file paths go to
            // compressImages.
            if (!selectedUris.isEmpty() && selectedUris.get(0).toString().contains("video")) {
                showToast("我是视频");
                addVideoItems(Matisse.obtainResult(data));
                // Posted 300 ms later on the view's message queue, so the scroll to the bottom
                // happens after this callback returns and the new rows have been queued for
                // layout.
                svLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svLayout.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }, 300);
            } else if (!uris.isEmpty()) {
                compressImages(Matisse.obtainPathResult(data));
                svLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svLayout.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }, 300);
            }
        } else if (requestCode == captureRequestCode && resultCode == RESULT_OK) {
            String capturedImagePath = Matisse.obtainCaptureImageResult(data);
            String capturedVideoPath = Matisse.obtainCaptureVideoResult(data);
            // A non-empty video result is added as a video. Otherwise the image result goes
            // through image compression. The scroll below runs in every case.
            if (!TextUtils.isEmpty(capturedVideoPath)) {
                showToast("我是视频");
                addVideoItem(capturedVideoPath);
                svLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svLayout.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }, 300);
            } else if (!TextUtils.isEmpty(capturedImagePath)) {
                compressImage(capturedImagePath);
            }
            svLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    svLayout.fullScroll(NestedScrollView.FOCUS_DOWN);
                }
            }, 300);

        }
    }

    /**
     * Returns null when the path still doesn't exist after mkdirs. Above API level 23 the file is
     * wrapped in a FileProvider content URI under the app's authority, which must match the
     * provider declared for the app; otherwise a plain file URI is used.
     */
    public Uri buildFileUri(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        Uri uri = null;
        if (file.exists()) {
            if (Build.VERSION.SDK_INT > 23) {
                uri = FileProvider.getUriForFile(this, "com.quadavex.newslu.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
        }
        return uri;
    }

}
