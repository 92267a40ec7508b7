/*
 * Covers the me tab's address list. With a fix and a registered user, the fix's address reaches
 * the server, and ListAddrActivity then shows it as one row with a server timestamp. Without a
 * login, tapping the address row only shows a toast and starts no activity.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.test_periscopedemo.R;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest extends AppTest {
	@Test
	public void theAddressSentAfterLoggingInIsListed() throws Exception {
		fix(HANGZHOU);
		MainActivity main = startMain();
		// The fix must be on screen before registering; the test then expects the address to reach
		// the server once the user is logged in.
		assertTrue(idleUntil(() -> text(main, R.id.tv_addr).length() > 0));
		register(main, "小李");
		// Asks the server directly, so this wait does not depend on the list screen.
		assertTrue(idleUntil(() -> addressesOnServer("小李").contains("文三路")));

		main.findViewById(R.id.layout_gpsAddr).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		ListAddrActivity list = start(Robolectric.buildActivity(ListAddrActivity.class, intent));
		ListView listView = list.findViewById(R.id.listView);
		assertTrue(idleUntil(() -> listView.getAdapter() != null));
		assertEquals(1, listView.getAdapter().getCount());
		// A null convertView makes the adapter inflate a fresh row to read.
		View row = listView.getAdapter().getView(0, null, listView);
		assertEquals("浙江省杭州市西湖区文三路", text(row, R.id.tv_gpsAddr));
		assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void theListNeedsALogin() {
		MainActivity main = startMain();
		main.findViewById(R.id.layout_gpsAddr).performClick();
		assertEquals("请登录后再查询", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** The server's getAddr answer for a user, asked for directly. */
	private String addressesOnServer(String userName) {
		try {
			// Writing a body after setDoOutput makes HttpURLConnection send a POST; any failure
			// surfaces as UncheckedIOException inside the wait's condition.
			HttpURLConnection connection = (HttpURLConnection) new URL(
					"http://127.0.0.1:" + server.getPort() + "/web/LoginServlet").openConnection();
			connection.setDoOutput(true);
			connection.getOutputStream().write(("style=getAddr&userName=" + URLEncoder.encode(userName, "UTF-8"))
					.getBytes(StandardCharsets.UTF_8));
			return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
