/*
 * Receives a Refreshable; ProviderFactory passes one to each controller as providerManager.
 */
package com.jwplayer.provider;

public interface RefreshCallback {
    void accept(Refreshable refreshable);
}
