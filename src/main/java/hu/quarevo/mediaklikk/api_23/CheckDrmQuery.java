/*
 * Defines a GraphQL query that asks the server for the checkDrm value of one stream id and maps
 * the single nullable Boolean reply into an immutable Data object. A caller creates the query with
 * the constructor or the Builder, and either way the id is stored in Variables. The client sends
 * queryDocument together with the variables written by Variables.marshaller. It then parses the
 * reply through responseFieldMapper, whose Mapper reads the field described by
 * Data.$responseFields. Data.marshaller writes the same field back out, so reading and writing
 * share one field description.
 */
package hu.quarevo.mediaklikk.api_23;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data is both the raw and the wrapped result type, which is why wrapData can hand its argument
 * back unchanged.
 */
public final class CheckDrmQuery implements Query<CheckDrmQuery.Data, CheckDrmQuery.Data, CheckDrmQuery.Variables> {
    /**
     * The only variable, streamId, is declared non-null (String!) here, which matches the null
     * checks in the constructor and in Builder.build.
     */
    public static final String OPERATION_DEFINITION = "query CheckDrm($streamId: String!) {\n"
            + "  checkDrm(streamId: $streamId)\n"
            + "}";

    /**
     * No fragments are spread, so the whole document sent to the server is just the operation
     * definition.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "CheckDrm";
        }
    };

    private final CheckDrmQuery.Variables variables;

    /**
     * Rejects a null id at construction, so Variables never holds null.
     */
    public CheckDrmQuery(@Nonnull String streamId) {
        Utils.checkNotNull(streamId, "streamId == null");
        variables = new CheckDrmQuery.Variables(streamId);
    }

    @Override
    public String operationId() {
        // Constant identifier for this operation, the same for every instance whatever streamId
        // holds.
        return "7b943a28ff735b12bd772fce8d33efe3491cb1204dbad40fb22e8c2ec01153cd";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public CheckDrmQuery.Data wrapData(CheckDrmQuery.Data data) {
        return data;
    }

    @Override
    public CheckDrmQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<CheckDrmQuery.Data> responseFieldMapper() {
        // A new Mapper is returned on each call; it keeps no state, so one per response costs
        // nothing beyond the allocation.
        return new CheckDrmQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static CheckDrmQuery.Builder builder() {
        return new CheckDrmQuery.Builder();
    }

    public static final class Builder {
        private @Nonnull String streamId;

        Builder() {
        }

        public CheckDrmQuery.Builder streamId(@Nonnull String streamId) {
            this.streamId = streamId;
            return this;
        }

        /**
         * Fails with "streamId == null" when streamId(...) was never called or was given null.
         */
        public CheckDrmQuery build() {
            Utils.checkNotNull(streamId, "streamId == null");
            return new CheckDrmQuery(streamId);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final @Nonnull String streamId;

        /**
         * LinkedHashMap keeps variables in insertion order; transient leaves the map out of Java
         * serialization, while the streamId field itself is serialized.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@Nonnull String streamId) {
            this.streamId = streamId;
            this.valueMap.put("streamId", streamId);
        }

        public @Nonnull String streamId() {
            return streamId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot add or remove variables after
            // construction.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Uses the same key as valueMap and as the $streamId variable in
                    // OPERATION_DEFINITION, so renaming one of them means renaming all three.
                    writer.writeString("streamId", streamId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Describes checkDrm as an optional Boolean whose streamId argument is bound to the query
         * variable of that name; Mapper reads and marshaller writes through this entry at index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forBoolean("checkDrm", "checkDrm", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("streamId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "streamId")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the response carries no value for checkDrm.
         */
        @Nullable
        final Boolean checkDrm;

        /**
         * These fields lazily cache toString and hashCode; checkDrm is final, so threads racing to
         * fill them compute the same value and volatile visibility is enough without locking.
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeBoolean($responseFields[0], CheckDrmQuery.Data.this.checkDrm);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "checkDrm=" + this.checkDrm
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects are equal when both checkDrm values are null or both hold equal
                // Booleans.
                return ((this.checkDrm == null) ? (that.checkDrm == null) : this.checkDrm.equals(that.checkDrm));
            }
            return false;
        }

        public int hashCode() {
            // Computed once and then reused: with checkDrm true h is 1000003 ^ 1231 = 1001100,
            // with false it is 1000003 ^ 1237 = 1001110, and with null it stays 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (this.checkDrm == null) ? 0 : this.checkDrm.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            public CheckDrmQuery.Data map(ResponseReader reader) {
                // A null value in the response gives a Data whose checkDrm is null, because the
                // field is declared optional.
                final Boolean checkDrm = reader.readBoolean($responseFields[0]);
                return new CheckDrmQuery.Data(checkDrm);
            }
        }
    }
}
