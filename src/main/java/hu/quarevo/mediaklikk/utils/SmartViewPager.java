/*
 * ViewPager that reports single taps as item clicks and, once the gesture detector consumes an
 * event, stops its parent from intercepting the rest of that touch sequence. Its height is capped
 * at the measured width times aspectRatio.
 */
package hu.quarevo.mediaklikk.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SmartViewPager extends ViewPager {

    private GestureDetector mGestureDetector;
    /**
     * Stays true from the first event the detector consumes until ACTION_UP.
     */
    private boolean mIsLockOnHorizontalAxis = false;

    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to 0, which caps the height at 0 until setAspectRatio is called.
     */
    private double aspectRatio;

    public SmartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        mGestureDetector = new GestureDetector(context, new XScrollDetector());
    }

    public void setAspectRatio(double aspectRatio){
        this.aspectRatio = aspectRatio;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Pass all event to the gesture detector, let it decide what is scroll and what is not
        if(!mIsLockOnHorizontalAxis)
            mIsLockOnHorizontalAxis = mGestureDetector.onTouchEvent(ev);

        // Reset the flag once the finger has been lifted
        if(ev.getAction() == MotionEvent.ACTION_UP)
            mIsLockOnHorizontalAxis = false;

        // While locked, keep the parent from intercepting the touch events
        getParent().requestDisallowInterceptTouchEvent(mIsLockOnHorizontalAxis);

        // Let ViewPager do the real scroll work
        return super.onTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The first pass finds the width; the second re-measures with the height limited to width
        // * aspectRatio, e.g. 1080 px and 0.5625 give at most 607 px.
        int height = MeasureSpec.makeMeasureSpec((int)(getMeasuredWidth() * aspectRatio), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height);
    }

    private class XScrollDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(getCurrentItem());
            }
            return true;
        }

        /**
         * Returning true for any scroll, in either direction, turns on the lock at the first
         * movement; onDown is not overridden, so a bare press does not.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }
    }

    public interface OnItemClickListener{
        void onItemClicked(int position);
    }

}
