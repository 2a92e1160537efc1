/*
 * Defines a GraphQL query that fetches one gallery by id and turns the reply into nested immutable
 * objects: Data holds an optional FindGallery, which holds the __typename and a Fragments wrapper
 * around a TGallery. Parsing runs top down. Data.Mapper reads the findGallery object,
 * FindGallery.Mapper reads __typename and passes it on, and Fragments.Mapper builds the TGallery
 * only when that typename is one of TGallery.POSSIBLE_TYPES. Each level's marshaller writes its
 * own fields and then delegates to its child, so writing mirrors the reading path. The id variable
 * is stored once in Variables by the constructor or the Builder.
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

import hu.quarevo.mediaklikk.api_23.fragment.TCategory;
import hu.quarevo.mediaklikk.api_23.fragment.TGallery;
import hu.quarevo.mediaklikk.api_23.fragment.TImage;
import hu.quarevo.mediaklikk.api_23.fragment.TTag;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data serves as both raw and wrapped result, so wrapData returns its argument as is.
 */
public final class FindGalleryQuery implements Query<FindGalleryQuery.Data, FindGalleryQuery.Data, FindGalleryQuery.Variables> {
    /**
     * __typename is requested next to the spread so that the reply carries the concrete type
     * Fragments.Mapper checks before reading the gallery fields.
     */
    public static final String OPERATION_DEFINITION = "query FindGallery($id: ID!) {\n"
            + "  findGallery(id: $id) {\n"
            + "    __typename\n"
            + "    ...TGallery\n"
            + "  }\n"
            + "}";

    /**
     * The operation spreads TGallery, which in turn spreads TImage, TCategory and TTag, so all
     * four fragment definitions are appended after the operation, separated by newlines. TImage is
     * used for both image and items but is defined only once.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
            + "fragment TGallery on Gallery {\n"
            + "  __typename\n"
            + "  id\n"
            + "  publicationDate\n"
            + "  editDate\n"
            + "  title\n"
            + "  coverTitle\n"
            + "  lead\n"
            + "  image {\n"
            + "    __typename\n"
            + "    ...TImage\n"
            + "  }\n"
            + "  categories {\n"
            + "    __typename\n"
            + "    ...TCategory\n"
            + "  }\n"
            + "  tags {\n"
            + "    __typename\n"
            + "    ...TTag\n"
            + "  }\n"
            + "  items {\n"
            + "    __typename\n"
            + "    ...TImage\n"
            + "  }\n"
            + "  ageRestriction\n"
            + "  branding\n"
            + "  url\n"
            + "}\n"
            + "fragment TImage on Image {\n"
            + "  __typename\n"
            + "  type\n"
            + "  url\n"
            + "  description\n"
            + "}\n"
            + "fragment TCategory on Category {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  color\n"
            + "  technicalName\n"
            + "}\n"
            + "fragment TTag on Tag {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  slug\n"
            + "}";

    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "FindGallery";
        }
    };

    private final FindGalleryQuery.Variables variables;

    /**
     * A null id is rejected here, so Variables always carries a non-null id.
     */
    public FindGalleryQuery(@Nonnull String id) {
        Utils.checkNotNull(id, "id == null");
        variables = new FindGalleryQuery.Variables(id);
    }

    @Override
    public String operationId() {
        // Constant identifier for the operation, not tied to the id value.
        return "8d5faf03bce1d2c1c98f9917f0782f6553fbd41b096da6f6a92666813139257f";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public FindGalleryQuery.Data wrapData(FindGalleryQuery.Data data) {
        return data;
    }

    @Override
    public FindGalleryQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<FindGalleryQuery.Data> responseFieldMapper() {
        // Returns a fresh Mapper on each call; it holds only a nested FindGallery.Mapper and no
        // per-response state.
        return new FindGalleryQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static FindGalleryQuery.Builder builder() {
        return new FindGalleryQuery.Builder();
    }

    public static final class Builder {
        private @Nonnull String id;

        Builder() {
        }

        public FindGalleryQuery.Builder id(@Nonnull String id) {
            this.id = id;
            return this;
        }

        /**
         * Fails with "id == null" if id(...) was not called, or was given null, before build.
         */
        public FindGalleryQuery build() {
            Utils.checkNotNull(id, "id == null");
            return new FindGalleryQuery(id);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final @Nonnull String id;

        /**
         * Insertion-ordered map from variable name to value; transient leaves it out of Java
         * serialization, while the id field itself is serialized.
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
            // Read-only view over the internal map, so callers cannot change the variables sent
            // with the query.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Uses the same "id" key as valueMap and the $id variable in
                    // OPERATION_DEFINITION, so renaming one means renaming all three.
                    writer.writeString("id", id);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * A single optional object field whose id argument refers to the query variable id; Mapper
         * reads and marshaller writes through this entry at index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("findGallery", "findGallery", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final FindGallery findGallery;

        /**
         * These fields lazily cache toString and hashCode; the fields they derive from are final,
         * so a race between threads only recomputes the same result.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable FindGallery findGallery) {
            this.findGallery = findGallery;
        }

        @Nullable
        public FindGallery findGallery() {
            return this.findGallery;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null gallery is written as a null object rather than through a marshaller,
                    // since there is no FindGallery to ask for one.
                    writer.writeObject($responseFields[0], FindGalleryQuery.Data.this.findGallery != null ? FindGalleryQuery.Data.this.findGallery.marshaller() : null);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "findGallery=" + this.findGallery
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
                // Equal when both galleries are null or FindGallery.equals holds, which in turn
                // compares typename and fragments.
                return ((this.findGallery == null) ? (that.findGallery == null) : this.findGallery.equals(that.findGallery));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // With a null gallery h stays 1 * 1000003 = 1000003; otherwise the gallery's hash
                // is XORed in, and the result is cached after the first call.
                h ^= (this.findGallery == null) ? 0 : this.findGallery.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One nested mapper is created per Data.Mapper and reused for every object it reads.
             */
            final FindGallery.Mapper findGalleryFieldMapper = new FindGallery.Mapper();

            public FindGalleryQuery.Data map(ResponseReader reader) {
                // The callback delegates to findGalleryFieldMapper with a reader positioned inside
                // the findGallery object.
                final FindGallery findGallery = reader.<FindGallery>readObject($responseFields[0], new ResponseReader.ObjectReader<FindGallery>() {
                    public FindGalleryQuery.FindGallery read(ResponseReader reader) {
                        return FindGalleryQuery.Data.Mapper.this.findGalleryFieldMapper.map(reader);
                    }
                });
                return new FindGalleryQuery.Data(findGallery);
            }
        }
    }

    public static class FindGallery {
        /**
         * Index 0 reads __typename as a required string. Index 1 is a fragment entry listing
         * Gallery as its type condition, and Mapper reaches the gallery fields through it with
         * readConditional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Gallery"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public FindGallery(@Nonnull String __typename, @Nonnull Fragments fragments) {
            // Both parts are required; a null here fails construction with the matching message.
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
                    writer.writeString($responseFields[0], FindGalleryQuery.FindGallery.this.__typename);
                    // The typename is written first, then the fragment writes its fields into the
                    // same writer, keeping them flat on this object as they are in the response.
                    FindGalleryQuery.FindGallery.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "FindGallery{"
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
            if (o instanceof FindGallery) {
                FindGallery that = (FindGallery) o;
                // Typename and fragments are non-null by construction, so both can be called
                // without null checks.
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Combines both fields: h starts at 1, is multiplied by 1000003 and XORed with the
                // typename hash, then multiplied by 1000003 again and XORed with the fragments
                // hash.
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<FindGallery> {
            final FindGalleryQuery.FindGallery.Fragments.Mapper fragmentsFieldMapper = new FindGalleryQuery.FindGallery.Fragments.Mapper();

            public FindGalleryQuery.FindGallery map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readConditional passes the object's typename to the callback as conditionalType,
                // and Fragments.Mapper uses it to decide whether the gallery fragment applies.
                final FindGalleryQuery.FindGallery.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<FindGalleryQuery.FindGallery.Fragments>() {
                    public FindGalleryQuery.FindGallery.Fragments read(String conditionalType, ResponseReader reader) {
                        return FindGalleryQuery.FindGallery.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new FindGalleryQuery.FindGallery(__typename, fragments);
            }
        }

        /**
         * Holds the fragment data this object was selected with; the TGallery is required.
         */
        public static class Fragments {
            @Nonnull
            final TGallery tGallery;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TGallery tGallery) {
                this.tGallery = Utils.checkNotNull(tGallery, "tGallery == null");
            }

            @Nonnull
            public TGallery tGallery() {
                return this.tGallery;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The gallery's fields go into the same writer rather than a nested
                        // object, since fragment fields sit directly on the enclosing object.
                        final TGallery $tGallery = FindGalleryQuery.FindGallery.Fragments.this.tGallery;
                        if ($tGallery != null) {
                            $tGallery.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tGallery=" + this.tGallery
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
                    // Equality rests entirely on TGallery.equals.
                    return (this.tGallery.equals(that.tGallery));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // A single field, so h = 1000003 ^ tGallery.hashCode(), computed once and
                    // cached.
                    h ^= this.tGallery.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TGallery.Mapper tGalleryFieldMapper = new TGallery.Mapper();

                @Nonnull
                public FindGalleryQuery.FindGallery.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TGallery tGallery = null;
                    // When the typename is not in TGallery.POSSIBLE_TYPES, tGallery stays null and
                    // the check below fails with "tGallery == null", so an unexpected type stops
                    // mapping instead of producing an empty wrapper.
                    if (TGallery.POSSIBLE_TYPES.contains(conditionalType)) {
                        tGallery = tGalleryFieldMapper.map(reader);
                    }
                    return new FindGalleryQuery.FindGallery.Fragments(Utils.checkNotNull(tGallery, "tGallery == null"));
                }
            }
        }
    }
}
