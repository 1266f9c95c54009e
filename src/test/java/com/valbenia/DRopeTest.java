/*
 * Robolectric tests of DRope's launch and of the static entry points it offers the native game:
 * the start menu picked per screen density, the icon file and text prepared for sharing, showing
 * and removing the banner, hiding the splash, pausing the GL view, finishing on back or exit, and
 * the trace printed on a native crash.
 */
package com.valbenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DRopeTest {
	/**
	 * Runs every task queued on the main looper; the tests call it after each static entry point
	 * before looking at views.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int startMenuColour(DRope activity) {
		ImageView menu = activity.findViewById(R.id.startmenu);
		// Reads the top-left pixel of the start menu bitmap, which the launch test compares with
		// one fixed colour per density.
		return ((BitmapDrawable) menu.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void launchPicksStartMenuByDensityAndPreparesTheShares() throws Exception {
		DRope activity = Robolectric.buildActivity(DRope.class).setup().get();
		assertEquals(0xFF1E5AC8, startMenuColour(activity));
		try (InputStream icon = activity.getAssets().open("Icon-72.png")) {
			// The file at DRope.sPicPath must hold exactly the bytes of the Icon-72.png asset.
			assertArrayEquals(icon.readAllBytes(), Files.readAllBytes(Paths.get(DRope.sPicPath)));
		}
		assertEquals(activity.getString(R.string.snscontent), DRope.sweiboconetent);

		// Qualifiers only reach activities built afterwards, so a fresh DRope is launched to see
		// the hdpi menu.
		RuntimeEnvironment.setQualifiers("hdpi");
		assertEquals(0xFFE67814, startMenuColour(Robolectric.buildActivity(DRope.class).setup().get()));
	}

	@Test
	public void nativeCallsHideTheStartMenuAndOpenAndRemoveTheBanner() {
		DRope activity = Robolectric.buildActivity(DRope.class).setup().get();
		LinearLayout admob = activity.findViewById(R.id.admob);
		DRope.AboutAdmob_static(0);
		idle();
		assertEquals(View.INVISIBLE, admob.getVisibility());

		DRope.AboutAdmob_static(1);
		idle();
		assertEquals(View.VISIBLE, admob.getVisibility());
		assertTrue(admob.getChildAt(0) instanceof AdView);

		// Hiding after a banner exists must remove the AdView itself, leaving the container with
		// no children.
		DRope.AboutAdmob_static(0);
		idle();
		assertEquals(0, admob.getChildCount());
		assertEquals(View.INVISIBLE, admob.getVisibility());

		DRope.HideStartMenu_static();
		idle();
		assertEquals(View.GONE, activity.findViewById(R.id.splashscreen).getVisibility());
	}

	@Test
	public void glViewFollowsTheActivityAndBackOrExitFinishesIt() {
		ActivityController<DRope> controller = Robolectric.buildActivity(DRope.class).setup();
		Cocos2dxGLSurfaceView gl = controller.get().findViewById(R.id.game_gl_surfaceview);
		controller.pause();
		assertTrue(gl.isPaused());
		controller.resume();
		assertFalse(gl.isPaused());
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());

		// A second activity tests ExitClient_static apart from back, since the first one is
		// already finishing.
		DRope activity = Robolectric.buildActivity(DRope.class).setup().get();
		DRope.ExitClient_static();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nativeCrashPrintsTheJavaTrace() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream old = System.err;
		// Autoflush makes the trace land in the buffer; the finally block restores System.err even
		// when the call throws.
		System.setErr(new PrintStream(err, true));
		try {
			DRope.onNativeCrashed();
		} finally {
			System.setErr(old);
		}
		assertTrue(err.toString().contains("at com.valbenia.DRope.onNativeCrashed"));
	}

	@Test
	public void oauthV2ScreenShowsItsLayout() {
		OAuthV2ImplicitGrantActivity activity = Robolectric.buildActivity(OAuthV2ImplicitGrantActivity.class).setup().get();
		assertEquals(1, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
	}
}
