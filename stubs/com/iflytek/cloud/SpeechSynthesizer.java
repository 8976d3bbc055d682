// Stand-in for iFlytek MSC SpeechSynthesizer (cloud TTS, not reachable here): synthesizes nothing; each
// startSpeaking ends, on the main looper, in onCompleted(SpeechError "service unreachable").
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer();
    }

    /** Nothing is synthesized, so no parameter is used. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Returns the error code that the listener also receives. */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        final SpeechError error = new SpeechError(SpeechError.ERROR_NO_NETWORK, "语音合成服务无法连接");
        handler.post(() -> listener.onCompleted(error));
        return error.getErrorCode();
    }

    /** Nothing is ever speaking, so there is nothing to pause or resume. */
    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    /** Drops a completion not yet delivered. */
    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
