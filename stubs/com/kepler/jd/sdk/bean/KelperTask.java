// Stand-in for JD Kepler's KelperTask (plain stand-in: no JD client is here): an open in flight
// that the caller may cancel.
package com.kepler.jd.sdk.bean;

public class KelperTask {
    private volatile boolean cancel;

    public void setCancel(boolean cancel) { this.cancel = cancel; }

    public boolean isCancel() { return cancel; }
}
