/*
 * Receives the outcome of saveMediaFile: a status code, the caller's request code echoed back, and
 * the saved path.
 */
package app.status;

public interface SaveCallback {
    void onSaveResult(int status, int requestCode, String filePath);
}
