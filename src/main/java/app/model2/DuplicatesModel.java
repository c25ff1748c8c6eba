package app.model2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The duplicate photos and videos found by a scan, with their total sizes in bytes.
 */
public final class DuplicatesModel implements Serializable {
    public ArrayList<FilesModel> photos;
    public ArrayList<FilesModel> videos;
    public Long photosSize;
    public Long videosSize;
    public ArrayList<FilesModel> items;

    public DuplicatesModel(ArrayList<FilesModel> photos, ArrayList<FilesModel> videos, Long photosSize, Long videosSize) {
        this.photos = photos;
        this.videos = videos;
        this.photosSize = photosSize;
        this.videosSize = videosSize;
    }
}
