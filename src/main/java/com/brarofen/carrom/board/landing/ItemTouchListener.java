package com.brarofen.carrom.board.landing;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchListener implements RecyclerView.OnItemTouchListener{
    private GestureDetector gestureDetector;
    private ItemClickListener listener;

    /**
     * Each touch event is fed to this detector, whose TapGestureListener reports true only on a
     * single tap up.
     */
    public ItemTouchListener(final Context context, final RecyclerView recyclerView, final ItemClickListener listener) {
        this.listener = listener;

        gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());

        // Because && stops early, the detector only sees events while a child is under the finger
        // and a listener is set.
        if (childView != null && this.listener != null && gestureDetector.onTouchEvent(e)) {
            this.listener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and the
        // row still receives its events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    /**
     * Called when a list item is tapped.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
