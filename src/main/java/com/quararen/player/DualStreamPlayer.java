/*
 * Plays two streams, master and slave, each with its own EZPlayer, and gives the shared surface to
 * only one of them based on the camera position: Front shows the master, Right the slave.
 * createPlayer turns each stream string, through StreamUrlParser, into either a device-serial
 * player or a URL player. setCallback builds one StreamMessageHandler per player, and setStreams
 * and restart release both players, rebuild them and reattach those handlers and the surface.
 */
package com.quararen.player;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.quararen.util.Logger;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZPlayer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DualStreamPlayer implements StreamPlayer {

	private EZPlayer masterPlayer;
	private EZPlayer slavePlayer;
	private SurfaceHolder surface;
	/**
	 * Defaults to Front, so until setCameraPosition is called the master stream gets the surface.
	 */
	private CameraPosition pos = CameraPosition.Front;

	/**
	 * Kept so setStreams can attach the same handlers to rebuilt players; each stays null unless
	 * setCallback ran while its player existed.
	 */
	private StreamMessageHandler masterHandler;
	private StreamMessageHandler slaveHandler;

	private String masterStream;
	private String slaveStream;

	public DualStreamPlayer(String masterStream, String slaveStream) {
		this.masterStream = masterStream;
		this.slaveStream = slaveStream;
		Logger.log("EZSDK", "streamMaster:" + masterStream);
		Logger.log("EZSDK", "streamSlave:" + slaveStream);
		masterPlayer = createPlayer(masterStream, false);
		slavePlayer = createPlayer(slaveStream, true);
	}

	/**
	 * A stream with both oblatix and oblatix_channel opens a device player. Otherwise its hd parameter
	 * is used as a URL, which is null when absent.
	 */
	private EZPlayer createPlayer(String stream, boolean slave) {
		final String TYPE_HD = "hd";
		final String TYPE_OBLATIX = "oblatix";
		final String TYPE_OBLATIX_CH = "oblatix_channel";
		EZPlayer player = null;
		String hdUrl = null;
		Map<String, String> streamHash = StreamUrlParser.parseQuery(stream);
		if (streamHash != null) {
			// Both keys must be present, and parseQuery adds them only when non-empty, so an empty
			// serial or channel falls through to the hd branch. Example: oblatix=ABC with
			// oblatix_channel=2 gives createPlayer("ABC", 2).
			if (streamHash.containsKey(TYPE_OBLATIX)
					&& streamHash.containsKey(TYPE_OBLATIX_CH)) {
				String serial = streamHash.get(TYPE_OBLATIX);
				// Falls back to channel 1 when the channel value is not an integer.
				int channel = 1;
				try {
					channel = Integer.parseInt(streamHash.get(TYPE_OBLATIX_CH));
				} catch (Exception ex) {
				}
				player = PlayerManager.getSdk().createPlayer(serial, channel);
			} else if (streamHash.containsKey(TYPE_HD)) {
				hdUrl = streamHash.get(TYPE_HD);
			}
		}
		// An empty stream string makes parseQuery return null, which also ends here with a null
		// URL.
		if (player == null) {
			player = PlayerManager.getSdk().createPlayerWithUrl(hdUrl);
		}
		return player;
	}

	@Override
	public String getMasterStream() {
		return masterStream;
	}

	@Override
	public String getSlaveStream() {
		return slaveStream;
	}

	@Override
	public int[] getLag() {
		return new int[] { readLag(masterPlayer), readLag(slavePlayer) };
	}

	/**
	 * Reads qos_report.lag from the player's QoS JSON. A null player, empty report, missing key or
	 * malformed JSON leaves -1; for example {"qos_report":{"lag":120}} gives 120.
	 */
	private int readLag(EZPlayer player) {
		int ret = -1;
		if (player != null) {
			String qosReport = player.getQosReportEx();
			if (!TextUtils.isEmpty(qosReport)) {
				try {
					JSONObject report = new JSONObject(qosReport);
					if (report.has("qos_report")) {
						JSONObject qosObj = report.getJSONObject("qos_report");
						if (qosObj.has("lag")) {
							ret = qosObj.getInt("lag");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	@Override
	public void restart() {
		setStreams(masterStream, slaveStream);
	}

	@Override
	public void setStreams(String master, String slave) {
		Logger.log("EZSDK", "streamMaster:" + master);
		Logger.log("EZSDK", "streamSlave:" + slave);
		// Old players are released first, which detaches their surface and clears queued handler
		// messages before the new pair is built.
		release();
		masterPlayer = createPlayer(master, false);
		slavePlayer = createPlayer(slave, true);
		if (masterPlayer != null) {
			masterPlayer.setHandler(masterHandler);
			// Only the player matching the camera position gets the surface; the other gets null.
			masterPlayer.setSurfaceHold(isFront() ? surface : null);
			masterPlayer.startRealPlay();
		}
		if (slavePlayer != null) {
			slavePlayer.setHandler(slaveHandler);
			slavePlayer.setSurfaceHold(!isFront() ? surface : null);
			slavePlayer.startRealPlay();
		}
	}

	private boolean isFront() {
		return pos == CameraPosition.Front;
	}

	@Override
	public void setCallback(PlayerCallback callback) {
		if (masterPlayer != null) {
			masterPlayer.setHandler(masterHandler = new StreamMessageHandler(
					callback, false));
		}
		if (slavePlayer != null) {
			slavePlayer.setHandler(slaveHandler = new StreamMessageHandler(
					callback, true));
		}
	}

	@Override
	public void start() {
		if (masterPlayer != null) {
			masterPlayer.startRealPlay();
		}
		if (slavePlayer != null) {
			slavePlayer.startRealPlay();
		}
	}

	@Override
	public void setCameraPosition(CameraPosition pos) {
		this.pos = pos;
		// Surfaces are reassigned only when both players exist; otherwise only the stored position
		// changes, taking effect at the next setSurface or setStreams.
		if (masterPlayer != null && slavePlayer != null) {
			applySurface();
		}
	}

	/**
	 * Detaches the hidden player before attaching the visible one, so the surface is never set on
	 * both. The visible player is first set to null so the holder is reapplied even when
	 * unchanged.
	 */
	private void applySurface() {
		if (pos == CameraPosition.Front) {
			if (slavePlayer != null) {
				slavePlayer.setSurfaceHold(null);
			}
			if (masterPlayer != null) {
				masterPlayer.setSurfaceHold(null);
				masterPlayer.setSurfaceHold(surface);
			}
		} else {
			if (masterPlayer != null) {
				masterPlayer.setSurfaceHold(null);
			}
			if (slavePlayer != null) {
				slavePlayer.setSurfaceHold(null);
				slavePlayer.setSurfaceHold(surface);
			}
		}
	}

	@Override
	public void setSurface(SurfaceHolder holder) {
		// A null holder detaches both players, since the visible one is also handed null.
		this.surface = holder;
		applySurface();
	}

	@Override
	public void stop() {
		if (masterPlayer != null) {
			masterPlayer.stopRealPlay();
		}
		if (slavePlayer != null) {
			slavePlayer.stopRealPlay();
		}
	}

	@Override
	public void release() {
		if (masterPlayer != null) {
			masterPlayer.setSurfaceHold(null);
			masterPlayer.setHandler(null);
			masterPlayer.release();
		}
		if (slavePlayer != null) {
			slavePlayer.setSurfaceHold(null);
			slavePlayer.setHandler(null);
			slavePlayer.release();
		}
		// Drops messages already queued so no status arrives for released players.
		if (masterHandler != null) {
			masterHandler.removeCallbacksAndMessages(null);
		}
		if (slaveHandler != null) {
			slaveHandler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * Turns SDK player messages into PlayerCallback statuses, tagged with whether this handler
	 * belongs to the slave player.
	 */
	private static class StreamMessageHandler extends Handler {

		private PlayerCallback callback;
		private boolean isSlave = false;

		public StreamMessageHandler(PlayerCallback callback, boolean isSlave) {
			super();
			this.callback = callback;
			this.isSlave = isSlave;
		}

		@Override
		public void handleMessage(Message msg) {
			Logger.log("EZSDK", "isRightMedia:" + isSlave + " msg:" + msg.toString());
			// 102 maps to STREAM_READY and 103 to STREAM_ERROR. 132 maps to STREAM_ABORTED only
			// with a BaseException whose code is 400035 or 400036; every other message is only
			// logged.
			switch (msg.what) {
			case 102:
				if (callback != null) {
					callback.onStatusChanged(PlayerCallback.STREAM_READY, isSlave);
				}
				break;
			case 103:
				if (callback != null) {
					callback.onStatusChanged(PlayerCallback.STREAM_ERROR, isSlave);
				}
				break;
			case 132:
				if (msg.obj instanceof BaseException) {
					int errorCode = ((BaseException) msg.obj).getErrorCode();
					if (errorCode == 400035 || errorCode == 400036) {
						if (callback != null) {
							callback.onStatusChanged(PlayerCallback.STREAM_ABORTED, isSlave);
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}
}
