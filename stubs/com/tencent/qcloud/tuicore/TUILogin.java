// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore): sign-in to the IM service, which isn't rebuilt here. It keeps who is
// signed in (an id and a signature are required; they aren't verified, there being no IM server) and answers on the main thread.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static final int ERR_INVALID_PARAMETERS = 6017, ERR_NOT_LOGGED_IN = 6014;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static String loginUser;

    public static synchronized void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            answer(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        appContext = context.getApplicationContext();
        loginUser = userId;
        answer(callback, 0, null);
    }

    public static synchronized void logout(TUICallback callback) {
        if (loginUser == null) {
            answer(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = null;
        answer(callback, 0, null);
    }

    public static synchronized boolean isUserLogined() { return loginUser != null; }

    /** The signed-in user's id, or null. */
    public static synchronized String getLoginUser() { return loginUser; }

    /** The application context given at the first sign-in, or null before it. */
    public static synchronized Context getAppContext() { return appContext; }

    private static void answer(TUICallback callback, int code, String message) {
        if (callback == null) return;
        MAIN.post(() -> {
            if (code == 0) callback.onSuccess();
            else callback.onError(code, message);
        });
    }
}
