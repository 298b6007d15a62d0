package com.solravio.jtg.bgt.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solravio.jtg.bgt.base.MyApplication;
import com.solravio.jtg.bgt.ui.activity.LoginActivity;

public class UserHelper {

    /**
     * Reads app_mode from the perpetual store with a default of 0, so an unset mode is not
     * offline; only the value 2 means offline.
     */
    public static boolean isOfflineMode(Context context) {
        MmkvStore.StorageType storageType = MmkvStore.StorageType.PERPETUAL;
        return (int) MmkvStore.getInstance(context).getValue(storageType, "app_mode", 0)
                == 2;
    }

    /**
     * 判断用户是否已经登录
     */
    public static boolean isLoggedIn() {
        return (boolean) MyApplication.getInstance().getSpUtils().getValue("logined3", false);
    }


    /**
     * token为空时返回登录界面
     */
    public static boolean redirectToLoginIfEmpty(Context context, String token) {
        // Returns true after starting the login screen, and false when a token is present.
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return true;
        }

        return false;
    }
}
