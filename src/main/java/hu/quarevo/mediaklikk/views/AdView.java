/*
 * Hosts a Google Mobile Ads banner inside a layout that stays collapsed until an ad has actually
 * loaded. The constructor inflates view_ad, adds the banner to its container and, if the view
 * already has a tag, asks AdUnitIdLoader for the unit id under that name. That id comes back
 * asynchronously, and displayAd then configures and loads the banner. A successful load makes the
 * view visible, and setVisibility keeps the layout height in step with visibility. Configuration
 * changes hide the view in landscape and restore the remembered visibility otherwise.
 */
package hu.quarevo.mediaklikk.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.store.AdUnitIdLoader;

/**
 * Általános reklám megjelenítő
 */
public class AdView extends ConstraintLayout {
    /**
     * Gates both the constructor's id request and the callback's displayAd call, so with false no
     * ad is ever loaded.
     */
    private static final boolean DISPLAY_ADS = true;

    private final com.google.android.gms.ads.AdView adView;
    /**
     * Starts as GONE, so a non-landscape configuration change before any landscape one keeps the
     * view hidden.
     */
    private int savedVisibility = GONE;

    /**
     * Maga a megjelenítő
     * @param context amiben megjelenik
     * @param attrs XML attribútumok
     */
    @SuppressWarnings("WeakerAccess")
    public AdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_ad, this);
        // During construction the layout params are usually still null, so only the visibility
        // changes here; onAttachedToWindow applies the zero height later.
        setVisibility(GONE);
        adView = new com.google.android.gms.ads.AdView(context);
        adView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((ViewGroup) findViewById(R.id.container_ad_view)).addView(adView);
        if (DISPLAY_ADS) {
            String tag = (String) getTag();
            if (tag != null) {
                requestAdUnitId(tag);
            }
        }
    }

    public AdView(@NonNull Context context) {
        this(context, null);
    }

    @SuppressWarnings("WeakerAccess")
    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applies the current visibility now that layout params exist, so a still-GONE view
        // also gets height 0.
        setVisibility(getVisibility());
    }

    /**
     * Reklámazonosítót requestel.
     * @param adunitName a reklámhely neve
     * @return önmagát (hogy több metódust vissza lehessen csinálni)
     */
    public AdView requestAdUnitId(@NonNull String adunitName) {
        // The callback may run later; a null id leaves the view GONE and the banner unconfigured.
        AdUnitIdLoader.getInstance().getAdUnitId(adunitName, adUnitId -> {
            if (adUnitId != null && DISPLAY_ADS) {
                displayAd(adUnitId);
            }
        });
        return this;
    }

    /**
     * Megjeleníti a reklámot
     * @param adUnitId amelyik hirdetéshez tartozik
     */
    private void displayAd(String adUnitId) {
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The only place the view becomes visible, so a failed load keeps it collapsed.
                setVisibility(VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams != null) {
            // INVISIBLE also gets WRAP_CONTENT, so only GONE frees the space.
            layoutParams.height = visibility == GONE ? 0 : LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Szép forgatásokhoz elnyomja a magát vagy helyreállítja az utolsó viselkedést.
     * @param newConfig az új config
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Example: VISIBLE in portrait, then landscape saves VISIBLE and hides the view; returning
        // to portrait restores VISIBLE.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            savedVisibility = getVisibility();
            setVisibility(GONE);
        } else {
            setVisibility(savedVisibility);
        }
    }
}
