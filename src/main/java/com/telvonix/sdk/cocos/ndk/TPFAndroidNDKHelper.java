/*
 * Bridges Java to native code through the CPPNativeCallHandler native method. Three senders build
 * a JSON envelope, with the method name under calling_method_name and the payload under
 * calling_method_params, then serialize it and pass the text to native code.
 * SendMessageWithParameters keeps the caller's method name, while both Ex variants set
 * "OnCallback" and ignore theirs. Ex parses a JSON string for the payload and Ex2 takes a ready
 * JSONObject. Every other method, static or instance, writes a log line under this class's tag and
 * returns a constant: false for the actions, except true from queryAntiAddiction, and a fixed
 * string from the getters.
 */
package com.telvonix.sdk.cocos.ndk;

import android.util.Log;

import org.json.JSONObject;

public class TPFAndroidNDKHelper {

    /**
     * Envelope keys shared by all three senders.
     */
    private static String __CALLED_METHOD_PARAMS__ = "calling_method_params";
    private static String __CALLED_METHOD__ = "calling_method_name";

    /**
     * A JNI method whose body must come from a loaded native library. If none is registered, the
     * call throws UnsatisfiedLinkError, which is an Error, so the catch (Exception) blocks below
     * do not catch it.
     */
    private static native void CPPNativeCallHandler(String jsonMessage);


    private static final String TAG = "TPFAndroidNDKHelper";
    
    /**
     * Puts methodName in the envelope as given and nests params as an object. With org.json,
     * putting a null params removes that key, so the envelope then holds only the method name.
     */
    public static void SendMessageWithParameters(String methodName, JSONObject params) {
        JSONObject retObj = new JSONObject();

        try {
            retObj.put(__CALLED_METHOD__, methodName);
            retObj.put(__CALLED_METHOD_PARAMS__, params);

            CPPNativeCallHandler(retObj.toString());
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The payload text must be a JSON object. Text such as "[1]" makes new JSONObject throw, the
     * catch below swallows it, and nothing is sent.
     */
    public static void SendMessageWithParametersEx(String methodName, String params){
        JSONObject retObj = new JSONObject();
        
        try {
            retObj.put(__CALLED_METHOD__, "OnCallback");
            retObj.put(__CALLED_METHOD_PARAMS__, new JSONObject(params));
            
            // The full envelope is logged before the native call, so it appears in the log even if
            // that call fails.
            Log.d(TAG,"SendMessageWithParametersEx end:"+retObj.toString());
            CPPNativeCallHandler(retObj.toString());
            
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Same envelope as SendMessageWithParametersEx but with no parsing step; a null params leaves
     * the params key out.
     */
    public static void SendMessageWithParametersEx2(String methodName, JSONObject params){
        JSONObject retObj = new JSONObject();
        
        try {
            retObj.put(__CALLED_METHOD__, "OnCallback");
            retObj.put(__CALLED_METHOD_PARAMS__, params);
            
            Log.d(TAG,"SendMessageWithParametersEx2 end:"+retObj.toString());
            CPPNativeCallHandler(retObj.toString());
            
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
    /**
     * The getters from here to getAppLauncherInfo log their own name and return constants, so
     * getChannelID gives "0" here while TPFCocosSdk.getChannelId gives "".
     */
    public static String getTpfUID() {
        Log.d(TAG,"getTpfUID");

        return "";
    }

    public static String getChannelID() {
        Log.d(TAG,"getChannelID");
        
        return "0";
    }

    public static String getAppID() {
        Log.d(TAG,"getAppID");
        
        return "0";
    }

    public static String getAppKey() {
        Log.d(TAG,"getAppKey");
        
        return "AppKey";
    }

    public static String getPackageSuffix(){
        Log.d(TAG,"getPackageSuffix");

        return "com.sy.tpf.cocos";
    }

    public static String getAppLauncherInfo(){
        Log.d(TAG,"getAppLauncherInfo");

        return "";
    }

    /**
     * From here on, the action methods log their name, often with their arguments, and return
     * false without sending anything to native code.
     */
    public static boolean quit() {
        Log.d(TAG,"quit");
        
        return false;
    }
    
    public static boolean prePay(String productInfo) {
        Log.d(TAG,"prePay");
        
        return false;
    }
    
    public static boolean queryOrder(String orderId) {
        Log.d(TAG,"queryOrder");
        
        return false;
    }
    
    public static boolean queryOrderList(String productInfo) {
        Log.d(TAG,"queryOrderList");
        
        return false;
    }
    
    public static boolean confirmOrder(String orderId) {
        Log.d(TAG,"confirmOrder");
        
        return false;
    }

    public static boolean startVideoActivity(){
        Log.d(TAG,"startVideoActivity");

        return false;
    }

    public static boolean startVideoShow(){
        Log.d(TAG,"startVideoShow");

        return false;
    }
    
    public static boolean login() {
        Log.d(TAG,"login");
        
        return false;
    }
    
    /**
     * An instance method, unlike the static methods around it, so callers need an object built
     * with the default constructor.
     */
    public boolean loginCallback(String reqData){
        Log.d(TAG,"loginCallback");
        
        return false;
    }    

    public static boolean loginCustom(String param) {
        Log.d(TAG,"loginCustom:"+param);
        
        return false;
    }

    public static boolean switchLogin() {
        Log.d(TAG,"switchLogin");

        return false;
    }
    
    public static boolean showAccountCenter() {
        Log.d(TAG,"showAccountCenter begin");

        return false;
    }
    
    public static boolean logout() {
        Log.d(TAG,"logout");

        return false;
    }
    
    public static boolean submitExtraData(String param) {
        Log.d(TAG,"submitExtraData :" + param);

        return false;
    }

    public static boolean exit(){
        Log.d(TAG,"exit");
        return false;
    }

    public static boolean pay(String data) {
        Log.d(TAG,"pay:"+data);
        
        return false;
    } 
    
    public static boolean share(String data) {
        Log.d(TAG,"share:"+data);
        
        return false;
    }
    
    public static boolean addAlias(String aliasName) {
        Log.d(TAG,"addAlias:"+aliasName);
        
        return false;
    }
    
    public static boolean removeAlias(String aliasName) {
        Log.d(TAG,"removeAlias:"+aliasName);
        
        return false;
    }
    
    public static boolean addTags(String tag) {
        Log.d(TAG,"addTags:"+tag);
        
        return false;
    }
    
    public static boolean removeTags(String tag) {
        Log.d(TAG,"removeTags:"+tag);
        
        return false;
    }

    public static boolean startLevel(String levelId) {
        Log.d(TAG,"startLevel:"+levelId);
        
        return false;
    }
    
    public static boolean failLevel(String levelId) {
        Log.d(TAG,"failLevel:"+levelId);
        
        return false;
    }
    
    public static boolean finishLevel(String levelId) {
        Log.d(TAG,"finishLevel:"+levelId);
        
        return false;
    }
    
    public static boolean startTask(String task,String type) {
        Log.d(TAG,
                "startTask: task:"+task+" type:"+type);
        
        return false;
    }
    
    public static boolean failTask(String task) {
        Log.d(TAG,
                "failTask: task:"+task);
        
        return false;
    }
    
    public static boolean finishTask(String task) {
        Log.d(TAG,
                "finishTask: task:"+task);
        
        return false;
    }

    /**
     * Overloads pay(String); Java picks between them by argument types, e.g. pay(9.9, 10) resolves
     * here.
     */
    public static boolean pay(double money,int virtualMoney) {
        Log.d(TAG,"pay: money:"+money+" num:"+virtualMoney);
        
        return false;
    }
    
    public static boolean payEx(double money,String item,int num,double price) {
        Log.d(TAG,"payEx: money:"+money+" item:"+item+" num:"+num+" price:"+price);
        
        return false;
    }
    
    public static boolean buy(String item,int num,double price) {
        Log.d(TAG,"buy : item:"+item+" num:"+num+" price:"+price);
        
        return false;
    }
    
    public static boolean use(String item,int num,double price) {
        Log.d(TAG,"use : item:"+item+" num:"+num+" price:"+price);
        
        return false;
    }
    
    public static boolean bonus(String item,int num,double price,int trigger) {
        Log.d(TAG,"bonus : item:"+item+" num:"+num+" price:"+price+" trigger:"+trigger);
        
        return false;
    }

    public static boolean loginAnalytics(String id) {
        Log.d(TAG,"loginAnalytics : userID:"+id);
        
        return false;
    }
    
    public static boolean logoutAnalytics() {
        Log.d(TAG,"logoutAnalytics ");
        
        return false;
    }

    /**
     * The log line leaves out the level value.
     */
    public static boolean levelup(int level) {
        Log.d(TAG,"levelup ");
        
        return false;
    }

    /**
     * register, loginV2, payV2 and getUserInfo are instance methods like loginCallback.
     */
    public boolean register(String userInfo){
        Log.d(TAG,"register: "+userInfo);
        
        return false;
    }
    
    public boolean loginV2(String param){
        Log.d(TAG,"loginV2: "+param);
        
        return false;
    }
    
    public boolean payV2(String param){
        Log.d(TAG,"payV2: "+param);
        
        return false;
    }

    public boolean getUserInfo(){
        Log.d(TAG,"getUserInfo");

        return false;
    }
    
    public static boolean installPackage(String path) {
        Log.d(TAG,"installPackage ");

        return false;
    }
    
    public static boolean deletePackage(String packageName) {
        Log.d(TAG,"deletePackage ");

        return false;
    }
    
    public static boolean loadInstalled() {
        Log.d(TAG,"loadInstalled ");

        return false;
    }
    
    public static boolean startPackage(String startInfo) {
        Log.d(TAG,"startPackage ");

        return false;
    }
    
    public static String getPluginInfo(String param) {
        Log.d(TAG,"getPluginInfo ");

        return "";
    }
    
    public static boolean payBro(String param) {
        Log.d(TAG,"payBro ");

        return false;
    }

    
    /**
     * The mode and param are joined with no separator, e.g. loadAd(2, "x") logs "loadAd:2extra:x".
     */
    public static boolean loadAd(int mode,String param) {
        Log.d(TAG,"loadAd:"+mode+"extra:"+param);

        return false;
    }


    public static boolean showAd(int mode,String param) {
        Log.d(TAG,"showAd:"+mode+"extra:"+param);
        return false;
    }
    
    public static boolean clickAd() {
        Log.d(TAG,"clickAd");
        
        return false;
    }
    
    /**
     * Reached from TPFCocosSdk.eventReport. The values are joined with no separators, e.g.
     * ("a","b","c") logs "customEventReport__eventId:aeventType:bextra:c".
     */
    public static boolean customEventReport(String eventLabel,String eventData,String eventValue) {
        Log.d(TAG,"customEventReport__eventId:"+eventLabel+"eventType:"+eventData+"extra:"+eventValue);

        return false;
    }

    public static boolean coinTradeEvent(String coin) {
        Log.d(TAG,"coinTradeEvent:"+coin);
        
        return false;
    }

    public static boolean propTradeEvent(String prop) {
        Log.d(TAG,"propTradeEvent:"+prop);
        
        return false;
    }

    /**
     * The only method in this class that returns true.
     */
    public boolean queryAntiAddiction(){
        Log.d(TAG,"queryAntiAddiction");
        
        return true;
    }

    public boolean registerAccount(String params){
        Log.d(TAG,"registerAccount");

        return false;
    }

    public boolean loginOfficial(String params){
        Log.d(TAG,"loginOfficial");

        return false;
    }

    public boolean verifyCode(String params){
        Log.d(TAG,"verifyCode");

        return false;
    }
}
