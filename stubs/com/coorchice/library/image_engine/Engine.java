// Stand-in for coorchice's image_engine.Engine (the real library is not served): loads a picture
// from a url and hands it to the callback.
package com.coorchice.library.image_engine;

import com.coorchice.library.ImageEngine;

public interface Engine {

    void load(String url, ImageEngine.Callback callback);
}
