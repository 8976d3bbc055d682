// Stand-in for iFlytek MSC SpeechUtility: there is no speech cloud to sign in to, so the parameters go nowhere.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
