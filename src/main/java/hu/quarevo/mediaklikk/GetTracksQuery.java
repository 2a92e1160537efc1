/*
 * Describes one GraphQL query that lists the tracks of a category, with optional ordering, a size
 * limit and a continuation token, and converts the JSON reply into immutable value objects. Inputs
 * go in through the constructor or Builder and are frozen in Variables, whose map and marshaller
 * feed the request built from QUERY_DOCUMENT. On the way back, Data.Mapper reads the aliased
 * result, Result.Mapper reads the tracks array, and Track.Mapper reads each element, leaving its
 * fields to the TTrack fragment mapper. Every level has a matching marshaller that writes the same
 * tree out again through a ResponseWriter.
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

import hu.quarevo.mediaklikk.fragment.TTrack;
import hu.quarevo.mediaklikk.type.ContentTypeOrderByInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetTracksQuery implements Query<GetTracksQuery.Data, GetTracksQuery.Data, GetTracksQuery.Variables> {
  /**
   * Operation text with getTracks aliased to result, the JSON key Data.Mapper looks for. The
   * ...TTrack spread only resolves once the fragment text in QUERY_DOCUMENT follows it.
   */
  public static final String OPERATION_DEFINITION = "query getTracks($categoryId: ID!, $orderBy: ContentTypeOrderByInput, $limit: Int, $nextToken: String) {\n"
      + "  result: getTracks(categoryId: $categoryId, orderBy: $orderBy, limit: $limit, nextToken: $nextToken) {\n"
      + "    __typename\n"
      + "    tracks {\n"
      + "      __typename\n"
      + "      ...TTrack\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The operation plus the TTrack fragment it spreads. The selected fields must cover everything
   * TTrack.Mapper reads from each track.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION
      + "\n"
      + "fragment TTrack on Track {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  date\n"
      + "  pubDate\n"
      + "  editDate\n"
      + "  order\n"
      + "  version\n"
      + "}";

  /**
   * Returned as is by operationId(). Nothing here derives it from the document text, so changing
   * either string does not update it.
   */
  public static final String OPERATION_ID = "a38a971dfd49406eae31081b868874b720d308d5f62b795dd3efee020257600f";

  /**
   * Name reported by name(), the same as the name written in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getTracks";
    }
  };

  private final GetTracksQuery.Variables variables;

  /**
   * categoryId is declared ID! in the document and so must not be null. orderBy, limit and
   * nextToken are optional and may be left null.
   */
  public GetTracksQuery(@Nonnull String categoryId, @Nullable ContentTypeOrderByInput orderBy, @Nullable Integer limit, @Nullable String nextToken) {
    Utils.checkNotNull(categoryId, "categoryId == null");
    variables = new GetTracksQuery.Variables(categoryId, orderBy, limit, nextToken);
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
  public GetTracksQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetTracksQuery.Data> responseFieldMapper() {
    return new GetTracksQuery.Data.Mapper();
  }

  /**
   * Data serves as both the raw and the wrapped type, so no conversion takes place.
   */
  @Override
  public GetTracksQuery.Data wrapData(GetTracksQuery.Data data) {
    return data;
  }

  public static GetTracksQuery.Builder builder() {
    return new GetTracksQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Collects inputs through chainable setters with no checks; a later call to the same setter
   * replaces the earlier value.
   */
  public static final class Builder {
    @Nonnull
    private String categoryId;

    @Nullable
    private ContentTypeOrderByInput orderBy;

    @Nullable
    private Integer limit;

    @Nullable
    private String nextToken;

    Builder() {
    }

    public Builder categoryId(@Nonnull String categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    public Builder orderBy(@Nullable ContentTypeOrderByInput orderBy) {
      this.orderBy = orderBy;
      return this;
    }

    public Builder limit(@Nullable Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder nextToken(@Nullable String nextToken) {
      this.nextToken = nextToken;
      return this;
    }

    /**
     * A Builder whose categoryId was never set fails at this check.
     */
    public GetTracksQuery build() {
      Utils.checkNotNull(categoryId, "categoryId == null");
      return new GetTracksQuery(categoryId, orderBy, limit, nextToken);
    }
  }

  /**
   * Frozen copy of the inputs, exposed as a map keyed by variable name and as a marshaller for the
   * request body.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String categoryId;

    @Nullable
    private final ContentTypeOrderByInput orderBy;

    @Nullable
    private final Integer limit;

    @Nullable
    private final String nextToken;

    /**
     * LinkedHashMap keeps insertion order for callers iterating the variables. Transient leaves
     * the map out of default Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String categoryId, @Nullable ContentTypeOrderByInput orderBy, @Nullable Integer limit, @Nullable String nextToken) {
      this.categoryId = categoryId;
      this.orderBy = orderBy;
      this.limit = limit;
      this.nextToken = nextToken;
      // All four keys are put unconditionally, nulls included. For example, categoryId plus a
      // limit of 20 gives a map of four entries, two of them null.
      this.valueMap.put("categoryId", categoryId);
      this.valueMap.put("orderBy", orderBy);
      this.valueMap.put("limit", limit);
      this.valueMap.put("nextToken", nextToken);
    }

    @Nonnull
    public String categoryId() {
      return categoryId;
    }

    @Nullable
    public ContentTypeOrderByInput orderBy() {
      return orderBy;
    }

    @Nullable
    public Integer limit() {
      return limit;
    }

    @Nullable
    public String nextToken() {
      return nextToken;
    }

    /**
     * Returns an unmodifiable view, so the variables cannot be edited through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("categoryId", categoryId);
          // orderBy goes out as its enum constant name, or null when absent; limit is written as
          // an integer value.
          writer.writeString("orderBy", orderBy != null ? orderBy.name() : null);
          writer.writeInt("limit", limit);
          writer.writeString("nextToken", nextToken);
        }
      };
    }
  }

  /**
   * Top of the reply tree; its only field is the optional result object.
   */
  public static class Data implements Operation.Data {
    /**
     * Single top-level field, read under key result from schema field getTracks. Each argument
     * points at the variable of the same name and is marked as a variable reference; the field is
     * optional and has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("result", "getTracks", new UnmodifiableMapBuilder<String, Object>(4)
            .put("categoryId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "categoryId")
            .build())
            .put("orderBy", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "orderBy")
            .build())
            .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "limit")
            .build())
            .put("nextToken", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "nextToken")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Result result;

    /**
     * Lazily filled caches for toString and hashCode, volatile so other threads see them.
     * Concurrent first calls simply compute the same value twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Result result) {
      this.result = result;
    }

    @Nullable
    public Result result() {
      return this.result;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for a missing result rather than calling a marshaller on it.
          writer.writeObject($responseFields[0], result != null ? result.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "result=" + result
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
        return ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The boolean, not a zero value, marks the cache as valid, since zero can be a real hash.
      // For example, a Data with a null result hashes to 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the reply into Data, reusing one Result.Mapper instance across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Result.Mapper resultFieldMapper = new Result.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader passes the nested result object to resultFieldMapper for parsing.
        final Result result = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Result>() {
          @Override
          public Result read(ResponseReader reader) {
            return resultFieldMapper.map(reader);
          }
        });
        return new Data(result);
      }
    }
  }

  /**
   * Body of getTracks: a required __typename and an optional tracks list.
   */
  public static class Result {
    /**
     * Position matters here: the marshaller and Mapper use index 0 for __typename and index 1 for
     * tracks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("tracks", "tracks", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<Track> tracks;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Result(@Nonnull String __typename, @Nullable List<Track> tracks) {
      // A null __typename is refused. tracks may stay null, which is not the same as an empty
      // list.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.tracks = tracks;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Track> tracks() {
      return this.tracks;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to Track and written as a nested object via its own marshaller;
          // any other element type fails on the cast.
          writer.writeList($responseFields[1], tracks, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Track) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Result{"
          + "__typename=" + __typename + ", "
          + "tracks=" + tracks
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Result) {
        Result that = (Result) o;
        // A null tracks list equals only another null list, never an empty one.
        return this.__typename.equals(that.__typename)
         && ((this.tracks == null) ? (that.tracks == null) : this.tracks.equals(that.tracks));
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
        h ^= (tracks == null) ? 0 : tracks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename first, then the tracks array, with a single Track.Mapper shared by every
     * element.
     */
    public static final class Mapper implements ResponseFieldMapper<Result> {
      final Track.Mapper tracksFieldMapper = new Track.Mapper();

      @Override
      public Result map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called for each array element; it reads the element as an object and
        // hands it to tracksFieldMapper.
        final List<Track> tracks = reader.readList($responseFields[1], new ResponseReader.ListReader<Track>() {
          @Override
          public Track read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Track>() {
              @Override
              public Track read(ResponseReader reader) {
                return tracksFieldMapper.map(reader);
              }
            });
          }
        });
        return new Result(__typename, tracks);
      }
    }
  }

  /**
   * A single track: its __typename and, inside Fragments, the fields selected by TTrack.
   */
  public static class Track {
    /**
     * Both entries share the __typename key. The second is the fragment field whose condition list
     * names Track, which lets readConditional choose the fragment from the reported type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Track"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Track(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], __typename);
          // Fragment fields go into the same writer right after __typename, so they appear flat in
          // the track object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Track{"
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
      if (o instanceof Track) {
        Track that = (Track) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes in __typename and then the fragment data using the 1000003 multiply-xor step,
      // computing the value only on the first call.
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

    public static final class Mapper implements ResponseFieldMapper<Track> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Track map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The type name found in the reply is passed to the Fragments mapper, which decides
        // whether TTrack applies.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Track(__typename, fragments);
      }
    }

    /**
     * Wraps the one spread fragment. Because it is required, every Track carries its TTrack data.
     */
    public static class Fragments {
      @Nonnull
      final TTrack tTrack;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TTrack tTrack) {
        this.tTrack = Utils.checkNotNull(tTrack, "tTrack == null");
      }

      @Nonnull
      public TTrack tTrack() {
        return this.tTrack;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TTrack $tTrack = tTrack;
            if ($tTrack != null) {
              $tTrack.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tTrack=" + tTrack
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
          return this.tTrack.equals(that.tTrack);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tTrack.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * When conditionalType is in TTrack.POSSIBLE_TYPES, the fragment is mapped. Otherwise tTrack
       * stays null and checkNotNull fails, so a track reporting a type that TTrack does not accept
       * cannot be mapped.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TTrack.Mapper tTrackFieldMapper = new TTrack.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TTrack tTrack = null;
          if (TTrack.POSSIBLE_TYPES.contains(conditionalType)) {
            tTrack = tTrackFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tTrack, "tTrack == null"));
        }
      }
    }
  }
}
