/*
 * Concrete binding for activity_video that finds each view once and passes it to the parent's
 * fields. mapBindings fills a 17-entry array, taking slots 2 to 16 from the id table. Slot 0, the
 * root CoordinatorLayout, and slot 1, the ConstraintLayout passed as videoLayout, have no table
 * entry and are reached through their tags. The layout has nothing to evaluate, so executeBindings
 * only clears the dirty flag that invalidateAll sets.
 */
package hu.quarevo.mediaklikk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.quarevo.mediaklikk.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots here must match the casts below; for example, jw_player is slot 4 and is cast to
        // JWPlayerView for jwPlayer.
        sViewsWithIds.put(R.id.player_controls, 2);
        sViewsWithIds.put(R.id.parentlayout, 3);
        sViewsWithIds.put(R.id.jw_player, 4);
        sViewsWithIds.put(R.id.pbBuffering, 5);
        sViewsWithIds.put(R.id.player_overlay_container, 6);
        sViewsWithIds.put(R.id.iv_geo_block, 7);
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.video_title, 9);
        sViewsWithIds.put(R.id.video_duration, 10);
        sViewsWithIds.put(R.id.video_share, 11);
        sViewsWithIds.put(R.id.tv_tags, 12);
        sViewsWithIds.put(R.id.video_description, 13);
        sViewsWithIds.put(R.id.video_expand, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.toolbar_title, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.jwplayer.pub.view.JWPlayerView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both tag-located views have their tags cleared after mapping, and setRootTag then ties
        // the root to this binding.
        this.videoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only flag, 0x1, and requests a rebind; running it from the constructor leaves one
     * pass pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing observable is registered, as the zero local field count shows, so no change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
