package velrato.android.virtuagym.presentation.widget.weekpager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for WeekPagerDayView; it declares no injected members here.
 */
@QualifierMetadata
@DaggerGenerated
public final class WeekPagerDayView_MembersInjector implements MembersInjector<WeekPagerDayView> {
  @Override
  public void injectMembers(WeekPagerDayView instance) {
  }
}
