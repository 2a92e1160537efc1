/*
 * Three platform constants, ANDROID, IOS and IOS_SANDBOX, with no behavior.
 */
package hu.quarevo.mediaklikk.type;

public enum Platform {
  ANDROID,

  IOS,

  IOS_SANDBOX,

}
