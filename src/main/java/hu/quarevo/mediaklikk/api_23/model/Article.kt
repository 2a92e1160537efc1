/*
 * Builds the Article model from the generated TArticle fragment, plus an optional related-contents
 * fragment. Fields shared by all content go into a ContentImpl, and Article forwards its Content
 * interface to it. Fields found only on articles sit on the data class itself.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TArticle
import hu.quarevo.mediaklikk.api_23.fragment.TArticleRelatedContents
import hu.quarevo.utilities.parseGQLDateTime

/**
 * contentBase is private but is in the primary constructor, so data-class equality and copy still
 * include it as a whole.
 */
data class Article(
    private val contentBase: Content,
    val shortLead: String,
    val body: String,
    val site: String,
    val internalUrl: String?,
    val embedMediaType: ContentType?
) : Content by contentBase {

    companion object {
        /**
         * Null strings become empty, but internalUrl and tags stay nullable. Missing categories or
         * related contents become empty lists. ageRestriction is true only when the API returns
         * true, so null counts as false.
         */
        fun of(tArticle: TArticle, tArticleRelatedContents: TArticleRelatedContents? = null): Article {
            // Related contents drop null entries and any item for which convert returns null, so
            // the list can be shorter than the one the API returns.
            return Article(
                contentBase = ContentImpl(
                    id = tArticle.id(),
                    publicationDate = tArticle.publicationDate().parseGQLDateTime(),
                    editDate = tArticle.editDate().parseGQLDateTime(),
                    title = tArticle.title().orEmpty(),
                    coverTitle = tArticle.coverTitle().orEmpty(),
                    lead = tArticle.lead().orEmpty(),
                    image = tArticle.image()?.fragments()?.tImage()?.let(Image.Companion::of),
                    categories = tArticle.categories()
                        ?.filterNotNull()
                        ?.map { Category.of(it.fragments().tCategory()) }
                        ?: emptyList(),
                    tags = tArticle.tags()?.map { Tag.of(it.fragments().tTag()) },
                    ageRestriction = tArticle.ageRestriction() == true,
                    branding = tArticle.branding(),
                    url = tArticle.url(),
                    relatedContents = tArticleRelatedContents?.relatedContents()
                        ?.mapNotNull { it?.fragments()?.tAnyContentBase() }
                        ?.mapNotNull { convert(it) }
                        ?: listOf()
                ),
                shortLead = tArticle.shortLead().orEmpty(),
                body = tArticle.body().orEmpty(),
                site = tArticle.site().orEmpty(),
                internalUrl = tArticle.internalUrl(),
                embedMediaType = tArticle.embedMediaType().let { ContentType.byApiTypeName(it) }
            )
        }
    }
}
