/*
 * Dagger members injector for ActivityInstructionsDialog; injectMembers has an empty body, so the
 * dialog handed to it gets no members set and is not read.
 */
package velrato.android.ui.activity.presentation.widget.dialog.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityInstructionsDialog_MembersInjector implements MembersInjector<ActivityInstructionsDialog> {
  @Override
  public void injectMembers(ActivityInstructionsDialog instance) {
  }
}
