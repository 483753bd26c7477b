// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.basic;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Entry point. There is no picker UI here: {@code openGallery} sends the system
 * {@code ACTION_GET_CONTENT} chooser and {@code openCamera} sends
 * {@code MediaStore.ACTION_IMAGE_CAPTURE}, both from an invisible fragment added to the activity;
 * see {@link PictureSelectorFragment} for the whole flow.
 */
public final class PictureSelector {
    private final FragmentActivity activity;

    private PictureSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException(
                    "PictureSelector stand-in needs a FragmentActivity, got " + activity);
        }
        return new PictureSelector((FragmentActivity) activity);
    }

    public static PictureSelector create(FragmentActivity activity) {
        return new PictureSelector(activity);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity());
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(activity, selectMimeType);
    }

    public PictureSelectionCameraModel openCamera(int selectMimeType) {
        return new PictureSelectionCameraModel(activity, selectMimeType);
    }
}
