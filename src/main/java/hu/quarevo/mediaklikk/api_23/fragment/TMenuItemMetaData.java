/*
 * Holds the metadata attached to a menu entry, whose concrete GraphQL type is one of six variants;
 * each variant's fields live in a nested As... class. TMenuItemMetaData.Mapper reads __typename,
 * then tries all six inline fragments in a fixed order, each through its own variant mapper, and
 * keeps whatever results the reader returns, leaving the rest null. marshaller() writes __typename
 * and then every non-null variant into the same writer. The variant mappers ignore the type name
 * they receive, so which variant fields get filled depends on how readConditional applies each
 * descriptor's type condition. equals, hashCode and toString cover all seven fields and cache
 * their results.
 */
package hu.quarevo.mediaklikk.api_23.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.api_23.type.ChannelType;
import hu.quarevo.mediaklikk.api_23.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TMenuItemMetaData implements GraphqlFragment {
    /**
     * Six inline fragments, one per concrete type. InternalUrlMetaData and ExternalUrlMetaData
     * both select url, so two separate classes end up with the same field name.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TMenuItemMetaData on MenuItemMetaData {\n" +
            "  __typename\n" +
            "  ... on ContentTypeMetaData {\n" +
            "    schema\n" +
            "    id\n" +
            "  }\n" +
            "  ... on MenuMetaData {\n" +
            "    menuIdentifier\n" +
            "  }\n" +
            "  ... on CoverMetaData {\n" +
            "    coverId\n" +
            "  }\n" +
            "  ... on ChannelMetaData {\n" +
            "    channelId\n" +
            "    type\n" +
            "    radioStreamUrl\n" +
            "  }\n" +
            "  ... on InternalUrlMetaData {\n" +
            "    url\n" +
            "  }\n" +
            "  ... on ExternalUrlMetaData {\n" +
            "    url\n" +
            "  }\n" +
            "}";

    /**
     * Index 0 is __typename. Indices 1 to 6 are inline-fragment descriptors that each reuse the
     * __typename key with one type condition, in the order ContentType, Menu, Cover, Channel,
     * InternalUrl, ExternalUrl. Mapper.map reads index n into the n-th variant, so this order and
     * the mapper's order must stay matched.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("ContentTypeMetaData")),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("MenuMetaData")),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("CoverMetaData")),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("ChannelMetaData")),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("InternalUrlMetaData")),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("ExternalUrlMetaData"))
    };

    /**
     * Six names, the same set as the conditions at indices 1 to 6 of $responseFields, but listed
     * in a different order.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "CoverMetaData", "ExternalUrlMetaData", "InternalUrlMetaData", "ContentTypeMetaData", "MenuMetaData", "ChannelMetaData"
    ));

    /**
     * Always present; the concrete type name reported by the response.
     */
    @Nonnull
    final String __typename;

    /**
     * Set only when readConditional returned a ContentTypeMetaData result; otherwise null.
     */
    @Nullable
    final AsContentTypeMetaData asContentTypeMetaData;

    /**
     * Non-null only when the MenuMetaData inline fragment produced a value.
     */
    @Nullable
    final AsMenuMetaData asMenuMetaData;

    /**
     * Non-null only when the CoverMetaData inline fragment produced a value.
     */
    @Nullable
    final AsCoverMetaData asCoverMetaData;

    /**
     * Non-null only when the ChannelMetaData inline fragment produced a value.
     */
    @Nullable
    final AsChannelMetaData asChannelMetaData;

    /**
     * Non-null only when the InternalUrlMetaData inline fragment produced a value.
     */
    @Nullable
    final AsInternalUrlMetaData asInternalUrlMetaData;

    /**
     * Non-null only when the ExternalUrlMetaData inline fragment produced a value.
     */
    @Nullable
    final AsExternalUrlMetaData asExternalUrlMetaData;

    /**
     * Cached toString text, filled on the first call.
     */
    private volatile String $toString;

    /**
     * Memoized hash, read back only after hashCode has set $hashCodeMemoized.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. Any combination of the six variants is accepted, including all
     * null.
     */
    public TMenuItemMetaData(@Nonnull String __typename, @Nullable AsContentTypeMetaData asContentTypeMetaData, @Nullable AsMenuMetaData asMenuMetaData, @Nullable AsCoverMetaData asCoverMetaData, @Nullable AsChannelMetaData asChannelMetaData, @Nullable AsInternalUrlMetaData asInternalUrlMetaData, @Nullable AsExternalUrlMetaData asExternalUrlMetaData) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.asContentTypeMetaData = asContentTypeMetaData;
        this.asMenuMetaData = asMenuMetaData;
        this.asCoverMetaData = asCoverMetaData;
        this.asChannelMetaData = asChannelMetaData;
        this.asInternalUrlMetaData = asInternalUrlMetaData;
        this.asExternalUrlMetaData = asExternalUrlMetaData;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public AsContentTypeMetaData asContentTypeMetaData() {
        return this.asContentTypeMetaData;
    }

    @Nullable
    public AsMenuMetaData asMenuMetaData() {
        return this.asMenuMetaData;
    }

    @Nullable
    public AsCoverMetaData asCoverMetaData() {
        return this.asCoverMetaData;
    }

    @Nullable
    public AsChannelMetaData asChannelMetaData() {
        return this.asChannelMetaData;
    }

    @Nullable
    public AsInternalUrlMetaData asInternalUrlMetaData() {
        return this.asInternalUrlMetaData;
    }

    @Nullable
    public AsExternalUrlMetaData asExternalUrlMetaData() {
        return this.asExternalUrlMetaData;
    }

    /**
     * Writes __typename, then each non-null variant in the same order the Mapper reads them. Each
     * variant also writes its own __typename and fields to the same writer, so variant fields
     * appear flat beside the outer type name.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TMenuItemMetaData.this.__typename);
                final AsContentTypeMetaData $asContentTypeMetaData = TMenuItemMetaData.this.asContentTypeMetaData;
                if ($asContentTypeMetaData != null) {
                    $asContentTypeMetaData.marshaller().marshal(writer);
                }
                final AsMenuMetaData $asMenuMetaData = TMenuItemMetaData.this.asMenuMetaData;
                if ($asMenuMetaData != null) {
                    $asMenuMetaData.marshaller().marshal(writer);
                }
                final AsCoverMetaData $asCoverMetaData = TMenuItemMetaData.this.asCoverMetaData;
                if ($asCoverMetaData != null) {
                    $asCoverMetaData.marshaller().marshal(writer);
                }
                final AsChannelMetaData $asChannelMetaData = TMenuItemMetaData.this.asChannelMetaData;
                if ($asChannelMetaData != null) {
                    $asChannelMetaData.marshaller().marshal(writer);
                }
                final AsInternalUrlMetaData $asInternalUrlMetaData = TMenuItemMetaData.this.asInternalUrlMetaData;
                if ($asInternalUrlMetaData != null) {
                    $asInternalUrlMetaData.marshaller().marshal(writer);
                }
                final AsExternalUrlMetaData $asExternalUrlMetaData = TMenuItemMetaData.this.asExternalUrlMetaData;
                if ($asExternalUrlMetaData != null) {
                    $asExternalUrlMetaData.marshaller().marshal(writer);
                }
            }
        };
    }

    /**
     * Built once and reused. Absent variants print as "null", so the text shows at a glance which
     * variant is set.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TMenuItemMetaData{"
                    + "__typename=" + this.__typename + ", "
                    + "asContentTypeMetaData=" + this.asContentTypeMetaData + ", "
                    + "asMenuMetaData=" + this.asMenuMetaData + ", "
                    + "asCoverMetaData=" + this.asCoverMetaData + ", "
                    + "asChannelMetaData=" + this.asChannelMetaData + ", "
                    + "asInternalUrlMetaData=" + this.asInternalUrlMetaData + ", "
                    + "asExternalUrlMetaData=" + this.asExternalUrlMetaData
                    + "}";
        }
        return $toString;
    }

    /**
     * Equal only when __typename matches and each of the six variants is null on both sides or
     * equal by its own equals. That equals in turn compares every field of the variant.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TMenuItemMetaData) {
            TMenuItemMetaData that = (TMenuItemMetaData) o;
            return (this.__typename.equals(that.__typename))
                    && ((this.asContentTypeMetaData == null) ? (that.asContentTypeMetaData == null) : this.asContentTypeMetaData.equals(that.asContentTypeMetaData))
                    && ((this.asMenuMetaData == null) ? (that.asMenuMetaData == null) : this.asMenuMetaData.equals(that.asMenuMetaData))
                    && ((this.asCoverMetaData == null) ? (that.asCoverMetaData == null) : this.asCoverMetaData.equals(that.asCoverMetaData))
                    && ((this.asChannelMetaData == null) ? (that.asChannelMetaData == null) : this.asChannelMetaData.equals(that.asChannelMetaData))
                    && ((this.asInternalUrlMetaData == null) ? (that.asInternalUrlMetaData == null) : this.asInternalUrlMetaData.equals(that.asInternalUrlMetaData))
                    && ((this.asExternalUrlMetaData == null) ? (that.asExternalUrlMetaData == null) : this.asExternalUrlMetaData.equals(that.asExternalUrlMetaData));
        }
        return false;
    }

    /**
     * Seven terms after the seed of 1: each step multiplies by 1000003 and XORs a field hash, with
     * 0 for an absent variant and int overflow wrapping. If only asMenuMetaData is set, h =
     * (((1000003 ^ t) * 1000003 * 1000003) ^ m) times 1000003 to the fourth power, modulo 2³²,
     * where t is the type-name hash and m the menu variant's hash.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.asContentTypeMetaData == null) ? 0 : this.asContentTypeMetaData.hashCode();
            h *= 1000003;
            h ^= (this.asMenuMetaData == null) ? 0 : this.asMenuMetaData.hashCode();
            h *= 1000003;
            h ^= (this.asCoverMetaData == null) ? 0 : this.asCoverMetaData.hashCode();
            h *= 1000003;
            h ^= (this.asChannelMetaData == null) ? 0 : this.asChannelMetaData.hashCode();
            h *= 1000003;
            h ^= (this.asInternalUrlMetaData == null) ? 0 : this.asInternalUrlMetaData.hashCode();
            h *= 1000003;
            h ^= (this.asExternalUrlMetaData == null) ? 0 : this.asExternalUrlMetaData.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * One variant mapper per inline fragment, each created with this Mapper and reused on every
     * map call.
     */
    public static final class Mapper implements ResponseFieldMapper<TMenuItemMetaData> {
        final AsContentTypeMetaData.Mapper asContentTypeMetaDataFieldMapper = new AsContentTypeMetaData.Mapper();

        final AsMenuMetaData.Mapper asMenuMetaDataFieldMapper = new AsMenuMetaData.Mapper();

        final AsCoverMetaData.Mapper asCoverMetaDataFieldMapper = new AsCoverMetaData.Mapper();

        final AsChannelMetaData.Mapper asChannelMetaDataFieldMapper = new AsChannelMetaData.Mapper();

        final AsInternalUrlMetaData.Mapper asInternalUrlMetaDataFieldMapper = new AsInternalUrlMetaData.Mapper();

        final AsExternalUrlMetaData.Mapper asExternalUrlMetaDataFieldMapper = new AsExternalUrlMetaData.Mapper();

        /**
         * Reads __typename first, then runs all six conditional reads in $responseFields order
         * whatever the type name is. Every callback ignores its conditionalType argument and maps
         * unconditionally, so readConditional alone decides whether a variant comes back null.
         */
        public TMenuItemMetaData map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // Index 1 pairs with the ContentTypeMetaData mapper. The five reads below follow the
            // same pattern with indices 2 to 6.
            final AsContentTypeMetaData asContentTypeMetaData = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<AsContentTypeMetaData>() {
                public TMenuItemMetaData.AsContentTypeMetaData read(String conditionalType, ResponseReader reader) {
                    return TMenuItemMetaData.Mapper.this.asContentTypeMetaDataFieldMapper.map(reader);
                }
            });
            final AsMenuMetaData asMenuMetaData = reader.readConditional($responseFields[2], new ResponseReader.ConditionalTypeReader<AsMenuMetaData>() {
                public TMenuItemMetaData.AsMenuMetaData read(String conditionalType, ResponseReader reader) {
                    return TMenuItemMetaData.Mapper.this.asMenuMetaDataFieldMapper.map(reader);
                }
            });
            final AsCoverMetaData asCoverMetaData = reader.readConditional($responseFields[3], new ResponseReader.ConditionalTypeReader<AsCoverMetaData>() {
                public TMenuItemMetaData.AsCoverMetaData read(String conditionalType, ResponseReader reader) {
                    return TMenuItemMetaData.Mapper.this.asCoverMetaDataFieldMapper.map(reader);
                }
            });
            // The channel variant is the only one whose mapper can throw on content, when its type
            // string is not a ChannelType constant. That failure aborts this whole map call.
            final AsChannelMetaData asChannelMetaData = reader.readConditional($responseFields[4], new ResponseReader.ConditionalTypeReader<AsChannelMetaData>() {
                public TMenuItemMetaData.AsChannelMetaData read(String conditionalType, ResponseReader reader) {
                    return TMenuItemMetaData.Mapper.this.asChannelMetaDataFieldMapper.map(reader);
                }
            });
            final AsInternalUrlMetaData asInternalUrlMetaData = reader.readConditional($responseFields[5], new ResponseReader.ConditionalTypeReader<AsInternalUrlMetaData>() {
                public TMenuItemMetaData.AsInternalUrlMetaData read(String conditionalType, ResponseReader reader) {
                    return TMenuItemMetaData.Mapper.this.asInternalUrlMetaDataFieldMapper.map(reader);
                }
            });
            final AsExternalUrlMetaData asExternalUrlMetaData = reader.readConditional($responseFields[6], new ResponseReader.ConditionalTypeReader<AsExternalUrlMetaData>() {
                public TMenuItemMetaData.AsExternalUrlMetaData read(String conditionalType, ResponseReader reader) {
                    return TMenuItemMetaData.Mapper.this.asExternalUrlMetaDataFieldMapper.map(reader);
                }
            });
            // All six results go to the constructor as read, null or not, in the same order as the
            // fields.
            return new TMenuItemMetaData(__typename, asContentTypeMetaData, asMenuMetaData, asCoverMetaData, asChannelMetaData, asInternalUrlMetaData, asExternalUrlMetaData);
        }
    }

    /**
     * Fields selected for the ContentTypeMetaData type: a nullable schema string and a nullable id
     * typed as the ID custom scalar.
     */
    public static class AsContentTypeMetaData {
        /**
         * Index 2 is a custom-type field for CustomType.ID. Mapper.map reads it with
         * readCustomType and the marshaller writes it with writeCustom, and both need the cast to
         * CustomTypeField.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("schema", "schema", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nullable
        final String schema;

        @Nullable
        final String id;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only __typename must be non-null; schema and id may each be absent.
         */
        public AsContentTypeMetaData(@Nonnull String __typename, @Nullable String schema, @Nullable String id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.schema = schema;
            this.id = id;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String schema() {
            return this.schema;
        }

        @Nullable
        public String id() {
            return this.id;
        }

        /**
         * Writes __typename, schema and id in descriptor order. A null schema or id is passed to
         * the writer as null rather than skipped.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TMenuItemMetaData.AsContentTypeMetaData.this.__typename);
                    writer.writeString($responseFields[1], TMenuItemMetaData.AsContentTypeMetaData.this.schema);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], TMenuItemMetaData.AsContentTypeMetaData.this.id);
                }
            };
        }

        /**
         * Built once and reused; absent fields show as "null".
         */
        public String toString() {
            if ($toString == null) {
                $toString = "AsContentTypeMetaData{"
                        + "__typename=" + this.__typename + ", "
                        + "schema=" + this.schema + ", "
                        + "id=" + this.id
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares the type name, then schema and id with null-on-both-sides counting as a match.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsContentTypeMetaData) {
                AsContentTypeMetaData that = (AsContentTypeMetaData) o;
                return (this.__typename.equals(that.__typename))
                        && ((this.schema == null) ? (that.schema == null) : this.schema.equals(that.schema))
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
            }
            return false;
        }

        /**
         * h = ((((1000003 ^ t) * 1000003) ^ s) * 1000003) ^ i, where s is the schema hash, i the
         * id hash, and either is 0 when that field is null.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.schema == null) ? 0 : this.schema.hashCode();
                h *= 1000003;
                h ^= (this.id == null) ? 0 : this.id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsContentTypeMetaData> {
            /**
             * Reads the three fields in descriptor order. The result of readCustomType is assigned
             * to String, so the ID scalar is held as text here.
             */
            public TMenuItemMetaData.AsContentTypeMetaData map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String schema = reader.readString($responseFields[1]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
                return new TMenuItemMetaData.AsContentTypeMetaData(__typename, schema, id);
            }
        }
    }

    /**
     * Variant for MenuMetaData, carrying only a nullable menuIdentifier typed as the ID custom
     * scalar.
     */
    public static class AsMenuMetaData {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("menuIdentifier", "menuIdentifier", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nullable
        final String menuIdentifier;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * menuIdentifier may be null; only __typename is checked.
         */
        public AsMenuMetaData(@Nonnull String __typename, @Nullable String menuIdentifier) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.menuIdentifier = menuIdentifier;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String menuIdentifier() {
            return this.menuIdentifier;
        }

        /**
         * Writes __typename, then menuIdentifier through writeCustom, since index 1 is a
         * custom-type descriptor.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TMenuItemMetaData.AsMenuMetaData.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TMenuItemMetaData.AsMenuMetaData.this.menuIdentifier);
                }
            };
        }

        /**
         * Built once and reused.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "AsMenuMetaData{"
                        + "__typename=" + this.__typename + ", "
                        + "menuIdentifier=" + this.menuIdentifier
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsMenuMetaData) {
                AsMenuMetaData that = (AsMenuMetaData) o;
                return (this.__typename.equals(that.__typename))
                        && ((this.menuIdentifier == null) ? (that.menuIdentifier == null) : this.menuIdentifier.equals(that.menuIdentifier));
            }
            return false;
        }

        /**
         * h = ((1000003 ^ t) * 1000003) ^ m, with m = 0 when menuIdentifier is null. Two menu
         * variants with the same type name and no identifier therefore hash alike.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.menuIdentifier == null) ? 0 : this.menuIdentifier.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsMenuMetaData> {
            /**
             * Reads the type name, then the identifier through readCustomType as a String.
             */
            public TMenuItemMetaData.AsMenuMetaData map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String menuIdentifier = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                return new TMenuItemMetaData.AsMenuMetaData(__typename, menuIdentifier);
            }
        }
    }

    /**
     * Variant for CoverMetaData with a nullable coverId, also an ID custom scalar. Apart from
     * names it mirrors AsMenuMetaData, but equals keeps the two apart because each checks
     * instanceof its own class.
     */
    public static class AsCoverMetaData {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("coverId", "coverId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nullable
        final String coverId;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * coverId may be null; __typename is required.
         */
        public AsCoverMetaData(@Nonnull String __typename, @Nullable String coverId) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.coverId = coverId;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String coverId() {
            return this.coverId;
        }

        /**
         * Writes __typename, then coverId through writeCustom.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TMenuItemMetaData.AsCoverMetaData.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TMenuItemMetaData.AsCoverMetaData.this.coverId);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "AsCoverMetaData{"
                        + "__typename=" + this.__typename + ", "
                        + "coverId=" + this.coverId
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsCoverMetaData) {
                AsCoverMetaData that = (AsCoverMetaData) o;
                return (this.__typename.equals(that.__typename))
                        && ((this.coverId == null) ? (that.coverId == null) : this.coverId.equals(that.coverId));
            }
            return false;
        }

        /**
         * h = ((1000003 ^ t) * 1000003) ^ c, with c = 0 for a null coverId.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.coverId == null) ? 0 : this.coverId.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsCoverMetaData> {
            /**
             * Reads the type name, then coverId as an ID custom scalar into a String.
             */
            public TMenuItemMetaData.AsCoverMetaData map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String coverId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                return new TMenuItemMetaData.AsCoverMetaData(__typename, coverId);
            }
        }
    }

    /**
     * Variant for ChannelMetaData: a nullable channel id, an optional ChannelType and an optional
     * radio stream URL string.
     */
    public static class AsChannelMetaData {
        /**
         * type is described as a plain string field. Conversion to and from ChannelType happens in
         * Mapper.map and in the marshaller, by enum constant name.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("channelId", "channelId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("radioStreamUrl", "radioStreamUrl", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nullable
        final String channelId;

        /**
         * Null when the response had no type string. A string that does not match a constant never
         * reaches here, because Mapper.map throws first.
         */
        @Nullable
        final ChannelType type;

        @Nullable
        final String radioStreamUrl;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * All three payload fields may be null; only __typename is checked.
         */
        public AsChannelMetaData(@Nonnull String __typename, @Nullable String channelId, @Nullable ChannelType type, @Nullable String radioStreamUrl) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.channelId = channelId;
            this.type = type;
            this.radioStreamUrl = radioStreamUrl;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String channelId() {
            return this.channelId;
        }

        @Nullable
        public ChannelType type() {
            return this.type;
        }

        @Nullable
        public String radioStreamUrl() {
            return this.radioStreamUrl;
        }

        /**
         * Writes the four fields in descriptor order; channelId uses writeCustom because index 1
         * is a custom-type descriptor.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TMenuItemMetaData.AsChannelMetaData.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TMenuItemMetaData.AsChannelMetaData.this.channelId);
                    // Writes the enum constant's name, or null when type is absent. This mirrors
                    // valueOf in Mapper.map, so a value that is read and then written back keeps
                    // the same text.
                    writer.writeString($responseFields[2], TMenuItemMetaData.AsChannelMetaData.this.type != null ? TMenuItemMetaData.AsChannelMetaData.this.type.name() : null);
                    writer.writeString($responseFields[3], TMenuItemMetaData.AsChannelMetaData.this.radioStreamUrl);
                }
            };
        }

        /**
         * Built once and reused; type prints through the enum's toString.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "AsChannelMetaData{"
                        + "__typename=" + this.__typename + ", "
                        + "channelId=" + this.channelId + ", "
                        + "type=" + this.type + ", "
                        + "radioStreamUrl=" + this.radioStreamUrl
                        + "}";
            }
            return $toString;
        }

        /**
         * type is compared with equals, which for enum constants means the same constant.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsChannelMetaData) {
                AsChannelMetaData that = (AsChannelMetaData) o;
                return (this.__typename.equals(that.__typename))
                        && ((this.channelId == null) ? (that.channelId == null) : this.channelId.equals(that.channelId))
                        && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
                        && ((this.radioStreamUrl == null) ? (that.radioStreamUrl == null) : this.radioStreamUrl.equals(that.radioStreamUrl));
            }
            return false;
        }

        /**
         * Four terms after the seed, with 0 for each null field. type contributes Enum.hashCode,
         * which is identity-based, so this hash can differ between JVM runs even for equal values.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.channelId == null) ? 0 : this.channelId.hashCode();
                h *= 1000003;
                h ^= (this.type == null) ? 0 : this.type.hashCode();
                h *= 1000003;
                h ^= (this.radioStreamUrl == null) ? 0 : this.radioStreamUrl.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsChannelMetaData> {
            /**
             * Reads channelId as an ID custom scalar, then type as text, then radioStreamUrl,
             * matching the descriptor indices.
             */
            public TMenuItemMetaData.AsChannelMetaData map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String channelId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String typeString = reader.readString($responseFields[2]);
                final ChannelType type;
                // A missing or null type string leaves type null instead of calling valueOf.
                if (typeString != null) {
                    // ChannelType.valueOf needs an exact constant name. Any other string,
                    // including one differing only in letter case, throws
                    // IllegalArgumentException.
                    type = ChannelType.valueOf(typeString);
                } else {
                    type = null;
                }
                final String radioStreamUrl = reader.readString($responseFields[3]);
                return new TMenuItemMetaData.AsChannelMetaData(__typename, channelId, type, radioStreamUrl);
            }
        }
    }

    /**
     * Variant for InternalUrlMetaData, holding a nullable url string.
     */
    public static class AsInternalUrlMetaData {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nullable
        final String url;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * url may be null; only __typename is checked.
         */
        public AsInternalUrlMetaData(@Nonnull String __typename, @Nullable String url) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = url;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String url() {
            return this.url;
        }

        /**
         * Writes __typename, then url as a plain string.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TMenuItemMetaData.AsInternalUrlMetaData.this.__typename);
                    writer.writeString($responseFields[1], TMenuItemMetaData.AsInternalUrlMetaData.this.url);
                }
            };
        }

        /**
         * Built once and reused.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "AsInternalUrlMetaData{"
                        + "__typename=" + this.__typename + ", "
                        + "url=" + this.url
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsInternalUrlMetaData) {
                AsInternalUrlMetaData that = (AsInternalUrlMetaData) o;
                return (this.__typename.equals(that.__typename))
                        && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
            }
            return false;
        }

        /**
         * h = ((1000003 ^ t) * 1000003) ^ u, with u = 0 for a null url.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.url == null) ? 0 : this.url.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsInternalUrlMetaData> {
            /**
             * Reads the type name, then url, in descriptor order.
             */
            public TMenuItemMetaData.AsInternalUrlMetaData map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String url = reader.readString($responseFields[1]);
                return new TMenuItemMetaData.AsInternalUrlMetaData(__typename, url);
            }
        }
    }

    /**
     * Variant for ExternalUrlMetaData, with the same fields and layout as AsInternalUrlMetaData
     * but a distinct class. An internal and an external link with the same url are therefore never
     * equal.
     */
    public static class AsExternalUrlMetaData {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nullable
        final String url;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * url may be null; __typename must not be.
         */
        public AsExternalUrlMetaData(@Nonnull String __typename, @Nullable String url) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.url = url;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String url() {
            return this.url;
        }

        /**
         * Writes __typename, then url as a plain string into the shared writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TMenuItemMetaData.AsExternalUrlMetaData.this.__typename);
                    writer.writeString($responseFields[1], TMenuItemMetaData.AsExternalUrlMetaData.this.url);
                }
            };
        }

        /**
         * Built once and reused; the text starts with "AsExternalUrlMetaData{", which tells it
         * apart from the internal variant.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "AsExternalUrlMetaData{"
                        + "__typename=" + this.__typename + ", "
                        + "url=" + this.url
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsExternalUrlMetaData) {
                AsExternalUrlMetaData that = (AsExternalUrlMetaData) o;
                return (this.__typename.equals(that.__typename))
                        && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
            }
            return false;
        }

        /**
         * Same two-term formula as the internal variant. Equal contents give equal hashes across
         * the two classes even though equals returns false between them.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.url == null) ? 0 : this.url.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsExternalUrlMetaData> {
            /**
             * Reads the type name, then url, and builds the variant.
             */
            public TMenuItemMetaData.AsExternalUrlMetaData map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String url = reader.readString($responseFields[1]);
                return new TMenuItemMetaData.AsExternalUrlMetaData(__typename, url);
            }
        }
    }
}
