package com.calnovo.mall.model.member;

/**
 * The wallet overview. No caller reads a field yet.
 */
public class MemberMineWalletBean {
}
