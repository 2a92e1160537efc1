/*
 * Holds one page of results read from a GraphQL response: page number, page size, total count and
 * a list of content items whose data comes from the TAnyContent fragment. Mapper reads the fields
 * through $responseFields by index and builds one Item per list element through Item.Mapper. Each
 * Item wraps a Fragments object, whose mapper fills TAnyContent only when the element's type name
 * is one TAnyContent lists. marshaller() walks the same structure back into a ResponseWriter.
 * TPaginator, Item and Fragments each cache their toString and hashCode in volatile fields, which
 * their final data fields allow.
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

public class TPaginator implements GraphqlFragment {
    /**
     * GraphQL text for this fragment; because it spreads ...TAnyContent, a document that includes
     * it must also include TAnyContent's definition.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TPaginator on Paginator {\n" +
            "  __typename\n" +
            "  currentPage\n" +
            "  perPage\n" +
            "  total\n" +
            "  items {\n" +
            "    __typename\n" +
            "    ...TAnyContent\n" +
            "  }\n" +
            "}";

    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("currentPage", "currentPage", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("perPage", "perPage", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("total", "total", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Schema type names this fragment applies to; a containing selection can test an object's type
     * name against such a list before mapping it, as Fragments.Mapper below does with
     * TAnyContent's list.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Paginator"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final Integer currentPage;

    @Nullable
    final Integer perPage;

    @Nullable
    final Integer total;

    @Nullable
    final List<Item> items;

    /**
     * Lazily built toString() text; stays null until the first call.
     */
    private volatile String $toString;

    /**
     * Cached result of hashCode(), meaningful only once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * Set after $hashCode is written; since both are volatile, a thread that reads true here also
     * sees the stored hash, while threads that read false just compute the same value again.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, and a null there makes Utils.checkNotNull throw; the page
     * numbers and the item list may be null and are stored as given.
     */
    public TPaginator(@Nonnull String __typename, @Nullable Integer currentPage, @Nullable Integer perPage, @Nullable Integer total, @Nullable List<Item> items) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.total = total;
        this.items = items;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public Integer currentPage() {
        return this.currentPage;
    }

    @Nullable
    public Integer perPage() {
        return this.perPage;
    }

    @Nullable
    public Integer total() {
        return this.total;
    }

    @Nullable
    public List<Item> items() {
        return this.items;
    }

    /**
     * Writes the fields in $responseFields order to the writer it is handed. The list writer turns
     * each element back into its own marshaller, so every element must be a TPaginator.Item or the
     * cast throws ClassCastException.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TPaginator.this.__typename);
                writer.writeInt($responseFields[1], TPaginator.this.currentPage);
                writer.writeInt($responseFields[2], TPaginator.this.perPage);
                writer.writeInt($responseFields[3], TPaginator.this.total);
                writer.writeList($responseFields[4], TPaginator.this.items, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TPaginator.Item) value).marshaller());
                    }
                });
            }
        };
    }

    /**
     * Builds the text once and reuses it; nested Items are printed through their own cached
     * toString, and since the fields are final the first result stays current.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TPaginator{"
                    + "__typename=" + this.__typename + ", "
                    + "currentPage=" + this.currentPage + ", "
                    + "perPage=" + this.perPage + ", "
                    + "total=" + this.total + ", "
                    + "items=" + this.items
                    + "}";
        }
        return $toString;
    }

    /**
     * Two pages are equal when all five fields match, with null equal only to null; items are
     * compared by List.equals, so the same items in another order make the pages unequal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TPaginator) {
            TPaginator that = (TPaginator) o;
            return (this.__typename.equals(that.__typename))
                    && ((this.currentPage == null) ? (that.currentPage == null) : this.currentPage.equals(that.currentPage))
                    && ((this.perPage == null) ? (that.perPage == null) : this.perPage.equals(that.perPage))
                    && ((this.total == null) ? (that.total == null) : this.total.equals(that.total))
                    && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
        }
        return false;
    }

    /**
     * Folds each field into h by multiplying by 1000003 and XORing in the field's hash (0 for
     * null), in the same field order as equals. int multiplication wraps on overflow: with a zero
     * hash at each step, h goes from 1000003 to 1000003 * 1000003, which wraps to -721379959.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.currentPage == null) ? 0 : this.currentPage.hashCode();
            h *= 1000003;
            h ^= (this.perPage == null) ? 0 : this.perPage.hashCode();
            h *= 1000003;
            h ^= (this.total == null) ? 0 : this.total.hashCode();
            h *= 1000003;
            h ^= (this.items == null) ? 0 : this.items.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Builds a TPaginator from a reader; one Item.Mapper is created with this mapper and reused
     * for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<TPaginator> {
        final Item.Mapper itemFieldMapper = new Item.Mapper();

        public TPaginator map(ResponseReader reader) {
            // Each scalar is read by the same descriptor the marshaller writes with, so reading
            // and writing stay symmetric.
            final String __typename = reader.readString($responseFields[0]);
            final Integer currentPage = reader.readInt($responseFields[1]);
            final Integer perPage = reader.readInt($responseFields[2]);
            final Integer total = reader.readInt($responseFields[3]);
            // For each element the list reader opens it as an object and hands that object's
            // reader to itemFieldMapper, so the result holds one Item per element in response
            // order.
            final List<Item> items = reader.<Item>readList($responseFields[4], new ResponseReader.ListReader<Item>() {
                public TPaginator.Item read(ResponseReader.ListItemReader reader) {
                    return reader.<TPaginator.Item>readObject(new ResponseReader.ObjectReader<TPaginator.Item>() {
                        public TPaginator.Item read(ResponseReader reader) {
                            return TPaginator.Mapper.this.itemFieldMapper.map(reader);
                        }
                    });
                }
            });
            return new TPaginator(__typename, currentPage, perPage, total, items);
        }
    }

    /**
     * One element of the items list: its type name plus a Fragments holder carrying the element's
     * data as TAnyContent.
     */
    public static class Item {
        /**
         * Entry 0 reads the element's type name; entry 1 is a fragment descriptor on the same
         * __typename key, listing the eight type names that may carry fragment data, and Mapper
         * hands it to readConditional so the type name reaches Fragments.Mapper.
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
         * Both arguments must be non-null or Utils.checkNotNull throws, so an Item never exists
         * without fragments.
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
         * Writes the type name and then lets the fragment marshal its own fields into the same
         * writer, so those fields land in this element's object rather than in a nested one.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TPaginator.Item.this.__typename);
                    TPaginator.Item.this.fragments.marshaller().marshal(writer);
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

        /**
         * Items match on type name and fragments; Fragments.equals in turn compares the
         * TAnyContent values.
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
         * Same multiply-by-1000003 and XOR scheme as the outer class, over two fields the
         * constructor guarantees non-null, so no null branch is needed.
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
            final TPaginator.Item.Fragments.Mapper fragmentsFieldMapper = new TPaginator.Item.Fragments.Mapper();

            /**
             * Reads the type name first, then the conditional fragment field; the callback
             * forwards the type name it receives as conditionalType to fragmentsFieldMapper.
             */
            public TPaginator.Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TPaginator.Item.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TPaginator.Item.Fragments>() {
                    public TPaginator.Item.Fragments read(String conditionalType, ResponseReader reader) {
                        return TPaginator.Item.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TPaginator.Item(__typename, fragments);
            }
        }

        /**
         * Holds the fragment data of one item; tAnyContent is required, so a Fragments instance
         * exists only for types TAnyContent can map.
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

            /**
             * Writes TAnyContent's fields directly through the given writer, with no wrapping
             * object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TAnyContent $tAnyContent = TPaginator.Item.Fragments.this.tAnyContent;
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

            /**
             * With one field, the hash is 1000003 XOR the TAnyContent hash, computed on the first
             * call and then returned from the cache.
             */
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

                /**
                 * Maps TAnyContent only when conditionalType appears in
                 * TAnyContent.POSSIBLE_TYPES; otherwise tAnyContent stays null and checkNotNull
                 * throws, so an item whose type TAnyContent does not list cannot be mapped. For
                 * example, conditionalType "Video" is mapped only if TAnyContent's list contains
                 * "Video".
                 */
                @Nonnull
                public TPaginator.Item.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TAnyContent tAnyContent = null;
                    if (TAnyContent.POSSIBLE_TYPES.contains(conditionalType)) {
                        tAnyContent = tAnyContentFieldMapper.map(reader);
                    }
                    return new TPaginator.Item.Fragments(Utils.checkNotNull(tAnyContent, "tAnyContent == null"));
                }
            }
        }
    }
}
