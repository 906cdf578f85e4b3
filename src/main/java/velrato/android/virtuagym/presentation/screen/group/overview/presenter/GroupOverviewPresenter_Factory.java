/*
 * Dagger Factory whose get() returns a fresh GroupOverviewPresenter on each call, built with the
 * no-argument constructor; nothing is cached between calls.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupOverviewPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    return new GroupOverviewPresenter();
  }
}
