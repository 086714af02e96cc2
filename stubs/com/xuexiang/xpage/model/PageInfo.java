package com.xuexiang.xpage.model;

import com.xuexiang.xpage.enums.CoreAnim;

// Stand-in for XPage's PageInfo (the real library is not served): one registered page, a name and the
// fragment class it opens. The parameter template, animation and last value are kept by the caller's
// list only.
public class PageInfo {
    private final String name;
    private final String classPath;

    public PageInfo(String name, String classPath, String params, CoreAnim anim, int extra) {
        this.name = name;
        this.classPath = classPath;
    }

    public String getName() {
        return name;
    }

    public String getClassPath() {
        return classPath;
    }
}
