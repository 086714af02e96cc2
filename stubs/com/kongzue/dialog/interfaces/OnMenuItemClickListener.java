// Stand-in for Kongzue DialogV3's OnMenuItemClickListener (the real library is not served).
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {

    void onClick(String text, int index);
}
