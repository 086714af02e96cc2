/*
 * Tests MoneyTextWatcher on a plain EditText: each setText runs the watcher, which rewrites the
 * text in place, so each assertion reads the corrected text.
 */
package com.calnovo.mall.impl;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyTextWatcherTest {

    private EditText editText;

    @Before
    public void setUp() {
        editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new MoneyTextWatcher(editText));
    }

    @Test
    public void cutsAnAmountToTwoDecimals() {
        editText.setText("12.345");
        // The third decimal is cut, not rounded: 12.345 gives 12.34, not 12.35.
        assertEquals("12.34", editText.getText().toString());
    }

    @Test
    public void aLeadingDotBecomesZeroDot() {
        editText.setText(".");
        assertEquals("0.", editText.getText().toString());
        // The cursor lands after the inserted zero and dot, at index 2.
        assertEquals(2, editText.getSelectionStart());
    }

    @Test
    public void aLeadingZeroKeepsOnlyTheZeroUnlessADotFollows() {
        editText.setText("05");
        assertEquals("0", editText.getText().toString());
        editText.setText("0.5");
        assertEquals("0.5", editText.getText().toString());
        // pasted with three decimals: cut to two, then only the zero is kept
        editText.setText("01.234");
        assertEquals("0", editText.getText().toString());
    }
}
