/*
 * Compresses picked images with Luban and writes the results back onto the same LocalMedia objects
 * the picker passed in. Each item's available path becomes a Uri, and Luban is set up with a size
 * threshold, a filter for local images only and a timestamped rename. Per-item callbacks set or
 * clear the compressed and sandbox paths by index. The picker's listener gets the original list
 * when the item at the last index reports, or right away when the list is empty.
 */
package com.zt.commonlib.utils.photoutils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * @describe：图片压缩引擎
 */
public class ImageCompressEngine implements CompressEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<LocalMedia> list,
                                OnCallbackListener<ArrayList<LocalMedia>> listener) {
        // Uris are added in list order, so the index in Luban's callbacks maps straight back to
        // list.get(index).
        List<Uri > mList = new ArrayList<Uri>();
        for (int i = 0; i < list.size(); i++) {
            Uri uri;
            String availablePath = list.get(i).getAvailablePath();
            if (PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath)) {
                uri = Uri.parse(availablePath);
            } else {
                uri = Uri.fromFile(new File(availablePath));
            }
            mList.add(uri);
        }
        // Each item adds exactly one Uri, so this branch runs only for an empty input list.
        if (mList.size() == 0) {
            listener.onCall(list);
            return;
        }
        Luban.with(context).load(mList)
                .ignoreBy(1000)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Only local image paths are compressed; remote paths fail the filter.
                        return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path));
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        int indexOf = filePath.lastIndexOf(".");
                        // Keeps the source extension, so photo.png gives .png; a path with no dot
                        // gets .jpg.
                        String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                        return DateUtils.getCreateFileName("ZB_") + postfix;
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File compressFile) {
                        LocalMedia media = list.get(index);
                        if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                            media.setCompressed(true);
                            media.setCompressPath(compressFile.getAbsolutePath());
                            // On Android Q and later the compressed file also becomes the sandbox
                            // path; on earlier versions the sandbox path is cleared.
                            media.setSandboxPath(SdkVersionUtils.isQ()
                                    ? media.getCompressPath() : null);
                        }
                        // Completion is signalled by the item at the last index, not by counting
                        // callbacks.
                        if (index == list.size() - 1) {
                            listener.onCall(list);
                        }
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // An index of -1 belongs to no item, so no media is reset and the listener
                        // is not called from here.
                        if (index != -1) {
                            LocalMedia media = list.get(index);
                            media.setCompressed(false);
                            media.setCompressPath(null);
                            media.setSandboxPath(null);
                            if (index == list.size() - 1) {
                                listener.onCall(list);
                            }
                        }
                    }
                }).launch();
    }

}
