/*
 * Holds one configuration payload that Gson fills from JSON, with each private field bound by
 * @SerializedName to exactly one key, and hands the values out through getters and, for most
 * fields, setters. Nothing is computed, defaulted or checked here: a key absent from the JSON
 * leaves its field null, and every accessor returns or stores the value as is. Numeric settings
 * are boxed Integers, while some counts arrive as Strings, so callers must null-check before
 * unboxing and must parse those Strings themselves. Implementing Serializable lets a filled
 * instance be passed whole through Java serialization.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SplashModel implements Serializable {



    /**
     * Boxed so a missing splh_ad key reads as null rather than 0; Gson's Integer adapter also
     * accepts a quoted number such as "1", but a non-numeric string makes the whole parse throw.
     */
    @SerializedName("splh_ad")
    @Expose
    private Integer splhAd;
    /**
     * Gson stores String values exactly as sent; a JSON number at one of these keys becomes its
     * decimal text, and an explicit JSON null leaves the field null just as an absent key does.
     */
    @SerializedName("interstial_splash_val")
    @Expose
    private String interstialSplashVal;
    @SerializedName("banner_val")
    @Expose
    private String bannerVal;
    @SerializedName("interstial_intro_val")
    @Expose
    private String interstialIntroVal;
    @SerializedName("open_val")
    @Expose
    private String openVal;
    @SerializedName("interstial_val")
    @Expose
    private String interstialVal;
    @SerializedName("native_val")
    @Expose
    private String nativeVal;
    /**
     * The Play product ids of the monthly and yearly subscriptions (stored as month_member_key
     * and year_member_key), kept as raw strings from the payload.
     */
    @SerializedName("prem_month")
    @Expose
    private String premMonth;
    @SerializedName("prem_year")
    @Expose
    private String premYear;
    /**
     * The is_ keys are read as Integers, not booleans, so a JSON true or false here makes Gson
     * throw instead of converting.
     */
    @SerializedName("is_ad_bottom_tab")
    @Expose
    private Integer isAdBottomTab;
    /**
     * A value outside the int range fails parsing rather than wrapping, so the whole payload is
     * rejected.
     */
    @SerializedName("count_for_ad")
    @Expose
    private Integer countForAd;
    @SerializedName("second_for_ad")
    @Expose
    private Integer secondForAd;

    /**
     * A getter may sit above its field; Java resolves it either way. native_exit has no setter, so
     * its value comes only from deserialization.
     */
    public String getNative_exit() {
        return native_exit;
    }

    @SerializedName("native_exit")
    @Expose
    private String native_exit;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("is_backpress_ads")
    @Expose
    private Integer isBackpressAds;

    /**
     * Like native_exit, this field has a getter but no setter, so code can read it but only Gson
     * writes it.
     */
    @SerializedName("special_use_key")
    @Expose
    private Integer special_use_key;

    @SerializedName("msgcode")
    @Expose
    private Integer msgcode;

    @SerializedName("explore_fonts_banner")
    @Expose
    private String exploreFontsBanner;

    @SerializedName("explore_fonts_native")
    @Expose
    private String exploreFontsNative;

    @SerializedName("theme_dialog_banner")
    @Expose
    private String themeDialogBanner;

    @SerializedName("theme_dialog_native")
    @Expose
    private String themeDialogNative;

    /**
     * Though the key names a count, the value is kept as a String; a caller needing a number must
     * parse it, so Integer.parseInt("3") gives 3, while "abc" or null throws
     * NumberFormatException.
     */
    @SerializedName("premium_screen_count")
    @Expose
    private String premiumScreenCount;

    @SerializedName("show_rating_dialog_count")
    @Expose
    private String showRatingDialogCount;

    @SerializedName("keyboard_bottom_banner")
    @Expose
    private String keyboardBottomBanner;

    /**
     * Keys are matched by the literal annotation text, so renaming the Java field is harmless, but
     * changing the quoted name, including its spelling, silently stops the value from being read.
     */
    @SerializedName("keyboard_bottom_nativ")
    @Expose
    private String keyboardBottomNativ;

    @SerializedName("wa_status_banner")
    @Expose
    private String waStatusBanner;

    @SerializedName("wa_status_native")
    @Expose
    private String waStatusNative;



    /**
     * Placing accessors before their fields has no effect on Gson, which finds fields by
     * reflection and matches keys only through the annotations.
     */
    public String getEmotionsMessageBanner() {
        return emotionsMessageBanner;
    }

    public void setEmotionsMessageBanner(String emotionsMessageBanner) {
        this.emotionsMessageBanner = emotionsMessageBanner;
    }

    public String getEmotionsMessageNative() {
        return emotionsMessageNative;
    }

    public void setEmotionsMessageNative(String emotionsMessageNative) {
        this.emotionsMessageNative = emotionsMessageNative;
    }

    @SerializedName("emotions_message_banner")
    @Expose
    private String emotionsMessageBanner;
    @SerializedName("emotions_message_native")
    @Expose
    private String emotionsMessageNative;

    /**
     * The symbole spelling must stay as written in both annotations, for the reason given above
     * the keyboard keys.
     */
    @SerializedName("symbole_pack_banner")
    @Expose
    private String symbolePackBanner;
    @SerializedName("symbole_pack_native")
    @Expose
    private String symbolePackNative;

    public String getSymbolePackBanner() {
        return symbolePackBanner;
    }

    public void setSymbolePackBanner(String symbolePackBanner) {
        this.symbolePackBanner = symbolePackBanner;
    }

    public String getSymbolePackNative() {
        return symbolePackNative;
    }

    public void setSymbolePackNative(String symbolePackNative) {
        this.symbolePackNative = symbolePackNative;
    }


    @SerializedName("text_repeater_banner")
    @Expose
    private String textRepeaterBanner;
    @SerializedName("text_repeater_native")
    @Expose
    private String textRepeaterNative;

    @SerializedName("text_decoration_banner")
    @Expose
    private String textDecorationBanner;
    @SerializedName("text_decoration_native")
    @Expose
    private String textDecorationNative;


    @SerializedName("text_to_emoji_banner")
    @Expose
    private String textToEmojiBanner;
    @SerializedName("text_to_emoji_native")
    @Expose
    private String textToEmojiNative;

    public String getTextRepeaterBanner() {
        return textRepeaterBanner;
    }

    public void setTextRepeaterBanner(String textRepeaterBanner) {
        this.textRepeaterBanner = textRepeaterBanner;
    }

    public String getTextRepeaterNative() {
        return textRepeaterNative;
    }

    public void setTextRepeaterNative(String textRepeaterNative) {
        this.textRepeaterNative = textRepeaterNative;
    }

    public String getTextDecorationBanner() {
        return textDecorationBanner;
    }

    public void setTextDecorationBanner(String textDecorationBanner) {
        this.textDecorationBanner = textDecorationBanner;
    }

    public String getTextDecorationNative() {
        return textDecorationNative;
    }

    public void setTextDecorationNative(String textDecorationNative) {
        this.textDecorationNative = textDecorationNative;
    }

    public String getTextToEmojiBanner() {
        return textToEmojiBanner;
    }

    public void setTextToEmojiBanner(String textToEmojiBanner) {
        this.textToEmojiBanner = textToEmojiBanner;
    }

    public String getTextToEmojiNative() {
        return textToEmojiNative;
    }

    public void setTextToEmojiNative(String textToEmojiNative) {
        this.textToEmojiNative = textToEmojiNative;
    }

    public String getKeyboardBottomBanner() {
        return keyboardBottomBanner;
    }

    public void setKeyboardBottomBanner(String keyboardBottomBanner) {
        this.keyboardBottomBanner = keyboardBottomBanner;
    }

    public String getKeyboardBottomNativ() {
        return keyboardBottomNativ;
    }

    public void setKeyboardBottomNativ(String keyboardBottomNativ) {
        this.keyboardBottomNativ = keyboardBottomNativ;
    }

    public String getWaStatusBanner() {
        return waStatusBanner;
    }

    public void setWaStatusBanner(String waStatusBanner) {
        this.waStatusBanner = waStatusBanner;
    }

    public String getWaStatusNative() {
        return waStatusNative;
    }

    public void setWaStatusNative(String waStatusNative) {
        this.waStatusNative = waStatusNative;
    }

    public Integer getIsBackpressAds() {
        return isBackpressAds;
    }

    /**
     * Setters change only this in-memory object; nothing here writes the value back or tells other
     * holders of the instance.
     */
    public void setIsBackpressAds(Integer isBackpressAds) {
        this.isBackpressAds = isBackpressAds;
    }

    public String getPremiumScreenCount() {
        return premiumScreenCount;
    }

    public void setPremiumScreenCount(String premiumScreenCount) {
        this.premiumScreenCount = premiumScreenCount;
    }

    public String getShowRatingDialogCount() {
        return showRatingDialogCount;
    }

    public void setShowRatingDialogCount(String showRatingDialogCount) {
        this.showRatingDialogCount = showRatingDialogCount;
    }

    /**
     * Returns null when special_use_key was absent, so unboxing the result to int without a check
     * throws NullPointerException.
     */
    public Integer getSpecial_use_key() {
        return special_use_key;
    }

    public Integer getSplhAd() {
        return splhAd;
    }

    public void setSplhAd(Integer splhAd) {
        this.splhAd = splhAd;
    }

    public String getInterstialSplashVal() {
        return interstialSplashVal;
    }

    public void setInterstialSplashVal(String interstialSplashVal) {
        this.interstialSplashVal = interstialSplashVal;
    }

    public String getBannerVal() {
        return bannerVal;
    }

    public void setBannerVal(String bannerVal) {
        this.bannerVal = bannerVal;
    }

    public String getInterstialIntroVal() {
        return interstialIntroVal;
    }

    public void setInterstialIntroVal(String interstialIntroVal) {
        this.interstialIntroVal = interstialIntroVal;
    }

    public String getOpenVal() {
        return openVal;
    }

    public void setOpenVal(String openVal) {
        this.openVal = openVal;
    }

    public String getInterstialVal() {
        return interstialVal;
    }

    public void setInterstialVal(String interstialVal) {
        this.interstialVal = interstialVal;
    }

    public String getNativeVal() {
        return nativeVal;
    }

    public void setNativeVal(String nativeVal) {
        this.nativeVal = nativeVal;
    }

    /**
     * Returns the raw payload string, which is null when prem_month was absent.
     */
    public String getPremMonth() {
        return premMonth;
    }

    public void setPremMonth(String premMonth) {
        this.premMonth = premMonth;
    }

    public String getPremYear() {
        return premYear;
    }

    public void setPremYear(String premYear) {
        this.premYear = premYear;
    }

    public Integer getIsAdBottomTab() {
        return isAdBottomTab;
    }

    public void setIsAdBottomTab(Integer isAdBottomTab) {
        this.isAdBottomTab = isAdBottomTab;
    }

    public Integer getCountForAd() {
        return countForAd;
    }

    public void setCountForAd(Integer countForAd) {
        this.countForAd = countForAd;
    }

    public Integer getSecondForAd() {
        return secondForAd;
    }

    public void setSecondForAd(Integer secondForAd) {
        this.secondForAd = secondForAd;
    }

    public String getExploreFontsBanner() {
        return exploreFontsBanner;
    }

    public void setExploreFontsBanner(String exploreFontsBanner) {
        this.exploreFontsBanner = exploreFontsBanner;
    }

    public String getExploreFontsNative() {
        return exploreFontsNative;
    }

    public void setExploreFontsNative(String exploreFontsNative) {
        this.exploreFontsNative = exploreFontsNative;
    }

    public String getThemeDialogBanner() {
        return themeDialogBanner;
    }

    public void setThemeDialogBanner(String themeDialogBanner) {
        this.themeDialogBanner = themeDialogBanner;
    }

    public String getThemeDialogNative() {
        return themeDialogNative;
    }

    public void setThemeDialogNative(String themeDialogNative) {
        this.themeDialogNative = themeDialogNative;
    }

    /**
     * Returns null if msgcode was absent, so comparing the result with == to an int literal
     * unboxes it and throws NullPointerException.
     */
    public Integer getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(Integer msgcode) {
        this.msgcode = msgcode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Stores the value as given, null included; getMessage then returns that same reference.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
