/*
 * Describes one photo row whose image comes either from a photo value or from a local file path,
 * with flags for drawing a line and a divider. isLocal records which source was set last: setPhoto
 * clears it and setLocalPath sets it.
 */
package com.allavio.android.app.entity.myepet.setting;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntitySettingPhoto extends BasicEntity {
    private String photo;
    private String localPath;
    private boolean isLocal;
    private boolean isHasline;
    private boolean isHasDivider;

    /**
     * Passes the row type to BasicEntity; this form draws a line and no divider.
     */
    public EntitySettingPhoto(int type) {
        super(type);
        photo = "";
        localPath = "";
        setIsLocal(false);
        isHasline=true;
        isHasDivider=false;
    }
    /**
     * Lets the caller choose both flags; the image starts as non-local.
     */
    public EntitySettingPhoto(int type,boolean isHasline,boolean isHasDivider) {
        super(type);
        photo = "";
        localPath = "";
        this.isHasline = isHasline;
        setIsLocal(false);
        setHasDivider(isHasDivider);
    }

    public boolean isHasDivider() {
        return isHasDivider;
    }

    public void setHasDivider(boolean hasDivider) {
        isHasDivider = hasDivider;
    }

    public boolean isHasline() {
        return isHasline;
    }

    public void setHasline(boolean hasline) {
        isHasline = hasline;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
        setIsLocal(false);
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
        setIsLocal(true);
    }

    public void setIsLocal(boolean local) {
        isLocal = local;
    }
    /**
     * Has the same effect as setIsLocal.
     */
    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isLocal() {
        return isLocal;
    }
}
