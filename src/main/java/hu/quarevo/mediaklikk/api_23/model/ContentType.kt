/*
 * Links each Content subclass to its API type name, with a default one-minute refresh interval,
 * and resolves entries from content objects or API names.
 */
package hu.quarevo.mediaklikk.api_23.model

import hu.quarevo.mediaklikk.api_23.type.CategorizableType
import org.threeten.bp.Duration

enum class ContentType(
    val contentTypeClass: Class<out Content>,
    val apiTypeName: String = contentTypeClass.simpleName,
    val contentRefreshMinutes: Duration = Duration.ofMinutes(1)
) {
    ARTICLE(Article::class.java, "Article"),
    NEWSFEED(NewsFeed::class.java, "NewsFeed"),
    GALLERY(Gallery::class.java, "Gallery"),
    VIDEO(Video::class.java, "Video"),
    PODCAST(Podcast::class.java, "Podcast"),
    SHOW(Show::class.java, "Show"),
    CHANNEL(hu.quarevo.mediaklikk.api_23.model.Channel::class.java, "");

    /**
     * Returns null whenever CategorizableType has no constant named exactly apiTypeName, because
     * the thrown exception is caught.
     */
    val asCategorizableType: CategorizableType? get() = try {
        CategorizableType.valueOf(apiTypeName)
    } catch (e: Exception) { null }

    companion object {
        /**
         * Upper-cases the runtime class's simple name, so an Article resolves to ARTICLE; a class
         * with no matching constant makes valueOf throw.
         */
        fun of(content: Content) = valueOf(content::class.java.simpleName.uppercase())
        /**
         * A null argument never matches, so it returns null.
         */
        fun byApiTypeName(apiTypeName: String?): ContentType? = values().firstOrNull { it.apiTypeName.lowercase() == apiTypeName?.lowercase() }// case-insensitive match on the API type name
    }
}
