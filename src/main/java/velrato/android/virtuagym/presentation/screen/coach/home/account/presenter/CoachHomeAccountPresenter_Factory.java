/*
 * Registers a Dagger Factory for CoachHomeAccountPresenter, annotated with qualifier and scope
 * metadata that take no arguments, so the binding declares neither qualifier nor scope.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.account.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachHomeAccountPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new CoachHomeAccountPresenter();
    throw null;
  }
}
