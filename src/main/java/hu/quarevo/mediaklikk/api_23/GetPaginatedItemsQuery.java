/*
 * Builds a GraphQL query that asks for one page of content items for a menu entry, and maps the
 * JSON reply into immutable objects. A query instance holds a Variables object made from two
 * optional arguments. The Apollo client sends QUERY_DOCUMENT with those variables, then uses
 * responseFieldMapper() to get a Data.Mapper. That mapper reads the getPaginatedItems object and
 * its __typename, and hands the Paginator fields to the TPaginator fragment mapper. The marshaller
 * methods go the opposite way and write the same fields through a ResponseWriter. Data,
 * GetPaginatedItems and Fragments each compute toString and hashCode once and cache the results in
 * volatile fields.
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

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetPaginatedItemsQuery implements Query<GetPaginatedItemsQuery.Data, GetPaginatedItemsQuery.Data, GetPaginatedItemsQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query GetPaginatedItems($menuItemIdentifier: ID, $page: Int) {\n"
      + "  getPaginatedItems(menuItemIdentifier: $menuItemIdentifier, page: $page) {\n"
      + "    __typename\n"
      + "    "
      + "...TPaginator"
      + "\n"
      + "  }\n"
      + "}";

  /**
   * Appends every fragment reachable from TPaginator: TPaginator spreads TAnyContent, which
   * spreads the per-type fragments and their RelatedContents fragments, and those spread
   * TAnyContentBase. TAnyContentBase does not spread any RelatedContents fragment, so related
   * content nests at most two levels deep. If a field in this text spreads a new fragment, that
   * fragment's definition must also be appended here, or the document will reference an undefined
   * fragment.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION
      + "\n"
      + "fragment TImage on Image {\n"
      + "  __typename\n"
      + "  type\n"
      + "  url\n"
      + "  description\n"
      + "}"
      + "\n"
      + "fragment TTag on Tag {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  slug\n"
      + "}"
      + "\n"
      + "fragment TCategory on Category {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  color\n"
      + "  technicalName\n"
      + "}"
      + "\n"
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
      + "    "
      + "...TImage"
      + "\n"
      + "  }\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    "
      + "...TCategory"
      + "\n"
      + "  }\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    "
      + "...TTag"
      + "\n"
      + "  }\n"
      + "  shortLead\n"
      + "  body\n"
      + "  site\n"
      + "  ageRestriction\n"
      + "  branding\n"
      + "  url\n"
      + "  internalUrl(application: MEDIAKLIKK)\n"
      + "  embedMediaType\n"
      + "}"
      + "\n"
      + "fragment TArticleRelatedContents on Article {\n"
      + "  __typename\n"
      + "  relatedContents {\n"
      + "    __typename\n"
      + "    "
      + "...TAnyContentBase"
      + "\n"
      + "  }\n"
      + "}"
      + "\n"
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
      + "    "
      + "...TImage"
      + "\n"
      + "  }\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    "
      + "...TCategory"
      + "\n"
      + "  }\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    "
      + "...TTag"
      + "\n"
      + "  }\n"
      + "  shortLead\n"
      + "  body\n"
      + "  site\n"
      + "  ageRestriction\n"
      + "  branding\n"
      + "  url\n"
      + "  internalUrl(application: MEDIAKLIKK)\n"
      + "  embedMediaType\n"
      + "}"
      + "\n"
      + "fragment TNewsFeedRelatedContents on NewsFeed {\n"
      + "  __typename\n"
      + "  relatedContents {\n"
      + "    __typename\n"
      + "    "
      + "...TAnyContentBase"
      + "\n"
      + "  }\n"
      + "}"
      + "\n"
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
      + "    "
      + "...TImage"
      + "\n"
      + "  }\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    "
      + "...TCategory"
      + "\n"
      + "  }\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    "
      + "...TTag"
      + "\n"
      + "  }\n"
      + "  items {\n"
      + "    __typename\n"
      + "    "
      + "...TImage"
      + "\n"
      + "  }\n"
      + "  ageRestriction\n"
      + "  branding\n"
      + "  url\n"
      + "}"
      + "\n"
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
      + "    "
      + "...TImage"
      + "\n"
      + "  }\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    "
      + "...TCategory"
      + "\n"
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
      + "    "
      + "...TGemius"
      + "\n"
      + "  }\n"
      + "  redirectorGuid\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    "
      + "...TTag"
      + "\n"
      + "  }\n"
      + "  token\n"
      + "  ageRestriction\n"
      + "  branding\n"
      + "  url\n"
      + "  coverTitle\n"
      + "  relatedNewsfeed {\n"
      + "    __typename\n"
      + "    "
      + "...TNewsFeed"
      + "\n"
      + "  }\n"
      + "  subtitles {\n"
      + "    __typename\n"
      + "    "
      + "...TSubtitle"
      + "\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TVideoRelatedContents on Video {\n"
      + "  __typename\n"
      + "  relatedContents {\n"
      + "    __typename\n"
      + "    "
      + "...TAnyContentBase"
      + "\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TPodcast on Podcast {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subtitle\n"
      + "  description\n"
      + "  image {\n"
      + "    __typename\n"
      + "    "
      + "...TImage"
      + "\n"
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
      + "    "
      + "...TGemius"
      + "\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TShow on Show {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subTitle\n"
      + "  url\n"
      + "  image {\n"
      + "    __typename\n"
      + "    "
      + "...TImage"
      + "\n"
      + "  }\n"
      + "  channel {\n"
      + "    __typename\n"
      + "    "
      + "...TChannel"
      + "\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TShowRelatedContents on Show {\n"
      + "  __typename\n"
      + "  articles {\n"
      + "    __typename\n"
      + "    "
      + "...TAnyContentBase"
      + "\n"
      + "  }\n"
      + "  podcasts {\n"
      + "    __typename\n"
      + "    "
      + "...TAnyContentBase"
      + "\n"
      + "  }\n"
      + "  videos {\n"
      + "    __typename\n"
      + "    "
      + "...TAnyContentBase"
      + "\n"
      + "  }\n"
      + "  programs {\n"
      + "    __typename\n"
      + "    "
      + "...TProgramItem"
      + "\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TGemius on Gemius {\n"
      + "  __typename\n"
      + "  seriesScs\n"
      + "  tipologyScty\n"
      + "  titleSct\n"
      + "}"
      + "\n"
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
      + "    "
      + "...TImage"
      + "\n"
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
      + "    "
      + "...TGemius"
      + "\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TChannel on Channel {\n"
      + "  __typename\n"
      + "  id\n"
      + "  streamId\n"
      + "  title\n"
      + "}"
      + "\n"
      + "fragment TAnyContent on Content {\n"
      + "  __typename\n"
      + "  ... on Article {\n"
      + "    "
      + "...TArticle"
      + "\n"
      + "    "
      + "...TArticleRelatedContents"
      + "\n"
      + "  }\n"
      + "  ... on NewsFeed {\n"
      + "    "
      + "...TNewsFeed"
      + "\n"
      + "    "
      + "...TNewsFeedRelatedContents"
      + "\n"
      + "  }\n"
      + "  ... on Gallery {\n"
      + "    "
      + "...TGallery"
      + "\n"
      + "  }\n"
      + "  ... on Video {\n"
      + "    "
      + "...TVideo"
      + "\n"
      + "    "
      + "...TVideoRelatedContents"
      + "\n"
      + "  }\n"
      + "  ... on Podcast {\n"
      + "    "
      + "...TPodcast"
      + "\n"
      + "  }\n"
      + "  ... on Show {\n"
      + "    "
      + "...TShow"
      + "\n"
      + "    "
      + "...TShowRelatedContents"
      + "\n"
      + "  }\n"
      + "  ... on Post {\n"
      + "    id\n"
      + "  }\n"
      + "  ... on DataFeed {\n"
      + "    id\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TAnyContentBase on Content {\n"
      + "  __typename\n"
      + "  ... on Article {\n"
      + "    "
      + "...TArticle"
      + "\n"
      + "  }\n"
      + "  ... on NewsFeed {\n"
      + "    "
      + "...TNewsFeed"
      + "\n"
      + "  }\n"
      + "  ... on Gallery {\n"
      + "    "
      + "...TGallery"
      + "\n"
      + "  }\n"
      + "  ... on Video {\n"
      + "    "
      + "...TVideo"
      + "\n"
      + "  }\n"
      + "  ... on Podcast {\n"
      + "    "
      + "...TPodcast"
      + "\n"
      + "  }\n"
      + "  ... on Show {\n"
      + "    "
      + "...TShow"
      + "\n"
      + "  }\n"
      + "  ... on Post {\n"
      + "    id\n"
      + "  }\n"
      + "  ... on DataFeed {\n"
      + "    id\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TPaginator on Paginator {\n"
      + "  __typename\n"
      + "  currentPage\n"
      + "  perPage\n"
      + "  total\n"
      + "  items {\n"
      + "    __typename\n"
      + "    "
      + "...TAnyContent"
      + "\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TSubtitle on Subtitle {\n"
      + "  __typename\n"
      + "  lang\n"
      + "  srtIdentifier\n"
      + "}";

  /**
   * A single shared instance is enough because the name is constant; it matches the operation name
   * declared in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetPaginatedItems";
    }
  };

  private final GetPaginatedItemsQuery.Variables variables;

  /**
   * Null arguments are accepted and stored unchanged; they reach the request as null variable
   * values.
   */
  public GetPaginatedItemsQuery(@Nullable String menuItemIdentifier, @Nullable Integer page) {
    this.variables = new GetPaginatedItemsQuery.Variables(menuItemIdentifier, page);
  }

  @Override
  public String operationId() {
    // Returns the same fixed id string on every call, independent of the variables.
    return "d5340030eee744ed895745c53dfcde5bbd064d5dcee0e2eabc1796cdc26e7ba0";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetPaginatedItemsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetPaginatedItemsQuery.Data> responseFieldMapper() {
    // Creates a new mapper on each call, and each mapper creates its own nested mapper instances.
    return new Data.Mapper();
  }

  @Override
  public GetPaginatedItemsQuery.Data wrapData(GetPaginatedItemsQuery.Data data) {
    // Returns its input unchanged, because this query declares Data as both the response type and
    // the wrapped type.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Both builder fields start as null, so calling build() with no setters gives a query whose two
   * variables are null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Its constructor is package-private, so code outside the package obtains a Builder only through
   * builder(); each setter returns the same Builder, which allows chained calls.
   */
  public static final class Builder {
    @Nullable
    private String menuItemIdentifier;

    @Nullable
    private Integer page;

    Builder() {
    }

    public Builder menuItemIdentifier(@Nullable String menuItemIdentifier) {
      this.menuItemIdentifier = menuItemIdentifier;
      return this;
    }

    public Builder page(@Nullable Integer page) {
      this.page = page;
      return this;
    }

    public GetPaginatedItemsQuery build() {
      return new GetPaginatedItemsQuery(menuItemIdentifier, page);
    }
  }

  /**
   * Carries the two argument values in two forms: typed accessors, and a name-to-value map that is
   * filled once in the constructor.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String menuItemIdentifier;

    @Nullable
    private final Integer page;

    /**
     * LinkedHashMap keeps insertion order, so entries come out as menuItemIdentifier first and
     * page second. It stores null values as real entries, so both keys are present even when the
     * arguments are null. The field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String menuItemIdentifier, @Nullable Integer page) {
      this.menuItemIdentifier = menuItemIdentifier;
      this.page = page;
      this.valueMap.put("menuItemIdentifier", menuItemIdentifier);
      this.valueMap.put("page", page);
    }

    @Nullable
    public String menuItemIdentifier() {
      return menuItemIdentifier;
    }

    @Nullable
    public Integer page() {
      return page;
    }

    /**
     * Returns a read-only view over the backing map, so callers cannot add, remove or replace
     * variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same two values under the same names as valueMap. The names must match
      // $menuItemIdentifier and $page in OPERATION_DEFINITION for the server to bind them.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("menuItemIdentifier", menuItemIdentifier);
          writer.writeInt("page", page);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares the single top-level field. Each argument refers to a query variable instead of a
     * literal value, so the field is tied to whatever values this query instance carries. The true
     * flag marks the field as optional, which allows a null getPaginatedItems.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getPaginatedItems", "getPaginatedItems", new UnmodifiableMapBuilder<String, Object>(2)
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
        .put("menuItemIdentifier", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "menuItemIdentifier")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no getPaginatedItems object.
     */
    @Nullable
    final GetPaginatedItemsQuery.GetPaginatedItems getPaginatedItems;

    /**
     * Caches for toString and hashCode. Concurrent first calls may each compute a value, but they
     * compute the same value because the data fields are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetPaginatedItemsQuery.GetPaginatedItems getPaginatedItems) {
      this.getPaginatedItems = getPaginatedItems;
    }

    @Nullable
    public GetPaginatedItemsQuery.GetPaginatedItems getPaginatedItems() {
      return this.getPaginatedItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when there is no getPaginatedItems. Otherwise it delegates to the
          // nested object's own marshaller.
          writer.writeObject($responseFields[0], getPaginatedItems != null ? getPaginatedItems.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only. Reusing the cached string gives correct output because
      // getPaginatedItems is final.
      if ($toString == null) {
        $toString = "Data{"
          + "getPaginatedItems=" + getPaginatedItems
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPaginatedItemsQuery.Data) {
        GetPaginatedItemsQuery.Data that = (GetPaginatedItemsQuery.Data) o;
        // Two Data objects are equal when both hold null or when their nested objects are equal.
        return (this.getPaginatedItems == null) ? (that.getPaginatedItems == null) : this.getPaginatedItems.equals(that.getPaginatedItems);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses a separate flag instead of checking $hashCode for zero, because zero can be a real
      // hash. With a null field the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getPaginatedItems == null) ? 0 : getPaginatedItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one nested mapper for the whole life of this mapper instead of creating one per map()
     * call.
     */
    public static final class Mapper implements ResponseFieldMapper<GetPaginatedItemsQuery.Data> {
      final GetPaginatedItemsQuery.GetPaginatedItems.Mapper getPaginatedItemsFieldMapper = new GetPaginatedItemsQuery.GetPaginatedItems.Mapper();

      @Override
      public GetPaginatedItemsQuery.Data map(ResponseReader reader) {
        // The anonymous reader forwards to the nested mapper, which reads __typename and the
        // fragment fields from the nested reader it is given.
        final GetPaginatedItemsQuery.GetPaginatedItems getPaginatedItems = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetPaginatedItemsQuery.GetPaginatedItems>() {
          @Override
          public GetPaginatedItemsQuery.GetPaginatedItems read(ResponseReader reader) {
            return getPaginatedItemsFieldMapper.map(reader);
          }
        });
        return new GetPaginatedItemsQuery.Data(getPaginatedItems);
      }
    }
  }

  /**
   * Wraps the Paginator object: its GraphQL type name plus the fields read through the TPaginator
   * fragment.
   */
  public static class GetPaginatedItems {
    /**
     * Both entries use the response name __typename. The first reads the type string. The second
     * is a fragment condition limited to the type "Paginator", which readConditional uses to pass
     * the type name on to the fragments mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Paginator"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final GetPaginatedItemsQuery.GetPaginatedItems.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetPaginatedItems(@Nonnull String __typename,
        @Nonnull GetPaginatedItemsQuery.GetPaginatedItems.Fragments fragments) {
      // Both values are required: a null for either makes checkNotNull throw with the given
      // message, so an instance always holds a type name and a Fragments object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public GetPaginatedItemsQuery.GetPaginatedItems.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragment marshaller write its fields into the same
     * writer. The fragment fields therefore sit flat beside __typename instead of in a nested
     * object.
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
        // Computed once and cached. This is valid because both fields are final.
        $toString = "GetPaginatedItems{"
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
      if (o instanceof GetPaginatedItemsQuery.GetPaginatedItems) {
        GetPaginatedItemsQuery.GetPaginatedItems that = (GetPaginatedItemsQuery.GetPaginatedItems) o;
        // No null checks are needed because the constructor rejects null for both fields.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the two field hashes in a fixed order, as ((1 * 1000003) ^ typeHash) * 1000003 ^
      // fragmentsHash, with int overflow wrapping silently. Swapping the two steps would change
      // every hash value.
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
     * Reads one GetPaginatedItems from a reader that is positioned on the getPaginatedItems
     * object.
     */
    public static final class Mapper implements ResponseFieldMapper<GetPaginatedItemsQuery.GetPaginatedItems> {
      final GetPaginatedItemsQuery.GetPaginatedItems.Fragments.Mapper fragmentsFieldMapper = new GetPaginatedItemsQuery.GetPaginatedItems.Fragments.Mapper();

      @Override
      public GetPaginatedItemsQuery.GetPaginatedItems map(ResponseReader reader) {
        // The type name is read before the conditional read. readConditional then hands that type
        // to the callback as conditionalType, which the fragments mapper uses to decide which
        // fragment applies.
        final String __typename = reader.readString($responseFields[0]);
        final GetPaginatedItemsQuery.GetPaginatedItems.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<GetPaginatedItemsQuery.GetPaginatedItems.Fragments>() {
          @Override
          public GetPaginatedItemsQuery.GetPaginatedItems.Fragments read(String conditionalType,
              ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new GetPaginatedItemsQuery.GetPaginatedItems(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data spread into this object. TPaginator is the only fragment, and it is
     * required.
     */
    public static class Fragments {
      @Nonnull
      final TPaginator tPaginator;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TPaginator tPaginator) {
        // Rejects null, so every Fragments instance holds a paginator.
        this.tPaginator = Utils.checkNotNull(tPaginator, "tPaginator == null");
      }

      @Nonnull
      public TPaginator tPaginator() {
        return this.tPaginator;
      }

      /**
       * Copies the field into a local and skips writing when it is null. Since the constructor
       * rejects null, the fragment is written whenever the marshaller runs.
       */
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
          // Cached after the first call, like the other toString methods in this class.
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
        if (o instanceof GetPaginatedItemsQuery.GetPaginatedItems.Fragments) {
          GetPaginatedItemsQuery.GetPaginatedItems.Fragments that = (GetPaginatedItemsQuery.GetPaginatedItems.Fragments) o;
          // Equality depends only on the paginator fragment; tPaginator cannot be null here.
          return this.tPaginator.equals(that.tPaginator);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same scheme as the outer classes, with a single mixed-in field: the result is (1 *
        // 1000003) ^ tPaginator.hashCode().
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tPaginator.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Implements FragmentResponseFieldMapper instead of ResponseFieldMapper, because it needs
       * the concrete type name along with the reader.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<GetPaginatedItemsQuery.GetPaginatedItems.Fragments> {
        final TPaginator.Mapper tPaginatorFieldMapper = new TPaginator.Mapper();

        @Override
        @Nonnull
        public GetPaginatedItemsQuery.GetPaginatedItems.Fragments map(ResponseReader reader,
            @Nonnull String conditionalType) {
          // Starts as null, and stays null when the type does not qualify.
          TPaginator tPaginator = null;
          // The fragment is read only when the incoming type name is in TPaginator.POSSIBLE_TYPES.
          // For a type name outside that set, tPaginator stays null and the checkNotNull on the
          // return line throws, so the whole response fails to map instead of yielding an object
          // with no paginator.
          if (TPaginator.POSSIBLE_TYPES.contains(conditionalType)) {
            tPaginator = tPaginatorFieldMapper.map(reader);
          }
          // This check turns a missing fragment into an immediate failure here, instead of a null
          // that would surface later in equals or hashCode.
          return new GetPaginatedItemsQuery.GetPaginatedItems.Fragments(Utils.checkNotNull(tPaginator, "tPaginator == null"));
        }
      }
    }
  }
}
