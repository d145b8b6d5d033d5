/*
 * Mutable bean for a draft moment. Every field has a getter and a setter, so a draft can be filled
 * step by step, with cid 0 and the Strings null until they are set.
 */
package com.zebra.app.moment.momenttab.publish;

/**
 * Draft of a moment being written, kept in prefs.
 */
public class PublishData {
    private int cid;
    /**
     * cname sits beside cid and is not derived from it, so both must be set together for them to
     * match.
     */
    private String cname;
    private String title;
    private String content;
    private String coverImg;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}
