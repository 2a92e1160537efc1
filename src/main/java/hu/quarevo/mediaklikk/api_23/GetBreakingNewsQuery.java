/*
 * Builds a GraphQL query that asks the server for the breaking news entry of a given Application
 * value, and turns the answer into immutable Java objects for the Apollo runtime. A caller
 * constructs the query directly or through Builder, and the Application value goes into Variables.
 * Variables exposes it as a map and writes it as its enum name when the request is sent. The
 * response is read top-down: Data.Mapper reads the optional getBreakingNews object,
 * GetBreakingNews.Mapper reads __typename and hands it to Fragments.Mapper, which fills the
 * TBreakingNews fragment. Each marshaller walks the same tree the other way to write the data back
 * out.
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

import hu.quarevo.mediaklikk.api_23.fragment.TBreakingNews;
import hu.quarevo.mediaklikk.api_23.type.Application;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * GraphQL query fetching the breaking news item for an application.
 */
public final class GetBreakingNewsQuery implements Query<GetBreakingNewsQuery.Data, GetBreakingNewsQuery.Data, GetBreakingNewsQuery.Variables> {
  /**
   * The operation text alone, without any fragment definitions; queryDocument returns
   * QUERY_DOCUMENT, not this.
   */
  public static final String OPERATION_DEFINITION = "query GetBreakingNews($application: Application!) {\n"
      + "  getBreakingNews(application: $application) {\n"
      + "    __typename\n"
      + "    ...TBreakingNews\n"
      + "  }\n"
      + "}";

  /**
   * Full text returned by queryDocument: the operation followed by every fragment it reaches
   * through TBreakingNews, nested spreads included (TBreakingNews to TAnyContent to TArticle to
   * TImage and so on). GraphQL rejects a document whose spread names an undefined fragment, or
   * that defines a fragment nothing spreads, so adding or removing a spread here needs the
   * matching definition added or removed. internalUrl is always requested with the literal
   * MEDIAKLIKK, whatever application the variable holds.
   */
  public static final String QUERY_DOCUMENT = "query GetBreakingNews($application: Application!) {\n"
      + "  getBreakingNews(application: $application) {\n"
      + "    __typename\n"
      + "    ...TBreakingNews\n"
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
      + "fragment TSideLines on SideLines {\n"
      + "  __typename\n"
      + "  left\n"
      + "  top\n"
      + "  right\n"
      + "  bottom\n"
      + "}\n"
      + "fragment TBreakingNews on BreakingNews {\n"
      + "  __typename\n"
      + "  displayOptions {\n"
      + "    __typename\n"
      + "    ...TBreakingDisplayOptions\n"
      + "  }\n"
      + "  item {\n"
      + "    __typename\n"
      + "    ...TAnyContent\n"
      + "  }\n"
      + "}\n"
      + "fragment TBreakingDisplayOptions on BreakingDisplayOptions {\n"
      + "  __typename\n"
      + "  breakingLabel\n"
      + "  coverTitle\n"
      + "  coverTitleType\n"
      + "  coverFeatureType\n"
      + "  showCategory\n"
      + "  showListImage\n"
      + "  showCoverLead\n"
      + "  themeLabel\n"
      + "  highlightingLayerType\n"
      + "  sideLines {\n"
      + "    __typename\n"
      + "    ...TSideLines\n"
      + "  }\n"
      + "}\n"
      + "fragment TSubtitle on Subtitle {\n"
      + "  __typename\n"
      + "  lang\n"
      + "  srtIdentifier\n"
      + "}";

  /**
   * Shared by every instance; name() returns this same object, and its name matches the operation
   * name in the document text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetBreakingNews";
    }
  };

  /**
   * Created once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final GetBreakingNewsQuery.Variables variables;

  public GetBreakingNewsQuery(@Nonnull Application application) {
    // Rejects a null application before Variables is built, so Variables and its marshaller can
    // call application.name() without their own null check.
    Utils.checkNotNull(application, "application == null");
    variables = new GetBreakingNewsQuery.Variables(application);
  }

  @Override
  public String operationId() {
    // Returns a constant identifier string; nothing here derives it from the document text, so
    // editing QUERY_DOCUMENT leaves it unchanged.
    return "0867b6fe92387fc03bf1a1ae43443e4df7b301c54d4060a1c490abfe6b0bdb61";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetBreakingNewsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBreakingNewsQuery.Data> responseFieldMapper() {
    // A new mapper per call; each mapper creates its child mapper in a field initializer, so one
    // call yields the chain Data.Mapper, GetBreakingNews.Mapper, Fragments.Mapper,
    // TBreakingNews.Mapper.
    return new GetBreakingNewsQuery.Data.Mapper();
  }

  @Override
  public GetBreakingNewsQuery.Data wrapData(GetBreakingNewsQuery.Data data) {
    // Data is both the raw and the wrapped type for this query, so the parsed object is passed
    // through as is.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper that collects the application before a query is built; the field starts null
   * and stays so until application(...) is called.
   */
  public static final class Builder {
    private @Nonnull Application application;

    Builder() {
    }

    /**
     * Stores the value as given, null included, and returns this for chaining; the null check
     * happens only in build.
     */
    public Builder application(@Nonnull Application application) {
      this.application = application;
      return this;
    }

    public GetBreakingNewsQuery build() {
      // Checked here and again in the constructor, so calling build() before application(...)
      // fails with the message "application == null" instead of producing a query.
      Utils.checkNotNull(application, "application == null");
      return new GetBreakingNewsQuery(application);
    }
  }

  /**
   * Holds the single required query variable in two forms: a typed field, and a map keyed by the
   * variable name used in the document.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Filled once in the constructor under the key application, the same name as $application in
     * the query text; valueMap() exposes it read-only.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull Application application;

    /**
     * Package-private, so outside code gets Variables only through the query's constructor, which
     * has already rejected a null application.
     */
    Variables(@Nonnull Application application) {
      this.application = application;
      this.valueMap.put("application", application);
    }

    public @Nonnull Application application() {
      return application;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the live map in a read-only view instead of copying it; callers cannot add or remove
      // entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes application.name() as a plain string under the key application, matching the
          // $application variable; the enum travels as its constant name, not as an object.
          writer.writeString("application", application.name());
        }
      };
    }
  }

  /**
   * GraphQL response data holding the breaking news item, if any.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field: response key and field name are both getBreakingNews, and
     * its application argument is bound by kind Variable to the query's $application value rather
     * than a literal. The true flag marks the field as nullable, and the empty list means no
     * conditions apply to it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getBreakingNews", "getBreakingNews", new UnmodifiableMapBuilder<String, Object>(1)
        .put("application", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "application")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no breaking news; equals, hashCode, toString and the marshaller
     * each handle that case.
     */
    final @Nullable GetBreakingNews getBreakingNews;

    /**
     * Cached after the first toString call and never rebuilt; the field it shows is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash may itself be 0, so $hashCode == 0 cannot
     * mean "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetBreakingNews getBreakingNews) {
      this.getBreakingNews = getBreakingNews;
    }

    /**
     * The breaking news item; may be null.
     */
    public @Nullable GetBreakingNews getBreakingNews() {
      return this.getBreakingNews;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null getBreakingNews is passed on as a null marshaller, so the writer records the
          // field as null instead of calling into a missing object.
          writer.writeObject($responseFields[0], getBreakingNews != null ? getBreakingNews.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both see null here and build the string; both build equal text, and
      // whichever write lands last is kept.
      if ($toString == null) {
        $toString = "Data{"
          + "getBreakingNews=" + getBreakingNews
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBreakingNewsQuery.Data) {
        GetBreakingNewsQuery.Data that = (GetBreakingNewsQuery.Data) o;
        // Two Data objects whose getBreakingNews are both null are equal; otherwise equality is
        // left to GetBreakingNews.equals.
        return ((this.getBreakingNews == null) ? (that.getBreakingNews == null) : this.getBreakingNews.equals(that.getBreakingNews));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked value: h starts at 1 and becomes 1000003 here. It stays 1000003 when
        // getBreakingNews is null, since XOR with 0 changes nothing; with a field hash of 5 it
        // becomes 1000003 ^ 5 = 1000006.
        h *= 1000003;
        h ^= (getBreakingNews == null) ? 0 : getBreakingNews.hashCode();
        $hashCode = h;
        // Set after $hashCode, so by the volatile ordering a thread that reads the flag as true
        // also reads the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point for parsing: map is given a reader on the response data and returns a new Data
     * on each call.
     */
    public static final class Mapper implements ResponseFieldMapper<GetBreakingNewsQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every object this mapper reads.
       */
      final GetBreakingNews.Mapper getBreakingNewsFieldMapper = new GetBreakingNews.Mapper();

      @Override
      public GetBreakingNewsQuery.Data map(ResponseReader reader) {
        // The callback receives a reader on the getBreakingNews object and delegates to
        // GetBreakingNews.Mapper; what it returns becomes the field value.
        final GetBreakingNews getBreakingNews = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetBreakingNews>() {
          @Override
          public GetBreakingNews read(ResponseReader reader) {
            return getBreakingNewsFieldMapper.map(reader);
          }
        });
        return new GetBreakingNewsQuery.Data(getBreakingNews);
      }
    }
  }

  /**
   * The breaking news item returned by the query.
   */
  public static class GetBreakingNews {
    /**
     * Two entries, read in this order: a required string __typename, then a fragment entry that
     * also keys on __typename and lists BreakingNews as the type for which the fragment applies.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("BreakingNews"))
    };

    final @Nonnull String __typename;

    /**
     * Never null: the constructor rejects null, and Fragments.Mapper fails before building a
     * Fragments without a TBreakingNews.
     */
    private final @Nonnull Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetBreakingNews(@Nonnull String __typename, @Nonnull Fragments fragments) {
      // Both checks throw with the given message instead of leaving a half-built object, so a
      // mapped object must carry a __typename.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first, then lets the fragment write its own fields into the same
          // writer, so the output object stays flat with no nested fragments key.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetBreakingNews{"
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
      if (o instanceof GetBreakingNews) {
        GetBreakingNews that = (GetBreakingNews) o;
        // Both fields are non-null after construction, so equals is called on them directly
        // without null guards.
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
        // Same scheme as Data: start at 1, then multiply by 1000003 before XORing in each field in
        // turn, so the order of __typename and fragments affects the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one getBreakingNews object: first __typename, then the fragment fields chosen by that
     * type, and returns a GetBreakingNews built from both.
     */
    public static final class Mapper implements ResponseFieldMapper<GetBreakingNews> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public GetBreakingNews map(ResponseReader reader) {
        // Must run before readConditional, which reads the type name and passes it on to the
        // callback below.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // The object's type name is passed on so Fragments.Mapper can decide which fragment
            // applies.
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new GetBreakingNews(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on this object, TBreakingNews, whose fields sit at the same
     * level as __typename in the response.
     */
    public static class Fragments {
      final @Nonnull TBreakingNews tBreakingNews;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TBreakingNews tBreakingNews) {
        this.tBreakingNews = Utils.checkNotNull(tBreakingNews, "tBreakingNews == null");
      }

      public @Nonnull TBreakingNews tBreakingNews() {
        return this.tBreakingNews;
      }

      /**
       * Delegates writing entirely to the TBreakingNews marshaller, using the same writer.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TBreakingNews $tBreakingNews = tBreakingNews;
            if ($tBreakingNews != null) {
              $tBreakingNews.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tBreakingNews=" + tBreakingNews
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
          // Equality rests only on the fragment; the cached string and hash are not compared.
          return this.tBreakingNews.equals(that.tBreakingNews);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tBreakingNews.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Unlike the other mappers, this one receives the type name as an extra argument and uses it
       * to pick which fragment mapper runs.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TBreakingNews.Mapper tBreakingNewsFieldMapper = new TBreakingNews.Mapper();

        @Override
        public @Nonnull Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TBreakingNews tBreakingNews = null;
          // Fills the fragment only when the type is listed in TBreakingNews.POSSIBLE_TYPES; for
          // any other type tBreakingNews stays null.
          if (TBreakingNews.POSSIBLE_TYPES.contains(conditionalType)) {
            tBreakingNews = tBreakingNewsFieldMapper.map(reader);
          }
          // A missing fragment is not allowed: for a type outside POSSIBLE_TYPES this check throws
          // with "tBreakingNews == null", so mapping of the whole response fails instead of
          // yielding an empty Fragments.
          return new Fragments(Utils.checkNotNull(tBreakingNews, "tBreakingNews == null"));
        }
      }
    }
  }
}
