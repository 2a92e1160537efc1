// Stand-in for the AppSync client's (not served by any registry) fetch policies: the stand-in client keeps no cache,
// every call goes to the server.
package com.amazonaws.mobileconnectors.appsync.fetcher;

public enum AppSyncResponseFetchers {
    NETWORK_ONLY
}
