/*
 * Holds one GraphQL `Program` object as selected by the `TProgramItem` fragment, and converts it
 * to and from Apollo's response reader and writer form. The nested `Mapper` reads each entry of
 * `$responseFields` in index order into constructor arguments. `marshaller()` writes the same
 * entries back in the same order, so the fragment text, the field array, the reader and the writer
 * stay aligned index by index. Five nested types carry the object-valued fields: `BumperVideo`,
 * `RelatedPodcast` and `RelatedVideo` hold only a type name and a required id, while `Image` and
 * `Gemius` wrap `TImage` and `TGemius` fragment data chosen by their `__typename`. Every instance
 * is immutable and caches its `toString` and `hashCode` on first use.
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

public class TProgramItem implements GraphqlFragment {
    /**
     * GraphQL text of the fragment. Its sixteen top-level selections appear in the same order as
     * the sixteen entries of `$responseFields`. Adding a field here therefore also needs a
     * matching descriptor, reader call, writer call, constructor parameter, and `equals` and
     * `hashCode` terms. The `image` and `gemius` selections spread `TImage` and `TGemius` rather
     * than listing their fields inline.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TProgramItem on Program {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  subtitle\n" +
            "  description\n" +
            "  startTime\n" +
            "  endTime\n" +
            "  length\n" +
            "  pgRating\n" +
            "  preroll\n" +
            "  postRoll\n" +
            "  image {\n" +
            "    __typename\n" +
            "    ...TImage\n" +
            "  }\n" +
            "  bumperVideo {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "  relatedPodcast {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "  relatedVideo {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "  gemius {\n" +
            "    __typename\n" +
            "    ...TGemius\n" +
            "  }\n" +
            "}";

    /**
     * Field descriptors indexed 0 to 15, shared by `Mapper.map` and `marshaller()`. The boolean
     * argument marks a field as optional, so `__typename` (false) is the only required field at
     * this level. `id` is built with `forCustomType` and `CustomType.ID`, which is why it is read
     * and written through a `CustomTypeField` cast rather than as a plain string.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("length", "length", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("pgRating", "pgRating", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("preroll", "preroll", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("postRoll", "postRoll", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("bumperVideo", "bumperVideo", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("relatedPodcast", "relatedPodcast", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("relatedVideo", "relatedVideo", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("gemius", "gemius", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Schema type names this fragment applies to. Only "Program" is listed, and the list is
     * wrapped unmodifiable so callers cannot add to it. A parent fragment mapper can test a
     * response's type name against it, the same way `Image.Fragments.Mapper` below tests
     * `TImage.POSSIBLE_TYPES`.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Program"
    ));

    /**
     * The only top-level field checked for null at construction, so `equals` and `hashCode` call
     * its methods directly without a null guard.
     */
    @Nonnull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final String title;

    @Nullable
    final String subtitle;

    @Nullable
    final String description;

    @Nullable
    final String startTime;

    @Nullable
    final String endTime;

    /**
     * The one numeric scalar, read with `readInt` and kept as a boxed `Integer` so an absent value
     * stays null instead of turning into 0.
     */
    @Nullable
    final Integer length;

    @Nullable
    final String pgRating;

    @Nullable
    final String preroll;

    @Nullable
    final String postRoll;

    @Nullable
    final Image image;

    @Nullable
    final BumperVideo bumperVideo;

    @Nullable
    final RelatedPodcast relatedPodcast;

    @Nullable
    final RelatedVideo relatedVideo;

    @Nullable
    final Gemius gemius;

    /**
     * Lazily built `toString` cache; volatile so a string stored by one thread is visible to
     * others. All fields it reports are final, so the cached text never goes out of date.
     */
    private volatile String $toString;

    /**
     * Cached hash value, meaningful only once `$hashCodeMemoized` is true.
     */
    private volatile int $hashCode;

    /**
     * Separate flag because 0 is a valid hash and so cannot itself mean "not computed yet".
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null `__typename` through `Utils.checkNotNull` and stores every other argument as
     * given, nulls included. The parameter order matches the arguments passed at the end of
     * `Mapper.map`.
     */
    public TProgramItem(@Nonnull String __typename, @Nullable String id, @Nullable String title, @Nullable String subtitle, @Nullable String description, @Nullable String startTime, @Nullable String endTime, @Nullable Integer length, @Nullable String pgRating, @Nullable String preroll, @Nullable String postRoll, @Nullable Image image, @Nullable BumperVideo bumperVideo, @Nullable RelatedPodcast relatedPodcast, @Nullable RelatedVideo relatedVideo, @Nullable Gemius gemius) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.length = length;
        this.pgRating = pgRating;
        this.preroll = preroll;
        this.postRoll = postRoll;
        this.image = image;
        this.bumperVideo = bumperVideo;
        this.relatedPodcast = relatedPodcast;
        this.relatedVideo = relatedVideo;
        this.gemius = gemius;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String id() {
        return this.id;
    }

    @Nullable
    public String title() {
        return this.title;
    }

    @Nullable
    public String subtitle() {
        return this.subtitle;
    }

    @Nullable
    public String description() {
        return this.description;
    }

    @Nullable
    public String startTime() {
        return this.startTime;
    }

    @Nullable
    public String endTime() {
        return this.endTime;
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
    public String preroll() {
        return this.preroll;
    }

    @Nullable
    public String postRoll() {
        return this.postRoll;
    }

    @Nullable
    public Image image() {
        return this.image;
    }

    @Nullable
    public BumperVideo bumperVideo() {
        return this.bumperVideo;
    }

    @Nullable
    public RelatedPodcast relatedPodcast() {
        return this.relatedPodcast;
    }

    @Nullable
    public RelatedVideo relatedVideo() {
        return this.relatedVideo;
    }

    @Nullable
    public Gemius gemius() {
        return this.gemius;
    }

    /**
     * Returns a callback that emits the fields in `$responseFields` order, pairing each descriptor
     * with the writer method of its kind: index 1 uses `writeCustom` and index 7 uses `writeInt`.
     * Object fields are written through their own nested marshallers, which in turn write their
     * own descriptors.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TProgramItem.this.__typename);
                // The cast holds because index 1 is built with `forCustomType`. Changing that
                // descriptor to another kind would make this cast throw `ClassCastException` at
                // write time.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TProgramItem.this.id);
                writer.writeString($responseFields[2], TProgramItem.this.title);
                writer.writeString($responseFields[3], TProgramItem.this.subtitle);
                writer.writeString($responseFields[4], TProgramItem.this.description);
                writer.writeString($responseFields[5], TProgramItem.this.startTime);
                writer.writeString($responseFields[6], TProgramItem.this.endTime);
                writer.writeInt($responseFields[7], TProgramItem.this.length);
                writer.writeString($responseFields[8], TProgramItem.this.pgRating);
                writer.writeString($responseFields[9], TProgramItem.this.preroll);
                writer.writeString($responseFields[10], TProgramItem.this.postRoll);
                // The null check keeps `marshaller()` from being called on a missing nested
                // object; the writer receives null for that field instead.
                writer.writeObject($responseFields[11], TProgramItem.this.image != null ? TProgramItem.this.image.marshaller() : null);
                writer.writeObject($responseFields[12], TProgramItem.this.bumperVideo != null ? TProgramItem.this.bumperVideo.marshaller() : null);
                writer.writeObject($responseFields[13], TProgramItem.this.relatedPodcast != null ? TProgramItem.this.relatedPodcast.marshaller() : null);
                writer.writeObject($responseFields[14], TProgramItem.this.relatedVideo != null ? TProgramItem.this.relatedVideo.marshaller() : null);
                writer.writeObject($responseFields[15], TProgramItem.this.gemius != null ? TProgramItem.this.gemius.marshaller() : null);
            }
        };
    }

    /**
     * Builds the text once and returns the cached copy afterwards. Nested objects contribute their
     * own cached `toString` through string concatenation, and null fields print as "null".
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TProgramItem{"
                    + "__typename=" + this.__typename + ", "
                    + "id=" + this.id + ", "
                    + "title=" + this.title + ", "
                    + "subtitle=" + this.subtitle + ", "
                    + "description=" + this.description + ", "
                    + "startTime=" + this.startTime + ", "
                    + "endTime=" + this.endTime + ", "
                    + "length=" + this.length + ", "
                    + "pgRating=" + this.pgRating + ", "
                    + "preroll=" + this.preroll + ", "
                    + "postRoll=" + this.postRoll + ", "
                    + "image=" + this.image + ", "
                    + "bumperVideo=" + this.bumperVideo + ", "
                    + "relatedPodcast=" + this.relatedPodcast + ", "
                    + "relatedVideo=" + this.relatedVideo + ", "
                    + "gemius=" + this.gemius
                    + "}";
        }
        return $toString;
    }

    /**
     * Compares all sixteen fields. The nullable ones treat two nulls as equal, and null against
     * non-null as unequal. Nested objects are compared with their own field-by-field `equals`, so
     * two items mapped from identical responses compare equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TProgramItem) {
            TProgramItem that = (TProgramItem) o;
            return (this.__typename.equals(that.__typename))
                    && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                    && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
                    && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
                    && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
                    && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
                    && ((this.length == null) ? (that.length == null) : this.length.equals(that.length))
                    && ((this.pgRating == null) ? (that.pgRating == null) : this.pgRating.equals(that.pgRating))
                    && ((this.preroll == null) ? (that.preroll == null) : this.preroll.equals(that.preroll))
                    && ((this.postRoll == null) ? (that.postRoll == null) : this.postRoll.equals(that.postRoll))
                    && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
                    && ((this.bumperVideo == null) ? (that.bumperVideo == null) : this.bumperVideo.equals(that.bumperVideo))
                    && ((this.relatedPodcast == null) ? (that.relatedPodcast == null) : this.relatedPodcast.equals(that.relatedPodcast))
                    && ((this.relatedVideo == null) ? (that.relatedVideo == null) : this.relatedVideo.equals(that.relatedVideo))
                    && ((this.gemius == null) ? (that.gemius == null) : this.gemius.equals(that.gemius));
        }
        return false;
    }

    /**
     * Folds the fields in declaration order with `h = (h * 1000003) ^ fieldHash`, letting int
     * overflow wrap. A null field contributes 0 but still triggers the multiply, so the same value
     * in a different field gives a different hash. After the first step `h` is `1000003 ^
     * __typename.hashCode()`.
     */
    public int hashCode() {
        // On the first call the hash is computed and stored; later calls skip straight to the
        // return.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.id == null) ? 0 : this.id.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
            h *= 1000003;
            h ^= (this.description == null) ? 0 : this.description.hashCode();
            h *= 1000003;
            h ^= (this.startTime == null) ? 0 : this.startTime.hashCode();
            h *= 1000003;
            h ^= (this.endTime == null) ? 0 : this.endTime.hashCode();
            h *= 1000003;
            h ^= (this.length == null) ? 0 : this.length.hashCode();
            h *= 1000003;
            h ^= (this.pgRating == null) ? 0 : this.pgRating.hashCode();
            h *= 1000003;
            h ^= (this.preroll == null) ? 0 : this.preroll.hashCode();
            h *= 1000003;
            h ^= (this.postRoll == null) ? 0 : this.postRoll.hashCode();
            h *= 1000003;
            h ^= (this.image == null) ? 0 : this.image.hashCode();
            h *= 1000003;
            h ^= (this.bumperVideo == null) ? 0 : this.bumperVideo.hashCode();
            h *= 1000003;
            h ^= (this.relatedPodcast == null) ? 0 : this.relatedPodcast.hashCode();
            h *= 1000003;
            h ^= (this.relatedVideo == null) ? 0 : this.relatedVideo.hashCode();
            h *= 1000003;
            h ^= (this.gemius == null) ? 0 : this.gemius.hashCode();
            // `$hashCode` is stored before the flag is set. Because both are volatile, a thread
            // that sees the flag true also sees the stored hash. Two threads racing here both
            // compute the same number from the same final fields.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Builds a `TProgramItem` from a `ResponseReader`. The nested-object mappers are created once
     * per `Mapper` instance and reused on every `map` call.
     */
    public static final class Mapper implements ResponseFieldMapper<TProgramItem> {
        final Image.Mapper imageFieldMapper = new Image.Mapper();

        final BumperVideo.Mapper bumperVideoFieldMapper = new BumperVideo.Mapper();

        final RelatedPodcast.Mapper relatedPodcastFieldMapper = new RelatedPodcast.Mapper();

        final RelatedVideo.Mapper relatedVideoFieldMapper = new RelatedVideo.Mapper();

        final Gemius.Mapper gemiusFieldMapper = new Gemius.Mapper();

        /**
         * Reads the descriptors in index order 0 to 15 and hands the values straight to the
         * constructor. A missing `__typename` makes the constructor's `checkNotNull` fail, so no
         * item is produced.
         */
        public TProgramItem map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // Read through the custom-type path because the descriptor is declared with
            // `CustomType.ID`; the result is typed as `String` here.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String title = reader.readString($responseFields[2]);
            final String subtitle = reader.readString($responseFields[3]);
            final String description = reader.readString($responseFields[4]);
            final String startTime = reader.readString($responseFields[5]);
            final String endTime = reader.readString($responseFields[6]);
            final Integer length = reader.readInt($responseFields[7]);
            final String pgRating = reader.readString($responseFields[8]);
            final String preroll = reader.readString($responseFields[9]);
            final String postRoll = reader.readString($responseFields[10]);
            // `readObject` hands the nested object's reader to this callback. The callback
            // delegates to the field mapper this `Mapper` already holds, so no mapper is allocated
            // per object.
            final Image image = reader.<Image>readObject($responseFields[11], new ResponseReader.ObjectReader<Image>() {
                public TProgramItem.Image read(ResponseReader reader) {
                    return TProgramItem.Mapper.this.imageFieldMapper.map(reader);
                }
            });
            final BumperVideo bumperVideo = reader.<BumperVideo>readObject($responseFields[12], new ResponseReader.ObjectReader<BumperVideo>() {
                public TProgramItem.BumperVideo read(ResponseReader reader) {
                    return TProgramItem.Mapper.this.bumperVideoFieldMapper.map(reader);
                }
            });
            final RelatedPodcast relatedPodcast = reader.<RelatedPodcast>readObject($responseFields[13], new ResponseReader.ObjectReader<RelatedPodcast>() {
                public TProgramItem.RelatedPodcast read(ResponseReader reader) {
                    return TProgramItem.Mapper.this.relatedPodcastFieldMapper.map(reader);
                }
            });
            final RelatedVideo relatedVideo = reader.<RelatedVideo>readObject($responseFields[14], new ResponseReader.ObjectReader<RelatedVideo>() {
                public TProgramItem.RelatedVideo read(ResponseReader reader) {
                    return TProgramItem.Mapper.this.relatedVideoFieldMapper.map(reader);
                }
            });
            final Gemius gemius = reader.<Gemius>readObject($responseFields[15], new ResponseReader.ObjectReader<Gemius>() {
                public TProgramItem.Gemius read(ResponseReader reader) {
                    return TProgramItem.Mapper.this.gemiusFieldMapper.map(reader);
                }
            });
            // Argument order must match the constructor. Most of these values are `String`s, so
            // two swapped positions would still compile and silently store values in the wrong
            // fields.
            return new TProgramItem(__typename, id, title, subtitle, description, startTime, endTime, length, pgRating, preroll, postRoll, image, bumperVideo, relatedPodcast, relatedVideo, gemius);
        }
    }

    /**
     * Wrapper for the `image` selection, holding its type name and the `TImage` fragment data.
     * Both are required, so an `Image` exists only when its `TImage` data could be mapped.
     */
    public static class Image {
        /**
         * Index 0 reads the type name. Index 1 is a fragment descriptor keyed on the same
         * `__typename` and limited to "Image"; through it `Mapper` receives the type name as
         * `conditionalType`.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))
        };

        @Nonnull
        final String __typename;

        /**
         * Kept private and exposed through `fragments()`; the constructor rejects null, so that
         * accessor never returns null.
         */
        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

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
         * Writes `__typename`, then lets the fragments write into the same writer. This places
         * `TImage`'s fields beside `__typename` in one object rather than under a separate key.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TProgramItem.Image.this.__typename);
                    TProgramItem.Image.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Cached like the outer class; the `fragments` part uses `Fragments.toString`, which in
         * turn prints `tImage`.
         */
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
         * Both fields are non-null by construction, so they are compared with `equals` directly.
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
         * With two fields the result is `((1000003 ^ typeHash) * 1000003) ^ fragmentsHash`,
         * wrapping on overflow; the flag is set only after `$hashCode` is stored.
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

        /**
         * Turns the `image` object's reader into an `Image`, reusing one `Fragments.Mapper` for
         * every call.
         */
        public static final class Mapper implements ResponseFieldMapper<Image> {
            final TProgramItem.Image.Fragments.Mapper fragmentsFieldMapper = new TProgramItem.Image.Fragments.Mapper();

            public TProgramItem.Image map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // `readConditional` passes the response's type name to the callback as
                // `conditionalType`, which forwards it with the reader to `Fragments.Mapper`. That
                // mapper decides which fragment data to build from the name.
                final TProgramItem.Image.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TProgramItem.Image.Fragments>() {
                    public TProgramItem.Image.Fragments read(String conditionalType, ResponseReader reader) {
                        return TProgramItem.Image.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                // Both arguments pass through `checkNotNull`, so a null type name or null
                // fragments fails here.
                return new TProgramItem.Image(__typename, fragments);
            }
        }

        /**
         * Holds the fragment data spread into the `image` selection. `TImage` is the only such
         * fragment, and it is required.
         */
        public static class Fragments {
            @Nonnull
            final TImage tImage;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Rejects null, so every `Fragments` carries a `TImage`.
             */
            public Fragments(@Nonnull TImage tImage) {
                this.tImage = Utils.checkNotNull(tImage, "tImage == null");
            }

            @Nonnull
            public TImage tImage() {
                return this.tImage;
            }

            /**
             * Delegates to `TImage`'s marshaller with the same writer, so its fields join the
             * enclosing `Image` object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TImage $tImage = TProgramItem.Image.Fragments.this.tImage;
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

            /**
             * Equal exactly when the two `TImage` values are equal.
             */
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
             * The result is `1000003 ^ tImage.hashCode()`. For example, a `tImage` hash of 3 gives
             * 1000000: 1000003 is 0xF4243, and XOR with 3 clears its two low bits.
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

            /**
             * Maps `TImage` only when `conditionalType` is listed in `TImage.POSSIBLE_TYPES`.
             * Otherwise `tImage` stays null and the `checkNotNull` below fails, so an image whose
             * type name is outside that list cannot be mapped.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TImage.Mapper tImageFieldMapper = new TImage.Mapper();

                @Nonnull
                public TProgramItem.Image.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TImage tImage = null;
                    // `List.contains` uses `String.equals`, so the type name must match a listed
                    // name exactly, including letter case.
                    if (TImage.POSSIBLE_TYPES.contains(conditionalType)) {
                        tImage = tImageFieldMapper.map(reader);
                    }
                    // This is the point where a non-matching type name becomes a failure rather
                    // than an empty `Fragments`.
                    return new TProgramItem.Image.Fragments(Utils.checkNotNull(tImage, "tImage == null"));
                }
            }
        }
    }

    /**
     * Holds only the type name and id of the `bumperVideo` object. Unlike the outer `id`, this id
     * is required: its descriptor marks it non-optional and the constructor rejects null.
     */
    public static class BumperVideo {
        /**
         * Index 1 uses `forCustomType` with `CustomType.ID`, matching the `CustomTypeField` casts
         * in the marshaller and mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nonnull
        final String id;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both values must be non-null; `checkNotNull` fails on either one being missing.
         */
        public BumperVideo(@Nonnull String __typename, @Nonnull String id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public String id() {
            return this.id;
        }

        /**
         * Writes the type name, then the id through the custom-type path, in descriptor order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TProgramItem.BumperVideo.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TProgramItem.BumperVideo.this.id);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "BumperVideo{"
                        + "__typename=" + this.__typename + ", "
                        + "id=" + this.id
                        + "}";
            }
            return $toString;
        }

        /**
         * `instanceof` checks against `BumperVideo` itself, so an object of one of the other
         * id-only classes never equals a `BumperVideo`, even with the same type name and id.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BumperVideo) {
                BumperVideo that = (BumperVideo) o;
                return (this.__typename.equals(that.__typename))
                        && (this.id.equals(that.id));
            }
            return false;
        }

        /**
         * Same fold as the outer class, over two fields that are never null, so no zero
         * substitution is needed.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the type name and then the id. If either is absent, the constructor's null check
         * fails.
         */
        public static final class Mapper implements ResponseFieldMapper<BumperVideo> {
            public TProgramItem.BumperVideo map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                return new TProgramItem.BumperVideo(__typename, id);
            }
        }
    }

    /**
     * Same shape as `BumperVideo`, for the `relatedPodcast` selection: a required type name and a
     * required custom-typed id.
     */
    public static class RelatedPodcast {
        /**
         * Same two descriptors as `BumperVideo`'s; both fields are non-optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nonnull
        final String id;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null type name or id, so both accessors always return non-null values.
         */
        public RelatedPodcast(@Nonnull String __typename, @Nonnull String id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public String id() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TProgramItem.RelatedPodcast.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TProgramItem.RelatedPodcast.this.id);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "RelatedPodcast{"
                        + "__typename=" + this.__typename + ", "
                        + "id=" + this.id
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares only with other `RelatedPodcast` instances, by type name and id.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RelatedPodcast) {
                RelatedPodcast that = (RelatedPodcast) o;
                return (this.__typename.equals(that.__typename))
                        && (this.id.equals(that.id));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the two fields in descriptor order and builds the object; a missing id fails in
         * the constructor.
         */
        public static final class Mapper implements ResponseFieldMapper<RelatedPodcast> {
            public TProgramItem.RelatedPodcast map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                return new TProgramItem.RelatedPodcast(__typename, id);
            }
        }
    }

    /**
     * Same shape as `BumperVideo`, for the `relatedVideo` selection.
     */
    public static class RelatedVideo {
        /**
         * Descriptors for the required type name and custom-typed id.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nonnull
        final String id;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are checked for null before being stored.
         */
        public RelatedVideo(@Nonnull String __typename, @Nonnull String id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public String id() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TProgramItem.RelatedVideo.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TProgramItem.RelatedVideo.this.id);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "RelatedVideo{"
                        + "__typename=" + this.__typename + ", "
                        + "id=" + this.id
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Value equality on type name and id, limited to `RelatedVideo` instances.
            if (o instanceof RelatedVideo) {
                RelatedVideo that = (RelatedVideo) o;
                return (this.__typename.equals(that.__typename))
                        && (this.id.equals(that.id));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads type name and id in index order; either being absent makes construction fail.
         */
        public static final class Mapper implements ResponseFieldMapper<RelatedVideo> {
            public TProgramItem.RelatedVideo map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                return new TProgramItem.RelatedVideo(__typename, id);
            }
        }
    }

    /**
     * Wrapper for the `gemius` selection, built like `Image` but carrying `TGemius` fragment data;
     * both the type name and the fragments are required.
     */
    public static class Gemius {
        /**
         * The fragment descriptor is limited to "Gemius", and its `__typename` reaches
         * `Fragments.Mapper` as `conditionalType`.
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
         * Rejects a null type name or null fragments.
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
         * Writes `__typename`, then lets `TGemius`'s fields be written into the same writer beside
         * it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TProgramItem.Gemius.this.__typename);
                    TProgramItem.Gemius.this.fragments.marshaller().marshal(writer);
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
         * Two-field fold, the same as `Image`'s, cached after the first call.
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

        /**
         * Builds a `Gemius` from the nested reader, reusing one `Fragments.Mapper` instance.
         */
        public static final class Mapper implements ResponseFieldMapper<Gemius> {
            final TProgramItem.Gemius.Fragments.Mapper fragmentsFieldMapper = new TProgramItem.Gemius.Fragments.Mapper();

            public TProgramItem.Gemius map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The response's type name arrives as `conditionalType` and is forwarded with the
                // reader to the fragments mapper.
                final TProgramItem.Gemius.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TProgramItem.Gemius.Fragments>() {
                    public TProgramItem.Gemius.Fragments read(String conditionalType, ResponseReader reader) {
                        return TProgramItem.Gemius.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TProgramItem.Gemius(__typename, fragments);
            }
        }

        /**
         * Holds the `TGemius` data spread into the `gemius` selection; it is the only fragment and
         * is required.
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
             * Delegates to `TGemius`'s marshaller with the same writer.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TGemius $tGemius = TProgramItem.Gemius.Fragments.this.tGemius;
                        if ($tGemius != null) {
                            $tGemius.marshaller().marshal(writer);
                        }
                    }
                };
            }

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

            /**
             * The result is `1000003 ^ tGemius.hashCode()`, stored once and returned thereafter.
             */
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

            /**
             * Maps `TGemius` only when `conditionalType` is one of `TGemius.POSSIBLE_TYPES`. Any
             * other type name leaves `tGemius` null, and the `checkNotNull` below then fails.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TGemius.Mapper tGemiusFieldMapper = new TGemius.Mapper();

                @Nonnull
                public TProgramItem.Gemius.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TGemius tGemius = null;
                    // Exact, case-sensitive string match through `List.contains`.
                    if (TGemius.POSSIBLE_TYPES.contains(conditionalType)) {
                        tGemius = tGemiusFieldMapper.map(reader);
                    }
                    // A type name outside `TGemius.POSSIBLE_TYPES` ends here as a failed null
                    // check rather than an empty result.
                    return new TProgramItem.Gemius.Fragments(Utils.checkNotNull(tGemius, "tGemius == null"));
                }
            }
        }
    }
}
