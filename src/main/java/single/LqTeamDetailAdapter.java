package single;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannonia.model.JcOrderDetatilBean;

import java.util.List;

/**
 * A 北京单场 order's matches in its detail; its rows come with the 北单 issue.
 */
public class LqTeamDetailAdapter extends BaseAdapter {

	public LqTeamDetailAdapter(Context context, List<JcOrderDetatilBean> list, String lotNo) {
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
