// Stand-in for the NetEase NIM SDK (IM server, not served): observers of the connection state.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

public class AuthServiceObserver {
    private final List<Observer<StatusCode>> observers = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void notifyStatus(StatusCode statusCode) {
        for (Observer<StatusCode> observer : new ArrayList<>(observers)) {
            observer.onEvent(statusCode);
        }
    }
}
