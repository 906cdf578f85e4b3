/*
 * Implements Dagger's MembersInjector for GpsTrackerActivity; injectMembers has an empty body, so
 * the activity gets no fields set and null is accepted.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("unchecked")
public final class GpsTrackerActivity_MembersInjector implements MembersInjector<GpsTrackerActivity> {
  @Override
  public void injectMembers(GpsTrackerActivity instance) {
  }
}
