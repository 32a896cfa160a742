/*
 * Click listener that dismisses the popup window held by a FootBallSingleLotteryTopLayout; the
 * layout must have created popupWindow before the click.
 */
package com.lannonia.component;

import android.view.View;

class FootBallPopupCloseListener implements View.OnClickListener { 
            final FootBallSingleLotteryTopLayout layout;

            FootBallPopupCloseListener(FootBallSingleLotteryTopLayout layout) {
                this.layout = layout;
            }

             @Override 
            public void onClick(View v) { 
                     layout.popupWindow.dismiss(); 
            } 
        };
