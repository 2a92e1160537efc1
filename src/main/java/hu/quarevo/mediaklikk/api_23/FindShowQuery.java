/*
 * Defines the GraphQL query that fetches one show by its id, together with its related articles,
 * podcasts, videos and programs, and turns the response into immutable value objects. A caller
 * builds the query with a non-null id, either through the constructor or through Builder, which
 * stores the id in Variables; Variables writes it out as the `$id` argument. To read a response,
 * responseFieldMapper hands out Data.Mapper, which reads the `findShow` object through
 * FindShow.Mapper. That mapper reads `__typename` and passes it to Fragments.Mapper, which fills
 * TShow and TShowRelatedContents from the same object. The marshaller methods walk the same chain
 * in reverse, and every value class caches its toString and hashCode results in volatile fields.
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

import hu.quarevo.mediaklikk.api_23.fragment.TShow;
import hu.quarevo.mediaklikk.api_23.fragment.TShowRelatedContents;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data is both the raw and the wrapped result type in the Query type parameters, so no conversion
 * step sits between parsing and the caller; Variables carries the only argument.
 */
@SuppressWarnings("ALL")
public final class FindShowQuery implements Query<FindShowQuery.Data, FindShowQuery.Data, FindShowQuery.Variables> {
    /**
     * Holds the operation text alone, with no fragment bodies, so it isn't a complete document by
     * itself; queryDocument returns QUERY_DOCUMENT instead.
     */
    public static final String OPERATION_DEFINITION = "query FindShow($id: ID!) {\n"
            + "  findShow(id: $id) {\n"
            + "    __typename\n"
            + "    ...TShow\n"
            + "    ...TShowRelatedContents\n"
            + "  }\n"
            + "}";

    /**
     * The full document returned by queryDocument: the operation plus the definition of every
     * fragment it reaches, directly or through other fragments. For example, TShowRelatedContents
     * reaches TAnyContentBase, which reaches TArticle, TVideo and the rest, and those reach
     * TImage, TGemius, TSubtitle and TChannel. A fragment spread without its definition makes the
     * document invalid GraphQL. Every selection also asks for `__typename`, which the mappers
     * below use to choose fragments by concrete type.
     */
    public static final String QUERY_DOCUMENT = "query FindShow($id: ID!) {\n"
            + "  findShow(id: $id) {\n"
            + "    __typename\n"
            + "    ...TShow\n"
            + "    ...TShowRelatedContents\n"
            + "  }\n"
            + "}\n"
            + "fragment TImage on Image {\n"
            + "  __typename\n"
            + "  type\n"
            + "  url\n"
            + "  description\n"
            + "}\n"
            + "fragment TTag on Tag {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  slug\n"
            + "}\n"
            + "fragment TCategory on Category {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  color\n"
            + "  technicalName\n"
            + "}\n"
            + "fragment TArticle on Article {\n"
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
            + "  shortLead\n"
            + "  body\n"
            + "  site\n"
            + "  ageRestriction\n"
            + "  branding\n"
            + "  url\n"
            + "  internalUrl(application: MEDIAKLIKK)\n"
            + "  embedMediaType\n"
            + "}\n"
            + "fragment TNewsFeed on NewsFeed {\n"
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
            + "  shortLead\n"
            + "  body\n"
            + "  site\n"
            + "  ageRestriction\n"
            + "  branding\n"
            + "  url\n"
            + "  internalUrl(application: MEDIAKLIKK)\n"
            + "  embedMediaType\n"
            + "}\n"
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
            + "fragment TVideo on Video {\n"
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
            + "  ageRestriction\n"
            + "  geoBlock\n"
            + "  hasDrm\n"
            + "  length\n"
            + "  preRoll\n"
            + "  postRoll\n"
            + "  bumperVideo {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "  gemius {\n"
            + "    __typename\n"
            + "    ...TGemius\n"
            + "  }\n"
            + "  redirectorGuid\n"
            + "  tags {\n"
            + "    __typename\n"
            + "    ...TTag\n"
            + "  }\n"
            + "  token\n"
            + "  ageRestriction\n"
            + "  branding\n"
            + "  url\n"
            + "  coverTitle\n"
            + "  relatedNewsfeed {\n"
            + "    __typename\n"
            + "    ...TNewsFeed\n"
            + "  }\n"
            + "  subtitles {\n"
            + "    __typename\n"
            + "    ...TSubtitle\n"
            + "  }\n"
            + "}\n"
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
            + "fragment TShow on Show {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  subTitle\n"
            + "  url\n"
            + "  image {\n"
            + "    __typename\n"
            + "    ...TImage\n"
            + "  }\n"
            + "  channel {\n"
            + "    __typename\n"
            + "    ...TChannel\n"
            + "  }\n"
            + "}\n"
            + "fragment TShowRelatedContents on Show {\n"
            + "  __typename\n"
            + "  articles {\n"
            + "    __typename\n"
            + "    ...TAnyContentBase\n"
            + "  }\n"
            + "  podcasts {\n"
            + "    __typename\n"
            + "    ...TAnyContentBase\n"
            + "  }\n"
            + "  videos {\n"
            + "    __typename\n"
            + "    ...TAnyContentBase\n"
            + "  }\n"
            + "  programs {\n"
            + "    __typename\n"
            + "    ...TProgramItem\n"
            + "  }\n"
            + "}\n"
            + "fragment TGemius on Gemius {\n"
            + "  __typename\n"
            + "  seriesScs\n"
            + "  tipologyScty\n"
            + "  titleSct\n"
            + "}\n"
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
            + "fragment TChannel on Channel {\n"
            + "  __typename\n"
            + "  id\n"
            + "  streamId\n"
            + "  title\n"
            + "}\n"
            + "fragment TAnyContentBase on Content {\n"
            + "  __typename\n"
            + "  ... on Article {\n"
            + "    ...TArticle\n"
            + "  }\n"
            + "  ... on NewsFeed {\n"
            + "    ...TNewsFeed\n"
            + "  }\n"
            + "  ... on Gallery {\n"
            + "    ...TGallery\n"
            + "  }\n"
            + "  ... on Video {\n"
            + "    ...TVideo\n"
            + "  }\n"
            + "  ... on Podcast {\n"
            + "    ...TPodcast\n"
            + "  }\n"
            + "  ... on Show {\n"
            + "    ...TShow\n"
            + "  }\n"
            + "  ... on Post {\n"
            + "    id\n"
            + "  }\n"
            + "  ... on DataFeed {\n"
            + "    id\n"
            + "  }\n"
            + "}\n"
            + "fragment TSubtitle on Subtitle {\n"
            + "  __typename\n"
            + "  lang\n"
            + "  srtIdentifier\n"
            + "}";

    /**
     * Built once and shared by every FindShowQuery instance; the name it returns matches the
     * operation name in the document text.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "FindShow";
        }
    };

    /**
     * Set once in the constructor and never replaced, so variables() always returns the same
     * instance for a given query.
     */
    private final FindShowQuery.Variables variables;

    /**
     * Rejects a null id at once because the document declares `$id: ID!`, a required argument; no
     * query object can exist without it.
     */
    public FindShowQuery(@Nonnull String id) {
        Utils.checkNotNull(id, "id == null");
        variables = new FindShowQuery.Variables(id);
    }

    /**
     * Returns a fixed constant that doesn't depend on the variables, so every FindShowQuery
     * reports the same identifier whatever id it was built with.
     */
    @Override
    public String operationId() {
        return "1ab1997081dc69d6ae0e8de482165703f00fb46edc44f3175398362d90b8baa7";
    }

    /**
     * Returns the complete document with fragment definitions, not the shorter
     * OPERATION_DEFINITION.
     */
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Identity mapping, since the raw and wrapped data types are the same class.
     */
    @Override
    public FindShowQuery.Data wrapData(FindShowQuery.Data data) {
        return data;
    }

    @Override
    public FindShowQuery.Variables variables() {
        return variables;
    }

    /**
     * Creates a new Data.Mapper on every call; that mapper builds its FindShow.Mapper and
     * Fragments.Mapper children as fields, so each call builds the whole mapper chain afresh.
     */
    @Override
    public ResponseFieldMapper<FindShowQuery.Data> responseFieldMapper() {
        return new FindShowQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static FindShowQuery.Builder builder() {
        return new FindShowQuery.Builder();
    }

    /**
     * Mutable helper for building a query step by step; id may be set any number of times and the
     * last value wins. It isn't synchronized, so one builder shouldn't be shared between threads
     * while being filled.
     */
    public static final class Builder {
        private @Nonnull String id;

        Builder() {
        }

        /**
         * Accepts any value without checking, including null; a missing or null id only fails
         * later in build.
         */
        public FindShowQuery.Builder id(@Nonnull String id) {
            this.id = id;
            return this;
        }

        /**
         * Fails with the message "id == null" if id was never set or was set to null; otherwise it
         * goes through the public constructor, which checks the id again.
         */
        public FindShowQuery build() {
            Utils.checkNotNull(id, "id == null");
            return new FindShowQuery(id);
        }
    }

    /**
     * Holds the one query argument in two forms: valueMap for code that reads variables as a map,
     * and marshaller for writing them field by field. Both are filled from the same id, so they
     * always agree.
     */
    public static final class Variables extends Operation.Variables {
        private final @Nonnull String id;

        /**
         * A LinkedHashMap keeps insertion order, though it only ever holds the single key "id". It
         * is marked transient, so any Java serialization of the object leaves it out.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private, so only FindShowQuery creates it; the map is filled here once and never
         * changed afterwards.
         */
        Variables(@Nonnull String id) {
            this.id = id;
            this.valueMap.put("id", id);
        }

        public @Nonnull String id() {
            return id;
        }

        /**
         * Returns a read-only view, so callers can't add or remove entries; writes through the
         * view throw UnsupportedOperationException.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the id under the key "id", matching `$id` in the document; the GraphQL ID type is
         * sent as a string.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("id", id);
                }
            };
        }
    }

    /**
     * Root of the parsed response. Its single field is nullable because the `findShow` field is
     * declared optional, so a response carrying null for it yields a Data whose findShow() is
     * null.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the `findShow` field for reading and writing. The argument map records that
         * the field's `id` argument is a reference to the operation variable named "id" rather
         * than a literal value, and the `true` flag marks the field as optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("findShow", "findShow", new UnmodifiableMapBuilder<String, Object>(1).put("id", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "id")
                        .build()).build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final @Nullable hu.quarevo.mediaklikk.api_23.FindShowQuery.FindShow findShow;

        /**
         * These three fields cache hashCode and toString results. They are volatile so a value
         * computed on one thread is visible to others. Two threads may both compute at the same
         * time, but they get the same result because the other fields never change.
         */
        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        private volatile String $toString;

        /**
         * No null check, unlike the nested classes, because a null show is a valid response.
         */
        public Data(@Nullable hu.quarevo.mediaklikk.api_23.FindShowQuery.FindShow findShow) {
            this.findShow = findShow;
        }

        public @Nullable hu.quarevo.mediaklikk.api_23.FindShowQuery.FindShow findShow() {
            return this.findShow;
        }

        /**
         * Writes `findShow` as null when it is absent; otherwise it hands the nested object to
         * FindShow's own marshaller, which writes its fields inside that object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], findShow != null ? findShow.marshaller() : null);
                }
            };
        }

        /**
         * Built on the first call and reused afterwards; that is only correct because findShow is
         * final and the objects below it are immutable as well.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "findShow=" + findShow
                        + "}";
            }
            return $toString;
        }

        /**
         * An instanceof test also rejects a null argument. The comparison of findShow treats two
         * nulls as equal, so two empty results compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FindShowQuery.Data) {
                FindShowQuery.Data that = (FindShowQuery.Data) o;
                return ((this.findShow == null) ? (that.findShow == null) : this.findShow.equals(that.findShow));
            }
            return false;
        }

        /**
         * Example: h starts at 1 and becomes 1000003 after the multiply; with a null findShow the
         * XOR adds 0, so the hash is 1000003. $hashCode is written before the memo flag, so a
         * thread that sees the flag as true also sees the stored hash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (findShow == null) ? 0 : findShow.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<FindShowQuery.Data> {
            /**
             * Created once per Data.Mapper and reused by every map call on that mapper.
             */
            final FindShow.Mapper findShowFieldMapper = new FindShow.Mapper();

            @Override
            public FindShowQuery.Data map(ResponseReader reader) {
                final FindShow findShow = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindShow>() {
                    @Override
                    public FindShow read(ResponseReader reader) {
                        return findShowFieldMapper.map(reader);
                    }
                });
                return new FindShowQuery.Data(findShow);
            }
        }
    }

    /**
     * The show object returned by the query. Its own fields are only `__typename` and the two
     * fragments. The fragments' fields sit flat on the same JSON object rather than under a nested
     * key.
     */
    public static class FindShow {
        /**
         * Entry 0 is `__typename` as a required string. Entry 1 is a pseudo-field for the fragment
         * spreads, keyed on `__typename`, with one type condition per spread fragment; both
         * fragments are declared on Show.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] {"Show", "Show"}))
        };

        final @Nonnull String __typename;

        private final @Nonnull FindShowQuery.FindShow.Fragments fragments;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        private volatile String $toString;

        /**
         * Both values must be present; a null for either fails at once with a message naming the
         * field.
         */
        public FindShow(@Nonnull String __typename,
                        @Nonnull FindShowQuery.FindShow.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public @Nonnull String __typename() {
            return this.__typename;
        }

        public @Nonnull FindShowQuery.FindShow.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes `__typename` first, then lets the fragments write their fields into the same
         * object, so the output matches the flat shape of the response.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    final FindShowQuery.FindShow.Fragments $fragments = fragments;
                    $fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "FindShow{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Two shows are equal only when both the type name and the fragment contents are equal;
         * the constructor guarantees neither field is null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof FindShowQuery.FindShow) {
                FindShowQuery.FindShow that = (FindShowQuery.FindShow) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Example: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, with int overflow
         * wrapping silently. The cached hash is then returned on every later call.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Maps one show object. It must read `__typename` before the fragments because fragment
         * selection depends on the concrete type.
         */
        public static final class Mapper implements ResponseFieldMapper<FindShowQuery.FindShow> {
            final FindShowQuery.FindShow.Fragments.Mapper fragmentsFieldMapper = new FindShowQuery.FindShow.Fragments.Mapper();

            @Override
            public FindShowQuery.FindShow map(ResponseReader reader) {
                // A null type name from the response would fail later in the FindShow constructor,
                // since the field is required.
                final String __typename = reader.readString($responseFields[0]);
                // readConditional passes the concrete type string read from the response to the
                // callback, which forwards it to the fragments mapper.
                final FindShowQuery.FindShow.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<FindShowQuery.FindShow.Fragments>() {
                    @Override
                    public FindShowQuery.FindShow.Fragments read(String conditionalType, ResponseReader reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new FindShowQuery.FindShow(__typename, fragments);
            }
        }

        /**
         * Holds the two fragment views of the same show object: TShow for the show's own details
         * and TShowRelatedContents for its related content lists.
         */
        public static class Fragments {
            final @Nonnull TShow tShow;

            final @Nonnull TShowRelatedContents tShowRelatedContents;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            private volatile String $toString;

            /**
             * Both fragments are required; a show that lacks either can't be represented.
             */
            public Fragments(@Nonnull TShow tShow,
                             @Nonnull TShowRelatedContents tShowRelatedContents) {
                this.tShow = Utils.checkNotNull(tShow, "tShow == null");
                this.tShowRelatedContents = Utils.checkNotNull(tShowRelatedContents, "tShowRelatedContents == null");
            }

            public @Nonnull TShow tShow() {
                return this.tShow;
            }

            public @Nonnull TShowRelatedContents tShowRelatedContents() {
                return this.tShowRelatedContents;
            }

            /**
             * Each fragment writes its own fields into the current object in turn, so their field
             * sets are merged flat in the output.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final TShow $tShow = tShow;
                        if ($tShow != null) {
                            $tShow.marshaller().marshal(writer);
                        }
                        final TShowRelatedContents $tShowRelatedContents = tShowRelatedContents;
                        if ($tShowRelatedContents != null) {
                            $tShowRelatedContents.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tShow=" + tShow + ", "
                            + "tShowRelatedContents=" + tShowRelatedContents
                            + "}";
                }
                return $toString;
            }

            /**
             * Equality compares both fragment objects field by field through their own equals
             * methods.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof FindShowQuery.FindShow.Fragments) {
                    FindShowQuery.FindShow.Fragments that = (FindShowQuery.FindShow.Fragments) o;
                    return (this.tShow.equals(that.tShow))
                            && (this.tShowRelatedContents.equals(that.tShowRelatedContents));
                }
                return false;
            }

            /**
             * Same 1000003 multiply-and-XOR scheme as FindShow, combining both fragment hashes in
             * a fixed order so the result is the same on every call.
             */
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= tShow.hashCode();
                    h *= 1000003;
                    h ^= tShowRelatedContents.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Chooses which fragments to read by matching the concrete type name against each
             * fragment's POSSIBLE_TYPES. Both fragments read from the same reader, each picking
             * only its own fields from the shared object.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<FindShowQuery.FindShow.Fragments> {
                /**
                 * Child mappers are created once per Fragments.Mapper and reused for every show it
                 * maps.
                 */
                final TShow.Mapper tShowFieldMapper = new TShow.Mapper();

                final TShowRelatedContents.Mapper tShowRelatedContentsFieldMapper = new TShowRelatedContents.Mapper();

                /**
                 * Example: when conditionalType is in both POSSIBLE_TYPES sets, both fragments are
                 * mapped. A type in neither set leaves both fragments null.
                 */
                @SuppressWarnings("unchecked")
                @Override
                public @Nonnull FindShowQuery.FindShow.Fragments map(ResponseReader reader,
                                                                     @Nonnull String conditionalType) {
                    TShow tShow = null;
                    if (TShow.POSSIBLE_TYPES.contains(conditionalType)) {
                        tShow = tShowFieldMapper.map(reader);
                    }
                    TShowRelatedContents tShowRelatedContents = null;
                    if (TShowRelatedContents.POSSIBLE_TYPES.contains(conditionalType)) {
                        tShowRelatedContents = tShowRelatedContentsFieldMapper.map(reader);
                    }
                    // A fragment left null because its type didn't match fails here with "tShow ==
                    // null" or "tShowRelatedContents == null" instead of producing a partly filled
                    // show.
                    return new FindShowQuery.FindShow.Fragments(Utils.checkNotNull(tShow, "tShow == null"), Utils.checkNotNull(tShowRelatedContents, "tShowRelatedContents == null"));
                }
            }
        }
    }
}
