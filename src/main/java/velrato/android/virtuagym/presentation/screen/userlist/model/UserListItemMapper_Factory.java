/*
 * Dagger-generated Factory that supplies UserListItemMapper by calling its no-argument
 * constructor, so each get() call builds a new instance with nothing passed in.
 */
package velrato.android.virtuagym.presentation.screen.userlist.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserListItemMapper_Factory implements Factory<UserListItemMapper> {
  @Override
  public UserListItemMapper get() {
    return new UserListItemMapper();
  }

  // The static block runs once, when this holder class is first initialized.
  public static final class InstanceHolder {
    static {
      new UserListItemMapper_Factory();
    }
  }
}
