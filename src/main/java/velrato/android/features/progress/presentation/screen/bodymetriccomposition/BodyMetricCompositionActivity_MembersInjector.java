/*
 * Dagger members injector for BodyMetricCompositionActivity; injectMembers leaves the activity
 * untouched, so no fields or methods are set on it after creation.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BodyMetricCompositionActivity_MembersInjector implements MembersInjector<BodyMetricCompositionActivity> {
  @Override
  public void injectMembers(BodyMetricCompositionActivity instance) {
  }
}
