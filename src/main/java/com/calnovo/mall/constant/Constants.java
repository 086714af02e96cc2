/*
 * Declares a public interface named Constants that holds no members.
 */
package com.calnovo.mall.constant;

public interface Constants {
}
