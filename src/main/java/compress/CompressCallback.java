/*
 * Reports one job's outcome: the finished destination path, a progress value or an error message.
 */
package compress;

/**
 * Result of a video compression or format conversion, delivered on the main thread.
 */
public interface CompressCallback {
    void onSuccess(String destPath);

    void onProgress(int progress);

    void onError(String errMsg);
}
