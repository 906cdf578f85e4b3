/*
 * Dagger factory with no provider inputs and no fields; its get method runs the no-argument
 * constructor of CoachSelectedClientBottomBarPresenter.
 */
package velrato.android.coaching.presentation.widget.bottombar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations carry no values, so the binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachSelectedClientBottomBarPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // Creation always ends in a NullPointerException.
    new CoachSelectedClientBottomBarPresenter();
    throw null;
  }
}
