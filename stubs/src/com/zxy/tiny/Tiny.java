// Stand-in for Tiny (image compression, not served here): decodes the source image, halved until its longer side is at most
// FileCompressOptions.maxSide pixels on its longer side, writes it as JPEG into java.io.tmpdir (the app cache dir on
// Android) on a worker thread, and calls back on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    /**
     * The library's Tiny is given the Application through init before it compresses anything, but
     * this stub needs no such call.
     */
    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileCompressEngine source(String path) {
        return new FileCompressEngine(path);
    }

    public static class FileCompressOptions {
        public int quality = 76;
        public int maxSide = 1920;
    }

    public static final class FileCompressEngine {

        private final String source;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(String source) {
            this.source = source;
        }

        public FileCompressEngine asFile() {
            return this;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void compress(final FileCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                String outfile = null;
                Throwable error = null;
                try {
                    outfile = compress();
                } catch (Throwable t) {
                    error = t;
                }
                final String result = outfile;
                final Throwable failure = error;
                main.post(() -> callback.callback(failure == null, result, failure));
            }, "tiny-compress").start();
        }

        private String compress() throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source, bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > options.maxSide) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source, decode);
            if (bitmap == null) {
                throw new IOException("cannot decode " + source);
            }
            File out = File.createTempFile("tiny-", ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream)) {
                    throw new IOException("cannot encode " + out);
                }
            } finally {
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        }
    }
}
