/*
 * Turns each JPush result callback for alias, tags, tag check or mobile number into one log line
 * through a single shared instance; an error code of 0 logs at info level and any other at warning
 * level.
 */
package vendor.media.app.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives JPush alias/tag/mobile-number operation results and logs them; failed operations are not retried.
 */
public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onAliasResult(Context context, JPushMessage message) {
        log("alias", message.getSequence(), message.getErrorCode(), message.getAlias());
    }

    public void onTagResult(Context context, JPushMessage message) {
        log("tags", message.getSequence(), message.getErrorCode(), message.getTags());
    }

    public void onCheckTagResult(Context context, JPushMessage message) {
        // The tag-check line joins the checked tag with its bound state, for example "check tag #4
        // ok: news bound=true".
        log("check tag", message.getSequence(), message.getErrorCode(),
                message.getCheckTag() + " bound=" + message.getTagCheckStateResult());
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
        log("mobile number", message.getSequence(), message.getErrorCode(), message.getMobileNumber());
    }

    /**
     * Sequence is the number the operation was started with, so each line can be matched to the
     * request that caused it.
     */
    private void log(String action, int sequence, int errorCode, Object value) {
        if (errorCode == 0) {
            Log.i(TAG, action + " #" + sequence + " ok: " + value);
        } else {
            Log.w(TAG, action + " #" + sequence + " failed, errorCode=" + errorCode + ": " + value);
        }
    }
}
