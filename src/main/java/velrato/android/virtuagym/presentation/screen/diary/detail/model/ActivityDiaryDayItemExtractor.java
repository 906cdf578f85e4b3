/*
 * An RxJava Func1 that maps each emitted index to the diary day item held by a
 * CoachClientSelectFunction. The index takes no part in choosing the item, so every emission
 * yields the same object.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model;

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem;
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectFunction;

import rx.functions.Func1;

public final class ActivityDiaryDayItemExtractor implements Func1 {
   public final int type;
   public final CoachClientSelectFunction holder;

   public ActivityDiaryDayItemExtractor(CoachClientSelectFunction holder, int type) {
      this.type = type;
      this.holder = holder;
   }

   @Override
   public final Object call(Object oIndex) {
      // For every type value, the argument is cast to Integer, and the holder's target is returned
      // as an ActivityDiaryDayItem. A null argument passes the cast, but a non-Integer argument
      // throws ClassCastException.
      switch(this.type) {
      case 0:
         Integer index = (Integer)oIndex;
         return (ActivityDiaryDayItem)this.holder.target;
      default:
         index = (Integer)oIndex;
         return (ActivityDiaryDayItem)this.holder.target;
      }
   }
}
