package com.cymevio.claw.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's service in the app's process, named to it by {@link GetuiPushHelper#init}; the
 * SDK does its work in it and nothing binds to it.
 */
public class GetuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
