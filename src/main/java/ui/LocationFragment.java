/*
 * Shows a Baidu map with the device's location and the street address of each fix it receives.
 * onCreateView inflates the layout and creates the handler. onActivityCreated then takes the map
 * from that view and loads four arrow icons of falling size. The handler takes a BDLocation
 * carried in a message. It shows the address, moves one animated marker to the fix and updates the
 * map's location layer. On the first fix only, it also centres the map. The custom button brings
 * the map back to that first centred view.
 */
package ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.test_periscopedemo.R;

import java.util.ArrayList;

public class LocationFragment extends Fragment implements View.OnClickListener{
	private MapView mMapView = null;  
	private BaiduMap mBaiduMap;
	private boolean isRequest = false;
	/**
	 * Stays true until the first location message arrives. Because of this flag, only the first
	 * fix moves the camera; later fixes move only the marker.
	 */
	private boolean isFirstLoc = true;
	LocationClient mLocClient;
	public MyLocationListener myListener = new MyLocationListener();
	/**
	 * This field is static, so all instances share it. Each onCreateView replaces it with a
	 * handler that writes to the newest instance's tv_addr and map.
	 */
	static MyHandler myHandler;
	ImageButton iBtn_custom;
	static String addr ="";
	TextView tv_addr;
	/**
	 * Stays null until the first fix. After that it always holds the first fix's position at zoom
	 * 16, because it is built only once.
	 */
	MapStatus.Builder builder;
	View mView;
	ArrayList<BitmapDescriptor> giflist;
	Marker mMarkerD;
	/**
	 * 第一次加载时执行这个
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		System.out.println("1111111111");
		// This must run before inflate, because the location_main layout contains the bmapview map
		// view, which needs the SDK set up first.
		SDKInitializer.initialize(getActivity().getApplicationContext());
		View view = inflater.inflate(R.layout.location_main, container, false);
		this.mView = view;
		iBtn_custom = (ImageButton)view.findViewById(R.id.iBtn_custom);
		iBtn_custom.setOnClickListener(this);
		tv_addr = (TextView)view.findViewById(R.id.tv_addr);
		myHandler = new MyHandler();
		return view;
	}
	/**
	 * 当onCreateView()方法返回后调用这个防范
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		System.out.println("222222222");
		// Uses the view saved in onCreateView, so this step depends on onCreateView having already
		// run.
		mMapView = (MapView)mView.findViewById(R.id.bmapview);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMyLocationEnabled(true);
		//设置定位图标
		BitmapDescriptor bdA = BitmapDescriptorFactory
				.fromResource(R.drawable.location_arrows96);
		BitmapDescriptor bdB = BitmapDescriptorFactory
				.fromResource(R.drawable.location_arrows72);
		BitmapDescriptor bdC = BitmapDescriptorFactory
				.fromResource(R.drawable.location_arrows64);
		BitmapDescriptor bdD = BitmapDescriptorFactory
				.fromResource(R.drawable.location_arrows48);
		// The marker cycles through these icons in list order, from 96 down to 48, which makes the
		// arrow appear to pulse.
		giflist = new ArrayList<BitmapDescriptor>();
		giflist.add(bdA);
		giflist.add(bdB);
		giflist.add(bdC);
		giflist.add(bdD);
	} 
	@Override
	public void onResume() {
		super.onResume();
		mMapView.onResume();  
	}  
	@Override  
	public void onPause() {  
		super.onPause();
		mMapView.onPause();  
	}   
	@Override  
	public void onDestroy() {
		// The map view is destroyed and set to null last, after its location layer is turned off.
		// Any later call on mMapView would fail.
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy(); 
		mMapView = null;
		super.onDestroy();
	}  

	/**
	 * 点击自定义定位按钮时把地图移回定位点
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iBtn_custom:{
			System.out.println("iBtn_custom");
			//还没有定位结果时没有可移回的位置
			if(builder != null){
				// Always animates back to the first fix at zoom 16, not to the latest one.
				mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
			}
			break;
		}
		}
	}
	
	class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:{
				System.out.println("MeFragment-->MyHandler");
				BDLocation location = (BDLocation) msg.obj;
				// addr is static, so the latest address is kept across instances.
				addr = location.getAddrStr();
				tv_addr.setText("定位地址："+addr);
				//设置Marker覆盖物
				if(mMarkerD != null){
					// The old marker is removed so that only one marker shows the current fix.
					mMarkerD.remove();
				}
				LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

				// zIndex 0 with period 10 sets how often the marker switches to the next icon in
				// giflist.
				OverlayOptions ooD = new MarkerOptions().position(latLng).icons(giflist)
						.zIndex(0).period(10);
				mMarkerD = (Marker) mBaiduMap.addOverlay(ooD);
				//更新定位数据
				MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())	
					.direction(100)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
				// Feeds the location layer turned on in onActivityCreated. The fix's radius is
				// used as accuracy, and the direction is always 100.
				mBaiduMap.setMyLocationData(locData);
				//第一次定位时把地图移到当前位置
				if(isFirstLoc){
					isFirstLoc=false;
					builder = new MapStatus.Builder();
					builder.target(latLng).zoom(16f);
					mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
				}
				break;
			}
			default:
				break;
			}
		}
	}
  
}
