/*
 * Declares an empty public class that has no fields or methods.
 */
package hu.quarevo.mediaklikk;

public class DataBindingInfo {
}
