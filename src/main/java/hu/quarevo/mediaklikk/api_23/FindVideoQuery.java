/*
 * Defines a GraphQL query, built on Apollo's Java API, that fetches one video by ID and turns the
 * response into immutable value objects. The caller passes the ID through the constructor or the
 * Builder, and Variables serializes it as the "id" argument. The client sends QUERY_DOCUMENT or
 * OPERATION_ID and then parses the reply with responseFieldMapper(). Data.Mapper reads the
 * nullable findVideo object, FindVideo.Mapper reads its __typename, and Fragments.Mapper uses that
 * type name to fill the TVideo and TVideoRelatedContents parts. Each value class caches toString
 * and hashCode after their first call, and marshaller() writes fields back in the order they were
 * read.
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

import hu.quarevo.mediaklikk.api_23.fragment.TVideo;
import hu.quarevo.mediaklikk.api_23.fragment.TVideoRelatedContents;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data is both the raw and the wrapped result type here, so wrapData can simply return its
 * argument.
 */
public final class FindVideoQuery implements Query<FindVideoQuery.Data, FindVideoQuery.Data, FindVideoQuery.Variables> {
  /**
   * Declares $id as a non-null ID. The selection asks for __typename next to the two fragment
   * spreads so that the reader can choose which fragments apply.
   */
  public static final String OPERATION_DEFINITION = "query FindVideo($id: ID!) {\n"
      + "  findVideo(id: $id) {\n"
      + "    __typename\n"
      + "    ...TVideo\n"
      + "    ...TVideoRelatedContents\n"
      + "  }\n"
      + "}";

  /**
   * The server only accepts spreads whose fragments are defined in the same document, so every
   * fragment reached from the two spreads is appended here. TVideoRelatedContents alone pulls in
   * TAnyContentBase, which in turn needs the article, news feed, gallery, video, podcast and show
   * fragments. Dropping any definition makes the whole document invalid.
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
   * Fixed identifier that operationId() returns unchanged for every instance.
   */
  public static final String OPERATION_ID = "be7495efdc85e19d5ada85dc699b173ae8b374f9c19688fb5177ac0d71dd725e";

  /**
   * One shared instance serves every query object. The name matches the operation name declared in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FindVideo";
    }
  };

  private final Variables variables;

  /**
   * A null id fails here with a null-check error. An empty string is not rejected and goes to the
   * server as is.
   */
  public FindVideoQuery(@Nonnull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper is built on each call. Child mappers are held as its fields, so no parsing
    // state is shared between calls.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The id may be set repeatedly, and the last value wins. A missing id is reported by build(),
   * not later when the query is sent.
   */
  public static final class Builder {
    @Nonnull
    private String id;

    Builder() {
    }

    /**
     * No check happens here: null is accepted until build() runs.
     */
    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public FindVideoQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new FindVideoQuery(id);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String id;

    /**
     * The map is transient, so Java serialization skips it. LinkedHashMap keeps insertion order,
     * and the map only ever holds the single "id" entry added by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    @Nonnull
    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the live map, so callers cannot add or change variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value under the name "id" to match $id in the definition. The ID scalar is
          // sent as a string.
          writer.writeString("id", id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only field is findVideo. Its "id" argument is a Variable reference to "id", so the
     * library resolves it from the variables rather than from a literal. The true flag marks the
     * field as optional, and the field has no include or skip conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("findVideo", "findVideo", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final FindVideo findVideo;

    /**
     * The cached string is built at most once per instance in practice. Two threads may both build
     * it, but they produce equal values, so the race is harmless.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * This flag is written after $hashCode. Because both are volatile, a thread that sees true
     * also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable FindVideo findVideo) {
      this.findVideo = findVideo;
    }

    @Nullable
    public FindVideo findVideo() {
      return this.findVideo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing video is written as a null object, so it round-trips as null.
          writer.writeObject($responseFields[0], findVideo != null ? findVideo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "findVideo=" + findVideo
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
        // Null-safe comparison: two Data objects without a video are equal.
        return ((this.findVideo == null) ? (that.findVideo == null) : this.findVideo.equals(that.findVideo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1 and is multiplied by 1000003 before the child hash is XORed in. A
        // null findVideo contributes 0, so new Data(null).hashCode() is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (findVideo == null) ? 0 : findVideo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final FindVideo.Mapper findVideoFieldMapper = new FindVideo.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Because the field is optional, findVideo may be null. Otherwise the nested reader hands
        // the object to the reused FindVideo mapper.
        final FindVideo findVideo = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindVideo>() {
          @Override
          public FindVideo read(ResponseReader reader) {
            return findVideoFieldMapper.map(reader);
          }
        });
        return new Data(findVideo);
      }
    }
  }

  public static class FindVideo {
    /**
     * The first entry is the required __typename string. The second is a fragment pseudo-field
     * with the same response name, listing one "Video" type condition per spread. readConditional
     * uses the __typename value to decide which fragments to read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(
      "Video",
      "Video"
    ))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public FindVideo(@Nonnull String __typename, @Nonnull Fragments fragments) {
      // Both values are required. A response without __typename fails here instead of producing a
      // half-built object.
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
          // __typename is written first, and then the fragment fields go into the same writer.
          // This flattens them into one object, matching how the response places fragment fields
          // beside __typename.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindVideo{"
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
      if (o instanceof FindVideo) {
        FindVideo that = (FindVideo) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Two-field hash example: with typename hash a and fragments hash b, the result is ((1 *
        // 1000003) ^ a) * 1000003 ^ b.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindVideo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FindVideo map(ResponseReader reader) {
        // The type name must be read before readConditional, which passes it on as conditionalType
        // to pick the fragments.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new FindVideo(__typename, fragments);
      }
    }

    /**
     * Holds the parsed fragment parts of one video. Both parts are required and are read from the
     * same response object as the parent.
     */
    public static class Fragments {
      @Nonnull
      final TVideo tVideo;

      @Nonnull
      final TVideoRelatedContents tVideoRelatedContents;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TVideo tVideo, @Nonnull TVideoRelatedContents tVideoRelatedContents) {
        this.tVideo = Utils.checkNotNull(tVideo, "tVideo == null");
        this.tVideoRelatedContents = Utils.checkNotNull(tVideoRelatedContents, "tVideoRelatedContents == null");
      }

      @Nonnull
      public TVideo tVideo() {
        return this.tVideo;
      }

      @Nonnull
      public TVideoRelatedContents tVideoRelatedContents() {
        return this.tVideoRelatedContents;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (tVideo != null) {
              // The TVideo fields are written first and the related contents second, both into the
              // parent's writer rather than into nested objects.
              tVideo.marshaller().marshal(writer);
            }
            if (tVideoRelatedContents != null) {
              tVideoRelatedContents.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tVideo=" + tVideo + ", "
            + "tVideoRelatedContents=" + tVideoRelatedContents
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
          // Equality needs both fragment parts to match. Neither can be null, because the
          // constructor checks them.
          return this.tVideo.equals(that.tVideo)
           && this.tVideoRelatedContents.equals(that.tVideoRelatedContents);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tVideo.hashCode();
          h *= 1000003;
          h ^= tVideoRelatedContents.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TVideo.Mapper tVideoFieldMapper = new TVideo.Mapper();

        final TVideoRelatedContents.Mapper tVideoRelatedContentsFieldMapper = new TVideoRelatedContents.Mapper();

        /**
         * Both fragment mappers read from the same reader, and each picks its own fields out of
         * the same JSON object.
         */
        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TVideo tVideo = null;
          // A part is mapped only when conditionalType appears in that fragment's POSSIBLE_TYPES.
          // Otherwise it stays null.
          if (TVideo.POSSIBLE_TYPES.contains(conditionalType)) {
            tVideo = tVideoFieldMapper.map(reader);
          }
          TVideoRelatedContents tVideoRelatedContents = null;
          if (TVideoRelatedContents.POSSIBLE_TYPES.contains(conditionalType)) {
            tVideoRelatedContents = tVideoRelatedContentsFieldMapper.map(reader);
          }
          // Both parts are required. If conditionalType is in neither list, a part is still null,
          // and the null check throws instead of returning a partial result.
          return new Fragments(Utils.checkNotNull(tVideo, "tVideo == null"), Utils.checkNotNull(tVideoRelatedContents, "tVideoRelatedContents == null"));
        }
      }
    }
  }
}
