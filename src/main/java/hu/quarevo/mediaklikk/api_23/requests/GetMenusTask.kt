/*
 * Loads all menus of an application in one GraphQL query, then picks one by id; the task comes
 * from taskMap keyed by the application only, so the menu id never reaches the query.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.GetMenusQuery
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.mediaklikk.api_23.model.Menu
import hu.quarevo.mediaklikk.api_23.type.Application
import hu.quarevo.utilities.OnDemandMap

class GetMenusTask private constructor(private val args: GetMenusArgs) :
    GraphQLQuery<GetMenusQuery.Data, List<Menu>>() {

    companion object {
        private val taskMap = OnDemandMap(::GetMenusTask)

        @JvmStatic
        suspend operator fun invoke(application: Application, menuId: String): Menu {
            val menus = taskMap(
                GetMenusArgs(application)
            ).load()
            // find returns the first menu whose id matches; if none matches, a plain Exception
            // naming the id is thrown.
            return menus.find { it.id == menuId } ?: throw Exception("Menu doesn't exist: $menuId")
        }
    }

    override fun provideQuery() = GetMenusQuery
        .builder()
        .application(args.application)
        .build()!!

    override fun convert(data: GetMenusQuery.Data) = data
        .applicationMenus()!!
        .map { Menu.of(it.fragments().tMenu()) }
}
