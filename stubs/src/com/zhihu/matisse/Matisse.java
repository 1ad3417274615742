// Stand-in for Matisse (the zhihu image picker, not served here): starts a picker and reads its result.
// The result may come from the system picker (data Uri or ClipData) or carry Matisse's own result extras.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    /** Kept from the last from(Activity) call, to resolve content Uris in obtainPathResult. */
    private static Context appContext;
    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (uris != null) {
            return uris;
        }
        uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** File paths of the picked images; a content Uri is resolved through the media store. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) {
            return paths;
        }
        paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = uri.getPath();
            if ("content".equals(uri.getScheme()) && appContext != null) {
                try (Cursor cursor = appContext.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        path = cursor.getString(0);
                    }
                } catch (RuntimeException ignored) {
                }
            }
            paths.add(path);
        }
        return paths;
    }
}
