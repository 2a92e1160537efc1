/*
 * Defines a GraphQL query that fetches one show by its id and converts the response into immutable
 * value objects. A caller builds the query from a non-null showId, either through the constructor
 * or through builder(). Variables writes that id under the key "showId", and the client sends
 * QUERY_DOCUMENT. On the way back, Data.Mapper reads the "findShow" object and hands it to
 * FindShow.Mapper, which reads __typename first and then passes that type name to
 * Fragments.Mapper, which builds the TShow fragment. The marshallers walk the same tree in
 * reverse, and each value class caches its toString and hashCode in volatile fields.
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

import hu.quarevo.mediaklikk.fragment.TShow;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class FindShowQuery implements Query<FindShowQuery.Data, FindShowQuery.Data, FindShowQuery.Variables> {
  /**
   * Holds the operation alone, without the bodies of the fragments it spreads; queryDocument()
   * returns QUERY_DOCUMENT instead, which appends them.
   */
  public static final String OPERATION_DEFINITION = "query findShow($showId: ID!) {\n"+
      "  findShow(showId: $showId) {\n"+
      "    __typename\n"+
      "    ...TShow\n"+
      "  }\n"+
      "}";
  
  /**
   * TShow spreads TProgram, TVideo and TPodcast, and TProgram spreads TVideo and TPodcast again,
   * so all four fragment definitions must stay in this string or the document would reference a
   * fragment it never defines.
   */
  public static final String QUERY_DOCUMENT = "query findShow($showId: ID!) {\n"+
      "  findShow(showId: $showId) {\n"+
      "    __typename\n"+
      "    ...TShow\n"+
      "  }\n"+
      "}\n"+
      "fragment TVideo on Video {\n"+
      "  __typename\n"+
      "  id\n"+
      "  title\n"+
      "  subTitle\n"+
      "  lead\n"+
      "  body\n"+
      "  source\n"+
      "  order\n"+
      "  featured\n"+
      "  cover\n"+
      "  originalUrl\n"+
      "  editDate\n"+
      "  pubDate\n"+
      "  image\n"+
      "  version\n"+
      "  gemiusSeriesScs\n"+
      "  gemiustipologyScty\n"+
      "  gemiusTitleSct\n"+
      "  token\n"+
      "  rtsp\n"+
      "  hls\n"+
      "  mss\n"+
      "  filename\n"+
      "  videoLink\n"+
      "  redirectorGuid\n"+
      "  idec\n"+
      "  geoblock\n"+
      "  hasDrm\n"+
      "  preroll\n"+
      "  postroll\n"+
      "  bumperVideo {\n"+
      "    __typename\n"+
      "    hls\n"+
      "  }\n"+
      "  length\n"+
      "  category {\n"+
      "    __typename\n"+
      "    id\n"+
      "    color\n"+
      "  }\n"+
      "}\n"+
      "fragment TPodcast on Podcast {\n"+
      "  __typename\n"+
      "  id\n"+
      "  title\n"+
      "  subTitle\n"+
      "  lead\n"+
      "  body\n"+
      "  source\n"+
      "  order\n"+
      "  featured\n"+
      "  cover\n"+
      "  originalUrl\n"+
      "  editDate\n"+
      "  pubDate\n"+
      "  image\n"+
      "  version\n"+
      "  audioStream\n"+
      "  length\n"+
      "  category {\n"+
      "    __typename\n"+
      "    id\n"+
      "    color\n"+
      "  }\n"+
      "}\n"+
      "fragment TShow on Show {\n"+
      "  __typename\n"+
      "  id\n"+
      "  title\n"+
      "  subTitle\n"+
      "  lead\n"+
      "  body\n"+
      "  source\n"+
      "  order\n"+
      "  featured\n"+
      "  cover\n"+
      "  originalUrl\n"+
      "  editDate\n"+
      "  pubDate\n"+
      "  image\n"+
      "  version\n"+
      "  token\n"+
      "  color\n"+
      "  colorForeground\n"+
      "  gemiusSeriesScs\n"+
      "  gemiustipologyScty\n"+
      "  gemiusTitleSct\n"+
      "  category {\n"+
      "    __typename\n"+
      "    id\n"+
      "    color\n"+
      "  }\n"+
      "  programs {\n"+
      "    __typename\n"+
      "    ...TProgram\n"+
      "  }\n"+
      "  videos {\n"+
      "    __typename\n"+
      "    ...TVideo\n"+
      "  }\n"+
      "  podcasts {\n"+
      "    __typename\n"+
      "    ...TPodcast\n"+
      "  }\n"+
      "}\n"+
      "fragment TProgram on Program {\n"+
      "  __typename\n"+
      "  id\n"+
      "  title\n"+
      "  subtitle\n"+
      "  description\n"+
      "  startTime\n"+
      "  endTime\n"+
      "  length\n"+
      "  guid\n"+
      "  channelGuid\n"+
      "  programGuid\n"+
      "  videoGuid\n"+
      "  pgRating\n"+
      "  gemiusSeriesScs\n"+
      "  gemiustipologyScty\n"+
      "  gemiusTitleSct\n"+
      "  token\n"+
      "  image\n"+
      "  preroll\n"+
      "  postroll\n"+
      "  bumperVideo {\n"+
      "    __typename\n"+
      "    hls\n"+
      "  }\n"+
      "  video {\n"+
      "    __typename\n"+
      "    ...TVideo\n"+
      "  }\n"+
      "  podcast {\n"+
      "    __typename\n"+
      "    ...TPodcast\n"+
      "  }\n"+
      "}";
  
  /**
   * Returned unchanged by operationId() for every instance, whatever showId it was built with.
   */
  public static final String OPERATION_ID = "80bf43511e2fa012c0ad8fcb0066ec3dbeff7c16b830bb71eec41703cd8b8828";
  
  /**
   * One shared anonymous instance; name() hands out the same object each time.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "findShow";
    }
  };
  
  /**
   * Assigned once in the constructor, and never null because the constructor rejects a null showId
   * first.
   */
  private final FindShowQuery.Variables variables;
  
  /**
   * A null showId fails in checkNotNull before Variables is created, so a query never exists
   * without its required variable.
   */
  public FindShowQuery(@Nonnull String showId) {
    Utils.checkNotNull(showId, "showId == null");
    variables = new FindShowQuery.Variables(showId);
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
  public FindShowQuery.Variables variables() {
    return variables;
  }
  
  /**
   * Returns a new mapper on each call, and each mapper creates its own nested FindShow, Fragments
   * and TShow mappers.
   */
  @Override
  public ResponseFieldMapper<FindShowQuery.Data> responseFieldMapper() {
    return new FindShowQuery.Data.Mapper();
  }
  
  /**
   * Data serves as both the raw and the wrapped result type, so the parsed object is returned as
   * is.
   */
  @Override
  public FindShowQuery.Data wrapData(FindShowQuery.Data data) {
    return data;
  }
  
  public static FindShowQuery.Builder builder() {
    return new FindShowQuery.Builder();
  }
  
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  /**
   * Mutable helper whose showId starts out null despite its annotation. The constructor is
   * package-private, so code outside the package obtains it through builder().
   */
  public static final class Builder {
    @Nonnull
    private String showId;
    
    Builder() {
    }
    
    public Builder showId(@Nonnull String showId) {
      this.showId = showId;
      return this;
    }
    
    /**
     * A builder whose showId was never set fails here with the message "showId == null" rather
     * than producing a query.
     */
    public FindShowQuery build() {
      Utils.checkNotNull(showId, "showId == null");
      return new FindShowQuery(showId);
    }
  }
  
  /**
   * Keeps the single variable twice: as a typed field for showId() and in an insertion-ordered map
   * for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String showId;
    
    /**
     * Marked transient, so Java serialization leaves it out; the constructor fills it with exactly
     * one entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    Variables(@Nonnull String showId) {
      this.showId = showId;
      this.valueMap.put("showId", showId);
    }
    
    @Nonnull
    public String showId() {
      return showId;
    }
    
    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
    
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "showId" must match the $showId name in the query text; the ID! value is sent
          // as a string.
          writer.writeString("showId", showId);
        }
      };
    }
  }
  
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("findShow", "findShow", new UnmodifiableMapBuilder<String, Object>(1)
          .put("showId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "showId")
            .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };
    
    @Nullable
    final FindShowQuery.FindShow findShow;
    
    /**
     * Caches for toString and hashCode. There is no locking, so two threads may each compute the
     * value, but they store equal results, and volatile makes the stored value visible to other
     * threads.
     */
    private volatile String $toString;
    
    private volatile int $hashCode;
    
    private volatile boolean $hashCodeMemoized;
    
    public Data(@Nullable FindShowQuery.FindShow findShow) {
      this.findShow = findShow;
    }
    
    @Nullable
    public FindShowQuery.FindShow findShow() {
      return this.findShow;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null for the field when the response had no show.
          writer.writeObject($responseFields[0], findShow != null ? findShow.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      // Built once and reused; this is valid because every field it reads is final.
      if ($toString == null) {
        $toString = "Data{"
          + "findShow=" + findShow
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindShowQuery.Data) {
        FindShowQuery.Data that = (FindShowQuery.Data) o;
        return ((this.findShow == null) ? (that.findShow == null) : this.findShow.equals(that.findShow));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // The separate flag lets a legitimate hash of 0 be cached too. For example, with findShow
      // null: h = 1 * 1000003 = 1000003, XOR 0 stays 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (findShow == null) ? 0 : findShow.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<FindShowQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for each map call.
       */
      final FindShowQuery.FindShow.Mapper findShowFieldMapper = new FindShowQuery.FindShow.Mapper();
      
      @Override
      public FindShowQuery.Data map(ResponseReader reader) {
        // The callback delegates reading the nested object's fields to FindShow.Mapper.
        final FindShowQuery.FindShow findShow = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindShowQuery.FindShow>() {
          @Override
          public FindShowQuery.FindShow read(ResponseReader reader) {
            return findShowFieldMapper.map(reader);
          }
        });
        return new FindShowQuery.Data(findShow);
      }
    }
  }
  
  public static class FindShow {
    /**
     * Lists two entries: the required __typename string, and a fragment pseudo-field keyed on
     * __typename whose only listed condition type is "Show".
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(
        "Show"
      ))
    };
    
    @Nonnull
    final String __typename;
    
    @Nonnull
    private final Fragments fragments;
    
    private volatile String $toString;
    
    private volatile int $hashCode;
    
    private volatile boolean $hashCodeMemoized;
    
    /**
     * Both arguments are required; a null value throws with the message naming the argument.
     */
    public FindShow(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          // __typename is written first, and then the fragment writes its fields into the same
          // writer, so they appear flat on this object rather than nested under a fragment key.
          writer.writeString($responseFields[0], __typename);
          final FindShow.Fragments fragments = FindShow.this.fragments;
          fragments.marshaller().marshal(writer);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindShow{"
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
      if (o instanceof FindShow) {
        FindShow that = (FindShow) o;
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
        // Mixes each field in turn by multiplying by 1000003 and XORing, so equal __typename and
        // fragments give equal hashes, as equals requires.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<FindShow> {
      final FindShowQuery.FindShow.Fragments.Mapper fragmentsFieldMapper = new FindShowQuery.FindShow.Fragments.Mapper();
      
      @Override
      public FindShow map(ResponseReader reader) {
        // Must be read before the conditional field, since that read depends on the type name.
        final String __typename = reader.readString($responseFields[0]);
        final FindShowQuery.FindShow.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<FindShowQuery.FindShow.Fragments>() {
          @Override
          public FindShowQuery.FindShow.Fragments read(String conditionalType, ResponseReader reader) {
            // conditionalType is the __typename the reader found, and Fragments.Mapper uses it to
            // choose which fragment to build.
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new FindShow(__typename, fragments);
      }
    }
    
    public static class Fragments {
      /**
       * Holds the only fragment this object spreads; it is never null once constructed.
       */
      @Nonnull
      final TShow tShow;
      
      private volatile String $toString;
      
      private volatile int $hashCode;
      
      private volatile boolean $hashCodeMemoized;
      
      public Fragments(@Nonnull TShow tShow) {
        this.tShow = Utils.checkNotNull(tShow, "tShow == null");
      }
      
      @Nonnull
      public TShow tShow() {
        return this.tShow;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TShow $tShow = tShow;
            if ($tShow != null) {
              // Delegates to TShow's own marshaller, which writes its fields into the caller's
              // writer.
              $tShow.marshaller().marshal(writer);
            }
          }
        };
      }
      
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tShow=" + tShow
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
          // Two Fragments are equal exactly when their TShow values are equal.
          return this.tShow.equals(that.tShow);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tShow.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }
      
      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        /**
         * One TShow.Mapper is reused across every map call of this mapper.
         */
        final TShow.Mapper tShowFieldMapper = new TShow.Mapper();
        
        @Override
        @Nonnull
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          TShow tShow = null;
          // TShow is built only when conditionalType is one of TShow.POSSIBLE_TYPES. Otherwise
          // tShow stays null, and the checkNotNull below throws, so a findShow of any other type
          // fails mapping instead of yielding an empty fragment.
          if (TShow.POSSIBLE_TYPES.contains(conditionalType)) {
            tShow = tShowFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(tShow, "tShow == null"));
        }
      }
    }
  }
}
