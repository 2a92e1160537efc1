/*
 * A Dialog built from the given context and theme, whose owner activity is set to the separately
 * passed Activity, which may differ from that context.
 */
package com.jwplayer.pub.api.fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class FullscreenDialog extends Dialog {
    public FullscreenDialog(Activity activity, Context context, int themeResId) {
        super(context, themeResId);
        setOwnerActivity(activity);
    }
}
