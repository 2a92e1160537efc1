/*
 * An empty class, holding no fields and offering no methods.
 */
package com.jwplayer.api.json.helper;

public final class AdScheduleJsonHelper {
}
