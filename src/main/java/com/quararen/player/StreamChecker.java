/*
 * Policy deciding whether a source may use CDN streams or must use default ones.
 */
package com.quararen.player;

public interface StreamChecker {

	public boolean canUseCdn(StreamSource source);
	
	public boolean forcesDefaultStream(StreamSource source);
	
}
