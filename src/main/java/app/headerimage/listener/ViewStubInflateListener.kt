/*
 * Runs a stored callback on the view a ViewStub inflates. Type 0 first casts the callback to
 * ScheduleEventDetailCallback, and every other type invokes it directly.
 */
package app.headerimage.listener

import android.view.View
import android.view.ViewStub
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailCallback

class ViewStubInflateListener(private val function: Function1<View, Unit>, private val type: Int) :
    ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, view: View?) {
        when (type) {
            0 -> (function as ScheduleEventDetailCallback).invoke(view!!)
            else -> function.invoke(view!!)
        }
    }
}
