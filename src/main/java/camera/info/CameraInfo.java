/*
 * Holds an opened Camera with its id, facing and orientation, all set once in the constructor and
 * read through final getters.
 */
package camera.info;

import android.hardware.Camera;

import com.widget.library.qrcode.camera.open.CameraFacing;

/**
 * 摄像机信息封装类
 */
public final class CameraInfo {
    /**
     * The id has no getter and is read only by toString.
     */
    private int id;
    // 摄像机实例
    private Camera camera;
    // 摄像机带的方向
    private CameraFacing facing;
    // 方向
    private int orientation;

    public CameraInfo(int id, Camera camera, CameraFacing facing, int orientation) {
        this.id = id;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    public final Camera getCamera() {
        return camera;
    }

    public final CameraFacing getFacing() {
        return facing;
    }

    public final int getOrientation() {
        return orientation;
    }

    @Override
    public String toString() {
        // E.g. id 0 with orientation 90 gives "Camera #0 : " then the facing, a comma and 90.
        return "Camera #" + id + " : " + facing + ',' + orientation;
    }
}
