// Stand-in for JD Kepler's KeplerAttachParameter (plain stand-in: no JD client is here).
package com.kepler.jd.sdk.bean;

import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

public class KeplerAttachParameter {
    public String customerInfo;
    public int positionId;

    public void setCustomerInfo(String customerInfo) throws KeplerBufferOverflowException {
        this.customerInfo = customerInfo;
    }

    public void setPositionId(int positionId) { this.positionId = positionId; }
}
