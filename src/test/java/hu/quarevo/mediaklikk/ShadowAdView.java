package hu.quarevo.mediaklikk;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The ad network is the host: in tests and runs a banner's ad request stops here (it keeps the
 * unit id it was made with) instead of going from the ads SDK to the network.
 */
@Implements(className = "com.google.android.gms.ads.BaseAdView", isInAndroidSdk = false)
public class ShadowAdView extends ShadowViewGroup {

    @RealObject
    private ViewGroup realAdView;

    String requestedUnitId;

    @Implementation
    public void loadAd(AdRequest request) {
        requestedUnitId = ((AdView) realAdView).getAdUnitId();
    }
}
