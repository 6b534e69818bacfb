package com.garlator.sharelogin.base.share;

/**
 * A web page: its title, a line of text, its url and the url of its picture.
 */
public class ShareContentWebPage extends ShareContent {
    private String title;
    private String text;
    private String url;
    private String imageUrl;

    public ShareContentWebPage(String title, String text, String url, String imageUrl) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getType() {
        return TYPE_WEBPAGE;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getImagePath() {
        return imageUrl;
    }
}
