/*
 * Implements Dagger's MembersInjector for GpsPathMapView; injectMembers does nothing, so the view
 * receives no injected fields and null is tolerated.
 */
package velrato.android.ui.activity.presentation.screen.training.gpsmap.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GpsPathMapView_MembersInjector implements MembersInjector<GpsPathMapView> {
  @Override
  public void injectMembers(GpsPathMapView instance) {
  }
}
