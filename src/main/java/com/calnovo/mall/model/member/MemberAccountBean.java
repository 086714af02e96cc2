package com.calnovo.mall.model.member;

/**
 * A bound bank card in the card list. No caller reads a field yet.
 */
public class MemberAccountBean {
}
