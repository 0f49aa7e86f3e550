/*
 * Wraps a PrefsStore named "setting" with typed getters and setters for app flags, counters,
 * search history and the logged-in user, under string keys held as fields. getInstance builds one
 * instance from the first context passed and reuses it; release drops it and nulls its store. The
 * user is also cached in memory: setUser and getUser go through the cache, and clearUser empties
 * both cache and store.
 */
package com.valrabex.bt.pref;

import android.content.Context;

import com.rentalor.prefs.PrefsStore;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.StringUtils;
import com.valrabex.BanTang.bean.User;

import java.util.ArrayList;

public class AppSettings {

    private static AppSettings instance;

    /**
     * Set to null by release, so a reference to the old instance kept past release can no longer
     * read or write; callers must go back through getInstance.
     */
    private PrefsStore prefs;

    private final String pushStatusKey = "push_status";

    private final String mipushVersionNameKey = "version_name_mipush";

    private final String firstLauncherKey = "first_launcher_v3";

    private final String firstOpenTimeKey = "first_open_time";

    private final String userKey = "user";

    private final String userNeedInterestKeyPrefix = "user_need_interest_";

    private final String versionCodeKey = "version_code";

    private final String versionUpdateTimeKey = "version_update_time";

    private final String searchHistoryKey = "search_history";

    private final String appOpenCountKey = "app_open_count";

    private final String topicDetailTipKey = "topic_detail_tip";

    private final String nightThemeKey = "night_theme";

    private final String deviceInfoSendedKey = "deviceInfoSended";

    public final String loginTypeKey = "login_type";

    public final String newSignInGuideKey = "new_sign_in_gudie";

    private User cachedUser;

    public final String managerLikeGuideKey = "manager_like_guide";

    public final String delFolderGuideKey = "del_folder_guide";

    public final String syncTopicKey = "sync_topic";

    private final String goodThingLastProductIdKey = "good_thing_new_last_product_id";

    public final String shareWeiboKey = "is_share_weibo";

    public final String personalMedalGuideKey = "personal_medal_guide";

    public final String guideHomeKey = "guide_home";

    public final String guideTopicKey = "guide_topic";

    public final String guidePostInfoCommentKey = "guide_post_info_comment";

    private final String weixinCodeKey = "weixin_code";

    private AppSettings(Context context){
        prefs = new PrefsStore(context, "setting");
    }

    public static AppSettings getInstance(Context context){
        // While an instance exists, later calls ignore their context argument.
        if (instance == null) instance = new AppSettings(context);
        return instance;
    }

    public static void release(){
        if (instance != null){
            instance.releaseResources();
            instance = null;
        }
    }

    private void releaseResources(){
        cachedUser = null;
        prefs = null;
    }

    public void setMipushVersionName(String value){
        prefs.putString(mipushVersionNameKey, StringUtils.filterNull(value));
    }

    public String getMipushVersionName(){
        return prefs.getString(mipushVersionNameKey, "");
    }

    public void resetFirstLauncher(){
        prefs.putBoolean(firstLauncherKey, false);
    }

    public boolean isFirstLauncher(){
        // Reads true until resetFirstLauncher has stored false.
        return prefs.getBoolean(firstLauncherKey, true);
    }

    public void setFirstOpenTime(long time){
        prefs.putLong(firstOpenTimeKey, time);
    }

    public long getFirstOpenTime(){
        return prefs.getLong(firstOpenTimeKey, 0);
    }

    public void setSearchHistory(ArrayList<String> keywordList){
        if (CollectionUtils.isEmpty(keywordList)){
            // An empty list deletes the key instead of storing an empty object.
            prefs.remove(searchHistoryKey);
        }else{
            prefs.putObject(searchHistoryKey, keywordList);
        }
    }

    public ArrayList<String> getSearchHistory(){
        return (ArrayList<String>)prefs.getObject(searchHistoryKey);
    }

    public boolean setVersionCode(int versionCode){
        return prefs.putInt(versionCodeKey, versionCode);
    }

    public boolean setVersionUpdateTime(long updateTime){
        return prefs.putLong(versionUpdateTimeKey, updateTime);
    }

    public boolean setUser(User user){
        // The cache is updated before the write, so getUser returns the new user even if putObject
        // reports failure.
        cachedUser = user;
        return prefs.putObject(userKey, user);
    }

    public boolean setPushStatus(boolean isPush){
        return prefs.putBoolean(pushStatusKey, isPush);
    }

    public boolean setLoginType(String value){
        return prefs.putString(loginTypeKey, value);
    }

    public boolean isPushStatus(){
        // Push counts as on until a value is stored.
        return prefs.getBoolean(pushStatusKey, true);
    }

    public int getVersionCode(){
        return prefs.getInt(versionCodeKey);
    }

    public long getVersionUpdateTime(){
        return prefs.getLong(versionUpdateTimeKey,0);
    }

    public User getUser(){
        if (cachedUser == null) cachedUser = (User) prefs.getObject(userKey);
        // Never returns null: with nothing stored, a fresh User is cached but not written to
        // prefs, so it lasts only until clearUser, setUser or release.
        if (cachedUser == null) cachedUser = new User();
        return cachedUser;
    }

    public void clearUser(){
        cachedUser = null;
        prefs.remove(userKey);
    }

    public void incrementAppOpenCount(){
        // Counting starts from 0 here but getAppOpenCount defaults to 1, so the count reads 1 both
        // before the first increment and after it, and 2 after the second.
        int count = prefs.getInt(appOpenCountKey, 0);
        count++;
        prefs.putInt(appOpenCountKey, count);
    }

    public int getAppOpenCount(){
        return prefs.getInt(appOpenCountKey, 1);
    }

    public String getGoodThingLastProductId(){
        return prefs.getString(goodThingLastProductIdKey);
    }

    public boolean setNightTheme(boolean isNight){
        return prefs.putBoolean(nightThemeKey, isNight);
    }

    public boolean isNightTheme(){
        return prefs.getBoolean(nightThemeKey, false);
    }

    public void setGoodThingLastProductId(String productId){
        prefs.putString(goodThingLastProductIdKey, productId);
    }

    public void setDeviceInfoSended(boolean sent){
        prefs.putBoolean(deviceInfoSendedKey, sent);
    }

    public boolean isDeviceInfoSended(){
        return prefs.getBoolean(deviceInfoSendedKey, false);
    }

    public void setInterestCollectPending(boolean needInterest){
        User user = getUser();
        if (user.isLogin()){
            // The flag is stored per user, e.g. user id 42 uses key "user_need_interest_42";
            // nothing is written unless the user reports being logged in.
            prefs.putBoolean(userNeedInterestKeyPrefix + user.getUser_id(), needInterest);
        }
    }

    public boolean setShareWeibo(boolean share) {
        return prefs.putBoolean(shareWeiboKey, share);
    }

    public boolean isShareWeibo() {
        return prefs.getBoolean(shareWeiboKey);
    }

    public boolean setPostGuideShown(boolean showGuide) {
        return prefs.putBoolean(guidePostInfoCommentKey, showGuide);
    }

    public boolean isPostGuideShown() {
        return prefs.getBoolean(guidePostInfoCommentKey);
    }

    public boolean setWeixinCode(String code) {
        return prefs.putString(weixinCodeKey, StringUtils.filterNull(code));
    }

}
