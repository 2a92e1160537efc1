/*
 * Declares an empty final class with no members in this package.
 */
package hu.quarevo.mediaklikk.adapter;

public final class FeaturedAdapter$$ExternalSyntheticBackport0 {}
