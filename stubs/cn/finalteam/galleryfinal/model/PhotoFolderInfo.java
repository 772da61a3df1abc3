// Stand-in for GalleryFinal's album folder record (library not served).
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;
import java.util.List;

/**
 * This stub has setters only, so nothing stored here can be read back, unlike GalleryFinal's
 * record, which also has getters for each field.
 */
public class PhotoFolderInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int folderId;
    private String folderName;
    private PhotoInfo coverPhoto;
    private List<PhotoInfo> photoList;

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setCoverPhoto(PhotoInfo coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setPhotoList(List<PhotoInfo> photoList) {
        this.photoList = photoList;
    }
}
