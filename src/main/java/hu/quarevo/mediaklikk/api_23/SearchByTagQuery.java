/*
 * Builds a GraphQL query that asks a server for one page of content items carrying a given tag,
 * and turns the response back into immutable Java objects. A caller supplies application, tagId
 * and an optional page through the constructor or Builder, and these are kept in Variables, which
 * also writes them out as input fields. The query text in QUERY_DOCUMENT carries the operation
 * together with every fragment it reaches. On the way back, Data.Mapper reads the searchByTag
 * object and SearchByTag.Mapper reads its __typename, then Fragments.Mapper builds a TPaginator
 * only when that type is one TPaginator accepts. The value classes cache their toString and
 * hashCode results in volatile fields after the first call.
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
import hu.quarevo.mediaklikk.api_23.type.Application;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/** SearchByTag Query */
public final class SearchByTagQuery implements Query<SearchByTagQuery.Data, SearchByTagQuery.Data, SearchByTagQuery.Variables> {
  /**
   * The variable names $application, $tagId and $page must match the keys that Variables writes
   * and the "variableName" entries in Data.$responseFields; if one of them is renamed in only one
   * place, the server receives an unbound variable.
   */
  public static final String OPERATION_DEFINITION =
      "query SearchByTag($application: Application!, $tagId: ID!, $page: Int) {\n"
          + "  searchByTag(application: $application, tagId: $tagId, page: $page) {\n"
          + "    __typename\n"
          + "    ...TPaginator\n"
          + "  }\n"
          + "}";

  /**
   * GraphQL needs every fragment that is spread to be defined in the same document, so this
   * appends the whole chain reachable from TPaginator, including leaf fragments such as TSubtitle
   * and TGemius that only TVideo, TPodcast and TProgramItem use; removing any one makes the whole
   * document invalid. TAnyContent pulls in the *RelatedContents fragments, which spread
   * TAnyContentBase, and TAnyContentBase leaves them out, so related contents nest only one level
   * deep.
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
   * A single anonymous OperationName instance is shared by every query object, because the name
   * never depends on the variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchByTag";
    }
  };

  /**
   * The variables are set once in the constructor and never replaced, so a query object always
   * sends the same arguments.
   */
  @Nonnull private final SearchByTagQuery.Variables variables;

  /**
   * Only application and tagId are checked for null; page may be null, and it still goes into
   * Variables as an explicit null value.
   */
  public SearchByTagQuery(
      @Nonnull Application application, @Nonnull String tagId, @Nullable Integer page) {
    Utils.checkNotNull(application, "application == null");
    Utils.checkNotNull(tagId, "tagId == null");
    variables = new SearchByTagQuery.Variables(application, tagId, page);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string. It is not computed from QUERY_DOCUMENT here, so editing
    // the document text does not change this value.
    return "364ca4b7eb81582dce3d213fd3a47794ce29f08896f1ad47ae28f92154369dc4";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SearchByTagQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchByTagQuery.Data> responseFieldMapper() {
    // Each call creates a fresh mapper tree (Data.Mapper holds a SearchByTag.Mapper, which holds a
    // Fragments.Mapper), so separate parses share no mapper instances.
    return new SearchByTagQuery.Data.Mapper();
  }

  @Override
  public SearchByTagQuery.Data wrapData(SearchByTagQuery.Data data) {
    // The raw and wrapped data types are both Data, so the parsed value is passed through
    // unchanged.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    @Nonnull private Application application;

    @Nonnull private String tagId;

    @Nullable private Integer page;

    Builder() {
    }

    public Builder application(@Nonnull Application application) {
      this.application = application;
      return this;
    }

    public Builder tagId(@Nonnull String tagId) {
      this.tagId = tagId;
      return this;
    }

    public Builder page(@Nullable Integer page) {
      this.page = page;
      return this;
    }

    /**
     * Calling build() without setting application or tagId fails here, while leaving page unset
     * yields a query whose page variable is null.
     */
    public SearchByTagQuery build() {
      Utils.checkNotNull(application, "application == null");
      Utils.checkNotNull(tagId, "tagId == null");
      return new SearchByTagQuery(application, tagId, page);
    }
  }

  /**
   * Holds the three operation arguments in two forms: typed accessors, and a name-keyed map for
   * the Apollo runtime.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull private final Application application;

    @Nonnull private final String tagId;

    @Nullable private final Integer page;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists application, tagId, page in that
     * order. The field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(
        @Nonnull Application application, @Nonnull String tagId, @Nullable Integer page) {
      this.application = application;
      this.tagId = tagId;
      this.page = page;
      this.valueMap.put("application", application);
      this.valueMap.put("tagId", tagId);
      // page is put even when it is null, so the "page" key is always present in valueMap, with a
      // null value when no page was given.
      this.valueMap.put("page", page);
    }

    @Nonnull
    public Application application() {
      return application;
    }

    @Nonnull
    public String tagId() {
      return tagId;
    }

    @Nullable
    public Integer page() {
      return page;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // The enum is sent as its Java constant name, so each Application constant name must
          // equal the server's enum value.
          writer.writeString("application", Variables.this.application.name());
          writer.writeString("tagId", Variables.this.tagId);
          // page is passed as is, so a null page reaches the writer as null rather than being left
          // out.
          writer.writeInt("page", Variables.this.page);
        }
      };
    }
  }

  /**
   * Root of the response; it wraps the single nullable searchByTag field.
   */
  public static class Data implements Operation.Data {
    /**
     * A single descriptor, used at index 0 by both marshaller() and Mapper: the response and field
     * name are "searchByTag", each argument is a Variable reference resolved from Variables by
     * name, the field is marked optional (true), and there are no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("searchByTag", "searchByTag", new UnmodifiableMapBuilder<String, Object>(3)
        .put("application", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "application")
        .build())
        .put("tagId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tagId")
        .build())
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final SearchByTag searchByTag;

    /**
     * The cached string and hash are computed lazily. A race between threads only recomputes the
     * same value, because the wrapped field is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and cannot mark the hash as not
     * yet computed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SearchByTag searchByTag) {
      this.searchByTag = searchByTag;
    }

    @Nullable
    public SearchByTag searchByTag() {
      return this.searchByTag;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null searchByTag is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], searchByTag != null ? searchByTag.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on the first call and reused afterwards; this is correct only because searchByTag
        // never changes after construction.
        $toString = "Data{"
          + "searchByTag=" + searchByTag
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
        // Two Data objects are equal when both fields are null or when the wrapped SearchByTag
        // objects are equal.
        return ((this.searchByTag == null) ? (that.searchByTag == null) : this.searchByTag.equals(that.searchByTag));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and XOR-ing in its hash. With a null
        // searchByTag, h = 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (searchByTag == null) ? 0 : searchByTag.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single child mapper is created per Data.Mapper and reused for every searchByTag object
       * that this mapper reads.
       */
      final SearchByTag.Mapper searchByTagFieldMapper = new SearchByTag.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inline reader only for a non-null JSON object; the reader hands
        // over to the shared child mapper, and the result (possibly null) goes into Data.
        final SearchByTag searchByTag = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchByTag>() {
          @Override
          public SearchByTag read(ResponseReader reader) {
            return searchByTagFieldMapper.map(reader);
          }
        });
        return new Data(searchByTag);
      }
    }
  }

  /**
   * The searchByTag result object: its concrete __typename plus the fields taken from the
   * TPaginator fragment.
   */
  public static class SearchByTag {
    /**
     * Index 0 reads __typename as a required string. Index 1 is a fragment descriptor keyed on
     * __typename with the type condition "Paginator", and it lets the mapper pass that type name
     * on to Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Paginator"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SearchByTag(@Nonnull String __typename, @Nonnull Fragments fragments) {
      // Both parts are required, so a response without __typename or without fragment data fails
      // here instead of producing a partial object.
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
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, then the fragment writes its own fields into the same
          // writer, giving one flat object.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SearchByTag{"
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
      if (o instanceof SearchByTag) {
        SearchByTag that = (SearchByTag) o;
        // Neither field can be null after construction, so both are compared directly.
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Same scheme with two fields: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
        // fragmentsHash.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SearchByTag> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SearchByTag map(ResponseReader reader) {
        // __typename must be read before the conditional fragment, because readConditional depends
        // on the type name.
        final String __typename = reader.readString($responseFields[0]);
        // readConditional passes the object's concrete type name to the callback, and
        // Fragments.Mapper uses that name to decide which fragment to build.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new SearchByTag(__typename, fragments);
      }
    }

    /**
     * Groups the named fragments spread on searchByTag; here that is only TPaginator, which is
     * required.
     */
    public static class Fragments {
      @Nonnull final TPaginator tPaginator;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TPaginator tPaginator) {
        // The constructor rejects a null paginator, so every Fragments instance holds fragment
        // data.
        this.tPaginator = Utils.checkNotNull(tPaginator, "tPaginator == null");
      }

      @Nonnull
      public TPaginator tPaginator() {
        return this.tPaginator;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The field is read into a local before it is used, and the paginator then writes its
            // own fields (currentPage, perPage, total, items) through the writer it receives.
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
          // Fragments are equal exactly when their paginators are equal.
          return this.tPaginator.equals(that.tPaginator);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With one field, h = 1000003 ^ tPaginator.hashCode().
          h ^= tPaginator.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * A single TPaginator mapper is kept per Fragments.Mapper and reused for each object this
         * mapper reads.
         */
        final TPaginator.Mapper tPaginatorFieldMapper = new TPaginator.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TPaginator tPaginator = null;
          // The paginator is mapped only when the concrete type is one of
          // TPaginator.POSSIBLE_TYPES. For any other type, tPaginator stays null and the check
          // below throws, so an unexpected __typename fails the whole parse instead of giving an
          // empty Fragments.
          if (TPaginator.POSSIBLE_TYPES.contains(conditionalType)) {
            tPaginator = tPaginatorFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tPaginator, "tPaginator == null"));
        }
      }
    }
  }
}
