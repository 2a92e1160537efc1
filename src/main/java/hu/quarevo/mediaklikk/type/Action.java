/*
 * Declares three constants, nothing, warning and forbid, with no behavior.
 */
package hu.quarevo.mediaklikk.type;

public enum Action {
  nothing,

  warning,

  forbid,

}
