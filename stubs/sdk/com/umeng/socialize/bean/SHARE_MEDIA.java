// Stand-in for the umeng share SDK's SHARE_MEDIA: the share targets the app names, each with the
// package name of the app that serves it.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq");

    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
