/*
 * Handles a tap on a pass-type button of a JcGuoguanPanel. Both modes first turn off isDanEnabled.
 * In multi mode it clears any existing chain and hands the button to owner.onButtonClick. In
 * single mode it deselects every free button and every other combo button, toggles the tapped one,
 * and then shows its message or clears the totals. Any exception is printed and swallowed, so a
 * failing step leaves the panel partly updated.
 */
package com.lannonia.component;

import android.view.View;

class BallButtonClickListener implements View.OnClickListener {  
            final JcGuoguanPanel owner ;
            boolean isMulti ;
            MyButton button ;   
            BallButtonClickListener(JcGuoguanPanel owner, boolean isMulti ,MyButton button){ 
                this.owner = owner ;
                this.isMulti = isMulti ;
                this.button = button ; 
            } 
            @Override     
            public void onClick(View v) {     
                try {
                    owner.isDanEnabled=false;
                    if (isMulti) {
                        // When a chain exists, it is cleared and the prize range, prize text and
                        // bet count are zeroed before onButtonClick applies this button.
                        if (owner.chainSize != 0) {
                            owner.resetChainState();
                            owner.minPrizeSum = 0d;
                            owner.maxPrizeSum = 0d;
                            owner.prizeText = "";
                            owner.betCount = 0;
                        }
                        owner.onButtonClick(button);
                    } else {// 单关

                        // pendingReset is raised and the totals cleared before any button is
                        // deselected, so the toggle below starts from empty totals.
                        owner.pendingReset = true;
                        owner.clearTotals();
                        if (owner.freeButtons != null) {
                            for (MyButton bt : owner.freeButtons) {
                                owner.deselectButton(bt);
                            }
                        }
                        if (owner.comboButtons != null) {
                            for (MyButton bt : owner.comboButtons) {
                                // Ids are compared with the tapped view, so the combo button that
                                // shares its id keeps its state for onAction to toggle.
                                if (v.getId() != bt.getId()) {
                                    owner.deselectButton(bt);
                                }
                            }
                        }
                        owner.lastClickedId = v.getId();
                        owner.freeMode = false;
                        button.onAction();
                        owner.applySingleSelection(button);
                        if (button.isOnClick()) {
                            // The button id is also the index into mixMessages, so ids must fall
                            // inside that array; an out-of-range id throws and is caught below.
                            owner.messageText.setText(owner.mixMessages[button.getId()]);
                        } else {
                            owner.clearTotals();
                            owner.messageText.setText("");
                        }
                        owner.selectedIds.clear();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }


            }     
        };
