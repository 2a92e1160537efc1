/*
 * Callback delivering a received token string, or reporting a token error.
 */
package hu.quarevo.mediaklikk.listener;

public interface TokenListener {
    void onTokenReceived(String token);
    void onTokenError();
}
