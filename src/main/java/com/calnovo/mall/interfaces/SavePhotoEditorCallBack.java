/*
 * Callback with one method that receives a result message as a string.
 */
package com.calnovo.mall.interfaces;

public interface SavePhotoEditorCallBack {
    void onSaveResult(String msg);
}
