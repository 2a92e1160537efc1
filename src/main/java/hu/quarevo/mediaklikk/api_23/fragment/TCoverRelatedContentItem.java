/*
 * Holds one cover item read from a GraphQL response: a required typename, optional display options
 * and an optional content item, each nested object carrying a spread fragment. Mapper turns a
 * ResponseReader into the value by calling DisplayOptions.Mapper and Item.Mapper. Their Fragments
 * mappers in turn call TCoverItemDisplayOptions.Mapper and TAnyContent.Mapper when the typename in
 * the response is in that fragment's POSSIBLE_TYPES. marshaller walks the same tree back into a
 * ResponseWriter. Each level reads and writes through its $responseFields array by index, so map
 * and marshal share that order; instances have final fields and cache toString and hashCode on
 * first use.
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

public class TCoverRelatedContentItem implements GraphqlFragment {
    /**
     * GraphQL text of this fragment; the two ... spreads refer to fragments defined elsewhere,
     * whose definitions a query using this one must also include.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TCoverRelatedContentItem on CoverItem {\n" +
            "  __typename\n" +
            "  displayOptions {\n" +
            "    __typename\n" +
            "    ...TCoverItemDisplayOptions\n" +
            "  }\n" +
            "  item {\n" +
            "    __typename\n" +
            "    ...TAnyContent\n" +
            "  }\n" +
            "}";

    /**
     * Descriptors used by index in map and marshal: 0 is the required typename, and 1 and 2 are
     * the nested objects, marked optional by the true argument. Reordering this array would make
     * both methods read or write the wrong field.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("displayOptions", "displayOptions", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("item", "item", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Schema type names this fragment applies to; Fragments mappers such as the ones below check a
     * response typename against such a list before mapping.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "CoverItem"
    ));

    @Nonnull
    final String __typename;

    /**
     * Null when the response has no displayOptions; equals, hashCode and marshal all handle null
     * explicitly.
     */
    @Nullable
    final DisplayOptions displayOptions;

    @Nullable
    final Item item;

    /**
     * Cache for toString, filled on the first call; volatile so other threads see the stored
     * string.
     */
    private volatile String $toString;

    /**
     * The hash needs a separate memoized flag because 0 can be a real hash and so cannot mark a
     * value as not yet computed.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only the typename is checked; a null typename throws at once with the given message, while
     * either nested object may be null.
     */
    public TCoverRelatedContentItem(@Nonnull String __typename, @Nullable DisplayOptions displayOptions, @Nullable Item item) {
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

    /**
     * Returns a new marshaller on each call that writes the three fields in $responseFields order;
     * each nested object supplies its own marshaller, so the writer recurses into it.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TCoverRelatedContentItem.this.__typename);
                // A missing object is passed as a null marshaller instead of skipping the call, so
                // the writer still receives the field, with no value.
                writer.writeObject($responseFields[1], TCoverRelatedContentItem.this.displayOptions != null ? TCoverRelatedContentItem.this.displayOptions.marshaller() : null);
                writer.writeObject($responseFields[2], TCoverRelatedContentItem.this.item != null ? TCoverRelatedContentItem.this.item.marshaller() : null);
            }
        };
    }

    /**
     * Builds the string on the first call and returns the cached one afterwards; threads racing
     * here may each build it, and the last write is kept.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TCoverRelatedContentItem{"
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
        if (o instanceof TCoverRelatedContentItem) {
            TCoverRelatedContentItem that = (TCoverRelatedContentItem) o;
            // The typename is compared directly because the constructor forbids null; each
            // optional object matches when both sides are null or both are equal.
            return (this.__typename.equals(that.__typename))
                    && ((this.displayOptions == null) ? (that.displayOptions == null) : this.displayOptions.equals(that.displayOptions))
                    && ((this.item == null) ? (that.item == null) : this.item.equals(that.item));
        }
        return false;
    }

    /**
     * Combines the fields in the same order equals checks them, so equal values get equal hashes;
     * a null field contributes 0.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            // Multiply-then-xor per field, with int overflow wrapping: for typename t, h becomes
            // 1000003 ^ t.hashCode(), then that value times 1000003, xored with the displayOptions
            // hash, and so on.
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.displayOptions == null) ? 0 : this.displayOptions.hashCode();
            h *= 1000003;
            h ^= (this.item == null) ? 0 : this.item.hashCode();
            // The hash is stored before the flag is set; since both are volatile, a thread that
            // reads the flag as true also reads the stored hash.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Builds a TCoverRelatedContentItem from one response object; it keeps one child mapper per
     * nested object and reuses them across map calls.
     */
    public static final class Mapper implements ResponseFieldMapper<TCoverRelatedContentItem> {
        final DisplayOptions.Mapper displayOptionsFieldMapper = new DisplayOptions.Mapper();

        final Item.Mapper itemFieldMapper = new Item.Mapper();

        /**
         * Reads the fields in $responseFields order; for each nested object the reader hands an
         * inner reader to the ObjectReader, and the result may be null because these fields are
         * optional.
         */
        public TCoverRelatedContentItem map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final DisplayOptions displayOptions = reader.<DisplayOptions>readObject($responseFields[1], new ResponseReader.ObjectReader<DisplayOptions>() {
                public TCoverRelatedContentItem.DisplayOptions read(ResponseReader reader) {
                    return TCoverRelatedContentItem.Mapper.this.displayOptionsFieldMapper.map(reader);
                }
            });
            final Item item = reader.<Item>readObject($responseFields[2], new ResponseReader.ObjectReader<Item>() {
                public TCoverRelatedContentItem.Item read(ResponseReader reader) {
                    return TCoverRelatedContentItem.Mapper.this.itemFieldMapper.map(reader);
                }
            });
            // If the reader returns a null typename, the constructor throws.
            return new TCoverRelatedContentItem(__typename, displayOptions, item);
        }
    }

    /**
     * The displayOptions object holds its own typename plus the TCoverItemDisplayOptions fragment,
     * kept in a Fragments holder.
     */
    public static class DisplayOptions {
        /**
         * Index 1 is a fragment descriptor, not a data field: it names the typename key and the
         * single type condition, and map passes it to readConditional to choose the fragment
         * mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("CoverItemDisplayOptions"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required, so a DisplayOptions cannot exist without its fragment
         * holder.
         */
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
                    writer.writeString($responseFields[0], TCoverRelatedContentItem.DisplayOptions.this.__typename);
                    // The fragment's fields go into the same writer as the typename, so they
                    // appear flat inside this object rather than under a nested key.
                    TCoverRelatedContentItem.DisplayOptions.this.fragments.marshaller().marshal(writer);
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

        /**
         * Reads the typename first, then lets readConditional pass the type it found to
         * Fragments.Mapper, along with the same reader.
         */
        public static final class Mapper implements ResponseFieldMapper<DisplayOptions> {
            final TCoverRelatedContentItem.DisplayOptions.Fragments.Mapper fragmentsFieldMapper = new TCoverRelatedContentItem.DisplayOptions.Fragments.Mapper();

            public TCoverRelatedContentItem.DisplayOptions map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TCoverRelatedContentItem.DisplayOptions.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TCoverRelatedContentItem.DisplayOptions.Fragments>() {
                    public TCoverRelatedContentItem.DisplayOptions.Fragments read(String conditionalType, ResponseReader reader) {
                        return TCoverRelatedContentItem.DisplayOptions.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TCoverRelatedContentItem.DisplayOptions(__typename, fragments);
            }
        }

        /**
         * Holder for the spread fragments of displayOptions; here there is exactly one, and it
         * must be present.
         */
        public static class Fragments {
            @Nonnull
            final TCoverItemDisplayOptions tCoverItemDisplayOptions;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TCoverItemDisplayOptions tCoverItemDisplayOptions) {
                this.tCoverItemDisplayOptions = Utils.checkNotNull(tCoverItemDisplayOptions, "tCoverItemDisplayOptions == null");
            }

            @Nonnull
            public TCoverItemDisplayOptions tCoverItemDisplayOptions() {
                return this.tCoverItemDisplayOptions;
            }

            /**
             * Writes the fragment's own fields straight into the caller's writer.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TCoverItemDisplayOptions $tCoverItemDisplayOptions = TCoverRelatedContentItem.DisplayOptions.Fragments.this.tCoverItemDisplayOptions;
                        if ($tCoverItemDisplayOptions != null) {
                            $tCoverItemDisplayOptions.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tCoverItemDisplayOptions=" + this.tCoverItemDisplayOptions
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
                    return (this.tCoverItemDisplayOptions.equals(that.tCoverItemDisplayOptions));
                }
                return false;
            }

            /**
             * With one field the result is 1000003 ^ the fragment's hash; a fragment hash of 0,
             * for example, gives 1000003.
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tCoverItemDisplayOptions.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Maps the fragment part of displayOptions, given the typename that readConditional
             * found.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TCoverItemDisplayOptions.Mapper tCoverItemDisplayOptionsFieldMapper = new TCoverItemDisplayOptions.Mapper();

                @Nonnull
                public TCoverRelatedContentItem.DisplayOptions.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // Starts as null and gets a value only if the typename check below passes.
                    TCoverItemDisplayOptions tCoverItemDisplayOptions = null;
                    // The fragment is mapped only when its POSSIBLE_TYPES list contains the
                    // typename.
                    if (TCoverItemDisplayOptions.POSSIBLE_TYPES.contains(conditionalType)) {
                        tCoverItemDisplayOptions = tCoverItemDisplayOptionsFieldMapper.map(reader);
                    }
                    // For any other typename the value stays null and checkNotNull throws with
                    // this message, which stops mapping of the enclosing object.
                    return new TCoverRelatedContentItem.DisplayOptions.Fragments(Utils.checkNotNull(tCoverItemDisplayOptions, "tCoverItemDisplayOptions == null"));
                }
            }
        }
    }

    /**
     * The item object holds its typename plus the TAnyContent fragment fields, and is read and
     * written the same way as DisplayOptions.
     */
    public static class Item {
        /**
         * The fragment descriptor lists eight type conditions; readConditional passes the response
         * typename on, and TAnyContent.POSSIBLE_TYPES makes the final check in Fragments.Mapper.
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
                    writer.writeString($responseFields[0], TCoverRelatedContentItem.Item.this.__typename);
                    // TAnyContent's fields are written beside the typename in the same object.
                    TCoverRelatedContentItem.Item.this.fragments.marshaller().marshal(writer);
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

        /**
         * Uses the same two-step read as DisplayOptions.Mapper: the typename first, then the
         * conditional fragment, with the typename passed as conditionalType.
         */
        public static final class Mapper implements ResponseFieldMapper<Item> {
            final TCoverRelatedContentItem.Item.Fragments.Mapper fragmentsFieldMapper = new TCoverRelatedContentItem.Item.Fragments.Mapper();

            public TCoverRelatedContentItem.Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TCoverRelatedContentItem.Item.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TCoverRelatedContentItem.Item.Fragments>() {
                    public TCoverRelatedContentItem.Item.Fragments read(String conditionalType, ResponseReader reader) {
                        return TCoverRelatedContentItem.Item.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TCoverRelatedContentItem.Item(__typename, fragments);
            }
        }

        /**
         * Holds the item's single TAnyContent fragment, which the constructor requires to be
         * non-null.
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
                        final TAnyContent $tAnyContent = TCoverRelatedContentItem.Item.Fragments.this.tAnyContent;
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
                    h ^= this.tAnyContent.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TAnyContent.Mapper tAnyContentFieldMapper = new TAnyContent.Mapper();

                @Nonnull
                public TCoverRelatedContentItem.Item.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TAnyContent tAnyContent = null;
                    // A typename such as "Video" is mapped only if TAnyContent.POSSIBLE_TYPES
                    // contains it; otherwise tAnyContent stays null.
                    if (TAnyContent.POSSIBLE_TYPES.contains(conditionalType)) {
                        tAnyContent = tAnyContentFieldMapper.map(reader);
                    }
                    // A typename outside that list makes checkNotNull throw with this message, so
                    // no item is built without content.
                    return new TCoverRelatedContentItem.Item.Fragments(Utils.checkNotNull(tAnyContent, "tAnyContent == null"));
                }
            }
        }
    }
}
