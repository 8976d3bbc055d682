/*
 * Drives the reports screens, the contribution form and the audio recorder under Robolectric.
 * setUp signs out, clears FileProvider's static root cache, grants the permissions the screens
 * check, makes every shadowed media file report 60 s, and sets no location, so each test starts
 * from the same state. Tests chain screens by building the next activity from a started Intent and
 * handing a finished activity's result back with receiveResult. The helpers at the end make
 * recordings, JPEG pictures, a location with two places, and the content Uri a picker would
 * return.
 */
package com.quadavex.media;

import static com.quadavex.media.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.quadavex.media.ui.activity.AddExposureActivity;
import com.quadavex.media.ui.activity.ContributeActivity;
import com.quadavex.media.ui.activity.ExposureDetailActivity;
import com.quadavex.media.ui.activity.LoginActivity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.MyExposureActivity;
import com.quadavex.media.ui.activity.RecordingActivity;
import com.quadavex.media.ui.activity.SelectAddressActivity;
import com.quadavex.media.ui.fragment.ExposureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import app.store.AppPrefs;

/**
 * Reports: the reports tab, adding a report with location, pictures and a recording, my
 * reports, the contribution form and the recorder, driven through their screens against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts signed out; those that add reports sign in themselves.
        Backend.signedOut();
        // FileProvider keeps its roots per authority, and each test has its own data dir
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so it is cleared by reflection; left filled, a root from
        // an earlier test's data dir would be reused and getUriForFile would reject files in this
        // test's cache dir.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Granted up front so the screens' permission checks pass without any request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK);
        // recordings play for 60 s unless a test says otherwise
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // No location unless a test sets one, so a location from one test cannot reach the next.
        LocationClient.setFix(null);
    }

    @Test
    public void reportsTabShowsReviewedReportsByTypeAndOpensTheDetail() {
        // The reports tab is reached through the main screen's 报料 tab.
        ExposureFragment tab = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), "报料", ExposureFragment.class);
        ViewPager2 pager = tab.viewPager;
        // One page per report type; the page list is only known once the server has answered.
        Backend.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        Backend.await(() -> texts(pager).contains("小区门口路灯坏了一周"));
        // findViewById takes the first list found under the pager.
        RecyclerView list = pager.findViewById(R.id.recyclerView);
        // the report of type 1 that waits for review is not public
        assertFalse(texts(pager).contains("菜市场周边占道经营"));
        assertFalse(texts(pager).contains("十字路口红绿灯时间太短"));

        // The first row must start the detail screen for that report.
        Intent next = opens(list.getChildAt(0), ExposureDetailActivity.class);
        ExposureDetailActivity detail = Robolectric.buildActivity(ExposureDetailActivity.class, next).setup().get();
        Backend.await(() -> "小区门口路灯坏了一周".equals(text(detail, R.id.ex_title)));
        assertTrue(text(detail, R.id.ex_info).contains("民生热线"));
        assertTrue(text(detail, R.id.ex_address).contains("天山区"));
        // This report has exactly one picture.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.ex_images)).getChildCount());

        // the other tab lists its own type
        pager.setCurrentItem(1, false);
        // The second page shows a report that the first page must not show.
        Backend.await(() -> texts(pager).contains("十字路口红绿灯时间太短"));

        // add and my reports need a login
        opens(tab.ivAddExposure, LoginActivity.class);
        // My reports is behind the same login gate as add.
        opens(tab.tvExposure, LoginActivity.class);
    }

    @Test
    public void addReportWithAddressPictureAndRecordingThenFindItInMyReports() throws Exception {
        signIn("13800000001", "123456");
        // Set before the add screen is built, so the address fills in from the start.
        LocationClient.setFix(fix());
        AddExposureActivity add = Robolectric.buildActivity(AddExposureActivity.class).setup().get();
        Backend.await(() -> text(add, R.id.tv_address).contains("天山区"));

        // address from the location's places
        Intent pick = opens(add.findViewById(R.id.ll_address), SelectAddressActivity.class);
        SelectAddressActivity places = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        RecyclerView placeList = places.findViewById(R.id.recyclerView);
        // The two places of the location from fix() become the two rows.
        Backend.await(() -> placeList.getChildCount() == 2);
        assertTrue(texts(placeList).contains("人民广场"));
        // The second row, 人民公园, is picked; picking finishes the screen with its result.
        click(placeList.getChildAt(1));
        assertTrue(places.isFinishing());
        // The result is handed back by hand, since activities built separately by Robolectric do
        // not pass results to each other.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        assertEquals("人民公园", text(add, R.id.tv_address));

        // type from the attach list
        Backend.await(() -> {
            click(add.findViewById(R.id.ll_column));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        dialogClick("交通出行");
        assertEquals("交通出行", text(add, R.id.tv_column));
        // tv_type toggles: the first tap sets anonymous, the second sets it back, so the report
        // keeps the user's name, later seen as 张三 in the detail.
        click(add.findViewById(R.id.tv_type));
        assertEquals("匿名发布", text(add, R.id.tv_type));
        click(add.findViewById(R.id.tv_type));
        ((EditText) add.findViewById(R.id.et_title)).setText("公交站台广告牌松动");
        ((EditText) add.findViewById(R.id.et_value)).setText("大风天气广告牌摇晃，存在安全隐患。");

        // a picture from the gallery, compressed and uploaded by itself
        click(add.findViewById(R.id.ll_add_image));
        dialogClick("从相册选择");
        // Choosing the gallery starts a picker Intent, captured here so its result can be
        // returned.
        Intent gallery = shadowOf(add).getNextStartedActivity();
        File picture = picture("report.jpg");
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, picked(picture));
        RecyclerView grid = add.findViewById(R.id.image_recyclerView);
        // One grid item with its progress bar gone means the picture has finished uploading.
        Backend.await(() -> grid.getChildCount() == 1 && grid.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE);

        // a recording
        Intent record = opens(add.findViewById(R.id.ll_add_record), RecordingActivity.class);
        // record drives the recorder screen through start, stop and save and returns its result
        // Intent.
        Intent recorded = record(Robolectric.buildActivity(RecordingActivity.class, record).setup().get());
        shadowOf(add).receiveResult(record, Activity.RESULT_OK, recorded);
        // 01:00 is the 60_000 ms that setUp's media info provider reports for every file.
        Backend.await(() -> "01:00".equals(text(add, R.id.tv_record_size)));
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_record).getVisibility());

        // the recording uploads by itself; until it is done submitting is refused with a toast
        Backend.await(() -> {
            ShadowToast.reset();
            click(add.findViewById(R.id.tv_submit));
            return ShadowToast.getTextOfLatestToast() == null;
        });
        Backend.await(() -> dialogShows("提交成功"));
        // Confirming the success dialog finishes the add screen.
        dialogClick("确认");
        assertTrue(add.isFinishing());

        // listed under my reports with its files
        MyExposureActivity mine = Robolectric.buildActivity(MyExposureActivity.class).setup().get();
        RecyclerView mineList = mine.findViewById(R.id.recyclerView);
        Backend.await(() -> texts(mineList).contains("公交站台广告牌松动"));
        assertEquals(View.GONE, mine.findViewById(R.id.emptyLayout).getVisibility());
        click(mineList.getChildAt(0));
        Intent open = shadowOf(mine).getNextStartedActivity();
        ExposureDetailActivity detail = Robolectric.buildActivity(ExposureDetailActivity.class, open).setup().get();
        Backend.await(() -> "公交站台广告牌松动".equals(text(detail, R.id.ex_title)));
        // The address joins province, city and district from the location with the picked place;
        // street and road are left out.
        assertEquals("新疆维吾尔自治区乌鲁木齐市天山区人民公园", text(detail, R.id.ex_address));
        assertTrue(text(detail, R.id.ex_info).contains("张三"));
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.ex_images)).getChildCount());
        assertTrue(texts(detail.findViewById(R.id.ex_media)).contains("播放录音"));
    }

    @Test
    public void myReportsKeepTheirRowsAndTheNextPageWhenALoadFails() {
        signIn("13800000001", "123456");
        ActivityController<MyExposureActivity> screen = Robolectric.buildActivity(MyExposureActivity.class);
        // Set before setup so the very first load asks for one row only.
        screen.get().pageSize = 1;
        MyExposureActivity mine = screen.setup().get();
        Backend.await(() -> mine.recyclerView.getAdapter().getItemCount() == 1);
        // signed out, the next page is refused: the row stays without the empty view over it
        AppPrefs.getInstance().logout();
        // Pulling up 300 px asks for the next page, which is refused while signed out.
        pull(mine.refreshLayout, -300);
        Backend.await(() -> !texts(mine.refreshLayout).contains("正在加载..."));
        // The empty view stays hidden because a row is already listed.
        assertEquals(View.GONE, mine.emptyLayout.getVisibility());
        // signed in again, the same page is asked for and comes
        signIn("13800000001", "123456");
        pull(mine.refreshLayout, -300);
        Backend.await(() -> !texts(mine.refreshLayout).contains("正在加载..."));
        // The refused page is asked for again and its row is added, giving two.
        assertEquals(2, mine.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void recordingPastTheLimitIsNotSubmitted() throws Exception {
        signIn("13800000002", "123456");
        // 200_000 ms is 3 min 20 s, over the 3-minute limit the toast below names.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200_000, 0));
        AddExposureActivity add = Robolectric.buildActivity(AddExposureActivity.class).setup().get();
        Backend.await(() -> {
            click(add.findViewById(R.id.ll_column));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        dialogClick("城市管理");
        ((EditText) add.findViewById(R.id.et_title)).setText("夜间施工噪音");
        ((EditText) add.findViewById(R.id.et_value)).setText("工地凌晨还在施工。");
        click(add.findViewById(R.id.ll_add_record));
        Intent record = shadowOf(add).getNextStartedActivity();
        Intent recorded = record(Robolectric.buildActivity(RecordingActivity.class, record).setup().get());
        shadowOf(add).receiveResult(record, Activity.RESULT_OK, recorded);
        toast("录制音频不可超过3分钟！");
        // The too-long recording is dropped, so its row stays hidden.
        assertEquals(View.GONE, add.findViewById(R.id.rl_record).getVisibility());

        // The report is still submitted, without a recording.
        click(add.findViewById(R.id.tv_submit));
        Backend.await(() -> dialogShows("提交成功"));
        MyExposureActivity mine = Robolectric.buildActivity(MyExposureActivity.class).setup().get();
        RecyclerView mineList = mine.findViewById(R.id.recyclerView);
        Backend.await(() -> texts(mineList).contains("夜间施工噪音"));
        click(mineList.getChildAt(0));
        ExposureDetailActivity detail = Robolectric.buildActivity(ExposureDetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        Backend.await(() -> "夜间施工噪音".equals(text(detail, R.id.ex_title)));
        assertFalse(texts(detail.findViewById(R.id.ex_media)).contains("播放录音"));
    }

    @Test
    public void recordingPlaysOnOneTimerFromWhereTheBarWasDragged() throws Exception {
        signIn("13800000002", "123456");
        AddExposureActivity add = Robolectric.buildActivity(AddExposureActivity.class).setup().get();
        click(add.findViewById(R.id.ll_add_record));
        Intent record = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(record, Activity.RESULT_OK, record(Robolectric.buildActivity(RecordingActivity.class, record).setup().get()));
        Backend.await(() -> "01:00".equals(text(add, R.id.tv_record_size)));
        // Counts live Timer threads before playback so the check below can compare.
        int timers = timerThreads();
        // Four taps toggle between play and pause twice, ending paused.
        for (int tap = 0; tap < 4; tap++) {
            click(add.ivRecordItem);
        }
        // paused: the bar is dragged to 0:30, and play goes on from there
        SeekBar.OnSeekBarChangeListener drag = shadowOf(add.seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(add.seekBar);
        add.seekBar.setProgress(30_000);
        drag.onStopTrackingTouch(add.seekBar);
        click(add.ivRecordItem);
        // The private mediaPlayer field is read to check that play resumed at or after the dragged
        // 30 s.
        assertTrue(((MediaPlayer) field(add, "mediaPlayer")).getCurrentPosition() >= 30_000);
        // Despite several plays, exactly one more Timer thread than before may be alive.
        Backend.await(() -> timerThreads() == timers + 1);
    }

    private static int timerThreads() {
        // java.util.Timer names its threads Timer- followed by a number unless given a name; only
        // live ones count.
        int n = 0;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            n += t.isAlive() && t.getName().startsWith("Timer-") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void recorderStopsAtTheLimitReplaysResetsAndReturnsTheFile() throws Exception {
        RecordingActivity recorder = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        // A short limit lets the timer stop the recording without a long wait.
        recorder.maxDuration = 300;
        click(recorder.findViewById(R.id.ll_middle));
        // the timer stops the recording at the limit
        Backend.await(() -> lib.audio.recorder.AudioRecorder.getInstance().getStatus() == lib.audio.recorder.AudioRecorder.Status.STATUS_NO_READY);
        // Gives the player real bytes to open, since the recording file is otherwise empty.
        writeRecording(recorder);
        // Advances the main looper's clock by 2 s so delayed work posted there runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // play, stop, and play again from the start, by the platform player's state rules
        shadowOf(RecordingActivity.getMediaPlayer(recorder)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        click(recorder.findViewById(R.id.ll_left));
        assertTrue(RecordingActivity.getMediaPlayer(recorder).isPlaying());
        click(recorder.findViewById(R.id.ll_left));
        assertFalse(RecordingActivity.getMediaPlayer(recorder).isPlaying());
        click(recorder.findViewById(R.id.ll_left));
        assertTrue(RecordingActivity.getMediaPlayer(recorder).isPlaying());
        // Playing after a stop starts again from position 0.
        assertEquals(0, RecordingActivity.getMediaPlayer(recorder).getCurrentPosition());

        click(recorder.findViewById(R.id.ll_right));
        // ll_right resets the shown time to 00:00.
        assertEquals("00:00", recorder.tvTime.getText().toString());

        click(recorder.findViewById(R.id.tv_right));
        assertTrue(recorder.isFinishing());
        Uri uri = shadowOf(recorder).getResultIntent().getData();
        // The result is a content Uri of the app's file provider pointing at the .m4a file.
        assertEquals("com.quadavex.newslu.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(".m4a"));
    }

    @Test
    public void contributionUploadsAPictureAndAVideoAndSubmits() throws Exception {
        signIn("13800000001", "123456");
        ContributeActivity form = Robolectric.buildActivity(ContributeActivity.class).setup().get();
        RecyclerView grid = form.findViewById(R.id.image_recyclerView);
        // The grid starts with one cell, the add cell.
        Backend.await(() -> grid.getChildCount() == 1);

        // a pick of pictures, then a pick whose first item is a video, taken as videos
        click(grid.getChildAt(0).findViewById(R.id.item));
        dialogClick("从相册/视频库中选择");
        Intent gallery = shadowOf(form).getNextStartedActivity();
        File picture = picture("contribute.jpg");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video_clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        // The picked picture is added before the add cell, giving two children.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, picked(picture));
        Backend.await(() -> grid.getChildCount() == 2
                && grid.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        click(grid.getChildAt(1).findViewById(R.id.item));
        dialogClick("从相册/视频库中选择");
        gallery = shadowOf(form).getNextStartedActivity();
        // buildFileUri turns the video's path into the Uri the picker would return.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(form.buildFileUri(video.getPath())));
        Backend.await(() -> grid.getChildCount() == 3);
        // The toast shows the pick was taken as a video.
        assertEquals("我是视频", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.tv_submit));
        // Submit checks the title first and refuses with a toast.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("社区志愿者服务纪实");
        ((EditText) form.findViewById(R.id.et_value)).setText("志愿者为独居老人送餐。");
        click(form.findViewById(R.id.tv_submit));
        // With title and text filled, the phone number is checked next.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13800000001");
        // each item uploads itself; the form waits for them
        Backend.await(() -> grid.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && grid.getChildAt(1).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        click(form.findViewById(R.id.tv_submit));
        Backend.await(() -> dialogShows("投稿成功"));
        dialogClick("确认");
        assertTrue(form.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Records until stopped (or the limit), writes some sound into the file, waits for the player and confirms. */
    private static Intent record(RecordingActivity recorder) throws Exception {
        click(recorder.findViewById(R.id.ll_middle));
        // The first tap must have started the recorder; the second stops it.
        assertEquals(lib.audio.recorder.AudioRecorder.Status.STATUS_START, lib.audio.recorder.AudioRecorder.getInstance().getStatus());
        click(recorder.findViewById(R.id.ll_middle));
        writeRecording(recorder);
        click(recorder.findViewById(R.id.tv_right));
        // The first confirm only toasts that saving is under way and does not finish.
        assertEquals("正在保存", ShadowToast.getTextOfLatestToast());
        // Lets the delayed saving work on the main looper finish before confirming again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(recorder.findViewById(R.id.tv_right));
        // The second confirm finishes the screen with the file's Uri as result.
        assertTrue(recorder.isFinishing());
        Intent data = shadowOf(recorder).getResultIntent();
        assertNotNull(data.getData());
        return data;
    }

    /** The shadowed MediaRecorder writes nothing: put some bytes into the newest recording. */
    private static void writeRecording(RecordingActivity recorder) throws Exception {
        File newest = null;
        for (File f : recorder.getCacheDir().listFiles()) {
            // The newest .m4a by lastModified wins, >= letting a later-listed file with the same
            // time replace it.
            if (f.getName().endsWith(".m4a") && (newest == null || f.lastModified() >= newest.lastModified())) {
                newest = f;
            }
        }
        // The latest toast is put in the message to show why no file was made.
        assertNotNull("no recording file: " + ShadowToast.getTextOfLatestToast(), newest);
        try (FileOutputStream out = new FileOutputStream(newest)) {
            out.write(new byte[2048]);
        }
    }

    private static BDLocation fix() {
        // A location with province, city, district, street and road, and two places that the
        // select-address screen lists.
        return new BDLocation(43.8, 87.6, "新疆维吾尔自治区", "乌鲁木齐市", "天山区", "燕儿窝街道", "人民路",
                Arrays.asList(new Poi("人民广场", "广场", "人民路1号"), new Poi("人民公园", "公园", "人民路88号")));
    }

    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 40 by 30 bitmap compressed as JPEG at quality 90 gives a small but real image file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** What the platform picker hands back for one picked file: its content Uri. */
    private static Intent picked(File file) {
        // The Uri uses the app's provider authority; the file in the cache dir must lie under one
        // of that provider's configured roots or getUriForFile throws.
        return new Intent().setData(FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.quadavex.newslu.fileprovider", file));
    }
}
