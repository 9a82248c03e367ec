/*
 * Models a JSON reply that carries a message, a code, a list of categories and a list of themes,
 * which Gson fills through the @SerializedName keys and @Keep protects from shrinking. The nested
 * classes are static and Serializable like the outer class, so a whole reply can pass through Java
 * serialization. Besides the parsed data, each category holds a selection flag that callers can
 * change.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class KeyboardDataModel implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("category_data")
    @Expose
    private List<CategoryDatum> categoryData = null;
    @SerializedName("theme_data")
    @Expose
    private List<ThemeDatum> themeData = null;
    @SerializedName("msgcode")
    @Expose
    private Integer msgcode;

    @Keep
    public static class CategoryDatum implements Serializable {
        @SerializedName("category_id")
        @Expose
        private String categoryId;
        @SerializedName("category_name")
        @Expose
        private String categoryName;
        public boolean setSelected = false;

        public boolean isSetSelected() {
            return setSelected;
        }

        public void setSetSelected(boolean setSelected) {
            this.setSelected = setSelected;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

    }

    @Keep
    public static class ThemeDatum implements Serializable {

        @SerializedName("download_data")
        @Expose
        private String downloadData;
        @SerializedName("is_premium")
        @Expose
        private Integer isPremium;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("preview_image_data")
        @Expose
        private String previewImageData;
        @SerializedName("theme_id")
        @Expose
        private String themeId;
        @SerializedName("thumb_image_data")
        @Expose
        private String thumbImageData;

        public String getDownloadData() {
            return downloadData;
        }

        public void setDownloadData(String downloadData) {
            this.downloadData = downloadData;
        }

        public Integer getIsPremium() {
            return isPremium;
        }

        public void setIsPremium(Integer isPremium) {
            this.isPremium = isPremium;
        }

        /**
         * Returns the name field, but under getter naming it does not pair with setName, so tools
         * that match bean properties by name will not treat them as one property.
         */
        public String getTheName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPreviewImageData() {
            return previewImageData;
        }

        public void setPreviewImageData(String previewImageData) {
            this.previewImageData = previewImageData;
        }

        public String getThemeId() {
            return themeId;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId;
        }

        public String getThumbImageData() {
            return thumbImageData;
        }

        public void setThumbImageData(String thumbImageData) {
            this.thumbImageData = thumbImageData;
        }

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this model.
     */
    public List<CategoryDatum> getCategoryData() {
        return categoryData;
    }

    public void setCategoryData(List<CategoryDatum> categoryData) {
        this.categoryData = categoryData;
    }

    public List<ThemeDatum> getThemeData() {
        return themeData;
    }

    public void setThemeData(List<ThemeDatum> themeData) {
        this.themeData = themeData;
    }

    public Integer getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(Integer msgcode) {
        this.msgcode = msgcode;
    }
}
