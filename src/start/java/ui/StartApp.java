/*
 * Pumps the main looper in 50 ms steps until the start screen has settled or 20 s have passed. It
 * then walks the decor view to print what is visible and draws the decor view into a bitmap the
 * size of the window, so the picture follows the w360dp-h640dp configuration. Teardown runs the
 * activity's pause, stop and destroy before the server stops.
 */
package ui;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.test_periscopedemo.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

/**
 * Starts the app (mvn -B test -Pstart): the replacement server, then ui.MainActivity under
 * Robolectric with the fix that the start profile sets; prints the texts on screen once the weather
 * is in and the logo gone, and writes target/start.png. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
	@Test
	public void start() throws Exception {
		// Port 0 lets the system choose a free port, which getPort reads back for the proxy
		// setting.
		AppServer server = new AppServer(0, "stubs/server/weather.properties");
		// The proxy properties are set before the activity is built, because setup already runs
		// the activity's startup code.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		View logo = controller.get().findViewById(R.id.iv_logo);
		TextView weatherTime = controller.get().findViewById(R.id.tv_weatherTime);
		long end = System.currentTimeMillis() + 20000;
		// Loops until the logo is hidden and the weather time has text. After 20 s it goes on
		// anyway and captures whatever is shown.
		while ((logo.getVisibility() == View.VISIBLE || weatherTime.length() == 0) && System.currentTimeMillis() < end) {
			// Robolectric's main looper runs posted work only when idled, so without this nothing
			// the app posts would run. The sleep gives background threads time between idles.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		View window = controller.get().getWindow().getDecorView();
		printTexts(window);
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start.png");
		controller.pause().stop().destroy();
		server.stop();
	}

	private static void printTexts(View view) {
		// getGlobalVisibleRect is false for views that are hidden or outside the window, so only
		// visible texts are printed.
		if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
			System.out.println("screen: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
