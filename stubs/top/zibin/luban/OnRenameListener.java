// Stands in for Luban (top.zibin.luban, the copy bundled with PictureSelector v3), which the
// package registries here do not serve. Written for this project: only the members the app calls.
package top.zibin.luban;

/** Gives the output file name (without directory) for an input path. */
public interface OnRenameListener {
    String rename(String filePath);
}
