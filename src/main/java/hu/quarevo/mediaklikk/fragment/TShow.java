/*
 * Holds one Show object read from a GraphQL response by the Apollo runtime, and can write it back
 * out in the same shape. Mapper.map reads the fields listed in $responseFields by index and builds
 * an immutable TShow. The marshaller writes them back using the same indexes, so the array order,
 * the reader order and the writer order must stay in step. Each videos or podcasts entry is a
 * nested Video or Podcast wrapper that carries only __typename and a Fragments holder, whose
 * Mapper hands off to TVideo or TPodcast when the reported type matches. toString and hashCode are
 * cached on first call, which relies on every field being final.
 */
package hu.quarevo.mediaklikk.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TShow implements GraphqlFragment {
  /**
   * Query text for this fragment. The videos and podcasts selections pull in the TVideo and
   * TPodcast fragments, which the nested Fragments mappers read.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TShow on Show {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subTitle\n"
      + "  image\n"
      + "  color\n"
      + "  colorForeground\n"
      + "  videos {\n"
      + "    __typename\n"
      + "    ...TVideo\n"
      + "  }\n"
      + "  podcasts {\n"
      + "    __typename\n"
      + "    ...TPodcast\n"
      + "  }\n"
      + "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subTitle", "subTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("colorForeground", "colorForeground", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("videos", "videos", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("podcasts", "podcasts", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * This list names only Show. The Fragments mappers in this file check the TVideo and TPodcast
   * lists of this kind against a conditional type before mapping.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Show"));

  @Nonnull
  final String __typename;

  @Nonnull
  final String id;

  @Nullable
  final String title;

  @Nullable
  final String subTitle;

  @Nullable
  final String image;

  @Nullable
  final String color;

  @Nullable
  final String colorForeground;

  @Nullable
  final List<Video> videos;

  @Nullable
  final List<Podcast> podcasts;

  /**
   * Holds toString's text, built on first call. It is volatile so other threads see a fully
   * assigned string; a race only means two threads build the same text.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Written after $hashCode, and both are volatile, so a thread that reads true also sees the
   * computed hash.
   */
  private volatile boolean $hashCodeMemoized;

  public TShow(@Nonnull String __typename, @Nonnull String id, @Nullable String title, @Nullable String subTitle, @Nullable String image, @Nullable String color, @Nullable String colorForeground, @Nullable List<Video> videos, @Nullable List<Podcast> podcasts) {
    // Only __typename and id are checked. A null in either throws with the given message, while
    // the other fields accept null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.subTitle = subTitle;
    this.image = image;
    this.color = color;
    this.colorForeground = colorForeground;
    // The lists are kept as passed, so the caller must not change them afterwards if equals and
    // the cached hashCode are to stay consistent.
    this.videos = videos;
    this.podcasts = podcasts;
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nullable
  public String title() {
    return this.title;
  }

  @Nullable
  public String subTitle() {
    return this.subTitle;
  }

  @Nullable
  public String image() {
    return this.image;
  }

  @Nullable
  public String color() {
    return this.color;
  }

  @Nullable
  public String colorForeground() {
    return this.colorForeground;
  }

  @Nullable
  public List<Video> videos() {
    return this.videos;
  }

  @Nullable
  public List<Podcast> podcasts() {
    return this.podcasts;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Writes the fields in $responseFields order. Each list item is written by asking that Video
    // or Podcast for its own marshaller, which writes __typename and then the wrapped fragment.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
        // produced at index 1.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], subTitle);
        writer.writeString($responseFields[4], image);
        writer.writeString($responseFields[5], color);
        writer.writeString($responseFields[6], colorForeground);
        writer.writeList($responseFields[7], videos, new ResponseWriter.ListWriter() {
          @Override
          public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
            listItemWriter.writeObject(((Video) value).marshaller());
          }
        });
        writer.writeList($responseFields[8], podcasts, new ResponseWriter.ListWriter() {
          @Override
          public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
            listItemWriter.writeObject(((Podcast) value).marshaller());
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Lists are printed through their own toString, so the text includes every nested Video and
      // Podcast.
      $toString = "TShow{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "subTitle=" + subTitle + ", "
        + "image=" + image + ", "
        + "color=" + color + ", "
        + "colorForeground=" + colorForeground + ", "
        + "videos=" + videos + ", "
        + "podcasts=" + podcasts
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-cut. Otherwise fields are compared in declaration order, with null equal only
    // to null for the optional ones.
    if (o == this) {
      return true;
    }
    if (o instanceof TShow) {
      TShow that = (TShow) o;
      // Lists compare element by element and in order, so two shows with the same videos in a
      // different order are not equal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.subTitle == null) ? (that.subTitle == null) : this.subTitle.equals(that.subTitle))
       && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
       && ((this.color == null) ? (that.color == null) : this.color.equals(that.color))
       && ((this.colorForeground == null) ? (that.colorForeground == null) : this.colorForeground.equals(that.colorForeground))
       && ((this.videos == null) ? (that.videos == null) : this.videos.equals(that.videos))
       && ((this.podcasts == null) ? (that.podcasts == null) : this.podcasts.equals(that.podcasts));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field's hash, using 0
    // for a null field, in the same field order as equals. For example, h starts at 1 and becomes
    // 1000003 before __typename is mixed in; int overflow in later steps simply wraps.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (subTitle == null) ? 0 : subTitle.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      h *= 1000003;
      h ^= (color == null) ? 0 : color.hashCode();
      h *= 1000003;
      h ^= (colorForeground == null) ? 0 : colorForeground.hashCode();
      h *= 1000003;
      h ^= (videos == null) ? 0 : videos.hashCode();
      h *= 1000003;
      h ^= (podcasts == null) ? 0 : podcasts.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<TShow> {
    /**
     * One mapper per nested type is created with this Mapper and reused for every list item it
     * reads.
     */
    final Video.Mapper videosFieldMapper = new Video.Mapper();
    final Podcast.Mapper podcastsFieldMapper = new Podcast.Mapper();

    @Override
    public TShow map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The cast is needed for readCustomType, and the ID scalar is taken as a String here.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String subTitle = reader.readString($responseFields[3]);
      final String image = reader.readString($responseFields[4]);
      final String color = reader.readString($responseFields[5]);
      final String colorForeground = reader.readString($responseFields[6]);
      // Each list element is read as a nested object and mapped by videosFieldMapper, in the order
      // the response gives.
      final List<Video> videos = reader.readList($responseFields[7], new ResponseReader.ListReader<Video>() {
        @Override
        public Video read(ResponseReader.ListItemReader listItemReader) {
          // readObject opens the nested entry, so videosFieldMapper reads __typename and the
          // fragment fields from that entry and not from the show.
          return listItemReader.readObject(new ResponseReader.ObjectReader<Video>() {
            @Override
            public Video read(ResponseReader reader) {
              return videosFieldMapper.map(reader);
            }
          });
        }
      });
      final List<Podcast> podcasts = reader.readList($responseFields[8], new ResponseReader.ListReader<Podcast>() {
        @Override
        public Podcast read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Podcast>() {
            @Override
            public Podcast read(ResponseReader reader) {
              return podcastsFieldMapper.map(reader);
            }
          });
        }
      });
      // A null __typename or id reaching this call makes the constructor throw.
      return new TShow(__typename, id, title, subTitle, image, color, colorForeground, videos, podcasts);
    }
  }

  /**
   * Wraps one entry of the videos list: the entry's __typename plus a Fragments holder with the
   * TVideo data read from the same object.
   */
  public static class Video {
    /**
     * Index 0 reads __typename as a plain string. Index 1 is a fragment field with the type
     * condition Video, which readConditional uses to pass the entry's type to Fragments.Mapper.
     */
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
          // The fragment's fields are written into the same object as __typename, not as a nested
          // field.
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
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as TShow.hashCode, over __typename and fragments.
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
      /**
       * Created once per Video.Mapper and reused for every entry.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional supplies the type name of the current object, which Fragments.Mapper
        // compares against TVideo.POSSIBLE_TYPES.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Video(__typename, fragments);
      }
    }

    /**
     * Holds the TVideo fragment that every Video carries. Its constructor rejects null, so a Video
     * always has video data.
     */
    public static class Fragments {
      @Nonnull
      final TVideo tVideo;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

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
          // For a tVideo hash of 5, the stored result is 1000003 ^ 5 = 1000006.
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
          // Only a conditional type listed in TVideo.POSSIBLE_TYPES is mapped. Any other type
          // leaves tVideo null, and checkNotNull then throws rather than returning a Video without
          // data.
          if (TVideo.POSSIBLE_TYPES.contains(conditionalType)) {
            tVideo = tVideoFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tVideo, "tVideo == null"));
        }
      }
    }
  }

  /**
   * Mirrors Video member for member for entries of the podcasts list, carrying a TPodcast fragment
   * in place of TVideo.
   */
  public static class Podcast {
    /**
     * The type condition Podcast limits the fragment field at index 1 to podcast entries.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Podcast"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Podcast(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          // As in Video, the TPodcast fields are written into the same object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Podcast{"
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
      if (o instanceof Podcast) {
        Podcast that = (Podcast) o;
        // Equal only when both the type name and the wrapped TPodcast are equal.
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

    public static final class Mapper implements ResponseFieldMapper<Podcast> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Podcast map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The conditional type passed here decides, in Fragments.Mapper, whether TPodcast data is
        // read.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Podcast(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull
      final TPodcast tPodcast;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TPodcast tPodcast) {
        // Null is rejected, so every Podcast entry built through the mapper holds TPodcast data.
        this.tPodcast = Utils.checkNotNull(tPodcast, "tPodcast == null");
      }

      @Nonnull
      public TPodcast tPodcast() {
        return this.tPodcast;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TPodcast $tPodcast = tPodcast;
            if ($tPodcast != null) {
              $tPodcast.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tPodcast=" + tPodcast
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
          return this.tPodcast.equals(that.tPodcast);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // The hash is 1000003 XOR the TPodcast hash, cached after the first call.
          h ^= tPodcast.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final TPodcast.Mapper tPodcastFieldMapper = new TPodcast.Mapper();

        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TPodcast tPodcast = null;
          // A type outside TPodcast.POSSIBLE_TYPES leaves tPodcast null, and the check that
          // follows throws, so an unexpected podcast type fails the whole TShow mapping.
          if (TPodcast.POSSIBLE_TYPES.contains(conditionalType)) {
            tPodcast = tPodcastFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tPodcast, "tPodcast == null"));
        }
      }
    }
  }
}
