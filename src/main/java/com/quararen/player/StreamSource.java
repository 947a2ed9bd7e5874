/*
 * Supplies the master and slave stream strings in two variants, V1 and V2.
 */
package com.quararen.player;

public interface StreamSource {

	public String getMasterStreamV2();

	public String getSlaveStreamV2();
	
	public String getMasterStreamV1();

	public String getSlaveStreamV1();

}
