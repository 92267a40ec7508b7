/*
 * Asks the server for the address list of one user and shows it in a list view. The user name
 * comes from the starting Intent and is sent in a POST with style set to getAddr. When the request
 * fails, a toast is shown. When it succeeds, the reply text is parsed into AddrVo items, which
 * fill the list through a ListAdapter.
 */
package ui;

import adapter.ListAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.example.test_periscopedemo.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import utils.GsonToolsClient;

import vo.AddrVo;

public class ListAddrActivity extends Activity{
	ListView listView;
	ListAdapter listAdapter;
	RequestParams params;
	String userName;
	HttpUtils http ;
	/**
	 * This is the same servlet URL that LoginActivity uses. The style body parameter tells the
	 * servlet which action to run.
	 */
	String url = "http://203.0.113.10:8328/web/LoginServlet";
	private List<AddrVo> addrLists;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_main);
		System.out.println("ListAddrActivity");
		listView = (ListView)findViewById(R.id.listView);
		//跟服务器同步用户名
		userName = this.getIntent().getStringExtra("userName");
		http = new HttpUtils();
		params = new RequestParams();
		params.addBodyParameter("style", "getAddr");
		params.addBodyParameter("userName", userName);
		System.out.println("获取gpsAddr时，传过去的用户名＝"+userName);
		http.send(HttpRequest.HttpMethod.POST, url,params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				System.out.println("onStart");
				
			}
			/**
			 * 请求失败
			 */
			@Override
			public void onFailure(HttpException arg0, String msg) {
				System.out.println("onFailure="+msg);
				Toast.makeText(ListAddrActivity.this, "服务器端无法连接...", 2).show();
			}
			/**
			 * 请求成功，把返回的字符串解析成地址列表
			 */
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				System.out.println("onSuccess="+arg0.result);
				// GsonToolsClient turns the reply text into a list of AddrVo. Every successful
				// reply builds a new ListAdapter and sets it on the list, replacing whatever list
				// was shown before.
				addrLists = GsonToolsClient.getTLists(arg0.result, AddrVo.class);
				listAdapter = new ListAdapter(ListAddrActivity.this,addrLists);
				listView.setAdapter(listAdapter);
				
			}
		});
	}
}
