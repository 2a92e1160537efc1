/*
 * Holds one menu item selection from a GraphQL response and converts it both ways between Apollo
 * response data and typed Java values. The Mapper at the bottom reads the eight entries of
 * $responseFields in order, turns the type string into a MenuItemType, and hands the nested meta
 * and previewImage objects to Meta.Mapper and PreviewImage.Mapper. Those in turn pass the object's
 * runtime type name to their Fragments mappers, which build a TMenuItemMetaData or a TImage.
 * marshaller() walks the same array and the nested marshallers to write the values back out. Each
 * class here keeps only final fields after construction, so equals, hashCode and toString work
 * over a fixed state and cache their results in volatile fields.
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

import hu.quarevo.mediaklikk.api_23.type.CustomType;
import hu.quarevo.mediaklikk.api_23.type.MenuItemType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TMenuItemBase implements GraphqlFragment {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("identifier", "identifier", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("active", "active", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("meta", "meta", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("previewImage", "previewImage", null, true, Collections.<ResponseField.Condition>emptyList())};

    /**
     * The meta and previewImage selections spread TMenuItemMetaData and TImage. GraphQL requires
     * every spread fragment to be defined, so a query document that includes this text must also
     * carry those two definitions.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TMenuItemBase on MenuItem {\n  __typename\n  identifier\n  type\n  name\n  active\n  color\n  meta {\n    __typename\n    ...TMenuItemMetaData\n  }\n  previewImage {\n    __typename\n    ...TImage\n  }\n}";

    /**
     * This fragment applies to only one runtime type. Callers can test a type name against it in
     * the same way the Fragments mappers below test TImage.POSSIBLE_TYPES and
     * TMenuItemMetaData.POSSIBLE_TYPES.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"MenuItem"}));
    @Nullable
    final Boolean active;
    @Nullable
    final String color;
    @Nonnull
    final String __typename;

    @Nullable
    final String identifier;

    @Nullable
    final String name;

    @Nullable
    final Meta meta;

    @Nullable
    final PreviewImage previewImage;

    @Nullable
    final MenuItemType type;

    /**
     * These are lazy caches for hashCode and toString. They are computed from final fields, so two
     * threads that compute at the same time get the same value. $hashCode is stored before the
     * volatile flag is set, so any thread that sees the flag as true also sees the stored hash.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public TMenuItemBase(@Nonnull String typename, @Nullable String identifier, @Nullable MenuItemType type, @Nullable String name, @Nullable Boolean active, @Nullable String color, @Nullable Meta meta, @Nullable PreviewImage previewImage) {
        // Only the type name is checked here, and a null fails with the given message. Every other
        // argument may be null and stays null, which the accessors below simply return.
        this.__typename = Utils.checkNotNull(typename, "__typename == null");
        this.identifier = identifier;
        this.type = type;
        this.name = name;
        this.active = active;
        this.color = color;
        this.meta = meta;
        this.previewImage = previewImage;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String identifier() {
        return this.identifier;
    }

    @Nullable
    public MenuItemType type() {
        return this.type;
    }

    @Nullable
    public String name() {
        return this.name;
    }

    @Nullable
    public Boolean active() {
        return this.active;
    }

    @Nullable
    public String color() {
        return this.color;
    }

    @Nullable
    public Meta meta() {
        return this.meta;
    }

    @Nullable
    public PreviewImage previewImage() {
        return this.previewImage;
    }

    /**
     * Writes the fields in $responseFields order. The enum is written as its constant name, the
     * inverse of MenuItemType.valueOf in Mapper.map. Absent nested objects are written as null
     * rather than left out.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString(TMenuItemBase.$responseFields[0], TMenuItemBase.this.__typename);
                writer.writeCustom((ResponseField.CustomTypeField) TMenuItemBase.$responseFields[1], TMenuItemBase.this.identifier);
                ResponseField responseField = TMenuItemBase.$responseFields[2];
                writer.writeString(responseField, TMenuItemBase.this.type != null ? TMenuItemBase.this.type.name() : null);
                writer.writeString(TMenuItemBase.$responseFields[3], TMenuItemBase.this.name);
                writer.writeBoolean(TMenuItemBase.$responseFields[4], TMenuItemBase.this.active);
                writer.writeString(TMenuItemBase.$responseFields[5], TMenuItemBase.this.color);
                ResponseField responseField2 = TMenuItemBase.$responseFields[6];
                // A present meta supplies its own marshaller, which writes its __typename followed
                // by the fields of its TMenuItemMetaData fragment into the nested object.
                writer.writeObject(responseField2, TMenuItemBase.this.meta != null ? TMenuItemBase.this.meta.marshaller() : null);
                ResponseField responseField3 = TMenuItemBase.$responseFields[7];
                writer.writeObject(responseField3, TMenuItemBase.this.previewImage != null ? TMenuItemBase.this.previewImage.marshaller() : null);
            }
        };
    }

    /**
     * The string is built once and then reused. Nested meta and previewImage are printed through
     * their own cached toString, and null fields appear as the text null.
     */
    public String toString() {
        if (this.$toString == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("TMenuItemBase{__typename=");
            sb.append(this.__typename);
            sb.append(", identifier=");
            sb.append(this.identifier);
            sb.append(", type=");
            sb.append(this.type);
            sb.append(", name=");
            sb.append(this.name);
            sb.append(", active=");
            sb.append(this.active);
            sb.append(", color=");
            sb.append(this.color);
            sb.append(", meta=");
            sb.append(this.meta);
            sb.append(", previewImage=");
            sb.append(this.previewImage);
            sb.append("}");
            this.$toString = sb.toString();
        }
        return this.$toString;
    }

    /**
     * Compares field by field in the same order hashCode uses, with two nulls counting as equal
     * and a null against a value counting as different. __typename is compared directly because
     * the constructor never lets it be null.
     */
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof TMenuItemBase)) {
            return false;
        }
        TMenuItemBase that = (TMenuItemBase) o;
        if (!this.__typename.equals(that.__typename)) {
            return false;
        }
        String identifier = this.identifier;
        if (identifier == null) {
            if (that.identifier != null) {
                return false;
            }
        } else if (!identifier.equals(that.identifier)) {
            return false;
        }
        MenuItemType menuItemType = this.type;
        if (menuItemType == null) {
            if (that.type != null) {
                return false;
            }
        } else if (!menuItemType.equals(that.type)) {
            return false;
        }
        String name = this.name;
        if (name == null) {
            if (that.name != null) {
                return false;
            }
        } else if (!name.equals(that.name)) {
            return false;
        }
        Boolean active = this.active;
        if (active == null) {
            if (that.active != null) {
                return false;
            }
        } else if (!active.equals(that.active)) {
            return false;
        }
        String color = this.color;
        if (color == null) {
            if (that.color != null) {
                return false;
            }
        } else if (!color.equals(that.color)) {
            return false;
        }
        Meta meta = this.meta;
        if (meta == null) {
            if (that.meta != null) {
                return false;
            }
        } else if (!meta.equals(that.meta)) {
            return false;
        }
        PreviewImage previewImage = this.previewImage;
        if (previewImage == null) {
            if (that.previewImage != null) {
                z = false;
            }
        } else if (!previewImage.equals(that.previewImage)) {
            z = false;
        }
        return z;
    }

    /**
     * Each step multiplies the running value by 1000003 and XORs in the next field's hash, and int
     * overflow wraps silently. A null field contributes 0, and so does an empty identifier string,
     * because "".hashCode() is 0. Null and "" therefore give the same hash here, while equals
     * still tells them apart. Both methods cover the same eight fields, so equal objects always
     * get equal hashes.
     */
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int h = ((1000003 ^ this.__typename.hashCode()) * 1000003) ^ (this.identifier == null ? 0 : this.identifier.hashCode());
            int h2 = (h * 1000003) ^ (this.type == null ? 0 : this.type.hashCode());
            int h3 = (h2 * 1000003) ^ (this.name == null ? 0 : this.name.hashCode());
            int h4 = (h3 * 1000003) ^ (this.active == null ? 0 : this.active.hashCode());
            int h5 = (h4 * 1000003) ^ (this.color == null ? 0 : this.color.hashCode());
            int h6 = (h5 * 1000003) ^ (this.meta == null ? 0 : this.meta.hashCode());
            this.$hashCode = (h6 * 1000003) ^ (this.previewImage == null ? 0 : this.previewImage.hashCode());
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Wraps the previewImage object as its runtime type name plus a Fragments holder carrying the
     * TImage data. The constructor rejects a null Fragments, so every instance has image data.
     */
    public static class PreviewImage {
        /**
         * Entry 1 is a fragment field keyed on __typename with Image as its only type condition.
         * PreviewImage.Mapper passes it to readConditional, which gives the callback the object's
         * type name.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Image"}))};


        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        private volatile String $toString;

        public PreviewImage(@Nonnull String typename, @Nonnull Fragments fragments) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PreviewImage.$responseFields[0], PreviewImage.this.__typename);
                    PreviewImage.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("PreviewImage{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof PreviewImage)) {
                return false;
            }
            PreviewImage that = (PreviewImage) o;
            // Both parts must match, and the fragments comparison goes down to TImage.equals.
            if (!this.__typename.equals(that.__typename) || !this.fragments.equals(that.fragments)) {
                z = false;
            }
            return z;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Example: with a __typename hash of 0 and a fragments hash of 0, the result is
                // 1000003 * 1000003, wrapped to int, XOR 0.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads __typename first and then resolves the fragment. It uses one Fragments.Mapper
         * instance, created with this Mapper and reused for every call.
         */
        public static final class Mapper implements ResponseFieldMapper<PreviewImage> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();




            public PreviewImage map(ResponseReader reader) {
                String __typename = reader.readString(PreviewImage.$responseFields[0]);

                Fragments fragments = reader.readConditional(PreviewImage.$responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new PreviewImage(__typename, fragments);
            }
        }

        /**
         * Holds the TImage fragment read from the same object as the enclosing PreviewImage. The
         * constructor rejects null, so tImage() never returns null.
         */
        public static class Fragments {
            @Nonnull
            final TImage tImage;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            private volatile String $toString;

            public Fragments(@Nonnull TImage tImage) {
                this.tImage = Utils.checkNotNull(tImage, "tImage == null");
            }

            @Nonnull
            public TImage tImage() {
                return this.tImage;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if (Fragments.this.tImage != null) {
                            Fragments.this.tImage.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{tImage=");
                    sb.append(this.tImage);
                    sb.append("}");
                    this.$toString = sb.toString();
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof Fragments)) {
                    return false;
                }
                Fragments that = (Fragments) o;
                if (this.tImage.equals(that.tImage)) {
                    return true;
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Example: a tImage hash of 0 gives 1000003. The constant keeps this hash
                    // apart from the raw TImage hash.
                    this.$hashCode = this.tImage.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TImage.Mapper tImageFieldMapper = new TImage.Mapper();

                @Nonnull
                public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // A conditionalType outside TImage.POSSIBLE_TYPES gives null. The check on the
                    // next line turns that into a failure with the message tImage == null, so an
                    // object of any other type cannot produce a Fragments.
                    TImage tImage = TImage.POSSIBLE_TYPES.contains(conditionalType) ? this.tImageFieldMapper.map(reader) : null;
                    return new Fragments(Utils.checkNotNull(tImage, "tImage == null"));
                }
            }
        }
    }
    /**
     * Has the same shape as PreviewImage, but its fragment field lists six meta data type names
     * and its Fragments holds a TMenuItemMetaData.
     */
    public static class Meta {
        /**
         * The six names are the type conditions attached to the fragment field. The choice to map
         * is made in Fragments.Mapper against TMenuItemMetaData.POSSIBLE_TYPES, not against this
         * list.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"CoverMetaData", "ExternalUrlMetaData", "InternalUrlMetaData", "ContentTypeMetaData", "MenuMetaData", "ChannelMetaData"}))};


        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        private volatile String $toString;

        public Meta(@Nonnull String typename, @Nonnull Fragments fragments) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // The type name goes first, then the fragment's fields into the same writer,
                    // so the nested object comes out flat rather than wrapped in a fragments key.
                    writer.writeString(Meta.$responseFields[0], Meta.this.__typename);
                    Meta.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Meta{__typename=");
                sb.append(this.__typename);
                sb.append(", fragments=");
                sb.append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            boolean z = true;
            if (o == this) {
                return true;
            }
            if (!(o instanceof Meta)) {
                return false;
            }
            Meta that = (Meta) o;
            // Both the type name and the TMenuItemMetaData data must be equal. Matching type names
            // alone are not enough.
            if (!this.__typename.equals(that.__typename) || !this.fragments.equals(that.fragments)) {
                z = false;
            }
            return z;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Meta> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();



            /**
             * Mirrors PreviewImage.Mapper: reads the type name, then lets readConditional hand
             * that name to the reused Fragments.Mapper.
             */
            public Meta map(ResponseReader reader) {
                String __typename = reader.readString(Meta.$responseFields[0]);

                Fragments fragments = reader.readConditional(Meta.$responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new Meta(__typename, fragments);
            }
        }

        /**
         * Holds the TMenuItemMetaData fragment of a meta object. The constructor rejects null, so
         * the accessor and hashCode can dereference the field without a check.
         */
        public static class Fragments {
            @Nonnull
            final TMenuItemMetaData tMenuItemMetaData;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            private volatile String $toString;

            public Fragments(@Nonnull TMenuItemMetaData tMenuItemMetaData) {
                this.tMenuItemMetaData = Utils.checkNotNull(tMenuItemMetaData, "tMenuItemMetaData == null");
            }

            @Nonnull
            public TMenuItemMetaData tMenuItemMetaData() {
                return this.tMenuItemMetaData;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if (Fragments.this.tMenuItemMetaData != null) {
                            Fragments.this.tMenuItemMetaData.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragments{tMenuItemMetaData=");
                    sb.append(this.tMenuItemMetaData);
                    sb.append("}");
                    this.$toString = sb.toString();
                }
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof Fragments)) {
                    return false;
                }
                Fragments that = (Fragments) o;
                if (this.tMenuItemMetaData.equals(that.tMenuItemMetaData)) {
                    return true;
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Uses the same scheme as the image Fragments: the delegate's hash XOR
                    // 1000003.
                    this.$hashCode = this.tMenuItemMetaData.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TMenuItemMetaData.Mapper tMenuItemMetaDataFieldMapper = new TMenuItemMetaData.Mapper();

                @Nonnull
                public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // A conditionalType not found in TMenuItemMetaData.POSSIBLE_TYPES gives null,
                    // and the next line then fails with the message tMenuItemMetaData == null. Any
                    // meta object whose type lacks that fragment therefore fails the whole read.
                    TMenuItemMetaData tMenuItemMetaData = TMenuItemMetaData.POSSIBLE_TYPES.contains(conditionalType) ? this.tMenuItemMetaDataFieldMapper.map(reader) : null;
                    return new Fragments(Utils.checkNotNull(tMenuItemMetaData, "tMenuItemMetaData == null"));
                }
            }

        }
    }
    /**
     * Builds a TMenuItemBase from one response object. The two nested mappers are created once per
     * Mapper and shared by every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<TMenuItemBase> {
        final Meta.Mapper metaFieldMapper = new Meta.Mapper();

        final PreviewImage.Mapper previewImageFieldMapper = new PreviewImage.Mapper();



        public TMenuItemBase map(ResponseReader reader) {
            String __typename = reader.readString(TMenuItemBase.$responseFields[0]);
            // The ID custom type is read as Object and cast to String. The cast throws
            // ClassCastException if the reader's adapter for CustomType.ID yields another class.
            String identifier = (String) reader.readCustomType((ResponseField.CustomTypeField) TMenuItemBase.$responseFields[1]);
            String typeName = reader.readString(TMenuItemBase.$responseFields[2]);
            // A missing type stays null. Any other string must exactly match a MenuItemType
            // constant name, because an enum's valueOf throws IllegalArgumentException for an
            // unknown name. For example, a type value the enum lacks makes map throw instead of
            // returning an item.
            MenuItemType menuItemType = typeName != null ? MenuItemType.valueOf(typeName) : null;
            String name = reader.readString(TMenuItemBase.$responseFields[3]);
            Boolean active = reader.readBoolean(TMenuItemBase.$responseFields[4]);
            String color = reader.readString(TMenuItemBase.$responseFields[5]);
            // A null meta from the reader is passed to the constructor as it is, and the
            // constructor accepts it.
            Meta meta = reader.readObject(TMenuItemBase.$responseFields[6], new ResponseReader.ObjectReader<Meta>() {
                public Meta read(ResponseReader reader) {
                    return metaFieldMapper.map(reader);
                }
            });
            PreviewImage previewImage = reader.readObject(TMenuItemBase.$responseFields[7], new ResponseReader.ObjectReader<PreviewImage>() {
                public PreviewImage read(ResponseReader reader) {
                    return previewImageFieldMapper.map(reader);
                }
            });
            // Arguments follow the constructor's order, which is also the order of
            // $responseFields.
            return new TMenuItemBase(__typename, identifier, menuItemType, name, active, color, meta, previewImage);
        }
    }
}
