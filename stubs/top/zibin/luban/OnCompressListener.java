// Stands in for Luban (top.zibin.luban, the copy bundled with PictureSelector v3), which the
// package registries here do not serve. Written for this project: only the members the app calls.
package top.zibin.luban;

import java.io.File;

/** Progress of {@link Luban.Builder#launch()}; all calls arrive on the main thread. */
public interface OnCompressListener {
    void onStart();

    /** @param index position of the input in the loaded list */
    void onSuccess(int index, File compressFile);

    /** @param index position of the input in the loaded list */
    void onError(int index, Throwable e);
}
