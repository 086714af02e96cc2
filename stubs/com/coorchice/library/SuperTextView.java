// Stand-in for coorchice's SuperTextView (the real library is not served): the app only uses it
// as a text view, so it is a plain AppCompatTextView.
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
