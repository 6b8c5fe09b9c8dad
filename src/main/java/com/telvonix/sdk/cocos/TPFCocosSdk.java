/*
 * Receives the host app's Android lifecycle callbacks and the game's SDK requests, and answers
 * each request with a fixed JSON result. The lifecycle hooks and the real-name methods only write
 * a log line. Login, pay, exit, switchLogin, logout, prePay, the order queries, loadAd, showAd and
 * getUserInfo each pass a constant JSON string to TPFAndroidNDKHelper.SendMessageWithParametersEx,
 * which wraps it and hands it to native code. The event-report methods forward their arguments to
 * logging methods on that helper. The getters return "" and the three feature checks return false,
 * so no call depends on earlier calls or on any state beyond the lazily created single instance.
 */
package com.telvonix.sdk.cocos;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.telvonix.sdk.cocos.ndk.TPFAndroidNDKHelper;

public class TPFCocosSdk {

    private static final String TAG = "TPF";
    /**
     * The single shared instance; it stays null until the first getInstance call.
     */
    private static TPFCocosSdk sTpfCocosSdk;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private TPFCocosSdk() {
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists. The
     * inner test, made while holding the class lock, stops two threads that both saw null from
     * each building an instance.
     */
    public static TPFCocosSdk getInstance() {
        if (sTpfCocosSdk == null) {
            synchronized (TPFCocosSdk.class) {
                if (sTpfCocosSdk == null) {
                    sTpfCocosSdk = new TPFCocosSdk();
                }
            }
        }
        return sTpfCocosSdk;

    }

    /**
     * The Application-level hooks here and below write a log line and ignore their arguments.
     */
    public void onAttachBaseContext(Application application, Context base) {
        Log.i(TAG, "onSdkAttachContext");
    }

    public void onCreate(Application application) {
        Log.i(TAG, "onSdkAppCreate");
    }

    public void onConfigurationChanged(Application application, Configuration newConfig) {
        Log.i(TAG, "onSdkAppConfiguration");
    }

    public void onLowMemory(Application application) {
        Log.i(TAG, "onSdkLowMemory");
    }

    public void onTrimMemory(Application application, int level) {
        Log.i(TAG, "onSdkTrimMemory");
    }


    /**
     * The Activity-level hooks from here to onRequestPermissionsResult likewise only log, with a
     * different message for each.
     */
    public void onCreate(Activity activity) {
        Log.i(TAG, "onSdkCreate");
    }

    public void onStart() {
        Log.i(TAG, "onSdkStart");
    }

    public void onResume() {
        Log.i(TAG, "onSdkResume");
    }

    public void onPause() {
        Log.i(TAG, "onSdkPause");
    }

    public void onStop() {
        Log.i(TAG, "onSdkStop");
    }

    public void onDestroy() {
        Log.i(TAG, "onSdkDestroy");
    }

    public void onRestart() {
        Log.i(TAG, "onSdkRestart");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onSdkConfigurationChanged");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onSdkActivityResult");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
    }


    /**
     * All three capability checks return false, so any caller that branches on them takes its
     * unsupported path.
     */
    public boolean isSupportAntiAddiction() {
        return false;
    }

    public boolean isAutoPopAuth() {
        return false;
    }

    public boolean isSupportStartAuth() {
        return false;
    }

    /**
     * The reply's Extra object carries SdkToken, UserId and ChannelId. The helper parses this
     * literal with JSONObject, and a parse failure is caught inside the helper, so no message
     * reaches native code in that case.
     */
    public void login() {
        String resultMsg = "{\"ErrorMsg\":\"success\",\"EventKey\":\"EVENT_TYPE_LOGIN\",\"ErrorCode\":\"4\",\"Extra\":{\"SdkToken\":\"00000\",\"UserId\":\"00000\",\"ChannelId\":\"1\"}}";

        TPFAndroidNDKHelper.SendMessageWithParametersEx("", resultMsg);
    }

    /**
     * Ignores data and sends no reply, unlike the request methods around it.
     */
    public void submitInfo(String data) {

    }

    /**
     * The data argument is not read, so every purchase request gets the same reply.
     */
    public void pay(String data) {
        String resultMsg = "{\"ErrorMsg\":\"success\",\"EventKey\":\"EVENT_TYPE_PAY\",\"ErrorCode\":\"10\"}";

        TPFAndroidNDKHelper.SendMessageWithParametersEx("", resultMsg);
    }

    /**
     * Sends the exit event and then returns true whatever the native side does with it.
     */
    public boolean exit() {
        String resultMsg = "{\"ErrorMsg\":\"success\",\"EventKey\":\"EVENT_TYPE_EXIT\",\"ErrorCode\":\"33\"}";
        TPFAndroidNDKHelper.SendMessageWithParametersEx("", resultMsg);
        return true;
    }

    /**
     * Reported under the shared EVENT_TYPE_COMMON key and told apart by CommonEventKey, not by an
     * EventKey of its own.
     */
    public void switchLogin() {

        String result = "{" +
                "\"ErrorMsg\":\"success\"," +
                "\"EventKey\":\"EVENT_TYPE_COMMON\"," +
                "\"ErrorCode\":\"4\"," +
                "\"CommonEventKey\":\"CommonEventKey_SwitchLogin\"" +
                "}";


        TPFAndroidNDKHelper.SendMessageWithParametersEx("", result);
    }

    public void logout() {
        String resultMsg = "{\"ErrorMsg\":\"success\",\"EventKey\":\"EVENT_TYPE_LOGOUT\",\"ErrorCode\":\"8\"}";

        TPFAndroidNDKHelper.SendMessageWithParametersEx("", resultMsg);
    }

    /**
     * Arguments map by position onto the helper's (eventLabel, eventData, eventValue) parameters,
     * and the helper's boolean result is dropped.
     */
    public void eventReport(String eventName,String eventLabel,String label) {
        TPFAndroidNDKHelper.customEventReport(eventName,eventLabel,label);
    }

    public void coinTradeEvent(String coin) {
        TPFAndroidNDKHelper.coinTradeEvent(coin);
    }
    
    public void propTradeEvent(String prop) {
        TPFAndroidNDKHelper.propTradeEvent(prop);
    }

    public String getEnvironConfig() {
        return "";
    }

    public void realNameVerify(String name) {
        Log.d(TAG, "realNameVerify");
    }

    public void queryRealName(String realName) {
        Log.d(TAG, "queryRealName");
    }

    public String getChannelId() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public String getAdChannelId() {
        return "";
    }

    /**
     * productInfo is not read; the reply nests OrderId and a second Extra inside its Extra object.
     */
    public void prePay(String productInfo) {
        String resultMsg = "{\"Extra\":{\"OrderId\":\"00000\",\"Extra\":\"xxx\"},\"ErrorCode\":\"47\",\"ErrorMsg\":\"prePay success\",\"EventKey\":\"EVENT_TYPE_COMMON\",\"CommonEventKey\":\"CommonEventKey_PrePay\"}";
        TPFAndroidNDKHelper.SendMessageWithParametersEx("", resultMsg);
    }

    /**
     * queryOrder and queryOrderList send the same ErrorCode "49". Only CommonEventKey tells them
     * apart, and only in queryOrderList is Extra an array, here of two identical entries.
     */
    public void queryOrder(String orderId){
        String resultMsg = "{\"Extra\":{\"OrderId\":\"xxx\",\"ProductName\":\"xx\",\"ProductId\":\"000\",\"Amount\":\"1\",\"Price\":\"1\",\"BuyNum\":\"1\",\"status\":\"1\"},\"ErrorCode\":\"49\",\"ErrorMsg\":\"success\",\"EventKey\":\"EVENT_TYPE_COMMON\",\"CommonEventKey\":\"CommonEventKey_QueryOrder\"}";
        TPFAndroidNDKHelper.SendMessageWithParametersEx("", resultMsg);
    }

    public void queryOrderList(String orderId){
        String resultMsg = "{\"Extra\":[{\"OrderId\":\"xxx\",\"ProductName\":\"xx\",\"ProductId\":\"000\",\"Amount\":\"1\",\"Price\":\"1\",\"BuyNum\":\"1\",\"status\":\"1\"},{\"OrderId\":\"xxx\",\"ProductName\":\"xx\",\"ProductId\":\"000\",\"Amount\":\"1\",\"Price\":\"1\",\"BuyNum\":\"1\",\"status\":\"1\"}],\"ErrorCode\":\"49\",\"ErrorMsg\":\"success\",\"EventKey\":\"EVENT_TYPE_COMMON\",\"CommonEventKey\":\"CommonEventKey_QueryOrderList\"}";
        TPFAndroidNDKHelper.SendMessageWithParametersEx("", resultMsg);
    }

    public void confirmOrder(String orderId){
        String resultMsg = "{\"ErrorMsg\":\"success\",\"EventKey\":\"EVENT_TYPE_COMMON\",\"ErrorCode\":\"51\",\"CommonEventKey\":\"CommonEventKey_ConfirmOrder\"}";
        TPFAndroidNDKHelper.SendMessageWithParametersEx("", resultMsg);
    }

    /**
     * Neither argument is read. Extra mixes types: AdCreativeType and AdInteractionType are JSON
     * numbers and AdValid is a boolean, while the other fields are strings.
     */
    public void loadAd(int adMode,String sceneID){
        String resultMsg = "{\"ErrorMsg\":\"success\",\"EventKey\":\"EVENT_TYPE_AD\",\"ErrorCode\":\"10030\",\"Extra\":{\"AdId\":\"00000\",\"AdType\":\"5\",\"AdRewardSecene\":\"1\",\"AdTitle\":\"标题\",\"AdDesc\":\"描述\",\"AdIconFile\":\"http://xxx.png\",\"AdImgFile\":\"http://xxx.png\",\"AdCreativeType\":1,\"AdInteractionType\":1,\"AdLogoFile\":\"http://xxx.png\",\"AdValid\":true,\"AdClickText\":\"点击安装\"}}";
        TPFAndroidNDKHelper.SendMessageWithParametersEx("", resultMsg);
    }

    /**
     * The showAd reply carries only AdId and AdType in Extra.
     */
    public void showAd(int adMode,String sceneID){
        String resultMsg = "{\"ErrorMsg\":\"success\",\"EventKey\":\"EVENT_TYPE_AD\",\"ErrorCode\":\"10031\",\"Extra\":{\"AdId\":\"00000\",\"AdType\":\"5\"}}";
        TPFAndroidNDKHelper.SendMessageWithParametersEx("", resultMsg);
    }

    /**
     * destroyAd, closeAd and clickAd send nothing back to native code.
     */
    public void destroyAd(int adMode,String sceneID){

    }

    public void closeAd(int adMode,String sceneID){

    }

    public void clickAd(String sceneID){}

    /**
     * The only request whose reply carries a user name, under Extra.userName.
     */
    public void getUserInfo(){
        String resultMsg = "{\"ErrorMsg\":\"success\",\"EventKey\":\"EVENT_TYPE_COMMON\",\"ErrorCode\":\"10070\",\"CommonEventKey\":\"CommonEventKey_GetUserInfo\",\"Extra\":{\"userName\":\"用户昵称\"}}";
        TPFAndroidNDKHelper.SendMessageWithParametersEx("", resultMsg);
    }
}
