/*
 * Asks the server, through VersionQuery, what update action applies to an application, platform
 * and version. invoke builds UpdateActionArgs, gets a task from taskMap and loads it. provideQuery
 * copies all three args into the query. convert maps the tAppVersion fragment through
 * UpdateAction.of.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.VersionQuery
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.mediaklikk.api_23.model.UpdateAction
import hu.quarevo.mediaklikk.api_23.type.Application
import hu.quarevo.mediaklikk.api_23.type.Platform
import hu.quarevo.utilities.OnDemandMap

class UpdateActionTask(private val args: UpdateActionArgs): GraphQLQuery<VersionQuery.Data, UpdateAction>() {

    companion object {
         val taskMap = OnDemandMap(::UpdateActionTask)
        @JvmStatic
        suspend fun invoke(
            application: Application,
            platform: Platform,
            version: String
        ): UpdateAction = taskMap(UpdateActionArgs(
            application = application,
            platform = platform,
            version = version
        )).load()
    }

    override fun provideQuery(): VersionQuery = VersionQuery
        .builder()
        .application(args.application)
        .platform(args.platform)
        .version(args.version)
        .build()

    /**
     * If the version field or its fragment is null, the result falls back to UpdateAction with
     * Action.NONE, so a missing version never causes an error.
     */
    override fun convert(data: VersionQuery.Data): UpdateAction = data
        .let {
            it
                .version()
                ?.fragments()
                ?.tAppVersion()
                ?.let { version ->
                    UpdateAction.of(version)
                }
        }
        .let { updateAction ->
            updateAction ?: UpdateAction(action = UpdateAction.Action.NONE)
        }
}
