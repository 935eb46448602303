package com.jalbeza.app.bomb_explosion.helpers;

import android.hardware.Camera;

import java.util.List;

/** Picks camera settings for the preview surface. */
public class CameraHelper {

    /**
     * The preview is turned to portrait, so the camera's landscape sizes are compared with the
     * surface's long side over its short side. The size with the closest aspect ratio wins, and
     * of those the one whose height is closest to the surface's short side. An empty list gives
     * null.
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
        double targetRatio = (double) Math.max(width, height) / Math.min(width, height);
        int targetHeight = Math.min(width, height);

        Camera.Size optimalSize = null;
        double minRatioDiff = Double.MAX_VALUE;
        int minHeightDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratioDiff = Math.abs((double) size.width / size.height - targetRatio);
            int heightDiff = Math.abs(size.height - targetHeight);
            if (ratioDiff < minRatioDiff || (ratioDiff == minRatioDiff && heightDiff < minHeightDiff)) {
                optimalSize = size;
                minRatioDiff = ratioDiff;
                minHeightDiff = heightDiff;
            }
        }
        return optimalSize;
    }
}
