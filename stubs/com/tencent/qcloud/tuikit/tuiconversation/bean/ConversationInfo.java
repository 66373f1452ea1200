// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuikit.tuiconversation): a conversation (the peer's id and its title).
package com.tencent.qcloud.tuikit.tuiconversation.bean;

public class ConversationInfo {
    private String id, title;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }
}
