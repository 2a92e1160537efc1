/*
 * Four content kinds; valueOf lookups are case-sensitive, so "NewsFeed" must match exactly.
 */
package hu.quarevo.mediaklikk.api_23.type;

public enum CategorizableType {
    Article,

    NewsFeed,

    Gallery,

    Video,

}
