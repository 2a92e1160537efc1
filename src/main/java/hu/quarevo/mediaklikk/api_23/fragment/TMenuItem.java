/*
 * Models one GraphQL menu entry: a type name, an optional list of child entries, and TMenuItemBase
 * fields spread both into the entry and into each child. TMenuItem.Mapper reads __typename, then
 * the items list through Item.Mapper, then the conditional fragment through Fragments.Mapper. That
 * last step maps TMenuItemBase only for an accepted type name and fails otherwise. Item and its
 * own Fragments repeat this pattern one level down; Item has no items field, so nesting stops at
 * two levels. marshaller() writes in the same order, placing fragment fields flat in the enclosing
 * object, and equals, hashCode and toString cover every field and cache their results.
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

public class TMenuItem implements GraphqlFragment {
    /**
     * Spreads TMenuItemBase twice, once on the entry and once on each child. That is why both
     * TMenuItem and TMenuItem.Item carry a Fragments wrapper around a TMenuItemBase.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TMenuItem on MenuItem {\n" +
            "  __typename\n" +
            "  ...TMenuItemBase\n" +
            "  items {\n" +
            "    __typename\n" +
            "    ...TMenuItemBase\n" +
            "  }\n" +
            "}";

    /**
     * Index 0 is __typename, 1 the nullable items list, and 2 the fragment descriptor with the
     * type condition MenuItem. Mapper.map and marshaller() both rely on these indices and on this
     * order.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forFragment("__typename", "__typename", Arrays.asList("MenuItem"))
    };

    /**
     * Type names this fragment applies to; here the single name MenuItem.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "MenuItem"
    ));

    @Nonnull
    final String __typename;

    /**
     * Child entries. Null means the response carried no list, which is different from an empty
     * list.
     */
    @Nullable
    final List<Item> items;

    /**
     * Never null after construction; holds the TMenuItemBase data read from this same object.
     */
    @Nonnull
    private final Fragments fragments;

    /**
     * Cached toString result, built lazily on the first call and visible across threads because
     * the field is volatile.
     */
    private volatile String $toString;

    /**
     * Memoized hash. It is read only after hashCode has set $hashCodeMemoized, and that flag is
     * written after this value.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * __typename and fragments are checked and fail with their own messages when null. items may
     * be null for an entry without children.
     */
    public TMenuItem(@Nonnull String __typename, @Nullable List<Item> items, @Nonnull Fragments fragments) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.items = items;
        this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public List<Item> items() {
        return this.items;
    }

    @Nonnull
    public Fragments fragments() {
        return this.fragments;
    }

    /**
     * Writes in the same order Mapper.map reads: __typename, then the children, each cast to
     * TMenuItem.Item and written by its own marshaller, then the TMenuItemBase fields. Those last
     * fields go through the shared writer, so they sit at this entry's level.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TMenuItem.this.__typename);
                writer.writeList($responseFields[1], TMenuItem.this.items, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TMenuItem.Item) value).marshaller());
                    }
                });
                TMenuItem.this.fragments.marshaller().marshal(writer);
            }
        };
    }

    /**
     * Built once and reused. An absent items list prints as "null".
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TMenuItem{"
                    + "__typename=" + this.__typename + ", "
                    + "items=" + this.items + ", "
                    + "fragments=" + this.fragments
                    + "}";
        }
        return $toString;
    }

    /**
     * items is compared with List.equals, so two entries whose children match but come in a
     * different order are unequal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TMenuItem) {
            TMenuItem that = (TMenuItem) o;
            return (this.__typename.equals(that.__typename))
                    && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
                    && (this.fragments.equals(that.fragments));
        }
        return false;
    }

    /**
     * Three terms after the seed, with 0 for a null items list. With items null the middle step
     * only multiplies: h = (((1000003 ^ t) * 1000003) * 1000003) ^ f, where t and f are the
     * type-name and fragments hashes.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.items == null) ? 0 : this.items.hashCode();
            h *= 1000003;
            h ^= this.fragments.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Holds one Item.Mapper and one Fragments.Mapper, created once and reused on every call to
     * map.
     */
    public static final class Mapper implements ResponseFieldMapper<TMenuItem> {
        final Item.Mapper itemFieldMapper = new Item.Mapper();

        final TMenuItem.Fragments.Mapper fragmentsFieldMapper = new TMenuItem.Fragments.Mapper();

        public TMenuItem map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // Each list element is opened as a nested object and mapped by the shared Item.Mapper.
            final List<Item> items = reader.<Item>readList($responseFields[1], new ResponseReader.ListReader<Item>() {
                public TMenuItem.Item read(ResponseReader.ListItemReader reader) {
                    return reader.<TMenuItem.Item>readObject(new ResponseReader.ObjectReader<TMenuItem.Item>() {
                        public TMenuItem.Item read(ResponseReader reader) {
                            return TMenuItem.Mapper.this.itemFieldMapper.map(reader);
                        }
                    });
                }
            });
            // The conditional read comes after the list. The type name it supplies decides, in
            // Fragments.Mapper, whether TMenuItemBase is read at all.
            final TMenuItem.Fragments fragments = reader.readConditional($responseFields[2], new ResponseReader.ConditionalTypeReader<TMenuItem.Fragments>() {
                public TMenuItem.Fragments read(String conditionalType, ResponseReader reader) {
                    return TMenuItem.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                }
            });
            return new TMenuItem(__typename, items, fragments);
        }
    }

    /**
     * Wraps the TMenuItemBase data spread directly into this entry.
     */
    public static class Fragments {
        @Nonnull
        final TMenuItemBase tMenuItemBase;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null TMenuItemBase with "tMenuItemBase == null".
         */
        public Fragments(@Nonnull TMenuItemBase tMenuItemBase) {
            this.tMenuItemBase = Utils.checkNotNull(tMenuItemBase, "tMenuItemBase == null");
        }

        @Nonnull
        public TMenuItemBase tMenuItemBase() {
            return this.tMenuItemBase;
        }

        /**
         * Writes the base fragment's fields through the caller's writer, with no extra key of its
         * own.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    final TMenuItemBase $tMenuItemBase = TMenuItem.Fragments.this.tMenuItemBase;
                    if ($tMenuItemBase != null) {
                        $tMenuItemBase.marshaller().marshal(writer);
                    }
                }
            };
        }

        /**
         * Built once and reused; it embeds TMenuItemBase's own toString.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "Fragments{"
                        + "tMenuItemBase=" + this.tMenuItemBase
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
                return (this.tMenuItemBase.equals(that.tMenuItemBase));
            }
            return false;
        }

        /**
         * h = 1000003 ^ tMenuItemBase.hashCode(), computed once and then returned from the cache.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.tMenuItemBase.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
            final TMenuItemBase.Mapper tMenuItemBaseFieldMapper = new TMenuItemBase.Mapper();

            /**
             * Accepts only a type name listed in TMenuItemBase.POSSIBLE_TYPES. Otherwise
             * tMenuItemBase stays null and checkNotNull throws with "tMenuItemBase == null", so an
             * entry whose type the base fragment does not cover cannot be mapped.
             */
            @Nonnull
            public TMenuItem.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                TMenuItemBase tMenuItemBase = null;
                if (TMenuItemBase.POSSIBLE_TYPES.contains(conditionalType)) {
                    tMenuItemBase = tMenuItemBaseFieldMapper.map(reader);
                }
                return new TMenuItem.Fragments(Utils.checkNotNull(tMenuItemBase, "tMenuItemBase == null"));
            }
        }
    }

    /**
     * A child entry: a type name plus its own TMenuItemBase data. Unlike TMenuItem it has no items
     * field, so the hierarchy ends here.
     */
    public static class Item {
        /**
         * Index 0 is the child's __typename. Index 1 is a fragment descriptor on the same key with
         * the MenuItem condition, used by Item.Mapper to pass the type name on.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("MenuItem"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both values are required. A null from readConditional in Item.Mapper surfaces here as
         * "fragments == null".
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

        /**
         * Writes __typename, then the base fragment's fields into the same child object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TMenuItem.Item.this.__typename);
                    TMenuItem.Item.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Built once and reused. The text begins with "Item{", so it does not say which enclosing
         * class this Item belongs to.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "Item{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares type name and fragments. Only instances of TMenuItem.Item match, not
         * TMenu.Item, even when the contents agree.
         */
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

        /**
         * h = ((1000003 ^ t) * 1000003) ^ f, where t is the type-name hash and f the fragments
         * hash.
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

        public static final class Mapper implements ResponseFieldMapper<Item> {
            final TMenuItem.Item.Fragments.Mapper fragmentsFieldMapper = new TMenuItem.Item.Fragments.Mapper();

            /**
             * Same two-step read as the top-level mapper, but with no items list.
             */
            public TMenuItem.Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TMenuItem.Item.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TMenuItem.Item.Fragments>() {
                    public TMenuItem.Item.Fragments read(String conditionalType, ResponseReader reader) {
                        return TMenuItem.Item.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TMenuItem.Item(__typename, fragments);
            }
        }

        /**
         * Same shape as TMenuItem.Fragments but a separate class. Because equals tests instanceof
         * this nested type, a TMenuItem.Fragments never equals one of these.
         */
        public static class Fragments {
            @Nonnull
            final TMenuItemBase tMenuItemBase;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null TMenuItemBase, the same as the outer Fragments.
             */
            public Fragments(@Nonnull TMenuItemBase tMenuItemBase) {
                this.tMenuItemBase = Utils.checkNotNull(tMenuItemBase, "tMenuItemBase == null");
            }

            @Nonnull
            public TMenuItemBase tMenuItemBase() {
                return this.tMenuItemBase;
            }

            /**
             * Delegates to TMenuItemBase's marshaller on the child's writer.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TMenuItemBase $tMenuItemBase = TMenuItem.Item.Fragments.this.tMenuItemBase;
                        if ($tMenuItemBase != null) {
                            $tMenuItemBase.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tMenuItemBase=" + this.tMenuItemBase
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
                    return (this.tMenuItemBase.equals(that.tMenuItemBase));
                }
                return false;
            }

            /**
             * h = 1000003 ^ tMenuItemBase.hashCode(), computed once.
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tMenuItemBase.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TMenuItemBase.Mapper tMenuItemBaseFieldMapper = new TMenuItemBase.Mapper();

                /**
                 * Maps TMenuItemBase only when conditionalType is in TMenuItemBase.POSSIBLE_TYPES.
                 * Any other type name ends in the "tMenuItemBase == null" failure.
                 */
                @Nonnull
                public TMenuItem.Item.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TMenuItemBase tMenuItemBase = null;
                    if (TMenuItemBase.POSSIBLE_TYPES.contains(conditionalType)) {
                        tMenuItemBase = tMenuItemBaseFieldMapper.map(reader);
                    }
                    return new TMenuItem.Item.Fragments(Utils.checkNotNull(tMenuItemBase, "tMenuItemBase == null"));
                }
            }
        }
    }
}
