package com.valbenia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts DRope in Robolectric, the Android host here, as Android launches it: the launcher intent
 * that the manifest declares, then create, start and resume. Saves a picture of its window under
 * target/ and prints the path. Not part of the tests: run it with mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valbenia");
		DRope activity = Robolectric.buildActivity(DRope.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		File file = new File("target/drope-window.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("DRope's window: " + file);
	}
}
