/*
 * Static helpers that each either set one field on an Android framework object (editor MIME types,
 * bitmap decode options) or build a touch-delegate info from a region map. Callers pass the target
 * and the value. No state is kept between calls.
 */
package androidx.tracing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void m(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }

    public static /* synthetic */ void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * This method has the same parameter types as the overload above, so it needs a separate name;
     * it writes outColorSpace instead of inPreferredColorSpace.
     */
    public static /* synthetic */ void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    public static /* synthetic */ void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo m(Map regionMap) {
        AccessibilityNodeInfo.TouchDelegateInfo touchDelegateInfo;
        // The region map is handed to the constructor unchanged.
        touchDelegateInfo = new AccessibilityNodeInfo.TouchDelegateInfo(regionMap);
        return touchDelegateInfo;
    }
}
