/*
 * Represents one podcast read from a GraphQL response: a required type name and ID, optional text,
 * length, rating, stream and roll strings, and two nested objects, Image and Gemius, whose data
 * comes from the TImage and TGemius fragments. Mapper reads the fields through $responseFields by
 * index and delegates each nested object to its own mapper. That mapper reads the type name and
 * passes it to a Fragments mapper, which fills the fragment only when the name is in that
 * fragment's POSSIBLE_TYPES. marshaller() writes the fields back in the same order.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TPodcast implements GraphqlFragment {
    /**
     * GraphQL text for the fragment; its spreads ...TImage and ...TGemius mean a document using it
     * must also carry those two fragment definitions.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TPodcast on Podcast {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  subtitle\n" +
            "  description\n" +
            "  image {\n" +
            "    __typename\n" +
            "    ...TImage\n" +
            "  }\n" +
            "  startTime\n" +
            "  endTime\n" +
            "  length\n" +
            "  pgRating\n" +
            "  streamUrl\n" +
            "  preRoll\n" +
            "  postRoll\n" +
            "  gemius {\n" +
            "    __typename\n" +
            "    ...TGemius\n" +
            "  }\n" +
            "}";

    /**
     * Eleven descriptors shared by marshaller() and Mapper and addressed by index: 0 __typename, 1
     * id, 2 title, 3 description, 4 image, 5 length, 6 pgRating, 7 streamUrl, 8 preRoll, 9
     * postRoll, 10 gemius. Inserting or moving one shifts every later index in both places. Only
     * __typename and id are non-optional, and id is handled as the custom scalar CustomType.ID.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("length", "length", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("pgRating", "pgRating", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("streamUrl", "streamUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("preRoll", "preRoll", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("postRoll", "postRoll", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("gemius", "gemius", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type names this fragment applies to; a containing selection can check an object's type name
     * against it before mapping, as the Fragments mappers below do with the TImage and TGemius
     * lists.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Podcast"
    ));

    @Nonnull
    final String __typename;

    /**
     * Required identifier, held as a String although the schema field uses the custom ID type.
     */
    @Nonnull
    final String id;

    @Nullable
    final String title;

    @Nullable
    final String description;

    @Nullable
    final Image image;

    @Nullable
    final Integer length;

    @Nullable
    final String pgRating;

    @Nullable
    final String streamUrl;

    @Nullable
    final String preRoll;

    @Nullable
    final String postRoll;

    @Nullable
    final Gemius gemius;

    /**
     * Cached toString() text, built on first use.
     */
    private volatile String $toString;

    /**
     * Cached hashCode() result, valid only once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * Written after $hashCode; both are volatile, so a thread that reads true also reads the
     * finished hash, and a thread that reads false simply recomputes the same value.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * __typename and id must be non-null or Utils.checkNotNull throws; every other argument may be
     * null and is stored as given.
     */
    public TPodcast(@Nonnull String __typename, @Nonnull String id, @Nullable String title, @Nullable String description, @Nullable Image image, @Nullable Integer length, @Nullable String pgRating, @Nullable String streamUrl, @Nullable String preRoll, @Nullable String postRoll, @Nullable Gemius gemius) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = title;
        this.description = description;
        this.image = image;
        this.length = length;
        this.pgRating = pgRating;
        this.streamUrl = streamUrl;
        this.preRoll = preRoll;
        this.postRoll = postRoll;
        this.gemius = gemius;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nonnull
    public String id() {
        return this.id;
    }

    @Nullable
    public String title() {
        return this.title;
    }

    @Nullable
    public String description() {
        return this.description;
    }

    @Nullable
    public Image image() {
        return this.image;
    }

    @Nullable
    public Integer length() {
        return this.length;
    }

    @Nullable
    public String pgRating() {
        return this.pgRating;
    }

    @Nullable
    public String streamUrl() {
        return this.streamUrl;
    }

    @Nullable
    public String preRoll() {
        return this.preRoll;
    }

    @Nullable
    public String postRoll() {
        return this.postRoll;
    }

    @Nullable
    public Gemius gemius() {
        return this.gemius;
    }

    /**
     * Emits the fields in $responseFields order. id goes through writeCustom, which needs the
     * CustomTypeField cast because the array is typed as plain ResponseField. A null image or
     * gemius is written as a null object, otherwise as that object's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TPodcast.this.__typename);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TPodcast.this.id);
                writer.writeString($responseFields[2], TPodcast.this.title);
                writer.writeString($responseFields[3], TPodcast.this.description);
                writer.writeObject($responseFields[4], TPodcast.this.image != null ? TPodcast.this.image.marshaller() : null);
                writer.writeInt($responseFields[5], TPodcast.this.length);
                writer.writeString($responseFields[6], TPodcast.this.pgRating);
                writer.writeString($responseFields[7], TPodcast.this.streamUrl);
                writer.writeString($responseFields[8], TPodcast.this.preRoll);
                writer.writeString($responseFields[9], TPodcast.this.postRoll);
                writer.writeObject($responseFields[10], TPodcast.this.gemius != null ? TPodcast.this.gemius.marshaller() : null);
            }
        };
    }

    /**
     * Built once from all eleven fields, with nested Image and Gemius shown through their own
     * cached text; later calls return the stored string.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TPodcast{"
                    + "__typename=" + this.__typename + ", "
                    + "id=" + this.id + ", "
                    + "title=" + this.title + ", "
                    + "description=" + this.description + ", "
                    + "image=" + this.image + ", "
                    + "length=" + this.length + ", "
                    + "pgRating=" + this.pgRating + ", "
                    + "streamUrl=" + this.streamUrl + ", "
                    + "preRoll=" + this.preRoll + ", "
                    + "postRoll=" + this.postRoll + ", "
                    + "gemius=" + this.gemius
                    + "}";
        }
        return $toString;
    }

    /**
     * Equal only when all eleven fields match; __typename and id are compared directly because the
     * constructor rejects null for them, and each optional field counts null as equal only to
     * null.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TPodcast) {
            TPodcast that = (TPodcast) o;
            return (this.__typename.equals(that.__typename))
                    && (this.id.equals(that.id))
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                    && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
                    && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
                    && ((this.length == null) ? (that.length == null) : this.length.equals(that.length))
                    && ((this.pgRating == null) ? (that.pgRating == null) : this.pgRating.equals(that.pgRating))
                    && ((this.streamUrl == null) ? (that.streamUrl == null) : this.streamUrl.equals(that.streamUrl))
                    && ((this.preRoll == null) ? (that.preRoll == null) : this.preRoll.equals(that.preRoll))
                    && ((this.postRoll == null) ? (that.postRoll == null) : this.postRoll.equals(that.postRoll))
                    && ((this.gemius == null) ? (that.gemius == null) : this.gemius.equals(that.gemius));
        }
        return false;
    }

    /**
     * Each of the eleven fields, in equals order, is folded in as h = h * 1000003 followed by h ^=
     * that field's hash, with 0 for a null field; the first call stores the result and later calls
     * return $hashCode without recomputing.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.description == null) ? 0 : this.description.hashCode();
            h *= 1000003;
            h ^= (this.image == null) ? 0 : this.image.hashCode();
            h *= 1000003;
            h ^= (this.length == null) ? 0 : this.length.hashCode();
            h *= 1000003;
            h ^= (this.pgRating == null) ? 0 : this.pgRating.hashCode();
            h *= 1000003;
            h ^= (this.streamUrl == null) ? 0 : this.streamUrl.hashCode();
            h *= 1000003;
            h ^= (this.preRoll == null) ? 0 : this.preRoll.hashCode();
            h *= 1000003;
            h ^= (this.postRoll == null) ? 0 : this.postRoll.hashCode();
            h *= 1000003;
            h ^= (this.gemius == null) ? 0 : this.gemius.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Builds a TPodcast from a reader; the image and gemius mappers are created once per Mapper
     * and reused on every call.
     */
    public static final class Mapper implements ResponseFieldMapper<TPodcast> {
        final Image.Mapper imageFieldMapper = new Image.Mapper();

        final Gemius.Mapper gemiusFieldMapper = new Gemius.Mapper();

        public TPodcast map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // Uses the custom-scalar read path with the same CustomTypeField cast as the
            // marshaller, and the value is kept as a String.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String title = reader.readString($responseFields[2]);
            final String description = reader.readString($responseFields[3]);
            // readObject hands the callback a reader positioned on the nested image object, and
            // imageFieldMapper builds the Image from it.
            final Image image = reader.<Image>readObject($responseFields[4], new ResponseReader.ObjectReader<Image>() {
                public TPodcast.Image read(ResponseReader reader) {
                    return TPodcast.Mapper.this.imageFieldMapper.map(reader);
                }
            });
            final Integer length = reader.readInt($responseFields[5]);
            final String pgRating = reader.readString($responseFields[6]);
            final String streamUrl = reader.readString($responseFields[7]);
            final String preRoll = reader.readString($responseFields[8]);
            final String postRoll = reader.readString($responseFields[9]);
            // Same nested-object pattern as image, using entry 10 and gemiusFieldMapper.
            final Gemius gemius = reader.<Gemius>readObject($responseFields[10], new ResponseReader.ObjectReader<Gemius>() {
                public TPodcast.Gemius read(ResponseReader reader) {
                    return TPodcast.Mapper.this.gemiusFieldMapper.map(reader);
                }
            });
            // Argument order must match the constructor, which rejects a null __typename or id.
            return new TPodcast(__typename, id, title, description, image, length, pgRating, streamUrl, preRoll, postRoll, gemius);
        }
    }

    /**
     * Wrapper for the podcast's image: its type name plus a Fragments holder carrying the TImage
     * data.
     */
    public static class Image {
        /**
         * Entry 0 reads the type name; entry 1 is a fragment descriptor on the same key whose only
         * type condition is "Image", used by readConditional to pass the type name to
         * Fragments.Mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; Utils.checkNotNull throws on null.
         */
        public Image(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
         * Writes the type name, then lets TImage write its own fields into the same writer, so
         * they sit inside the image object beside __typename.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TPodcast.Image.this.__typename);
                    TPodcast.Image.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Image{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Equal when the type names match and the Fragments hold equal TImage values.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Image) {
                Image that = (Image) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-step fold: h = ((1 * 1000003) ^ typeHash) * 1000003 ^ fragmentsHash. With both
         * hashes 0 this gives -721379959 after the int multiplication wraps.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Image> {
            final TPodcast.Image.Fragments.Mapper fragmentsFieldMapper = new TPodcast.Image.Fragments.Mapper();

            /**
             * Reads the type name, then the conditional fragment; the callback passes the type
             * name it is given on as conditionalType.
             */
            public TPodcast.Image map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TPodcast.Image.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TPodcast.Image.Fragments>() {
                    public TPodcast.Image.Fragments read(String conditionalType, ResponseReader reader) {
                        return TPodcast.Image.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TPodcast.Image(__typename, fragments);
            }
        }

        /**
         * Holder for the TImage fragment of an image; TImage is required.
         */
        public static class Fragments {
            @Nonnull
            final TImage tImage;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TImage tImage) {
                this.tImage = Utils.checkNotNull(tImage, "tImage == null");
            }

            @Nonnull
            public TImage tImage() {
                return this.tImage;
            }

            /**
             * The fragment marshals directly into the writer it is given, adding its fields to the
             * image object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TImage $tImage = TPodcast.Image.Fragments.this.tImage;
                        if ($tImage != null) {
                            $tImage.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tImage=" + this.tImage
                            + "}";
                }
                return $toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.tImage.equals(that.tImage));
                }
                return false;
            }

            /**
             * Single-field fold: 1000003 XOR the TImage hash, computed once and cached.
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tImage.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TImage.Mapper tImageFieldMapper = new TImage.Mapper();

                /**
                 * Maps TImage only when conditionalType is in TImage.POSSIBLE_TYPES; for any other
                 * type name tImage stays null and checkNotNull throws, so an Image can be built
                 * only for a type TImage lists.
                 */
                @Nonnull
                public TPodcast.Image.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TImage tImage = null;
                    if (TImage.POSSIBLE_TYPES.contains(conditionalType)) {
                        tImage = tImageFieldMapper.map(reader);
                    }
                    return new TPodcast.Image.Fragments(Utils.checkNotNull(tImage, "tImage == null"));
                }
            }
        }
    }

    /**
     * Wrapper for the podcast's gemius object: a type name plus a Fragments holder carrying the
     * TGemius data.
     */
    public static class Gemius {
        /**
         * The fragment descriptor has "Gemius" as its only type condition and shares the
         * __typename key with entry 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Gemius"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null type name or fragments through Utils.checkNotNull.
         */
        public Gemius(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
         * Type name first, then TGemius writes its own fields into the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TPodcast.Gemius.this.__typename);
                    TPodcast.Gemius.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Gemius{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares type name and Fragments; Fragments.equals compares the TGemius values.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Gemius) {
                Gemius that = (Gemius) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Same fold as Image: multiply by 1000003, XOR the type name hash, multiply again, XOR the
         * fragments hash, then store the result and set the flag.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Gemius> {
            final TPodcast.Gemius.Fragments.Mapper fragmentsFieldMapper = new TPodcast.Gemius.Fragments.Mapper();

            /**
             * Same two-step read as Image.Mapper, using this class's descriptors: type name, then
             * the conditional fragment keyed by that name.
             */
            public TPodcast.Gemius map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TPodcast.Gemius.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TPodcast.Gemius.Fragments>() {
                    public TPodcast.Gemius.Fragments read(String conditionalType, ResponseReader reader) {
                        return TPodcast.Gemius.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TPodcast.Gemius(__typename, fragments);
            }
        }

        /**
         * Holder for the required TGemius fragment.
         */
        public static class Fragments {
            @Nonnull
            final TGemius tGemius;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TGemius tGemius) {
                this.tGemius = Utils.checkNotNull(tGemius, "tGemius == null");
            }

            @Nonnull
            public TGemius tGemius() {
                return this.tGemius;
            }

            /**
             * Delegates straight to TGemius's marshaller with the caller's writer, so no nested
             * object is opened.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TGemius $tGemius = TPodcast.Gemius.Fragments.this.tGemius;
                        if ($tGemius != null) {
                            $tGemius.marshaller().marshal(writer);
                        }
                    }
                };
            }

            /**
             * Cached text showing the nested TGemius through its own toString.
             */
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tGemius=" + this.tGemius
                            + "}";
                }
                return $toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.tGemius.equals(that.tGemius));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tGemius.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TGemius.Mapper tGemiusFieldMapper = new TGemius.Mapper();

                /**
                 * Fills tGemius only if conditionalType is listed in TGemius.POSSIBLE_TYPES; any
                 * other type name leaves it null and checkNotNull throws rather than returning a
                 * Fragments without data.
                 */
                @Nonnull
                public TPodcast.Gemius.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TGemius tGemius = null;
                    if (TGemius.POSSIBLE_TYPES.contains(conditionalType)) {
                        tGemius = tGemiusFieldMapper.map(reader);
                    }
                    return new TPodcast.Gemius.Fragments(Utils.checkNotNull(tGemius, "tGemius == null"));
                }
            }
        }
    }
}
