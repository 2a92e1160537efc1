/*
 * Four searchable kinds in mixed case; valueOf must match this spelling exactly.
 */
package hu.quarevo.mediaklikk.api_23.type;

public enum SearchableType {
    Video,

    Show,

    Podcast,

    Article,

}
