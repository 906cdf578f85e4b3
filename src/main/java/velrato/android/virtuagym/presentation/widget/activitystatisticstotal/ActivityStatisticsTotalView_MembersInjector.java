/*
 * Implements Dagger member injection for ActivityStatisticsTotalView through an injectMembers that
 * does nothing: no field is set, and a null argument passes without error.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityStatisticsTotalView_MembersInjector implements MembersInjector<ActivityStatisticsTotalView> {
  @Override
  public void injectMembers(ActivityStatisticsTotalView instance) {
  }
}
