/*
 * Empty package-private final class with no fields or methods.
 */
package com.jwplayer.ads;

final class AdsUtils {}
