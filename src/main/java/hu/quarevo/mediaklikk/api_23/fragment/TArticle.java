/*
 * Holds one article read from a GraphQL response: text fields, an id read through the custom ID
 * type, a nullable age flag, an image, and lists of categories and tags. Each nested part wraps a
 * shared fragment: TImage, TCategory or TTag. TArticle.Mapper reads fields in table order and
 * hands nested objects and each list element to child mappers it holds. Each child reads its type
 * name, then passes the concrete type to its Fragments.Mapper. The marshaller writes the same
 * fields back in the same order. All classes are immutable and cache toString and hashCode.
 */
package hu.quarevo.mediaklikk.api_23.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.api_23.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TArticle implements GraphqlFragment {
    /**
     * Query text. The nested selections spread TImage, TCategory and TTag, so a document using it
     * must also define those fragments. internalUrl is always requested with the same fixed
     * application argument.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TArticle on Article {\n" +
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
            "  shortLead\n" +
            "  body\n" +
            "  site\n" +
            "  ageRestriction\n" +
            "  branding\n" +
            "  url\n" +
            "  internalUrl(application: MEDIAKLIKK)\n" +
            "  embedMediaType\n" +
            "}";

    /**
     * Eighteen positional entries, indices 0 to 17, in the order the Mapper reads and the
     * marshaller writes them. Only __typename and id are non-null. Index 1 is custom-typed, and
     * index 16 carries the argument map for internalUrl. A new field must be appended here and
     * also added to the constructor, accessors, map, marshal, equals, hashCode and toString.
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
            ResponseField.forString("shortLead", "shortLead", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("body", "body", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("site", "site", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("ageRestriction", "ageRestriction", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("branding", "branding", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("internalUrl", "internalUrl", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("application", "MEDIAKLIKK")
                        .build(), true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("embedMediaType", "embedMediaType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Only the Article type can carry this fragment.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Article"
    ));

    @Nonnull
    final String __typename;

    /**
     * Value of the custom ID scalar held as a String; required.
     */
    @Nonnull
    final String id;

    /**
     * Dates are kept as the raw response strings; nothing in this class parses or checks them.
     */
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

    /**
     * Null when the response has no image; when present it always holds its TImage data.
     */
    @Nullable
    final Image image;

    /**
     * The whole list may be null. Each element wraps a TCategory, and elements keep the order the
     * Mapper received them in.
     */
    @Nullable
    final List<Category> categories;

    @Nullable
    final List<Tag> tags;

    @Nullable
    final String shortLead;

    @Nullable
    final String body;

    @Nullable
    final String site;

    /**
     * Boxed, so it holds true, false, or null when the value is absent.
     */
    @Nullable
    final Boolean ageRestriction;

    @Nullable
    final String branding;

    @Nullable
    final String url;

    /**
     * Value the server returned for internalUrl under the fixed argument in the table entry; the
     * argument itself is not stored.
     */
    @Nullable
    final String internalUrl;

    @Nullable
    final String embedMediaType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked. The lists are stored by reference, so callers must not
     * change them afterwards, or the cached hash and string would no longer match the contents.
     */
    public TArticle(@Nonnull String __typename, @Nonnull String id, @Nullable String publicationDate, @Nullable String editDate, @Nullable String title, @Nullable String coverTitle, @Nullable String lead, @Nullable Image image, @Nullable List<Category> categories, @Nullable List<Tag> tags, @Nullable String shortLead, @Nullable String body, @Nullable String site, @Nullable Boolean ageRestriction, @Nullable String branding, @Nullable String url, @Nullable String internalUrl, @Nullable String embedMediaType) {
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
        this.shortLead = shortLead;
        this.body = body;
        this.site = site;
        this.ageRestriction = ageRestriction;
        this.branding = branding;
        this.url = url;
        this.internalUrl = internalUrl;
        this.embedMediaType = embedMediaType;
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

    /**
     * Returns the stored list itself, so its contents are shared with this article.
     */
    @Nullable
    public List<Category> categories() {
        return this.categories;
    }

    @Nullable
    public List<Tag> tags() {
        return this.tags;
    }

    @Nullable
    public String shortLead() {
        return this.shortLead;
    }

    @Nullable
    public String body() {
        return this.body;
    }

    @Nullable
    public String site() {
        return this.site;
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

    @Nullable
    public String internalUrl() {
        return this.internalUrl;
    }

    @Nullable
    public String embedMediaType() {
        return this.embedMediaType;
    }

    /**
     * Writes fields in table order, using the matching writer call for each kind: string, custom,
     * object, list and boolean.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TArticle.this.__typename);
                // Index 1 was built with forCustomType, so the cast holds, and the writer handles
                // the value as the custom ID type.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TArticle.this.id);
                writer.writeString($responseFields[2], TArticle.this.publicationDate);
                writer.writeString($responseFields[3], TArticle.this.editDate);
                writer.writeString($responseFields[4], TArticle.this.title);
                writer.writeString($responseFields[5], TArticle.this.coverTitle);
                writer.writeString($responseFields[6], TArticle.this.lead);
                // Passes null when there is no image. Otherwise the Image marshaller writes the
                // image's type name and TImage fields inside that nested object.
                writer.writeObject($responseFields[7], TArticle.this.image != null ? TArticle.this.image.marshaller() : null);
                // The ListWriter sees each item as Object and casts it back to Category, so the
                // list must hold only Category values. Each element is written as a nested object
                // through its own marshaller.
                writer.writeList($responseFields[8], TArticle.this.categories, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TArticle.Category) value).marshaller());
                    }
                });
                // Same pattern as categories: each element must be a Tag and is written through
                // its own marshaller.
                writer.writeList($responseFields[9], TArticle.this.tags, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TArticle.Tag) value).marshaller());
                    }
                });
                writer.writeString($responseFields[10], TArticle.this.shortLead);
                writer.writeString($responseFields[11], TArticle.this.body);
                writer.writeString($responseFields[12], TArticle.this.site);
                // writeBoolean takes the boxed value, so a null flag is passed on as null rather
                // than as false.
                writer.writeBoolean($responseFields[13], TArticle.this.ageRestriction);
                writer.writeString($responseFields[14], TArticle.this.branding);
                writer.writeString($responseFields[15], TArticle.this.url);
                writer.writeString($responseFields[16], TArticle.this.internalUrl);
                writer.writeString($responseFields[17], TArticle.this.embedMediaType);
            }
        };
    }

    /**
     * Includes the full body text, so the cached string can be large for long articles; it is
     * built only once.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TArticle{"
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
                    + "shortLead=" + this.shortLead + ", "
                    + "body=" + this.body + ", "
                    + "site=" + this.site + ", "
                    + "ageRestriction=" + this.ageRestriction + ", "
                    + "branding=" + this.branding + ", "
                    + "url=" + this.url + ", "
                    + "internalUrl=" + this.internalUrl + ", "
                    + "embedMediaType=" + this.embedMediaType
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TArticle) {
            TArticle that = (TArticle) o;
            // __typename and id are compared directly because they are never null. Every other
            // field uses the null-aware form. The list fields rely on List.equals, which compares
            // elements pairwise in order, so the same categories in a different order are not
            // equal.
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
                    && ((this.shortLead == null) ? (that.shortLead == null) : this.shortLead.equals(that.shortLead))
                    && ((this.body == null) ? (that.body == null) : this.body.equals(that.body))
                    && ((this.site == null) ? (that.site == null) : this.site.equals(that.site))
                    && ((this.ageRestriction == null) ? (that.ageRestriction == null) : this.ageRestriction.equals(that.ageRestriction))
                    && ((this.branding == null) ? (that.branding == null) : this.branding.equals(that.branding))
                    && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
                    && ((this.internalUrl == null) ? (that.internalUrl == null) : this.internalUrl.equals(that.internalUrl))
                    && ((this.embedMediaType == null) ? (that.embedMediaType == null) : this.embedMediaType.equals(that.embedMediaType));
        }
        return false;
    }

    /**
     * Uses the same fold as the nested classes, h = (h * 1000003) ^ fieldHash, applied over all
     * eighteen fields in declaration order with a null field adding 0. List hashes come from
     * List.hashCode, which depends on element order, so the hash agrees with equals.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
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
            h ^= (this.shortLead == null) ? 0 : this.shortLead.hashCode();
            h *= 1000003;
            h ^= (this.body == null) ? 0 : this.body.hashCode();
            h *= 1000003;
            h ^= (this.site == null) ? 0 : this.site.hashCode();
            h *= 1000003;
            h ^= (this.ageRestriction == null) ? 0 : this.ageRestriction.hashCode();
            h *= 1000003;
            h ^= (this.branding == null) ? 0 : this.branding.hashCode();
            h *= 1000003;
            h ^= (this.url == null) ? 0 : this.url.hashCode();
            h *= 1000003;
            h ^= (this.internalUrl == null) ? 0 : this.internalUrl.hashCode();
            h *= 1000003;
            h ^= (this.embedMediaType == null) ? 0 : this.embedMediaType.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Holds one child mapper per nested type and reuses it for the image and for every category
     * and tag element.
     */
    public static final class Mapper implements ResponseFieldMapper<TArticle> {
        final Image.Mapper imageFieldMapper = new Image.Mapper();

        final Category.Mapper categoryFieldMapper = new Category.Mapper();

        final Tag.Mapper tagFieldMapper = new Tag.Mapper();

        public TArticle map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // The cast matches how index 1 was built; the custom scalar is returned as a String.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String publicationDate = reader.readString($responseFields[2]);
            final String editDate = reader.readString($responseFields[3]);
            final String title = reader.readString($responseFields[4]);
            final String coverTitle = reader.readString($responseFields[5]);
            final String lead = reader.readString($responseFields[6]);
            // The callback gets a reader for the nested image object, and imageFieldMapper then
            // reads the image's type name and its fragment.
            final Image image = reader.<Image>readObject($responseFields[7], new ResponseReader.ObjectReader<Image>() {
                public TArticle.Image read(ResponseReader reader) {
                    return TArticle.Mapper.this.imageFieldMapper.map(reader);
                }
            });
            // The outer callback runs once per list element. It reads that element as a nested
            // object and maps it with the shared categoryFieldMapper.
            final List<Category> categories = reader.<Category>readList($responseFields[8], new ResponseReader.ListReader<Category>() {
                public TArticle.Category read(ResponseReader.ListItemReader reader) {
                    return reader.<TArticle.Category>readObject(new ResponseReader.ObjectReader<TArticle.Category>() {
                        public TArticle.Category read(ResponseReader reader) {
                            return TArticle.Mapper.this.categoryFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Tags are read the same way, each element through the shared tagFieldMapper.
            final List<Tag> tags = reader.<Tag>readList($responseFields[9], new ResponseReader.ListReader<Tag>() {
                public TArticle.Tag read(ResponseReader.ListItemReader reader) {
                    return reader.<TArticle.Tag>readObject(new ResponseReader.ObjectReader<TArticle.Tag>() {
                        public TArticle.Tag read(ResponseReader reader) {
                            return TArticle.Mapper.this.tagFieldMapper.map(reader);
                        }
                    });
                }
            });
            final String shortLead = reader.readString($responseFields[10]);
            final String body = reader.readString($responseFields[11]);
            final String site = reader.readString($responseFields[12]);
            // The boxed Boolean keeps an absent value apart from false.
            final Boolean ageRestriction = reader.readBoolean($responseFields[13]);
            final String branding = reader.readString($responseFields[14]);
            final String url = reader.readString($responseFields[15]);
            // Read by its table entry, which also carries the argument the field was requested
            // with.
            final String internalUrl = reader.readString($responseFields[16]);
            final String embedMediaType = reader.readString($responseFields[17]);
            // Arguments must follow the constructor's parameter order. Many of them are Strings,
            // so swapping two of them would still compile and silently mix up the fields.
            return new TArticle(__typename, id, publicationDate, editDate, title, coverTitle, lead, image, categories, tags, shortLead, body, site, ageRestriction, branding, url, internalUrl, embedMediaType);
        }
    }

    /**
     * Nested image object made of its type name and the TImage fragment, both required.
     */
    public static class Image {
        /**
         * Index 1 is a named fragment conditioned on Image; its callback receives the concrete
         * type for Fragments.Mapper to check.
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
         * A missing fragment holder fails here with "fragments == null", so an Image always
         * carries TImage data.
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
                    writer.writeString($responseFields[0], TArticle.Image.this.__typename);
                    // Fragments writes TImage's fields into the same image object, after the type
                    // name.
                    TArticle.Image.this.fragments.marshaller().marshal(writer);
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
                // Two images are equal only when both their type names and their TImage data are
                // equal.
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
                // Two-field fold: ((1 * 1000003) ^ typeNameHash) * 1000003 ^ fragmentsHash,
                // wrapping on int overflow.
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Image> {
            final TArticle.Image.Fragments.Mapper fragmentsFieldMapper = new TArticle.Image.Fragments.Mapper();

            public TArticle.Image map(ResponseReader reader) {
                // The type name is read before the conditional entry, matching the table order.
                final String __typename = reader.readString($responseFields[0]);
                final TArticle.Image.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TArticle.Image.Fragments>() {
                    public TArticle.Image.Fragments read(String conditionalType, ResponseReader reader) {
                        // conditionalType is passed through so Fragments.Mapper can check it
                        // against TImage's accepted types.
                        return TArticle.Image.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TArticle.Image(__typename, fragments);
            }
        }

        /**
         * Keeps the fragment data apart from the image's own type name.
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
                        final TImage $tImage = TArticle.Image.Fragments.this.tImage;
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
                    // Single-field fold: the result is 1000003 ^ tImage.hashCode().
                    h ^= this.tImage.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Holds its TImage mapper and reuses it for every image that the enclosing mapper
             * reads.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TImage.Mapper tImageFieldMapper = new TImage.Mapper();

                @Nonnull
                public TArticle.Image.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TImage tImage = null;
                    // TImage is built only when the concrete type is listed in
                    // TImage.POSSIBLE_TYPES. Otherwise tImage stays null and the check below
                    // throws, so no Image is built without its fragment.
                    if (TImage.POSSIBLE_TYPES.contains(conditionalType)) {
                        tImage = tImageFieldMapper.map(reader);
                    }
                    return new TArticle.Image.Fragments(Utils.checkNotNull(tImage, "tImage == null"));
                }
            }
        }
    }

    /**
     * Element of the categories list. It has the same shape as Image but wraps TCategory and is
     * conditioned on the Category type.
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
         * Both arguments are required, so every list element carries TCategory data.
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
                    // The type name goes first, then TCategory's fields into the same element
                    // object.
                    writer.writeString($responseFields[0], TArticle.Category.this.__typename);
                    TArticle.Category.this.fragments.marshaller().marshal(writer);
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
                // Equality requires equal type names and equal TCategory data; this is what
                // List.equals in TArticle compares for each element.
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
                // Folded like Image: ((1 * 1000003) ^ typeNameHash) * 1000003 ^ fragmentsHash.
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * One instance serves every element of the categories list, through TArticle.Mapper's
         * categoryFieldMapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Category> {
            final TArticle.Category.Fragments.Mapper fragmentsFieldMapper = new TArticle.Category.Fragments.Mapper();

            public TArticle.Category map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TArticle.Category.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TArticle.Category.Fragments>() {
                    public TArticle.Category.Fragments read(String conditionalType, ResponseReader reader) {
                        // Passes the element's concrete type on for the TCategory check.
                        return TArticle.Category.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TArticle.Category(__typename, fragments);
            }
        }

        /**
         * Holder for the TCategory data, which every Category requires.
         */
        public static class Fragments {
            @Nonnull
            final TCategory tCategory;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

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
                        final TCategory $tCategory = TArticle.Category.Fragments.this.tCategory;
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
                    // With one field, the hash is 1000003 ^ tCategory.hashCode().
                    h ^= this.tCategory.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TCategory.Mapper tCategoryFieldMapper = new TCategory.Mapper();

                @Nonnull
                public TArticle.Category.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TCategory tCategory = null;
                    // A concrete type that TCategory does not accept leaves tCategory null. The
                    // check below turns that into an exception thrown out of this map call.
                    if (TCategory.POSSIBLE_TYPES.contains(conditionalType)) {
                        tCategory = tCategoryFieldMapper.map(reader);
                    }
                    return new TArticle.Category.Fragments(Utils.checkNotNull(tCategory, "tCategory == null"));
                }
            }
        }
    }

    /**
     * Element of the tags list. It has the same shape as Category but wraps TTag under the Tag
     * type condition.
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

        /**
         * Both arguments are required, so every tag carries TTag data.
         */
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
                    // Type name first, then TTag's fields, all in the same element object.
                    writer.writeString($responseFields[0], TArticle.Tag.this.__typename);
                    TArticle.Tag.this.fragments.marshaller().marshal(writer);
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
                // Equal tags need equal type names and equal TTag data.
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
                // Two-field fold as in Category, so equal tags always hash alike.
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Tag> {
            final TArticle.Tag.Fragments.Mapper fragmentsFieldMapper = new TArticle.Tag.Fragments.Mapper();

            /**
             * Reads the type name, then the conditional entry whose callback builds the Fragments
             * holder.
             */
            public TArticle.Tag map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TArticle.Tag.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TArticle.Tag.Fragments>() {
                    public TArticle.Tag.Fragments read(String conditionalType, ResponseReader reader) {
                        return TArticle.Tag.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TArticle.Tag(__typename, fragments);
            }
        }

        /**
         * Holder for the TTag data, which every Tag requires.
         */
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
                        final TTag $tTag = TArticle.Tag.Fragments.this.tTag;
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
                    // With one field, the hash is 1000003 ^ tTag.hashCode().
                    h ^= this.tTag.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TTag.Mapper tTagFieldMapper = new TTag.Mapper();

                @Nonnull
                public TArticle.Tag.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TTag tTag = null;
                    // Follows the same rule as the other Fragments mappers: a type outside
                    // TTag.POSSIBLE_TYPES produces an exception, not a Tag without TTag data.
                    if (TTag.POSSIBLE_TYPES.contains(conditionalType)) {
                        tTag = tTagFieldMapper.map(reader);
                    }
                    return new TArticle.Tag.Fragments(Utils.checkNotNull(tTag, "tTag == null"));
                }
            }
        }
    }
}
