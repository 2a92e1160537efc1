/*
 * Defines the GraphQL query that fetches one cover by id, together with its sections, widgets,
 * items and any video content in them, and turns the response into immutable value objects. A
 * caller builds the query from an id, either directly or through Builder, and Variables holds that
 * id for the request body. To read a response, Data.Mapper reads the findCover object and hands it
 * to FindCover.Mapper. That mapper reads __typename and then uses Fragments.Mapper to fill a
 * TCoverWithVideos. The marshallers walk the same tree in the opposite direction, and each value
 * class caches its toString and hashCode results after the first call.
 */
package hu.quarevo.mediaklikk.api_23;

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

import hu.quarevo.mediaklikk.api_23.fragment.TCoverWithVideos;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class FindCoverWithVideosQuery implements Query<FindCoverWithVideosQuery.Data,
        FindCoverWithVideosQuery.Data, FindCoverWithVideosQuery.Variables> {
  /**
   * Holds only the operation itself, without the definitions of the fragments it spreads, so on
   * its own it is not a complete GraphQL document.
   */
  public static final String OPERATION_DEFINITION = "query FindCoverWithVideos($id: ID!) {\n"
      + "  findCover(id: $id) {\n"
      + "    __typename\n"
      + "    ...TCoverWithVideos\n"
      + "  }\n"
      + "}";

  /**
   * Repeats the operation and adds every fragment it reaches, because GraphQL requires each spread
   * fragment to be defined in the same document. The chain runs cover, sections, widgets, items,
   * item; TAnyContentWithVideo selects TVideo fields only when the item is a Video, so any other
   * content type contributes just its __typename.
   */
  public static final String QUERY_DOCUMENT = "query FindCoverWithVideos($id: ID!) {\n"
      + "  findCover(id: $id) {\n"
      + "    __typename\n"
      + "    ...TCoverWithVideos\n"
      + "  }\n"
      + "}\n"
      + "fragment TImage on Image {\n"
      + "  __typename\n"
      + "  type\n"
      + "  url\n"
      + "  description\n"
      + "}\n"
      + "fragment TTag on Tag {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  slug\n"
      + "}\n"
      + "fragment TCategory on Category {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  color\n"
      + "  technicalName\n"
      + "}\n"
      + "fragment TNewsFeed on NewsFeed {\n"
      + "  __typename\n"
      + "  id\n"
      + "  publicationDate\n"
      + "  editDate\n"
      + "  title\n"
      + "  coverTitle\n"
      + "  lead\n"
      + "  image {\n"
      + "    __typename\n"
      + "    ...TImage\n"
      + "  }\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    ...TCategory\n"
      + "  }\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    ...TTag\n"
      + "  }\n"
      + "  shortLead\n"
      + "  body\n"
      + "  site\n"
      + "  ageRestriction\n"
      + "  branding\n"
      + "  url\n"
      + "  internalUrl(application: MEDIAKLIKK)\n"
      + "  embedMediaType\n"
      + "}\n"
      + "fragment TVideo on Video {\n"
      + "  __typename\n"
      + "  id\n"
      + "  publicationDate\n"
      + "  editDate\n"
      + "  title\n"
      + "  coverTitle\n"
      + "  lead\n"
      + "  image {\n"
      + "    __typename\n"
      + "    ...TImage\n"
      + "  }\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    ...TCategory\n"
      + "  }\n"
      + "  ageRestriction\n"
      + "  geoBlock\n"
      + "  hasDrm\n"
      + "  length\n"
      + "  preRoll\n"
      + "  postRoll\n"
      + "  bumperVideo {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "  gemius {\n"
      + "    __typename\n"
      + "    ...TGemius\n"
      + "  }\n"
      + "  redirectorGuid\n"
      + "  tags {\n"
      + "    __typename\n"
      + "    ...TTag\n"
      + "  }\n"
      + "  token\n"
      + "  ageRestriction\n"
      + "  branding\n"
      + "  url\n"
      + "  coverTitle\n"
      + "  relatedNewsfeed {\n"
      + "    __typename\n"
      + "    ...TNewsFeed\n"
      + "  }\n"
      + "  subtitles {\n"
      + "    __typename\n"
      + "    ...TSubtitle\n"
      + "  }\n"
      + "}\n"
      + "fragment TGemius on Gemius {\n"
      + "  __typename\n"
      + "  seriesScs\n"
      + "  tipologyScty\n"
      + "  titleSct\n"
      + "}\n"
      + "fragment TSubtitle on Subtitle {\n"
      + "  __typename\n"
      + "  lang\n"
      + "  srtIdentifier\n"
      + "}\n"
      + "fragment TCoverWithVideos on Cover {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  creationDate\n"
      + "  modificationDate\n"
      + "  sections {\n"
      + "    __typename\n"
      + "    ...TSectionWithVideos\n"
      + "  }\n"
      + "}\n"
      + "fragment TSectionWithVideos on Section {\n"
      + "  __typename\n"
      + "  widgets {\n"
      + "    __typename\n"
      + "    ...TWidgetWithVideos\n"
      + "  }\n"
      + "}\n"
      + "fragment TWidgetWithVideos on Widget {\n"
      + "  __typename\n"
      + "  items {\n"
      + "    __typename\n"
      + "    ...TCoverItemWithVideos\n"
      + "  }\n"
      + "}\n"
      + "fragment TCoverItemWithVideos on CoverItem {\n"
      + "  __typename\n"
      + "  item {\n"
      + "    __typename\n"
      + "    ...TAnyContentWithVideo\n"
      + "  }\n"
      + "}\n"
      + "fragment TAnyContentWithVideo on Content {\n"
      + "  __typename\n"
      + "  ... on Video {\n"
      + "    ...TVideo\n"
      + "  }\n"
      + "}";

  /**
   * A single shared instance, so name() returns the same object for every query instance.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FindCoverWithVideos";
    }
  };

  private final FindCoverWithVideosQuery.Variables variables;

  /**
   * Rejects a null id at construction time, but an empty string passes the check.
   */
  public FindCoverWithVideosQuery(@Nonnull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new FindCoverWithVideosQuery.Variables(id);
  }

  @Override
  public String operationId() {
    // Fixed identifier string that does not depend on the id variable, so every instance returns
    // the same value.
    return "83694088e826bb3cde643dc3d9b7142e2db9459a32af1a9702c1e2532243e97c";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FindCoverWithVideosQuery.Data wrapData(FindCoverWithVideosQuery.Data data) {
    return data;
  }

  @Override
  public FindCoverWithVideosQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FindCoverWithVideosQuery.Data> responseFieldMapper() {
    // Creates a new mapper on each call, and that mapper builds the nested FindCover mapper when
    // it is constructed.
    return new FindCoverWithVideosQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String id;

    /**
     * Insertion-ordered map whose only entry is "id"; being transient, it is left out of Java
     * serialization.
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
      // Returns a read-only view of the map, so callers cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id as a plain string, even though the GraphQL type of the variable is ID!.
          writer.writeString("id", id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the findCover field, whose argument id is bound to the operation variable named
     * "id" rather than to a literal value. The true flag marks the field as optional, which
     * matches the nullable findCover field.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("findCover", "findCover", new UnmodifiableMapBuilder<String, Object>
          (1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .build(), true, 
       Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final FindCover findCover;

    /**
     * Caches for toString and hashCode. They are volatile so other threads see the cached value;
     * if two threads compute at once, both get the same result because the inputs are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable FindCover findCover) {
      this.findCover = findCover;
    }

    /**
     * Retrieve a cover by id
     */
    @Nullable
    public FindCover findCover() {
      return this.findCover;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an absent cover as a null object rather than skipping the field.
          writer.writeObject(responseFields[0], findCover != null ? findCover.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "findCover=" + findCover
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindCoverWithVideosQuery.Data) {
        FindCoverWithVideosQuery.Data that = (FindCoverWithVideosQuery.Data) o;
        // Two Data objects are equal when both have no cover or when their covers are equal.
        return ((this.findCover == null) ? (that.findCover == null) : this.findCover.equals(that.findCover));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With no cover the result is 1 * 1000003 ^ 0 = 1000003, and every later call returns the
      // stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (findCover == null) ? 0 : findCover.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindCoverWithVideosQuery.Data> {
      final FindCover.Mapper findCoverFieldMapper = new FindCover.Mapper();

      @Override
      public FindCoverWithVideosQuery.Data map(ResponseReader reader) {
        // Reads the findCover object through the shared FindCover mapper.
        final FindCover findCover = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<FindCover>() {
          @Override
          public FindCover read(ResponseReader reader) {
            return findCoverFieldMapper.map(reader);
          }
        });
        return new FindCoverWithVideosQuery.Data(findCover);
      }
    }
  }

  public static class FindCover {
    /**
     * Both entries are keyed "__typename". The first reads the type name as a string, and the
     * second is the fragment condition, limited to the type Cover, that decides which fragment
     * mapper runs.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Cover"))
    };

    @Nonnull
    final String __typename;

    @Nonnull
    private final FindCover.Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public FindCover(@Nonnull String __typename, @Nonnull FindCover.Fragments fragments) {
      // Both the type name and the fragments are required, so a FindCover never holds null in
      // either field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public FindCover.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The type name is written first, and the fragment then writes its own fields into the
          // same writer, so they sit at the same level as __typename instead of being nested.
          writer.writeString(responseFields[0], __typename);

          final FindCover.Fragments fragments = FindCover.this.fragments;
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindCover{"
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
      if (o instanceof FindCover) {
        FindCover that = (FindCover) o;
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
        // Mixes both fields, multiplying by 1000003 before each XOR, so the order of the fields
        // affects the hash.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindCover> {
      final FindCover.Fragments.Mapper fragmentsFieldMapper = new FindCover.Fragments.Mapper();

      @Override
      public FindCover map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // Hands the type name to Fragments.Mapper as conditionalType.
        final FindCover.Fragments fragments = reader.readConditional(responseFields[1], new ResponseReader.ConditionalTypeReader<FindCover.Fragments>() {
          @Override
          public FindCover.Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new FindCover(__typename, fragments);
      }
    }

    public static class Fragments {
      @Nonnull
      final TCoverWithVideos tCoverWithVideos;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TCoverWithVideos tCoverWithVideos) {
        // A Fragments object must always carry the cover fragment; there is no empty form.
        this.tCoverWithVideos = Utils.checkNotNull(tCoverWithVideos, "tCoverWithVideos == null");
      }

      @Nonnull
      public TCoverWithVideos tCoverWithVideos() {
        return this.tCoverWithVideos;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TCoverWithVideos $tCoverWithVideos = tCoverWithVideos;
            // Lets the fragment write its fields straight into the parent writer.
            if ($tCoverWithVideos != null) {
              $tCoverWithVideos.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tCoverWithVideos=" + tCoverWithVideos
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof FindCover.Fragments) {
          FindCover.Fragments that = (FindCover.Fragments) o;
          return this.tCoverWithVideos.equals(that.tCoverWithVideos);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // For example, if tCoverWithVideos.hashCode() is 0, the cached result is 1000003.
          h ^= tCoverWithVideos.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<FindCover.Fragments> {
        /**
         * Built once per Fragments.Mapper and reused for every cover that mapper reads.
         */
        final TCoverWithVideos.Mapper tCoverWithVideosFieldMapper = new TCoverWithVideos.Mapper();

        @Override
        @Nonnull
        public FindCover.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TCoverWithVideos tCoverWithVideos = null;
          // Maps the fragment only when the type name appears in the fragment's POSSIBLE_TYPES.
          // Otherwise the field stays null and the check on the next statement fails, so a cover
          // with an unexpected type name stops the mapping instead of producing an empty result.
          if (TCoverWithVideos.POSSIBLE_TYPES.contains(conditionalType)) {
            tCoverWithVideos = tCoverWithVideosFieldMapper.map(reader);
          }
          return new FindCover.Fragments(Utils.checkNotNull(tCoverWithVideos, "tCoverWithVideos == null"));
        }
      }
    }
  }

  /**
   * Mutable helper for building the query; id starts as null and must be set before build.
   */
  public static final class Builder {
    @Nonnull
    private String id;

    Builder() {
    }

    /**
     * Calling this more than once keeps only the last id.
     */
    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public FindCoverWithVideosQuery build() {
      // A builder whose id was never set fails here, before any query object is created.
      Utils.checkNotNull(id, "id == null");
      return new FindCoverWithVideosQuery(id);
    }
  }
}
