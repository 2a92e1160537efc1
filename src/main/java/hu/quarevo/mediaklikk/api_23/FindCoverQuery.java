/*
 * Builds a GraphQL query that fetches one cover by its id, and turns the JSON response into
 * immutable Java objects. The Apollo client sends QUERY_DOCUMENT together with the id from
 * Variables. When the response arrives, Data.Mapper reads the findCover object and
 * FindCover.Mapper reads its __typename. Fragments.Mapper then parses the same object through the
 * TCover mapper, but only when that type name is one of TCover's possible types. The marshallers
 * walk the same tree in reverse to write a response back out, and every value object caches its
 * string form and hash code in volatile fields after the first call.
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

import hu.quarevo.mediaklikk.api_23.fragment.TCover;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class FindCoverQuery implements Query<FindCoverQuery.Data, FindCoverQuery.Data, FindCoverQuery.Variables> {
  /**
   * The operation on its own: it declares one required ID variable named id and selects __typename
   * plus the TCover spread on findCover. The field name used here must match the name in
   * Data.$responseFields, because the mappers look up response keys by that name.
   */
  public static final String OPERATION_DEFINITION = "query FindCover($id: ID!) {\n"
      + "  findCover(id: $id) {\n"
      + "    __typename\n"
      + "    ...TCover\n"
      + "  }\n"
      + "}";

  /**
   * The complete text sent as queryDocument(): the operation followed by every fragment reachable
   * from TCover, including nested spreads such as TSection, TWidget and TAnyContent. GraphQL
   * rejects a document that spreads a fragment it does not define. Any fragment still spread
   * somewhere must therefore stay in this string, and a field added here is only parsed if the
   * matching fragment class also reads it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + '\n'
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
      + "fragment TBlogHeader on BlogHeader {\n"
      + "  __typename\n"
      + "  url\n"
      + "  title\n"
      + "  image {\n"
      + "    __typename\n"
      + "    ...TImage\n"
      + "  }\n"
      + "}\n"
      + "fragment TBlog on Blog {\n"
      + "  __typename\n"
      + "  title\n"
      + "  url\n"
      + "  author\n"
      + "  showAuthor\n"
      + "  lead\n"
      + "  header {\n"
      + "    __typename\n"
      + "    ...TBlogHeader\n"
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
      + "fragment TCover on Cover {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  creationDate\n"
      + "  modificationDate\n"
      + "  sections {\n"
      + "    __typename\n"
      + "    ...TSection\n"
      + "  }\n"
      + "}\n"
      + "fragment TSection on Section {\n"
      + "  __typename\n"
      + "  title\n"
      + "  displayOptions {\n"
      + "    __typename\n"
      + "    ...TSectionDisplayOptions\n"
      + "  }\n"
      + "  widgets {\n"
      + "    __typename\n"
      + "    ...TWidget\n"
      + "  }\n"
      + "}\n"
      + "fragment TWidget on Widget {\n"
      + "  __typename\n"
      + "  title\n"
      + "  displayOptions {\n"
      + "    __typename\n"
      + "    ...TWidgetDisplayOptions\n"
      + "  }\n"
      + "  items {\n"
      + "    __typename\n"
      + "    ...TCoverItem\n"
      + "  }\n"
      + "}\n"
      + "fragment TCoverItem on CoverItem {\n"
      + "  __typename\n"
      + "  displayOptions {\n"
      + "    __typename\n"
      + "    ...TCoverItemDisplayOptions\n"
      + "  }\n"
      + "  item {\n"
      + "    __typename\n"
      + "    ...TAnyContent\n"
      + "  }\n"
      + "  relatedContents {\n"
      + "    __typename\n"
      + "    ...TCoverRelatedContentItem\n"
      + "  }\n"
      + "}\n"
      + "fragment TCoverRelatedContentItem on CoverItem {\n"
      + "  __typename\n"
      + "  displayOptions {\n"
      + "    __typename\n"
      + "    ...TCoverItemDisplayOptions\n"
      + "  }\n"
      + "  item {\n"
      + "    __typename\n"
      + "    ...TAnyContent\n"
      + "  }\n"
      + "}\n"
      + "fragment TSectionDisplayOptions on SectionDisplayOptions {\n"
      + "  __typename\n"
      + "  inverted\n"
      + "  viewMode\n"
      + "}\n"
      + "fragment TWidgetDisplayOptions on WidgetDisplayOptions {\n"
      + "  __typename\n"
      + "  theme\n"
      + "  backgroundImage\n"
      + "  titleOnLeadPicture\n"
      + "  lineAndTextColor\n"
      + "  contentUrl\n"
      + "  redirectUrl\n"
      + "  separateLineLength\n"
      + "  countdown\n"
      + "  blogs {\n"
      + "    __typename\n"
      + "    ...TBlog\n"
      + "  }\n"
      + "  autoplayVideo {\n"
      + "    __typename\n"
      + "    ...TAutoplayVideo\n"
      + "  }\n"
      + "}\n"
      + "fragment TCoverItemDisplayOptions on CoverItemDisplayOptions {\n"
      + "  __typename\n"
      + "  coverTitle\n"
      + "  coverTitleType\n"
      + "  coverFeatureType\n"
      + "  coverRelatedDisplayMode\n"
      + "  coverRelatedShowLead\n"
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
      + "fragment TAutoplayVideo on AutoplayVideo {\n"
      + "  __typename\n"
      + "  item {\n"
      + "    __typename\n"
      + "    ... on Video {\n"
      + "      ...TVideo\n"
      + "    }\n"
      + "    ... on ExternalVideo {\n"
      + "      ...TExternalVideo\n"
      + "    }\n"
      + "  }\n"
      + "  type\n"
      + "}\n"
      + "fragment TExternalVideo on ExternalVideo {\n"
      + "  __typename\n"
      + "  url\n"
      + "  internalUrl\n"
      + "}\n"
      + "fragment TSideLines on SideLines {\n"
      + "  __typename\n"
      + "  left\n"
      + "  top\n"
      + "  right\n"
      + "  bottom\n"
      + "}\n"
      + "fragment TSubtitle on Subtitle {\n"
      + "  __typename\n"
      + "  lang\n"
      + "  srtIdentifier\n"
      + "}";

  /**
   * Fixed string that operationId() returns unchanged for every instance.
   */
  public static final String OPERATION_ID = "4d280c2f997cfa453b5e89faa23087fee44009da6c25be93d5a0b06423e7e257";

  /**
   * A single shared instance that names the operation "FindCover"; name() returns it for every
   * query object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FindCover";
    }
  };

  /**
   * The only argument. It is set once in the constructor and never reassigned, so a query object
   * cannot change after it is created.
   */
  private final FindCoverQuery.Variables variables;

  /**
   * Rejects a null id with the message "id == null" before Variables is built, so every query
   * object carries a non-null id.
   */
  public FindCoverQuery(@Nonnull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new FindCoverQuery.Variables(id);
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
   * Data is both the response type and the wrapped type in Query<Data, Data, Variables>, so the
   * mapper's result passes through unchanged.
   */
  @Override
  public FindCoverQuery.Data wrapData(FindCoverQuery.Data data) {
    return data;
  }

  @Override
  public FindCoverQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call. The mapper and its nested mappers hold only other mappers
   * and keep no parsed state between responses.
   */
  @Override
  public ResponseFieldMapper<FindCoverQuery.Data> responseFieldMapper() {
    return new FindCoverQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Offers a step-by-step alternative to the constructor. Example: builder().id("abc").build()
   * produces the same variables as new FindCoverQuery("abc").
   */
  public static final class Builder {
    /**
     * Stays null until id(...) is called; the annotation itself enforces nothing here.
     */
    private @Nonnull String id;

    Builder() {
    }

    /**
     * Accepts any value, including null, without checking; the null check is deferred to build().
     */
    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    /**
     * Calling build() without ever setting id, or after id(null), fails the check with "id ==
     * null", the same message the constructor uses.
     */
    public FindCoverQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new FindCoverQuery(id);
    }
  }

  /**
   * Holds the single variable in two forms: as a map for valueMap() and as a typed field for
   * marshaller(). Both are filled from the same constructor argument, so they always agree.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map, so variables are listed in the order they were put in. Marked
     * transient so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull String id;

    Variables(@Nonnull String id) {
      this.id = id;
      // The key "id" must match the $id variable declared in OPERATION_DEFINITION, or the server
      // will not bind the argument.
      this.valueMap.put("id", id);
    }

    public @Nonnull String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the ID variable as a string under the name "id", the same key that valueMap()
          // uses.
          writer.writeString("id", id);
        }
      };
    }
  }

  /**
   * Root of a parsed response: one findCover entry, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the findCover field. Its response name and field name are both "findCover". Its id
     * argument is bound to the operation variable id (kind "Variable") rather than to a literal.
     * The true flag marks the field optional, matching the nullable findCover member, and the
     * field has no inclusion conditions.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forObject("findCover", "findCover", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carried no cover object for the requested id.
     */
    final @Nullable FindCover findCover;

    /**
     * Cached result of toString(). It is volatile, so a value stored by one thread is visible to
     * others; if two threads race, each just builds the same text.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Kept as a separate flag because 0 is a valid hash and cannot mark "not computed yet".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable FindCover findCover) {
      this.findCover = findCover;
    }

    public @Nullable FindCover findCover() {
      return this.findCover;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null findCover is still written under the field, as a null object, instead of the
          // field being left out.
          writer.writeObject($responseFields[0], findCover != null ? findCover.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on first use. Every field it reads is final, so the cached text never goes
      // stale.
      if ($toString == null) {
        $toString = "Data{"
          + "findCover=" + findCover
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
        // Null-safe comparison: two Data objects whose findCover is null compare equal.
        return ((this.findCover == null) ? (that.findCover == null) : this.findCover.equals(that.findCover));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in each field's hash in declaration order.
      // With findCover null: 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003. $hashCode is
      // written before the volatile flag is set, so any thread that sees the flag as true also
      // sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (findCover == null) ? 0 : findCover.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each response it maps.
       */
      final FindCover.Mapper findCoverFieldMapper = new FindCover.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the nested reader only when the field holds an object, so a null
        // findCover in the JSON comes back here as null.
        final FindCover findCover = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindCover>() {
          @Override
          public FindCover read(ResponseReader reader) {
            return findCoverFieldMapper.map(reader);
          }
        });
        return new Data(findCover);
      }
    }
  }

  /**
   * The cover object returned by findCover. It keeps the concrete type name from the response and
   * the fragment data parsed from that same JSON object.
   */
  public static class FindCover {
    /**
     * Two entries, both read from the same object. The first is the required __typename string.
     * The second is a fragment marker keyed on __typename and limited to type "Cover"; it makes
     * the reader pass the type name on to the fragment mapper.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Cover"))
    };

    final @Nonnull String __typename;

    final @Nonnull Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public FindCover(@Nonnull String __typename, @Nonnull Fragments fragments) {
      // Both arguments are required. A null for either one throws, carrying the matching "== null"
      // message.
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
          writer.writeString($responseFields[0], __typename);
          // Fragment fields go to the same writer right after __typename, so they come out flat
          // inside this object, not nested under a separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindCover{"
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
      if (o instanceof FindCover) {
        FindCover that = (FindCover) o;
        // Both fields are non-null, as the constructor guarantees, so equals can be called on them
        // without null checks.
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same scheme as Data.hashCode, extended to two fields: (1 * 1000003 ^ h(__typename)) *
        // 1000003 ^ h(fragments). Changing the field order changes the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindCover> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FindCover map(ResponseReader reader) {
        // Reads the concrete type name. A null here conflicts with the non-null check in the
        // constructor below.
        final String __typename = reader.readString($responseFields[0]);
        // readConditional supplies the object's type name as conditionalType and keeps reading the
        // same JSON object. TCover's fields are therefore taken from the findCover object itself,
        // not from a child.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new FindCover(__typename, fragments);
      }
    }

    /**
     * Collects the fragment spreads applied to the cover; TCover is the only one.
     */
    public static class Fragments {
      /**
       * Required: the constructor rejects null, so a built Fragments always holds parsed cover
       * data.
       */
      final @Nonnull TCover tCover;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TCover tCover) {
        this.tCover = Utils.checkNotNull(tCover, "tCover == null");
      }

      public @Nonnull TCover tCover() {
        return this.tCover;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the fragment's own fields into the caller's writer, continuing the flat
            // layout started in FindCover.marshaller.
            if (tCover != null) {
              tCover.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tCover=" + tCover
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
          // Equality depends only on the parsed fragment, since that is the only state this class
          // holds.
          return (this.tCover.equals(that.tCover));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Single-field form of the same hashing scheme: 1 * 1000003, then XOR with the hash of
          // tCover.
          h ^= tCover.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Decides which fragment to parse from the type name that readConditional supplies.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * One TCover mapper per Fragments.Mapper, reused for every object mapped.
         */
        final TCover.Mapper tCoverFieldMapper = new TCover.Mapper();

        @Override
        public @Nonnull Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // Stays null unless the type name matches, which feeds the check on the return line.
          TCover tCover = null;
          // Parses TCover only when conditionalType is listed in TCover.POSSIBLE_TYPES. The reader
          // is positioned on the findCover object, so the fragment reads its fields from there.
          if (TCover.POSSIBLE_TYPES.contains(conditionalType)) {
            tCover = tCoverFieldMapper.map(reader);
          }
          // Because tCover is required, a type name outside TCover.POSSIBLE_TYPES makes this check
          // throw with "tCover == null", rather than returning an empty Fragments.
          return new Fragments(Utils.checkNotNull(tCover, "tCover == null"));
        }
      }
    }
  }
}
