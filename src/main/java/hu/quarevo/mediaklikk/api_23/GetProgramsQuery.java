/*
 * Builds the GraphQL query that fetches the program list for one channel ID on one date, and turns
 * the response into immutable value objects. The query object gives the client its text, name, ID
 * and variables. Data.Mapper reads the getPrograms list, GetProgram.Mapper reads each item's
 * __typename, and Fragments.Mapper then fills a TProgramItem from that item. The marshallers walk
 * the same tree the other way, writing each item's __typename before its fragment fields. Every
 * value class caches its string form and hash code after the first call.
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
import hu.quarevo.mediaklikk.api_23.fragment.TProgramItem;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetProgramsQuery implements Query<GetProgramsQuery.Data, GetProgramsQuery.Data, GetProgramsQuery.Variables> {
    /**
     * Holds the operation text only. It spreads TProgramItem, whose definition, and the fragments
     * that definition spreads, are appended in QUERY_DOCUMENT, so a change to the selection here
     * must be kept in step with the fragment text below.
     */
    public static final String OPERATION_DEFINITION = "query GetPrograms($channelId: ID!, $date: AWSDate!) {\n"
            + "  getPrograms(channelId: $channelId, date: $date) {\n"
            + "    __typename\n"
            + "    ...TProgramItem\n"
            + "  }\n"
            + "}";

    /**
     * The full document sent to the server: the operation, then TProgramItem and the TImage and
     * TGemius fragments it spreads. GraphQL needs every spread fragment defined in the same
     * document, so a new spread in any fragment needs its text added here.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
            + "fragment TProgramItem on Program {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  subtitle\n"
            + "  description\n"
            + "  startTime\n"
            + "  endTime\n"
            + "  length\n"
            + "  pgRating\n"
            + "  preroll\n"
            + "  postRoll\n"
            + "  image {\n"
            + "    __typename\n"
            + "    ...TImage\n"
            + "  }\n"
            + "  bumperVideo {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "  relatedPodcast {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "  relatedVideo {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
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

    /**
     * Name reported to the client; it matches the name after "query" in OPERATION_DEFINITION.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetPrograms";
        }
    };

    private final GetProgramsQuery.Variables variables;

    /**
     * Both arguments are required; a null fails at once with the given message instead of later,
     * when the variables are sent.
     */
    public GetProgramsQuery(@Nonnull String channelId, @Nonnull String date) {
        Utils.checkNotNull(channelId, "channelId == null");
        Utils.checkNotNull(date, "date == null");
        variables = new GetProgramsQuery.Variables(channelId, date);
    }

    @Override
    public String operationId() {
        // Fixed string returned unchanged for every instance, whatever the variables.
        return "49749f369f3ea45ca0fd413d8f26165f18dce581ad9474cacb30f594c7bd2305";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Response data and the wrapped result are the same type here, so the parsed Data is passed
     * through unchanged.
     */
    @Override
    public GetProgramsQuery.Data wrapData(GetProgramsQuery.Data data) {
        return data;
    }

    @Override
    public GetProgramsQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<GetProgramsQuery.Data> responseFieldMapper() {
        // A new mapper is made on each call; it holds a child mapper for list items but no state
        // from any one response.
        return new GetProgramsQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static GetProgramsQuery.Builder builder() {
        return new GetProgramsQuery.Builder();
    }

    /**
     * Collects the two variables in any order; the setters check nothing, so a null is only caught
     * when build runs.
     */
    public static final class Builder {
        private @Nonnull String channelId;

        private @Nonnull String date;

        Builder() {
        }

        public GetProgramsQuery.Builder channelId(@Nonnull String channelId) {
            this.channelId = channelId;
            return this;
        }

        public GetProgramsQuery.Builder date(@Nonnull String date) {
            this.date = date;
            return this;
        }

        /**
         * Without either value, build fails with "channelId == null" or "date == null" instead of
         * producing a query; the constructor repeats the same checks.
         */
        public GetProgramsQuery build() {
            Utils.checkNotNull(channelId, "channelId == null");
            Utils.checkNotNull(date, "date == null");
            return new GetProgramsQuery(channelId, date);
        }
    }

    /**
     * Holds the two query variables, whose names match $channelId and $date in
     * OPERATION_DEFINITION and the argument map in Data.$responseFields.
     */
    public static final class Variables extends Operation.Variables {
        private final @Nonnull String channelId;

        private final @Nonnull String date;

        /**
         * Insertion-ordered, so the map lists channelId before date; transient, so Java
         * serialization leaves it out.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@Nonnull String channelId, @Nonnull String date) {
            this.channelId = channelId;
            this.date = date;
            this.valueMap.put("channelId", channelId);
            this.valueMap.put("date", date);
        }

        public @Nonnull String channelId() {
            return channelId;
        }

        public @Nonnull String date() {
            return date;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so a put on it throws UnsupportedOperationException
            // and the map cannot drift from the two final fields.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the same two values as valueMap, in the same order and as strings; the date
            // goes out exactly as the string given to the constructor.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("channelId", channelId);
                    writer.writeString("date", date);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The single response field is the getPrograms list. Its channelId and date arguments are
         * recorded as references to the query variables of the same names, not as fixed values.
         * The true flag marks the list optional, which matches the nullable getPrograms field.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("getPrograms", "getPrograms", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("channelId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "channelId")
                                .build())
                        .put("date", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "date")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final List<GetProgram> getPrograms;

        /**
         * Filled on the first toString call and reused after that, so later changes to the list's
         * contents are not reflected.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        /**
         * Set only after $hashCode is written; because both fields are volatile, a caller that
         * sees true also reads the finished hash.
         */
        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable List<GetProgram> getPrograms) {
            this.getPrograms = getPrograms;
        }

        @Nullable
        public List<GetProgram> getPrograms() {
            return this.getPrograms;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Each list item is written as an object by handing its own marshaller to the
                    // item writer; a null list is passed to writeList unchanged.
                    writer.writeList($responseFields[0], GetProgramsQuery.Data.this.getPrograms, new ResponseWriter.ListWriter() {
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((GetProgramsQuery.GetProgram) value).marshaller());
                        }
                    });
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "getPrograms=" + this.getPrograms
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
                // Two Data values are equal when both lists are null, or when the lists are equal
                // element by element through GetProgram.equals.
                return ((this.getPrograms == null) ? (that.getPrograms == null) : this.getPrograms.equals(that.getPrograms));
            }
            return false;
        }

        public int hashCode() {
            // Computed once per object. For a null list, h is 1 * 1000003 = 1000003, and 1000003
            // XOR 0 leaves 1000003. For any other list, the list's hash is XORed into 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (this.getPrograms == null) ? 0 : this.getPrograms.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * A single GetProgram mapper is created with this mapper and reused for every list
             * item.
             */
            final GetProgram.Mapper getProgramFieldMapper = new GetProgram.Mapper();

            public GetProgramsQuery.Data map(ResponseReader reader) {
                // Reads the getPrograms list under its response name; each element is read as an
                // object and built by the shared GetProgram mapper.
                final List<GetProgram> getPrograms = reader.<GetProgram>readList($responseFields[0], new ResponseReader.ListReader<GetProgram>() {
                    public GetProgramsQuery.GetProgram read(ResponseReader.ListItemReader reader) {
                        return reader.<GetProgramsQuery.GetProgram>readObject(new ResponseReader.ObjectReader<GetProgramsQuery.GetProgram>() {
                            public GetProgramsQuery.GetProgram read(ResponseReader reader) {
                                return GetProgramsQuery.Data.Mapper.this.getProgramFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetProgramsQuery.Data(getPrograms);
            }
        }
    }

    public static class GetProgram {
        /**
         * Item fields: the mandatory __typename string, then a fragment condition on the same key
         * that applies the fragment fields only for type Program.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Program"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public GetProgram(@Nonnull String __typename, @Nonnull Fragments fragments) {
            // Both parts are mandatory, so an item without a type name or without fragment data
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
                    // The type name is written first, and the fragment fields go into the same
                    // writer, so they sit beside __typename in one flat object.
                    writer.writeString($responseFields[0], GetProgramsQuery.GetProgram.this.__typename);
                    GetProgramsQuery.GetProgram.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "GetProgram{"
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
            if (o instanceof GetProgram) {
                GetProgram that = (GetProgram) o;
                // Equality needs both the type name and the fragment data to match.
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            // Mixes two parts in order, with int overflow wrapping. First h = 1000003 XOR the
            // typename hash, then h times 1000003 XOR the fragments' hash, so the two parts play
            // different roles.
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

        public static final class Mapper implements ResponseFieldMapper<GetProgram> {
            final GetProgramsQuery.GetProgram.Fragments.Mapper fragmentsFieldMapper = new GetProgramsQuery.GetProgram.Fragments.Mapper();

            public GetProgramsQuery.GetProgram map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The reader supplies the item's concrete type name as conditionalType, and the
                // fragments mapper uses it to choose what to read.
                final GetProgramsQuery.GetProgram.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<GetProgramsQuery.GetProgram.Fragments>() {
                    public GetProgramsQuery.GetProgram.Fragments read(String conditionalType, ResponseReader reader) {
                        return GetProgramsQuery.GetProgram.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetProgramsQuery.GetProgram(__typename, fragments);
            }
        }

        /**
         * Groups the fragment results for one item; only TProgramItem is spread on getPrograms
         * items, so it holds just that one.
         */
        public static class Fragments {
            @Nonnull
            final TProgramItem tProgramItem;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TProgramItem tProgramItem) {
                this.tProgramItem = Utils.checkNotNull(tProgramItem, "tProgramItem == null");
            }

            @Nonnull
            public TProgramItem tProgramItem() {
                return this.tProgramItem;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TProgramItem $tProgramItem = GetProgramsQuery.GetProgram.Fragments.this.tProgramItem;
                        if ($tProgramItem != null) {
                            $tProgramItem.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tProgramItem=" + this.tProgramItem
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
                    return (this.tProgramItem.equals(that.tProgramItem));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tProgramItem.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                /**
                 * One TProgramItem mapper per fragments mapper, reused for every item.
                 */
                final TProgramItem.Mapper tProgramItemFieldMapper = new TProgramItem.Mapper();

                /**
                 * Reads the current object as a TProgramItem only when conditionalType is in
                 * TProgramItem.POSSIBLE_TYPES. For any other type nothing is read, tProgramItem
                 * stays null, and the check below fails with "tProgramItem == null". That
                 * exception ends the mapping of the response.
                 */
                @Nonnull
                public GetProgramsQuery.GetProgram.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TProgramItem tProgramItem = null;
                    if (TProgramItem.POSSIBLE_TYPES.contains(conditionalType)) {
                        tProgramItem = tProgramItemFieldMapper.map(reader);
                    }
                    return new GetProgramsQuery.GetProgram.Fragments(Utils.checkNotNull(tProgramItem, "tProgramItem == null"));
                }
            }
        }
    }
}
