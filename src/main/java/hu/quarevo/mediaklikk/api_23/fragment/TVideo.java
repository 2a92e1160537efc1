/*
 * Turns one video object from a GraphQL response into an immutable value, and turns it back into
 * response fields, together with the query text that selects those fields. One static field table
 * drives both directions. Mapper reads each entry in index order from a ResponseReader and passes
 * the results to the constructor, and marshaller writes the same entries in the same order to a
 * ResponseWriter. Image, categories, gemius, tags, relatedNewsfeed and subtitles are wrapped in
 * small nested classes whose only payload is a Fragments holder around another fragment type,
 * picked by the object's reported type name; bumperVideo carries only its type name and id. Every
 * class here computes its toString and hash code once and then caches them, which works because
 * all their data fields are final.
 */
package hu.quarevo.mediaklikk.api_23.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import hu.quarevo.mediaklikk.api_23.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Immutable result of the TVideo fragment. Only __typename and id are required; every other
 * property may be null when the response leaves it out or sends null. Instances come from Mapper,
 * or from direct construction when a caller builds a value to write back through marshaller.
 */
public class TVideo implements GraphqlFragment {
    /**
     * GraphQL text of the fragment, selecting fields on the Video type. It spreads TImage,
     * TCategory, TGemius, TTag, TNewsFeed and TSubtitle, so any query document that includes this
     * text must also include those fragment definitions, or the server cannot resolve the spreads.
     * The text repeats some selections, which GraphQL merges; the field table below lists each
     * response key once.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TVideo on Video {\n" +
            "  __typename\n" +
            "  id\n" +
            "  publicationDate\n" +
            "  editDate\n" +
            "  title\n" +
            "  coverTitle\n" +
            "  lead\n" +
            "  image {\n" +
            "    __typename\n" +
            "    ...TImage\n" +
            "  }\n" +
            "  categories {\n" +
            "    __typename\n" +
            "    ...TCategory\n" +
            "  }\n" +
            "  ageRestriction\n" +
            "  geoBlock\n" +
            "  hasDrm\n" +
            "  length\n" +
            "  preRoll\n" +
            "  postRoll\n" +
            "  bumperVideo {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "  gemius {\n" +
            "    __typename\n" +
            "    ...TGemius\n" +
            "  }\n" +
            "  redirectorGuid\n" +
            "  tags {\n" +
            "    __typename\n" +
            "    ...TTag\n" +
            "  }\n" +
            "  token\n" +
            "  ageRestriction\n" +
            "  branding\n" +
            "  url\n" +
            "  coverTitle\n" +
            "  relatedNewsfeed {\n" +
            "    __typename\n" +
            "    ...TNewsFeed\n" +
            "  }\n" +
            "  subtitles {\n" +
            "    __typename\n" +
            "    ...TSubtitle\n" +
            "  }\n" +
            "}";

    /**
     * Field table shared by Mapper.map and marshaller, 24 entries indexed 0 to 23. Code elsewhere
     * in this class refers to entries by index, so inserting or reordering an entry shifts every
     * later index, and each reader and writer call would then pair a value with the wrong field.
     * Only __typename and id are declared non-optional (the false argument), and id uses the
     * CustomType.ID scalar mapping rather than a plain string.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("publicationDate", "publicationDate", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("editDate", "editDate", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("coverTitle", "coverTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("lead", "lead", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("ageRestriction", "ageRestriction", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("geoBlock", "geoBlock", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("hasDrm", "hasDrm", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forInt("length", "length", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("preRoll", "preRoll", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("postRoll", "postRoll", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("bumperVideo", "bumperVideo", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("gemius", "gemius", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("redirectorGuid", "redirectorGuid", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("tags", "tags", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("branding", "branding", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("relatedNewsfeed", "relatedNewsfeed", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("subtitles", "subtitles", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type names this fragment can apply to; here only Video. The Fragments mappers in this file
     * test a reported type name against a fragment's POSSIBLE_TYPES before mapping it, so a
     * wrapper that spreads TVideo would do the same with this list.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Video"
    ));

    /**
     * Type name reported by the server for this object; the constructor rejects null, so equals
     * and hashCode use it without null checks.
     */
    @Nonnull
    final String __typename;

    /**
     * Object identifier read through the CustomType.ID mapping and held as a String; like
     * __typename it is never null after construction.
     */
    @Nonnull
    final String id;

    @Nullable
    final String publicationDate;

    @Nullable
    final String editDate;

    @Nullable
    final String title;

    @Nullable
    final String coverTitle;

    @Nullable
    final String lead;

    /**
     * Null when the response has no image; otherwise an Image whose Fragments always holds a
     * non-null TImage.
     */
    @Nullable
    final Image image;

    /**
     * Null when the response sends no list; an empty list stays empty. Each element is one
     * Category, and the list reference is kept exactly as it was passed in.
     */
    @Nullable
    final List<Category> categories;

    @Nullable
    final Boolean ageRestriction;

    @Nullable
    final Boolean geoBlock;

    @Nullable
    final Boolean hasDrm;

    /**
     * Boxed so that an absent length can be told apart from a length of zero.
     */
    @Nullable
    final Integer length;

    @Nullable
    final String preRoll;

    @Nullable
    final String postRoll;

    /**
     * Only the type name and id of the linked video are selected; no fragment is spread for it.
     */
    @Nullable
    final BumperVideo bumperVideo;

    /**
     * Holds a TGemius through Gemius.Fragments when present; null when the response omits the
     * object.
     */
    @Nullable
    final Gemius gemius;

    @Nullable
    final String redirectorGuid;

    @Nullable
    final List<Tag> tags;

    @Nullable
    final String token;

    @Nullable
    final String branding;

    @Nullable
    final String url;

    /**
     * The server type behind this field is NewsFeed, as the nested class's fragment condition
     * shows, even though the field itself is named relatedNewsfeed.
     */
    @Nullable
    final RelatedNewsfeed relatedNewsfeed;

    @Nullable
    final List<Subtitle> subtitles;

    /**
     * Cached result of toString; null means it has not been built yet. Because the string is never
     * null once built, null works as the marker, and volatile makes a string built on one thread
     * visible to the others.
     */
    private volatile String $toString;

    /**
     * Cached result of hashCode, meaningful only once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * Separate flag so that a computed hash of 0 is still treated as cached; testing $hashCode
     * against 0 instead would recompute such objects on every call. It is written after $hashCode,
     * and because both are volatile, a thread that sees true also sees the finished hash.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all 24 values in field-table order, which is also the order in which Mapper.map passes
     * them. Mixing up two same-typed arguments, such as title and coverTitle or preRoll and
     * postRoll, compiles without error, so callers must keep to this order.
     */
    public TVideo(@Nonnull String __typename, @Nonnull String id, @Nullable String publicationDate, @Nullable String editDate, @Nullable String title, @Nullable String coverTitle, @Nullable String lead, @Nullable Image image, @Nullable List<Category> categories, @Nullable Boolean ageRestriction, @Nullable Boolean geoBlock, @Nullable Boolean hasDrm, @Nullable Integer length, @Nullable String preRoll, @Nullable String postRoll, @Nullable BumperVideo bumperVideo, @Nullable Gemius gemius, @Nullable String redirectorGuid, @Nullable List<Tag> tags, @Nullable String token, @Nullable String branding, @Nullable String url, @Nullable RelatedNewsfeed relatedNewsfeed, @Nullable List<Subtitle> subtitles) {
        // The two required values are checked first, so a missing __typename or id fails
        // construction at once rather than surfacing later in equals, hashCode or marshalling.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        // Optional values are stored unchecked. Lists and nested objects are kept by reference,
        // and the cached toString and hash are computed from whatever they hold when those methods
        // are first called.
        this.publicationDate = publicationDate;
        this.editDate = editDate;
        this.title = title;
        this.coverTitle = coverTitle;
        this.lead = lead;
        this.image = image;
        this.categories = categories;
        this.ageRestriction = ageRestriction;
        this.geoBlock = geoBlock;
        this.hasDrm = hasDrm;
        this.length = length;
        this.preRoll = preRoll;
        this.postRoll = postRoll;
        this.bumperVideo = bumperVideo;
        this.gemius = gemius;
        this.redirectorGuid = redirectorGuid;
        this.tags = tags;
        this.token = token;
        this.branding = branding;
        this.url = url;
        this.relatedNewsfeed = relatedNewsfeed;
        this.subtitles = subtitles;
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
    public String publicationDate() {
        return this.publicationDate;
    }

    @Nullable
    public String editDate() {
        return this.editDate;
    }

    @Nullable
    public String title() {
        return this.title;
    }

    @Nullable
    public String coverTitle() {
        return this.coverTitle;
    }

    @Nullable
    public String lead() {
        return this.lead;
    }

    @Nullable
    public Image image() {
        return this.image;
    }

    /**
     * Returns the stored list reference itself, which may be null.
     */
    @Nullable
    public List<Category> categories() {
        return this.categories;
    }

    @Nullable
    public Boolean ageRestriction() {
        return this.ageRestriction;
    }

    @Nullable
    public Boolean geoBlock() {
        return this.geoBlock;
    }

    @Nullable
    public Boolean hasDrm() {
        return this.hasDrm;
    }

    @Nullable
    public Integer length() {
        return this.length;
    }

    @Nullable
    public String preRoll() {
        return this.preRoll;
    }

    @Nullable
    public String postRoll() {
        return this.postRoll;
    }

    @Nullable
    public BumperVideo bumperVideo() {
        return this.bumperVideo;
    }

    @Nullable
    public Gemius gemius() {
        return this.gemius;
    }

    @Nullable
    public String redirectorGuid() {
        return this.redirectorGuid;
    }

    @Nullable
    public List<Tag> tags() {
        return this.tags;
    }

    @Nullable
    public String token() {
        return this.token;
    }

    @Nullable
    public String branding() {
        return this.branding;
    }

    @Nullable
    public String url() {
        return this.url;
    }

    @Nullable
    public RelatedNewsfeed relatedNewsfeed() {
        return this.relatedNewsfeed;
    }

    @Nullable
    public List<Subtitle> subtitles() {
        return this.subtitles;
    }

    /**
     * Returns a new marshaller on each call. It reads this instance's fields only when marshal
     * runs, and it writes them in field-table order using the same indexed entries that Mapper
     * reads.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                // Index 0 pairs with __typename; each later call uses the index that matches its
                // field's position in $responseFields.
                writer.writeString($responseFields[0], TVideo.this.__typename);
                // The cast is needed because writeCustom takes a CustomTypeField, which is what
                // forCustomType built for entry 1; the writer then applies the ID scalar mapping
                // to the string.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TVideo.this.id);
                writer.writeString($responseFields[2], TVideo.this.publicationDate);
                writer.writeString($responseFields[3], TVideo.this.editDate);
                writer.writeString($responseFields[4], TVideo.this.title);
                writer.writeString($responseFields[5], TVideo.this.coverTitle);
                writer.writeString($responseFields[6], TVideo.this.lead);
                // A null object is written as a null marshaller, so the field is emitted as null
                // rather than skipped; a present image writes its own __typename followed by its
                // fragment fields.
                writer.writeObject($responseFields[7], TVideo.this.image != null ? TVideo.this.image.marshaller() : null);
                // The list writer is called once per element. A null categories list is handed to
                // the writer as null, and for an empty list the callback is never called.
                writer.writeList($responseFields[8], TVideo.this.categories, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        // Each element is cast back to Category, which holds as long as the list
                        // was filled by Mapper or by callers passing Category values.
                        listItemWriter.writeObject(((TVideo.Category) value).marshaller());
                    }
                });
                writer.writeBoolean($responseFields[9], TVideo.this.ageRestriction);
                writer.writeBoolean($responseFields[10], TVideo.this.geoBlock);
                writer.writeBoolean($responseFields[11], TVideo.this.hasDrm);
                // Integer is passed boxed, so a null length goes through as null instead of being
                // unboxed.
                writer.writeInt($responseFields[12], TVideo.this.length);
                writer.writeString($responseFields[13], TVideo.this.preRoll);
                writer.writeString($responseFields[14], TVideo.this.postRoll);
                // Same null handling as image: bumperVideo writes only its type name and its
                // ID-mapped id.
                writer.writeObject($responseFields[15], TVideo.this.bumperVideo != null ? TVideo.this.bumperVideo.marshaller() : null);
                writer.writeObject($responseFields[16], TVideo.this.gemius != null ? TVideo.this.gemius.marshaller() : null);
                writer.writeString($responseFields[17], TVideo.this.redirectorGuid);
                writer.writeList($responseFields[18], TVideo.this.tags, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TVideo.Tag) value).marshaller());
                    }
                });
                writer.writeString($responseFields[19], TVideo.this.token);
                writer.writeString($responseFields[20], TVideo.this.branding);
                writer.writeString($responseFields[21], TVideo.this.url);
                writer.writeObject($responseFields[22], TVideo.this.relatedNewsfeed != null ? TVideo.this.relatedNewsfeed.marshaller() : null);
                // Last write, matching entry 23 in the field table; subtitles follow the same
                // per-element callback pattern as categories and tags.
                writer.writeList($responseFields[23], TVideo.this.subtitles, new ResponseWriter.ListWriter() {
                    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                        listItemWriter.writeObject(((TVideo.Subtitle) value).marshaller());
                    }
                });
            }
        };
    }

    /**
     * Built once and then cached. Null fields print as "null" through string concatenation, and
     * nested objects and lists contribute their own toString output.
     */
    public String toString() {
        // Two threads may both see null and build the string; both produce the same text, so the
        // only cost is the duplicate work.
        if ($toString == null) {
            $toString = "TVideo{"
                    + "__typename=" + this.__typename + ", "
                    + "id=" + this.id + ", "
                    + "publicationDate=" + this.publicationDate + ", "
                    + "editDate=" + this.editDate + ", "
                    + "title=" + this.title + ", "
                    + "coverTitle=" + this.coverTitle + ", "
                    + "lead=" + this.lead + ", "
                    + "image=" + this.image + ", "
                    + "categories=" + this.categories + ", "
                    + "ageRestriction=" + this.ageRestriction + ", "
                    + "geoBlock=" + this.geoBlock + ", "
                    + "hasDrm=" + this.hasDrm + ", "
                    + "length=" + this.length + ", "
                    + "preRoll=" + this.preRoll + ", "
                    + "postRoll=" + this.postRoll + ", "
                    + "bumperVideo=" + this.bumperVideo + ", "
                    + "gemius=" + this.gemius + ", "
                    + "redirectorGuid=" + this.redirectorGuid + ", "
                    + "tags=" + this.tags + ", "
                    + "token=" + this.token + ", "
                    + "branding=" + this.branding + ", "
                    + "url=" + this.url + ", "
                    + "relatedNewsfeed=" + this.relatedNewsfeed + ", "
                    + "subtitles=" + this.subtitles
                    + "}";
        }
        return $toString;
    }

    /**
     * Compares all 24 fields, so two instances mapped from identical responses are equal even
     * though they are distinct objects.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null argument fails this test, so equals(null) returns false without a separate check.
        if (o instanceof TVideo) {
            TVideo that = (TVideo) o;
            // The required fields are compared directly, and each optional field is equal when
            // both sides are null or when equals on this side holds. Nested values and lists
            // delegate to their own equals, which for the nested classes compares __typename and
            // fragments.
            return (this.__typename.equals(that.__typename))
                    && (this.id.equals(that.id))
                    && ((this.publicationDate == null) ? (that.publicationDate == null) : this.publicationDate.equals(that.publicationDate))
                    && ((this.editDate == null) ? (that.editDate == null) : this.editDate.equals(that.editDate))
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                    && ((this.coverTitle == null) ? (that.coverTitle == null) : this.coverTitle.equals(that.coverTitle))
                    && ((this.lead == null) ? (that.lead == null) : this.lead.equals(that.lead))
                    && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
                    && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories))
                    && ((this.ageRestriction == null) ? (that.ageRestriction == null) : this.ageRestriction.equals(that.ageRestriction))
                    && ((this.geoBlock == null) ? (that.geoBlock == null) : this.geoBlock.equals(that.geoBlock))
                    && ((this.hasDrm == null) ? (that.hasDrm == null) : this.hasDrm.equals(that.hasDrm))
                    && ((this.length == null) ? (that.length == null) : this.length.equals(that.length))
                    && ((this.preRoll == null) ? (that.preRoll == null) : this.preRoll.equals(that.preRoll))
                    && ((this.postRoll == null) ? (that.postRoll == null) : this.postRoll.equals(that.postRoll))
                    && ((this.bumperVideo == null) ? (that.bumperVideo == null) : this.bumperVideo.equals(that.bumperVideo))
                    && ((this.gemius == null) ? (that.gemius == null) : this.gemius.equals(that.gemius))
                    && ((this.redirectorGuid == null) ? (that.redirectorGuid == null) : this.redirectorGuid.equals(that.redirectorGuid))
                    && ((this.tags == null) ? (that.tags == null) : this.tags.equals(that.tags))
                    && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
                    && ((this.branding == null) ? (that.branding == null) : this.branding.equals(that.branding))
                    && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
                    && ((this.relatedNewsfeed == null) ? (that.relatedNewsfeed == null) : this.relatedNewsfeed.equals(that.relatedNewsfeed))
                    && ((this.subtitles == null) ? (that.subtitles == null) : this.subtitles.equals(that.subtitles));
        }
        return false;
    }

    /**
     * Folds the same 24 fields that equals compares, in field-table order, so equal objects get
     * equal hashes. Each step multiplies by 1000003 and then XORs in the next field's hash, with
     * int overflow wrapping silently; a null field contributes 0.
     */
    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Starting from 1, the first multiply gives 1000003 before __typename is folded in.
            // When every optional field is null, each of their steps only multiplies, so the
            // result still depends on how many fields there are and in what order.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            // Optional fields are null-guarded here just as in equals; the required fields above
            // are not, because the constructor already excluded null.
            h ^= (this.publicationDate == null) ? 0 : this.publicationDate.hashCode();
            h *= 1000003;
            h ^= (this.editDate == null) ? 0 : this.editDate.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.coverTitle == null) ? 0 : this.coverTitle.hashCode();
            h *= 1000003;
            h ^= (this.lead == null) ? 0 : this.lead.hashCode();
            h *= 1000003;
            h ^= (this.image == null) ? 0 : this.image.hashCode();
            h *= 1000003;
            h ^= (this.categories == null) ? 0 : this.categories.hashCode();
            h *= 1000003;
            h ^= (this.ageRestriction == null) ? 0 : this.ageRestriction.hashCode();
            h *= 1000003;
            h ^= (this.geoBlock == null) ? 0 : this.geoBlock.hashCode();
            h *= 1000003;
            h ^= (this.hasDrm == null) ? 0 : this.hasDrm.hashCode();
            h *= 1000003;
            h ^= (this.length == null) ? 0 : this.length.hashCode();
            h *= 1000003;
            h ^= (this.preRoll == null) ? 0 : this.preRoll.hashCode();
            h *= 1000003;
            h ^= (this.postRoll == null) ? 0 : this.postRoll.hashCode();
            h *= 1000003;
            h ^= (this.bumperVideo == null) ? 0 : this.bumperVideo.hashCode();
            h *= 1000003;
            h ^= (this.gemius == null) ? 0 : this.gemius.hashCode();
            h *= 1000003;
            h ^= (this.redirectorGuid == null) ? 0 : this.redirectorGuid.hashCode();
            h *= 1000003;
            h ^= (this.tags == null) ? 0 : this.tags.hashCode();
            h *= 1000003;
            h ^= (this.token == null) ? 0 : this.token.hashCode();
            h *= 1000003;
            h ^= (this.branding == null) ? 0 : this.branding.hashCode();
            h *= 1000003;
            h ^= (this.url == null) ? 0 : this.url.hashCode();
            h *= 1000003;
            h ^= (this.relatedNewsfeed == null) ? 0 : this.relatedNewsfeed.hashCode();
            h *= 1000003;
            h ^= (this.subtitles == null) ? 0 : this.subtitles.hashCode();
            // The hash is stored before the flag is set, so a reader that sees the flag as true
            // always finds the finished value.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Maps one response object into a TVideo. Each instance creates one child mapper per nested
     * type and reuses it for every object and list element it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<TVideo> {
        /**
         * Child mappers are fields rather than locals so that a long list of categories, tags or
         * subtitles reuses one mapper instead of creating one per element.
         */
        final Image.Mapper imageFieldMapper = new Image.Mapper();

        final Category.Mapper categoryFieldMapper = new Category.Mapper();

        final BumperVideo.Mapper bumperVideoFieldMapper = new BumperVideo.Mapper();

        final Gemius.Mapper gemiusFieldMapper = new Gemius.Mapper();

        final Tag.Mapper tagFieldMapper = new Tag.Mapper();

        final RelatedNewsfeed.Mapper relatedNewsfeedFieldMapper = new RelatedNewsfeed.Mapper();

        final Subtitle.Mapper subtitleFieldMapper = new Subtitle.Mapper();

        /**
         * Reads entries 0 to 23 in order, then builds the TVideo. A missing __typename or id makes
         * the constructor fail, so map throws instead of returning a partial object; any other
         * missing field simply becomes null.
         */
        public TVideo map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // Entry 1 is cast to CustomTypeField so the reader applies the ID scalar adapter; the
            // result arrives as a String, matching the id field's type.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String publicationDate = reader.readString($responseFields[2]);
            final String editDate = reader.readString($responseFields[3]);
            final String title = reader.readString($responseFields[4]);
            final String coverTitle = reader.readString($responseFields[5]);
            final String lead = reader.readString($responseFields[6]);
            // The callback runs only when the image object is present in the response, and the
            // nested Image.Mapper reads that object with its own field table.
            final Image image = reader.<Image>readObject($responseFields[7], new ResponseReader.ObjectReader<Image>() {
                public TVideo.Image read(ResponseReader reader) {
                    return TVideo.Mapper.this.imageFieldMapper.map(reader);
                }
            });
            // The outer callback is called once per list element and receives an item reader. The
            // inner readObject step then opens that element as an object so that Category.Mapper
            // can read its __typename and fragment.
            final List<Category> categories = reader.<Category>readList($responseFields[8], new ResponseReader.ListReader<Category>() {
                public TVideo.Category read(ResponseReader.ListItemReader reader) {
                    return reader.<TVideo.Category>readObject(new ResponseReader.ObjectReader<TVideo.Category>() {
                        public TVideo.Category read(ResponseReader reader) {
                            return TVideo.Mapper.this.categoryFieldMapper.map(reader);
                        }
                    });
                }
            });
            final Boolean ageRestriction = reader.readBoolean($responseFields[9]);
            final Boolean geoBlock = reader.readBoolean($responseFields[10]);
            final Boolean hasDrm = reader.readBoolean($responseFields[11]);
            // Read as a boxed Integer, so an absent length stays null rather than becoming 0.
            final Integer length = reader.readInt($responseFields[12]);
            final String preRoll = reader.readString($responseFields[13]);
            final String postRoll = reader.readString($responseFields[14]);
            final BumperVideo bumperVideo = reader.<BumperVideo>readObject($responseFields[15], new ResponseReader.ObjectReader<BumperVideo>() {
                public TVideo.BumperVideo read(ResponseReader reader) {
                    return TVideo.Mapper.this.bumperVideoFieldMapper.map(reader);
                }
            });
            final Gemius gemius = reader.<Gemius>readObject($responseFields[16], new ResponseReader.ObjectReader<Gemius>() {
                public TVideo.Gemius read(ResponseReader reader) {
                    return TVideo.Mapper.this.gemiusFieldMapper.map(reader);
                }
            });
            final String redirectorGuid = reader.readString($responseFields[17]);
            final List<Tag> tags = reader.<Tag>readList($responseFields[18], new ResponseReader.ListReader<Tag>() {
                public TVideo.Tag read(ResponseReader.ListItemReader reader) {
                    return reader.<TVideo.Tag>readObject(new ResponseReader.ObjectReader<TVideo.Tag>() {
                        public TVideo.Tag read(ResponseReader reader) {
                            return TVideo.Mapper.this.tagFieldMapper.map(reader);
                        }
                    });
                }
            });
            final String token = reader.readString($responseFields[19]);
            final String branding = reader.readString($responseFields[20]);
            final String url = reader.readString($responseFields[21]);
            final RelatedNewsfeed relatedNewsfeed = reader.<RelatedNewsfeed>readObject($responseFields[22], new ResponseReader.ObjectReader<RelatedNewsfeed>() {
                public TVideo.RelatedNewsfeed read(ResponseReader reader) {
                    return TVideo.Mapper.this.relatedNewsfeedFieldMapper.map(reader);
                }
            });
            final List<Subtitle> subtitles = reader.<Subtitle>readList($responseFields[23], new ResponseReader.ListReader<Subtitle>() {
                public TVideo.Subtitle read(ResponseReader.ListItemReader reader) {
                    return reader.<TVideo.Subtitle>readObject(new ResponseReader.ObjectReader<TVideo.Subtitle>() {
                        public TVideo.Subtitle read(ResponseReader reader) {
                            return TVideo.Mapper.this.subtitleFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Arguments follow constructor order, which matches field-table order; the values read
            // above are passed on without change.
            return new TVideo(__typename, id, publicationDate, editDate, title, coverTitle, lead, image, categories, ageRestriction, geoBlock, hasDrm, length, preRoll, postRoll, bumperVideo, gemius, redirectorGuid, tags, token, branding, url, relatedNewsfeed, subtitles);
        }
    }

    /**
     * Wrapper for the image object: the type name plus a Fragments holder with the TImage
     * fragment, which supplies the actual image fields.
     */
    public static class Image {
        /**
         * Entry 0 reads the type name. Entry 1 is a fragment entry conditioned on type Image, and
         * through readConditional it makes the reader hand the object's type name to the Fragments
         * mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))
        };

        @Nonnull
        final String __typename;

        /**
         * Never null; the constructor enforces this, and Fragments.Mapper itself fails when no
         * TImage could be mapped.
         */
        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both values are required, so an Image cannot exist without a mapped TImage.
         */
        public Image(@Nonnull String __typename, @Nonnull Fragments fragments) {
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

        /**
         * Writes __typename and then lets the fragment write its own fields into the same writer,
         * so the TImage fields end up beside __typename in one flat object rather than under a
         * nested key.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TVideo.Image.this.__typename);
                    TVideo.Image.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Cached like TVideo.toString; the nested TImage contributes its own text through
         * Fragments.toString.
         */
        public String toString() {
            if ($toString == null) {
                $toString = "Image{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Equal when both the type name and the Fragments holder are equal, and the holder
         * compares its single TImage.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Image) {
                Image that = (Image) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Two-step fold: h = (1000003 ^ a) * 1000003 ^ b, where a and b are the hashes of
         * __typename and fragments. If both were 0, h would be 1000003 * 1000003 = 1000006000009,
         * which wraps in 32 bits to -721379959.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads one image object; its one Fragments mapper is reused for every image this Mapper
         * reads.
         */
        public static final class Mapper implements ResponseFieldMapper<Image> {
            final TVideo.Image.Fragments.Mapper fragmentsFieldMapper = new TVideo.Image.Fragments.Mapper();

            /**
             * Type name first, then the conditional entry, whose callback receives both that name
             * and a reader positioned on the same object.
             */
            public TVideo.Image map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The callback does not read a nested object. The same reader is passed on, so
                // TImage.Mapper reads its fields from the image object itself.
                final TVideo.Image.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TVideo.Image.Fragments>() {
                    public TVideo.Image.Fragments read(String conditionalType, ResponseReader reader) {
                        return TVideo.Image.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                // If the type name was absent, the constructor fails here, after the fragment has
                // already been read.
                return new TVideo.Image(__typename, fragments);
            }
        }

        /**
         * Holds the single fragment spread on image. The field is final and non-null, so its
         * toString and hash can be cached just like the outer class's.
         */
        public static class Fragments {
            @Nonnull
            final TImage tImage;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Rejects null, so any Fragments that exists always holds a TImage.
             */
            public Fragments(@Nonnull TImage tImage) {
                this.tImage = Utils.checkNotNull(tImage, "tImage == null");
            }

            @Nonnull
            public TImage tImage() {
                return this.tImage;
            }

            /**
             * Delegates all writing to TImage's own marshaller, using the same writer the
             * enclosing Image passed in.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The value is copied into a local before the check; since the constructor
                        // has already excluded null, the fragment is written whenever this
                        // marshaller runs.
                        final TImage $tImage = TVideo.Image.Fragments.this.tImage;
                        if ($tImage != null) {
                            $tImage.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tImage=" + this.tImage
                            + "}";
                }
                return $toString;
            }

            /**
             * Equality rests entirely on the contained TImage.
             */
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.tImage.equals(that.tImage));
                }
                return false;
            }

            /**
             * One-step fold: h = 1000003 ^ hash of tImage; a tImage hash of 1, for example, gives
             * 1000002, because XOR with 1 clears the low bit of the odd 1000003.
             */
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tImage.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Builds the Fragments holder for a given type name. It implements the fragment
             * variant of the mapper interface, whose map method also receives that type name.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TImage.Mapper tImageFieldMapper = new TImage.Mapper();

                @Nonnull
                public TVideo.Image.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    // Starts as null so that a type name the fragment does not apply to leaves
                    // nothing mapped.
                    TImage tImage = null;
                    // TImage is mapped only when its POSSIBLE_TYPES list includes the reported
                    // type name; otherwise its fields are not read at all.
                    if (TImage.POSSIBLE_TYPES.contains(conditionalType)) {
                        tImage = tImageFieldMapper.map(reader);
                    }
                    // A type name outside TImage's list leaves tImage null, and checkNotNull then
                    // fails, so the whole TVideo mapping fails instead of returning an Image with
                    // no fragment.
                    return new TVideo.Image.Fragments(Utils.checkNotNull(tImage, "tImage == null"));
                }
            }
        }
    }

    /**
     * Wrapper for one element of the categories list; it has the same shape as Image, but its
     * fragment condition is on type Category and it holds a TCategory.
     */
    public static class Category {
        /**
         * Entry 1 is conditioned on Category, so readConditional supplies the element's type name
         * to Fragments.Mapper.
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

        public Category(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TVideo.Category.this.__typename);
                    // Writes the TCategory fields into the same writer after __typename, so each
                    // list element is written as one flat object.
                    TVideo.Category.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Category{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Category) {
                Category that = (Category) o;
                // Equality and hashCode use the same two fields, keeping equal categories in the
                // same hash bucket.
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Category> {
            final TVideo.Category.Fragments.Mapper fragmentsFieldMapper = new TVideo.Category.Fragments.Mapper();

            /**
             * Called once per list element through TVideo.Mapper's list callback. The same reader
             * then serves both the type name and the fragment fields.
             */
            public TVideo.Category map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TVideo.Category.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TVideo.Category.Fragments>() {
                    public TVideo.Category.Fragments read(String conditionalType, ResponseReader reader) {
                        return TVideo.Category.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TVideo.Category(__typename, fragments);
            }
        }

        /**
         * Holds the TCategory spread for one category element; it is immutable and caches its
         * string and hash like the other holders.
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
                    public void marshal(ResponseWriter writer) {
                        final TCategory $tCategory = TVideo.Category.Fragments.this.tCategory;
                        if ($tCategory != null) {
                            $tCategory.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tCategory=" + this.tCategory
                            + "}";
                }
                return $toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.tCategory.equals(that.tCategory));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tCategory.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Maps a TCategory only for type names in TCategory.POSSIBLE_TYPES.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TCategory.Mapper tCategoryFieldMapper = new TCategory.Mapper();

                @Nonnull
                public TVideo.Category.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TCategory tCategory = null;
                    if (TCategory.POSSIBLE_TYPES.contains(conditionalType)) {
                        tCategory = tCategoryFieldMapper.map(reader);
                    }
                    // A category whose type name TCategory does not accept makes checkNotNull
                    // fail, which aborts mapping of the whole list and of the enclosing TVideo.
                    return new TVideo.Category.Fragments(Utils.checkNotNull(tCategory, "tCategory == null"));
                }
            }
        }
    }

    /**
     * Minimal nested object for the linked bumper video: only its type name and ID-mapped id, with
     * no fragment holder, so its fields are read and written directly.
     */
    public static class BumperVideo {
        /**
         * Both entries are declared non-optional, matching the constructor, which rejects null for
         * either value.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nonnull
        final String id;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public BumperVideo(@Nonnull String __typename, @Nonnull String id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public String id() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TVideo.BumperVideo.this.__typename);
                    // The same cast and ID scalar mapping as TVideo's own id entry.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TVideo.BumperVideo.this.id);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "BumperVideo{"
                        + "__typename=" + this.__typename + ", "
                        + "id=" + this.id
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BumperVideo) {
                BumperVideo that = (BumperVideo) o;
                return (this.__typename.equals(that.__typename))
                        && (this.id.equals(that.id));
            }
            return false;
        }

        /**
         * Two-field fold over __typename and id, in the same order that equals compares them.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Has no child mappers, since both values are scalars read straight from this object's
         * reader.
         */
        public static final class Mapper implements ResponseFieldMapper<BumperVideo> {
            public TVideo.BumperVideo map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // A missing id reaches the constructor as null and fails there, so a present
                // bumperVideo object without an id aborts the whole mapping.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                return new TVideo.BumperVideo(__typename, id);
            }
        }
    }

    /**
     * Wrapper for the gemius object, holding the TGemius fragment selected when the reported type
     * name is Gemius.
     */
    public static class Gemius {
        /**
         * Entry 1 is conditioned on type Gemius and, through readConditional, passes the object's
         * type name to Fragments.Mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Gemius"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Gemius(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TVideo.Gemius.this.__typename);
                    // The TGemius fields are written into the same writer right after __typename,
                    // without an extra nesting level.
                    TVideo.Gemius.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Gemius{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Gemius) {
                Gemius that = (Gemius) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Gemius> {
            final TVideo.Gemius.Fragments.Mapper fragmentsFieldMapper = new TVideo.Gemius.Fragments.Mapper();

            /**
             * Reads the type name, then maps the fragment from the same object; a missing type
             * name fails in the constructor.
             */
            public TVideo.Gemius map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TVideo.Gemius.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TVideo.Gemius.Fragments>() {
                    public TVideo.Gemius.Fragments read(String conditionalType, ResponseReader reader) {
                        return TVideo.Gemius.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TVideo.Gemius(__typename, fragments);
            }
        }

        /**
         * Holds the TGemius spread; non-null by construction, with cached string and hash.
         */
        public static class Fragments {
            @Nonnull
            final TGemius tGemius;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TGemius tGemius) {
                this.tGemius = Utils.checkNotNull(tGemius, "tGemius == null");
            }

            @Nonnull
            public TGemius tGemius() {
                return this.tGemius;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TGemius $tGemius = TVideo.Gemius.Fragments.this.tGemius;
                        if ($tGemius != null) {
                            $tGemius.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tGemius=" + this.tGemius
                            + "}";
                }
                return $toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.tGemius.equals(that.tGemius));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tGemius.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TGemius.Mapper tGemiusFieldMapper = new TGemius.Mapper();

                @Nonnull
                public TVideo.Gemius.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TGemius tGemius = null;
                    // Only type names listed in TGemius.POSSIBLE_TYPES cause the fragment to be
                    // read.
                    if (TGemius.POSSIBLE_TYPES.contains(conditionalType)) {
                        tGemius = tGemiusFieldMapper.map(reader);
                    }
                    // An unmatched type name leaves tGemius null, and checkNotNull then fails,
                    // aborting the map.
                    return new TVideo.Gemius.Fragments(Utils.checkNotNull(tGemius, "tGemius == null"));
                }
            }
        }
    }

    /**
     * Wrapper for one element of the tags list; its fragment condition is on type Tag and it holds
     * a TTag.
     */
    public static class Tag {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Tag"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Tag(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TVideo.Tag.this.__typename);
                    // Each tag element writes its type name and then its TTag fields as one flat
                    // object, called per element by TVideo's tags list writer.
                    TVideo.Tag.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Tag{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Tag) {
                Tag that = (Tag) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Tag> {
            final TVideo.Tag.Fragments.Mapper fragmentsFieldMapper = new TVideo.Tag.Fragments.Mapper();

            /**
             * Called per list element. The reader given here is the element's object reader,
             * opened by the inner readObject step in TVideo.Mapper.
             */
            public TVideo.Tag map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TVideo.Tag.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TVideo.Tag.Fragments>() {
                    public TVideo.Tag.Fragments read(String conditionalType, ResponseReader reader) {
                        return TVideo.Tag.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TVideo.Tag(__typename, fragments);
            }
        }

        /**
         * Holds the TTag spread for one tag; immutable, with cached string and hash.
         */
        public static class Fragments {
            @Nonnull
            final TTag tTag;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TTag tTag) {
                this.tTag = Utils.checkNotNull(tTag, "tTag == null");
            }

            @Nonnull
            public TTag tTag() {
                return this.tTag;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TTag $tTag = TVideo.Tag.Fragments.this.tTag;
                        if ($tTag != null) {
                            $tTag.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tTag=" + this.tTag
                            + "}";
                }
                return $toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.tTag.equals(that.tTag));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tTag.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TTag.Mapper tTagFieldMapper = new TTag.Mapper();

                @Nonnull
                public TVideo.Tag.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TTag tTag = null;
                    // A tag whose type name is not in TTag.POSSIBLE_TYPES skips the fragment read
                    // and then fails at checkNotNull below.
                    if (TTag.POSSIBLE_TYPES.contains(conditionalType)) {
                        tTag = tTagFieldMapper.map(reader);
                    }
                    return new TVideo.Tag.Fragments(Utils.checkNotNull(tTag, "tTag == null"));
                }
            }
        }
    }

    /**
     * Wrapper for the relatedNewsfeed object. Its fragment condition is on type NewsFeed and it
     * holds a TNewsFeed, so the Java class name follows the field name rather than the server
     * type.
     */
    public static class RelatedNewsfeed {
        /**
         * Entry 1 names NewsFeed as the type the fragment applies to; the field name used
         * elsewhere does not change what is matched.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NewsFeed"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public RelatedNewsfeed(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TVideo.RelatedNewsfeed.this.__typename);
                    // Writes __typename and then the TNewsFeed fields into the same writer.
                    TVideo.RelatedNewsfeed.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "RelatedNewsfeed{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RelatedNewsfeed) {
                RelatedNewsfeed that = (RelatedNewsfeed) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<RelatedNewsfeed> {
            final TVideo.RelatedNewsfeed.Fragments.Mapper fragmentsFieldMapper = new TVideo.RelatedNewsfeed.Fragments.Mapper();

            /**
             * Reads the type name, then delegates to the reused Fragments mapper with that same
             * reader.
             */
            public TVideo.RelatedNewsfeed map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TVideo.RelatedNewsfeed.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TVideo.RelatedNewsfeed.Fragments>() {
                    public TVideo.RelatedNewsfeed.Fragments read(String conditionalType, ResponseReader reader) {
                        return TVideo.RelatedNewsfeed.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TVideo.RelatedNewsfeed(__typename, fragments);
            }
        }

        /**
         * Holds the TNewsFeed spread; non-null by construction, with cached string and hash.
         */
        public static class Fragments {
            @Nonnull
            final TNewsFeed tNewsFeed;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TNewsFeed tNewsFeed) {
                this.tNewsFeed = Utils.checkNotNull(tNewsFeed, "tNewsFeed == null");
            }

            @Nonnull
            public TNewsFeed tNewsFeed() {
                return this.tNewsFeed;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TNewsFeed $tNewsFeed = TVideo.RelatedNewsfeed.Fragments.this.tNewsFeed;
                        if ($tNewsFeed != null) {
                            $tNewsFeed.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tNewsFeed=" + this.tNewsFeed
                            + "}";
                }
                return $toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.tNewsFeed.equals(that.tNewsFeed));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tNewsFeed.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TNewsFeed.Mapper tNewsFeedFieldMapper = new TNewsFeed.Mapper();

                @Nonnull
                public TVideo.RelatedNewsfeed.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TNewsFeed tNewsFeed = null;
                    // The NewsFeed fragment is read only when TNewsFeed accepts the reported type
                    // name.
                    if (TNewsFeed.POSSIBLE_TYPES.contains(conditionalType)) {
                        tNewsFeed = tNewsFeedFieldMapper.map(reader);
                    }
                    // If the type name is not accepted, checkNotNull fails here and the enclosing
                    // TVideo is not built.
                    return new TVideo.RelatedNewsfeed.Fragments(Utils.checkNotNull(tNewsFeed, "tNewsFeed == null"));
                }
            }
        }
    }

    /**
     * Wrapper for one element of the subtitles list; its fragment condition is on type Subtitle
     * and it holds a TSubtitle.
     */
    public static class Subtitle {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Subtitle"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Subtitle(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], TVideo.Subtitle.this.__typename);
                    // Each subtitle element is written as __typename followed by its TSubtitle
                    // fields, all in one object.
                    TVideo.Subtitle.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Subtitle{"
                        + "__typename=" + this.__typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Subtitle) {
                Subtitle that = (Subtitle) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Subtitle> {
            final TVideo.Subtitle.Fragments.Mapper fragmentsFieldMapper = new TVideo.Subtitle.Fragments.Mapper();

            /**
             * Called per list element, like Category.Mapper and Tag.Mapper, through
             * TVideo.Mapper's subtitles list callback.
             */
            public TVideo.Subtitle map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final TVideo.Subtitle.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TVideo.Subtitle.Fragments>() {
                    public TVideo.Subtitle.Fragments read(String conditionalType, ResponseReader reader) {
                        return TVideo.Subtitle.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TVideo.Subtitle(__typename, fragments);
            }
        }

        /**
         * Holds the TSubtitle spread for one subtitle; immutable, with cached string and hash.
         */
        public static class Fragments {
            @Nonnull
            final TSubtitle tSubtitle;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            public Fragments(@Nonnull TSubtitle tSubtitle) {
                this.tSubtitle = Utils.checkNotNull(tSubtitle, "tSubtitle == null");
            }

            @Nonnull
            public TSubtitle tSubtitle() {
                return this.tSubtitle;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TSubtitle $tSubtitle = TVideo.Subtitle.Fragments.this.tSubtitle;
                        if ($tSubtitle != null) {
                            $tSubtitle.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tSubtitle=" + this.tSubtitle
                            + "}";
                }
                return $toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.tSubtitle.equals(that.tSubtitle));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.tSubtitle.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TSubtitle.Mapper tSubtitleFieldMapper = new TSubtitle.Mapper();

                @Nonnull
                public TVideo.Subtitle.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TSubtitle tSubtitle = null;
                    // The fragment is read only for type names in TSubtitle.POSSIBLE_TYPES; any
                    // other name leaves tSubtitle null.
                    if (TSubtitle.POSSIBLE_TYPES.contains(conditionalType)) {
                        tSubtitle = tSubtitleFieldMapper.map(reader);
                    }
                    // A null tSubtitle fails checkNotNull, which aborts mapping of this subtitle,
                    // the whole list and the enclosing TVideo.
                    return new TVideo.Subtitle.Fragments(Utils.checkNotNull(tSubtitle, "tSubtitle == null"));
                }
            }
        }
    }
}
