/*
 * Models a show as read from a GraphQL response: a required type name and id, optional title,
 * subtitle and url, and optional nested image and channel objects. TShow.Mapper reads the scalar
 * fields in $responseFields order, then reads image and channel as nested objects through
 * Image.Mapper and Channel.Mapper. Each of those reads its own type name and passes it through
 * readConditional to a Fragments.Mapper, which builds a TImage or TChannel only when the type name
 * is in that fragment's POSSIBLE_TYPES, and otherwise fails. marshaller walks the same tree in
 * reverse, and every class caches toString and hashCode after first use.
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

public class TShow implements GraphqlFragment {
    /**
     * Spreads TImage into image and TChannel into channel, so both definitions have to accompany
     * this text in a query document.
     */
    public static final String FRAGMENT_DEFINITION = "fragment TShow on Show {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  subTitle\n" +
            "  url\n" +
            "  image {\n" +
            "    __typename\n" +
            "    ...TImage\n" +
            "  }\n" +
            "  channel {\n" +
            "    __typename\n" +
            "    ...TChannel\n" +
            "  }\n" +
            "}";

    /**
     * Positions 0 to 6 are shared by marshal and map: type name, id, title, subTitle, url, image,
     * channel. Only the first two are non-optional, matching the two fields the constructor
     * requires.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("subTitle", "subTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("channel", "channel", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type names this fragment applies to, the same kind of list the Fragments mappers below check
     * for TImage and TChannel.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Show"
    ));

    @Nonnull
    final String __typename;

    /**
     * Arrives through the ID custom scalar but is held as a String.
     */
    @Nonnull
    final String id;

    @Nullable
    final String title;

    @Nullable
    final String subTitle;

    @Nullable
    final String url;

    /**
     * Null when the response had no image; otherwise reaches the TImage data through
     * Image.Fragments.
     */
    @Nullable
    final Image image;

    @Nullable
    final Channel channel;

    /**
     * Text cached by the first toString call; all fields are final, so it never differs from a
     * fresh build.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is stored, so a thread that reads true also gets the computed
     * value.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked for null; the other five fields may be null.
     */
    public TShow(@Nonnull String __typename, @Nonnull String id, @Nullable String title, @Nullable String subTitle, @Nullable String url, @Nullable Image image, @Nullable Channel channel) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = title;
        this.subTitle = subTitle;
        this.url = url;
        this.image = image;
        this.channel = channel;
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
    public String url() {
        return this.url;
    }

    @Nullable
    public Image image() {
        return this.image;
    }

    @Nullable
    public Channel channel() {
        return this.channel;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], TShow.this.__typename);
                // The cast exposes the custom type that writeCustom needs to encode id as the ID
                // scalar.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TShow.this.id);
                writer.writeString($responseFields[2], TShow.this.title);
                writer.writeString($responseFields[3], TShow.this.subTitle);
                writer.writeString($responseFields[4], TShow.this.url);
                // A missing image or channel is written as a null object instead of calling a
                // marshaller on null.
                writer.writeObject($responseFields[5], TShow.this.image != null ? TShow.this.image.marshaller() : null);
                writer.writeObject($responseFields[6], TShow.this.channel != null ? TShow.this.channel.marshaller() : null);
            }
        };
    }

    public String toString() {
        if ($toString == null) {
            // Image and channel print through their own toString, which in turn prints their
            // fragments.
            $toString = "TShow{"
                    + "__typename=" + this.__typename + ", "
                    + "id=" + this.id + ", "
                    + "title=" + this.title + ", "
                    + "subTitle=" + this.subTitle + ", "
                    + "url=" + this.url + ", "
                    + "image=" + this.image + ", "
                    + "channel=" + this.channel
                    + "}";
        }
        return $toString;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TShow) {
            TShow that = (TShow) o;
            // __typename and id are compared without null checks because the constructor
            // guarantees them; each optional field matches when both sides are null or both are
            // equal.
            return (this.__typename.equals(that.__typename))
                    && (this.id.equals(that.id))
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                    && ((this.subTitle == null) ? (that.subTitle == null) : this.subTitle.equals(that.subTitle))
                    && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
                    && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
                    && ((this.channel == null) ? (that.channel == null) : this.channel.equals(that.channel));
        }
        return false;
    }

    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Seven rounds of multiplying by 1000003 and then XOR, one per field in declaration
            // order; a show with only type name and id set still runs all seven, XORing 0 for the
            // five null fields.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.subTitle == null) ? 0 : this.subTitle.hashCode();
            h *= 1000003;
            h ^= (this.url == null) ? 0 : this.url.hashCode();
            h *= 1000003;
            h ^= (this.image == null) ? 0 : this.image.hashCode();
            h *= 1000003;
            h ^= (this.channel == null) ? 0 : this.channel.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Holds one mapper each for image and channel, reused on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<TShow> {
        final Image.Mapper imageFieldMapper = new Image.Mapper();

        final Channel.Mapper channelFieldMapper = new Channel.Mapper();

        public TShow map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // Reads id through the ID custom type and assigns the result as a String.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String title = reader.readString($responseFields[2]);
            final String subTitle = reader.readString($responseFields[3]);
            final String url = reader.readString($responseFields[4]);
            // readObject hands the callback a reader scoped to the image object, which
            // imageFieldMapper turns into an Image.
            final Image image = reader.<Image>readObject($responseFields[5], new ResponseReader.ObjectReader<Image>() {
                public TShow.Image read(ResponseReader reader) {
                    return TShow.Mapper.this.imageFieldMapper.map(reader);
                }
            });
            // Channel is read the same way, through channelFieldMapper on a reader scoped to the
            // channel object.
            final Channel channel = reader.<Channel>readObject($responseFields[6], new ResponseReader.ObjectReader<Channel>() {
                public TShow.Channel read(ResponseReader reader) {
                    return TShow.Mapper.this.channelFieldMapper.map(reader);
                }
            });
            // A null type name or id read above fails here in the constructor's checks.
            return new TShow(__typename, id, title, subTitle, url, image, channel);
        }
    }

    /**
     * Wraps the show's image: its type name plus the TImage fragment data.
     */
    public static class Image {
        /**
         * The second entry reuses __typename as a fragment field declared for Image, which makes
         * readConditional pass on the image's type name.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))
        };

        @Nonnull
        final String __typename;

        /**
         * Required; an Image cannot be built without its TImage data.
         */
        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Type name first, then the TImage fields written into the same writer, which
                    // flattens the fragment into the image object.
                    writer.writeString($responseFields[0], TShow.Image.this.__typename);
                    TShow.Image.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Image{"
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
            if (o instanceof Image) {
                Image that = (Image) o;
                // Equal only when the type name and the fragment data both match.
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Two rounds, type name then fragments; both are non-null, so no 0 substitute is
                // needed.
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
         * One Fragments.Mapper is kept and reused for each image read.
         */
        public static final class Mapper implements ResponseFieldMapper<Image> {
            final TShow.Image.Fragments.Mapper fragmentsFieldMapper = new TShow.Image.Fragments.Mapper();

            public TShow.Image map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // conditionalType is the image's type name, and Fragments.Mapper decides from it
                // whether TImage applies.
                final TShow.Image.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TShow.Image.Fragments>() {
                    public TShow.Image.Fragments read(String conditionalType, ResponseReader reader) {
                        return TShow.Image.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TShow.Image(__typename, fragments);
            }
        }

        /**
         * Fragment data spread into the image; here only TImage.
         */
        public static class Fragments {
            @Nonnull
            final TImage tImage;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Rejects null, so a Fragments always holds a TImage.
             */
            public Fragments(@Nonnull TImage tImage) {
                this.tImage = Utils.checkNotNull(tImage, "tImage == null");
            }

            @Nonnull
            public TImage tImage() {
                return this.tImage;
            }

            /**
             * Writes the TImage fields straight into the writer passed down from Image's
             * marshaller, adding no nesting level.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TImage $tImage = TShow.Image.Fragments.this.tImage;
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

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // h = 1000003 XOR tImage's hash; for example, a hash of 1 gives 1000002.
                    h ^= this.tImage.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Picks the fragments to build from the image's runtime type name.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TImage.Mapper tImageFieldMapper = new TImage.Mapper();

                @Nonnull
                public TShow.Image.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TImage tImage = null;
                    // TImage is read only if its POSSIBLE_TYPES contains the type name.
                    if (TImage.POSSIBLE_TYPES.contains(conditionalType)) {
                        tImage = tImageFieldMapper.map(reader);
                    }
                    // For any other type name tImage stays null and this check fails, so neither
                    // the image nor the enclosing show can be read.
                    return new TShow.Image.Fragments(Utils.checkNotNull(tImage, "tImage == null"));
                }
            }
        }
    }

    /**
     * Built like Image, but it carries TChannel data for the show's channel.
     */
    public static class Channel {
        /**
         * Fragment entry declared for Channel; it feeds the channel's type name to
         * readConditional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Channel"))
        };

        @Nonnull
        final String __typename;

        @Nonnull
        private final Fragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required, so a channel always comes with its TChannel data.
         */
        public Channel(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
                    writer.writeString($responseFields[0], TShow.Channel.this.__typename);
                    // TChannel's fields go into the same writer after the type name, so they sit
                    // on the channel object itself.
                    TShow.Channel.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Channel{"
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
            if (o instanceof Channel) {
                Channel that = (Channel) o;
                // Needs no null checks: the constructor rejects null for both fields.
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

        /**
         * Reuses one Fragments.Mapper for every channel read.
         */
        public static final class Mapper implements ResponseFieldMapper<Channel> {
            final TShow.Channel.Fragments.Mapper fragmentsFieldMapper = new TShow.Channel.Fragments.Mapper();

            public TShow.Channel map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Hands the channel's type name and a reader for the same object to
                // Fragments.Mapper.
                final TShow.Channel.Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<TShow.Channel.Fragments>() {
                    public TShow.Channel.Fragments read(String conditionalType, ResponseReader reader) {
                        return TShow.Channel.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new TShow.Channel(__typename, fragments);
            }
        }

        /**
         * Fragment data spread into the channel; here only TChannel.
         */
        public static class Fragments {
            @Nonnull
            final TChannel tChannel;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Rejects null, so a Fragments always holds a TChannel.
             */
            public Fragments(@Nonnull TChannel tChannel) {
                this.tChannel = Utils.checkNotNull(tChannel, "tChannel == null");
            }

            @Nonnull
            public TChannel tChannel() {
                return this.tChannel;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        final TChannel $tChannel = TShow.Channel.Fragments.this.tChannel;
                        if ($tChannel != null) {
                            $tChannel.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "tChannel=" + this.tChannel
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
                    return (this.tChannel.equals(that.tChannel));
                }
                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // One round, giving 1000003 XOR the TChannel hash, which is cached after the
                    // first call.
                    h ^= this.tChannel.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Picks the fragments to build from the channel's runtime type name.
             */
            public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
                final TChannel.Mapper tChannelFieldMapper = new TChannel.Mapper();

                @Nonnull
                public TShow.Channel.Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
                    TChannel tChannel = null;
                    // TChannel is read only when its POSSIBLE_TYPES includes the type name.
                    if (TChannel.POSSIBLE_TYPES.contains(conditionalType)) {
                        tChannel = tChannelFieldMapper.map(reader);
                    }
                    // Any other type name leaves tChannel null, and this check then aborts the
                    // channel read and, with it, the show read.
                    return new TShow.Channel.Fragments(Utils.checkNotNull(tChannel, "tChannel == null"));
                }
            }
        }
    }
}
