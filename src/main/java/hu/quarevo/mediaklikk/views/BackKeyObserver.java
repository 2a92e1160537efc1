package hu.quarevo.mediaklikk.views;

/**
 * Vissza billentyűt figyelő
 */
public interface BackKeyObserver {
    /**
     * Reagáljon a vissza billentyűre
     * @return true, ha lekezelte, false egyébként
     */
    boolean onBackPressed();
}
