/*
 * Dagger MembersInjector for the nested TrainingDetailsButtonDelegateAdapter.ViewHolder type;
 * injectMembers has no statements, so a view holder handed to it receives no injected fields.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.button.add;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TrainingDetailsButtonDelegateAdapter_ViewHolder_MembersInjector implements MembersInjector<TrainingDetailsButtonDelegateAdapter.ViewHolder> {

  @Override
  public void injectMembers(TrainingDetailsButtonDelegateAdapter.ViewHolder instance) {
  }
}
