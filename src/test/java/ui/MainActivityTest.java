/*
 * Checks that the three tabs follow the pager whether the page changes by a tap on a tab layout or
 * by setting the pager directly. Each time only the current tab shows its pressed icon and its own
 * colour; the others show the normal icon and white.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.test_periscopedemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
	@Test
	public void tappingOrSwipingATabShowsItsPageAndOnlyItPressed() {
		MainActivity activity = startMain();
		ViewPager pager = activity.findViewById(R.id.viewPager);

		activity.findViewById(R.id.locationLayout).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertTabs(activity, R.drawable.icon40_normal, R.drawable.location40_press, R.drawable.me_normal,
				R.color.white, R.color.location, R.color.white);

		// Sets the page directly rather than tapping, so the tab state must follow the pager's
		// page change and not just the tab click handlers.
		pager.setCurrentItem(2);
		assertTabs(activity, R.drawable.icon40_normal, R.drawable.location40_normal, R.drawable.me_presse,
				R.color.white, R.color.white, R.color.me);

		activity.findViewById(R.id.weatherLayout).performClick();
		assertEquals(0, pager.getCurrentItem());
		assertTabs(activity, R.drawable.icon40_press, R.drawable.location40_normal, R.drawable.me_normal,
				R.color.weather, R.color.white, R.color.white);
	}

	private static void assertTabs(MainActivity activity, int weatherIcon, int locationIcon, int meIcon,
			int weatherColor, int locationColor, int meColor) {
		int[] imgs = { R.id.weatherImg, R.id.locationImg, R.id.meImg };
		int[] labels = { R.id.tv_weather, R.id.tv_location, R.id.tv_me };
		int[] icons = { weatherIcon, locationIcon, meIcon };
		int[] colors = { weatherColor, locationColor, meColor };
		for (int i = 0; i < 3; i++) {
			ImageButton img = activity.findViewById(imgs[i]);
			// getCreatedFromResId gives the drawable resource the button's image was loaded from.
			assertEquals(icons[i], shadowOf(img.getDrawable()).getCreatedFromResId());
			assertEquals(activity.getResources().getColor(colors[i]),
					((TextView) activity.findViewById(labels[i])).getCurrentTextColor());
		}
	}
}
