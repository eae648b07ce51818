/*
 * SurfaceView that shows a Camera preview. It registers itself as its holder's callback, and when
 * the surface appears or changes it binds the camera to the holder and starts the preview. The
 * camera is passed in and is never opened or released here.
 */
package com.fenvelia.tuwen.view.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";
    private Camera mCamera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Binding waits for this callback because setPreviewDisplay needs a surface that
            // exists.
            mCamera.setPreviewDisplay(holder);
            // The screens using this preview are portrait; the back camera's sensor is landscape.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "surfaceCreated: " + e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped before rebinding to the changed surface; an IOException leaves it
        // stopped and is only logged.
        mCamera.stopPreview();
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "surfaceChanged: " + e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The activity owns the camera and releases it.
    }
}
