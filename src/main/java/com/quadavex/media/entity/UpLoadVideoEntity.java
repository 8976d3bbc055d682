/*
 * Uploads a picked video through the same multipart body, progress and event flow as UploadData,
 * changing only the server call.
 */
package com.quadavex.media.entity;

import android.net.Uri;

import app.api.ApiService;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Picked video (type 11); progress event 1, failure 1002.
 */
public class UpLoadVideoEntity extends UploadData {

    public UpLoadVideoEntity(Uri uri) {
        super(uri, 11, 1, 1002);
    }

    @Override
    protected Call<Data<String>> createCall(ApiService service, RequestBody body) {
        return service.uploadVideoCall(body);
    }
}
