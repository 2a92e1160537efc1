/*
 * Identifies content by id and type together; equality compares both.
 */
package hu.quarevo.mediaklikk.api_23.model

data class ContentKey(val id: String, val contentType: ContentType)
