// Stand-in for EasyPhotos (com.huantansheng.easyphotos): starts picking an image. The system picker (ACTION_GET_CONTENT, image/*)
// is launched through the activity's result registry; the chosen image is copied into the app's cache and handed back as a Photo.
package com.huantansheng.easyphotos.builder;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class AlbumBuilder {
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final FragmentActivity activity;

    /** The camera entry, width mode and image engine shape the library's own album page, which the system picker replaces. */
    public AlbumBuilder(FragmentActivity activity, boolean showCamera, boolean useWidth, ImageEngine engine) {
        this.activity = activity;
    }

    public void start(SelectCallback callback) {
        final ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("easyphotos_album_" + SEQ.incrementAndGet(),
                new ActivityResultContracts.GetContent(), uri -> {
                    launcher[0].unregister();
                    String path = uri == null ? null : copyToCache(uri);
                    if (path == null) {
                        callback.onCancel();
                        return;
                    }
                    ArrayList<Photo> photos = new ArrayList<>();
                    photos.add(new Photo(uri, path));
                    callback.onResult(photos, false);
                });
        launcher[0].launch("image/*");
    }

    /** A file uri is used where it is; other content is copied into cache/easyphotos. Null when it can't be read. */
    private String copyToCache(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        File dir = new File(activity.getCacheDir(), "easyphotos");
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + SEQ.incrementAndGet() + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w("EasyPhotos", "cannot read picked image " + uri, e);
            out.delete();
            return null;
        }
    }
}
