package com.calnovo.mall.impl;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Limits an amount field to two decimals, a leading "0." and no other leading zero.
 */
public class MoneyTextWatcher implements TextWatcher {

    private EditText editText;

    private int decimalDigits = 2; //小数点的位数

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //判断小数点后只能输入两位
        if (s.toString().contains(".")) {
            // For example, "12.345": 6 - 1 - 2 = 3 > 2, so it is cut to subSequence(0, 2 + 2 + 1)
            // = "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + decimalDigits + 1);
                // setText fires this watcher again with the trimmed text, and that pass may shorten
                // it further ("01.23" becomes "0"), so the cursor goes to the end of what is shown.
                editText.setText(s);
                editText.setSelection(editText.getText().length());
            }
        }
        //如果第一个输入点，前面补个0
        if (s.toString().trim().substring(0).equals(".")) {
            // A lone "." becomes "0." and the cursor goes after the dot.
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        //如果第一位为0且第二位不是小数点，只保留0
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                // For example, "05" becomes "0", while "0.5" is kept.
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
