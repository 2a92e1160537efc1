/*
 * Base class for every query task. A subclass sends its request in execute, passing itself as the
 * Apollo callback, and turns the raw response data into its result in convert. Calling onResult
 * stores the listeners and then starts the request. Apollo's onResponse or onFailure then converts
 * the data or builds a GraphQLQueryError, and the listener call is posted to the main looper, so
 * listeners run on the UI thread.
 */
package hu.quarevo.mediaklikk.graphql;

import android.os.Handler;
import android.os.Looper;

import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

public abstract class GraphQLQuery<T_GQLQueryData extends Operation.Data, T_Result> extends GraphQLCall.Callback<T_GQLQueryData> {

    private QueryResultListener<T_Result> resultListener = data -> {
    };
    private QueryFailureListener failureListener = error -> {
    };

    private Handler handler = new Handler(Looper.getMainLooper());

    public void onResult(QueryResultListener<T_Result> listener) {
        onResult(listener, error -> {
        });
    }

    /**
     * Listeners are stored before execute so they are in place for any callback; calling this
     * again replaces them and sends a new request.
     */
    public void onResult(QueryResultListener<T_Result> resultListener, QueryFailureListener failureListener) {
        this.resultListener = resultListener;
        this.failureListener = failureListener;
        execute();
    }

    @Override
    public void onResponse(Response<T_GQLQueryData> response) {
        // When errors are present the data is not converted, and only the first error's message is
        // passed on.
        if (!response.hasErrors()) {
            try {
                // convert runs on the thread of the Apollo callback; only the listener call is
                // posted.
                T_Result data = convert(response.data());
                handler.post(() -> resultListener.onResult(data));
            } catch (Exception e) {
                // Any exception from convert, including a NullPointerException on a missing field,
                // becomes a PARSE error that carries the exception.
                handler.post(() -> failureListener.onFailure(new GraphQLQueryError(GraphQLQueryError.Type.PARSE, e.getMessage(), e)));
            }
        } else {
            handler.post(() -> failureListener.onFailure(new GraphQLQueryError(GraphQLQueryError.Type.API, response.errors().get(0).message(), null)));
        }
    }

    @Override
    public void onFailure(ApolloException e) {
        // Network and other Apollo failures arrive here as APOLLO errors that carry the exception.
        handler.post(() -> failureListener.onFailure(new GraphQLQueryError(GraphQLQueryError.Type.APOLLO, e.getMessage(), e)));
    }

    abstract T_Result convert(T_GQLQueryData data);

    protected abstract void execute();

    public interface QueryResultListener<I_T_Result> {
        void onResult(I_T_Result data);
    }

    public interface QueryFailureListener {
        void onFailure(GraphQLQueryError error);
    }

    public static class GraphQLQueryError {
        public final GraphQLQueryError.Type errorType;
        public final String message;
        public final Exception exception;

        public GraphQLQueryError(GraphQLQueryError.Type errorType, String message, Exception exception) {
            this.errorType = errorType;
            this.message = message;
            this.exception = exception;
        }

        enum Type {PARSE, API, APOLLO}
    }
}
