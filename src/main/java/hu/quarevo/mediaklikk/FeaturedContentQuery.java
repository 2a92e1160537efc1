/*
 * Defines a GraphQL query with no variables that fetches one featuredContent object, holding three
 * optional lists (articles, videos, shows), and turns the response into value objects with final
 * fields. The text sent is QUERY_DOCUMENT, which is OPERATION_DEFINITION plus the TArticle, TVideo
 * and TBriefShow fragment definitions its spreads refer to. Parsing runs top down:
 * responseFieldMapper() gives a Data.Mapper, which hands the featuredContent object to
 * FeaturedContent.Mapper, which reads each list element through the Article, Video or Show mapper;
 * those read __typename and then let a Fragments.Mapper build the fragment object from the same
 * reader. Each level's marshaller() walks the same tree the other way, using the same
 * $responseFields descriptors that reading uses. The value classes compute toString and hashCode
 * on first use and cache them.
 */
package hu.quarevo.mediaklikk;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.fragment.TArticle;
import hu.quarevo.mediaklikk.fragment.TBriefShow;
import hu.quarevo.mediaklikk.fragment.TVideo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Query with Data as both the parsed and the wrapped result type, so wrapData needs no conversion,
 * and with plain Operation.Variables because the operation takes no arguments.
 */
public final class FeaturedContentQuery implements Query<FeaturedContentQuery.Data, FeaturedContentQuery.Data, Operation.Variables> {
  /**
   * The featuredContent operation itself. Each list selects __typename and spreads a fragment, and
   * the reading code below expects that shape: __typename at each item's top level, with the
   * fragment's fields beside it.
   */
  public static final String OPERATION_DEFINITION = "query featuredContent {\n"
      + "  featuredContent {\n"
      + "    __typename\n"
      + "    articles {\n"
      + "      __typename\n"
      + "      ...TArticle\n"
      + "    }\n"
      + "    videos {\n"
      + "      __typename\n"
      + "      ...TVideo\n"
      + "    }\n"
      + "    shows {\n"
      + "      __typename\n"
      + "      ...TBriefShow\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Full text returned by queryDocument(): the operation followed by the three fragment
   * definitions, joined with newlines. Every fragment spread in OPERATION_DEFINITION needs its
   * definition here, so renaming a fragment means changing both the spread and its definition.
   * Each fragment also selects a nested category with its own __typename, id and color.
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
   * Returned unchanged by operationId(). It is a fixed string; nothing in this class derives it
   * from the document text or checks it against that text.
   */
  public static final String OPERATION_ID = "02cf9f4530a80f785ed9b4324193913264b744e0cdcedbf382a1cf2aaf73f15e";

  /**
   * One shared instance; name() always returns this same object, which reports featuredContent,
   * the operation name used in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "featuredContent";
    }
  };

  /**
   * Always Operation.EMPTY_VARIABLES, set by the only constructor; no code path supplies other
   * variables.
   */
  private final Operation.Variables variables;

  public FeaturedContentQuery() {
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

  @Override
  public ResponseFieldMapper<FeaturedContentQuery.Data> responseFieldMapper() {
    // Creates a new Data.Mapper on each call. Each Data.Mapper builds its chain of child mappers
    // once and reuses it for every object it maps.
    return new FeaturedContentQuery.Data.Mapper();
  }

  @Override
  public FeaturedContentQuery.Data wrapData(FeaturedContentQuery.Data data) {
    return data;
  }

  /**
   * Builder has no settable options, so build() gives the same result as the public constructor.
   */
  public static FeaturedContentQuery.Builder builder() {
    return new FeaturedContentQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    /**
     * Package-private, so code outside this package reaches a Builder only through builder().
     */
    Builder() {
    }

    public FeaturedContentQuery build() {
      return new FeaturedContentQuery();
    }
  }

  /**
   * Root of the parsed response: a single optional featuredContent object.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one featuredContent field. The true flag marks it optional, which is why the
     * field and the constructor accept null. The Mapper reads and the marshaller writes through
     * this same entry, so its response name must stay in step with OPERATION_DEFINITION.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("featuredContent", "featuredContent", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final FeaturedContent featuredContent;

    /**
     * Cache for toString and hashCode. $hashCodeMemoized separates a computed hash of 0 from a
     * hash that has not been computed yet.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable FeaturedContent featuredContent) {
      this.featuredContent = featuredContent;
    }

    @Nullable
    public FeaturedContent featuredContent() {
      return this.featuredContent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When featuredContent is null, passes a null marshaller instead of calling marshaller()
          // on the missing object, which would throw.
          writer.writeObject($responseFields[0], featuredContent != null ? featuredContent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused on later calls.
      if ($toString == null) {
        $toString = "Data{"
          + "featuredContent=" + featuredContent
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
        // Two Data objects are equal when both lack featuredContent or when their featuredContent
        // objects are equal.
        return ((this.featuredContent == null) ? (that.featuredContent == null) : this.featuredContent.equals(that.featuredContent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call. h starts at 1, is multiplied by 1000003 and then XORed with
      // the child's hash. With no featuredContent the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (featuredContent == null) ? 0 : featuredContent.hashCode();
        $hashCode = h;
        // Set after $hashCode is written. Because both fields are volatile, a thread that reads
        // the flag as true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final FeaturedContent.Mapper featuredContentFieldMapper = new FeaturedContent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject takes a callback rather than a value, so the child mapper runs on a reader
        // positioned inside the featuredContent object.
        final FeaturedContent featuredContent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FeaturedContent>() {
          @Override
          public FeaturedContent read(ResponseReader reader) {
            return featuredContentFieldMapper.map(reader);
          }
        });
        return new Data(featuredContent);
      }
    }
  }

  /**
   * The featuredContent object: its __typename plus three lists, each of which may be absent on
   * its own.
   */
  public static class FeaturedContent {
    /**
     * Order matters: marshal and map index this array by position, 0 for __typename and 1 to 3 for
     * articles, videos and shows. __typename is the only required entry (flag false); the three
     * lists are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("articles", "articles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("videos", "videos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("shows", "shows", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<Article> articles;

    @Nullable
    final List<Video> videos;

    @Nullable
    final List<Show> shows;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public FeaturedContent(@Nonnull String __typename, @Nullable List<Article> articles, @Nullable List<Video> videos, @Nullable List<Show> shows) {
      // A null __typename is rejected here. The list references are stored as given, null
      // included, without copying.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.articles = articles;
      this.videos = videos;
      this.shows = shows;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Article> articles() {
      return this.articles;
    }

    @Nullable
    public List<Video> videos() {
      return this.videos;
    }

    @Nullable
    public List<Show> shows() {
      return this.shows;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same order the Mapper reads them. Each list item is cast to
          // its element type and written through its own marshaller, so each list must hold only
          // Article, Video or Show objects respectively.
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], articles, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Article) value).marshaller());
            }
          });
          writer.writeList($responseFields[2], videos, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Video) value).marshaller());
            }
          });
          writer.writeList($responseFields[3], shows, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Show) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FeaturedContent{"
          + "__typename=" + __typename + ", "
          + "articles=" + articles + ", "
          + "videos=" + videos + ", "
          + "shows=" + shows
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeaturedContent) {
        FeaturedContent that = (FeaturedContent) o;
        // __typename is compared directly because the constructor rejects null. Each list is
        // compared null-aware, and List.equals compares elements in order, so the same items in a
        // different order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.articles == null) ? (that.articles == null) : this.articles.equals(that.articles))
         && ((this.videos == null) ? (that.videos == null) : this.videos.equals(that.videos))
         && ((this.shows == null) ? (that.shows == null) : this.shows.equals(that.shows));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds the four fields in a fixed order, multiplying by 1000003 before each XOR; int
        // overflow simply wraps. After the first step h is 1000003 ^ __typename.hashCode(). A null
        // list contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (articles == null) ? 0 : articles.hashCode();
        h *= 1000003;
        h ^= (videos == null) ? 0 : videos.hashCode();
        h *= 1000003;
        h ^= (shows == null) ? 0 : shows.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FeaturedContent> {
      /**
       * One child mapper per list, shared by every element of that list and by every map call on
       * this Mapper.
       */
      final Article.Mapper articlesFieldMapper = new Article.Mapper();
      final Video.Mapper videosFieldMapper = new Video.Mapper();
      final Show.Mapper showsFieldMapper = new Show.Mapper();

      @Override
      public FeaturedContent map(ResponseReader reader) {
        // Reads __typename first, then each list in the order of the array.
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this ListReader once per element. Each element is an object, so it goes
        // through readObject, and Article.Mapper runs on a reader scoped to that element.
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
        final List<Video> videos = reader.readList($responseFields[2], new ResponseReader.ListReader<Video>() {
          @Override
          public Video read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Video>() {
              @Override
              public Video read(ResponseReader reader) {
                return videosFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Show> shows = reader.readList($responseFields[3], new ResponseReader.ListReader<Show>() {
          @Override
          public Show read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Show>() {
              @Override
              public Show read(ResponseReader reader) {
                return showsFieldMapper.map(reader);
              }
            });
          }
        });
        // A missing __typename makes this constructor throw, while missing lists pass through as
        // null.
        return new FeaturedContent(__typename, articles, videos, shows);
      }
    }
  }

  /**
   * One entry of the articles list: its __typename plus the TArticle fragment read from the same
   * object.
   */
  public static class Article {
    /**
     * Entry 1 is a fragment field whose type list names Article. readConditional hands the
     * object's type name to the callback, and Fragments.Mapper uses it to decide whether TArticle
     * applies.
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
      // Both parts are required, so an Article cannot exist without its fragment data.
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
          // The fragment writes its fields straight into this writer. They land beside __typename
          // in the same object rather than under a nested key, matching how the query spreads
          // ...TArticle.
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
        // Equality covers __typename and the fragment data; the fragments comparison delegates to
        // TArticle.equals.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as the other classes: 1 * 1000003, XOR the __typename hash, multiply by
        // 1000003 again, then XOR the fragments hash.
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
        // Runs after __typename is read. The callback receives the type name and the same reader,
        // so TArticle is mapped from this object's own fields.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // If the type was not one that TArticle accepts, Fragments.Mapper has already thrown
        // before this point.
        return new Article(__typename, fragments);
      }
    }

    /**
     * Holds the fragment objects this item was read into; here that is only TArticle, which is
     * required.
     */
    public static class Fragments {
      @Nonnull
      final TArticle tArticle;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TArticle tArticle) {
        // This check means a Fragments object without a TArticle cannot be built.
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

      /**
       * Implements FragmentResponseFieldMapper, whose map takes the conditional type name as well
       * as the reader. It is called from the readConditional callback in Article.Mapper.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TArticle.Mapper tArticleFieldMapper = new TArticle.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TArticle tArticle = null;
          // TArticle is built only when the object's type is in TArticle.POSSIBLE_TYPES. For any
          // other type tArticle stays null and the check below throws with "tArticle == null",
          // which ends this map call instead of producing a partial Article.
          if (TArticle.POSSIBLE_TYPES.contains(conditionalType)) {
            tArticle = tArticleFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tArticle, "tArticle == null"));
        }
      }
    }
  }

  /**
   * One entry of the videos list, built like Article but with the TVideo fragment and the type
   * condition Video.
   */
  public static class Video {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Video"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Video(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          // TVideo's fields are written into the same writer after __typename, flat beside it, as
          // the ...TVideo spread returns them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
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
      if (o instanceof Video) {
        Video that = (Video) o;
        // Equal only when both __typename and the TVideo fragment data match.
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

    public static final class Mapper implements ResponseFieldMapper<Video> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same sequence as Article.Mapper: __typename first, then the conditional read that passes
        // the type name to Fragments.Mapper.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Video(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull
      final TVideo tVideo;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      /**
       * Rejects null, so every Video carries TVideo data.
       */
      public Fragments(@Nonnull TVideo tVideo) {
        this.tVideo = Utils.checkNotNull(tVideo, "tVideo == null");
      }

      @Nonnull
      public TVideo tVideo() {
        return this.tVideo;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TVideo $tVideo = tVideo;
            if ($tVideo != null) {
              $tVideo.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tVideo=" + tVideo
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
          return this.tVideo.equals(that.tVideo);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tVideo.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TVideo.Mapper tVideoFieldMapper = new TVideo.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TVideo tVideo = null;
          // Only types in TVideo.POSSIBLE_TYPES produce a TVideo. Any other type leaves it null,
          // and the check below throws, ending this map call.
          if (TVideo.POSSIBLE_TYPES.contains(conditionalType)) {
            tVideo = tVideoFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tVideo, "tVideo == null"));
        }
      }
    }
  }

  /**
   * One entry of the shows list, read into the TBriefShow fragment. The type condition is Show,
   * while the fragment class and its definition in QUERY_DOCUMENT are named TBriefShow.
   */
  public static class Show {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Show"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Show(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          // The TBriefShow fields follow __typename in the same writer, mirroring the order the
          // Mapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Show{"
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
      if (o instanceof Show) {
        Show that = (Show) o;
        // Equal only when both __typename and the TBriefShow fragment data match.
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

    public static final class Mapper implements ResponseFieldMapper<Show> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Show map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional passes the type name read for this object, and Fragments.Mapper then
        // requires it to be in TBriefShow.POSSIBLE_TYPES.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Show(__typename, fragments);
      }
    }

    /**
     * Wrapper for the single required TBriefShow fragment of a Show.
     */
    public static class Fragments {
      @Nonnull
      final TBriefShow tBriefShow;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TBriefShow tBriefShow) {
        this.tBriefShow = Utils.checkNotNull(tBriefShow, "tBriefShow == null");
      }

      @Nonnull
      public TBriefShow tBriefShow() {
        return this.tBriefShow;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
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
          return this.tBriefShow.equals(that.tBriefShow);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tBriefShow.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TBriefShow.Mapper tBriefShowFieldMapper = new TBriefShow.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TBriefShow tBriefShow = null;
          // As in the other Fragments mappers, a type outside TBriefShow.POSSIBLE_TYPES leaves
          // tBriefShow null, and checkNotNull then throws with "tBriefShow == null".
          if (TBriefShow.POSSIBLE_TYPES.contains(conditionalType)) {
            tBriefShow = tBriefShowFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tBriefShow, "tBriefShow == null"));
        }
      }
    }
  }
}
