/*
 * Defines a GraphQL query that fetches one article by id and turns the response into immutable
 * value objects. A caller supplies the required id through the constructor or the Builder, and
 * Variables exposes it both as a read-only map and as a marshaller that writes the "articleId"
 * input. queryDocument() returns the operation text joined with the TArticle fragment, and
 * responseFieldMapper() drives parsing along one path. Data.Mapper reads the optional findArticle
 * object, FindArticle.Mapper reads its __typename and passes that name to Fragments.Mapper, and
 * Fragments.Mapper parses the fragment through TArticle.Mapper. Marshallers walk the same tree
 * back into a ResponseWriter, and each value class caches its toString and hash code after first
 * use.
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

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class FindArticleQuery implements Query<FindArticleQuery.Data, FindArticleQuery.Data, FindArticleQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query findArticle($articleId: ID!) {\n"
      + "  findArticle(articleId: $articleId) {\n"
      + "    __typename\n"
      + "    ...TArticle\n"
      + "  }\n"
      + "}";

  /**
   * The ...TArticle spread in OPERATION_DEFINITION only resolves when the fragment is defined in
   * the same document, so the fragment text is appended after the operation.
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
   * A fixed identifier returned by operationId(); nothing computes it from QUERY_DOCUMENT at
   * runtime, so editing the query text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "1a3db9724322be2c8ae3ad203239e3225e06fcde8a8f1ec9efb28f10dfa4945f";

  /**
   * One shared instance is used by every query object; its name matches the operation name
   * declared in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "findArticle";
    }
  };

  private final FindArticleQuery.Variables variables;

  /**
   * Rejecting a null id here, before Variables is built, means every FindArticleQuery carries a
   * non-null articleId for both the map and the marshaller.
   */
  public FindArticleQuery(@Nonnull String articleId) {
    Utils.checkNotNull(articleId, "articleId == null");
    variables = new FindArticleQuery.Variables(articleId);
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
  public FindArticleQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FindArticleQuery.Data> responseFieldMapper() {
    // Each call builds a fresh Data.Mapper, which in turn creates its own nested FindArticle and
    // Fragments mappers.
    return new FindArticleQuery.Data.Mapper();
  }

  @Override
  public FindArticleQuery.Data wrapData(FindArticleQuery.Data data) {
    // Data is used as both the raw and the wrapped data type, so wrapping returns the same object.
    return data;
  }

  public static FindArticleQuery.Builder builder() {
    return new FindArticleQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable and not reusable across threads without care: articleId starts as null, the setter
   * accepts any value, and the null check only happens in build().
   */
  public static final class Builder {
    @Nonnull
    private String articleId;

    Builder() {
    }

    public Builder articleId(@Nonnull String articleId) {
      this.articleId = articleId;
      return this;
    }

    /**
     * Calling build() before articleId(...) fails here with the message "articleId == null"
     * instead of producing a query without an id.
     */
    public FindArticleQuery build() {
      Utils.checkNotNull(articleId, "articleId == null");
      return new FindArticleQuery(articleId);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String articleId;

    /**
     * Filled once in the constructor; LinkedHashMap keeps insertion order, and transient leaves
     * the map out of Java serialization while articleId itself stays.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String articleId) {
      this.articleId = articleId;
      this.valueMap.put("articleId", articleId);
    }

    @Nonnull
    public String articleId() {
      return articleId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace the variables sent with the
      // query.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same single entry that valueMap holds, as a string input named to match the
          // $articleId variable in OPERATION_DEFINITION.
          writer.writeString("articleId", articleId);
        }
      };
    }
  }

  /**
   * Root of the parsed response; findArticle is null when the response carries null for that
   * field.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("findArticle", "findArticle", new UnmodifiableMapBuilder<String, Object>(1)
            .put("articleId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "articleId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final FindArticle findArticle;

    /**
     * Lazily filled caches for toString and hashCode; volatile makes a value written by one thread
     * visible to others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable FindArticle findArticle) {
      this.findArticle = findArticle;
    }

    @Nullable
    public FindArticle findArticle() {
      return this.findArticle;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null marshaller is passed when there is no article, so the writer records
          // findArticle as null rather than skipping it.
          writer.writeObject($responseFields[0], findArticle != null ? findArticle.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use; two threads calling at once may each build an equal string, and either
      // result is kept.
      if ($toString == null) {
        $toString = "Data{"
          + "findArticle=" + findArticle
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
        // Equal when both hold no article or both articles are equal by value.
        return ((this.findArticle == null) ? (that.findArticle == null) : this.findArticle.equals(that.findArticle));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag, and both are volatile, so a thread that sees the flag
      // set also sees the hash. With no article, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (findArticle == null) ? 0 : findArticle.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final FindArticle.Mapper findArticleFieldMapper = new FindArticle.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader receives a reader for the nested findArticle object and hands it to the
        // reused FindArticle mapper.
        final FindArticle findArticle = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindArticle>() {
          @Override
          public FindArticle read(ResponseReader reader) {
            return findArticleFieldMapper.map(reader);
          }
        });
        return new Data(findArticle);
      }
    }
  }

  /**
   * The object returned under findArticle: its __typename plus the fragment fields, which are kept
   * in Fragments rather than as direct fields.
   */
  public static class FindArticle {
    /**
     * Entry 0 reads __typename as a required string; entry 1 is the fragment marker keyed on
     * __typename, listing "Article" as the type the spread applies to.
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

    /**
     * Both values are required; the mapper never passes a null Fragments because Fragments.Mapper
     * throws first.
     */
    public FindArticle(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          // __typename is written first, then the fragment marshaller writes into the same writer,
          // so the TArticle fields sit beside __typename in one flat object, mirroring the spread
          // in the query.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindArticle{"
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
      if (o instanceof FindArticle) {
        FindArticle that = (FindArticle) o;
        // Both fields are guaranteed non-null by the constructor, so they are compared without
        // null guards.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash mixes each field by multiplying and then XOR-ing: h = ((1 * 1000003) ^
        // typenameHash) * 1000003 ^ fragmentsHash; int overflow simply wraps.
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

    public static final class Mapper implements ResponseFieldMapper<FindArticle> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public FindArticle map(ResponseReader reader) {
        // __typename is read first as a plain field; readConditional then uses the same key to
        // pass the type name to the fragment mapper as conditionalType.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new FindArticle(__typename, fragments);
      }
    }

    /**
     * Wraps the parsed TArticle fragment, which the constructor requires to be non-null.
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
          // The fragment is parsed only when the reported type name is in TArticle.POSSIBLE_TYPES;
          // for any other name tArticle stays null and the checkNotNull below throws, so an
          // unexpected type fails parsing instead of producing an empty result.
          if (TArticle.POSSIBLE_TYPES.contains(conditionalType)) {
            tArticle = tArticleFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tArticle, "tArticle == null"));
        }
      }
    }
  }
}
