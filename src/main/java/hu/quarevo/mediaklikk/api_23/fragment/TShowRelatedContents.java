/*
 * Turns one GraphQL response object of type Show into an immutable value and writes it back out
 * again. The value holds the object's __typename and three optional lists of related podcasts,
 * videos and programs. Mapper.map reads the fields through a ResponseReader in $responseFields
 * order and hands each list item to a nested item Mapper. That mapper reads the item's __typename
 * and passes the item's concrete type to a Fragments.Mapper, which builds the fragment object.
 * marshaller() writes the same fields in the same order, with each item and its Fragments writing
 * themselves into the shared ResponseWriter. Every class caches toString and hashCode on first
 * use, so the cache assumes the data it holds does not change afterwards.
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
 * Instances come from Mapper or from the constructor directly. Only __typename is required, and a
 * null list is kept as null. equals, hashCode, toString and the marshaller all carry that null
 * through rather than turning it into an empty list.
 */
public class TShowRelatedContents implements GraphqlFragment {
    /**
     * Query text of the fragment as sent to the server. The spread fragments appear here only by
     * name, and their own definitions are not part of this string.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TShowRelatedContents on Show {\n" +
            "  __typename\n" +
            "  articles {\n" +
            "    __typename\n" +
            "    ...TAnyContentBase\n" +
            "  }\n" +
            "  podcasts {\n" +
            "    __typename\n" +
            "    ...TAnyContentBase\n" +
            "  }\n" +
            "  videos {\n" +
            "    __typename\n" +
            "    ...TAnyContentBase\n" +
            "  }\n" +
            "  programs {\n" +
            "    __typename\n" +
            "    ...TProgramItem\n" +
            "  }\n" +
            "}";

    /**
     * Field descriptors addressed by position: map reads and the marshaller writes them as indexes
     * 0 to 3. Inserting or reordering an entry must therefore be matched at every index use in
     * both places. Only __typename is declared non-optional, through the false argument; the three
     * lists are declared optional.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("podcasts", "podcasts", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("videos", "videos", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("programs", "programs", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Concrete schema types this fragment applies to; there is a single entry.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Show"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final List<Podcast> podcasts;

    @Nullable
    final List<Video> videos;

    @Nullable
    final List<Program> programs;

    /**
     * Text built by the first toString call and returned unchanged afterwards; it stays null until
     * then.
     */
    private volatile String $toString;

    /**
     * Cached hash. It has a separate flag because 0 is a valid hash value and so cannot itself
     * mean "not yet computed".
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A null __typename is rejected by Utils.checkNotNull, which throws with the given message.
     * The lists are stored by reference as given, may be null, and their items are not checked
     * here.
     */
    public TShowRelatedContents(@Nonnull String __typename, @Nullable List<Podcast> podcasts, @Nullable List<Video> videos, @Nullable List<Program> programs) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.podcasts = podcasts;
        this.videos = videos;
        this.programs = programs;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public List<Podcast> podcasts() {
        return this.podcasts;
    }

    @Nullable
    public List<Video> videos() {
        return this.videos;
    }

    @Nullable
    public List<Program> programs() {
        return this.programs;
    }

    /**
     * Returns a new marshaller that reads this object's fields only when marshal runs, not when
     * the marshaller is created. Fields are written in $responseFields order, so a reader that
     * walks the same descriptors sees them in the order map expects.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TShowRelatedContents.this.__typename);
                // ListWriter hands each item over as Object, hence the cast. Each Podcast then
                // writes itself as a nested object through its own marshaller.
                writer.writeList($responseFields[1], TShowRelatedContents.this.podcasts, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TShowRelatedContents.Podcast) value).marshaller());
                    }
                });
                // Same per-item pattern for videos, using descriptor index 2.
                writer.writeList($responseFields[2], TShowRelatedContents.this.videos, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TShowRelatedContents.Video) value).marshaller());
                    }
                });
                // Same per-item pattern for programs, using descriptor index 3.
                writer.writeList($responseFields[3], TShowRelatedContents.this.programs, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TShowRelatedContents.Program) value).marshaller());
                    }
                });
            }
        };
    }

    /**
     * Builds the string once. A null list prints as "null" through string concatenation, so a
     * result might read TShowRelatedContents{__typename=Show, podcasts=null, videos=[],
     * programs=null}.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TShowRelatedContents{"
                    + "__typename=" + this.__typename + ", "
                    + "podcasts=" + this.podcasts + ", "
                    + "videos=" + this.videos + ", "
                    + "programs=" + this.programs
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TShowRelatedContents) {
            TShowRelatedContents that = (TShowRelatedContents) o;
            // __typename needs no null guard because the constructor rejects null. Each list
            // comparison is null-aware: two null lists are equal, while a null list never equals a
            // non-null one, not even an empty list.
            return (this.__typename.equals(that.__typename))
                    && ((this.podcasts == null) ? (that.podcasts == null) : this.podcasts.equals(that.podcasts))
                    && ((this.videos == null) ? (that.videos == null) : this.videos.equals(that.videos))
                    && ((this.programs == null) ? (that.programs == null) : this.programs.equals(that.programs));
        }
        return false;
    }

    /**
     * Mixes the fields in the same order equals compares them, multiplying by 1000003 before each
     * XOR so a field's position affects the result; int overflow simply wraps. A null list
     * contributes 0. For example, with all three lists null the result is (1000003 ^
     * h(__typename)) multiplied by 1000003 three more times, reduced to int.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.podcasts == null) ? 0 : this.podcasts.hashCode();
            h *= 1000003;
            h ^= (this.videos == null) ? 0 : this.videos.hashCode();
            h *= 1000003;
            h ^= (this.programs == null) ? 0 : this.programs.hashCode();
            // The hash is written before the flag. Both fields are volatile, so a thread that sees
            // the flag as true also sees the stored hash. Two threads may both compute it, which
            // gives the same value while the held lists are unchanged.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Holds no state apart from its three item mappers. These are created once and reused for
     * every item of every response this Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<TShowRelatedContents> {
        final Podcast.Mapper podcastFieldMapper = new Podcast.Mapper();

        final Video.Mapper videoFieldMapper = new Video.Mapper();

        final Program.Mapper programFieldMapper = new Program.Mapper();

        /**
         * Reads the four fields by descriptor index in the same order the marshaller writes them.
         * Each list item is read as a nested object and passed to the matching item mapper; the
         * three anonymous readers differ only in element type.
         */
        public TShowRelatedContents map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final List<Podcast> podcasts = reader.<Podcast>readList($responseFields[1], new ResponseReader.ListReader<Podcast>() {
                public TShowRelatedContents.Podcast read(ResponseReader.ListItemReader reader) {
                    return reader.<TShowRelatedContents.Podcast>readObject(new ResponseReader.ObjectReader<TShowRelatedContents.Podcast>() {
                        public TShowRelatedContents.Podcast read(ResponseReader reader) {
                            // Mapper.this reaches the enclosing Mapper's reused item mapper rather
                            // than allocating a new mapper for each item.
                            return TShowRelatedContents.Mapper.this.podcastFieldMapper.map(reader);
                        }
                    });
                }
            });
            final List<Video> videos = reader.<Video>readList($responseFields[2], new ResponseReader.ListReader<Video>() {
                public TShowRelatedContents.Video read(ResponseReader.ListItemReader reader) {
                    return reader.<TShowRelatedContents.Video>readObject(new ResponseReader.ObjectReader<TShowRelatedContents.Video>() {
                        public TShowRelatedContents.Video read(ResponseReader reader) {
                            return TShowRelatedContents.Mapper.this.videoFieldMapper.map(reader);
                        }
                    });
                }
            });
            final List<Program> programs = reader.<Program>readList($responseFields[3], new ResponseReader.ListReader<Program>() {
                public TShowRelatedContents.Program read(ResponseReader.ListItemReader reader) {
                    return reader.<TShowRelatedContents.Program>readObject(new ResponseReader.ObjectReader<TShowRelatedContents.Program>() {
                        public TShowRelatedContents.Program read(ResponseReader reader) {
                            return TShowRelatedContents.Mapper.this.programFieldMapper.map(reader);
                        }
                    });
                }
            });
            // A null __typename in the response fails here in the constructor's check. Null lists
            // pass through unchanged.
            return new TShowRelatedContents(__typename, podcasts, videos, programs);
        }
    }

    /**
     * One entry of the podcasts list: its __typename plus the fragment data read for it. Equality
     * and hashing cover both parts, and both are required.
     */
    public static class Podcast {
        /**
         * Index 0 is the plain __typename string. Index 1 is a fragment entry that also keys on
         * __typename and lists the types the spread may apply to. Through this entry
         * readConditional supplies the item's concrete type to the fragments mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Article", "NewsFeed", "Gallery", "Video", "Podcast", "Show", "Post", "DataFeed"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required. Either one being null throws with the named message before
         * the object exists.
         */
        public Podcast(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
         * Writes __typename first, then lets the fragments write their fields straight into the
         * same writer, not as a nested object. The item's own field and its fragment's fields
         * therefore end up side by side.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TShowRelatedContents.Podcast.this.__typename);
                    TShowRelatedContents.Podcast.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Built once and cached; the fragments part uses Fragments.toString, which is cached in
         * the same way.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "Podcast{"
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
            if (o instanceof Podcast) {
                Podcast that = (Podcast) o;
                // No null guards are needed because the constructor rejects null for both fields.
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field version of the outer mixing: (1000003 ^ h(__typename)) * 1000003 ^
         * h(fragments), with int overflow wrapping.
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

        public static final class Mapper implements ResponseFieldMapper<Podcast> {
            final TShowRelatedContents.Podcast.Fragments.Mapper fragmentsFieldMapper = new TShowRelatedContents.Podcast.Fragments.Mapper();

            /**
             * readConditional passes the item's concrete type name to the callback. The fragments
             * mapper uses that name to decide whether the fragment can be read.
             */
            public TShowRelatedContents.Podcast map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TShowRelatedContents.Podcast.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TShowRelatedContents.Podcast.Fragments>() {
                    public TShowRelatedContents.Podcast.Fragments read(String conditionalType, ResponseReader reader) {
                        return TShowRelatedContents.Podcast.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                // A null __typename, or a null fragments result from the conditional read, fails
                // here in the constructor.
                return new TShowRelatedContents.Podcast(__typename, fragments);
            }
        }

        /**
         * Holds the fragment objects spread into a Podcast item. Here there is exactly one, and it
         * is required.
         */
        public static class Fragments {
            @Nonnull
            final TAnyContentBase tAnyContentBase;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TAnyContentBase tAnyContentBase) {
                this.tAnyContentBase = Utils.checkNotNull(tAnyContentBase, "tAnyContentBase == null");
            }

            @Nonnull
            public TAnyContentBase tAnyContentBase() {
                return this.tAnyContentBase;
            }

            /**
             * The fragment writes its own fields directly into the writer passed to marshal, so
             * they appear at the same level as the item's __typename.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TAnyContentBase $tAnyContentBase = TShowRelatedContents.Podcast.Fragments.this.tAnyContentBase;
                        if ($tAnyContentBase != null) {
                            $tAnyContentBase.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tAnyContentBase=" + this.tAnyContentBase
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
                    // The constructor guarantees tAnyContentBase is non-null, so it is compared
                    // directly.
                    return (this.tAnyContentBase.equals(that.tAnyContentBase));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With a single field the result is 1000003 ^ h(tAnyContentBase).
                    h ^= this.tAnyContentBase.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Unlike a plain ResponseFieldMapper, this mapper also receives the conditional type
             * that readConditional resolved for the item.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TAnyContentBase.Mapper tAnyContentBaseFieldMapper = new TAnyContentBase.Mapper();

                @Nonnull
                public TShowRelatedContents.Podcast.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TAnyContentBase tAnyContentBase = null;
                    // The fragment is read only if the item's type is in
                    // TAnyContentBase.POSSIBLE_TYPES. Otherwise it stays null and the check below
                    // throws, so an item of an unlisted type makes the whole read fail instead of
                    // producing a partial Podcast.
                    if (TAnyContentBase.POSSIBLE_TYPES.contains(conditionalType)) {
                        tAnyContentBase = tAnyContentBaseFieldMapper.map(reader);
                    }
                    return new TShowRelatedContents.Podcast.Fragments(Utils.checkNotNull(tAnyContentBase, "tAnyContentBase == null"));
                }
            }
        }
    }

    /**
     * Same structure and behavior as Podcast, for entries of the videos list. Its equals tests
     * instanceof Video, so a Video never equals a Podcast holding the same data.
     */
    public static class Video {
        /**
         * Same two descriptors as Podcast, with the same list of types the spread may apply to.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Article", "NewsFeed", "Gallery", "Video", "Podcast", "Show", "Post", "DataFeed"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both parts are required, as in Podcast; a null for either throws here.
         */
        public Video(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
         * __typename is written first, then the fragment's fields are written into the same writer
         * at the same level.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TShowRelatedContents.Video.this.__typename);
                    TShowRelatedContents.Video.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Video{"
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
            if (o instanceof Video) {
                Video that = (Video) o;
                // Both fields are non-null by construction, so they are compared without guards.
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Computed and cached the same way as Podcast.hashCode, giving (1000003 ^ h(__typename)) *
         * 1000003 ^ h(fragments).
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

        public static final class Mapper implements ResponseFieldMapper<Video> {
            final TShowRelatedContents.Video.Fragments.Mapper fragmentsFieldMapper = new TShowRelatedContents.Video.Fragments.Mapper();

            /**
             * Reads __typename, then resolves the fragment through readConditional using the
             * item's concrete type.
             */
            public TShowRelatedContents.Video map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TShowRelatedContents.Video.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TShowRelatedContents.Video.Fragments>() {
                    public TShowRelatedContents.Video.Fragments read(String conditionalType, ResponseReader reader) {
                        return TShowRelatedContents.Video.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TShowRelatedContents.Video(__typename, fragments);
            }
        }

        /**
         * Holds the single required fragment spread into a Video item.
         */
        public static class Fragments {
            @Nonnull
            final TAnyContentBase tAnyContentBase;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TAnyContentBase tAnyContentBase) {
                this.tAnyContentBase = Utils.checkNotNull(tAnyContentBase, "tAnyContentBase == null");
            }

            @Nonnull
            public TAnyContentBase tAnyContentBase() {
                return this.tAnyContentBase;
            }

            /**
             * The fragment writes its fields straight into the given writer.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TAnyContentBase $tAnyContentBase = TShowRelatedContents.Video.Fragments.this.tAnyContentBase;
                        if ($tAnyContentBase != null) {
                            $tAnyContentBase.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tAnyContentBase=" + this.tAnyContentBase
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
                    return (this.tAnyContentBase.equals(that.tAnyContentBase));
                }
                return false;
            }

            /**
             * The single-field hash is 1000003 ^ h(tAnyContentBase).
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tAnyContentBase.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TAnyContentBase.Mapper tAnyContentBaseFieldMapper = new TAnyContentBase.Mapper();

                @Nonnull
                public TShowRelatedContents.Video.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TAnyContentBase tAnyContentBase = null;
                    // The check against TAnyContentBase.POSSIBLE_TYPES decides whether the
                    // fragment is read. An unlisted type leaves it null, and the check below then
                    // throws, failing the whole read.
                    if (TAnyContentBase.POSSIBLE_TYPES.contains(conditionalType)) {
                        tAnyContentBase = tAnyContentBaseFieldMapper.map(reader);
                    }
                    return new TShowRelatedContents.Video.Fragments(Utils.checkNotNull(tAnyContentBase, "tAnyContentBase == null"));
                }
            }
        }
    }

    /**
     * One entry of the programs list. It has the same shape as Podcast, but its fragment is a
     * TProgramItem rather than a TAnyContentBase.
     */
    public static class Program {
        /**
         * The fragment entry lists only "Program" as a type the spread may apply to.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Program"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; a null for either throws with the named message.
         */
        public Program(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
         * Writes __typename, then the TProgramItem fields, into the same writer at the same level.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TShowRelatedContents.Program.this.__typename);
                    TShowRelatedContents.Program.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Program{"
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
            if (o instanceof Program) {
                Program that = (Program) o;
                // Both fields are non-null by construction, so neither comparison needs a guard.
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Same two-field mixing as the other item classes.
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

        public static final class Mapper implements ResponseFieldMapper<Program> {
            final TShowRelatedContents.Program.Fragments.Mapper fragmentsFieldMapper = new TShowRelatedContents.Program.Fragments.Mapper();

            /**
             * Reads __typename, then resolves the fragment through readConditional with the item's
             * concrete type.
             */
            public TShowRelatedContents.Program map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TShowRelatedContents.Program.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TShowRelatedContents.Program.Fragments>() {
                    public TShowRelatedContents.Program.Fragments read(String conditionalType, ResponseReader reader) {
                        return TShowRelatedContents.Program.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TShowRelatedContents.Program(__typename, fragments);
            }
        }

        /**
         * Holds the single required TProgramItem fragment spread into a Program item.
         */
        public static class Fragments {
            @Nonnull
            final TProgramItem tProgramItem;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TProgramItem tProgramItem) {
                this.tProgramItem = Utils.checkNotNull(tProgramItem, "tProgramItem == null");
            }

            @Nonnull
            public TProgramItem tProgramItem() {
                return this.tProgramItem;
            }

            /**
             * The fragment marshals its own fields directly into the writer passed in.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TProgramItem $tProgramItem = TShowRelatedContents.Program.Fragments.this.tProgramItem;
                        if ($tProgramItem != null) {
                            $tProgramItem.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tProgramItem=" + this.tProgramItem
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
                    // tProgramItem is non-null by construction, so it is compared directly.
                    return (this.tProgramItem.equals(that.tProgramItem));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // The result is 1000003 ^ h(tProgramItem).
                    h ^= this.tProgramItem.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TProgramItem.Mapper tProgramItemFieldMapper = new TProgramItem.Mapper();

                @Nonnull
                public TShowRelatedContents.Program.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TProgramItem tProgramItem = null;
                    // The fragment is read only when the item's type is in
                    // TProgramItem.POSSIBLE_TYPES. Otherwise tProgramItem stays null.
                    if (TProgramItem.POSSIBLE_TYPES.contains(conditionalType)) {
                        tProgramItem = tProgramItemFieldMapper.map(reader);
                    }
                    // A null fragment fails here, so an item of a type TProgramItem does not list
                    // aborts the read instead of producing a Program without data.
                    return new TShowRelatedContents.Program.Fragments(Utils.checkNotNull(tProgramItem, "tProgramItem == null"));
                }
            }
        }
    }
}
