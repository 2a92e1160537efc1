/*
 * Defines a GraphQL query that fetches one podcast by id and maps the reply into nested immutable
 * objects: Data holds an optional FindPodcast, which holds the __typename and a Fragments wrapper
 * around a TPodcast. Reading goes down through three mappers: Data.Mapper reads findPodcast,
 * FindPodcast.Mapper reads __typename, and Fragments.Mapper builds the TPodcast only when that
 * typename is in TPodcast.POSSIBLE_TYPES. Writing follows the same nesting, each marshaller
 * writing its own fields before delegating to its child. The single id variable is fixed at
 * construction in Variables.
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

import hu.quarevo.mediaklikk.api_23.fragment.TGemius;
import hu.quarevo.mediaklikk.api_23.fragment.TImage;
import hu.quarevo.mediaklikk.api_23.fragment.TPodcast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data is used as both the raw and the wrapped result type, so wrapData returns its argument
 * unchanged.
 */
public final class FindPodcastQuery implements Query<FindPodcastQuery.Data, FindPodcastQuery.Data, FindPodcastQuery.Variables> {
    /**
     * __typename sits beside the spread so the reply names the concrete type that Fragments.Mapper
     * tests before reading the podcast fields.
     */
    public static final String OPERATION_DEFINITION = "query FindPodcast($id: ID!) {\n"
            + "  findPodcast(id: $id) {\n"
            + "    __typename\n"
            + "    ...TPodcast\n"
            + "  }\n"
            + "}";

    /**
     * TPodcast spreads TImage and TGemius, so all three fragment definitions follow the operation
     * in the document sent to the server, each joined by a newline.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
            + "fragment TPodcast on Podcast {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  subtitle\n"
            + "  description\n"
            + "  image {\n"
            + "    __typename\n"
            + "    ...TImage\n"
            + "  }\n"
            + "  startTime\n"
            + "  endTime\n"
            + "  length\n"
            + "  pgRating\n"
            + "  streamUrl\n"
            + "  preRoll\n"
            + "  postRoll\n"
            + "  gemius {\n"
            + "    __typename\n"
            + "    ...TGemius\n"
            + "  }\n"
            + "}\n"
            + "fragment TImage on Image {\n"
            + "  __typename\n"
            + "  type\n"
            + "  url\n"
            + "  description\n"
            + "}\n"
            + "fragment TGemius on Gemius {\n"
            + "  __typename\n"
            + "  seriesScs\n"
            + "  tipologyScty\n"
            + "  titleSct\n"
            + "}";

    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "FindPodcast";
        }
    };

    private final FindPodcastQuery.Variables variables;

    /**
     * Rejects a null id, so Variables always holds a non-null value.
     */
    public FindPodcastQuery(@Nonnull String id) {
        Utils.checkNotNull(id, "id == null");
        variables = new FindPodcastQuery.Variables(id);
    }

    @Override
    public String operationId() {
        // Constant identifier for the operation, the same whatever id is passed.
        return "522c7f686358d3b0988f3c5d7a43b0a43f8964cefc7ac187b4d6f613d78fdc32";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public FindPodcastQuery.Data wrapData(FindPodcastQuery.Data data) {
        return data;
    }

    @Override
    public FindPodcastQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<FindPodcastQuery.Data> responseFieldMapper() {
        // A fresh, stateless Mapper per call apart from its nested FindPodcast.Mapper.
        return new FindPodcastQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static FindPodcastQuery.Builder builder() {
        return new FindPodcastQuery.Builder();
    }

    public static final class Builder {
        private @Nonnull String id;

        Builder() {
        }

        public FindPodcastQuery.Builder id(@Nonnull String id) {
            this.id = id;
            return this;
        }

        /**
         * Fails with "id == null" when id(...) was skipped or given null.
         */
        public FindPodcastQuery build() {
            Utils.checkNotNull(id, "id == null");
            return new FindPodcastQuery(id);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final @Nonnull String id;

        /**
         * Keeps variables in insertion order; transient excludes the map from Java serialization,
         * while the id field itself is serialized.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@Nonnull String id) {
            this.id = id;
            this.valueMap.put("id", id);
        }

        public @Nonnull String id() {
            return id;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view, so the variables cannot be changed through the returned map.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The "id" key must match both valueMap and the $id variable in
                    // OPERATION_DEFINITION.
                    writer.writeString("id", id);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * One optional object field whose id argument is bound to the query variable id; Mapper
         * and marshaller both use this entry at index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("findPodcast", "findPodcast", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final FindPodcast findPodcast;

        /**
         * These fields lazily cache toString and hashCode; since findPodcast is final, concurrent
         * first calls compute identical values.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable FindPodcast findPodcast) {
            this.findPodcast = findPodcast;
        }

        @Nullable
        public FindPodcast findPodcast() {
            return this.findPodcast;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes a null object when findPodcast is null, otherwise delegates to the
                    // podcast's own marshaller.
                    writer.writeObject($responseFields[0], FindPodcastQuery.Data.this.findPodcast != null ? FindPodcastQuery.Data.this.findPodcast.marshaller() : null);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "findPodcast=" + this.findPodcast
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
                // Equal when both podcasts are null or when FindPodcast.equals holds.
                return ((this.findPodcast == null) ? (that.findPodcast == null) : this.findPodcast.equals(that.findPodcast));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // With findPodcast null the cached hash is 1000003; otherwise it is 1000003 XOR
                // the podcast's hash.
                h ^= (this.findPodcast == null) ? 0 : this.findPodcast.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for each findPodcast object read.
             */
            final FindPodcast.Mapper findPodcastFieldMapper = new FindPodcast.Mapper();

            public FindPodcastQuery.Data map(ResponseReader reader) {
                // The callback maps the findPodcast object with a reader scoped to its fields.
                final FindPodcast findPodcast = reader.<FindPodcast>readObject($responseFields[0], new ResponseReader.ObjectReader<FindPodcast>() {
                    public FindPodcastQuery.FindPodcast read(ResponseReader reader) {
                        return FindPodcastQuery.Data.Mapper.this.findPodcastFieldMapper.map(reader);
                    }
                });
                return new FindPodcastQuery.Data(findPodcast);
            }
        }
    }

    public static class FindPodcast {
        /**
         * Index 0 reads the required __typename string. Index 1 is a fragment entry with Podcast
         * as its type condition and drives the conditional read of the podcast fields.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Podcast"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public FindPodcast(@Nonnull String __typename, @Nonnull Fragments fragments) {
            // Both arguments are required; a null fails here with the field's name in the message.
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
                    writer.writeString($responseFields[0], FindPodcastQuery.FindPodcast.this.__typename);
                    // The typename is written first, then the fragment's fields are written into
                    // the same writer at this object's level.
                    FindPodcastQuery.FindPodcast.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "FindPodcast{"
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
            if (o instanceof FindPodcast) {
                FindPodcast that = (FindPodcast) o;
                // Both fields are non-null by construction, so they are compared directly.
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, computed on first
                // use and then cached.
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<FindPodcast> {
            final FindPodcastQuery.FindPodcast.Fragments.Mapper fragmentsFieldMapper = new FindPodcastQuery.FindPodcast.Fragments.Mapper();

            public FindPodcastQuery.FindPodcast map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readConditional supplies the object's typename as conditionalType, which
                // Fragments.Mapper checks before mapping the podcast fields.
                final FindPodcastQuery.FindPodcast.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<FindPodcastQuery.FindPodcast.Fragments>() {
                    public FindPodcastQuery.FindPodcast.Fragments read(String conditionalType, ResponseReader reader) {
                        return FindPodcastQuery.FindPodcast.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new FindPodcastQuery.FindPodcast(__typename, fragments);
            }
        }

        /**
         * Wraps the TPodcast fragment selected on this object; the TPodcast is required.
         */
        public static class Fragments {
            @Nonnull
            final TPodcast tPodcast;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TPodcast tPodcast) {
                this.tPodcast = Utils.checkNotNull(tPodcast, "tPodcast == null");
            }

            @Nonnull
            public TPodcast tPodcast() {
                return this.tPodcast;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The fragment writes its fields straight into the enclosing object's
                        // writer, not as a nested object.
                        final TPodcast $tPodcast = FindPodcastQuery.FindPodcast.Fragments.this.tPodcast;
                        if ($tPodcast != null) {
                            $tPodcast.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tPodcast=" + this.tPodcast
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
                    // Equality is decided by TPodcast.equals alone.
                    return (this.tPodcast.equals(that.tPodcast));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // Single field: the hash is 1000003 ^ tPodcast.hashCode(), cached after the
                    // first call.
                    h ^= this.tPodcast.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TPodcast.Mapper tPodcastFieldMapper = new TPodcast.Mapper();

                @Nonnull
                public FindPodcastQuery.FindPodcast.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TPodcast tPodcast = null;
                    // A typename outside TPodcast.POSSIBLE_TYPES leaves tPodcast null, so the
                    // check below fails with "tPodcast == null" and mapping stops instead of
                    // returning an empty wrapper.
                    if (TPodcast.POSSIBLE_TYPES.contains(conditionalType)) {
                        tPodcast = tPodcastFieldMapper.map(reader);
                    }
                    return new FindPodcastQuery.FindPodcast.Fragments(Utils.checkNotNull(tPodcast, "tPodcast == null"));
                }
            }
        }
    }
}
