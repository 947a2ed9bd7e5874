/*
 * Controls a master and slave stream pair on one surface: attach, start, stop, release, swap
 * streams, read lag.
 */
package com.quararen.player;

import android.view.SurfaceHolder;

public interface StreamPlayer {
	
	public String getMasterStream();
	
	public String getSlaveStream();
	
	public void setSurface(SurfaceHolder holder);
	
	public void setCameraPosition(CameraPosition pos);
	
	public void setCallback(PlayerCallback callback);
	
	public void start();
	
	public void stop();
	
	public void release();
	
	public void setStreams(String master, String slave);
	
	public void restart();
	
	public int[] getLag();
	
}
