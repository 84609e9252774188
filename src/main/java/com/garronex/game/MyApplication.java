/*
 * Creates the one ads object for the process with the app keys and exposes it through the static
 * application field, which MainActivity reads. It also sets the splash style, a 60-second
 * background keep-alive and the target activity's class name.
 */
package com.garronex.game;

import androidx.multidex.MultiDexApplication;

import com.perfectgames.sdk.XiaomiAds;

public class MyApplication extends MultiDexApplication{
    String[] appKeys = {"YOUR_APP_KEY_1","YOUR_APP_KEY_2","YOUR_APP_KEY_3","YOUR_APP_KEY_4","YOUR_APP_KEY_5"};
    public XiaomiAds xiaomiAds;
    public static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        xiaomiAds = new XiaomiAds(this,appKeys);
        xiaomiAds.setSplashType(100);//设置开屏样式
        xiaomiAds.registerLifecycleCallback(60);//开启多进程热启动，传入后台保持进程时长，单位：秒
        //必须！！！目标activity包名，或加速activity
        XiaomiAds.TARGET_ACTIVITY = "com.garronex.game.MainActivity";
    }
}
