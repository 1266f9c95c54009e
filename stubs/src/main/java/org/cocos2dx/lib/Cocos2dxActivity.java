// Stand-in for cocos2d-x's Cocos2dxActivity, the engine's Android activity. The engine is not
// rebuilt here: this is a plain Activity that keeps the package name it is given.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	private static String packageName;

	protected void setPackageName(String packageName) {
		Cocos2dxActivity.packageName = packageName;
	}
}
