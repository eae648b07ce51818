/*
 * Stand-in for the ShareSDK sign-in/share service (cn.sharesdk), which is not served.
 * No client app is installed behind it: sign-in (showUser) and share answer onError, unless a test calls
 * grant(...), after which they answer onComplete with the granted account.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean granted;
    private boolean authorized;

    Platform(String name) {
        this.name = name;
    }

    /** Test hook: the client is installed and signs in as this account. */
    public void grant(String openid, String userName, String icon) {
        granted = true;
        db.set(openid, userName, icon);
    }

    /** Test hook: undoes grant(). */
    public void revoke() {
        granted = false;
        authorized = false;
    }

    public String getName() {
        return name;
    }

    public boolean isClientValid() {
        return granted;
    }

    public boolean isAuthValid() {
        return authorized;
    }

    public void removeAccount(boolean removeCookie) {
        authorized = false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        authorized = granted;
        answer(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        answer(ACTION_SHARE);
    }

    private void answer(int action) {
        if (listener == null) return;
        if (granted) {
            listener.onComplete(this, action, new HashMap<>());
        } else {
            listener.onError(this, action, new Throwable("client not installed (ShareSDK stand-in)"));
        }
    }

    public static class ShareParams {
        public void setTitle(String title) {}
        public void setText(String text) {}
        public void setImageUrl(String imageUrl) {}
        public void setImagePath(String imagePath) {}
        public void setUrl(String url) {}
        public void setShareType(int shareType) {}
    }
}
