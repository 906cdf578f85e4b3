/*
 * Implements Dagger member injection for ActivityStatisticsTotalPresenter with an empty
 * injectMembers body, so the instance passed in is left as it was, and a null argument does not
 * throw.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityStatisticsTotalPresenter_MembersInjector
    implements MembersInjector<ActivityStatisticsTotalPresenter> {
  @Override
  public void injectMembers(ActivityStatisticsTotalPresenter instance) {
  }
}
