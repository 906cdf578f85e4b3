/*
 * Member injection for BodyCompositionInteractor under Dagger: injectMembers has an empty body, so
 * the instance passed in is left untouched.
 */
package velrato.android.features.progress.presentation.bodycomposition.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BodyCompositionInteractor_MembersInjector implements MembersInjector<BodyCompositionInteractor> {
  @Override
  public void injectMembers(BodyCompositionInteractor instance) {
  }
}
