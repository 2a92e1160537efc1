/*
 * Holds a cover read from a GraphQL response: a required typename and id, an optional title and
 * two date strings, and an optional list of sections, each carrying the TSectionWithVideos
 * fragment. Mapper reads the scalar fields in $responseFields order, then reads the section list
 * element by element through Section.Mapper. Section's Fragments.Mapper maps TSectionWithVideos
 * only when the response typename is in that fragment's POSSIBLE_TYPES. marshaller writes the same
 * fields back in the same order and recurses into each section. Fields are final and set only in
 * constructors; toString and hashCode are cached on first use.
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

import hu.quarevo.mediaklikk.api_23.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TCoverWithVideos implements GraphqlFragment {
    /**
     * GraphQL text of the fragment; it selects sections through the ...TSectionWithVideos spread,
     * whose definition a query must also include.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TCoverWithVideos on Cover {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  creationDate\n" +
            "  modificationDate\n" +
            "  sections {\n" +
            "    __typename\n" +
            "    ...TSectionWithVideos\n" +
            "  }\n" +
            "}";

    /**
     * Descriptors used by index in map and marshal: 0 (typename) and 1 (id) are required, 2 to 4
     * are optional strings, and 5 is the optional section list. Index 1 is made by forCustomType,
     * and both methods cast it to CustomTypeField, so moving it would break those casts.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("creationDate", "creationDate", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("modificationDate", "modificationDate", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("sections", "sections", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Cover"
    ));

    @Nonnull
    final String __typename;

    /**
     * Read and written through the CustomType.ID descriptor, but stored here as a String.
     */
    @Nonnull
    final String id;

    @Nullable
    final String title;

    /**
     * The dates are kept as the raw response strings, with no parsing.
     */
    @Nullable
    final String creationDate;

    @Nullable
    final String modificationDate;

    /**
     * Null and an empty list are different values here: equals tells them apart, and in hashCode a
     * null list adds 0 while an empty list adds 1.
     */
    @Nullable
    final List<Section> sections;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only typename and id are checked for null; the sections list reference is stored as given.
     */
    public TCoverWithVideos(@Nonnull String __typename, @Nonnull String id, @Nullable String title, @Nullable String creationDate, @Nullable String modificationDate, @Nullable List<Section> sections) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = title;
        this.creationDate = creationDate;
        this.modificationDate = modificationDate;
        this.sections = sections;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nonnull
    public String id() {
        return this.id;
    }

    @Nullable
    public String title() {
        return this.title;
    }

    @Nullable
    public String creationDate() {
        return this.creationDate;
    }

    @Nullable
    public String modificationDate() {
        return this.modificationDate;
    }

    @Nullable
    public List<Section> sections() {
        return this.sections;
    }

    /**
     * Writes the six fields in $responseFields order; the section list goes through a ListWriter
     * that casts each element back to Section and writes it as an object with its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TCoverWithVideos.this.__typename);
                // This cast matches the descriptor that forCustomType created at index 1.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TCoverWithVideos.this.id);
                writer.writeString($responseFields[2], TCoverWithVideos.this.title);
                writer.writeString($responseFields[3], TCoverWithVideos.this.creationDate);
                writer.writeString($responseFields[4], TCoverWithVideos.this.modificationDate);
                // Each list value must be a Section, or the cast inside write throws
                // ClassCastException.
                writer.writeList($responseFields[5], TCoverWithVideos.this.sections, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TCoverWithVideos.Section) value).marshaller());
                    }
                });
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TCoverWithVideos{"
                    + "__typename=" + this.__typename + ", "
                    + "id=" + this.id + ", "
                    + "title=" + this.title + ", "
                    + "creationDate=" + this.creationDate + ", "
                    + "modificationDate=" + this.modificationDate + ", "
                    + "sections=" + this.sections
                    + "}";
        }
        return $toString;
    }

    /**
     * Required fields are compared directly; each nullable field matches when both sides are null
     * or equal, and the section lists are compared element by element through List.equals.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TCoverWithVideos) {
            TCoverWithVideos that = (TCoverWithVideos) o;
            return (this.__typename.equals(that.__typename))
                    && (this.id.equals(that.id))
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                    && ((this.creationDate == null) ? (that.creationDate == null) : this.creationDate.equals(that.creationDate))
                    && ((this.modificationDate == null) ? (that.modificationDate == null) : this.modificationDate.equals(that.modificationDate))
                    && ((this.sections == null) ? (that.sections == null) : this.sections.equals(that.sections));
        }
        return false;
    }

    /**
     * Runs the same multiply-xor chain over six fields in the order equals checks them; a null
     * title, for example, contributes 0.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.creationDate == null) ? 0 : this.creationDate.hashCode();
            h *= 1000003;
            h ^= (this.modificationDate == null) ? 0 : this.modificationDate.hashCode();
            h *= 1000003;
            h ^= (this.sections == null) ? 0 : this.sections.hashCode();
            // The hash is stored before the flag, so a thread that sees the flag set also sees the
            // stored hash.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Builds TCoverWithVideos from a response object, reusing one Section.Mapper for every list
     * element.
     */
    public static final class Mapper implements ResponseFieldMapper<TCoverWithVideos> {
        final Section.Mapper sectionFieldMapper = new Section.Mapper();

        public TCoverWithVideos map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // The id goes through the custom-type read for CustomType.ID, with its descriptor cast
            // to the CustomTypeField subtype.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String title = reader.readString($responseFields[2]);
            final String creationDate = reader.readString($responseFields[3]);
            final String modificationDate = reader.readString($responseFields[4]);
            // readList calls the ListReader once per element; each element is itself an object, so
            // readObject opens it and Section.Mapper maps it.
            final List<Section> sections = reader.<Section>readList($responseFields[5], new ResponseReader.ListReader<Section>() {
                public TCoverWithVideos.Section read(ResponseReader.ListItemReader reader) {
                    return reader.<TCoverWithVideos.Section>readObject(new ResponseReader.ObjectReader<TCoverWithVideos.Section>() {
                        public TCoverWithVideos.Section read(ResponseReader reader) {
                            return TCoverWithVideos.Mapper.this.sectionFieldMapper.map(reader);
                        }
                    });
                }
            });
            // If the typename or id is missing, the constructor throws here.
            return new TCoverWithVideos(__typename, id, title, creationDate, modificationDate, sections);
        }
    }

    /**
     * One entry of sections, holding its typename plus the TSectionWithVideos fragment in a
     * Fragments holder.
     */
    public static class Section {
        /**
         * Index 1 is the fragment descriptor with the single type condition "Section", which map
         * passes to readConditional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Section"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Section(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], TCoverWithVideos.Section.this.__typename);
                    // The fragment's fields go into the same writer, flat beside the typename.
                    TCoverWithVideos.Section.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Section{"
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
            if (o instanceof Section) {
                Section that = (Section) o;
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

        public static final class Mapper implements ResponseFieldMapper<Section> {
            final TCoverWithVideos.Section.Fragments.Mapper fragmentsFieldMapper = new TCoverWithVideos.Section.Fragments.Mapper();

            /**
             * Reads the typename, then lets readConditional pass the type it found to
             * Fragments.Mapper as conditionalType.
             */
            public TCoverWithVideos.Section map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TCoverWithVideos.Section.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TCoverWithVideos.Section.Fragments>() {
                    public TCoverWithVideos.Section.Fragments read(String conditionalType, ResponseReader reader) {
                        return TCoverWithVideos.Section.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TCoverWithVideos.Section(__typename, fragments);
            }
        }

        /**
         * Holds the section's single spread fragment; the constructor rejects null.
         */
        public static class Fragments {
            @Nonnull
            final TSectionWithVideos tSectionWithVideos;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TSectionWithVideos tSectionWithVideos) {
                this.tSectionWithVideos = Utils.checkNotNull(tSectionWithVideos, "tSectionWithVideos == null");
            }

            @Nonnull
            public TSectionWithVideos tSectionWithVideos() {
                return this.tSectionWithVideos;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TSectionWithVideos $tSectionWithVideos = TCoverWithVideos.Section.Fragments.this.tSectionWithVideos;
                        if ($tSectionWithVideos != null) {
                            $tSectionWithVideos.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tSectionWithVideos=" + this.tSectionWithVideos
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
                    return (this.tSectionWithVideos.equals(that.tSectionWithVideos));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tSectionWithVideos.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TSectionWithVideos.Mapper tSectionWithVideosFieldMapper = new TSectionWithVideos.Mapper();

                @Nonnull
                public TCoverWithVideos.Section.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TSectionWithVideos tSectionWithVideos = null;
                    // TSectionWithVideos is mapped only for a typename in its POSSIBLE_TYPES list;
                    // any other typename leaves the value null.
                    if (TSectionWithVideos.POSSIBLE_TYPES.contains(conditionalType)) {
                        tSectionWithVideos = tSectionWithVideosFieldMapper.map(reader);
                    }
                    // For a section whose type the fragment does not cover, checkNotNull throws,
                    // and the whole map call fails instead of returning a section without data.
                    return new TCoverWithVideos.Section.Fragments(Utils.checkNotNull(tSectionWithVideos, "tSectionWithVideos == null"));
                }
            }
        }
    }
}
