/*
 * Two channel kinds, TV and RADIO, with ordinals 0 and 1.
 */
package hu.quarevo.mediaklikk.api_23.type;

public enum ChannelType {
    TV,

    RADIO,

}
