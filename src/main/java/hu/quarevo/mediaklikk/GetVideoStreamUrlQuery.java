/*
 * Describes one GraphQL query that asks the server for a video stream URL and DRM key for a
 * channel and redirector protocol, with an optional redirector GUID. The caller creates the query
 * through the constructor or through Builder, and both reject a missing channel or protocol before
 * packing the three inputs into Variables. Variables exposes the inputs as a map and writes them
 * out through its marshaller. Data.Mapper turns the response back into objects and hands the
 * nested object to GetVideoStreamUrl.Mapper. Data and GetVideoStreamUrl are immutable holders that
 * can marshal themselves back into a writer and that cache their toString and hashCode.
 */
package hu.quarevo.mediaklikk;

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

import hu.quarevo.mediaklikk.type.Channel;
import hu.quarevo.mediaklikk.type.RedirectorProtocol;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetVideoStreamUrlQuery implements Query<GetVideoStreamUrlQuery.Data, GetVideoStreamUrlQuery.Data, GetVideoStreamUrlQuery.Variables> {
  /**
   * The three $ names here are the keys Variables stores in its map and writes in its marshaller.
   * The selected fields __typename, url and drmkey are the names the ResponseField arrays in Data
   * and GetVideoStreamUrl read and write.
   */
  public static final String OPERATION_DEFINITION = "query getVideoStreamUrl($channel: Channel!, $protocol: RedirectorProtocol!, $redirectorGuid: String) {\n"
      + "  getVideoStreamUrl(channel: $channel, protocol: $protocol, redirectorGuid: $redirectorGuid) {\n"
      + "    __typename\n"
      + "    url\n"
      + "    drmkey\n"
      + "  }\n"
      + "}";

  /**
   * The query spreads no fragments, so the document sent is just the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Fixed identifier returned by operationId(); it is a constant and is not derived from
   * OPERATION_DEFINITION, so edits to the query text do not change it.
   */
  public static final String OPERATION_ID = "e98b5367480ae7ca79f3e35c057d7c1b65929e9d34f7366958d9c27635ae2756";

  /**
   * One shared instance is returned by name(); its string matches the operation name in the query
   * text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getVideoStreamUrl";
    }
  };

  private final GetVideoStreamUrlQuery.Variables variables;

  /**
   * Checks the two required inputs before storing them; redirectorGuid may be null and is passed
   * through unchanged.
   */
  public GetVideoStreamUrlQuery(@Nonnull Channel channel, @Nonnull RedirectorProtocol protocol, @Nullable String redirectorGuid) {
    Utils.checkNotNull(channel, "channel == null");
    Utils.checkNotNull(protocol, "protocol == null");
    variables = new GetVideoStreamUrlQuery.Variables(channel, protocol, redirectorGuid);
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
  public GetVideoStreamUrlQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; it is the entry point that turns the raw response into
   * Data.
   */
  @Override
  public ResponseFieldMapper<GetVideoStreamUrlQuery.Data> responseFieldMapper() {
    return new GetVideoStreamUrlQuery.Data.Mapper();
  }

  /**
   * The raw and wrapped data are the same type here, so the parsed result is returned unchanged.
   */
  @Override
  public GetVideoStreamUrlQuery.Data wrapData(GetVideoStreamUrlQuery.Data data) {
    return data;
  }

  public static GetVideoStreamUrlQuery.Builder builder() {
    return new GetVideoStreamUrlQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The fields start null and the setters do no checks, so a missing channel or protocol is caught
   * only when build() runs.
   */
  public static final class Builder {
    @Nonnull
    private Channel channel;

    @Nonnull
    private RedirectorProtocol protocol;

    @Nullable
    private String redirectorGuid;

    Builder() {
    }

    public Builder channel(@Nonnull Channel channel) {
      this.channel = channel;
      return this;
    }

    public Builder protocol(@Nonnull RedirectorProtocol protocol) {
      this.protocol = protocol;
      return this;
    }

    public Builder redirectorGuid(@Nullable String redirectorGuid) {
      this.redirectorGuid = redirectorGuid;
      return this;
    }

    /**
     * Rejects an unset channel or protocol; the constructor then repeats the same checks.
     */
    public GetVideoStreamUrlQuery build() {
      Utils.checkNotNull(channel, "channel == null");
      Utils.checkNotNull(protocol, "protocol == null");
      return new GetVideoStreamUrlQuery(channel, protocol, redirectorGuid);
    }
  }

  /**
   * Immutable snapshot of the query inputs, held both as typed fields and as a name-keyed map.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final Channel channel;

    @Nonnull
    private final RedirectorProtocol protocol;

    @Nullable
    private final String redirectorGuid;

    /**
     * LinkedHashMap keeps the keys in insertion order; transient leaves the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull Channel channel, @Nonnull RedirectorProtocol protocol, @Nullable String redirectorGuid) {
      this.channel = channel;
      this.protocol = protocol;
      this.redirectorGuid = redirectorGuid;
      // All three keys are stored even when redirectorGuid is null, so the map always has exactly
      // three entries.
      this.valueMap.put("channel", channel);
      this.valueMap.put("protocol", protocol);
      this.valueMap.put("redirectorGuid", redirectorGuid);
    }

    @Nonnull
    public Channel channel() {
      return channel;
    }

    @Nonnull
    public RedirectorProtocol protocol() {
      return protocol;
    }

    @Nullable
    public String redirectorGuid() {
      return redirectorGuid;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the stored inputs cannot be changed through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // channel and protocol are sent as their name() strings and are not null-checked here,
          // because both query creation paths reject null.
          writer.writeString("channel", channel.name());
          writer.writeString("protocol", protocol.name());
          writer.writeString("redirectorGuid", redirectorGuid);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field. Each argument is a Variable reference naming an entry
     * in Variables, so argument values come from the operation's variables rather than being fixed
     * here. The true marks the field as optional, and array index 0 is what the marshaller and the
     * mapper use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getVideoStreamUrl", "getVideoStreamUrl", new UnmodifiableMapBuilder<String, Object>(3)
            .put("channel", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "channel")
            .build())
            .put("protocol", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "protocol")
            .build())
            .put("redirectorGuid", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "redirectorGuid")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetVideoStreamUrl getVideoStreamUrl;

    /**
     * Caches toString(). It is volatile so other threads see a string once it is built, and a race
     * only rebuilds the same text because the field it reads is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true also sees the stored hash; a thread
     * that reads false just recomputes the same value.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetVideoStreamUrl getVideoStreamUrl) {
      this.getVideoStreamUrl = getVideoStreamUrl;
    }

    @Nullable
    public GetVideoStreamUrl getVideoStreamUrl() {
      return this.getVideoStreamUrl;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], getVideoStreamUrl != null ? getVideoStreamUrl.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getVideoStreamUrl=" + getVideoStreamUrl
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
        return ((this.getVideoStreamUrl == null) ? (that.getVideoStreamUrl == null) : this.getVideoStreamUrl.equals(that.getVideoStreamUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With no nested object: h = 1 * 1000003 = 1000003, and XOR 0 leaves 1000003, which is
      // stored and returned on every later call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getVideoStreamUrl == null) ? 0 : getVideoStreamUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused each time map runs.
       */
      final GetVideoStreamUrl.Mapper getVideoStreamUrlFieldMapper = new GetVideoStreamUrl.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the inner reader access to the nested object, and whatever it yields,
        // null included, is passed to Data as is.
        final GetVideoStreamUrl getVideoStreamUrl = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetVideoStreamUrl>() {
          @Override
          public GetVideoStreamUrl read(ResponseReader reader) {
            return getVideoStreamUrlFieldMapper.map(reader);
          }
        });
        return new Data(getVideoStreamUrl);
      }
    }
  }

  public static class GetVideoStreamUrl {
    /**
     * Order matters: the marshaller and the mapper index this array as 0, 1 and 2 for __typename,
     * url and drmkey. Only __typename is marked not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("drmkey", "drmkey", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String url;

    @Nullable
    final String drmkey;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetVideoStreamUrl(@Nonnull String __typename, @Nullable String url, @Nullable String drmkey) {
      // A null __typename fails the check here; url and drmkey are kept even when null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.drmkey = drmkey;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    @Nullable
    public String drmkey() {
      return this.drmkey;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeString($responseFields[2], drmkey);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetVideoStreamUrl{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "drmkey=" + drmkey
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetVideoStreamUrl) {
        GetVideoStreamUrl that = (GetVideoStreamUrl) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // nullable fields count as equal only when both are null or both are equal.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.drmkey == null) ? (that.drmkey == null) : this.drmkey.equals(that.drmkey));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes in each field in turn by multiplying by 1000003 and then XOR-ing, using 0 for a null
      // field. The fixed order makes equal objects hash alike.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (drmkey == null) ? 0 : drmkey.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetVideoStreamUrl> {
      @Override
      public GetVideoStreamUrl map(ResponseReader reader) {
        // Reads in the same order as $responseFields; a missing __typename makes the constructor's
        // null check fail.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final String drmkey = reader.readString($responseFields[2]);
        return new GetVideoStreamUrl(__typename, url, drmkey);
      }
    }
  }
}
