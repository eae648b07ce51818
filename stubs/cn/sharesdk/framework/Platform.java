/*
 * Stand-in for the ShareSDK sign-in/share service (cn.sharesdk), which is not served.
 * The client counts as installed: sign-in (showUser) answers onComplete with an account made from this
 * device (or the one a test grants), and share answers onComplete. Only a test's revoke() makes the client
 * not installed, so that both answer onError.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean granted = true;
    private boolean authorized;

    Platform(String name) {
        this.name = name;
        deviceAccount();
    }

    /** The default account: open id and avatar colour from this device's build, nickname its model. */
    private void deviceAccount() {
        UUID id = UUID.nameUUIDFromBytes((Build.FINGERPRINT + "/" + name).getBytes());
        Bitmap avatar = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        avatar.eraseColor(0xFF000000 | (int) id.getMostSignificantBits());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        avatar.compress(Bitmap.CompressFormat.PNG, 100, png);
        db.set(id.toString(), Build.MODEL, "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
    }

    /** Test hook: the client is installed and signs in as this account. */
    public void grant(String openid, String userName, String icon) {
        granted = true;
        db.set(openid, userName, icon);
    }

    /** Test hook: no client is installed; sign-in and share answer onError. */
    public void revoke() {
        granted = false;
        authorized = false;
    }

    /** Test hook: back to the default, an installed client signing in as the device's account. */
    public void reset() {
        granted = true;
        authorized = false;
        deviceAccount();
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
