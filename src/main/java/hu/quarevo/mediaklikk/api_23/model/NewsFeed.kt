/*
 * Converts a GraphQL news-feed fragment into a NewsFeed model. Fields shared with other content go
 * into a ContentImpl, and the class forwards the Content interface to it. Only news-feed-specific
 * fields are stored directly. Missing strings become empty strings.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TNewsFeed
import hu.quarevo.mediaklikk.api_23.fragment.TNewsFeedRelatedContents
import hu.quarevo.utilities.parseGQLDateTime

/**
 * Every Content member is answered by contentBase. Because contentBase is a constructor property,
 * it still takes part in equals, hashCode and copy.
 */
data class NewsFeed(
    private val contentBase: Content,
    val shortLead: String,
    val body: String,
    val site: String,
    val internalUrl : String?,
    val embedMediaType : ContentType?
) : Content by contentBase {
    companion object {
        /**
         * Without the related-contents fragment, relatedContents is empty, and null entries in it
         * are skipped. Missing categories become an empty list, but tags stays null.
         * ageRestriction is true only when the API returns true.
         */
        fun of(tNewsFeed: TNewsFeed, tNewsFeedRelatedContents: TNewsFeedRelatedContents? = null) = NewsFeed(
            ContentImpl(
                id = tNewsFeed.id(),
                publicationDate = tNewsFeed.publicationDate().parseGQLDateTime(),
                editDate = tNewsFeed.editDate().parseGQLDateTime(),
                title = tNewsFeed.title() ?: "",
                coverTitle = tNewsFeed.coverTitle() ?: "",
                lead = tNewsFeed.lead() ?: "",
                image = tNewsFeed.image()?.fragments()?.tImage()?.let { Image.of(it) },
                categories = tNewsFeed.categories()?.filterNotNull()?.map{ Category.of(it.fragments().tCategory()) } ?: emptyList(),
                tags = tNewsFeed.tags()?.map { Tag.of(it.fragments().tTag()) },
                ageRestriction = tNewsFeed.ageRestriction() == true,
                branding = tNewsFeed.branding(),
                url = tNewsFeed.url(),
                relatedContents = tNewsFeedRelatedContents?.relatedContents()?.mapNotNull { it?.fragments()?.tAnyContentBase()?.convert() } ?: emptyList(),
            ),
            shortLead = tNewsFeed.shortLead() ?: "",
            body = tNewsFeed.body() ?: "",
            site = tNewsFeed.site() ?: "",
            internalUrl = tNewsFeed.improvedInternalUrl(),
            embedMediaType = ContentType.byApiTypeName(tNewsFeed.embedMediaType())
        )

        /**
         * Replaces every literal "news-feeds" with "news-feed", so "/news-feeds/12" becomes
         * "/news-feed/12". A null internalUrl stays null.
         */
        private fun TNewsFeed.improvedInternalUrl() = internalUrl()?.replace("news-feeds","news-feed")

    }
}
