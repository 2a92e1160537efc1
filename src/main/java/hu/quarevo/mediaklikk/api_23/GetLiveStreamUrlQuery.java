/*
 * Describes one GraphQL query that asks the server for a live stream's URL data, given a stream id
 * and a streaming protocol, and maps the reply into immutable Java objects. A caller creates the
 * query through the constructor or Builder. Variables carries the two values with queryDocument()
 * to the request. On reply, responseFieldMapper() supplies Data.Mapper, which reads the
 * getLiveStreamUrl object; that mapper reads __typename and hands it to Fragments.Mapper to fill a
 * TStreamUrlResponse. Each marshaller() walks the same tree in the other direction, and the
 * response objects cache toString and hashCode after their first use.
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

import hu.quarevo.mediaklikk.api_23.fragment.TStreamUrlResponse;
import hu.quarevo.mediaklikk.api_23.type.StreamingProtocol;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetLiveStreamUrlQuery implements Query<GetLiveStreamUrlQuery.Data, GetLiveStreamUrlQuery.Data, GetLiveStreamUrlQuery.Variables> {
    /**
     * The operation spreads the TStreamUrlResponse fragment instead of listing the URL fields
     * inline, so those fields are selected only where the fragment is defined.
     */
    public static final String OPERATION_DEFINITION = "query GetLiveStreamUrl($streamId: String!, $protocol: StreamingProtocol!) {\n"
            + "  getLiveStreamUrl(streamId: $streamId, protocol: $protocol) {\n"
            + "    __typename\n"
            + "    ...TStreamUrlResponse\n"
            + "  }\n"
            + "}";

    /**
     * The fragment definition is appended after the operation because the spread in
     * OPERATION_DEFINITION only resolves when its definition travels in the same document; this
     * combined text is what queryDocument() returns.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
            + "fragment TStreamUrlResponse on StreamUrlResponse {\n"
            + "  __typename\n"
            + "  url\n"
            + "  drm_cert_url\n"
            + "  drm_proxy_url\n"
            + "}";

    /**
     * One shared instance with no state; name() returns this same object for every query.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetLiveStreamUrl";
        }
    };

    private final GetLiveStreamUrlQuery.Variables variables;

    /**
     * Both arguments are rejected if null before Variables is built, so a constructed query always
     * carries a complete variable set.
     */
    public GetLiveStreamUrlQuery(@Nonnull String streamId, @Nonnull StreamingProtocol protocol) {
        Utils.checkNotNull(streamId, "streamId == null");
        Utils.checkNotNull(protocol, "protocol == null");
        variables = new GetLiveStreamUrlQuery.Variables(streamId, protocol);
    }

    @Override
    public String operationId() {
        // A fixed identifier for this operation text; it is returned unchanged and does not depend
        // on the variables of the instance.
        return "d0a45d6a03af43bc874837573ffedd36ef2050a3803dcf09ce78fe04fe2e7072";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public GetLiveStreamUrlQuery.Data wrapData(GetLiveStreamUrlQuery.Data data) {
        return data;
    }

    @Override
    public GetLiveStreamUrlQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<GetLiveStreamUrlQuery.Data> responseFieldMapper() {
        // A new mapper chain is created on each call; Data.Mapper creates the GetLiveStreamUrl
        // mapper it delegates to as its own field.
        return new GetLiveStreamUrlQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static GetLiveStreamUrlQuery.Builder builder() {
        return new GetLiveStreamUrlQuery.Builder();
    }

    /**
     * The setters accept any value, including null; the null checks run only in build(), so a
     * missing value surfaces there rather than at the setter.
     */
    public static final class Builder {
        private @Nonnull String streamId;

        private @Nonnull StreamingProtocol protocol;

        Builder() {
        }

        public GetLiveStreamUrlQuery.Builder streamId(@Nonnull String streamId) {
            this.streamId = streamId;
            return this;
        }

        public GetLiveStreamUrlQuery.Builder protocol(@Nonnull StreamingProtocol protocol) {
            this.protocol = protocol;
            return this;
        }

        /**
         * Fails when streamId(...) or protocol(...) was never called, because both fields start
         * out null.
         */
        public GetLiveStreamUrlQuery build() {
            Utils.checkNotNull(streamId, "streamId == null");
            Utils.checkNotNull(protocol, "protocol == null");
            return new GetLiveStreamUrlQuery(streamId, protocol);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final @Nonnull String streamId;

        private final @Nonnull StreamingProtocol protocol;

        /**
         * Insertion order is kept, so valueMap() lists streamId before protocol; transient keeps
         * the map out of Java serialization while the two final fields stay in.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@Nonnull String streamId, @Nonnull StreamingProtocol protocol) {
            this.streamId = streamId;
            this.protocol = protocol;
            this.valueMap.put("streamId", streamId);
            this.valueMap.put("protocol", protocol);
        }

        public @Nonnull String streamId() {
            return streamId;
        }

        public @Nonnull StreamingProtocol protocol() {
            return protocol;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view of the map; writing through it throws
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("streamId", streamId);
                    // The enum goes over the wire as its constant name: a constant named X is sent
                    // as the string "X", so renaming a constant changes what the server receives.
                    writer.writeString("protocol", protocol.name());
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("getLiveStreamUrl", "getLiveStreamUrl", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("streamId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "streamId")
                                .build())
                        .put("protocol", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "protocol")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final GetLiveStreamUrl getLiveStreamUrl;

        /**
         * toString and hashCode cache their results in these fields; the values they read are
         * final, so a cache never goes stale, and a race between threads at worst computes the
         * same value twice.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        /**
         * A separate flag is needed because 0 can be a real hash code and so cannot mean "not yet
         * computed".
         */
        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable GetLiveStreamUrl getLiveStreamUrl) {
            this.getLiveStreamUrl = getLiveStreamUrl;
        }

        @Nullable
        public GetLiveStreamUrl getLiveStreamUrl() {
            return this.getLiveStreamUrl;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // When the field is null, a null object is written rather than calling into a
                    // marshaller that does not exist.
                    writer.writeObject($responseFields[0], GetLiveStreamUrlQuery.Data.this.getLiveStreamUrl != null ? GetLiveStreamUrlQuery.Data.this.getLiveStreamUrl.marshaller() : null);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "getLiveStreamUrl=" + this.getLiveStreamUrl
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
                // Equal when both fields are null, or when the non-null field equals the other
                // one.
                return ((this.getLiveStreamUrl == null) ? (that.getLiveStreamUrl == null) : this.getLiveStreamUrl.equals(that.getLiveStreamUrl));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // With a null field the result is 1 * 1000003 ^ 0 = 1000003; otherwise the field's
                // hash is XORed into 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (this.getLiveStreamUrl == null) ? 0 : this.getLiveStreamUrl.hashCode();
                // The hash is stored before the volatile flag is set, so a thread that sees the
                // flag as true also sees the stored hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final GetLiveStreamUrl.Mapper getLiveStreamUrlFieldMapper = new GetLiveStreamUrl.Mapper();

            public GetLiveStreamUrlQuery.Data map(ResponseReader reader) {
                // The nested ObjectReader hands the object's contents to the GetLiveStreamUrl
                // mapper; Data accepts a null result for this optional field.
                final GetLiveStreamUrl getLiveStreamUrl = reader.<GetLiveStreamUrl>readObject($responseFields[0], new ResponseReader.ObjectReader<GetLiveStreamUrl>() {
                    public GetLiveStreamUrlQuery.GetLiveStreamUrl read(ResponseReader reader) {
                        return GetLiveStreamUrlQuery.Data.Mapper.this.getLiveStreamUrlFieldMapper.map(reader);
                    }
                });
                return new GetLiveStreamUrlQuery.Data(getLiveStreamUrl);
            }
        }
    }

    /**
     * Holds the getLiveStreamUrl object: the server's type name plus the fields gathered by the
     * TStreamUrlResponse fragment, reached through fragments().
     */
    public static class GetLiveStreamUrl {
        /**
         * Both entries use the __typename response key: the first reads it as a required string,
         * the second reads it again to choose fragments, with StreamUrlResponse as the only listed
         * type.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("StreamUrlResponse"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both parts are required, so a reply missing __typename or its fragment fails here
         * instead of yielding a partial object.
         */
        public GetLiveStreamUrl(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], GetLiveStreamUrlQuery.GetLiveStreamUrl.this.__typename);
                    // The fragment's fields go into the same writer right after __typename, so
                    // they come out flat on this object and not nested under a fragment key.
                    GetLiveStreamUrlQuery.GetLiveStreamUrl.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "GetLiveStreamUrl{"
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
            if (o instanceof GetLiveStreamUrl) {
                GetLiveStreamUrl that = (GetLiveStreamUrl) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // The two fields chain the multiply-and-XOR step: h = ((1000003 ^ typenameHash) *
                // 1000003) ^ fragmentsHash. With both hashes 0, the result is 1000003 * 1000003,
                // which overflows int to -721379959.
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

        public static final class Mapper implements ResponseFieldMapper<GetLiveStreamUrl> {
            final GetLiveStreamUrlQuery.GetLiveStreamUrl.Fragments.Mapper fragmentsFieldMapper = new GetLiveStreamUrlQuery.GetLiveStreamUrl.Fragments.Mapper();

            public GetLiveStreamUrlQuery.GetLiveStreamUrl map(ResponseReader reader) {
                // __typename is read first because readConditional passes that type name to the
                // fragment mapper as conditionalType.
                final String __typename = reader.readString($responseFields[0]);
                final GetLiveStreamUrlQuery.GetLiveStreamUrl.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<GetLiveStreamUrlQuery.GetLiveStreamUrl.Fragments>() {
                    public GetLiveStreamUrlQuery.GetLiveStreamUrl.Fragments read(String conditionalType, ResponseReader reader) {
                        return GetLiveStreamUrlQuery.GetLiveStreamUrl.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetLiveStreamUrlQuery.GetLiveStreamUrl(__typename, fragments);
            }
        }

        /**
         * Groups the fragment results for this object; there is one fragment, so it wraps a single
         * required TStreamUrlResponse.
         */
        public static class Fragments {
            @Nonnull
            final TStreamUrlResponse tStreamUrlResponse;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TStreamUrlResponse tStreamUrlResponse) {
                this.tStreamUrlResponse = Utils.checkNotNull(tStreamUrlResponse, "tStreamUrlResponse == null");
            }

            @Nonnull
            public TStreamUrlResponse tStreamUrlResponse() {
                return this.tStreamUrlResponse;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TStreamUrlResponse $tStreamUrlResponse = GetLiveStreamUrlQuery.GetLiveStreamUrl.Fragments.this.tStreamUrlResponse;
                        if ($tStreamUrlResponse != null) {
                            $tStreamUrlResponse.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tStreamUrlResponse=" + this.tStreamUrlResponse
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
                    // Equality rests only on the fragment data; the enclosing GetLiveStreamUrl
                    // compares __typename separately.
                    return (this.tStreamUrlResponse.equals(that.tStreamUrlResponse));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tStreamUrlResponse.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TStreamUrlResponse.Mapper tStreamUrlResponseFieldMapper = new TStreamUrlResponse.Mapper();

                @Nonnull
                public GetLiveStreamUrlQuery.GetLiveStreamUrl.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TStreamUrlResponse tStreamUrlResponse = null;
                    // The fragment is parsed only when the reply's type name is one that
                    // TStreamUrlResponse applies to. For any other type name it stays null and the
                    // check below rejects it, so an unexpected type makes the whole mapping fail.
                    if (TStreamUrlResponse.POSSIBLE_TYPES.contains(conditionalType)) {
                        tStreamUrlResponse = tStreamUrlResponseFieldMapper.map(reader);
                    }
                    return new GetLiveStreamUrlQuery.GetLiveStreamUrl.Fragments(Utils.checkNotNull(tStreamUrlResponse, "tStreamUrlResponse == null"));
                }
            }
        }
    }
}
