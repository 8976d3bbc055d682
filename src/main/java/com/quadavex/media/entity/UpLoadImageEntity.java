package com.quadavex.media.entity;

import android.net.Uri;

/**
 * Feedback image (type 10, progress event 2); without a uri it is the add tile (type 2).
 */
public class UpLoadImageEntity extends UploadData {

    public UpLoadImageEntity() {
        super(null, 2, 0, 0);
    }

    public UpLoadImageEntity(Uri uri) {
        super(uri, 10, 2, 1001);
    }
}
