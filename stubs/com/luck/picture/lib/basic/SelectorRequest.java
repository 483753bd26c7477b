// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.basic;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/** Everything one forResult call asked for. */
final class SelectorRequest {
    final FragmentActivity activity;
    final int mimeType;
    final boolean camera;
    ImageEngine imageEngine;
    CompressEngine compressEngine;
    CropEngine cropEngine;
    int maxSelectNum = 1;
    int minSelectNum = 0;
    boolean originalControl;
    boolean clickSound;
    OnResultCallbackListener<LocalMedia> listener;

    SelectorRequest(FragmentActivity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }
}
