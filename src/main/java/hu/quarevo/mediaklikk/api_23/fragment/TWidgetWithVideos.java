/*
 * Holds one Widget result shaped by FRAGMENT_DEFINITION: a type name plus an optional list of
 * items, each wrapping a TCoverItemWithVideos fragment. Mapper reads a response through Apollo's
 * ResponseReader, going from the widget into Item.Mapper and then Fragments.Mapper, which builds
 * the nested fragment only when the item's type is one TCoverItemWithVideos accepts. marshaller()
 * walks the same tree the other way, writing each level to a ResponseWriter. Both directions index
 * the shared $responseFields arrays, so array order must match the reads and writes. Each of the
 * three data classes caches its toString and hashCode in volatile fields after first use.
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

public class TWidgetWithVideos implements GraphqlFragment {
    /**
     * Fragment text sent to the server; items are selected through the TCoverItemWithVideos
     * spread, so any GraphQL document using this fragment must also carry that fragment's
     * definition.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TWidgetWithVideos on Widget {\n" +
            "  __typename\n" +
            "  items {\n" +
            "    __typename\n" +
            "    ...TCoverItemWithVideos\n" +
            "  }\n" +
            "}";

    /**
     * Read and written by index: slot 0 is the required __typename and slot 1 the optional items
     * list, as the fourth argument marks. Reordering the array breaks both Mapper and
     * marshaller().
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Schema type names this fragment applies to, here only Widget.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Widget"
    ));

    @Nonnull
    final String __typename;

    /**
     * Null when the response has no list; equals and hashCode treat null as a distinct value
     * rather than as an empty list.
     */
    @Nullable
    final List<Item> items;

    /**
     * Lazy caches; volatile makes a value stored by one thread visible to others. Two threads may
     * both compute, which does no harm because the result depends only on final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true here also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public TWidgetWithVideos(@Nonnull String __typename, @Nullable List<Item> items) {
        // __typename is required and checkNotNull rejects null, while items is stored as given,
        // null included.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.items = items;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public List<Item> items() {
        return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
        // Writes __typename, then the items list, handing each element to that Item's own
        // marshaller.
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TWidgetWithVideos.this.__typename);
                writer.writeList($responseFields[1], TWidgetWithVideos.this.items, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        // Each element is cast to Item, so the list may hold only Item instances.
                        listItemWriter.writeObject(((TWidgetWithVideos.Item) value).marshaller());
                    }
                });
            }
        };
    }

    public String toString() {
        // Built once; later calls return this string even if the contents of the items list
        // change.
        if ($toString == null) {
            $toString = "TWidgetWithVideos{"
                    + "__typename=" + this.__typename + ", "
                    + "items=" + this.items
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TWidgetWithVideos) {
            TWidgetWithVideos that = (TWidgetWithVideos) o;
            // Equal when the type names match and the item lists are both null or equal under
            // List.equals, which compares elements in order.
            return (this.__typename.equals(that.__typename))
                    && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
        }
        return false;
    }

    public int hashCode() {
        // Multiply by 1000003, then XOR in each field, with int overflow wrapping: from 1, h
        // becomes 1000003 ^ hash(__typename), is multiplied by 1000003 again, then is XORed with
        // the list's hash, or with 0 when items is null.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.items == null) ? 0 : this.items.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TWidgetWithVideos> {
        /**
         * One Item.Mapper is shared by every element read by this Mapper.
         */
        final Item.Mapper itemFieldMapper = new Item.Mapper();

        public TWidgetWithVideos map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // Each list element is read as an object and passed to itemFieldMapper, in the same
            // slot order that marshaller() writes.
            final List<Item> items = reader.<Item>readList($responseFields[1], new ResponseReader.ListReader<Item>() {
                public TWidgetWithVideos.Item read(ResponseReader.ListItemReader reader) {
                    return reader.<TWidgetWithVideos.Item>readObject(new ResponseReader.ObjectReader<TWidgetWithVideos.Item>() {
                        public TWidgetWithVideos.Item read(ResponseReader reader) {
                            return TWidgetWithVideos.Mapper.this.itemFieldMapper.map(reader);
                        }
                    });
                }
            });
            return new TWidgetWithVideos(__typename, items);
        }
    }

    public static class Item {
        /**
         * Slot 0 is the item's __typename. Slot 1 is a fragment descriptor whose type condition
         * names CoverItem; readConditional uses it to call back into Fragments.Mapper.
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

        /**
         * Both arguments are required; a null for either is rejected by checkNotNull.
         */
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
                    writer.writeString($responseFields[0], TWidgetWithVideos.Item.this.__typename);
                    // The fragment's fields go to the same writer right after __typename, so they
                    // land flat in the item's object rather than in a nested one.
                    TWidgetWithVideos.Item.this.fragments.marshaller().marshal(writer);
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
                // Items are equal only when both the type name and the fragment holder are equal.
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
                // Same multiply-and-XOR scheme as the widget, but fragments is never null, so no
                // zero fallback is needed.
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Item> {
            final TWidgetWithVideos.Item.Fragments.Mapper fragmentsFieldMapper = new TWidgetWithVideos.Item.Fragments.Mapper();

            public TWidgetWithVideos.Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The callback receives a type name as conditionalType, and Fragments.Mapper
                // checks that name against TCoverItemWithVideos.POSSIBLE_TYPES.
                final TWidgetWithVideos.Item.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TWidgetWithVideos.Item.Fragments>() {
                    public TWidgetWithVideos.Item.Fragments read(String conditionalType, ResponseReader reader) {
                        return TWidgetWithVideos.Item.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TWidgetWithVideos.Item(__typename, fragments);
            }
        }

        /**
         * Holds the fragment data an item carries; here that is only the required
         * TCoverItemWithVideos.
         */
        public static class Fragments {
            @Nonnull
            final TCoverItemWithVideos tCoverItemWithVideos;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TCoverItemWithVideos tCoverItemWithVideos) {
                this.tCoverItemWithVideos = Utils.checkNotNull(tCoverItemWithVideos, "tCoverItemWithVideos == null");
            }

            @Nonnull
            public TCoverItemWithVideos tCoverItemWithVideos() {
                return this.tCoverItemWithVideos;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Passes the caller's writer straight to the fragment's marshaller, adding
                        // no wrapper object.
                        final TCoverItemWithVideos $tCoverItemWithVideos = TWidgetWithVideos.Item.Fragments.this.tCoverItemWithVideos;
                        if ($tCoverItemWithVideos != null) {
                            $tCoverItemWithVideos.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tCoverItemWithVideos=" + this.tCoverItemWithVideos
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
                    return (this.tCoverItemWithVideos.equals(that.tCoverItemWithVideos));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With a single field the result is 1000003 ^ tCoverItemWithVideos.hashCode();
                    // for example, a fragment hash of 0 gives 1000003.
                    h ^= this.tCoverItemWithVideos.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TCoverItemWithVideos.Mapper tCoverItemWithVideosFieldMapper = new TCoverItemWithVideos.Mapper();

                @Nonnull
                public TWidgetWithVideos.Item.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TCoverItemWithVideos tCoverItemWithVideos = null;
                    // A matching type parses the fragment from the same reader the item is using.
                    if (TCoverItemWithVideos.POSSIBLE_TYPES.contains(conditionalType)) {
                        tCoverItemWithVideos = tCoverItemWithVideosFieldMapper.map(reader);
                    }
                    // If conditionalType was not among the accepted types, the fragment is still
                    // null here and this check fails, so an item of any other type cannot be
                    // mapped.
                    return new TWidgetWithVideos.Item.Fragments(Utils.checkNotNull(tCoverItemWithVideos, "tCoverItemWithVideos == null"));
                }
            }
        }
    }
}
