/*
 * Holds one picked file for a list and uploads it. startUpLoad records the row position, builds a
 * one-part multipart form around a FileBody and enqueues the call that createCall returns;
 * subclasses override createCall to pick another endpoint. While OkHttp writes the body, FileBody
 * raises progress and posts eventType. The Retrofit callback then either stores the returned
 * address with progress 100 and posts eventType again, or hands a message to fail. Listeners get
 * this object itself and read position, progress, loadUrl and msg through the getters.
 */
package com.quadavex.media.entity;

import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quadavex.media.base.AppApplication;

import java.io.IOException;
import java.io.InputStream;

import app.api.ApiService;
import app.error.ApiConfig;
import app.error.ErrorMessages;
import app.http.ServiceFactory;
import lib.common.core.event.BusEvent;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One picked file waiting for upload. Item type 2 is the add tile, 10 an image, 11 a video.
 * startUpLoad sends the file as multipart part "file"; progress and the result are posted as
 * BusEvent(eventType, this), a failure as BusEvent(errorType, this) with msg set.
 */
public class UploadData implements MultiItemEntity {

    /**
     * Content Uri that FileBody reads through the application's ContentResolver; its last path
     * segment becomes the part's file name.
     */
    public Uri uri;
    /**
     * Server's data string from a RESULT_OK response; null until the upload succeeds.
     */
    public String loadUrl;
    private int itemType;
    private int eventType;
    /**
     * Zero means a failure only sets msg and posts no event.
     */
    private int errorType;
    /**
     * 0 before startUpLoad, 1 once started, 1 to 99 while bytes are written, 100 after success;
     * fail leaves it unchanged.
     */
    private int progress;
    /**
     * Set by startUpLoad and carried to listeners, who receive this object in every event.
     */
    private int itemPosition;
    /**
     * Set only by fail.
     */
    private String msg;

    public UploadData(Uri uri, int itemType, int eventType, int errorType) {
        this.uri = uri;
        this.itemType = itemType;
        this.eventType = eventType;
        this.errorType = errorType;
    }

    public Uri getUri() {
        return uri;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public int getProgress() {
        return progress;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The base class sends to the image endpoint; UpLoadVideoEntity overrides this to use the
     * video one.
     */
    protected Call<Data<String>> createCall(ApiService service, RequestBody body) {
        return service.uploadImageCall(body);
    }

    /**
     * Each call builds a new FileBody, so the file is read again if the upload is started a second
     * time.
     */
    public void startUpLoad(int position) {
        itemPosition = position;
        // Marks the item as started before any byte is written; writeTo never reports below 1
        // either.
        progress = 1;
        // A Uri with no path segment still gets a part name, "file".
        String name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", name, new FileBody())
                .build();
        createCall(ServiceFactory.getInstance().create(ApiService.class), body).enqueue(new Callback<Data<String>>() {
            @Override
            public void onResponse(Call<Data<String>> call, Response<Data<String>> response) {
                Data<String> data = response.body();
                // Success needs both a parsed body and code RESULT_OK; an HTTP error whose body
                // cannot be read gives null data and goes to fail.
                if (data != null && data.code == ApiConfig.RESULT_OK) {
                    loadUrl = data.data;
                    progress = 100;
                    BusEvent.post(eventType, UploadData.this);
                } else {
                    // A null body has no server message, so a fixed text is used; otherwise the
                    // server's msg is passed on.
                    fail(data == null ? "上传失败" : data.msg);
                }
            }

            @Override
            public void onFailure(Call<Data<String>> call, Throwable t) {
                // Network errors end here, including the IOException that bytes() throws when the
                // Uri cannot be opened.
                fail(ErrorMessages.getErrorMessage(t));
            }
        });
    }

    /**
     * Records the message first so listeners of the failure event can read it through getMsg.
     */
    private void fail(String message) {
        msg = message;
        if (errorType != 0) {
            BusEvent.post(errorType, this);
        }
    }

    /**
     * The file's bytes, read once; writing them reports the progress (1-99).
     */
    private class FileBody extends RequestBody {

        /**
         * Whole file held in memory once read, so contentLength and writeTo use the same bytes.
         */
        private byte[] bytes;

        /**
         * Synchronized so a length query and a write cannot both start reading the stream; only
         * the first call reads.
         */
        private synchronized byte[] bytes() throws IOException {
            if (bytes == null) {
                try (InputStream in = AppApplication.getInstance().getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        // openInputStream can return null, which is turned into an IOException and
                        // so reaches onFailure.
                        throw new IOException("no file " + uri);
                    }
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    bytes = out.toByteArray();
                }
            }
            return bytes;
        }

        @Override
        public MediaType contentType() {
            String type = AppApplication.getInstance().getContentResolver().getType(uri);
            // Falls back to a generic binary type when the resolver does not know the Uri's type.
            return MediaType.parse(type == null ? "application/octet-stream" : type);
        }

        @Override
        public long contentLength() throws IOException {
            // Reads the file here if not yet read, so the multipart part can state its exact
            // length.
            return bytes().length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            byte[] data = bytes();
            // Writes in 8192-byte chunks so progress can be reported between them; an empty file
            // skips the loop.
            for (int off = 0; off < data.length; off += 8192) {
                int n = Math.min(8192, data.length - off);
                sink.write(data, off, n);
                // Example for 20000 bytes: 8192*99/20000 gives 40, 16384*99/20000 gives 81,
                // 20000*99/20000 gives 99. The long multiply keeps files over about 21 MB from
                // overflowing int, and the floor of 1 keeps a small first chunk of a large file
                // from reporting 0.
                int p = Math.max(1, (int) ((off + n) * 99L / data.length));
                // Posts only when the percentage changes, so at most about 99 progress events are
                // sent per write.
                if (p != progress) {
                    progress = p;
                    BusEvent.post(eventType, UploadData.this);
                }
            }
        }
    }
}
