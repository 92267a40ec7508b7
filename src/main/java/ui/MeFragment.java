/*
 * Shows the user tab: a login button that opens LoginActivity for a result, and an address row
 * that opens ListAddrActivity once a user name is known. A successful login stores the returned
 * name in userName, shows it, swaps the button image and posts message 0 to the static handler.
 * The handler then POSTs the static LocationFragment.addr together with the name to the server.
 * userName is the shared state: empty means not logged in, and both the address row and the upload
 * check it.
 */
package ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.example.test_periscopedemo.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class MeFragment extends Fragment implements View.OnClickListener{
	ImageButton iBtn_Login;
	Bitmap bitmap_login_over;
	/**
	 * Request code that onActivityResult matches to tell the login result apart from others.
	 */
	public static final int REQUEST=1;
	HttpUtils http;
	RequestParams params;
	String userName="";
	String url="http://203.0.113.10:8328/web/LoginServlet";
	TextView tv_neChen;
	RelativeLayout layout_gpsAddr;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		System.out.println("MeFragment");
		// Initialises the map SDK with the application context each time the view is created,
		// before the layout is inflated.
		SDKInitializer.initialize(getActivity().getApplicationContext());
		View view=inflater.inflate(R.layout.me_main, container,false);
		initView(view);
		return view;
	}
	static MyHandler myHandler;
	private void initView(View view) {
		myHandler=new MyHandler();
		http=new HttpUtils();
		iBtn_Login=(ImageButton) view.findViewById(R.id.iBtn_Login);
		iBtn_Login.setOnClickListener(this);
		layout_gpsAddr=(RelativeLayout) view.findViewById(R.id.layout_gpsAddr);
		layout_gpsAddr.setOnClickListener(this);
		tv_neChen=(TextView) view.findViewById(R.id.tv_neChen);
		// Decoded once per view creation and put on the login button after a successful login.
		bitmap_login_over=BitmapFactory.decodeResource(getResources(), R.drawable.login_over);
	}
  
	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		case R.id.iBtn_Login:
			System.out.println("点击登录/注册按钮");
			Intent intent=new Intent(getActivity(),LoginActivity.class);
			startActivityForResult(intent, REQUEST);
			break;
		case R.id.layout_gpsAddr:
			System.out.println("layout_gpsAddr");
			// An empty userName means not logged in, so a long toast is shown instead of opening
			// the list.
			if(userName.equals("")){
				Toast.makeText(getActivity(), "请登录后再查询", Toast.LENGTH_LONG).show();
			}else{
				Intent intent2=new Intent(getActivity(),ListAddrActivity.class);
				intent2.putExtra("userName", userName);
				startActivity(intent2);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//requestCode标示请求的标示   
		//resultCode表示有数据
		if(requestCode==REQUEST){
			if(resultCode==getActivity().RESULT_OK)
			{
				 // On RESULT_OK the name comes from the userName extra; the button image changes
				 // even when that name is empty, but the nickname text and the upload only follow
				 // a non-empty name.
				 userName=data.getStringExtra("userName"); 
				 if(!userName.equals("")){
					 tv_neChen.setText(userName);
					 myHandler.obtainMessage(0).sendToTarget();
				 }
				iBtn_Login.setImageBitmap(bitmap_login_over);
			}
		}
	}
	class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				System.out.println("MeFragment-->handler0");
				// Both the address and the user name must be non-empty; otherwise nothing is sent
				// and the message is dropped.
				if(!LocationFragment.addr.equals("")&&!userName.equals("")){
					// The server receives three form fields: addr, style fixed to address, and
					// userName; the reply is only logged, on success or failure.
					params=new RequestParams();
					params.addBodyParameter("addr", LocationFragment.addr);
					params.addBodyParameter("style", "address");
					params.addBodyParameter("userName", userName);
					http.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							System.out.println("MeFragment-->onFailure="+arg1);
						}
						@Override
						public void onStart() {
							System.out.println("MeFragment-->onStart");
						}
						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							System.out.println("MeFragment-->onSuccess="+arg0.result);
						}
					});
				}
				
				break;
			}
		}
	}
}
