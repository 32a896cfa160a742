package com.lannonia.activity.usercenter;

import com.lannonia.component.LotteryPopWindow;
import com.lannonia.prize.R;

/**
 * MoneyDetailActivity's lottery filter: the chosen lottery becomes the current list's filter and
 * title (the 合买 list has its own), and the list reloads from its first page.
 */
class LotteryWindowListener implements LotteryPopWindow.OnLotterySelectedListener {

	private final MoneyDetailActivity activity;

	LotteryWindowListener(MoneyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLotterySelected(int index) {
		int filter = activity.adapters[activity.currentTab].isHeMai() ? 1 : 0;
		activity.selectedIndexes[filter] = index;
		if (filter == 1) {
			activity.lotNos[1] = activity.getResources().getStringArray(R.array.hemai_lottery_codes)[index];
			activity.tabTitles[1] = activity.getResources().getStringArray(R.array.hemai_lottery_selector)[index];
		} else {
			activity.lotNos[0] = activity.lotNoList.get(index);
			activity.tabTitles[0] = activity.lotteryNames.get(index);
		}
		activity.topTitleText.setText(activity.tabTitles[filter]);
		activity.pageNo = 1;
		activity.progressDialog = activity.publicMethod.showProgressDialog(activity);
		activity.requestMoneyDetail();
	}

	@Override
	public void onDismiss() {
		activity.topArrowImage.setBackgroundResource(R.drawable.comm_arrow_down);
	}
}
