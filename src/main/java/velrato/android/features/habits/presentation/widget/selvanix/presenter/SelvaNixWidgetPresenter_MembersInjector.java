package velrato.android.features.habits.presentation.widget.selvanix.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger injector for SelvaNixWidgetPresenter. It has no injected members, so injection
 * does nothing.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelvaNixWidgetPresenter_MembersInjector implements MembersInjector<SelvaNixWidgetPresenter> {

  @Override
  public void injectMembers(SelvaNixWidgetPresenter instance) {
  }
}
