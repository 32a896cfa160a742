package com.lannonia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.model.recharge.PayTypeBean;
import com.lannonia.prize.R;

import java.util.List;

/**
 * The recharge screen's pay types of one tab: icon, name and description per row. A tap on a row
 * chooses that pay type (RechargeActivity.onPayTypeSelected), which starts the recharge.
 */
public class RechargeTypeAdapter extends BaseAdapter {

	private final Context context;
	private List<PayTypeBean> items;
	/** True for the built-in list, meant to be rearranged; nothing reads it. */
	private boolean editable;

	public RechargeTypeAdapter(Context context, List<PayTypeBean> items) {
		this.context = context;
		this.items = items;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setItems(List<PayTypeBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.recharge_type_item, parent, false);
		final PayTypeBean payType = items.get(position);
		ImageView icon = (ImageView) view.findViewById(R.id.rechargeTypeIcon);
		if (payType.getDefaultIcon() != null) {
			icon.setImageResource(payType.getDefaultIcon());
		}
		((TextView) view.findViewById(R.id.rechargeTypeName)).setText(payType.getChargeName());
		((TextView) view.findViewById(R.id.rechargeTypeDescription)).setText(payType.getDescription());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((RechargeActivity) context).onPayTypeSelected(payType);
			}
		});
		return view;
	}
}
