/*
 * Parses a related display mode name case-insensitively, falling back to NORMAL for any unknown
 * value.
 */
package me.belnovo.m4.model_23

enum class CoverRelatedDisplayMode {
    NORMAL,
    SMALL,
    HIGHLIGHTED;

    companion object {
        fun of(stringValue: String) = try {
            valueOf(stringValue.uppercase())
        } catch (exception: Exception) {
            NORMAL
        }
    }
}
