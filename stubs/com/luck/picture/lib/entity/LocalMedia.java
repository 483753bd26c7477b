// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.entity;

import android.text.TextUtils;

/** One chosen / captured media item. */
public class LocalMedia {
    private long id;
    /** What the source handed back: a content:// uri string or a file path. */
    private String path;
    /** A readable file path for the item (a local copy when the source was a content uri). */
    private String realPath;
    private String originalPath;
    private String compressPath;
    private String cutPath;
    private String sandboxPath;
    private String mimeType;
    private String fileName;
    private long size;
    private int width;
    private int height;
    private int chooseModel;
    private boolean isCut;
    private boolean compressed;
    private boolean isOriginal;
    private boolean isCameraSource;

    public LocalMedia() {
    }

    public static LocalMedia generateLocalMedia(String path, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setMimeType(mimeType);
        return media;
    }

    /**
     * The path to use downstream: compressed output if compressed, else crop output if cut, else
     * the sandbox copy, else the original (when isOriginal), else {@link #getPath()}.
     */
    public String getAvailablePath() {
        if (compressed && !TextUtils.isEmpty(compressPath)) return compressPath;
        if (isCut && !TextUtils.isEmpty(cutPath)) return cutPath;
        if (!TextUtils.isEmpty(sandboxPath)) return sandboxPath;
        if (isOriginal && !TextUtils.isEmpty(originalPath)) return originalPath;
        return path;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getRealPath() { return realPath; }
    public void setRealPath(String realPath) { this.realPath = realPath; }
    public String getOriginalPath() { return originalPath; }
    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public String getSandboxPath() { return sandboxPath; }
    public void setSandboxPath(String sandboxPath) { this.sandboxPath = sandboxPath; }
    public boolean isToSandboxPath() { return !TextUtils.isEmpty(sandboxPath); }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getChooseModel() { return chooseModel; }
    public void setChooseModel(int chooseModel) { this.chooseModel = chooseModel; }
    public boolean isCut() { return isCut; }
    public void setCut(boolean cut) { isCut = cut; }
    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }
    public boolean isOriginal() { return isOriginal; }
    public void setOriginal(boolean original) { isOriginal = original; }
    public boolean isCameraSource() { return isCameraSource; }
    public void setCameraSource(boolean cameraSource) { isCameraSource = cameraSource; }

    @Override
    public String toString() {
        return "LocalMedia{path=" + path + ", realPath=" + realPath + ", compressPath="
                + compressPath + ", cutPath=" + cutPath + ", sandboxPath=" + sandboxPath + "}";
    }
}
