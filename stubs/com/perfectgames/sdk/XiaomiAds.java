// Stand-in for the ads SDK wrapper, which no registry here serves; an ad service is not rebuilt.
// Each call writes a line to the Android log under TAG; the banner is a plain placeholder view and
// a reward "video" ends at once.
package com.perfectgames.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

public class XiaomiAds {
    public static final String TAG = "XiaomiAds";
    public static String TARGET_ACTIVITY;

    public interface VideoCallback {
        void onReward();
    }

    private Activity activity;
    private boolean bannerOpen;
    private VideoCallback videoCallback;

    public XiaomiAds(Context context, String[] appKeys) {
        Log.i(TAG, "XiaomiAds " + Arrays.toString(appKeys));
    }

    public void setSplashType(int type) {
        Log.i(TAG, "setSplashType " + type);
    }

    public void registerLifecycleCallback(int seconds) {
        Log.i(TAG, "registerLifecycleCallback " + seconds);
    }

    public void init(Activity activity, ViewGroup container) {
        Log.i(TAG, "init");
        this.activity = activity;
        TextView banner = new TextView(activity);
        banner.setText("AD");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0, 90, 160));
        banner.setGravity(Gravity.CENTER);
        container.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        bannerOpen = true;
    }

    public void initAd() {
        Log.i(TAG, "initAd");
    }

    public void setVideoCallback(VideoCallback callback) {
        Log.i(TAG, "setVideoCallback");
        videoCallback = callback;
    }

    public boolean showRewardAd() {
        Log.i(TAG, "showRewardAd");
        if (videoCallback == null) {
            return false;
        }
        videoCallback.onReward();
        return true;
    }

    public void showInterAd() {
        Log.i(TAG, "showInterAd");
    }

    public void onEvent(String event, String value) {
        Log.i(TAG, "onEvent " + event + " " + value);
    }

    public boolean isBannerOpen() {
        Log.i(TAG, "isBannerOpen " + bannerOpen);
        return bannerOpen;
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void esc() {
        Log.i(TAG, "esc");
        activity.finish();
    }

    public void showFeedback() {
        Log.i(TAG, "showFeedback");
    }

    public void showPrivacy(int type) {
        Log.i(TAG, "showPrivacy " + type);
    }
}
