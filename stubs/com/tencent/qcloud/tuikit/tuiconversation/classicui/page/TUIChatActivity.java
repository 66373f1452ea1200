// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuikit.tuichat): the chat screen, as a plain screen. It shows the conversation
// title and the messages sent in it, and sends what is typed (kept by TUIConversationUtils; there is no IM server to deliver it).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;

public class TUIChatActivity extends Activity {
    public static final String CHAT_ID = "chatId", CHAT_NAME = "chatName";
    private LinearLayout messages;
    private String chatId, chatName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra(CHAT_ID);
        chatName = getIntent().getStringExtra(CHAT_NAME);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(TextUtils.isEmpty(chatName) ? chatId : chatName);
        title.setTextSize(18);
        root.addView(title);
        ScrollView scroll = new ScrollView(this);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty() || !TUIConversationUtils.sendMessage(chatId, chatName, text)) return;
            input.setText("");
            showMessages();
        });
        showMessages();
    }

    private void showMessages() {
        messages.removeAllViews();
        for (String m : TUIConversationUtils.getMessages(chatId)) {
            TextView tv = new TextView(this);
            // Every message is shown as the user's own, since only text sent from this screen is
            // kept; the library's chat screen also shows the messages the other side sends.
            tv.setText("我：" + m);
            messages.addView(tv);
        }
    }
}
