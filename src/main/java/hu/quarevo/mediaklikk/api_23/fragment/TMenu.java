/*
 * Holds one GraphQL menu result: a required type name, plus an optional identifier, name and list
 * of entries, all kept as immutable values read from and written back to an Apollo response.
 * TMenu.Mapper reads the four fields in $responseFields order. It builds each list entry through
 * Item.Mapper, which reads the entry's type name and passes the rest of the same object to
 * Fragments.Mapper, which in turn calls TMenuItem.Mapper. marshaller() walks the same chain in the
 * same order, and every level writes through one shared ResponseWriter. equals, hashCode and
 * toString cover all fields and cache their results after the first call.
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

import hu.quarevo.mediaklikk.api_23.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TMenu implements GraphqlFragment {
    /**
     * GraphQL text of the fragment, whose selections line up one to one with $responseFields. The
     * items selection spreads TMenuItem, and GraphQL requires a spread fragment to be defined in
     * the same query document, so that fragment's text must be sent alongside this one.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TMenu on Menu {\n" +
            "  __typename\n" +
            "  identifier\n" +
            "  name\n" +
            "  items {\n" +
            "    __typename\n" +
            "    ...TMenuItem\n" +
            "  }\n" +
            "}";

    /**
     * Field descriptors addressed by position. Index 0 is the non-null __typename, 1 the nullable
     * identifier typed as the ID custom scalar, 2 the nullable name and 3 the nullable items list.
     * Mapper.map and marshaller() both use these indices directly, so reordering the array without
     * changing both would read and write the wrong fields.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("identifier", "identifier", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type names this fragment applies to; here the single name Menu.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Menu"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final String identifier;

    @Nullable
    final String name;

    @Nullable
    final List<Item> items;

    /**
     * Cached toString result, built on the first call. It is volatile so that a string written by
     * one thread is visible to others.
     */
    private volatile String $toString;

    /**
     * Memoized hash value. It counts only once $hashCodeMemoized is true, and hashCode sets that
     * flag after storing the value.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null there fails with the message "__typename == null".
     * identifier, name and items may each be null. The list reference is stored as passed, not
     * copied.
     */
    public TMenu(@Nonnull String __typename, @Nullable String identifier, @Nullable String name, @Nullable List<Item> items) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.identifier = identifier;
        this.name = name;
        this.items = items;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String identifier() {
        return this.identifier;
    }

    @Nullable
    public String name() {
        return this.name;
    }

    @Nullable
    public List<Item> items() {
        return this.items;
    }

    /**
     * Writes the fields in the same order Mapper.map reads them. Each list element is cast to
     * TMenu.Item and writes itself through its own marshaller, so a list holding any other element
     * type would fail with ClassCastException during marshalling.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TMenu.this.__typename);
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TMenu.this.identifier);
                writer.writeString($responseFields[2], TMenu.this.name);
                writer.writeList($responseFields[3], TMenu.this.items, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TMenu.Item) value).marshaller());
                    }
                });
            }
        };
    }

    /**
     * Builds the string once and returns the same instance afterwards. String concatenation
     * renders an absent identifier, name or items as the text "null".
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TMenu{"
                    + "__typename=" + this.__typename + ", "
                    + "identifier=" + this.identifier + ", "
                    + "name=" + this.name + ", "
                    + "items=" + this.items
                    + "}";
        }
        return $toString;
    }

    /**
     * Equal when the type names match and each nullable field is either null on both sides or
     * equal by equals. items uses List.equals, so the same entries in a different order make two
     * menus unequal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TMenu) {
            TMenu that = (TMenu) o;
            return (this.__typename.equals(that.__typename))
                    && ((this.identifier == null) ? (that.identifier == null) : this.identifier.equals(that.identifier))
                    && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                    && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
        }
        return false;
    }

    /**
     * Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, with 0
     * for a null field and int overflow wrapping. With identifier, name and items all null, each
     * of the last three steps XORs 0, so h = (1000003 ^ t) * 1000003³, taken modulo 2³², where t
     * is the __typename hash.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.identifier == null) ? 0 : this.identifier.hashCode();
            h *= 1000003;
            h ^= (this.name == null) ? 0 : this.name.hashCode();
            h *= 1000003;
            h ^= (this.items == null) ? 0 : this.items.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Reads one Menu object from a response. A single Item.Mapper is created with this mapper and
     * reused for every list entry.
     */
    public static final class Mapper implements ResponseFieldMapper<TMenu> {
        final Item.Mapper itemFieldMapper = new Item.Mapper();

        public TMenu map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String identifier = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String name = reader.readString($responseFields[2]);
            // readList calls this ListReader once per element. readObject then gives Item.Mapper a
            // reader scoped to that element's JSON object.
            final List<Item> items = reader.<Item>readList($responseFields[3], new ResponseReader.ListReader<Item>() {
                public TMenu.Item read(ResponseReader.ListItemReader reader) {
                    return reader.<TMenu.Item>readObject(new ResponseReader.ObjectReader<TMenu.Item>() {
                        public TMenu.Item read(ResponseReader reader) {
                            return TMenu.Mapper.this.itemFieldMapper.map(reader);
                        }
                    });
                }
            });
            return new TMenu(__typename, identifier, name, items);
        }
    }

    /**
     * One entry of the menu's items list: its own type name, plus the TMenuItem fragment data read
     * from the same JSON object.
     */
    public static class Item {
        /**
         * Index 1 reuses the __typename key with a type-condition list holding only MenuItem.
         * Reading it through readConditional supplies the entry's type name to Fragments.Mapper.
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
         * Both arguments are required. Item.Mapper passes on whatever readConditional returned, so
         * a null fragment result fails here with "fragments == null".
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
         * Writes __typename, then lets Fragments write the TMenuItem fields into the same writer.
         * The fragment's fields therefore sit beside __typename, not under a nested key.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TMenu.Item.this.__typename);
                    TMenu.Item.this.fragments.marshaller().marshal(writer);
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

        /**
         * Same scheme as TMenu.hashCode with two terms: h = ((1000003 ^ t) * 1000003) ^ f, where t
         * is the type-name hash and f the fragments hash.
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
            final TMenu.Item.Fragments.Mapper fragmentsFieldMapper = new TMenu.Item.Fragments.Mapper();

            /**
             * Reads __typename first. The conditional read that follows passes the entry's type
             * name on to Fragments.Mapper.
             */
            public TMenu.Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TMenu.Item.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TMenu.Item.Fragments>() {
                    public TMenu.Item.Fragments read(String conditionalType, ResponseReader reader) {
                        return TMenu.Item.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TMenu.Item(__typename, fragments);
            }
        }

        /**
         * Wraps the spread TMenuItem data, so callers reach it through fragments().tMenuItem().
         */
        public static class Fragments {
            @Nonnull
            final TMenuItem tMenuItem;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TMenuItem tMenuItem) {
                this.tMenuItem = Utils.checkNotNull(tMenuItem, "tMenuItem == null");
            }

            @Nonnull
            public TMenuItem tMenuItem() {
                return this.tMenuItem;
            }

            /**
             * Delegates to TMenuItem's marshaller on the same writer, adding no key of its own.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TMenuItem $tMenuItem = TMenu.Item.Fragments.this.tMenuItem;
                        if ($tMenuItem != null) {
                            $tMenuItem.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tMenuItem=" + this.tMenuItem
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
                    return (this.tMenuItem.equals(that.tMenuItem));
                }
                return false;
            }

            /**
             * A single term after the seed: h = 1000003 ^ tMenuItem.hashCode().
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tMenuItem.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TMenuItem.Mapper tMenuItemFieldMapper = new TMenuItem.Mapper();

                /**
                 * Builds a TMenuItem only when conditionalType is in TMenuItem.POSSIBLE_TYPES. For
                 * example, "MenuItem" is mapped, while any other name leaves tMenuItem null and
                 * checkNotNull rejects it with "tMenuItem == null". Every Fragments returned from
                 * here therefore holds a value.
                 */
                @Nonnull
                public TMenu.Item.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TMenuItem tMenuItem = null;
                    if (TMenuItem.POSSIBLE_TYPES.contains(conditionalType)) {
                        tMenuItem = tMenuItemFieldMapper.map(reader);
                    }
                    return new TMenu.Item.Fragments(Utils.checkNotNull(tMenuItem, "tMenuItem == null"));
                }
            }
        }
    }
}
