/*
 * Tests the app under Robolectric, starting activities through real intents. The launcher runs
 * first, and the intent it starts is replayed to create the game activity. WeChat answers are
 * simulated through MMessageActV2, and the results are read from logs written by the stubbed SDK
 * and bridge classes. Tests share LauncherActivity's static fields, so some of them reset those
 * fields first.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;

import com.anythink.splashad.api.ATSplashAd;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final android.app.Application app = RuntimeEnvironment.getApplication();

	/**
	 * Loads the activity class named by the intent's component and drives it through setup, so an
	 * intent recorded by a shadow can be replayed as a running activity.
	 */
	private static Activity start(Intent intent) throws Exception {
		Class<?> type = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
	}

	private Activity launch() throws Exception {
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/**
	 * Replays the launcher's started intent as the game activity and takes the first child of its
	 * content frame as the splash image.
	 */
	private ImageView splashOfStartedGame() throws Exception {
		Activity game = start(shadowOf(launch()).getNextStartedActivity());
		return (ImageView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launcherPreInitsUmengAndHandsOnToTheGame() throws Exception {
		Activity launcher = launch();
		assertEquals(LauncherActivity.ymAppKey, UMConfigure.sAppkey);
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void gameSetsUpWeChatAndShowsTheSplash() throws Exception {
		// Cleared first so the assertion below proves the game's onCreate set it again, not an
		// earlier test.
		LauncherActivity.wx_api = null;
		ImageView splash = splashOfStartedGame();
		assertSame(splash.getContext(), LauncherActivity.app);
		assertNotNull(LauncherActivity.wx_api);
		assertEquals(mini.game.xiaolaohu.R.drawable.splash_slogan_with_bg, shadowOf(splash.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void hideSplashWorksFromAnyThread() throws Exception {
		ImageView splash = splashOfStartedGame();
		// Calls hideSplash off the main thread. Idling the main looper afterwards runs any work it
		// posted there before the visibility is checked.
		Thread thread = new Thread(LauncherActivity::hideSplash);
		thread.start();
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, splash.getVisibility());
	}

	private String scriptAfterWeChatAnswers(int errCode) throws Exception {
		splashOfStartedGame();
		// Cleared so that get(0) below returns the bridge line from this answer, not from an
		// earlier call.
		ShadowLog.reset();
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = errCode;
		resp.code = "code";
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.bundle = new android.os.Bundle();
		resp.toBundle(args.bundle);
		args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.send(app, args);
		// The message starts the app's WeChat callback activity, which must finish once it has
		// handled the response.
		assertTrue(start(shadowOf(app).getNextStartedActivity()).isFinishing());
		return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg;
	}

	@Test
	public void weChatLoginResultReachesTheScript() throws Exception {
		// errCode 0 passes the code through; errCode -2 reaches the script as "-1".
		assertEquals("window.callJsFunction(\"code\")", scriptAfterWeChatAnswers(0));
		assertEquals("window.callJsFunction(\"-1\")", scriptAfterWeChatAnswers(-2));
	}

	@Test
	public void permissionResultsReachTheAdSdkUnchanged() {
		// The activity is built but not set up; the stub logs what it receives, so the log text
		// shows the arguments arrive unchanged.
		Robolectric.buildActivity(LauncherActivity.class).get()
				.onRequestPermissionsResult(7, new String[] {"CAMERA"}, new int[] {-1});
		assertEquals("7 [CAMERA] [-1]", ShadowLog.getLogsForTag("SNADS").get(0).msg);
	}

	@Test
	public void launcherTeardownDropsTheSplashAd() {
		// Set to a non-null value so the null check proves destroy cleared it.
		LauncherActivity.splashAd = new ATSplashAd();
		Robolectric.buildActivity(LauncherActivity.class).setup().destroy();
		assertNull(LauncherActivity.splashAd);
	}
}
