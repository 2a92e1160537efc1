/*
 * Holds the result of the TAnyContent fragment, which selects __typename on any Content and, for
 * each concrete type, spreads further named fragments. An instance keeps the typename plus one
 * optional holder for each of six types, and Mapper fills each holder through its own
 * inline-fragment entry in $responseFields. Each holder's Mapper reads __typename again and passes
 * it to its Fragments.Mapper. That mapper builds a named fragment object only when the typename is
 * in the fragment's POSSIBLE_TYPES, and fails otherwise. marshaller() walks the same tree back out
 * into one writer, and every class caches toString and hashCode after first use.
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
 * Immutable once built: every data field is final, which is what lets toString and hashCode be
 * cached.
 */
public class TAnyContent implements GraphqlFragment {
    /**
     * Spreads other named fragments by name only. Any query document embedding this text must also
     * contain the definitions of TArticle, TVideo and the rest, since GraphQL rejects a spread
     * without a matching definition. The Post and DataFeed branches select id directly instead of
     * spreading a fragment.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TAnyContent on Content {\n" +
            "  __typename\n" +
            "  ... on Article {\n" +
            "    ...TArticle\n" +
            "    ...TArticleRelatedContents\n" +
            "  }\n" +
            "  ... on NewsFeed {\n" +
            "    ...TNewsFeed\n" +
            "    ...TNewsFeedRelatedContents\n" +
            "  }\n" +
            "  ... on Gallery {\n" +
            "    ...TGallery\n" +
            "  }\n" +
            "  ... on Video {\n" +
            "    ...TVideo\n" +
            "    ...TVideoRelatedContents\n" +
            "  }\n" +
            "  ... on Podcast {\n" +
            "    ...TPodcast\n" +
            "  }\n" +
            "  ... on Show {\n" +
            "    ...TShow\n" +
            "    ...TShowRelatedContents\n" +
            "  }\n" +
            "  ... on Post {\n" +
            "    id\n" +
            "  }\n" +
            "  ... on DataFeed {\n" +
            "    id\n" +
            "  }\n" +
            "}";

    /**
     * Entry 0 reads __typename. Entries 1 to 6 are inline-fragment fields, each on the same
     * __typename key and each conditioned on one type name. The index order matches the
     * readConditional calls in Mapper: 1 Article, 2 NewsFeed, 3 Gallery, 4 Video, 5 Podcast, 6
     * Show. Post and DataFeed have no entry, so the id they select is not kept in any field of
     * this class.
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
     * Lists all eight concrete types the definition branches on, Post and DataFeed included,
     * though only six have holders here. The list is wrapped unmodifiable, so attempts to change
     * it throw UnsupportedOperationException.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Article", "NewsFeed", "Gallery", "Video", "Podcast", "Show", "Post", "DataFeed"
    ));

    @Nonnull
    final String __typename;

    /**
     * Null unless the Article branch of Mapper produced a value. The same holds for the five
     * holders below, each for its own type.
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
     * volatile, so a string cached by one thread is visible to the others. All three cache fields
     * start empty and are filled on first use.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. Any combination of holders, including all six null, is accepted,
     * so code reading a TAnyContent must test each as* accessor for null before use.
     */
    public TAnyContent(@Nonnull String __typename, @Nullable AsArticle asArticle, @Nullable AsNewsFeed asNewsFeed, @Nullable AsGallery asGallery, @Nullable AsVideo asVideo, @Nullable AsPodcast asPodcast, @Nullable AsShow asShow) {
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

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            // Writes __typename, then each non-null holder in the fixed order Article, NewsFeed,
            // Gallery, Video, Podcast, Show. Every holder writes into the same writer and writes
            // __typename again under the same key, so all selected fields land flat in one object.
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TAnyContent.this.__typename);
                final AsArticle $asArticle = TAnyContent.this.asArticle;
                if ($asArticle != null) {
                    $asArticle.marshaller().marshal(writer);
                }
                final AsNewsFeed $asNewsFeed = TAnyContent.this.asNewsFeed;
                if ($asNewsFeed != null) {
                    $asNewsFeed.marshaller().marshal(writer);
                }
                final AsGallery $asGallery = TAnyContent.this.asGallery;
                if ($asGallery != null) {
                    $asGallery.marshaller().marshal(writer);
                }
                final AsVideo $asVideo = TAnyContent.this.asVideo;
                if ($asVideo != null) {
                    $asVideo.marshaller().marshal(writer);
                }
                final AsPodcast $asPodcast = TAnyContent.this.asPodcast;
                if ($asPodcast != null) {
                    $asPodcast.marshaller().marshal(writer);
                }
                final AsShow $asShow = TAnyContent.this.asShow;
                if ($asShow != null) {
                    $asShow.marshaller().marshal(writer);
                }
            }
        };
    }

    public String toString() {
        // Includes all seven fields, printing null for absent holders. The result is built once
        // because nothing it reads can change.
        if ($toString == null) {
            $toString = "TAnyContent{"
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

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TAnyContent) {
            TAnyContent that = (TAnyContent) o;
            // Equal only when the typename and all six holders match, null matching null. A holder
            // present on one side and absent on the other makes the instances unequal.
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

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Seven multiply-then-XOR rounds, one per field, in declaration order. With all six
            // holders null, each later round only multiplies by 1000003 and XORs 0, so h is
            // (1000003 ^ typenameHash) multiplied by 1000003 six more times, wrapping on overflow.
            // Adding a holder or reordering rounds changes every hash.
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
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Keeps one child mapper per holder. They are built once with this Mapper and reused for each
     * map call.
     */
    public static final class Mapper implements ResponseFieldMapper<TAnyContent> {
        final AsArticle.Mapper asArticleFieldMapper = new AsArticle.Mapper();

        final AsNewsFeed.Mapper asNewsFeedFieldMapper = new AsNewsFeed.Mapper();

        final AsGallery.Mapper asGalleryFieldMapper = new AsGallery.Mapper();

        final AsVideo.Mapper asVideoFieldMapper = new AsVideo.Mapper();

        final AsPodcast.Mapper asPodcastFieldMapper = new AsPodcast.Mapper();

        final AsShow.Mapper asShowFieldMapper = new AsShow.Mapper();

        public TAnyContent map(ResponseReader reader) {
            // The typename is read first. Every readConditional below is keyed on the same
            // response field, so this one value decides which holders get filled.
            final String __typename = reader.readString($responseFields[0]);
            // The callback ignores conditionalType. The type choice is made by the condition on
            // $responseFields[1], and AsArticle.Mapper reads the typename again itself.
            final AsArticle asArticle = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<AsArticle>() {
                public TAnyContent.AsArticle read(String conditionalType, ResponseReader reader) {
                    return TAnyContent.Mapper.this.asArticleFieldMapper.map(reader);
                }
            });
            final AsNewsFeed asNewsFeed = reader.readConditional($responseFields[2], new ResponseReader.ConditionalTypeReader<AsNewsFeed>() {
                public TAnyContent.AsNewsFeed read(String conditionalType, ResponseReader reader) {
                    return TAnyContent.Mapper.this.asNewsFeedFieldMapper.map(reader);
                }
            });
            final AsGallery asGallery = reader.readConditional($responseFields[3], new ResponseReader.ConditionalTypeReader<AsGallery>() {
                public TAnyContent.AsGallery read(String conditionalType, ResponseReader reader) {
                    return TAnyContent.Mapper.this.asGalleryFieldMapper.map(reader);
                }
            });
            final AsVideo asVideo = reader.readConditional($responseFields[4], new ResponseReader.ConditionalTypeReader<AsVideo>() {
                public TAnyContent.AsVideo read(String conditionalType, ResponseReader reader) {
                    return TAnyContent.Mapper.this.asVideoFieldMapper.map(reader);
                }
            });
            final AsPodcast asPodcast = reader.readConditional($responseFields[5], new ResponseReader.ConditionalTypeReader<AsPodcast>() {
                public TAnyContent.AsPodcast read(String conditionalType, ResponseReader reader) {
                    return TAnyContent.Mapper.this.asPodcastFieldMapper.map(reader);
                }
            });
            final AsShow asShow = reader.readConditional($responseFields[6], new ResponseReader.ConditionalTypeReader<AsShow>() {
                public TAnyContent.AsShow read(String conditionalType, ResponseReader reader) {
                    return TAnyContent.Mapper.this.asShowFieldMapper.map(reader);
                }
            });
            // Holders left null by the reads above are passed through as null, which the
            // constructor accepts.
            return new TAnyContent(__typename, asArticle, asNewsFeed, asGallery, asVideo, asPodcast, asShow);
        }
    }

    /**
     * The Article branch: __typename plus two named fragments, TArticle and
     * TArticleRelatedContents, grouped in Fragments.
     */
    public static class AsArticle {
        /**
         * Entry 1 is a named-fragment field on __typename. Its list holds Article twice, one entry
         * for each fragment spread in this branch.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Article", "Article"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required, so an AsArticle never exists without its typename and
         * fragment group.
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Typename first, then the fragment group writes into the same writer, so both
                    // fragments' fields sit beside __typename.
                    writer.writeString($responseFields[0], TAnyContent.AsArticle.this.__typename);
                    TAnyContent.AsArticle.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "AsArticle{"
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
            if (o instanceof AsArticle) {
                AsArticle that = (AsArticle) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same two-round hash as the other holders. The first round gives 1000003 ^
                // typenameHash, which is then multiplied by 1000003 and XORed with fragmentsHash.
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

        public static final class Mapper implements ResponseFieldMapper<AsArticle> {
            final TAnyContent.AsArticle.Fragments.Mapper fragmentsFieldMapper = new TAnyContent.AsArticle.Fragments.Mapper();

            public TAnyContent.AsArticle map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The typename read on the line above arrives as conditionalType. Fragments.Mapper
                // then tests it against each fragment's POSSIBLE_TYPES.
                final TAnyContent.AsArticle.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContent.AsArticle.Fragments>() {
                    public TAnyContent.AsArticle.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContent.AsArticle.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContent.AsArticle(__typename, fragments);
            }
        }

        /**
         * Both fragments are required. An Article reply that does not satisfy both cannot be
         * mapped at all.
         */
        public static class Fragments {
            @Nonnull
            final TArticle tArticle;

            @Nonnull
            final TArticleRelatedContents tArticleRelatedContents;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TArticle tArticle, @Nonnull TArticleRelatedContents tArticleRelatedContents) {
                this.tArticle = Utils.checkNotNull(tArticle, "tArticle == null");
                this.tArticleRelatedContents = Utils.checkNotNull(tArticleRelatedContents, "tArticleRelatedContents == null");
            }

            @Nonnull
            public TArticle tArticle() {
                return this.tArticle;
            }

            @Nonnull
            public TArticleRelatedContents tArticleRelatedContents() {
                return this.tArticleRelatedContents;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Writes TArticle's fields first, then TArticleRelatedContents's, both
                        // into the writer shared with the AsArticle object.
                        final TArticle $tArticle = TAnyContent.AsArticle.Fragments.this.tArticle;
                        if ($tArticle != null) {
                            $tArticle.marshaller().marshal(writer);
                        }
                        final TArticleRelatedContents $tArticleRelatedContents = TAnyContent.AsArticle.Fragments.this.tArticleRelatedContents;
                        if ($tArticleRelatedContents != null) {
                            $tArticleRelatedContents.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tArticle=" + this.tArticle + ", "
                            + "tArticleRelatedContents=" + this.tArticleRelatedContents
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
                    // Both fragments must be equal. Neither can be null here because the
                    // constructor rejects null.
                    return (this.tArticle.equals(that.tArticle))
                            && (this.tArticleRelatedContents.equals(that.tArticleRelatedContents));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    // Two rounds, first over tArticle and then over tArticleRelatedContents.
                    // Swapping the fragments' roles would give a different hash.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tArticle.hashCode();
                    h *= 1000003;
                    h ^= this.tArticleRelatedContents.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                /**
                 * The two fragment mappers are created once and read from the same reader in turn
                 * on each call.
                 */
                final TArticle.Mapper tArticleFieldMapper = new TArticle.Mapper();

                final TArticleRelatedContents.Mapper tArticleRelatedContentsFieldMapper = new TArticleRelatedContents.Mapper();

                @Nonnull
                public TAnyContent.AsArticle.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // Each fragment is mapped from the same reader, one after the other, and only
                    // if conditionalType is in that fragment's own POSSIBLE_TYPES. Example: a
                    // typename of Article maps both when both lists contain Article; if either
                    // list lacks it, that local stays null.
                    TArticle tArticle = null;
                    if (TArticle.POSSIBLE_TYPES.contains(conditionalType)) {
                        tArticle = tArticleFieldMapper.map(reader);
                    }
                    TArticleRelatedContents tArticleRelatedContents = null;
                    if (TArticleRelatedContents.POSSIBLE_TYPES.contains(conditionalType)) {
                        tArticleRelatedContents = tArticleRelatedContentsFieldMapper.map(reader);
                    }
                    // Java evaluates arguments left to right, so when both fragments are missing
                    // the failure names tArticle, not tArticleRelatedContents.
                    return new TAnyContent.AsArticle.Fragments(Utils.checkNotNull(tArticle, "tArticle == null"), Utils.checkNotNull(tArticleRelatedContents, "tArticleRelatedContents == null"));
                }
            }
        }
    }

    /**
     * The NewsFeed branch, carrying the TNewsFeed and TNewsFeedRelatedContents fragments.
     */
    public static class AsNewsFeed {
        /**
         * The fragment field lists NewsFeed twice, matching the two spreads in the NewsFeed branch
         * of FRAGMENT_DEFINITION.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NewsFeed", "NewsFeed"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Null checks keep the invariant that every AsNewsFeed has a typename and a complete
         * fragment pair.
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Emits __typename, then both news-feed fragments' fields, all into one
                    // writer.
                    writer.writeString($responseFields[0], TAnyContent.AsNewsFeed.this.__typename);
                    TAnyContent.AsNewsFeed.this.fragments.marshaller().marshal(writer);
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

        public static final class Mapper implements ResponseFieldMapper<AsNewsFeed> {
            final TAnyContent.AsNewsFeed.Fragments.Mapper fragmentsFieldMapper = new TAnyContent.AsNewsFeed.Fragments.Mapper();

            public TAnyContent.AsNewsFeed map(ResponseReader reader) {
                // Reads __typename as a plain string first. The same key then drives the
                // conditional read of the fragment group.
                final String __typename = reader.readString($responseFields[0]);
                final TAnyContent.AsNewsFeed.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContent.AsNewsFeed.Fragments>() {
                    public TAnyContent.AsNewsFeed.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContent.AsNewsFeed.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContent.AsNewsFeed(__typename, fragments);
            }
        }

        /**
         * Pairs TNewsFeed with TNewsFeedRelatedContents. Both must be present, or construction
         * fails.
         */
        public static class Fragments {
            @Nonnull
            final TNewsFeed tNewsFeed;

            @Nonnull
            final TNewsFeedRelatedContents tNewsFeedRelatedContents;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TNewsFeed tNewsFeed, @Nonnull TNewsFeedRelatedContents tNewsFeedRelatedContents) {
                this.tNewsFeed = Utils.checkNotNull(tNewsFeed, "tNewsFeed == null");
                this.tNewsFeedRelatedContents = Utils.checkNotNull(tNewsFeedRelatedContents, "tNewsFeedRelatedContents == null");
            }

            @Nonnull
            public TNewsFeed tNewsFeed() {
                return this.tNewsFeed;
            }

            @Nonnull
            public TNewsFeedRelatedContents tNewsFeedRelatedContents() {
                return this.tNewsFeedRelatedContents;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Order of output: TNewsFeed's fields, then TNewsFeedRelatedContents's
                        // fields.
                        final TNewsFeed $tNewsFeed = TAnyContent.AsNewsFeed.Fragments.this.tNewsFeed;
                        if ($tNewsFeed != null) {
                            $tNewsFeed.marshaller().marshal(writer);
                        }
                        final TNewsFeedRelatedContents $tNewsFeedRelatedContents = TAnyContent.AsNewsFeed.Fragments.this.tNewsFeedRelatedContents;
                        if ($tNewsFeedRelatedContents != null) {
                            $tNewsFeedRelatedContents.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tNewsFeed=" + this.tNewsFeed + ", "
                            + "tNewsFeedRelatedContents=" + this.tNewsFeedRelatedContents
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
                    return (this.tNewsFeed.equals(that.tNewsFeed))
                            && (this.tNewsFeedRelatedContents.equals(that.tNewsFeedRelatedContents));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tNewsFeed.hashCode();
                    h *= 1000003;
                    h ^= this.tNewsFeedRelatedContents.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TNewsFeed.Mapper tNewsFeedFieldMapper = new TNewsFeed.Mapper();

                final TNewsFeedRelatedContents.Mapper tNewsFeedRelatedContentsFieldMapper = new TNewsFeedRelatedContents.Mapper();

                @Nonnull
                public TAnyContent.AsNewsFeed.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // Gated by TNewsFeed.POSSIBLE_TYPES and then by
                    // TNewsFeedRelatedContents.POSSIBLE_TYPES. A typename missing from either list
                    // leaves that fragment null.
                    TNewsFeed tNewsFeed = null;
                    if (TNewsFeed.POSSIBLE_TYPES.contains(conditionalType)) {
                        tNewsFeed = tNewsFeedFieldMapper.map(reader);
                    }
                    TNewsFeedRelatedContents tNewsFeedRelatedContents = null;
                    if (TNewsFeedRelatedContents.POSSIBLE_TYPES.contains(conditionalType)) {
                        tNewsFeedRelatedContents = tNewsFeedRelatedContentsFieldMapper.map(reader);
                    }
                    // The checks fail on the first null argument, so a typename matching neither
                    // list reports 'tNewsFeed == null'.
                    return new TAnyContent.AsNewsFeed.Fragments(Utils.checkNotNull(tNewsFeed, "tNewsFeed == null"), Utils.checkNotNull(tNewsFeedRelatedContents, "tNewsFeedRelatedContents == null"));
                }
            }
        }
    }

    /**
     * The Gallery branch, which spreads a single fragment, TGallery.
     */
    public static class AsGallery {
        /**
         * Here the type list names Gallery once, because this branch spreads only one fragment.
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
         * Typename and fragments are both mandatory, as in the other holders.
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes __typename, then TGallery's fields through the fragment group.
                    writer.writeString($responseFields[0], TAnyContent.AsGallery.this.__typename);
                    TAnyContent.AsGallery.this.fragments.marshaller().marshal(writer);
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

        public static final class Mapper implements ResponseFieldMapper<AsGallery> {
            final TAnyContent.AsGallery.Fragments.Mapper fragmentsFieldMapper = new TAnyContent.AsGallery.Fragments.Mapper();

            public TAnyContent.AsGallery map(ResponseReader reader) {
                // The typename is read twice from the same key: once as a value stored on the
                // holder, once as the condition handed to Fragments.Mapper.
                final String __typename = reader.readString($responseFields[0]);
                final TAnyContent.AsGallery.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContent.AsGallery.Fragments>() {
                    public TAnyContent.AsGallery.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContent.AsGallery.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContent.AsGallery(__typename, fragments);
            }
        }

        /**
         * Holds the single TGallery fragment. Equality and hashing rest on it alone.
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

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // TGallery's marshaller writes into the writer of the gallery object
                        // itself, not a nested one.
                        final TGallery $tGallery = TAnyContent.AsGallery.Fragments.this.tGallery;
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

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TGallery.Mapper tGalleryFieldMapper = new TGallery.Mapper();

                @Nonnull
                public TAnyContent.AsGallery.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // Maps TGallery only for a typename in TGallery.POSSIBLE_TYPES. Otherwise
                    // tGallery stays null.
                    TGallery tGallery = null;
                    if (TGallery.POSSIBLE_TYPES.contains(conditionalType)) {
                        tGallery = tGalleryFieldMapper.map(reader);
                    }
                    // A null tGallery is rejected with 'tGallery == null', so a mismatched type
                    // stops mapping of the whole TAnyContent.
                    return new TAnyContent.AsGallery.Fragments(Utils.checkNotNull(tGallery, "tGallery == null"));
                }
            }
        }
    }

    /**
     * The Video branch, holding TVideo and TVideoRelatedContents.
     */
    public static class AsVideo {
        /**
         * Video appears twice in the type list, once per fragment spread in the Video branch.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Video", "Video"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Requires both the typename and the fragment pair.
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Fields go out in the order __typename, TVideo, TVideoRelatedContents, all
                    // into one writer.
                    writer.writeString($responseFields[0], TAnyContent.AsVideo.this.__typename);
                    TAnyContent.AsVideo.this.fragments.marshaller().marshal(writer);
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
            final TAnyContent.AsVideo.Fragments.Mapper fragmentsFieldMapper = new TAnyContent.AsVideo.Fragments.Mapper();

            public TAnyContent.AsVideo map(ResponseReader reader) {
                // Reads __typename and then the conditional fragment group on the same key, in
                // that order.
                final String __typename = reader.readString($responseFields[0]);
                final TAnyContent.AsVideo.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContent.AsVideo.Fragments>() {
                    public TAnyContent.AsVideo.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContent.AsVideo.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContent.AsVideo(__typename, fragments);
            }
        }

        /**
         * Both video fragments are required together. A typename satisfying only one of them makes
         * mapping fail.
         */
        public static class Fragments {
            @Nonnull
            final TVideo tVideo;

            @Nonnull
            final TVideoRelatedContents tVideoRelatedContents;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TVideo tVideo, @Nonnull TVideoRelatedContents tVideoRelatedContents) {
                this.tVideo = Utils.checkNotNull(tVideo, "tVideo == null");
                this.tVideoRelatedContents = Utils.checkNotNull(tVideoRelatedContents, "tVideoRelatedContents == null");
            }

            @Nonnull
            public TVideo tVideo() {
                return this.tVideo;
            }

            @Nonnull
            public TVideoRelatedContents tVideoRelatedContents() {
                return this.tVideoRelatedContents;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Delegates to TVideo's marshaller first, then to TVideoRelatedContents's,
                        // sharing the writer.
                        final TVideo $tVideo = TAnyContent.AsVideo.Fragments.this.tVideo;
                        if ($tVideo != null) {
                            $tVideo.marshaller().marshal(writer);
                        }
                        final TVideoRelatedContents $tVideoRelatedContents = TAnyContent.AsVideo.Fragments.this.tVideoRelatedContents;
                        if ($tVideoRelatedContents != null) {
                            $tVideoRelatedContents.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tVideo=" + this.tVideo + ", "
                            + "tVideoRelatedContents=" + this.tVideoRelatedContents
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
                    return (this.tVideo.equals(that.tVideo))
                            && (this.tVideoRelatedContents.equals(that.tVideoRelatedContents));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tVideo.hashCode();
                    h *= 1000003;
                    h ^= this.tVideoRelatedContents.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TVideo.Mapper tVideoFieldMapper = new TVideo.Mapper();

                final TVideoRelatedContents.Mapper tVideoRelatedContentsFieldMapper = new TVideoRelatedContents.Mapper();

                @Nonnull
                public TAnyContent.AsVideo.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // Example: a typename of Video passes each check whose POSSIBLE_TYPES list
                    // contains Video. A fragment whose list lacks it keeps its local at null.
                    TVideo tVideo = null;
                    if (TVideo.POSSIBLE_TYPES.contains(conditionalType)) {
                        tVideo = tVideoFieldMapper.map(reader);
                    }
                    TVideoRelatedContents tVideoRelatedContents = null;
                    if (TVideoRelatedContents.POSSIBLE_TYPES.contains(conditionalType)) {
                        tVideoRelatedContents = tVideoRelatedContentsFieldMapper.map(reader);
                    }
                    // The left argument is checked first, so a missing tVideo is reported even if
                    // tVideoRelatedContents is missing too.
                    return new TAnyContent.AsVideo.Fragments(Utils.checkNotNull(tVideo, "tVideo == null"), Utils.checkNotNull(tVideoRelatedContents, "tVideoRelatedContents == null"));
                }
            }
        }
    }

    /**
     * The Podcast branch, spreading only TPodcast.
     */
    public static class AsPodcast {
        /**
         * Single-entry type list, since the Podcast branch has one fragment spread.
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
         * Both arguments are checked, so an AsPodcast always has a typename and a fragment group.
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // __typename first, then TPodcast's fields into the same writer.
                    writer.writeString($responseFields[0], TAnyContent.AsPodcast.this.__typename);
                    TAnyContent.AsPodcast.this.fragments.marshaller().marshal(writer);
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

        public static final class Mapper implements ResponseFieldMapper<AsPodcast> {
            final TAnyContent.AsPodcast.Fragments.Mapper fragmentsFieldMapper = new TAnyContent.AsPodcast.Fragments.Mapper();

            public TAnyContent.AsPodcast map(ResponseReader reader) {
                // The mapper stores the typename and forwards the same value to Fragments.Mapper
                // as conditionalType.
                final String __typename = reader.readString($responseFields[0]);
                final TAnyContent.AsPodcast.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContent.AsPodcast.Fragments>() {
                    public TAnyContent.AsPodcast.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContent.AsPodcast.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContent.AsPodcast(__typename, fragments);
            }
        }

        /**
         * Wraps the one required TPodcast fragment.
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
                        // TPodcast writes its own fields into the podcast object's writer.
                        final TPodcast $tPodcast = TAnyContent.AsPodcast.Fragments.this.tPodcast;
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

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TPodcast.Mapper tPodcastFieldMapper = new TPodcast.Mapper();

                @Nonnull
                public TAnyContent.AsPodcast.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // tPodcast is filled only when TPodcast.POSSIBLE_TYPES contains the
                    // conditionalType.
                    TPodcast tPodcast = null;
                    if (TPodcast.POSSIBLE_TYPES.contains(conditionalType)) {
                        tPodcast = tPodcastFieldMapper.map(reader);
                    }
                    // Otherwise checkNotNull rejects the null with 'tPodcast == null'.
                    return new TAnyContent.AsPodcast.Fragments(Utils.checkNotNull(tPodcast, "tPodcast == null"));
                }
            }
        }
    }

    /**
     * The Show branch, combining TShow and TShowRelatedContents.
     */
    public static class AsShow {
        /**
         * Show is listed twice, matching the two fragment spreads in the Show branch.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Show", "Show"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Typename and fragment pair are both mandatory.
         */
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes __typename, then both show fragments' fields, flat in one writer.
                    writer.writeString($responseFields[0], TAnyContent.AsShow.this.__typename);
                    TAnyContent.AsShow.this.fragments.marshaller().marshal(writer);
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

        public static final class Mapper implements ResponseFieldMapper<AsShow> {
            final TAnyContent.AsShow.Fragments.Mapper fragmentsFieldMapper = new TAnyContent.AsShow.Fragments.Mapper();

            public TAnyContent.AsShow map(ResponseReader reader) {
                // The same pattern as the other holders: a string read of __typename, then a
                // conditional read on that key.
                final String __typename = reader.readString($responseFields[0]);
                final TAnyContent.AsShow.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAnyContent.AsShow.Fragments>() {
                    public TAnyContent.AsShow.Fragments read(String conditionalType, ResponseReader reader) {
                        return TAnyContent.AsShow.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TAnyContent.AsShow(__typename, fragments);
            }
        }

        /**
         * Both show fragments are required together.
         */
        public static class Fragments {
            @Nonnull
            final TShow tShow;

            @Nonnull
            final TShowRelatedContents tShowRelatedContents;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TShow tShow, @Nonnull TShowRelatedContents tShowRelatedContents) {
                this.tShow = Utils.checkNotNull(tShow, "tShow == null");
                this.tShowRelatedContents = Utils.checkNotNull(tShowRelatedContents, "tShowRelatedContents == null");
            }

            @Nonnull
            public TShow tShow() {
                return this.tShow;
            }

            @Nonnull
            public TShowRelatedContents tShowRelatedContents() {
                return this.tShowRelatedContents;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // TShow's fields are written before TShowRelatedContents's.
                        final TShow $tShow = TAnyContent.AsShow.Fragments.this.tShow;
                        if ($tShow != null) {
                            $tShow.marshaller().marshal(writer);
                        }
                        final TShowRelatedContents $tShowRelatedContents = TAnyContent.AsShow.Fragments.this.tShowRelatedContents;
                        if ($tShowRelatedContents != null) {
                            $tShowRelatedContents.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tShow=" + this.tShow + ", "
                            + "tShowRelatedContents=" + this.tShowRelatedContents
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
                    return (this.tShow.equals(that.tShow))
                            && (this.tShowRelatedContents.equals(that.tShowRelatedContents));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tShow.hashCode();
                    h *= 1000003;
                    h ^= this.tShowRelatedContents.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TShow.Mapper tShowFieldMapper = new TShow.Mapper();

                final TShowRelatedContents.Mapper tShowRelatedContentsFieldMapper = new TShowRelatedContents.Mapper();

                @Nonnull
                public TAnyContent.AsShow.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // Each of the two fragments has its own POSSIBLE_TYPES gate. Both mappers read
                    // from the same reader, one after the other.
                    TShow tShow = null;
                    if (TShow.POSSIBLE_TYPES.contains(conditionalType)) {
                        tShow = tShowFieldMapper.map(reader);
                    }
                    TShowRelatedContents tShowRelatedContents = null;
                    if (TShowRelatedContents.POSSIBLE_TYPES.contains(conditionalType)) {
                        tShowRelatedContents = tShowRelatedContentsFieldMapper.map(reader);
                    }
                    // Arguments are checked left to right, so the error names tShow first when
                    // both are null.
                    return new TAnyContent.AsShow.Fragments(Utils.checkNotNull(tShow, "tShow == null"), Utils.checkNotNull(tShowRelatedContents, "tShowRelatedContents == null"));
                }
            }
        }
    }
}
