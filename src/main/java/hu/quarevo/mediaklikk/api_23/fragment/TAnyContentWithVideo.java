/*
 * Holds a content item that may carry video data. The Mapper reads the type name, then asks the
 * reader for a conditional branch conditioned on Video, which builds AsVideo. AsVideo's own Mapper
 * reads the type name again and passes the concrete type to Fragments.Mapper, which builds a
 * TVideo when TVideo accepts that type. Marshalling walks the same chain: the type name is written
 * first, then AsVideo and its Fragments write the TVideo fields into the same writer, so those
 * fields sit beside __typename rather than in a nested object. Each class is immutable after
 * construction and caches its toString and hashCode on first use.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TAnyContentWithVideo implements GraphqlFragment {
    /**
     * Query text for this fragment. It spreads TVideo, so under GraphQL rules any document that
     * includes this text must also define TVideo.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TAnyContentWithVideo on Content {\n" +
            "  __typename\n" +
            "  ... on Video {\n" +
            "    ...TVideo\n" +
            "  }\n" +
            "}";

    /**
     * Positional table shared by the marshaller and the Mapper. Index 0 is the non-null type name.
     * Index 1 is a conditional entry, also keyed on __typename, whose type condition is Video.
     * Both sides refer to entries only by index, so reordering or inserting here shifts what
     * marshal writes and what map reads.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Video"))
    };

    /**
     * Concrete schema types this fragment can be applied to; of these, only Video matches the
     * condition on entry 1.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Article", "NewsFeed", "Gallery", "Video", "Podcast", "Show", "Post", "DataFeed"
    ));

    @Nonnull
    final String __typename;

    /**
     * Null when the reader yields nothing for the Video branch, so callers must check it before
     * reaching the video data.
     */
    @Nullable
    final AsVideo asVideo;

    /**
     * These three fields are caches filled lazily on first use. Every data field is final, so a
     * cached value never goes out of date. Volatile makes a value written by one thread visible to
     * the others; two threads may both compute the value, but they compute the same one.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag, rather than a zero value, marks the hash as computed, so an item whose hash
     * really is 0 is not recomputed on each call.
     */
    private volatile boolean $hashCodeMemoized;

    public TAnyContentWithVideo(@Nonnull String __typename, @Nullable AsVideo asVideo) {
        // __typename is required and fails at once with "__typename == null"; asVideo may be null.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.asVideo = asVideo;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public AsVideo asVideo() {
        return this.asVideo;
    }

    /**
     * Returns a new marshaller on each call; it reads this instance's fields when marshal runs,
     * not when the marshaller is created.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TAnyContentWithVideo.this.__typename);
                final AsVideo $asVideo = TAnyContentWithVideo.this.asVideo;
                // Without Video data only the type name is written. Otherwise AsVideo writes its
                // own __typename and then the TVideo fields into this same writer.
                if ($asVideo != null) {
                    $asVideo.marshaller().marshal(writer);
                }
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TAnyContentWithVideo{"
                    + "__typename=" + this.__typename + ", "
                    + "asVideo=" + this.asVideo
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TAnyContentWithVideo) {
            TAnyContentWithVideo that = (TAnyContentWithVideo) o;
            // __typename is compared directly because the constructor forbids null; asVideo needs
            // the null-aware form.
            return (this.__typename.equals(that.__typename))
                    && ((this.asVideo == null) ? (that.asVideo == null) : this.asVideo.equals(that.asVideo));
        }
        return false;
    }

    public int hashCode() {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping.
        // For example, a type-name hash of 7 with asVideo null gives (1000003 ^ 7) * 1000003 =
        // 1000004 * 1000003 = 1000007000012, which wraps to -720379956; XOR with 0 leaves that
        // value unchanged.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.asVideo == null) ? 0 : this.asVideo.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Holds only the child mapper it creates, so one Mapper can be reused for many reads.
     */
    public static final class Mapper implements ResponseFieldMapper<TAnyContentWithVideo> {
        final AsVideo.Mapper asVideoFieldMapper = new AsVideo.Mapper();

        public TAnyContentWithVideo map(ResponseReader reader) {
            // Reads follow the table order: the type name first, then the conditional entry, whose
            // callback gets the concrete type name and a reader.
            final String __typename = reader.readString($responseFields[0]);
            final AsVideo asVideo = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<AsVideo>() {
                public TAnyContentWithVideo.AsVideo read(String conditionalType, ResponseReader reader) {
                    // The type name passed to the callback is not used here; AsVideo's Mapper
                    // reads __typename again for itself.
                    return TAnyContentWithVideo.Mapper.this.asVideoFieldMapper.map(reader);
                }
            });
            return new TAnyContentWithVideo(__typename, asVideo);
        }
    }

    /**
     * Video branch of the content item. It wraps the type name and the Fragments holder, and both
     * are required.
     */
    public static class AsVideo {
        /**
         * Index 1 is a named-fragment entry conditioned on Video. Its callback receives the
         * concrete type, which Fragments.Mapper uses to decide which fragment to build.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Video"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public AsVideo(@Nonnull String __typename, @Nonnull Fragments fragments) {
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TAnyContentWithVideo.AsVideo.this.__typename);
                    // Fragments writes after the type name and into the same writer, so the TVideo
                    // fields are flattened into this object.
                    TAnyContentWithVideo.AsVideo.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "AsVideo{"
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
            if (o instanceof AsVideo) {
                AsVideo that = (AsVideo) o;
                // Both fields are non-null by construction, so plain equals is used on each of
                // them.
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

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

        public static final class Mapper implements ResponseFieldMapper<AsVideo> {
            final TAnyContentWithVideo.AsVideo.Fragments.Mapper fragmentsFieldMapper = new TAnyContentWithVideo.AsVideo.Fragments.Mapper();

            public TAnyContentWithVideo.AsVideo map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TAnyContentWithVideo.AsVideo.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContentWithVideo.AsVideo.Fragments>() {
                    public TAnyContentWithVideo.AsVideo.Fragments read(String conditionalType, ResponseReader reader) {
                        // Unlike the outer Mapper, this one passes conditionalType on, and
                        // Fragments.Mapper checks it against the types TVideo accepts.
                        return TAnyContentWithVideo.AsVideo.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContentWithVideo.AsVideo(__typename, fragments);
            }
        }

        /**
         * Holds the named fragments spread into the Video branch; here that is only TVideo, which
         * is required.
         */
        public static class Fragments {
            @Nonnull
            final TVideo tVideo;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TVideo tVideo) {
                this.tVideo = Utils.checkNotNull(tVideo, "tVideo == null");
            }

            @Nonnull
            public TVideo tVideo() {
                return this.tVideo;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TVideo $tVideo = TAnyContentWithVideo.AsVideo.Fragments.this.tVideo;
                        if ($tVideo != null) {
                            $tVideo.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tVideo=" + this.tVideo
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
                    return (this.tVideo.equals(that.tVideo));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With a single field, h is 1000003 ^ tVideo.hashCode(); for example, a TVideo
                    // hash of 5 gives 1000006.
                    h ^= this.tVideo.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TVideo.Mapper tVideoFieldMapper = new TVideo.Mapper();

                @Nonnull
                public TAnyContentWithVideo.AsVideo.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TVideo tVideo = null;
                    // A concrete type outside TVideo.POSSIBLE_TYPES leaves tVideo null. The
                    // checkNotNull below then throws with "tVideo == null" instead of building a
                    // partial holder.
                    if (TVideo.POSSIBLE_TYPES.contains(conditionalType)) {
                        tVideo = tVideoFieldMapper.map(reader);
                    }
                    return new TAnyContentWithVideo.AsVideo.Fragments(Utils.checkNotNull(tVideo, "tVideo == null"));
                }
            }
        }
    }
}
