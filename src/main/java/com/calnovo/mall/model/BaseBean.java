/*
 * Empty class that declares no fields or methods.
 */
package com.calnovo.mall.model;

public class BaseBean {
}
