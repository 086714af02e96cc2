package com.xuexiang.xpage.enums;

// Stand-in for XPage's CoreAnim (the real library is not served): a page's transition; the stand-in
// opens every page without animation.
public enum CoreAnim {
    none, slide
}
