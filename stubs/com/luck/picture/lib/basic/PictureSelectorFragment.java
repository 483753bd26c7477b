// Stands in for PictureSelector v3 (com.luck.picture.lib), which the package registries here do
// not serve. Written for this project: only the members the app calls.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Invisible fragment that runs one selection:
 * <ol>
 *   <li>start the system intent (ACTION_GET_CONTENT for the gallery, ACTION_IMAGE_CAPTURE /
 *   ACTION_VIDEO_CAPTURE for the camera) with startActivityForResult;</li>
 *   <li>on RESULT_OK build one {@link LocalMedia} per returned item: {@code path} is the uri
 *   string (or file path) handed back; a content uri is copied into
 *   {@code cacheDir/PictureSelector/}, and that copy is {@code realPath} and
 *   {@code sandboxPath}; a file is its own {@code realPath};</li>
 *   <li>if a CropEngine is set, crop each item in turn through it (output uri read from
 *   {@code "com.yalantis.ucrop.OutputUri"} into {@code cutPath}); a cancelled crop leaves the
 *   item uncut;</li>
 *   <li>if a CompressEngine is set, hand it the list and wait for its callback;</li>
 *   <li>call {@code onResult(list)}. Any other result code, or no item, calls
 *   {@code onCancel()}.</li>
 * </ol>
 * The fragment removes itself when done.
 */
public class PictureSelectorFragment extends Fragment {
    public static final String TAG = "PictureSelectorStandIn";
    static final int REQUEST_PICK = 0x5e1;
    static final int REQUEST_CAMERA = 0x5e2;
    static final int REQUEST_CROP = 0x5e3;
    /** uCrop's result extra for the output uri. */
    static final String EXTRA_CROP_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private SelectorRequest request;
    private File cameraOutput;
    private ArrayList<LocalMedia> result;
    private int cropIndex;
    private boolean finished;

    static void start(SelectorRequest request) {
        FragmentManager fm = request.activity.getSupportFragmentManager();
        PictureSelectorFragment fragment = new PictureSelectorFragment();
        fragment.request = request;
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.launch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (request == null) {
            // Re-created by the system without its request: nothing to deliver to.
            remove();
        }
    }

    private void launch() {
        Intent intent = request.camera ? cameraIntent() : galleryIntent();
        try {
            startActivityForResult(intent, request.camera ? REQUEST_CAMERA : REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            cancel();
        }
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(typeFor(request.mimeType));
        if (request.maxSelectNum > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    private Intent cameraIntent() {
        boolean video = request.mimeType == SelectMimeType.TYPE_VIDEO;
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE
                : MediaStore.ACTION_IMAGE_CAPTURE);
        Context context = requireContext();
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        File out = new File(dir, DateUtils.getCreateFileName(video ? "VID_" : "IMG_")
                + (video ? ".mp4" : ".jpg"));
        Uri uri = providerUri(context, out);
        if (uri != null) {
            cameraOutput = out;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    /** A FileProvider uri when the app declares one under a usual authority, else null. */
    private static Uri providerUri(Context context, File file) {
        String pkg = context.getPackageName();
        String[] authorities = {pkg + ".fileprovider", pkg + ".provider", pkg + ".luckProvider"};
        for (String authority : authorities) {
            try {
                return FileProvider.getUriForFile(context, authority, file);
            } catch (RuntimeException ignored) {
                // Not declared (or the path is not shared): try the next one.
            }
        }
        // Null leaves the camera intent without EXTRA_OUTPUT, so the camera app may hand back only
        // a small preview bitmap; PictureSelector declares its own FileProvider, so a full-size
        // output file is the normal case there.
        return null;
    }

    private static String typeFor(int mimeType) {
        switch (mimeType) {
            case SelectMimeType.TYPE_IMAGE: return "image/*";
            case SelectMimeType.TYPE_VIDEO: return "video/*";
            case SelectMimeType.TYPE_AUDIO: return "audio/*";
            // Any other value, the all-media type included, opens the chooser for every file type,
            // so non-media files can come back; PictureSelector's all mode lists only images and
            // videos.
            default: return "*/*";
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (request == null || finished) return;
        switch (requestCode) {
            case REQUEST_PICK:
                onPicked(resultCode, data);
                break;
            case REQUEST_CAMERA:
                onCaptured(resultCode, data);
                break;
            case REQUEST_CROP:
                onCropped(resultCode, data);
                break;
            default:
                break;
        }
    }

    private void onPicked(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            cancel();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        while (uris.size() > request.maxSelectNum) uris.remove(uris.size() - 1);
        if (uris.isEmpty() || uris.size() < request.minSelectNum) {
            cancel();
            return;
        }
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (Uri uri : uris) list.add(fromUri(uri, false));
        afterChoose(list);
    }

    @SuppressWarnings("deprecation")
    private void onCaptured(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            if (cameraOutput != null) cameraOutput.delete();
            cancel();
            return;
        }
        LocalMedia media = null;
        if (cameraOutput != null && cameraOutput.length() > 0) {
            media = fromFile(cameraOutput, true);
        } else if (data != null && data.getData() != null) {
            media = fromUri(data.getData(), true);
        } else if (data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            // No EXTRA_OUTPUT: the camera app returns only a small preview bitmap.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File out = new File(new File(requireContext().getCacheDir(), "PictureSelector"),
                    DateUtils.getCreateFileName("IMG_") + ".jpg");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
                media = fromFile(out, true);
            } catch (IOException e) {
                media = null;
            }
        }
        if (media == null) {
            cancel();
            return;
        }
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        afterChoose(list);
    }

    private LocalMedia fromFile(File file, boolean camera) {
        LocalMedia media = new LocalMedia();
        // The id is System.nanoTime() when the item is built, not a MediaStore row id as in
        // PictureSelector, so it cannot be looked up in MediaStore.
        media.setId(System.nanoTime());
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setFileName(file.getName());
        media.setSize(file.length());
        media.setMimeType(PictureMimeType.getImageMimeType(file.getName()));
        fill(media, camera);
        return media;
    }

    private LocalMedia fromUri(Uri uri, boolean camera) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return fromFile(new File(uri.getPath()), camera);
        }
        Context context = requireContext();
        LocalMedia media = new LocalMedia();
        media.setId(System.nanoTime());
        media.setPath(uri.toString());
        String mime = context.getContentResolver().getType(uri);
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (TextUtils.isEmpty(ext)) ext = "jpg";
        File copy = new File(new File(context.getCacheDir(), "PictureSelector"),
                DateUtils.getCreateFileName("SRC_") + "." + ext);
        copy.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) throw new IOException("no stream for " + uri);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            media.setRealPath(copy.getAbsolutePath());
            media.setSandboxPath(copy.getAbsolutePath());
            media.setSize(copy.length());
        } catch (IOException | SecurityException e) {
            copy.delete();
            // When the copy fails, realPath keeps the uri string and no size is set, and fill then
            // reads no width or height because the path contains "://"; PictureSelector reports a
            // file path here.
            media.setRealPath(uri.toString());
        }
        // fileName is the generated cache name even when the copy failed, not the item's display
        // name as PictureSelector reports it.
        media.setFileName(copy.getName());
        media.setMimeType(mime != null ? mime : PictureMimeType.getImageMimeType(copy.getName()));
        fill(media, camera);
        return media;
    }

    private void fill(LocalMedia media, boolean camera) {
        media.setCameraSource(camera);
        media.setChooseModel(request.mimeType);
        if (request.originalControl) {
            media.setOriginal(true);
            media.setOriginalPath(media.getRealPath());
        }
        String real = media.getRealPath();
        if (real != null && !real.contains("://")) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // Only bitmap bounds are decoded: for a video or an unreadable file outWidth and
            // outHeight stay -1 and end up 0, whereas PictureSelector also reports video
            // dimensions.
            BitmapFactory.decodeFile(real, o);
            media.setWidth(Math.max(0, o.outWidth));
            media.setHeight(Math.max(0, o.outHeight));
        }
    }

    private void afterChoose(ArrayList<LocalMedia> list) {
        result = list;
        if (request.cropEngine != null) {
            cropIndex = 0;
            startCrop();
        } else {
            compressThenDeliver();
        }
    }

    private void startCrop() {
        try {
            request.cropEngine.onStartCrop(this, result.get(cropIndex), result, REQUEST_CROP);
        } catch (RuntimeException e) {
            // The crop screen could not start: keep the item uncut and go on.
            nextCrop();
        }
    }

    @SuppressWarnings("deprecation")
    private void onCropped(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Parcelable extra = data.getParcelableExtra(EXTRA_CROP_OUTPUT_URI);
            if (extra instanceof Uri) {
                Uri out = (Uri) extra;
                LocalMedia media = result.get(cropIndex);
                String cut = ContentResolver.SCHEME_FILE.equals(out.getScheme())
                        ? out.getPath() : out.toString();
                media.setCutPath(cut);
                media.setCut(!TextUtils.isEmpty(cut));
            }
        }
        nextCrop();
    }

    private void nextCrop() {
        cropIndex++;
        if (cropIndex < result.size()) {
            startCrop();
        } else {
            compressThenDeliver();
        }
    }

    private void compressThenDeliver() {
        if (request.compressEngine == null) {
            deliver(result);
            return;
        }
        request.compressEngine.onStartCompress(requireContext(), result, this::deliver);
    }

    private void deliver(ArrayList<LocalMedia> list) {
        if (finished) return;
        finished = true;
        remove();
        if (request.listener != null) request.listener.onResult(list == null ? result : list);
    }

    private void cancel() {
        if (finished) return;
        finished = true;
        remove();
        if (request != null && request.listener != null) request.listener.onCancel();
    }

    private void remove() {
        FragmentManager fm = getParentFragmentManager();
        if (isAdded() && !fm.isDestroyed()) {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
