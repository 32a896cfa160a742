/*
 * Handles a tap on a match-filter button of a JcGuoguanPanel. Multi mode passes the button
 * straight to owner.onButtonClick. Single mode deselects every free button and every other combo
 * button, toggles this one, applies it as the single selection, and shows its message or clears
 * the totals. An Umeng analytics event is then logged in both modes, but it is skipped if an
 * earlier step throws.
 */
package com.lannonia.component;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SaishiSelectClickListener implements View.OnClickListener { 
            final JcGuoguanPanel owner ;
            boolean isMulti ;
            MyButton button ;   
            SaishiSelectClickListener(JcGuoguanPanel owner, boolean isMulti ,MyButton button){ 
                this.owner = owner ;
                this.isMulti = isMulti ;
                this.button = button ; 
            } 
            @Override     
            public void onClick(View v) {     
                try {
                    if (isMulti) {
                        owner.onButtonClick(button);
                    } else {// 单关
                        owner.pendingReset = true;
                        owner.clearTotals();
                        if (owner.freeButtons != null) {
                            for (MyButton bt : owner.freeButtons) {
                                owner.deselectButton(bt);
                            }
                        }
                        if (owner.comboButtons != null) {
                            for (MyButton bt : owner.comboButtons) {
                                // Ids are compared with the tapped view, so the combo button
                                // sharing its id keeps its state for onAction to toggle.
                                if (v.getId() != bt.getId()) {
                                    owner.deselectButton(bt);
                                }
                            }
                        }
                        owner.freeMode = false;
                        button.onAction();
                        owner.applySingleSelection(button);
                        if (button.isOnClick()) {
                            // The button id indexes mixMessages; an id outside the array throws
                            // here and skips the analytics call.
                            owner.messageText.setText(owner.mixMessages[button.getId()]);
                        } else {
                            owner.clearTotals();
                            owner.messageText.setText("");
                        }
                    }
                    MobclickAgent.onEvent(owner.context, "saishixuanze_xuanzemougesaishi");
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }     
        };
