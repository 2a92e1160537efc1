/*
 * Describes one media source for a playlist item: file, label, default flag, media type and HTTP
 * headers. It is built only through Builder, whose build passes the current fields to the private
 * constructor. Nothing is checked, so a source built without a file or type holds null there.
 */
package com.jwplayer.pub.api.media.playlists;

import java.util.Map;

public class MediaSource {
    private final String file;
    private final String label;
    private final boolean isDefault;
    private final MediaType type;
    private final Map<String, String> httpHeaders;

    private MediaSource(Builder builder) {
        file = builder.file;
        label = builder.label;
        isDefault = builder.isDefault;
        type = builder.type;
        httpHeaders = builder.httpHeaders;
    }

    public String getFile() {
        return file;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Named getDefault, while the builder's setter for the same flag is isDefault.
     */
    public boolean getDefault() {
        return isDefault;
    }

    public MediaType getType() {
        return type;
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public static class Builder {
        private String file;
        private String label;
        /**
         * A plain boolean, so a source is not default unless isDefault(true) was called.
         */
        private boolean isDefault;
        private MediaType type;
        private Map<String, String> httpHeaders;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder isDefault(boolean isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        public Builder type(MediaType type) {
            this.type = type;
            return this;
        }

        /**
         * The map is stored as passed and returned by getHttpHeaders, so later changes to the
         * caller's map are visible.
         */
        public Builder httpHeaders(Map<String, String> httpHeaders) {
            this.httpHeaders = httpHeaders;
            return this;
        }

        public MediaSource build() {
            return new MediaSource(this);
        }
    }
}
