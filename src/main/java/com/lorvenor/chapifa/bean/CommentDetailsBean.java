/*
 * Holds one comment's id, author nickname, text, product name, time text and reply, each stored
 * and returned unchanged.
 */
package com.lorvenor.chapifa.bean;

/**
 * One comment with its details.
 */
public class CommentDetailsBean {
    private int id;
    private String nickname;
    private String content;
    private String productname;
    /**
     * Kept as a String, so its format is whatever was set, and no date parsing happens here.
     */
    private String addtime;
    /**
     * Null when never set, so readers must handle null as distinct from an empty reply.
     */
    private String reply;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
