// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.basic;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/** Camera options; {@link #forResult} starts the system camera. */
public class PictureSelectionCameraModel {
    final SelectorRequest request;

    PictureSelectionCameraModel(FragmentActivity activity, int mimeType) {
        request = new SelectorRequest(activity, mimeType, true);
    }

    public PictureSelectionCameraModel setCompressEngine(CompressEngine engine) {
        request.compressEngine = engine;
        return this;
    }

    public PictureSelectionCameraModel setCropEngine(CropEngine engine) {
        request.cropEngine = engine;
        return this;
    }

    public PictureSelectionCameraModel isOriginalControl(boolean enable) {
        request.originalControl = enable;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        request.listener = listener;
        PictureSelectorFragment.start(request);
    }
}
