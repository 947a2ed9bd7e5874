package com.quararen.request;

import java.util.LinkedHashMap;

import rx.Observable;

/**
 * The parameters of one call (query for GET, form for POST; null values are left out), with its
 * cache mode, timeouts and a transformer applied to the call's Observable (e.g. retry).
 */
public class RequestParams extends LinkedHashMap<String, Object> {
    private final CachePolicy.Mode cacheMode;
    private TimeoutConfig timeout;
    private Observable.Transformer transformer;

    public RequestParams() {
        this(null);
    }

    public RequestParams(CachePolicy.Mode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public CachePolicy.Mode getCacheMode() {
        return cacheMode;
    }

    public TimeoutConfig getTimeout() {
        return timeout;
    }

    public void setTimeout(TimeoutConfig timeout) {
        this.timeout = timeout;
    }

    public Observable.Transformer getTransformer() {
        return transformer;
    }

    public void setTransformer(Observable.Transformer transformer) {
        this.transformer = transformer;
    }
}
