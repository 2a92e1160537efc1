/*
 * Checks that ad slots request ads with unit ids taken from the local backend's zone list. It
 * covers two slots: the first cell of the ad-wrapped channel grid, and an AdView given the
 * contentEnd zone. A Robolectric shadow of the ad network's view records the unit id each request
 * used.
 */
package hu.quarevo.mediaklikk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hu.quarevo.mediaklikk.adapter.ChannelGridAdapter;
import hu.quarevo.mediaklikk.adapter.RecyclerAdapterWithAd;
import hu.quarevo.mediaklikk.backend.BackendServer;
import hu.quarevo.mediaklikk.views.AdView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    /**
     * One backend serves every test of the class; it starts before the first and stops after the
     * last.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * The ad network's view is the first child of the slot's container, and its shadow holds the
     * unit id it was asked for.
     */
    private static String requestedUnitId(View adView) {
        ViewGroup container = adView.findViewById(R.id.container_ad_view);
        return ((ShadowAdView) Shadow.extract(container.getChildAt(0))).requestedUnitId;
    }

    @Test
    public void bannersAskTheAdNetworkWithTheUnitIdOfTheirZoneFromTheServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerAdapterWithAd<ChannelGridAdapter> grid = new RecyclerAdapterWithAd<>(new ChannelGridAdapter(false, null, null));
        // The view type of position 0 yields the cover ad cell that the first assertion reads.
        View coverCell = grid.onCreateViewHolder(new RecyclerView(activity), grid.getItemViewType(0)).itemView;
        AdView contentEnd = new AdView(activity).requestAdUnitId("contentEnd");
        SplashActivityTest.settle();

        assertEquals("/local/mediaklikk/cover", requestedUnitId(coverCell));
        // The zone name contentEnd is expected to resolve to the content-end unit.
        assertEquals("/local/mediaklikk/content-end", requestedUnitId(contentEnd));
    }
}
