package hu.quarevo.mediaklikk.api_23.model

import org.threeten.bp.LocalDateTime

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
