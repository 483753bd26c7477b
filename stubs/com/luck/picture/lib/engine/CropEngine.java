// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.engine;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Starts a crop screen for {@code currentLocalMedia} with
 * {@code fragment.startActivityForResult(..., requestCode)} (or an equivalent that delivers the
 * result to {@code fragment}). The result intent carries the output Uri under
 * {@code "com.yalantis.ucrop.OutputUri"} (uCrop's key).
 */
public interface CropEngine {
    void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia,
                     ArrayList<LocalMedia> dataSource, int requestCode);
}
