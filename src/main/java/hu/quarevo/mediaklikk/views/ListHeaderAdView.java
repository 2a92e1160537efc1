package hu.quarevo.mediaklikk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Olyan {@link AdView}, ami bármelyik list elé (header) bemásolható.
 */
public class ListHeaderAdView extends AdView {

    public ListHeaderAdView(@NonNull Context context) {
        super(context);
    }

    @SuppressWarnings("WeakerAccess")
    public ListHeaderAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("WeakerAccess")
    public ListHeaderAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ListView listView;

    /**
     * Felajánlja magát a lista header-ének.
     * @param listView kinek az elejére szeretne bekerülni
     * @return önmaga, hogy láncolható legyen a visability beállítás
     */
    public ListHeaderAdView proposeAsHeaderFor(ListView listView) {
        this.listView = listView;
        // A header hozzáadása/eltávolítása a visibility alapján történik
        setVisibility(getVisibility());
        return this;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (listView != null) {
            if (visibility != View.GONE) {
                ViewParent parent = getParent();
                if (parent != listView) {
                    listView.addHeaderView(this);
                }
            } else {
                listView.removeHeaderView(this);
            }
        }
    }
}
