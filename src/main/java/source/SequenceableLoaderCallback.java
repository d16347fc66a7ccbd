/*
 * Receives a loader's request to be allowed to continue loading.
 */
package source;

public interface SequenceableLoaderCallback {
    void onContinueLoadingRequested(SequenceableLoader source);
}
