// Stand-in for iFlytek MSC SpeechConstant: parameter keys.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String VOICE_NAME = "voice_name";
}
