/*
 * Keeps the share text and picture, then posts both to Renren through snsshare.share, which toasts
 * the outcome.
 */
package com.valbenia;

import com.renren.Renren;

public class renren {
	private final String content;
	private final String picPath;

	public renren(String content, String picPath) {
		this.content = content;
		this.picPath = picPath;
	}

	public void loginrenren(DRope activity) {
		snsshare.share(activity, Renren.service, content, picPath);
	}
}
