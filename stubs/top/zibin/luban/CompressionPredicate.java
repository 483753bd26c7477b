// Stands in for Luban (top.zibin.luban, the copy bundled with PictureSelector v3), which the
// package registries here do not serve. Written for this project: only the members the app calls.
package top.zibin.luban;

/** Decides per input whether it is compressed (true) or passed through unchanged (false). */
public interface CompressionPredicate {
    boolean apply(String path);
}
