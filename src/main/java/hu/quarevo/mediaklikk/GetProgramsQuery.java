/*
 * Runs a per-channel, per-day program lookup against a GraphQL API and maps the reply into
 * immutable Java objects. The constructor or Builder checks that both channel and date are
 * non-null. Variables writes the channel as an enum name and the date through the AWSDATE custom
 * scalar. Data.Mapper reads the unaliased getPrograms list, GetProgram.Mapper reads each item's
 * __typename, and Fragments.Mapper builds the TProgram fragment from it. Value types cache their
 * toString and hashCode.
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

import hu.quarevo.mediaklikk.fragment.TProgram;
import hu.quarevo.mediaklikk.type.Channel;
import hu.quarevo.mediaklikk.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetProgramsQuery implements Query<GetProgramsQuery.Data, GetProgramsQuery.Data, GetProgramsQuery.Variables> {
  /**
   * Both variables are non-null in GraphQL terms (Channel!, AWSDate!), matching the two checks in
   * the constructor. The field has no alias, so the reply key is "getPrograms".
   */
  public static final String OPERATION_DEFINITION = "query getPrograms($channel: Channel!, $date: AWSDate!) {\n"
      + "  getPrograms(channel: $channel, date: $date) {\n"
      + "    __typename\n"
      + "    ...TProgram\n"
      + "  }\n"
      + "}";

  /**
   * TProgram spreads TVideo inside video and TPodcast inside podcast. The server needs every
   * spread fragment defined in the same document, so all three definitions are appended after the
   * operation.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION
      + "\n"
      + "fragment TProgram on Program {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subtitle\n"
      + "  description\n"
      + "  startTime\n"
      + "  endTime\n"
      + "  length\n"
      + "  guid\n"
      + "  channelGuid\n"
      + "  programGuid\n"
      + "  videoGuid\n"
      + "  pgRating\n"
      + "  gemiusSeriesScs\n"
      + "  gemiustipologyScty\n"
      + "  gemiusTitleSct\n"
      + "  token\n"
      + "  image\n"
      + "  preroll\n"
      + "  postroll\n"
      + "  bumperVideo {\n"
      + "    __typename\n"
      + "    hls\n"
      + "  }\n"
      + "  video {\n"
      + "    __typename\n"
      + "    ...TVideo\n"
      + "  }\n"
      + "  podcast {\n"
      + "    __typename\n"
      + "    ...TPodcast\n"
      + "  }\n"
      + "}"
      + "\n"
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
      + "}"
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
   * Returned as-is by operationId(). Nothing shown derives it from QUERY_DOCUMENT, so changing the
   * document text leaves it unchanged.
   */
  public static final String OPERATION_ID = "830cd7ffcef0277135ab965fad585713890a8062235fba9b9e4d4f004780f33e";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getPrograms";
    }
  };

  private final GetProgramsQuery.Variables variables;

  /**
   * Neither argument may be null; date is an opaque String here, and its format is not checked
   * locally.
   */
  public GetProgramsQuery(@Nonnull Channel channel, @Nonnull String date) {
    Utils.checkNotNull(channel, "channel == null");
    Utils.checkNotNull(date, "date == null");
    variables = new GetProgramsQuery.Variables(channel, date);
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
  public GetProgramsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetProgramsQuery.Data> responseFieldMapper() {
    return new GetProgramsQuery.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed.
   */
  @Override
  public GetProgramsQuery.Data wrapData(GetProgramsQuery.Data data) {
    return data;
  }

  public static GetProgramsQuery.Builder builder() {
    return new GetProgramsQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Both fields start null and stay null until their setters run; build() refuses to go on while
   * either is missing.
   */
  public static final class Builder {
    @Nonnull
    private Channel channel;

    @Nonnull
    private String date;

    Builder() {
    }

    public Builder channel(@Nonnull Channel channel) {
      this.channel = channel;
      return this;
    }

    public Builder date(@Nonnull String date) {
      this.date = date;
      return this;
    }

    /**
     * Repeats the constructor's checks so a partly filled Builder fails before a query object
     * exists.
     */
    public GetProgramsQuery build() {
      Utils.checkNotNull(channel, "channel == null");
      Utils.checkNotNull(date, "date == null");
      return new GetProgramsQuery(channel, date);
    }
  }

  /**
   * Immutable pair of required arguments, used by valueMap() for lookup and by marshaller() for
   * writing the request.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final Channel channel;

    @Nonnull
    private final String date;

    /**
     * Insertion order is channel then date; the map is transient, so Java serialization leaves it
     * out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull Channel channel, @Nonnull String date) {
      this.channel = channel;
      this.date = date;
      this.valueMap.put("channel", channel);
      this.valueMap.put("date", date);
    }

    @Nonnull
    public Channel channel() {
      return channel;
    }

    @Nonnull
    public String date() {
      return date;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Built fresh on each call from the final fields, not from valueMap.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The Channel enum is sent as its constant name, so renaming a constant changes the
          // value the server receives.
          writer.writeString("channel", channel.name());
          // The date string goes through the AWSDATE custom-type path rather than writeString, so
          // any custom adapter registered for that type decides how it is encoded.
          writer.writeCustom("date", CustomType.AWSDATE, date);
        }
      };
    }
  }

  /**
   * Root of the reply: an optional list of programs read straight from the "getPrograms" key.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument is given as kind Variable with a variable name, so channel and date resolve
     * against Variables.valueMap; true marks the list as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getPrograms", "getPrograms", new UnmodifiableMapBuilder<String, Object>(2)
            .put("channel", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "channel")
            .build())
            .put("date", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "date")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the list.
     */
    @Nullable
    final List<GetProgram> getPrograms;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<GetProgram> getPrograms) {
      this.getPrograms = getPrograms;
    }

    @Nullable
    public List<GetProgram> getPrograms() {
      return this.getPrograms;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Every element is cast to GetProgram and written as a nested object through its own
          // marshaller.
          writer.writeList($responseFields[0], getPrograms, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetProgram) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getPrograms=" + getPrograms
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
        return ((this.getPrograms == null) ? (that.getPrograms == null) : this.getPrograms.equals(that.getPrograms));
      }
      return false;
    }

    /**
     * Memoized. For a null list the result is 1 * 1000003 = 1000003, XOR 0, which leaves 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getPrograms == null) ? 0 : getPrograms.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one GetProgram.Mapper that is reused for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetProgram.Mapper getProgramsFieldMapper = new GetProgram.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each element is read as an object and mapped by GetProgram.Mapper.
        final List<GetProgram> getPrograms = reader.readList($responseFields[0], new ResponseReader.ListReader<GetProgram>() {
          @Override
          public GetProgram read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetProgram>() {
              @Override
              public GetProgram read(ResponseReader reader) {
                return getProgramsFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(getPrograms);
      }
    }
  }

  /**
   * One program entry: its GraphQL type name plus the TProgram fragment read from the same JSON
   * object.
   */
  public static class GetProgram {
    /**
     * The second entry is a fragment marker on __typename with the type condition "Program", not a
     * separate key in the reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Program"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetProgram(@Nonnull String __typename, @Nonnull Fragments fragments) {
      // A reply item missing __typename fails here; fragments must also be present.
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
          // The fragment's fields are written flat into the same object, after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetProgram{"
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
      if (o instanceof GetProgram) {
        GetProgram that = (GetProgram) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Same scheme as Data: ((1 * 1000003) ^ typeHash) * 1000003 ^ fragmentsHash, with int overflow
     * wrapping.
     */
    @Override
    public int hashCode() {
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

    public static final class Mapper implements ResponseFieldMapper<GetProgram> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public GetProgram map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional passes the item's type name to Fragments.Mapper as conditionalType.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new GetProgram(__typename, fragments);
      }
    }

    /**
     * The typed fragment views of one program; TProgram is the only one and it is required.
     */
    public static class Fragments {
      @Nonnull
      final TProgram tProgram;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TProgram tProgram) {
        this.tProgram = Utils.checkNotNull(tProgram, "tProgram == null");
      }

      @Nonnull
      public TProgram tProgram() {
        return this.tProgram;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TProgram $tProgram = tProgram;
            if ($tProgram != null) {
              $tProgram.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tProgram=" + tProgram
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
          return this.tProgram.equals(that.tProgram);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tProgram.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TProgram.Mapper tProgramFieldMapper = new TProgram.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TProgram tProgram = null;
          // TProgram is only mapped when the runtime type is in TProgram.POSSIBLE_TYPES. Otherwise
          // tProgram stays null and the checkNotNull below rejects the item, so one such element
          // stops the whole list from mapping.
          if (TProgram.POSSIBLE_TYPES.contains(conditionalType)) {
            tProgram = tProgramFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tProgram, "tProgram == null"));
        }
      }
    }
  }
}
