package com.quararen.image.option;

/**
 * How {@link com.quararen.image.ImageLoader} fits a picture into its view.
 */
public enum ImageScaleType {
    CENTER_CROP,
    CENTER_INSIDE,
    CIRCLE_CROP,
    FIT_CENTER
}
