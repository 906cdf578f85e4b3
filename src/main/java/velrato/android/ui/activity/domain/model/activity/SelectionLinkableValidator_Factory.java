/*
 * Dagger factory for SelectionLinkableValidator that needs no dependencies and carries qualifier
 * and scope metadata.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelectionLinkableValidator_Factory implements Factory {

    public static final class InstanceHolder {
        static {
            new SelectionLinkableValidator_Factory();
        }
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Each call builds a new validator; nothing is cached, so two calls never return the same
        // instance.
        return new SelectionLinkableValidator();
    }
}
