// Stand-in for XUI's PhotoEditor (the real library is not served): brush drawing on a
// PhotoEditorView and saving the result as a JPEG file.
package com.xuexiang.xui.widget.imageview.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.NonNull;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class PhotoEditor {

    public interface OnSaveListener {
        void onSuccess(@NonNull String imagePath);

        void onFailure(@NonNull Exception exception);
    }

    private final PhotoEditorView mView;

    private PhotoEditor(PhotoEditorView view) {
        mView = view;
    }

    /** Brush colour. */
    public PhotoEditor setBrushColor(int color) {
        mView.mBrush.paint.setColor(color);
        return this;
    }

    /** Brush width in px. */
    public PhotoEditor setBrushSize(float size) {
        mView.mBrush.paint.setStrokeWidth(size);
        return this;
    }

    /** Turns finger drawing on or off. */
    public PhotoEditor setBrushDrawingMode(boolean brushDrawing) {
        mView.mBrush.enabled = brushDrawing;
        return this;
    }

    /** Erases all strokes. */
    public void clearAllViews() {
        mView.mBrush.clear();
    }

    /** Writes the view's drawing, on white, as a JPEG at path. */
    public void saveAsFile(String path, OnSaveListener listener) {
        try (OutputStream out = new FileOutputStream(path)) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(mView.getWidth(), 1), Math.max(mView.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            mView.draw(canvas);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            listener.onFailure(e);
            return;
        }
        listener.onSuccess(path);
    }

    public static class Builder {
        private final PhotoEditorView mView;

        public Builder(Context context, PhotoEditorView view) {
            mView = view;
        }

        /** Pinch-to-scale of text layers; this stand-in has no text layers. */
        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(mView);
        }
    }
}
