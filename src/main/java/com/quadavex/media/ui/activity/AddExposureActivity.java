/*
 * Collects a news tip from the user (title, text, category, public or anonymous mode, images,
 * videos, one audio recording and a location) and submits it as an AddExposureData through the
 * presenter. Images and videos are picked or captured through Matisse, images are first compressed
 * with Luban, and all of them go into the shared uploadItems list that backs the grid adapter.
 * Upload progress and failures arrive as EventBus events. On submit, each item's uploaded URL is
 * read, and submission is refused while any URL is still empty. The location is requested only
 * after the permission request in initData succeeds, and its POI list feeds the address picker.
 */
package com.quadavex.media.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.AddExposureData;
import com.quadavex.media.entity.ExposureTypeEntity;
import com.quadavex.media.entity.UpLoadImage2Entity;
import com.quadavex.media.entity.UpLoadRecordEntity;
import com.quadavex.media.entity.UpLoadVideoEntity;
import com.quadavex.media.entity.UploadData;
import com.quadavex.media.ui.adapter.UpLoadContributeAdapter;
import com.quadavex.media.widget.ExposurePopup;
import com.quadavex.media.widget.RingProgressBar;
import com.quadavex.media.widget.SpaceItemDecoration;
import com.lxj.xpopup.impl.AttachListPopupView;

import app.widget.PopupImageLoader;
import app.news.contract.ExposureNewsContract;
import app.news.presenter.ExposurePresenterImpl;
import app.util.LocationUtils;
import lib.common.core.event.BusEvent;
import base.mvp.BaseView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.zhihu.matisse.CaptureType;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncompatibleItem;
import com.zhihu.matisse.internal.entity.Item;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view side of the exposure contract: the presenter answers loadExposureTypes
 * through showExposureTypes, answers addExposure through showExposureResult, and reports failures
 * through showError.
 */
public class AddExposureActivity extends AppMVPActivity<ExposurePresenterImpl> implements ExposureNewsContract.ExposureView {

    @BindView(R.id.image_recyclerView)
    public RecyclerView imageRecyclerView;
    @BindView(R.id.video_recyclerView)
    public RecyclerView videoRecyclerView;
    /**
     * Each of these codes marks one startActivityForResult or Matisse forResult call, and
     * onActivityResult tells the returns apart by them, so they must stay distinct.
     */
    private int requestPickVideos = 101;
    private int requestCaptureVideo = 102;
    private int requestPickImages = 103;
    private int requestCaptureImage = 104;
    private int requestRecordAudio = 105;
    private int requestSelectAddress = 106;
    /**
     * The video limit is checked against countVideos, which counts only type-11 items, while the
     * image limit is checked against the size of the whole uploadItems list.
     */
    private int maxVideoCount = 3;
    private int maxImageCount = 9;
    private UpLoadContributeAdapter imageAdapter;
    /**
     * Holds images (item type 10) and videos (item type 11) together in insertion order; the same
     * list is handed to the adapter and re-set after every add, and submitExposure reads the
     * uploaded URLs from it.
     */
    private List<UploadData> uploadItems = new ArrayList<>();
    @BindView(R.id.sv_layout)
    public NestedScrollView svLayout;
    @BindView(R.id.progress_bar)
    public RingProgressBar progressBar;
    @BindView(R.id.v_bg)
    public View vBg;
    @BindView(R.id.rl_record)
    public RelativeLayout rlRecord;
    @BindView(R.id.iv_record_item)
    public ImageView ivRecordItem;
    /**
     * There is at most one player, created per recording in setupRecordPlayback and released there
     * before a new one is made and again in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    private AttachListPopupView columnPopup;
    /**
     * A null value means no recording is attached; the close button and an over-long recording
     * both clear it, and submitExposure waits for its URL when it is set.
     */
    private UpLoadRecordEntity recordEntity;
    //进度条显示的是当前时长/总时长，所以需要一个简单的格式转换
    private SimpleDateFormat timeFormat;
    /**
     * True while the user holds the seek thumb, and set for good in onDestroy; the progress timer
     * skips both of its updates while it is true.
     */
    private boolean seekDragging;
    @BindView(R.id.tv_record_progress)
    public TextView tvRecordProgress;
    @BindView(R.id.tv_record_size)
    public TextView tvRecordSize;
    /**
     * Playback position in milliseconds: a pause saves it, a play seeks to it, and completion sets
     * it back to 0.
     */
    private int recordPosition;
    /**
     * Attached to the seek bar in initView, it keeps the timer from fighting the user's drag and
     * moves the player to the released position.
     */
    public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While this is set, the timer task no longer writes the player position into the bar,
            // so the thumb stays under the finger.
            seekDragging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seekDragging = false;
            // The bar's max is the track duration in milliseconds, so the progress value can be
            // handed straight to seekTo; kept as recordPosition, a play after a drag while paused
            // starts from there.
            recordPosition = seekBar.getProgress();
            mediaPlayer.seekTo(seekBar.getProgress());
        }
    }
    /**
     * Created anew on each play, it ticks every 50 ms to mirror the player position; an earlier
     * instance is cancelled first, and onDestroy cancels the current one.
     */
    private Timer progressTimer;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.ll_column)
    public LinearLayout llColumn;
    @BindView(R.id.iv_column)
    public ImageView ivColumn;
    @BindView(R.id.tv_column)
    public TextView tvColumn;
    @BindView(R.id.et_value)
    public EditText etValue;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    /**
     * Kept index-aligned with exposureTypes by showExposureTypes, because the attach-list popup
     * needs plain strings.
     */
    private String[] columnNames;
    private List<ExposureTypeEntity> exposureTypes;
    private LocationClient locationClient;
    /**
     * Set only from the address picker result; when present it overrides the address detail that
     * LocationUtils fills from the location fix.
     */
    private String addressName;
    private BDLocation currentLocation;
    /**
     * POIs from the latest fix, passed to SelectAddressActivity; the address row does nothing
     * while this is null or empty.
     */
    private ArrayList<Poi> poiList;
    /**
     * Receives the single fix that startLocation asks for: it stores the location for
     * submitExposure, shows its address text, and copies its POI list.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null callback leaves the previous location and address untouched.
            if (location == null) return;
            currentLocation = location;
            try {
                String addString = LocationUtils.getAddressString(location);
                log("address", addString);
                tvAddress.setText(addString);
                tvAddress.setVisibility(View.VISIBLE);
                // A fresh list is built for each fix, so POIs from an earlier fix never mix with
                // the new ones.
                poiList = new ArrayList<>();
                poiList.addAll(location.getPoiList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Formats a millisecond timestamp with the given pattern, using "yyyy-MM-dd HH:mm:ss" when the
     * pattern is null or empty, so submitExposure's call with "" gives a full date and time. Any
     * failure, such as an invalid pattern, is swallowed and yields "".
     */
    public static String formatDate(long timestamp, String format) {
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = null;
        String r = "";
        try {
            sdf = new SimpleDateFormat(format, Locale.CHINA);
            sdf.applyPattern(format);
            r = sdf.format(timestamp);
        } catch (Throwable e) {
        }
        return r;
    }

    /**
     * Joins the uploaded URLs of the type-10 items with commas in list order; for items of types
     * 10, 11 and 10 with URLs a, b and c, the result is "a,c".
     */
    private String joinImageUrls(List<UploadData> entities) {
        String s = "";
        for (UploadData data : entities) {
            if (data.getItemType() == 10) {
                s = s + data.getLoadUrl() + ",";
            }
        }
        // With no matching item, s is still empty and "" is returned; otherwise the last character
        // is the trailing comma, which substring drops.
        if (TextUtils.isEmpty(s)) return "";
        return s.substring(0, s.length() - 1);
    }

    /**
     * Same join as joinImageUrls, applied to type-11 items; "" when there are none.
     */
    private String joinVideoUrls(List<UploadData> entities) {
        String s = "";
        for (UploadData data : entities) {
            if (data.getItemType() == 11) {
                s = s + data.getLoadUrl() + ",";
            }
        }
        if (TextUtils.isEmpty(s)) return "";
        return s.substring(0, s.length() - 1);
    }

    /**
     * Counts type-11 entries in uploadItems; addVideos uses it for both the limit check and the
     * number Matisse may still select.
     */
    private int countVideos() {
        int c = 0;
        for (UploadData data : uploadItems) {
            if (data.getItemType() == 11) {
                c++;
            }
        }
        return c;
    }

    /**
     * Compresses one captured image in the background and adds the result; images smaller than
     * 1024 KB are passed through uncompressed by Luban's ignoreBy threshold.
     */
    private void compressImage(String path) {
        Luban.with(this)
                .load(path)
                .ignoreBy(1024)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are kept out of compression, so the animation of a
                        // GIF is not flattened.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The Luban result is added as a new image item, so the grid grows only
                        // when this callback runs; the empty onError adds nothing for a failed
                        // image.
                        addImageFile(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Batch version of compressImage for gallery picks; Luban calls onSuccess once per file, and
     * each file is added as it arrives.
     */
    private void compressImages(List<String> list) {
        Luban.with(this)
                .load(list)
                .ignoreBy(1024)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        addImageFile(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    // 选择图片
    private void addImages() {
        // The count here includes videos, so 9 items of any kind block further images.
        if (uploadItems.size() >= maxImageCount) {
            showToast("只能添加" + maxImageCount + "张照片！");
            return;
        }
        // Opens a bottom sheet offering a gallery pick (type 1) or a camera capture (type 2); the
        // chosen action then starts Matisse with the matching request code.
        new XPopup.Builder(getHostContext())
                .enableDrag(true)
                .moveUpToKeyboard(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ExposurePopup(getHostContext(), "image")
                        .setOnSelectListener(new ExposurePopup.OnSelectListener() {
                            @Override
                            public void onSelect(int type, String text) {
                                if (type == 1) {
                                    Matisse.from(AddExposureActivity.this)
                                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                                            .maxSelectable(maxImageCount - uploadItems.size())
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .addFilter(new Filter() {
                                                @Override
                                                public Set<MimeType> constraintTypes() {
                                                    return new HashSet<MimeType>() {{
                                                        add(MimeType.MPEG);
                                                        add(MimeType.MP4);
                                                        add(MimeType.QUICKTIME);
                                                        add(MimeType.THREEGPP);
                                                        add(MimeType.THREEGPP2);
                                                        add(MimeType.MKV);
                                                        add(MimeType.WEBM);
                                                        add(MimeType.TS);
                                                        add(MimeType.AVI);
                                                    }};
                                                }

                                                @Override
                                                public IncompatibleItem filter(Context context, Item item) {
                                                    return null;
                                                }
                                            })
                                            .forResult(requestPickImages);
                                } else if (type == 2) {
                                    Matisse.from(AddExposureActivity.this)
                                            .capture(CaptureType.Image)
                                            .isCrop(false)
                                            .originalEnable(true)
                                            .maxOriginalSize(1)
                                            .maxSelectable(maxImageCount - uploadItems.size())
                                            .forResult(requestCaptureImage);
                                }
                            }
                        })).show();
    }

    // 选择视频
    private void addVideos() {
        // Unlike the image check, this counts only videos, so 3 videos block more videos even when
        // images are present.
        if (countVideos() >= maxVideoCount) {
            showToast("只能添加" + maxVideoCount + "个视频！");
            return;
        }

        new XPopup.Builder(getHostContext())
                .enableDrag(true)
                .moveUpToKeyboard(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ExposurePopup(getHostContext(), "video")
                        .setOnSelectListener(new ExposurePopup.OnSelectListener() {
                            @Override
                            public void onSelect(int type, String text) {
                                if (type == 1) {
                                    Matisse.from(AddExposureActivity.this)
                                            .choose(MimeType.of(MimeType.MP4, MimeType.AVI))
                                            .showSingleMediaType(true)
                                            .maxSelectable(maxVideoCount - countVideos())
                                            .addFilter(new Filter() {
                                                @Override
                                                public Set<MimeType> constraintTypes() {
                                                    return new HashSet<MimeType>() {{
                                                        add(MimeType.JPEG);
                                                        add(MimeType.PNG);
                                                        add(MimeType.GIF);
                                                        add(MimeType.BMP);
                                                        add(MimeType.WEBP);
                                                    }};
                                                }

                                                @Override
                                                public IncompatibleItem filter(Context context, Item item) {
                                                    return null;
                                                }
                                            })
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new GlideEngine())
                                            .forResult(requestPickVideos);
                                } else if (type == 2) {
                                    // The captured video path comes back under requestCaptureVideo
                                    // and is added without compression.
                                    Matisse
                                            .from(AddExposureActivity.this)
                                            .capture(CaptureType.Video)
                                            .maxSelectable(maxVideoCount - countVideos())
                                            .forResult(requestCaptureVideo);
                                }
                            }
                        })).show();
    }

    private void showColumnPopup() {
        // exposureTypes stays null until showExposureTypes, so a failed or slow request leaves the
        // popup unavailable.
        if (exposureTypes == null) {
            showToast("栏目获取失败请重试！");
            return;
        }
        // The list is anchored below the column row and made as wide as it, so the options line up
        // with the row; llColumn must already be laid out for getWidth to be non-zero.
        columnPopup = new XPopup.Builder(getHostContext())
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .popupPosition(PopupPosition.Bottom)
                .popupWidth(llColumn.getWidth())
                .atView(llColumn)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .asAttachList(columnNames, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Only the text is stored; submitExposure later maps it back to an id by
                        // matching getBrokeNewsType, and the darker color marks a chosen value.
                        tvColumn.setText(text);
                        tvColumn.setTextColor(getResources().getColor(R.color.black_3));
                    }
                }, R.layout.popup_exposure_type, R.layout.item_exposure_type);
        columnPopup.show();
    }

    // 添加图片
    private void addImageFile(String path) {
        // A captured or compressed file is turned into a content or file Uri by getFileUri before
        // it is wrapped as an image entity.
        uploadItems.add(new UpLoadImage2Entity(this.getFileUri(path)));
        imageAdapter.setList(uploadItems);
    }

    /**
     * Adds picked image Uris as they are; the Luban paths normally go through addImageFile
     * instead.
     */
    private void addImageUris(List<Uri> uris) {
        for (int i = 0; i < uris.size(); i++) {
            uploadItems.add(new UpLoadImage2Entity(uris.get(i)));
        }
        imageAdapter.setList(uploadItems);
    }

    /**
     * Shows the failed item's message, and on confirm removes that item at the position it holds,
     * so a failed upload can't block submission forever.
     */
    private void showUploadErrorDialog(UploadData item) {
        new XPopup.Builder(getHostContext())
                .asConfirm("温馨提示", item.getMsg(), "", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        imageAdapter.removeAt(item.getItemPosition());
                    }
                }, null, true)
                .show();
    }

    /**
     * Shows the recording panel and prepares playback of the recording at uri, replacing any
     * earlier recording and player.
     */
    private void setupRecordPlayback(Uri uri) {
        rlRecord.setVisibility(View.VISIBLE);
        recordEntity = new UpLoadRecordEntity(uri);
        recordEntity.startUpLoad(0);
        timeFormat = new SimpleDateFormat("mm:ss");
        try {
            // An earlier player is stopped and released before the new one is made, so only one
            // holds audio resources.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            //为多媒体对象设置播放音频数据来源
            mediaPlayer.setDataSource(AddExposureActivity.this, uri);
            // prepare runs synchronously, so the player is ready when this call returns.
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //获取当前音频的总时长
                    seekBar.setMax(mediaPlayer.getDuration());
                    tvRecordSize.setText(timeFormat.format(mediaPlayer.getDuration()) + "");
                    log("123456", mediaPlayer.getDuration() + "");
                    tvRecordProgress.setText("00:00");
                    // A recording longer than 192000 ms is rejected: the panel is hidden and
                    // recordEntity cleared, so its audio is not submitted.
                    if (mediaPlayer.getDuration() > 192000.0) {
                        showToast("录制音频不可超过3分钟！");
                        rlRecord.setVisibility(View.GONE);
                        recordEntity = null;
                    }
                }
            });
            //设置音频播放完成后监听
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //切换为播放图片
                    ivRecordItem.setImageResource(R.drawable.icon_play);
                    // Rewinds both the player and the bar to 0 after playback ends, so the next
                    // play starts from the beginning.
                    recordPosition = 0;
                    //播放完成后重置音频数据
                    mediaPlayer.seekTo(recordPosition);
                    seekBar.setProgress(0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        ivRecordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon toggles playback: when the player is stopped it starts and seeks to
                // recordPosition, otherwise it pauses and saves the position.
                if (!mediaPlayer.isPlaying()) {
                    //将状态设置为播放状态
                    mediaPlayer.start();
                    //切换为暂停状态
                    ivRecordItem.setImageResource(R.drawable.icon_pause);
                    mediaPlayer.seekTo(recordPosition);
                    //设置定时器来更新进度
                    // The timer of an earlier play is cancelled first, so one timer runs at a time.
                    if (progressTimer != null) {
                        progressTimer.cancel();
                    }
                    progressTimer = new Timer();
                    // The task runs on the timer's own thread, starting at once and repeating
                    // every 50 ms, and stops only when the timer is cancelled.
                    progressTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (!seekDragging) {
                                try {
                                    if (mediaPlayer != null) {
                                        seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // TextViews must be changed on the UI thread, so the time label
                                // update is posted there, while the bar is set from the timer
                                // thread.
                                runOnUiThread(updateTimeRunnable);
                            }
                        }

                        Runnable updateTimeRunnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (mediaPlayer != null) {
                                        tvRecordProgress.setText(timeFormat.format(mediaPlayer.getCurrentPosition()) + "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                    }, 0, 50);
                } else {
                    //将状态设置为暂停状态
                    try {
                        if (mediaPlayer != null) {
                            // Saving the position before pausing lets the next play resume at the
                            // same millisecond through seekTo.
                            recordPosition = mediaPlayer.getCurrentPosition();
                            mediaPlayer.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //切换为播放图片
                    ivRecordItem.setImageResource(R.drawable.icon_play);
                }
            }
        });
    }

    /**
     * Videos skip compression: a captured path is only turned into a Uri and added.
     */
    private void addVideoFile(String path) {
        uploadItems.add(new UpLoadVideoEntity(this.getFileUri(path)));
        imageAdapter.setList(uploadItems);
    }

    /**
     * Adds each picked video Uri as a type-11 entity, then refreshes the grid once.
     */
    private void addVideoUris(List<Uri> uris) {
        for (int i = 0; i < uris.size(); i++) {
            uploadItems.add(new UpLoadVideoEntity(uris.get(i)));
        }
        imageAdapter.setList(uploadItems);
    }

    /**
     * Starts one high-accuracy fix that uses GPS, with coordinates in bd09ll and address and POI
     * data included; the result goes to locationListener.
     */
    private void startLocation() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A scan span of 0 together with once-location gives a single fix, not periodic updates.
        option.setScanSpan(0);
        option.setOnceLocation(true);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * The recorder screen returns the recording Uri in its result data, which onActivityResult
     * hands to setupRecordPlayback.
     */
    private void startRecording() {
        startActivityForResult(new Intent(AddExposureActivity.this, RecordingActivity.class), requestRecordAudio);
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Checks the form and uploads in order (title, category, every media URL, then the recording
     * URL), stopping at the first failure with a toast. It then builds the request and hands it to
     * the presenter, whose reply comes back through showExposureResult or showError.
     */
    private void submitExposure() {
        String title = etTitle.getText().toString();
        String value = etValue.getText().toString();
        String column = tvColumn.getText().toString();
        String type = tvType.getText().toString();
        String brokeNewsTypeId = "";
        // The publish mode label toggles between two texts on tv_type; the public label gives "0",
        // and any other text gives "1".
        String publishType = type.equals("公开发布") ? "0" : "1";
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(column)) {
            showToast("请输入爆料类型");
            return;
        }
        if (uploadItems != null) {
            // An item whose URL is still empty has not finished uploading, so submission waits
            // until every upload has reported back.
            for (UploadData data : uploadItems) {
                if (TextUtils.isEmpty(data.getLoadUrl())) {
                    showToast("资料未上传完成，请稍等！");
                    return;
                }
            }
        }
        if (recordEntity != null && TextUtils.isEmpty(recordEntity.getLoadUrl())) {
            showToast("录音资料未上传完成，请稍等！");
            return;
        }
        // Maps the chosen column text back to its id by the first name match; if no name matches,
        // the id stays "".
        for (ExposureTypeEntity t : exposureTypes) {
            if (column.equals(t.getBrokeNewsType())) {
                brokeNewsTypeId = t.getId() + "";
                break;
            }
        }

        AddExposureData data = new AddExposureData();
        data.setTitle(title);
        data.setPublishType(publishType);
        data.setBrokeTypeId(brokeNewsTypeId);
        data.setContent(value);
        data.setBrokeImage(joinImageUrls(uploadItems));
        // Stamps the current time with formatDate's default pattern.
        data.setBrokeDate(formatDate(System.currentTimeMillis(), ""));
        // The returned object replaces data; the address fields come from the stored fix, which is
        // null if no fix has arrived.
        data = LocationUtils.fillExposureAddress(currentLocation, data);
        data.setBrokeVideo(joinVideoUrls(uploadItems));
        if (recordEntity != null) {
            data.setBrokeAudio(recordEntity.getLoadUrl());
        }
        data.setBrokeUserName(getLoginEntity().getNickName());
        data.setBrokeUserEmail(getLoginEntity().getUserEmail());
        data.setBrokeUserPhone(getLoginEntity().getUserPhone());
        // A POI picked by the user takes precedence over the address detail derived from the fix.
        if (!TextUtils.isEmpty(addressName)) {
            data.setBrokeAddressDetail(addressName);
        }

        presenter.addExposure(data);
    }

    /**
     * Gives a Uri for a local path: above API 23 a FileProvider content Uri, otherwise a file Uri.
     * Null comes back only when nothing exists at the path even after mkdirs.
     */
    public Uri getFileUri(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        return file.exists()
                ? Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, "com.quadavex.newslu.fileprovider", file)
                : Uri.fromFile(file) : null;
    }

    /**
     * One handler serves nine views, told apart by view id.
     */
    @OnClick({com.quadavex.newslu.R.id.iv_back, R.id.ll_add_image, R.id.ll_add_record, R.id.ll_add_video, R.id.tv_type, R.id.ll_address, R.id.ll_column, R.id.tv_submit, R.id.close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // Detaching the recording clears recordEntity, so submit neither waits for nor
                // sends its audio.
                recordEntity = null;
                rlRecord.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:
                submitExposure();
                break;
            case R.id.ll_address:
                // The address picker opens only once a fix has delivered at least one POI; its
                // choice comes back under requestSelectAddress.
                if (poiList != null && poiList.size() != 0) {
                    Intent intent = new Intent(this, SelectAddressActivity.class);
                    intent.putParcelableArrayListExtra("data", this.poiList);
                    startActivityForResult(intent, requestSelectAddress);
                }
                break;
            case R.id.ll_column:
                showColumnPopup();
                break;
            case R.id.tv_type:
                // Switches the label between public and anonymous; submitExposure reads this text
                // to set the publish type.
                if (tvType.getText().toString().equals("公开发布")) {
                    tvType.setText("匿名发布");
                } else {
                    tvType.setText("公开发布");
                }
                break;
            case R.id.ll_add_image:
                addImages();
                break;
            case com.quadavex.newslu.R.id.iv_back:
                finish();
                break;
            case R.id.ll_add_video:
                addVideos();
                break;
            case R.id.ll_add_record:
                startRecording();
                break;
        }
    }

    @Override
    public BaseView getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Starts the category request, then asks for permissions, whose grant starts location in
        // onPermissionResult. It also builds the three-column media grid over uploadItems.
        presenter.loadExposureTypes();

        requestPermissions(new String[]{
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE
        });
        imageAdapter = new UpLoadContributeAdapter(this, uploadItems);
        // A three-column grid with 20 px spacing from SpaceItemDecoration.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        imageAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item: {
                        // Tapping a tile previews it: images open in the full-screen viewer,
                        // starting from the tile's thumbnail, and videos open in
                        // PlayVideoActivity.
                        int itemType = uploadItems.get(position).getItemType();
                        if (itemType == 10) {
                            new XPopup.Builder(getHostContext())
                                    .asImageViewer((ImageView) view.findViewById(R.id.iv_image), uploadItems.get(position).getUri(), new PopupImageLoader())
                                    .isShowSaveButton(false)
                                    .show();
                        } else if (itemType == 11) {
                            Intent intent = new Intent(AddExposureActivity.this, PlayVideoActivity.class);
                            intent.setData(uploadItems.get(position).getUri());
                            startActivity(intent);
                        }
                    }
                    break;
                    case R.id.close:
                        // The close button removes the tile through the adapter at the tapped
                        // position.
                        adapter.removeAt(position);
                        break;
                }
            }
        });
        imageRecyclerView.setAdapter(imageAdapter);
    }

    @Override
    public int initView() {
        // initView wires only the seek bar listener.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener());
        return 0;
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onBusEvent(BusEvent<T> event) {
        super.onBusEvent(event);
        if (event.type == 1) {
            imageAdapter.notifyItemChanged(((UpLoadVideoEntity) event.data).getItemPosition());
        } else if (event.type == 2) {
            imageAdapter.notifyItemChanged(((UpLoadImage2Entity) event.data).getItemPosition());
        } else if (event.type == 3) {
            UpLoadRecordEntity entity = (UpLoadRecordEntity) event.data;
            progressBar.setProgress(entity.getProgress());
            // At 100 the overlay and ring are hidden; any other value shows them, so they stay up
            // while the recording is uploading.
            if (entity.getProgress() == 100) {
                vBg.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } else {
                vBg.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
        } else if (event.type == 1001) {
            showUploadErrorDialog((UploadData) event.data);
        } else if (event.type == 1002) {
            showUploadErrorDialog((UploadData) event.data);
        }
    }

    @Override
    public void onPermissionResult(String[] permissions, boolean result) {
        if (result) {
            // Location starts only when the whole permission request succeeds; when it is denied,
            // the address stays empty and the address row stays inert.
            startLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK; a cancelled picker changes nothing.
        if (requestCode == requestPickImages && resultCode == RESULT_OK) {
            log("text", Matisse.obtainResult(data).toString());
            compressImages(Matisse.obtainPathResult(data));
            // The 300 ms delay gives the list time to lay out the new tiles before the scroll
            // jumps to the bottom.
            svLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    svLayout.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 300);
            return;
        }

        // The captured image path goes through the same compression path as gallery picks.
        if (requestCode == requestCaptureImage && resultCode == RESULT_OK) {
            String path = Matisse.obtainCaptureImageResult(data);
            if (path != null)
                log("text", "裁剪的路径：" + path);
            compressImage(path);
            svLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    svLayout.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 300);
            return;
        }

        if (requestCode == requestPickVideos && resultCode == RESULT_OK) {
            log("text", Matisse.obtainResult(data).toString());
            addVideoUris(Matisse.obtainResult(data));
            svLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    svLayout.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 300);
            return;
        }

        if (requestCode == requestCaptureVideo && resultCode == RESULT_OK) {
            String path = Matisse.obtainCaptureVideoResult(data);
            if (path != null) {
                addVideoFile(path);
                svLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svLayout.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 300);
            }
            return;
        }

        // Unlike the other branches this one does not return, which is harmless because the
        // request codes differ.
        if (resultCode == RESULT_OK && requestCode == requestRecordAudio) {
            Uri uri = data.getData();
            if (uri != null) {
                setupRecordPlayback(uri);
                svLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        svLayout.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 300);
            }
        }

        if (resultCode == RESULT_OK && requestCode == requestSelectAddress) {
            // SelectAddressActivity returns the chosen Poi under "address"; only its name is kept
            // and shown.
            Poi poi = data.getParcelableExtra("address");
            if (poi != null) {
                addressName = poi.getName();
                tvAddress.setText(poi.getName());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Activity销毁时停止定位服务
        stopLocation();
        //页面销毁后停止播放
        seekDragging = true;
        // seekDragging was set first, so any timer tick that still runs skips its updates before
        // the timer is cancelled below.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cancelling the timer stops its thread; the field is cleared so nothing else uses the old
        // timer.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_exposure;
    }

    /**
     * Keeps the list for the id lookup in submitExposure and builds columnNames from it in the
     * same order; a null list leaves exposureTypes null, which makes showColumnPopup show a retry
     * toast.
     */
    @Override
    public void showExposureTypes(List<ExposureTypeEntity> entities) {
        this.exposureTypes = entities;
        if (exposureTypes != null) {
            columnNames = new String[exposureTypes.size()];
            for (int i = 0; i < exposureTypes.size(); i++) {
                columnNames[i] = exposureTypes.get(i).getBrokeNewsType();
            }
        }
    }

    /**
     * The presenter's success message is shown in a confirm dialog, and confirming closes the
     * screen.
     */
    @Override
    public void showExposureResult(String msg) {
        new XPopup.Builder(getHostContext())
                .asConfirm("温馨提示", msg, "", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }, null, true)
                .show();
    }
}
