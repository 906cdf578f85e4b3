/*
 * Sends SDK initialization and device registration requests as HTTP POSTs. Each call builds a
 * parameter map, logs the values joined by semicolons and hands the map to post. post serializes
 * the map with encodeParams, sends it as a text/plain body and returns the response decoded as
 * UTF-8. Failures are rethrown unchanged rather than returned.
 */
package sdk.nit;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.dravanex.qnble.utils.QNBleLogger;
import com.yl.pack.YLPacker;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {
    private static String TAG = "QNNetUtils";

    public static String initSdk(String businessAppId) {
        String result = null;
        HashMap<String, Object> paramHashMap = new HashMap<>();
        paramHashMap.put("business_app_id", businessAppId);
        paramHashMap.put("current_sdk_version", "0.1.0");

        StringBuilder builder = new StringBuilder();
        builder.append(businessAppId)
                .append(";")
                .append("0.1.0");

        QNBleLogger.logDebug(LogFormat.format(TAG, "\u8bf7\u6c42\u53c2\u6570:", builder.toString()));

        String url = "https://sdk.vendor.example/";
        result = post(url + "/open_api/sdk/init", paramHashMap);
        return result;
    }

    public static String registerDevice(String businessAppId, String mac, String internalModel) {
        String result = null;
        HashMap<String, Object> paramHashMap = new HashMap<>();
        paramHashMap.put("appid", businessAppId);
        paramHashMap.put("mac", mac);
        paramHashMap.put("internal_model", internalModel);

        StringBuilder builder = new StringBuilder();
        builder.append(businessAppId)
                .append(";")
                .append(mac)
                .append(";")
                .append(internalModel);

        QNBleLogger.logDebug(LogFormat.format(TAG, "\u8bf7\u6c42\u53c2\u6570:", builder.toString()));

        String url = "https://sdk.vendor.example/";
        result = post(url + "/open_api/sdk/register_device", paramHashMap);
        return result;
    }

    /**
     * This is a blocking call, so on Android it must not run on the main thread. It allows 30
     * seconds to connect and up to 10 seconds per read. The whole response is buffered in memory,
     * 1024 bytes at a time, before decoding.
     */
    public static String post(String url, HashMap<String, Object> params) {
        HttpURLConnection conn = null;
        try {
            // The connection is wrapped for Firebase Performance monitoring, then used as an
            // HttpURLConnection.
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-type", "text/plain");
            OutputStream os = conn.getOutputStream();

            String data = encodeParams(params);
            QNBleLogger.logDebug(LogFormat.format(TAG, "\u8bf7\u6c42\u53c2\u6570\u52a0\u5bc6:", data));

            os.write(data.getBytes("UTF-8"));
            os.flush();
            os.close();

            InputStream is = conn.getInputStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte buffer[] = new byte[1024];
            int length = 0;
            while ((length = is.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
            byte[] bytes = baos.toByteArray();
            baos.close();
            is.close();
            String responseData = new String(bytes, "UTF-8");
            return responseData;
        } catch (Exception e) {
            // On any failure the connection is disconnected and the original exception, checked or
            // not, propagates to the caller.
            if (conn != null) {
                conn.disconnect();
            }
            e.printStackTrace();
            throw sneakyThrow(e);
        }
    }

    /**
     * Entries with null values are skipped. Every other value is stored through toString, so
     * numbers arrive as JSON strings, for example 5 becomes "5". The resulting JSON text is passed
     * to YLPacker.a, whose return value becomes the request body.
     */
    public static String encodeParams(HashMap<String, Object> params) {
        JSONObject json = new JSONObject();
        Set<HashMap.Entry<String, Object>> set = params.entrySet();
        for (HashMap.Entry<String, Object> entry : set) {
            if (entry.getValue() != null) {
                try {
                    json.put(entry.getKey(), entry.getValue().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        String data = json.toString();

        return YLPacker.a(data);
    }

    // 不声明受检异常，原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
