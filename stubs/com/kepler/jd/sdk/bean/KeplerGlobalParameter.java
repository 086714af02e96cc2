// Stand-in for JD Kepler's KeplerGlobalParameter (plain stand-in: no JD client is here).
package com.kepler.jd.sdk.bean;

/**
 * Setters only store values here, where the Kepler SDK acts on them.
 */
public class KeplerGlobalParameter {
    private static final KeplerGlobalParameter SINGLETON = new KeplerGlobalParameter();
    public String virtualAppkey, jdAppBackTagID, actId, ext;
    public String[] goBackIgnoredUrl;

    public static KeplerGlobalParameter getSingleton() { return SINGLETON; }

    public void setVirtualAppkey(String virtualAppkey) { this.virtualAppkey = virtualAppkey; }
    public void setJDappBackTagID(String tagId) { jdAppBackTagID = tagId; }
    public void setActId(String actId) { this.actId = actId; }
    public void setExt(String ext) { this.ext = ext; }
    public void setGoBackIgnoredUrl(String[] urls) { goBackIgnoredUrl = urls; }
}
