// Stand-in for Kongzue DialogV3's BottomMenu (the real library is not served): a list of choices
// in an AlertDialog at the bottom of the screen.
package com.kongzue.dialog.v3;

import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

public final class BottomMenu {

    /** Shows items; a tap closes the menu and reports the item's text and index. */
    public static void show(AppCompatActivity activity, String[] items, OnMenuItemClickListener listener) {
        AlertDialog d = new AlertDialog.Builder(activity)
                .setItems(items, (di, which) -> listener.onClick(items[which], which))
                .show();
        d.getWindow().setGravity(Gravity.BOTTOM);
    }
}
