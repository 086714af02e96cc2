package com.calnovo.mall.model.member;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A page of money flow (bill) records, newest first. amount is signed yuan text ("+10.00",
 * "-5.00"); balance is the balance after the record.
 */
@Setter
@Getter
public class MemberMoneyFlowBean {
    private int total;
    private int pageNum;
    private int pageSize;
    private List<RowsBean> rows;

    @Setter
    @Getter
    public static class RowsBean {
        private String id;
        private String title;
        private String amount;
        private String balance;
        private String createTime;
    }
}
