package com.quadavex.media.entity;

import android.net.Uri;

/**
 * Picked image (type 10); progress event 2, failure 1001.
 */
public class UpLoadImage2Entity extends UploadData {

    public UpLoadImage2Entity(Uri uri) {
        super(uri, 10, 2, 1001);
    }
}
