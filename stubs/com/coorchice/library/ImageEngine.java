// Stand-in for coorchice's ImageEngine (the real library is not served): holds the engine that
// would load SuperTextView's network pictures (the app shows none).
package com.coorchice.library;

import android.graphics.drawable.Drawable;

import com.coorchice.library.image_engine.Engine;

public final class ImageEngine {

    private static Engine sEngine;

    public static void install(Engine engine) {
        sEngine = engine;
    }

    public interface Callback {
        /** The picture has loaded. */
        void onCompleted(Drawable drawable);
    }
}
