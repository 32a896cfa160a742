/*
 * Holds a JcAnalysisProfitLossLayout and answers the CommonPopWindow OK, cancel and dismiss
 * callbacks. Each callback returns without changing any state.
 */
package com.lannonia.component;

class JcAnalysisDialogListener implements CommonPopWindow.OnPopClickListener { 
            final JcAnalysisProfitLossLayout layout;

            JcAnalysisDialogListener(JcAnalysisProfitLossLayout layout) {
                this.layout = layout;
            }

 @Override 
            public void OnOkClick() { 
                 
            }     
            @Override 
            public void OnCancleClick() { 
                 
            }     
            @Override 
            public void OnDismiss() { 
                 
            } 
        };
