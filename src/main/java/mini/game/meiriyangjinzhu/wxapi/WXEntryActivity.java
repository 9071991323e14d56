/*
 * Handles WeChat SDK callbacks. onCreate passes the launching intent to the shared IWXAPI held in
 * LauncherActivity, which calls back onReq or onResp here. onResp sends the login code, or "-1"
 * for any nonzero errCode, to the script side through AppActivity.callJsFunction and closes this
 * activity.
 */
package mini.game.meiriyangjinzhu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.LauncherActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public static int authResult = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// If wx_api has not been assigned yet, the NullPointerException lands in this catch,
			// and no callback runs.
			LauncherActivity.wx_api.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReq(BaseReq baseReq) {

		System.out.println("Enter the onResp");
	}

	@Override
	public void onResp(BaseResp resp) {

		System.out.println("Enter the onResp");
		// Only errCode 0 reaches the cast, so a cancelled or denied login sends "-1" instead.
		if (resp.errCode == 0) { //调用登录成功
			SendAuth.Resp wxResp = (SendAuth.Resp) resp;
			String wx_code = wxResp.code;
			System.out.println("微信登录 返回 code = " + wx_code);
			AppActivity.callJsFunction(wx_code);
			finish();
		} else {
			AppActivity.callJsFunction("-1");
			finish();
		}
	}

}
