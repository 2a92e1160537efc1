/*
 * Waits until every checkpoint in a fixed set has been checked, then posts one completion callback
 * that carries the argument recorded with each checkpoint. Nothing counts until onComplete arms
 * the list: it refills the pending set from the constructor's checkpoints and clears the recorded
 * arguments. Checks of unknown or repeated points are ignored. Completion disarms the list, so a
 * new onComplete call is needed to reuse it.
 */
package hu.quarevo.mediaklikk.utils;

import android.os.Handler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class Checklist {

  private Object[] originalCheckpoints;
  private Handler handler;

  // synchronized access
  protected HashSet pendingPoints = new HashSet();
  protected HashMap completedPoints = new HashMap();
  private OnCompleteListener listener;

  public interface OnCompleteListener {
    void onComplete(ChecklistArguments arguments);
  }

  public static class ChecklistArguments {
    private final HashMap arguments;

    public ChecklistArguments(HashMap arguments) {
      this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T_Arg extends Object> T_Arg get(Object key) {
      return (T_Arg) this.arguments.get(key);
    }
  }

  public Checklist(Object... checkpoints){
    this.originalCheckpoints = checkpoints;
  }

  /**
   * Resets the checklist to its original checkpoints and sets the listener
   * that is posted once every checkpoint has been checked.
   */
  public synchronized Checklist onComplete(OnCompleteListener listener){
    // Binds delivery to the calling thread's Looper, so onComplete must be called on a thread that
    // has one.
    this.handler = new Handler();

    this.listener = listener;
    this.pendingPoints.clear();
    this.pendingPoints.addAll(Arrays.asList(originalCheckpoints));
    this.completedPoints.clear();

    return this;
  }

  public synchronized void check(Object point){
    this.check(point, null);
  }

  public synchronized void check(Object point, Object arg){
    if (!pendingPoints.remove(point)){
      return;  // point already checked or not registered
    }
    // For example, with checkpoints a and b, check(a, 1) followed by check(b) delivers arguments
    // in which a maps to 1 and b maps to null.
    completedPoints.put(point, arg);
    if(pendingPoints.isEmpty() && this.listener!=null){
      OnCompleteListener listener = this.listener;
      HashMap arguments = this.completedPoints;
      this.completedPoints = new HashMap();
      this.listener = null;
      handler.post(()->{
        listener.onComplete(new ChecklistArguments(arguments));
      });
    }
  }
}
