// Stand-in for the Gemius audience-measurement SDK (not served by any registry): the members the app calls, logging what would be sent.
package com.gemius.sdk.audience;

import android.content.Context;

public class AudienceEvent extends BaseEvent {

    public AudienceEvent(Context context) {
    }
}
