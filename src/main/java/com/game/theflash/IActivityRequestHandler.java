/*
 * Declares the calls that the game code makes to the Android launcher: sign-in, score, sharing,
 * ads, purchases, pause events, privacy pages and reward videos. MyGame keeps the one
 * implementation in a static field and calls initAd on it in create().
 */
package com.game.theflash;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.laragames.myworld.GameScreen;

/** What the game asks of the Android launcher. */
public interface IActivityRequestHandler {
    boolean isWXRegistered();

    boolean isSignIn();

    void signIn(boolean isSignIn);

    void submitScore(int score);

    void rate();

    boolean isChinese();

    void wechatShare();

    void exit();

    void gameResume();

    void gamePause(int conditionId, int gameLevel);

    void initAd();

    void showAds();

    void hideAds();

    void hideBanner();

    boolean showBanner();

    String getCommentKey();

    boolean isOppo();

    boolean isVideoAvaiable();

    void purchase(String id, Actor actor);

    void commentNow();

    void commentLater();

    void showPrivacy(int type);

    boolean playVideoAd(GameScreen gameScreen, int state, Actor dialog);

    boolean isAdOpen();
}
