/*
 * Two constants, TV and RADIO, that tell channel kinds apart, with no behavior.
 */
package hu.quarevo.mediaklikk.type;

public enum ChannelType {
  TV,

  RADIO,

}
