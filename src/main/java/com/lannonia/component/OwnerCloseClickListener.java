/*
 * Click listener that closes the OptionPopup it was built with by calling its close method.
 */
package com.lannonia.component;

import android.view.View;

class OwnerCloseClickListener implements View.OnClickListener {  
            final OptionPopup owner;

            OwnerCloseClickListener(OptionPopup owner) {
                this.owner = owner;
            }

             @Override 
            public void onClick(View v) { 
                     owner.close(); 
            } 
        };
