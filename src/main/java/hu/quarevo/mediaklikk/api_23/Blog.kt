/*
 * Builds a Blog from the generated TBlog fragment, replacing missing text fields with empty
 * strings and delegating the header to BlogHeader.of.
 */
package hu.quarevo.mediaklikk.api_23

import hu.quarevo.mediaklikk.api_23.fragment.TBlog

data class Blog(
    val url: String?,
    val title: String,
    val author: String,
    val showAuthor: Boolean,
    val lead: String,
    val blogHeader: BlogHeader
) {
    companion object {
        /**
         * When showAuthor is absent, it is true only if author is non-empty.
         */
        fun of(tBlog: TBlog) =
            Blog(
                url = tBlog.url(),
                title = tBlog.title().orEmpty(),
                author = tBlog.author().orEmpty(),
                showAuthor = tBlog.showAuthor() ?: tBlog.author().isNotEmptyOrNull(),
                lead = tBlog.lead().orEmpty(),
                blogHeader = BlogHeader.of(tBlog.header()?.fragments()?.tBlogHeader())
            )
    }
}

/**
 * Null and "" both give false.
 */
fun CharSequence?.isNotEmptyOrNull(): Boolean = this?.isNotEmpty() == true
