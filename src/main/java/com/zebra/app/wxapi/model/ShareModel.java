package com.zebra.app.wxapi.model;

/**
 * What a WeChat share sends: a web page with title and description; its thumbnail comes from
 * imgUrl, or from the app's own image when localImage is set.
 */
public class ShareModel {
    private String title;
    private String description;
    private String webUrl;
    private String imgUrl;
    private boolean localImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isLocalImage() {
        return localImage;
    }

    public void setLocalImage(boolean localImage) {
        this.localImage = localImage;
    }
}
