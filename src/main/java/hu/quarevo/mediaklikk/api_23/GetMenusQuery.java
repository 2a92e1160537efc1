/*
 * Describes a GraphQL query that fetches the menus for one application and maps the reply into
 * immutable Java objects. A caller creates it with an Application value, directly or through
 * Builder, and Variables carries that value to the request. On reply, Data.Mapper reads the
 * applicationMenus list and maps each element with ApplicationMenu.Mapper. That mapper reads
 * __typename and passes it to Fragments.Mapper, which builds a TMenu. The marshaller() methods
 * write the same tree back out in the same field order, and the response objects memoize toString
 * and hashCode, which works because all their data fields are final.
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

import hu.quarevo.mediaklikk.api_23.fragment.TImage;
import hu.quarevo.mediaklikk.api_23.fragment.TMenu;
import hu.quarevo.mediaklikk.api_23.fragment.TMenuItem;
import hu.quarevo.mediaklikk.api_23.fragment.TMenuItemBase;
import hu.quarevo.mediaklikk.api_23.fragment.TMenuItemMetaData;
import hu.quarevo.mediaklikk.api_23.type.Application;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetMenusQuery implements Query<GetMenusQuery.Data, GetMenusQuery.Data, GetMenusQuery.Variables> {
    /**
     * Selects applicationMenus for the requested application and spreads TMenu on each element of
     * the returned list.
     */
    public static final String OPERATION_DEFINITION = "query GetMenus($application: Application!) {\n"
            + "  applicationMenus(application: $application) {\n"
            + "    __typename\n"
            + "    ...TMenu\n"
            + "  }\n"
            + "}";

    /**
     * Every fragment reached from the operation is appended, because spreads resolve only within
     * the same document. Menu items are fetched two levels deep: TMenu's items use TMenuItem,
     * whose own items use only TMenuItemBase, so children of those child items are not requested.
     * TMenuItemMetaData selects fields through inline fragments on six metadata types, so each
     * meta object carries only the fields of its own concrete type.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
            + "fragment TMenu on Menu {\n"
            + "  __typename\n"
            + "  identifier\n"
            + "  name\n"
            + "  items {\n"
            + "    __typename\n"
            + "    ...TMenuItem\n"
            + "  }\n"
            + "}\n"
            + "fragment TMenuItem on MenuItem {\n"
            + "  __typename\n"
            + "  ...TMenuItemBase\n"
            + "  items {\n"
            + "    __typename\n"
            + "    ...TMenuItemBase\n"
            + "  }\n"
            + "}\n"
            + "fragment TMenuItemBase on MenuItem {\n"
            + "  __typename\n"
            + "  identifier\n"
            + "  type\n"
            + "  name\n"
            + "  active\n"
            + "  color\n"
            + "  meta {\n"
            + "    __typename\n"
            + "    ...TMenuItemMetaData\n"
            + "  }\n"
            + "  previewImage {\n"
            + "    __typename\n"
            + "    ...TImage\n"
            + "  }\n"
            + "}\n"
            + "fragment TMenuItemMetaData on MenuItemMetaData {\n"
            + "  __typename\n"
            + "  ... on ContentTypeMetaData {\n"
            + "    schema\n"
            + "    id\n"
            + "  }\n"
            + "  ... on MenuMetaData {\n"
            + "    menuIdentifier\n"
            + "  }\n"
            + "  ... on CoverMetaData {\n"
            + "    coverId\n"
            + "  }\n"
            + "  ... on ChannelMetaData {\n"
            + "    channelId\n"
            + "    type\n"
            + "    radioStreamUrl\n"
            + "  }\n"
            + "  ... on InternalUrlMetaData {\n"
            + "    url\n"
            + "  }\n"
            + "  ... on ExternalUrlMetaData {\n"
            + "    url\n"
            + "  }\n"
            + "}\n"
            + "fragment TImage on Image {\n"
            + "  __typename\n"
            + "  type\n"
            + "  url\n"
            + "  description\n"
            + "}";

    /**
     * One shared instance with no state; name() returns this same object for every query.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetMenus";
        }
    };

    private final GetMenusQuery.Variables variables;

    /**
     * The application is rejected if null before Variables is built, so every query carries its
     * one required variable.
     */
    public GetMenusQuery(@Nonnull Application application) {
        Utils.checkNotNull(application, "application == null");
        variables = new GetMenusQuery.Variables(application);
    }

    @Override
    public String operationId() {
        // A fixed identifier for this operation text; it is returned unchanged whatever
        // application the instance holds.
        return "86a48a53f93c23461b8e61c4e1c1ecd77c6adbbce1d98c1d5c4c49e2d3ac3826";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public GetMenusQuery.Data wrapData(GetMenusQuery.Data data) {
        // The raw and wrapped data types are the same class, so the reply is returned as is.
        return data;
    }

    @Override
    public GetMenusQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<GetMenusQuery.Data> responseFieldMapper() {
        // A fresh Data.Mapper on each call, which in turn creates the ApplicationMenu mapper it
        // uses for every list element.
        return new GetMenusQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static GetMenusQuery.Builder builder() {
        return new GetMenusQuery.Builder();
    }

    /**
     * The setter takes any value, including null; only build() checks, so a forgotten
     * application(...) call fails there.
     */
    public static final class Builder {
        private @Nonnull Application application;

        Builder() {
        }

        public GetMenusQuery.Builder application(@Nonnull Application application) {
            this.application = application;
            return this;
        }

        public GetMenusQuery build() {
            Utils.checkNotNull(application, "application == null");
            return new GetMenusQuery(application);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final @Nonnull Application application;

        /**
         * Keeps the single application entry for valueMap(); transient excludes the map from Java
         * serialization.
         */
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
            // Callers get a read-only view; writing through it throws
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The enum is sent as its constant name, so a constant named X reaches the
                    // server as the string "X".
                    writer.writeString("application", application.name());
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        static final ResponseField[] $responseFields = {
                ResponseField.forList("applicationMenus", "applicationMenus", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("application", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "application")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the reply has no list for the field; otherwise each element is a mapped
         * ApplicationMenu.
         */
        @Nullable
        final List<ApplicationMenu> applicationMenus;

        /**
         * Caches for toString and hashCode; the data they read is final, so a cached value stays
         * valid, and a race at worst computes the same value twice.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable List<ApplicationMenu> applicationMenus) {
            this.applicationMenus = applicationMenus;
        }

        @Nullable
        public List<ApplicationMenu> applicationMenus() {
            return this.applicationMenus;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Each element is cast to ApplicationMenu before its marshaller is used, so
                    // the list must hold only that type.
                    writer.writeList($responseFields[0], GetMenusQuery.Data.this.applicationMenus, new ResponseWriter.ListWriter() {
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((GetMenusQuery.ApplicationMenu) value).marshaller());
                        }
                    });
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "applicationMenus=" + this.applicationMenus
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
                // List.equals compares element by element in order, so the same menus in a
                // different order are not equal.
                return ((this.applicationMenus == null) ? (that.applicationMenus == null) : this.applicationMenus.equals(that.applicationMenus));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // A null list gives 1000003; otherwise List.hashCode, which depends on element
                // order, is XORed into 1000003.
                h ^= (this.applicationMenus == null) ? 0 : this.applicationMenus.hashCode();
                $hashCode = h;
                // The volatile flag is set after the hash is stored, so any thread that sees it as
                // true reads the finished hash.
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final ApplicationMenu.Mapper applicationMenuFieldMapper = new ApplicationMenu.Mapper();

            public GetMenusQuery.Data map(ResponseReader reader) {
                // The ListReader runs once per element and reads each as an object through the
                // same ApplicationMenu mapper; reusing one mapper works because it holds only its
                // own final nested mapper and no per-element state.
                final List<ApplicationMenu> applicationMenus = reader.<ApplicationMenu>readList($responseFields[0], new ResponseReader.ListReader<ApplicationMenu>() {
                    public GetMenusQuery.ApplicationMenu read(ResponseReader.ListItemReader reader) {
                        return reader.<GetMenusQuery.ApplicationMenu>readObject(new ResponseReader.ObjectReader<GetMenusQuery.ApplicationMenu>() {
                            public GetMenusQuery.ApplicationMenu read(ResponseReader reader) {
                                return GetMenusQuery.Data.Mapper.this.applicationMenuFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetMenusQuery.Data(applicationMenus);
            }
        }
    }

    /**
     * One menu object from the list: the server's type name plus the TMenu fragment data, reached
     * through fragments().
     */
    public static class ApplicationMenu {
        /**
         * Both entries share the __typename key: the first reads it as a required string, the
         * second reads it again to choose fragments, with Menu as the only listed type.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Menu"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both parts are required; a list element without __typename or without its fragment fails
         * here.
         */
        public ApplicationMenu(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], GetMenusQuery.ApplicationMenu.this.__typename);
                    // TMenu's fields are written into the same writer after __typename, so they
                    // come out flat on the menu object.
                    GetMenusQuery.ApplicationMenu.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "ApplicationMenu{"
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
            if (o instanceof ApplicationMenu) {
                ApplicationMenu that = (ApplicationMenu) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Two fields chain the step h = ((1000003 ^ typenameHash) * 1000003) ^
                // fragmentsHash, in int arithmetic that wraps on overflow.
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

        public static final class Mapper implements ResponseFieldMapper<ApplicationMenu> {
            final GetMenusQuery.ApplicationMenu.Fragments.Mapper fragmentsFieldMapper = new GetMenusQuery.ApplicationMenu.Fragments.Mapper();

            public GetMenusQuery.ApplicationMenu map(ResponseReader reader) {
                // Reading __typename first matters because readConditional passes that type name
                // to Fragments.Mapper as conditionalType.
                final String __typename = reader.readString($responseFields[0]);
                final GetMenusQuery.ApplicationMenu.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<GetMenusQuery.ApplicationMenu.Fragments>() {
                    public GetMenusQuery.ApplicationMenu.Fragments read(String conditionalType, ResponseReader reader) {
                        return GetMenusQuery.ApplicationMenu.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetMenusQuery.ApplicationMenu(__typename, fragments);
            }
        }

        /**
         * Wraps the single required TMenu that the fragment spread yields for one menu.
         */
        public static class Fragments {
            @Nonnull
            final TMenu tMenu;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TMenu tMenu) {
                this.tMenu = Utils.checkNotNull(tMenu, "tMenu == null");
            }

            @Nonnull
            public TMenu tMenu() {
                return this.tMenu;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TMenu $tMenu = GetMenusQuery.ApplicationMenu.Fragments.this.tMenu;
                        if ($tMenu != null) {
                            $tMenu.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tMenu=" + this.tMenu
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
                    // Equality rests only on the TMenu data; ApplicationMenu compares __typename
                    // on its own.
                    return (this.tMenu.equals(that.tMenu));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tMenu.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TMenu.Mapper tMenuFieldMapper = new TMenu.Mapper();

                @Nonnull
                public GetMenusQuery.ApplicationMenu.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TMenu tMenu = null;
                    // TMenu is parsed only when the element's type name is one of the types TMenu
                    // applies to. For any other type name tMenu stays null and the check below
                    // rejects it, so one mismatched element makes mapping of the whole reply fail.
                    if (TMenu.POSSIBLE_TYPES.contains(conditionalType)) {
                        tMenu = tMenuFieldMapper.map(reader);
                    }
                    return new GetMenusQuery.ApplicationMenu.Fragments(Utils.checkNotNull(tMenu, "tMenu == null"));
                }
            }
        }
    }
}
