package velrato.android.features.habits.presentation.widget.selvanix.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger injector for SelvaNixWidget. It has no injected fields, so the method body is
 * empty.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelvaNixWidget_MembersInjector implements MembersInjector<SelvaNixWidget> {

  @Override
  public void injectMembers(SelvaNixWidget instance) {
  }
}
