/*
 * Fifteen channel constants: m1 to m5, duna, dunaworld, mr1 to mr8.
 */
package hu.quarevo.mediaklikk.type;

public enum Channel {
  m1,

  m2,

  m3,

  m4,

  m5,

  duna,

  dunaworld,

  mr1,

  mr2,

  mr3,

  mr4,

  mr5,

  mr6,

  mr7,

  mr8,

}
