package com.quadavex.media.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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

import app.news.base.event.BusEvent;
import app.news.base.view.BaseView;
import app.news.main.image.PreviewImageLoader;
import app.news.main.mvp.module.contract.ContributeContract;
import app.news.main.mvp.module.presenter.ContributePresenter;
import f.o.b.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Contribution form with a title, details, a phone number and a grid of upload items. Item types
 * are 2 for the add placeholder, 10 for an image and 11 for a video.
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
     * New items are inserted at index 0, so the placeholder added in getToolbarId stays last.
     * computeRemainingSlots and the overflow trim in the add methods both rely on this order.
     */
    private List<UploadData> uploadItems = new ArrayList<>();
    private UpLoadContributeAdapter uploadAdapter;
    /**
     * Ten files plus the one placeholder slot, which matches the "10 files" toast.
     */
    private int maxFileCount = 11;
    private int imageRequestCode = 1;
    private int videoRequestCode = 2;


    private void compressImage(String imagePath) {
        // The filter accepts non-empty paths that don't end in .gif, in any case. Each result is
        // added through addImageItem, and the error and start callbacks do nothing.
        p.a.a.f_2.n(this)
                .p(imagePath)
                .l(1024)
                .i(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .t(new p.a.a.g_2() {
                    @Override
                    public void a(File file) {
                        ContributeActivity.this.addImageItem(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onStart() {

                    }
                }).m();
    }

    private void compressImages(List<String> imagePaths) {
        // Each resulting file is added on its own, so the overflow trim in addImageItem applies to
        // every file.
        p.a.a.f_2.n(this)
                .q(imagePaths)
                .l(1024)
                .i(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .t(new p.a.a.g_2() {
                    @Override
                    public void a(File file) {
                        ContributeActivity.this.addImageItem(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onStart() {

                    }
                }).m();
    }

    private void showMediaPicker() {
        // The size includes the placeholder, so this blocks once the list holds 10 files plus the
        // placeholder.
        if (uploadItems.size() >= maxFileCount) {
            showToast("只能添加10个文件！");
            return;
        } else {
            new f.o.d.b.b_2(getHostContext())
                    .L(true)
                    .V(true)
                    .R(true)
                    .r(new ExposurePopup(getHostContext(), "all")
                            .setOnSelectListener((position, text) -> {
                                switch (position) {
                                    case 1:
                                        f.o.b.c_2.c(ContributeActivity.this)
                                                .a(e_2.g())
                                                .m(maxFileCount - uploadItems.size())
                                                .n(maxFileCount - uploadItems.size(), 1).p(-1).v(0.85f).s(false)
                                                .j(new f.o.b.g.b.a()).b(new f.o.b.h.a() {
                                            @Override
                                            public Set<e_2> a() {
                                                return new HashSet<e_2>() {{
                                                    add(e_2.MPEG);
                                                    add(e_2.QUICKTIME);
                                                    add(e_2.THREEGPP);
                                                    add(e_2.THREEGPP2);
                                                    add(e_2.MKV);
                                                    add(e_2.WEBM);
                                                    add(e_2.TS);
                                                }};
                                            }

                                            @Override
                                            public f.o.b.i.a.c_2 b(Context context, f.o.b.i.a.d_2 mediaItem) {
                                                return null;
                                            }
                                        }).h(imageRequestCode);
                                        break;
                                    case 2:
                                        f.o.b.c_2.c(ContributeActivity.this)
                                                .h(f.o.b.b.All).k(false).o(true).l(1).m(maxFileCount - uploadItems.size()).h(videoRequestCode);
                                        break;
                                }
                            })
                    ).H();
        }
    }


    private void addImageItem(String filePath) {
        uploadItems.add(0, new UpLoadImage2Entity(buildFileUri(filePath)));
        // A size of 12 means the insert overflowed, so the last element is dropped. While inserts
        // go to index 0 that element is the placeholder. Example: 10 files + placeholder + 1 new =
        // 12, so the placeholder goes and computeRemainingSlots then returns 0.
        if (uploadItems.size() == maxFileCount + 1) {
            uploadItems.remove(uploadItems.size() - 1);
        }
        uploadAdapter.t1(uploadItems);
    }

    private void confirmRemoveItem(UploadData data) {
        new f.o.d.b.b_2(this.getHostContext())
                .p("温馨提示",
                        data.getMsg(), "", "确认", new f.o.d.f.c_2() {
                            @Override
                            public void a() {
                                // This acts on the position stored in the item, so that position
                                // must still match its index when the user confirms.
                                uploadAdapter.P0(data.getItemPosition());
                            }
                        }, null, true)
                .H();
    }

    private void addVideoItem(String filePath) {
        uploadItems.add(0, new UpLoadVideoEntity(buildFileUri(filePath)));
        if (uploadItems.size() == maxFileCount + 1) {
            uploadItems.remove(uploadItems.size() - 1);
        }
        uploadAdapter.t1(uploadItems);
    }

    /**
     * Each URI is inserted at 0, so a batch ends up reversed ahead of the existing items. Example:
     * [a, b] becomes [b, a, ...].
     */
    private void addVideoItems(List<Uri> uri) {
        for (int i = 0; i < uri.size(); i++) {
            uploadItems.add(0, new UpLoadVideoEntity(uri.get(i)));
        }
        uploadAdapter.t1(uploadItems);
    }


    /**
     * Checks run in order and stop at the first failure with a toast. Nothing is sent until all of
     * them pass.
     */
    private void submitContribution() {
        String title = etTitle.getText().toString();
        String value = etValue.getText().toString();
        String code = edtphone.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(value)) {
            showToast("请输入投稿详情");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入手机号");
            return;
        }

        if (uploadItems != null) {
            for (UploadData item : uploadItems) {
                // The placeholder is skipped. Any other item without a load URL blocks submission
                // until its upload finishes.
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
        entity.setPublicationUserPhone(code);
        entity.setPublicationImage(joinImageUrls(uploadItems));
        List<String> temaList = new ArrayList<>();
        for (UploadData item : uploadItems) {
            if (item.getItemType() == 11) {
                temaList.add(item.loadUrl);
            }
        }
        // More than one video item rejects the whole submission, even though the entity already
        // holds its image field.
        if (temaList.size() > 1) {
            showToast("最多只能上传一个视频");
            return;
        }
        entity.setPublicationVideo(joinVideoUrls(uploadItems));
        presenter.submitContribute(entity);
    }


    /**
     * Comma-joins the URLs of image items and trims the trailing comma. Example: "a,b," becomes
     * "a,b"; no images gives "".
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
     * Same as joinImageUrls, but for video items (type 11).
     */
    private String joinVideoUrls(List<UploadData> uploadItems) {
        String imageJoin = "";
        for (UploadData data : uploadItems) {
            if (data.getItemType() == 11) {
                imageJoin += data.getLoadUrl() + ",";
            }
        }
        if (TextUtils.isEmpty(imageJoin)) {
            return "";
        }
        return imageJoin.substring(0, imageJoin.length() - 1);
    }

    // 末尾仍是添加占位项时才还能继续添加
    private int computeRemainingSlots() {
        // Requires a non-empty list. Example: 3 files with the placeholder last gives size 4 and
        // 11 - 4 + 1 = 8.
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
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        requestAppPermissions(new String[]{Manifest.permission.ACCESS_NETWORK_STATE,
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
    public int getToolbarId() {
        // 默认有上传图标布局 index 为0 占位
        uploadItems.add(new UpLoadImageEntity());
        uploadAdapter = new UpLoadContributeAdapter(this, uploadItems);
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        uploadAdapter.f(new f.b.a.c.a.t.e_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.close) {
                    // Close removes the entry directly, without the confirmation used for bus
                    // events 1001 and 1002.
                    adapter.P0(position);// 删除数据
                } else if (id == R.id.item) {
                    // 2：添加占位，10：图片，11：视频
                    switch (uploadItems.get(position).getItemType()) {
                        case 2:
                            // The picker only opens while the placeholder is still last.
                            if (computeRemainingSlots() != 0) {
                                showMediaPicker();
                            }
                            break;
                        case 10:
                            new f.o.d.b.b_2(getHostContext())
                                    .u(view.findViewById(R.id.iv_image), uploadItems.get(position).getImage(), new PreviewImageLoader()).V(false).H();
                            break;
                        case 11:
                            Intent intent = new Intent(ContributeActivity.this, PlayVideoActivity.class);
                            intent.setData(uploadItems.get(position).getImage());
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
        new f.o.d.b.b_2(getHostContext())
                .p("温馨提示", message, "", "确认", new f.o.d.f.c_2() {
                    @Override
                    public void a() {
                        ContributeActivity.this.finish();
                    }
                }, null, true)
                .H();
    }

    @Override
    public void onContributeFailed(String s) {
        showToast(s);
    }

    // 2：图片上传进度，1：视频上传进度，1001、1002：提示后确认移除该条目
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public <T> void onBusEvent(BusEvent<T> event) {
        // The base handling runs first. Each code's data must be the type cast below, or the cast
        // throws ClassCastException.
        super.onBusEvent(event);
        if (event.code == 2) {
            uploadAdapter.notifyItemChanged(((UpLoadImage2Entity) event.data).getItemPosition());
        } else if (event.code == 1) {
            uploadAdapter.notifyItemChanged(((UpLoadVideoEntity) event.data).getItemPosition());
        } else if (event.code == 1001) {
            confirmRemoveItem((UploadData) event.data);
        } else if (event.code == 1002) {
            confirmRemoveItem((UploadData) event.data);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result is ignored before any results are read from it.
        if (data == null) return;
        if (requestCode == imageRequestCode && resultCode == RESULT_OK) {
            List<Uri> imagePath = f.o.b.c_2.n(data);
            List<Uri> data1 = f.o.b.c_2.n(data);
            // The whole batch is treated as video if the first URI's text contains "video";
            // otherwise it goes through image compression.
            if (!imagePath.isEmpty() && imagePath.get(0).toString().contains("video")) {
                showToast("我是视频");
                addVideoItems(f.o.b.c_2.n(data));
                // The 300 ms delay lets the scroll run after the grid has taken the new items.
                svLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svLayout.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }, 300);
            } else if (!data1.isEmpty()) {
                compressImages(f.o.b.c_2.m(data));
                svLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svLayout.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }, 300);
            }
        } else if (requestCode == videoRequestCode && resultCode == RESULT_OK) {
            String mVideoPaths = f.o.b.c_2.i(data);
            String imagePaths = f.o.b.c_2.j(data);
            // A non-empty j(...) result is added as a video. Otherwise the i(...) result goes
            // through image compression. The scroll below runs in every case.
            if (!TextUtils.isEmpty(imagePaths)) {
                showToast("我是视频");
                addVideoItem(imagePaths);
                svLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svLayout.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }, 300);
            } else if (!TextUtils.isEmpty(mVideoPaths)) {
                compressImage(mVideoPaths);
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
     * A missing path is created as a directory. The result is null if the path still doesn't
     * exist.
     */
    public Uri buildFileUri(String filePath) {
        File videoFile = new File(filePath);
        if (!videoFile.exists()) {
            videoFile.mkdirs();
        }
        Uri videoUri = null;
        if (videoFile.exists()) {
            if (Build.VERSION.SDK_INT > 23) {
                videoUri = FileProvider.getUriForFile(this, "com.quadavex.newslu.fileprovider", videoFile);
            } else {
                videoUri = Uri.fromFile(videoFile);
            }
        }
        return videoUri;
    }

}
