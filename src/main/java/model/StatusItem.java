/*
 * A flat record of seven strings, all public and mutable. The Parcel form writes and reads them in
 * one fixed order, while the Serializable and JSON forms follow the field names.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One status file handed to the video player: the status list of the chat app (a document URI
 * under the granted tree) or of the saved folder (a file path), both in {@link #uri}. It travels
 * in the player's intent (Parcelable), in the fragment arguments (Serializable) and as JSON in the
 * player's preferences.
 */
public class StatusItem implements Parcelable, Serializable {
    public String id;
    public String title;
    public String displayName;
    public String size;
    public String duration;
    /** Document URI or file path of the status file. */
    public String uri;
    public String dateAdded;

    public StatusItem(String id, String title, String displayName, String size, String duration, String uri, String dateAdded) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.size = size;
        this.duration = duration;
        this.uri = uri;
        this.dateAdded = dateAdded;
    }

    protected StatusItem(Parcel in) {
        // Reads the seven strings in exactly the order writeToParcel writes them: id, title,
        // displayName, size, duration, uri, dateAdded. Changing the order in one place without the
        // other shifts every later value into the wrong field, with no error raised.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and read back as null, so a partly filled item
        // comes back unchanged.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(displayName);
        dest.writeString(size);
        dest.writeString(duration);
        dest.writeString(uri);
        dest.writeString(dateAdded);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild items from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<StatusItem> CREATOR = new Creator<StatusItem>() {
        @Override
        public StatusItem createFromParcel(Parcel in) {
            return new StatusItem(in);
        }

        @Override
        public StatusItem[] newArray(int size) {
            return new StatusItem[size];
        }
    };
}
