/*
 * Turns a DeviceInfo into a flat JSON object for output, using fixed key names that mix lower-case
 * and camel-case spellings.
 */
package com.jwplayer.api.json;

import com.longtailvideo.jwplayer.analytics.AnalyticsConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoJson {
    public static final String PARAM_APPLICATION_NAME = "applicationname";
    public static final String PARAM_BUNDLE_ID = "bundleId";
    public static final String PARAM_IOS_SDK_VERSION = "iossdkversion";
    public static final String PARAM_DEVICE_MODEL = "deviceModel";
    public static final String PARAM_SDK_PLAT_FORM = "sdkplatform";
    public static final String PARAM_TEXT_TO_SPEECH = "texttospeech";
    public static final String PARAM_SYSTEM_CAPTIONS = "systemcaptions";
    public static final String PARAM_HARDWARE_ACCELERATION = "hardwareacceleration";

    public JSONObject toJson(AnalyticsConfig deviceConfig) {
        JSONObject jsonDeviceConfig = new JSONObject();
        try {
            jsonDeviceConfig.put(PARAM_APPLICATION_NAME, deviceConfig.applicationName);
            jsonDeviceConfig.put(PARAM_BUNDLE_ID, deviceConfig.bundleId);
            jsonDeviceConfig.put(PARAM_IOS_SDK_VERSION, deviceConfig.iosSdkVersion);
            jsonDeviceConfig.put(PARAM_DEVICE_MODEL, deviceConfig.deviceModel);
            jsonDeviceConfig.put(PARAM_SDK_PLAT_FORM, deviceConfig.sdkPlatform);
            // The text-to-speech and system-captions flags are written as 1 or 0, while hardware
            // acceleration is written as whatever type the field holds.
            jsonDeviceConfig.put(PARAM_TEXT_TO_SPEECH, deviceConfig.textToSpeech ? 1 : 0);
            jsonDeviceConfig.put(PARAM_SYSTEM_CAPTIONS, deviceConfig.systemCaptions ? 1 : 0);
            jsonDeviceConfig.put(PARAM_HARDWARE_ACCELERATION, deviceConfig.hardwareAcceleration);
        } catch (JSONException e) {
            // The exception is only printed, so the caller receives whatever keys were written
            // before the failure.
            e.printStackTrace();
        }
        return jsonDeviceConfig;
    }
}
