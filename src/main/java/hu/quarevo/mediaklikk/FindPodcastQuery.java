/*
 * Defines a GraphQL query that fetches one podcast by id and converts the response into immutable
 * value objects. The podcastId given to the constructor or the Builder is stored in Variables,
 * which offers it as a read-only map and through a marshaller that writes the "podcastId" input.
 * queryDocument() supplies the operation text followed by the TPodcast fragment, and
 * responseFieldMapper() parses along one path. Data.Mapper reads the optional findPodcast object,
 * FindPodcast.Mapper reads __typename and passes it to Fragments.Mapper, and Fragments.Mapper
 * delegates to TPodcast.Mapper. Marshallers write the same structure back out, and each value
 * class caches toString and hashCode after first use.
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

import hu.quarevo.mediaklikk.fragment.TPodcast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class FindPodcastQuery implements Query<FindPodcastQuery.Data, FindPodcastQuery.Data, FindPodcastQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query findPodcast($podcastId: ID!) {\n"
      + "  findPodcast(podcastId: $podcastId) {\n"
      + "    __typename\n"
      + "    ...TPodcast\n"
      + "  }\n"
      + "}";

  /**
   * The TPodcast fragment is defined after the operation because the ...TPodcast spread only
   * resolves against a fragment in the same document.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION
      + "\n"
      + "fragment TPodcast on Podcast {\n"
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
      + "  audioStream\n"
      + "  length\n"
      + "  category {\n"
      + "    __typename\n"
      + "    id\n"
      + "    color\n"
      + "  }\n"
      + "}";

  /**
   * A constant handed out by operationId(); it stays the same when QUERY_DOCUMENT is edited, since
   * nothing derives it from the text.
   */
  public static final String OPERATION_ID = "798681931d3d45737b77cfe544c94200c5097ef2385b0e8eec90d12160e2ee9b";

  /**
   * One instance is shared by all queries; "findPodcast" is also the operation name in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "findPodcast";
    }
  };

  private final FindPodcastQuery.Variables variables;

  /**
   * The id is checked before Variables is built, so each instance carries a non-null podcastId.
   */
  public FindPodcastQuery(@Nonnull String podcastId) {
    Utils.checkNotNull(podcastId, "podcastId == null");
    variables = new FindPodcastQuery.Variables(podcastId);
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
  public FindPodcastQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FindPodcastQuery.Data> responseFieldMapper() {
    // Every call returns a new Data.Mapper together with fresh nested mappers.
    return new FindPodcastQuery.Data.Mapper();
  }

  @Override
  public FindPodcastQuery.Data wrapData(FindPodcastQuery.Data data) {
    // The raw and the wrapped data types are both Data, so wrapping just returns its input.
    return data;
  }

  public static FindPodcastQuery.Builder builder() {
    return new FindPodcastQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * podcastId is null until podcastId(...) is called, and the setter does not check it; validation
   * waits for build().
   */
  public static final class Builder {
    @Nonnull
    private String podcastId;

    Builder() {
    }

    public Builder podcastId(@Nonnull String podcastId) {
      this.podcastId = podcastId;
      return this;
    }

    /**
     * Calling build() before podcastId(...) throws with the message "podcastId == null" rather
     * than returning an incomplete query.
     */
    public FindPodcastQuery build() {
      Utils.checkNotNull(podcastId, "podcastId == null");
      return new FindPodcastQuery(podcastId);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String podcastId;

    /**
     * Set once in the constructor; LinkedHashMap preserves order, and transient keeps the map out
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String podcastId) {
      this.podcastId = podcastId;
      this.valueMap.put("podcastId", podcastId);
    }

    @Nonnull
    public String podcastId() {
      return podcastId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot modify the variables the query carries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id as a string input named "podcastId", matching $podcastId in
          // OPERATION_DEFINITION and the key used in valueMap.
          writer.writeString("podcastId", podcastId);
        }
      };
    }
  }

  /**
   * Root of the parsed response; findPodcast is null when the response carries null for it.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("findPodcast", "findPodcast", new UnmodifiableMapBuilder<String, Object>(1)
            .put("podcastId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "podcastId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final FindPodcast findPodcast;

    /**
     * Caches behind toString and hashCode; volatile makes a value written by one thread visible to
     * the others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable FindPodcast findPodcast) {
      this.findPodcast = findPodcast;
    }

    @Nullable
    public FindPodcast findPodcast() {
      return this.findPodcast;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing podcast is written with a null marshaller, so findPodcast still appears in
          // the output as null.
          writer.writeObject($responseFields[0], findPodcast != null ? findPodcast.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed lazily; if two threads call at once, each may build an equal string and either
      // one stays cached.
      if ($toString == null) {
        $toString = "Data{"
          + "findPodcast=" + findPodcast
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
        // Equal when both have no podcast or the two podcasts are equal by value.
        return ((this.findPodcast == null) ? (that.findPodcast == null) : this.findPodcast.equals(that.findPodcast));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag, and both are volatile, so a thread observing the flag
      // also observes the stored hash. With no podcast: h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (findPodcast == null) ? 0 : findPodcast.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final FindPodcast.Mapper findPodcastFieldMapper = new FindPodcast.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A reader positioned on the nested findPodcast object goes to the FindPodcast mapper,
        // which is created once per Data.Mapper.
        final FindPodcast findPodcast = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindPodcast>() {
          @Override
          public FindPodcast read(ResponseReader reader) {
            return findPodcastFieldMapper.map(reader);
          }
        });
        return new Data(findPodcast);
      }
    }
  }

  /**
   * The findPodcast result: __typename and the TPodcast fields, which are grouped in Fragments.
   */
  public static class FindPodcast {
    /**
     * Entry 0 reads __typename as a required string; entry 1 is the fragment marker keyed on
     * __typename, listing only "Podcast".
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Podcast"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Nulls are rejected for both values; Fragments.Mapper throws before it could hand back a
     * null.
     */
    public FindPodcast(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          // __typename goes out first, then the TPodcast fields are written into the same writer,
          // giving the single flat object that the spread produces in the query.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindPodcast{"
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
      if (o instanceof FindPodcast) {
        FindPodcast that = (FindPodcast) o;
        // Both fields are non-null by construction, so the comparison needs no null guards.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing: h = ((1 * 1000003) ^
        // typenameHash) * 1000003 ^ fragmentsHash; overflow wraps within int.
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

    public static final class Mapper implements ResponseFieldMapper<FindPodcast> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FindPodcast map(ResponseReader reader) {
        // __typename is read as a normal field, and readConditional then forwards that same value
        // to the fragment mapper as conditionalType.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new FindPodcast(__typename, fragments);
      }
    }

    /**
     * Holds the parsed TPodcast fragment, which the constructor requires to be non-null.
     */
    public static class Fragments {
      @Nonnull
      final TPodcast tPodcast;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TPodcast tPodcast) {
        this.tPodcast = Utils.checkNotNull(tPodcast, "tPodcast == null");
      }

      @Nonnull
      public TPodcast tPodcast() {
        return this.tPodcast;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TPodcast $tPodcast = tPodcast;
            if ($tPodcast != null) {
              $tPodcast.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tPodcast=" + tPodcast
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
          return this.tPodcast.equals(that.tPodcast);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tPodcast.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TPodcast.Mapper tPodcastFieldMapper = new TPodcast.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TPodcast tPodcast = null;
          // Only a type name found in TPodcast.POSSIBLE_TYPES is parsed; for any other name
          // tPodcast stays null and the checkNotNull below throws, so an unexpected type fails the
          // parse instead of yielding an empty podcast.
          if (TPodcast.POSSIBLE_TYPES.contains(conditionalType)) {
            tPodcast = tPodcastFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tPodcast, "tPodcast == null"));
        }
      }
    }
  }
}
