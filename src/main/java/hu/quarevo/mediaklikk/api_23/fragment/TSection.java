/*
 * Models the GraphQL fragment for a Section: an optional title, optional display options and an
 * optional list of widgets, with __typename always present. Mapper reads a response through
 * ResponseReader field by field and builds the object; marshaller() writes the same fields back to
 * a ResponseWriter in the same order. Both sides index into $responseFields by position, so that
 * array, the mapper and the marshaller must change together. The nested DisplayOptions and Widget
 * each carry their __typename plus a Fragments holder. That holder wraps the
 * TSectionDisplayOptions or TWidget fragment, and its mapper builds it only when the response's
 * type name is one that fragment accepts. toString and hashCode are computed lazily once and
 * cached per instance.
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

public class TSection implements GraphqlFragment {
    /**
     * GraphQL text of this fragment; its fields and nested spreads must match the entries of
     * $responseFields and the nested classes, or parsed responses will not line up with the query.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TSection on Section {\n" +
            "  __typename\n" +
            "  title\n" +
            "  displayOptions {\n" +
            "    __typename\n" +
            "    ...TSectionDisplayOptions\n" +
            "  }\n" +
            "  widgets {\n" +
            "    __typename\n" +
            "    ...TWidget\n" +
            "  }\n" +
            "}";

    /**
     * Positional field table shared by marshaller() and Mapper.map(): index 0 __typename, 1 title,
     * 2 displayOptions, 3 widgets. The fourth argument marks a field optional, so only __typename
     * is required here. Reordering entries silently shifts what each index reads and writes.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("displayOptions", "displayOptions", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("widgets", "widgets", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Names the single GraphQL type, "Section", that this fragment can be applied to.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Section"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final String title;

    @Nullable
    final DisplayOptions displayOptions;

    @Nullable
    final List<Widget> widgets;

    /**
     * Cached result of toString(); null means not yet built, and a race between threads only
     * builds the same string twice.
     */
    private volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true, since a real hash may itself be 0.
     */
    private volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that sees true through this volatile read also sees the
     * stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked and a null there throws at construction; the other three may be
     * null, and the widgets list is kept by reference, not copied.
     */
    public TSection(@Nonnull String __typename, @Nullable String title, @Nullable DisplayOptions displayOptions, @Nullable List<Widget> widgets) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.title = title;
        this.displayOptions = displayOptions;
        this.widgets = widgets;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public String title() {
        return this.title;
    }

    @Nullable
    public DisplayOptions displayOptions() {
        return this.displayOptions;
    }

    @Nullable
    public List<Widget> widgets() {
        return this.widgets;
    }

    /**
     * Each call returns a new marshaller that writes the four fields in $responseFields order. A
     * null displayOptions is written as a null object; otherwise its own marshaller nests its
     * fields. Each widgets element is cast to Widget and written through that widget's marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TSection.this.__typename);
                writer.writeString($responseFields[1], TSection.this.title);
                writer.writeObject($responseFields[2], TSection.this.displayOptions != null ? TSection.this.displayOptions.marshaller() : null);
                writer.writeList($responseFields[3], TSection.this.widgets, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TSection.Widget) value).marshaller());
                    }
                });
            }
        };
    }

    /**
     * Built on first call from the final fields and reused afterwards.
     */
    public String toString() {
        if ($toString == null) {
            $toString = "TSection{"
                    + "__typename=" + this.__typename + ", "
                    + "title=" + this.title + ", "
                    + "displayOptions=" + this.displayOptions + ", "
                    + "widgets=" + this.widgets
                    + "}";
        }
        return $toString;
    }

    /**
     * Compares __typename directly because the constructor forbids null, and compares the three
     * nullable fields so that two nulls count as equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TSection) {
            TSection that = (TSection) o;
            return (this.__typename.equals(that.__typename))
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                    && ((this.displayOptions == null) ? (that.displayOptions == null) : this.displayOptions.equals(that.displayOptions))
                    && ((this.widgets == null) ? (that.widgets == null) : this.widgets.equals(that.widgets));
        }
        return false;
    }

    /**
     * Starts at 1 and for each field multiplies by 1000003 and then XORs in that field's hash,
     * with null counted as 0, letting int overflow wrap. For example, the first step gives h =
     * 1000003 ^ __typename.hashCode().
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.displayOptions == null) ? 0 : this.displayOptions.hashCode();
            h *= 1000003;
            h ^= (this.widgets == null) ? 0 : this.widgets.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * One nested mapper per object field is created with the Mapper and reused for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<TSection> {
        final DisplayOptions.Mapper displayOptionsFieldMapper = new DisplayOptions.Mapper();

        final Widget.Mapper widgetFieldMapper = new Widget.Mapper();

        /**
         * Reads the fields in table order. The display options object is passed to
         * displayOptionsFieldMapper, and each widgets list item is read as an object and passed to
         * widgetFieldMapper.
         */
        public TSection map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String title = reader.readString($responseFields[1]);
            final DisplayOptions displayOptions = reader.<DisplayOptions>readObject($responseFields[2], new ResponseReader.ObjectReader<DisplayOptions>() {
                public TSection.DisplayOptions read(ResponseReader reader) {
                    return TSection.Mapper.this.displayOptionsFieldMapper.map(reader);
                }
            });
            final List<Widget> widgets = reader.<Widget>readList($responseFields[3], new ResponseReader.ListReader<Widget>() {
                public TSection.Widget read(ResponseReader.ListItemReader reader) {
                    return reader.<TSection.Widget>readObject(new ResponseReader.ObjectReader<TSection.Widget>() {
                        public TSection.Widget read(ResponseReader reader) {
                            return TSection.Mapper.this.widgetFieldMapper.map(reader);
                        }
                    });
                }
            });
            // The constructor rejects a null __typename, so a response lacking it fails here
            // rather than producing a partial object.
            return new TSection(__typename, title, displayOptions, widgets);
        }
    }

    /**
     * Wrapper for the displayOptions object: its own __typename plus a Fragments holder carrying
     * the spread TSectionDisplayOptions fragment.
     */
    public static class DisplayOptions {
        /**
         * Index 0 reads the type name. Index 1 is a fragment field with the type condition
         * "SectionDisplayOptions", which Mapper passes to readConditional so the concrete type
         * name reaches Fragments.Mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("SectionDisplayOptions"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; a null either one throws immediately.
         */
        public DisplayOptions(@Nonnull String __typename, @Nonnull Fragments fragments) {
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

        /**
         * Writes __typename and then lets the Fragments marshaller write into the same writer, so
         * the fragment's fields land flat in this object, not under a nested key.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TSection.DisplayOptions.this.__typename);
                    TSection.DisplayOptions.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "DisplayOptions{"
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
            if (o instanceof DisplayOptions) {
                DisplayOptions that = (DisplayOptions) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Same multiply-then-XOR scheme over __typename and fragments, giving h = ((1000003 ^
         * typenameHash) * 1000003) ^ fragmentsHash with int wraparound.
         */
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

        public static final class Mapper implements ResponseFieldMapper<DisplayOptions> {
            final TSection.DisplayOptions.Fragments.Mapper fragmentsFieldMapper = new TSection.DisplayOptions.Fragments.Mapper();

            /**
             * Reads __typename first, then resolves the fragment through readConditional, whose
             * callback gets the concrete type name along with the reader.
             */
            public TSection.DisplayOptions map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TSection.DisplayOptions.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TSection.DisplayOptions.Fragments>() {
                    public TSection.DisplayOptions.Fragments read(String conditionalType, ResponseReader reader) {
                        return TSection.DisplayOptions.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TSection.DisplayOptions(__typename, fragments);
            }
        }

        /**
         * Holds the fragments spread into the display options object; here only
         * TSectionDisplayOptions, which the constructor requires.
         */
        public static class Fragments {
            @Nonnull
            final TSectionDisplayOptions tSectionDisplayOptions;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TSectionDisplayOptions tSectionDisplayOptions) {
                this.tSectionDisplayOptions = Utils.checkNotNull(tSectionDisplayOptions, "tSectionDisplayOptions == null");
            }

            @Nonnull
            public TSectionDisplayOptions tSectionDisplayOptions() {
                return this.tSectionDisplayOptions;
            }

            /**
             * Delegates writing to the wrapped fragment's marshaller on the same writer, adding no
             * fields of its own.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TSectionDisplayOptions $tSectionDisplayOptions = TSection.DisplayOptions.Fragments.this.tSectionDisplayOptions;
                        if ($tSectionDisplayOptions != null) {
                            $tSectionDisplayOptions.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tSectionDisplayOptions=" + this.tSectionDisplayOptions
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
                    return (this.tSectionDisplayOptions.equals(that.tSectionDisplayOptions));
                }
                return false;
            }

            /**
             * With one field the cached hash is 1000003 ^ tSectionDisplayOptions.hashCode(); for
             * an inner hash of 0 that gives 1000003.
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tSectionDisplayOptions.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TSectionDisplayOptions.Mapper tSectionDisplayOptionsFieldMapper = new TSectionDisplayOptions.Mapper();

                @Nonnull
                public TSection.DisplayOptions.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TSectionDisplayOptions tSectionDisplayOptions = null;
                    if (TSectionDisplayOptions.POSSIBLE_TYPES.contains(conditionalType)) {
                        tSectionDisplayOptions = tSectionDisplayOptionsFieldMapper.map(reader);
                    }
                    return new TSection.DisplayOptions.Fragments(Utils.checkNotNull(tSectionDisplayOptions, "tSectionDisplayOptions == null"));
                }
            }
        }
    }

    /**
     * Wrapper for one element of the widgets list: its __typename plus a Fragments holder carrying
     * the spread TWidget fragment.
     */
    public static class Widget {
        /**
         * Same layout as in DisplayOptions, but the fragment entry's type condition is "Widget";
         * both indices are used by position in marshaller() and Mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Widget"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required and a null throws at construction.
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

        /**
         * Writes __typename, then the TWidget fields into the same writer, so one list item holds
         * both without nesting.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TSection.Widget.this.__typename);
                    TSection.Widget.this.fragments.marshaller().marshal(writer);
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
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Combines __typename and fragments with the 1000003 multiply-then-XOR scheme, cached
         * after the first call.
         */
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
            final TSection.Widget.Fragments.Mapper fragmentsFieldMapper = new TSection.Widget.Fragments.Mapper();

            /**
             * Called once per list item by TSection.Mapper; reads the type name, then resolves the
             * TWidget fragment through readConditional with the concrete type name.
             */
            public TSection.Widget map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TSection.Widget.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TSection.Widget.Fragments>() {
                    public TSection.Widget.Fragments read(String conditionalType, ResponseReader reader) {
                        return TSection.Widget.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TSection.Widget(__typename, fragments);
            }
        }

        /**
         * Holds the fragments spread into a widget; here only TWidget, which the constructor
         * requires.
         */
        public static class Fragments {
            @Nonnull
            final TWidget tWidget;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TWidget tWidget) {
                this.tWidget = Utils.checkNotNull(tWidget, "tWidget == null");
            }

            @Nonnull
            public TWidget tWidget() {
                return this.tWidget;
            }

            /**
             * Writes nothing itself; the wrapped TWidget's marshaller puts its fields on the
             * writer that Widget's marshaller passes in.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TWidget $tWidget = TSection.Widget.Fragments.this.tWidget;
                        if ($tWidget != null) {
                            $tWidget.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tWidget=" + this.tWidget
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
                    return (this.tWidget.equals(that.tWidget));
                }
                return false;
            }

            /**
             * Single-field hash: 1000003 ^ tWidget.hashCode(), computed once and cached.
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tWidget.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TWidget.Mapper tWidgetFieldMapper = new TWidget.Mapper();

                @Nonnull
                public TSection.Widget.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TWidget tWidget = null;
                    if (TWidget.POSSIBLE_TYPES.contains(conditionalType)) {
                        tWidget = tWidgetFieldMapper.map(reader);
                    }
                    return new TSection.Widget.Fragments(Utils.checkNotNull(tWidget, "tWidget == null"));
                }
            }
        }
    }
}
