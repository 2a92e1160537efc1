/*
 * Holds one decoded TBreakingNews GraphQL fragment and converts it in both directions. Nested
 * Mapper classes build it from a ResponseReader, and marshaller() methods write it back through a
 * ResponseWriter. The root has a required __typename and two optional objects, displayOptions and
 * item. Each of these carries its own __typename plus a Fragments wrapper around one spread
 * fragment object, TBreakingDisplayOptions or TAnyContent. Every level reads and writes in the
 * order of its own $responseFields, and because all fields are final, toString and hashCode are
 * cached on first use.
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
 * Root value. Only __typename is required, and the constructor checks it, while displayOptions and
 * item are compared, hashed and written with explicit null handling.
 */
public class TBreakingNews implements GraphqlFragment {
    /**
     * GraphQL source of the fragment. It spreads ...TBreakingDisplayOptions and ...TAnyContent, so
     * a query document that includes it must also include those fragment definitions.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TBreakingNews on BreakingNews {\n" +
            "  __typename\n" +
            "  displayOptions {\n" +
            "    __typename\n" +
            "    ...TBreakingDisplayOptions\n" +
            "  }\n" +
            "  item {\n" +
            "    __typename\n" +
            "    ...TAnyContent\n" +
            "  }\n" +
            "}";

    /**
     * Field descriptors in the order Mapper.map reads them and the marshaller writes them, so
     * indices 0, 1 and 2 must stay aligned with both. Only __typename is marked non-optional.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("displayOptions", "displayOptions", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("item", "item", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Concrete GraphQL type names this fragment applies to, used in the same way as the
     * POSSIBLE_TYPES checks in the Fragments mappers below.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "BreakingNews"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final DisplayOptions displayOptions;

    @Nullable
    final Item item;

    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Both cache fields are volatile. $hashCode is stored before this flag is set, so a reader
     * that sees true also sees the stored value.
     */
    private volatile boolean $hashCodeMemoized;

    public TBreakingNews(@Nonnull String __typename, @Nullable DisplayOptions displayOptions, @Nullable Item item) {
        // Rejecting a null __typename here lets equals and hashCode use it without a guard.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.displayOptions = displayOptions;
        this.item = item;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public DisplayOptions displayOptions() {
        return this.displayOptions;
    }

    @Nullable
    public Item item() {
        return this.item;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TBreakingNews.this.__typename);
                // Each nullable object is written as null when absent. Otherwise its own
                // marshaller writes its fields nested under the key.
                writer.writeObject($responseFields[1], TBreakingNews.this.displayOptions != null ? TBreakingNews.this.displayOptions.marshaller() : null);
                writer.writeObject($responseFields[2], TBreakingNews.this.item != null ? TBreakingNews.this.item.marshaller() : null);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TBreakingNews{"
                    + "__typename=" + this.__typename + ", "
                    + "displayOptions=" + this.displayOptions + ", "
                    + "item=" + this.item
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TBreakingNews) {
            TBreakingNews that = (TBreakingNews) o;
            // The two nullable objects count as equal when both are null, and __typename is
            // compared directly.
            return (this.__typename.equals(that.__typename))
                    && ((this.displayOptions == null) ? (that.displayOptions == null) : this.displayOptions.equals(that.displayOptions))
                    && ((this.item == null) ? (that.item == null) : this.item.equals(that.item));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Each field is multiplied in by 1000003 and XORed in, with null counted as 0, and
            // overflow wraps. Example: with displayOptions null, a __typename hash of t and an
            // item hash of i, the result is (((1000003 ^ t) * 1000003) * 1000003) ^ i.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.displayOptions == null) ? 0 : this.displayOptions.hashCode();
            h *= 1000003;
            h ^= (this.item == null) ? 0 : this.item.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Keeps one mapper for each nested object and reuses them across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<TBreakingNews> {
        final DisplayOptions.Mapper displayOptionsFieldMapper = new DisplayOptions.Mapper();

        final Item.Mapper itemFieldMapper = new Item.Mapper();

        public TBreakingNews map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // displayOptions is optional, so it may come back null, and the constructor accepts
            // that.
            final DisplayOptions displayOptions = reader.<DisplayOptions>readObject($responseFields[1], new ResponseReader.ObjectReader<DisplayOptions>() {
                public TBreakingNews.DisplayOptions read(ResponseReader reader) {
                    return TBreakingNews.Mapper.this.displayOptionsFieldMapper.map(reader);
                }
            });
            // The reader scoped to the item object is passed to the shared Item.Mapper.
            final Item item = reader.<Item>readObject($responseFields[2], new ResponseReader.ObjectReader<Item>() {
                public TBreakingNews.Item read(ResponseReader reader) {
                    return TBreakingNews.Mapper.this.itemFieldMapper.map(reader);
                }
            });
            return new TBreakingNews(__typename, displayOptions, item);
        }
    }

    /**
     * The displayOptions object. The constructor checks both __typename and fragments, and the
     * Fragments constructor checks the wrapped object, so a non-null DisplayOptions always carries
     * a TBreakingDisplayOptions.
     */
    public static class DisplayOptions {
        /**
         * Entry 1 is a fragment-spread condition for BreakingDisplayOptions. readConditional
         * supplies the type name that the Fragments mapper checks.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("BreakingDisplayOptions"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public DisplayOptions(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], TBreakingNews.DisplayOptions.this.__typename);
                    // The fragment's fields are written flat into the same writer after
                    // __typename, not as a nested object.
                    TBreakingNews.DisplayOptions.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "DisplayOptions{"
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
            if (o instanceof DisplayOptions) {
                DisplayOptions that = (DisplayOptions) o;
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

        public static final class Mapper implements ResponseFieldMapper<DisplayOptions> {
            /**
             * Reused for every displayOptions object this mapper reads.
             */
            final TBreakingNews.DisplayOptions.Fragments.Mapper fragmentsFieldMapper = new TBreakingNews.DisplayOptions.Fragments.Mapper();

            public TBreakingNews.DisplayOptions map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // If readConditional yields null, the DisplayOptions constructor fails with
                // "fragments == null".
                final TBreakingNews.DisplayOptions.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TBreakingNews.DisplayOptions.Fragments>() {
                    public TBreakingNews.DisplayOptions.Fragments read(String conditionalType, ResponseReader reader) {
                        return TBreakingNews.DisplayOptions.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TBreakingNews.DisplayOptions(__typename, fragments);
            }
        }

        /**
         * Wrapper for the single fragment spread on displayOptions. Equality and hash depend only
         * on that fragment.
         */
        public static class Fragments {
            @Nonnull
            final TBreakingDisplayOptions tBreakingDisplayOptions;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TBreakingDisplayOptions tBreakingDisplayOptions) {
                this.tBreakingDisplayOptions = Utils.checkNotNull(tBreakingDisplayOptions, "tBreakingDisplayOptions == null");
            }

            @Nonnull
            public TBreakingDisplayOptions tBreakingDisplayOptions() {
                return this.tBreakingDisplayOptions;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TBreakingDisplayOptions $tBreakingDisplayOptions = TBreakingNews.DisplayOptions.Fragments.this.tBreakingDisplayOptions;
                        if ($tBreakingDisplayOptions != null) {
                            $tBreakingDisplayOptions.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tBreakingDisplayOptions=" + this.tBreakingDisplayOptions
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
                    return (this.tBreakingDisplayOptions.equals(that.tBreakingDisplayOptions));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tBreakingDisplayOptions.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TBreakingDisplayOptions.Mapper tBreakingDisplayOptionsFieldMapper = new TBreakingDisplayOptions.Mapper();

                @Nonnull
                public TBreakingNews.DisplayOptions.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TBreakingDisplayOptions tBreakingDisplayOptions = null;
                    if (TBreakingDisplayOptions.POSSIBLE_TYPES.contains(conditionalType)) {
                        tBreakingDisplayOptions = tBreakingDisplayOptionsFieldMapper.map(reader);
                    }
                    return new TBreakingNews.DisplayOptions.Fragments(Utils.checkNotNull(tBreakingDisplayOptions, "tBreakingDisplayOptions == null"));
                }
            }
        }
    }

    /**
     * The content item. It has exactly one fragment spread, so every Item must map to a
     * TAnyContent, and there is no per-type branch that can be left empty.
     */
    public static class Item {
        /**
         * Entry 1 lists the eight content types the fragment spread covers. The Fragments mapper
         * then receives the item's type as conditionalType.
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

        public Item(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], TBreakingNews.Item.this.__typename);
                    // TAnyContent's fields are written flat into the same writer, right after the
                    // item's __typename.
                    TBreakingNews.Item.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Item{"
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
            if (o instanceof Item) {
                Item that = (Item) o;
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

        public static final class Mapper implements ResponseFieldMapper<Item> {
            /**
             * Reused for every item this mapper reads.
             */
            final TBreakingNews.Item.Fragments.Mapper fragmentsFieldMapper = new TBreakingNews.Item.Fragments.Mapper();

            public TBreakingNews.Item map(ResponseReader reader) {
                // __typename is read before the fragment, matching the order of $responseFields.
                final String __typename = reader.readString($responseFields[0]);
                final TBreakingNews.Item.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TBreakingNews.Item.Fragments>() {
                    public TBreakingNews.Item.Fragments read(String conditionalType, ResponseReader reader) {
                        return TBreakingNews.Item.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                // A null fragments value makes the constructor fail with "fragments == null", so
                // no Item exists without its TAnyContent.
                return new TBreakingNews.Item(__typename, fragments);
            }
        }

        /**
         * Wrapper for the TAnyContent fragment spread on the item.
         */
        public static class Fragments {
            @Nonnull
            final TAnyContent tAnyContent;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TAnyContent tAnyContent) {
                this.tAnyContent = Utils.checkNotNull(tAnyContent, "tAnyContent == null");
            }

            @Nonnull
            public TAnyContent tAnyContent() {
                return this.tAnyContent;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TAnyContent $tAnyContent = TBreakingNews.Item.Fragments.this.tAnyContent;
                        if ($tAnyContent != null) {
                            $tAnyContent.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tAnyContent=" + this.tAnyContent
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
                    return (this.tAnyContent.equals(that.tAnyContent));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With one field, the hash is 1000003 ^ tAnyContent.hashCode().
                    h ^= this.tAnyContent.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TAnyContent.Mapper tAnyContentFieldMapper = new TAnyContent.Mapper();

                @Nonnull
                public TBreakingNews.Item.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TAnyContent tAnyContent = null;
                    if (TAnyContent.POSSIBLE_TYPES.contains(conditionalType)) {
                        tAnyContent = tAnyContentFieldMapper.map(reader);
                    }
                    return new TBreakingNews.Item.Fragments(Utils.checkNotNull(tAnyContent, "tAnyContent == null"));
                }
            }
        }
    }
}
