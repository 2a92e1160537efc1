/*
 * Holds one immutable result of the GraphQL fragment on Blog and converts it to and from Apollo's
 * response reader and writer. TBlog.Mapper reads the scalar fields in $responseFields order, then
 * hands the header object to Header.Mapper, which reads its __typename and uses a conditional read
 * so Fragments.Mapper can build the spread TBlogHeader from the concrete type name. marshaller()
 * walks the same descriptors in the same order, delegating the header to Header and then
 * Fragments, which writes TBlogHeader's fields inline. Each class builds toString and hashCode
 * once and caches them, which stays correct because every data field is final.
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

public class TBlog implements GraphqlFragment
{
	/**
	 * The header selection spreads TBlogHeader, so any query document using this text must also
	 * contain TBlogHeader.FRAGMENT_DEFINITION; GraphQL rejects a spread of an undefined fragment.
	 */
	public static final String FRAGMENT_DEFINITION =
			"fragment TBlog on Blog {\n" +
			"  __typename\n" +
			"  title\n" +
			"  url\n" +
			"  author\n" +
			"  showAuthor\n" +
			"  lead\n" +
			"  header {\n" +
			"    __typename\n" +
			"    ...TBlogHeader\n" +
			"  }\n" +
			"}";

	static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("author", "author", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField
			.forBoolean("showAuthor", "showAuthor", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forString("lead", "lead", null, true, Collections.<ResponseField.Condition>emptyList()),
			ResponseField.forObject("header", "header", null, true, Collections.<ResponseField.Condition>emptyList())
	};

	/**
	 * TBlog.Header.Fragments.Mapper tests the matching list on TBlogHeader; this list plays that
	 * role wherever TBlog itself is spread.
	 */
	public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Blog"));

	@Nonnull
	final String __typename;

	@Nullable
	final String title;

	@Nullable
	final String url;

	@Nullable
	final String author;

	@Nullable
	final Boolean showAuthor;

	@Nullable
	final String lead;

	@Nullable
	final Header header;

	private volatile String $toString;

	private volatile int $hashCode;

	/**
	 * Written after $hashCode, so a thread that reads true also sees the finished hash; two
	 * threads racing on first use compute the same value and both store it.
	 */
	private volatile boolean $hashCodeMemoized;

	public TBlog(@Nonnull String __typename, @Nullable String title, @Nullable String url, @Nullable String author,
			@Nullable Boolean showAuthor, @Nullable String lead, @Nullable Header header)
	{
		// A missing __typename fails here with a NullPointerException carrying this message, while
		// every other field accepts null.
		this.__typename = Utils.checkNotNull(__typename, "__typename == null");
		this.title = title;
		this.url = url;
		this.author = author;
		this.showAuthor = showAuthor;
		this.lead = lead;
		this.header = header;
	}

	@Nonnull
	public String __typename()
	{
		return this.__typename;
	}

	@Nullable
	public String title()
	{
		return this.title;
	}

	@Nullable
	public String url()
	{
		return this.url;
	}

	@Nullable
	public String author()
	{
		return this.author;
	}

	@Nullable
	public Boolean showAuthor()
	{
		return this.showAuthor;
	}

	@Nullable
	public String lead()
	{
		return this.lead;
	}

	@Nullable
	public Header header()
	{
		return this.header;
	}

	public ResponseFieldMarshaller marshaller()
	{
		return new ResponseFieldMarshaller()
		{
			public void marshal(ResponseWriter writer)
			{
				writer.writeString($responseFields[0], TBlog.this.__typename);
				writer.writeString($responseFields[1], TBlog.this.title);
				writer.writeString($responseFields[2], TBlog.this.url);
				writer.writeString($responseFields[3], TBlog.this.author);
				writer.writeBoolean($responseFields[4], TBlog.this.showAuthor);
				writer.writeString($responseFields[5], TBlog.this.lead);
				// A null header is written as a null object instead of being skipped, so the
				// writer still receives all seven fields.
				writer.writeObject($responseFields[6], TBlog.this.header != null ? TBlog.this.header.marshaller() : null);
			}
		};
	}

	public String toString()
	{
		// Built once and reused; nested Header and its fragments contribute through their own
		// cached toString.
		if (this.$toString == null) {
			this.$toString = "TBlog{__typename=" + this.__typename + ", " + "title=" + this.title + ", " + "url=" + this.url + ", " + "author=" + this.author + ", "
					+ "showAuthor=" + this.showAuthor + ", " + "lead=" + this.lead + ", " + "header=" + this.header + "}";
		}
		return this.$toString;
	}

	public boolean equals(Object o)
	{
		if (o == this) {
			return true;
		}
		if ((o instanceof TBlog)) {
			TBlog that = (TBlog) o;
			// Compares all seven fields, treating two nulls as equal; the header comparison
			// descends through Header and Fragments down to TBlogHeader.equals.
			return (this.__typename.equals(that.__typename)) && ((this.title == null) ? that.title == null : this.title.equals(that.title))
					&& ((this.url == null) ? that.url == null : this.url.equals(that.url))
					&& ((this.author == null) ? that.author == null : this.author.equals(that.author))
					&& ((this.showAuthor == null) ? that.showAuthor == null : this.showAuthor.equals(that.showAuthor))
					&& ((this.lead == null) ? that.lead == null : this.lead.equals(that.lead))
					&& ((this.header == null) ? that.header == null : this.header.equals(that.header));
		}
		return false;
	}

	public int hashCode()
	{
		// Multiplies by 1000003 and XORs each field in turn, with a null field contributing 0 and
		// int overflow wrapping. Example: if every nullable field is null, h is (1000003 ^
		// __typename.hashCode()) multiplied by 1000003 six more times.
		if (!this.$hashCodeMemoized) {
			int h = 1;
			h *= 1000003;
			h ^= this.__typename.hashCode();
			h *= 1000003;
			h ^= (this.title == null) ? 0 : this.title.hashCode();
			h *= 1000003;
			h ^= (this.url == null) ? 0 : this.url.hashCode();
			h *= 1000003;
			h ^= (this.author == null) ? 0 : this.author.hashCode();
			h *= 1000003;
			h ^= (this.showAuthor == null) ? 0 : this.showAuthor.hashCode();
			h *= 1000003;
			h ^= (this.lead == null) ? 0 : this.lead.hashCode();
			h *= 1000003;
			h ^= (this.header == null) ? 0 : this.header.hashCode();
			this.$hashCode = h;
			this.$hashCodeMemoized = true;
		}
		return this.$hashCode;
	}

	public static final class Mapper implements ResponseFieldMapper<TBlog>
	{
		/**
		 * Created once per Mapper and reused for every header this mapper reads.
		 */
		final TBlog.Header.Mapper headerFieldMapper = new TBlog.Header.Mapper();

		public TBlog map(ResponseReader reader)
		{
			// If the response lacks __typename, this yields null and the constructor call below
			// throws.
			String __typename = reader.readString($responseFields[0]);
			String title = reader.readString($responseFields[1]);
			String url = reader.readString($responseFields[2]);
			String author = reader.readString($responseFields[3]);
			Boolean showAuthor = reader.readBoolean($responseFields[4]);
			String lead = reader.readString($responseFields[5]);
			// The nested object's reader is forwarded to headerFieldMapper, so its fields are read
			// relative to the header object, not the blog.
			TBlog.Header header = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<TBlog.Header>()
				{
					public TBlog.Header read(ResponseReader reader)
					{
						return TBlog.Mapper.this.headerFieldMapper.map(reader);
					}
				});
			return new TBlog(__typename, title, url, author, showAuthor, lead, header);
		}
	}

	public static class Header
	{
		/**
		 * Both descriptors use the response name __typename: the first reads it as a string, the
		 * second is a fragment condition listing BlogHeader, and the reader passes the concrete
		 * type name to the ConditionalTypeReader in Mapper.
		 */
		static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
				ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] { "BlogHeader" })) };

		@Nonnull
		final String __typename;

		@Nonnull
		private final TBlog.Header.Fragments fragments;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		public Header(@Nonnull String __typename, @Nonnull TBlog.Header.Fragments fragments)
		{
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			// Unlike TBlog's nullable fields, fragments is required, so a Header always carries a
			// TBlogHeader.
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
					writer.writeString(TBlog.Header.$responseFields[0], TBlog.Header.this.__typename);
					// The fragment's fields go into the same writer right after __typename, so the
					// header is written as one flat object.
					TBlog.Header.this.fragments.marshaller().marshal(writer);
				}
			};
		}

		public String toString()
		{
			if (this.$toString == null) {
				this.$toString = "Header{" + "__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
			}
			return this.$toString;
		}

		public boolean equals(Object o)
		{
			if (o == this) {
				return true;
			}
			if ((o instanceof Header)) {
				TBlog.Header that = (TBlog.Header) o;
				// fragments needs no null check because the constructor rejects null.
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

		public static final class Mapper implements ResponseFieldMapper<TBlog.Header>
		{
			final TBlog.Header.Fragments.Mapper fragmentsFieldMapper = new TBlog.Header.Fragments.Mapper();

			public TBlog.Header map(ResponseReader reader)
			{
				String __typename = reader.readString(TBlog.Header.$responseFields[0]);
				// readConditional supplies conditionalType, the header's concrete type name, which
				// Fragments.Mapper checks before mapping TBlogHeader.
				TBlog.Header.Fragments fragments = reader.readConditional(TBlog.Header.$responseFields[1],
					new ResponseReader.ConditionalTypeReader<TBlog.Header.Fragments>()
					{
						public TBlog.Header.Fragments read(String conditionalType, ResponseReader reader)
						{
							return TBlog.Header.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
						}
					});
				return new TBlog.Header(__typename, fragments);
			}
		}

		public static class Fragments
		{
			@Nonnull
			final TBlogHeader tBlogHeader;

			private volatile String $toString;

			private volatile int $hashCode;

			private volatile boolean $hashCodeMemoized;

			public Fragments(@Nonnull TBlogHeader tBlogHeader)
			{
				this.tBlogHeader = Utils.checkNotNull(tBlogHeader, "tBlogHeader == null");
			}

			@Nonnull
			public TBlogHeader tBlogHeader()
			{ return this.tBlogHeader; }

			public ResponseFieldMarshaller marshaller()
			{
				return new ResponseFieldMarshaller()
				{
					public void marshal(ResponseWriter writer)
					{
						if (TBlog.Header.Fragments.this.tBlogHeader != null) {
							TBlog.Header.Fragments.this.tBlogHeader.marshaller().marshal(writer);
						}
					}
				};
			}

			public String toString()
			{
				if (this.$toString == null) {
					this.$toString = "Fragments{" + "tBlogHeader=" + this.tBlogHeader + "}";
				}
				return this.$toString;
			}

			public boolean equals(Object o)
			{
				if (o == this) {
					return true;
				}
				if ((o instanceof Fragments)) {
					TBlog.Header.Fragments that = (TBlog.Header.Fragments) o;
					return this.tBlogHeader.equals(that.tBlogHeader);
				}
				return false;
			}

			public int hashCode()
			{
				if (!this.$hashCodeMemoized) {
					int h = 1;
					h *= 1000003;
					h ^= this.tBlogHeader.hashCode();
					this.$hashCode = h;
					this.$hashCodeMemoized = true;
				}
				return this.$hashCode;
			}

			public static final class Mapper implements FragmentResponseFieldMapper<TBlog.Header.Fragments>
			{
				final TBlogHeader.Mapper tBlogHeaderFieldMapper = new TBlogHeader.Mapper();

				@Nonnull
				public TBlog.Header.Fragments map(ResponseReader reader, @Nonnull String conditionalType)
				{
					// Maps TBlogHeader only when the concrete type is in its POSSIBLE_TYPES.
					// Example: a conditionalType of BlogHeader is mapped, while any other type
					// name leaves null and checkNotNull on the next line throws a
					// NullPointerException with the message "tBlogHeader == null".
					TBlogHeader tBlogHeader = TBlogHeader.POSSIBLE_TYPES.contains(conditionalType) ? this.tBlogHeaderFieldMapper.map(
							reader) : null;
					return new TBlog.Header.Fragments(Utils.checkNotNull(tBlogHeader, "tBlogHeader == null"));
				}
			}
		}
	}
}
