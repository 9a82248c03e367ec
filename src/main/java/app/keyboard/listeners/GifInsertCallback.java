/*
 * Glide listener that, once a GIF has loaded, saves its bytes to the app's Gifs folder and sends
 * the file to the focused editor as image/gif content. It empties the Gifs folder first, so only
 * the newest file remains, and exposes the file through a FileProvider URI. On API 25 and up it
 * uses InputConnection.commitContent. Below that it picks support-library or androidx key names
 * from the editor's extras and sends the same data with performPrivateCommand. Every return is
 * false, so Glide still hands the resource to its target.
 */
package app.keyboard.listeners;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

public class GifInsertCallback implements RequestListener<GifDrawable> {
    /**
     * Gives access to the keyboard and context through outer.owner.
     */
    public final GifDataCallback.Holder outer;
    public GifInsertCallback(GifDataCallback.Holder outer) { this.outer = outer; }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // A failed load only stops the spinner; nothing is written or sent.
        outer.owner.keyboard.gifProgress.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        GifDrawable gifDrawable = resource;
        File path = new File(outer.owner.context.getFilesDir() + "");

        File gifDir = new File(path + "/Gifs");
        // Removes earlier saved GIFs, so the folder holds only the file written below.
        outer.owner.keyboard.deleteRecursive(gifDir);
        CustomKeyboard keyboard = outer.owner.keyboard;
        Objects.requireNonNull(keyboard);
        if (gifDrawable != null) {
            // Write the GIF bytes to a new file in the app's "Gifs" folder.
            File filesDir = new File(String.valueOf(keyboard.getFilesDir()));
            File folder = new File(filesDir + "/Gifs");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The millisecond timestamp in the name gives each insert its own file and content
            // URI.
            String fileName = new StringBuilder("gif").append(System.currentTimeMillis()).append(".gif")
                    .toString();
            File gifFile = new File(folder, fileName);
            ByteBuffer buffer = gifDrawable.getBuffer();
            try (FileOutputStream stream = new FileOutputStream(gifFile)) {
                // Copies the whole backing buffer. The duplicate is cleared to position 0 and
                // limit capacity, so reading capacity bytes covers all of it without moving the
                // drawable's own buffer.
                int capacity = buffer.capacity();
                byte[] bytes = new byte[capacity];
                ((ByteBuffer) ((Buffer) buffer.duplicate()).clear()).get(bytes);
                stream.write(bytes, 0, capacity);
            } catch (IOException e) {
                e.printStackTrace();
                // Nothing whole was saved, so nothing is sent.
                keyboard.gifProgress.setVisibility(View.GONE);
                return false;
            }
            // The authority is the package name plus .fileprovider; getUriForFile throws
            // IllegalArgumentException if no provider with that authority covers the file.
            Uri gifUri = FileProvider.getUriForFile(keyboard, keyboard.getPackageName() + ".fileprovider", gifFile);
            keyboard.gifProgress.setVisibility(View.GONE);
            String label = keyboard.getString(R.string.app_name);
            ClipDescription description = new ClipDescription(label, new String[]{"image/gif"});
            int sdkInt = Build.VERSION.SDK_INT;
            // No link URI is given, so the link entries sent below carry null.
            InputContentInfoCompat contentInfo = new InputContentInfoCompat(gifUri, description, null);
            InputConnection inputConnection = keyboard.getCurrentInputConnection();
            EditorInfo editorInfo = keyboard.getCurrentInputEditorInfo();
            // Starts true; only the androidx key sets below switch it off.
            boolean useSupportKeys = true;
            int flags;
            // On API 25 and later, flag 1 is INPUT_CONTENT_GRANT_READ_URI_PERMISSION, which lets
            // the editor read the file URI; older platforms get 0.
            if (sdkInt >= 25) {
                flags = 1;
            } else {
                flags = 0;
            }
            // Only commit when the editor accepts the content's MIME type.
            ClipDescription contentDescription = contentInfo.getDescription();
            // If the editor declares no content types, the array is empty, the loop finds no match
            // and nothing is sent.
            String[] mimeTypes = EditorInfoCompat.getContentMimeTypes(editorInfo);
            boolean supported = false;
            for (String mimeType : mimeTypes) {
                if (contentDescription.hasMimeType(mimeType)) {
                    supported = true;
                    break;
                }
            }
            if (!supported) {
                return false;
            }
            int currentSdk = Build.VERSION.SDK_INT;
            if (currentSdk >= 25) {
                // Platform path: the compat wrapper is unwrapped to the framework
                // InputContentInfo, and the boolean result of commitContent is not checked.
                inputConnection.commitContent((InputContentInfo) contentInfo.unwrap(), flags, null);
                return false;
            }
            // Older platforms: find which key set the editor uses for the private command.
            int protocol;
            if (currentSdk >= 25) {
                protocol = 1;
            } else {
                // Below API 25 the editor's extras show which library listed its MIME types. Both
                // keys give 4, only the androidx key gives 3, only the support key gives 2, and no
                // key or no extras gives 0.
                Bundle extras = editorInfo.extras;
                if (extras != null) {
                    boolean hasAndroidXKey = extras.containsKey("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES");
                    boolean hasSupportKey = editorInfo.extras.containsKey("android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES");
                    if (hasAndroidXKey && hasSupportKey) {
                        protocol = 4;
                    } else if (hasAndroidXKey) {
                        protocol = 3;
                    } else if (hasSupportKey) {
                        protocol = 2;
                    } else {
                        protocol = 0;
                    }
                } else {
                    protocol = 0;
                }
            }
            // Protocol 2 keeps the support-library names, 3 and 4 switch to the androidx names,
            // and 0 ends without sending.
            if (protocol != 2) {
                if (protocol != 3 && protocol != 4) {
                    return false;
                }
                useSupportKeys = false;
            }
            // The bundle carries the same data commitContent takes: content URI, description, link
            // URI, flags and null options, each under the chosen prefix.
            Bundle bundle = new Bundle();
            bundle.putParcelable(useSupportKeys ? "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_URI"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_URI", contentInfo.getContentUri());
            bundle.putParcelable(useSupportKeys
                    ? "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION", contentInfo.getDescription());
            bundle.putParcelable(useSupportKeys ? "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI", contentInfo.getLinkUri());
            bundle.putInt(useSupportKeys ? "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS", flags);
            bundle.putParcelable(useSupportKeys ? "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_OPTS"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_OPTS", null);
            // The editor's compat library receives this private command and treats it as a content
            // commit.
            inputConnection.performPrivateCommand(useSupportKeys
                    ? "android.support.v13.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT", bundle);
            return false;
        }
        // A null drawable sends nothing, though the Gifs folder has already been emptied.
        return false;
    }
}
