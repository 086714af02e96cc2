// Stand-in for JD Kepler's LoginListener (plain stand-in: no JD client is here).
package com.kepler.jd.Listener;

public interface LoginListener {
    void authFailed(int errCode);
    void authSuccess();
}
