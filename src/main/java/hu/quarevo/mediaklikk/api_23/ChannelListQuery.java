/*
 * Describes one GraphQL request that asks for the channel list of a given Application value, and
 * turns the response into a chain of immutable value objects: Data holds ChannelList, which holds
 * a list of Channel, each carrying Fragments that wrap a TChannel. The client sends queryDocument
 * together with the variables. Parsing then starts at responseFieldMapper, where each level's
 * Mapper reads its own fields from a ResponseReader and hands nested objects to the next level's
 * Mapper. Each marshaller walks the same chain the other way and writes the fields in the same
 * order. The value classes compute toString and hashCode on first use and cache them in volatile
 * fields.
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

import hu.quarevo.mediaklikk.api_23.fragment.TChannel;
import hu.quarevo.mediaklikk.api_23.type.Application;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data is used both as the raw response type and as the wrapped result type, which is why wrapData
 * can hand back its argument unchanged.
 */
public final class ChannelListQuery implements Query<ChannelListQuery.Data, ChannelListQuery.Data, ChannelListQuery.Variables> {
    /**
     * The operation declares $application as a required Application, and the value sent for it
     * comes from Variables.marshaller under the same name.
     */
    public static final String OPERATION_DEFINITION = "query ChannelList($application: Application!) {\n"
            + "  channelList(application: $application) {\n"
            + "    __typename\n"
            + "    channels {\n"
            + "      __typename\n"
            + "      ...TChannel\n"
            + "    }\n"
            + "  }\n"
            + "}";

    /**
     * The TChannel fragment definition is appended to the operation, so the server gets the spread
     * and its definition in a single document; the fragment selects __typename, id, streamId and
     * title.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
            + "fragment TChannel on Channel {\n"
            + "  __typename\n"
            + "  id\n"
            + "  streamId\n"
            + "  title\n"
            + "}";

    /**
     * A single shared instance whose name matches the operation name written in
     * OPERATION_DEFINITION.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ChannelList";
        }
    };

    private final ChannelListQuery.Variables variables;

    /**
     * A null application is rejected here at once, so every built query carries a usable variable
     * and Variables never has to handle null.
     */
    public ChannelListQuery(@Nonnull Application application) {
        Utils.checkNotNull(application, "application == null");
        variables = new ChannelListQuery.Variables(application);
    }

    @Override
    public String operationId() {
        // A fixed identifier, returned unchanged for every instance whatever the variables are.
        return "5cdaef9d76bff38c6354bd9c4e67c1aa3a9d487bfd800b97ca8ada10a11067ea";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ChannelListQuery.Data wrapData(ChannelListQuery.Data data) {
        return data;
    }

    @Override
    public ChannelListQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<ChannelListQuery.Data> responseFieldMapper() {
        return new ChannelListQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static ChannelListQuery.Builder builder() {
        return new ChannelListQuery.Builder();
    }

    /**
     * application stays unset until its setter is called, so build fails with the same null check
     * as the constructor if the caller never supplies it.
     */
    public static final class Builder {
        private @Nonnull Application application;

        Builder() {
        }

        public ChannelListQuery.Builder application(@Nonnull Application application) {
            this.application = application;
            return this;
        }

        public ChannelListQuery build() {
            Utils.checkNotNull(application, "application == null");
            return new ChannelListQuery(application);
        }
    }

    /**
     * The application is kept both as a field and in an insertion-ordered map under the key
     * "application"; valueMap exposes only a read-only view, and the map is transient so Java
     * serialization leaves it out.
     */
    public static final class Variables extends Operation.Variables {
        private final @Nonnull Application application;

        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@Nonnull Application application) {
            this.application = application;
            this.valueMap.put("application", application);
        }

        public @Nonnull Application application() {
            return application;
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The enum travels as the Java constant's name() string, so each Java constant
                    // name must match the GraphQL enum value exactly.
                    writer.writeString("application", application.name());
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The single field channelList takes its application argument as a reference to the query
         * variable rather than a literal; the true flag marks the field optional, which matches
         * the nullable channelList field.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("channelList", "channelList", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("application", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "application")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final ChannelList channelList;

        /**
         * The three cache fields are volatile so a value computed on one thread is visible to
         * others; if two threads race, both just compute the same result.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        /**
         * A separate flag is needed because 0 is a valid hash value and cannot serve as the "not
         * computed yet" marker.
         */
        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable ChannelList channelList) {
            this.channelList = channelList;
        }

        @Nullable
        public ChannelList channelList() {
            return this.channelList;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // When channelList is absent, null is written in place of a nested marshaller,
                    // so the field comes out empty.
                    writer.writeObject($responseFields[0], ChannelListQuery.Data.this.channelList != null ? ChannelListQuery.Data.this.channelList.marshaller() : null);
                }
            };
        }

        public String toString() {
            // The string is built once and reused; this is sound only because every field it reads
            // is final.
            if ($toString == null) {
                $toString = "Data{"
                        + "channelList=" + this.channelList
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
                // The comparison is null-safe, so two Data objects that both lack a channel list
                // count as equal.
                return ((this.channelList == null) ? (that.channelList == null) : this.channelList.equals(that.channelList));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // The hash starts at 1 and, for each field, multiplies by 1000003 and XORs in the
                // field's hash; with a null channelList the result is 1 * 1000003 ^ 0 = 1000003.
                h *= 1000003;
                h ^= (this.channelList == null) ? 0 : this.channelList.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * The child mapper is created once per Mapper and reused for every map call.
             */
            final ChannelList.Mapper channelListFieldMapper = new ChannelList.Mapper();

            public ChannelListQuery.Data map(ResponseReader reader) {
                // The nested object is read through channelListFieldMapper, so the parsing of
                // ChannelList lives in its own Mapper.
                final ChannelList channelList = reader.<ChannelList>readObject($responseFields[0], new ResponseReader.ObjectReader<ChannelList>() {
                    public ChannelListQuery.ChannelList read(ResponseReader reader) {
                        return ChannelListQuery.Data.Mapper.this.channelListFieldMapper.map(reader);
                    }
                });
                return new ChannelListQuery.Data(channelList);
            }
        }
    }

    public static class ChannelList {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("channels", "channels", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nullable
        final List<Channel> channels;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public ChannelList(@Nonnull String __typename, @Nullable List<Channel> channels) {
            // A null __typename throws here, while channels may be null when the response omits
            // the list.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.channels = channels;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public List<Channel> channels() {
            return this.channels;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], ChannelListQuery.ChannelList.this.__typename);
                    // Each list element is cast back to Channel and written through its own
                    // marshaller, so channels must hold only Channel instances.
                    writer.writeList($responseFields[1], ChannelListQuery.ChannelList.this.channels, new ResponseWriter.ListWriter() {
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((ChannelListQuery.ChannelList.Channel) value).marshaller());
                        }
                    });
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "ChannelList{"
                        + "__typename=" + this.__typename + ", "
                        + "channels=" + this.channels
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ChannelList) {
                ChannelList that = (ChannelList) o;
                // __typename is guaranteed non-null by the constructor, so it is compared
                // directly; only channels needs the null-aware check.
                return (this.__typename.equals(that.__typename))
                        && ((this.channels == null) ? (that.channels == null) : this.channels.equals(that.channels));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // The same multiply-then-XOR step is applied twice, once for __typename and once
                // for channels, which is a null-safe 0.
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.channels == null) ? 0 : this.channels.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ChannelList> {
            final Channel.Mapper channelFieldMapper = new Channel.Mapper();

            public ChannelListQuery.ChannelList map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Each list item is read as an object and delegated to channelFieldMapper, which
                // yields one Channel per element of the response list.
                final List<Channel> channels = reader.<Channel>readList($responseFields[1], new ResponseReader.ListReader<Channel>() {
                    public ChannelListQuery.ChannelList.Channel read(ResponseReader.ListItemReader reader) {
                        return reader.<ChannelListQuery.ChannelList.Channel>readObject(new ResponseReader.ObjectReader<ChannelListQuery.ChannelList.Channel>() {
                            public ChannelListQuery.ChannelList.Channel read(ResponseReader reader) {
                                return ChannelListQuery.ChannelList.Mapper.this.channelFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new ChannelListQuery.ChannelList(__typename, channels);
            }
        }

        public static class Channel {
            /**
             * Both entries use the __typename key: the first reads the type name as a string, and
             * the second is a fragment condition listing "Channel", so the reader passes the
             * actual type name to the conditional reader.
             */
            static final ResponseField[] $responseFields = {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList("Channel"))
            };

            @Nonnull
            final String __typename;

            @Nonnull
            private final Fragments fragments;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Channel(@Nonnull String __typename, @Nonnull Fragments fragments) {
                this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                // fragments is required, so a Channel always exposes a TChannel through
                // fragments().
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
                        writer.writeString($responseFields[0], ChannelListQuery.ChannelList.Channel.this.__typename);
                        // The fragment's fields are written into this same writer after
                        // __typename, so they appear flattened into the channel object rather than
                        // nested under a separate key.
                        ChannelListQuery.ChannelList.Channel.this.fragments.marshaller().marshal(writer);
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Channel{"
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
                if (o instanceof Channel) {
                    Channel that = (Channel) o;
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

            public static final class Mapper implements ResponseFieldMapper<Channel> {
                final ChannelListQuery.ChannelList.Channel.Fragments.Mapper fragmentsFieldMapper = new ChannelListQuery.ChannelList.Channel.Fragments.Mapper();

                public ChannelListQuery.ChannelList.Channel map(ResponseReader reader) {
                    final String __typename = reader.readString($responseFields[0]);
                    // readConditional supplies the response's type name as conditionalType, and
                    // the fragments mapper uses it to decide which fragments apply.
                    final ChannelListQuery.ChannelList.Channel.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<ChannelListQuery.ChannelList.Channel.Fragments>() {
                        public ChannelListQuery.ChannelList.Channel.Fragments read(String conditionalType, ResponseReader reader) {
                            return ChannelListQuery.ChannelList.Channel.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                        }
                    });
                    return new ChannelListQuery.ChannelList.Channel(__typename, fragments);
                }
            }

            /**
             * Gathers the fragment spreads selected on a channel; only TChannel is spread here, so
             * it is the only member.
             */
            public static class Fragments {
                @Nonnull
                final TChannel tChannel;

                private volatile String $toString;

                private volatile int $hashCode;

                private volatile boolean $hashCodeMemoized;

                public Fragments(@Nonnull TChannel tChannel) {
                    this.tChannel = Utils.checkNotNull(tChannel, "tChannel == null");
                }

                @Nonnull
                public TChannel tChannel() {
                    return this.tChannel;
                }

                public ResponseFieldMarshaller marshaller() {
                    return new ResponseFieldMarshaller() {
                        public void marshal(ResponseWriter writer) {
                            final TChannel $tChannel = ChannelListQuery.ChannelList.Channel.Fragments.this.tChannel;
                            if ($tChannel != null) {
                                $tChannel.marshaller().marshal(writer);
                            }
                        }
                    };
                }

                public String toString() {
                    if ($toString == null) {
                        $toString = "Fragments{"
                                + "tChannel=" + this.tChannel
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
                        return (this.tChannel.equals(that.tChannel));
                    }
                    return false;
                }

                public int hashCode() {
                    if (!$hashCodeMemoized) {
                        int h = 1;
                        h *= 1000003;
                        h ^= this.tChannel.hashCode();
                        $hashCode = h;
                        $hashCodeMemoized = true;
                    }
                    return $hashCode;
                }

                public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                    /**
                     * A single TChannel mapper is reused for every channel this mapper parses.
                     */
                    final TChannel.Mapper tChannelFieldMapper = new TChannel.Mapper();

                    @Nonnull
                    public ChannelListQuery.ChannelList.Channel.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                        TChannel tChannel = null;
                        // TChannel is mapped only when the type name is in
                        // TChannel.POSSIBLE_TYPES; otherwise tChannel stays null and the check
                        // below throws, so a channel of any other type makes the whole mapping
                        // fail.
                        if (TChannel.POSSIBLE_TYPES.contains(conditionalType)) {
                            tChannel = tChannelFieldMapper.map(reader);
                        }
                        return new ChannelListQuery.ChannelList.Channel.Fragments(Utils.checkNotNull(tChannel, "tChannel == null"));
                    }
                }
            }
        }
    }
}
