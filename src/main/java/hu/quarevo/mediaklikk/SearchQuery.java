/*
 * Describes the search GraphQL query, which takes a required query string, an optional ordering
 * and an optional nextToken. It turns the search result into Java objects and back. Variables
 * keeps the three values in fields and in an insertion-ordered map, and writes them for the
 * request, with the ordering as its enum name. On reading, Data.Mapper reads the search object and
 * Search.Mapper reads its items list. Item.Mapper then hands each item's type to Fragments.Mapper,
 * which fills whichever of the Article, Video, Podcast and Show fragments accept that type. Value
 * classes cache toString and hashCode over their final fields.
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

import hu.quarevo.mediaklikk.fragment.TArticle;
import hu.quarevo.mediaklikk.fragment.TBriefShow;
import hu.quarevo.mediaklikk.fragment.TPodcast;
import hu.quarevo.mediaklikk.fragment.TVideo;
import hu.quarevo.mediaklikk.type.CategoryItemsOrderByInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class SearchQuery implements Query<SearchQuery.Data, SearchQuery.Data, SearchQuery.Variables> {
  /**
   * $query is required (String!) while $orderBy and $nextToken may be omitted. Each item spreads
   * four type-specific fragments, and under GraphQL rules a fragment's fields apply only when the
   * item's runtime type matches that fragment's type.
   */
  public static final String OPERATION_DEFINITION = "query search($query: String!, $orderBy: CategoryItemsOrderByInput, $nextToken: String) {\n"
      + "  search(query: $query, orderBy: $orderBy, nextToken: $nextToken) {\n"
      + "    __typename\n"
      + "    items {\n"
      + "      __typename\n"
      + "      ...TArticle\n"
      + "      ...TVideo\n"
      + "      ...TPodcast\n"
      + "      ...TBriefShow\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Appends the definitions of the four fragments spread in the operation, since the document has
   * to define every fragment it uses. Each fragment selects __typename and a shared set of common
   * fields before its type-specific ones.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION
      + "\n"
      + "fragment TArticle on Article {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subTitle\n"
      + "  lead\n"
      + "  body\n"
      + "  source\n"
      + "  order\n"
      + "  featured\n"
      + "  cover\n"
      + "  originalUrl\n"
      + "  editDate\n"
      + "  pubDate\n"
      + "  image\n"
      + "  version\n"
      + "  url\n"
      + "  categoryName\n"
      + "  category {\n"
      + "    __typename\n"
      + "    id\n"
      + "    color\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TVideo on Video {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subTitle\n"
      + "  lead\n"
      + "  body\n"
      + "  source\n"
      + "  order\n"
      + "  featured\n"
      + "  cover\n"
      + "  originalUrl\n"
      + "  editDate\n"
      + "  pubDate\n"
      + "  image\n"
      + "  version\n"
      + "  gemiusSeriesScs\n"
      + "  gemiustipologyScty\n"
      + "  gemiusTitleSct\n"
      + "  token\n"
      + "  rtsp\n"
      + "  hls\n"
      + "  mss\n"
      + "  filename\n"
      + "  videoLink\n"
      + "  redirectorGuid\n"
      + "  idec\n"
      + "  geoblock\n"
      + "  hasDrm\n"
      + "  preroll\n"
      + "  postroll\n"
      + "  bumperVideo {\n"
      + "    __typename\n"
      + "    hls\n"
      + "  }\n"
      + "  length\n"
      + "  category {\n"
      + "    __typename\n"
      + "    id\n"
      + "    color\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TPodcast on Podcast {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subTitle\n"
      + "  lead\n"
      + "  body\n"
      + "  source\n"
      + "  order\n"
      + "  featured\n"
      + "  cover\n"
      + "  originalUrl\n"
      + "  editDate\n"
      + "  pubDate\n"
      + "  image\n"
      + "  version\n"
      + "  audioStream\n"
      + "  length\n"
      + "  category {\n"
      + "    __typename\n"
      + "    id\n"
      + "    color\n"
      + "  }\n"
      + "}"
      + "\n"
      + "fragment TBriefShow on Show {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subTitle\n"
      + "  lead\n"
      + "  body\n"
      + "  source\n"
      + "  order\n"
      + "  featured\n"
      + "  cover\n"
      + "  originalUrl\n"
      + "  editDate\n"
      + "  pubDate\n"
      + "  image\n"
      + "  version\n"
      + "  token\n"
      + "  color\n"
      + "  colorForeground\n"
      + "  gemiusSeriesScs\n"
      + "  gemiustipologyScty\n"
      + "  gemiusTitleSct\n"
      + "  category {\n"
      + "    __typename\n"
      + "    id\n"
      + "    color\n"
      + "  }\n"
      + "}";

  /**
   * Constant returned by operationId(); nothing in this class derives or checks it.
   */
  public static final String OPERATION_ID = "073932e729ab74b60f65ed6939b22593e076fa9d20a5ed80fd9d82424845d6e3";

  /**
   * One shared instance is enough, since the name is the same for every query object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "search";
    }
  };

  private final SearchQuery.Variables variables;

  /**
   * query is checked here as well as in Builder.build(), so direct construction also rejects a
   * null search string. orderBy and nextToken may be null.
   */
  public SearchQuery(@Nonnull String query, @Nullable CategoryItemsOrderByInput orderBy, @Nullable String nextToken) {
    Utils.checkNotNull(query, "query == null");
    variables = new SearchQuery.Variables(query, orderBy, nextToken);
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
  public SearchQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call. Mappers hold only child mappers, never data from a
    // response.
    return new SearchQuery.Data.Mapper();
  }

  @Override
  public SearchQuery.Data wrapData(SearchQuery.Data data) {
    // Response data and wrapped data share the Data type, so the parsed object is returned
    // unchanged.
    return data;
  }

  public static SearchQuery.Builder builder() {
    return new SearchQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    @Nonnull
    private String query;

    @Nullable
    private CategoryItemsOrderByInput orderBy;

    @Nullable
    private String nextToken;

    Builder() {
    }

    /**
     * The setters return this for chaining, and each call overwrites any earlier value.
     */
    public Builder query(@Nonnull String query) {
      this.query = query;
      return this;
    }

    public Builder orderBy(@Nullable CategoryItemsOrderByInput orderBy) {
      this.orderBy = orderBy;
      return this;
    }

    /**
     * nextToken is passed through as given, and a null is kept as an explicit null variable.
     */
    public Builder nextToken(@Nullable String nextToken) {
      this.nextToken = nextToken;
      return this;
    }

    /**
     * Worked case: builder().orderBy(x).build() without a call to query() fails at this check,
     * before any query object is created.
     */
    public SearchQuery build() {
      Utils.checkNotNull(query, "query == null");
      return new SearchQuery(query, orderBy, nextToken);
    }
  }

  /**
   * Unchanged after construction. The three inputs are held in fields for the accessors and the
   * marshaller, and in valueMap for lookup by name.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String query;

    @Nullable
    private final CategoryItemsOrderByInput orderBy;

    @Nullable
    private final String nextToken;

    /**
     * Insertion order makes the keys come out as query, orderBy, nextToken, the order in which the
     * operation declares its variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String query, @Nullable CategoryItemsOrderByInput orderBy, @Nullable String nextToken) {
      this.query = query;
      this.orderBy = orderBy;
      this.nextToken = nextToken;
      // Null orderBy or nextToken values are still put in the map, and only a read-only view is
      // exposed, so all three keys are always present.
      this.valueMap.put("query", query);
      this.valueMap.put("orderBy", orderBy);
      this.valueMap.put("nextToken", nextToken);
    }

    @Nonnull
    public String query() {
      return query;
    }

    @Nullable
    public CategoryItemsOrderByInput orderBy() {
      return orderBy;
    }

    @Nullable
    public String nextToken() {
      return nextToken;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view; callers cannot add, remove or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes all three variables. orderBy is sent as its enum constant name, and absent
          // values are passed to the writer as null.
          writer.writeString("query", query);
          writer.writeString("orderBy", orderBy != null ? orderBy.name() : null);
          writer.writeString("nextToken", nextToken);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Each of the three arguments of search is recorded as a reference to the variable of the same
     * name rather than a literal. The search object itself is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("search", "search", new UnmodifiableMapBuilder<String, Object>(3)
            .put("query", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "query")
            .build())
            .put("orderBy", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "orderBy")
            .build())
            .put("nextToken", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "nextToken")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Search search;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Search search) {
      this.search = search;
    }

    @Nullable
    public Search search() {
      return this.search;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When search is absent, a null marshaller is passed, so no nested object is marshalled.
          writer.writeObject($responseFields[0], search != null ? search.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "search=" + search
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
        return ((this.search == null) ? (that.search == null) : this.search.equals(that.search));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example: with search null the hash is 1000003; otherwise it is 1000003 XOR
        // search.hashCode().
        h ^= (search == null) ? 0 : search.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each response it reads.
       */
      final Search.Mapper searchFieldMapper = new Search.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Gets a reader positioned on the nested search object and delegates it to the shared
        // Search mapper.
        final Search search = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Search>() {
          @Override
          public Search read(ResponseReader reader) {
            return searchFieldMapper.map(reader);
          }
        });
        return new Data(search);
      }
    }
  }

  public static class Search {
    /**
     * __typename is required and items is optional, matching the field annotations below.
     */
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

    public Search(@Nonnull String __typename, @Nullable List<Item> items) {
      // The items list is stored as given, without copying. It must not be changed once this
      // object's hash or string has been cached.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          // Each list element is cast to Item, so items may hold only Item objects.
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
        $toString = "Search{"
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
      if (o instanceof Search) {
        Search that = (Search) o;
        // __typename is compared directly since the constructor guarantees it is non-null, while
        // items needs the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with items null, h = (1000003 ^ __typename.hashCode()) * 1000003 in
        // wrapping int arithmetic, since the final XOR with 0 changes nothing.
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

    public static final class Mapper implements ResponseFieldMapper<Search> {
      /**
       * One Item mapper is shared by every element of the list.
       */
      final Item.Mapper itemsFieldMapper = new Item.Mapper();

      @Override
      public Search map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // One Item is built per JSON element, in order, using the shared itemsFieldMapper.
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
        return new Search(__typename, items);
      }
    }
  }

  public static class Item {
    /**
     * The fragment entry lists Article, Video, Podcast and Show as its type conditions, one for
     * each fragment spread in the items selection.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Article", "Video", "Podcast", "Show"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Item(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both arguments are checked here, so the Fragments holder itself is never null even though
      // each fragment inside it may be.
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
          // Fragment fields are written into the same writer after __typename, which flattens them
          // into the item object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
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
      if (o instanceof Item) {
        Item that = (Item) o;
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

    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional passes the item's type, taken from __typename, together with a reader on
        // the same JSON object to the fragments mapper.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Item(__typename, fragments);
      }
    }

    /**
     * Holds one slot per fragment. After mapping, the slots whose POSSIBLE_TYPES contain the
     * item's type are filled and the rest are null.
     */
    public static class Fragments {
      @Nullable
      final TArticle tArticle;

      @Nullable
      final TVideo tVideo;

      @Nullable
      final TPodcast tPodcast;

      @Nullable
      final TBriefShow tBriefShow;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable TArticle tArticle, @Nullable TVideo tVideo, @Nullable TPodcast tPodcast, @Nullable TBriefShow tBriefShow) {
        this.tArticle = tArticle;
        this.tVideo = tVideo;
        this.tPodcast = tPodcast;
        this.tBriefShow = tBriefShow;
      }

      @Nullable
      public TArticle tArticle() {
        return this.tArticle;
      }

      @Nullable
      public TVideo tVideo() {
        return this.tVideo;
      }

      @Nullable
      public TPodcast tPodcast() {
        return this.tPodcast;
      }

      @Nullable
      public TBriefShow tBriefShow() {
        return this.tBriefShow;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Each fragment is copied into a local before its null check. Only the fragments that
            // are present get written, always in the order Article, Video, Podcast, Show.
            final TArticle $tArticle = tArticle;
            if ($tArticle != null) {
              $tArticle.marshaller().marshal(writer);
            }
            final TVideo $tVideo = tVideo;
            if ($tVideo != null) {
              $tVideo.marshaller().marshal(writer);
            }
            final TPodcast $tPodcast = tPodcast;
            if ($tPodcast != null) {
              $tPodcast.marshaller().marshal(writer);
            }
            final TBriefShow $tBriefShow = tBriefShow;
            if ($tBriefShow != null) {
              $tBriefShow.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tArticle=" + tArticle + ", "
            + "tVideo=" + tVideo + ", "
            + "tPodcast=" + tPodcast + ", "
            + "tBriefShow=" + tBriefShow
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
          // Equal when each of the four slots is null on both sides or holds equal fragments.
          return ((this.tArticle == null) ? (that.tArticle == null) : this.tArticle.equals(that.tArticle))
           && ((this.tVideo == null) ? (that.tVideo == null) : this.tVideo.equals(that.tVideo))
           && ((this.tPodcast == null) ? (that.tPodcast == null) : this.tPodcast.equals(that.tPodcast))
           && ((this.tBriefShow == null) ? (that.tBriefShow == null) : this.tBriefShow.equals(that.tBriefShow));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // Worked example: for an item holding only a TVideo v, h = ((1000003 * 1000003) ^
          // v.hashCode()) * 1000003 * 1000003 in wrapping int arithmetic, since the three null
          // slots XOR in 0.
          int h = 1;
          h *= 1000003;
          h ^= (tArticle == null) ? 0 : tArticle.hashCode();
          h *= 1000003;
          h ^= (tVideo == null) ? 0 : tVideo.hashCode();
          h *= 1000003;
          h ^= (tPodcast == null) ? 0 : tPodcast.hashCode();
          h *= 1000003;
          h ^= (tBriefShow == null) ? 0 : tBriefShow.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * The four fragment mappers are created once per Fragments.Mapper and reused for every
         * item.
         */
        final TArticle.Mapper tArticleFieldMapper = new TArticle.Mapper();
        final TVideo.Mapper tVideoFieldMapper = new TVideo.Mapper();
        final TPodcast.Mapper tPodcastFieldMapper = new TPodcast.Mapper();
        final TBriefShow.Mapper tBriefShowFieldMapper = new TBriefShow.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // The four checks are independent, so a type listed in several POSSIBLE_TYPES sets fills
          // several slots, and a type in none leaves all four null. For example, if only
          // TVideo.POSSIBLE_TYPES contains conditionalType, only tVideo is mapped from the reader.
          TArticle tArticle = null;
          if (TArticle.POSSIBLE_TYPES.contains(conditionalType)) {
            tArticle = tArticleFieldMapper.map(reader);
          }
          TVideo tVideo = null;
          if (TVideo.POSSIBLE_TYPES.contains(conditionalType)) {
            tVideo = tVideoFieldMapper.map(reader);
          }
          TPodcast tPodcast = null;
          if (TPodcast.POSSIBLE_TYPES.contains(conditionalType)) {
            tPodcast = tPodcastFieldMapper.map(reader);
          }
          TBriefShow tBriefShow = null;
          if (TBriefShow.POSSIBLE_TYPES.contains(conditionalType)) {
            tBriefShow = tBriefShowFieldMapper.map(reader);
          }
          // The holder is built in every case, even when all four slots are null, because no
          // fragment is required here.
          return new Fragments(tArticle, tVideo, tPodcast, tBriefShow);
        }
      }
    }
  }
}
