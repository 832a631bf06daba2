/*
 * Mutable settings for one share, read by ShareHelper.share.
 */
package com.prilavia.hospital.share.config;

import com.prilavia.hospital.R;

/**
 * Description: 请先调用`{@link com.prilavia.hospital.share.sdk.ShareHelper#init(android.app.Activity)}`
 */

public class ShareConfig {
    public int iconRes = R.drawable.icon_share;//小图标
    public String downloadUrl = "http://m.share.example/download/";
    public String title = "知心树洞";
    public String description = "【知心树洞】-情感电台，解答您的心事，封存您的秘密。";

    public String imageUrl = "";//如果有填 优先使用
    /**
     * 0 targets the timeline scene, and any other value targets a chat session.
     */
    public int shareScene = 0;
}
