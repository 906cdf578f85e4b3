package velrato.android.features.devices;

/**
 * Build constants of the devices feature module: this is a release build, so the obvador heart
 * rate socket talks to the production server rather than the test server.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
