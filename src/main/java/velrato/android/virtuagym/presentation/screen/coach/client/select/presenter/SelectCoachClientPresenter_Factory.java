/*
 * Registers a Dagger Factory for SelectCoachClientPresenter, with qualifier and scope metadata
 * annotations that take no arguments and so name neither a qualifier nor a scope.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelectCoachClientPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new SelectCoachClientPresenter();
    throw null;
  }
}
