// Stand-in for the Baidu map SDK's com.baidu.platform.comjni.tools.JNITools (not served; native in
// the SDK), for the one call the vendored converter com/baidu/platform/comapi/a/a.java makes.
package com.baidu.platform.comjni.tools;

import android.os.Bundle;

public class JNITools {

    /**
     * The caller puts an encoded node string under "strkey" and reads the point back from "ptx"
     * and "pty". That encoding belongs to the native library and nothing in the caller shows it,
     * so this decodes nothing and writes neither key; the caller then reads 0.0 for both, as it
     * does for any key the native call leaves unset.
     */
    public static void TransNodeStr2Pt(Bundle bundle) {
    }
}
