/*
 * Click listener that resets its OptionPopup and then closes it; reset runs first, while the popup
 * is still open.
 */
package com.lannonia.component;

import android.view.View;

class OwnerResetClickListener implements View.OnClickListener {  
            final OptionPopup owner;

            OwnerResetClickListener(OptionPopup owner) {
                this.owner = owner;
            }

             @Override 
            public void onClick(View v) { 
                     owner.reset();
                     owner.close(); 
            } 
        };
