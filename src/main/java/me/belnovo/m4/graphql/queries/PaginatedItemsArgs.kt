/*
 * Menu identifier and page number for one paginated items request; as a data class, two instances
 * with the same values are equal.
 */
package me.belnovo.m4.graphql.queries

data class PaginatedItemsArgs(
    val menuIdentifier: String,
    val page: Int,
)
