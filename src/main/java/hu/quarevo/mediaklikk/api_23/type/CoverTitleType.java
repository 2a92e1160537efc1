/*
 * Three cover title choices: TITLE, COVER_TITLE or CUSTOM, in that ordinal order.
 */
package hu.quarevo.mediaklikk.api_23.type;

public enum CoverTitleType {
    TITLE,

    COVER_TITLE,

    CUSTOM,

}
