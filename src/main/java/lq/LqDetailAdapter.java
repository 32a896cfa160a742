package lq;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.adapter.JcOrderDetailAdapter;
import com.lannonia.model.JcOrderDetatilBean;
import com.lannonia.prize.R;

import java.util.List;

/**
 * A 竞彩篮球 order's matches in its detail: the 竞彩足球 rows, with the play column that the
 * basketball header (lq_older_detail_item_title) shows for every basketball lottery.
 */
public class LqDetailAdapter extends JcOrderDetailAdapter {

	public LqDetailAdapter(Context context, List<JcOrderDetatilBean> list, String lotNo) {
		super(context, list, lotNo);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.findViewById(R.id.teamPlay).setVisibility(View.VISIBLE);
		return view;
	}
}
