/*
 * Allows CDN playback only when both V2 stream strings are non-empty, and never forces the default
 * stream.
 */
package com.quararen.player;

import android.text.TextUtils;

public class DefaultStreamChecker implements StreamChecker {

	@Override
	public boolean canUseCdn(StreamSource source) {
		return !TextUtils.isEmpty(source.getMasterStreamV2())
				&& !TextUtils.isEmpty(source.getSlaveStreamV2());
	}

	@Override
	public boolean forcesDefaultStream(StreamSource source) {
		return false;
	}

}
