/*
 * Builds and reads one GraphQL request that fetches a page of items for a category, for use with
 * the Apollo client runtime. A caller creates the query through the constructor or the Builder,
 * which fix four variables in Variables; the client sends QUERY_DOCUMENT and writes those
 * variables through Variables.marshaller. The response is read from the top down: Data.Mapper
 * reads the getCategoryItems object, GetCategoryItems.Mapper reads its __typename and passes that
 * type name to Fragments.Mapper, which parses the paginator fragment. The result objects have only
 * final data fields and cache their toString and hashCode on first use, and each exposes a
 * marshaller that writes its fields back out.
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

import hu.quarevo.mediaklikk.api_23.fragment.TPaginator;
import hu.quarevo.mediaklikk.api_23.type.CategorizableType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetCategoryItemsQuery implements Query<GetCategoryItemsQuery.Data, GetCategoryItemsQuery.Data, GetCategoryItemsQuery.Variables> {
  /**
   * Declares one required ID variable and three optional ones and passes each through as the
   * argument of the same name; the selection asks only for __typename plus the TPaginator
   * fragment, so every other field comes from the fragments appended in QUERY_DOCUMENT.
   */
  public static final String OPERATION_DEFINITION = "query GetCategoryItems($categoryId: ID!, $contentType: CategorizableType, $limit: Int, $page: Int) {\n"
      + "  getCategoryItems(categoryId: $categoryId, contentType: $contentType, limit: $limit, page: $page) {\n"
      + "    __typename\n"
      + "    ...TPaginator\n"
      + "  }\n"
      + "}";

  /**
   * Appends every fragment the operation reaches, directly or through nesting, because a GraphQL
   * document must define each fragment it spreads; dropping one, for example TGemius, which
   * TVideo, TPodcast and TProgramItem all spread, makes the whole document invalid. TPaginator
   * spreads TAnyContent, whose related-content fragments spread TAnyContentBase, and
   * TAnyContentBase leaves those related-content fragments out, so the nesting stops after one
   * level and no fragment ends up referring back to itself, which GraphQL forbids.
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
      + "fragment TNewsFeedRelatedContents on NewsFeed {\n"
      + "  __typename\n"
      + "  relatedContents {\n"
      + "    __typename\n"
      + "    ...TAnyContentBase\n"
      + "  }\n"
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
      + "fragment TVideoRelatedContents on Video {\n"
      + "  __typename\n"
      + "  relatedContents {\n"
      + "    __typename\n"
      + "    ...TAnyContentBase\n"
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
      + "fragment TAnyContent on Content {\n"
      + "  __typename\n"
      + "  ... on Article {\n"
      + "    ...TArticle\n"
      + "    ...TArticleRelatedContents\n"
      + "  }\n"
      + "  ... on NewsFeed {\n"
      + "    ...TNewsFeed\n"
      + "    ...TNewsFeedRelatedContents\n"
      + "  }\n"
      + "  ... on Gallery {\n"
      + "    ...TGallery\n"
      + "  }\n"
      + "  ... on Video {\n"
      + "    ...TVideo\n"
      + "    ...TVideoRelatedContents\n"
      + "  }\n"
      + "  ... on Podcast {\n"
      + "    ...TPodcast\n"
      + "  }\n"
      + "  ... on Show {\n"
      + "    ...TShow\n"
      + "    ...TShowRelatedContents\n"
      + "  }\n"
      + "  ... on Post {\n"
      + "    id\n"
      + "  }\n"
      + "  ... on DataFeed {\n"
      + "    id\n"
      + "  }\n"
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
      + "fragment TPaginator on Paginator {\n"
      + "  __typename\n"
      + "  currentPage\n"
      + "  perPage\n"
      + "  total\n"
      + "  items {\n"
      + "    __typename\n"
      + "    ...TAnyContent\n"
      + "  }\n"
      + "}\n"
      + "fragment TSubtitle on Subtitle {\n"
      + "  __typename\n"
      + "  lang\n"
      + "  srtIdentifier\n"
      + "}";

  /**
   * Fixed text that operationId() returns unchanged; nothing in this class computes it from
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "bf5cab0fee62898fe9081393577f6b3f3ec444e13eb3fff898dd79502eacb6af";

  /**
   * Single shared instance returned by name(); its text matches the name declared after the query
   * keyword in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCategoryItems";
    }
  };

  /**
   * Set once in the constructor and never replaced, so asking for another page or limit needs a
   * new query object.
   */
  private final GetCategoryItemsQuery.Variables variables;

  /**
   * Only categoryId is checked; a null contentType, limit or page is kept as is and sent as a null
   * variable.
   */
  public GetCategoryItemsQuery(@Nonnull String categoryId, @Nullable CategorizableType contentType,
      @Nullable Integer limit, @Nullable Integer page) {
    Utils.checkNotNull(categoryId, "categoryId == null");
    variables = new GetCategoryItemsQuery.Variables(categoryId, contentType, limit, page);
  }

  @Override
  public GetCategoryItemsQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; that mapper creates its chain of nested mappers once
   * and reuses it for every response it maps.
   */
  @Override
  public ResponseFieldMapper<GetCategoryItemsQuery.Data> responseFieldMapper() {
    return new GetCategoryItemsQuery.Data.Mapper();
  }

  /**
   * Data serves as both the raw and the wrapped result type of this query, so no conversion is
   * needed.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The Builder constructor is package-private, so code outside the package obtains a Builder only
   * through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four variables in any order and with no checks in the setters, so a missing
   * categoryId is caught only when build() runs.
   */
  public static final class Builder {
    private @Nonnull String categoryId;

    private @Nullable CategorizableType contentType;

    private @Nullable Integer limit;

    private @Nullable Integer page;

    Builder() {
    }

    public Builder categoryId(@Nonnull String categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    public Builder contentType(@Nullable CategorizableType contentType) {
      this.contentType = contentType;
      return this;
    }

    public Builder limit(@Nullable Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder page(@Nullable Integer page) {
      this.page = page;
      return this;
    }

    /**
     * Checks categoryId before delegating so the error comes from build(); the constructor repeats
     * the same check, and any optional field left unset reaches it as null.
     */
    public GetCategoryItemsQuery build() {
      Utils.checkNotNull(categoryId, "categoryId == null");
      return new GetCategoryItemsQuery(categoryId, contentType, limit, page);
    }
  }

  /**
   * Holds the variable values twice: as typed fields for the accessors and the marshaller, and as
   * a name-to-value map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists categoryId, contentType, limit and
     * page in that order; being transient, it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull String categoryId;

    private final @Nullable CategorizableType contentType;

    private final @Nullable Integer limit;

    private final @Nullable Integer page;

    /**
     * Puts all four keys into the map even when a value is null, so the map holds exactly four
     * entries; for example new Variables("7", null, 20, 2) maps contentType to null instead of
     * leaving the key out.
     */
    Variables(@Nonnull String categoryId, @Nullable CategorizableType contentType,
        @Nullable Integer limit, @Nullable Integer page) {
      this.categoryId = categoryId;
      this.contentType = contentType;
      this.limit = limit;
      this.page = page;
      this.valueMap.put("categoryId", categoryId);
      this.valueMap.put("contentType", contentType);
      this.valueMap.put("limit", limit);
      this.valueMap.put("page", page);
    }

    public @Nonnull String categoryId() {
      return categoryId;
    }

    public @Nullable CategorizableType contentType() {
      return contentType;
    }

    public @Nullable Integer limit() {
      return limit;
    }

    public @Nullable Integer page() {
      return page;
    }

    /**
     * Returns a read-only view of the internal map, so callers cannot change the variables through
     * it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables in declaration order; contentType goes out as the text of its enum
      // constant name via name(), or as null when unset, and limit and page go out as integers.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("categoryId", categoryId);
          writer.writeString("contentType", contentType != null ? contentType.name() : null);
          writer.writeInt("limit", limit);
          writer.writeInt("page", page);
        }
      };
    }
  }

  /**
   * Root of the parsed response, holding the single getCategoryItems field, which may be null
   * because its response field is marked optional.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getCategoryItems", "getCategoryItems", new UnmodifiableMapBuilder<String, Object>(4)
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
        .build())
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
        .put("contentType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "contentType")
        .build())
        .put("categoryId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "categoryId")
        .build())
      .build(), true, Collections.emptyList())
    };

    final @Nullable GetCategoryItems getCategoryItems;

    /**
     * Caches for toString and hashCode; volatile makes a value written by one thread visible to
     * others, and because the data fields are final, a thread that misses a cached value just
     * recomputes the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so $hashCode alone cannot tell an
     * unfilled cache from a computed zero.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetCategoryItems getCategoryItems) {
      this.getCategoryItems = getCategoryItems;
    }

    public @Nullable GetCategoryItems getCategoryItems() {
      return this.getCategoryItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when there is no result, otherwise hands the writing to the
          // nested object's own marshaller.
          writer.writeObject($responseFields[0], getCategoryItems != null ? getCategoryItems.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused; the text embeds the nested object's own toString.
      if ($toString == null) {
        $toString = "Data{"
          + "getCategoryItems=" + getCategoryItems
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
        // Two null results count as equal; otherwise the nested object's equals decides, which
        // compares type name and fragment data.
        return ((this.getCategoryItems == null) ? (that.getCategoryItems == null) : this.getCategoryItems.equals(that.getCategoryItems));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts from 1, multiplies by 1000003 and XORs in the field hash; with a null field the
      // result is 1000003, and with a field hash of 5 it is 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getCategoryItems == null) ? 0 : getCategoryItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the root field and builds Data; the nested mapper is created once per Mapper and
     * reused for each response.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetCategoryItems.Mapper getCategoryItemsFieldMapper = new GetCategoryItems.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader for the nested object, so the nested mapper sees only the
        // fields inside getCategoryItems.
        final GetCategoryItems getCategoryItems = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetCategoryItems>() {
          @Override
          public GetCategoryItems read(ResponseReader reader) {
            return getCategoryItemsFieldMapper.map(reader);
          }
        });
        return new Data(getCategoryItems);
      }
    }
  }

  /**
   * The paginated result, keeping the __typename the server reported next to the parsed fragment
   * data.
   */
  public static class GetCategoryItems {
    /**
     * Index 0 reads __typename as a required string; index 1 is a fragment entry keyed on that
     * same __typename and limited to the Paginator type, so the reported type name decides whether
     * the fragment is parsed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Paginator"))
    };

    final @Nonnull String __typename;

    private final @Nonnull Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked, so a response lacking __typename or fragment data fails here
     * instead of producing a partly empty object.
     */
    public GetCategoryItems(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
     * Writes __typename first and then lets the fragment write its fields into the same writer, so
     * all of them land at the same object level.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetCategoryItems{"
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
      if (o instanceof GetCategoryItems) {
        GetCategoryItems that = (GetCategoryItems) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing as Data.hashCode applied to two fields in turn: h = (((1 * 1000003) ^
      // typenameHash) * 1000003) ^ fragmentsHash.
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

    public static final class Mapper implements ResponseFieldMapper<GetCategoryItems> {
      /**
       * Created once per Mapper and reused for each object it reads.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public GetCategoryItems map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional hands the reported type name to the callback as conditionalType, which
        // Fragments.Mapper uses to decide whether the paginator fragment applies.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new GetCategoryItems(__typename, fragments);
      }
    }

    /**
     * Holds the data of each fragment spread on getCategoryItems; here that is only TPaginator,
     * which must be present.
     */
    public static class Fragments {
      final @Nonnull TPaginator tPaginator;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      /**
       * Rejecting null here lets equals and hashCode call the field without a null check.
       */
      public Fragments(@Nonnull TPaginator tPaginator) {
        this.tPaginator = Utils.checkNotNull(tPaginator, "tPaginator == null");
      }

      public @Nonnull TPaginator tPaginator() {
        return this.tPaginator;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TPaginator $tPaginator = tPaginator;
            if ($tPaginator != null) {
              $tPaginator.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tPaginator=" + tPaginator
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
          return this.tPaginator.equals(that.tPaginator);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same formula as Data.hashCode over the single fragment field.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tPaginator.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TPaginator.Mapper tPaginatorFieldMapper = new TPaginator.Mapper();

        @Override
        public @Nonnull Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TPaginator tPaginator = null;
          // Parses only when the reported type is one that TPaginator accepts; for any other type
          // tPaginator stays null and the check on the next statement rejects it, so a result
          // whose __typename is not a paginator type cannot be mapped.
          if (TPaginator.POSSIBLE_TYPES.contains(conditionalType)) {
            tPaginator = tPaginatorFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tPaginator, "tPaginator == null"));
        }
      }
    }
  }
}
