// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.basic;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/** Gallery options; {@link #forResult} starts the system picker. */
public class PictureSelectionModel {
    final SelectorRequest request;

    PictureSelectionModel(FragmentActivity activity, int mimeType) {
        request = new SelectorRequest(activity, mimeType, false);
    }

    /** Kept for the app's engines; the system picker does not use it. */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        request.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressEngine engine) {
        request.compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropEngine engine) {
        request.cropEngine = engine;
        return this;
    }

    /** More than one allows multiple selection in the system picker; extra items are dropped. */
    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        request.maxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    /** Fewer items than this are reported as a cancel. */
    public PictureSelectionModel setMinSelectNum(int minSelectNum) {
        request.minSelectNum = Math.max(0, minSelectNum);
        return this;
    }

    /** Marks results as originals (LocalMedia.isOriginal). */
    public PictureSelectionModel isOriginalControl(boolean enable) {
        request.originalControl = enable;
        return this;
    }

    /** Accepted; no sound is played by the system picker. */
    public PictureSelectionModel isOpenClickSound(boolean enable) {
        request.clickSound = enable;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        request.listener = listener;
        PictureSelectorFragment.start(request);
    }
}
