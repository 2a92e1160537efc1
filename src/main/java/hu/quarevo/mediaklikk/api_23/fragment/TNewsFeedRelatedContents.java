/*
 * Converts the relatedContents selection of a NewsFeed between Apollo GraphQL responses and
 * immutable value objects, following the query text in FRAGMENT_DEFINITION. Reading goes top-down:
 * Mapper reads __typename and the list, RelatedContent.Mapper reads each element's __typename and
 * then a conditional fragment, and Fragments.Mapper hands the element to TAnyContentBase.Mapper.
 * Writing runs the same path through nested marshallers, where each level writes its own fields
 * and then delegates to the level below. Each class caches toString and hashCode in volatile
 * fields on first use, and those cached values are computed from final fields set in the
 * constructor.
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

public class TNewsFeedRelatedContents implements GraphqlFragment {
    /**
     * Query text for this fragment. Each related item spreads TAnyContentBase, so the nested
     * RelatedContent and Fragments classes must keep matching this selection.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TNewsFeedRelatedContents on NewsFeed {\n" +
            "  __typename\n" +
            "  relatedContents {\n" +
            "    __typename\n" +
            "    ...TAnyContentBase\n" +
            "  }\n" +
            "}";

    /**
     * Index order matters because the marshaller writes entry 0 and then entry 1, and Mapper reads
     * them in the same order. relatedContents is flagged optional (true), which matches its
     * nullable field.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("relatedContents", "relatedContents", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Names the server types this fragment applies to. NewsFeed is the only one.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "NewsFeed"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final List<RelatedContent> relatedContents;

    /**
     * Holds the cached description. A null value means it has not been built yet.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not be told apart from the
     * field's unset default.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * __typename is required and rejected when null. relatedContents may be null and is stored as
     * the given reference.
     */
    public TNewsFeedRelatedContents(@Nonnull String __typename, @Nullable List<RelatedContent> relatedContents) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.relatedContents = relatedContents;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public List<RelatedContent> relatedContents() {
        return this.relatedContents;
    }

    public ResponseFieldMarshaller marshaller() {
        // Writes __typename first, then each list element through that element's own marshaller.
        // The cast treats every item in the list as a RelatedContent.
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TNewsFeedRelatedContents.this.__typename);
                writer.writeList($responseFields[1], TNewsFeedRelatedContents.this.relatedContents, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TNewsFeedRelatedContents.RelatedContent) value).marshaller());
                    }
                });
            }
        };
    }

    public String toString() {
        // The string is built once and reused. Two threads may both build it, which only repeats
        // work, because the fields it reads are final.
        if ($toString == null) {
            $toString = "TNewsFeedRelatedContents{"
                    + "__typename=" + this.__typename + ", "
                    + "relatedContents=" + this.relatedContents
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TNewsFeedRelatedContents) {
            TNewsFeedRelatedContents that = (TNewsFeedRelatedContents) o;
            // A null list is equal only to another null list.
            return (this.__typename.equals(that.__typename))
                    && ((this.relatedContents == null) ? (that.relatedContents == null) : this.relatedContents.equals(that.relatedContents));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Mixes the fields by multiplying and then XORing, with int overflow wrapping. For
            // example, when relatedContents is null the last XOR adds 0, so the result is (1000003
            // ^ typename hash) * 1000003.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.relatedContents == null) ? 0 : this.relatedContents.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TNewsFeedRelatedContents> {
        /**
         * One element mapper is kept and reused for every entry in the list.
         */
        final RelatedContent.Mapper relatedContentFieldMapper = new RelatedContent.Mapper();

        public TNewsFeedRelatedContents map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // Each list item is read as a nested object and passed to RelatedContent.Mapper, so
            // the elements come back in response order.
            final List<RelatedContent> relatedContents = reader.<RelatedContent>readList($responseFields[1], new ResponseReader.ListReader<RelatedContent>() {
                public TNewsFeedRelatedContents.RelatedContent read(ResponseReader.ListItemReader reader) {
                    return reader.<TNewsFeedRelatedContents.RelatedContent>readObject(new ResponseReader.ObjectReader<TNewsFeedRelatedContents.RelatedContent>() {
                        public TNewsFeedRelatedContents.RelatedContent read(ResponseReader reader) {
                            return TNewsFeedRelatedContents.Mapper.this.relatedContentFieldMapper.map(reader);
                        }
                    });
                }
            });
            return new TNewsFeedRelatedContents(__typename, relatedContents);
        }
    }

    /**
     * Represents one entry in relatedContents, holding its concrete __typename together with the
     * fragment data for that type.
     */
    public static class RelatedContent {
        /**
         * The second entry reuses the __typename key as a conditional fragment field. It lists the
         * eight type names the reader can match when it decides which fragments to read for an
         * element.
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
         * Both arguments are required, and null is rejected for either one.
         */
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
                    writer.writeString($responseFields[0], TNewsFeedRelatedContents.RelatedContent.this.__typename);
                    // The fragment marshaller writes its fields into the same writer, so the
                    // fragment's fields sit beside __typename rather than under a separate key.
                    TNewsFeedRelatedContents.RelatedContent.this.fragments.marshaller().marshal(writer);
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
                // Two elements are equal only when both the type name and the fragment data match.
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
            /**
             * Reused for every element mapped by this mapper instance.
             */
            final TNewsFeedRelatedContents.RelatedContent.Fragments.Mapper fragmentsFieldMapper = new TNewsFeedRelatedContents.RelatedContent.Fragments.Mapper();

            public TNewsFeedRelatedContents.RelatedContent map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readConditional passes the element's type name to the callback as
                // conditionalType, and Fragments.Mapper uses it to choose which fragment to map.
                final TNewsFeedRelatedContents.RelatedContent.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TNewsFeedRelatedContents.RelatedContent.Fragments>() {
                    public TNewsFeedRelatedContents.RelatedContent.Fragments read(String conditionalType, ResponseReader reader) {
                        return TNewsFeedRelatedContents.RelatedContent.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TNewsFeedRelatedContents.RelatedContent(__typename, fragments);
            }
        }

        /**
         * Holds the fragments spread on one element. TAnyContentBase is the only one.
         */
        public static class Fragments {
            @Nonnull
            final TAnyContentBase tAnyContentBase;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TAnyContentBase tAnyContentBase) {
                // The TAnyContentBase value is required, and a null value is rejected.
                this.tAnyContentBase = Utils.checkNotNull(tAnyContentBase, "tAnyContentBase == null");
            }

            @Nonnull
            public TAnyContentBase tAnyContentBase() {
                return this.tAnyContentBase;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TAnyContentBase $tAnyContentBase = TNewsFeedRelatedContents.RelatedContent.Fragments.this.tAnyContentBase;
                        if ($tAnyContentBase != null) {
                            $tAnyContentBase.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tAnyContentBase=" + this.tAnyContentBase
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
                    // Equality depends on the single fragment field.
                    return (this.tAnyContentBase.equals(that.tAnyContentBase));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With one field, the hash is 1000003 XOR that field's hash. For example, a
                    // fragment hash of 5 gives 1000003 ^ 5 = 1000006.
                    h ^= this.tAnyContentBase.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                /**
                 * Reused for every element that this mapper instance maps.
                 */
                final TAnyContentBase.Mapper tAnyContentBaseFieldMapper = new TAnyContentBase.Mapper();

                @Nonnull
                public TNewsFeedRelatedContents.RelatedContent.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TAnyContentBase tAnyContentBase = null;
                    // The element is mapped only when conditionalType appears in
                    // TAnyContentBase.POSSIBLE_TYPES. Otherwise tAnyContentBase stays null and the
                    // checkNotNull below throws, so mapping an element whose type is not listed
                    // fails instead of returning empty fragments.
                    if (TAnyContentBase.POSSIBLE_TYPES.contains(conditionalType)) {
                        tAnyContentBase = tAnyContentBaseFieldMapper.map(reader);
                    }
                    return new TNewsFeedRelatedContents.RelatedContent.Fragments(Utils.checkNotNull(tAnyContentBase, "tAnyContentBase == null"));
                }
            }
        }
    }
}
