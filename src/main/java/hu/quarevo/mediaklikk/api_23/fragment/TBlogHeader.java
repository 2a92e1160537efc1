/*
 * Holds one immutable result of the GraphQL fragment on BlogHeader (url, title and a nested image)
 * and converts it to and from Apollo's response reader and writer. TBlogHeader.Mapper reads the
 * scalars in $responseFields order and passes the image object to Image.Mapper, which reads
 * __typename and then does a conditional read whose type name decides in Fragments.Mapper whether
 * TImage is built. marshaller() writes the same descriptors in the same order, with Image and then
 * Fragments writing TImage's fields inline. toString and hashCode are built on first use and
 * cached, which holds because every data field is final.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TBlogHeader implements GraphqlFragment
{
	/**
	 * The image selection spreads TImage, so any query document containing this text must also
	 * define TImage.
	 */
	public static final String FRAGMENT_DEFINITION =
			"fragment TBlogHeader on BlogHeader {\n" +
			"  __typename\n" +
			"  url\n" +
			"  title\n" +
			"  image {\n" +
			"    __typename\n" +
			"    ...TImage\n" +
			"  }\n" +
			"}";

	/**
	 * Mapper and marshaller both address these four descriptors by position, with image at index
	 * 3; only __typename is marked non-optional.
	 */
	static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
	};

	/**
	 * TBlog.Header.Fragments.Mapper checks this list against the header's concrete type before
	 * calling TBlogHeader.Mapper.
	 */
	public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("BlogHeader"));

	@Nonnull
	final String __typename;

	@Nullable
	final String url;

	@Nullable
	final String title;

	@Nullable
	final Image image;

	private volatile String $toString;

	private volatile int $hashCode;

	/**
	 * Set after $hashCode, so a thread that observes true also sees the stored hash.
	 */
	private volatile boolean $hashCodeMemoized;

	public TBlogHeader(@Nonnull String __typename, @Nullable String url, @Nullable String title, @Nullable Image image)
	{
		// A missing __typename throws here, while url, title and image may be null.
		this.__typename = Utils.checkNotNull(__typename, "__typename == null");
		this.url = url;
		this.title = title;
		this.image = image;
	}

	@Nonnull
	public String __typename()
	{
		return this.__typename;
	}

	@Nullable
	public String url()
	{
		return this.url;
	}

	@Nullable
	public String title()
	{
		return this.title;
	}

	@Nullable
	public Image image()
	{
		return this.image;
	}

	public ResponseFieldMarshaller marshaller()
	{
		return new ResponseFieldMarshaller()
		{
			public void marshal(ResponseWriter writer)
			{
				writer.writeString($responseFields[0], TBlogHeader.this.__typename);
				writer.writeString($responseFields[1], TBlogHeader.this.url);
				writer.writeString($responseFields[2], TBlogHeader.this.title);
				// A null image is still written, as a null object.
				writer.writeObject($responseFields[3], TBlogHeader.this.image != null ? TBlogHeader.this.image.marshaller() : null);
			}
		};
	}

	public String toString()
	{
		if (this.$toString == null) {
			this.$toString = "TBlogHeader{" + "__typename=" + this.__typename + ", " + "url=" + this.url + ", " + "title=" + this.title + ", "
					+ "image=" + this.image + "}";
		}
		return this.$toString;
	}

	public boolean equals(Object o)
	{
		if (o == this) {
			return true;
		}
		if ((o instanceof TBlogHeader)) {
			TBlogHeader that = (TBlogHeader) o;
			// Compares all four fields with null equal to null; images compare through Image and
			// Fragments down to TImage.equals.
			return (this.__typename.equals(that.__typename)) && ((this.url == null) ? that.url == null : this.url.equals(that.url))
					&& ((this.title == null) ? that.title == null : this.title.equals(that.title))
					&& ((this.image == null) ? that.image == null : this.image.equals(that.image));
		}
		return false;
	}

	public int hashCode()
	{
		// Multiplies by 1000003 before XORing each field, with null fields adding 0 and overflow
		// wrapping. Example: with url, title and image all null, h is (1000003 ^
		// __typename.hashCode()) multiplied by 1000003 three more times.
		if (!this.$hashCodeMemoized) {
			int h = 1;
			h *= 1000003;
			h ^= this.__typename.hashCode();
			h *= 1000003;
			h ^= (this.url == null) ? 0 : this.url.hashCode();
			h *= 1000003;
			h ^= (this.title == null) ? 0 : this.title.hashCode();
			h *= 1000003;
			h ^= (this.image == null) ? 0 : this.image.hashCode();
			this.$hashCode = h;
			this.$hashCodeMemoized = true;
		}
		return this.$hashCode;
	}

	public static final class Mapper implements ResponseFieldMapper<TBlogHeader>
	{
		final TBlogHeader.Image.Mapper imageFieldMapper = new TBlogHeader.Image.Mapper();

		public TBlogHeader map(ResponseReader reader)
		{
			String __typename = reader.readString($responseFields[0]);
			String url = reader.readString($responseFields[1]);
			String title = reader.readString($responseFields[2]);
			// The nested reader is forwarded to the single reused imageFieldMapper, so the image's
			// fields are read within the image object.
			TBlogHeader.Image image = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<TBlogHeader.Image>()
				{
					public TBlogHeader.Image read(ResponseReader reader)
					{
						return TBlogHeader.Mapper.this.imageFieldMapper.map(reader);
					}
				});
			return new TBlogHeader(__typename, url, title, image);
		}
	}

	public static class Image
	{
		/**
		 * Both descriptors read the response name __typename; the second is a fragment condition
		 * on Image, and the reader reports the concrete type name to the ConditionalTypeReader in
		 * Mapper.
		 */
		static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
				ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] { "Image" })) };

		@Nonnull
		final String __typename;

		@Nonnull
		private final TBlogHeader.Image.Fragments fragments;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		public Image(@Nonnull String __typename, @Nonnull TBlogHeader.Image.Fragments fragments)
		{
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			// A required fragments value means every Image holds a TImage.
			this.fragments = Utils.checkNotNull(fragments, "fragments == null");
		}

		@Nonnull
		public String __typename()
		{ return this.__typename; }

		@Nonnull
		public Fragments fragments()
		{ return this.fragments; }

		public ResponseFieldMarshaller marshaller()
		{
			return new ResponseFieldMarshaller()
			{
				public void marshal(ResponseWriter writer)
				{
					writer.writeString(TBlogHeader.Image.$responseFields[0], TBlogHeader.Image.this.__typename);
					// TImage writes its fields into the same writer after __typename, producing
					// one flat image object.
					TBlogHeader.Image.this.fragments.marshaller().marshal(writer);
				}
			};
		}

		public String toString()
		{
			if (this.$toString == null) {
				this.$toString = "Image{" + "__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
			}
			return this.$toString;
		}

		public boolean equals(Object o)
		{
			if (o == this) {
				return true;
			}
			if ((o instanceof Image)) {
				TBlogHeader.Image that = (TBlogHeader.Image) o;
				return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
			}
			return false;
		}

		public int hashCode()
		{
			if (!this.$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= this.__typename.hashCode();
				h *= 1000003;
				h ^= this.fragments.hashCode();
				this.$hashCode = h;
				this.$hashCodeMemoized = true;
			}
			return this.$hashCode;
		}

		public static final class Mapper implements ResponseFieldMapper<TBlogHeader.Image>
		{
			final TBlogHeader.Image.Fragments.Mapper fragmentsFieldMapper = new TBlogHeader.Image.Fragments.Mapper();

			public TBlogHeader.Image map(ResponseReader reader)
			{
				String __typename = reader.readString(TBlogHeader.Image.$responseFields[0]);
				// The conditional read hands over the image's concrete type name, which
				// Fragments.Mapper tests against TImage.POSSIBLE_TYPES.
				TBlogHeader.Image.Fragments fragments = reader.readConditional(TBlogHeader.Image.$responseFields[1],
					new ResponseReader.ConditionalTypeReader<TBlogHeader.Image.Fragments>()
					{
						public TBlogHeader.Image.Fragments read(String conditionalType, ResponseReader reader)
						{
							return TBlogHeader.Image.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
						}
					});
				return new TBlogHeader.Image(__typename, fragments);
			}
		}

		public static class Fragments
		{
			@Nonnull
			final TImage tImage;

			private volatile String $toString;

			private volatile int $hashCode;

			private volatile boolean $hashCodeMemoized;

			public Fragments(@Nonnull TImage tImage)
			{
				this.tImage = Utils.checkNotNull(tImage, "tImage == null");
			}

			@Nonnull
			public TImage tImage()
			{ return this.tImage; }

			public ResponseFieldMarshaller marshaller()
			{
				return new ResponseFieldMarshaller()
				{
					public void marshal(ResponseWriter writer)
					{
						if (TBlogHeader.Image.Fragments.this.tImage != null) {
							TBlogHeader.Image.Fragments.this.tImage.marshaller().marshal(writer);
						}
					}
				};
			}

			public String toString()
			{
				if (this.$toString == null) {
					this.$toString = "Fragments{" + "tImage=" + this.tImage + "}";
				}
				return this.$toString;
			}

			public boolean equals(Object o)
			{
				if (o == this) {
					return true;
				}
				if ((o instanceof Fragments)) {
					TBlogHeader.Image.Fragments that = (TBlogHeader.Image.Fragments) o;
					return this.tImage.equals(that.tImage);
				}
				return false;
			}

			public int hashCode()
			{
				if (!this.$hashCodeMemoized) {
					int h = 1;
					h *= 1000003;
					h ^= this.tImage.hashCode();
					this.$hashCode = h;
					this.$hashCodeMemoized = true;
				}
				return this.$hashCode;
			}

			public static final class Mapper implements FragmentResponseFieldMapper<TBlogHeader.Image.Fragments>
			{
				final TImage.Mapper tImageFieldMapper = new TImage.Mapper();

				@Nonnull
				public TBlogHeader.Image.Fragments map(ResponseReader reader, @Nonnull String conditionalType)
				{
					// Only a type name listed in TImage.POSSIBLE_TYPES is mapped; any other leaves
					// null, and the next line then throws a NullPointerException with the message
					// "tImage == null".
					TImage tImage = TImage.POSSIBLE_TYPES.contains(conditionalType) ? this.tImageFieldMapper.map(reader) : null;
					return new TBlogHeader.Image.Fragments(Utils.checkNotNull(tImage, "tImage == null"));
				}
			}
		}
	}
}
