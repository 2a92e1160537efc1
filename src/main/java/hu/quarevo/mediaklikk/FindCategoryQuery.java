/*
 * Defines a GraphQL query that fetches one category by id and maps the response into immutable
 * value objects. The id enters through the constructor or the Builder and is held by Variables,
 * which provides it both as a read-only map and through a marshaller that writes the "id" input.
 * queryDocument() returns the operation joined with the TCategory fragment, and
 * responseFieldMapper() starts parsing along one path. Data.Mapper reads the optional findCategory
 * object, FindCategory.Mapper reads __typename and passes it to Fragments.Mapper, and
 * Fragments.Mapper delegates to TCategory.Mapper. Marshallers write the same tree back out, and
 * each value class caches its toString and hash code once computed.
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

import hu.quarevo.mediaklikk.fragment.TCategory;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class FindCategoryQuery implements Query<FindCategoryQuery.Data, FindCategoryQuery.Data, FindCategoryQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query findCategory($id: ID!) {\n"
      + "  findCategory(id: $id) {\n"
      + "    __typename\n"
      + "    ...TCategory\n"
      + "  }\n"
      + "}";

  /**
   * The fragment definition follows the operation because the ...TCategory spread needs it in the
   * same document. The containsVideo and containsPodcast aliases let the same contains field be
   * requested twice with different contentType arguments under separate response keys.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION
      + "\n"
      + "fragment TCategory on Category {\n"
      + "  __typename\n"
      + "  id\n"
      + "  categoryGuid\n"
      + "  title\n"
      + "  color\n"
      + "  channelType\n"
      + "  streamUrl\n"
      + "  logo\n"
      + "  headerImage\n"
      + "  chromeCastImage\n"
      + "  parentId\n"
      + "  hasLiveStream\n"
      + "  order\n"
      + "  containsVideo: contains(contentType: Video)\n"
      + "  containsPodcast: contains(contentType: Podcast)\n"
      + "}";

  /**
   * A constant returned by operationId(); it is not recomputed from QUERY_DOCUMENT, so changing
   * the query text does not change it.
   */
  public static final String OPERATION_ID = "9053622284527385e43b928fb53fd578f9c2642c235cf31fa303eefd1f70bc25";

  /**
   * A single shared instance whose name() matches the operation name in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "findCategory";
    }
  };

  private final FindCategoryQuery.Variables variables;

  /**
   * The null check runs before Variables is created, so no FindCategoryQuery exists without an id.
   */
  public FindCategoryQuery(@Nonnull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new FindCategoryQuery.Variables(id);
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
  public FindCategoryQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FindCategoryQuery.Data> responseFieldMapper() {
    // A new Data.Mapper per call, each with its own chain of nested mappers.
    return new FindCategoryQuery.Data.Mapper();
  }

  @Override
  public FindCategoryQuery.Data wrapData(FindCategoryQuery.Data data) {
    // Data serves as both the raw and the wrapped data type, so the object is returned as is.
    return data;
  }

  public static FindCategoryQuery.Builder builder() {
    return new FindCategoryQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The id field is null until id(...) is called, and the setter does not check it; only build()
   * enforces the requirement.
   */
  public static final class Builder {
    @Nonnull
    private String id;

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    /**
     * Calling build() without setting an id throws with the message "id == null".
     */
    public FindCategoryQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new FindCategoryQuery(id);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String id;

    /**
     * Populated once in the constructor; LinkedHashMap preserves insertion order, and transient
     * excludes the map from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    @Nonnull
    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot change the variables sent with the query.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id as a string input named "id", matching $id in OPERATION_DEFINITION and
          // the single entry in valueMap.
          writer.writeString("id", id);
        }
      };
    }
  }

  /**
   * Root of the response; findCategory is null when the response holds null for that field.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("findCategory", "findCategory", new UnmodifiableMapBuilder<String, Object>(1)
            .put("id", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final FindCategory findCategory;

    /**
     * The caches behind toString and hashCode; volatile lets a value written by one thread be seen
     * by the others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable FindCategory findCategory) {
      this.findCategory = findCategory;
    }

    @Nullable
    public FindCategory findCategory() {
      return this.findCategory;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // With no category a null marshaller is written, so the output still contains
          // findCategory as an explicit null.
          writer.writeObject($responseFields[0], findCategory != null ? findCategory.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call; racing first calls may each build an equal string, and either one is
      // kept.
      if ($toString == null) {
        $toString = "Data{"
          + "findCategory=" + findCategory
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
        // Two Data objects match when both lack a category or both categories are equal by value.
        return ((this.findCategory == null) ? (that.findCategory == null) : this.findCategory.equals(that.findCategory));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is written before the flag, and both are volatile, so a reader that sees the flag
      // also sees the hash. For a null category, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (findCategory == null) ? 0 : findCategory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final FindCategory.Mapper findCategoryFieldMapper = new FindCategory.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader for the findCategory object goes to the FindCategory mapper, which
        // this Mapper creates once and reuses.
        final FindCategory findCategory = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindCategory>() {
          @Override
          public FindCategory read(ResponseReader reader) {
            return findCategoryFieldMapper.map(reader);
          }
        });
        return new Data(findCategory);
      }
    }
  }

  /**
   * The findCategory result: __typename plus the TCategory fields, which are held in Fragments.
   */
  public static class FindCategory {
    /**
     * Entry 0 is the required __typename string; entry 1 marks the fragment, keyed on __typename
     * with "Category" as the only listed type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Category"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both values must be present; Fragments.Mapper throws before it would ever return null.
     */
    public FindCategory(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          // The fragment's fields are written into the same writer right after __typename,
          // yielding one flat object as the spread does in the query.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindCategory{"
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
      if (o instanceof FindCategory) {
        FindCategory that = (FindCategory) o;
        // The constructor guarantees both fields are non-null, so they are compared directly.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For each field the hash is multiplied by 1000003 and then XOR-ed with that field's hash:
        // h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, with int overflow wrapping
        // silently.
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

    public static final class Mapper implements ResponseFieldMapper<FindCategory> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FindCategory map(ResponseReader reader) {
        // __typename is read as an ordinary string, and readConditional then passes the same value
        // on as conditionalType.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new FindCategory(__typename, fragments);
      }
    }

    /**
     * Holds the parsed TCategory fragment; a null one is refused in the constructor.
     */
    public static class Fragments {
      @Nonnull
      final TCategory tCategory;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TCategory tCategory) {
        this.tCategory = Utils.checkNotNull(tCategory, "tCategory == null");
      }

      @Nonnull
      public TCategory tCategory() {
        return this.tCategory;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TCategory $tCategory = tCategory;
            if ($tCategory != null) {
              $tCategory.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tCategory=" + tCategory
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
          return this.tCategory.equals(that.tCategory);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tCategory.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TCategory.Mapper tCategoryFieldMapper = new TCategory.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TCategory tCategory = null;
          // Parsing happens only for a type name contained in TCategory.POSSIBLE_TYPES; otherwise
          // tCategory stays null and checkNotNull throws, so an unexpected type fails the whole
          // parse rather than producing a partial object.
          if (TCategory.POSSIBLE_TYPES.contains(conditionalType)) {
            tCategory = tCategoryFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tCategory, "tCategory == null"));
        }
      }
    }
  }
}
