/*
 * Maps numeric cover-item feature codes to a thumbnail coloring style.
 */
package hu.quarevo.mediaklikk.api_23.model

enum class ThumbnailColoringEmphasis(private val featureValue: Int) {
    NONE(Int.MIN_VALUE),
    RED(1),
    BLACK(2),
    BLUE(3),
    RED_GRADIENT(4),
    BLACK_GRADIENT(5),
    BLUE_GRADIENT(6),
    ;

    companion object {
        /**
         * Returns the first constant, in declaration order, whose code is in the list. For [5, 1],
         * RED matches before BLACK_GRADIENT. With no match, it returns NONE.
         */
        fun of(coverItemFeatures: List<Int>): ThumbnailColoringEmphasis {
            values().forEach {
                if (coverItemFeatures.contains(it.featureValue)) {
                    return it
                }
            }
            return NONE
        }
    }
}
