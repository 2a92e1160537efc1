/*
 * Exception resumed into waiting loaders, tagged PARSE, API or SDK by where the query failed.
 */
package hu.quarevo.mediaklikk.api_23.framework

class QueryError(val errorType: Type, message: String, cause: Throwable?) : Exception(message, cause) {

    interface QueryFailureListener {
        fun onFailure(error: QueryError)
    }

    enum class Type {
        PARSE, API, SDK
    }
}
