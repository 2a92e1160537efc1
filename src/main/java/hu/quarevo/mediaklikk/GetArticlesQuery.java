/*
 * Holds the paginated article query for one category and turns its JSON response into immutable
 * Java objects. Callers build the query with the constructor or Builder, and the Variables object
 * sends categoryId, orderBy, limit and nextToken to the server. On response, Data.Mapper reads the
 * aliased "result" object, Result.Mapper reads each item of "articles", and Article.Mapper hands
 * the item's __typename to Fragments.Mapper, which delegates to TArticle.Mapper. Every response
 * class is immutable, so its toString and hashCode are computed once and cached in volatile
 * fields. Each class's marshaller writes the same fields back out in the same order its mapper
 * reads them.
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
import hu.quarevo.mediaklikk.type.ContentTypeOrderByInput;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data serves both as the raw parsed data and as the value that wrapData returns, which is why the
 * first two type parameters are the same.
 */
public final class GetArticlesQuery implements Query<GetArticlesQuery.Data, GetArticlesQuery.Data, GetArticlesQuery.Variables> {
  /**
   * The root field is aliased, so in the response it appears under "result" rather than
   * "getArticles". Only categoryId is declared non-null (ID!); the other three variables may be
   * sent as null.
   */
  public static final String OPERATION_DEFINITION = "query getArticles($categoryId: ID!, $orderBy: ContentTypeOrderByInput, $limit: Int, $nextToken: String) {\n"
      + "  result: getArticles(categoryId: $categoryId, orderBy: $orderBy, limit: $limit, nextToken: $nextToken) {\n"
      + "    __typename\n"
      + "    articles {\n"
      + "      __typename\n"
      + "      ...TArticle\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The operation spreads ...TArticle, so the fragment definition must be appended for the server
   * to accept the document. The fields listed here are the ones TArticle.Mapper expects to find in
   * each article.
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
      + "}";

  /**
   * A fixed identifier returned by operationId(); it does not depend on the variables, so every
   * instance reports the same value.
   */
  public static final String OPERATION_ID = "90273549f17d8db037b32ee00c0188a7ea0d0c395eb8a3c0f30a0241fca60a67";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getArticles";
    }
  };

  private final GetArticlesQuery.Variables variables;

  /**
   * Only categoryId is checked here; orderBy, limit and nextToken are stored as given, null
   * included.
   */
  public GetArticlesQuery(@Nonnull String categoryId, @Nullable ContentTypeOrderByInput orderBy, @Nullable Integer limit, @Nullable String nextToken) {
    Utils.checkNotNull(categoryId, "categoryId == null");
    variables = new GetArticlesQuery.Variables(categoryId, orderBy, limit, nextToken);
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
  public GetArticlesQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper, with its chain of nested mappers, is created on every call rather than
   * shared between calls.
   */
  @Override
  public ResponseFieldMapper<GetArticlesQuery.Data> responseFieldMapper() {
    return new GetArticlesQuery.Data.Mapper();
  }

  @Override
  public GetArticlesQuery.Data wrapData(GetArticlesQuery.Data data) {
    return data;
  }

  public static GetArticlesQuery.Builder builder() {
    return new GetArticlesQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All fields start as null, and only categoryId is validated, in build(). The values are copied
   * into a new query on each build, so later setter calls on the Builder do not change queries it
   * has already built.
   */
  public static final class Builder {
    @Nonnull
    private String categoryId;

    @Nullable
    private ContentTypeOrderByInput orderBy;

    @Nullable
    private Integer limit;

    @Nullable
    private String nextToken;

    Builder() {
    }

    public Builder categoryId(@Nonnull String categoryId) {
      this.categoryId = categoryId;
      return this;
    }

    public Builder orderBy(@Nullable ContentTypeOrderByInput orderBy) {
      this.orderBy = orderBy;
      return this;
    }

    public Builder limit(@Nullable Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder nextToken(@Nullable String nextToken) {
      this.nextToken = nextToken;
      return this;
    }

    /**
     * Fails with "categoryId == null" if categoryId() was never called or was given null, before
     * any query is created.
     */
    public GetArticlesQuery build() {
      Utils.checkNotNull(categoryId, "categoryId == null");
      return new GetArticlesQuery(categoryId, orderBy, limit, nextToken);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String categoryId;

    @Nullable
    private final ContentTypeOrderByInput orderBy;

    @Nullable
    private final Integer limit;

    @Nullable
    private final String nextToken;

    /**
     * Transient, so it is left out of Java serialization. Because it is a LinkedHashMap, callers
     * iterating valueMap() see the keys in the order they were inserted.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * All four keys are always inserted, even when their values are null. For example, new
     * Variables("5", null, 10, null) gives {categoryId=5, orderBy=null, limit=10, nextToken=null}.
     */
    Variables(@Nonnull String categoryId, @Nullable ContentTypeOrderByInput orderBy, @Nullable Integer limit, @Nullable String nextToken) {
      this.categoryId = categoryId;
      this.orderBy = orderBy;
      this.limit = limit;
      this.nextToken = nextToken;
      this.valueMap.put("categoryId", categoryId);
      this.valueMap.put("orderBy", orderBy);
      this.valueMap.put("limit", limit);
      this.valueMap.put("nextToken", nextToken);
    }

    @Nonnull
    public String categoryId() {
      return categoryId;
    }

    @Nullable
    public ContentTypeOrderByInput orderBy() {
      return orderBy;
    }

    @Nullable
    public Integer limit() {
      return limit;
    }

    @Nullable
    public String nextToken() {
      return nextToken;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map, so callers cannot change the variables once the query
      // exists.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("categoryId", categoryId);
          // The enum is sent as its constant name; a null orderBy is written as null rather than
          // being left out.
          writer.writeString("orderBy", orderBy != null ? orderBy.name() : null);
          writer.writeInt("limit", limit);
          writer.writeString("nextToken", nextToken);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares "result" as the response key for the getArticles field. Each argument is bound to
     * the operation variable of the same name through a kind/variableName pair, and the field is
     * marked nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("result", "getArticles", new UnmodifiableMapBuilder<String, Object>(4)
            .put("categoryId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "categoryId")
            .build())
            .put("orderBy", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "orderBy")
            .build())
            .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "limit")
            .build())
            .put("nextToken", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "nextToken")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Result result;

    /**
     * Cached toString and hashCode. Every field they depend on is final, so a thread that
     * recomputes a value gets the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Result result) {
      this.result = result;
    }

    @Nullable
    public Result result() {
      return this.result;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], result != null ? result.marshaller() : null);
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
        // Starting from h = 1 and multiplying by 1000003 before each XOR makes the hash depend on
        // field order. With a null result the hash is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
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
        // The field is nullable, so a null "result" in the response produces a Data whose result()
        // returns null.
        final Result result = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Result>() {
          @Override
          public Result read(ResponseReader reader) {
            return resultFieldMapper.map(reader);
          }
        });
        return new Data(result);
      }
    }
  }

  public static class Result {
    /**
     * The marshaller and the mapper both refer to these entries by index (0 for __typename, 1 for
     * articles), so reordering them breaks both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("articles", "articles", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<Article> articles;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Result(@Nonnull String __typename, @Nullable List<Article> articles) {
      // __typename is required and fails fast on null; a null articles list is allowed and stored
      // as null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.articles = articles;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Article> articles() {
      return this.articles;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to Article, so the list must contain only Article instances,
          // and each is written as a nested object.
          writer.writeList($responseFields[1], articles, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Article) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Result{"
          + "__typename=" + __typename + ", "
          + "articles=" + articles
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
         && ((this.articles == null) ? (that.articles == null) : this.articles.equals(that.articles));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash is ((1000003 ^ h(__typename)) * 1000003) ^ h(articles), with h(articles) = 0
        // for a null list. The int multiplications overflow and wrap silently, which is harmless
        // for hashing.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (articles == null) ? 0 : articles.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Result> {
      final Article.Mapper articlesFieldMapper = new Article.Mapper();

      @Override
      public Result map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as a nested object through the shared articlesFieldMapper. The
        // returned list is null when the response field is null.
        final List<Article> articles = reader.readList($responseFields[1], new ResponseReader.ListReader<Article>() {
          @Override
          public Article read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Article>() {
              @Override
              public Article read(ResponseReader reader) {
                return articlesFieldMapper.map(reader);
              }
            });
          }
        });
        return new Result(__typename, articles);
      }
    }
  }

  public static class Article {
    /**
     * Both entries use the key "__typename". The second marks a fragment that applies only when
     * the object's type is "Article", so the mapper reads the type name first and then decides
     * which fragment fields to read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Article"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Article(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], __typename);
          // The fragment writes its fields into the same writer, so they sit next to __typename in
          // the same object instead of under a nested key, matching how the spread reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Article{"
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
      if (o instanceof Article) {
        Article that = (Article) o;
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

    public static final class Mapper implements ResponseFieldMapper<Article> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Article map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional passes the object's __typename value as conditionalType, and
        // Fragments.Mapper uses it to decide whether TArticle applies.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Article(__typename, fragments);
      }
    }

    /**
     * Groups the fragment views of one article; TArticle is the only one present.
     */
    public static class Fragments {
      @Nonnull
      final TArticle tArticle;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TArticle tArticle) {
        this.tArticle = Utils.checkNotNull(tArticle, "tArticle == null");
      }

      @Nonnull
      public TArticle tArticle() {
        return this.tArticle;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TArticle $tArticle = tArticle;
            if ($tArticle != null) {
              $tArticle.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tArticle=" + tArticle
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
          return this.tArticle.equals(that.tArticle);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tArticle.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TArticle.Mapper tArticleFieldMapper = new TArticle.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TArticle tArticle = null;
          // If the type name is not among TArticle's possible types, tArticle stays null and the
          // check below fails. Mapping an article of another type therefore throws instead of
          // producing an empty fragment.
          if (TArticle.POSSIBLE_TYPES.contains(conditionalType)) {
            tArticle = tArticleFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tArticle, "tArticle == null"));
        }
      }
    }
  }
}
