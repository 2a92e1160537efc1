/*
 * Describes one ad break: tag list, offset string, optional skip offset, ad type and custom
 * parameters. The builder passes its values by reference into the private constructor, so a built
 * break holds the same list and map objects the builder held.
 */
package com.jwplayer.pub.api.media.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AdBreak {
    private final List<String> tag;
    private final String offset;
    private final Integer skipOffset;
    private final AdType adType;
    private final Map<String, String> customParams;

    private AdBreak(Builder builder) {
        tag = builder.tag;
        offset = builder.offset;
        skipOffset = builder.skipOffset;
        adType = builder.adType;
        customParams = builder.customParams;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getOffset() {
        return offset;
    }

    public Integer getSkipOffset() {
        return skipOffset;
    }

    public AdType getAdType() {
        return adType;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public static class Builder {
        private List<String> tag;
        private String offset;
        private Integer skipOffset;
        /**
         * Defaults to LINEAR, the only AdType constant, so the type is non-null unless
         * adType(null) was called.
         */
        private AdType adType = AdType.LINEAR;
        private Map<String, String> customParams;

        public Builder tag(String... tag) {
            // Wraps the strings in a new ArrayList, so the list can grow, unlike the fixed-size
            // list Arrays.asList returns; a call with no arguments gives an empty list.
            this.tag = new ArrayList<>(Arrays.asList(tag));
            return this;
        }

        public Builder tag(List<String> tag) {
            // Keeps the caller's list itself, so later changes to it show through getTag.
            this.tag = tag;
            return this;
        }

        public Builder offset(String offset) {
            this.offset = offset;
            return this;
        }

        public Builder skipOffset(Integer skipOffset) {
            this.skipOffset = skipOffset;
            return this;
        }

        public Builder adType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder customParams(Map<String, String> customParams) {
            this.customParams = customParams;
            return this;
        }

        public AdBreak build() {
            return new AdBreak(this);
        }
    }
}
