/*
 * Declares four form-encoded POST calls, each resolved against the base URL that
 * ApiClient.getClient supplies. Retrofit generates the implementation, and each returned Call can
 * be executed or enqueued only once. Field names are the server's form keys, and all values travel
 * as text.
 */
package common;

import eldavo.effects.hdcamera.photoeffects.pro.Model.CommonResponce;
import eldavo.effects.hdcamera.photoeffects.pro.Model.KeyboardDataModel;
import eldavo.effects.hdcamera.photoeffects.pro.Model.SplashModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The app's API server; every request carries a signature made by ApiRequestBuilder. */
public interface ThemeApiService {

    @FormUrlEncoded
    @POST("splash")
    Call<SplashModel> getSplashConfig(@Field("sign") String sign, @Field("platform") String platform,
                                      @Field("package") String packageName, @Field("version") String version);

    /**
     * category_id is sent as a string and selects which themes come back.
     */
    @FormUrlEncoded
    @POST("themes")
    Call<KeyboardDataModel> getThemes(@Field("sign") String sign, @Field("platform") String platform,
                                      @Field("version") String version, @Field("category_id") String categoryId);

    /**
     * The parameter order here is sign, version, platform, unlike the other calls where platform
     * comes before version, so positional callers must match it.
     */
    @FormUrlEncoded
    @POST("theme_event")
    Call<CommonResponce> sendThemeEvent(@Field("sign") String sign, @Field("version") String version,
                                        @Field("platform") String platform, @Field("event") String event,
                                        @Field("theme_id") String themeId);

    @FormUrlEncoded
    @POST("feedback")
    Call<CommonResponce> sendFeedback(@Field("sign") String sign, @Field("platform") String platform,
                                      @Field("feedback") String feedback, @Field("version") String version);
}
