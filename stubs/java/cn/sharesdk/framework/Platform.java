// Stand-in for ShareSDK's Platform (cn.sharesdk, served only from Mob's own repository).
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    public abstract String getName();
}
