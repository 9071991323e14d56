// Stand-in for the AnyThink (TopOn) ad SDK: only the type is used.
package com.anythink.splashad.api;

public class ATSplashAd {
}
