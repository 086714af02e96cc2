/*
 * Declares only the LocalDataProvider class, which has no fields or methods.
 */
package com.calnovo.mall.utils.assist;

public class LocalDataProvider {

}
