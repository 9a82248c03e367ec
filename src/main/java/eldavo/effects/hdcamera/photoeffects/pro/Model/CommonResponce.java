/*
 * Holds a server reply's message text and numeric code, which Gson fills from the JSON keys named
 * in the annotations; @Keep stops shrinking from removing or renaming the fields that reflection
 * reads.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class CommonResponce implements Serializable {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("msgcode")
    @Expose
    private Integer msgcode;

    public String getMessage() {
        return this.message;
    }

    public Integer getMsgcode() {
        return this.msgcode;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setMsgcode(Integer num) {
        this.msgcode = num;
    }
}
