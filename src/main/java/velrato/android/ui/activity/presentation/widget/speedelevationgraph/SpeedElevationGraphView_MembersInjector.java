/*
 * Members injector that Dagger uses for SpeedElevationGraphView. injectMembers is empty, so no
 * dependency is written into the graph view.
 */
package velrato.android.ui.activity.presentation.widget.speedelevationgraph;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SpeedElevationGraphView_MembersInjector
    implements MembersInjector<SpeedElevationGraphView> {
  @Override
  public void injectMembers(SpeedElevationGraphView instance) {
  }
}
