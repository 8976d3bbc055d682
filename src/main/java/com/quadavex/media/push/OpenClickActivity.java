/*
 * Shows and routes a notification opened through a vendor channel. onCreate puts a bare TextView
 * on screen, and handlePushIntent reads the push JSON from the intent's data URI or its
 * "JMessageExtra" extra. It writes a summary into the TextView, hands the JSON to openTargetPage
 * and reports the open back to JPush. openTargetPage parses the JSON into a ThirdPushEntity and
 * starts the detail screen picked by n_extras' content model id. When MainActivity is not alive,
 * it starts MainActivity with the entity instead.
 */
package com.quadavex.media.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.quadavex.media.entity.ThirdPushEntity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.NewsDetailActivity;
import com.quadavex.media.ui.activity.NewsPicActivity;
import com.quadavex.media.ui.activity.SubjectActivity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.activity.WebActivity;

import vendor.media.base.activity.ActivityManager2;
import app.common.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

//处理返回的消息
public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";
    /**
     * Keys read from the push JSON; a missing key yields "" through optString or 0 through optInt.
     */
    private static final String MSG_ID = "msg_id";
    private static final String ROM_TYPE = "rom_type";
    private static final String N_TITLE = "n_title";
    private static final String N_CONTENT = "n_content";
    private static final String N_EXTRAS = "n_extras";
    private TextView textView;

    //解码url
    public static String decodeUrl(String url) {
        // Applies the same partial unescape as JPushReceiver.decodeUrl: only %2F and %3A are
        // replaced, and null stays null.
        if (url == null) {
            return null;
        }

        return url.replace("%2F", "/").replace("%3A", ":");
    }

    private void handlePushIntent() {
        String data = null;

        // The data URI wins. The "JMessageExtra" extra is read only when the URI is absent or its
        // string is empty.
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
            String message = "接收到的推送消息" + data;
        }

        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        String logInfo = "msg content is " + data;

        // With no payload the method returns, and the activity stays open showing an empty
        // TextView.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            // A payload that is not a JSON object throws JSONException here, and the method ends
            // without showing or reporting anything.
            JSONObject json = new JSONObject(data);

            String msgId = json.optString(MSG_ID);
            // optInt gives 0 when rom_type is missing. The byte cast keeps only the low 8 bits, so
            // 257 becomes 1, and getPlatformName turns 0 into "jpush".
            byte romType = (byte) json.optInt(ROM_TYPE);
            String n_title = json.optString(N_TITLE);
            String n_content = json.optString(N_CONTENT);
            String n_extras = json.optString(N_EXTRAS);
            StringBuilder sb = new StringBuilder();

            sb.append("msgId:");
            sb.append(String.valueOf(msgId));
            sb.append("\n");
            sb.append("title:");
            sb.append(String.valueOf(n_title));
            sb.append("\n");
            sb.append("content:");
            sb.append(String.valueOf(n_content));
            sb.append("\n");
            sb.append("extras:");
            sb.append(String.valueOf(n_extras));
            sb.append("\n");
            sb.append("platform:");
            sb.append(getPlatformName(romType));

            // textView must already exist; onCreate ensures this by creating it before calling
            // this method.
            textView.setText(sb.toString());
            openTargetPage(data);
            // Runs even after openTargetPage has called finish(), because finish() only schedules
            // the close. The report uses the msg_id and rom_type read above.
            JPushInterface.reportNotificationOpened(this, msgId, romType);
        } catch (JSONException e) {
        }
    }

    private void openTargetPage(String jsonData) {
        // Parses the whole payload again, this time into ThirdPushEntity. Without an n_extras
        // object there is nothing to route, so the activity closes.
        ThirdPushEntity entity = JsonUtils.fromJson(jsonData, ThirdPushEntity.class);
        if (entity == null || entity.getN_extras() == null) {
            finish();
        } else {
            try {
                // Uses the same content-model mapping as JPushReceiver, started from this
                // activity's context. Every branch, including unknown ids, finishes the activity.
                if (ActivityManager2.isActivityAlive(MainActivity.class)) {
                    if (entity.getN_extras().getContentModelId() == 1) {
                        NewsDetailActivity.start(this, entity.getN_extras().getArticleId(), decodeUrl(entity.getN_extras().getCoverPicture()));
                        finish();
                    } else if (entity.getN_extras().getContentModelId() == 2) {
                        NewsPicActivity.start(this, entity.getN_extras().getArticleId(), decodeUrl(entity.getN_extras().getCoverPicture()));
                        finish();
                    } else if (entity.getN_extras().getContentModelId() == 3) {
                        WebActivity.startWithImage(this, entity.getN_extras().getArticleUrl(), entity.getN_title(), decodeUrl(entity.getN_extras().getCoverPicture()));
                        finish();
                    } else if (entity.getN_extras().getContentModelId() == 4) {
                        VideoDetailActivity.start(this, entity.getN_extras().getArticleId(), decodeUrl(entity.getN_extras().getCoverPicture()));
                        finish();
                    } else if (entity.getN_extras().getContentModelId() == 8) {
                        SubjectActivity.start(this, entity.getN_extras().getArticleId(), entity.getN_title(), decodeUrl(entity.getN_extras().getCoverPicture()));
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    // With MainActivity not alive, no detail screen is opened here. The entity is
                    // passed to MainActivity under the "entity" extra, with PUSH_TYPE set to "HW".
                    startActivity(new Intent(this, MainActivity.class).putExtra("PUSH_TYPE", "HW").putExtra("entity", entity));
                    finish();
                }
            } catch (Throwable tr) {
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TextView is created and set as content before handlePushIntent, because that method
        // writes the summary into it.
        textView = new TextView(this);
        setContentView(textView);
        handlePushIntent();
    }

    private String getPlatformName(byte romType) {
        // Maps the rom_type code to a channel name. Codes 1 to 6 and 8 have names; any other
        // value, including 0 and 7, keeps "jpush".
        String plat = "jpush";
        switch (romType) {
            case 1:
                plat = "xiaomi";
                break;
            case 2:
                plat = "huawei";
                break;
            case 3:
                plat = "meizu";
                break;
            case 4:
                plat = "oppo";
                break;
            case 5:
                plat = "vivo";
                break;
            case 6:
                plat = "asus";
                break;
            case 8:
                plat = "fcm";
                break;

        }
        return plat;
    }
}
