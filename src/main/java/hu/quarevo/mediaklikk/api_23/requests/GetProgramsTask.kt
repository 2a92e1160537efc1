/*
 * Fetches the program list of one channel on one day over GraphQL: invoke gets a task from taskMap
 * for the channel and date and awaits load, and convert maps each returned item to a ProgramItem,
 * keeping the response order.
 */
package hu.quarevo.mediaklikk.api_23.requests

import hu.quarevo.mediaklikk.api_23.GetProgramsQuery
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.mediaklikk.api_23.model.ProgramItem
import hu.quarevo.utilities.OnDemandMap
import hu.quarevo.utilities.toAWSDate
import org.threeten.bp.LocalDate

class GetProgramsTask private constructor(private val args: GetProgramsArgs) :
    GraphQLQuery<GetProgramsQuery.Data, List<ProgramItem>>() {

    companion object {
        val taskMap = OnDemandMap(::GetProgramsTask)

        @JvmStatic
        suspend operator fun invoke(channelId: String, date: LocalDate): List<ProgramItem> {
            return taskMap(GetProgramsArgs(channelId, date)).load()
        }
    }

    override fun provideQuery() = GetProgramsQuery
        .builder()
        .channelId(args.channelId)
        .date(toAWSDate(args.date)!!)
        .build()!!

    override fun convert(data: GetProgramsQuery.Data) = data
        .getPrograms()!!
        .map {
            ProgramItem.of(it.fragments().tProgramItem())
        }
}
