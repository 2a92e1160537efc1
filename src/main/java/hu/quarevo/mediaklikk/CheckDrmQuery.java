/*
 * Describes a GraphQL query named checkDrm for the Apollo client. The query takes one required
 * Channel variable, and its answer is a single nullable Boolean. The constructor and the Builder
 * both reject a null channel. Variables sends the channel as its enum name, and Data.Mapper reads
 * the answer from the response field that Data declares. Data caches its string form and hash code
 * after their first use.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class CheckDrmQuery implements Query<CheckDrmQuery.Data, CheckDrmQuery.Data, CheckDrmQuery.Variables> {
  /**
   * The query text the server runs. It declares $channel as a non-null Channel and passes it as
   * the field's argument.
   */
  public static final String OPERATION_DEFINITION = "query checkDrm($channel: Channel!) {\n"
      + "  checkDrm(channel: $channel)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Returned by operationId as an identifier for this query.
   */
  public static final String OPERATION_ID = "db7117f05b6d30e346890c2c06ef780658b23f59f856bcfa3c5c98c9ec7c870d";

  /**
   * A single shared instance, because the name is fixed.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "checkDrm";
    }
  };

  private final CheckDrmQuery.Variables variables;

  public CheckDrmQuery(@Nonnull Channel channel) {
    // A null channel fails here, before any request is made.
    Utils.checkNotNull(channel, "channel == null");
    variables = new CheckDrmQuery.Variables(channel);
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
  public CheckDrmQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CheckDrmQuery.Data> responseFieldMapper() {
    return new CheckDrmQuery.Data.Mapper();
  }

  @Override
  public CheckDrmQuery.Data wrapData(CheckDrmQuery.Data data) {
    return data;
  }

  public static CheckDrmQuery.Builder builder() {
    return new CheckDrmQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    @Nonnull
    private Channel channel;

    Builder() {
    }

    public Builder channel(@Nonnull Channel channel) {
      this.channel = channel;
      return this;
    }

    public CheckDrmQuery build() {
      // Checked here too, because the builder's field is null until channel() is called.
      Utils.checkNotNull(channel, "channel == null");
      return new CheckDrmQuery(channel);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final Channel channel;

    /**
     * Transient, so it is left out of Java serialization. A linked map keeps the entries in
     * insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull Channel channel) {
      this.channel = channel;
      // The map holds the Channel object itself, while marshaller() writes the channel's name.
      this.valueMap.put("channel", channel);
    }

    @Nonnull
    public Channel channel() {
      return channel;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the map, so callers cannot add or change variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The enum constant's name is sent as the string value of "channel".
          writer.writeString("channel", channel.name());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The one response field: checkDrm, read as a Boolean. Its argument refers to the variable
     * named "channel", it is optional (true), and it has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("checkDrm", "checkDrm", new UnmodifiableMapBuilder<String, Object>(1)
            .put("channel", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "channel")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Boolean checkDrm;

    /**
     * These three fields cache the results of toString and hashCode. They are volatile, so a value
     * computed on one thread is seen by others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean checkDrm) {
      this.checkDrm = checkDrm;
    }

    @Nullable
    public Boolean checkDrm() {
      return this.checkDrm;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], checkDrm);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call; later calls return the same string.
      if ($toString == null) {
        $toString = "Data{"
          + "checkDrm=" + checkDrm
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
        // Two Data values are equal when both checkDrm values are null or when they are equal
        // Booleans.
        return ((this.checkDrm == null) ? (that.checkDrm == null) : this.checkDrm.equals(that.checkDrm));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null checkDrm gives 1000003. TRUE, whose hash is 1231, gives 1000003 ^ 1231 = 1001100.
        h ^= (checkDrm == null) ? 0 : checkDrm.hashCode();
        $hashCode = h;
        // The flag is set after the hash is stored, so a reader that sees the flag also sees the
        // hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the one declared field; the result may be null because the field is optional.
        final Boolean checkDrm = reader.readBoolean($responseFields[0]);
        return new Data(checkDrm);
      }
    }
  }
}
