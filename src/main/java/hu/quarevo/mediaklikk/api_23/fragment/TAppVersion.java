/*
 * Holds a version record with an optional action and message. The Mapper reads the type name,
 * action and message in table order and turns the action string into an Action constant. The
 * marshaller writes the same three entries back and turns the constant into its name. Instances
 * are immutable and compare by all three fields, with null equal only to null. They cache toString
 * and hashCode after the first call.
 */
package hu.quarevo.mediaklikk.api_23.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.api_23.type.Action;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TAppVersion implements GraphqlFragment {
    /**
     * Query text for the fragment; its field order matches $responseFields.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TAppVersion on AppVersion {\n" +
            "  __typename\n" +
            "  action\n" +
            "  message\n" +
            "}";

    /**
     * Index 0 is the non-null type name; action and message are nullable. Action is declared as a
     * plain string entry, and conversion to and from the enum happens only in the Mapper and the
     * marshaller, which both use these indices.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("action", "action", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "AppVersion"
    ));

    @Nonnull
    final String __typename;

    /**
     * Null when the response carries no action.
     */
    @Nullable
    final Action action;

    @Nullable
    final String message;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; action and message are stored as given, null included.
     */
    public TAppVersion(@Nonnull String __typename, @Nullable Action action, @Nullable String message) {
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
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TAppVersion.this.__typename);
                // Writes the constant's name(), the inverse of Action.valueOf in the Mapper, so a
                // read-then-write round trip keeps the same string.
                writer.writeString($responseFields[1], TAppVersion.this.action != null ? TAppVersion.this.action.name() : null);
                writer.writeString($responseFields[2], TAppVersion.this.message);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TAppVersion{"
                    + "__typename=" + this.__typename + ", "
                    + "action=" + this.action + ", "
                    + "message=" + this.message
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TAppVersion) {
            TAppVersion that = (TAppVersion) o;
            // __typename is never null, so it is compared directly; action and message use the
            // null-aware form.
            return (this.__typename.equals(that.__typename))
                    && ((this.action == null) ? (that.action == null) : this.action.equals(that.action))
                    && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            // Enum hashCode is identity-based, so this hash can differ between runs of the program
            // even for equal data. It is stable within one run, which is all that equals and
            // hash-based collections need.
            h ^= (this.action == null) ? 0 : this.action.hashCode();
            h *= 1000003;
            h ^= (this.message == null) ? 0 : this.message.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Holds no state, so a single instance can map any number of responses.
     */
    public static final class Mapper implements ResponseFieldMapper<TAppVersion> {
        public TAppVersion map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String actionString = reader.readString($responseFields[1]);
            final Action action;
            // A missing action stays null. A string that names no Action constant makes valueOf
            // throw IllegalArgumentException, which fails the whole map call.
            if (actionString != null) {
                action = Action.valueOf(actionString);
            } else {
                action = null;
            }
            final String message = reader.readString($responseFields[2]);
            return new TAppVersion(__typename, action, message);
        }
    }
}
