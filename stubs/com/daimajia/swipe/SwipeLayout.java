// A small replacement for AndroidSwipeLayout's SwipeLayout, written for this project because the
// library is not served. Only what the project uses is here.
package com.daimajia.swipe;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * A row that swipes to the left. The first child is the bottom view, always laid at the right
 * edge; the last child is the surface. Dragging the surface to the left reveals the bottom view,
 * and on release the row settles open (surface shifted by the bottom view's width) or closed,
 * whichever is nearer. The bottom view is INVISIBLE while the row is closed, so it gets no taps
 * through the surface. Taps that do not drag reach the children as usual.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * How the bottom view shows while the surface moves.
     */
    public enum ShowMode {
        /** The bottom view stays still under the moving surface. */
        LayDown,
        /** The bottom view moves in with the surface from the right edge. */
        PullOut
    }

    private final int mTouchSlop;
    private ShowMode mShowMode = ShowMode.PullOut;
    /** Settled state. */
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /** Surface offset (0 or less) when the touch went down, and while dragging. */
    private int mStartOffset;
    private int mDragOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        applyOffset();
    }

    /**
     * Whether the row has settled open (a drag in progress does not count).
     */
    public boolean isOpen() {
        return mOpen;
    }

    /**
     * Opens the row at once, showing the whole bottom view.
     */
    public void open() {
        mDragging = false;
        mOpen = true;
        applyOffset();
    }

    /**
     * Closes the row at once.
     */
    public void close() {
        mDragging = false;
        mOpen = false;
        applyOffset();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            // The bottom view sits at the right edge whatever its gravity.
            int end = getWidth() - getPaddingRight();
            ViewGroup.LayoutParams lp = bottomView.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                end -= ((MarginLayoutParams) lp).rightMargin;
            }
            bottomView.layout(end - bottomView.getMeasuredWidth(), bottomView.getTop(), end, bottomView.getBottom());
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        track(ev);
        // Once dragging, the child under the finger gets a cancel, so it does not click.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        track(ev);
        int action = ev.getActionMasked();
        if (mDragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            if (action == MotionEvent.ACTION_UP) {
                dragTo(ev);
            }
            settle();
        }
        return true;
    }

    /**
     * A touch going down starts over; a move drags once past the touch slop.
     */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && checkDragStart(ev)) {
            dragTo(ev);
        }
    }

    private void startTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
        mStartOffset = mOpen ? -getBottomWidth() : 0;
        mDragOffset = mStartOffset;
    }

    /**
     * Starts dragging once the finger has moved sideways past the touch slop; true while dragging.
     */
    private boolean checkDragStart(MotionEvent ev) {
        if (!mDragging) {
            float dx = Math.abs(ev.getX() - mDownX);
            float dy = Math.abs(ev.getY() - mDownY);
            if (dx > mTouchSlop && dx > dy) {
                mDragging = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps the list from scrolling while the row is dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return mDragging;
    }

    /**
     * Moves the surface with the finger, between closed (0) and open (minus the bottom width).
     */
    private void dragTo(MotionEvent ev) {
        int offset = mStartOffset + (int) (ev.getX() - mDownX);
        mDragOffset = Math.max(-getBottomWidth(), Math.min(0, offset));
        applyOffset();
    }

    /**
     * Ends a drag: open when more than half of the bottom view shows, else closed.
     */
    private void settle() {
        mDragging = false;
        mOpen = -mDragOffset > getBottomWidth() / 2f;
        applyOffset();
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface == null || bottom == null) {
            return;
        }
        int width = bottom.getWidth();
        int offset = mDragging ? mDragOffset : (mOpen ? -width : 0);
        surface.setTranslationX(offset);
        if (mShowMode == ShowMode.PullOut) {
            bottom.setTranslationX(width + offset);
            ViewCompat.setClipBounds(bottom, null);
        } else {
            bottom.setTranslationX(0);
            // Only the uncovered part is drawn, in case the bottom view sits higher (elevation).
            ViewCompat.setClipBounds(bottom, -offset < width
                    ? new Rect(width + offset, 0, width, bottom.getHeight()) : null);
        }
        int visibility = offset == 0 ? INVISIBLE : VISIBLE;
        if (bottom.getVisibility() != visibility) {
            bottom.setVisibility(visibility);
        }
    }

    private int getBottomWidth() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private View getSurfaceView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }
}
