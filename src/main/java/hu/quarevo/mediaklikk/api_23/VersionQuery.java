/*
 * Builds the GraphQL query that asks for the AppVersion record matching an application, a platform
 * and a version string, and maps the reply into immutable objects. The constructor or Builder
 * requires all three inputs and stores them in Variables, whose marshaller sends the two enums by
 * constant name and the version as text. On reply, Data.Mapper reads the nullable version object
 * through Version.Mapper. That mapper passes the object's __typename to Fragments.Mapper to build
 * the TAppVersion fragment with its action and message. Each response class can marshal itself
 * back and caches toString and hashCode.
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

import hu.quarevo.mediaklikk.api_23.fragment.TAppVersion;
import hu.quarevo.mediaklikk.api_23.type.Application;
import hu.quarevo.mediaklikk.api_23.type.Platform;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The parsed and wrapped results share the Data type, so wrapData hands back its argument.
 */
public final class VersionQuery implements Query<VersionQuery.Data, VersionQuery.Data, VersionQuery.Variables> {
    /**
     * Declares three non-null variables. Their names must match the keys used in Variables and the
     * variableName entries in Data.$responseFields, or the argument map points at variables the
     * request does not supply.
     */
    public static final String OPERATION_DEFINITION = "query Version($application: Application!, $platform: Platform!, $version: String!) {\n"
            + "  version(application: $application, platform: $platform, version: $version) {\n"
            + "    __typename\n"
            + "    ...TAppVersion\n"
            + "  }\n"
            + "}";

    /**
     * The operation spreads ...TAppVersion, so the fragment definition has to travel in the same
     * document. The action and message fields it selects are what TAppVersion's mapper reads.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
            + "fragment TAppVersion on AppVersion {\n"
            + "  __typename\n"
            + "  action\n"
            + "  message\n"
            + "}";

    /**
     * Shared by every VersionQuery. Its name repeats the operation name Version from the
     * definition.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "Version";
        }
    };

    private final VersionQuery.Variables variables;

    /**
     * Checks run in parameter order, so when several inputs are null the message names the first
     * one: application, then platform, then version.
     */
    public VersionQuery(@Nonnull Application application, @Nonnull Platform platform, @Nonnull String version) {
        Utils.checkNotNull(application, "application == null");
        Utils.checkNotNull(platform, "platform == null");
        Utils.checkNotNull(version, "version == null");
        variables = new VersionQuery.Variables(application, platform, version);
    }

    @Override
    public String operationId() {
        // Returned unchanged on every call. Nothing here recomputes it when QUERY_DOCUMENT is
        // edited.
        return "b730aa561d7655b4a13289d3f68690e72dd6b62d58ae9921d82d1339345c42df";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public VersionQuery.Data wrapData(VersionQuery.Data data) {
        return data;
    }

    @Override
    public VersionQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<VersionQuery.Data> responseFieldMapper() {
        // A new Data.Mapper per call, each owning its own Version.Mapper chain.
        return new VersionQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static VersionQuery.Builder builder() {
        return new VersionQuery.Builder();
    }

    public static final class Builder {
        private @Nonnull Application application;

        private @Nonnull Platform platform;

        private @Nonnull String version;

        Builder() {
        }

        public VersionQuery.Builder application(@Nonnull Application application) {
            this.application = application;
            return this;
        }

        public VersionQuery.Builder platform(@Nonnull Platform platform) {
            this.platform = platform;
            return this;
        }

        public VersionQuery.Builder version(@Nonnull String version) {
            this.version = version;
            return this;
        }

        /**
         * Example: builder().application(a).version("2").build() stops at the platform check with
         * 'platform == null'. The constructor then repeats all three checks.
         */
        public VersionQuery build() {
            Utils.checkNotNull(application, "application == null");
            Utils.checkNotNull(platform, "platform == null");
            Utils.checkNotNull(version, "version == null");
            return new VersionQuery(application, platform, version);
        }
    }

    /**
     * Keeps each input as a typed field for the marshaller and in an insertion-ordered map for
     * valueMap(). The map holds the enum objects themselves, while the marshaller sends their
     * names.
     */
    public static final class Variables extends Operation.Variables {
        private final @Nonnull Application application;

        private final @Nonnull Platform platform;

        private final @Nonnull String version;

        /**
         * Filled once in the constructor and never changed afterwards. Being transient, it is
         * skipped by Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private and without null checks. The checks live in VersionQuery's constructor,
         * the only caller shown.
         */
        Variables(@Nonnull Application application, @Nonnull Platform platform, @Nonnull String version) {
            this.application = application;
            this.platform = platform;
            this.version = version;
            this.valueMap.put("application", application);
            this.valueMap.put("platform", platform);
            this.valueMap.put("version", version);
        }

        public @Nonnull Application application() {
            return application;
        }

        public @Nonnull Platform platform() {
            return platform;
        }

        public @Nonnull String version() {
            return version;
        }

        @Override
        public Map<String, Object> valueMap() {
            // An unmodifiable view: callers can read application, platform and version in that
            // order but cannot put or remove entries.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Enums are sent as name(), the Java constant name. Each constant's name must
                    // therefore be a value the server's Application and Platform enums accept, and
                    // renaming a constant changes what is sent.
                    writer.writeString("application", application.name());
                    writer.writeString("platform", platform.name());
                    writer.writeString("version", version);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The one top-level field takes three arguments, each bound through variableName to the
         * query variable of the same name. The builder is sized for those three entries. The
         * trailing true marks the field optional, matching the nullable version below.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("version", "version", new UnmodifiableMapBuilder<String, Object>(3)
                        .put("application", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "application")
                                .build())
                        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "platform")
                                .build())
                        .put("version", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "version")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the server returns no version object for the given inputs.
         */
        @Nullable
        final Version version;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable Version version) {
            this.version = version;
        }

        @Nullable
        public Version version() {
            return this.version;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Emits null when version is missing. Otherwise the nested Version writes its
                    // own __typename and fragment fields.
                    writer.writeObject($responseFields[0], VersionQuery.Data.this.version != null ? VersionQuery.Data.this.version.marshaller() : null);
                }
            };
        }

        public String toString() {
            // Computed once on demand. Later calls return the cached string without re-reading
            // version.
            if ($toString == null) {
                $toString = "Data{"
                        + "version=" + this.version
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
                // Versions are compared with null equal to null, so two empty replies are equal.
                return ((this.version == null) ? (that.version == null) : this.version.equals(that.version));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // With version null the loop-free sum is 1 * 1000003 ^ 0, so every empty Data
                // hashes to 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (this.version == null) ? 0 : this.version.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created with the Data.Mapper and reused for each reply it maps.
             */
            final Version.Mapper versionFieldMapper = new Version.Mapper();

            public VersionQuery.Data map(ResponseReader reader) {
                // The callback receives a reader positioned inside the version object and hands it
                // to versionFieldMapper.
                final Version version = reader.<Version>readObject($responseFields[0], new ResponseReader.ObjectReader<Version>() {
                    public VersionQuery.Version read(ResponseReader reader) {
                        return VersionQuery.Data.Mapper.this.versionFieldMapper.map(reader);
                    }
                });
                return new VersionQuery.Data(version);
            }
        }
    }

    /**
     * The version object: its required __typename plus a Fragments group holding TAppVersion.
     */
    public static class Version {
        /**
         * Index 0 reads __typename as a non-optional string. Index 1 is a fragment field on the
         * same key whose type list names AppVersion, the type the TAppVersion spread targets.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("AppVersion"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Rejects null for both values, which lets equals and hashCode dereference them without
         * checks.
         */
        public Version(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], VersionQuery.Version.this.__typename);
                    // Fragments write into the same writer right after __typename, so action and
                    // message appear as siblings of __typename in the version object.
                    VersionQuery.Version.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Version{"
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
            if (o instanceof Version) {
                Version that = (Version) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            // Two rounds, first over __typename and then over fragments, in int arithmetic that
            // wraps silently. For instance, 1000003 * 1000003 alone becomes -721379959 as an int.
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

        public static final class Mapper implements ResponseFieldMapper<Version> {
            final VersionQuery.Version.Fragments.Mapper fragmentsFieldMapper = new VersionQuery.Version.Fragments.Mapper();

            public VersionQuery.Version map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The typename read just above is what arrives as conditionalType, and
                // Fragments.Mapper checks it against TAppVersion.POSSIBLE_TYPES.
                final VersionQuery.Version.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<VersionQuery.Version.Fragments>() {
                    public VersionQuery.Version.Fragments read(String conditionalType, ResponseReader reader) {
                        return VersionQuery.Version.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new VersionQuery.Version(__typename, fragments);
            }
        }

        /**
         * Groups the named fragments spread into version. TAppVersion is the only one, and it is
         * required.
         */
        public static class Fragments {
            @Nonnull
            final TAppVersion tAppVersion;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TAppVersion tAppVersion) {
                this.tAppVersion = Utils.checkNotNull(tAppVersion, "tAppVersion == null");
            }

            @Nonnull
            public TAppVersion tAppVersion() {
                return this.tAppVersion;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TAppVersion $tAppVersion = VersionQuery.Version.Fragments.this.tAppVersion;
                        // The constructor has already rejected a null tAppVersion, so this
                        // delegation runs for every instance built through it.
                        if ($tAppVersion != null) {
                            $tAppVersion.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tAppVersion=" + this.tAppVersion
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
                    return (this.tAppVersion.equals(that.tAppVersion));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tAppVersion.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TAppVersion.Mapper tAppVersionFieldMapper = new TAppVersion.Mapper();

                @Nonnull
                public VersionQuery.Version.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TAppVersion tAppVersion = null;
                    // Only a typename listed in TAppVersion.POSSIBLE_TYPES gets mapped. For any
                    // other, tAppVersion stays null and checkNotNull stops mapping with
                    // 'tAppVersion == null'.
                    if (TAppVersion.POSSIBLE_TYPES.contains(conditionalType)) {
                        tAppVersion = tAppVersionFieldMapper.map(reader);
                    }
                    return new VersionQuery.Version.Fragments(Utils.checkNotNull(tAppVersion, "tAppVersion == null"));
                }
            }
        }
    }
}
