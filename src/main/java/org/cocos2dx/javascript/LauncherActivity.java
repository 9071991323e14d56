/*
 * Starts the app. onCreate pre-initializes Umeng, launches AppActivity without animation, and
 * finishes itself. The static fields hold ad placement ids, SDK keys and shared handles such as
 * context, app and wx_api for other classes to read. showSplash and hideSplash act on whatever
 * activity is stored in app, so app must be set before either one runs.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.anythink.splashad.api.ATSplashAd;
import com.sntech.ads.SNADS;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.commonsdk.UMConfigure;

import mini.game.xiaolaohu.R;

public class LauncherActivity extends Activity {

    public static ATSplashAd splashAd;

    public static int rewardPid = 100277;
    public static int insertPid = 100278;
    public static int kpPid = 100279;
    public static int nativePid = 100280;
    public static int bannerPid = 100281;

    public static Context context;
    public static Activity app;

    public static IWXAPI wx_api;
    public static String wx_appid = "YOUR_WX_APPID";

    public static String topOnAppid = "YOUR_TOPON_APPID";
    public static String topOnAppkey = "YOUR_TOPON_APPKEY";

    public static String ymAppKey = "YOUR_UMENG_APPKEY";
    public static String ymChannelId = "";

    public static String x1_appid = "YOUR_X1_APPID";


    private static ImageView sSplashBgImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Umeng pre-init runs before super.onCreate and before the hand-off to AppActivity.
        UMConfigure.preInit(this, ymAppKey, ymChannelId);
        super.onCreate(savedInstanceState);
        gotoCocosActivity();
    }

    public static void showSplash() {
        Log.i("showSplash:------ ", "sssssss0000showSplash222");

        // Full-screen splash image laid over the current content
        sSplashBgImageView = new ImageView(app);
        sSplashBgImageView.setImageResource(R.drawable.splash_slogan_with_bg);
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each call lays a new image on top of the existing content, and the field keeps only the
        // latest one. Because this runs on the calling thread, it must be called from the UI
        // thread.
        app.addContentView(
                sSplashBgImageView,
                new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                )
        );


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results to SNADS.
        SNADS.onRequestPermissionResult(this, requestCode, permissions, grantResults);
    }

    public static void hideSplash() {
        Log.i("fffff------ ", "hideSplash");
        // Posted to the UI thread because the view may only be changed there. The null check
        // covers a call made before showSplash.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sSplashBgImageView != null) {
                    sSplashBgImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void gotoCocosActivity() {
        Log.i("gotoCocosActivit", "sssssgotoCocosActivitylash222");
        Intent intent = new Intent(this, AppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Finishing takes the launcher off the back stack, so Back does not come back here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the static splash ad reference when this activity is destroyed.
        splashAd = null;
        super.onDestroy();
    }
}
