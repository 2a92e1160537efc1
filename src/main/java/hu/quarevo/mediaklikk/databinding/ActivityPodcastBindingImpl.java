/*
 * Concrete binding for activity_podcast that finds every view once and hands them to the parent's
 * fields. The static table maps view ids to slots in a 22-entry array. mapBindings walks the
 * root's hierarchy, fills slots 1 to 21 by id and puts the root CoordinatorLayout in slot 0. The
 * private constructor then casts each slot into the parent constructor. executeBindings has
 * nothing to apply, so the dirty-flag bookkeeping only records whether a rebind was requested.
 */
package hu.quarevo.mediaklikk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.quarevo.mediaklikk.R;

public class ActivityPodcastBindingImpl extends ActivityPodcastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the casts in the private constructor; for example,
        // video_position goes to slot 13, which is cast to SeekBar and passed as videoPosition.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentlayout, 1);
        sViewsWithIds.put(R.id.video_layout, 2);
        sViewsWithIds.put(R.id.video_parent, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.video_thumbnail, 5);
        sViewsWithIds.put(R.id.video_progress, 6);
        sViewsWithIds.put(R.id.video_play, 7);
        sViewsWithIds.put(R.id.video_control, 8);
        sViewsWithIds.put(R.id.iv_rewind, 9);
        sViewsWithIds.put(R.id.iv_play_control, 10);
        sViewsWithIds.put(R.id.iv_fast_forward, 11);
        sViewsWithIds.put(R.id.video_start, 12);
        sViewsWithIds.put(R.id.video_position, 13);
        sViewsWithIds.put(R.id.video_end, 14);
        sViewsWithIds.put(R.id.iv_volume, 15);
        sViewsWithIds.put(R.id.video_title, 16);
        sViewsWithIds.put(R.id.video_duration, 17);
        sViewsWithIds.put(R.id.video_description, 18);
        sViewsWithIds.put(R.id.video_expand, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.toolbar_title, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityPodcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is the array size, one more than the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPodcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.VideoView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared and then replaced by setRootTag, so a later lookup on that
        // view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the single flag 0x1 dirty and asks the base class to schedule a rebind; the
     * constructor calls it so the first pass is pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the same lock that invalidateAll uses, so hasPendingBindings turns
     * false after a pass.
     */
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
