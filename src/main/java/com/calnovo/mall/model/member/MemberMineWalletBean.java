package com.calnovo.mall.model.member;

import lombok.Getter;
import lombok.Setter;

/**
 * The wallet overview: balance, total income and total withdrawn, yuan as text.
 */
@Setter
@Getter
public class MemberMineWalletBean {
    private String totalAmount;
    private String totalIncome;
    private String totalWithdraw;
}
