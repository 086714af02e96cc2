package com.calnovo.mall.model.oauth;

import com.calnovo.mall.model.user.UserBean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Login result: the access token (sent as "Authorization: Bearer <access_token>") and the user.
 */
@Getter
@Setter
public class TokenBean implements Serializable {

    private String access_token;
    private UserBean userInfo;
}
