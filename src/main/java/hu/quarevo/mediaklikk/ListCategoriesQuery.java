/*
 * Describes the listCategories GraphQL query, which takes an optional channelType variable and
 * returns a list aliased as result. It also turns that list into Java objects and back. Variables
 * keeps the channel type both in a field and in an ordered map, and its marshaller writes the type
 * as the enum constant's name. On reading, Data.Mapper walks the result list and Result.Mapper
 * reads __typename. Result.Mapper then hands the item's type to Fragments.Mapper, which builds a
 * TCategory only when TCategory accepts that type. Value classes cache toString and hashCode over
 * their final fields.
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
import hu.quarevo.mediaklikk.type.ChannelType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ListCategoriesQuery implements Query<ListCategoriesQuery.Data, ListCategoriesQuery.Data, ListCategoriesQuery.Variables> {
  /**
   * The alias result: listCategories makes the JSON key result. That is why Data's ResponseField
   * uses result as the response name and listCategories as the field name.
   */
  public static final String OPERATION_DEFINITION = "query listCategories($channelType: ChannelType) {\n"
      + "  result: listCategories(channelType: $channelType) {\n"
      + "    __typename\n"
      + "    ...TCategory\n"
      + "  }\n"
      + "}";

  /**
   * Appends the TCategory fragment definition, because the operation spreads ...TCategory and the
   * document has to define every fragment it uses. containsVideo and containsPodcast are aliases
   * for the same contains field, each with a different argument.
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
   * Constant returned by operationId(); nothing in this class derives or checks it.
   */
  public static final String OPERATION_ID = "fe4423047748e9cf3bf2fe1e6452f01ba29b053816a11c972abc99c0f53942f1";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "listCategories";
    }
  };

  private final ListCategoriesQuery.Variables variables;

  /**
   * A null channelType is allowed and is still recorded in the variables as an explicit null
   * entry.
   */
  public ListCategoriesQuery(@Nullable ChannelType channelType) {
    variables = new ListCategoriesQuery.Variables(channelType);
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
  public ListCategoriesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ListCategoriesQuery.Data> responseFieldMapper() {
    return new ListCategoriesQuery.Data.Mapper();
  }

  @Override
  public ListCategoriesQuery.Data wrapData(ListCategoriesQuery.Data data) {
    // Response data and wrapped data share the Data type, so the parsed object is returned
    // unchanged.
    return data;
  }

  /**
   * The builder's channelType starts as null, so build() without setting it is the same as new
   * ListCategoriesQuery(null).
   */
  public static ListCategoriesQuery.Builder builder() {
    return new ListCategoriesQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    @Nullable
    private ChannelType channelType;

    Builder() {
    }

    /**
     * Returns the same builder so calls can be chained; a later call overwrites an earlier value.
     */
    public Builder channelType(@Nullable ChannelType channelType) {
      this.channelType = channelType;
      return this;
    }

    public ListCategoriesQuery build() {
      return new ListCategoriesQuery(channelType);
    }
  }

  /**
   * Unchanged after construction. The channel type is held in a field for the accessor and the
   * marshaller, and also put into valueMap for code that reads variables by name.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final ChannelType channelType;

    /**
     * LinkedHashMap keeps keys in insertion order, so valueMap() lists the variables in the order
     * they were put.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable ChannelType channelType) {
      this.channelType = channelType;
      this.valueMap.put("channelType", channelType);
    }

    @Nullable
    public ChannelType channelType() {
      return channelType;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add, remove or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Enum values are sent as their constant name via name(), and a null channelType is
          // passed to the writer as null.
          writer.writeString("channelType", channelType != null ? channelType.name() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map records that the channelType argument of listCategories comes from the
     * variable named channelType rather than from a literal. The list itself is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("result", "listCategories", new UnmodifiableMapBuilder<String, Object>(1)
            .put("channelType", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "channelType")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<Result> result;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<Result> result) {
      this.result = result;
    }

    @Nullable
    public List<Result> result() {
      return this.result;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element of result is cast to Result and marshalled as a nested object, so the
          // list may hold only Result objects.
          writer.writeList($responseFields[0], result, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Result) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "result=" + result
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
        return ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example: with result null the hash is 1000003; otherwise it is 1000003 XOR the
        // list's hash.
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Result.Mapper resultFieldMapper = new Result.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Builds one Result per JSON list element, in order, using the shared resultFieldMapper.
        final List<Result> result = reader.readList($responseFields[0], new ResponseReader.ListReader<Result>() {
          @Override
          public Result read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Result>() {
              @Override
              public Result read(ResponseReader reader) {
                return resultFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(result);
      }
    }
  }

  public static class Result {
    /**
     * The fragment entry uses __typename as its key and lists Category as its only type condition.
     * That type list is what readConditional checks against.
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

    public Result(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both parts are required, so a Result cannot exist without its fragment data.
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
          // The fragment's fields are written into the same writer as __typename, which flattens
          // them into this object instead of nesting them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Result{"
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
      if (o instanceof Result) {
        Result that = (Result) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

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

    public static final class Mapper implements ResponseFieldMapper<Result> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Result map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional passes the item's type, taken from __typename, together with a reader on
        // the same JSON object to the fragments mapper.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Result(__typename, fragments);
      }
    }

    /**
     * Holds the TCategory data read from the same JSON object as its Result.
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
          // Worked example: h = 1000003 XOR tCategory.hashCode().
          h ^= tCategory.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * Created once per Fragments.Mapper and reused for every Result.
         */
        final TCategory.Mapper tCategoryFieldMapper = new TCategory.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TCategory tCategory = null;
          // When conditionalType is in TCategory.POSSIBLE_TYPES, the fragment is mapped from the
          // same reader. Otherwise tCategory stays null and the checkNotNull below rejects it, so
          // a type outside that set fails parsing of this Result.
          if (TCategory.POSSIBLE_TYPES.contains(conditionalType)) {
            tCategory = tCategoryFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tCategory, "tCategory == null"));
        }
      }
    }
  }
}
