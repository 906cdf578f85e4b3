/*
 * Hands every touch event to a CoachHomeFeedCallbackDispatcher, passing the view and the motion
 * event. The dispatcher's result is returned as the "consumed" flag.
 */
package trainingdetails;

import android.view.MotionEvent;
import android.view.View;

import velrato.android.virtuagym.presentation.screen.coach.home.feed.view.CoachHomeFeedCallbackDispatcher;

public final class FeedTouchListener implements View.OnTouchListener {

    public final int action;
    /**
     * Taken from the constructor's first parameter. Every touch goes to it whatever the action
     * code.
     */
    public final CoachHomeFeedCallbackDispatcher handler;

    public FeedTouchListener(final CoachHomeFeedCallbackDispatcher ignoredCallbackType, final int action) {
        this.action = action;
        this.handler = ignoredCallbackType;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (action) {
            case 0: {
                // The result of invoke is cast to Boolean and unboxed. A non-Boolean result throws
                // ClassCastException, and a null result throws NullPointerException.
                return ((Boolean) handler.invoke(view, motionEvent));
            }
            default: {
                return ((Boolean) handler.invoke(view, motionEvent));
            }
        }
    }
}
