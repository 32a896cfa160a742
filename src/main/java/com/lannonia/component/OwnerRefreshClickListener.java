/*
 * Click listener that calls close on the OptionPopup it was built with and does nothing else.
 */
package com.lannonia.component;

import android.view.View;

class OwnerRefreshClickListener implements View.OnClickListener {  
            final OptionPopup owner;

            OwnerRefreshClickListener(OptionPopup owner) {
                this.owner = owner;
            }

             @Override 
            public void onClick(View v) { 
                     owner.close(); 
            } 
        };
