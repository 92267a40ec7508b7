/*
 * Drives LoginActivity through MainActivity's login button. A registration brings the name and the
 * logged-in icon back to the me tab. A wrong password or an unknown name shows the server's toast
 * and keeps the screen open. An empty password sends nothing, the back row closes the screen, and
 * a port nobody listens on gives the connection toast.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;

import com.example.test_periscopedemo.R;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {
	@Test
	public void registeringBringsTheNameBackToTheMeTab() throws Exception {
		MainActivity main = startMain();
		register(main, "小明");
		assertEquals("小明", text(main, R.id.tv_neChen));
		ImageButton login = main.findViewById(R.id.iBtn_Login);
		assertEquals(R.drawable.login_over,
				shadowOf(((BitmapDrawable) login.getDrawable()).getBitmap()).getCreatedFromResId());
	}

	@Test
	public void refusedLoginsEmptyFieldsBackAndServerDown() throws Exception {
		MainActivity main = startMain();
		register(main, "小红");
		LoginActivity login = openLogin(main, "小红", "456", R.id.btn_login);
		assertTrue(idleUntil(() -> "密码不正确".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(login.isFinishing());

		openLogin(main, "小刚", "123", R.id.btn_login);
		assertTrue(idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast())));

		ShadowToast.reset();
		login = openLogin(main, "小红", "", R.id.btn_login);
		// No toast is expected, so the test sleeps to give any request time to answer, then idles
		// once before checking that none appeared.
		Thread.sleep(300);
		idleUntil(() -> true);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		login.findViewById(R.id.rl_login_back).performClick();
		assertTrue(login.isFinishing());

		// Opening a socket and closing it at once yields a port that nothing listens on, so the
		// app's next request is refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		openLogin(main, "小红", "123", R.id.btn_login);
		assertTrue(idleUntil(() -> "服务器端无法连接...".equals(ShadowToast.getTextOfLatestToast())));
	}
}
