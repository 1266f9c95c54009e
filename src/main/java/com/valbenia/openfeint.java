/*
 * Wraps one OpenFeint instance for DRope. On the first launch DRope.showIsOpenfeint asks the
 * player; on later launches a stored "Y" starts OpenFeint and signs in at once, and "N" leaves it
 * off. The other methods forward pages, scores and achievements to mFeint.
 */
package com.valbenia;

import android.content.Context;

import com.openfeint.api.OpenFeint;

public class openfeint {
	// OpenFeint settings registered for this game; placeholders until the real ones are filled in.
	private static final String gameName = "DRope";
	private static final String productKey = "YOUR_OPENFEINT_PRODUCT_KEY";
	private static final String productSecret = "YOUR_OPENFEINT_PRODUCT_SECRET";
	private static final String gameId = "YOUR_OPENFEINT_GAME_ID";

	// The player's answer to showIsOpenfeint, "Y" or "N", kept in the app's SharedPreferences.
	private static final String prefsName = "openfeint";
	private static final String answerKey = "IsShowOpenFeint";

	private DRope mActivity;
	OpenFeint mFeint = new OpenFeint();

	public void initopenfeint(DRope activity) {
		mActivity = activity;
		// The empty default means never answered, and any value besides "Y" or "N" also leads to
		// asking again.
		String answer = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(answerKey, "");
		if (answer.equals("Y")) {
			Init();
			// Init must run first: OpenFeint.login signs in only once start has set a game id.
			doAcceptLogin(1);
		} else if (!answer.equals("N")) {
			activity.showIsOpenfeint();
		}
	}

	public void WriteIsShowOpenFeint(String answer) {
		mActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(answerKey, answer).apply();
	}

	public void Init() {
		mFeint.start(gameName, productKey, productSecret, gameId);
	}

	// 1 signs the player in; 0 leaves OpenFeint off.
	public void doAcceptLogin(int accept) {
		if (accept == 1) {
			mFeint.login();
		}
	}

	public void showDashboard() {
		mFeint.open("dashboard");
	}

	public void showLeaderboards() {
		mFeint.open("leaderboards");
	}

	public void showAchievements() {
		mFeint.open("achievements");
	}

	public void uploadLeaderValue(String sLeaderboardID, String sValue) {
		// A non-numeric value makes Long.parseLong throw NumberFormatException; "1500" becomes
		// 1500L.
		mFeint.submitScore(sLeaderboardID, Long.parseLong(sValue));
	}

	public void unlockAchievement(String sAchievementID) {
		mFeint.unlockAchievement(sAchievementID);
	}
}
