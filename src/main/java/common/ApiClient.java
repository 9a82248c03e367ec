/*
 * getClient rebuilds the Retrofit instance only when the api_base_url preference no longer matches
 * the cached client, so a changed server address takes effect on the next call while repeated
 * calls reuse one client. The method is synchronized because it reads and replaces a shared
 * static. httpBuilder and gifRetrofit are plain public statics with no logic here.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients. getClient() talks to the app's API server, whose address is the
 * "api_base_url" preference (default BASE_URL). httpBuilder and gifRetrofit are the keyboard's GIF
 * search client, which the keyboard builds and caches here itself.
 */
public final class ApiClient {
    public static final String BASE_URL = "https://api.example.com/keyboard/";
    public static OkHttpClient.Builder httpBuilder;
    public static Retrofit gifRetrofit;
    private static Retrofit client;

    public static synchronized Retrofit getClient() {
        // Uses AppClassCaller's instance as the context, so it must not be called before that
        // instance exists.
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(AppClassCaller.getInstance())
                .getString("api_base_url", BASE_URL);
        // Retrofit rejects a base URL that does not end in '/', so a stored preference without one
        // makes build() throw.
        if (client == null || !client.baseUrl().toString().equals(baseUrl)) {
            client = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // answers reach the callers on the main thread, as Retrofit gives them on Android
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return client;
    }
}
