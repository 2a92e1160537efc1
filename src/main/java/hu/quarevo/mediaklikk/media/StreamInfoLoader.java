/*
 * Abstract asynchronous fetcher of a VideoStream: load reports success through Listener and errors
 * through the GraphQL failure listener, and cancelRequests abandons pending work.
 */
package hu.quarevo.mediaklikk.media;

import hu.quarevo.mediaklikk.graphql.GraphQLQuery;

public abstract class StreamInfoLoader {

  public abstract void cancelRequests();

  public interface Listener {

    void streamInfoLoaded(VideoStream stream);
  }

  public abstract void load(Listener listener, GraphQLQuery.QueryFailureListener failureListener);
}
