// Stand-in for JPush Android (cn.jpush.android): the receiver the push SDK delivers its broadcasts to. Its callbacks are the
// subclass's to override; the app's subclass overrides none, so a delivered broadcast is only logged (and dropped while push is stopped).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import cn.jpush.android.api.JPushInterface;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.isPushStopped(context)) return;
        Log.i("JPush", "push broadcast " + (intent == null ? null : intent.getAction()));
    }
}
