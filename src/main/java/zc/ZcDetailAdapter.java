/*
 * List adapter for a 胜负彩/任选九 order's match rows. It keeps neither constructor argument and always
 * reports zero rows, so a list bound to it shows nothing.
 */
package zc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannonia.model.ZcOrderDetailBean;

import java.util.List;

/**
 * A 胜负彩/任选九 order's matches in its detail; its rows come with their issue.
 */
public class ZcDetailAdapter extends BaseAdapter {

	public ZcDetailAdapter(Context context, List<ZcOrderDetailBean> list) {
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
}
