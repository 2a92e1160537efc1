/*
 * Holds one ad verification vendor entry: a vendor name, a script resource, a list of trackers and
 * a parameter string. It is set once through the constructor and read through getters.
 * AdImpressionEvent exposes a list of these entries through getAdVerifications().
 */
package com.jwplayer.pub.api.configuration.ads;

import java.util.List;

public class VerificationVendor {
    private final String vendorName;
    private final String jsResource;
    private final List<String> verificationNotExecutedTrackers;
    private final String verificationParameters;

    /**
     * The constructor checks none of its arguments, so any of them may be null. The tracker list
     * is stored by reference, without a copy.
     */
    public VerificationVendor(String vendorName, String jsResource, List<String> verificationNotExecutedTrackers, String verificationParameters) {
        this.vendorName = vendorName;
        this.jsResource = jsResource;
        this.verificationNotExecutedTrackers = verificationNotExecutedTrackers;
        this.verificationParameters = verificationParameters;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getJsResource() {
        return jsResource;
    }

    public List<String> getVerificationNotExecutedTrackers() {
        return verificationNotExecutedTrackers;
    }

    public String getVerificationParameters() {
        return verificationParameters;
    }
}
