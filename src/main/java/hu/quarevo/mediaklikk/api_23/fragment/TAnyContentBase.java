/*
 * Turns a GraphQL "Content" object into one of six typed views and turns it back into response
 * fields, picking the view from the object's __typename. The top-level Mapper reads __typename,
 * then offers the reader six type-conditioned branches: Article, NewsFeed, Gallery, Video, Podcast
 * and Show. Each branch has its own wrapper class (AsArticle and the rest), and each wrapper hands
 * its Fragments mapper the concrete type name, which then builds the named fragment object. The
 * marshallers walk the same tree in the other direction: __typename first, then any non-null
 * branch. All classes are immutable after construction and cache their toString and hashCode
 * results in volatile fields.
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

/**
 * Holds one Content object as a non-null type name plus six nullable branch views. A branch is
 * filled only when the object's type matches that branch's condition.
 */
public class TAnyContentBase implements GraphqlFragment {
    /**
     * GraphQL source text for this fragment. At the top level it asks only for __typename; every
     * other field comes through a type-conditioned branch that spreads a named fragment or selects
     * id.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TAnyContentBase on Content {\n" +
            "  __typename\n" +
            "  ... on Article {\n" +
            "    ...TArticle\n" +
            "  }\n" +
            "  ... on NewsFeed {\n" +
            "    ...TNewsFeed\n" +
            "  }\n" +
            "  ... on Gallery {\n" +
            "    ...TGallery\n" +
            "  }\n" +
            "  ... on Video {\n" +
            "    ...TVideo\n" +
            "  }\n" +
            "  ... on Podcast {\n" +
            "    ...TPodcast\n" +
            "  }\n" +
            "  ... on Show {\n" +
            "    ...TShow\n" +
            "  }\n" +
            "  ... on Post {\n" +
            "    id\n" +
            "  }\n" +
            "  ... on DataFeed {\n" +
            "    id\n" +
            "  }\n" +
            "}";

    /**
     * Index order is a contract shared by the Mapper and the marshaller. Slot 0 is the __typename
     * string, and slots 1 to 6 are the inline-fragment conditions for Article, NewsFeed, Gallery,
     * Video, Podcast and Show, in that order. Reordering this array without changing the indices
     * used in map() and marshal() would pair a branch with the wrong condition.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Article")),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("NewsFeed")),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Gallery")),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Video")),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Podcast")),
            ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Show"))
    };

    /**
     * The eight concrete type names this fragment can apply to, wrapped unmodifiable so callers
     * can test membership but cannot change the list. Sibling fragments such as TArticle expose
     * lists of the same kind, and the nested Fragments mappers below test against those.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Article", "NewsFeed", "Gallery", "Video", "Podcast", "Show", "Post", "DataFeed"
    ));

    /**
     * Always non-null, because the constructor rejects null. That lets equals and hashCode call
     * methods on it without a null check.
     */
    @Nonnull
    final String __typename;

    /**
     * Set only when the object is an Article. For every other type name it stays null, and the
     * branch fields below follow the same pattern for their own types.
     */
    @Nullable
    final AsArticle asArticle;

    @Nullable
    final AsNewsFeed asNewsFeed;

    @Nullable
    final AsGallery asGallery;

    @Nullable
    final AsVideo asVideo;

    @Nullable
    final AsPodcast asPodcast;

    @Nullable
    final AsShow asShow;

    /**
     * Lazily built text for toString. It is volatile so that a value built on one thread is
     * visible on others; a race only means two threads build the same string.
     */
    private volatile String $toString;

    /**
     * Cached hash value, valid only once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * Written after $hashCode in hashCode(). Because both fields are volatile, a thread that sees
     * true here also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked. Any mix of branch views is accepted, and the Mapper passes
     * whichever branches the reader resolved for this object.
     */
    public TAnyContentBase(@Nonnull String __typename, @Nullable AsArticle asArticle, @Nullable AsNewsFeed asNewsFeed, @Nullable AsGallery asGallery, @Nullable AsVideo asVideo, @Nullable AsPodcast asPodcast, @Nullable AsShow asShow) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.asArticle = asArticle;
        this.asNewsFeed = asNewsFeed;
        this.asGallery = asGallery;
        this.asVideo = asVideo;
        this.asPodcast = asPodcast;
        this.asShow = asShow;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public AsArticle asArticle() {
        return this.asArticle;
    }

    @Nullable
    public AsNewsFeed asNewsFeed() {
        return this.asNewsFeed;
    }

    @Nullable
    public AsGallery asGallery() {
        return this.asGallery;
    }

    @Nullable
    public AsVideo asVideo() {
        return this.asVideo;
    }

    @Nullable
    public AsPodcast asPodcast() {
        return this.asPodcast;
    }

    @Nullable
    public AsShow asShow() {
        return this.asShow;
    }

    /**
     * Returns a fresh marshaller that writes this object's fields into the given ResponseWriter.
     * It writes the type name and then delegates to each present branch in the same order the
     * Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                // The type name goes out first under slot 0, matching the first read in
                // Mapper.map.
                writer.writeString($responseFields[0], TAnyContentBase.this.__typename);
                final AsArticle $asArticle = TAnyContentBase.this.asArticle;
                if ($asArticle != null) {
                    // The branch marshaller writes __typename again under its own field and then
                    // the fields of its named fragment. Null branches write nothing.
                    $asArticle.marshaller().marshal(writer);
                }
                final AsNewsFeed $asNewsFeed = TAnyContentBase.this.asNewsFeed;
                if ($asNewsFeed != null) {
                    $asNewsFeed.marshaller().marshal(writer);
                }
                final AsGallery $asGallery = TAnyContentBase.this.asGallery;
                if ($asGallery != null) {
                    $asGallery.marshaller().marshal(writer);
                }
                final AsVideo $asVideo = TAnyContentBase.this.asVideo;
                if ($asVideo != null) {
                    $asVideo.marshaller().marshal(writer);
                }
                final AsPodcast $asPodcast = TAnyContentBase.this.asPodcast;
                if ($asPodcast != null) {
                    $asPodcast.marshaller().marshal(writer);
                }
                final AsShow $asShow = TAnyContentBase.this.asShow;
                if ($asShow != null) {
                    $asShow.marshaller().marshal(writer);
                }
            }
        };
    }

    /**
     * Built once and reused. It includes each branch's own toString, so the cost of the first call
     * grows with the nested fragment's size.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TAnyContentBase{"
                    + "__typename=" + this.__typename + ", "
                    + "asArticle=" + this.asArticle + ", "
                    + "asNewsFeed=" + this.asNewsFeed + ", "
                    + "asGallery=" + this.asGallery + ", "
                    + "asVideo=" + this.asVideo + ", "
                    + "asPodcast=" + this.asPodcast + ", "
                    + "asShow=" + this.asShow
                    + "}";
        }
        return $toString;
    }

    /**
     * Equal when the type names match and each of the six branches is either null on both sides or
     * equal by the branch's own equals.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TAnyContentBase) {
            TAnyContentBase that = (TAnyContentBase) o;
            // The ternaries keep the comparison null-safe for branches that are absent, which is
            // the usual case for five of the six.
            return (this.__typename.equals(that.__typename))
                    && ((this.asArticle == null) ? (that.asArticle == null) : this.asArticle.equals(that.asArticle))
                    && ((this.asNewsFeed == null) ? (that.asNewsFeed == null) : this.asNewsFeed.equals(that.asNewsFeed))
                    && ((this.asGallery == null) ? (that.asGallery == null) : this.asGallery.equals(that.asGallery))
                    && ((this.asVideo == null) ? (that.asVideo == null) : this.asVideo.equals(that.asVideo))
                    && ((this.asPodcast == null) ? (that.asPodcast == null) : this.asPodcast.equals(that.asPodcast))
                    && ((this.asShow == null) ? (that.asShow == null) : this.asShow.equals(that.asShow));
        }
        return false;
    }

    /**
     * Folds the seven fields with the multiplier 1000003, using XOR and int overflow. A null
     * branch contributes 0. For example, with all branches null, h becomes (1 × 1000003) XOR
     * typename.hashCode(), and that value is then multiplied by 1000003 six more times, with 0
     * XORed in after each step, wrapping around in 32-bit arithmetic.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.asArticle == null) ? 0 : this.asArticle.hashCode();
            h *= 1000003;
            h ^= (this.asNewsFeed == null) ? 0 : this.asNewsFeed.hashCode();
            h *= 1000003;
            h ^= (this.asGallery == null) ? 0 : this.asGallery.hashCode();
            h *= 1000003;
            h ^= (this.asVideo == null) ? 0 : this.asVideo.hashCode();
            h *= 1000003;
            h ^= (this.asPodcast == null) ? 0 : this.asPodcast.hashCode();
            h *= 1000003;
            h ^= (this.asShow == null) ? 0 : this.asShow.hashCode();
            // The value is stored before the flag is set. If the order were reversed, another
            // thread could see the flag as true and read a hash of 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Builds a TAnyContentBase from a ResponseReader. The six branch mappers are created once per
     * Mapper instance and reused on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<TAnyContentBase> {
        final AsArticle.Mapper asArticleFieldMapper = new AsArticle.Mapper();

        final AsNewsFeed.Mapper asNewsFeedFieldMapper = new AsNewsFeed.Mapper();

        final AsGallery.Mapper asGalleryFieldMapper = new AsGallery.Mapper();

        final AsVideo.Mapper asVideoFieldMapper = new AsVideo.Mapper();

        final AsPodcast.Mapper asPodcastFieldMapper = new AsPodcast.Mapper();

        final AsShow.Mapper asShowFieldMapper = new AsShow.Mapper();

        /**
         * Reads __typename, then asks the reader for each conditional branch in slot order, and
         * passes all seven results to the constructor.
         */
        public TAnyContentBase map(ResponseReader reader) {
            // Slot 0 is declared non-nullable, so this is the value the constructor's null check
            // relies on.
            final String __typename = reader.readString($responseFields[0]);
            // The inline-fragment field carries the type condition "Article", so the reader
            // invokes this callback only for Article objects. For any other type asArticle stays
            // null. The callback ignores the type name, because AsArticle.Mapper reads it again
            // itself.
            final AsArticle asArticle = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<AsArticle>() {
                public TAnyContentBase.AsArticle read(String conditionalType, ResponseReader reader) {
                    return TAnyContentBase.Mapper.this.asArticleFieldMapper.map(reader);
                }
            });
            // Same pattern as the Article branch, with the condition "NewsFeed" from slot 2.
            final AsNewsFeed asNewsFeed = reader.readConditional($responseFields[2], new ResponseReader.ConditionalTypeReader<AsNewsFeed>() {
                public TAnyContentBase.AsNewsFeed read(String conditionalType, ResponseReader reader) {
                    return TAnyContentBase.Mapper.this.asNewsFeedFieldMapper.map(reader);
                }
            });
            // Gallery branch, condition from slot 3.
            final AsGallery asGallery = reader.readConditional($responseFields[3], new ResponseReader.ConditionalTypeReader<AsGallery>() {
                public TAnyContentBase.AsGallery read(String conditionalType, ResponseReader reader) {
                    return TAnyContentBase.Mapper.this.asGalleryFieldMapper.map(reader);
                }
            });
            // Video branch, condition from slot 4.
            final AsVideo asVideo = reader.readConditional($responseFields[4], new ResponseReader.ConditionalTypeReader<AsVideo>() {
                public TAnyContentBase.AsVideo read(String conditionalType, ResponseReader reader) {
                    return TAnyContentBase.Mapper.this.asVideoFieldMapper.map(reader);
                }
            });
            // Podcast branch, condition from slot 5.
            final AsPodcast asPodcast = reader.readConditional($responseFields[5], new ResponseReader.ConditionalTypeReader<AsPodcast>() {
                public TAnyContentBase.AsPodcast read(String conditionalType, ResponseReader reader) {
                    return TAnyContentBase.Mapper.this.asPodcastFieldMapper.map(reader);
                }
            });
            // Show branch, condition from slot 6. This is the last of the six conditional reads.
            final AsShow asShow = reader.readConditional($responseFields[6], new ResponseReader.ConditionalTypeReader<AsShow>() {
                public TAnyContentBase.AsShow read(String conditionalType, ResponseReader reader) {
                    return TAnyContentBase.Mapper.this.asShowFieldMapper.map(reader);
                }
            });
            // For a Show object, the call above produces asShow and leaves the other five null.
            // That result reaches this constructor unchanged.
            return new TAnyContentBase(__typename, asArticle, asNewsFeed, asGallery, asVideo, asPodcast, asShow);
        }
    }

    /**
     * The Article view of a Content object: its type name plus a Fragments holder that carries the
     * TArticle data.
     */
    public static class AsArticle {
        /**
         * Slot 0 reads __typename again inside the branch. Slot 1 is a named-fragment field
         * conditioned on "Article", whose reader receives the concrete type name.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Article"))
        };

        @Nonnull
        final String __typename;

        /**
         * Never null. The constructor enforces this, and the Fragments mapper fails rather than
         * return a holder without its fragment.
         */
        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required. Passing null for either throws from Utils.checkNotNull with
         * the message shown.
         */
        public AsArticle(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
         * Writes this branch's __typename and then the TArticle fields through Fragments. This is
         * the piece TAnyContentBase's marshaller calls for Article objects.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TAnyContentBase.AsArticle.this.__typename);
                    TAnyContentBase.AsArticle.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Cached, and composed from the Fragments holder's own cached string.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "AsArticle{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares the type name and the Fragments holder. Both are non-null by construction, so
         * no null guards are needed.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsArticle) {
                AsArticle that = (AsArticle) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field fold. h = 1000003 XOR __typename.hashCode(), then multiplied by 1000003 and
         * XORed with fragments.hashCode().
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
         * Maps the Article branch. Its single Fragments mapper is reused for every call.
         */
        public static final class Mapper implements ResponseFieldMapper<AsArticle> {
            final TAnyContentBase.AsArticle.Fragments.Mapper fragmentsFieldMapper = new TAnyContentBase.AsArticle.Fragments.Mapper();

            /**
             * Reads the branch type name, then resolves the named-fragment slot. Both values must
             * be non-null, or the constructor throws.
             */
            public TAnyContentBase.AsArticle map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Unlike the outer inline-fragment callbacks, this one forwards conditionalType,
                // because the Fragments mapper decides from it whether TArticle applies.
                final TAnyContentBase.AsArticle.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContentBase.AsArticle.Fragments>() {
                    public TAnyContentBase.AsArticle.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContentBase.AsArticle.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContentBase.AsArticle(__typename, fragments);
            }
        }

        /**
         * Wrapper for the named fragment TArticle spread inside the Article branch. It exists so
         * each branch exposes its named fragments through a single fragments() accessor.
         */
        public static class Fragments {
            @Nonnull
            final TArticle tArticle;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * The TArticle instance is mandatory, so a holder always carries usable article data.
             */
            public Fragments(@Nonnull TArticle tArticle) {
                this.tArticle = Utils.checkNotNull(tArticle, "tArticle == null");
            }

            @Nonnull
            public TArticle tArticle() {
                return this.tArticle;
            }

            /**
             * Delegates all writing to TArticle's marshaller; this holder adds no fields of its
             * own.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TArticle $tArticle = TAnyContentBase.AsArticle.Fragments.this.tArticle;
                        if ($tArticle != null) {
                            $tArticle.marshaller().marshal(writer);
                        }
                    }
                };
            }

            /**
             * Cached like the other toString methods, and built from TArticle's string.
             */
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tArticle=" + this.tArticle
                            + "}";
                }
                return $toString;
            }

            /**
             * Equality comes down to equality of the wrapped TArticle.
             */
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.tArticle.equals(that.tArticle));
                }
                return false;
            }

            /**
             * Single-field fold. If tArticle.hashCode() were 5, h would be 1000003 XOR 5 =
             * 1000006.
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tArticle.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Builds the Fragments holder from the concrete type name that readConditional
             * supplies.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TArticle.Mapper tArticleFieldMapper = new TArticle.Mapper();

                @Nonnull
                public TAnyContentBase.AsArticle.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TArticle tArticle = null;
                    // The TArticle mapper runs only when TArticle lists the concrete type. For a
                    // type name outside that list, nothing is read and tArticle stays null.
                    if (TArticle.POSSIBLE_TYPES.contains(conditionalType)) {
                        tArticle = tArticleFieldMapper.map(reader);
                    }
                    // A null tArticle makes checkNotNull throw, so a type mismatch ends mapping
                    // with an exception instead of an empty holder.
                    return new TAnyContentBase.AsArticle.Fragments(Utils.checkNotNull(tArticle, "tArticle == null"));
                }
            }
        }
    }

    /**
     * The NewsFeed view: its type name plus a Fragments holder carrying TNewsFeed. It has the same
     * shape as AsArticle.
     */
    public static class AsNewsFeed {
        /**
         * Slot 1 is a named-fragment field conditioned on "NewsFeed". Its callback receives the
         * concrete type name for the Fragments mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NewsFeed"))
        };

        @Nonnull
        final String __typename;

        /**
         * Required. The constructor and the Fragments mapper together ensure it is present.
         */
        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null type name or holder with the messages shown.
         */
        public AsNewsFeed(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
         * Writes __typename, then TNewsFeed's fields through the holder. TAnyContentBase's
         * marshaller calls this only when asNewsFeed is set.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TAnyContentBase.AsNewsFeed.this.__typename);
                    TAnyContentBase.AsNewsFeed.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "AsNewsFeed{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Equal only when both the type name and the TNewsFeed holder match.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsNewsFeed) {
                AsNewsFeed that = (AsNewsFeed) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Same two-step fold as the other branch views: type name first, then the holder's hash.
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
         * Maps the NewsFeed branch with one reused Fragments mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<AsNewsFeed> {
            final TAnyContentBase.AsNewsFeed.Fragments.Mapper fragmentsFieldMapper = new TAnyContentBase.AsNewsFeed.Fragments.Mapper();

            public TAnyContentBase.AsNewsFeed map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Forwards the concrete type name so that TNewsFeed is mapped only for a matching
                // type.
                final TAnyContentBase.AsNewsFeed.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContentBase.AsNewsFeed.Fragments>() {
                    public TAnyContentBase.AsNewsFeed.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContentBase.AsNewsFeed.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContentBase.AsNewsFeed(__typename, fragments);
            }
        }

        /**
         * Holder for the TNewsFeed named fragment inside the NewsFeed branch.
         */
        public static class Fragments {
            @Nonnull
            final TNewsFeed tNewsFeed;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TNewsFeed tNewsFeed) {
                this.tNewsFeed = Utils.checkNotNull(tNewsFeed, "tNewsFeed == null");
            }

            @Nonnull
            public TNewsFeed tNewsFeed() {
                return this.tNewsFeed;
            }

            /**
             * All output comes from TNewsFeed's own marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TNewsFeed $tNewsFeed = TAnyContentBase.AsNewsFeed.Fragments.this.tNewsFeed;
                        if ($tNewsFeed != null) {
                            $tNewsFeed.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tNewsFeed=" + this.tNewsFeed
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
                    return (this.tNewsFeed.equals(that.tNewsFeed));
                }
                return false;
            }

            /**
             * Hash is 1000003 XOR tNewsFeed.hashCode(), computed once and then cached.
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tNewsFeed.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Creates the holder from the concrete type name given by readConditional.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TNewsFeed.Mapper tNewsFeedFieldMapper = new TNewsFeed.Mapper();

                @Nonnull
                public TAnyContentBase.AsNewsFeed.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TNewsFeed tNewsFeed = null;
                    // Runs the TNewsFeed mapper only for a type name found in
                    // TNewsFeed.POSSIBLE_TYPES. Otherwise the field stays null.
                    if (TNewsFeed.POSSIBLE_TYPES.contains(conditionalType)) {
                        tNewsFeed = tNewsFeedFieldMapper.map(reader);
                    }
                    // A type name outside that list leaves tNewsFeed null, and checkNotNull then
                    // throws with "tNewsFeed == null".
                    return new TAnyContentBase.AsNewsFeed.Fragments(Utils.checkNotNull(tNewsFeed, "tNewsFeed == null"));
                }
            }
        }
    }

    /**
     * The Gallery view: its type name plus a Fragments holder carrying TGallery.
     */
    public static class AsGallery {
        /**
         * Slot 1 carries the "Gallery" condition for the named-fragment read.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Gallery"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both fields are required. The Mapper supplies them from slots 0 and 1.
         */
        public AsGallery(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
         * Writes the type name, then TGallery's fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TAnyContentBase.AsGallery.this.__typename);
                    TAnyContentBase.AsGallery.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "AsGallery{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares the type name and then the holder. The && stops at the first mismatch.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsGallery) {
                AsGallery that = (AsGallery) o;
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

        /**
         * Maps the Gallery branch, reusing its Fragments mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<AsGallery> {
            final TAnyContentBase.AsGallery.Fragments.Mapper fragmentsFieldMapper = new TAnyContentBase.AsGallery.Fragments.Mapper();

            public TAnyContentBase.AsGallery map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The type name handed to the callback decides whether TGallery is read.
                final TAnyContentBase.AsGallery.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContentBase.AsGallery.Fragments>() {
                    public TAnyContentBase.AsGallery.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContentBase.AsGallery.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContentBase.AsGallery(__typename, fragments);
            }
        }

        /**
         * Holder for the TGallery named fragment.
         */
        public static class Fragments {
            @Nonnull
            final TGallery tGallery;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TGallery tGallery) {
                this.tGallery = Utils.checkNotNull(tGallery, "tGallery == null");
            }

            @Nonnull
            public TGallery tGallery() {
                return this.tGallery;
            }

            /**
             * Pure delegation to TGallery's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TGallery $tGallery = TAnyContentBase.AsGallery.Fragments.this.tGallery;
                        if ($tGallery != null) {
                            $tGallery.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tGallery=" + this.tGallery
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
                    return (this.tGallery.equals(that.tGallery));
                }
                return false;
            }

            /**
             * Hash is 1000003 XOR tGallery.hashCode(), cached after the first call.
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tGallery.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Chooses whether to map TGallery from the concrete type name.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TGallery.Mapper tGalleryFieldMapper = new TGallery.Mapper();

                @Nonnull
                public TAnyContentBase.AsGallery.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TGallery tGallery = null;
                    // Reads TGallery only when TGallery.POSSIBLE_TYPES contains the type name.
                    if (TGallery.POSSIBLE_TYPES.contains(conditionalType)) {
                        tGallery = tGalleryFieldMapper.map(reader);
                    }
                    // No match means tGallery is null, and checkNotNull throws.
                    return new TAnyContentBase.AsGallery.Fragments(Utils.checkNotNull(tGallery, "tGallery == null"));
                }
            }
        }
    }

    /**
     * The Video view: its type name plus a Fragments holder carrying TVideo.
     */
    public static class AsVideo {
        /**
         * Slot 1 is conditioned on "Video".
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

        /**
         * Null arguments are rejected with the messages shown.
         */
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

        /**
         * Emits __typename and then TVideo's fields, in that order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TAnyContentBase.AsVideo.this.__typename);
                    TAnyContentBase.AsVideo.this.fragments.marshaller().marshal(writer);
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
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field fold like the other branch views. The result is cached with the flag written
         * last.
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
         * Maps the Video branch with one Fragments mapper per Mapper instance.
         */
        public static final class Mapper implements ResponseFieldMapper<AsVideo> {
            final TAnyContentBase.AsVideo.Fragments.Mapper fragmentsFieldMapper = new TAnyContentBase.AsVideo.Fragments.Mapper();

            public TAnyContentBase.AsVideo map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Passes the concrete type name on so that TVideo is read only for a matching
                // type.
                final TAnyContentBase.AsVideo.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContentBase.AsVideo.Fragments>() {
                    public TAnyContentBase.AsVideo.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContentBase.AsVideo.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContentBase.AsVideo(__typename, fragments);
            }
        }

        /**
         * Holder for the TVideo named fragment.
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
                        final TVideo $tVideo = TAnyContentBase.AsVideo.Fragments.this.tVideo;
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

            /**
             * Hash is 1000003 XOR tVideo.hashCode().
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tVideo.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Builds the TVideo holder from the concrete type name.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TVideo.Mapper tVideoFieldMapper = new TVideo.Mapper();

                @Nonnull
                public TAnyContentBase.AsVideo.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TVideo tVideo = null;
                    // The membership test against TVideo.POSSIBLE_TYPES gates the read.
                    if (TVideo.POSSIBLE_TYPES.contains(conditionalType)) {
                        tVideo = tVideoFieldMapper.map(reader);
                    }
                    // Throws when the type did not match, because tVideo is still null.
                    return new TAnyContentBase.AsVideo.Fragments(Utils.checkNotNull(tVideo, "tVideo == null"));
                }
            }
        }
    }

    /**
     * The Podcast view: its type name plus a Fragments holder carrying TPodcast.
     */
    public static class AsPodcast {
        /**
         * Slot 1 is conditioned on "Podcast".
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Podcast"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Requires both the type name and the holder.
         */
        public AsPodcast(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
         * Writes __typename, then TPodcast's fields through the holder.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TAnyContentBase.AsPodcast.this.__typename);
                    TAnyContentBase.AsPodcast.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "AsPodcast{"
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
            if (o instanceof AsPodcast) {
                AsPodcast that = (AsPodcast) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Same fold and caching rules as the other branch views.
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
         * Maps the Podcast branch, reusing its Fragments mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<AsPodcast> {
            final TAnyContentBase.AsPodcast.Fragments.Mapper fragmentsFieldMapper = new TAnyContentBase.AsPodcast.Fragments.Mapper();

            public TAnyContentBase.AsPodcast map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The concrete type name flows through to the TPodcast membership check.
                final TAnyContentBase.AsPodcast.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContentBase.AsPodcast.Fragments>() {
                    public TAnyContentBase.AsPodcast.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContentBase.AsPodcast.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContentBase.AsPodcast(__typename, fragments);
            }
        }

        /**
         * Holder for the TPodcast named fragment.
         */
        public static class Fragments {
            @Nonnull
            final TPodcast tPodcast;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TPodcast tPodcast) {
                this.tPodcast = Utils.checkNotNull(tPodcast, "tPodcast == null");
            }

            @Nonnull
            public TPodcast tPodcast() {
                return this.tPodcast;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TPodcast $tPodcast = TAnyContentBase.AsPodcast.Fragments.this.tPodcast;
                        if ($tPodcast != null) {
                            $tPodcast.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tPodcast=" + this.tPodcast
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
                    return (this.tPodcast.equals(that.tPodcast));
                }
                return false;
            }

            /**
             * Hash is 1000003 XOR tPodcast.hashCode().
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tPodcast.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Builds the TPodcast holder from the concrete type name.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TPodcast.Mapper tPodcastFieldMapper = new TPodcast.Mapper();

                @Nonnull
                public TAnyContentBase.AsPodcast.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TPodcast tPodcast = null;
                    // TPodcast is read only when its POSSIBLE_TYPES list contains the type name.
                    if (TPodcast.POSSIBLE_TYPES.contains(conditionalType)) {
                        tPodcast = tPodcastFieldMapper.map(reader);
                    }
                    // A non-matching type leaves tPodcast null, and checkNotNull throws with
                    // "tPodcast == null".
                    return new TAnyContentBase.AsPodcast.Fragments(Utils.checkNotNull(tPodcast, "tPodcast == null"));
                }
            }
        }
    }

    /**
     * The Show view: its type name plus a Fragments holder carrying TShow. It is the last of the
     * six branch wrappers.
     */
    public static class AsShow {
        /**
         * Slot 1 is conditioned on "Show".
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Show"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public AsShow(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
         * Writes __typename, then TShow's fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TAnyContentBase.AsShow.this.__typename);
                    TAnyContentBase.AsShow.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "AsShow{"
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
            if (o instanceof AsShow) {
                AsShow that = (AsShow) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Same two-field fold as the other branch views, cached after the first call.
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
         * Maps the Show branch with one reused Fragments mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<AsShow> {
            final TAnyContentBase.AsShow.Fragments.Mapper fragmentsFieldMapper = new TAnyContentBase.AsShow.Fragments.Mapper();

            public TAnyContentBase.AsShow map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Forwards the concrete type name to the TShow membership check.
                final TAnyContentBase.AsShow.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContentBase.AsShow.Fragments>() {
                    public TAnyContentBase.AsShow.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContentBase.AsShow.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContentBase.AsShow(__typename, fragments);
            }
        }

        /**
         * Holder for the TShow named fragment.
         */
        public static class Fragments {
            @Nonnull
            final TShow tShow;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TShow tShow) {
                this.tShow = Utils.checkNotNull(tShow, "tShow == null");
            }

            @Nonnull
            public TShow tShow() {
                return this.tShow;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TShow $tShow = TAnyContentBase.AsShow.Fragments.this.tShow;
                        if ($tShow != null) {
                            $tShow.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tShow=" + this.tShow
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
                    return (this.tShow.equals(that.tShow));
                }
                return false;
            }

            /**
             * Hash is 1000003 XOR tShow.hashCode(), stored before the flag is set.
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tShow.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Builds the TShow holder from the concrete type name.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TShow.Mapper tShowFieldMapper = new TShow.Mapper();

                @Nonnull
                public TAnyContentBase.AsShow.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TShow tShow = null;
                    // Reads TShow only when TShow.POSSIBLE_TYPES lists the type name.
                    if (TShow.POSSIBLE_TYPES.contains(conditionalType)) {
                        tShow = tShowFieldMapper.map(reader);
                    }
                    // If the type did not match, tShow is null and checkNotNull throws. So a
                    // returned holder always wraps a TShow.
                    return new TAnyContentBase.AsShow.Fragments(Utils.checkNotNull(tShow, "tShow == null"));
                }
            }
        }
    }
}
