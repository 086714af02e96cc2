// Stand-in for Alibaba Baichuan's AlibcTradeSDK settings (plain stand-in: no Taobao client is here).
package com.alibaba.baichuan.android.trade;

public class AlibcTradeSDK {
    public static boolean syncForTaoke;
    public static String channel, channelName, isvVersion;

    public static void setSyncForTaoke(boolean sync) { syncForTaoke = sync; }

    public static void setChannel(String channel, String channelName) {
        AlibcTradeSDK.channel = channel;
        AlibcTradeSDK.channelName = channelName;
    }

    public static void setISVVersion(String version) { isvVersion = version; }
}
