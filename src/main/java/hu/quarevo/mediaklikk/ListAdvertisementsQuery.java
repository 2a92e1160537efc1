/*
 * Describes the parameterless listAdvertisements GraphQL query for the Apollo client. It also
 * turns the JSON response into immutable Java objects, and turns those objects back into JSON. The
 * client sends queryDocument() and operationId(), then uses responseFieldMapper() to build Data.
 * Data.Mapper reads the single listAdvertisements object through ListAdvertisements.Mapper, which
 * reads each element of items through Item.Mapper. Marshallers walk the same tree in the other
 * direction and write fields in the order of each $responseFields array. Every value class caches
 * its toString and hashCode, which holds only because all of its data fields are final.
 */
package hu.quarevo.mediaklikk;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ListAdvertisementsQuery implements Query<ListAdvertisementsQuery.Data, ListAdvertisementsQuery.Data, Operation.Variables> {
  /**
   * This text is what gets sent to the server. Every field selected here must match a
   * ResponseField entry in the nested classes, or the reader will not find it. __typename is
   * requested at each object level because ListAdvertisements and Item both require it to be
   * non-null.
   */
  public static final String OPERATION_DEFINITION = "query listAdvertisements {\n"
      + "  listAdvertisements {\n"
      + "    __typename\n"
      + "    items {\n"
      + "      __typename\n"
      + "      cover\n"
      + "      contentFront\n"
      + "      contentEnd\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * This query spreads no fragments, so the document sent is the operation definition alone.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Constant returned by operationId(); nothing in this class derives or checks it.
   */
  public static final String OPERATION_ID = "a24eef1fa159f8141b8a8ff6f6c337988af07c1ccb603b9c15bcf8f281c94279";

  /**
   * One shared instance is enough, since the name is the same for every query object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "listAdvertisements";
    }
  };

  private final Operation.Variables variables;

  /**
   * The query declares no variables, so every instance carries the library's empty variables
   * object.
   */
  public ListAdvertisementsQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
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
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call. A mapper holds only its child mapper, never data from a
   * response.
   */
  @Override
  public ResponseFieldMapper<ListAdvertisementsQuery.Data> responseFieldMapper() {
    return new ListAdvertisementsQuery.Data.Mapper();
  }

  @Override
  public ListAdvertisementsQuery.Data wrapData(ListAdvertisementsQuery.Data data) {
    return data;
  }

  /**
   * The builder has no settings, so build() is equivalent to calling the constructor.
   */
  public static ListAdvertisementsQuery.Builder builder() {
    return new ListAdvertisementsQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The constructor is package-private, so code outside this package gets a builder only through
   * builder().
   */
  public static final class Builder {
    Builder() {
    }

    public ListAdvertisementsQuery build() {
      return new ListAdvertisementsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry has no arguments and is marked optional by its fourth argument, so a Data
     * whose listAdvertisements is null is valid.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("listAdvertisements", "listAdvertisements", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final ListAdvertisements listAdvertisements;

    /**
     * Cached result of toString(). Because the field is volatile, a string built by one thread is
     * seen complete by others. If two threads race, both build the same text.
     */
    private volatile String $toString;

    /**
     * $hashCode is written before $hashCodeMemoized is set. Both are volatile, so any thread that
     * reads the flag as true also sees the finished hash.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable ListAdvertisements listAdvertisements) {
      this.listAdvertisements = listAdvertisements;
    }

    @Nullable
    public ListAdvertisements listAdvertisements() {
      return this.listAdvertisements;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the object is absent, a null marshaller is passed, so no nested marshal is
          // attempted.
          writer.writeObject($responseFields[0], listAdvertisements != null ? listAdvertisements.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the text on the first call only; later calls return the cached string.
      if ($toString == null) {
        $toString = "Data{"
          + "listAdvertisements=" + listAdvertisements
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
        // Two Data objects are equal when both hold null or when their ListAdvertisements values
        // are equal.
        return ((this.listAdvertisements == null) ? (that.listAdvertisements == null) : this.listAdvertisements.equals(that.listAdvertisements));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with listAdvertisements null, h starts at 1, becomes 1 * 1000003 =
      // 1000003, and XOR with 0 leaves it at 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (listAdvertisements == null) ? 0 : listAdvertisements.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested object it reads.
       */
      final ListAdvertisements.Mapper listAdvertisementsFieldMapper = new ListAdvertisements.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject supplies a reader positioned on the nested listAdvertisements object. The
        // anonymous ObjectReader only delegates that reader to the child mapper.
        final ListAdvertisements listAdvertisements = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ListAdvertisements>() {
          @Override
          public ListAdvertisements read(ResponseReader reader) {
            return listAdvertisementsFieldMapper.map(reader);
          }
        });
        return new Data(listAdvertisements);
      }
    }
  }

  public static class ListAdvertisements {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<Item> items;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ListAdvertisements(@Nonnull String __typename, @Nullable List<Item> items) {
      // checkNotNull enforces the required __typename at construction, so a response without it
      // cannot produce an instance.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list is stored as passed, not copied. Equality and the cached hash therefore depend on
      // the caller not changing the list afterwards.
      this.items = items;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Item> items() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to Item and written through its own marshaller, so the list
          // may hold only Item objects.
          writer.writeList($responseFields[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Item) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ListAdvertisements{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListAdvertisements) {
        ListAdvertisements that = (ListAdvertisements) o;
        // __typename is compared directly because the constructor guarantees it is non-null. items
        // needs the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data: each field is mixed in by multiplying by 1000003 and then XOR-ing its
      // hash, so the order of the fields changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ListAdvertisements> {
      /**
       * One Item mapper is shared by all elements of the list.
       */
      final Item.Mapper itemsFieldMapper = new Item.Mapper();

      @Override
      public ListAdvertisements map(ResponseReader reader) {
        // Fields are read in $responseFields order: __typename first, then items.
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and mapped by itemsFieldMapper, giving one Item
        // per JSON element in the same order.
        final List<Item> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemsFieldMapper.map(reader);
              }
            });
          }
        });
        return new ListAdvertisements(__typename, items);
      }
    }
  }

  public static class Item {
    /**
     * Only __typename is required; cover, contentFront and contentEnd are optional strings and may
     * be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cover", "cover", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contentFront", "contentFront", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("contentEnd", "contentEnd", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String cover;

    @Nullable
    final String contentFront;

    @Nullable
    final String contentEnd;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Item(@Nonnull String __typename, @Nullable String cover, @Nullable String contentFront, @Nullable String contentEnd) {
      // A missing __typename is rejected here, while the three content strings are kept even when
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cover = cover;
      this.contentFront = contentFront;
      this.contentEnd = contentEnd;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String cover() {
      return this.cover;
    }

    @Nullable
    public String contentFront() {
      return this.contentFront;
    }

    @Nullable
    public String contentEnd() {
      return this.contentEnd;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the four fields in the same order as $responseFields, null values included.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cover);
          writer.writeString($responseFields[2], contentFront);
          writer.writeString($responseFields[3], contentEnd);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "cover=" + cover + ", "
          + "contentFront=" + contentFront + ", "
          + "contentEnd=" + contentEnd
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        // Equal only when all four fields match, with null matching only null.
        return this.__typename.equals(that.__typename)
         && ((this.cover == null) ? (that.cover == null) : this.cover.equals(that.cover))
         && ((this.contentFront == null) ? (that.contentFront == null) : this.contentFront.equals(that.contentFront))
         && ((this.contentEnd == null) ? (that.contentEnd == null) : this.contentEnd.equals(that.contentEnd));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: for __typename t with all three optional fields null, h = ((1000003 ^
        // t.hashCode()) * 1000003) * 1000003 * 1000003 in wrapping int arithmetic, since each XOR
        // with 0 leaves h unchanged.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cover == null) ? 0 : cover.hashCode();
        h *= 1000003;
        h ^= (contentFront == null) ? 0 : contentFront.hashCode();
        h *= 1000003;
        h ^= (contentEnd == null) ? 0 : contentEnd.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      @Override
      public Item map(ResponseReader reader) {
        // Each string field is read directly; the Item constructor then rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String cover = reader.readString($responseFields[1]);
        final String contentFront = reader.readString($responseFields[2]);
        final String contentEnd = reader.readString($responseFields[3]);
        return new Item(__typename, cover, contentFront, contentEnd);
      }
    }
  }
}
