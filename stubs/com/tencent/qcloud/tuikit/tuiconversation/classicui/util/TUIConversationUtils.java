// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuikit.tuiconversation): opening a chat. The IM service isn't rebuilt, so this
// keeps, for each signed-in user and in memory, the conversations started (latest first) and the messages sent in them, and opens
// a plain chat screen (TUIChatActivity, registered in the app's manifest). Nothing opens while nobody is signed in to IM.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIChatActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TUIConversationUtils {
    private static final Map<String, LinkedHashMap<String, ConversationInfo>> CONVERSATIONS = new HashMap<>();
    private static final Map<String, List<String>> MESSAGES = new HashMap<>();

    public static void startChatActivity(ConversationInfo info) {
        Context context = TUILogin.getAppContext();
        if (info == null || info.getId() == null || !TUILogin.isUserLogined() || context == null) {
            Log.w("TUIConversation", "no chat opened: not signed in to IM or no conversation id");
            return;
        }
        touch(info.getId(), info.getTitle());
        context.startActivity(new Intent(context, TUIChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(TUIChatActivity.CHAT_ID, info.getId()).putExtra(TUIChatActivity.CHAT_NAME, info.getTitle()));
    }

    /** The signed-in user's conversations, latest first (empty when nobody is signed in). */
    public static synchronized List<ConversationInfo> getConversationList() {
        LinkedHashMap<String, ConversationInfo> mine = CONVERSATIONS.get(TUILogin.getLoginUser());
        List<ConversationInfo> list = mine == null ? new ArrayList<>() : new ArrayList<>(mine.values());
        Collections.reverse(list);
        return list;
    }

    public static synchronized List<String> getMessages(String conversationId) {
        List<String> list = MESSAGES.get(TUILogin.getLoginUser() + "/" + conversationId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Adds a message sent by the signed-in user; false (nothing kept) when nobody is signed in. */
    public static synchronized boolean sendMessage(String conversationId, String title, String text) {
        String user = TUILogin.getLoginUser();
        if (user == null) return false;
        touch(conversationId, title);
        MESSAGES.computeIfAbsent(user + "/" + conversationId, k -> new ArrayList<>()).add(text);
        return true;
    }

    private static synchronized void touch(String id, String title) {
        String user = TUILogin.getLoginUser();
        if (user == null) return;
        LinkedHashMap<String, ConversationInfo> mine = CONVERSATIONS.computeIfAbsent(user, k -> new LinkedHashMap<>());
        ConversationInfo info = mine.remove(id);
        if (info == null) {
            info = new ConversationInfo();
            info.setId(id);
        }
        if (title != null) info.setTitle(title);
        mine.put(id, info);
    }
}
