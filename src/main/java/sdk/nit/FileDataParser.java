/*
 * Builds a FileData from JSON text, copying the top-level settings and turning each entry of the
 * models array into a ModelsBean. Any exception while parsing is printed and null is returned, so
 * callers must check for null.
 */
package sdk.nit;

import com.qn.device.bean.FileData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileDataParser {
    public static FileData parseFileData(String content) {
        try {
            JSONObject jsonObj = new JSONObject(content);
            FileData fileData = new FileData();
            // optString, optInt and optLong return an empty string or 0 for missing keys, so
            // absent plain keys never fail the parse.
            fileData.appId = jsonObj.optString("app_id");
            fileData.serverType = jsonObj.optInt("server_type");
            fileData.packageNameArray = jsonObj.optString("package_name_array");
            fileData.connectOther = jsonObj.optInt("connect_other");
            fileData.defaultModel = jsonObj.optString("default_model");
            fileData.defaultMethod = jsonObj.optInt("default_method");
            fileData.defaultIndexFlag = jsonObj.optLong("default_index_flag");
            fileData.defaultAddedFlag = jsonObj.optInt("default_added_flag");
            fileData.updateTimeStamp = jsonObj.optLong("update_time_stamp");
            // Optional keys are read only when present, so FileData keeps its own field values
            // when they are absent.
            if (jsonObj.has("physique_flag")) {
                fileData.physiqueFlag = jsonObj.optInt("physique_flag");
            }
            if (jsonObj.has("docker_secret_key")) {
                fileData.dockerSecretKey = jsonObj.optString("docker_secret_key");
            }
            if (jsonObj.has("default_scale_name")) {
                fileData.defaultScaleName = jsonObj.optString("default_scale_name");
            }
            if (jsonObj.has("follow_method_flag")) {
                fileData.followMethodFlag = jsonObj.optInt("follow_method_flag");
            }
            if (jsonObj.has("encrypt_res_flag")) {
                fileData.encryptResFlag = jsonObj.optInt("encrypt_res_flag");
            }

            // optJSONArray returns null when models is missing or not an array. The length() call
            // then throws, the catch runs and the whole parse returns null. An element that is not
            // an object fails the same way at modelObj.
            JSONArray modelListArray = jsonObj.optJSONArray("models");

            ArrayList<FileData.ModelsBean> arrayList = new ArrayList<>();
            for (int i = 0; i < modelListArray.length(); i++) {
                FileData.ModelsBean modelsBean = new FileData.ModelsBean();
                JSONObject modelObj = modelListArray.optJSONObject(i);
                modelsBean.model = modelObj.optString("model");
                modelsBean.method = modelObj.optInt("method");
                modelsBean.internalModel = modelObj.optString("internal_model");
                modelsBean.bodyIndexFlag = modelObj.optLong("body_index_flag");
                modelsBean.addedIndexFlag = modelObj.optInt("added_index_flag");
                arrayList.add(modelsBean);
            }
            fileData.models = arrayList;
            return fileData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
