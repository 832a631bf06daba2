/*
 * Callback for the config request that casts the parsed result to ConfigInfo and stores it through
 * ConfigManager.saveConfig.
 */
package com.prilavia.hospital.manager;

import com.prilavia.hospital.model.ConfigInfo;
import com.prilavia.hospital.model.Result;

class ConfigCallback extends ResultCallback {
    final ConfigManager manager;

    ConfigCallback(ConfigManager configManager) {
         manager = configManager;
     }

    @Override
     public void onResult(int statusCode, String content, Result result) {
         super.onResult(statusCode, content, result);

        // ResponseHandler calls onResult only after handleResultCode has accepted a success code,
        // so result here is the object parsed from the request's declared type.
        ConfigInfo config = (ConfigInfo) result;
         manager.saveConfig(config);
    }
 }
