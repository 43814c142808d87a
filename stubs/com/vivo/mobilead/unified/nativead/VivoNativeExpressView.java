// Stand-in for the vivo ad SDK's native express view: the plain ad view; destroy() stops its callbacks.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;

import com.vivo.mobilead.unified.base.AdRunner;
import com.vivo.mobilead.unified.base.PlainAdView;

public class VivoNativeExpressView extends PlainAdView {
    VivoNativeExpressView(Context context, AdRunner runner) {
        super(context, runner, "原生广告", "×");
    }
}
