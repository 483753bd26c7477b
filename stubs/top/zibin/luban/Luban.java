// Stands in for Luban (top.zibin.luban, the copy bundled with PictureSelector v3), which the
// package registries here do not serve. Written for this project: only the members the app calls.
package top.zibin.luban;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image compression. For each loaded input (String path, File, or file:/content: Uri), on a
 * background thread:
 * <ul>
 *   <li>if a filter is set and rejects the input's path: onSuccess(index, File(path)) with the
 *   input unchanged (for a content uri that File does not exist);</li>
 *   <li>if the input is at most {@code ignoreBy} KB: the input file itself (a content uri is first
 *   copied into the target dir);</li>
 *   <li>otherwise: decoded with BitmapFactory, scaled down by powers of two until the long edge is
 *   at most {@link #MAX_EDGE}, and written as JPEG quality {@link #QUALITY} (PNG input with alpha
 *   stays PNG) into the target dir (default {@code cacheDir/luban_disk_cache}) under the rename
 *   listener's name (default a time-based name).</li>
 * </ul>
 * onStart, onSuccess and onError are posted to the main thread, in input order.
 */
public final class Luban {
    public static final int MAX_EDGE = 1920;
    public static final int QUALITY = 60;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "luban-standin");
        t.setDaemon(true);
        return t;
    });

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> inputs = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
        }

        /** Items may be String paths, Files or Uris. */
        public <T> Builder load(List<T> list) {
            if (list != null) inputs.addAll(list);
            return this;
        }

        public Builder load(String path) {
            inputs.add(path);
            return this;
        }

        public Builder load(File file) {
            inputs.add(file);
            return this;
        }

        public Builder load(Uri uri) {
            inputs.add(uri);
            return this;
        }

        /** Inputs up to this size in KB are not re-encoded. */
        public Builder ignoreBy(int kb) {
            this.ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            this.renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<Object> items = new ArrayList<>(inputs);
            final OnCompressListener listener = compressListener;
            if (listener != null) main.post(listener::onStart);
            EXECUTOR.execute(() -> {
                for (int i = 0; i < items.size(); i++) {
                    final int index = i;
                    try {
                        final File out = compressOne(items.get(i));
                        if (listener != null) main.post(() -> listener.onSuccess(index, out));
                    } catch (final Throwable e) {
                        if (listener != null) main.post(() -> listener.onError(index, e));
                    }
                }
            });
        }

        /** Synchronous form: compresses every input on the calling thread. */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (Object item : inputs) files.add(compressOne(item));
            return files;
        }

        private File compressOne(Object item) throws IOException {
            Uri uri = null;
            String path;
            if (item instanceof Uri) {
                uri = (Uri) item;
                path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath()
                        : uri.toString();
            } else if (item instanceof File) {
                path = ((File) item).getAbsolutePath();
            } else if (item instanceof String) {
                path = (String) item;
                if (path.startsWith("content://")) uri = Uri.parse(path);
            } else {
                throw new IllegalArgumentException("Luban: unsupported input " + item);
            }
            if (TextUtils.isEmpty(path)) throw new IOException("Luban: empty input");
            boolean content = uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());

            if (predicate != null && !predicate.apply(path)) {
                return new File(path);
            }
            File source;
            if (content) {
                source = outputFile(path, "src");
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream os = new FileOutputStream(source)) {
                    if (in == null) throw new IOException("Luban: cannot open " + uri);
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                }
            } else {
                source = new File(path);
                if (!source.isFile()) throw new IOException("Luban: no such file " + path);
            }
            if (source.length() <= ignoreKb * 1024L) {
                return source;
            }

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = new FileInputStream(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("Luban: not a decodable image " + path);
            }
            int sample = 1;
            int longEdge = Math.max(bounds.outWidth, bounds.outHeight);
            while (longEdge / sample > MAX_EDGE) sample *= 2;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = new FileInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in, null, opts);
            }
            if (bitmap == null) throw new IOException("Luban: decode failed " + path);
            boolean png = "image/png".equals(bounds.outMimeType) && bitmap.hasAlpha();
            File out = outputFile(path, png ? "png" : "jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                        QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            if (content) source.delete();
            return out;
        }

        private File outputFile(String inputPath, String ext) {
            File dir = TextUtils.isEmpty(targetDir)
                    ? new File(context.getCacheDir(), "luban_disk_cache") : new File(targetDir);
            dir.mkdirs();
            String name = null;
            if (renameListener != null && !"src".equals(ext)) name = renameListener.rename(inputPath);
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + "."
                        + ext.toLowerCase(Locale.ROOT);
            }
            return new File(dir, name);
        }
    }
}
