/*
 * Turns stream strings into query-parameter maps. parseQuery reads one URL, and parseIndexedQuery
 * picks one part of a '|'-separated list and reads hd, normal and flag from it.
 */
package com.quararen.player;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

class StreamUrlParser {

	private static final int TYPE_HD = 0;
	private static final int TYPE_NORMAL = 1;
	private static final int TYPE_OBLATIX = 2;

	/**
	 * Returns null for an empty url. Otherwise the map always has hd and normal keys, whose values
	 * may be null, and has the oblatix keys only when they are non-empty.
	 */
	public static Map<String, String> parseQuery(String url) {
		Map<String, String> ret = null;
		if (!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			if (uri != null) {
				String hdStr = uri.getQueryParameter("hd");
				String normalStr = uri.getQueryParameter("normal");
				String oblatix = uri.getQueryParameter("oblatix");
				String oblatixChannel = uri.getQueryParameter("oblatix_channel");
				ret = new HashMap<String, String>();
				ret.put("hd", hdStr);
				ret.put("normal", normalStr);
				if (!TextUtils.isEmpty(oblatix)) {
					ret.put("oblatix", oblatix);
				}
				if (!TextUtils.isEmpty(oblatixChannel)) {
					ret.put("oblatix_channel", oblatixChannel);
				}
			}
		}
		return ret;
	}

	public static Map<String, String> parseIndexedQuery(String url, int index) {
		Map<String, String> ret = null;
		if (!TextUtils.isEmpty(url)) {
			String[] streams = url.split("\\|");
			if (streams == null || streams.length <= 0) {
				return ret;
			}
			Uri uri = null;
			// An index past the last part leaves uri null, so null is returned; for example, two
			// parts with index 2.
			if (streams.length > index) {
				uri = Uri.parse(streams[index]);
			}
			if (uri != null) {
				final String FLAG = "flag";
				String hdStr = uri.getQueryParameter("hd");
				String normalStr = uri.getQueryParameter("normal");
				String flag = uri.getQueryParameter(FLAG);
				// hd and normal are always put, possibly with null values, and flag only when
				// non-empty. With two parts and index 1, only the second part's parameters are
				// read.
				ret = new HashMap<String, String>();
				ret.put("hd", hdStr);
				ret.put("normal", normalStr);
				if (!TextUtils.isEmpty(flag)) {
					ret.put(FLAG, flag);
				}
			}
		}
		return ret;
	}

}
