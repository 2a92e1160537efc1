/*
 * Maps one CoverItem object from a GraphQL response into immutable Java values and writes it back
 * out. Mapper reads the four fields in $responseFields order and hands each nested object to a
 * child mapper. DisplayOptions, Item and RelatedContent each read __typename, then read a
 * conditional fragment keyed on that type name into a Fragments holder that wraps one reusable
 * fragment type. marshaller() walks the same tree in reverse, indexing the same $responseFields
 * arrays, so the array order is shared by reading and writing. Every class caches toString and
 * hashCode after the first call, relying on its fields being final.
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

public class TCoverItem implements GraphqlFragment {
    /**
     * Query text for this fragment. Each selection here (displayOptions, item and relatedContents,
     * each with __typename and a spread) matches a field and conditional read below, so a change
     * to one side needs the same change to the other.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TCoverItem on CoverItem {\n" +
            "  __typename\n" +
            "  displayOptions {\n" +
            "    __typename\n" +
            "    ...TCoverItemDisplayOptions\n" +
            "  }\n" +
            "  item {\n" +
            "    __typename\n" +
            "    ...TAnyContent\n" +
            "  }\n" +
            "  relatedContents {\n" +
            "    __typename\n" +
            "    ...TCoverRelatedContentItem\n" +
            "  }\n" +
            "}";

    /**
     * Positions here are the contract between Mapper.map and marshaller(): index 0 is __typename,
     * 1 is displayOptions, 2 is item and 3 is relatedContents. Only __typename has its optional
     * flag (fourth argument) set to false; the other three may be absent or null in a response.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("displayOptions", "displayOptions", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("item", "item", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("relatedContents", "relatedContents", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The single type name this fragment is declared on, matching "on CoverItem" in
     * FRAGMENT_DEFINITION.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "CoverItem"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final DisplayOptions displayOptions;

    @Nullable
    final Item item;

    /**
     * Null when the response has no list; each element is a RelatedContent wrapper built by
     * RelatedContent.Mapper.
     */
    @Nullable
    final List<RelatedContent> relatedContents;

    /**
     * Caches are filled lazily on the first toString or hashCode call; volatile makes a value
     * stored by one thread visible to others. Two threads may compute at once, which does no harm
     * because both derive the same value from final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is written, so a thread that reads true also sees the stored hash.
     * A separate flag is needed because 0 is itself a valid hash.
     */
    private volatile boolean $hashCodeMemoized;

    public TCoverItem(@Nonnull String __typename, @Nullable DisplayOptions displayOptions, @Nullable Item item, @Nullable List<RelatedContent> relatedContents) {
        // Only __typename is checked here: a null fails at once with the given message, while the
        // other three arguments may be null.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.displayOptions = displayOptions;
        this.item = item;
        this.relatedContents = relatedContents;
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

    @Nullable
    public List<RelatedContent> relatedContents() {
        return this.relatedContents;
    }

    /**
     * Each call returns a new marshaller over this object's fields; nothing is written until
     * marshal is called with a writer.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TCoverItem.this.__typename);
                // Null children pass null to the writer instead of calling marshaller() on them.
                writer.writeObject($responseFields[1], TCoverItem.this.displayOptions != null ? TCoverItem.this.displayOptions.marshaller() : null);
                writer.writeObject($responseFields[2], TCoverItem.this.item != null ? TCoverItem.this.item.marshaller() : null);
                // Each list element is cast back to RelatedContent and writes itself through its
                // own marshaller; the cast holds because relatedContents is typed
                // List<RelatedContent>.
                writer.writeList($responseFields[3], TCoverItem.this.relatedContents, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TCoverItem.RelatedContent) value).marshaller());
                    }
                });
            }
        };
    }

    /**
     * Built once from the four fields and then reused. Nested values add their own toString
     * output, so displayOptions prints as DisplayOptions{...}, and a null field prints as null.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TCoverItem{"
                    + "__typename=" + this.__typename + ", "
                    + "displayOptions=" + this.displayOptions + ", "
                    + "item=" + this.item + ", "
                    + "relatedContents=" + this.relatedContents
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TCoverItem) {
            TCoverItem that = (TCoverItem) o;
            // __typename cannot be null after construction, so it is compared directly. Each
            // nullable field matches only when both sides are null or when equals holds.
            return (this.__typename.equals(that.__typename))
                    && ((this.displayOptions == null) ? (that.displayOptions == null) : this.displayOptions.equals(that.displayOptions))
                    && ((this.item == null) ? (that.item == null) : this.item.equals(that.item))
                    && ((this.relatedContents == null) ? (that.relatedContents == null) : this.relatedContents.equals(that.relatedContents));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash
            // (0 for null), wrapping on int overflow. With t = __typename.hashCode() and the other
            // three fields null, h = (((1000003 ^ t) * 1000003) * 1000003) * 1000003, so null
            // fields still change the result.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.displayOptions == null) ? 0 : this.displayOptions.hashCode();
            h *= 1000003;
            h ^= (this.item == null) ? 0 : this.item.hashCode();
            h *= 1000003;
            h ^= (this.relatedContents == null) ? 0 : this.relatedContents.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TCoverItem> {
        /**
         * One child mapper per nested field, created with this Mapper and reused for every object
         * it maps.
         */
        final DisplayOptions.Mapper displayOptionsFieldMapper = new DisplayOptions.Mapper();

        final Item.Mapper itemFieldMapper = new Item.Mapper();

        final RelatedContent.Mapper relatedContentFieldMapper = new RelatedContent.Mapper();

        /**
         * Reads the fields in $responseFields order and delegates each nested object to its child
         * mapper. If the reader yields a null __typename, the constructor fails.
         */
        public TCoverItem map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final DisplayOptions displayOptions = reader.<DisplayOptions>readObject($responseFields[1], new ResponseReader.ObjectReader<DisplayOptions>() {
                public TCoverItem.DisplayOptions read(ResponseReader reader) {
                    return TCoverItem.Mapper.this.displayOptionsFieldMapper.map(reader);
                }
            });
            final Item item = reader.<Item>readObject($responseFields[2], new ResponseReader.ObjectReader<Item>() {
                public TCoverItem.Item read(ResponseReader reader) {
                    return TCoverItem.Mapper.this.itemFieldMapper.map(reader);
                }
            });
            // readList calls this reader once per element; the inner readObject hands that
            // element's object to the shared RelatedContent mapper.
            final List<RelatedContent> relatedContents = reader.<RelatedContent>readList($responseFields[3], new ResponseReader.ListReader<RelatedContent>() {
                public TCoverItem.RelatedContent read(ResponseReader.ListItemReader reader) {
                    return reader.<TCoverItem.RelatedContent>readObject(new ResponseReader.ObjectReader<TCoverItem.RelatedContent>() {
                        public TCoverItem.RelatedContent read(ResponseReader reader) {
                            return TCoverItem.Mapper.this.relatedContentFieldMapper.map(reader);
                        }
                    });
                }
            });
            return new TCoverItem(__typename, displayOptions, item, relatedContents);
        }
    }

    /**
     * Wrapper for the displayOptions object, holding its __typename plus the fragment data mapped
     * for it.
     */
    public static class DisplayOptions {
        /**
         * Index 1 is a fragment field keyed on __typename whose type condition lists only
         * CoverItemDisplayOptions; reading it supplies the type name that decides what
         * Fragments.Mapper builds.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("CoverItemDisplayOptions"))
        };

        @Nonnull
        final String __typename;

        /**
         * Never null: both the constructor and Fragments.Mapper reject a missing fragment.
         */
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
                    writer.writeString($responseFields[0], TCoverItem.DisplayOptions.this.__typename);
                    // The fragment's marshaller writes into the same writer after __typename, so
                    // its fields appear at this object's level rather than under a separate key.
                    TCoverItem.DisplayOptions.this.fragments.marshaller().marshal(writer);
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
                // Same scheme as the outer hash: with t = __typename.hashCode() and f =
                // fragments.hashCode(), h = ((1000003 ^ t) * 1000003) ^ f.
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
            final TCoverItem.DisplayOptions.Fragments.Mapper fragmentsFieldMapper = new TCoverItem.DisplayOptions.Fragments.Mapper();

            public TCoverItem.DisplayOptions map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readConditional passes this object's type name in as conditionalType, and the
                // Fragments mapper uses it to decide whether the display-options fragment applies.
                final TCoverItem.DisplayOptions.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TCoverItem.DisplayOptions.Fragments>() {
                    public TCoverItem.DisplayOptions.Fragments read(String conditionalType, ResponseReader reader) {
                        return TCoverItem.DisplayOptions.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TCoverItem.DisplayOptions(__typename, fragments);
            }
        }

        /**
         * Holds the one fragment spread on displayOptions; equality and hashing go through that
         * fragment alone.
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

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TCoverItemDisplayOptions $tCoverItemDisplayOptions = TCoverItem.DisplayOptions.Fragments.this.tCoverItemDisplayOptions;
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

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    // Single-field form of the hash: h = 1000003 ^
                    // tCoverItemDisplayOptions.hashCode().
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tCoverItemDisplayOptions.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TCoverItemDisplayOptions.Mapper tCoverItemDisplayOptionsFieldMapper = new TCoverItemDisplayOptions.Mapper();

                @Nonnull
                public TCoverItem.DisplayOptions.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TCoverItemDisplayOptions tCoverItemDisplayOptions = null;
                    // The fragment is mapped only when conditionalType is one of its declared
                    // types. Otherwise the value stays null and the check below throws, so display
                    // options of any other type abort the whole map call.
                    if (TCoverItemDisplayOptions.POSSIBLE_TYPES.contains(conditionalType)) {
                        tCoverItemDisplayOptions = tCoverItemDisplayOptionsFieldMapper.map(reader);
                    }
                    return new TCoverItem.DisplayOptions.Fragments(Utils.checkNotNull(tCoverItemDisplayOptions, "tCoverItemDisplayOptions == null"));
                }
            }
        }
    }

    /**
     * Wrapper for the item object, shaped like DisplayOptions, but its Fragments holds TAnyContent
     * data.
     */
    public static class Item {
        /**
         * The fragment field lists eight concrete content type names; readConditional passes the
         * object's actual __typename on to Fragments.Mapper.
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
                    writer.writeString($responseFields[0], TCoverItem.Item.this.__typename);
                    // Writes the TAnyContent fields straight into this object's writer, after
                    // __typename.
                    TCoverItem.Item.this.fragments.marshaller().marshal(writer);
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
            final TCoverItem.Item.Fragments.Mapper fragmentsFieldMapper = new TCoverItem.Item.Fragments.Mapper();

            public TCoverItem.Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The conditional read yields the item's type name, which picks whether
                // TAnyContent is mapped.
                final TCoverItem.Item.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TCoverItem.Item.Fragments>() {
                    public TCoverItem.Item.Fragments read(String conditionalType, ResponseReader reader) {
                        return TCoverItem.Item.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TCoverItem.Item(__typename, fragments);
            }
        }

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
                        final TAnyContent $tAnyContent = TCoverItem.Item.Fragments.this.tAnyContent;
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
                public TCoverItem.Item.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TAnyContent tAnyContent = null;
                    // If the item's type is not in TAnyContent.POSSIBLE_TYPES, tAnyContent stays
                    // null and checkNotNull fails with "tAnyContent == null", ending the outer
                    // TCoverItem mapping too.
                    if (TAnyContent.POSSIBLE_TYPES.contains(conditionalType)) {
                        tAnyContent = tAnyContentFieldMapper.map(reader);
                    }
                    return new TCoverItem.Item.Fragments(Utils.checkNotNull(tAnyContent, "tAnyContent == null"));
                }
            }
        }
    }

    /**
     * Wrapper for one element of relatedContents. Its fragment field is keyed on CoverItem, and
     * its Fragments holds TCoverRelatedContentItem data.
     */
    public static class RelatedContent {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("CoverItem"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public RelatedContent(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], TCoverItem.RelatedContent.this.__typename);
                    // The related-content fragment's fields follow __typename in the same writer,
                    // once for each list element.
                    TCoverItem.RelatedContent.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "RelatedContent{"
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
            if (o instanceof RelatedContent) {
                RelatedContent that = (RelatedContent) o;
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

        public static final class Mapper implements ResponseFieldMapper<RelatedContent> {
            final TCoverItem.RelatedContent.Fragments.Mapper fragmentsFieldMapper = new TCoverItem.RelatedContent.Fragments.Mapper();

            public TCoverItem.RelatedContent map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Each list element gets its own conditional read, so the type check below runs
                // once per element.
                final TCoverItem.RelatedContent.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TCoverItem.RelatedContent.Fragments>() {
                    public TCoverItem.RelatedContent.Fragments read(String conditionalType, ResponseReader reader) {
                        return TCoverItem.RelatedContent.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TCoverItem.RelatedContent(__typename, fragments);
            }
        }

        public static class Fragments {
            @Nonnull
            final TCoverRelatedContentItem tCoverRelatedContentItem;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TCoverRelatedContentItem tCoverRelatedContentItem) {
                this.tCoverRelatedContentItem = Utils.checkNotNull(tCoverRelatedContentItem, "tCoverRelatedContentItem == null");
            }

            @Nonnull
            public TCoverRelatedContentItem tCoverRelatedContentItem() {
                return this.tCoverRelatedContentItem;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TCoverRelatedContentItem $tCoverRelatedContentItem = TCoverItem.RelatedContent.Fragments.this.tCoverRelatedContentItem;
                        if ($tCoverRelatedContentItem != null) {
                            $tCoverRelatedContentItem.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tCoverRelatedContentItem=" + this.tCoverRelatedContentItem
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
                    return (this.tCoverRelatedContentItem.equals(that.tCoverRelatedContentItem));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    // h = 1000003 ^ tCoverRelatedContentItem.hashCode(), computed once and then
                    // cached.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tCoverRelatedContentItem.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TCoverRelatedContentItem.Mapper tCoverRelatedContentItemFieldMapper = new TCoverRelatedContentItem.Mapper();

                @Nonnull
                public TCoverItem.RelatedContent.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TCoverRelatedContentItem tCoverRelatedContentItem = null;
                    // Same gate as the other Fragments mappers: a conditionalType missing from
                    // TCoverRelatedContentItem.POSSIBLE_TYPES leaves the value null and the check
                    // throws, so one unmatched list element fails the whole TCoverItem.
                    if (TCoverRelatedContentItem.POSSIBLE_TYPES.contains(conditionalType)) {
                        tCoverRelatedContentItem = tCoverRelatedContentItemFieldMapper.map(reader);
                    }
                    return new TCoverItem.RelatedContent.Fragments(Utils.checkNotNull(tCoverRelatedContentItem, "tCoverRelatedContentItem == null"));
                }
            }
        }
    }
}
