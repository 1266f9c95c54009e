/*
 * Keeps the share text and picture, then posts both to Sina Weibo through snsshare.share, which
 * toasts the outcome.
 */
package com.valbenia;

import com.sina.weibo.SinaWeibo;

public class sina {
	private final String content;
	private final String picPath;

	public sina(String content, String picPath) {
		this.content = content;
		this.picPath = picPath;
	}

	public void loginSina(DRope activity) {
		snsshare.share(activity, SinaWeibo.service, content, picPath);
	}
}
