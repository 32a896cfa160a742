package single;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.adapter.JcOrderDetailAdapter;
import com.lannonia.model.JcOrderDetatilBean;
import com.lannonia.prize.R;

import java.util.List;

/**
 * A 北京单场 order's matches in its detail: the 竞彩足球 rows without the play column; 胜负过关
 * (5006), whose header shows the 类型 column, shows the row's lotName (the sport) there.
 */
public class LqTeamDetailAdapter extends JcOrderDetailAdapter {

	private final boolean showType;

	public LqTeamDetailAdapter(Context context, List<JcOrderDetatilBean> list, String lotNo) {
		super(context, list, lotNo);
		showType = "5006".equals(lotNo);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.findViewById(R.id.teamPlay).setVisibility(showType ? View.VISIBLE : View.GONE);
		return view;
	}
}
