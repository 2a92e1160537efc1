/*
 * Maps a CoverItem response object that selects only __typename and an item, where the item's data
 * comes from the TAnyContentWithVideo fragment, and writes it back out through marshallers. Mapper
 * reads the two fields in $responseFields order and passes the item object to Item.Mapper, which
 * reads __typename and then a conditional fragment keyed on it. Fragments.Mapper builds the
 * fragment only for a type listed in TAnyContentWithVideo.POSSIBLE_TYPES and fails otherwise.
 * marshaller() walks the same objects in the same order, and each class caches toString and
 * hashCode lazily in volatile fields.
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

public class TCoverItemWithVideos implements GraphqlFragment {
    /**
     * Query text whose selections (__typename, and item with __typename plus the
     * TAnyContentWithVideo spread) must stay in step with the reads and writes below.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TCoverItemWithVideos on CoverItem {\n" +
            "  __typename\n" +
            "  item {\n" +
            "    __typename\n" +
            "    ...TAnyContentWithVideo\n" +
            "  }\n" +
            "}";

    /**
     * Index 0 is __typename, which is not optional; index 1 is item, which is optional. Mapper and
     * marshaller both rely on this order.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("item", "item", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "CoverItem"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final Item item;

    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Written after $hashCode so that seeing true guarantees the cached hash is visible; the flag
     * exists because a computed hash of 0 is valid.
     */
    private volatile boolean $hashCodeMemoized;

    public TCoverItemWithVideos(@Nonnull String __typename, @Nullable Item item) {
        // A null __typename is rejected here, while item may be null when the response has none.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.item = item;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public Item item() {
        return this.item;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TCoverItemWithVideos.this.__typename);
                // A null item passes null to the writer instead of calling marshaller() on it.
                writer.writeObject($responseFields[1], TCoverItemWithVideos.this.item != null ? TCoverItemWithVideos.this.item.marshaller() : null);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TCoverItemWithVideos{"
                    + "__typename=" + this.__typename + ", "
                    + "item=" + this.item
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TCoverItemWithVideos) {
            TCoverItemWithVideos that = (TCoverItemWithVideos) o;
            // Item matches when both sides are null or when Item.equals holds.
            return (this.__typename.equals(that.__typename))
                    && ((this.item == null) ? (that.item == null) : this.item.equals(that.item));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // With t = __typename.hashCode() and i = item.hashCode() (0 if item is null), h =
            // ((1000003 ^ t) * 1000003) ^ i, wrapping on overflow.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.item == null) ? 0 : this.item.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TCoverItemWithVideos> {
        /**
         * Created once with this Mapper and reused for every item it maps.
         */
        final Item.Mapper itemFieldMapper = new Item.Mapper();

        public TCoverItemWithVideos map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // The object reader delegates the nested item to the shared Item mapper.
            final Item item = reader.<Item>readObject($responseFields[1], new ResponseReader.ObjectReader<Item>() {
                public TCoverItemWithVideos.Item read(ResponseReader reader) {
                    return TCoverItemWithVideos.Mapper.this.itemFieldMapper.map(reader);
                }
            });
            return new TCoverItemWithVideos(__typename, item);
        }
    }

    public static class Item {
        /**
         * The fragment field lists eight content type names; readConditional hands the item's
         * actual __typename to Fragments.Mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Article", "NewsFeed", "Gallery", "Video", "Podcast", "Show", "Post", "DataFeed"))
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
                    writer.writeString($responseFields[0], TCoverItemWithVideos.Item.this.__typename);
                    // The fragment writes its fields into the same writer after __typename,
                    // keeping them at the item's level.
                    TCoverItemWithVideos.Item.this.fragments.marshaller().marshal(writer);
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
                // With t = __typename.hashCode() and f = fragments.hashCode(), h = ((1000003 ^ t)
                // * 1000003) ^ f.
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Item> {
            final TCoverItemWithVideos.Item.Fragments.Mapper fragmentsFieldMapper = new TCoverItemWithVideos.Item.Fragments.Mapper();

            public TCoverItemWithVideos.Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The conditional read supplies the item's type name as conditionalType for the
                // fragment type check.
                final TCoverItemWithVideos.Item.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TCoverItemWithVideos.Item.Fragments>() {
                    public TCoverItemWithVideos.Item.Fragments read(String conditionalType, ResponseReader reader) {
                        return TCoverItemWithVideos.Item.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TCoverItemWithVideos.Item(__typename, fragments);
            }
        }

        public static class Fragments {
            @Nonnull
            final TAnyContentWithVideo tAnyContentWithVideo;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TAnyContentWithVideo tAnyContentWithVideo) {
                this.tAnyContentWithVideo = Utils.checkNotNull(tAnyContentWithVideo, "tAnyContentWithVideo == null");
            }

            @Nonnull
            public TAnyContentWithVideo tAnyContentWithVideo() {
                return this.tAnyContentWithVideo;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TAnyContentWithVideo $tAnyContentWithVideo = TCoverItemWithVideos.Item.Fragments.this.tAnyContentWithVideo;
                        if ($tAnyContentWithVideo != null) {
                            $tAnyContentWithVideo.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tAnyContentWithVideo=" + this.tAnyContentWithVideo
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
                    return (this.tAnyContentWithVideo.equals(that.tAnyContentWithVideo));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // h = 1000003 ^ tAnyContentWithVideo.hashCode(), cached after the first call.
                    h ^= this.tAnyContentWithVideo.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TAnyContentWithVideo.Mapper tAnyContentWithVideoFieldMapper = new TAnyContentWithVideo.Mapper();

                @Nonnull
                public TCoverItemWithVideos.Item.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TAnyContentWithVideo tAnyContentWithVideo = null;
                    // A type missing from TAnyContentWithVideo.POSSIBLE_TYPES leaves the value
                    // null, so checkNotNull throws and the whole TCoverItemWithVideos mapping
                    // fails.
                    if (TAnyContentWithVideo.POSSIBLE_TYPES.contains(conditionalType)) {
                        tAnyContentWithVideo = tAnyContentWithVideoFieldMapper.map(reader);
                    }
                    return new TCoverItemWithVideos.Item.Fragments(Utils.checkNotNull(tAnyContentWithVideo, "tAnyContentWithVideo == null"));
                }
            }
        }
    }
}
