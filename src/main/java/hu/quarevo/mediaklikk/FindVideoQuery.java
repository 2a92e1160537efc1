/*
 * Builds a GraphQL query that fetches one video by ID and parses its reply into immutable value
 * objects. The constructor or Builder stores the videoId in Variables. The client then takes the
 * query text, the operation name, the variables marshaller and a Data.Mapper from this object. On
 * reply, Data.Mapper reads the nullable findVideo object and FindVideo.Mapper reads its
 * __typename. That mapper then reads a conditional fragment, and Fragments.Mapper turns it into a
 * TVideo only when the type name appears in TVideo.POSSIBLE_TYPES. Each result object is immutable
 * and computes its toString and hashCode once, then reuses them.
 */
package hu.quarevo.mediaklikk;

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

import hu.quarevo.mediaklikk.fragment.TVideo;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class FindVideoQuery implements Query<FindVideoQuery.Data, FindVideoQuery.Data, FindVideoQuery.Variables> {
  /**
   * Asks only for __typename and the TVideo spread. The spread's selection lives in the fragment
   * definition that QUERY_DOCUMENT appends.
   */
  public static final String OPERATION_DEFINITION = "query findVideo($videoId: ID!) {\n"
      + "  findVideo(videoId: $videoId) {\n"
      + "    __typename\n"
      + "    ...TVideo\n"
      + "  }\n"
      + "}";

  /**
   * The fragment selects many scalar fields plus two nested objects, bumperVideo and category.
   * Each nested object carries its own __typename so its reply can be parsed. The selection text
   * defines which keys the server includes in each video object.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
      + "fragment TVideo on Video {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subTitle\n"
      + "  lead\n"
      + "  body\n"
      + "  source\n"
      + "  order\n"
      + "  featured\n"
      + "  cover\n"
      + "  originalUrl\n"
      + "  editDate\n"
      + "  pubDate\n"
      + "  image\n"
      + "  version\n"
      + "  gemiusSeriesScs\n"
      + "  gemiustipologyScty\n"
      + "  gemiusTitleSct\n"
      + "  token\n"
      + "  rtsp\n"
      + "  hls\n"
      + "  mss\n"
      + "  filename\n"
      + "  videoLink\n"
      + "  redirectorGuid\n"
      + "  idec\n"
      + "  geoblock\n"
      + "  hasDrm\n"
      + "  preroll\n"
      + "  postroll\n"
      + "  bumperVideo {\n"
      + "    __typename\n"
      + "    hls\n"
      + "  }\n"
      + "  length\n"
      + "  category {\n"
      + "    __typename\n"
      + "    id\n"
      + "    color\n"
      + "  }\n"
      + "}";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "findVideo";
    }
  };

  private final FindVideoQuery.Variables variables;

  /**
   * Null is rejected before Variables is built. Any non-null string, empty included, is accepted.
   */
  public FindVideoQuery(@Nonnull String videoId) {
    Utils.checkNotNull(videoId, "videoId == null");
    variables = new FindVideoQuery.Variables(videoId);
  }

  /**
   * Constant per query class; it does not vary with the videoId supplied.
   */
  @Override
  public String operationId() {
    return "d9d56a22a09a0cf754237759a800d350b9a4b2e14a54ee596a98032b06c27b19";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FindVideoQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FindVideoQuery.Data> responseFieldMapper() {
    return new FindVideoQuery.Data.Mapper();
  }

  /**
   * Parsed and wrapped types coincide, so the reply passes through untouched.
   */
  @Override
  public FindVideoQuery.Data wrapData(FindVideoQuery.Data data) {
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
   * videoId is null until the setter is called. build() checks for that, and the constructor
   * checks again.
   */
  public static final class Builder {
    private @Nonnull String videoId;

    Builder() {
    }

    /**
     * Returns the same Builder so calls can be chained. Calling it again replaces the earlier
     * value.
     */
    public Builder videoId(@Nonnull String videoId) {
      this.videoId = videoId;
      return this;
    }

    public FindVideoQuery build() {
      Utils.checkNotNull(videoId, "videoId == null");
      return new FindVideoQuery(videoId);
    }
  }

  /**
   * videoId is kept as a field for the marshaller and in an insertion-ordered map for valueMap.
   * Marking the map transient keeps it out of Java serialization; the final field is still
   * serialized.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull String videoId;

    Variables(@Nonnull String videoId) {
      this.videoId = videoId;
      this.valueMap.put("videoId", videoId);
    }

    public @Nonnull String videoId() {
      return videoId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view, so callers cannot add or change variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The operation types videoId as ID!, which GraphQL carries as a string value, hence
          // writeString.
          writer.writeString("videoId", videoId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds findVideo's videoId argument to the variable $videoId rather than to
     * a literal value. The true flag makes the field optional, so a reply without a video yields a
     * null findVideo.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("findVideo", "findVideo", new UnmodifiableMapBuilder<String, Object>(1)
       .put("videoId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "videoId")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when no video matched the requested ID.
     */
    final @Nullable FindVideoQuery.FindVideo findVideo;

    /**
     * Caches for toString and hashCode. Because findVideo is final, the computed values stay
     * correct. Concurrent first calls may compute them twice, but they arrive at equal results.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable FindVideoQuery.FindVideo findVideo) {
      this.findVideo = findVideo;
    }

    public @Nullable FindVideoQuery.FindVideo findVideo() {
      return this.findVideo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter $writer) {
          // When findVideo is null, the writer receives null for the field instead of omitting it.
          $writer.writeObject($responseFields[0], findVideo != null ? findVideo.marshaller() : null);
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
      if (o instanceof FindVideoQuery.Data) {
        FindVideoQuery.Data that = (FindVideoQuery.Data) o;
        // Handles null on either side: null equals only null.
        return ((this.findVideo == null) ? (that.findVideo == null) : this.findVideo.equals(that.findVideo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: a null findVideo gives h = 1 * 1000003 ^ 0 = 1000003. The hash is stored before
      // the volatile flag is set, so readers that see the flag see the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (findVideo == null) ? 0 : findVideo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindVideoQuery.Data> {
      /**
       * A single FindVideo.Mapper instance is kept and reused across calls.
       */
      final FindVideoQuery.FindVideo.Mapper findVideoFieldMapper = new FindVideoQuery.FindVideo.Mapper();

      @Override
      public FindVideoQuery.Data map(ResponseReader reader) {
        // The callback gets a reader scoped to the findVideo object, so field lookups inside
        // FindVideo.Mapper are relative to it.
        final FindVideoQuery.FindVideo findVideo = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindVideoQuery.FindVideo>() {
          @Override
          public FindVideoQuery.FindVideo read(ResponseReader reader) {
            return findVideoFieldMapper.map(reader);
          }
        });
        return new FindVideoQuery.Data(findVideo);
      }
    }
  }

  public static class FindVideo {
    /**
     * Two descriptors share the __typename key. The first reads it as a required string, and the
     * second drives the fragment, limited by its type condition to Video.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Video"))
    };

    final @Nonnull String __typename;

    private final @Nonnull FindVideoQuery.FindVideo.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public FindVideo(@Nonnull String __typename, @Nonnull FindVideoQuery.FindVideo.Fragments fragments) {
      // Both values are required. That guarantee lets equals and hashCode dereference them
      // directly.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull FindVideoQuery.FindVideo.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter $writer) {
          $writer.writeString($responseFields[0], __typename);
          // Fragment fields are written into the same object right after __typename, mirroring the
          // flattened shape of a fragment spread in the reply.
          fragments.marshaller().marshal($writer);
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
      if (o instanceof FindVideoQuery.FindVideo) {
        FindVideoQuery.FindVideo that = (FindVideoQuery.FindVideo) o;
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds both field hashes as ((1 * 1000003) ^ h1) * 1000003 ^ h2. Overflow simply wraps in
      // int arithmetic.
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

    public static final class Mapper implements ResponseFieldMapper<FindVideoQuery.FindVideo> {
      final FindVideoQuery.FindVideo.Fragments.Mapper fragmentsFieldMapper = new FindVideoQuery.FindVideo.Fragments.Mapper();

      @Override
      public FindVideoQuery.FindVideo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reply's type name is passed to the callback as conditionalType, which
        // Fragments.Mapper matches against the fragment's possible types.
        final FindVideoQuery.FindVideo.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<FindVideoQuery.FindVideo.Fragments>() {
          @Override
          public FindVideoQuery.FindVideo.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new FindVideoQuery.FindVideo(__typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Guaranteed non-null by the constructor's check.
       */
      final @Nonnull TVideo tVideo;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TVideo tVideo) {
        this.tVideo = Utils.checkNotNull(tVideo, "tVideo == null");
      }

      public @Nonnull TVideo tVideo() {
        return this.tVideo;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TVideo $tVideo = tVideo;
            if ($tVideo != null) {
              $tVideo.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tVideo=" + tVideo
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof FindVideoQuery.FindVideo.Fragments) {
          FindVideoQuery.FindVideo.Fragments that = (FindVideoQuery.FindVideo.Fragments) o;
          // Two Fragments are equal exactly when their TVideo values are equal.
          return this.tVideo.equals(that.tVideo);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tVideo.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<FindVideoQuery.FindVideo.Fragments> {
        /**
         * Built once per Fragments.Mapper and shared by every map call.
         */
        final TVideo.Mapper tVideoFieldMapper = new TVideo.Mapper();

        @Override
        public @Nonnull FindVideoQuery.FindVideo.Fragments map(ResponseReader reader,
            @Nonnull String conditionalType) {
          TVideo tVideo = null;
          // An unlisted type name leaves tVideo null, so checkNotNull throws. A findVideo object
          // of another type makes parsing fail rather than producing empty fragments.
          if (TVideo.POSSIBLE_TYPES.contains(conditionalType)) {
            tVideo = tVideoFieldMapper.map(reader);
          }
          return new FindVideoQuery.FindVideo.Fragments(Utils.checkNotNull(tVideo, "tVideo == null"));
        }
      }
    }
  }
}
