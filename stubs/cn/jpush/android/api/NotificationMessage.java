// Stand-in for JPush NotificationMessage: the notification a receiver is handed (a test fills the fields).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationExtras;
}
