/*
 * Implements Dagger's MembersInjector for GpsMapActivity with an empty injectMembers, so the
 * activity gets no fields set and null is tolerated.
 */
package velrato.android.ui.activity.presentation.screen.training.gpsmap.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GpsMapActivity_MembersInjector implements MembersInjector<GpsMapActivity> {
  @Override
  public void injectMembers(GpsMapActivity instance) {
  }
}
