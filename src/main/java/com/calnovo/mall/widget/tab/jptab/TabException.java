/*
 * Tab error type, unchecked and caught as a NullPointerException.
 */
package com.calnovo.mall.widget.tab.jptab;

public class TabException extends NullPointerException {
    public TabException() {
    }

    public TabException(String s) {
        super(s);
    }
}
