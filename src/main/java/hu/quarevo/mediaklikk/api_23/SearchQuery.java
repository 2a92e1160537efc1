/*
 * Builds the GraphQL query named Search for the Apollo runtime and turns its JSON reply into typed
 * objects. Callers use the constructor or the Builder, both of which reject a null application or
 * query, and all six arguments are held in Variables. Variables offers them as an ordered map and
 * also writes them through an InputFieldMarshaller, turning enums into their constant names. The
 * client sends QUERY_DOCUMENT, and the reply goes through Data.Mapper, which reads the optional
 * search object; Search.Mapper then reads its __typename and passes that name to Fragments.Mapper,
 * which builds the TPaginator fragment. Each response class has a marshaller that writes the same
 * tree back out in the same order, and caches its toString and hashCode after the first call.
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
import hu.quarevo.mediaklikk.api_23.type.SearchableType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, so no conversion step is needed between
 * parsing and handing the result to callers.
 */
public final class SearchQuery implements Query<SearchQuery.Data, SearchQuery.Data, SearchQuery.Variables> {
  /**
   * The operation text declares application and query as non-null (!) and the other four arguments
   * as optional, which matches the null checks the constructor and the Builder make.
   */
  public static final String OPERATION_DEFINITION = "query Search($application: Application!, $query: String!, $page: Int, $from: AWSDate, $to: AWSDate, $typeFilter: SearchableType) {\n"
      + "  search(application: $application, query: $query, page: $page, from: $from, to: $to, typeFilter: $typeFilter) {\n"
      + "    __typename\n"
      + "    ...TPaginator\n"
      + "  }\n"
      + "}";

  /**
   * GraphQL requires every fragment that is spread anywhere in the document to be defined in it.
   * So the operation is followed by TPaginator and every fragment it reaches: TAnyContent, the
   * content-type fragments, and their image, tag, category, gemius, channel, program and subtitle
   * parts. The internalUrl fields pass the enum literal MEDIAKLIKK inline, so that argument does
   * not depend on the application variable.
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
      + "}"
      + "\n"
      + "fragment TArticleRelatedContents on Article {\n"
      + "  __typename\n"
      + "  relatedContents {\n"
      + "    __typename\n"
      + "    ...TAnyContentBase\n"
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
      + "}"
      + "\n"
      + "fragment TNewsFeedRelatedContents on NewsFeed {\n"
      + "  __typename\n"
      + "  relatedContents {\n"
      + "    __typename\n"
      + "    ...TAnyContentBase\n"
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
      + "}"
      + "\n"
      + "fragment TVideoRelatedContents on Video {\n"
      + "  __typename\n"
      + "  relatedContents {\n"
      + "    __typename\n"
      + "    ...TAnyContentBase\n"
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
      + "    ...TImage\n"
      + "  }\n"
      + "  channel {\n"
      + "    __typename\n"
      + "    ...TChannel\n"
      + "  }\n"
      + "}"
      + "\n"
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
      + "}"
      + "\n"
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
      + "}"
      + "\n"
      + "fragment TPaginator on Paginator {\n"
      + "  __typename\n"
      + "  currentPage\n"
      + "  perPage\n"
      + "  total\n"
      + "  items {\n"
      + "    __typename\n"
      + "    ...TAnyContent\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TSubtitle on Subtitle {\n"
      + "  __typename\n"
      + "  lang\n"
      + "  srtIdentifier\n"
      + "}";

  /**
   * A single shared instance whose name matches the operation name written in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Search";
    }
  };

  /**
   * This object is built once in the constructor and returned unchanged by variables(), so one
   * query object always carries the same arguments.
   */
  private final SearchQuery.Variables variables;

  /**
   * Only application and query are checked here. A null page, from, to or typeFilter is kept as
   * null and is written as null by the Variables marshaller.
   */
  public SearchQuery(@Nonnull Application application, @Nonnull String query,
      @Nullable Integer page, @Nullable String from, @Nullable String to,
      @Nullable SearchableType typeFilter) {
    // These checks run before Variables is built, so Variables can call application.name() later
    // without its own null check.
    Utils.checkNotNull(application, "application == null");
    Utils.checkNotNull(query, "query == null");
    variables = new SearchQuery.Variables(application, query, page, from, to, typeFilter);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string for this operation. The same value is returned for every
    // instance, whatever the variables are.
    return "f30ca6110b0e221d98e08efa7f8ffce9668f3f8aeca32f9783d3dbff8280bc8e";
  }

  @Override
  public String queryDocument() {
    // The full text with every fragment attached, not OPERATION_DEFINITION alone, because the
    // spreads in the operation need their definitions.
    return QUERY_DOCUMENT;
  }

  @Override
  public SearchQuery.Data wrapData(SearchQuery.Data data) {
    // The identity step that the Data/Data type pairing in the class header allows.
    return data;
  }

  @Override
  public SearchQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchQuery.Data> responseFieldMapper() {
    // A new mapper tree, Data to Search to Fragments to TPaginator, is built on each call, so no
    // mapper is shared between two parses.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every Builder field starts as null, so application(...) and query(...) must be called before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable collector for the six arguments. It can be reused: each build() creates a new
   * SearchQuery from the values it holds at that moment.
   */
  public static final class Builder {
    @Nonnull private Application application;

    @Nonnull private String query;

    /**
     * Leaving page, from, to or typeFilter unset sends them as null in the variables.
     */
    @Nullable private Integer page;

    @Nullable private String from;

    @Nullable private String to;

    @Nullable private SearchableType typeFilter;

    /**
     * Package-private, so outside code gets a Builder only through SearchQuery.builder().
     */
    Builder() {
    }

    public Builder application(@Nonnull Application application) {
      this.application = application;
      return this;
    }

    public Builder query(@Nonnull String query) {
      this.query = query;
      return this;
    }

    public Builder page(@Nullable Integer page) {
      this.page = page;
      return this;
    }

    public Builder from(@Nullable String from) {
      this.from = from;
      return this;
    }

    public Builder to(@Nullable String to) {
      this.to = to;
      return this;
    }

    public Builder typeFilter(@Nullable SearchableType typeFilter) {
      this.typeFilter = typeFilter;
      return this;
    }

    /**
     * Checks the two required fields so that a missing one fails here with a clear message. The
     * constructor then checks them again.
     */
    public SearchQuery build() {
      // A Builder on which application(...) was never called fails at this line rather than when
      // the request is sent.
      Utils.checkNotNull(application, "application == null");
      Utils.checkNotNull(query, "query == null");
      return new SearchQuery(application, query, page, from, to, typeFilter);
    }
  }

  /**
   * Holds the argument values in two forms: typed fields for the getters and the marshaller, and a
   * name-keyed map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists the keys in the order they are put
     * in the constructor. The field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull private final Application application;

    @Nonnull private final String query;

    @Nullable private final Integer page;

    @Nullable private final String from;

    @Nullable private final String to;

    @Nullable private final SearchableType typeFilter;

    /**
     * Package-private. Only the SearchQuery constructor calls it, and that constructor has already
     * rejected a null application or query.
     */
    Variables(@Nonnull Application application, @Nonnull String query, @Nullable Integer page,
        @Nullable String from, @Nullable String to, @Nullable SearchableType typeFilter) {
      this.application = application;
      this.query = query;
      this.page = page;
      this.from = from;
      this.to = to;
      this.typeFilter = typeFilter;
      // The map keys are the variable names from OPERATION_DEFINITION, without the dollar sign.
      this.valueMap.put("application", application);
      this.valueMap.put("query", query);
      // Optional values are put in even when null, so all six keys are always present. For
      // example, a query with only application and query set still maps "page" to null.
      this.valueMap.put("page", page);
      this.valueMap.put("from", from);
      this.valueMap.put("to", to);
      this.valueMap.put("typeFilter", typeFilter);
    }

    @Nonnull
    public Application application() {
      return application;
    }

    @Nonnull
    public String query() {
      return query;
    }

    @Nullable
    public Integer page() {
      return page;
    }

    @Nullable
    public String from() {
      return from;
    }

    @Nullable
    public String to() {
      return to;
    }

    @Nullable
    public SearchableType typeFilter() {
      return typeFilter;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view rather than the map itself, so callers cannot add or change
      // entries, while this object can still read it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller is made on each call. It writes the final fields, so writing twice gives
      // the same output.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The enum is sent as its Java constant name, so that name must match the GraphQL enum
          // value spelled the same way.
          writer.writeString("application", application.name());
          writer.writeString("query", query);
          // page is passed as a boxed Integer that may be null when it was never set.
          writer.writeInt("page", page);
          writer.writeString("from", from);
          writer.writeString("to", to);
          // typeFilter may be null, so it is checked before name() is called. A null filter is
          // written as a null value.
          writer.writeString("typeFilter", typeFilter != null ? typeFilter.name() : null);
        }
      };
    }
  }

  /**
   * The top-level result of the query, with one optional search field.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field, search. Each of its six arguments points to the variable
     * of the same name, marked with kind Variable. The true flag marks the field as optional, so a
     * null value in the reply is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("search", "search",
          new UnmodifiableMapBuilder<String, Object>(6)
            .put("application", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "application")
            .build())
            .put("typeFilter", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "typeFilter")
            .build())
            .put("query", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "query")
            .build())
            .put("from", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "from")
            .build())
            .put("page", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "page")
            .build())
            .put("to", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "to")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no search object; callers must check before use.
     */
    @Nullable final Search search;

    /**
     * Cache for toString(). It is volatile so that a string built on one thread can be seen by
     * others. If two threads build it at once, both produce the same text.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Has no null check, unlike the Search constructor, because search is allowed to be null.
     */
    public Data(@Nullable Search search) {
      this.search = search;
    }

    @Nullable
    public Search search() {
      return this.search;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Uses the same field description as Data.Mapper, so writing follows the shape that
          // reading expects. A null search is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], search != null ? search.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The fields are final, so the text is built only on the first call.
      if ($toString == null) {
        $toString = "Data{"
          + "search=" + search
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two Data objects are equal when their search values are equal, including when both are
      // null.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.search == null) ? (that.search == null) : this.search.equals(that.search));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is assigned before the flag is set. Because both fields are volatile, a thread
      // that sees the flag as true also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiplying by the odd constant 1000003 and then XOR-ing in each field spreads the bits.
        // With search null the result is 1 × 1000003 XOR 0 = 1000003.
        h *= 1000003;
        h ^= (search == null) ? 0 : search.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the top level of the reply into Data. It keeps one Search.Mapper and reuses it for
     * each parse done by this Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Search.Mapper searchFieldMapper = new Search.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader is used only when the search value is present; the result can still be
        // null, which becomes Data with a null search.
        final Search search = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Search>() {
          @Override
          public Search read(ResponseReader reader) {
            return searchFieldMapper.map(reader);
          }
        });
        return new Data(search);
      }
    }
  }

  /**
   * The search result object. It has its own __typename and keeps the paginator data in Fragments,
   * not in fields of its own.
   */
  public static class Search {
    /**
     * Read and written in this order. Index 0 is the plain, required __typename string. Index 1 is
     * the fragment entry, which applies only when the type is Paginator.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Paginator"))
    };

    /**
     * Required: the constructor rejects null, so equals and hashCode can call methods on it
     * directly.
     */
    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked with checkNotNull, so a Search never holds a null type name or
     * fragments object.
     */
    public Search(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
     * Writes __typename, then lets the fragments write their fields to the same writer. This puts
     * the paginator fields at the same level as __typename, as the fragment spread does in the
     * query.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The Fragments marshaller has no field of its own to write under; it writes straight
          // into the current object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Search{"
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
      if (o instanceof Search) {
        Search that = (Search) o;
        // Both fields are non-null after construction, so no null branches are needed here.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same caching pattern as Data.hashCode, with two fields folded in. The result is ((1 ×
      // 1000003) XOR hash of __typename) × 1000003, then XOR hash of fragments.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // In Java, int arithmetic wraps around on overflow, and that is allowed here because only
        // the bit pattern matters.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns one search object into a Search. It reads the type name first, so the fragment mapper
     * can decide which fragment applies.
     */
    public static final class Mapper implements ResponseFieldMapper<Search> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Search map(ResponseReader reader) {
        // Index 0 is declared non-optional. The value read here goes to the Search constructor,
        // which rejects null.
        final String __typename = reader.readString($responseFields[0]);
        // readConditional passes the type name it finds for the fragment field to this callback.
        // That name chooses which fragment mapper runs.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Search(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data that belongs to a Search. The only fragment here is TPaginator.
     */
    public static class Fragments {
      @Nonnull final TPaginator tPaginator;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      /**
       * The paginator is required, so a Fragments object always contains one.
       */
      public Fragments(@Nonnull TPaginator tPaginator) {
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
            // The value is copied into a local before the null check, so the check and the call
            // use the same reference.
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
          // The value is never null after construction, so equals can be called on it directly.
          return this.tPaginator.equals(that.tPaginator);
        }
        return false;
      }

      @Override
      public int hashCode() {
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
       * Builds Fragments from the same reader that the Search fields came from, using the type
       * name passed in by Search.Mapper.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TPaginator.Mapper tPaginatorFieldMapper = new TPaginator.Mapper();

        /**
         * Only the fragments whose possible types include the given __typename are read from the
         * reader.
         */
        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String __typename) {
          TPaginator tPaginator = null;
          // For example, the type name "Paginator" would be mapped here if
          // TPaginator.POSSIBLE_TYPES contains it. Any name not in that set leaves tPaginator as
          // null.
          if (TPaginator.POSSIBLE_TYPES.contains(__typename)) {
            tPaginator = tPaginatorFieldMapper.map(reader);
          }
          // If the type name did not match, this check throws. So a search object whose type is
          // not a possible paginator type cannot be parsed.
          return new Fragments(Utils.checkNotNull(tPaginator, "tPaginator == null"));
        }
      }
    }
  }
}
