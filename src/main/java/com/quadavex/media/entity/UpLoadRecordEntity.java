package com.quadavex.media.entity;

import android.net.Uri;

import app.api.ApiService;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Recorded audio of a report; progress event 3, a failure only sets msg.
 */
public class UpLoadRecordEntity extends UploadData {

    public UpLoadRecordEntity(Uri uri) {
        super(uri, 0, 3, 0);
    }

    @Override
    protected Call<Data<String>> createCall(ApiService service, RequestBody body) {
        return service.uploadAudioCall(body);
    }
}
