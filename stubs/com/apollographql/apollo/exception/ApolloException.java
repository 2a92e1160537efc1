// Stand-in for the AppSync client's (not served by any registry) failure type: a failed GraphQL call.
package com.apollographql.apollo.exception;

public class ApolloException extends Exception {

    public ApolloException(String message) {
        super(message);
    }

    public ApolloException(String message, Throwable cause) {
        super(message, cause);
    }
}
