/*
 * Converts content fragments into Content models by dispatching on the lowercased type name, so
 * "Video" and "video" both reach Video.of. Each branch forces the matching as...() cast and its
 * main fragment with !!, so it throws if either is absent. Unknown type names are logged and yield
 * null.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.fragment.TAnyContent
import hu.quarevo.mediaklikk.api_23.fragment.TAnyContentBase
import hu.quarevo.mediaklikk.api_23.fragment.TAnyContentWithVideo
import hu.quarevo.utilities.log
import org.threeten.bp.LocalDateTime

/**
 * Read-only properties that the converters below return; ContentImpl is a plain implementation of
 * them.
 */
interface Content {
    val id: String
    val publicationDate: LocalDateTime
    val editDate: LocalDateTime
    val title: String
    val coverTitle: String
    val lead: String
    val image: Image?
    val categories: List<Category>
    val tags: List<Tag>?
    val ageRestriction: Boolean
    val branding: String?
    val url: String?
    val relatedContents: List<Content>
}

/**
 * In this full variant, article, show, video and newsfeed also receive their related-contents
 * fragment; podcast and gallery do not.
 */
fun TAnyContent.convert() : Content? =
    when (__typename().lowercase()) {
        "article" -> Article.of(asArticle()!!.fragments().tArticle()!!, asArticle()!!.fragments().tArticleRelatedContents())
        "podcast" -> Podcast.of(asPodcast()!!.fragments().tPodcast()!!)
        "gallery" -> Gallery.of(asGallery()!!.fragments().tGallery()!!)
        "show" -> Show.of(asShow()!!.fragments().tShow()!!, asShow()!!.fragments().tShowRelatedContents())
        "video" -> Video.of(asVideo()!!.fragments().tVideo()!!, asVideo()!!.fragments().tVideoRelatedContents())
        "newsfeed" -> NewsFeed.of(asNewsFeed()!!.fragments().tNewsFeed()!!, asNewsFeed()!!.fragments().tNewsFeedRelatedContents())
        else -> {
            log { "Unable to parse ${__typename()}" }
            null
        }
    }


/**
 * This base variant calls the single-argument of for every type, so it passes no related-contents
 * fragment.
 */
fun TAnyContentBase.convert() : Content? =
    when (__typename().lowercase()) {
        "article" -> Article.of(asArticle()!!.fragments().tArticle()!!)
        "podcast" -> Podcast.of(asPodcast()!!.fragments().tPodcast()!!)
        "gallery" -> Gallery.of(asGallery()!!.fragments().tGallery()!!)
        "show" -> Show.of(asShow()!!.fragments().tShow()!!)
        "video" -> Video.of(asVideo()!!.fragments().tVideo()!!)
        "newsfeed" -> NewsFeed.of(asNewsFeed()!!.fragments().tNewsFeed()!!)
        else -> {
            log { "Unable to parse ${__typename()}" }
            null
        }
    }


/**
 * Accepts only video and passes null explicitly for related contents.
 */
fun TAnyContentWithVideo.convert() : Content? =
    when (__typename().lowercase()) {
        "video" -> Video.of(asVideo()!!.fragments().tVideo()!!, null)
        else -> {
            log { "Unable to parse ${__typename()}" }
            null
        }
    }

/**
 * The JvmName prevents a JVM signature clash with the extension above, which also compiles to
 * convert(TAnyContentBase).
 */
@JvmName("convertContent") fun convert(content: TAnyContentBase) : Content? = content.convert()
