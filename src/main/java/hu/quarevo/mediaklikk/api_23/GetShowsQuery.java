/*
 * Builds the GraphQL query that fetches all shows, which takes no variables, and maps the response
 * to immutable value objects. Data.Mapper reads the optional getShows list, and GetShow.Mapper
 * reads each item's __typename. The item then goes to Fragments.Mapper, which fills a TShow when
 * the type matches. The marshallers write the same tree back, each item's __typename before its
 * fragment fields, and every value class caches its string form and hash code after first use.
 */
package hu.quarevo.mediaklikk.api_23;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.api_23.fragment.TChannel;
import hu.quarevo.mediaklikk.api_23.fragment.TImage;
import hu.quarevo.mediaklikk.api_23.fragment.TShow;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetShowsQuery implements Query<GetShowsQuery.Data, GetShowsQuery.Data, Operation.Variables> {
    /**
     * Operation text with no variables; the TShow fragment it spreads, and the TImage and TChannel
     * fragments that TShow spreads, are appended in QUERY_DOCUMENT.
     */
    public static final String OPERATION_DEFINITION = "query GetShows {\n"
            + "  getShows {\n"
            + "    __typename\n"
            + "    ...TShow\n"
            + "  }\n"
            + "}";

    /**
     * The full document sent to the server. GraphQL needs every spread fragment defined in the
     * same document, so a new spread inside TShow needs its fragment text added here.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
            + "fragment TShow on Show {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  subTitle\n"
            + "  url\n"
            + "  image {\n"
            + "    __typename\n"
            + "    ...TImage\n"
            + "  }\n"
            + "  channel {\n"
            + "    __typename\n"
            + "    ...TChannel\n"
            + "  }\n"
            + "}\n"
            + "fragment TImage on Image {\n"
            + "  __typename\n"
            + "  type\n"
            + "  url\n"
            + "  description\n"
            + "}\n"
            + "fragment TChannel on Channel {\n"
            + "  __typename\n"
            + "  id\n"
            + "  streamId\n"
            + "  title\n"
            + "}";

    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetShows";
        }
    };

    private final Operation.Variables variables;

    public GetShowsQuery() {
        // Uses the shared empty variables object from Operation, so variables() has nothing to
        // send.
        this.variables = Operation.EMPTY_VARIABLES;
    }

    @Override
    public String operationId() {
        // Fixed string returned unchanged; with no variables, every instance sends the same ID and
        // document.
        return "da8bcf1263f1f7c23f65e4ec36a4a42d576aa74df45e2ff723509d15f0d0a1c1";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public GetShowsQuery.Data wrapData(GetShowsQuery.Data data) {
        return data;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<GetShowsQuery.Data> responseFieldMapper() {
        return new GetShowsQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static GetShowsQuery.Builder builder() {
        return new GetShowsQuery.Builder();
    }

    /**
     * Has no setters; build always returns a fresh query with empty variables.
     */
    public static final class Builder {
        Builder() {
        }

        public GetShowsQuery build() {
            return new GetShowsQuery();
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The getShows field takes no arguments (null map) and is marked optional by the true
         * flag, so the parsed list may be null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("getShows", "getShows", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the response carries no list; callers must check before iterating.
         */
        @Nullable
        final List<GetShow> getShows;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable List<GetShow> getShows) {
            this.getShows = getShows;
        }

        @Nullable
        public List<GetShow> getShows() {
            return this.getShows;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes each show through its own marshaller; a null list is handed to
                    // writeList unchanged.
                    writer.writeList($responseFields[0], GetShowsQuery.Data.this.getShows, new ResponseWriter.ListWriter() {
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((GetShowsQuery.GetShow) value).marshaller());
                        }
                    });
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "getShows=" + this.getShows
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Equal when both lists are null, or when the lists match element by element
                // through GetShow.equals.
                return ((this.getShows == null) ? (that.getShows == null) : this.getShows.equals(that.getShows));
            }
            return false;
        }

        public int hashCode() {
            // Computed once per object. A null list gives 1 * 1000003 XOR 0 = 1000003, and any
            // other list XORs its hash into 1000003. The flag is set after the value, so a reader
            // that sees it set gets the finished hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (this.getShows == null) ? 0 : this.getShows.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final GetShow.Mapper getShowFieldMapper = new GetShow.Mapper();

            public GetShowsQuery.Data map(ResponseReader reader) {
                // Each list element is read as an object and built by the one GetShow mapper this
                // Data mapper holds.
                final List<GetShow> getShows = reader.<GetShow>readList($responseFields[0], new ResponseReader.ListReader<GetShow>() {
                    public GetShowsQuery.GetShow read(ResponseReader.ListItemReader reader) {
                        return reader.<GetShowsQuery.GetShow>readObject(new ResponseReader.ObjectReader<GetShowsQuery.GetShow>() {
                            public GetShowsQuery.GetShow read(ResponseReader reader) {
                                return GetShowsQuery.Data.Mapper.this.getShowFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetShowsQuery.Data(getShows);
            }
        }
    }

    public static class GetShow {
        /**
         * The mandatory __typename string, then a fragment condition on the same key that applies
         * only for type Show.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Show"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public GetShow(@Nonnull String __typename, @Nonnull Fragments fragments) {
            // Both values are checked, so a show without a type name or without fragment data
            // cannot be built.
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
                    // Type name first, then the TShow fields through the same writer, so they land
                    // in one flat object.
                    writer.writeString($responseFields[0], GetShowsQuery.GetShow.this.__typename);
                    GetShowsQuery.GetShow.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "GetShow{"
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
            if (o instanceof GetShow) {
                GetShow that = (GetShow) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            // h = 1000003 XOR the typename hash, then h times 1000003 (wrapping on overflow) XOR
            // the fragments' hash.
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

        public static final class Mapper implements ResponseFieldMapper<GetShow> {
            final GetShowsQuery.GetShow.Fragments.Mapper fragmentsFieldMapper = new GetShowsQuery.GetShow.Fragments.Mapper();

            public GetShowsQuery.GetShow map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The reader passes the item's type name as conditionalType, and the fragments
                // mapper uses it to decide whether to read a TShow.
                final GetShowsQuery.GetShow.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<GetShowsQuery.GetShow.Fragments>() {
                    public GetShowsQuery.GetShow.Fragments read(String conditionalType, ResponseReader reader) {
                        return GetShowsQuery.GetShow.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetShowsQuery.GetShow(__typename, fragments);
            }
        }

        /**
         * Holds the one fragment spread on getShows items; its fields are read from the same
         * object as __typename.
         */
        public static class Fragments {
            @Nonnull
            final TShow tShow;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TShow tShow) {
                this.tShow = Utils.checkNotNull(tShow, "tShow == null");
            }

            @Nonnull
            public TShow tShow() {
                return this.tShow;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TShow $tShow = GetShowsQuery.GetShow.Fragments.this.tShow;
                        if ($tShow != null) {
                            $tShow.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tShow=" + this.tShow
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
                    return (this.tShow.equals(that.tShow));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tShow.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TShow.Mapper tShowFieldMapper = new TShow.Mapper();

                /**
                 * Reads a TShow only when conditionalType is in TShow.POSSIBLE_TYPES. For any
                 * other type nothing is read, tShow stays null, and the check below fails with
                 * "tShow == null", which ends the mapping of the response.
                 */
                @Nonnull
                public GetShowsQuery.GetShow.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TShow tShow = null;
                    if (TShow.POSSIBLE_TYPES.contains(conditionalType)) {
                        tShow = tShowFieldMapper.map(reader);
                    }
                    return new GetShowsQuery.GetShow.Fragments(Utils.checkNotNull(tShow, "tShow == null"));
                }
            }
        }
    }
}
