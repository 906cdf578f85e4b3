package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the camera preview surface under the root layout.
 */
public final class ActivityQrCaptureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PreviewView previewView;

  /**
   * Both references are fixed for the object's lifetime.
   */
  public ActivityQrCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
