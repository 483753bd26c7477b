/*
 * Plain record of one feedback entry and its reply: title, content, images and times as strings,
 * and ids and counts as boxed numbers. Each field has a getter that returns it and a setter that
 * stores the argument.
 */
package com.pelvano.wfwh.bean;

/**
 * 类描述：反馈bean类
 */
public class FeedBackBean {

    /**
     * Fields are public, so code may read or write them without the accessors. None has an initial
     * value, so each starts as null.
     */
    public String content;
    public String createTime;
    public Long id;
    /**
     * Boxed Integer and Long fields can be null; unboxing a null from getImageSize, getReplyState,
     * getId or getUserId into a primitive throws NullPointerException.
     */
    public Integer imageSize;
    public String images;
    public String replyContent;
    public Integer replyState;
    public String replyTime;
    public String title;
    public Long userId;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public Integer getImageSize() {
        return imageSize;
    }

    public String getImages() {
        return images;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public Integer getReplyState() {
        return replyState;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getTitle() {
        return title;
    }

    public Long getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageSize(Integer imageSize) {
        this.imageSize = imageSize;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyState(Integer replyState) {
        this.replyState = replyState;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
