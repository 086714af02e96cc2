/*
 * Declares a public interface named HostUrl that holds no members.
 */
package com.calnovo.mall.constant;

public interface HostUrl {
}
