package velrato.android.features.habits.presentation.widget.cyvonix.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger injector for CyvoNixWidgetPresenter. It has no injected members, so injection
 * does nothing.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CyvoNixWidgetPresenter_MembersInjector implements MembersInjector<CyvoNixWidgetPresenter> {

  @Override
  public void injectMembers(CyvoNixWidgetPresenter instance) {
  }
}
