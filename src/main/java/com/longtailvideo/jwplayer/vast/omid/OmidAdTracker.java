/*
 * Connects a player's VAST ad events to OM SDK verification. The constructor subscribes to ad,
 * volume, fullscreen, setup and destroy events, reads the OM SDK JavaScript from a raw resource
 * and builds the partner identity. Setup clears all per-player state and takes the OMID settings
 * from a VAST advertising config. An impression that carries verification vendors builds a native
 * video session with its vendor script list and its media and ad event objects, registers the
 * views over the ad, and publishes the loaded event. Later handlers turn player events into named
 * measurement calls, queuing them in pendingEvents while no session has started. Complete, skip,
 * setup and destroy end the session and reset the tracking state.
 */
package com.longtailvideo.jwplayer.vast.omid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.iab.omid.library.jwplayer.b.a_2;
import com.iab.omid.library.jwplayer.b.h;
import com.iab.omid.library.jwplayer.b.i;
import com.iab.omid.library.jwplayer.b.m;
import com.jwplayer.core.events.setup.SetupEvent;
import com.jwplayer.core.events.setup.listeners.OnSetupListener;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyListener;
import com.jwplayer.pub.api.FriendlyAdObstruction;
import com.jwplayer.pub.api.FriendlyAdObstructions;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.configuration.ads.OmidConfig;
import com.jwplayer.pub.api.configuration.ads.VerificationVendor;
import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.event.dispatch.AdvertisingEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.SetupEventDispatcher;
import com.longtailvideo.jwplayer.event.dispatch.VolumeEventDispatcher;
import com.longtailvideo.jwplayer.event.type.AdvertisingEventType;
import com.longtailvideo.jwplayer.event.type.FullscreenEventType;
import com.longtailvideo.jwplayer.event.type.SetupEventType;
import com.longtailvideo.jwplayer.event.type.VolumeEventType;
import com.longtailvideo.jwplayer.util.ResourceLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A single instance receives every ad, volume, fullscreen, setup and destroy callback for one
 * player and keeps all session state in its fields, so handlers depend on the order in which the
 * player fires them.
 */
public final class OmidAdTracker implements OnSetupListener, OnDestroyListener, AdvertisingEvents.OnAdClickListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdSkippedListener, AdvertisingEvents.OnAdTimeListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnMuteListener, VideoPlayerEvents.OnVolumeListener {

    /**
     * OMID settings from the last setup. The field is null until a VAST setup supplies them and
     * again after every reset, and no session is built while it is null.
     */
    private OmidConfig omidConfig;

    /**
     * Handler calls held back while no session has started. Each entry re-invokes the same handler
     * with its original event, and every reset clears the queue.
     */
    private final RunnableQueue pendingEvents;

    /**
     * Root view registered with each session. Its descendants, apart from the video surface
     * layouts, are added as control obstructions.
     */
    private View adView;

    /**
     * These three are built together in onAdImpression and cleared together in resetSession, so
     * they are non-null only after an impression whose verification could run.
     */
    private com.iab.omid.library.jwplayer.b.b adSession;
    private a_2 adEvents;
    private com.iab.omid.library.jwplayer.b.a.b mediaEvents;

    /**
     * Highest quartile reached in the current ad. onAdTime sends a quartile event only when the
     * new point's ordinal is greater, so each quartile goes out at most once per session.
     */
    private TrackingPoint state = TrackingPoint.UNKNOWN;

    /**
     * OM SDK JavaScript read from the raw resource. When it is null or empty no session can be
     * built and not-executed beacons carry code 3.
     */
    private String scriptContent;

    /**
     * Player volume as a fraction from 0 to 1. Whenever a volume is reported, muted overrides it
     * with 0.
     */
    private float volume = 1.0f;
    private boolean muted = false;

    // Tells us whether we have verificationScriptResources or not
    private boolean hasVerifications = false;

    /**
     * Reason code sent with not-executed beacons when OMID cannot run for a whole ad. resetSession
     * derives it from whether the script is loaded.
     */
    private int notExecutedReason = 1;

    /**
     * Copied from the player config at setup and passed into the loaded-event properties of each
     * session.
     */
    private boolean autoStart = false;

    // Tells us if we have received an actual ad impression
    private boolean adStarted = false;

    /**
     * True from the end of the session build in onAdImpression until complete, skip or reset.
     * While it is false, handlers queue themselves instead of calling the session.
     */
    private boolean sessionStarted = false;

    /**
     * Partner name and version given to every session's context. It is built once in the
     * constructor.
     */
    private final com.iab.omid.library.jwplayer.b.j partner;

    private AdvertisingEventDispatcher adEventDispatcher;
    private VolumeEventDispatcher volumeEventDispatcher;
    private FullscreenEventDispatcher resizeEventDispatcher;
    private SetupEventDispatcher generalEventDispatcher;
    private ErrorBeaconSender errorPinger;
    private Context context;
    private TrackingState omidSdkWrapper;
    private AdPositionMapper omidAdPositionUtils;
    private ResourceLoader resourceLoader;
    /**
     * Publisher-registered views that overlay the ad. Each one is registered with every new
     * session, with its purpose mapped to the library's obstruction type.
     */
    private final FriendlyAdObstructions friendlyAdObstructions;
    private final TrackingEvent omidPurposeConverter;

    /**
     * Subscribes to every event this tracker handles, setup and lifecycle destroy included, so it
     * has to exist before the player dispatches setup. A failed script read does not abort
     * construction: it sets the not-executed code to 3, and onSetup tries the read again.
     */
    public OmidAdTracker(View adView, String playerVersion, Context applicationContext, AdvertisingEventDispatcher advertisingEventDispatcher, VolumeEventDispatcher volumeEventDispatcher, FullscreenEventDispatcher resizeEventDispatcher, SetupEventDispatcher generalEventDispatcher, ErrorBeaconSender errorPinger, LifecycleEventDispatcher lifecycleEventDispatcher, TrackingState omidSdkWrapper, AdPositionMapper omidAdPositionUtils, ResourceLoader resourceLoader, RunnableQueue cachedEventHandler, FriendlyAdObstructions friendlyAdObstructions, TrackingEvent omidPurposeConverter) {
        this.adView = adView;
        this.context = applicationContext;

        this.adEventDispatcher = advertisingEventDispatcher;
        this.omidSdkWrapper = omidSdkWrapper;
        this.omidAdPositionUtils = omidAdPositionUtils;

        this.resourceLoader = resourceLoader;

        this.friendlyAdObstructions = friendlyAdObstructions;
        this.omidPurposeConverter = omidPurposeConverter;

        advertisingEventDispatcher.addListener(AdvertisingEventType.AD_PLAY, this);
        adEventDispatcher.addListener(AdvertisingEventType.AD_PAUSE, this);
        adEventDispatcher.addListener(AdvertisingEventType.AD_CLICK, this);
        adEventDispatcher.addListener(AdvertisingEventType.AD_IMPRESSION, this);
        adEventDispatcher.addListener(AdvertisingEventType.AD_TIME, this);
        adEventDispatcher.addListener(AdvertisingEventType.AD_COMPLETE, this);
        adEventDispatcher.addListener(AdvertisingEventType.AD_SKIPPED, this);

        this.volumeEventDispatcher = volumeEventDispatcher;
        volumeEventDispatcher.addListener(VolumeEventType.VOLUME, this);
        this.volumeEventDispatcher.addListener(VolumeEventType.MUTE, this);

        this.resizeEventDispatcher = resizeEventDispatcher;
        resizeEventDispatcher.addListener(FullscreenEventType.FULLSCREEN, this);

        this.generalEventDispatcher = generalEventDispatcher;
        generalEventDispatcher.addListener(SetupEventType.SETUP, this);

        this.errorPinger = errorPinger;

        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);

        pendingEvents = cachedEventHandler;

        try {
            scriptContent = ResourceLoader.readRawResource(this.context.getResources(), R.raw.omsdk_v1);
        } catch (Exception e) {
            e.printStackTrace();
            notExecutedReason = 3;
        }

        com.iab.omid.library.jwplayer.a_2.a(this.context);

        // String.valueOf turns a null player version into the text null, so a null version gives
        // android-null rather than an exception.
        String partnerVersion = "android-".concat(String.valueOf(playerVersion));
        if (TextUtils.isEmpty("Jwplayer")) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        if (TextUtils.isEmpty(partnerVersion)) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        partner = new com.iab.omid.library.jwplayer.b.j("Jwplayer", partnerVersion);
    }

    /**
     * Runs on each player setup. It retries a failed script read, clears everything left from an
     * earlier ad, then loads mute, autostart and OMID settings from the new config.
     */
    @Override
    public final void onSetup(SetupEvent setupEvent) {
        PlayerConfig config = setupEvent.playerConfig;

        if (scriptContent == null || scriptContent.isEmpty()) {
            try {
                scriptContent = ResourceLoader.readRawResource(context.getResources(), R.raw.omsdk_v1);
            } catch (Exception e) {
                e.printStackTrace();
                notExecutedReason = 3;
            }
        }

        // resetSession sets muted, autoStart and omidConfig back to defaults, so the config values
        // have to be read after it, not before.
        resetSession();

        muted = config.getMute();
        autoStart = config.getAutostart();

        AdvertisingConfig advertisingConfig = config.getAdvertisingConfig();
        // Other ad clients leave omidConfig null, which keeps OMID off until the next setup. The
        // cast relies on every VAST config being an AdvertisingWithVastCustomizations.
        if (advertisingConfig != null && advertisingConfig.getAdClient() == AdClient.VAST) {
            omidConfig = ((AdvertisingWithVastCustomizations) advertisingConfig).getOmidConfig();
        }
    }

    /**
     * Gate used by every handler except the impression one. The last impression must have listed
     * verification vendors, the script must be loaded, and OMID must be configured and enabled.
     */
    private boolean isOmidReady() {
        return hasVerifications && scriptContent != null && !scriptContent.isEmpty() && omidConfig != null && omidConfig.isOmidEnabled();
    }

    /**
     * Returns the tracker to its pre-setup state. onSetup and onDestroy both call it, and it also
     * drops any queued handler calls, so events waiting for a session that never started are
     * discarded.
     */
    private void resetSession() {
        // mediaEvents is set in the same impression that sets adSession, so it is used here
        // without its own null check. Both objects are called before all three references are
        // cleared.
        if (adSession != null) {
            mediaEvents.a();
            adSession.b();

            adSession = null;
            mediaEvents = null;
            adEvents = null;
        }

        state = TrackingPoint.UNKNOWN;

        adStarted = false;
        sessionStarted = false;

        volume = 1.0f;
        muted = false;

        omidConfig = null;

        // Code 3 while the script is missing, 1 otherwise. The vendor loop below uses the same two
        // codes for its own rejections.
        if (scriptContent == null || scriptContent.isEmpty()) {
            notExecutedReason = 3;
        } else {
            notExecutedReason = 1;
        }

        autoStart = false;

        pendingEvents.runnables.clear();
    }

    // Event handlers

    @Override
    public final void onAdImpression(AdImpressionEvent adImpressionEvent) {
        // Marks an ad as playing even when no session will be built, which lets fullscreen, mute
        // and volume events pass their adStarted gate.
        adStarted = true;

        List<VerificationVendor> verifications = adImpressionEvent.getAdVerifications();

        // Recomputed on every impression. An ad without vendors makes isOmidReady false, so every
        // later handler for that ad returns early.
        hasVerifications = verifications != null && !verifications.isEmpty();

        if (!hasVerifications) {
            return;
        }

        // Vendors are present but OMID cannot run, so each vendor's not-executed trackers are
        // pinged with the current code; for example, 3 when the script failed to load.
        if (omidConfig == null || !omidConfig.isOmidEnabled() || scriptContent == null || scriptContent.isEmpty()) {
            for (VerificationVendor vendor : verifications) {
                for (String url : vendor.getVerificationNotExecutedTrackers()) {
                    errorPinger.sendErrorBeacon(url, notExecutedReason);
                }
            }
            return;
        }

        List<com.iab.omid.library.jwplayer.b.l> scripts = new ArrayList<>();

        List<String> allowedVendors = omidConfig.getAllowedVendors();
        // A null or empty allow list admits every vendor. Otherwise the vendor name has to match
        // an entry exactly.
        boolean allowAll = allowedVendors == null || allowedVendors.isEmpty();

        // Last in, first out list iteration
        for (int i = verifications.size() - 1; i >= 0; i--) {
            VerificationVendor verification = verifications.get(i);

            // A vendor that is not allowed gets its not-executed trackers pinged with code 1 and
            // adds no script.
            if (!allowAll && !allowedVendors.contains(verification.getVendorName())) {
                for (String trackerUrl : verification.getVerificationNotExecutedTrackers()) {
                    errorPinger.sendErrorBeacon(trackerUrl, 1);
                }
                continue;
            }

            URL scriptUrl;

            // A jsResource that is not a valid URL pings that vendor's trackers with code 3 and
            // skips only that vendor; the others still load.
            try {
                scriptUrl = new URL(verification.getJsResource());
            } catch (MalformedURLException e) {
                for (String trackerUrl : verification.getVerificationNotExecutedTrackers()) {
                    errorPinger.sendErrorBeacon(trackerUrl, 3);
                }
                continue;
            }

            String verificationParameters = verification.getVerificationParameters();

            // Without parameters the script is added with no vendor key. With parameters the
            // vendor name becomes the key and must be non-empty, or the IllegalArgumentException
            // leaves this handler. Because the loop runs backwards, vendors A, B, C give scripts
            // in the order C, B, A.
            if (verificationParameters == null || verificationParameters.isEmpty()) {
                scripts.add(new com.iab.omid.library.jwplayer.b.l(null, scriptUrl, null));
            } else {
                String vendorName = verification.getVendorName();
                if (TextUtils.isEmpty(vendorName)) {
                    throw new IllegalArgumentException("VendorKey is null or empty");
                }
                if (TextUtils.isEmpty(verificationParameters)) {
                    throw new IllegalArgumentException("VerificationParameters is null or empty");
                }
                scripts.add(new com.iab.omid.library.jwplayer.b.l(vendorName, scriptUrl, verificationParameters));
            }
        }

        // Session configuration: native-owned viewable video
        com.iab.omid.library.jwplayer.b.f creativeType = com.iab.omid.library.jwplayer.b.f.VIDEO;
        // The session is fixed as a video creative with a viewable impression owned by native
        // code. The checks below reject owner and type combinations the library does not allow,
        // such as a JavaScript-defined type with a native owner.
        h impressionType = h.VIEWABLE;
        i impressionOwner = i.NATIVE;
        if (creativeType == null) {
            throw new IllegalArgumentException("CreativeType is null");
        }
        if (impressionType == null) {
            throw new IllegalArgumentException("ImpressionType is null");
        }
        if (impressionOwner == null) {
            throw new IllegalArgumentException("Impression owner is null");
        }
        if (impressionOwner == i.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        if (creativeType == com.iab.omid.library.jwplayer.b.f.DEFINED_BY_JAVASCRIPT && impressionOwner == i.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        if (impressionType == h.DEFINED_BY_JAVASCRIPT && impressionOwner == i.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        com.iab.omid.library.jwplayer.b.c config = new com.iab.omid.library.jwplayer.b.c(creativeType, impressionType, impressionOwner, impressionOwner);

        String customReferenceData = omidConfig.getCustomReferenceData();
        if (partner == null) {
            throw new IllegalArgumentException("Partner is null");
        }
        if (scriptContent == null) {
            throw new IllegalArgumentException("OM SDK JS script content is null");
        }
        // Custom reference data longer than 256 characters throws and aborts the whole session
        // build, so omidConfig values must stay within that limit.
        if (customReferenceData != null && customReferenceData.length() > 256) {
            throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
        }
        // The session context combines the partner, the script text and the vendor script list
        // built above, with a native content type.
        com.iab.omid.library.jwplayer.b.d context = new com.iab.omid.library.jwplayer.b.d(partner, null, scriptContent, scripts, null, customReferenceData, com.iab.omid.library.jwplayer.b.e.NATIVE);

        if (!com.iab.omid.library.jwplayer.a_2.a()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        m sessionInternal = new m(config, context);
        adSession = sessionInternal;

        // Media events for the new session
        if (i.NATIVE != sessionInternal.a_3.b) {
            throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
        }
        if (sessionInternal.e_2) {
            throw new IllegalStateException("AdSession is started");
        }
        if (sessionInternal.f_2) {
            throw new IllegalStateException("AdSession is finished");
        }
        if (sessionInternal.d.c != null) {
            throw new IllegalStateException("MediaEvents already exists for AdSession");
        }
        // Media events can only be created while the session is neither started nor finished, and
        // only once per session. They are stored on the session so that the once-only check holds.
        com.iab.omid.library.jwplayer.b.a.b createdMediaEvents = new com.iab.omid.library.jwplayer.b.a.b(sessionInternal);
        sessionInternal.d.c = createdMediaEvents;
        mediaEvents = createdMediaEvents;

        // Ad events for the new session
        com.iab.omid.library.jwplayer.b.b currentSession = adSession;
        m eventsOwner = (m) currentSession;
        if (currentSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        if (eventsOwner.d.b_3 != null) {
            throw new IllegalStateException("AdEvents already exists for AdSession");
        }
        if (eventsOwner.f_2) {
            throw new IllegalStateException("AdSession is finished");
        }
        // Ad events follow the same once-per-session rule and are stored on the session in the
        // same way.
        a_2 createdAdEvents = new a_2(eventsOwner);
        eventsOwner.d.b_3 = createdAdEvents;
        adEvents = createdAdEvents;

        // Views are registered in a fixed order before adSession.a() is called: the ad view, then
        // the publisher's friendly obstructions, then the player's own views inside the ad view.
        adSession.a(adView);

        // Each purpose maps to the library type of the same name, and any other value falls back
        // to OTHER. The detailed reason is passed on as given.
        for (FriendlyAdObstruction obstruction : friendlyAdObstructions.getFriendlyAdObstructions()) {
            View obstructionView = obstruction.getView();

            FriendlyAdObstruction.Purpose purpose = obstruction.getPurpose();

            com.iab.omid.library.jwplayer.b.g obstructionType;
            switch (purpose) {
                case VIDEO_CONTROLS:
                    obstructionType = com.iab.omid.library.jwplayer.b.g.VIDEO_CONTROLS;
                    break;
                case CLOSE_AD:
                    obstructionType = com.iab.omid.library.jwplayer.b.g.CLOSE_AD;
                    break;
                case NOT_VISIBLE:
                    obstructionType = com.iab.omid.library.jwplayer.b.g.NOT_VISIBLE;
                    break;
                case OTHER:
                    obstructionType = com.iab.omid.library.jwplayer.b.g.OTHER;
                    break;
                default:
                    obstructionType = com.iab.omid.library.jwplayer.b.g.OTHER;
                    break;
            }

            adSession.a(obstructionView, obstructionType, obstruction.getDetailedReason());
        }

        // Every descendant outside the video surface layouts is declared as video controls, so
        // player views drawn over the video are listed as controls instead of being left
        // undeclared.
        for (View childView : findChildViews(adView)) {
            adSession.a(childView, com.iab.omid.library.jwplayer.b.g.VIDEO_CONTROLS, "Player Controls");
        }

        adSession.a();

        com.iab.omid.library.jwplayer.b.a.e loaded;

        // A skip offset makes the ad skippable at that offset; for example, 5 gives (true, 5.0f,
        // autoStart, position). Without one the offset is null and the ad is not skippable. In
        // both cases, a position the mapper cannot convert throws.
        Integer skipOffset = adImpressionEvent.getSkipOffset();

        if (skipOffset != null) {
            int offset = skipOffset;

            com.iab.omid.library.jwplayer.adsession.media.Position position = AdPositionMapper.toOmidPosition(adImpressionEvent.getAdPosition());
            if (position == null) {
                throw new IllegalArgumentException("Position is null");
            }
            loaded = new com.iab.omid.library.jwplayer.b.a.e(true, (float) offset, autoStart, position);
        } else {
            com.iab.omid.library.jwplayer.adsession.media.Position position = AdPositionMapper.toOmidPosition(adImpressionEvent.getAdPosition());
            if (position == null) {
                throw new IllegalArgumentException("Position is null");
            }
            loaded = new com.iab.omid.library.jwplayer.b.a.e(false, null, autoStart, position);
        }

        // Publish the loaded event, only once per session
        a_2 events = adEvents;
        // The loaded event carries the skip, autoplay and position data and can be published once
        // per session. The session's i flag records that it was sent, and a second attempt throws.
        com.iab.omid.library.jwplayer.e.c.a(events.a);
        com.iab.omid.library.jwplayer.e.c.b(events.a);
        m loadedSession = events.a;
        JSONObject loadedData = loaded.a();
        if (loadedSession.i) {
            throw new IllegalStateException("Loaded event can only be sent once");
        }
        com.iab.omid.library.jwplayer.g.a statePublisher = loadedSession.d;
        com.iab.omid.library.jwplayer.c.e.a().a(statePublisher.a_3.get(), "publishLoadedEvent", new Object[]{loadedData});
        loadedSession.i = true;

        // Runs the handler calls that were queued while no session existed.
        pendingEvents.runAll();

        // From here on, handlers call the session directly instead of queuing.
        sessionStarted = true;
    }

    /**
     * Returns every view under root in breadth-first order, leaving out root itself and any
     * AspectRatioFrameLayout along with everything inside it. A root that is not a ViewGroup, or
     * that is itself such a layout, gives an empty list.
     */
    private static List<View> findChildViews(View root) {
        List<View> children = new ArrayList<>();
        // Breadth-first walk collecting the views over the ad: the root's descendants, without the
        // root, which is the ad view itself, and without the video's surface layouts
        List<View> queue = new ArrayList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View current = queue.remove(0);
            // Skipping here, before the children loop, means a video layout's children are never
            // queued, so its whole subtree is left out.
            if (current instanceof AspectRatioFrameLayout) {
                continue;
            }
            if (current != root) {
                children.add(current);
            }
            if (current instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) current;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    queue.add(child);
                }
            }
        }
        return children;
    }

    @Override
    public final void onAdComplete(AdCompleteEvent adCompleteEvent) {
        // Cleared before the readiness check, so later fullscreen, mute and volume events are
        // ignored even when OMID is off.
        adStarted = false;

        if (!isOmidReady()) {
            return;
        }

        // Before a session exists, the call is kept together with its event and run again through
        // pendingEvents. The other handlers below use the same pattern.
        if (!sessionStarted) {
            pendingEvents.runnables.add(() -> onAdComplete(adCompleteEvent));
            return;
        }

        // Sends complete, then ends tracking for this ad. adSession.b() is called, the reference
        // is cleared, and the quartile state is reset so the next ad's time events start again
        // from START.
        com.iab.omid.library.jwplayer.e.c.a(mediaEvents.a);
        com.iab.omid.library.jwplayer.g.a statePublisher = mediaEvents.a.d;
        com.iab.omid.library.jwplayer.c.e.a().a(statePublisher.a_3.get(), "complete", (JSONObject) null);

        adSession.b();

        adSession = null;

        state = TrackingPoint.UNKNOWN;

        adStarted = false;
        sessionStarted = false;
    }

    @Override
    public final void onAdSkipped(AdSkippedEvent adSkippedEvent) {
        adStarted = false;

        if (!isOmidReady()) {
            return;
        }

        if (!sessionStarted) {
            pendingEvents.runnables.add(() -> onAdSkipped(adSkippedEvent));
            return;
        }

        // Skip calls mediaEvents.a() as resetSession does, then releases the session and resets
        // state the same way onAdComplete does.
        mediaEvents.a();

        adSession.b();

        adSession = null;

        state = TrackingPoint.UNKNOWN;

        adStarted = false;
        sessionStarted = false;
    }

    @Override
    public final void onAdTime(AdTimeEvent adTimeEvent) {
        // Time events also mark an ad as playing, just as impressions do.
        adStarted = true;

        if (!isOmidReady()) {
            return;
        }

        double duration = adTimeEvent.getDuration();
        double position = adTimeEvent.getPosition();

        // A zero duration would divide by zero, so such ticks are ignored until a real duration
        // arrives.
        if (duration == 0.0) {
            return;
        }

        TrackingPoint newPoint;

        // Fraction of the ad played; for example, position 12 of duration 30 gives 0.4, which
        // falls between 0.25 and 0.5 and so maps to FIRST.
        double quartile = position / duration;

        // Each threshold is compared with a tolerance of 1e-06, so reaching a boundary counts as
        // passing it. Exactly 0.25 gives FIRST, 0.2499 gives START, and a negative ratio gives
        // UNKNOWN.
        if (0d - quartile > 1e-06) {
            newPoint = TrackingPoint.UNKNOWN;
        } else if (0.25d - quartile > 1e-06) {
            newPoint = TrackingPoint.START;
        } else if (0.50d - quartile > 1e-06) {
            newPoint = TrackingPoint.FIRST;
        } else if (0.75d - quartile > 1e-06) {
            newPoint = TrackingPoint.SECOND;
        } else {
            newPoint = TrackingPoint.THIRD;
        }

        // Only move forward through the quartiles
        if (newPoint == state || newPoint.ordinal() <= state.ordinal()) {
            return;
        }

        // Only ticks that move the quartile forward are queued, and a queued tick checks again
        // against state when it is run.
        if (!sessionStarted) {
            pendingEvents.runnables.add(() -> onAdTime(adTimeEvent));
            return;
        }

        // A tick that jumps ahead sends only the event for the new point; for example, going from
        // START to a ratio of 0.8 sends thirdQuartile alone, because state moves straight to
        // THIRD.
        switch (newPoint) {
            case START: {
                a_2 events = adEvents;
                if (events.a.f_2) {
                    throw new IllegalStateException("AdSession is finished");
                }
                com.iab.omid.library.jwplayer.e.c.b(events.a);
                // If the session does not yet report started and unfinished, its a() call is tried
                // and any exception is ignored, so the start event below is still attempted.
                if (!(events.a.e_2 && !events.a.f_2)) {
                    try {
                        events.a.a();
                    } catch (Exception e) {
                        // Ignored
                    }
                }
                // The impression goes out only once the session reports started and unfinished,
                // and the h flag keeps it to a single publish.
                if (events.a.e_2 && !events.a.f_2) {
                    m impressionSession = events.a;
                    if (impressionSession.h) {
                        throw new IllegalStateException("Impression event can only be sent once");
                    }
                    com.iab.omid.library.jwplayer.g.a impressionPublisher = impressionSession.d;
                    com.iab.omid.library.jwplayer.c.e.a().a(impressionPublisher.a_3.get(), "publishImpressionEvent", new Object[0]);
                    impressionSession.h = true;
                }

                // The start payload uses the reported duration and the effective player volume,
                // which is 0 when muted. A non-positive duration or a volume outside 0 to 1
                // throws; a volume event of 150, for instance, would give 1.5.
                float mediaDuration = (float) duration;
                float mediaVolume = muted ? 0f : volume;
                if (mediaDuration <= 0.0f) {
                    throw new IllegalArgumentException("Invalid Media duration");
                }
                if (mediaVolume < 0.0f || mediaVolume > 1.0f) {
                    throw new IllegalArgumentException("Invalid Media volume");
                }
                com.iab.omid.library.jwplayer.e.c.a(mediaEvents.a);
                JSONObject startData = new JSONObject();
                com.iab.omid.library.jwplayer.e.b.a(startData, "duration", Float.valueOf(mediaDuration));
                com.iab.omid.library.jwplayer.e.b.a(startData, "mediaPlayerVolume", Float.valueOf(mediaVolume));
                com.iab.omid.library.jwplayer.e.b.a(startData, "deviceVolume", Float.valueOf(com.iab.omid.library.jwplayer.c.f.a().a_3));
                com.iab.omid.library.jwplayer.g.a startPublisher = mediaEvents.a.d;
                com.iab.omid.library.jwplayer.c.e.a().a(startPublisher.a_3.get(), "start", startData);
                break;
            }
            case FIRST: {
                com.iab.omid.library.jwplayer.e.c.a(mediaEvents.a);
                com.iab.omid.library.jwplayer.g.a statePublisher = mediaEvents.a.d;
                com.iab.omid.library.jwplayer.c.e.a().a(statePublisher.a_3.get(), "firstQuartile", (JSONObject) null);
                break;
            }
            case SECOND: {
                com.iab.omid.library.jwplayer.e.c.a(mediaEvents.a);
                com.iab.omid.library.jwplayer.g.a statePublisher = mediaEvents.a.d;
                com.iab.omid.library.jwplayer.c.e.a().a(statePublisher.a_3.get(), "midpoint", (JSONObject) null);
                break;
            }
            case THIRD: {
                com.iab.omid.library.jwplayer.e.c.a(mediaEvents.a);
                com.iab.omid.library.jwplayer.g.a statePublisher = mediaEvents.a.d;
                com.iab.omid.library.jwplayer.c.e.a().a(statePublisher.a_3.get(), "thirdQuartile", (JSONObject) null);
                break;
            }
            default:
                break;
        }

        // state moves forward only after the event for newPoint has been sent, so a throw above
        // leaves that quartile to be tried again on the next tick.
        state = newPoint;
    }

    @Override
    public final void onAdPause(AdPauseEvent adPauseEvent) {

        if (!isOmidReady()) {
            return;
        }

        if (!sessionStarted) {
            pendingEvents.runnables.add(() -> onAdPause(adPauseEvent));
            return;
        }

        com.iab.omid.library.jwplayer.e.c.a(mediaEvents.a);
        com.iab.omid.library.jwplayer.g.a statePublisher = mediaEvents.a.d;
        com.iab.omid.library.jwplayer.c.e.a().a(statePublisher.a_3.get(), "pause", (JSONObject) null);
    }

    @Override
    public final void onAdPlay(AdPlayEvent adPlayEvent) {

        if (!isOmidReady()) {
            return;
        }

        if (!sessionStarted) {
            pendingEvents.runnables.add(() -> onAdPlay(adPlayEvent));
            return;
        }

        // Only a play that leaves the PAUSED state is reported, as resume. The first play of an ad
        // is reported by the START branch of onAdTime instead.
        if (adPlayEvent.getOldState() == PlayerState.PAUSED) {
            com.iab.omid.library.jwplayer.e.c.a(mediaEvents.a);
            com.iab.omid.library.jwplayer.g.a statePublisher = mediaEvents.a.d;
            com.iab.omid.library.jwplayer.c.e.a().a(statePublisher.a_3.get(), "resume", (JSONObject) null);
        }
    }

    @Override
    public final void onAdClick(AdClickEvent adClickEvent) {
        if (!isOmidReady()) {
            return;
        }

        if (!sessionStarted) {
            pendingEvents.runnables.add(() -> onAdClick(adClickEvent));
            return;
        }

        com.iab.omid.library.jwplayer.b.a.a interactionType = com.iab.omid.library.jwplayer.b.a.a.CLICK;
        if (interactionType == null) {
            throw new IllegalArgumentException("InteractionType is null");
        }
        com.iab.omid.library.jwplayer.e.c.a(mediaEvents.a);
        JSONObject interactionData = new JSONObject();
        com.iab.omid.library.jwplayer.e.b.a(interactionData, "interactionType", interactionType);
        com.iab.omid.library.jwplayer.g.a statePublisher = mediaEvents.a.d;
        com.iab.omid.library.jwplayer.c.e.a().a(statePublisher.a_3.get(), "adUserInteraction", interactionData);
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        // Fullscreen, mute and volume also require adStarted, so changes made while no ad is
        // playing are neither sent nor queued.
        if (!isOmidReady() || !adStarted) {
            return;
        }

        if (!sessionStarted) {
            pendingEvents.runnables.add(() -> onFullscreen(fullscreenEvent));
            return;
        }

        com.iab.omid.library.jwplayer.b.a.c playerState;

        // A true fullscreen flag maps to FULLSCREEN and false to NORMAL. The result is sent as a
        // playerStateChange.
        if (fullscreenEvent.getFullscreen()) {
            playerState = com.iab.omid.library.jwplayer.b.a.c.FULLSCREEN;
        } else {
            playerState = com.iab.omid.library.jwplayer.b.a.c.NORMAL;
        }

        if (playerState == null) {
            throw new IllegalArgumentException("PlayerState is null");
        }
        com.iab.omid.library.jwplayer.e.c.a(mediaEvents.a);
        JSONObject stateData = new JSONObject();
        com.iab.omid.library.jwplayer.e.b.a(stateData, "state", playerState);
        com.iab.omid.library.jwplayer.g.a statePublisher = mediaEvents.a.d;
        com.iab.omid.library.jwplayer.c.e.a().a(statePublisher.a_3.get(), "playerStateChange", stateData);
    }

    @Override
    public final void onMute(MuteEvent muteEvent) {
        if (!isOmidReady() || !adStarted) {
            return;
        }

        if (!sessionStarted) {
            pendingEvents.runnables.add(() -> onMute(muteEvent));
            return;
        }

        // muted is updated only while a session runs. Outside one it keeps the value from setup or
        // reset.
        muted = muteEvent.getMute();

        mediaEvents.a(muted ? 0f : volume);
    }

    @Override
    public final void onVolume(VolumeEvent volumeEvent) {
        if (!isOmidReady() || !adStarted) {
            return;
        }

        if (!sessionStarted) {
            pendingEvents.runnables.add(() -> onVolume(volumeEvent));
            return;
        }

        // VolumeEvent reports 0 to 100, which is scaled to 0 to 1, so 40 becomes 0.4f. muted still
        // forces 0.
        volume = ((float) volumeEvent.getVolume()) / 100f;

        mediaEvents.a(muted ? 0f : volume);
    }

    @Override
    public final void onDestroy() {
        // resetSession runs first, while the session and queue are still in place, so they are
        // handled before the other references are dropped.
        resetSession();

        // Drops the view and context references so the tracker no longer holds the player's view
        // tree after destruction.
        adView = null;
        context = null;

        // Unsubscribes from the same events the constructor registered, one dispatcher at a time,
        // and then clears each dispatcher reference.
        adEventDispatcher.removeListener(AdvertisingEventType.AD_PLAY, this);
        adEventDispatcher.removeListener(AdvertisingEventType.AD_PAUSE, this);
        adEventDispatcher.removeListener(AdvertisingEventType.AD_CLICK, this);
        adEventDispatcher.removeListener(AdvertisingEventType.AD_IMPRESSION, this);
        adEventDispatcher.removeListener(AdvertisingEventType.AD_TIME, this);
        adEventDispatcher.removeListener(AdvertisingEventType.AD_COMPLETE, this);
        adEventDispatcher.removeListener(AdvertisingEventType.AD_SKIPPED, this);
        adEventDispatcher = null;

        volumeEventDispatcher.removeListener(VolumeEventType.VOLUME, this);
        volumeEventDispatcher.removeListener(VolumeEventType.MUTE, this);
        volumeEventDispatcher = null;

        resizeEventDispatcher.removeListener(FullscreenEventType.FULLSCREEN, this);
        resizeEventDispatcher = null;

        generalEventDispatcher.removeListener(SetupEventType.SETUP, this);
        generalEventDispatcher = null;

        errorPinger = null;
    }
}
