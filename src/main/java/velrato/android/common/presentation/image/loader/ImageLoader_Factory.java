package velrato.android.common.presentation.image.loader;

import android.content.Context;

import com.squareup.picasso.Picasso;

import velrato.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageLoader_Factory implements Factory {
  // Creates the loader and sets up the shared Picasso instance on first use.
  public static ImageLoader newInstance(Context context) {
    ImageLoader loader = new ImageLoader();
    // The Picasso instance is static and shared, so only the first call builds it and the context
    // of any later call is ignored.
    if (ImageLoader.Companion.getPicasso() == null) {
      Picasso.Builder builder = new Picasso.Builder(context);
      // A failed image load is recorded; the view shows its error image, if any.
      builder.listener((picasso, uri, exception) -> Logger.recordException(exception));
      ImageLoader.Companion.setPicasso(builder.build());
    }
    return loader;
  }

  @Override
  public final Object get() {
    throw null;
  }
}
