/*
 * Provides CameraX with a device surface manager by passing the context, manager object and camera
 * id set unchanged to Camera2Config.b.
 */
package camera.factory;

import android.content.Context;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraSurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {

    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context, Object manager, Set cameraIds) throws InitializationException {
        return Camera2Config.b(context, manager, cameraIds);
    }
}
