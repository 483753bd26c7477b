/*
 * Carries one notice entry: a title, an image, a creation time, a read flag and an id.
 */
package com.pelvano.wfwh.bean;

public class NoticeBean {

    /**
     * Strings start as "" so a fresh bean reads as empty rather than null. A setter can still
     * store null.
     */
    private String newsTitle = "";
    private String newsImage = "";

    private String createTime = "";
    /**
     * The read state is kept as an int code and defaults to 0. Its values are not interpreted in
     * this class.
     */
    private int isRead;
    private long newsId;

    public String getCreateTime() {
        return createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public long getNewsId() {
        return newsId;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }
}
