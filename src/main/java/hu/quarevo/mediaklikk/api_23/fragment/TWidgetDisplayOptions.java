/*
 * Holds one immutable GraphQL fragment result for a widget's display options, with nested Blog and
 * AutoplayVideo wrappers that each carry their own fragment holder. Mapper builds an instance by
 * reading each field from a ResponseReader. The marshaller writes the same fields back to a
 * ResponseWriter. Both address fields by position in $responseFields, so that array's order is a
 * contract shared by reading and writing. Each wrapper level follows the same pattern: a typename,
 * a conditional fragment read keyed on that typename, and lazily cached toString and hashCode
 * values held in volatile fields.
 */
package hu.quarevo.mediaklikk.api_23.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import static com.apollographql.apollo.api.internal.Utils.checkNotNull;

/**
 * GraphQL fragment holding the display options of a widget.
 */
public class TWidgetDisplayOptions implements GraphqlFragment {
  /**
   * Query text for this fragment. Its top-level fields appear in the same order as
   * $responseFields. The blogs and autoplayVideo selections spread the TBlog and TAutoplayVideo
   * fragments, which the nested Fragments holders carry.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment TWidgetDisplayOptions on WidgetDisplayOptions {\n"
          + "  __typename\n"
          + "  theme\n"
          + "  backgroundImage\n"
          + "  titleOnLeadPicture\n"
          + "  lineAndTextColor\n"
          + "  contentUrl\n"
          + "  redirectUrl\n"
          + "  separateLineLength\n"
          + "  countdown\n"
          + "  blogs {\n"
          + "    __typename\n"
          + "    ...TBlog\n"
          + "  }\n"
          + "  autoplayVideo {\n"
          + "    __typename\n"
          + "    ...TAutoplayVideo\n"
          + "  }\n"
          + "}";

  /**
   * The marshaller and Mapper look up entries by index: 0 is __typename, 1 to 8 are the scalar
   * options, 9 is blogs and 10 is autoplayVideo. Inserting or reordering an entry shifts every
   * index used below. Only __typename is declared non-optional (the false argument); every other
   * field is optional and may come back null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
    ResponseField.forString("theme", "theme", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("backgroundImage", "backgroundImage", null, true, Collections.<Condition>emptyList()),
    ResponseField.forBoolean("titleOnLeadPicture", "titleOnLeadPicture", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("lineAndTextColor", "lineAndTextColor", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("contentUrl", "contentUrl", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("redirectUrl", "redirectUrl", null, true, Collections.<Condition>emptyList()),
    ResponseField.forInt("separateLineLength", "separateLineLength", null, true, Collections.<Condition>emptyList()),
    ResponseField.forString("countdown", "countdown", null, true, Collections.<Condition>emptyList()),
    ResponseField.forList("blogs", "blogs", null, true, Collections.<Condition>emptyList()),
    ResponseField.forObject("autoplayVideo", "autoplayVideo", null, true, Collections.<Condition>emptyList())
  };

  /**
   * Schema type names this fragment can apply to. It is wrapped as unmodifiable, so callers cannot
   * change it. The nested mappers test a conditional typename against the same kind of list on
   * TBlog and TAutoplayVideo.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
    "WidgetDisplayOptions"
  ));

  /**
   * Required value; the constructor rejects null, so equals and hashCode can call it without a
   * null check.
   */
  @Nonnull
  final String __typename;

  @Nullable
  final String theme;

  @Nullable
  final String backgroundImage;

  @Nullable
  final Boolean titleOnLeadPicture;

  @Nullable
  final String lineAndTextColor;

  @Nullable
  final String contentUrl;

  @Nullable
  final String redirectUrl;

  @Nullable
  final Integer separateLineLength;

  @Nullable
  final String countdown;

  /**
   * Stored as the caller passed it; the constructor makes no copy, so the list's contents affect
   * equals, hashCode and toString.
   */
  @Nullable
  final List<Blog> blogs;

  @Nullable
  final AutoplayVideo autoplayVideo;

  /**
   * Cached result of toString, built on first call. Because the fields are final, two threads
   * racing on the first call build equal strings, so either write is fine.
   */
  private volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true.
   */
  private volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash of 0 is legal and cannot mark "not yet
   * computed". hashCode writes $hashCode before setting this volatile flag, so a thread that sees
   * true also sees the hash.
   */
  private volatile boolean $hashCodeMemoized;

  public TWidgetDisplayOptions(@Nonnull String __typename, @Nullable String theme,
                               @Nullable String backgroundImage, @Nullable Boolean titleOnLeadPicture,
                               @Nullable String lineAndTextColor, @Nullable String contentUrl,
                               @Nullable String redirectUrl, @Nullable Integer separateLineLength,
                               @Nullable String countdown, @Nullable List<Blog> blogs,
                               @Nullable AutoplayVideo autoplayVideo) {
    // The only field whose null is rejected; a missing typename fails here with the given message
    // rather than later.
    this.__typename = checkNotNull(__typename, "__typename == null");
    this.theme = theme;
    this.backgroundImage = backgroundImage;
    this.titleOnLeadPicture = titleOnLeadPicture;
    this.lineAndTextColor = lineAndTextColor;
    this.contentUrl = contentUrl;
    this.redirectUrl = redirectUrl;
    this.separateLineLength = separateLineLength;
    this.countdown = countdown;
    this.blogs = blogs;
    this.autoplayVideo = autoplayVideo;
  }

  /**
   * A string identifying the schema type for this object, notably used to distinguish between the
   * member types within a union.
   */
  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public String theme() {
    return this.theme;
  }

  @Nullable
  public String backgroundImage() {
    return this.backgroundImage;
  }

  @Nullable
  public Boolean titleOnLeadPicture() {
    return this.titleOnLeadPicture;
  }

  @Nullable
  public String lineAndTextColor() {
    return this.lineAndTextColor;
  }

  @Nullable
  public String contentUrl() {
    return this.contentUrl;
  }

  @Nullable
  public String redirectUrl() {
    return this.redirectUrl;
  }

  @Nullable
  public Integer separateLineLength() {
    return this.separateLineLength;
  }

  @Nullable
  public String countdown() {
    return this.countdown;
  }

  @Nullable
  public List<Blog> blogs() {
    return this.blogs;
  }

  @Nullable
  public AutoplayVideo autoplayVideo() {
    return this.autoplayVideo;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Writes every field in $responseFields order, each with the writer method matching its
    // declared type, so output mirrors what Mapper reads.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], theme);
        writer.writeString($responseFields[2], backgroundImage);
        writer.writeBoolean($responseFields[3], titleOnLeadPicture);
        writer.writeString($responseFields[4], lineAndTextColor);
        writer.writeString($responseFields[5], contentUrl);
        writer.writeString($responseFields[6], redirectUrl);
        writer.writeInt($responseFields[7], separateLineLength);
        writer.writeString($responseFields[8], countdown);
        // Each list item is cast to Blog and written through its own marshaller. That marshaller
        // emits the item's typename followed by its TBlog fields.
        writer.writeList($responseFields[9], blogs, new ResponseWriter.ListWriter() {
          @Override
          public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
            listItemWriter.writeObject(((Blog) value).marshaller());
          }
        });
        // autoplayVideo is optional, so null is passed instead of calling marshaller on a missing
        // object.
        writer.writeObject($responseFields[10], autoplayVideo != null ? autoplayVideo.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built only once; later calls return the cached string.
    if ($toString == null) {
      $toString = "TWidgetDisplayOptions{"
        + "__typename=" + __typename + ", "
        + "theme=" + theme + ", "
        + "backgroundImage=" + backgroundImage + ", "
        + "titleOnLeadPicture=" + titleOnLeadPicture + ", "
        + "lineAndTextColor=" + lineAndTextColor + ", "
        + "contentUrl=" + contentUrl + ", "
        + "redirectUrl=" + redirectUrl + ", "
        + "separateLineLength=" + separateLineLength + ", "
        + "countdown=" + countdown + ", "
        + "blogs=" + blogs + ", "
        + "autoplayVideo=" + autoplayVideo
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so a null argument returns false without a separate check.
    if (o instanceof TWidgetDisplayOptions) {
      TWidgetDisplayOptions that = (TWidgetDisplayOptions) o;
      // __typename is compared directly because the constructor guarantees it is non-null. Every
      // other field uses a null-safe comparison, where two nulls count as equal.
      return this.__typename.equals(that.__typename)
       && ((this.theme == null) ? (that.theme == null) : this.theme.equals(that.theme))
       && ((this.backgroundImage == null) ? (that.backgroundImage == null) : this.backgroundImage.equals(that.backgroundImage))
       && ((this.titleOnLeadPicture == null) ? (that.titleOnLeadPicture == null) : this.titleOnLeadPicture.equals(that.titleOnLeadPicture))
       && ((this.lineAndTextColor == null) ? (that.lineAndTextColor == null) : this.lineAndTextColor.equals(that.lineAndTextColor))
       && ((this.contentUrl == null) ? (that.contentUrl == null) : this.contentUrl.equals(that.contentUrl))
       && ((this.redirectUrl == null) ? (that.redirectUrl == null) : this.redirectUrl.equals(that.redirectUrl))
       && ((this.separateLineLength == null) ? (that.separateLineLength == null) : this.separateLineLength.equals(that.separateLineLength))
       && ((this.countdown == null) ? (that.countdown == null) : this.countdown.equals(that.countdown))
       && ((this.blogs == null) ? (that.blogs == null) : this.blogs.equals(that.blogs))
       && ((this.autoplayVideo == null) ? (that.autoplayVideo == null) : this.autoplayVideo.equals(that.autoplayVideo));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs
      // in that field's hash (0 for null). For example, with __typename "X" (hash 88), the first
      // step gives 1000003, then 1000003 ^ 88 = 999963. Later multiplications overflow int and
      // wrap, which is harmless for hashing.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (theme == null) ? 0 : theme.hashCode();
      h *= 1000003;
      h ^= (backgroundImage == null) ? 0 : backgroundImage.hashCode();
      h *= 1000003;
      h ^= (titleOnLeadPicture == null) ? 0 : titleOnLeadPicture.hashCode();
      h *= 1000003;
      h ^= (lineAndTextColor == null) ? 0 : lineAndTextColor.hashCode();
      h *= 1000003;
      h ^= (contentUrl == null) ? 0 : contentUrl.hashCode();
      h *= 1000003;
      h ^= (redirectUrl == null) ? 0 : redirectUrl.hashCode();
      h *= 1000003;
      h ^= (separateLineLength == null) ? 0 : separateLineLength.hashCode();
      h *= 1000003;
      h ^= (countdown == null) ? 0 : countdown.hashCode();
      h *= 1000003;
      h ^= (blogs == null) ? 0 : blogs.hashCode();
      h *= 1000003;
      h ^= (autoplayVideo == null) ? 0 : autoplayVideo.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The nested mappers are created once per Mapper and reused for every list item and object it
   * reads.
   */
  public static final class Mapper implements ResponseFieldMapper<TWidgetDisplayOptions> {
    final Blog.Mapper blogFieldMapper = new Blog.Mapper();

    final AutoplayVideo.Mapper autoplayVideoFieldMapper = new AutoplayVideo.Mapper();

    @Override
    public TWidgetDisplayOptions map(ResponseReader reader) {
      // If the response lacks a typename, this yields null and the constructor call below throws.
      final String __typename = reader.readString($responseFields[0]);
      final String theme = reader.readString($responseFields[1]);
      final String backgroundImage = reader.readString($responseFields[2]);
      final Boolean titleOnLeadPicture = reader.readBoolean($responseFields[3]);
      final String lineAndTextColor = reader.readString($responseFields[4]);
      final String contentUrl = reader.readString($responseFields[5]);
      final String redirectUrl = reader.readString($responseFields[6]);
      final Integer separateLineLength = reader.readInt($responseFields[7]);
      final String countdown = reader.readString($responseFields[8]);
      // Each list element is read as an object and handed to blogFieldMapper. Whether the whole
      // list can be null depends on the reader; the field is optional.
      final List<Blog> blogs = reader.readList($responseFields[9], new ResponseReader.ListReader<Blog>() {
        @Override
        public Blog read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Blog>() {
            @Override
            public Blog read(ResponseReader reader) {
              return blogFieldMapper.map(reader);
            }
          });
        }
      });
      // The nested object reader runs only when the reader supplies an object. The result may be
      // null because the field is optional.
      final AutoplayVideo autoplayVideo = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<AutoplayVideo>() {
        @Override
        public AutoplayVideo read(ResponseReader reader) {
          return autoplayVideoFieldMapper.map(reader);
        }
      });
      // Arguments follow the constructor's parameter order, which matches $responseFields apart
      // from the index offsets.
      return new TWidgetDisplayOptions(__typename, theme, backgroundImage, titleOnLeadPicture, lineAndTextColor, contentUrl, redirectUrl, separateLineLength, countdown, blogs, autoplayVideo);
    }
  }

  /**
   * Wraps one element of the blogs list: its typename plus a Fragments holder carrying the TBlog
   * fragment data read from the same object.
   */
  public static class Blog {
    /**
     * Entry 1 is a fragment field keyed on __typename and limited to type "Blog". The reader uses
     * it to pass the object's typename to a conditional reader rather than reading a separate
     * value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Blog"))
    };

    @Nonnull
    final String __typename;

    /**
     * Never null; a Blog cannot exist without its TBlog data.
     */
    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Blog(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.fragments = checkNotNull(fragments, "fragments == null");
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
          // The fragment's fields are written to the same writer, so they appear flattened next to
          // __typename rather than nested under a separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Blog{"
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
      if (o instanceof Blog) {
        Blog that = (Blog) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme as the outer hashCode, over two non-null fields.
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

    public static final class Mapper implements ResponseFieldMapper<Blog> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Blog map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader calls back with the object's typename. fragmentsFieldMapper uses it to decide
        // whether TBlog applies.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Blog(__typename, fragments);
      }
    }

    /**
     * Holds the TBlog fragment spread inside a blog item; the constructor rejects null.
     */
    public static class Fragments {
      @Nonnull
      final TBlog tBlog;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TBlog tBlog) {
        // Fails with the given message when no TBlog was mapped, for example when the typename did
        // not match.
        this.tBlog = checkNotNull(tBlog, "tBlog == null");
      }

      @Nonnull
      public TBlog tBlog() {
        return this.tBlog;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (tBlog != null) {
              tBlog.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tBlog=" + tBlog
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
          // tBlog is non-null by construction, so it can be dereferenced directly.
          return this.tBlog.equals(that.tBlog);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tBlog.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Chooses which fragment to read from the typename given by the conditional read.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TBlog.Mapper tBlogFieldMapper = new TBlog.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TBlog tBlog = null;
          // TBlog is mapped only when the typename is in its POSSIBLE_TYPES. For any other
          // typename tBlog stays null, and checkNotNull below throws, so a mismatched object fails
          // mapping instead of producing an empty holder.
          if (TBlog.POSSIBLE_TYPES.contains(conditionalType)) {
            tBlog = tBlogFieldMapper.map(reader);
          }
          return new Fragments(checkNotNull(tBlog, "tBlog == null"));
        }
      }
    }
  }

  /**
   * Wraps the optional autoplayVideo object the same way Blog wraps a blog item, with a Fragments
   * holder carrying TAutoplayVideo data.
   */
  public static class AutoplayVideo {
    /**
     * Entry 1 keys the conditional fragment read on __typename, limited to type "AutoplayVideo".
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("AutoplayVideo"))
    };

    @Nonnull
    final String __typename;

    /**
     * Never null; the constructor rejects a missing holder.
     */
    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AutoplayVideo(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.fragments = checkNotNull(fragments, "fragments == null");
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
          // TAutoplayVideo's fields are written to the same writer right after the typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AutoplayVideo{"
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
      if (o instanceof AutoplayVideo) {
        AutoplayVideo that = (AutoplayVideo) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme with the same cached-hash flag as the other hashCode
      // methods.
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

    public static final class Mapper implements ResponseFieldMapper<AutoplayVideo> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public AutoplayVideo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The typename handed back by the reader decides, in fragmentsFieldMapper, whether
        // TAutoplayVideo is read.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new AutoplayVideo(__typename, fragments);
      }
    }

    /**
     * Holds the TAutoplayVideo fragment for the autoplay video object; the constructor rejects
     * null.
     */
    public static class Fragments {
      @Nonnull
      final TAutoplayVideo tAutoplayVideo;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TAutoplayVideo tAutoplayVideo) {
        this.tAutoplayVideo = checkNotNull(tAutoplayVideo, "tAutoplayVideo == null");
      }

      @Nonnull
      public TAutoplayVideo tAutoplayVideo() {
        return this.tAutoplayVideo;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (tAutoplayVideo != null) {
              tAutoplayVideo.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tAutoplayVideo=" + tAutoplayVideo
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
          // tAutoplayVideo is non-null by construction, so it can be dereferenced directly.
          return this.tAutoplayVideo.equals(that.tAutoplayVideo);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With a single field, the hash is 1000003 XOR the fragment's own hash.
          h ^= tAutoplayVideo.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Maps the fragment only for a matching typename. Otherwise construction fails, mirroring
       * the blog case.
       */
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TAutoplayVideo.Mapper tAutoplayVideoFieldMapper = new TAutoplayVideo.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TAutoplayVideo tAutoplayVideo = null;
          // A typename outside TAutoplayVideo.POSSIBLE_TYPES leaves the value null, and the
          // checkNotNull call below then throws.
          if (TAutoplayVideo.POSSIBLE_TYPES.contains(conditionalType)) {
            tAutoplayVideo = tAutoplayVideoFieldMapper.map(reader);
          }
          return new Fragments(checkNotNull(tAutoplayVideo, "tAutoplayVideo == null"));
        }
      }
    }
  }
}
