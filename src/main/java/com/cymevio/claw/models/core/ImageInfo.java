/*
 * Serializable image record with height, width and type name. getUrl runs the stored url through
 * UrlUtils.resolveImageUrl on every call instead of returning it raw.
 */
package com.cymevio.claw.models.core;

import com.cymevio.claw.utils.UrlUtils;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private String url;
    private int height;
    private int width;
    private String typeName;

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
