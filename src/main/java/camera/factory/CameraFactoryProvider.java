/*
 * Supplies CameraX with its camera factory. Each newInstance call builds a new
 * Camera2CameraFactory from the given context, thread config, camera selector and timeout, without
 * checking or caching anything.
 */
package camera.factory;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class CameraFactoryProvider implements CameraFactory.Provider {

    @Override
    public final CameraFactory newInstance(Context context, CameraThreadConfig cameraThreadConfig, CameraSelector cameraSelector, long timeout) throws InitializationException {
        return new Camera2CameraFactory(context, cameraThreadConfig, cameraSelector, timeout);
    }

}
