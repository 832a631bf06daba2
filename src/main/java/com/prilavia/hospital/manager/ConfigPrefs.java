/*
 * Process-wide wrapper over the default SharedPreferences that stores login, contact, location and
 * remote-config values under fixed keys. Every setter commits synchronously, so the value is on
 * disk when the call returns. Getters supply a default when a key was never written. The home page
 * setter also records whether the URL changed, which isHomeUrlChanged reads back.
 */
package com.prilavia.hospital.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.prilavia.hospital.model.UserLoginInfo;

public class ConfigPrefs {

    private SharedPreferences prefs;

    private static ConfigPrefs instance;

    private ConfigPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The context matters only on the first call; later calls return the same instance whatever
     * context they pass.
     */
    public synchronized static ConfigPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigPrefs(context);
        }
        return instance;
    }

    /******************* Auth ******************************/

    public String getUserId() {
        // Empty when no id has been stored, and also after saveUserInfo(null).
        return prefs.getString("user_id", "");
    }

    public void setUserId(String userId) {
        prefs.edit().putString("user_id", userId).commit();
    }

    public void setNickname(String nickname) {
        prefs.edit().putString("nickname", nickname).commit();
    }

    public void setAvatarUrl(String avatarUrl) {
        prefs.edit().putString("avatarUrl", avatarUrl).commit();
    }

    public void setStatus(String status) {
        prefs.edit().putString("status", status).commit();
    }
    public void setTel(String tel) {
        prefs.edit().putString("tel", tel).commit();
    }
    public void setFilmUrl(String filmurl) {
        prefs.edit().putString("filmurl", filmurl).commit();
    }

    public void setTestUrl(String testUrl) {
        // The key is spelled testulr, and getTestUrl reads the same spelling; changing one without
        // the other loses the stored value.
        prefs.edit().putString("testulr", testUrl).commit();
    }
    public void setLawUrl(String lawUrl) {
        prefs.edit().putString("lawurl", lawUrl).commit();
    }
    public void setEmotionUrl(String emotionUrl) {
        prefs.edit().putString("emotionurl", emotionUrl).commit();
    }
    public void setLeaveUrl(String leaveUrl) {
        prefs.edit().putString("leaveurl", leaveUrl).commit();
    }
    public void setHelpUrl(String helpUrl) {
        prefs.edit().putString("helpurl", helpUrl).commit();
    }
    public void setIsExpert(String isExpert){
        prefs.edit().putString("is_expert",isExpert).commit();
    }

    public void setVisitNum(String visitnum){
        prefs.edit().putString("visitnum",visitnum).commit();
    }

    public void setSaveNums(String savenums){
        prefs.edit().putString("savenums",savenums).commit();
    }

    public String getTel(){
        // This fallback number is returned until the server config supplies a tel value.
        return prefs.getString("tel", "4000000000");
    }
    public String getFilmUrl(){
        return prefs.getString("filmurl", "");
    }
    public String getTestUrl(){
        return prefs.getString("testulr","");
    }
    public String getLawUrl(){
        // The law, emotion, leave and help URLs share the same default until saveConfig stores
        // server values.
        return prefs.getString("lawurl", "http://p.qiao.baidu.com/im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID");
    }

    public String getEmotionUrl(){
        return prefs.getString("emotionurl", "http://p.qiao.baidu.com/im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID");
    }

    public String getLeaveUrl(){
        return prefs.getString("leaveurl", "http://p.qiao.baidu.com/im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID");
    }

    public String getHelpUrl(){
        return prefs.getString("helpurl", "http://p.qiao.baidu.com/im/index?siteid=YOUR_SITE_ID&ucid=YOUR_UCID");
    }
    public String getIsExpert(){
        return prefs.getString("is_expert","0");
    }

    public String getMobile() {
        // Unlike the other string getters, this one defaults to null, so callers must check for
        // null.
        return prefs.getString("mobile", null);
    }


    public String getLatitude() {
        // Coordinates are kept as strings; these defaults apply until setLatitude and setLongitude
        // are called.
        return prefs.getString("latitude", "40.001696");
    }

    public String getLongitude() {
        return prefs.getString("longitude", "116.486212");
    }

    public void setMobile(String mobile) {
        prefs.edit().putString("mobile", mobile).commit();
    }

    public void setLatitude(String latitude) {
        prefs.edit().putString("latitude", latitude).commit();
    }

    public void setLongitude(String longitude) {
        prefs.edit().putString("longitude", longitude).commit();
    }

    public void saveUserInfo(UserLoginInfo userLoginInfo) {
        // A null argument writes empty strings rather than removing keys. getIsExpert then returns
        // an empty string, not its default of 0, and mobile, latitude and longitude are left as
        // they were.
        if (userLoginInfo != null) {
            setUserId(userLoginInfo.userId);
            setNickname(userLoginInfo.nickname);
            setAvatarUrl(userLoginInfo.avatarUrl);
            setStatus(userLoginInfo.status);
            setIsExpert(userLoginInfo.is_expert);
        } else {
            setUserId("");
            setNickname("");
            setAvatarUrl("");
            setStatus("");
            setIsExpert("");
        }
    }

    private void setHomeUrlChanged(boolean isChanged) {
        prefs.edit().putBoolean("isHomeUrlChanged", isChanged).commit();
    }

    public boolean isHomeUrlChanged() {
        // Defaults to true, so before any home URL has been saved the URL counts as changed.
        return prefs.getBoolean("isHomeUrlChanged", true);
    }

    public String getHomePageUrl() {
        return prefs.getString("homePageUrl", "http://portal.example/index.php?g=webview&m=index&a=index");
    }

    public void setHomePageUrl(String homePageUrl) {
        // The comparison must run before the put, because it compares the new value with the
        // stored one or the default. For example, saving the default URL on a fresh install sets
        // the flag to false. A null homePageUrl throws here.
        setHomeUrlChanged(!homePageUrl.equals(getHomePageUrl()));
        prefs.edit().putString("homePageUrl", homePageUrl).commit();
    }

    public void setAndroidBaiduQiao(String androidBaiduQiao) {
        prefs.edit().putString("androidBaiduQiao", androidBaiduQiao).commit();
    }

    public void setPayMode(String payMode) {
        prefs.edit().putString("payMode", payMode).commit();
    }
}
