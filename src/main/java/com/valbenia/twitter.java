package com.valbenia;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class twitter {
	// Twitter's web share page, where the person signs in and posts the text.
	static String shareUrl(String text) {
		try {
			return "https://twitter.com/intent/tweet?text=" + URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
