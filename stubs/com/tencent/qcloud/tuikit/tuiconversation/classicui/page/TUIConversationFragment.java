// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuikit.tuiconversation): the conversation list, as a plain list of the
// conversations the signed-in user started (title and last message sent, latest first); a tap opens that chat.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import java.util.List;

public class TUIConversationFragment extends Fragment {
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refresh();
    }

    private void refresh() {
        if (list == null) return;
        list.removeAllViews();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        List<ConversationInfo> conversations = TUIConversationUtils.getConversationList();
        if (conversations.isEmpty()) {
            TextView empty = new TextView(requireContext());
            empty.setText("暂无会话");
            empty.setPadding(pad, pad, pad, pad);
            list.addView(empty);
        }
        for (ConversationInfo c : conversations) {
            List<String> messages = TUIConversationUtils.getMessages(c.getId());
            TextView row = new TextView(requireContext());
            // Each row shows just the title (or id) and the last message text; the library's list
            // also shows an avatar, the time and an unread count.
            row.setText((TextUtils.isEmpty(c.getTitle()) ? c.getId() : c.getTitle()) + "\n" + (messages.isEmpty() ? "" : messages.get(messages.size() - 1)));
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> TUIConversationUtils.startChatActivity(c));
            list.addView(row);
        }
    }
}
