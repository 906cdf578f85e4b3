/*
 * Dagger MembersInjector for MyCoachSelectorView with an empty injectMembers. It sets nothing on
 * the instance it receives and never reads it, so null passes too.
 */
package velrato.android.virtuagym.presentation.widget.coachselection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCoachSelectorView_MembersInjector implements MembersInjector<MyCoachSelectorView> {
  @Override
  public void injectMembers(MyCoachSelectorView instance) {
  }
}
