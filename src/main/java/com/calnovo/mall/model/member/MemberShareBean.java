/*
 * Holds a share path, an invite code and a team count, all as text, with Lombok accessors.
 */
package com.calnovo.mall.model.member;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class MemberShareBean {
    /**
     * teamCount : 22
     */

    private String path;
    private String inviteCode;
    private String teamCount;
}
