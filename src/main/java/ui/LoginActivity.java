/*
 * Lets a user register or log in with a name and password. Register or Login only sends a request
 * when both fields are non-empty. registORlogin POSTs the name, password and a style of register
 * or login to the servlet. When the reply is one of two exact success texts, the activity finishes
 * with RESULT_OK and gives back the user name. Any other reply is shown as a toast, and a failed
 * connection shows a fixed message.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.test_periscopedemo.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class LoginActivity extends Activity implements View.OnClickListener{
	ImageButton ibtn_login_back;
	RelativeLayout rl_login_back;
	EditText et_login_userName;
	EditText et_login_psw;
	Button btn_regist;
	Button btn_login;
	
	RequestParams params ;
	
	HttpUtils http;
	String userName;
	/**
	 * The same servlet as ListAddrActivity. The style parameter chooses between register and
	 * login.
	 */
	String url = "http://203.0.113.10:8328/web/LoginServlet";
	MyHandler myHandler;
	String result;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		System.out.println("LoginActivity-->onCreate");
		http = new HttpUtils();
		myHandler = new MyHandler();
		
		rl_login_back = (RelativeLayout)findViewById(R.id.rl_login_back);
		rl_login_back.setOnClickListener(this);
		
		et_login_userName = (EditText) findViewById(R.id.et_login_userName);
		et_login_psw = (EditText)findViewById(R.id.et_login_psw);
		
		btn_regist = (Button)findViewById(R.id.btn_regist);
		btn_regist.setOnClickListener(this);
		
		btn_login = (Button)findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		//返回按钮
		if(v.getId()==R.id.rl_login_back){
			System.out.println("LoginActivity-->返回按钮");
			finish();
		}
		
		//注册按钮
		if(v.getId()==R.id.btn_regist&&!TextUtils.isEmpty(et_login_userName.getText())&&!TextUtils.isEmpty(et_login_psw.getText())){
			// Reached only when both fields are non-empty. If either is empty, the click does
			// nothing and no request is sent.
			userName = et_login_userName.getText().toString();
			System.out.println("用户名="+userName);
			String psw = et_login_psw.getText().toString();
			registORlogin(userName, psw, "register");
			System.out.println("LoginActivity-->注册按钮");
		}
		//登录按钮
		if(v.getId()==R.id.btn_login&&!TextUtils.isEmpty(et_login_userName.getText())&&!TextUtils.isEmpty(et_login_psw.getText())){
			System.out.println("LoginActivity-->登录按钮");
			userName = et_login_userName.getText().toString();
			System.out.println("用户名="+userName);
			String psw = et_login_psw.getText().toString();
			registORlogin(userName, psw, "login");
		}
		if(v.getId()==R.id.rl_login_back){
			finish();
		}
	}
	/**
	 * Builds new params on every call. style must be register or login, because those are the only
	 * values onClick passes. The reply is handled in the callback below.
	 */
	public void registORlogin(String userName,String psw,final String style){
		params = new RequestParams();
		params.addBodyParameter("userName", userName);
		params.addBodyParameter("psw", psw);
		params.addBodyParameter("style", style);
		System.out.println("style="+style);
		http.send(HttpRequest.HttpMethod.POST, url,params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				System.out.println("onStart");
			}
			@Override
			public void onFailure(HttpException arg0, String msg) {
				System.out.println("onFailure="+msg);
				Toast.makeText(LoginActivity.this, "服务器端无法连接...", 2).show();
			}
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				System.out.println("onSuccess="+arg0.result);
				// The whole reply must match a success text exactly. Any other text, such as an
				// error message from the servlet, is shown as a toast, and the screen stays open.
				if("添加用户成功".equals(arg0.result)||"成功登录".equals(arg0.result)){
					// Passes on the userName parameter caught by this callback, which is the name
					// that was sent in the request.
					openMainActivity(userName);
				}else{
					Toast.makeText(LoginActivity.this, arg0.result, 2).show();
				}
				
			}
		});
	}
	private void openMainActivity(String userName) {
		Intent intent = new Intent();
		intent.putExtra("userName", userName);
		// Gives the name back to the activity that started this one for a result, then closes this
		// screen.
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:{
				Toast.makeText(LoginActivity.this, result, 2).show();
				if("添加用户成功".equals(result)){
					LoginActivity.this.finish();
				}
				break;
			}
			case 1://登录
				if("loginSuccess".equals(result)){
					LoginActivity.this.finish();
					Toast.makeText(LoginActivity.this, "loginSuccess", 2).show();
				}
				if("密码不正确".equals(result)){
					et_login_psw.setText("");
					Toast.makeText(LoginActivity.this, "密码不正确", 2).show();
				}
				if("用户不存在".equals(result)){
					et_login_psw.setText("");
					Toast.makeText(LoginActivity.this, "用户不存在", 2).show();
				};
				break;
			default:
				break;
			}
		};
	}
}
