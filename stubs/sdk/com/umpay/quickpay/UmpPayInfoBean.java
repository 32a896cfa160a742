// Stand-in for the umpay quick-pay SDK's UmpPayInfoBean: the card holder details a quick-pay
// request starts with.
package com.umpay.quickpay;

public class UmpPayInfoBean {
    private String cardHolder;
    private String editFlag;
    private String identityCode;
    private String mobileId;

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setEditFlag(String editFlag) {
        this.editFlag = editFlag;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }
}
