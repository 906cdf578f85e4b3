/*
 * Dagger members injector for BodyMetricValueUnitFormatter; injectMembers leaves the instance
 * untouched, so no fields or methods are set on it after construction.
 */
package velrato.android.features.progress.presentation.screen.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BodyMetricValueUnitFormatter_MembersInjector implements MembersInjector<BodyMetricValueUnitFormatter> {
  @Override
  public void injectMembers(BodyMetricValueUnitFormatter instance) {
  }
}
