// Stand-in for the NetEase NIM SDK (IM server, not served): the answer to one IM request.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
