/*
 * Robolectric tests of openSnsDialog_static's share codes: 1 Renren, 3 Sina Weibo and 4 Facebook
 * post the share text and DRope.sPicPath at once, 5 opens Twitter's share page, and 2 runs
 * Tencent's sign-in screen before WeiBoAPIV2Activity. Each network's static service keeps its
 * posts across tests, so every check counts from the size seen before acting.
 */
package com.valbenia;

import static com.valbenia.DRopeTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.facebook.Facebook;
import com.renren.Renren;
import com.sina.weibo.SinaWeibo;
import com.tencent.weibo.oauthv1.OAuthV1SignInActivity;
import com.tencent.weibo.oauthv1.TencentWeibo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sns.Network;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private static DRope launch() {
		return Robolectric.buildActivity(DRope.class).setup().get();
	}

	/**
	 * posts is the count before sharing, so exactly one post must follow, at index posts, with the
	 * given text, the shared picture and a sendok toast.
	 */
	private static void assertSent(DRope activity, Network network, int posts, String text) {
		List<Network.Post> kept = network.posts();
		assertEquals(posts + 1, kept.size());
		assertEquals(text, kept.get(posts).text);
		assertEquals(DRope.sPicPath, kept.get(posts).picPath);
		assertEquals(activity.getString(R.string.sendok), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void renrenSinaAndFacebookPostTheTextAndIcon() {
		DRope activity = launch();
		// Indexed by code minus one; slot 1 is null because code 2, Tencent, is tested below.
		Network[] networks = {Renren.service, null, SinaWeibo.service, Facebook.service};
		for (int sns : new int[] {1, 3, 4}) {
			Network network = networks[sns - 1];
			int posts = network.posts().size();
			DRope.openSnsDialog_static(sns);
			idle();
			assertSent(activity, network, posts, activity.getString(R.string.snscontent));
		}
	}

	@Test
	public void facebookWithoutNetworkSaysSoAndPostsNothing() {
		DRope activity = launch();
		// With no active network, initfacebook returns false, so the expected outcome is the
		// failure toast and no new post.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		int posts = Facebook.service.posts().size();
		DRope.openSnsDialog_static(4);
		idle();
		assertEquals("Facebook connection failed.", ShadowToast.getTextOfLatestToast());
		assertEquals(posts, Facebook.service.posts().size());
	}

	@Test
	public void twitterOpensTheSharePageWithTheText() {
		DRope activity = launch();
		DRope.openSnsDialog_static(5);
		idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(sendtwitter.class.getName(), started.getComponent().getClassName());
		sendtwitter screen = Robolectric.buildActivity(sendtwitter.class, started).setup().get();
		WebView web = screen.findViewById(R.id.sendtwitter);
		// The share text URL-encoded as UTF-8 by twitter.shareUrl, with spaces as + and
		// punctuation percent-escaped.
		assertEquals("https://twitter.com/intent/tweet?text=I+am+playing+DRope%2C+come+and+play+with+me%21",
				shadowOf(web).getLastLoadedUrl());
	}

	// Runs openSnsDialog_static(2) through the sign-in screen's answer to the post screen.
	private static WeiBoAPIV2Activity signInToTencent(DRope activity) {
		DRope.openSnsDialog_static(2);
		idle();
		// Code 2 must start OAuthV1SignInActivity for a result, carrying the oauth extra.
		Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(OAuthV1SignInActivity.class.getName(), signIn.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(OAuthV1SignInActivity.class, signIn).setup().get();
		// The sign-in screen authorises the token and finishes inside onCreate, so its result is
		// ready at once.
		assertTrue(screen.isFinishing());
		// Handing that result to DRope's onActivityResult is what starts the post screen read
		// next.
		shadowOf(activity).receiveResult(signIn, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		Intent post = shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(WeiBoAPIV2Activity.class, post).setup().get();
	}

	@Test
	public void tencentSignsInAndPostsTheTextAndIcon() {
		DRope activity = launch();
		int posts = TencentWeibo.service.posts().size();
		WeiBoAPIV2Activity screen = signInToTencent(activity);
		EditText text = screen.findViewById(R.id.tencentedittext);
		assertEquals(activity.getString(R.string.snscontent), text.getText().toString());
		// Replacing the prefilled text shows that the post takes the field's contents, not the
		// extra.
		text.setText("1500 points!");
		screen.findViewById(R.id.btnSendMsgWithPic).performClick();
		assertSent(activity, TencentWeibo.service, posts, "1500 points!");
		assertTrue(screen.isFinishing());
	}

	@Test
	public void tencentRefusesAnEmptyTextAndCancelCloses() {
		DRope activity = launch();
		int posts = TencentWeibo.service.posts().size();
		WeiBoAPIV2Activity screen = signInToTencent(activity);
		((EditText) screen.findViewById(R.id.tencentedittext)).setText("");
		screen.findViewById(R.id.btnSendMsgWithPic).performClick();
		// Network.post refuses an empty text with an IOException, which the screen turns into
		// senderror.
		assertEquals(activity.getString(R.string.senderror), ShadowToast.getTextOfLatestToast());
		assertEquals(posts, TencentWeibo.service.posts().size());

		// A new sign-in is needed because the screen finished after the failed send.
		screen = signInToTencent(activity);
		screen.findViewById(R.id.btnCancelSendMsgWithPic).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(posts, TencentWeibo.service.posts().size());
	}
}
