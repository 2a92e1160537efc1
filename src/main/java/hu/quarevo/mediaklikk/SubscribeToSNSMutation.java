/*
 * Defines a GraphQL mutation that sends a platform and a token to the server's subscribeToSns
 * field and reads back an object with a type name and an optional message. Callers create it with
 * the constructor or through Builder, and both routes reject null inputs. Variables holds the two
 * inputs: it exposes them as an ordered map and writes them to the request through its marshaller.
 * A response is parsed by Data.Mapper, which hands the nested object to SubscribeToSns.Mapper, and
 * each class's marshaller writes its fields back in the same order as its $responseFields. Data
 * and SubscribeToSns are immutable and compute their toString and hashCode lazily, once each.
 */
package hu.quarevo.mediaklikk;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.type.Platform;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class SubscribeToSNSMutation implements Mutation<SubscribeToSNSMutation.Data, SubscribeToSNSMutation.Data, SubscribeToSNSMutation.Variables> {
  /**
   * The variable names $platform and $token in this text must match the keys written by
   * Variables.marshaller and the variable names in the argument map of Data.$responseFields.
   */
  public static final String OPERATION_DEFINITION = "mutation subscribeToSNS($platform: Platform!, $token: String!) {\n" +
      "  subscribeToSns(platform: $platform, token: $token) {\n" +
      "    __typename\n" +
      "    message\n" +
      "  }\n" +
      "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every call to name(), and its string matches the operation name
   * inside OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "subscribeToSNS";
    }
  };

  private final SubscribeToSNSMutation.Variables variables;

  /**
   * Both inputs are checked here before Variables is built, so an operation created through this
   * constructor never carries a null variable.
   */
  public SubscribeToSNSMutation(@Nonnull Platform platform, @Nonnull String token) {
    Utils.checkNotNull(platform, "platform == null");
    Utils.checkNotNull(token, "token == null");
    variables = new SubscribeToSNSMutation.Variables(platform, token);
  }

  @Override
  public String operationId() {
    // A fixed identifier string for the operation; it is the same whatever variables are passed.
    return "8454683efdd4ae5753bf9a9ca4eaa55187294d3d3f52c45ed3c93fe0a5bbc7eb";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SubscribeToSNSMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SubscribeToSNSMutation.Data> responseFieldMapper() {
    return new SubscribeToSNSMutation.Data.Mapper();
  }

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
   */
  @Override
  public SubscribeToSNSMutation.Data wrapData(SubscribeToSNSMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Builder fields stay null until their setters run, and build() rejects any missing one through
   * checkNotNull, so a request cannot be built with either input unset.
   */
  public static final class Builder {
    private @Nonnull Platform platform;

    private @Nonnull String token;

    Builder() {
    }

    public Builder platform(@Nonnull Platform platform) {
      this.platform = platform;
      return this;
    }

    public Builder token(@Nonnull String token) {
      this.token = token;
      return this;
    }

    public SubscribeToSNSMutation build() {
      Utils.checkNotNull(platform, "platform == null");
      Utils.checkNotNull(token, "token == null");
      return new SubscribeToSNSMutation(platform, token);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists platform before token; being
     * transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull Platform platform;

    private final @Nonnull String token;

    Variables(@Nonnull Platform platform, @Nonnull String token) {
      this.platform = platform;
      this.token = token;
      this.valueMap.put("platform", platform);
      this.valueMap.put("token", token);
    }

    public @Nonnull Platform platform() {
      return platform;
    }

    public @Nonnull String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add, remove or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The enum is sent as its Java constant name from name(), so the server must accept
          // exactly those identifiers.
          writer.writeString("platform", platform.name());
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only response field is the subscribeToSns object, whose arguments refer to the platform
     * and token variables; the true flag marks it optional, in line with the nullable field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("subscribeToSns", "subscribeToSns", new UnmodifiableMapBuilder<String, Object>(2)
        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable SubscribeToSns subscribeToSns;

    /**
     * These caches are volatile so another thread sees a filled value; because every field is
     * final, a race can only recompute an identical result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SubscribeToSns subscribeToSns) {
      this.subscribeToSns = subscribeToSns;
    }

    /**
     * The result of the SNS subscribe operation
     */
    public @Nullable SubscribeToSns subscribeToSns() {
      return this.subscribeToSns;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the object is absent, null is passed instead of a nested marshaller, so the field
          // is written as null.
          writer.writeObject($responseFields[0], subscribeToSns != null ? subscribeToSns.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "subscribeToSns=" + subscribeToSns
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
        return ((this.subscribeToSns == null) ? (that.subscribeToSns == null) : this.subscribeToSns.equals(that.subscribeToSns));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null child the result is 1 * 1000003 ^ 0 = 1000003; otherwise the child's hash is
      // XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (subscribeToSns == null) ? 0 : subscribeToSns.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Mapper and reused for every response it maps.
       */
      final SubscribeToSns.Mapper subscribeToSnsFieldMapper = new SubscribeToSns.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader delegates to the shared child mapper, which builds the nested
        // object from the sub-reader it is given.
        final SubscribeToSns subscribeToSns = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SubscribeToSns>() {
          @Override
          public SubscribeToSns read(ResponseReader reader) {
            return subscribeToSnsFieldMapper.map(reader);
          }
        });
        return new Data(subscribeToSns);
      }
    }
  }

  public static class SubscribeToSns {
    /**
     * __typename is declared required (false) and message optional (true), and the indexes 0 and 1
     * here are the ones used by the mapper and marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String message;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SubscribeToSns(@Nonnull String __typename, @Nullable String message) {
      // A response without __typename fails here with a NullPointerException, while a null message
      // is accepted.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubscribeToSns{"
          + "__typename=" + __typename + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscribeToSns) {
        SubscribeToSns that = (SubscribeToSns) o;
        return (this.__typename.equals(that.__typename)) && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The fields are folded in order: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
      // messageHash, and a null message contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SubscribeToSns> {
      @Override
      public SubscribeToSns map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new SubscribeToSns(__typename, message);
      }
    }
  }
}
