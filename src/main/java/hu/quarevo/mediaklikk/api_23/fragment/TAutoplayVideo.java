/*
 * Holds one decoded result of the TAutoplayVideo GraphQL fragment and converts it in both
 * directions. The nested Mapper classes build the object tree from a ResponseReader, and each
 * marshaller() writes the same tree back through a ResponseWriter. The tree runs from
 * TAutoplayVideo to an optional Item, then to whichever of AsVideo or AsExternalVideo matches the
 * item's __typename, and finally to a Fragments wrapper that holds the TVideo or TExternalVideo
 * fragment object. Each level reads and writes its fields in the order of its own $responseFields
 * array. Every level has only final fields, so toString and hashCode can cache their results.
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

import hu.quarevo.mediaklikk.api_23.type.AutoplayVideoType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Root value of the fragment. Only __typename is required, and the constructor checks it. item and
 * type may be null, and equals, hashCode and the marshaller each handle that case on its own.
 */
public class TAutoplayVideo implements GraphqlFragment {
    /**
     * GraphQL source of the fragment. It spreads ...TVideo and ...TExternalVideo, so any query
     * document that includes this text must also include those fragment definitions to be valid
     * GraphQL. Its two inline fragments, on Video and on ExternalVideo, correspond to the two
     * conditional entries in Item.$responseFields.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TAutoplayVideo on AutoplayVideo {\n" +
            "  __typename\n" +
            "  item {\n" +
            "    __typename\n" +
            "    ... on Video {\n" +
            "      ...TVideo\n" +
            "    }\n" +
            "    ... on ExternalVideo {\n" +
            "      ...TExternalVideo\n" +
            "    }\n" +
            "  }\n" +
            "  type\n" +
            "}";

    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("item", "item", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Concrete GraphQL type names this fragment applies to. The Fragments mappers below test a
     * conditionalType against TVideo.POSSIBLE_TYPES and TExternalVideo.POSSIBLE_TYPES in this same
     * way before mapping.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "AutoplayVideo"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final Item item;

    @Nullable
    final AutoplayVideoType type;

    /**
     * Cached result of toString, built on first call. Because every field is final, two threads
     * that race here build identical text, and the only cost is the duplicate work.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public TAutoplayVideo(@Nonnull String __typename, @Nullable Item item, @Nullable AutoplayVideoType type) {
        // Rejecting a null __typename here is what lets equals and hashCode dereference it with no
        // null check.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.item = item;
        this.type = type;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public Item item() {
        return this.item;
    }

    @Nullable
    public AutoplayVideoType type() {
        return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TAutoplayVideo.this.__typename);
                // A null item is written as a null object. Otherwise the item's own marshaller
                // writes its fields nested under the item key.
                writer.writeObject($responseFields[1], TAutoplayVideo.this.item != null ? TAutoplayVideo.this.item.marshaller() : null);
                // type is written as its constant name, which is the same string Mapper.map later
                // passes to AutoplayVideoType.valueOf, so a written value reads back as the same
                // constant.
                writer.writeString($responseFields[2], TAutoplayVideo.this.type != null ? TAutoplayVideo.this.type.name() : null);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            // The nested item renders through its own cached toString, so the text of the whole
            // tree is built once per object.
            $toString = "TAutoplayVideo{"
                    + "__typename=" + this.__typename + ", "
                    + "item=" + this.item + ", "
                    + "type=" + this.type
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) reaches the final return false.
        if (o instanceof TAutoplayVideo) {
            TAutoplayVideo that = (TAutoplayVideo) o;
            // Nullable fields count as equal when both are null, and __typename needs no guard
            // because the constructor rejects null.
            return (this.__typename.equals(that.__typename))
                    && ((this.item == null) ? (that.item == null) : this.item.equals(that.item))
                    && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // For each field, the hash is multiplied by 1000003 and the field's hash is XORed in,
            // with null counted as 0. Int overflow wraps silently. Example: with item and type
            // both null and a __typename hash of t, the result is ((1000003 ^ t) * 1000003) *
            // 1000003, taken modulo 2^32. Objects that are equal under equals get the same value
            // because the same three fields are used.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.item == null) ? 0 : this.item.hashCode();
            h *= 1000003;
            h ^= (this.type == null) ? 0 : this.type.hashCode();
            // The hash is stored before the flag is set, and both are volatile, so a thread that
            // sees $hashCodeMemoized as true also sees the stored hash rather than the default 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Builds a TAutoplayVideo from a response. It keeps one Item.Mapper and reuses it for every
     * item it reads, so a single Mapper instance can be called repeatedly.
     */
    public static final class Mapper implements ResponseFieldMapper<TAutoplayVideo> {
        final Item.Mapper itemFieldMapper = new Item.Mapper();

        public TAutoplayVideo map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // The callback gets a reader scoped to the item object and delegates to the shared
            // Item.Mapper. The descriptor marks item as optional, so the result may be null.
            final Item item = reader.<Item>readObject($responseFields[1], new ResponseReader.ObjectReader<Item>() {
                public TAutoplayVideo.Item read(ResponseReader reader) {
                    return TAutoplayVideo.Mapper.this.itemFieldMapper.map(reader);
                }
            });
            // type arrives as a raw string and is only later turned into the enum-like type.
            final String typeString = reader.readString($responseFields[2]);
            final AutoplayVideoType type;
            // Only a null string yields a null type. Any other string goes straight to valueOf
            // with no fallback, so an unrecognised name is not turned into null here.
            if (typeString != null) {
                type = AutoplayVideoType.valueOf(typeString);
            } else {
                type = null;
            }
            // Construction checks __typename, so a response missing it fails here instead of
            // producing a partial object.
            return new TAutoplayVideo(__typename, item, type);
        }
    }

    /**
     * Polymorphic item. __typename is always read, and each inline-fragment branch is filled only
     * when the item's type is in that branch's list. For a type other than Video or ExternalVideo,
     * both asVideo and asExternalVideo stay null, but the Item itself still exists.
     */
    public static class Item {
        /**
         * Entries 1 and 2 both key on __typename, and their type lists, Video and ExternalVideo,
         * decide which branch readConditional fills.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Video")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("ExternalVideo"))
        };

        @Nonnull
        final String __typename;

        @Nullable
        final AsVideo asVideo;

        @Nullable
        final AsExternalVideo asExternalVideo;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Item(@Nonnull String __typename, @Nullable AsVideo asVideo, @Nullable AsExternalVideo asExternalVideo) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.asVideo = asVideo;
            this.asExternalVideo = asExternalVideo;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public AsVideo asVideo() {
            return this.asVideo;
        }

        @Nullable
        public AsExternalVideo asExternalVideo() {
            return this.asExternalVideo;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // __typename is written once here. Each non-null branch then marshals its own
                    // fields, including its own __typename, into the same writer, which flattens
                    // the matched branch into the item object.
                    writer.writeString($responseFields[0], TAutoplayVideo.Item.this.__typename);
                    final AsVideo $asVideo = TAutoplayVideo.Item.this.asVideo;
                    if ($asVideo != null) {
                        $asVideo.marshaller().marshal(writer);
                    }
                    final AsExternalVideo $asExternalVideo = TAutoplayVideo.Item.this.asExternalVideo;
                    if ($asExternalVideo != null) {
                        $asExternalVideo.marshaller().marshal(writer);
                    }
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Item{"
                        + "__typename=" + this.__typename + ", "
                        + "asVideo=" + this.asVideo + ", "
                        + "asExternalVideo=" + this.asExternalVideo
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Item) {
                Item that = (Item) o;
                return (this.__typename.equals(that.__typename))
                        && ((this.asVideo == null) ? (that.asVideo == null) : this.asVideo.equals(that.asVideo))
                        && ((this.asExternalVideo == null) ? (that.asExternalVideo == null) : this.asExternalVideo.equals(that.asExternalVideo));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.asVideo == null) ? 0 : this.asVideo.hashCode();
                h *= 1000003;
                h ^= (this.asExternalVideo == null) ? 0 : this.asExternalVideo.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Keeps one mapper per branch, and reuses both on every call.
         */
        public static final class Mapper implements ResponseFieldMapper<Item> {
            final AsVideo.Mapper asVideoFieldMapper = new AsVideo.Mapper();

            final AsExternalVideo.Mapper asExternalVideoFieldMapper = new AsExternalVideo.Mapper();

            public TAutoplayVideo.Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The callback receives the matched type name as conditionalType. AsVideo.Mapper
                // does not use it, because its own Fragments step reads __typename again.
                final AsVideo asVideo = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<AsVideo>() {
                    public TAutoplayVideo.Item.AsVideo read(String conditionalType, ResponseReader reader) {
                        return TAutoplayVideo.Item.Mapper.this.asVideoFieldMapper.map(reader);
                    }
                });
                final AsExternalVideo asExternalVideo = reader.readConditional($responseFields[2], new ResponseReader.ConditionalTypeReader<AsExternalVideo>() {
                    public TAutoplayVideo.Item.AsExternalVideo read(String conditionalType, ResponseReader reader) {
                        return TAutoplayVideo.Item.Mapper.this.asExternalVideoFieldMapper.map(reader);
                    }
                });
                // Either branch may be null here, and the constructor accepts that. Only
                // __typename is checked.
                return new TAutoplayVideo.Item(__typename, asVideo, asExternalVideo);
            }
        }

        /**
         * The item viewed as a Video: its __typename plus a Fragments wrapper around the TVideo
         * fragment object. Both are checked for null in the constructor, so an AsVideo only exists
         * with a fully mapped TVideo.
         */
        public static class AsVideo {
            /**
             * Entry 1 is a fragment-spread condition for Video. readConditional hands the type
             * name to the Fragments mapper as conditionalType.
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
                        writer.writeString($responseFields[0], TAutoplayVideo.Item.AsVideo.this.__typename);
                        // Fragment fields go into the same writer after __typename, so they sit
                        // flat beside it instead of forming a nested object.
                        TAutoplayVideo.Item.AsVideo.this.fragments.marshaller().marshal(writer);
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
                    // fragments is compared without a null check because the constructor rejects
                    // null.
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
                /**
                 * Reused for every Video item this mapper reads.
                 */
                final TAutoplayVideo.Item.AsVideo.Fragments.Mapper fragmentsFieldMapper = new TAutoplayVideo.Item.AsVideo.Fragments.Mapper();

                /**
                 * Reads __typename first, then the fragment. If readConditional yields null, the
                 * constructor's checkNotNull fails with "fragments == null" instead of returning a
                 * partial AsVideo.
                 */
                public TAutoplayVideo.Item.AsVideo map(ResponseReader reader) {
                    final String __typename = reader.readString($responseFields[0]);
                    final TAutoplayVideo.Item.AsVideo.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAutoplayVideo.Item.AsVideo.Fragments>() {
                        public TAutoplayVideo.Item.AsVideo.Fragments read(String conditionalType, ResponseReader reader) {
                            return TAutoplayVideo.Item.AsVideo.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                        }
                    });
                    return new TAutoplayVideo.Item.AsVideo(__typename, fragments);
                }
            }

            /**
             * Wrapper for the fragments spread on Video, which here is only TVideo. Its equality
             * and hash depend only on the wrapped fragment.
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
                            final TVideo $tVideo = TAutoplayVideo.Item.AsVideo.Fragments.this.tVideo;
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
                        h ^= this.tVideo.hashCode();
                        $hashCode = h;
                        $hashCodeMemoized = true;
                    }
                    return $hashCode;
                }

                public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                    final TVideo.Mapper tVideoFieldMapper = new TVideo.Mapper();

                    @Nonnull
                    public TAutoplayVideo.Item.AsVideo.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                        TVideo tVideo = null;
                        if (TVideo.POSSIBLE_TYPES.contains(conditionalType)) {
                            tVideo = tVideoFieldMapper.map(reader);
                        }
                        return new TAutoplayVideo.Item.AsVideo.Fragments(Utils.checkNotNull(tVideo, "tVideo == null"));
                    }
                }
            }
        }

        /**
         * Mirrors AsVideo for ExternalVideo items, wrapping a TExternalVideo fragment object. Its
         * required fields, flat marshalling and failure on a missing fragment follow the same
         * rules.
         */
        public static class AsExternalVideo {
            /**
             * Entry 1 is the fragment-spread condition for ExternalVideo, and the Fragments mapper
             * receives the matched type as conditionalType.
             */
            static final ResponseField[] $responseFields = {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList("ExternalVideo"))
            };

            @Nonnull
            final String __typename;

            @Nonnull
            private final Fragments fragments;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public AsExternalVideo(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                        writer.writeString($responseFields[0], TAutoplayVideo.Item.AsExternalVideo.this.__typename);
                        // The fragment's fields are written flat into the same writer, right after
                        // __typename.
                        TAutoplayVideo.Item.AsExternalVideo.this.fragments.marshaller().marshal(writer);
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "AsExternalVideo{"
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
                if (o instanceof AsExternalVideo) {
                    AsExternalVideo that = (AsExternalVideo) o;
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

            public static final class Mapper implements ResponseFieldMapper<AsExternalVideo> {
                /**
                 * Reused for every ExternalVideo item this mapper reads.
                 */
                final TAutoplayVideo.Item.AsExternalVideo.Fragments.Mapper fragmentsFieldMapper = new TAutoplayVideo.Item.AsExternalVideo.Fragments.Mapper();

                /**
                 * Reads __typename first, then the fragment. A null from readConditional makes the
                 * constructor fail with "fragments == null".
                 */
                public TAutoplayVideo.Item.AsExternalVideo map(ResponseReader reader) {
                    final String __typename = reader.readString($responseFields[0]);
                    final TAutoplayVideo.Item.AsExternalVideo.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TAutoplayVideo.Item.AsExternalVideo.Fragments>() {
                        public TAutoplayVideo.Item.AsExternalVideo.Fragments read(String conditionalType, ResponseReader reader) {
                            return TAutoplayVideo.Item.AsExternalVideo.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                        }
                    });
                    return new TAutoplayVideo.Item.AsExternalVideo(__typename, fragments);
                }
            }

            /**
             * Wrapper for the fragments spread on ExternalVideo, which here is only
             * TExternalVideo.
             */
            public static class Fragments {
                @Nonnull
                final TExternalVideo tExternalVideo;

                private volatile String $toString;

                private volatile int $hashCode;

                private volatile boolean $hashCodeMemoized;

                public Fragments(@Nonnull TExternalVideo tExternalVideo) {
                    this.tExternalVideo = Utils.checkNotNull(tExternalVideo, "tExternalVideo == null");
                }

                @Nonnull
                public TExternalVideo tExternalVideo() {
                    return this.tExternalVideo;
                }

                public ResponseFieldMarshaller marshaller() {
                    return new ResponseFieldMarshaller() {
                        public void marshal(ResponseWriter writer) {
                            final TExternalVideo $tExternalVideo = TAutoplayVideo.Item.AsExternalVideo.Fragments.this.tExternalVideo;
                            if ($tExternalVideo != null) {
                                $tExternalVideo.marshaller().marshal(writer);
                            }
                        }
                    };
                }

                public String toString() {
                    if ($toString == null) {
                        $toString = "Fragments{"
                                + "tExternalVideo=" + this.tExternalVideo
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
                        return (this.tExternalVideo.equals(that.tExternalVideo));
                    }
                    return false;
                }

                public int hashCode() {
                    if (!$hashCodeMemoized) {
                        int h = 1;
                        h *= 1000003;
                        // With one field, the hash is 1000003 ^ tExternalVideo.hashCode().
                        h ^= this.tExternalVideo.hashCode();
                        $hashCode = h;
                        $hashCodeMemoized = true;
                    }
                    return $hashCode;
                }

                public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                    final TExternalVideo.Mapper tExternalVideoFieldMapper = new TExternalVideo.Mapper();

                    @Nonnull
                    public TAutoplayVideo.Item.AsExternalVideo.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                        TExternalVideo tExternalVideo = null;
                        if (TExternalVideo.POSSIBLE_TYPES.contains(conditionalType)) {
                            tExternalVideo = tExternalVideoFieldMapper.map(reader);
                        }
                        return new TAutoplayVideo.Item.AsExternalVideo.Fragments(Utils.checkNotNull(tExternalVideo, "tExternalVideo == null"));
                    }
                }
            }
        }
    }
}
