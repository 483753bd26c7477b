// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.interfaces;

/** A one-value callback. */
public interface OnCallbackListener<T> {
    void onCall(T data);
}
