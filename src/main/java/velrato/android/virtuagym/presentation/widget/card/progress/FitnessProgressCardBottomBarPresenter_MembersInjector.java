/*
 * Dagger MembersInjector for FitnessProgressCardBottomBarPresenter whose injectMembers body is
 * empty. It sets nothing on the given instance and never reads it, so null passes too.
 */
package velrato.android.virtuagym.presentation.widget.card.progress;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FitnessProgressCardBottomBarPresenter_MembersInjector implements MembersInjector<FitnessProgressCardBottomBarPresenter> {
  @Override
  public void injectMembers(FitnessProgressCardBottomBarPresenter instance) {
  }
}
