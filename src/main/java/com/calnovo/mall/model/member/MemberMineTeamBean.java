/*
 * Carries one page of a team listing: paging counts, certified and not-certified tallies in
 * IdentInfoEntity, and member rows in RowsEntity. Lombok supplies accessors at every level, on the
 * outer class and on both nested ones.
 */
package com.calnovo.mall.model.member;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class MemberMineTeamBean {


    /**
     * total : 0
     * pages : 0
     * pageSize : 10
     * identInfo : {"notCertified":"8","certified":"2"}
     * pageNum : 1
     */

    private String total;
    private int pages;
    private int pageSize;
    private IdentInfoEntity identInfo;
    private int pageNum;
    private List<RowsEntity> rows;

    /**
     * Both nested classes are non-static, so each instance is tied to an enclosing
     * MemberMineTeamBean and cannot be created without one.
     */
    public class IdentInfoEntity {
        /**
         * notCertified : 8
         * certified : 2
         */


        @Setter
        @Getter
        private String notCertified;
        @Setter
        @Getter
        private String certified;

    }

    @Setter
    @Getter
    public class RowsEntity {
        /**
         * regTime : 2019-06-05 09:43:30
         * nickName :
         * headImage : defaultHead.png
         * isIdent : 1
         */

        private String regTime;
        private String nickName;
        private String headImage;
        private String mid;
        private int isIdent;
        private String account;

    }
}
