/*
 * Callback for a parsed result with its HTTP status, or a failure message.
 */
package hu.quarevo.mediaklikk.net;

public interface CommandResult<T> {
    public void onParsedResultReceived(T result, int httpStatusCode);

    public void onParsedResultFailed(String errorMessage);
}
