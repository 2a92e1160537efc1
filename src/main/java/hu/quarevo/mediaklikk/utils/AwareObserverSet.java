/*
 * Groups observers by the lifecycle owner they were added under and sends operations out to all of
 * them on the main thread. The set subscribes itself to an owner's lifecycle when that owner gets
 * its first observer, so destroying the owner drops its whole group without an explicit removal.
 * When the last group goes, through removal or destruction, an optional listener is told the set
 * is empty. post only queues work, and each observer's call runs later on the main looper.
 */
package hu.quarevo.mediaklikk.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;
import java.util.HashSet;

public class AwareObserverSet<T_Observer> implements LifecycleObserver {

  public interface Operation<T_Observer> {
    void execute(T_Observer observer);
  }

  private HashMap<LifecycleOwner, HashSet<T_Observer>> observerMap = new HashMap<>();
  private Handler handler = new Handler(Looper.getMainLooper());

  public void addObserver(LifecycleOwner lifecycleOwner, T_Observer observer){
    // Only owners already DESTROYED fail this check, and adding under them is silently ignored,
    // because no later destroy event would clean them up.
    if(!lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)){
      return;
    }

    if(!observerMap.containsKey(lifecycleOwner)){
      observerMap.put(lifecycleOwner, new HashSet<>());
      lifecycleOwner.getLifecycle().addObserver(this);
    }
    observerMap.get(lifecycleOwner).add(observer);
  }

  public void removeObserver(LifecycleOwner lifecycleOwner, T_Observer observer){
    if(!observerMap.containsKey(lifecycleOwner)){
      return;
    }
    observerMap.get(lifecycleOwner).remove(observer);
    if(observerMap.get(lifecycleOwner).isEmpty()){
      observerMap.remove(lifecycleOwner);
      lifecycleOwner.getLifecycle().removeObserver(this);
      reportIfEmpty();
    }
  }

  public void post(Operation<T_Observer> operation){
    for(HashSet<T_Observer> owner_observers : observerMap.values()){
      for(T_Observer observer : owner_observers){
        handler.post(()->{
          operation.execute(observer);
        });
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void onLifecycleOwnerDestroyed(LifecycleOwner lifecycleOwner){
    observerMap.remove(lifecycleOwner);
    reportIfEmpty();
  }

  private void reportIfEmpty(){
    if(this.observerMap.isEmpty()){
      if(this.emptySetListener != null){
        this.emptySetListener.onObserverSetEmpty();
      }
    }
  }

  public interface EmptySetListener{
    void onObserverSetEmpty();
  }

  private EmptySetListener emptySetListener;
  public void setOnEmptySetListener(EmptySetListener emptySetListener){
    this.emptySetListener = emptySetListener;
  }
}
