/*
 * Lists three Action values with ordinals NOTHING 0, WARNING 1 and FORBID 2.
 */
package hu.quarevo.mediaklikk.api_23.type;

public enum Action {
    NOTHING,

    WARNING,

    FORBID,

}
