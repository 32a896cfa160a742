/*
 * Runs when the layout's popup closes and restores the title bar: the arrow image switches to the
 * down-arrow drawable and the title background becomes transparent.
 */
package com.lannonia.component;

import android.widget.PopupWindow;

import com.lannonia.prize.R;

class FootBallTopDismissListener implements PopupWindow.OnDismissListener { 
            final FootBallSingleLotteryTopLayout layout;

            FootBallTopDismissListener(FootBallSingleLotteryTopLayout layout) {
                this.layout = layout;
            }

             @Override 
            public void onDismiss() {     
                    layout.imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_down);//换上向下的箭头  
                    layout.topTitleLayout.setBackgroundColor(layout.getResources().getColor(R.color.transparent));//换上透明背景
            } 
        };
