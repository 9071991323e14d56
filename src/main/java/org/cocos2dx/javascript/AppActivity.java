/*
 * Runs the game activity: on create it stores itself in LauncherActivity's static fields, creates
 * and registers the WeChat API with LauncherActivity's app id, and then shows the splash.
 * callJsFunction passes a string into the game script on the GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherActivity.app = this;
        LauncherActivity.context = this;
        LauncherActivity.wx_api = WXAPIFactory.createWXAPI(this, LauncherActivity.wx_appid, true);
        LauncherActivity.wx_api.registerApp(LauncherActivity.wx_appid);
        LauncherActivity.showSplash();
    }

    /**
     * Builds window.callJsFunction("value") and evaluates it on the GL thread, so it works only
     * after onCreate has set LauncherActivity.app.
     */
    public static void callJsFunction(String value) {
        ((Cocos2dxActivity) LauncherActivity.app).runOnGLThread(
                () -> Cocos2dxJavascriptJavaBridge.evalString("window.callJsFunction(\"" + value + "\")"));
    }
}
