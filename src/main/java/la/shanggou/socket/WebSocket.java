/*
 * Loads the native socket library when the class is initialized and wraps three native byte-array
 * routines in static methods that each run under one shared lock, so these calls never overlap.
 */
package la.shanggou.socket;

import android.content.Context;

public class WebSocket {
	static {
		System.loadLibrary("socket");
	}
	private WebSocket() {
	}

	public static byte[] markLocked(Context context, byte[] request) {
		synchronized (LOCK) {
			return mark(context, request);
		}
	}

	private native static byte[] mark(Context context, byte[] request);

	/**
	 * One monitor for all three wrappers, so every native call is serialized.
	 */
	private static final Object LOCK = new Object();

	public static byte[] sendRequestsLocked(Context context, byte[] request) {
		synchronized (LOCK) {
			return sendRequests(context, request);
		}
	}
  private native static byte[] sendRequests(Context context, byte[] request);

  public static byte[] recvRespsLocked(Context context, byte[] response) {
		synchronized (LOCK) {
			return recvResps(context, response);
		}
	}
	private native static byte[] recvResps(Context context, byte[] response);
}
