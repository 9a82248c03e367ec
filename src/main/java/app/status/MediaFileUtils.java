/*
 * Copies media into a Downloads subfolder and reports the result through SaveCallback, and also
 * lists the children of a granted document tree, picks a status-folder path string, works out MIME
 * types and shows a custom toast. saveMediaFile reads either a cache file or a content Uri. Below
 * API 29 it writes with a FileOutputStream to a folder it creates. At API 29 and above it inserts
 * a pending MediaStore Downloads entry, streams into it, then clears the pending flag and looks up
 * the entry's file path.
 */
package app.status;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.R;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.WaHwlperModel.ModelFileDetails;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import androidx.loader.content.CursorLoader;

public class MediaFileUtils {

    /**
     * Status codes passed to the callback are 0 (context gone, activity finishing or no path
     * found), 1 (saved) and 3 (cache source missing). k is handed back unchanged as requestCode.
     * Any exception, including the one rethrown by the copy step, is only printed, and no callback
     * is made.
     */
    public static void saveMediaFile(final Context context, String fileName, Uri uri, boolean isToSave, int k, boolean toDelete ,SaveCallback callback) {
        try {
            long timestampSec;
            long timestampMs;

            String path = "";
            // A null context gives status 0 with an empty path before anything is touched.
            if (context == null) {
                callback.onSaveResult(0, k,path);
                return;
            }
            if (context instanceof AdHostActivity && ((AdHostActivity) context).isFinishing()) {
                callback.onSaveResult(0, k,path);
                return;
            }

            File srcFile = null;
            // When isToSave is false the source is fileName inside the external cache dir, and a
            // missing file gives status 3. When isToSave is true, srcFile stays null and uri is
            // the source instead.
            if (!isToSave) {

                File folder = context.getExternalCacheDir();
                srcFile = new File(folder, fileName);
                if (!srcFile.exists()) {
                    callback.onSaveResult(3, k,path);
                    return;
                }

            }

            ContentResolver contentResolver = null;

            ContentValues values = new ContentValues();
            Uri uriToUpdate = null;
            OutputStream outputStream = null;
            File rootFile = null;

                contentResolver = context.getContentResolver();
                // Below API 29 the code writes straight into public Downloads, so the folder chain
                // is created first or the FileOutputStream could not be opened.
                if (Build.VERSION.SDK_INT < 29) {

                    if (!Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).exists()) {
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
                    }

                    // Cache copies go to ChatStyler-App, while saved items go one level deeper
                    // into its WB-Statuses subfolder.
                    if (!isToSave) {
                        rootFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ChatStyler-App");
                    } else {
                        rootFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ChatStyler-App/WB-Statuses");
                    }
                    if (!rootFile.exists()) {
                        rootFile.mkdirs();
                    }

                    String nImagePath = null;

                    if (!isToSave) {
                        nImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ChatStyler-App";
                    } else {
                        nImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ChatStyler-App/WB-Statuses";
                    }

                    File image = new File(nImagePath, fileName);
                    outputStream = new FileOutputStream(image);
                    // The real path is known at once here. On the API 29+ branch, path stays empty
                    // until the _data lookup further down.
                    path = image.getPath();

                } else {

                    // IS_PENDING 1 keeps the new entry hidden until the copy finishes. DATE_ADDED
                    // is stored in seconds (millis / 1000), while DATE_TAKEN keeps milliseconds.
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Images.Media.TITLE, fileName);

                    timestampSec = System.currentTimeMillis() / 1000L;
                    values.put(MediaStore.MediaColumns.DATE_ADDED, timestampSec);
                    timestampMs = System.currentTimeMillis();
                    values.put(MediaStore.MediaColumns.DATE_TAKEN, timestampMs);

                    values.put(MediaStore.Images.Media.IS_PENDING, 1);
                    if (!isToSave) {
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + "ChatStyler-App");

                    } else {
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + "ChatStyler-App" + "/" + "WB-Statuses");
                    }
                    uriToUpdate = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                    outputStream = contentResolver.openOutputStream(uriToUpdate);

                }
                InputStream inputStream;

                try {
                // The source choice follows the same isToSave split as above: the cache file, or
                // the caller's Uri opened through the application-wide resolver.
                if (!isToSave) {
                    inputStream = new FileInputStream(srcFile);
                } else {
                    inputStream =  AppClassCaller.getInstance().getContentResolver().openInputStream(uri);
                }

                // Copies in 8 KB chunks until read stops returning a positive count. Output is
                // closed before input.
                byte[] buffer = new byte[8192];        // 8KB buffer
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) > 0)
                    outputStream.write(buffer, 0, bytesRead);
                outputStream.close();
                inputStream.close();
                } catch (Exception e) {
                    // A source that cannot be read leaves no open output and no unfinished entry.
                    outputStream.close();
                    // uriToUpdate is only set on the API 29+ branch, so below 29 the partly
                    // written file at path is removed instead.
                    if (uriToUpdate != null) contentResolver.delete(uriToUpdate, null, null);
                    else new File(path).delete();
                    throw e;
                }

                // values is cleared so that the update changes only IS_PENDING, which publishes
                // the finished entry.
                if (Build.VERSION.SDK_INT >= 29) {
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    contentResolver.update(uriToUpdate, values, null, null);
                }
                // The cache source is removed only after the copy and publish steps have
                // succeeded.
                if (toDelete && srcFile.exists()) {
                    srcFile.delete();
                }

            // A request code of -1 reports success with an empty path and skips the path lookup.
            if (k == -1) {
                callback.onSaveResult(1, k, "");
                return;
            }

                // The lookup is skipped if the activity began finishing during the copy. In that
                // case path stays empty and status 0 is reported, even though the file was
                // written.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (!(context instanceof AdHostActivity && ((AdHostActivity) context).isFinishing()))
                    {
                        String[] projection = new String[]{"_data"};
                        // Look up the file path of the inserted media entry
                        Cursor cursor = new CursorLoader(context, uriToUpdate, projection, null, null, null).loadInBackground();
                        if (cursor != null) {
                            int index = cursor.getColumnIndexOrThrow("_data");
                            cursor.moveToFirst();
                            path = cursor.getString(index);
                            cursor.close();
                        }
                    }
                }

                // Below API 29 path was already set from the written file, so only the API 29+
                // lookup can leave it empty here.
                if (!path.isEmpty()) {
                    callback.onSaveResult(1, k, path);
                    return;
                }

                callback.onSaveResult(0, k, path);
        }
        catch (Exception e) {e.printStackTrace();}
    }

    /**
     * The extension is taken from the Uri text and lowercased before lookup, for example
     * ".../a.JPG" gives "jpg" and then "image/jpeg". If nothing maps, a content Uri asks the
     * resolver and any other scheme falls back to the bare "image".
     */
    public static String getMimeType(Uri uri) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (type == null) {
            if (uri.getScheme() != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                type = AppClassCaller.getInstance().getContentResolver().getType(uri);
            } else {
                type = "image";
            }
        }
        return type;
    }


    /**
     * Lists only the direct children of the tree's root document, skipping any named .nomedia in
     * any letter case. Each child becomes a ModelFileDetails of its display name, its document Uri
     * string and an empty third value. A parse or query exception is printed, and whatever was
     * gathered so far is returned, possibly an empty list.
     */
    public  static ArrayList<ModelFileDetails> listStatusDocuments(String whatsappTreeUri) {
        ArrayList<ModelFileDetails> statusDocuments = new ArrayList<>();
        try {
            Uri whatsappTree = Uri.parse(whatsappTreeUri);
            String rootIdTree = DocumentsContract.getTreeDocumentId(whatsappTree);
            Uri childrenUriTree = DocumentsContract.buildChildDocumentsUriUsingTree(whatsappTree, rootIdTree);

            String[] columns = new String[]{
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID
            };

            Cursor cursor = AppClassCaller.getInstance().getContentResolver().query(childrenUriTree, columns, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    // Column indexes follow the columns array: 1 is the document ID used to build
                    // the child Uri, and 0 is the display name.
                    Uri childUri = DocumentsContract.buildDocumentUriUsingTree(childrenUriTree, cursor.getString(1));
                    if (!cursor.getString(0).equalsIgnoreCase(".nomedia")) {
                        statusDocuments.add(new ModelFileDetails(cursor.getString(0), childUri.toString(),""));
                    }
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusDocuments;
    }

    /**
     * Returns a relative path with each "/" encoded as %2F. It gives the Android/media location
     * when that .Statuses directory exists on disk, and otherwise the same folder chain rooted
     * directly at external storage.
     */
    public static String getStatusFolderPath(){

        // Path of the WhatsApp .Statuses folder under Android/media
        String basePath = Environment.getExternalStorageDirectory() + File.separator +
                "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media" + File.separator +
                ".Statuses";

        File folder = new File(basePath);

        if (folder.isDirectory()) {
            return "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        }

        return "WhatsApp%2FMedia%2F.Statuses";
    }


    /**
     * Does nothing for a null or finishing activity. The work is posted to the UI thread, so this
     * can be called from a background thread. isTop centres the toast; otherwise it sits at the
     * bottom, 280 px up.
     */
    public static void showToast(final String message, final Activity activity,boolean isTop) {
        if (activity == null || activity.isFinishing())
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = activity.getLayoutInflater();
                View layout = inflater.inflate(R.layout.send_msg_layout,null);

                TextView text1 = layout.findViewById(R.id.toasttext);
                text1.setText(message);

                Toast toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_SHORT);
                if(isTop)
                    toast.setGravity(Gravity.CENTER, 0, 0);
                else
                    toast.setGravity(Gravity.BOTTOM, 0, 280);
                toast.setView(layout);
                toast.show();

            }
        });

    }


}
