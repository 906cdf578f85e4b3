/*
 * Dagger members injector for ActivityUIDialogFactory; injectMembers does not touch the instance,
 * so no fields are written after construction.
 */
package velrato.android.ui.activity.presentation.widget.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityUIDialogFactory_MembersInjector implements MembersInjector<ActivityUIDialogFactory> {
  @Override
  public void injectMembers(ActivityUIDialogFactory instance) {
  }
}
