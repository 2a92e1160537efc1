/*
 * Holds one SideLines object from a GraphQL response: a required type name and four optional
 * Boolean flags. Mapper reads the fields listed in $responseFields into a new instance, and
 * marshaller() writes them back out; both address each field by its position in that array.
 * Instances never change after construction, so toString and hashCode compute their result once
 * and cache it in volatile fields.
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

public class TSideLines implements GraphqlFragment {
    /**
     * Query text selecting the same five fields as $responseFields; changing one without the other
     * leaves reads and writes out of step with the query.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TSideLines on SideLines {\n" +
            "  __typename\n" +
            "  left\n" +
            "  top\n" +
            "  right\n" +
            "  bottom\n" +
            "}";

    /**
     * Positions are fixed: 0 is __typename and 1 to 4 are left, top, right, bottom. The fourth
     * argument marks a field optional, so only __typename is declared non-nullable.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("left", "left", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("top", "top", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("right", "right", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("bottom", "bottom", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "SideLines"
    ));

    @Nonnull
    final String __typename;

    @Nullable
    final Boolean left;

    @Nullable
    final Boolean top;

    @Nullable
    final Boolean right;

    @Nullable
    final Boolean bottom;

    private volatile String $toString;

    /**
     * $hashCode holds the cached hash and $hashCodeMemoized marks it computed. hashCode() writes
     * the value before the flag, so any thread that sees the flag set also sees the value.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, and a null there throws with "__typename == null"; a null flag
     * is stored as given.
     */
    public TSideLines(@Nonnull String __typename, @Nullable Boolean left, @Nullable Boolean top, @Nullable Boolean right, @Nullable Boolean bottom) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Nonnull
    public String __typename() {
        return this.__typename;
    }

    @Nullable
    public Boolean left() {
        return this.left;
    }

    @Nullable
    public Boolean top() {
        return this.top;
    }

    @Nullable
    public Boolean right() {
        return this.right;
    }

    @Nullable
    public Boolean bottom() {
        return this.bottom;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TSideLines.this.__typename);
                writer.writeBoolean($responseFields[1], TSideLines.this.left);
                writer.writeBoolean($responseFields[2], TSideLines.this.top);
                writer.writeBoolean($responseFields[3], TSideLines.this.right);
                writer.writeBoolean($responseFields[4], TSideLines.this.bottom);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            $toString = "TSideLines{"
                    + "__typename=" + this.__typename + ", "
                    + "left=" + this.left + ", "
                    + "top=" + this.top + ", "
                    + "right=" + this.right + ", "
                    + "bottom=" + this.bottom
                    + "}";
        }
        return $toString;
    }

    /**
     * Each flag matches only when both are null or both hold equal Booleans, so left=null and
     * left=false are unequal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TSideLines) {
            TSideLines that = (TSideLines) o;
            return (this.__typename.equals(that.__typename))
                    && ((this.left == null) ? (that.left == null) : this.left.equals(that.left))
                    && ((this.top == null) ? (that.top == null) : this.top.equals(that.top))
                    && ((this.right == null) ? (that.right == null) : this.right.equals(that.right))
                    && ((this.bottom == null) ? (that.bottom == null) : this.bottom.equals(that.bottom));
        }
        return false;
    }

    /**
     * For each field in order, multiplies by 1000003 and XORs in that field's hash, letting int
     * overflow wrap. Null adds 0, false adds 1237 and true adds 1231, so the three flag states
     * hash differently.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (this.left == null) ? 0 : this.left.hashCode();
            h *= 1000003;
            h ^= (this.top == null) ? 0 : this.top.hashCode();
            h *= 1000003;
            h ^= (this.right == null) ? 0 : this.right.hashCode();
            h *= 1000003;
            h ^= (this.bottom == null) ? 0 : this.bottom.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Reads the five fields in array order and hands them to the constructor, which rejects a
     * missing __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<TSideLines> {
        public TSideLines map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final Boolean left = reader.readBoolean($responseFields[1]);
            final Boolean top = reader.readBoolean($responseFields[2]);
            final Boolean right = reader.readBoolean($responseFields[3]);
            final Boolean bottom = reader.readBoolean($responseFields[4]);
            return new TSideLines(__typename, left, top, right, bottom);
        }
    }
}
