// Stand-in for cn.sharesdk.framework.Platform (ShareSDK, not served). A platform's client is the app of
// its package on this device; a share hands the text, title and links to that app with ACTION_SEND and
// reports to the listener whether the app could take it.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mob.MobSDK;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    String getClientPackage() {
        return "QQ".equals(name) ? "com.tencent.mobileqq" : "com.tencent.mm";
    }

    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        Context context = MobSDK.getContext();
        boolean valid = false;
        if (context != null) {
            try {
                context.getPackageManager().getPackageInfo(getClientPackage(), 0);
                valid = true;
            } catch (PackageManager.NameNotFoundException e) {
                valid = false;
            }
        }
        callback.onCallback(valid);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        Context context = MobSDK.getContext();
        PlatformActionListener l = listener;
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{params.text, params.url, params.musicUrl, params.imageUrl}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(getClientPackage())
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, text.toString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (context == null) {
                throw new IllegalStateException("no context");
            }
            context.startActivity(intent);
            if (l != null) {
                HashMap<String, Object> result = new HashMap<>();
                result.put("shareType", params.shareType);
                l.onComplete(this, ACTION_SHARE, result);
            }
        } catch (ActivityNotFoundException | IllegalStateException e) {
            if (l != null) {
                l.onError(this, ACTION_SHARE, e);
            }
        }
    }

    @Override
    public String toString() {
        return "Platform{" + name + "}";
    }

    public static class ShareParams {
        String text;
        String title;
        String url;
        String musicUrl;
        String imageUrl;
        String imagePath;
        String filePath;
        Bitmap imageData;
        int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
