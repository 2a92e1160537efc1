/*
 * Builds a GraphQL query that fetches one track by ID and parses its reply into immutable value
 * objects. The query keeps the trackId in Variables and hands the client four things: the query
 * text, a fixed operation name, the variables marshaller, and a Data.Mapper for the reply. Parsing
 * runs top down. Data.Mapper reads the nullable findTrack object and delegates to
 * FindTrack.Mapper. That mapper reads __typename and then a conditional fragment keyed on that
 * type name, and Fragments.Mapper builds a TTrack only when the type is listed in
 * TTrack.POSSIBLE_TYPES. Each parsed object caches its string form and hash code on first use.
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

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class FindTrackQuery implements Query<FindTrackQuery.Data, FindTrackQuery.Data, FindTrackQuery.Variables> {
  /**
   * Selects only __typename plus the TTrack spread. The spread's definition is not part of this
   * constant and is appended in QUERY_DOCUMENT.
   */
  public static final String OPERATION_DEFINITION = "query findTrack($trackId: ID!) {\n"
      + "  findTrack(trackId: $trackId) {\n"
      + "    __typename\n"
      + "    ...TTrack\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument returns this full text: the operation followed by the fragment it spreads.
   * Without the appended definition, the ...TTrack spread would refer to an undefined fragment.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n"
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

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "findTrack";
    }
  };

  private final FindTrackQuery.Variables variables;

  /**
   * A null trackId is rejected here, so Variables never holds null. An empty string is not checked
   * and is passed through as is.
   */
  public FindTrackQuery(@Nonnull String trackId) {
    Utils.checkNotNull(trackId, "trackId == null");
    variables = new FindTrackQuery.Variables(trackId);
  }

  /**
   * Returns a constant identifier for the operation, the same for every instance whatever trackId
   * it was built with.
   */
  @Override
  public String operationId() {
    return "9a9bc87b3f9fd770668e1797ef8643803213447a4a5761f4912e911f4ce03fa7";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FindTrackQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FindTrackQuery.Data> responseFieldMapper() {
    return new FindTrackQuery.Data.Mapper();
  }

  /**
   * The parsed type and the wrapped type are both Data, so the reply is returned unchanged.
   */
  @Override
  public FindTrackQuery.Data wrapData(FindTrackQuery.Data data) {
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
   * trackId starts unset. build() rejects that case, and the constructor it calls repeats the same
   * check.
   */
  public static final class Builder {
    private @Nonnull String trackId;

    Builder() {
    }

    public Builder trackId(@Nonnull String trackId) {
      this.trackId = trackId;
      return this;
    }

    public FindTrackQuery build() {
      Utils.checkNotNull(trackId, "trackId == null");
      return new FindTrackQuery(trackId);
    }
  }

  /**
   * Holds trackId twice: as a field that marshaller writes, and in an insertion-ordered map
   * returned by valueMap. The map is transient, so Java serialization skips it while the field is
   * kept.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull String trackId;

    Variables(@Nonnull String trackId) {
      this.trackId = trackId;
      this.valueMap.put("trackId", trackId);
    }

    public @Nonnull String trackId() {
      return trackId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variable cannot be changed through the returned map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written with writeString although the operation declares it as ID!, because GraphQL
          // serializes ID values as strings.
          writer.writeString("trackId", trackId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares findTrack as an object field whose trackId argument is bound to the query variable
     * of the same name. The true flag marks the field optional, so the parsed findTrack may be
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("findTrack", "findTrack", new UnmodifiableMapBuilder<String, Object>(1)
       .put("trackId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "trackId")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries no track for the given ID.
     */
    final @Nullable FindTrackQuery.FindTrack findTrack;

    /**
     * Lazy caches for toString and hashCode. findTrack is final, so a cached value never goes
     * stale. Two threads may both compute it, but they store the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable FindTrackQuery.FindTrack findTrack) {
      this.findTrack = findTrack;
    }

    public @Nullable FindTrackQuery.FindTrack findTrack() {
      return this.findTrack;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter $writer) {
          // A null findTrack is passed to the writer as null rather than being skipped.
          $writer.writeObject($responseFields[0], findTrack != null ? findTrack.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "findTrack=" + findTrack
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindTrackQuery.Data) {
        FindTrackQuery.Data that = (FindTrackQuery.Data) o;
        // Null-aware comparison: two Data whose findTrack is null are equal.
        return ((this.findTrack == null) ? (that.findTrack == null) : this.findTrack.equals(that.findTrack));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With findTrack null, h becomes 1 * 1000003 ^ 0 = 1000003. $hashCode is written before the
      // volatile flag, so a thread that sees the flag as true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (findTrack == null) ? 0 : findTrack.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindTrackQuery.Data> {
      /**
       * One FindTrack.Mapper is created per Data.Mapper and reused on every map call.
       */
      final FindTrackQuery.FindTrack.Mapper findTrackFieldMapper = new FindTrackQuery.FindTrack.Mapper();

      @Override
      public FindTrackQuery.Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the findTrack object, so FindTrack.Mapper reads
        // its fields relative to that object.
        final FindTrackQuery.FindTrack findTrack = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindTrackQuery.FindTrack>() {
          @Override
          public FindTrackQuery.FindTrack read(ResponseReader reader) {
            return findTrackFieldMapper.map(reader);
          }
        });
        return new FindTrackQuery.Data(findTrack);
      }
    }
  }

  public static class FindTrack {
    /**
     * Both entries use the __typename key. The first reads it as a required string; the second
     * drives the fragment spread, whose type condition lists only Track.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Track"))
    };

    final @Nonnull String __typename;

    private final @Nonnull FindTrackQuery.FindTrack.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public FindTrack(@Nonnull String __typename, @Nonnull FindTrackQuery.FindTrack.Fragments fragments) {
      // Both arguments are required, which lets equals and hashCode below use them without null
      // checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull FindTrackQuery.FindTrack.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter $writer) {
          $writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the same object as __typename, matching how a
          // spread flattens its fields into the enclosing selection.
          fragments.marshaller().marshal($writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindTrack{"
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
      if (o instanceof FindTrackQuery.FindTrack) {
        FindTrackQuery.FindTrack that = (FindTrackQuery.FindTrack) o;
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines the two field hashes as ((1 * 1000003) ^ h1) * 1000003 ^ h2. The int
      // multiplication wraps silently on overflow, as Java int arithmetic does.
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

    public static final class Mapper implements ResponseFieldMapper<FindTrackQuery.FindTrack> {
      final FindTrackQuery.FindTrack.Fragments.Mapper fragmentsFieldMapper = new FindTrackQuery.FindTrack.Fragments.Mapper();

      @Override
      public FindTrackQuery.FindTrack map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional passes the reply's type name to the callback as conditionalType, and
        // Fragments.Mapper uses it to decide which fragment to build.
        final FindTrackQuery.FindTrack.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<FindTrackQuery.FindTrack.Fragments>() {
          @Override
          public FindTrackQuery.FindTrack.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new FindTrackQuery.FindTrack(__typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Never null once constructed; the constructor rejects null.
       */
      final @Nonnull TTrack tTrack;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TTrack tTrack) {
        this.tTrack = Utils.checkNotNull(tTrack, "tTrack == null");
      }

      public @Nonnull TTrack tTrack() {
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
        if (o instanceof FindTrackQuery.FindTrack.Fragments) {
          FindTrackQuery.FindTrack.Fragments that = (FindTrackQuery.FindTrack.Fragments) o;
          // Equality and hashing depend only on the TTrack value.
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

      public static final class Mapper implements FragmentResponseFieldMapper<FindTrackQuery.FindTrack.Fragments> {
        /**
         * Created once per Fragments.Mapper and reused for every reply it maps.
         */
        final TTrack.Mapper tTrackFieldMapper = new TTrack.Mapper();

        @Override
        public @Nonnull FindTrackQuery.FindTrack.Fragments map(ResponseReader reader,
            @Nonnull String conditionalType) {
          TTrack tTrack = null;
          // If the type name is not in TTrack.POSSIBLE_TYPES, tTrack stays null and checkNotNull
          // throws. A findTrack of an unexpected type therefore fails to parse instead of
          // producing empty fragments.
          if (TTrack.POSSIBLE_TYPES.contains(conditionalType)) {
            tTrack = tTrackFieldMapper.map(reader);
          }
          return new FindTrackQuery.FindTrack.Fragments(Utils.checkNotNull(tTrack, "tTrack == null"));
        }
      }
    }
  }
}
