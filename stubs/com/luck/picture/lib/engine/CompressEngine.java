// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.util.ArrayList;

/** Compresses the chosen media; must call {@code listener.onCall(list)} once when done. */
public interface CompressEngine {
    void onStartCompress(Context context, ArrayList<LocalMedia> list,
                         OnCallbackListener<ArrayList<LocalMedia>> listener);
}
