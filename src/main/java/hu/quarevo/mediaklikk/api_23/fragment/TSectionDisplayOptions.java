/*
 * Holds a section's display options as read from a GraphQL response: a required type name, an
 * optional inverted flag and an optional view mode string. Mapper reads the three values from a
 * ResponseReader in $responseFields order and builds an immutable instance. marshaller writes them
 * back to a ResponseWriter in that same order. equals, hashCode and toString use all three fields,
 * and the last two cache their result after the first call.
 */
package hu.quarevo.mediaklikk.api_23.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TSectionDisplayOptions implements GraphqlFragment {
    /**
     * GraphQL text selecting on SectionDisplayOptions the same three fields that $responseFields
     * describes.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TSectionDisplayOptions on SectionDisplayOptions {\n" +
            "  __typename\n" +
            "  inverted\n" +
            "  viewMode\n" +
            "}";

    /**
     * Marshal and map address these entries by index (0 type name, 1 inverted, 2 viewMode), so
     * reordering the array changes which value each one reads or writes; only __typename has its
     * optional flag set to false.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("inverted", "inverted", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("viewMode", "viewMode", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type names this fragment applies to; here only SectionDisplayOptions.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "SectionDisplayOptions"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final Boolean inverted;

    @Nullable
    final String viewMode;

    /**
     * Built on the first toString call and returned afterwards; every field is final, so the
     * cached text matches what a fresh build would give.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Separate flag because 0 is a possible hash and so cannot mark a value that has not been
     * computed yet.
     */
    private volatile boolean $hashCodeMemoized;

    public TSectionDisplayOptions(@Nonnull String __typename, @Nullable Boolean inverted, @Nullable String viewMode) {
        // Only __typename is required; a null here fails construction, while a null inverted or
        // viewMode is stored as is.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.inverted = inverted;
        this.viewMode = viewMode;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public Boolean inverted() {
        return this.inverted;
    }

    @Nullable
    public String viewMode() {
        return this.viewMode;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TSectionDisplayOptions.this.__typename);
                writer.writeBoolean($responseFields[1], TSectionDisplayOptions.this.inverted);
                writer.writeString($responseFields[2], TSectionDisplayOptions.this.viewMode);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TSectionDisplayOptions{"
                    + "__typename=" + this.__typename + ", "
                    + "inverted=" + this.inverted + ", "
                    + "viewMode=" + this.viewMode
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TSectionDisplayOptions) {
            TSectionDisplayOptions that = (TSectionDisplayOptions) o;
            // __typename needs no null check since the constructor rejects null; the nullable
            // fields count as equal when both are null.
            return (this.__typename.equals(that.__typename))
                    && ((this.inverted == null) ? (that.inverted == null) : this.inverted.equals(that.inverted))
                    && ((this.viewMode == null) ? (that.viewMode == null) : this.viewMode.equals(that.viewMode));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Folds in each field by multiplying by 1000003 and XORing its hash; a null field adds
            // 0, so inverted null hashes differently from inverted false, whose Boolean hash is
            // 1237.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.inverted == null) ? 0 : this.inverted.hashCode();
            h *= 1000003;
            h ^= (this.viewMode == null) ? 0 : this.viewMode.hashCode();
            // $hashCode is stored before the volatile flag is set, so a thread that sees the flag
            // also sees the value; threads racing on the first call compute the same number.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TSectionDisplayOptions> {
        /**
         * Reads in array order and hands the values to the constructor, so a null type name read
         * here fails in the constructor's null check.
         */
        public TSectionDisplayOptions map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final Boolean inverted = reader.readBoolean($responseFields[1]);
            final String viewMode = reader.readString($responseFields[2]);
            return new TSectionDisplayOptions(__typename, inverted, viewMode);
        }
    }
}
