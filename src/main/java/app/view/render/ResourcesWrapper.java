/*
 * Holds a Resources instance and rejects null at construction with a NullPointerException.
 */
package app.view.render;

import android.content.res.Resources;

import java.util.Objects;

public class ResourcesWrapper {
    public final Resources resources;

    public ResourcesWrapper(Resources resources) {
        Objects.requireNonNull(resources);
        this.resources = resources;
    }
}
