/*
 * Wraps a single int isIdent, read through Lombok's getIsIdent(), which returns 0 until it is set.
 */
package com.calnovo.mall.model.member;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class MemberVerifyStatusBean {

    /**
     * isIdent : 2
     */

    private int isIdent;

}
