/*
 * Immutable model of a GraphQL fragment on Widget with four parts: a type name, an optional title,
 * optional display options carrying the TWidgetDisplayOptions fragment, and an optional list of
 * items each carrying the TCoverItem fragment. Mapper reads the four fields in the order of
 * $responseFields. It passes the display options object to DisplayOptions.Mapper and each item to
 * Item.Mapper, and each of these hands the object's type name to its own Fragments mapper.
 * marshaller writes the same tree back through a ResponseWriter with the same descriptors. Each
 * level caches its toString and hashCode after the first call.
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

public class TWidget implements GraphqlFragment {
    /**
     * GraphQL text of this fragment. displayOptions and items each select their own __typename and
     * spread exactly one named fragment, which the nested Fragments classes hold.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TWidget on Widget {\n" +
            "  __typename\n" +
            "  title\n" +
            "  displayOptions {\n" +
            "    __typename\n" +
            "    ...TWidgetDisplayOptions\n" +
            "  }\n" +
            "  items {\n" +
            "    __typename\n" +
            "    ...TCoverItem\n" +
            "  }\n" +
            "}";

    /**
     * Field descriptors: index 0 is the non-null __typename, index 1 the nullable title, index 2
     * the nullable displayOptions object and index 3 the nullable items list. Mapper and
     * marshaller both use these indexes, so the array order must stay in step with them.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("displayOptions", "displayOptions", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The single type name this fragment applies to, in the same form as the lists the nested
     * Fragments mappers check before mapping.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Widget"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final String title;

    @Nullable
    final DisplayOptions displayOptions;

    @Nullable
    final List<Item> items;

    /**
     * Cached result of toString, filled on the first call and never reset.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Marks that $hashCode has been computed, so later calls return the stored value without
     * hashing the fields again.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; title, displayOptions and items may all be null. The
     * items list is stored as passed, without copying.
     */
    public TWidget(@Nonnull String __typename, @Nullable String title, @Nullable DisplayOptions displayOptions, @Nullable List<Item> items) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.title = title;
        this.displayOptions = displayOptions;
        this.items = items;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String title() {
        return this.title;
    }

    @Nullable
    public DisplayOptions displayOptions() {
        return this.displayOptions;
    }

    @Nullable
    public List<Item> items() {
        return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TWidget.this.__typename);
                writer.writeString($responseFields[1], TWidget.this.title);
                // A null displayOptions is written as a null object. Otherwise its own marshaller
                // writes its type name and fragment fields.
                writer.writeObject($responseFields[2], TWidget.this.displayOptions != null ? TWidget.this.displayOptions.marshaller() : null);
                // Each element is cast to Item, so the list must hold only Item values; a null
                // list is handed to writeList unchanged.
                writer.writeList($responseFields[3], TWidget.this.items, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TWidget.Item) value).marshaller());
                    }
                });
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            // Built once from all four fields and reused, so later changes to the stored items
            // list do not show up here.
            $toString = "TWidget{"
                    + "__typename=" + this.__typename + ", "
                    + "title=" + this.title + ", "
                    + "displayOptions=" + this.displayOptions + ", "
                    + "items=" + this.items
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TWidget) {
            TWidget that = (TWidget) o;
            // Each nullable field matches only null on the other side, so a null title differs
            // from an empty title and a null items list differs from an empty one.
            return (this.__typename.equals(that.__typename))
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                    && ((this.displayOptions == null) ? (that.displayOptions == null) : this.displayOptions.equals(that.displayOptions))
                    && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Four rounds of multiplying by 1000003 and then XOR-ing in a field's hash, with int
            // overflow wrapping silently; each null field adds 0. With a type-name hash of 0 and
            // all three nullable fields null, the result is 1000003 to the fourth power, truncated
            // to 32 bits.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.displayOptions == null) ? 0 : this.displayOptions.hashCode();
            h *= 1000003;
            h ^= (this.items == null) ? 0 : this.items.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TWidget> {
        /**
         * Both nested mappers are created once per Mapper and reused for every widget and item it
         * maps.
         */
        final DisplayOptions.Mapper displayOptionsFieldMapper = new DisplayOptions.Mapper();

        final Item.Mapper itemFieldMapper = new Item.Mapper();

        public TWidget map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // title is nullable, so an absent value stays null rather than failing.
            final String title = reader.readString($responseFields[1]);
            // The display options value is read as a nested object and built by the shared
            // DisplayOptions mapper.
            final DisplayOptions displayOptions = reader.<DisplayOptions>readObject($responseFields[2], new ResponseReader.ObjectReader<DisplayOptions>() {
                public TWidget.DisplayOptions read(ResponseReader reader) {
                    return TWidget.Mapper.this.displayOptionsFieldMapper.map(reader);
                }
            });
            // Each element of items is read as a nested object and built by the shared Item
            // mapper. The list goes to the constructor without copying.
            final List<Item> items = reader.<Item>readList($responseFields[3], new ResponseReader.ListReader<Item>() {
                public TWidget.Item read(ResponseReader.ListItemReader reader) {
                    return reader.<TWidget.Item>readObject(new ResponseReader.ObjectReader<TWidget.Item>() {
                        public TWidget.Item read(ResponseReader reader) {
                            return TWidget.Mapper.this.itemFieldMapper.map(reader);
                        }
                    });
                }
            });
            return new TWidget(__typename, title, displayOptions, items);
        }
    }

    /**
     * Display options of a widget: its type name plus the required TWidgetDisplayOptions fragment.
     */
    public static class DisplayOptions {
        /**
         * Index 1 is a fragment condition on __typename limited to WidgetDisplayOptions; the
         * mapper reads it with readConditional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("WidgetDisplayOptions"))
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
                    writer.writeString($responseFields[0], TWidget.DisplayOptions.this.__typename);
                    // The fragment writes its fields into the same writer after __typename, so
                    // they appear beside it rather than inside a nested object.
                    TWidget.DisplayOptions.this.fragments.marshaller().marshal(writer);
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
            final TWidget.DisplayOptions.Fragments.Mapper fragmentsFieldMapper = new TWidget.DisplayOptions.Fragments.Mapper();

            public TWidget.DisplayOptions map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The conditional read hands Fragments.Mapper a type name together with the
                // reader. That name decides whether TWidgetDisplayOptions is mapped.
                final TWidget.DisplayOptions.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TWidget.DisplayOptions.Fragments>() {
                    public TWidget.DisplayOptions.Fragments read(String conditionalType, ResponseReader reader) {
                        return TWidget.DisplayOptions.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TWidget.DisplayOptions(__typename, fragments);
            }
        }

        /**
         * Holds the fragment spread of one display options object. The constructor rejects a null
         * TWidgetDisplayOptions, so it is always present.
         */
        public static class Fragments {
            @Nonnull
            final TWidgetDisplayOptions tWidgetDisplayOptions;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TWidgetDisplayOptions tWidgetDisplayOptions) {
                this.tWidgetDisplayOptions = Utils.checkNotNull(tWidgetDisplayOptions, "tWidgetDisplayOptions == null");
            }

            @Nonnull
            public TWidgetDisplayOptions tWidgetDisplayOptions() {
                return this.tWidgetDisplayOptions;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TWidgetDisplayOptions $tWidgetDisplayOptions = TWidget.DisplayOptions.Fragments.this.tWidgetDisplayOptions;
                        if ($tWidgetDisplayOptions != null) {
                            $tWidgetDisplayOptions.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tWidgetDisplayOptions=" + this.tWidgetDisplayOptions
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
                    return (this.tWidgetDisplayOptions.equals(that.tWidgetDisplayOptions));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // The hash is 1000003 ^ the fragment's hash; for example, a fragment hash of 3
                    // gives 1000003 ^ 3 = 1000000.
                    h ^= this.tWidgetDisplayOptions.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TWidgetDisplayOptions.Mapper tWidgetDisplayOptionsFieldMapper = new TWidgetDisplayOptions.Mapper();

                @Nonnull
                public TWidget.DisplayOptions.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // Starts as null and is set only when the type name is in
                    // TWidgetDisplayOptions.POSSIBLE_TYPES. Any other type leaves it null, and
                    // checkNotNull rejects it rather than producing a Fragments without it.
                    TWidgetDisplayOptions tWidgetDisplayOptions = null;
                    if (TWidgetDisplayOptions.POSSIBLE_TYPES.contains(conditionalType)) {
                        tWidgetDisplayOptions = tWidgetDisplayOptionsFieldMapper.map(reader);
                    }
                    return new TWidget.DisplayOptions.Fragments(Utils.checkNotNull(tWidgetDisplayOptions, "tWidgetDisplayOptions == null"));
                }
            }
        }
    }

    /**
     * One widget item: its type name plus the required TCoverItem fragment.
     */
    public static class Item {
        /**
         * Index 1 is a fragment condition on __typename limited to CoverItem; the mapper reads it
         * with readConditional.
         */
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
                    writer.writeString($responseFields[0], TWidget.Item.this.__typename);
                    // The TCoverItem fields are written into the same writer right after
                    // __typename, giving one flat object per item.
                    TWidget.Item.this.fragments.marshaller().marshal(writer);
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
            final TWidget.Item.Fragments.Mapper fragmentsFieldMapper = new TWidget.Item.Fragments.Mapper();

            public TWidget.Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The conditional read passes the item's type name with the reader, and
                // Fragments.Mapper uses it to decide whether TCoverItem applies.
                final TWidget.Item.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TWidget.Item.Fragments>() {
                    public TWidget.Item.Fragments read(String conditionalType, ResponseReader reader) {
                        return TWidget.Item.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TWidget.Item(__typename, fragments);
            }
        }

        /**
         * Holds the fragment spread of one item. The constructor requires TCoverItem, so every
         * Fragments carries one.
         */
        public static class Fragments {
            @Nonnull
            final TCoverItem tCoverItem;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TCoverItem tCoverItem) {
                this.tCoverItem = Utils.checkNotNull(tCoverItem, "tCoverItem == null");
            }

            @Nonnull
            public TCoverItem tCoverItem() {
                return this.tCoverItem;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TCoverItem $tCoverItem = TWidget.Item.Fragments.this.tCoverItem;
                        if ($tCoverItem != null) {
                            $tCoverItem.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tCoverItem=" + this.tCoverItem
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
                    return (this.tCoverItem.equals(that.tCoverItem));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With one field, a fragment hash of 0 leaves the result at 1000003.
                    h ^= this.tCoverItem.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TCoverItem.Mapper tCoverItemFieldMapper = new TCoverItem.Mapper();

                @Nonnull
                public TWidget.Item.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // Filled only when the type name is in TCoverItem.POSSIBLE_TYPES. For any
                    // other type it stays null, and checkNotNull below rejects it instead of
                    // building an empty Fragments.
                    TCoverItem tCoverItem = null;
                    if (TCoverItem.POSSIBLE_TYPES.contains(conditionalType)) {
                        tCoverItem = tCoverItemFieldMapper.map(reader);
                    }
                    return new TWidget.Item.Fragments(Utils.checkNotNull(tCoverItem, "tCoverItem == null"));
                }
            }
        }
    }
}
