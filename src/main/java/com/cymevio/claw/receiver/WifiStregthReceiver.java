/*
 * Shows the current Wi-Fi signal level in an ImageView by listening to connectivity, Wi-Fi state
 * and RSSI broadcasts. Callers register with registerFor, must supply the image through
 * setWifiImage before any broadcast arrives, and detach with unregisterFrom. onReceive stores the
 * Context it receives. refreshConnectionState and readSignalLevel use that Context for system
 * services, so they rely on a broadcast having arrived first. The image is hidden unless
 * NetworkUtil reports the network type as "WIFI". Otherwise its background shows the level icon,
 * or the level-0 icon when Wi-Fi is disabled or not connected.
 */
package com.cymevio.claw.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;

import com.quararen.util.Logger;

import com.cymevio.claw.R;
import com.quararen.util.NetworkUtil;

public class WifiStregthReceiver extends BroadcastReceiver {

    public static final String TAG = "WifiStregthReceiver";
    private static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Indexed by level 0 to 3 from calculateSignalLevel with 4 levels. Levels 2 and 3 share the
     * same icon.
     */
    int[] strengthIcons = {
            R.mipmap.wifi_stregth_0,
            R.mipmap.wifi_stregth_1, R.mipmap.wifi_stregth_2, R.mipmap.wifi_stregth_2
    };
    private Context context;
    private ImageView wifiImage;

    /**
     * Returns this so the call can be chained with setWifiImage. Pass the same Context to
     * unregisterFrom.
     */
    public WifiStregthReceiver registerFor(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        context.registerReceiver(this, filter);
        return this;
    }

    public void unregisterFrom(Context context) {
        context.unregisterReceiver(this);
    }

    public WifiStregthReceiver setWifiImage(ImageView wifiImage) {
        this.wifiImage = wifiImage;
        return this;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();
        Logger.debug(TAG, "action: " + action);
        // Each broadcast first shows the image and then hides it again if the network is not
        // Wi-Fi, so visibility is re-evaluated every time.
        wifiImage.setVisibility(View.VISIBLE);
        if (!"WIFI".equals(NetworkUtil.getNetworkType(this.context))) {
            wifiImage.setVisibility(View.GONE);
        } else if (action.equals(CONNECTIVITY_ACTION)) {
            boolean isNetworkAvailable = NetworkUtil.isNetworkConnected(context);
            Logger.debug(TAG, "网络状态发生变化,是否可用：" + isNetworkAvailable);
            if (!isNetworkAvailable) {
                wifiImage.setBackgroundResource(R.mipmap.wifi_stregth_0);
            } else {
                refreshConnectionState();
            }
        } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            // A missing extra counts as disabled. Intermediate states such as enabling or
            // disabling leave the icon unchanged.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
            if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                wifiImage.setBackgroundResource(R.mipmap.wifi_stregth_0);
            } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                showSignalStrength();
            }
        } else if (action.equals(WifiManager.RSSI_CHANGED_ACTION)) {
            refreshConnectionState();
        }
    }

    public void refreshConnectionState() {
        //检测网络状态的改变
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        //注意：这个状态仅仅是说明手机已经连上一个AP（也就是一个局域网），至于这个AP能不能上外网，这个我们就不得而知了
        Logger.debug(TAG, "info.isConnected(): " + info.isConnected());
        if (info.isConnected()) {
            showSignalStrength();
        } else {
            wifiImage.setBackgroundResource(R.mipmap.wifi_stregth_0);
        }
    }

    public void showSignalStrength() {
        int level = readSignalLevel();//返回信号强度等级0-3
        // The range check keeps the index inside strengthIcons.
        if (level >= 0 && level <= 3) {
            wifiImage.setBackgroundResource(strengthIcons[level]);
        }
        Logger.debug(TAG, "wifi strength: " + level);
    }

    public int readSignalLevel() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // A null BSSID means no access point is associated, which is reported as level 0.
        if (wifiInfo.getBSSID() != null) {
            return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
        }
        return 0;
    }
}
