/*
 * Shows current weather and a three-day forecast for the device's city, and tells MainActivity
 * when to hide its startup logo. onCreateView binds views and starts a location client that
 * reports every half hour. A message with what 1 carrying a city name makes the handler look up a
 * city id and send two requests: a forecast parsed by json and current conditions parsed by json1.
 * A successful forecast sets closeLogo, which a timer thread from onCreate watches before posting
 * message 0 to MainActivity.myHandler. onDestroy ends that thread, cancels the timer and stops
 * location.
 */
package ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.test_periscopedemo.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Content;
import utils.LocalCity;
import utils.Lunar;

import vo.Weather;

public class WeatherFragment extends Fragment {
	/**
	 * Static so it can be reached by class name; replaced on each call of initView.
	 */
	static MyHandler myHandler;
	HttpUtils http;
	private TextView tv_time, tv_temp, tv_style, tv_wdAndws, tv_sd,
			tv_cityName;// 实时温度
	private TextView tv_toDay_tempTop, tv_toDay_tempBottom, tv_toDayStyle;// 今天
	private TextView tv_nextDay_tempTop, tv_nextDay_tempBottom, tv_nextDayStyle;// 明天
	private TextView tv_afterDay_tempTop, tv_afterDay_tempBottom,
			tv_afterDayStyle;// 后天
	// 天气预报的时间
	private TextView tv_weatherTime;
	private ImageView iv_toDayStyle, iv_nextDayStyle, iv_afterDayStyle,
			iv_weatherStyle;
	RequestParams params;
	String url = "http://203.0.113.10:8328/web/LoginServlet";
	/**
	 * Holds the last parsed reply; json and json1 both overwrite it.
	 */
	private JSONObject obj;
	Lunar lunar;
	Content content;
	/**
	 * Set by the forecast callback and cleared by the timer thread; volatile so the looping thread
	 * sees a write made on another thread.
	 */
	volatile boolean closeLogo=false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.weather_main, container, false);
		initView(view);
		initLocation();
		return view;
	}
	Timer timer;
	/**
	 * Keeps the timer thread's loop running; cleared once the logo message is posted or in
	 * onDestroy, either of which lets the task return.
	 */
	volatile boolean isClose=true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TimerTask task=new TimerTask() {
			@Override
			public void run() {
				System.out.println("定时任务3秒后关闭logo");
				// After the 2000 ms delay the task loops on the timer thread until closeLogo turns
				// true, then sends message 0 once and clears both flags; if no forecast ever
				// succeeds, only onDestroy ends the loop.
				while(isClose){
					if(closeLogo){
						System.out.println("while死循环，等待数据");
						Message message = new Message();
						message.what = 0;
						// MainActivity.initView sets this handler before MainActivity builds its
						// pages, so it exists by the time this fragment's task runs.
						MainActivity.myHandler.sendMessage(message);
						closeLogo=false;
						isClose=false;
					}
				}	
			}
		};
		timer=new Timer();
		timer.schedule(task, 2000);// 多少秒后关闭logo
	}

	public LocationClient mLocationClient = null;
	public BDLocationListener myListener = new MyLocationListener();

	/**
	 * Must run after initView, which creates mLocationClient and registers myListener;
	 * onCreateView keeps that order.
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
		option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系，
		option.setScanSpan(1800000);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的,半个小时
		option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
		option.setOpenGps(true);// 可选，默认false,设置是否使用gps
		option.setLocationNotify(true);// 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
		option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
		option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
		option.setIgnoreKillProcess(false);
		// 可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
		option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
		option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤gps仿真结果，默认需要
		mLocationClient.setLocOption(option);
		// onDestroy stops this client.
		mLocationClient.start();
	}

	private void initView(View view) {

		// The lunar date is computed once from the current time when the view is built, so the
		// header text stays fixed while the view lives.
		Calendar calendar = Calendar.getInstance();
		lunar = new Lunar(calendar);
		content = new Content(getActivity());
		myHandler = new MyHandler();
		http = new HttpUtils();
		/*------------------------------------*/
		mLocationClient = new LocationClient(getActivity());
		// 声明定位接口
		mLocationClient.registerLocationListener(myListener);
		// 注册监听函数
		/*-------------------------------------*/
		tv_weatherTime = (TextView) view.findViewById(R.id.tv_weatherTime);
		tv_cityName = (TextView) view.findViewById(R.id.tv_cityName);
		tv_time = (TextView) view.findViewById(R.id.tv_time);
		tv_time.setText(Content.getNowTime() + "  农历: " + lunar.toString());
		tv_temp = (TextView) view.findViewById(R.id.tv_temp);
		tv_style = (TextView) view.findViewById(R.id.tv_style);
		tv_wdAndws = (TextView) view.findViewById(R.id.tv_wdAndws);
		tv_sd = (TextView) view.findViewById(R.id.tv_sd);

		tv_toDay_tempTop = (TextView) view.findViewById(R.id.tv_toDay_tempTop);
		tv_toDay_tempBottom = (TextView) view
				.findViewById(R.id.tv_toDay_tempBottom);
		tv_toDayStyle = (TextView) view.findViewById(R.id.tv_toDayStyle);

		tv_nextDay_tempTop = (TextView) view
				.findViewById(R.id.tv_nextDay_tempTop);
		tv_nextDay_tempBottom = (TextView) view
				.findViewById(R.id.tv_nextDay_tempBottom);
		tv_nextDayStyle = (TextView) view.findViewById(R.id.tv_nextDayStyle);

		tv_afterDay_tempTop = (TextView) view
				.findViewById(R.id.tv_afterDay_tempTop);
		tv_afterDay_tempBottom = (TextView) view
				.findViewById(R.id.tv_afterDay_tempBottom);
		tv_afterDayStyle = (TextView) view.findViewById(R.id.tv_afterDayStyle);
		iv_weatherStyle = (ImageView) view.findViewById(R.id.iv_weatherStyle);
		iv_toDayStyle = (ImageView) view.findViewById(R.id.iv_toDayStyle);
		iv_nextDayStyle = (ImageView) view.findViewById(R.id.iv_nextDayStyle);
		iv_afterDayStyle = (ImageView) view.findViewById(R.id.iv_afterDayStyle);
	}

	/**
	 * Parses the weatherType=0 reply. temp1..temp3 are "low~top" strings: "3~10" gives low "3" and
	 * top "10". On a JSONException, or a temp without "~", it returns the entries built so far, possibly
	 * fewer than three.
	 */
	public List<Weather> json(String json) {
		List<Weather> weatherList = new ArrayList<Weather>();
		Weather weather;
		try {
			obj = new JSONObject(json);
			JSONObject contentObject = obj.getJSONObject("weatherinfo");
			for (int i = 1; i < 4; i++) {
				weather = new Weather();
				String[] temp = contentObject.getString("temp" + i).split("~");
				weather.setLowtemp(temp[0]);
				weather.setToptemp(temp[1]);
				weather.setWeather(contentObject.getString("weather" + i));
				weatherList.add(weather);
			}
		} catch (JSONException | ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		return weatherList;
	}

	/**
	 * Reads current conditions from weatherinfo in the order temp, WD, WS, SD, time; a missing key
	 * jumps to the catch, returning the object with only the earlier setters applied, so callers
	 * can test the last field.
	 */
	public Weather json1(String json) {
		Weather weather = new Weather();
		try {
			obj = new JSONObject(json);
			JSONObject contentObject = obj.getJSONObject("weatherinfo");
			weather.setTemp(contentObject.getString("temp"));
			weather.setWind(contentObject.getString("WD"));
			weather.setWindfl(contentObject.getString("WS"));
			weather.setSd(contentObject.getString("SD"));
			weather.setGxtime(contentObject.getString("time"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return weather;
	}
	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				System.out.println("handleMessage=1");
				// What 1 carries a city name in obj; a null, or a name containing neither 市 nor 省,
				// is ignored.
				String addrCity = (String) msg.obj;// 市
				if (addrCity != null&& (addrCity.contains("市") || addrCity.contains("省")) ) {
					// Drops the last character: 广州市 (3 chars) becomes 广州. The test uses contains,
					// so the last character is dropped wherever the suffix appears.
					String city_1 = addrCity.substring(0, addrCity.length() - 1);
					tv_cityName.setText(city_1);
					// 根据城市名称获取城市ID
					String cityId = LocalCity.getCityIdByName(city_1);
					String urlWeather = "http://weather.51wnl.com/weatherinfo/GetMoreWeather?cityCode="
							+ cityId + "&weatherType=0";
					// The two requests run independently and may complete in either order; each
					// callback fills only its own views.
					http.send(HttpRequest.HttpMethod.POST, urlWeather,
							new RequestCallBack<String>() {
								@Override
								public void onFailure(HttpException arg0,String arg1) {
									System.out.println("获取天气json失败");
								}
								@Override
								public void onSuccess(ResponseInfo<String> arg0) {
									List<Weather> weatherList = json(arg0.result);
									// A reply short of three days counts as a failed request.
									if(weatherList.size()<3){
										System.out.println("获取天气json失败");
										return;
									}
									tv_style.setText(weatherList.get(0).getWeather());// 天气
									tv_toDay_tempTop.setText(weatherList.get(0).getToptemp());// today
									tv_toDay_tempBottom.setText(weatherList.get(0).getLowtemp());// today
									tv_toDayStyle.setText(weatherList.get(0).getWeather());// today
									iv_toDayStyle.setImageBitmap(content.getBitmap2String64(weatherList.get(0).getWeather()));// today

									// The current-weather image uses getBitmap2String while the
									// three day images use getBitmap2String64; all are keyed by
									// the weather text.
									iv_weatherStyle.setImageBitmap(content.getBitmap2String(weatherList.get(0).getWeather()));
									
									tv_nextDay_tempTop.setText(weatherList.get(1).getToptemp());// nexyday
									tv_nextDay_tempBottom.setText(weatherList.get(1).getLowtemp());// nexyday
									tv_nextDayStyle.setText(weatherList.get(1).getWeather());// nexyday
									iv_nextDayStyle.setImageBitmap(content.getBitmap2String64(weatherList.get(1).getWeather()));// nexyday
									
									tv_afterDay_tempTop.setText(weatherList.get(2).getToptemp());// afterday
									tv_afterDay_tempBottom.setText(weatherList.get(2).getLowtemp());// afterday
									tv_afterDayStyle.setText(weatherList.get(2).getWeather());// afterday
									iv_afterDayStyle.setImageBitmap(content.getBitmap2String64(weatherList.get(2).getWeather()));// afterday
									
									// Raises the flag the timer thread waits on; once that thread
									// has consumed it and returned, later successes set it again
									// with no effect.
									if(!closeLogo){
										System.out.println("closeLogo是flase");
										closeLogo=true;
									}
								}
							});
					String urlWeather1 = "http://weather.51wnl.com/weatherinfo/GetMoreWeather?cityCode="
							+ cityId + "&weatherType=1";
					http.send(HttpRequest.HttpMethod.POST, urlWeather1,new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0,String arg1) {
						System.out.println("获取天气json失败");
					}
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Weather weather = json1(arg0.result);
						// time is the last key read, so without it the reply was incomplete.
						if(weather.getGxtime()==null){
							System.out.println("获取天气json失败");
							return;
						}
						tv_temp.setText(weather.getTemp());// 实时温度
						// Wind direction and force are joined with no separator.
						tv_wdAndws.setText(weather.getWind() + weather.getWindfl());// 风
						tv_sd.setText("湿度：" + weather.getSd());// 湿度
						// Replacing T with a space turns a date and time joined by T, as in ISO
						// 8601, into space-separated form before getLastMsgTimeVsNowTime, whose
						// result is shown in the label.
						String nowTime = weather.getGxtime().replace("T", " ");
						String dateLast = Content.getLastMsgTimeVsNowTime(nowTime);
						tv_weatherTime.setText("天气预报时间：" +dateLast+" 前");//时间
					}
				});
				}
				break;

			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing isClose ends the timer thread's loop even if no forecast arrived; Timer.cancel
		// does not stop a task that is already running.
		if(isClose){
			isClose=false;
		}
		timer.cancel();
		// Stops the location client started in initLocation.
		mLocationClient.stop();
	}
}
