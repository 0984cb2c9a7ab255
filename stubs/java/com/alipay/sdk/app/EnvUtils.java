// Stand-in for the Alipay SDK's EnvUtils (com.alipay.sdk:alipaysdk-android, not served).
package com.alipay.sdk.app;

public class EnvUtils {
    public enum EnvEnum { ONLINE, SANDBOX }

    // No Alipay server is reached, so the environment changes nothing.
    public static void setEnv(EnvEnum env) {
    }
}
