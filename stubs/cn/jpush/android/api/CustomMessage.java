// Stand-in for JPush CustomMessage: an in-app (custom) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
