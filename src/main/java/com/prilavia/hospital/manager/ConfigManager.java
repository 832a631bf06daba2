/*
 * Singleton front for app configuration. initConfig fetches the config through HttpManager, and
 * ConfigCallback hands the parsed ConfigInfo to saveConfig. saveConfig flattens its nested blocks
 * into separate ConfigPrefs entries, and the public getters read those entries back. The static
 * context is reset on every getInstance call; it serves both the preferences and, cast to
 * Activity, the request, so the latest caller must have passed an Activity before initConfig runs.
 */
package com.prilavia.hospital.manager;

import android.app.Activity;
import android.content.Context;

import com.prilavia.hospital.model.ConfigInfo;
import com.prilavia.hospital.model.SaveConfig;
import com.prilavia.hospital.model.TopUrl;
import com.prilavia.hospital.request.ConfigRequest;

public class ConfigManager {

    private static ConfigManager instance = null;

    public static Context context;

    public static synchronized ConfigManager getInstance(Context mContext) {
        context = mContext;
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * Getters read straight from ConfigPrefs, so before any saveConfig they return its built-in
     * defaults, which are empty for the film and test URLs.
     */
    public String getTel(){
        return ConfigPrefs.getInstance(context).getTel();
    }

    /**
     * Fields are stored one after another with no rollback. If, for example, configInfo.saveconfig
     * is null, saveConfigBlock throws, and savenums and visitnum keep their old values.
     */
    public void saveConfig(ConfigInfo configInfo) {
        saveHomePageUrl(configInfo.homePageUrl);
        savePayMode(configInfo.payMode);
        saveAndroidBaiduQiao(configInfo.androidBaiduQiao);
        saveConfigBlock(configInfo.saveconfig);
        saveNums(configInfo.savenums);
        saveVisitNum(configInfo.visitnum);
    }

    public String getTestUrl(){
        return  ConfigPrefs.getInstance(context).getTestUrl();
    }

    public String getFilmUrl(){
        return  ConfigPrefs.getInstance(context).getFilmUrl();
    }

    public String getLawUrl(){
        return  ConfigPrefs.getInstance(context).getLawUrl();
    }

    public String getEmotionUrl(){
        return  ConfigPrefs.getInstance(context).getEmotionUrl();
    }

    public String getLeaveUrl(){
        return  ConfigPrefs.getInstance(context).getLeaveUrl();
    }

    public String getHelpUrl(){
        return  ConfigPrefs.getInstance(context).getHelpUrl();
    }

    private void saveNums(String nums){
        ConfigPrefs.getInstance(context).setSaveNums(nums);
    }

    private void saveVisitNum(String num){
        ConfigPrefs.getInstance(context).setVisitNum(num);
    }
    private void saveTel(String tel){
        ConfigPrefs.getInstance(context).setTel(tel);
    }
    private void saveTestUrl(String testUrl){
        ConfigPrefs.getInstance(context).setTestUrl(testUrl);
    }

    private void saveFilmUrl(String filmUrl){
        ConfigPrefs.getInstance(context).setFilmUrl(filmUrl);
    }
    private void saveLawUrl(String lawUrl){
        ConfigPrefs.getInstance(context).setLawUrl(lawUrl);
    }
    private void saveEmotionUrl( String emotionUrl){
        ConfigPrefs.getInstance(context).setEmotionUrl(emotionUrl);
    }
    private void saveLeaveUrl(String leaveUrl) {
        ConfigPrefs.getInstance(context).setLeaveUrl(leaveUrl);
    }
    private void saveHelpUrl(String helpUrl) {
        ConfigPrefs.getInstance(context).setHelpUrl(helpUrl);
    }

    /**
     * Unpacks the nested block: the top URLs first, then film URL, test URL and phone number. The
     * field name testulr has the same spelling as the key ConfigPrefs stores it under.
     */
    private void saveConfigBlock(SaveConfig saveconfig){
        saveTopUrls(saveconfig.topurl);
        saveFilmUrl(saveconfig.filmurl);
        saveTestUrl(saveconfig.testulr);
        saveTel(saveconfig.tel);
    }

    private void saveTopUrls(TopUrl topUrl){
        saveHelpUrl(topUrl.helpurl);
        saveLeaveUrl(topUrl.leaveurl);
        saveEmotionUrl(topUrl.emotionurl);
        saveLawUrl(topUrl.lawurl);

    }

    private void saveAndroidBaiduQiao(String androidBaiduQiao) {
        ConfigPrefs.getInstance(context).setAndroidBaiduQiao(androidBaiduQiao);
    }

    private void savePayMode(String payMode) {
        // Strips every square bracket, so a list-like value such as [1,2] is stored as 1,2; commas
        // and spaces inside are kept. A null payMode throws here.
        payMode = payMode.replace("[", "").replace("]", "");
        ConfigPrefs.getInstance(context).setPayMode(payMode);
    }

    private void saveHomePageUrl(String homePageUrl) {
        ConfigPrefs.getInstance(context).setHomePageUrl(homePageUrl);
    }

    public String getHomePageUrl() {
        return ConfigPrefs.getInstance(context).getHomePageUrl();
    }

    public void initConfig() {
        // The cast needs context, taken from the latest getInstance call, to be an Activity; any
        // other Context throws ClassCastException.
        ConfigRequest request = new ConfigRequest((Activity) context);
        HttpManager.getInstance().get(request, new ConfigCallback(this));
    }

}
