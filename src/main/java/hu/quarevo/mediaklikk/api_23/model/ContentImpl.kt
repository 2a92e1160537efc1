/*
 * Plain data-class implementation of Content that Channel wraps; equality and hashCode cover all
 * thirteen properties, including the relatedContents list.
 */
package hu.quarevo.mediaklikk.api_23.model

import org.threeten.bp.LocalDateTime

data class ContentImpl(
    override val id: String,
    override val publicationDate: LocalDateTime,
    override val editDate: LocalDateTime,
    override val title: String,
    override val coverTitle: String,
    override val lead: String,
    override val image: Image?,
    override val categories: List<Category>,
    override val tags: List<Tag>?,
    override val ageRestriction: Boolean,
    override val branding: String?,
    override val url: String?,
    override val relatedContents: List<Content>
) : Content
