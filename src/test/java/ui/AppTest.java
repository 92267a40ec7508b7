/*
 * Gives the Robolectric tests a fresh server per test, started before the test. After each test it
 * destroys every activity built through start, stops the server and clears the fix properties, so
 * no state reaches the next test. The helpers read texts by view id, drive the login screen and
 * registration, and pump the main looper until a condition holds or 10 s pass.
 */
package ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.test_periscopedemo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.AppServer;

/** Runs each test against the replacement server, which the JVM's proxy setting points the app at. */
public abstract class AppTest {
	/**
	 * Latitude, longitude, radius, address and city, in the same order as FIX_KEYS.
	 */
	static final String[] HANGZHOU = { "30.2741", "120.1551", "40", "浙江省杭州市西湖区文三路", "杭州市" };
	private static final String[] FIX_KEYS = { "location.latitude", "location.longitude", "location.radius",
			"location.addr", "location.city" };
	AppServer server;
	private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

	@Before
	public void startServer() throws Exception {
		server = new AppServer(0, "stubs/server/weather.properties");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void stopAll() {
		for (ActivityController<?> controller : controllers) {
			controller.pause().stop().destroy();
		}
		server.stop();
		for (String key : FIX_KEYS) {
			System.clearProperty(key);
		}
	}

	/** The location stand-in's next fix. */
	static void fix(String... values) {
		// values needs at least FIX_KEYS.length entries, or this throws
		// ArrayIndexOutOfBoundsException; extra values are ignored.
		for (int i = 0; i < FIX_KEYS.length; i++) {
			System.setProperty(FIX_KEYS[i], values[i]);
		}
	}

	<T extends android.app.Activity> T start(ActivityController<T> controller) {
		// setup runs the activity through create, start, resume and visible. The controller is
		// kept so stopAll can destroy it.
		controllers.add(controller.setup());
		return controller.get();
	}

	MainActivity startMain() {
		return start(Robolectric.buildActivity(MainActivity.class));
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Fills in LoginActivity as MeFragment's login button opens it and taps the given button. */
	LoginActivity openLogin(MainActivity main, String name, String psw, int button) {
		main.findViewById(R.id.iBtn_Login).performClick();
		// Robolectric only records the started intent, so LoginActivity is built here from the
		// intent MainActivity asked to start.
		LoginActivity login = start(Robolectric.buildActivity(LoginActivity.class,
				shadowOf(main).getNextStartedActivityForResult().intent));
		((EditText) login.findViewById(R.id.et_login_userName)).setText(name);
		((EditText) login.findViewById(R.id.et_login_psw)).setText(psw);
		login.findViewById(button).performClick();
		return login;
	}

	/** Registers through LoginActivity and hands its result back to MainActivity. */
	void register(MainActivity main, String name) throws InterruptedException {
		LoginActivity login = openLogin(main, name, "123", R.id.btn_regist);
		// Fails the test if registration hasn't finished LoginActivity within 10 s.
		assertTrue(idleUntil(login::isFinishing));
		// Robolectric does not deliver the result by itself, so LoginActivity's result intent is
		// handed to MainActivity as onActivityResult would receive it. The idle that follows runs
		// what that result posts.
		shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_OK, shadowOf(login).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for up to 10 s; false if it never does. */
	static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			// The sleep lets background threads, such as network calls, make progress between
			// idles.
			Thread.sleep(20);
		}
		return false;
	}
}
