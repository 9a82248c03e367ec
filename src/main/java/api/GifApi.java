/*
 * Declares two Retrofit GET calls on one relative search path; the second differs only by an added
 * offset.
 */
package api;

import eldavo.effects.hdcamera.photoeffects.pro.Model.GifData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The GIF search server the keyboard's GIF panel asks, relative to its base URL. */
public interface GifApi {

    /**
     * api_key and q are put into the query string; the returned Call sends nothing until it is
     * executed or enqueued.
     */
    @GET("gifs/search")
    Call<GifData> search(@Query("api_key") String apiKey, @Query("q") String query);

    /**
     * offset is a primitive int, so it is always sent, 0 included.
     */
    @GET("gifs/search")
    Call<GifData> searchWithOffset(@Query("api_key") String apiKey, @Query("q") String query,
                                       @Query("offset") int offset);
}
