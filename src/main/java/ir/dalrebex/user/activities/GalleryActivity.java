/*
 * Shows a listing's photos in a scrollable, zoomable gallery. afterViews reads the listing passed
 * in the intent under FILE_PHOTOS. It then builds a CustomImageLoader for each photo from its
 * full-size and large-thumbnail paths, each prefixed with the stored server photo URL, and passes
 * them all to the gallery.
 */
package ir.dalrebex.user.activities;

import android.support.v7.app.AppCompatActivity;

import com.veinhorn.scrollgalleryview.MediaInfo;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.network.FileListResponse;
import ir.dalrebex.user.utils.CustomImageLoader;
import ir.dalrebex.user.utils.TrackerHelper;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.DalrebexToolbar;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_gallery)
public class GalleryActivity extends AppCompatActivity {

    /**
     * The extras must hold a serialised FileListResponse under this key; afterViews casts it and
     * reads its photos directly.
     */
    public static final String FILE_PHOTOS = "FILE_PHOTOS";

    @ViewById(R.id.galleryPhotoFile)
    ScrollGalleryView galleryPhotoFile;

    @Bean
    DalrebexToolbar dalrebexToolbar;

    List<MediaInfo> mediaInfoList = new ArrayList<>();
    FileListResponse fileListResponse;

    @Bean
    Utils utils;

    @Bean
    TrackerHelper trackerHelper;

    @AfterViews
    void afterViews()
    {
        fileListResponse = (FileListResponse) getIntent().getExtras().getSerializable(FILE_PHOTOS);
        dalrebexToolbar.setToolbar(this,null,getString(R.string.actionbar_title_gallery));
        for(int i = 0; i < fileListResponse.getPhotos().size(); i++){
            mediaInfoList.add(MediaInfo.mediaLoader(new CustomImageLoader(utils.loadString("SERVER_PHOTO_URL") + fileListResponse.getPhotos().get(i).getPhotoUrl(),utils.loadString("SERVER_PHOTO_URL") + fileListResponse.getPhotos().get(i).getLargeThumbnailUrl(),this)));
        }
        // Sets the thumbnails to size 100, enables zoom and gives the gallery this activity's
        // support fragment manager before adding the photos.
        galleryPhotoFile.setThumbnailSize(100).setZoom(true).setFragmentManager(getSupportFragmentManager()).addMedia(mediaInfoList);
        trackerHelper.sendScreen("GALLERY_");
    }

}
