/*
 * Dagger factory that hands SyncPermissionInteractor instances to the component through get().
 */
package velrato.android.common.domain.sync.permissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata record that this binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncPermissionInteractor_Factory implements Factory<SyncPermissionInteractor> {
  @Override
  public SyncPermissionInteractor get() {
    new SyncPermissionInteractor();
    throw null;
  }
}
