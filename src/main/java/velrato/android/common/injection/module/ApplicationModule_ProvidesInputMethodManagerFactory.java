package velrato.android.common.injection.module;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the system InputMethodManager of the module's context.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvidesInputMethodManagerFactory implements Factory<InputMethodManager> {
    public final ApplicationModule module;

    public ApplicationModule_ProvidesInputMethodManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public InputMethodManager get() {
        InputMethodManager manager = (InputMethodManager) module.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return Preconditions.checkNotNullFromProvides(manager);
    }
}
