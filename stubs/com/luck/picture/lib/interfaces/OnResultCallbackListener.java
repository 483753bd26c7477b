// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

/** Result of a picker / camera session. */
public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
