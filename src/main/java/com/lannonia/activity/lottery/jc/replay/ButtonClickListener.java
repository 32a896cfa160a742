package com.lannonia.activity.lottery.jc.replay;

import android.view.View;

import com.lannonia.component.MyButton;

/**
 * A pass-type button of JcReplayBetHelper: a free pass (自由过关) toggles with the others kept, a
 * combined pass (组合过关) is the only one selected.
 */
class ButtonClickListener implements View.OnClickListener {
	final JcReplayBetHelper owner;
	final boolean free;
	final MyButton button;

	ButtonClickListener(JcReplayBetHelper owner, boolean free, MyButton button) {
		this.owner = owner;
		this.free = free;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		try {
			if (free) {
				// A combined pass in force is dropped with its totals before the free one is applied.
				if (owner.selectedGroupSize != 0) {
					owner.resetSelection();
					owner.minPrizeSum = 0d;
					owner.maxPrizeSum = 0d;
					owner.prizeText = "";
					owner.betCount = 0;
				}
				owner.onButtonClick(button);
			} else {
				owner.pendingReset = true;
				owner.resetAmounts();
				if (owner.freeButtons != null) {
					for (MyButton bt : owner.freeButtons) {
						owner.deselectButton(bt);
					}
				}
				if (owner.mixedButtons != null) {
					for (MyButton bt : owner.mixedButtons) {
						if (v.getId() != bt.getId()) {
							owner.deselectButton(bt);
						}
					}
				}
				owner.selectedButtonId = v.getId();
				owner.freeMode = false;
				button.onAction();
				owner.updateMixedButton(button);
				if (button.isOnClick()) {
					owner.messageView.setText(owner.mixedMessages[button.getId()]);
				} else {
					owner.resetAmounts();
					owner.messageView.setText("");
				}
				owner.selectedIdMap.clear();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
