/*
 * Narrows the shared query to results of type ContentPage, built from the paginator fragment that
 * a subclass picks out of the response data.
 */
package hu.quarevo.mediaklikk.api_23.framework

import com.apollographql.apollo.api.Operation
import hu.quarevo.mediaklikk.api_23.fragment.TPaginator
import hu.quarevo.mediaklikk.api_23.model.ContentPage

abstract class PaginatedGraphQLQuery<T_Data: Operation.Data> : GraphQLQuery<T_Data, ContentPage>() {

    override fun convert(data: T_Data) = ContentPage.of(pageSelector(data))

    protected abstract fun pageSelector(data: T_Data) : TPaginator

}
