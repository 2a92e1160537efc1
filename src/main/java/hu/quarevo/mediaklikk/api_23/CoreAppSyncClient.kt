/*
 * Creates one shared AppSync client from a stored context and AWS configuration resource,
 * authenticating through cached Cognito credentials. init must run before client is first read.
 */
package hu.quarevo.mediaklikk.api_23

import android.content.Context

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers

internal object CoreAppSyncClient {
    internal lateinit var applicationContext: Context
    internal var awsConfigResourceId: Int = 0

    fun init(applicationContext: Context, awsConfigResourceId: Int) {
        this.applicationContext = applicationContext
        this.awsConfigResourceId = awsConfigResourceId
    }

    /**
     * Built once on first access, so later init calls do not change it, and reading it before init
     * fails on the uninitialized context.
     */
    val client: AWSAppSyncClient by lazy {
        val awsConfiguration = AWSConfiguration(applicationContext, awsConfigResourceId)

        val credentialsProvider =
            CognitoCachingCredentialsProvider(
                applicationContext,
                awsConfiguration
            )

        // Queries default to NETWORK_ONLY, fetching from the network rather than the cache.
        AWSAppSyncClient.builder()
            .context(applicationContext)
            .awsConfiguration(awsConfiguration)
            .credentialsProvider(credentialsProvider)
            .defaultResponseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
            .build()
    }
}
