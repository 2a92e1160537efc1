/*
 * Holds one Gallery result of a GraphQL fragment: ten scalar fields, one cover image and three
 * lists of nested objects. Mapper reads the fourteen $responseFields entries by index and passes
 * the image and each list element to a nested Mapper. That Mapper reads the object's __typename,
 * then builds a Fragments value whose own Mapper parses TImage, TCategory or TTag only when the
 * reported type name is in that fragment's POSSIBLE_TYPES. marshaller walks the same path in
 * reverse, and each nested object writes its fragment's fields into the writer it is handed.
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

public class TGallery implements GraphqlFragment {
    /**
     * Each nested selection spreads a shared fragment: image and items use ...TImage, categories
     * uses ...TCategory and tags uses ...TTag. These spreads correspond to the nested Image, Item,
     * Category and Tag classes below.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TGallery on Gallery {\n" +
            "  __typename\n" +
            "  id\n" +
            "  publicationDate\n" +
            "  editDate\n" +
            "  title\n" +
            "  coverTitle\n" +
            "  lead\n" +
            "  image {\n" +
            "    __typename\n" +
            "    ...TImage\n" +
            "  }\n" +
            "  categories {\n" +
            "    __typename\n" +
            "    ...TCategory\n" +
            "  }\n" +
            "  tags {\n" +
            "    __typename\n" +
            "    ...TTag\n" +
            "  }\n" +
            "  items {\n" +
            "    __typename\n" +
            "    ...TImage\n" +
            "  }\n" +
            "  ageRestriction\n" +
            "  branding\n" +
            "  url\n" +
            "}";

    /**
     * Mapper.map and marshaller use the indices 0 to 13 literally, so inserting or reordering an
     * entry shifts every later index in both places. Entry 1 is built with forCustomType, which is
     * why both sides can cast it to CustomTypeField. Every entry except __typename and id is
     * marked optional.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("publicationDate", "publicationDate", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("editDate", "editDate", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("coverTitle", "coverTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("lead", "lead", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("tags", "tags", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("ageRestriction", "ageRestriction", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("branding", "branding", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The single schema type this fragment applies to, wrapped unmodifiable because the list is
     * public and static.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Gallery"
    ));

    @Nonnull
    final String __typename;

    /**
     * Required ID custom scalar, held here as a String.
     */
    @Nonnull
    final String id;

    @Nullable
    final String publicationDate;

    @Nullable
    final String editDate;

    @Nullable
    final String title;

    @Nullable
    final String coverTitle;

    @Nullable
    final String lead;

    @Nullable
    final Image image;

    /**
     * Each list is stored as passed to the constructor. Because hashCode and toString are cached
     * on first use, a list should stay unchanged once the gallery is built.
     */
    @Nullable
    final List<Category> categories;

    @Nullable
    final List<Tag> tags;

    @Nullable
    final List<Item> items;

    /**
     * Boxed, so a missing value stays null instead of defaulting to false.
     */
    @Nullable
    final Boolean ageRestriction;

    @Nullable
    final String branding;

    @Nullable
    final String url;

    /**
     * Caches for toString and hashCode. They stay valid only as long as the fields, including the
     * contents of the nested objects and lists, do not change.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked for null. Every other argument, including the three
     * lists, is stored as given and may be null.
     */
    public TGallery(@Nonnull String __typename, @Nonnull String id, @Nullable String publicationDate, @Nullable String editDate, @Nullable String title, @Nullable String coverTitle, @Nullable String lead, @Nullable Image image, @Nullable List<Category> categories, @Nullable List<Tag> tags, @Nullable List<Item> items, @Nullable Boolean ageRestriction, @Nullable String branding, @Nullable String url) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.publicationDate = publicationDate;
        this.editDate = editDate;
        this.title = title;
        this.coverTitle = coverTitle;
        this.lead = lead;
        this.image = image;
        this.categories = categories;
        this.tags = tags;
        this.items = items;
        this.ageRestriction = ageRestriction;
        this.branding = branding;
        this.url = url;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nonnull
    public String id() {
        return this.id;
    }

    @Nullable
    public String publicationDate() {
        return this.publicationDate;
    }

    @Nullable
    public String editDate() {
        return this.editDate;
    }

    @Nullable
    public String title() {
        return this.title;
    }

    @Nullable
    public String coverTitle() {
        return this.coverTitle;
    }

    @Nullable
    public String lead() {
        return this.lead;
    }

    @Nullable
    public Image image() {
        return this.image;
    }

    @Nullable
    public List<Category> categories() {
        return this.categories;
    }

    @Nullable
    public List<Tag> tags() {
        return this.tags;
    }

    @Nullable
    public List<Item> items() {
        return this.items;
    }

    @Nullable
    public Boolean ageRestriction() {
        return this.ageRestriction;
    }

    @Nullable
    public String branding() {
        return this.branding;
    }

    @Nullable
    public String url() {
        return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TGallery.this.__typename);
                // id is a custom ID scalar, so it goes through writeCustom with the cast
                // CustomTypeField descriptor, matching readCustomType in Mapper.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TGallery.this.id);
                writer.writeString($responseFields[2], TGallery.this.publicationDate);
                writer.writeString($responseFields[3], TGallery.this.editDate);
                writer.writeString($responseFields[4], TGallery.this.title);
                writer.writeString($responseFields[5], TGallery.this.coverTitle);
                writer.writeString($responseFields[6], TGallery.this.lead);
                // A null image passes a null marshaller. Otherwise the Image supplies its own
                // marshaller, which writes its __typename and then its TImage fields.
                writer.writeObject($responseFields[7], TGallery.this.image != null ? TGallery.this.image.marshaller() : null);
                // Each list gets a ListWriter that casts every element back to its nested class
                // and writes it through that element's own marshaller. The casts rely on each list
                // holding only its declared element type.
                writer.writeList($responseFields[8], TGallery.this.categories, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TGallery.Category) value).marshaller());
                    }
                });
                writer.writeList($responseFields[9], TGallery.this.tags, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TGallery.Tag) value).marshaller());
                    }
                });
                writer.writeList($responseFields[10], TGallery.this.items, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TGallery.Item) value).marshaller());
                    }
                });
                writer.writeBoolean($responseFields[11], TGallery.this.ageRestriction);
                writer.writeString($responseFields[12], TGallery.this.branding);
                writer.writeString($responseFields[13], TGallery.this.url);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            // The string is built once and reused. Nested objects and lists add their own toString
            // output, so a gallery's text includes every image, category, tag and item it holds.
            $toString = "TGallery{"
                    + "__typename=" + this.__typename + ", "
                    + "id=" + this.id + ", "
                    + "publicationDate=" + this.publicationDate + ", "
                    + "editDate=" + this.editDate + ", "
                    + "title=" + this.title + ", "
                    + "coverTitle=" + this.coverTitle + ", "
                    + "lead=" + this.lead + ", "
                    + "image=" + this.image + ", "
                    + "categories=" + this.categories + ", "
                    + "tags=" + this.tags + ", "
                    + "items=" + this.items + ", "
                    + "ageRestriction=" + this.ageRestriction + ", "
                    + "branding=" + this.branding + ", "
                    + "url=" + this.url
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TGallery) {
            TGallery that = (TGallery) o;
            // The two required fields are compared directly. Every other field treats two nulls as
            // equal. Nested objects compare through their own equals, and lists compare element by
            // element in order through List.equals.
            return (this.__typename.equals(that.__typename))
                    && (this.id.equals(that.id))
                    && ((this.publicationDate == null) ? (that.publicationDate == null) : this.publicationDate.equals(that.publicationDate))
                    && ((this.editDate == null) ? (that.editDate == null) : this.editDate.equals(that.editDate))
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                    && ((this.coverTitle == null) ? (that.coverTitle == null) : this.coverTitle.equals(that.coverTitle))
                    && ((this.lead == null) ? (that.lead == null) : this.lead.equals(that.lead))
                    && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
                    && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories))
                    && ((this.tags == null) ? (that.tags == null) : this.tags.equals(that.tags))
                    && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
                    && ((this.ageRestriction == null) ? (that.ageRestriction == null) : this.ageRestriction.equals(that.ageRestriction))
                    && ((this.branding == null) ? (that.branding == null) : this.branding.equals(that.branding))
                    && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Same multiply-then-XOR chain as equals covers, run over all fourteen fields in
            // declaration order with 0 for null. List hashes come from List.hashCode, so two
            // galleries with the same items in a different order hash differently and are also
            // unequal.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= (this.publicationDate == null) ? 0 : this.publicationDate.hashCode();
            h *= 1000003;
            h ^= (this.editDate == null) ? 0 : this.editDate.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.coverTitle == null) ? 0 : this.coverTitle.hashCode();
            h *= 1000003;
            h ^= (this.lead == null) ? 0 : this.lead.hashCode();
            h *= 1000003;
            h ^= (this.image == null) ? 0 : this.image.hashCode();
            h *= 1000003;
            h ^= (this.categories == null) ? 0 : this.categories.hashCode();
            h *= 1000003;
            h ^= (this.tags == null) ? 0 : this.tags.hashCode();
            h *= 1000003;
            h ^= (this.items == null) ? 0 : this.items.hashCode();
            h *= 1000003;
            h ^= (this.ageRestriction == null) ? 0 : this.ageRestriction.hashCode();
            h *= 1000003;
            h ^= (this.branding == null) ? 0 : this.branding.hashCode();
            h *= 1000003;
            h ^= (this.url == null) ? 0 : this.url.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TGallery> {
        /**
         * One sub-mapper per nested type, created with this Mapper and reused for the cover image
         * and for every element of each list.
         */
        final Image.Mapper imageFieldMapper = new Image.Mapper();

        final Category.Mapper categoryFieldMapper = new Category.Mapper();

        final Tag.Mapper tagFieldMapper = new Tag.Mapper();

        final Item.Mapper itemFieldMapper = new Item.Mapper();

        public TGallery map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // id is read as a custom type through the cast descriptor, and the result is received
            // as a String to match the field type.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String publicationDate = reader.readString($responseFields[2]);
            final String editDate = reader.readString($responseFields[3]);
            final String title = reader.readString($responseFields[4]);
            final String coverTitle = reader.readString($responseFields[5]);
            final String lead = reader.readString($responseFields[6]);
            // The ObjectReader callback passes the reader it receives to imageFieldMapper, which
            // turns that nested object into a TGallery.Image.
            final Image image = reader.<Image>readObject($responseFields[7], new ResponseReader.ObjectReader<Image>() {
                public TGallery.Image read(ResponseReader reader) {
                    return TGallery.Mapper.this.imageFieldMapper.map(reader);
                }
            });
            // Lists are read in two layers. The ListReader receives one ListItemReader per element
            // and asks it for an object; the ObjectReader then passes that element's reader to
            // categoryFieldMapper.
            final List<Category> categories = reader.<Category>readList($responseFields[8], new ResponseReader.ListReader<Category>() {
                public TGallery.Category read(ResponseReader.ListItemReader reader) {
                    return reader.<TGallery.Category>readObject(new ResponseReader.ObjectReader<TGallery.Category>() {
                        public TGallery.Category read(ResponseReader reader) {
                            return TGallery.Mapper.this.categoryFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Same two-layer read as categories, with the shared tagFieldMapper producing each
            // Tag.
            final List<Tag> tags = reader.<Tag>readList($responseFields[9], new ResponseReader.ListReader<Tag>() {
                public TGallery.Tag read(ResponseReader.ListItemReader reader) {
                    return reader.<TGallery.Tag>readObject(new ResponseReader.ObjectReader<TGallery.Tag>() {
                        public TGallery.Tag read(ResponseReader reader) {
                            return TGallery.Mapper.this.tagFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Items use the same pattern. Each element becomes an Item whose fragment is parsed as
            // a TImage, like the cover image.
            final List<Item> items = reader.<Item>readList($responseFields[10], new ResponseReader.ListReader<Item>() {
                public TGallery.Item read(ResponseReader.ListItemReader reader) {
                    return reader.<TGallery.Item>readObject(new ResponseReader.ObjectReader<TGallery.Item>() {
                        public TGallery.Item read(ResponseReader reader) {
                            return TGallery.Mapper.this.itemFieldMapper.map(reader);
                        }
                    });
                }
            });
            final Boolean ageRestriction = reader.readBoolean($responseFields[11]);
            final String branding = reader.readString($responseFields[12]);
            final String url = reader.readString($responseFields[13]);
            // Arguments follow the constructor's parameter order. If __typename or id reaches this
            // point as null, the constructor rejects it, so no gallery is built without them.
            return new TGallery(__typename, id, publicationDate, editDate, title, coverTitle, lead, image, categories, tags, items, ageRestriction, branding, url);
        }
    }

    /**
     * Wraps the cover image: the object's own __typename plus a Fragments value holding the TImage
     * parse of that same object.
     */
    public static class Image {
        /**
         * Entry 1 is the descriptor for the TImage spread rather than a plain field. It carries
         * the single type condition Image, and Mapper passes it to readConditional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both parts are required, so an Image cannot exist without its parsed TImage.
         */
        public Image(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], TGallery.Image.this.__typename);
                    // The fragment's fields go into the same writer right after __typename, so
                    // they land on the image object itself rather than under a separate key.
                    TGallery.Image.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Image{"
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
            if (o instanceof Image) {
                Image that = (Image) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-field chain: ((1 * 1000003) ^ typename hash) * 1000003 ^ fragments hash, computed
         * once and then returned from the cache.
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

        public static final class Mapper implements ResponseFieldMapper<Image> {
            /**
             * Created once per Image.Mapper. TGallery.Mapper holds a single Image.Mapper, so this
             * instance serves every gallery that Mapper reads.
             */
            final TGallery.Image.Fragments.Mapper fragmentsFieldMapper = new TGallery.Image.Fragments.Mapper();

            public TGallery.Image map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The callback passes the conditionalType and reader it receives to
                // fragmentsFieldMapper, which decides from the type name whether TImage applies.
                final TGallery.Image.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TGallery.Image.Fragments>() {
                    public TGallery.Image.Fragments read(String conditionalType, ResponseReader reader) {
                        return TGallery.Image.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TGallery.Image(__typename, fragments);
            }
        }

        /**
         * Holds the TImage parse of the image. The constructor makes it non-null, so equals and
         * hashCode call it directly without null checks.
         */
        public static class Fragments {
            @Nonnull
            final TImage tImage;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TImage tImage) {
                this.tImage = Utils.checkNotNull(tImage, "tImage == null");
            }

            @Nonnull
            public TImage tImage() {
                return this.tImage;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // TImage writes its own fields into the writer handed down from Image's
                        // marshaller.
                        final TImage $tImage = TGallery.Image.Fragments.this.tImage;
                        if ($tImage != null) {
                            $tImage.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tImage=" + this.tImage
                            + "}";
                }
                return $toString;
            }

            /**
             * Equal only to another Image.Fragments with an equal TImage; the instanceof test here
             * is against this nested class.
             */
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.tImage.equals(that.tImage));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tImage.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Unlike the other mappers, this one also receives the object's type name, which it
             * uses to decide which fragment to parse.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TImage.Mapper tImageFieldMapper = new TImage.Mapper();

                @Nonnull
                public TGallery.Image.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TImage tImage = null;
                    // Only a type name listed in TImage.POSSIBLE_TYPES is parsed. Any other name
                    // leaves tImage null, checkNotNull then throws, and mapping of the whole
                    // gallery stops.
                    if (TImage.POSSIBLE_TYPES.contains(conditionalType)) {
                        tImage = tImageFieldMapper.map(reader);
                    }
                    return new TGallery.Image.Fragments(Utils.checkNotNull(tImage, "tImage == null"));
                }
            }
        }
    }

    /**
     * Wraps one element of categories in the same two-level form as Image. Its Fragments holds a
     * TCategory, and its fragment descriptor is limited to the type name Category.
     */
    public static class Category {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Category"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required, so a Category is never built without its parsed TCategory.
         */
        public Category(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], TGallery.Category.this.__typename);
                    // Writes __typename first, then lets the TCategory write its fields into the
                    // same writer.
                    TGallery.Category.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Category{"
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
            if (o instanceof Category) {
                Category that = (Category) o;
                // Two categories are equal when their type names and parsed TCategory values
                // match. TGallery.equals compares the categories list element by element, so it
                // depends on this check.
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

        public static final class Mapper implements ResponseFieldMapper<Category> {
            final TGallery.Category.Fragments.Mapper fragmentsFieldMapper = new TGallery.Category.Fragments.Mapper();

            public TGallery.Category map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // __typename is read first, then the conditional fragment. fragmentsFieldMapper is
                // created once per Category.Mapper, and TGallery.Mapper creates that mapper once
                // and reuses it for every list element.
                final TGallery.Category.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TGallery.Category.Fragments>() {
                    public TGallery.Category.Fragments read(String conditionalType, ResponseReader reader) {
                        return TGallery.Category.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TGallery.Category(__typename, fragments);
            }
        }

        public static class Fragments {
            @Nonnull
            final TCategory tCategory;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Rejects a null TCategory, so both equals and the Fragments hash can dereference it
             * freely.
             */
            public Fragments(@Nonnull TCategory tCategory) {
                this.tCategory = Utils.checkNotNull(tCategory, "tCategory == null");
            }

            @Nonnull
            public TCategory tCategory() {
                return this.tCategory;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TCategory $tCategory = TGallery.Category.Fragments.this.tCategory;
                        if ($tCategory != null) {
                            $tCategory.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tCategory=" + this.tCategory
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
                    return (this.tCategory.equals(that.tCategory));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tCategory.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TCategory.Mapper tCategoryFieldMapper = new TCategory.Mapper();

                @Nonnull
                public TGallery.Category.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TCategory tCategory = null;
                    // A type name outside TCategory.POSSIBLE_TYPES leaves tCategory null and makes
                    // checkNotNull throw. The list read then fails instead of keeping a category
                    // without its fragment.
                    if (TCategory.POSSIBLE_TYPES.contains(conditionalType)) {
                        tCategory = tCategoryFieldMapper.map(reader);
                    }
                    return new TGallery.Category.Fragments(Utils.checkNotNull(tCategory, "tCategory == null"));
                }
            }
        }
    }

    /**
     * Wraps one element of tags in the same two-level form, with a TTag as its fragment and Tag as
     * the type condition.
     */
    public static class Tag {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Tag"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Tag(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], TGallery.Tag.this.__typename);
                    // The TTag fields follow __typename in the same writer, mirroring the order in
                    // which Tag.Mapper reads them.
                    TGallery.Tag.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Tag{"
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
            if (o instanceof Tag) {
                Tag that = (Tag) o;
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
                // Chains __typename and then the Fragments hash, which itself hashes only tTag.
                // Starting from h = 1, the first step gives 1000003 before the first XOR.
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Tag> {
            final TGallery.Tag.Fragments.Mapper fragmentsFieldMapper = new TGallery.Tag.Fragments.Mapper();

            public TGallery.Tag map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The conditional read hands the type name and reader straight to the shared
                // fragmentsFieldMapper; no parsing happens in this callback.
                final TGallery.Tag.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TGallery.Tag.Fragments>() {
                    public TGallery.Tag.Fragments read(String conditionalType, ResponseReader reader) {
                        return TGallery.Tag.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TGallery.Tag(__typename, fragments);
            }
        }

        public static class Fragments {
            @Nonnull
            final TTag tTag;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TTag tTag) {
                this.tTag = Utils.checkNotNull(tTag, "tTag == null");
            }

            @Nonnull
            public TTag tTag() {
                return this.tTag;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TTag $tTag = TGallery.Tag.Fragments.this.tTag;
                        if ($tTag != null) {
                            $tTag.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tTag=" + this.tTag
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
                    return (this.tTag.equals(that.tTag));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tTag.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TTag.Mapper tTagFieldMapper = new TTag.Mapper();

                @Nonnull
                public TGallery.Tag.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TTag tTag = null;
                    // Same guard as the other fragment mappers: TTag.POSSIBLE_TYPES decides
                    // whether the fragment is parsed, and any other type name ends in the
                    // checkNotNull failure below.
                    if (TTag.POSSIBLE_TYPES.contains(conditionalType)) {
                        tTag = tTagFieldMapper.map(reader);
                    }
                    return new TGallery.Tag.Fragments(Utils.checkNotNull(tTag, "tTag == null"));
                }
            }
        }
    }

    /**
     * Wraps one element of items. Unlike Category and Tag, its type condition is Image and its
     * Fragments holds a TImage. Gallery items are therefore parsed with the same fragment as the
     * cover image, but through separate classes.
     */
    public static class Item {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))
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
                    // Writes __typename, then the item's TImage fields, into the writer that
                    // TGallery's items ListWriter passes for this element.
                    writer.writeString($responseFields[0], TGallery.Item.this.__typename);
                    TGallery.Item.this.fragments.marshaller().marshal(writer);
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
             * Kept apart from Image.Mapper's fragment mapper even though both parse TImage,
             * because each builds its own nested Fragments class.
             */
            final TGallery.Item.Fragments.Mapper fragmentsFieldMapper = new TGallery.Item.Fragments.Mapper();

            public TGallery.Item map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TGallery.Item.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TGallery.Item.Fragments>() {
                    public TGallery.Item.Fragments read(String conditionalType, ResponseReader reader) {
                        return TGallery.Item.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TGallery.Item(__typename, fragments);
            }
        }

        /**
         * Same structure as Image.Fragments but a distinct class. Its equals tests instanceof
         * against this class, so an Item.Fragments never equals an Image.Fragments, even when both
         * hold the same TImage.
         */
        public static class Fragments {
            @Nonnull
            final TImage tImage;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TImage tImage) {
                this.tImage = Utils.checkNotNull(tImage, "tImage == null");
            }

            @Nonnull
            public TImage tImage() {
                return this.tImage;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TImage $tImage = TGallery.Item.Fragments.this.tImage;
                        if ($tImage != null) {
                            $tImage.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tImage=" + this.tImage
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
                    return (this.tImage.equals(that.tImage));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With one field the hash is 1000003 XOR tImage.hashCode(); for example, a
                    // tImage hash of 1 gives 1000002.
                    h ^= this.tImage.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TImage.Mapper tImageFieldMapper = new TImage.Mapper();

                @Nonnull
                public TGallery.Item.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TImage tImage = null;
                    // TImage is parsed only when conditionalType is one of its possible types.
                    // Otherwise tImage stays null and the checkNotNull below throws, which aborts
                    // reading the items list.
                    if (TImage.POSSIBLE_TYPES.contains(conditionalType)) {
                        tImage = tImageFieldMapper.map(reader);
                    }
                    return new TGallery.Item.Fragments(Utils.checkNotNull(tImage, "tImage == null"));
                }
            }
        }
    }
}
