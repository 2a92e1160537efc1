/*
 * Asks the server what the app should do about its current version, given that version string, and
 * parses the reply into an immutable object. The query carries one required variable,
 * currentVersion, sent through Variables. Data.Mapper reads the single root object, and
 * GetCurrentAppVersionDetails.Mapper reads __typename, an optional action enum and an optional
 * message. The action travels as its constant name in both directions: the mapper turns the string
 * into an Action with valueOf, and the marshaller writes name() back. Response objects cache their
 * toString and hashCode after the first call, relying on their final fields.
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

import hu.quarevo.mediaklikk.type.Action;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetCurrentAppVersionDetailsQuery implements Query<GetCurrentAppVersionDetailsQuery.Data, GetCurrentAppVersionDetailsQuery.Data, GetCurrentAppVersionDetailsQuery.Variables> {
  /**
   * The root field has no alias, so the response key equals the field name. currentVersion is
   * declared String!, which makes it mandatory.
   */
  public static final String OPERATION_DEFINITION = "query getCurrentAppVersionDetails($currentVersion: String!) {\n"
      + "  getCurrentAppVersionDetails(currentVersion: $currentVersion) {\n"
      + "    __typename\n"
      + "    action\n"
      + "    message\n"
      + "  }\n"
      + "}";

  /**
   * The operation uses no fragments, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  public static final String OPERATION_ID = "77fb3bc5a55f42074584be6a818fd3f1402287446597d30af54d6a6ed22e6660";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getCurrentAppVersionDetails";
    }
  };

  private final GetCurrentAppVersionDetailsQuery.Variables variables;

  /**
   * A null version fails here, before any Variables are created, with the message "currentVersion
   * == null".
   */
  public GetCurrentAppVersionDetailsQuery(@Nonnull String currentVersion) {
    Utils.checkNotNull(currentVersion, "currentVersion == null");
    variables = new GetCurrentAppVersionDetailsQuery.Variables(currentVersion);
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
  public GetCurrentAppVersionDetailsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetCurrentAppVersionDetailsQuery.Data> responseFieldMapper() {
    return new GetCurrentAppVersionDetailsQuery.Data.Mapper();
  }

  @Override
  public GetCurrentAppVersionDetailsQuery.Data wrapData(GetCurrentAppVersionDetailsQuery.Data data) {
    return data;
  }

  public static GetCurrentAppVersionDetailsQuery.Builder builder() {
    return new GetCurrentAppVersionDetailsQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * currentVersion starts as null, so build() fails unless currentVersion() was given a non-null
   * value first.
   */
  public static final class Builder {
    @Nonnull
    private String currentVersion;

    Builder() {
    }

    public Builder currentVersion(@Nonnull String currentVersion) {
      this.currentVersion = currentVersion;
      return this;
    }

    public GetCurrentAppVersionDetailsQuery build() {
      Utils.checkNotNull(currentVersion, "currentVersion == null");
      return new GetCurrentAppVersionDetailsQuery(currentVersion);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String currentVersion;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String currentVersion) {
      this.currentVersion = currentVersion;
      // The map is filled once, here, and valueMap() exposes it only as a read-only view.
      this.valueMap.put("currentVersion", currentVersion);
    }

    @Nonnull
    public String currentVersion() {
      return currentVersion;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a plain string under the same name the operation declares, $currentVersion.
          writer.writeString("currentVersion", currentVersion);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Binds the field's currentVersion argument to the operation variable of the same name. The
     * field is nullable, so the server may return null for the whole object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getCurrentAppVersionDetails", "getCurrentAppVersionDetails", new UnmodifiableMapBuilder<String, Object>(1)
            .put("currentVersion", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "currentVersion")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetCurrentAppVersionDetails getCurrentAppVersionDetails;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetCurrentAppVersionDetails getCurrentAppVersionDetails) {
      this.getCurrentAppVersionDetails = getCurrentAppVersionDetails;
    }

    @Nullable
    public GetCurrentAppVersionDetails getCurrentAppVersionDetails() {
      return this.getCurrentAppVersionDetails;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the details object is null, a null is written rather than the field being left
          // out.
          writer.writeObject($responseFields[0], getCurrentAppVersionDetails != null ? getCurrentAppVersionDetails.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getCurrentAppVersionDetails=" + getCurrentAppVersionDetails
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
        return ((this.getCurrentAppVersionDetails == null) ? (that.getCurrentAppVersionDetails == null) : this.getCurrentAppVersionDetails.equals(that.getCurrentAppVersionDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With null details the hash is 1 * 1000003 ^ 0 = 1000003; otherwise it is 1000003 XOR the
        // details' own hash.
        int h = 1;
        h *= 1000003;
        h ^= (getCurrentAppVersionDetails == null) ? 0 : getCurrentAppVersionDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetCurrentAppVersionDetails.Mapper getCurrentAppVersionDetailsFieldMapper = new GetCurrentAppVersionDetails.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The shared nested mapper is called only when the response object is present; a null
        // object yields Data with null details.
        final GetCurrentAppVersionDetails getCurrentAppVersionDetails = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetCurrentAppVersionDetails>() {
          @Override
          public GetCurrentAppVersionDetails read(ResponseReader reader) {
            return getCurrentAppVersionDetailsFieldMapper.map(reader);
          }
        });
        return new Data(getCurrentAppVersionDetails);
      }
    }
  }

  public static class GetCurrentAppVersionDetails {
    /**
     * The marshaller and mapper use these entries by index (0 __typename, 1 action, 2 message), so
     * they must stay in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forEnum("action", "action", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Action action;

    @Nullable
    final String message;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetCurrentAppVersionDetails(@Nonnull String __typename, @Nullable Action action, @Nullable String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.action = action;
      this.message = message;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Action action() {
      return this.action;
    }

    @Nullable
    public String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the enum as its constant name, the same form the mapper later reads back with
          // valueOf.
          writer.writeString($responseFields[1], action != null ? action.name() : null);
          writer.writeString($responseFields[2], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetCurrentAppVersionDetails{"
          + "__typename=" + __typename + ", "
          + "action=" + action + ", "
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
      if (o instanceof GetCurrentAppVersionDetails) {
        GetCurrentAppVersionDetails that = (GetCurrentAppVersionDetails) o;
        return this.__typename.equals(that.__typename)
         && ((this.action == null) ? (that.action == null) : this.action.equals(that.action))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with 0 for null. The int
        // arithmetic wraps on overflow.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (action == null) ? 0 : action.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetCurrentAppVersionDetails> {
      @Override
      public GetCurrentAppVersionDetails map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The enum arrives as a string and is converted only when present. Action.valueOf throws
        // IllegalArgumentException for a name that has no matching constant, so an unknown action
        // from the server aborts mapping.
        final String actionStr = reader.readString($responseFields[1]);
        final Action action;
        if (actionStr != null) {
          action = Action.valueOf(actionStr);
        } else {
          action = null;
        }
        final String message = reader.readString($responseFields[2]);
        return new GetCurrentAppVersionDetails(__typename, action, message);
      }
    }
  }
}
