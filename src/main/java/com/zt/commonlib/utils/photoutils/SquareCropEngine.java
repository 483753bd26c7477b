/*
 * Starts a square (1:1) UCrop session for one picked item and passes every item's path along as
 * the crop source list. The input path is turned into a Uri the same way as in compression. Output
 * goes to a timestamped CROP_ jpg in a Sandbox folder under the external cache directory. UCrop
 * gets a Glide-based image engine that first checks the hosting Activity through
 * assertValidRequest and drops the load if that Activity is finishing or destroyed.
 */
package com.zt.commonlib.utils.photoutils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import annotation.NonNull;
import annotation.Nullable;

import java.io.File;
import java.util.ArrayList;

import target.CustomTarget;

import transition.Transition;

/**
 * @describe：方形裁剪引擎
 */
public class SquareCropEngine implements CropEngine {

    @Override
    public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia,
                            ArrayList<LocalMedia> dataSource, int requestCode) {
        String currentCropPath = currentLocalMedia.getAvailablePath();
        Uri inputUri;
        if (PictureMimeType.isContent(currentCropPath) || PictureMimeType.isHasHttp(currentCropPath)) {
            inputUri = Uri.parse(currentCropPath);
        } else {
            inputUri = Uri.fromFile(new File(currentCropPath));
        }
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1, 1);
        // The same sandbox folder is both UCrop's output directory and the parent of
        // destinationUri; getSandboxPath creates it when it is missing.
        options.setCropOutputPathDir(getSandboxPath(fragment.getContext()));
        String fileName = DateUtils.getCreateFileName("CROP_") + ".jpg";
        Uri destinationUri = Uri.fromFile(new File(getSandboxPath(fragment.getContext()), fileName));
        ArrayList<String> dataCropSource = new ArrayList<>();
        // dataCropSource keeps dataSource order, with one available path per item.
        for (int i = 0; i < dataSource.size(); i++) {
            LocalMedia media = dataSource.get(i);
            dataCropSource.add(media.getAvailablePath());
        }

        UCrop uCrop = UCrop.of(inputUri, destinationUri, dataCropSource);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // For a finishing or destroyed Activity the load is skipped and the view is left
                // untouched.
                if (!assertValidRequest(context)) {
                    return;
                }
                Glide.with(context).load(url).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                if (!assertValidRequest(context)) {
                    return;
                }
                // override caps the decoded bitmap at maxWidth×maxHeight before it reaches UCrop.
                Glide.with(context)
                        .asBitmap()
                        .override(maxWidth, maxHeight)
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                // A supplied callback gets the bitmap on success and null on
                                // failure.
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }
                        });
            }
        });
        uCrop.withOptions(options);
        // requestCode tags the crop result delivered back to this fragment.
        uCrop.start(fragment.getActivity(), fragment, requestCode);
    }

    /**
     * 获取沙盒路径
     */
    private String getSandboxPath(Context context) {
        // Returns the external cache directory plus Sandbox with a trailing separator, so callers
        // can append a file name or pass it as a directory; mkdirs runs only when the folder is
        // missing.
        File externalFilesDir = context.getExternalCacheDir();
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }


    private static boolean assertValidRequest(Context context) {
        // Activity is tested first because an Activity is itself a ContextWrapper. The second
        // branch unwraps exactly one wrapper level to reach a base Activity, and any other context
        // counts as valid.
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isDestroy((Activity) contextWrapper.getBaseContext());
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        // A null activity is treated as destroyed.
        if (activity == null) return true;
        return activity.isFinishing() || activity.isDestroyed();
    }


}
