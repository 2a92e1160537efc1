/*
 * Keeps a process-wide stack of live, lifecycle-owning contexts, so code can reach the most
 * recently registered one and falls back to the application context when none remain.
 * registerContext pushes a context, ignoring any that is not a LifecycleOwner, and subscribes to
 * its lifecycle. The context's destroy event removes it wherever it sits in the stack and notifies
 * observers. Observers are held weakly, so a caller must keep its own reference, or the observer
 * may be collected and stop receiving events.
 */
package hu.quarevo.mediaklikk.utils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Collections;
import java.util.Set;
import java.util.Stack;
import java.util.WeakHashMap;

public class ContextTracker implements LifecycleObserver {

  private static ContextTracker instance = null;
  private static final Object instanceLock = new Object();
  /**
   * Double-checked creation: only the first call's context matters, and only its application
   * context is kept.
   */
  public static ContextTracker getInstance(Context context){
    if(instance == null){
      synchronized(instanceLock) {
        if(instance == null){
          instance = new ContextTracker(context.getApplicationContext());
        }
      }
    }
    return instance;
  }
  private final Context applicationContext;
  private final Stack<Context> contextStack = new Stack<>();
  public ContextTracker(Context context) {
    this.applicationContext = context;
  }

  Set<ContextTrackerEvents> observerSet = Collections.synchronizedSet(
      Collections.newSetFromMap(new WeakHashMap<>())
  );

  /**
   * Both callbacks default to no-ops, so subclasses override only what they need. isOnlyContext is
   * true when exactly one context is tracked after an add, or none remain after a removal.
   */
  public static class ContextTrackerEvents {

    @Override
    protected void finalize() throws Throwable {
      System.out.println("CONTEXTTRACKER observer finalized");
      super.finalize();
    }

    public void onContextAdded(Context context, boolean isOnlyContext) {

    }

    public void onContextRemoved(Context context, boolean isOnlyContext) {

    }
  }

  public void addObserver(ContextTrackerEvents observer){
    this.observerSet.add(observer);
  }

  public void removeObserver(ContextTrackerEvents observer){
    this.observerSet.remove(observer);
  }

  public void registerContext(Context context){
    if(context instanceof LifecycleOwner){
      this.contextStack.push(context);
      ((LifecycleOwner)context).getLifecycle().addObserver(this);

      Utils.forEach(this.observerSet, (obs)->
      {
        obs.onContextAdded(context, contextStack.size()==1);
      });
    }
  }

  public Context getMostRelevantContext(){
    return (!this.contextStack.isEmpty())
        ? this.contextStack.peek()
        : this.applicationContext;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
  void onAny(LifecycleOwner source, Lifecycle.Event event){
    if(event == Lifecycle.Event.ON_DESTROY){
      this.contextStack.remove((Context)source);

      Utils.forEach(this.observerSet, (obs)->
      {
        obs.onContextRemoved((Context)source, contextStack.isEmpty());
      });
    }
  }

}
