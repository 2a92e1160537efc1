/*
 * Supplies media3 with data sources that read from the app's assets. Each createDataSource call
 * returns a new AssetDataSource bound to the stored context.
 */
package com.longtailvideo.jwplayer.media;

import android.content.Context;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;

public final class AssetDataSourceFactory implements DataSource.Factory {
    final Context context;

    public AssetDataSourceFactory(final Context context) {
        this.context = context;
    }

    @Override
    public DataSource createDataSource() {
        return new AssetDataSource(context);
    }
}
