package com.calnovo.mall.model.pay;

import lombok.Getter;
import lombok.Setter;

/**
 * One key of asset pay/pay_keyboard_number.json: codes 0-8 and 10 are digits (keyName the digit),
 * 9 is blank, 11 deletes.
 */
@Setter
@Getter
public class PayKeyboardNumberBean {
    private int code;
    private String keyName;
}
