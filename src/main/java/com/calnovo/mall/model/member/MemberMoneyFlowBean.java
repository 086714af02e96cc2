package com.calnovo.mall.model.member;

/**
 * A page of money flow (bill) records. No caller reads a field yet.
 */
public class MemberMoneyFlowBean {
}
