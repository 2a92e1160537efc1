/*
 * Callback reporting that initialisation finished, with an integer status.
 */
package hu.quarevo.mediaklikk.listener;

public interface InitListener {
    void onInitComplete(int initStatus);
}
