// Stand-in for ShareSDK PlatformDb: the signed-in user of a platform; empty, since no sign-in happens here.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() { return null; }
    public String getUserName() { return null; }
    public String getUserIcon() { return null; }
    public String getUserGender() { return null; }
    public String getToken() { return null; }
}
