/*
 * Dagger members injector for DeltaValueFormatter; injectMembers leaves the instance untouched, so
 * no fields or methods are set on it after construction.
 */
package velrato.android.features.progress.presentation.screen.detail.model.graph;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeltaValueFormatter_MembersInjector implements MembersInjector<DeltaValueFormatter> {
  @Override
  public void injectMembers(DeltaValueFormatter instance) {
  }
}
