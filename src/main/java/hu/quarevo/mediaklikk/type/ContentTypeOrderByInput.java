/*
 * Four sort orders: pubDate or order, each ascending or descending.
 */
package hu.quarevo.mediaklikk.type;

public enum ContentTypeOrderByInput {
  pubDate_ASC,

  pubDate_DESC,

  order_ASC,

  order_DESC,

}
