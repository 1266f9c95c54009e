/*
 * Robolectric tests of the first-launch OpenFeint question: the clicked answer is stored under
 * "IsShowOpenFeint", decides whether the player is signed in, and is reused with no dialog on the
 * next launch. After "Y", scores, achievements and pages reach OpenFeint; after "N", nothing is
 * kept.
 */
package com.valbenia;

import static com.valbenia.DRopeTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.openfeint.api.OpenFeint;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OpenFeintTest {
	/**
	 * Launches DRope, expects the question dialog to be showing, and clicks the given button,
	 * which must close it.
	 */
	private static void launchAndAnswer(int button) {
		Robolectric.buildActivity(DRope.class).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(button).performClick();
		assertFalse(dialog.isShowing());
	}

	private static String storedAnswer() {
		// A null default tells a missing answer apart from a stored one.
		return RuntimeEnvironment.getApplication().getSharedPreferences("openfeint", Context.MODE_PRIVATE).getString("IsShowOpenFeint", null);
	}

	@Test
	public void yesSignsInAndTheGameReachesScoresAchievementsAndPages() {
		launchAndAnswer(R.id.btn_ok);
		assertEquals("Y", storedAnswer());
		OpenFeint feint = DRope.mOpenFeint.mFeint;
		assertTrue(feint.isSignedIn());

		DRope.SendOpenFeintScore_static(3, 1500);
		DRope.UnlockOpenFeintAchievement_static(7);
		idle();
		// Ids arrive as ints and are kept as strings, so leaderboard "3" holds exactly one score,
		// 1500L.
		assertEquals(Arrays.asList(1500L), feint.getScores("3"));
		assertTrue(feint.isUnlocked("7"));

		String[] pages = {"dashboard", "leaderboards", "achievements"};
		for (int i = 0; i < 3; i++) {
			// Codes 6, 7 and 8 open dashboard, leaderboards and achievements, in that order.
			DRope.openSnsDialog_static(6 + i);
			idle();
			assertEquals(pages[i], feint.getPage());
		}

		// A later launch remembers the answer: no dialog, signed in at once.
		ShadowDialog.reset();
		Robolectric.buildActivity(DRope.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(DRope.mOpenFeint.mFeint.isSignedIn());
	}

	@Test
	public void noLeavesOpenFeintOffAndKeepsNothing() {
		launchAndAnswer(R.id.btn_cancel);
		assertEquals("N", storedAnswer());
		DRope.SendOpenFeintScore_static(3, 900);
		DRope.UnlockOpenFeintAchievement_static(7);
		idle();
		OpenFeint feint = DRope.mOpenFeint.mFeint;
		assertFalse(feint.isSignedIn());
		// OpenFeint keeps scores and achievements only while signed in, so after "N" both stay
		// empty.
		assertTrue(feint.getScores("3").isEmpty());
		assertFalse(feint.isUnlocked("7"));

		ShadowDialog.reset();
		Robolectric.buildActivity(DRope.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(DRope.mOpenFeint.mFeint.isSignedIn());
	}
}
