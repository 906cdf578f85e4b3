/*
 * Dagger members injector for BodyCompositionFragment; injectMembers leaves the fragment
 * untouched, so no fields or methods are set on it after creation.
 */
package velrato.android.features.progress.presentation.bodycomposition.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BodyCompositionFragment_MembersInjector implements MembersInjector<BodyCompositionFragment> {
  @Override
  public void injectMembers(BodyCompositionFragment instance) {
  }
}
