/*
 * Holds process-wide playback setup: it initializes the video SDK, caches its access token in
 * shared preferences and passes connectivity broadcasts on to registered listeners. init must run
 * first, because it sets the context and preferences that getSdk's fallback and restoreToken use
 * and registers the receiver that feeds the listeners. The StreamChecker here is read by
 * LiveSurfaceView and can be replaced through setChecker.
 */
package com.quararen.player;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.models.YSTokenBean;
import com.videogo.openapi.EZOpenSDK;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerManager {

	private static final String appKey = "YOUR_OBLATIX_APP_KEY";
	private static EZOpenSDK sdk = null;
	private static Application appContext;
	private static SharedPreferences prefs = null;
	/**
	 * CopyOnWriteArrayList lets listeners be added or removed while the receiver iterates.
	 */
	static List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<NetworkChangeListener>();
	static StreamChecker checker = new DefaultStreamChecker();

	public static void init(Application context, boolean debug) {
		appContext = context;
		EZOpenSDK.showSDKLog(debug);
		EZOpenSDK.enableP2P(false);
		EZOpenSDK.initLib(context, appKey, "");
		prefs = context.getSharedPreferences("ezplayer_config", Context.MODE_PRIVATE);
		restoreToken();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		context.registerReceiver(new NetworkReceiver(), filter);
	}
	
	public static void setChecker(StreamChecker checker) {
		PlayerManager.checker = checker;
	}

	/**
	 * Lazily caches the SDK instance; if it is still null, the library is initialized again with
	 * the context saved by init and the lookup is retried.
	 */
	public static EZOpenSDK getSdk() {
		if (sdk == null) {
			sdk = EZOpenSDK.getInstance();
		}
		if (sdk == null) {
			EZOpenSDK.initLib(appContext, appKey, "");
			sdk = EZOpenSDK.getInstance();
		}
		return sdk;
	}

	private static void restoreToken() {
		// Missing, unparseable or near-expiry token JSON all lead to fetchToken. expireTime is
		// compared with currentTimeMillis, so it must be in epoch milliseconds.
		String tokenJson = prefs.getString("ys_token", "");
		if (!TextUtils.isEmpty(tokenJson)) {
			YSTokenBean ysToken = JsonUtil.fromJson(tokenJson, YSTokenBean.class);
			if (ysToken != null) {
				// refresh when less than ten minutes remain before expiry
				if (System.currentTimeMillis() < ysToken.expireTime - 10 * 60 * 1000) {
					getSdk().setAccessToken(ysToken.accessToken);
				} else {
					fetchToken();
				}
			} else {
				fetchToken();
			}
		} else {
			fetchToken();
		}
	}

	private static void fetchToken() {
		requestToken(new HttpCallback<YSTokenBean>() {
			@Override
			public void onSuccess(YSTokenBean token) {
				saveToken(token);
			}

			// Saves the token as JSON so restoreToken can reuse it on the next init, then applies
			// it to the SDK.
			public void saveToken(YSTokenBean token) {
				prefs.edit().putString("ys_token", JsonUtil.toJson(token)).apply();
				getSdk().setAccessToken(token.accessToken);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		});
	}

	private static class NetworkReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					NetworkInfo info = (NetworkInfo) bundle
							.get("networkInfo");
					boolean hasNetwork = info.isConnected();
					for (NetworkChangeListener listener : listeners) {
						listener.onNetworkChanged(hasNetwork);
					}
				}
			}
		}
	}

	/**
	 * Adding the same listener twice keeps two entries, and each removal drops one.
	 */
	static void registerNetworkListener(NetworkChangeListener listener,
			boolean register) {
		if (register) {
			listeners.add(listener);
		} else {
			listeners.remove(listener);
		}
	}

	private static void requestToken(HttpCallback<YSTokenBean> callback) {
		RequestParams req = new RequestParams();
		req.setTransformer(new rx.Observable.Transformer() {
			@Override
			public Object call(Object input) {
				// Resubscribes to the request up to three more times after errors before reporting
				// failure.
				return ((rx.Observable) input).retry(3L);
			}
		});
		HttpClient.request("grant/ys/token", req,
				callback);
	}

	interface NetworkChangeListener {
		void onNetworkChanged(boolean connected);
	}

}
