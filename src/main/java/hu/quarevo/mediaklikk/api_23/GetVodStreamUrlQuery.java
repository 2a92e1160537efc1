/*
 * Builds a GraphQL query that asks the server for a stream URL for one on-demand item, identified
 * by a redirector GUID and a StreamingProtocol. The query also returns the DRM certificate and
 * proxy URLs. The constructor or Builder checks both inputs, and Variables keeps them and writes
 * them as the query's two inputs. For a reply, Data.Mapper reads the single getVodStreamUrl object
 * and GetVodStreamUrl.Mapper reads its __typename. Fragments.Mapper then parses the
 * TStreamUrlResponse fields when that type matches. The marshaller() methods write the same tree
 * back out, and each value class caches its toString and hashCode after the first call.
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

public final class GetVodStreamUrlQuery implements Query<GetVodStreamUrlQuery.Data, GetVodStreamUrlQuery.Data, GetVodStreamUrlQuery.Variables> {
    /**
     * Declares two required variables, a String GUID and a StreamingProtocol enum value, passes
     * both as arguments to getVodStreamUrl, and spreads TStreamUrlResponse on the result.
     */
    public static final String OPERATION_DEFINITION = "query GetVodStreamUrl($redirectorGuid: String!, $protocol: StreamingProtocol!) {\n"
            + "  getVodStreamUrl(redirectorGuid: $redirectorGuid, protocol: $protocol) {\n"
            + "    __typename\n"
            + "    ...TStreamUrlResponse\n"
            + "  }\n"
            + "}";

    /**
     * The appended fragment asks for url, drm_cert_url and drm_proxy_url; without it the spread in
     * OPERATION_DEFINITION would name an undefined fragment, which a GraphQL server rejects.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
            + "fragment TStreamUrlResponse on StreamUrlResponse {\n"
            + "  __typename\n"
            + "  url\n"
            + "  drm_cert_url\n"
            + "  drm_proxy_url\n"
            + "}";

    /**
     * One shared instance returned by name(); its string matches the operation name in
     * OPERATION_DEFINITION.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetVodStreamUrl";
        }
    };

    private final GetVodStreamUrlQuery.Variables variables;

    /**
     * Both inputs are checked in order, GUID first; either null fails before Variables exists, so
     * Variables never holds a null.
     */
    public GetVodStreamUrlQuery(@Nonnull String redirectorGuid, @Nonnull StreamingProtocol protocol) {
        Utils.checkNotNull(redirectorGuid, "redirectorGuid == null");
        Utils.checkNotNull(protocol, "protocol == null");
        variables = new GetVodStreamUrlQuery.Variables(redirectorGuid, protocol);
    }

    @Override
    public String operationId() {
        // A fixed literal that stays the same when QUERY_DOCUMENT is edited, since nothing here
        // derives it from the query text.
        return "8211ef3deb34cb71daadd762158e8a086f5452f17813854c2e9bd577d358a97b";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public GetVodStreamUrlQuery.Data wrapData(GetVodStreamUrlQuery.Data data) {
        // Raw and wrapped types are the same, so the parsed reply passes through as it is.
        return data;
    }

    @Override
    public GetVodStreamUrlQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<GetVodStreamUrlQuery.Data> responseFieldMapper() {
        // A fresh mapper tree per call, so two replies never share parsing state.
        return new GetVodStreamUrlQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static GetVodStreamUrlQuery.Builder builder() {
        return new GetVodStreamUrlQuery.Builder();
    }

    /**
     * The two setters can be called in any order; build() fails if either value was never set or
     * was set to null.
     */
    public static final class Builder {
        private @Nonnull String redirectorGuid;

        private @Nonnull StreamingProtocol protocol;

        Builder() {
        }

        public GetVodStreamUrlQuery.Builder redirectorGuid(@Nonnull String redirectorGuid) {
            this.redirectorGuid = redirectorGuid;
            return this;
        }

        public GetVodStreamUrlQuery.Builder protocol(@Nonnull StreamingProtocol protocol) {
            this.protocol = protocol;
            return this;
        }

        public GetVodStreamUrlQuery build() {
            Utils.checkNotNull(redirectorGuid, "redirectorGuid == null");
            Utils.checkNotNull(protocol, "protocol == null");
            return new GetVodStreamUrlQuery(redirectorGuid, protocol);
        }
    }

    /**
     * Holds both inputs as fields for the getters and marshaller, and in an insertion-ordered map
     * for valueMap(). The map lists redirectorGuid before protocol, and being transient it is
     * skipped by Java serialization.
     */
    public static final class Variables extends Operation.Variables {
        private final @Nonnull String redirectorGuid;

        private final @Nonnull StreamingProtocol protocol;

        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@Nonnull String redirectorGuid, @Nonnull StreamingProtocol protocol) {
            this.redirectorGuid = redirectorGuid;
            this.protocol = protocol;
            this.valueMap.put("redirectorGuid", redirectorGuid);
            // The map stores the enum object itself, while marshaller() below sends its name
            // string; the two views differ in type.
            this.valueMap.put("protocol", protocol);
        }

        public @Nonnull String redirectorGuid() {
            return redirectorGuid;
        }

        public @Nonnull StreamingProtocol protocol() {
            return protocol;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view of the live map and cannot add or remove variables
            // through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Keys must match $redirectorGuid and $protocol in OPERATION_DEFINITION
                    // exactly, or the server sees the required variables as missing.
                    writer.writeString("redirectorGuid", redirectorGuid);
                    // The enum is sent as its Java constant name, for example a constant named HLS
                    // becomes the string "HLS", so constant names must match the server's
                    // StreamingProtocol values.
                    writer.writeString("protocol", protocol.name());
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the single top-level field: an object (not a list) named getVodStreamUrl,
         * marked nullable, whose two arguments are each bound to the variable of the same name.
         * Mapper and marshaller() both use index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("getVodStreamUrl", "getVodStreamUrl", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("redirectorGuid", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "redirectorGuid")
                                .build())
                        .put("protocol", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "protocol")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the reply carries no stream URL object.
         */
        @Nullable
        final GetVodStreamUrl getVodStreamUrl;

        /**
         * Cached on first toString(); volatile so other threads see the stored text. Recomputing
         * it gives the same result because the inputs are final.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable GetVodStreamUrl getVodStreamUrl) {
            this.getVodStreamUrl = getVodStreamUrl;
        }

        @Nullable
        public GetVodStreamUrl getVodStreamUrl() {
            return this.getVodStreamUrl;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null result is written as null rather than calling a marshaller on it, so
                    // marshalling a Data without a stream URL does not throw.
                    writer.writeObject($responseFields[0], GetVodStreamUrlQuery.Data.this.getVodStreamUrl != null ? GetVodStreamUrlQuery.Data.this.getVodStreamUrl.marshaller() : null);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "getVodStreamUrl=" + this.getVodStreamUrl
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
                // Null-safe: two Data objects both lacking a result are equal, and a null result
                // never equals a present one.
                return ((this.getVodStreamUrl == null) ? (that.getVodStreamUrl == null) : this.getVodStreamUrl.equals(that.getVodStreamUrl));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Example: h goes from 1 to 1000003, then is XORed with the result's hash; when
                // getVodStreamUrl is null the hash is 1000003. The flag is set after the value so
                // a reader that sees it also sees the hash.
                int h = 1;
                h *= 1000003;
                h ^= (this.getVodStreamUrl == null) ? 0 : this.getVodStreamUrl.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final GetVodStreamUrl.Mapper getVodStreamUrlFieldMapper = new GetVodStreamUrl.Mapper();

            public GetVodStreamUrlQuery.Data map(ResponseReader reader) {
                // The object reader hands the nested reply to the single
                // getVodStreamUrlFieldMapper this Mapper owns.
                final GetVodStreamUrl getVodStreamUrl = reader.<GetVodStreamUrl>readObject($responseFields[0], new ResponseReader.ObjectReader<GetVodStreamUrl>() {
                    public GetVodStreamUrlQuery.GetVodStreamUrl read(ResponseReader reader) {
                        return GetVodStreamUrlQuery.Data.Mapper.this.getVodStreamUrlFieldMapper.map(reader);
                    }
                });
                return new GetVodStreamUrlQuery.Data(getVodStreamUrl);
            }
        }
    }

    public static class GetVodStreamUrl {
        /**
         * Index 0 is the required __typename string; index 1 is a fragment entry keyed on
         * __typename that lists "StreamUrlResponse", used by readConditional in Mapper.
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

        public GetVodStreamUrl(@Nonnull String __typename, @Nonnull Fragments fragments) {
            // Both parts are required; a result without a type name or without parsed fragment
            // data fails here, which ends mapping of the whole reply.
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
                    writer.writeString($responseFields[0], GetVodStreamUrlQuery.GetVodStreamUrl.this.__typename);
                    // The fragment's fields are written into the same object as __typename,
                    // matching how the fragment spread places them in the reply.
                    GetVodStreamUrlQuery.GetVodStreamUrl.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "GetVodStreamUrl{"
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
            if (o instanceof GetVodStreamUrl) {
                GetVodStreamUrl that = (GetVodStreamUrl) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Two rounds of multiply-then-XOR, one per field, so the order of the fields
                // affects the hash.
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetVodStreamUrl> {
            final GetVodStreamUrlQuery.GetVodStreamUrl.Fragments.Mapper fragmentsFieldMapper = new GetVodStreamUrlQuery.GetVodStreamUrl.Fragments.Mapper();

            public GetVodStreamUrlQuery.GetVodStreamUrl map(ResponseReader reader) {
                // __typename is read first because readConditional passes that type name on to
                // fragmentsFieldMapper as conditionalType.
                final String __typename = reader.readString($responseFields[0]);
                final GetVodStreamUrlQuery.GetVodStreamUrl.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<GetVodStreamUrlQuery.GetVodStreamUrl.Fragments>() {
                    public GetVodStreamUrlQuery.GetVodStreamUrl.Fragments read(String conditionalType, ResponseReader reader) {
                        return GetVodStreamUrlQuery.GetVodStreamUrl.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetVodStreamUrlQuery.GetVodStreamUrl(__typename, fragments);
            }
        }

        /**
         * Wraps the parsed TStreamUrlResponse fragment; equality and hashing depend on that
         * fragment alone.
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
                        final TStreamUrlResponse $tStreamUrlResponse = GetVodStreamUrlQuery.GetVodStreamUrl.Fragments.this.tStreamUrlResponse;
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
                public GetVodStreamUrlQuery.GetVodStreamUrl.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TStreamUrlResponse tStreamUrlResponse = null;
                    // The fragment is parsed only when the reply's type is in
                    // TStreamUrlResponse.POSSIBLE_TYPES. For any other type the value stays null,
                    // and the check below fails, so mapping of the reply stops with an error
                    // instead of yielding an empty result.
                    if (TStreamUrlResponse.POSSIBLE_TYPES.contains(conditionalType)) {
                        tStreamUrlResponse = tStreamUrlResponseFieldMapper.map(reader);
                    }
                    return new GetVodStreamUrlQuery.GetVodStreamUrl.Fragments(Utils.checkNotNull(tStreamUrlResponse, "tStreamUrlResponse == null"));
                }
            }
        }
    }
}
