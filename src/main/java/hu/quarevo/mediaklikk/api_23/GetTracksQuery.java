/*
 * Builds a GraphQL query that asks the server for the tracks of one channel, and turns the reply
 * into Java objects. A caller creates it with a channel id, either directly or through Builder.
 * Variables keeps that id and writes it as the "channelId" input. For a reply, the Apollo client
 * uses responseFieldMapper(): Data.Mapper reads the "getTracks" list and passes each item to
 * GetTrack.Mapper. That mapper reads __typename and lets Fragments.Mapper parse the TTrack fields.
 * The marshaller() methods walk the same tree back out to a ResponseWriter, and each value class
 * caches its toString and hashCode on first use.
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

import hu.quarevo.mediaklikk.api_23.fragment.TTrack;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetTracksQuery implements Query<GetTracksQuery.Data, GetTracksQuery.Data, GetTracksQuery.Variables> {
    /**
     * Declares one required variable, $channelId of GraphQL type ID, and asks for __typename plus
     * the TTrack fragment spread on every item of getTracks.
     */
    public static final String OPERATION_DEFINITION = "query GetTracks($channelId: ID!) {\n"
            + "  getTracks(channelId: $channelId) {\n"
            + "    __typename\n"
            + "    ...TTrack\n"
            + "  }\n"
            + "}";

    /**
     * queryDocument() returns this text, so the fragment body must be appended; the operation
     * definition alone spreads a fragment it never defines, which a GraphQL server rejects.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
            + "fragment TTrack on Track {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  dateTime\n"
            + "}";

    /**
     * One shared instance returned by name(); its string matches the operation name written in
     * OPERATION_DEFINITION.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetTracks";
        }
    };

    private final GetTracksQuery.Variables variables;

    /**
     * A null channel id fails here, before Variables is built, so the stored variable is never
     * null.
     */
    public GetTracksQuery(@Nonnull String channelId) {
        Utils.checkNotNull(channelId, "channelId == null");
        variables = new GetTracksQuery.Variables(channelId);
    }

    @Override
    public String operationId() {
        // This is a fixed literal, not computed from QUERY_DOCUMENT at run time, so editing the
        // query text does not change it.
        return "106ec6c4eb6e09f23be1a0b6bae0eb8fc1030d6b889cba5c3b58943270fc86b5";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public GetTracksQuery.Data wrapData(GetTracksQuery.Data data) {
        // Data is used both as the raw and the wrapped type, so the parsed reply is handed back as
        // it is.
        return data;
    }

    @Override
    public GetTracksQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<GetTracksQuery.Data> responseFieldMapper() {
        // Every call creates a fresh mapper tree, so no parsing state is shared between two
        // replies.
        return new GetTracksQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static GetTracksQuery.Builder builder() {
        return new GetTracksQuery.Builder();
    }

    /**
     * Collects the channel id step by step; build() fails if channelId(...) was never called or
     * was given null, and the constructor then repeats the same check.
     */
    public static final class Builder {
        private @Nonnull String channelId;

        Builder() {
        }

        public GetTracksQuery.Builder channelId(@Nonnull String channelId) {
            this.channelId = channelId;
            return this;
        }

        public GetTracksQuery build() {
            Utils.checkNotNull(channelId, "channelId == null");
            return new GetTracksQuery(channelId);
        }
    }

    /**
     * Keeps the id twice: in a field for the typed getter and the marshaller, and in an
     * insertion-ordered map for valueMap(). Being transient, the map is left out of Java
     * serialization.
     */
    public static final class Variables extends Operation.Variables {
        private final @Nonnull String channelId;

        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@Nonnull String channelId) {
            this.channelId = channelId;
            this.valueMap.put("channelId", channelId);
        }

        public @Nonnull String channelId() {
            return channelId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view of the live map, so they can read the variables but
            // cannot add or remove any.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The key must equal the variable name $channelId in OPERATION_DEFINITION;
                    // under any other key the required variable would reach the server unset.
                    writer.writeString("channelId", channelId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the single top-level field: a list named getTracks whose channelId argument is
         * bound to the channelId variable, marked nullable and with no conditions. Both Mapper and
         * marshaller() use index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("getTracks", "getTracks", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("channelId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "channelId")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the reply carries no track list; otherwise each element is one parsed item.
         */
        @Nullable
        final List<GetTrack> getTracks;

        /**
         * Cached on first toString(); volatile so other threads see the stored text. Computing it
         * twice is harmless because the inputs are final.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable List<GetTrack> getTracks) {
            this.getTracks = getTracks;
        }

        @Nullable
        public List<GetTrack> getTracks() {
            return this.getTracks;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Each element is written as a nested object through its own marshaller; the
                    // cast expects every element to be a GetTrack.
                    writer.writeList($responseFields[0], GetTracksQuery.Data.this.getTracks, new ResponseWriter.ListWriter() {
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((GetTracksQuery.GetTrack) value).marshaller());
                        }
                    });
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "getTracks=" + this.getTracks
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
                // Null-safe comparison: two Data objects whose lists are both null count as equal,
                // and a null list never equals a non-null one.
                return ((this.getTracks == null) ? (that.getTracks == null) : this.getTracks.equals(that.getTracks));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Example: h starts at 1, becomes 1000003 after the multiply, and is then XORed
                // with the list hash; a null list leaves 1000003. The flag is set after $hashCode,
                // so a thread that sees it true also sees the stored value.
                int h = 1;
                h *= 1000003;
                h ^= (this.getTracks == null) ? 0 : this.getTracks.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final GetTrack.Mapper getTrackFieldMapper = new GetTrack.Mapper();

            public GetTracksQuery.Data map(ResponseReader reader) {
                // readList calls this ListReader once per element; each element is read as an
                // object and handed to the one getTrackFieldMapper this Mapper owns.
                final List<GetTrack> getTracks = reader.<GetTrack>readList($responseFields[0], new ResponseReader.ListReader<GetTrack>() {
                    public GetTracksQuery.GetTrack read(ResponseReader.ListItemReader reader) {
                        return reader.<GetTracksQuery.GetTrack>readObject(new ResponseReader.ObjectReader<GetTracksQuery.GetTrack>() {
                            public GetTracksQuery.GetTrack read(ResponseReader reader) {
                                return GetTracksQuery.Data.Mapper.this.getTrackFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetTracksQuery.Data(getTracks);
            }
        }
    }

    public static class GetTrack {
        /**
         * Index 0 is the required __typename string. Index 1 is a fragment entry keyed on
         * __typename that lists "Track" as its type, used by readConditional in Mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Track"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public GetTrack(@Nonnull String __typename, @Nonnull Fragments fragments) {
            // Both parts are required, so an item missing its type name or fragment data fails
            // here and aborts mapping of the whole reply.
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
                    writer.writeString($responseFields[0], GetTracksQuery.GetTrack.this.__typename);
                    // The fragment fields go into the same object as __typename, not a nested one,
                    // which matches how the fragment spread places them in the reply.
                    GetTracksQuery.GetTrack.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "GetTrack{"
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
            if (o instanceof GetTrack) {
                GetTrack that = (GetTrack) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // With two fields the multiply-then-XOR step runs twice, so swapping the two
                // hashes usually changes the result.
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetTrack> {
            final GetTracksQuery.GetTrack.Fragments.Mapper fragmentsFieldMapper = new GetTracksQuery.GetTrack.Fragments.Mapper();

            public GetTracksQuery.GetTrack map(ResponseReader reader) {
                // __typename is read first; readConditional then passes the item's type name to
                // fragmentsFieldMapper as conditionalType.
                final String __typename = reader.readString($responseFields[0]);
                final GetTracksQuery.GetTrack.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<GetTracksQuery.GetTrack.Fragments>() {
                    public GetTracksQuery.GetTrack.Fragments read(String conditionalType, ResponseReader reader) {
                        return GetTracksQuery.GetTrack.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetTracksQuery.GetTrack(__typename, fragments);
            }
        }

        /**
         * Holds the TTrack fragment parsed from one item; equality and hashing depend on that
         * fragment alone.
         */
        public static class Fragments {
            @Nonnull
            final TTrack tTrack;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TTrack tTrack) {
                this.tTrack = Utils.checkNotNull(tTrack, "tTrack == null");
            }

            @Nonnull
            public TTrack tTrack() {
                return this.tTrack;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TTrack $tTrack = GetTracksQuery.GetTrack.Fragments.this.tTrack;
                        if ($tTrack != null) {
                            $tTrack.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tTrack=" + this.tTrack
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
                    return (this.tTrack.equals(that.tTrack));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tTrack.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TTrack.Mapper tTrackFieldMapper = new TTrack.Mapper();

                @Nonnull
                public GetTracksQuery.GetTrack.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TTrack tTrack = null;
                    // TTrack is parsed only when the item's type is one of TTrack.POSSIBLE_TYPES.
                    // For any other type tTrack stays null, and the check below fails, which stops
                    // mapping of the whole reply.
                    if (TTrack.POSSIBLE_TYPES.contains(conditionalType)) {
                        tTrack = tTrackFieldMapper.map(reader);
                    }
                    return new GetTracksQuery.GetTrack.Fragments(Utils.checkNotNull(tTrack, "tTrack == null"));
                }
            }
        }
    }
}
