/*
 * Receives JPush callbacks: alias, tag, tag-check and mobile-number results are handed to the
 * PushManager singleton before the base class runs, and an opened notification becomes navigation
 * to a detail screen. The notification's extras JSON is parsed into a CollectionEntity. Its
 * content model id picks the screen, and its cover picture URL is partly unescaped by decodeUrl.
 * When MainActivity is alive the screen opens at once; otherwise the same navigation runs four
 * seconds later on a Handler.
 */
package com.quadavex.media.push;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.NewsDetailActivity;
import com.quadavex.media.ui.activity.NewsPicActivity;
import com.quadavex.media.ui.activity.SubjectActivity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.activity.WebActivity;

import vendor.media.base.activity.ActivityManager2;
import app.common.JsonUtils;
import vendor.media.app.push.PushManager;

import java.util.List;

public class JPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    //解码url
    public static String decodeUrl(String url) {
        if (url == null) {
            return null;
        }
        return url.replace("%2F", "/").replace("%3A", ":");
    }

    /**
     * 判断指定的 Activity 是否位于栈顶
     */
    public static boolean isTopActivity(Context context, String className) {
        // Starts false, so a null context or an empty class name gives false without asking the
        // system.
        boolean isTopActivity = false;

        if (context != null && !TextUtils.isEmpty(className)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for at most one running task, the foreground one, and compares its top
            // activity's fully qualified class name with className. A simple name such as
            // "MainActivity" would therefore not match.
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
            if (runningTaskInfo != null && runningTaskInfo.size() > 0 &&
                    className.equals(runningTaskInfo.get(0).topActivity.getClassName())) {
                isTopActivity = true;
            }
        }
        return isTopActivity;
    }

    private void logCustomMessage(Context context, CustomMessage customMessage) {
        String messageInfo = "message = " + customMessage.message + " extras = " + customMessage.extra;
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        String logInfo = "-onAliasOperatorResult--" + jPushMessage;
        // Forwards the alias result to PushManager before the base class handler runs. The tag,
        // tag-check and mobile-number callbacks below follow the same order.
        PushManager.getInstance().onAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().onCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        String logInfo = "[onCommandResult] " + cmdMessage;
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        String logInfo = "[onConnected] " + isConnected;
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        String logInfo = "[onMessage] " + customMessage;
        logCustomMessage(context, customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().onMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // Reads the extra carried by the tapped notification button. A button without it returns
        // at once, and the known values are compared with equals, so matching is case-sensitive.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            // 通知栏按钮一
        } else if (nActionExtra.equals("my_extra2")) {
            // 通知栏按钮二
        } else if (nActionExtra.equals("my_extra3")) {
            // 通知栏按钮三
        } else {
            // 未定义的按钮
        }
    }


    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        String logInfo = "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source;
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        String logInfo = "[onNotifyMessageArrived] " + notificationMessage;
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        String logInfo = "[onNotifyMessageDismiss] " + notificationMessage;
    }

    @Override
    public void onNotifyMessageOpened(final Context context, final NotificationMessage message) {
        String logInfo = "[onNotifyMessageOpened] " + message;
        // The extras JSON is parsed once here and captured by both branches. If entity is null,
        // the first getter call throws inside the try and is only logged.
        final CollectionEntity entity = JsonUtils.fromJson(message.notificationExtras, CollectionEntity.class);
        // A Handler built with no arguments binds to the looper of the thread running this
        // callback, so the delayed Runnable runs on that thread.
        Handler handler = new Handler();
        // Mapping used by both branches: 1 starts NewsDetailActivity, 2 NewsPicActivity, 3
        // WebActivity with the article URL and notification title, 4 VideoDetailActivity, and 8
        // SubjectActivity with the title. Any other id opens nothing.
        if (ActivityManager2.isActivityAlive(MainActivity.class)) {
            try {
                if (entity.getContentModelId() == 1) {
                    NewsDetailActivity.start(context, entity.getArticleId(), decodeUrl(entity.getCoverPicture()));
                } else if (entity.getContentModelId() == 2) {
                    NewsPicActivity.start(context, entity.getArticleId(), decodeUrl(entity.getCoverPicture()));
                } else if (entity.getContentModelId() == 3) {
                    WebActivity.startWithImage(context, entity.getArticleUrl(), message.notificationTitle, decodeUrl(entity.getCoverPicture()));
                } else if (entity.getContentModelId() == 4) {
                    VideoDetailActivity.start(context, entity.getArticleId(), decodeUrl(entity.getCoverPicture()));
                } else if (entity.getContentModelId() == 8) {
                    SubjectActivity.start(context, entity.getArticleId(), message.notificationTitle, decodeUrl(entity.getCoverPicture()));
                }
            } catch (Throwable tr) {
                // Any Throwable, including a NullPointerException from a null entity, is logged
                // under TAG with the callback text and not rethrown.
                Log.e(TAG, logInfo, tr);
            }
        } else {
            // 主界面未启动时延迟打开详情页
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (entity.getContentModelId() == 1) {
                            NewsDetailActivity.start(context, entity.getArticleId(), decodeUrl(entity.getCoverPicture()));
                        } else if (entity.getContentModelId() == 2) {
                            NewsPicActivity.start(context, entity.getArticleId(), decodeUrl(entity.getCoverPicture()));
                        } else if (entity.getContentModelId() == 3) {
                            WebActivity.startWithImage(context, entity.getArticleUrl(), message.notificationTitle, decodeUrl(entity.getCoverPicture()));
                        } else if (entity.getContentModelId() == 4) {
                            VideoDetailActivity.start(context, entity.getArticleId(), decodeUrl(entity.getCoverPicture()));
                        } else if (entity.getContentModelId() == 8) {
                            SubjectActivity.start(context, entity.getArticleId(), message.notificationTitle, decodeUrl(entity.getCoverPicture()));
                        }
                    } catch (Throwable tr) {
                        Log.e(TAG, logInfo, tr);
                    }
                }
            }, 4000);
        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        String logInfo = "[onRegister] " + registrationId;
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushManager.getInstance().onTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
