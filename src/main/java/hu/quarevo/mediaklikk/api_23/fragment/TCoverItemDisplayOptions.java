/*
 * Holds one CoverItemDisplayOptions object decoded from a GraphQL response with the Apollo API,
 * following the query text in FRAGMENT_DEFINITION. The outer Mapper reads each field by its index
 * in $responseFields and turns coverTitleType into a CoverTitleType constant. It hands sideLines
 * to SideLines.Mapper, which reads a conditional fragment through Fragments.Mapper into a
 * TSideLines. marshaller() writes the values back by the same indices, so the array, the mapper
 * and the marshaller must stay in step. Each of the three classes caches its toString and hashCode
 * in volatile fields after the first call.
 */
package hu.quarevo.mediaklikk.api_23.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.api_23.type.CoverTitleType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Immutable value object: all twelve fields are final and are set only in the constructor.
 */
public class TCoverItemDisplayOptions implements GraphqlFragment {
    /**
     * Query text for this fragment; sideLines spreads ...TSideLines, so in GraphQL the TSideLines
     * fragment definition must travel in the same document as this text.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TCoverItemDisplayOptions on CoverItemDisplayOptions {\n" +
            "  __typename\n" +
            "  coverTitle\n" +
            "  coverTitleType\n" +
            "  coverFeatureType\n" +
            "  coverRelatedDisplayMode\n" +
            "  coverRelatedShowLead\n" +
            "  showCategory\n" +
            "  showListImage\n" +
            "  showCoverLead\n" +
            "  themeLabel\n" +
            "  highlightingLayerType\n" +
            "  sideLines {\n" +
            "    __typename\n" +
            "    ...TSideLines\n" +
            "  }\n" +
            "}";

    /**
     * Field descriptors addressed by position: 0 is __typename, the only one declared non-null;
     * 1–10 are scalars; 11 is the sideLines object. Mapper.map and marshaller() both use these
     * indices, so inserting or reordering an entry shifts every later index and must be mirrored
     * in both. coverTitleType is declared as a string here because it travels as its constant
     * name.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("coverTitle", "coverTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("coverTitleType", "coverTitleType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("coverFeatureType", "coverFeatureType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("coverRelatedDisplayMode", "coverRelatedDisplayMode", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("coverRelatedShowLead", "coverRelatedShowLead", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("showCategory", "showCategory", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("showListImage", "showListImage", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("showCoverLead", "showCoverLead", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("themeLabel", "themeLabel", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("highlightingLayerType", "highlightingLayerType", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("sideLines", "sideLines", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type names this fragment applies to; Fragments.Mapper makes the same kind of check against
     * TSideLines.POSSIBLE_TYPES before it maps.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "CoverItemDisplayOptions"
    ));

    /**
     * GraphQL type name of the object; the only field the constructor checks for null.
     */
    @Nonnull
    final String __typename;

    @Nullable
    final String coverTitle;

    /**
     * Mapper.map builds this with CoverTitleType.valueOf and the marshaller writes name(), so a
     * value read and written back keeps its exact constant name.
     */
    @Nullable
    final CoverTitleType coverTitleType;

    @Nullable
    final String coverFeatureType;

    @Nullable
    final String coverRelatedDisplayMode;

    @Nullable
    final String coverRelatedShowLead;

    @Nullable
    final Boolean showCategory;

    @Nullable
    final Boolean showListImage;

    @Nullable
    final Boolean showCoverLead;

    @Nullable
    final String themeLabel;

    @Nullable
    final String highlightingLayerType;

    /**
     * Null when the response has no sideLines; a non-null SideLines always holds a non-null
     * Fragments, because its constructor checks it.
     */
    @Nullable
    final SideLines sideLines;

    /**
     * Cached toString() result, null until the first call; volatile so other threads see the
     * finished string. A race can at most build the same string twice, since every field it reads
     * is final.
     */
    private volatile String $toString;

    /**
     * Cached hash; it is valid only once $hashCodeMemoized is true, because 0 is also a legal hash
     * value.
     */
    private volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true here also sees the stored hash through
     * the volatile ordering.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Stores the arguments as given; only __typename goes through Utils.checkNotNull, and every
     * other argument may be null.
     */
    public TCoverItemDisplayOptions(@Nonnull String __typename, @Nullable String coverTitle, @Nullable CoverTitleType coverTitleType, @Nullable String coverFeatureType, @Nullable String coverRelatedDisplayMode, @Nullable String coverRelatedShowLead, @Nullable Boolean showCategory, @Nullable Boolean showListImage, @Nullable Boolean showCoverLead, @Nullable String themeLabel, @Nullable String highlightingLayerType, @Nullable SideLines sideLines) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.coverTitle = coverTitle;
        this.coverTitleType = coverTitleType;
        this.coverFeatureType = coverFeatureType;
        this.coverRelatedDisplayMode = coverRelatedDisplayMode;
        this.coverRelatedShowLead = coverRelatedShowLead;
        this.showCategory = showCategory;
        this.showListImage = showListImage;
        this.showCoverLead = showCoverLead;
        this.themeLabel = themeLabel;
        this.highlightingLayerType = highlightingLayerType;
        this.sideLines = sideLines;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String coverTitle() {
        return this.coverTitle;
    }

    @Nullable
    public CoverTitleType coverTitleType() {
        return this.coverTitleType;
    }

    @Nullable
    public String coverFeatureType() {
        return this.coverFeatureType;
    }

    @Nullable
    public String coverRelatedDisplayMode() {
        return this.coverRelatedDisplayMode;
    }

    @Nullable
    public String coverRelatedShowLead() {
        return this.coverRelatedShowLead;
    }

    @Nullable
    public Boolean showCategory() {
        return this.showCategory;
    }

    @Nullable
    public Boolean showListImage() {
        return this.showListImage;
    }

    @Nullable
    public Boolean showCoverLead() {
        return this.showCoverLead;
    }

    @Nullable
    public String themeLabel() {
        return this.themeLabel;
    }

    @Nullable
    public String highlightingLayerType() {
        return this.highlightingLayerType;
    }

    @Nullable
    public SideLines sideLines() {
        return this.sideLines;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], __typename);
                writer.writeString($responseFields[1], coverTitle);
                // Written as the constant's name so the value matches what Mapper.map later passes
                // to valueOf.
                writer.writeString($responseFields[2], coverTitleType != null ? coverTitleType.name() : null);
                writer.writeString($responseFields[3], coverFeatureType);
                writer.writeString($responseFields[4], coverRelatedDisplayMode);
                writer.writeString($responseFields[5], coverRelatedShowLead);
                writer.writeBoolean($responseFields[6], showCategory);
                writer.writeBoolean($responseFields[7], showListImage);
                writer.writeBoolean($responseFields[8], showCoverLead);
                writer.writeString($responseFields[9], themeLabel);
                writer.writeString($responseFields[10], highlightingLayerType);
                // For a nested object the writer gets the child's own marshaller, not a value; it
                // gets null when sideLines is absent.
                writer.writeObject($responseFields[11], sideLines != null ? sideLines.marshaller() : null);
            }
        };
    }

    @Override
    public String toString() {
        if ($toString == null) {
            $toString = "TCoverItemDisplayOptions{"
                    + "__typename=" + __typename + ", "
                    + "coverTitle=" + coverTitle + ", "
                    + "coverTitleType=" + coverTitleType + ", "
                    + "coverFeatureType=" + coverFeatureType + ", "
                    + "coverRelatedDisplayMode=" + coverRelatedDisplayMode + ", "
                    + "coverRelatedShowLead=" + coverRelatedShowLead + ", "
                    + "showCategory=" + showCategory + ", "
                    + "showListImage=" + showListImage + ", "
                    + "showCoverLead=" + showCoverLead + ", "
                    + "themeLabel=" + themeLabel + ", "
                    + "highlightingLayerType=" + highlightingLayerType + ", "
                    + "sideLines=" + sideLines
                    + "}";
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TCoverItemDisplayOptions) {
            TCoverItemDisplayOptions that = (TCoverItemDisplayOptions) o;
            // __typename needs no null check because the constructor rejects null for it.
            return this.__typename.equals(that.__typename)
                    && ((this.coverTitle == null) ? (that.coverTitle == null) : this.coverTitle.equals(that.coverTitle))
                    && ((this.coverTitleType == null) ? (that.coverTitleType == null) : this.coverTitleType.equals(that.coverTitleType))
                    && ((this.coverFeatureType == null) ? (that.coverFeatureType == null) : this.coverFeatureType.equals(that.coverFeatureType))
                    && ((this.coverRelatedDisplayMode == null) ? (that.coverRelatedDisplayMode == null) : this.coverRelatedDisplayMode.equals(that.coverRelatedDisplayMode))
                    && ((this.coverRelatedShowLead == null) ? (that.coverRelatedShowLead == null) : this.coverRelatedShowLead.equals(that.coverRelatedShowLead))
                    && ((this.showCategory == null) ? (that.showCategory == null) : this.showCategory.equals(that.showCategory))
                    && ((this.showListImage == null) ? (that.showListImage == null) : this.showListImage.equals(that.showListImage))
                    && ((this.showCoverLead == null) ? (that.showCoverLead == null) : this.showCoverLead.equals(that.showCoverLead))
                    && ((this.themeLabel == null) ? (that.themeLabel == null) : this.themeLabel.equals(that.themeLabel))
                    && ((this.highlightingLayerType == null) ? (that.highlightingLayerType == null) : this.highlightingLayerType.equals(that.highlightingLayerType))
                    && ((this.sideLines == null) ? (that.sideLines == null) : this.sideLines.equals(that.sideLines));
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= (coverTitle == null) ? 0 : coverTitle.hashCode();
            h *= 1000003;
            h ^= (coverTitleType == null) ? 0 : coverTitleType.hashCode();
            h *= 1000003;
            h ^= (coverFeatureType == null) ? 0 : coverFeatureType.hashCode();
            h *= 1000003;
            h ^= (coverRelatedDisplayMode == null) ? 0 : coverRelatedDisplayMode.hashCode();
            h *= 1000003;
            h ^= (coverRelatedShowLead == null) ? 0 : coverRelatedShowLead.hashCode();
            h *= 1000003;
            h ^= (showCategory == null) ? 0 : showCategory.hashCode();
            h *= 1000003;
            h ^= (showListImage == null) ? 0 : showListImage.hashCode();
            h *= 1000003;
            h ^= (showCoverLead == null) ? 0 : showCoverLead.hashCode();
            h *= 1000003;
            h ^= (themeLabel == null) ? 0 : themeLabel.hashCode();
            h *= 1000003;
            h ^= (highlightingLayerType == null) ? 0 : highlightingLayerType.hashCode();
            h *= 1000003;
            h ^= (sideLines == null) ? 0 : sideLines.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Wrapper for the sideLines object: its __typename plus a Fragments holder whose TSideLines
     * carries the actual side-line fields.
     */
    public static class SideLines {
        /**
         * Index 0 reads the type name; index 1 is a fragment entry for the type condition
         * "SideLines", read through readConditional so that Fragments.Mapper receives a
         * conditionalType string.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("SideLines"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public SideLines(@Nonnull String __typename, @Nonnull Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes the type name, then lets the fragments write into the same writer, so the
         * TSideLines fields sit beside __typename instead of in a nested object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "SideLines{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SideLines) {
                SideLines that = (SideLines) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Builds a SideLines from the reader for the sideLines object; the Fragments.Mapper is
         * created once per Mapper and reused on every map call.
         */
        public static final class Mapper implements ResponseFieldMapper<SideLines> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public SideLines map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The callback gets the conditionalType string from the reader and passes it to
                // Fragments.Mapper, which uses it to decide whether TSideLines can be read.
                final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                // The constructor rejects a null __typename or fragments, so a response missing
                // either fails here and not later.
                return new SideLines(__typename, fragments);
            }
        }

        /**
         * Holds the TSideLines fragment read from the same JSON object as its SideLines; the field
         * is final and never null.
         */
        public static class Fragments {
            @Nonnull
            final TSideLines tSideLines;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TSideLines tSideLines) {
                this.tSideLines = Utils.checkNotNull(tSideLines, "tSideLines == null");
            }

            @Nonnull
            public TSideLines tSideLines() {
                return this.tSideLines;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Copies the field to a local and guards it before delegating, so the
                        // fragment writes its fields through its own marshaller.
                        final TSideLines $tSideLines = tSideLines;
                        if ($tSideLines != null) {
                            $tSideLines.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public String toString() {
                // Built once and cached; it shows the TSideLines through that object's own
                // toString.
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tSideLines=" + tSideLines
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Equality rests on TSideLines.equals alone, since that is the only field.
                    return this.tSideLines.equals(that.tSideLines);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // One round of the shared scheme: h = 1 * 1000003, then XOR the TSideLines hash.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= tSideLines.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                /**
                 * Created once per Mapper and reused for every call to map.
                 */
                final TSideLines.Mapper tSideLinesFieldMapper = new TSideLines.Mapper();

                @Override
                @Nonnull
                public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TSideLines tSideLines = null;
                    if (TSideLines.POSSIBLE_TYPES.contains(conditionalType)) {
                        tSideLines = tSideLinesFieldMapper.map(reader);
                    }
                    return new Fragments(Utils.checkNotNull(tSideLines, "tSideLines == null"));
                }
            }
        }
    }

    /**
     * Turns a reader for a CoverItemDisplayOptions object into an instance, reading fields in
     * $responseFields order; the child SideLines.Mapper is held as a field and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<TCoverItemDisplayOptions> {
        final SideLines.Mapper sideLinesFieldMapper = new SideLines.Mapper();

        @Override
        public TCoverItemDisplayOptions map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String coverTitle = reader.readString($responseFields[1]);
            final CoverTitleType coverTitleType;
            // Read as a raw string first so that an absent value becomes null and is never passed
            // to valueOf.
            String coverTitleTypeString = reader.readString($responseFields[2]);
            if (coverTitleTypeString != null) {
                // valueOf needs the exact constant name: a string with no matching CoverTitleType
                // constant throws IllegalArgumentException, which stops the whole mapping.
                coverTitleType = CoverTitleType.valueOf(coverTitleTypeString);
            } else {
                coverTitleType = null;
            }
            final String coverFeatureType = reader.readString($responseFields[3]);
            final String coverRelatedDisplayMode = reader.readString($responseFields[4]);
            final String coverRelatedShowLead = reader.readString($responseFields[5]);
            final Boolean showCategory = reader.readBoolean($responseFields[6]);
            final Boolean showListImage = reader.readBoolean($responseFields[7]);
            final Boolean showCoverLead = reader.readBoolean($responseFields[8]);
            final String themeLabel = reader.readString($responseFields[9]);
            final String highlightingLayerType = reader.readString($responseFields[10]);
            // The reader passes the nested object's reader to this callback, and SideLines.Mapper
            // builds the child from it.
            final SideLines sideLines = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<SideLines>() {
                @Override
                public SideLines read(ResponseReader reader) {
                    return sideLinesFieldMapper.map(reader);
                }
            });
            // The arguments must follow the constructor's parameter order. Neighbouring parameters
            // are several Strings and three Booleans, so a swap would still compile and would
            // quietly put values in the wrong fields.
            return new TCoverItemDisplayOptions(__typename, coverTitle, coverTitleType, coverFeatureType, coverRelatedDisplayMode, coverRelatedShowLead, showCategory, showListImage, showCoverLead, themeLabel, highlightingLayerType, sideLines);
        }
    }
}
