package hu.quarevo.mediaklikk.media;

public abstract class StreamInfoLoader {

  public abstract void cancelRequests();

  public interface Listener {

    void streamInfoLoaded(VideoStream stream);
  }

  public abstract void load(Listener listener);
}
