// Stand-in for Baidu's MapView (plain stand-in: the map SDK is not served here): an empty
// FrameLayout whose BaiduMap counts as loaded once the view has a size.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private boolean loaded;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() { return map; }

    /** No controls are drawn. */
    public void showScaleControl(boolean show) { }

    public void showZoomControls(boolean show) { }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!loaded && w > 0 && h > 0) {
            loaded = true;
            map.onLoaded();
        }
    }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() {
        map.clear();
    }
}
