// Stand-in for the AppSync client's (not served by any registry) call type: one prepared GraphQL operation,
// run in the background by enqueue; the answer goes to the callback.
package com.apollographql.apollo;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import javax.annotation.Nonnull;

public interface GraphQLCall<T> {

    void enqueue(@Nonnull Callback<T> callback);

    abstract class Callback<T> {

        public abstract void onResponse(@Nonnull Response<T> response);

        public abstract void onFailure(@Nonnull ApolloException e);
    }
}
