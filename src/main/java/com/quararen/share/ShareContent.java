package com.quararen.share;

/**
 * One thing to share: a titled link with a description, an image and the caller's extra data.
 */
public class ShareContent {
    public String title;
    public String content;
    public String description;
    public String url;
    public String imageUrl;
    public int imageRes;
    public int iconRes;
    public String extra;
}
