/*
 * Dagger members injector for SpeedElevationLineGraph. injectMembers does nothing, so the line
 * graph gets no injected fields from this class.
 */
package velrato.android.ui.activity.presentation.widget.speedelevationgraph;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SpeedElevationLineGraph_MembersInjector
    implements MembersInjector<SpeedElevationLineGraph> {
  @Override
  public void injectMembers(SpeedElevationLineGraph instance) {
  }
}
