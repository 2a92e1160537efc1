/*
 * Builds the GraphQL query that fetches a subtitle record by srtIdentifier and turns the reply
 * into immutable Java objects. The constructor or Builder rejects a null identifier and wraps it
 * in Variables, whose marshaller writes the value sent along with QUERY_DOCUMENT. On reply,
 * responseFieldMapper() supplies Data.Mapper, which reads the nullable getVodSubtitle object
 * through GetVodSubtitle.Mapper. That mapper passes the object's __typename to Fragments.Mapper,
 * which builds the TSubtitleResponse fragment. Each response class writes itself back through
 * marshaller() and caches toString and hashCode after first use.
 */
package hu.quarevo.mediaklikk.api_23;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.api_23.fragment.TSubtitleResponse;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data serves as both the parsed and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class GetVodSubtitleQuery implements Query<GetVodSubtitleQuery.Data, GetVodSubtitleQuery.Data, GetVodSubtitleQuery.Variables> {
    /**
     * Declares $srtIdentifier as a non-null String. Variables stores and writes its value under
     * this exact name, so renaming it on one side alone leaves the argument without a supplied
     * value.
     */
    public static final String OPERATION_DEFINITION = "query GetVodSubtitle($srtIdentifier: String!) {\n"
            + "  getVodSubtitle(srtIdentifier: $srtIdentifier) {\n"
            + "    __typename\n"
            + "    ...TSubtitleResponse\n"
            + "  }\n"
            + "}";

    /**
     * The operation spreads ...TSubtitleResponse, and a GraphQL document must define every
     * fragment it spreads, so the fragment text is appended after a newline. Its selection of
     * __typename and url is what the fragment's own mapper reads back.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
            + "fragment TSubtitleResponse on SubtitleResponse {\n"
            + "  __typename\n"
            + "  url\n"
            + "}";

    /**
     * One shared instance whose name matches the operation name declared in OPERATION_DEFINITION.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetVodSubtitle";
        }
    };

    private final GetVodSubtitleQuery.Variables variables;

    /**
     * Fails fast on null, so Variables created through this constructor carry a value for the
     * non-null $srtIdentifier argument.
     */
    public GetVodSubtitleQuery(@Nonnull String srtIdentifier) {
        Utils.checkNotNull(srtIdentifier, "srtIdentifier == null");
        variables = new GetVodSubtitleQuery.Variables(srtIdentifier);
    }

    @Override
    public String operationId() {
        // A fixed constant. Nothing in this class derives it from QUERY_DOCUMENT, so editing the
        // document text leaves it unchanged.
        return "09cc58fba5a44ecdd940fddb7fc3200cf44e71425f8ce1f344a230afde255826";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public GetVodSubtitleQuery.Data wrapData(GetVodSubtitleQuery.Data data) {
        return data;
    }

    @Override
    public GetVodSubtitleQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<GetVodSubtitleQuery.Data> responseFieldMapper() {
        // Each call builds a fresh mapper with its own nested GetVodSubtitle.Mapper, so mappers
        // are not shared between calls.
        return new GetVodSubtitleQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static GetVodSubtitleQuery.Builder builder() {
        return new GetVodSubtitleQuery.Builder();
    }

    public static final class Builder {
        private @Nonnull String srtIdentifier;

        Builder() {
        }

        /**
         * Stores the argument unchecked and returns this for chaining. A null passed here only
         * surfaces when build() runs.
         */
        public GetVodSubtitleQuery.Builder srtIdentifier(@Nonnull String srtIdentifier) {
            this.srtIdentifier = srtIdentifier;
            return this;
        }

        /**
         * Calling build() without srtIdentifier(...) fails here with 'srtIdentifier == null'. The
         * constructor then repeats the same check on the same value.
         */
        public GetVodSubtitleQuery build() {
            Utils.checkNotNull(srtIdentifier, "srtIdentifier == null");
            return new GetVodSubtitleQuery(srtIdentifier);
        }
    }

    /**
     * Holds the single input twice: as a typed field, read by the marshaller, and in a
     * name-to-value map returned by valueMap().
     */
    public static final class Variables extends Operation.Variables {
        private final @Nonnull String srtIdentifier;

        /**
         * LinkedHashMap keeps keys in insertion order. The field is transient, so Java
         * serialization skips it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private and unchecked. It relies on GetVodSubtitleQuery's constructor having
         * already rejected null.
         */
        Variables(@Nonnull String srtIdentifier) {
            this.srtIdentifier = srtIdentifier;
            this.valueMap.put("srtIdentifier", srtIdentifier);
        }

        public @Nonnull String srtIdentifier() {
            return srtIdentifier;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the map this object owns. A put through the view
            // throws UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the identifier under the key the operation declares. This is the
                    // source of the variables JSON sent with the request.
                    writer.writeString("srtIdentifier", srtIdentifier);
                }
            };
        }
    }

    /**
     * Root of the reply. It holds the one top-level field, which stays null when the server sends
     * null for getVodSubtitle.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes getVodSubtitle: its response name, its server field name, an argument map
         * binding srtIdentifier to the variable of the same name, and true for optional, matching
         * the nullable field. Both Mapper and marshaller read it at index 0, so the array order is
         * fixed.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("getVodSubtitle", "getVodSubtitle", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("srtIdentifier", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "srtIdentifier")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final GetVodSubtitle getVodSubtitle;

        private volatile String $toString;

        private volatile int $hashCode;

        /**
         * Set only after $hashCode is stored. A thread that reads this volatile flag as true
         * therefore also sees the stored hash.
         */
        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable GetVodSubtitle getVodSubtitle) {
            this.getVodSubtitle = getVodSubtitle;
        }

        @Nullable
        public GetVodSubtitle getVodSubtitle() {
            return this.getVodSubtitle;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes null for the object when getVodSubtitle is absent. Otherwise the
                    // child's marshaller fills in the nested object's fields.
                    writer.writeObject($responseFields[0], GetVodSubtitleQuery.Data.this.getVodSubtitle != null ? GetVodSubtitleQuery.Data.this.getVodSubtitle.marshaller() : null);
                }
            };
        }

        public String toString() {
            // The fields are final, so the cached text never goes stale. Threads racing on the
            // first call each build the same string, and the last write is kept.
            if ($toString == null) {
                $toString = "Data{"
                        + "getVodSubtitle=" + this.getVodSubtitle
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
                // Null-tolerant: two Data objects whose getVodSubtitle is null compare equal.
                // Because Data is not final, instanceof also admits subclasses.
                return ((this.getVodSubtitle == null) ? (that.getVodSubtitle == null) : this.getVodSubtitle.equals(that.getVodSubtitle));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // A single multiply-then-XOR round over the one field. With getVodSubtitle null, h
                // = 1 * 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (this.getVodSubtitle == null) ? 0 : this.getVodSubtitle.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final GetVodSubtitle.Mapper getVodSubtitleFieldMapper = new GetVodSubtitle.Mapper();

            public GetVodSubtitleQuery.Data map(ResponseReader reader) {
                // The callback gets a reader scoped to the nested getVodSubtitle object and
                // delegates to the field mapper that this Mapper reuses across responses.
                final GetVodSubtitle getVodSubtitle = reader.<GetVodSubtitle>readObject($responseFields[0], new ResponseReader.ObjectReader<GetVodSubtitle>() {
                    public GetVodSubtitleQuery.GetVodSubtitle read(ResponseReader reader) {
                        return GetVodSubtitleQuery.Data.Mapper.this.getVodSubtitleFieldMapper.map(reader);
                    }
                });
                return new GetVodSubtitleQuery.Data(getVodSubtitle);
            }
        }
    }

    /**
     * The getVodSubtitle object: its __typename plus the fragment fields, grouped in Fragments.
     */
    public static class GetVodSubtitle {
        /**
         * Entry 0 reads __typename as a required string. Entry 1 is a named-fragment field on the
         * same __typename key, listing SubtitleResponse as the type it applies to. The mapper
         * therefore reads the typename once as a value and once as the fragment condition.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("SubtitleResponse"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both values are required. Rejecting null here keeps equals, hashCode and toString free
         * of null checks for these fields.
         */
        public GetVodSubtitle(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], GetVodSubtitleQuery.GetVodSubtitle.this.__typename);
                    // Writes __typename first, then lets Fragments write into the same writer. The
                    // fragment's url therefore sits beside __typename in one flat object rather
                    // than in a nested one.
                    GetVodSubtitleQuery.GetVodSubtitle.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "GetVodSubtitle{"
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
            if (o instanceof GetVodSubtitle) {
                GetVodSubtitle that = (GetVodSubtitle) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            // Two multiply-then-XOR rounds: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
            // fragmentsHash, with int overflow wrapping silently. Swapping the rounds would change
            // every hash.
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

        public static final class Mapper implements ResponseFieldMapper<GetVodSubtitle> {
            final GetVodSubtitleQuery.GetVodSubtitle.Fragments.Mapper fragmentsFieldMapper = new GetVodSubtitleQuery.GetVodSubtitle.Fragments.Mapper();

            public GetVodSubtitleQuery.GetVodSubtitle map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readConditional passes the typename it read as conditionalType. Fragments.Mapper
                // uses that value to decide whether the fragment applies.
                final GetVodSubtitleQuery.GetVodSubtitle.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<GetVodSubtitleQuery.GetVodSubtitle.Fragments>() {
                    public GetVodSubtitleQuery.GetVodSubtitle.Fragments read(String conditionalType, ResponseReader reader) {
                        return GetVodSubtitleQuery.GetVodSubtitle.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetVodSubtitleQuery.GetVodSubtitle(__typename, fragments);
            }
        }

        /**
         * Groups the named fragments spread into getVodSubtitle. There is one, TSubtitleResponse,
         * and it is required.
         */
        public static class Fragments {
            @Nonnull
            final TSubtitleResponse tSubtitleResponse;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TSubtitleResponse tSubtitleResponse) {
                this.tSubtitleResponse = Utils.checkNotNull(tSubtitleResponse, "tSubtitleResponse == null");
            }

            @Nonnull
            public TSubtitleResponse tSubtitleResponse() {
                return this.tSubtitleResponse;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TSubtitleResponse $tSubtitleResponse = GetVodSubtitleQuery.GetVodSubtitle.Fragments.this.tSubtitleResponse;
                        // The constructor never lets tSubtitleResponse be null, so for built
                        // objects the fragment writes its fields into the writer shared with the
                        // enclosing object.
                        if ($tSubtitleResponse != null) {
                            $tSubtitleResponse.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tSubtitleResponse=" + this.tSubtitleResponse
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
                    return (this.tSubtitleResponse.equals(that.tSubtitleResponse));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tSubtitleResponse.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TSubtitleResponse.Mapper tSubtitleResponseFieldMapper = new TSubtitleResponse.Mapper();

                @Nonnull
                public GetVodSubtitleQuery.GetVodSubtitle.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TSubtitleResponse tSubtitleResponse = null;
                    // Maps the fragment only when conditionalType is in
                    // TSubtitleResponse.POSSIBLE_TYPES. For any other typename the local stays
                    // null and checkNotNull fails with 'tSubtitleResponse == null'. An unexpected
                    // type thus aborts mapping instead of yielding an empty Fragments.
                    if (TSubtitleResponse.POSSIBLE_TYPES.contains(conditionalType)) {
                        tSubtitleResponse = tSubtitleResponseFieldMapper.map(reader);
                    }
                    return new GetVodSubtitleQuery.GetVodSubtitle.Fragments(Utils.checkNotNull(tSubtitleResponse, "tSubtitleResponse == null"));
                }
            }
        }
    }
}
