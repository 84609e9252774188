/*
 * Runs the game inside a full-screen activity and serves as the game's request handler for ads,
 * rating, feedback and rewards. The game view and a full-size overlay for ad banners sit in one
 * root layout, with the overlay on top. Requests that change views or start activities go through
 * mHandler, so they run on the main thread whatever thread asked. playVideoAd records the screen,
 * reward kind and dialog. The callback set in initAd later reads them on the render thread to
 * grant the reward, so initAd must run before any reward is paid. The ads object also gets every
 * resume and pause.
 */
package com.garronex.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.theflash.IActivityRequestHandler;
import com.game.theflash.MyScreen;
import com.laragames.myworld.GameScreen;
import com.laragames.myworld.MyGame;
import com.laragames.myworld.PopWindow;
import com.perfectgames.sdk.XiaomiAds;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler {

    XiaomiAds xiaomiAds;
    /**
     * Reward kind from the last playVideoAd call: 1 menu diamonds, 2 revive, 3 start gift, 4 pause
     * item; any other value grants nothing.
     */
    int type;
    GameScreen mGameScreen;
    /**
     * Dialog that opened the rewarded video, removed once the reward is granted.
     */
    Actor window;
    SharedPreferences sp;
    /**
     * Overlay that holds the banner ads, shown and hidden through SHOW_AD and HIDE_AD messages.
     */
    RelativeLayout layout;
    public final int COUNT = 2;
    final int RATE = 0;
    final int SHOW_AD = 1;
    final int HIDE_AD = 2;
    final int TOAST = 3;

    /**
     * A Handler built with no looper binds to the thread that creates it, which for an activity
     * field is the main thread, so every case below may touch views.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RATE:
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sevenstar.carspa"));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                    break;
                case SHOW_AD:
                    layout.setVisibility(View.VISIBLE);
                    break;
                case HIDE_AD:
                    layout.setVisibility(View.GONE);
                    break;
                case TOAST:
                    // The sender must put a String in obj, or the cast throws.
                    Toast.makeText(MainActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // This local root shadows the field; the field is set to the ad overlay a few lines below.
        RelativeLayout layout = new RelativeLayout(this);
        setContentView(layout);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.hideStatusBar = false;
        config.useImmersiveMode = true;
        View gameView = initializeForView(new MyGame(this), config);
        layout.addView(gameView);
        this.layout = new RelativeLayout(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the game view, so the overlay draws above it and covers the whole screen.
        layout.addView(this.layout,layoutParams);
        sp = getSharedPreferences("hero", Context.MODE_PRIVATE);
        // The application's onCreate runs before any activity, so the shared ads object already
        // exists here.
        xiaomiAds = MyApplication.application.xiaomiAds;
        xiaomiAds.init(this, this.layout);
    }

    @Override
    public boolean isWXRegistered() {
        return false;
    }

    @Override
    public boolean isSignIn() {
        return true;
    }

    @Override
    public void signIn(boolean isSignIn) {
    }

    @Override
    public void submitScore(int score) {
    }

    @Override
    public void rate() {
        mHandler.sendEmptyMessage(RATE);
    }

    @Override
    public boolean isChinese() {
        return true;
    }

    @Override
    public void wechatShare() {
    }

    public void hideBanner() {
        mHandler.sendEmptyMessage(HIDE_AD);
    }

    /**
     * Ids 1, 2 and 4 each show an interstitial and log the level as text, so level 7 logs "7"
     * under "pause", "pass" or "fail"; any other id, 3 included, does nothing.
     */
    public void gamePause(int conditionId, int gameLevel) {
        switch (conditionId) {
            case 1:
                //暂停
                showFullAd();
                xiaomiAds.onEvent("pause", gameLevel + "");
                break;
            case 2:
                //胜利
                showFullAd();
                xiaomiAds.onEvent("pass", gameLevel + "");
                break;
            case 4:
                //失败
                showFullAd();
                xiaomiAds.onEvent("fail", gameLevel + "");
                break;
        }
    }

    private void showFullAd() {
        xiaomiAds.showInterAd();
    }

    protected void onResume() {
        super.onResume();
        xiaomiAds.onResume();
    }

    protected void onPause() {
        super.onPause();
        xiaomiAds.onPause();
    }

    @Override
    public void exit() {
        xiaomiAds.esc();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void gameResume() {
    }

    /**
     * The reward callback reads type, mGameScreen and window as they were left by the most recent
     * playVideoAd.
     */
    public void initAd() {
        xiaomiAds.initAd();
        // The SDK may deliver the reward on any thread, so it is handed to the game's render thread.
        xiaomiAds.setVideoCallback(() -> Gdx.app.postRunnable(() -> {
            // For example, playVideoAd(screen, 2, dialog) followed by a finished video sets the
            // hero's hp to 1, revives it and removes the dialog.
            switch (type) {
                case 1:
                    //菜单界面领取钻石
                    xiaomiAds.onEvent("video", "diamon");
                    PopWindow.showGetDiamonds(((MyScreen) MyGame.mGame.getScreen()).getTopGroup(), 50);
                    // Adds the same 50 gems that the popup above shows.
                    MyGame.info.x_gem += 50;
                    break;
                case 2:
                    //游戏场上复活成功
                    xiaomiAds.onEvent("video", "revive");
                    mGameScreen.mHero.currentHp = 1;
                    mGameScreen.revive();
                    window.remove();
                    // showBanner is always true here, so showAds runs and brings the banner back
                    // only if it is open.
                    if (MyGame.myRequestHandler.showBanner()) {
                        MyGame.myRequestHandler.showAds();
                    }
                    // This code runs on the render thread, so the toast is posted to the UI
                    // thread.
                    runOnUiThread(() -> Toast.makeText(MainActivity.this, "复活成功!", Toast.LENGTH_SHORT).show());
                    break;
                case 3:
                    //首页领取礼包成功
                    xiaomiAds.onEvent("video", "start");
                    mGameScreen.getGift = true;
                    if (window != null) {
                        window.remove();
                    }
                    runOnUiThread(() -> Toast.makeText(MainActivity.this, "获得礼包!", Toast.LENGTH_SHORT).show());
                    break;
                case 4:
                    //暂停领道具
                    xiaomiAds.onEvent("video", "pause");
                    mGameScreen.mHero.getGift();
                    mGameScreen.mGameData.getPauseGift = true;
                    if (window != null) {
                        window.remove();
                    }
                    runOnUiThread(() -> Toast.makeText(MainActivity.this, "获得道具!", Toast.LENGTH_SHORT).show());
                    break;
            }
        }));
        // Banners start hidden and appear only after a later showAds call.
        hideBanner();
    }

    public void showAds() {
        // The overlay is made visible only while a banner is open; otherwise the call does
        // nothing.
        if (xiaomiAds.isBannerOpen()) {
            mHandler.sendEmptyMessage(SHOW_AD);
        }
    }

    @Override
    public boolean showBanner() {
        return true;
    }

    @Override
    public String getCommentKey() {
        return "";
    }

    @Override
    public boolean isOppo() {
        return false;
    }

    @Override
    public boolean isVideoAvaiable() {
        return true;
    }

    public void hideAds() {
        mHandler.sendEmptyMessage(HIDE_AD);
    }

    @Override
    public void purchase(String id, Actor actor) {
    }

    @Override
    public void commentNow() {
    }

    @Override
    public void commentLater() {
    }

    @Override
    public void showPrivacy(int type) {
        // Any negative type opens feedback; zero and above are passed on as the privacy page type.
        if (type < 0) {
            //反馈
            xiaomiAds.showFeedback();
        } else {
            xiaomiAds.showPrivacy(type);
        }
    }

    @Override
    public boolean playVideoAd(GameScreen gameScreen, int state, Actor dialog) {
        // These are stored before the ad starts, because the reward callback reads them when the
        // video finishes.
        mGameScreen = gameScreen;
        type = state;
        window = dialog;
        return xiaomiAds.showRewardAd();
    }
    static int pause_count;
    int i = 0;
    @Override
    public boolean isAdOpen() {
        return true;
    }

}
