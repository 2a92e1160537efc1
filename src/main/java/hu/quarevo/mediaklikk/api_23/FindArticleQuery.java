/*
 * Builds a GraphQL query that fetches one article by its id, and maps the response into immutable
 * value objects. A caller supplies the id through the constructor or the Builder. The id is kept
 * in Variables, which both exposes it as a map and writes it under the key "id". The response is
 * read in order by Data.Mapper, then FindArticle.Mapper, then Fragments.Mapper, which hands off to
 * the mappers of the two article fragments. The marshaller methods walk the same tree in the other
 * direction to write the objects back out. Each value class caches its toString and hashCode in
 * volatile fields after the first call.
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

import hu.quarevo.mediaklikk.api_23.fragment.TArticle;
import hu.quarevo.mediaklikk.api_23.fragment.TArticleRelatedContents;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Ties the operation text, its single id variable and the root response mapper together into the
 * Query contract, where the data type and the wrapped data type are the same class.
 */
public final class FindArticleQuery implements Query<FindArticleQuery.Data, FindArticleQuery.Data, FindArticleQuery.Variables> {
  /**
   * Holds only the operation itself. The fragments it spreads are defined in QUERY_DOCUMENT,
   * because a GraphQL document must define every fragment it uses.
   */
  public static final String OPERATION_DEFINITION = "query FindArticle($id: ID!) {\n"
      + "  findArticle(id: $id) {\n"
      + "    __typename\n"
      + "    ...TArticle\n"
      + "    ...TArticleRelatedContents\n"
      + "  }\n"
      + "}";

  /**
   * Appends every fragment the operation reaches, directly or indirectly. TArticleRelatedContents
   * pulls in TAnyContentBase, which spreads the news feed, gallery, video, podcast and show
   * fragments, and those spread the image, category, tag, Gemius, channel and subtitle fragments.
   * Dropping any definition leaves a spread undefined, and editing a field list changes what the
   * server returns to the mappers.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION
      + "\n"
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
      + "fragment TArticleRelatedContents on Article {\n"
      + "  __typename\n"
      + "  relatedContents {\n"
      + "    __typename\n"
      + "    ...TAnyContentBase\n"
      + "  }\n"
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
      + "fragment TGemius on Gemius {\n"
      + "  __typename\n"
      + "  seriesScs\n"
      + "  tipologyScty\n"
      + "  titleSct\n"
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
   * Returns "FindArticle", the same name that OPERATION_DEFINITION declares after the query
   * keyword.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FindArticle";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so one query instance always
   * carries the same id.
   */
  private final FindArticleQuery.Variables variables;

  /**
   * Rejects a null id here, before a Variables object is created, with the message "id == null".
   */
  public FindArticleQuery(@Nonnull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new FindArticleQuery.Variables(id);
  }

  @Override
  public String operationId() {
    // Returns a fixed string that is the same for every instance, whatever id was given.
    return "2946e67fe1657e400c81def452e6031f3e2003ba46fd8b0457d8a3f39d0c3ad1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns its argument unchanged, because the query's data type and wrapped type are both Data.
   */
  @Override
  public FindArticleQuery.Data wrapData(FindArticleQuery.Data data) {
    return data;
  }

  @Override
  public FindArticleQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FindArticleQuery.Data> responseFieldMapper() {
    // Creates a fresh mapper on each call. Each new mapper builds its own nested FindArticle,
    // Fragments and fragment mappers.
    return new FindArticleQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the id in steps, so a Builder can sit in a state with no id until build() is called.
   */
  public static final class Builder {
    private @Nonnull String id;

    Builder() {
    }

    /**
     * Accepts any value, including null, and returns this so calls can be chained. A null is
     * caught later, in build().
     */
    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    /**
     * Checks the id here, because id(...) did not. If id was never set, build() fails with "id ==
     * null".
     */
    public FindArticleQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new FindArticleQuery(id);
    }
  }

  /**
   * Carries the single required variable of the operation, in the two forms the client reads: a
   * name-to-value map and a marshaller.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Marked transient, so it is left out of Java serialization. It holds exactly one entry, "id",
     * put there by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull String id;

    Variables(@Nonnull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public @Nonnull String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Hands out a read-only wrapper, so callers cannot add or remove entries in the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id as a string under "id", the name of the $id variable in the operation,
          // so the server can bind it.
          writer.writeString("id", id);
        }
      };
    }
  }

  /**
   * Root of the response: wraps the single findArticle result, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field. Its "id" argument is marked as a Variable reference to "id",
     * so the value is taken from Variables at request time instead of being written into the
     * field. The true flag marks the field as optional, which matches the nullable findArticle
     * below.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("findArticle", "findArticle", new UnmodifiableMapBuilder<String, Object>(1)
      .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())};

    /**
     * Cached hash, valid only after $hashCodeMemoized turns true.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    /**
     * Null when the server returns no article for the given id.
     */
    final @Nullable FindArticle findArticle;

    public Data(@Nullable FindArticle findArticle) {
      this.findArticle = findArticle;
    }

    public @Nullable FindArticle findArticle() {
      return this.findArticle;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null object when there is no article, instead of skipping the
          // field.
          writer.writeObject($responseFields[0], findArticle != null ? findArticle.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the text on the first call and reuses it afterwards. Two threads racing here each
      // build the same string from final fields.
      if ($toString == null) {
        $toString = "Data{"
          + "findArticle=" + findArticle
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares in a null-safe way, so two Data objects that both lack an article count as
        // equal.
        return ((this.findArticle == null) ? (that.findArticle == null) : this.findArticle.equals(that.findArticle));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with no article, h becomes 1 × 1000003 = 1000003, then XOR with 0 leaves
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (findArticle == null) ? 0 : findArticle.hashCode();
        // The hash is stored before the volatile flag is set. A thread that sees the flag as true
        // therefore also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object on each map call.
       */
      final FindArticle.Mapper findArticleFieldMapper = new FindArticle.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the nested object through the callback. Whatever readObject returns, including
        // null when the article is absent, is passed into Data.
        final FindArticle findArticle = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindArticle>() {
          @Override
          public FindArticle read(ResponseReader reader) {
            return findArticleFieldMapper.map(reader);
          }
        });
        return new Data(findArticle);
      }
    }
  }

  /**
   * The article object itself: its type name plus the two fragment views built from the same set
   * of fields.
   */
  public static class FindArticle {
    /**
     * The first entry reads the required __typename string. The second is a fragment field keyed
     * on __typename, with Article as its type condition; readConditional uses it to pass the type
     * name on to Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("Article", "Article"))};

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    final @Nonnull String __typename;

    final @Nonnull Fragments fragments;

    /**
     * Both arguments are required. A null for either one fails at construction, with a message
     * naming the missing value.
     */
    public FindArticle(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first. The fragments then write their own fields into the same writer, so
     * they end up flat beside __typename, just as fragment spreads merge into their parent
     * selection.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fragmentMarshaller = fragments.marshaller();
          if ($fragmentMarshaller != null) {
            $fragmentMarshaller.marshal(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindArticle{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindArticle) {
        FindArticle that = (FindArticle) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example: h starts at 1000003, is XORed with the type name's hash, multiplied by
        // 1000003 again, then XORed with the fragments' hash. Swapping the two inputs therefore
        // usually gives a different result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds both fragment readings of one Article object. The constructor allows neither to be
     * missing.
     */
    public static class Fragments {
      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      private volatile String $toString;

      final @Nonnull TArticle tArticle;

      final @Nonnull TArticleRelatedContents tArticleRelatedContents;

      public Fragments(@Nonnull TArticle tArticle, @Nonnull TArticleRelatedContents tArticleRelatedContents) {
        this.tArticle = Utils.checkNotNull(tArticle, "tArticle == null");
        this.tArticleRelatedContents = Utils.checkNotNull(tArticleRelatedContents, "tArticleRelatedContents == null");
      }

      public @Nonnull TArticle tArticle() {
        return this.tArticle;
      }

      public @Nonnull TArticleRelatedContents tArticleRelatedContents() {
        return this.tArticleRelatedContents;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the TArticle fields before the related contents, each into the shared writer
            // of the enclosing object.
            final TArticle $tArticle = tArticle;
            if ($tArticle != null) {
              $tArticle.marshaller().marshal(writer);
            }
            final TArticleRelatedContents $tArticleRelatedContents = tArticleRelatedContents;
            if ($tArticleRelatedContents != null) {
              $tArticleRelatedContents.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tArticle=" + tArticle + ", "
            + "tArticleRelatedContents=" + tArticleRelatedContents
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Two Fragments are equal only when both fragment values are equal.
          return this.tArticle.equals(that.tArticle)
           && this.tArticleRelatedContents.equals(that.tArticleRelatedContents);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tArticle.hashCode();
          h *= 1000003;
          h ^= tArticleRelatedContents.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TArticle.Mapper tArticleFieldMapper = new TArticle.Mapper();

        final TArticleRelatedContents.Mapper tArticleRelatedContentsFieldMapper = new TArticleRelatedContents.Mapper();

        @Override
        public @Nonnull Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TArticle tArticle = null;
          if (TArticle.POSSIBLE_TYPES.contains(conditionalType)) {
            tArticle = tArticleFieldMapper.map(reader);
          }
          TArticleRelatedContents tArticleRelatedContents = null;
          if (TArticleRelatedContents.POSSIBLE_TYPES.contains(conditionalType)) {
            tArticleRelatedContents = tArticleRelatedContentsFieldMapper.map(reader);
          }
          // If the type name is in neither set, or in only one, the missing fragment stays null
          // and checkNotNull fails. The whole response mapping then fails instead of yielding a
          // partial article.
          return new Fragments(Utils.checkNotNull(tArticle, "tArticle == null"), Utils.checkNotNull(tArticleRelatedContents, "tArticleRelatedContents == null"));
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<FindArticle> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FindArticle map(ResponseReader reader) {
        // Reads __typename first, so a missing type name fails before any fragment is read.
        final String __typename = reader.readString($responseFields[0]);
        // readConditional calls back with the type name taken from the response. The callback
        // forwards both the name and the reader to the reused Fragments mapper.
        Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // The constructor re-checks both values, so a null type name or null fragments fails here,
        // naming the missing value.
        return new FindArticle(__typename, fragments);
      }
    }
  }
}
