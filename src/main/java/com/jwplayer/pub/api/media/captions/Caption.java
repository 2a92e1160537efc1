/*
 * Describes one text track file with its label, kind and default flag, built only through Builder.
 * The builder can start empty or from an existing caption. build passes the builder to the private
 * constructor, which copies each field.
 */
package com.jwplayer.pub.api.media.captions;

public class Caption {
    private final String file;
    private final String label;
    private final CaptionType kind;
    private final boolean isDefault;

    private Caption(Builder builder) {
        file = builder.file;
        label = builder.label;
        // A null kind becomes CAPTIONS, so getKind never returns null, even when kind() was never
        // called.
        kind = builder.kind != null ? builder.kind : CaptionType.CAPTIONS;
        isDefault = builder.isDefault;
    }

    public String getFile() {
        return file;
    }

    public String getLabel() {
        return label;
    }

    public CaptionType getKind() {
        return kind;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public static class Builder {
        private String file;
        private String label;
        private CaptionType kind;
        private boolean isDefault;

        public Builder() {
        }

        /**
         * Copies the caption's kind after defaulting, so a copied builder holds CAPTIONS rather
         * than null.
         */
        public Builder(Caption caption) {
            file = caption.file;
            label = caption.label;
            kind = caption.kind;
            isDefault = caption.isDefault;
        }

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder kind(CaptionType kind) {
            this.kind = kind;
            return this;
        }

        public Builder isDefault(boolean isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        public Caption build() {
            return new Caption(this);
        }
    }
}
