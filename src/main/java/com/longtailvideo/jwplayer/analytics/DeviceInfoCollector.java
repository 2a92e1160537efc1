/*
 * Gathers app, SDK, device, accessibility and codec details into one AnalyticsConfig.
 * collectDeviceInfo reads the app label through the package manager and classifies the device from
 * Build.MODEL. It then reads the captioning and touch-exploration state and joins the name of
 * every codec that MediaCodecList reports into one comma-separated string.
 */
package com.longtailvideo.jwplayer.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;

import com.longtailvideo.jwplayer.BuildInfo;
import com.longtailvideo.jwplayer.util.Placeholder;

public final class DeviceInfoCollector {
    public static AnalyticsConfig collectDeviceInfo(Context context) {
        ApplicationInfo applicationInfo;
        PackageManager packageManager = context.getPackageManager();
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup leaves the info null, so the app name below falls back to "Unknown".
            applicationInfo = null;
        }
        String appName = applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo).toString() : "Unknown";
        String packageName = context.getPackageName();
        // The version string is the fixed "4.17.0+" prefix followed by the build id.
        String sdkVersion = "4.17.0+" + BuildInfo.buildId;
        String model = Build.MODEL;
        new Placeholder();
        // Device type derived from the model name
        int deviceType;
        // Models starting with "AFT" get type 6. A "KF" model ending in "WI" or "WA" gets 8, and
        // any other model gets 1. Example: "KFABWI" starts with "KF" and ends in "WI", so it gets
        // 8.
        if (Build.MODEL.startsWith("AFT")) {
            deviceType = 6;
        } else {
            String modelName = Build.MODEL;
            boolean isKindleFire = modelName.startsWith("KF")
                    ? modelName.endsWith("WI") || modelName.endsWith("WA")
                    : modelName.equals("Kindle Fire") || modelName.equals("KFOT") || modelName.equals("KFTT");
            deviceType = isKindleFire ? 8 : 1;
        }
        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService("captioning");
        boolean isEnabled = captioningManager.isEnabled();
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        return new AnalyticsConfig(appName, packageName, sdkVersion, model, isEnabled, accessibilityManager.isTouchExplorationEnabled(), getCodecNames(), deviceType);
    }

    private static String getCodecNames() {
        // MediaCodecList(1) is the ALL_CODECS kind, so the list covers every codec and not only
        // the regular ones.
        return joinCodecNames(new MediaCodecList(1).getCodecInfos());
    }

    private static String joinCodecNames(MediaCodecInfo[] mediaCodecInfoArr) {
        String names = "";
        for (int i = 0; i < mediaCodecInfoArr.length; i++) {
            MediaCodecInfo mediaCodecInfo = mediaCodecInfoArr[i];
            // A comma goes after every name except the last, so codecs A, B and C give "A,B,C",
            // and an empty array gives an empty string.
            if (i != mediaCodecInfoArr.length - 1) {
                names = names + mediaCodecInfo.getName() + ",";
            } else {
                names = names + mediaCodecInfo.getName();
            }
        }
        return names;
    }
}
