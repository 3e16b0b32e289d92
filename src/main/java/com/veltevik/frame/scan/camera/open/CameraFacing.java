package com.veltevik.frame.scan.camera.open;

/**
 *  Camera facing.
 *
 */
public enum CameraFacing {
    /**
     * Facing the back of the device, away from the user.
     */
    BACK,
    /**
     * Facing the front of the device, towards the user.
     */
    FRONT
}
