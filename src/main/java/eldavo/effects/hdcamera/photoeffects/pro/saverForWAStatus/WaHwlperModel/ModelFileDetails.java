/*
 * Holds one file's name, URI string and type string as a serializable value object; @Keep stops
 * code shrinking from removing it, and the getters return the constructor's values as set.
 */
package eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.WaHwlperModel;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ModelFileDetails implements Serializable {
    public String fileName, fileUri;
    public String type;

    public ModelFileDetails(String fileName, String uri, String type) {
        this.fileName = fileName;
        this.fileUri = uri;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public String getType() {
        return type;
    }

}
