/*
 * Represents a section's widget list as read from a GraphQL response, where each widget carries
 * its own type name and a nested TWidgetWithVideos fragment. Mapper reads the list with readList,
 * turning each item into a Widget through one shared Widget.Mapper. That mapper reads the type
 * name and passes it, via readConditional, to Fragments.Mapper, which builds the TWidgetWithVideos
 * only when the name is in that fragment's POSSIBLE_TYPES. Writing runs the other way: each
 * level's marshaller writes its own fields and then delegates to the nested one. Every class is
 * immutable and caches toString and hashCode after first use.
 */
package hu.quarevo.mediaklikk.api_23.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TSectionWithVideos implements GraphqlFragment {
    /**
     * Spreads TWidgetWithVideos into each widget, so a query using this text must also carry the
     * TWidgetWithVideos definition, since GraphQL requires every spread fragment to be defined in
     * the document.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TSectionWithVideos on Section {\n" +
            "  __typename\n" +
            "  widgets {\n" +
            "    __typename\n" +
            "    ...TWidgetWithVideos\n" +
            "  }\n" +
            "}";

    /**
     * Index 0 is the type name and index 1 the widgets list; marshal and map use these positions,
     * and the list is marked optional to match the nullable widgets field.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("widgets", "widgets", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Section"
    ));

    @Nonnull
    final String __typename;

    /**
     * Null when the response had no widgets; an empty list stays distinct, hashing as 1 where null
     * adds 0.
     */
    @Nullable
    final List<Widget> widgets;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Keeps the given list reference as is; only the type name is required.
     */
    public TSectionWithVideos(@Nonnull String __typename, @Nullable List<Widget> widgets) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.widgets = widgets;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public List<Widget> widgets() {
        return this.widgets;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TSectionWithVideos.this.__typename);
                // Each list element is cast to Widget and written as a nested object through its
                // own marshaller.
                writer.writeList($responseFields[1], TSectionWithVideos.this.widgets, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TSectionWithVideos.Widget) value).marshaller());
                    }
                });
            }
        };
    }

    /**
     * Prints widgets through the list's toString, which prints each Widget and, inside it, its
     * Fragments.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TSectionWithVideos{"
                    + "__typename=" + this.__typename + ", "
                    + "widgets=" + this.widgets
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TSectionWithVideos) {
            TSectionWithVideos that = (TSectionWithVideos) o;
            // List.equals compares element by element in order, so the same widgets in a different
            // order do not match.
            return (this.__typename.equals(that.__typename))
                    && ((this.widgets == null) ? (that.widgets == null) : this.widgets.equals(that.widgets));
        }
        return false;
    }

    public int hashCode() {
        // With widgets null: h = 1 * 1000003, XOR the type name hash, times 1000003 again, XOR 0;
        // the result is then cached.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.widgets == null) ? 0 : this.widgets.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TSectionWithVideos> {
        /**
         * One Widget.Mapper serves every list item; it holds only its own fragments mapper, so
         * reuse carries nothing from one item to the next.
         */
        final Widget.Mapper widgetFieldMapper = new Widget.Mapper();

        public TSectionWithVideos map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // readList invokes this callback once per item; each item is an object, mapped by
            // widgetFieldMapper against a reader scoped to that item.
            final List<Widget> widgets = reader.<Widget>readList($responseFields[1], new ResponseReader.ListReader<Widget>() {
                public TSectionWithVideos.Widget read(ResponseReader.ListItemReader reader) {
                    return reader.<TSectionWithVideos.Widget>readObject(new ResponseReader.ObjectReader<TSectionWithVideos.Widget>() {
                        public TSectionWithVideos.Widget read(ResponseReader reader) {
                            return TSectionWithVideos.Mapper.this.widgetFieldMapper.map(reader);
                        }
                    });
                }
            });
            return new TSectionWithVideos(__typename, widgets);
        }
    }

    /**
     * One element of the widgets list: its type name plus the fragment data read for that type.
     */
    public static class Widget {
        /**
         * Both entries use the response name __typename: the first reads it as a string, the
         * second is a fragment field declared for Widget that feeds the same type name to
         * readConditional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Widget"))
        };

        @Nonnull
        final String __typename;

        /**
         * Non-null once constructed; Mapper always passes a Fragments value or construction fails.
         */
        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required, so every Widget carries fragment data.
         */
        public Widget(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                // Writes the type name, then lets the fragments write into the same writer, so the
                // fragment's fields land on the widget object itself and not under a key of their
                // own.
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TSectionWithVideos.Widget.this.__typename);
                    TSectionWithVideos.Widget.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Widget{"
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
            if (o instanceof Widget) {
                Widget that = (Widget) o;
                // Two widgets match only when both the type name and the fragment data are equal.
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

        public static final class Mapper implements ResponseFieldMapper<Widget> {
            final TSectionWithVideos.Widget.Fragments.Mapper fragmentsFieldMapper = new TSectionWithVideos.Widget.Fragments.Mapper();

            public TSectionWithVideos.Widget map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readConditional passes the widget's type name as conditionalType together with a
                // reader for the same object; whatever comes back must be non-null or the
                // constructor below fails.
                final TSectionWithVideos.Widget.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TSectionWithVideos.Widget.Fragments>() {
                    public TSectionWithVideos.Widget.Fragments read(String conditionalType, ResponseReader reader) {
                        return TSectionWithVideos.Widget.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TSectionWithVideos.Widget(__typename, fragments);
            }
        }

        /**
         * Groups the fragment data spread into a widget; here only TWidgetWithVideos.
         */
        public static class Fragments {
            @Nonnull
            final TWidgetWithVideos tWidgetWithVideos;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Rejects null, so a Fragments always holds a TWidgetWithVideos.
             */
            public Fragments(@Nonnull TWidgetWithVideos tWidgetWithVideos) {
                this.tWidgetWithVideos = Utils.checkNotNull(tWidgetWithVideos, "tWidgetWithVideos == null");
            }

            @Nonnull
            public TWidgetWithVideos tWidgetWithVideos() {
                return this.tWidgetWithVideos;
            }

            /**
             * Adds no nesting level: TWidgetWithVideos writes straight into the writer supplied by
             * the widget's marshaller.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TWidgetWithVideos $tWidgetWithVideos = TSectionWithVideos.Widget.Fragments.this.tWidgetWithVideos;
                        if ($tWidgetWithVideos != null) {
                            $tWidgetWithVideos.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tWidgetWithVideos=" + this.tWidgetWithVideos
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
                    return (this.tWidgetWithVideos.equals(that.tWidgetWithVideos));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With a single field the result is 1000003 XOR the fragment's hash; a
                    // fragment hash of 0 gives 1000003.
                    h ^= this.tWidgetWithVideos.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Chooses which fragments to build from the runtime type name, not from the fields
             * present.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TWidgetWithVideos.Mapper tWidgetWithVideosFieldMapper = new TWidgetWithVideos.Mapper();

                @Nonnull
                public TSectionWithVideos.Widget.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TWidgetWithVideos tWidgetWithVideos = null;
                    // TWidgetWithVideos is read only when its POSSIBLE_TYPES list holds the type
                    // name; otherwise the value stays null.
                    if (TWidgetWithVideos.POSSIBLE_TYPES.contains(conditionalType)) {
                        tWidgetWithVideos = tWidgetWithVideosFieldMapper.map(reader);
                    }
                    // A type name outside that list leaves the value null, and this check then
                    // fails the whole widget read instead of building an empty Fragments.
                    return new TSectionWithVideos.Widget.Fragments(Utils.checkNotNull(tWidgetWithVideos, "tWidgetWithVideos == null"));
                }
            }
        }
    }
}
