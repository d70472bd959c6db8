/*
 * Receives the selected state and progress reported for a start id.
 */
package motion;

public interface ProgressListener {
    void onSelected(int currentState);

    void onProgress(int startId, float progress);
}
