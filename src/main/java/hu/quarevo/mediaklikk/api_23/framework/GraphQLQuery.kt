/*
 * Runs one shared Apollo query for any number of suspended callers and gives them all the same
 * converted result or error. load adds the caller's continuation to a list and, if the list was
 * empty, enqueues the query with this object as its callback. onResponse or onFailure then resumes
 * every waiting continuation, empties the list and runs the onCleared callback, all while holding
 * the lock on that list. Subclasses supply the query and the conversion from response data to the
 * result. A load after the list has been cleared starts a new query.
 */
package hu.quarevo.mediaklikk.api_23.framework

import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import hu.quarevo.mediaklikk.api_23.CoreAppSyncClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

abstract class GraphQLQuery<T_GQLQueryData: Operation.Data, T_Result> : GraphQLCall.Callback<T_GQLQueryData>() {

    /**
     * Continuations waiting on the pending query, and the lock for every access; it is non-empty
     * from the first load until a response or failure clears it.
     */
    private val suspendedCoroutines = arrayListOf<Continuation<T_Result>>()

    private var onClearedCallback: () -> Unit = {}

    protected abstract fun convert(data: T_GQLQueryData) : T_Result
    protected abstract fun provideQuery() : Query<T_GQLQueryData, T_GQLQueryData, out Operation.Variables>

    override fun onResponse(response: Response<T_GQLQueryData>) {
        synchronized(suspendedCoroutines) {
            if (!response.hasErrors()) {
                try {
                    // If data is null, the !! throws here, and like any conversion exception it
                    // reaches all waiters as a PARSE error.
                    val result = convert(response.data()!!)
                    suspendedCoroutines.forEach { it.resume(result) }
                } catch (e: Exception) {
                    handleQueryError(QueryError(QueryError.Type.PARSE, e.message ?: "", e))
                }
            } else {
                // Partial data may still be usable; the API error is reported only if conversion fails
                try {
                    val result = convert(response.data()!!)
                    suspendedCoroutines.forEach { it.resume(result) }
                } catch (e: Exception) {
                    // Only the first API error's message is passed on, with no cause attached.
                    handleQueryError(QueryError(QueryError.Type.API, response.errors()[0].message() ?: "", null))
                }
            }
            suspendedCoroutines.clear()
            onClearedCallback()
        }
    }

    override fun onFailure(ex: ApolloException) {
        synchronized(suspendedCoroutines) {
            handleQueryError(QueryError(QueryError.Type.SDK, ex.message ?: "", ex))
            suspendedCoroutines.clear()
            onClearedCallback()
        }
    }

    /**
     * Takes no lock itself; in this class it is called only while the list lock is held.
     */
    protected fun handleQueryError(error: QueryError) = suspendedCoroutines.forEach { it.resumeWithException(error) }

    protected fun onCleared(callback: () -> Unit) : GraphQLQuery<T_GQLQueryData, T_Result> {
        onClearedCallback = callback
        return this
    }

    //region Execution

    // Only the first waiting caller starts the query; all waiting callers receive its result
    suspend fun load() = suspendCoroutine<T_Result> {
        synchronized(suspendedCoroutines) {
            suspendedCoroutines.add(it)
            // A size of 1 means this is the first waiter since the last clear, so three concurrent
            // loads enqueue one query and all three resume with its result.
            if (suspendedCoroutines.size == 1) {
                CoreAppSyncClient
                    .client
                    .query(provideQuery())
                    .enqueue(this)
            }
        }
    }

    //endregion

}
