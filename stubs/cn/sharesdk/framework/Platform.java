// Stand-in for ShareSDK Platform (sign-in/share service, not reachable here): holds no authorization;
// showUser and share report an error to the PlatformActionListener; share logs the picture it was handed.
package cn.sharesdk.framework;

import android.util.Log;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** No token is ever stored here. */
    public boolean isAuthValid() {
        return false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        Log.w("ShareSDK", name + " is not available: " + (params.imagePath != null ? params.imagePath : params.imageUrl) + " not shared");
        fail(ACTION_SHARE);
    }

    private void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(name + " is not available (no ShareSDK service)"));
        }
    }

    /** Of a share, only the picture is read here (logged by share); title, text and type go nowhere. */
    public static class ShareParams {
        private String imagePath;
        private String imageUrl;

        public void setTitle(String title) {}
        public void setText(String text) {}
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setShareType(int shareType) {}
    }
}
