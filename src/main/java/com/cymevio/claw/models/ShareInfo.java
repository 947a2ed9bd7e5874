/*
 * Share payload: title, description, image and the URL to share.
 */
package com.cymevio.claw.models;

public class ShareInfo {
    public String title;
    public String description;
    public String image;
    public String shareUrl;
}
