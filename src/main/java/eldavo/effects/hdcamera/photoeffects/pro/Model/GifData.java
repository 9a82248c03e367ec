/*
 * Maps one paged GIF listing reply from JSON onto plain objects that Gson fills by reflection. The
 * root holds a data array of mainData items plus meta and pagination blocks. Each item nests an
 * Images object whose renditions (Original, Preview, PreviewGif and two still sizes) carry
 * addresses and sizes. No class here parses, converts or checks a value: each field only names the
 * JSON key that fills it, and each getter returns what Gson stored. A missing key leaves its field
 * null, so check every level before going deeper, as in
 * getGifData().get(0).getmainDataImages().getGifOriginal().getOriginalUrl().
 */
package eldavo.effects.hdcamera.photoeffects.pro.Model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Keep
public class GifData {

    /**
     * Gson creates GifData through its implicit no-arg constructor, so this initializer runs
     * first. A reply without a data key leaves the list null, while an empty JSON array gives an
     * empty list, and callers must tell the two apart before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<mainData> dataModel = null;

    /**
     * Filled from the meta object; the rules for reading its status value sit on the Meta class.
     */
    @SerializedName("meta")
    @Expose
    private Meta metaModel;

    /**
     * Filled from the pagination object. Nothing here checks its counters against the number of
     * items that actually landed in dataModel.
     */
    @SerializedName("pagination")
    @Expose
    private Pagination paginationModel;

    /**
     * Returns the stored list reference itself, not a copy, so anything done to the list through
     * it is seen by every later caller.
     */
    public List<mainData> getGifData() {
        return dataModel;
    }

    /**
     * Replaces the whole reference; passing null gives the same state as a reply without a data
     * key.
     */
    public void setGifData(List<mainData> dataModel) {
        this.dataModel = dataModel;
    }

    public Meta getGifMeta() {
        return metaModel;
    }

    public void setGifMeta(Meta metaModel) {
        this.metaModel = metaModel;
    }

    /**
     * Null when the reply has no pagination key, so check it before reading any counter.
     */
    public Pagination getGifPagination() {
        return paginationModel;
    }

    public void setGifPagination(Pagination paginationModel) {
        this.paginationModel = paginationModel;
    }

    /**
     * Every field is left null when its key is missing. status is an Integer, so unboxing a
     * missing one to int throws NullPointerException. Compare it with equals or intValue rather
     * than ==, because boxed values above 127 are separate objects.
     */
    @Keep
    public static class Meta {

        /**
         * The message that comes with status, kept verbatim; null when the reply left it out.
         */
        @SerializedName("msg")
        @Expose
        private String msgMeta;
        /**
         * Kept as text whatever form the reply uses, so compare it with equals and never by
         * reference.
         */
        @SerializedName("response_id")
        @Expose
        private String responseIdMeta;
        @SerializedName("status")
        @Expose
        private Integer statusMeta;

        public String getMetaMsg() {
            return msgMeta;
        }

        public void setMetaMsg(String msgMeta) {
            this.msgMeta = msgMeta;
        }

        public String getMetaResponseId() {
            return responseIdMeta;
        }

        public void setMetaResponseId(String responseIdMeta) {
            this.responseIdMeta = responseIdMeta;
        }

        public Integer getMetaStatus() {
            return statusMeta;
        }

        public void setMetaStatus(Integer statusMeta) {
            this.statusMeta = statusMeta;
        }

    }

    /**
     * Unlike the other nested types this is an inner, non-static class, so code that builds one
     * directly needs an enclosing instance, as in outer.new Images().
     */
    @Keep
    public class Images {

        /**
         * The only field in this class named exactly after its JSON key; the others carry a Model
         * suffix. The key strings in the annotations, not the field names, decide what Gson fills.
         */
        @SerializedName("fixed_height_small_still")
        @Expose
        private FixedHeightSmallStill fixed_height_small_still;
        @SerializedName("fixed_height_still")
        @Expose
        private FixedHeightStill fixed_height_stillModel;
        /**
         * The full-size rendition, and the only one in this class with separate webp and frame
         * data.
         */
        @SerializedName("original")
        @Expose
        private Original originalModel;
        @SerializedName("preview")
        @Expose
        private Preview previewModel;
        /**
         * Maps to PreviewGif, the preview that has a url key, while previewModel above maps to
         * Preview, which has only an mp4 address.
         */
        @SerializedName("preview_gif")
        @Expose
        private PreviewGif preview_gifModel;

        public FixedHeightSmallStill getFixed_height_small_still() {
            return fixed_height_small_still;
        }

        public void setFixed_height_small_still(FixedHeightSmallStill fixed_height_small_still) {
            this.fixed_height_small_still = fixed_height_small_still;
        }

        /**
         * Null when the images object had no original key; the same holds for every rendition
         * getter in this class.
         */
        public Original getGifOriginal() {
            return originalModel;
        }

        public void setGifOriginal(Original originalModel) {
            this.originalModel = originalModel;
        }

        public Preview getGifPreview() {
            return previewModel;
        }

        public void setGifPreview(Preview previewModel) {
            this.previewModel = previewModel;
        }

        /**
         * Reads the preview_gif rendition; null when the item's images object left that key out.
         */
        public PreviewGif getThePreview_gif() {
            return preview_gifModel;
        }

        public void setThePreview_gif(PreviewGif preview_gifModel) {
            this.preview_gifModel = preview_gifModel;
        }

    }

    /**
     * Lombok generates getHeightModel, getUrlModel, getWidthModel and their setters from the field
     * names, so renaming a field here renames its accessors at every call site.
     */
    @Keep
    @Getter
    @Setter
    public static class FixedHeightSmallStill {

        /**
         * Heights, widths and sizes throughout this file are Strings. Gson's String adapter takes
         * either a quoted value or a bare JSON number, so parse with Integer.parseInt before doing
         * arithmetic, and expect NumberFormatException on empty or non-numeric text.
         */
        @SerializedName("height")
        @Expose
        private String heightModel;
        @SerializedName("url")
        @Expose
        private String urlModel;
        @SerializedName("width")
        @Expose
        private String widthModel;

    }

    /**
     * Maps the same three keys as FixedHeightSmallStill, and follows the same rule that numbers
     * arrive as text.
     */
    @Keep
    public static class FixedHeightStill {

        @SerializedName("height")
        @Expose
        private String heightModel;
        @SerializedName("url")
        @Expose
        private String urlModel;
        @SerializedName("width")
        @Expose
        private String widthModel;

    }

    /**
     * The url, mp4 and webp keys each have their own size key. Any of them can be null when the
     * response leaves it out, so check the one you need before use.
     */
    @Keep
    public static class Original {

        /**
         * The frame count arrives as text like the sizes, so parse it with Integer.parseInt before
         * using it as a number.
         */
        @SerializedName("frames")
        @Expose
        private String framesOrg;
        /**
         * Kept as opaque text; nothing here computes or compares it.
         */
        @SerializedName("hash")
        @Expose
        private String hashOrg;
        /**
         * Height and width of the original also arrive as text, so parse both before computing a
         * ratio: width "480" and height "270" give 480 / 270.0, about 1.78.
         */
        @SerializedName("height")
        @Expose
        private String heightOrg;
        @SerializedName("mp4")
        @Expose
        private String mp4Org;
        /**
         * mp4_size is paired with mp4 and webp_size with webp, which leaves size for url, so read
         * a size only together with its own address.
         */
        @SerializedName("mp4_size")
        @Expose
        private String mp4SizeOrg;
        @SerializedName("size")
        @Expose
        private String sizeOrg;
        @SerializedName("url")
        @Expose
        private String urlOrg;
        @SerializedName("webp")
        @Expose
        private String webpOrg;
        @SerializedName("webp_size")
        @Expose
        private String webpSizeOrg;
        @SerializedName("width")
        @Expose
        private String widthOrg;

        public String getOriginalFrames() {
            return framesOrg;
        }

        public void setOriginalFrames(String framesOrg) {
            this.framesOrg = framesOrg;
        }

        public String getOriginalHash() {
            return hashOrg;
        }

        public void setOriginalHash(String hashOrg) {
            this.hashOrg = hashOrg;
        }

        public String getOriginalHeight() {
            return heightOrg;
        }

        public void setOriginalHeight(String heightOrg) {
            this.heightOrg = heightOrg;
        }

        public String getOriginalMp4() {
            return mp4Org;
        }

        public void setOriginalMp4(String mp4Org) {
            this.mp4Org = mp4Org;
        }

        public String getOriginalMp4Size() {
            return mp4SizeOrg;
        }

        public void setOriginalMp4Size(String mp4SizeOrg) {
            this.mp4SizeOrg = mp4SizeOrg;
        }

        public String getOriginalSize() {
            return sizeOrg;
        }

        public void setOriginalSize(String sizeOrg) {
            this.sizeOrg = sizeOrg;
        }

        public String getOriginalUrl() {
            return urlOrg;
        }

        public void setOriginalUrl(String urlOrg) {
            this.urlOrg = urlOrg;
        }

        public String getOriginalWebp() {
            return webpOrg;
        }

        public void setOriginalWebp(String webpOrg) {
            this.webpOrg = webpOrg;
        }

        public String getOriginalWebpSize() {
            return webpSizeOrg;
        }

        public void setOriginalWebpSize(String webpSizeOrg) {
            this.webpSizeOrg = webpSizeOrg;
        }

        public String getOriginalWidth() {
            return widthOrg;
        }

        public void setOriginalWidth(String widthOrg) {
            this.widthOrg = widthOrg;
        }

    }

    /**
     * Has no "url" key, only mp4 with its size, so a caller that needs an animated image URL has
     * to take it from PreviewGif or Original.
     */
    @Keep
    public static class Preview {

        /**
         * Heights and widths here follow the same text rule as the rest of the file.
         */
        @SerializedName("height")
        @Expose
        private String heightModel;
        @SerializedName("mp4")
        @Expose
        private String mp4Model;
        @SerializedName("mp4_size")
        @Expose
        private String mp4SizeModel;
        @SerializedName("width")
        @Expose
        private String widthModel;

        public String getPreviewHeight() {
            return heightModel;
        }

        public void setPreviewHeight(String heightModel) {
            this.heightModel = heightModel;
        }

        /**
         * Returns the only address Preview carries, which points at an mp4 rather than an image.
         */
        public String getPreviewMp4() {
            return mp4Model;
        }

        public void setPreviewMp4(String mp4Model) {
            this.mp4Model = mp4Model;
        }

        /**
         * Returned as text. Integer.parseInt throws NumberFormatException on values above
         * 2147483647, which Long.parseLong still accepts.
         */
        public String getPreviewMp4Size() {
            return mp4SizeModel;
        }

        public void setPreviewMp4Size(String mp4SizeModel) {
            this.mp4SizeModel = mp4SizeModel;
        }

        public String getPreviewWidth() {
            return widthModel;
        }

        public void setPreviewWidth(String widthModel) {
            this.widthModel = widthModel;
        }

    }

    /**
     * Holds the animated preview with its own url key, which Preview lacks. Its getters use a Gif
     * prefix, the same one GifData's own getters use, so a search by name turns up both sets.
     */
    @Keep
    public static class PreviewGif {

        @SerializedName("height")
        @Expose
        private String heightModel;
        @SerializedName("url")
        @Expose
        private String urlModel;
        @SerializedName("width")
        @Expose
        private String widthModel;

        public String getGifHeight() {
            return heightModel;
        }

        public void setGifHeight(String heightModel) {
            this.heightModel = heightModel;
        }

        /**
         * Returns the one address in this class; null when the key was missing.
         */
        public String getGifUrl() {
            return urlModel;
        }

        public void setGifUrl(String urlModel) {
            this.urlModel = urlModel;
        }

        public String getGifWidth() {
            return widthModel;
        }

        public void setGifWidth(String widthModel) {
            this.widthModel = widthModel;
        }
    }

    /**
     * One item of the "data" array. Gson does not care about the lowercase class name, only about
     * the key strings on its fields.
     */
    @Keep
    public static class mainData {

        /**
         * Passed through as a single string; nothing here looks inside it.
         */
        @SerializedName("analytics_response_payload")
        @Expose
        private String analyticsResponsePayloadMD;
        /**
         * Both bitly keys are kept as plain strings, and nothing checks that they hold a valid
         * address.
         */
        @SerializedName("bitly_gif_url")
        @Expose
        private String bitlyGifUrlMD;
        @SerializedName("bitly_url")
        @Expose
        private String bitlyUrlMD;
        @SerializedName("content_url")
        @Expose
        private String contentUrlMD;
        @SerializedName("embed_url")
        @Expose
        private String embedUrlMD;
        /**
         * Kept as a String, so compare ids with equals. Two items with the same id in one data
         * array stay as two separate list entries.
         */
        @SerializedName("id")
        @Expose
        private String idMD;
        /**
         * Null when the item has no images key, so check it before calling getGifOriginal or
         * getThePreview_gif on the result.
         */
        @SerializedName("images")
        @Expose
        private Images imagesMD;
        /**
         * Both datetime fields are kept as raw strings. No parsing or time zone handling happens
         * here.
         */
        @SerializedName("import_datetime")
        @Expose
        private String importDatetimeMD;
        /**
         * An Integer, not a boolean. A JSON true or false under this key makes Gson throw
         * JsonSyntaxException, and a missing key leaves null. Test it with
         * Integer.valueOf(1).equals(...) rather than ==.
         */
        @SerializedName("is_sticker")
        @Expose
        private Integer isStickerMD;
        /**
         * Free text as sent; no list of allowed values is enforced here.
         */
        @SerializedName("rating")
        @Expose
        private String ratingMD;
        @SerializedName("slug")
        @Expose
        private String slugMD;
        @SerializedName("source")
        @Expose
        private String sourceMD;
        @SerializedName("source_post_url")
        @Expose
        private String sourcePostUrlMD;
        /**
         * Kept as sent, with no lower-casing or trimming.
         */
        @SerializedName("source_tld")
        @Expose
        private String sourceTldMD;
        @SerializedName("title")
        @Expose
        private String titleMD;
        @SerializedName("trending_datetime")
        @Expose
        private String trendingDatetimeMD;
        /**
         * Plain text; no enum or check narrows its values.
         */
        @SerializedName("type")
        @Expose
        private String typeMD;
        /**
         * url, content_url, embed_url and the two bitly keys are independent fields; none falls
         * back to another when it is null or empty.
         */
        @SerializedName("url")
        @Expose
        private String urlMD;
        @SerializedName("username")
        @Expose
        private String usernameMD;

        public String getmainDataAnalyticsResponsePayload() {
            return analyticsResponsePayloadMD;
        }

        public void setmainDataAnalyticsResponsePayload(String analyticsResponsePayloadMD) {
            this.analyticsResponsePayloadMD = analyticsResponsePayloadMD;
        }

        public String getmainDataBitlyGifUrl() {
            return bitlyGifUrlMD;
        }

        public void setmainDataBitlyGifUrl(String bitlyGifUrlMD) {
            this.bitlyGifUrlMD = bitlyGifUrlMD;
        }

        public String getmainDataBitlyUrl() {
            return bitlyUrlMD;
        }

        public void setmainDataBitlyUrl(String bitlyUrlMD) {
            this.bitlyUrlMD = bitlyUrlMD;
        }

        public String getmainDataContentUrl() {
            return contentUrlMD;
        }

        public void setmainDataContentUrl(String contentUrlMD) {
            this.contentUrlMD = contentUrlMD;
        }

        public String getmainDataEmbedUrl() {
            return embedUrlMD;
        }

        public void setmainDataEmbedUrl(String embedUrlMD) {
            this.embedUrlMD = embedUrlMD;
        }

        public String getmainDataId() {
            return idMD;
        }

        public void setmainDataId(String idMD) {
            this.idMD = idMD;
        }

        public Images getmainDataImages() {
            return imagesMD;
        }

        public void setmainDataImages(Images imagesMD) {
            this.imagesMD = imagesMD;
        }

        public String getmainDataImportDatetime() {
            return importDatetimeMD;
        }

        public void setmainDataImportDatetime(String importDatetimeMD) {
            this.importDatetimeMD = importDatetimeMD;
        }

        /**
         * Returns the boxed value as stored. Assigning it to an int unboxes it and throws
         * NullPointerException when the key was missing.
         */
        public Integer getmainDataIsSticker() {
            return isStickerMD;
        }

        public void setmainDataIsSticker(Integer isStickerMD) {
            this.isStickerMD = isStickerMD;
        }

        public String getmainDataRating() {
            return ratingMD;
        }

        public void setmainDataRating(String ratingMD) {
            this.ratingMD = ratingMD;
        }

        public String getmainDataSlug() {
            return slugMD;
        }

        public void setmainDataSlug(String slugMD) {
            this.slugMD = slugMD;
        }

        public String getmainDataSource() {
            return sourceMD;
        }

        public void setmainDataSource(String sourceMD) {
            this.sourceMD = sourceMD;
        }

        public String getmainDataSourcePostUrl() {
            return sourcePostUrlMD;
        }

        public void setmainDataSourcePostUrl(String sourcePostUrlMD) {
            this.sourcePostUrlMD = sourcePostUrlMD;
        }

        public String getmainDataSourceTld() {
            return sourceTldMD;
        }

        public void setmainDataSourceTld(String sourceTldMD) {
            this.sourceTldMD = sourceTldMD;
        }

        public String getmainDataTitle() {
            return titleMD;
        }

        public void setmainDataTitle(String titleMD) {
            this.titleMD = titleMD;
        }

        public String getmainDataTrendingDatetime() {
            return trendingDatetimeMD;
        }

        public void setmainDataTrendingDatetime(String trendingDatetimeMD) {
            this.trendingDatetimeMD = trendingDatetimeMD;
        }

        public String getmainDataType() {
            return typeMD;
        }

        public void setmainDataType(String typeMD) {
            this.typeMD = typeMD;
        }

        public String getmainDataUrl() {
            return urlMD;
        }

        public void setmainDataUrl(String urlMD) {
            this.urlMD = urlMD;
        }

        public String getmainDataUsername() {
            return usernameMD;
        }

        public void setmainDataUsername(String usernameMD) {
            this.usernameMD = usernameMD;
        }

    }

    /**
     * All three counters are Integers and are null when absent, so unboxing them without a check
     * throws NullPointerException.
     */
    @Keep
    public static class Pagination {

        @SerializedName("count")
        @Expose
        private Integer countPag;
        @SerializedName("offset")
        @Expose
        private Integer offsetPag;
        /**
         * Each counter is filled on its own, so a reply can carry any one of the three without the
         * others.
         */
        @SerializedName("total_count")
        @Expose
        private Integer totalCountPag;

        public Integer getPaginationCount() {
            return countPag;
        }

        public void setPaginationCount(Integer countPag) {
            this.countPag = countPag;
        }

        /**
         * Returns offset exactly as sent; nothing here derives another page's offset from offset
         * and count.
         */
        public Integer getPaginationOffset() {
            return offsetPag;
        }

        public void setPaginationOffset(Integer offsetPag) {
            this.offsetPag = offsetPag;
        }

        public Integer getPaginationTotalCount() {
            return totalCountPag;
        }

        public void setPaginationTotalCount(Integer totalCountPag) {
            this.totalCountPag = totalCountPag;
        }

    }

}
