/*
 * Keeps one shared instance that fetches the app's online configuration, stores its pieces in a
 * PrefsStore named onLineConfig, and serves them back with built-in defaults. registerListener
 * starts a config request unless one is already running, then attaches the listener. On success,
 * OnLineConfigCallback applies the config to preferences, notifies and drops all listeners, and
 * starts a download of a page script, whose text JsContentCallback stores. The configTask and
 * jsTask fields are shared with those callbacks, which null them when finished, and destroy
 * cancels whatever is still running. The search-URL getters read stored templates and fill in a
 * search key.
 */
package com.valrabex.bt.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.http.task.HttpTask;
import com.rentalor.prefs.PrefsStore;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.api.AppApi;
import com.valrabex.bt.bean.launcher.OnLineConfig;
import com.valrabex.bt.bean.launcher.WebOrder;
import com.valrabex.bt.bean.launcher.WebSearch;

import java.util.ArrayList;
import java.util.List;

public class LauncherConfig {
    /**
     * Created lazily by getInstance and cleared by destroy.
     */
    private static LauncherConfig instance;

    /**
     * The default search title and URL are written together by saveWebSearches and read separately
     * by getDefaultSearchTitle and getDefaultSearchUrl.
     */
    private final String searchTitleDefaultKey = "searchTitleDefault";
    private final String searchUrlDefaultKey = "searchUrlDefault";

    /**
     * There is one stored search URL template per store. Each is overwritten by the last matching
     * entry of a config's web search list, and it stays unchanged when that list is empty.
     */
    private final String searchUrlTaobaoKey = "searchUrlTaobao";
    private final String searchUrlTmallKey = "searchUrlTmall";
    private final String searchUrlJingdongKey = "searchUrlJingdong";
    /**
     * Holds the downloaded page script; when it is empty, getGoodsPageContentJs serves
     * defaultGoodsPageScript instead.
     */
    private final String goodsPageContentJsKey = "goodsPageContentJs";

    private final String pointStoreUrlKey = "pointStoreUrl";
    /**
     * Each new config's picture is compared with this stored value to decide whether the start
     * count grows or resets.
     */
    private final String signInPicKey = "sign_in_pic";
    /**
     * Read with a default of true, so the flag counts as enabled until a config has been applied.
     */
    private final String baichuanEnableKey = "baichuan_enable";

    /**
     * The backup domain and the connection-reset counter are written only through their public
     * methods, never by applyConfig.
     */
    private final String backupDomainKey = "backup_domain";

    private final String connResetErrorCountKey = "conn_reset_error_count";

    private final String isSignInKey = "is_sign_in";

    /**
     * Incremented by applyConfig while the sign-in picture is unchanged, set to 0 when it changes,
     * and overwritten by saveStartTimes.
     */
    private final String appStartTimesKey = "app_start_times";

    /**
     * Stores the order list as the text PrefsStore.serialize produces; getOrderListUrl reads it
     * back through getObject.
     */
    private final String orderListUrlKey = "orderListUrl";

    /**
     * Each search getter replaces every occurrence of this token with the key, so a template
     * ending q=[search_key] with key shoes gives a URL ending q=shoes.
     */
    private final String searchKeyPlaceholder = "[search_key]";

    /**
     * These fallback templates are used when no URL was stored for a store; defaultTaobaoSearchUrl
     * also backs getDefaultSearchUrl.
     */
    private final String defaultTaobaoSearchUrl = "https://s.m.taobao.com/h5?q="+searchKeyPlaceholder;

    private final String defaultTmallSearchUrl = "https://s.m.tmall.com/m/search.htm?q="+searchKeyPlaceholder;

    private final String defaultJingdongSearchUrl = "http://m.jd.com/ware/search.action?keyword="+searchKeyPlaceholder;

    private PrefsStore prefs;

    /**
     * Listeners are served for one config round only, because both the success and the failure
     * callbacks clear this list.
     */
    private List<ConfigListener> listeners;

    /**
     * Package-private so the callbacks can null them when done; a task counts as in flight only if
     * it is non-null and isRunning returns true.
     */
    HttpTask configTask;
    HttpTask jsTask;

    private LauncherConfig(Context context) {
        super();
        prefs = new PrefsStore(context, "onLineConfig");
        listeners = new ArrayList<>(5);
    }

    /**
     * Builds the instance with the first call's context only; the context passed on later calls is
     * ignored.
     */
    public static LauncherConfig getInstance(Context context) {
        if (instance == null) {
            instance = new LauncherConfig(context);
        }
        return instance;
    }

    /**
     * Cancels running requests and drops the instance, so the next getInstance builds a fresh one
     * with an empty listener list.
     */
    public static void destroy() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    private void savePointStoreUrl(SharedPreferences.Editor editor, String url) {
        editor.putString(pointStoreUrlKey, url);
    }

    /**
     * If serialization returns null, the previously stored order list stays in place.
     */
    private void saveOrderListUrl(SharedPreferences.Editor editor, ArrayList<WebOrder> orders) {
        String orderJson = prefs.serialize(orders);
        if(orderJson!=null)
        editor.putString(orderListUrlKey, orderJson);
    }

    /**
     * A null or empty list leaves every stored search URL untouched. Entries are processed in
     * order, so when two entries are flagged as default, the second one's URL and title win. One
     * entry can set both a store key and the default keys.
     */
    private void saveWebSearches(SharedPreferences.Editor editor, List<WebSearch> webSearches) {
        if (CollectionUtils.isEmpty(webSearches)) return;
        for (int i = 0; i < webSearches.size(); i++) {
            WebSearch webSearch = webSearches.get(i);
            if (webSearch.isTaobao()) {
                editor.putString(searchUrlTaobaoKey, webSearch.getUrl());
            } else if (webSearch.isTmall()) {
                editor.putString(searchUrlTmallKey, webSearch.getUrl());
            } else if (webSearch.isJingdong()) {
                editor.putString(searchUrlJingdongKey, webSearch.getUrl());
            }
            if (webSearch.isDefault()) {
                editor.putString(searchUrlDefaultKey, webSearch.getUrl());
                editor.putString(searchTitleDefaultKey, webSearch.getTitle());
            }
        }
    }

    private void saveBaichuanEnable(SharedPreferences.Editor editor, boolean enable) {
        editor.putBoolean(baichuanEnableKey, enable);
    }

    /**
     * Stages all values in one editor and commits once at the end, so the config's values land in
     * preferences together. The cast on the order list needs getWeb_order to return an ArrayList,
     * or it throws ClassCastException.
     */
    void applyConfig(OnLineConfig onLineConfig) {
        SharedPreferences.Editor editor = prefs.edit();
        saveWebSearches(editor, onLineConfig.getWeb_search());
        saveOrderListUrl(editor, (ArrayList<WebOrder>) onLineConfig.getWeb_order());
        savePointStoreUrl(editor, onLineConfig.getCredit_mall_url());
        // Compares against the picture stored by the previous apply. Example: with a stored value
        // a, an incoming a and a count of 3, the count becomes 4; an incoming b stages 0 and
        // clears the sign-in state. With nothing stored, the empty-string default matches only an
        // empty incoming value.
        if (getSignInPic().equals(onLineConfig.getSignin_bg_1())) {                       //start times
            incrementStartTimes(editor);
        } else {
            resetStartTimes(editor);
            saveSignInState(false);
        }
        // Saved after the comparison so the next apply compares against this config's picture; an
        // empty value is skipped and the old picture is kept.
        saveSignInPic(editor, onLineConfig.getSignin_bg_1());
        saveBaichuanEnable(editor, onLineConfig.is_baichuan());
        // commit writes synchronously, and nothing staged above reaches preferences before this
        // call.
        editor.commit();
    }

    /**
     * Loops by index over the live list. OnLineConfigCallback calls this on failure with the
     * request's failure code, before it clears the listeners.
     */
    void notifyStartTimes(int startTimes){
        for(int i= 0;i<listeners.size();i++){
            listeners.get(i).onStartTimesChanged(startTimes);
        }
    }

    /**
     * OnLineConfigCallback calls this after applyConfig has committed, so listeners that call the
     * getters see the new values.
     */
    void notifyConfigUpdated(OnLineConfig config){
        for(int i= 0;i<listeners.size();i++){
            listeners.get(i).onConfigChanged(config);
        }
    }

    /**
     * Reads the committed count, not values staged in the editor, then stages that count plus one;
     * an absent count of 0 becomes 1.
     */
    private void incrementStartTimes(SharedPreferences.Editor editor){
        int startTimes = getStartTimes();
        editor.putInt(appStartTimesKey,startTimes+1);
    }

    private void saveSignInPic(SharedPreferences.Editor editor, String signInPic) {
        if (!StringUtils.isEmpty(signInPic)) editor.putString(signInPicKey, signInPic);
    }

    /**
     * Stages only the 0 count in the caller's editor, which the caller must commit; the sign-in
     * flag is written at once through saveSignInState.
     */
    public void resetStartTimes(SharedPreferences.Editor editor){
        saveSignInState(false);
        editor.putInt(appStartTimesKey,0);
    }

    /**
     * Null is ignored and duplicates are not checked, so a listener added twice is notified twice.
     * onAttached runs after the listener is already in the list.
     */
    private void attachListener(ConfigListener listener){
        if(listener!=null){
            listeners.add(listener);
            listener.onAttached();
        }
    }

    /**
     * Replaces jsTask with a new request for the given URL. JsContentCallback stores a non-empty
     * response and nulls jsTask on success or failure.
     */
    final void fetchWebSearchJs(String url){
        jsTask = new HttpTask();
        jsTask.setRequest(HttpRequest.newRequest(url, ""));
        jsTask.setListener(new JsContentCallback(this));
        jsTask.execute();
    }

    /**
     * Uses PrefsStore.putString rather than an editor; JsContentCallback calls it only with
     * non-empty text.
     */
    final void saveGoodsPageContentJs(String js) {
        prefs.putString(goodsPageContentJsKey, StringUtils.filterNull(js));
    }

    private void release(){
        cancelTasks();
    }

    /**
     * The request comes from AppApi.initApp. The callback is given OnLineConfig.class and casts
     * its result to OnLineConfig before applyConfig runs.
     */
    private void fetchOnLineConfig(){
        configTask = new HttpTask();
        configTask.setRequest(AppApi.initApp());
        configTask.setListener(new OnLineConfigCallback(this, OnLineConfig.class));
        configTask.execute();
    }

    /**
     * After this, a listener must call registerListener again to hear about the next fetch.
     */
    final void clearListeners(){
        listeners.clear();
    }

    /**
     * Commits the given count directly, replacing whatever applyConfig counted.
     */
    public void saveStartTimes(int times){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(appStartTimesKey,times);
        editor.commit();
    }

    /**
     * Starts a fetch only if none is running, so registrations made during a fetch share one
     * request, while a registration after it finishes starts another. The fetch starts before the
     * listener is attached, and onAttached runs afterwards.
     */
    public void registerListener(ConfigListener listener){
        if(!isConfigTaskRunning()){
            fetchOnLineConfig();
        }
        attachListener(listener);
    }

    private boolean isConfigTaskRunning(){
        return configTask!=null && configTask.isRunning();
    }

    /**
     * Returns false for null or an absent listener. List.remove(Object) drops only the first
     * match, so a listener added twice stays in the list once.
     */
    public boolean removeListener(ConfigListener listener){
        return listener != null && listeners.remove(listener);
    }

    public void saveBackupDomain(String domain) {
        prefs.putString(backupDomainKey, domain);
    }

    /**
     * Reads the stored counter and writes it back plus one; an absent counter counts as 0, so the
     * first call stores 1.
     */
    public void incrementConnResetErrorCount() {
        prefs.putInt(connResetErrorCountKey, getConnResetErrorCount()+1);
    }

    public void saveSignInState(boolean isSignIn){
        SharedPreferences.Editor editor = prefs.edit();
        prefs.putBoolean(isSignInKey,isSignIn);
        editor.commit();
    }

    public String getBackupDomain() {
        return prefs.getString(backupDomainKey);
    }

    /**
     * Uses the stored template or the built-in default, then puts the key in place of the
     * placeholder.
     */
    public String getTaobaoSearchUrl(String key) {
        return StringUtils.filterNull(prefs.getString(searchUrlTaobaoKey, defaultTaobaoSearchUrl)
                .replace(searchKeyPlaceholder,StringUtils.filterNull(key)));
    }

    public String getTmallSearchUrl(String key) {
        return StringUtils.filterNull(prefs.getString(searchUrlTmallKey, defaultTmallSearchUrl)
                .replace(searchKeyPlaceholder,StringUtils.filterNull(key)));
    }

    public int getConnResetErrorCount(){
        return prefs.getInt(connResetErrorCountKey, 0);
    }

    public String getJingdongSearchUrl(String key) {
        return StringUtils.filterNull(prefs.getString(searchUrlJingdongKey, defaultJingdongSearchUrl)
                .replace(searchKeyPlaceholder,StringUtils.filterNull(key)));
    }

    /**
     * Falls back to defaultTaobaoSearchUrl when no entry flagged as default has been saved.
     */
    public String getDefaultSearchUrl(String key) {
        return StringUtils.filterNull(prefs.getString(searchUrlDefaultKey, defaultTaobaoSearchUrl)
                .replace(searchKeyPlaceholder,StringUtils.filterNull(key)));
    }

    /**
     * Unchecked cast of whatever getObject returns for the order list key.
     */
    public List<WebOrder> getOrderListUrl(){
        return (List<WebOrder>)prefs.getObject(orderListUrlKey);
    }

    public String getDefaultSearchTitle() {
        return prefs.getString(searchTitleDefaultKey, "");
    }

    /**
     * An empty stored script, including one that was never downloaded, is replaced by
     * defaultGoodsPageScript.
     */
    public String getGoodsPageContentJs() {
        String js = StringUtils.filterNull(prefs.getString(goodsPageContentJsKey, ""));
        if(StringUtils.isEmpty(js)){js = defaultGoodsPageScript();}
        return js;
    }

    public String getPointStoreUrl() {
        return prefs.getString(pointStoreUrlKey, "");
    }

    public String getSignInPic(){
        return prefs.getString(signInPicKey,"");
    }

    public int getStartTimes(){
        return prefs.getInt(appStartTimesKey,0);
    }

    public boolean isSignIn(){
        return prefs.getBoolean(isSignInKey);
    }

    public boolean isBaichuanEnabled() {
        return prefs.getBoolean(baichuanEnableKey, true);
    }


    /**
     * Cancels only the tasks still running, then nulls both references in every case, so
     * isConfigTaskRunning reports false and the next registerListener fetches again.
     */
    private void cancelTasks(){
        if(configTask !=null && configTask.isRunning()){
            configTask.cancel();
        }
        if(jsTask!=null && jsTask.isRunning()){
            jsTask.cancel();
        }
        configTask =null;
        jsTask = null;
    }

    /**
     * Built-in page script. btGetPageContent returns nothing when no device is given. It matches
     * the page URL against the patterns in btCheckUrl, which returns 1, 2 or 3, or -1 to leave
     * status at 0. For each case it reads a price and the first slider image, and reschedules
     * itself after 100 ms while the needed elements are missing. The global btCount grows on every
     * call, retries included, so after 30 calls a matching page yields an empty price and picture.
     */
    private String defaultGoodsPageScript(){
        // The price keeps the part before a dash and then drops characters outside the regex
        // class, which keeps digits and dots, so 12.50-20.00 becomes 12.50. A picture URL is cut
        // just after .jpg. btTransUrl rebuilds the page URL from its item id. The JSON result is
        // returned for ios or passed to androidHandler.callbackResult for android.
        return "var btCount = 0;\n" +
                "\n" +
                "function btGetPageContent(device){\n" +
                "\tif(!device) return null;\n" +
                "\tvar res = {status: 0};\n" +
                "\tvar url = window.location.href;\n" +
                "\tvar uRes = btCheckUrl(url);\n" +
                "\tif(uRes > 0){\n" +
                "\t\tvar data = {};\n" +
                "\t\tbtCount ++;\n" +
                "\t\tif(btCount <= 30){\n" +
                "\t\t\tswitch(uRes){\n" +
                "\t\t\t\tcase 1:\n" +
                "\t\t\t\t\t\n" +
                "\t\t\t\t\tvar itemPriceLine = document.getElementById('item-price-line');\n" +
                "\t\t\t\t\tif(!itemPriceLine){\n" +
                "\t\t\t\t\t\tsetTimeout(function(){btGetPageContent(device);},100);\n" +
                "\t\t\t\t\t\treturn;\n" +
                "\t\t\t\t\t}\n" +
                "\t\t\t\t\tvar orange = itemPriceLine.getElementsByClassName('orange');\n" +
                "\t\t\t\t\tvar orangeInner = orange[0].innerHTML;\n" +
                "\t\t\t\t\torangeInner = orangeInner.replace(/<span class=\"lp\">/g,'');\n" +
                "\t\t\t\t\torangeInner = orangeInner.replace(/<\\/span>/g,'');\n" +
                "\t\t\t\t\tdata.price = orangeInner;\n" +
                "\t\t\t\t\t\n" +
                "\t\t\t\t\tvar dtSlider = document.getElementsByClassName('dt-slider');\n" +
                "\t\t\t\t\tif(!dtSlider || dtSlider.length <= 0){\n" +
                "\t\t\t\t\t\tsetTimeout(function(){btGetPageContent(device);},100);\n" +
                "\t\t\t\t\t\treturn;\n" +
                "\t\t\t\t\t}\n" +
                "\t\t\t\t\tvar imgs =  dtSlider[0].getElementsByTagName('img');\n" +
                "\t\t\t\t\tdata.pic = '';\n" +
                "\t\t\t\t\tif(imgs && imgs.length > 0){\n" +
                "\t\t\t\t\t\tconsole.log(imgs);\n" +
                "\t\t\t\t\t\tdata.pic = imgs[0].src;\n" +
                "\t\t\t\t\t}\n" +
                "\t\t\t\t\tbreak;\n" +
                "\t\t\t\tcase 2:\n" +
                "\t\t\t\t\n" +
                "\t\t\t\t\tvar sPrice = document.getElementById('s-price');\n" +
                "\t\t\t\t\tif(!sPrice){\n" +
                "\t\t\t\t\t\tsetTimeout(function(){btGetPageContent(device);},100);\n" +
                "\t\t\t\t\t\treturn;\n" +
                "\t\t\t\t\t}\n" +
                "\t\t\t\t\tvar priceOrigin = sPrice.getElementsByClassName('price-origin');\n" +
                "\t\t\t\t\tif(priceOrigin && priceOrigin.length > 0){\n" +
                "\t\t\t\t\t\tdata.price = priceOrigin[0].innerHTML;\n" +
                "\t\t\t\t\t}\n" +
                "\n" +
                "\t\t\t\t\tvar muiPriceInteger = sPrice.getElementsByClassName('mui-price-integer');\n" +
                "\t\t\t\t\tif(muiPriceInteger && muiPriceInteger.length>0){\n" +
                "\t\t\t\t\t\tdata.price = muiPriceInteger[0].innerHTML;\n" +
                "\t\t\t\t\t}\n" +
                "\t\t\t\t\t\n" +
                "\t\t\t\t\tvar scroller = document.getElementsByClassName('scroller');\n" +
                "\t\t\t\t\tif(!scroller || scroller.length <= 0){\n" +
                "\t\t\t\t\t\tsetTimeout(function(){btGetPageContent(device);},100);\n" +
                "\t\t\t\t\t\treturn;\n" +
                "\t\t\t\t\t}\n" +
                "\t\t\t\t\tvar imgs =  scroller[0].getElementsByTagName('img');\n" +
                "\t\t\t\t\tdata.pic = '';\n" +
                "\t\t\t\t\tif(imgs && imgs.length > 0){\n" +
                "\t\t\t\t\t\tdata.pic = imgs[0].src;\n" +
                "\t\t\t\t\t}\n" +
                "\t\t\t\t\tbreak;\n" +
                "\t\t\t\tcase 3: \n" +
                "\t\t\t\t\n" +
                "\t\t\t\t\tvar price = document.getElementById('price');\n" +
                "\t\t\t\t\tvar prodPrice = document.getElementsByClassName('prod-price')[0];\n" +
                "\t\t\t\t\tprice = price || prodPrice;\n" +
                "\t\t\t\t\tif(!price){\n" +
                "\t\t\t\t\t\tsetTimeout(function(){btGetPageContent(device);},100);\n" +
                "\t\t\t\t\t\treturn;\n" +
                "\t\t\t\t\t}\n" +
                "\t\t\t\t\tdata.price = price.innerHTML.replace(/[^((0-9)|\\.)]/g,'');\n" +
                "\t\t\t\n" +
                "\t\t\t\t\tvar imgSlider = document.getElementById('imgSlider');\n" +
                "\t\t\t\t\tvar slide = document.getElementById('slide');\n" +
                "\t\t\t\t\tvar imgSL = imgSlider || slide;\n" +
                "\t\t\t\t\tif(!imgSL){\n" +
                "\t\t\t\t\t\tsetTimeout(function(){btGetPageContent(device);},100);\n" +
                "\t\t\t\t\t\treturn;\n" +
                "\t\t\t\t\t}\n" +
                "\t\t\t\t\tvar imgs =  imgSL.getElementsByTagName('img');\n" +
                "\t\t\t\t\tdata.pic = '';\n" +
                "\t\t\t\t\tif(imgs && imgs.length > 0){\n" +
                "\t\t\t\t\t\tdata.pic = imgs[0].src;\n" +
                "\t\t\t\t\t}\n" +
                "\t\t\t\t\tbreak;\n" +
                "\t\t\t}\n" +
                "\t\t}else{\n" +
                "\t\t\tdata.price = '';\n" +
                "\t\t\tdata.pic = '';\n" +
                "\t\t}\n" +
                "\t\tdata.price = data.price.split('-')[0];\n" +
                "\t\tdata.price = data.price.replace(/[^{0-9|\\.}]/g,'');\n" +
                "\t\tif(data.pic && data.pic.indexOf('.jpg')>0){\n" +
                "\t\t\tdata.pic = data.pic.substring(0,data.pic.indexOf('.jpg')+4);\n" +
                "\t\t}\n" +
                "\t\tdata.url = btTransUrl(url);\n" +
                "\t\tres.status = 1;\n" +
                "\t\tres.data = data;\n" +
                "\t}\n" +
                "\tres = JSON.stringify(res);\n" +
                "\tif(device == 'ios'){\n" +
                "\t\treturn res;\n" +
                "\t}else if(device == 'android'){\n" +
                "\t\tandroidHandler.callbackResult(res);\n" +
                "\t}\n" +
                "}\n" +
                "\n" +
                "var BTtaobaoUrlReg = 'h5.m.taobao.com/awp/core/detail.htm';\n" +
                "\n" +
                "var BTtmallUrlReg = 'detail.m.tmall.com/item.htm';\n" +
                "\n" +
                "var BTjdUrlReg = 'item.m.jd.com/product/';\n" +
                "\n" +
                "var BTjdUrlReg2 = 'item.m.jd.com/ware/view.action';\n" +
                "\n" +
                "function btCheckUrl(url){\n" +
                "\n" +
                "\tif(url.indexOf(BTtaobaoUrlReg) >= 0 ){\n" +
                "\t\treturn 1;\n" +
                "\t}\n" +
                "\n" +
                "\tif(url.indexOf(BTtmallUrlReg) >= 0 ){\n" +
                "\t\treturn 2;\n" +
                "\t}\n" +
                "\n" +
                "\tif(url.indexOf(BTjdUrlReg) >= 0 ){\n" +
                "\t\treturn 3;\n" +
                "\t}\n" +
                "\tif(url.indexOf(BTjdUrlReg2) >= 0 ){\n" +
                "\t\treturn 3;\n" +
                "\t}\n" +
                "\treturn -1;\n" +
                "}\n" +
                "\n" +
                "function btTransUrl(url){\n" +
                "\tif(url.indexOf(BTtaobaoUrlReg) >= 0 ){\n" +
                "\t\tvar res = url.match(/[&|?|\\/]{1}id=[^&]+/);\n" +
                "\t\tif(res){\n" +
                "\t\t\tvar itemId = res[0].split('=')[1];\n" +
                "\t\t\treturn 'http://h5.m.taobao.com/awp/core/detail.htm?id='+itemId;\n" +
                "\t\t}else{\n" +
                "\t\t\treturn url;\n" +
                "\t\t}\n" +
                "\t}\n" +
                "\tif(url.indexOf(BTtmallUrlReg) >= 0 ){\n" +
                "\t\tvar res = url.match(/[&|?|\\/]{1}id=[^&]+/);\n" +
                "\t\tif(res){\n" +
                "\t\t\tvar itemId = res[0].split('=')[1];\n" +
                "\t\t\treturn 'http://detail.m.tmall.com/item.htm?id='+itemId;\n" +
                "\t\t}else{\n" +
                "\t\t\treturn url;\n" +
                "\t\t}\n" +
                "\t}\n" +
                "\tif(url.indexOf(BTjdUrlReg) >= 0 ){\n" +
                "\t\tvar res = url.match(/product\\/.+\\.html/);\n" +
                "\t\tif(res){\n" +
                "\t\t\tvar itemId = res[0].replace('product/','');\n" +
                "\t\t\titemId = itemId.replace('.html','');\n" +
                "\t\t\treturn 'http://item.m.jd.com/product/'+itemId+'.html';\n" +
                "\t\t}else{\n" +
                "\t\t\treturn url;\n" +
                "\t\t}\n" +
                "\t}\n" +
                "\tif(url.indexOf(BTjdUrlReg2) >= 0){\n" +
                "\t\tvar queries = getQueryString(url);\n" +
                "\t\treturn 'http://item.m.jd.com/ware/view.action?wareId='+queries['wareId'];\n" +
                "\t}\n" +
                "\treturn url;\n" +
                "}\n" +
                "\n" +
                "function getQueryString(url){\n" +
                "    var queryString = url.split('?')[1];\n" +
                "    if(!queryString) return;\n" +
                "    queryString = queryString.split('&');\n" +
                "    var queries = {};\n" +
                "    for(var i= 0,len=queryString.length;i<len;i++){\n" +
                "        var tmp = queryString[i].split('=');\n" +
                "        queries[''+tmp[0]] = tmp[1];\n" +
                "    }\n" +
                "    return queries;\n" +
                "}\n";
    }

}
