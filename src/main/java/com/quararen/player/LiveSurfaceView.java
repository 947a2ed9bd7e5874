/*
 * Shows a live two-stream view and switches between the V1 streams, called default, and the V2
 * streams, called CDN. play starts one set as chosen by the StreamChecker. startGame and stopGame
 * start the other set as pendingPlayer without a surface, and a main-looper handler swaps it in on
 * a timer or as soon as both its streams report ready. Two wrapper callbacks record that readiness
 * and forward every event to the caller's callback. Surface, window and network events drive
 * setSurface, restart and release on whichever players exist.
 */
package com.quararen.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.quararen.base.MessageIds;
import com.quararen.util.Logger;

public class LiveSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback {

	private static final int MSG_SWITCH_TO_DEFAULT = MessageIds.next();
	private static final int MSG_SWITCH_TO_CDN = MessageIds.next();

	private StreamSource source;
	private boolean started = false;
	private PlayerCallback callback;
	private SurfaceHolder holder;

	/**
	 * A player that streams but is not yet shown. startGame releases any earlier one, and stopGame
	 * returns while one is set, so at most one exists.
	 */
	private StreamPlayer pendingPlayer;
	private StreamPlayer cdnPlayer;
	private StreamPlayer defaultPlayer;

	/**
	 * True when play was asked for the default stream; startGame and stopGame then do nothing.
	 */
	private boolean useDefaultStream = false;

	/**
	 * Per-stream ready flags for a pending switch. They are reset when a new pending player starts
	 * because the callbacks are shared with earlier players.
	 */
	private boolean cdnMasterReady = false;
	private boolean cdnSlaveReady = false;
	private boolean defaultMasterReady = false;
	private boolean defaultSlaveReady = false;

	private PlayerCallback cdnCallback = new PlayerCallback() {

		@Override
		public void onStreamReady(StreamSource source, boolean defaultStream,
				StreamPlayer player) {
			if (callback != null) {
				callback.onStreamReady(source, defaultStream, player);
			}
		}

		@Override
		public void onStopped() {
			if (callback != null) {
				callback.onStopped();
			}
		}

		@Override
		public void onStatusChanged(int status, boolean slave) {
			switch (status) {
			case STREAM_READY:
				if (slave) {
					cdnSlaveReady = true;
				} else {
					cdnMasterReady = true;
				}
				// When both CDN streams are ready while the timed switch is still queued, that
				// message is replaced by an immediate one; otherwise nothing is sent.
				if (cdnMasterReady && cdnSlaveReady
						&& handler.hasMessages(MSG_SWITCH_TO_CDN)) {
					handler.removeMessages(MSG_SWITCH_TO_CDN);
					handler.sendEmptyMessage(MSG_SWITCH_TO_CDN);
				}
				break;

			default:
				break;
			}
			if (callback != null) {
				callback.onStatusChanged(status, slave);
			}

		}
	};

	private PlayerCallback defaultCallback = new PlayerCallback() {

		@Override
		public void onStreamReady(StreamSource source, boolean defaultStream,
				StreamPlayer player) {
			if (callback != null) {
				callback.onStreamReady(source, defaultStream, player);
			}

		}

		@Override
		public void onStopped() {
			if (callback != null) {
				callback.onStopped();
			}
		}

		@Override
		public void onStatusChanged(int status, boolean slave) {
			switch (status) {
			case STREAM_READY:
				if (slave) {
					defaultSlaveReady = true;
				} else {
					defaultMasterReady = true;
				}
				if (defaultSlaveReady && defaultMasterReady
						&& handler.hasMessages(MSG_SWITCH_TO_DEFAULT)) {
					handler.removeMessages(MSG_SWITCH_TO_DEFAULT);
					handler.sendEmptyMessage(MSG_SWITCH_TO_DEFAULT);
				}
				break;

			default:
				break;
			}
			if (callback != null) {
				callback.onStatusChanged(status, slave);
			}
		}
	};

	private boolean canUseCdn() {
		return PlayerManager.checker.canUseCdn(source);
	}

	public LiveSurfaceView(Context context) {
		super(context);
		init(context);
	}

	public LiveSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LiveSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Registers for surface callbacks so players follow the surface's creation and destruction.
	 */
	private void init(Context context) {
		holder = getHolder();
		holder.addCallback(this);
	}

	public void play(StreamSource source, PlayerCallback callback) {
		play(source, PlayerManager.checker.forcesDefaultStream(source), callback);
	}

	public void play(StreamSource source, boolean defaultStream,
			PlayerCallback callback) {
		// Only the first call with a non-null source takes effect; started is set at the end and
		// nothing in this class clears it.
		if (started || source == null) {
			return;
		}
		this.source = source;
		this.useDefaultStream = defaultStream;
		this.callback = callback;
		// Default is used when requested or when the checker refuses CDN, for example empty V2
		// strings under DefaultStreamChecker. The caller then hears defaultStream true even if it
		// passed false.
		if (defaultStream || !canUseCdn()) {
			Logger.log("EZSDK", "开启默认萤石流");
			defaultPlayer = new DualStreamPlayer(source.getMasterStreamV1(),
					source.getSlaveStreamV1());
			defaultPlayer.setCallback(defaultCallback);
			// The holder may still be null here; surfaceCreated supplies it later.
			defaultPlayer.setSurface(holder);
			defaultPlayer.start();
			if (callback != null) {
				callback.onStreamReady(source, true, defaultPlayer);
			}
		} else {
			Logger.log("EZSDK", "开启CDN流");
			cdnPlayer = new DualStreamPlayer(source.getMasterStreamV2(),
					source.getSlaveStreamV2());
			cdnPlayer.setCallback(cdnCallback);
			cdnPlayer.setSurface(holder);
			cdnPlayer.start();
			if (callback != null) {
				callback.onStreamReady(source, defaultStream, cdnPlayer);
			}
		}
		started = true;
	}

	public void setCameraPosition(CameraPosition position) {
		if (cdnPlayer != null) {
			cdnPlayer.setCameraPosition(position);
		}
		if (defaultPlayer != null) {
			defaultPlayer.setCameraPosition(position);
		}
	}

	public void resume() {
		if (cdnPlayer != null) {
			cdnPlayer.start();
		}
		if (defaultPlayer != null) {
			defaultPlayer.start();
		}
	}

	public void pause() {
		if (cdnPlayer != null) {
			cdnPlayer.stop();
		}
		if (defaultPlayer != null) {
			defaultPlayer.stop();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		if (cdnPlayer != null) {
			cdnPlayer.setSurface(holder);
		}
		if (defaultPlayer != null) {
			defaultPlayer.setSurface(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (cdnPlayer != null) {
			cdnPlayer.setSurface(null);
		}
		if (defaultPlayer != null) {
			defaultPlayer.setSurface(null);
		}
		this.holder = null;
	}

	public void onDestroy() {
		Logger.log("EZSDK", "surfaceview onDestroy");
		release();
	}

	private void release() {
		Logger.log("EZSDK", "surfaceview release");
		if (cdnPlayer != null) {
			cdnPlayer.setSurface(null);
			cdnPlayer.stop();
			cdnPlayer.release();
		}
		if (defaultPlayer != null) {
			defaultPlayer.setSurface(null);
			defaultPlayer.stop();
			defaultPlayer.release();
		}
		releasePendingPlayer();
		if (callback != null) {
			callback.onStopped();
		}
	}

	/** Stops and drops a player that was never swapped in. */
	private void releasePendingPlayer() {
		if (pendingPlayer != null) {
			pendingPlayer.stop();
			pendingPlayer.release();
			pendingPlayer = null;
		}
	}

	private void restartPlayers() {
		Logger.log("EZSDK", "surfaceview reCreate");
		if (cdnPlayer != null) {
			cdnPlayer.restart();
		}
		if (defaultPlayer != null) {
			defaultPlayer.restart();
		}
	}

	/**
	 * 开始对战
	 */
	public void startGame() {
		Logger.log("EZSDK", "surfaceview startPlayGame");
		// Also returns when the default player is already shown.
		if (source == null || useDefaultStream || !canUseCdn()
				|| defaultPlayer != null) {
			return;
		}
		defaultMasterReady = false;
		defaultSlaveReady = false;
		// Drops an unfinished switch back to CDN so only one pending player exists.
		releasePendingPlayer();
		pendingPlayer = new DualStreamPlayer(source.getMasterStreamV1(),
				source.getSlaveStreamV1());
		pendingPlayer.setCallback(defaultCallback);
		pendingPlayer.start();
		// After 2000 ms the swap happens only if both default streams became ready; otherwise the
		// pending player is dropped and CDN stays.
		handler.sendEmptyMessageDelayed(MSG_SWITCH_TO_DEFAULT, 2000);
	}

	/**
	 * 结束对战
	 */
	public void stopGame() {
		Logger.log("EZSDK", "surfaceview stopPlayGame");
		// Also returns while any pending player exists, so a switch to default still in flight
		// blocks this call.
		if (source == null || useDefaultStream || !canUseCdn()
				|| pendingPlayer != null) {
			return;
		}
		cdnMasterReady = false;
		cdnSlaveReady = false;
		pendingPlayer = new DualStreamPlayer(source.getMasterStreamV2(),
				source.getSlaveStreamV2());
		pendingPlayer.setCallback(cdnCallback);
		pendingPlayer.start();
		// After 10000 ms the swap to CDN happens whether or not both CDN streams are ready;
		// readiness only makes it sooner.
		handler.sendEmptyMessageDelayed(MSG_SWITCH_TO_CDN, 10000);
	}

	/**
	 * Prefers the default player's lag and returns {-1, -1} when neither player exists.
	 */
	public int[] getLag() {
		if (defaultPlayer != null) {
			return defaultPlayer.getLag();
		}
		if (cdnPlayer != null) {
			return cdnPlayer.getLag();
		}
		return new int[] { -1, -1 };
	}

	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == MSG_SWITCH_TO_DEFAULT) {
				if (defaultMasterReady && defaultSlaveReady) {
					Logger.log("EZSDK", "停止CDN流，播放EZ流");
					if (cdnPlayer != null) {
						cdnPlayer.stop();
						cdnPlayer.release();
						cdnPlayer = null;
					}
					if (pendingPlayer != null) {
						defaultPlayer = pendingPlayer;
						// Setting null before the holder makes the surface get reapplied after the
						// swap.
						defaultPlayer.setSurface(null);
						defaultPlayer.setSurface(holder);
						pendingPlayer = null;
					}
				} else {
					releasePendingPlayer();
				}
			} else if (msg.what == MSG_SWITCH_TO_CDN) {
				Logger.log("EZSDK", "停止EZ流，播放CDN流");
				if (defaultPlayer != null) {
					defaultPlayer.stop();
					defaultPlayer.release();
					defaultPlayer = null;
				}
				// With no pending player, only the default player is removed and cdnPlayer stays
				// as it was.
				if (pendingPlayer != null) {
					if (cdnPlayer != null) {
						cdnPlayer.stop();
						cdnPlayer.release();
					}
					cdnPlayer = pendingPlayer;
					cdnPlayer.setSurface(null);
					cdnPlayer.setSurface(holder);
					pendingPlayer = null;
				}
			}
		}
	};

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Logger.log("EZSDK", "surfaceview onAttachedToWindow");
		PlayerManager.registerNetworkListener(networkListener, true);
	}

	private PlayerManager.NetworkChangeListener networkListener = new PlayerManager.NetworkChangeListener() {
		@Override
		public void onNetworkChanged(boolean connected) {
			Logger.log("EZSDK", "surfaceview onNetworkChange:"
					+ connected);
			// On reconnect each existing player rebuilds its streams. On disconnect they are
			// stopped and released, but the fields stay set, so a later reconnect restarts the
			// same objects.
			if (connected) {
				restartPlayers();
			} else {
				if (cdnPlayer != null) {
					cdnPlayer.stop();
					cdnPlayer.release();
				}
				if (defaultPlayer != null) {
					defaultPlayer.stop();
					defaultPlayer.release();
				}
			}

		}
	};

	@Override
	protected void onDetachedFromWindow() {
		Logger.log("EZSDK", "surfaceview onDetachedFromWindow");
		PlayerManager.registerNetworkListener(networkListener, false);
		release();
		// Clearing queued messages after release keeps a timed switch from acting on released
		// players.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDetachedFromWindow();
	}
}
