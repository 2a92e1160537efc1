/*
 * Lazily creates, once per process, the database provider, download directory, disk cache and data
 * source factories used for offline media. Every getter is static synchronized, so concurrent
 * first calls still build only one instance. Later calls return the stored object whatever context
 * they pass. getCacheDataSourceFactory pulls in getCache, which in turn needs getDownloadDirectory
 * and getDatabaseProvider.
 */
package com.longtailvideo.jwplayer.download;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/**
 * A {@link Cache} that saves data to disk and a {@link DataSource.Factory} that
 * can be used to construct read-through cache data sources. The class holds
 * both the cache data source factory and the cache as singletons within the
 * app process.
 */
public final class DownloadCacheProvider {
    public static DatabaseProvider databaseProvider;
    public static DataSource.Factory cacheDataSourceFactory;
    private static File downloadDirectory;
    private static DataSource.Factory httpDataSourceFactory;
    public static Cache cache;

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }

    public static synchronized DataSource.Factory getCacheDataSourceFactory(Context context) {
        // Make read-only
        if (cacheDataSourceFactory == null) {
            // The application context is used because the result is kept in a static field for the
            // life of the process.
            context = context.getApplicationContext();
            DefaultDataSource.Factory upstreamFactory =
                    new DefaultDataSource.Factory(context, getHttpDataSourceFactory());
            Cache downloadCache = getCache(context);
            // A null write sink makes the factory read-only: cache hits come from disk, and misses
            // are fetched from the HTTP upstream without being stored. FLAG_IGNORE_CACHE_ON_ERROR
            // sends reads to the upstream when the cache fails.
            cacheDataSourceFactory =
                    new CacheDataSource.Factory()
                            .setCache(downloadCache)
                            .setUpstreamDataSourceFactory(upstreamFactory)
                            .setCacheWriteDataSinkFactory(null)
                            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        return cacheDataSourceFactory;
    }

    public static synchronized Cache getCache(Context context) {
        if (cache == null) {
            File cacheDirectory = new File(getDownloadDirectory(context), "downloads");
            // NoOpCacheEvictor never removes anything, so downloaded data stays until it is
            // removed explicitly. SimpleCache allows only one instance per directory in a process,
            // and the single static field keeps to that.
            cache = new SimpleCache(cacheDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return cache;
    }

    private static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            // External app storage can be unavailable and return null; the internal files
            // directory is used then. The choice is made once and kept.
            downloadDirectory = context.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    public static synchronized DataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        return httpDataSourceFactory;
    }
}
