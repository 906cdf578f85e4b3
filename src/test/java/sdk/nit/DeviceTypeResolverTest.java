/*
 * Parses a JSON config with FileDataParser and loads it into DeviceTypeResolver's static state,
 * then looks models up by internal model code. A listed code returns its own entry. An unlisted
 * code gets a fallback made from default_model, default_method and default_index_flag, with
 * internal model "0000".
 */
package sdk.nit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.qn.device.bean.FileData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DeviceTypeResolverTest {
    /**
     * serverType is asserted as 2, the connect_other value rather than server_type's 1. The
     * comma-separated default_scale_name is split into the list of allowed names.
     */
    private static final String CONFIG = "{\"app_id\":\"demo\",\"server_type\":1,\"connect_other\":2,"
            + "\"default_model\":\"Scale\",\"default_method\":4,\"default_index_flag\":7,"
            + "\"default_scale_name\":\"QN-Scale,QN-S3\","
            + "\"models\":[{\"model\":\"CS20A\",\"method\":5,\"internal_model\":\"0012\",\"body_index_flag\":15}]}";

    @Test
    public void theScaleConfigDecidesHowEachInternalModelIsRead() {
        FileData fileData = FileDataParser.parseFileData(CONFIG);
        DeviceTypeResolver.loadFileData(fileData);

        // "0012" is the one listed internal model, so its model, method 5 and flag 15 come back
        // unchanged.
        FileData.ModelsBean known = DeviceTypeResolver.findModel("0012");
        assertEquals("CS20A", known.model);
        assertEquals(5, known.method);
        assertEquals(15L, known.bodyIndexFlag);

        FileData.ModelsBean unknown = DeviceTypeResolver.findModel("9999");
        assertEquals("Scale", unknown.model);
        assertEquals("0000", unknown.internalModel);
        assertEquals(4, unknown.method);
        assertEquals(7L, unknown.bodyIndexFlag);

        assertEquals(2, DeviceTypeResolver.serverType);
        assertEquals(Arrays.asList("QN-Scale", "QN-S3"), DeviceTypeResolver.allowedDeviceNames);
    }

    @Test
    public void aConfigThatIsNotJsonOrHasNoModelsIsRejected() {
        // Text that is not JSON, and JSON without a models list, both parse to null.
        assertNull(FileDataParser.parseFileData("not json"));
        assertNull(FileDataParser.parseFileData("{\"app_id\":\"demo\"}"));
    }
}
