/*
 * Two sort orders on pubDate, ascending and descending, as constants.
 */
package hu.quarevo.mediaklikk.type;

public enum CategoryItemsOrderByInput {
  pubDate_ASC,

  pubDate_DESC,

}
