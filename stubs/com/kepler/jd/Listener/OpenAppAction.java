// Stand-in for JD Kepler's OpenAppAction (plain stand-in: no JD client is here).
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status);
}
