/*
 * Callback that reports a click by the clicked item's position.
 */
package com.calnovo.mall.widget.transformers.listener;

public interface OnTransformersItemClickListener {

    void onItemClick(int position);
}
