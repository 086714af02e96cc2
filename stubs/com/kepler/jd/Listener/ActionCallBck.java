// Stand-in for JD Kepler's ActionCallBck (plain stand-in: no JD client is here).
package com.kepler.jd.Listener;

public interface ActionCallBck {
    boolean onDateCall(int code, String data);
    boolean onErrCall(int code, String msg);
}
