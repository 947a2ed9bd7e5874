package com.quararen.image.strategy;

/**
 * What {@link com.quararen.image.ImageLoader} keeps on disk: ALL keeps the fetched source and the
 * decoded result.
 */
public enum CacheStrategy {
    ALL
}
