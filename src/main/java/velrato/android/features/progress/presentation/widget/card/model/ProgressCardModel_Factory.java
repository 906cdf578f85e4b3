package velrato.android.features.progress.presentation.widget.card.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the model with its no-argument constructor, so it needs no providers and a single shared
 * factory instance is enough.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProgressCardModel_Factory implements Factory<ProgressCardModel> {
  /**
   * Returns a new model on every call, because this factory caches nothing.
   */
  @Override
  public ProgressCardModel get() {
    return newInstance();
  }

  public static ProgressCardModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressCardModel newInstance() {
    return new ProgressCardModel();
  }

  /**
   * Lazy holder, so the singleton factory is created only when create() is first called.
   */
  private static final class InstanceHolder {
    static final ProgressCardModel_Factory INSTANCE = new ProgressCardModel_Factory();
  }
}
