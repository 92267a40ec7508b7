/*
 * Binds a list of AddrVo to list_item rows. getCount and getItem read the list directly. getView
 * reuses the recycled row when one is passed in and otherwise inflates a new one, then fills its
 * two text views from the AddrVo at that position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.test_periscopedemo.R;

import java.util.List;

import vo.AddrVo;

/** The addresses a user sent, one list_item row each: the address and when it was sent. */
public class ListAdapter extends BaseAdapter {
	private final Context context;
	private final List<AddrVo> addrLists;

	public ListAdapter(Context context, List<AddrVo> addrLists) {
		this.context = context;
		this.addrLists = addrLists;
	}

	@Override
	public int getCount() {
		return addrLists.size();
	}

	@Override
	public Object getItem(int position) {
		return addrLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names the same address only while the list
		// keeps its order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// attachToRoot is false because the list view attaches the returned row itself; the parent
		// is still passed so the row's layout params are resolved.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
		AddrVo addrVo = addrLists.get(position);
		((TextView) view.findViewById(R.id.tv_gpsAddr)).setText(addrVo.getAddr());
		((TextView) view.findViewById(R.id.tv_time)).setText(addrVo.getTime());
		return view;
	}
}
