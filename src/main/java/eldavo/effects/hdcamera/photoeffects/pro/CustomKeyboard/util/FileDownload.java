/*
 * onStartCommand reads the receiver and request from the intent, then runs the download and
 * optional unzip on a new thread for each start. stopSelf is passed that start's id, and it stops
 * the service only when that id is the latest start. On success the result Bundle carries the path
 * actually written, which the receiver copies into its request before calling the listener,
 * because a name clash can change it.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.util;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a file (a keyboard theme zip) from its URL to a path on a worker thread, unzips it into
 * extractPath when asked, and reports the end through the DownloadReceiver passed with it: the
 * receiver hands the result to its DownloadListener on the receiver's handler. Started with the
 * extras "downloader_receiver" (a DownloadReceiver) and "download_details" (a DownloadRequest).
 */
public class FileDownload extends Service {
    public static final String EXTRA_RECEIVER = "downloader_receiver";
    public static final String EXTRA_REQUEST = "download_details";
    /**
     * Result codes sent to the receiver; any code other than RESULT_COMPLETED is treated as a
     * failure.
     */
    public static final int RESULT_COMPLETED = 1;
    public static final int RESULT_FAILED = 2;
    /**
     * Bundle keys: KEY_PATH is present only on success and KEY_ERROR only on failure.
     */
    public static final String KEY_PATH = "path";
    public static final String KEY_ERROR = "error";

    /** Told on the receiver's handler when a download has ended. */
    public interface DownloadListener {
        /** The file is at request.path and, when request.unzip was set, unpacked into request.extractPath. */
        void onDownloadCompleted(DownloadRequest request);

        void onDownloadFailed(DownloadRequest request, String error);
    }

    /** What to fetch and where to put it. */
    public static class DownloadRequest implements Serializable {
        public final String url;
        /**
         * Not final, because the receiver overwrites it with the path that was actually written.
         */
        public String path;
        public boolean unzip;
        /** When false a file already at path is kept and the download goes to a free name beside it. */
        public boolean replaceExisting;
        /**
         * Read only when unzip is true.
         */
        public String extractPath;

        public DownloadRequest(String url, String path) {
            this.url = url;
            this.path = path;
        }
    }

    /** Carries the service's result back to the listener, on the handler it was built with. */
    public static class DownloadReceiver extends ResultReceiver {
        /**
         * Both fields are set by the caller after construction; with no listener, a result is
         * dropped.
         */
        public DownloadRequest request;
        public DownloadListener listener;

        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if (listener == null) return;
            if (resultCode == RESULT_COMPLETED) {
                // Falls back to the request's own path if the key is missing; after a rename,
                // theme.zip is replaced here by theme-1.zip.
                request.path = resultData.getString(KEY_PATH, request.path);
                listener.onDownloadCompleted(request);
            } else {
                // The error is the exception's toString, for example 'java.io.IOException: HTTP
                // 404 for ' followed by the URL.
                listener.onDownloadFailed(request, resultData.getString(KEY_ERROR));
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, never bound; a null binder refuses binding.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing extra ends this start without any work.
        final ResultReceiver receiver = intent == null ? null : (ResultReceiver) intent.getParcelableExtra(EXTRA_RECEIVER);
        final DownloadRequest request = intent == null ? null : (DownloadRequest) intent.getSerializableExtra(EXTRA_REQUEST);
        if (receiver == null || request == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Network and file work cannot run on the main thread, where onStartCommand is called, so
        // each start gets its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bundle result = new Bundle();
                try {
                    File file = download(request);
                    // The path is recorded before unzipping, so it still names the archive after
                    // the delete below.
                    result.putString(KEY_PATH, file.getAbsolutePath());
                    if (request.unzip) {
                        unzip(file, new File(request.extractPath));
                        // The archive has served its purpose once unpacked.
                        file.delete();
                    }
                    receiver.send(RESULT_COMPLETED, result);
                } catch (IOException e) {
                    result.putString(KEY_ERROR, e.toString());
                    receiver.send(RESULT_FAILED, result);
                } finally {
                    // Runs on every outcome, so each start's id is always handed back.
                    stopSelf(startId);
                }
            }
        }, "FileDownload").start();
        // If the process dies during a download, the service is not recreated and the receiver
        // hears nothing.
        return START_NOT_STICKY;
    }

    /** Fetches request.url into request.path (or a free name beside it), returning the file written. */
    public static File download(DownloadRequest request) throws IOException {
        File target = new File(request.path);
        // With replaceExisting false, numbered names are tried in turn: theme.zip becomes
        // theme-1.zip, then theme-2.zip while those exist.
        if (target.exists() && !request.replaceExisting) {
            String name = target.getName();
            int dot = name.lastIndexOf('.');
            // dot > 0 keeps a leading-dot name such as '.nomedia' whole, which gives '.nomedia-1'.
            String base = dot > 0 ? name.substring(0, dot) : name;
            String ext = dot > 0 ? name.substring(dot) : "";
            for (int n = 1; target.exists(); n++) {
                target = new File(target.getParentFile(), base + "-" + n + ext);
            }
        }
        File parent = target.getParentFile();
        // A folder that cannot be created shows up later as the FileOutputStream's IOException.
        if (parent != null && !parent.exists()) parent.mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            int code = connection.getResponseCode();
            // Any status outside 200–299, such as 404, fails before the target file is opened, so
            // no empty file is left behind.
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
        } finally {
            // Runs on every path, including the throw for an HTTP error.
            connection.disconnect();
        }
        return target;
    }

    /** Unpacks every entry of the zip under dir, keeping the entries' folders. */
    public static void unzip(File zip, File dir) throws IOException {
        // The trailing separator stops a sibling folder such as themes2 from passing as inside
        // themes.
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // Canonical paths resolve '..' and symlinks, so an entry named '../a.png' lands
                // outside the folder and stops the unzip; files already written stay.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Parent folders are created because entries can arrive without their own
                    // directory entries.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        // copy reads only the current entry, since ZipInputStream returns -1 at
                        // the end of each entry.
                        copy(in, os);
                    }
                }
                in.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Data moves in 8 KiB chunks; read can return fewer bytes than that, so only n bytes are
        // written each time.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
