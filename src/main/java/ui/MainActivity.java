/*
 * Hosts a three-page ViewPager (weather, location, me) with a bottom tab bar, and keeps the
 * highlighted tab in step with the visible page whether the user swipes or taps a tab. onCreate
 * inflates the layout, then initView binds the views and creates the static handler, then
 * upDataFragment builds the pages and the page listener. That order matters because the adapter
 * and listener use views bound in initView. Through the static handler, other classes can post
 * message 0 from any thread to hide the startup logo on the main thread.
 */
package ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test_periscopedemo.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
	private ViewPager mViewPager;
	private FragmentPagerAdapter mAdapter;
	private List<Fragment> mFragments;
	private LinearLayout mWeatherLayout, mLocationLayout, mTabMe,layout_bottom;
	private ImageButton mWeatherImg, mLocationImg, mMeImg;
	private TextView tv_weather, tv_location, tv_me;
	private ImageView iv_logo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initView();
		upDataFragment();
	}
	/**
	 * Static so code without a reference to this activity can reach it by class name; it is null
	 * until initView first runs and is replaced on each later run.
	 */
	static MyHandler myHandler;
	private void initView() {
		// Created on the main thread, so handleMessage runs on the main thread, where the logo
		// view may be changed.
		myHandler = new MyHandler();
		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		// With only three pages, a limit of 3 keeps all of them created together and never drops
		// their views, so each fragment's setup runs when the pager is first laid out rather than
		// on first visit.
		mViewPager.setOffscreenPageLimit(3);
		/*-------------welcome--------------*/
		iv_logo=(ImageView) findViewById(R.id.iv_logo);
		/*----------------bottomView-----------------*/
		mWeatherLayout = (LinearLayout) findViewById(R.id.weatherLayout);
		mWeatherLayout.setOnClickListener(this);
		mLocationLayout = (LinearLayout) findViewById(R.id.locationLayout);
		mLocationLayout.setOnClickListener(this);
		mTabMe = (LinearLayout) findViewById(R.id.meLayout);
		mTabMe.setOnClickListener(this);

		mWeatherImg = (ImageButton) findViewById(R.id.weatherImg);
		mLocationImg = (ImageButton) findViewById(R.id.locationImg);
		mMeImg = (ImageButton) findViewById(R.id.meImg);

		tv_weather = (TextView) findViewById(R.id.tv_weather);
		tv_location = (TextView) findViewById(R.id.tv_location);
		tv_me = (TextView) findViewById(R.id.tv_me);
	}

	/**
	 * The add order fixes the page indices that onPageSelected and onClick rely on: 0 weather, 1
	 * location, 2 me.
	 */
	private void upDataFragment() {
		mFragments = new ArrayList<Fragment>();

		mFragments.add(new WeatherFragment());
		mFragments.add(new LocationFragment());
		mFragments.add(new MeFragment());

		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return mFragments.size();
			}

			@Override
			public Fragment getItem(int arg0) {
				// Returns the prebuilt instance; the adapter only asks for a page whose fragment
				// the fragment manager does not already hold.
				return mFragments.get(arg0);
			}
		};
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int page) {
				// Clears all three tabs first so only the selected one ends up highlighted; an
				// index outside 0..2 leaves every tab plain.
				resetImgs();
				switch (page) {
				case 0:
					mWeatherImg.setImageResource(R.drawable.icon40_press);
					tv_weather.setTextColor(getResources().getColor(
							R.color.weather));
					break;
				case 1:
					mLocationImg
							.setImageResource(R.drawable.location40_press);
					tv_location.setTextColor(getResources().getColor(
							R.color.location));
					break;
				case 2:
					mMeImg.setImageResource(R.drawable.me_presse);
					tv_me.setTextColor(getResources().getColor(R.color.me));
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

	}

	private void resetImgs() {
		mWeatherImg.setImageResource(R.drawable.icon40_normal);
		mLocationImg.setImageResource(R.drawable.location40_normal);
		mMeImg.setImageResource(R.drawable.me_normal);

		tv_weather.setTextColor(getResources().getColor(R.color.white));
		tv_location.setTextColor(getResources().getColor(R.color.white));
		tv_me.setTextColor(getResources().getColor(R.color.white));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weatherLayout:
			resetImgs();
			mWeatherImg.setImageResource(R.drawable.icon40_press);
			tv_weather.setTextColor(getResources().getColor(R.color.weather));
			// setCurrentItem also fires onPageSelected when the page actually changes, which
			// repeats the same highlighting.
			mViewPager.setCurrentItem(0);
			break;
		case R.id.locationLayout:
			resetImgs();
			mLocationImg.setImageResource(R.drawable.location40_press);
			tv_location.setTextColor(getResources().getColor(R.color.location));
			mViewPager.setCurrentItem(1);
			break;
		case R.id.meLayout:
			resetImgs();
			mMeImg.setImageResource(R.drawable.me_presse);
			tv_me.setTextColor(getResources().getColor(R.color.me));
			mViewPager.setCurrentItem(2);
			break;
		default:
			break;

		}
	}

	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				System.out.println("MainActivity-->handler0");
				// Message 0 is the only code handled; any other what value is ignored.
				iv_logo.setVisibility(View.GONE);
				break;

			}
		}
	}
}
