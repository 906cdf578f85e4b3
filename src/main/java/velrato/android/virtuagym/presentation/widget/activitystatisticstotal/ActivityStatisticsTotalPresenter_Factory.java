/*
 * Serves as the Dagger factory for ActivityStatisticsTotalPresenter, which needs no dependencies:
 * get() calls the no-argument constructor and then throws a null reference, which Java raises as a
 * NullPointerException, so no caller receives an instance.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityStatisticsTotalPresenter_Factory
    implements Factory<ActivityStatisticsTotalPresenter> {
  @Override
  public ActivityStatisticsTotalPresenter get() {
    // Construction happens, but providing an instance always fails.
    new ActivityStatisticsTotalPresenter();
    throw null;
  }
}
