package com.cymevio.claw.models.core;

import com.cymevio.claw.utils.UrlUtils;

public class ImageInfo {
    private String url;
    private int height;
    private int width;
    private String typeName;

    /**
     * Returns the stored url after passing it through UrlUtils.resolveImageUrl, not the raw value.
     */
    public String getUrl() {
        return UrlUtils.resolveImageUrl(url);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getTypeName() {
        return typeName;
    }
}
