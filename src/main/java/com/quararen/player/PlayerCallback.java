package com.quararen.player;

public interface PlayerCallback {

	/**
	 * Status codes for onStatusChanged; its slave flag tells which half of the pair reported.
	 */
	public static final int STREAM_ERROR = -1;
	public static final int STREAM_ABORTED = -2;
	public static final int STREAM_READY = 0;
	
	public void onStopped();
	
	public void onStreamReady(StreamSource source, boolean defaultStream, StreamPlayer player);
	
	public void onStatusChanged(int status, boolean slave);

}
