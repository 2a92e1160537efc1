/*
 * Runs the checkDrm GraphQL query for one stream id and returns its Boolean result. The
 * companion's invoke, made static for Java callers by JvmStatic, wraps the id in CheckDRMArgs and
 * awaits the load() of the task that taskMap gives for it.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.CheckDrmQuery
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.utilities.OnDemandMap

import kotlin.jvm.JvmStatic

class CheckDRMTask private constructor(private val args: CheckDRMArgs) :
    GraphQLQuery<CheckDrmQuery.Data, Boolean>() {

    companion object {
        private val taskMap = OnDemandMap<CheckDRMArgs, CheckDRMTask>(::CheckDRMTask)

        @JvmStatic
        suspend operator fun invoke(streamId: String): Boolean {
            return taskMap(CheckDRMArgs(streamId)).load()
        }
    }

    override fun provideQuery(): CheckDrmQuery = CheckDrmQuery.builder()
        .streamId(args.streamId)
        .build()

    /**
     * A null checkDrm field is read as false.
     */
    override fun convert(data: CheckDrmQuery.Data): Boolean =
        data.checkDrm() ?: false
}
