// Stand-in for EasyPhotos (com.huantansheng.easyphotos): a picked image (its content uri and a local file path that holds it).
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public final Uri uri;
    public final String path;

    public Photo(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }
}
