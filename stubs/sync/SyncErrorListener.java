// Stand-in for the Play Core asset-pack sync failure listener.
package sync;

public interface SyncErrorListener {
    void onSyncError(Exception error);
}
