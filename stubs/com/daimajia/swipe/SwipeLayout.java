package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the swipe row library (not served from a registry). The last child is the surface;
 * the first child, laid at the end edge, is the bottom view that a drag to the start reveals. On
 * release the row opens when more than half of the bottom view shows, and closes otherwise.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownOffset;
    private boolean mDragging;
    private boolean mOpen;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null && !mSwipeListeners.contains(listener)) {
            mSwipeListeners.add(listener);
        }
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    /**
     * Only a drag toward the start edge is handled, sized by the first child's width; the library
     * also supports the other edges and its show modes.
     */
    private int getDragDistance() {
        return getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownOffset = getSurfaceView().getTranslationX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            startDrag();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownOffset = getSurfaceView().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag();
                }
                if (mDragging) {
                    float offset = Math.max(-getDragDistance(),
                            Math.min(0, mDownOffset + ev.getX() - mDownX));
                    getSurfaceView().setTranslationX(offset);
                    for (SwipeListener listener : new ArrayList<>(mSwipeListeners)) {
                        listener.onUpdate(this, (int) offset, 0);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    for (SwipeListener listener : new ArrayList<>(mSwipeListeners)) {
                        // Velocity is always passed as zero; the library passes the release
                        // velocity.
                        listener.onHandRelease(this, 0, 0);
                    }
                    if (-getSurfaceView().getTranslationX() > getDragDistance() / 2f) {
                        open(true);
                    } else {
                        close(true);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        mDragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        for (SwipeListener listener : new ArrayList<>(mSwipeListeners)) {
            if (mOpen) {
                listener.onStartClose(this);
            } else {
                listener.onStartOpen(this);
            }
        }
    }

    /**
     * smooth is ignored here and in close: the surface jumps straight to its end place, while the
     * library animates the move when smooth is true.
     */
    public void open(boolean smooth) {
        getSurfaceView().setTranslationX(-getDragDistance());
        if (!mOpen) {
            mOpen = true;
            for (SwipeListener listener : new ArrayList<>(mSwipeListeners)) {
                listener.onOpen(this);
            }
        }
    }

    public void close(boolean smooth) {
        getSurfaceView().setTranslationX(0);
        if (mOpen) {
            mOpen = false;
            for (SwipeListener listener : new ArrayList<>(mSwipeListeners)) {
                listener.onClose(this);
            }
        }
    }

    public void close() {
        close(true);
    }
}
