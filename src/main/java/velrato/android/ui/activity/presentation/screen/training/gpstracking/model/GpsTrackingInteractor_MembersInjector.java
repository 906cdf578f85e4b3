/*
 * Implements Dagger's MembersInjector for GpsTrackingInteractor; injectMembers is empty, so no
 * field is set and a null instance is tolerated.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GpsTrackingInteractor_MembersInjector implements MembersInjector<GpsTrackingInteractor> {
  @Override
  public void injectMembers(GpsTrackingInteractor instance) {
  }
}
