/*
 * Holds one process-wide factory that lazily builds a single Retrofit with Gson conversion and
 * RxJava3 call adapters, and creates service implementations from it. init replaces the address
 * and timeout and drops the built Retrofit, so the next create rebuilds with the new values.
 * Services created before init keep using the old instance.
 */
package app.http;

import java.util.concurrent.TimeUnit;

import app.error.ApiConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services; HttpRequestBuilder sets their address and timeout.
 */
public class ServiceFactory {

    private static final ServiceFactory instance = new ServiceFactory();
    private String baseUrl = ApiConfig.BASE_URL;
    /**
     * The timeout is in seconds and applies to connect, read and write alike.
     */
    private int timeout = 10;
    private Retrofit retrofit;

    public static ServiceFactory getInstance() {
        return instance;
    }

    public synchronized void init(String baseUrl, int timeout) {
        this.baseUrl = baseUrl;
        this.timeout = timeout;
        // Clearing the instance forces create to rebuild. Both methods are synchronized, so a
        // rebuild never reads half-updated settings.
        retrofit = null;
    }

    public synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            // Retrofit requires baseUrl to end with a slash; otherwise build throws.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
