/*
 * Robolectric tests that start MainActivity and drive its request-handler methods. They check
 * views, toasts, started intents and the lines the XiaomiAds stub writes to the log under its TAG.
 * The game runs on the headless backend's own thread, so setup and rewards poll with waitFor until
 * that thread has acted. They then idle the main looper so that work posted to the UI thread runs.
 * Each test starts from a cleared log, so adLog returns only the lines that test caused.
 */
package com.garronex.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.laragames.myworld.GameScreen;
import com.laragames.myworld.MyGame;
import com.perfectgames.sdk.XiaomiAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws InterruptedException {
        // setup() takes the activity through create, start and resume. The game's create() then
        // runs on another thread, so the next step waits for its screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> MyGame.mGame.getScreen() != null);
        idle();
        // Cleared after idling, so startup lines such as init and onResume don't reach any test's
        // adLog.
        ShadowLog.clear();
    }

    @After
    public void stop() {
        // Destroying the activity lets the backend exit, so one test's game loop doesn't run on
        // into the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void startsTheAppAndTheGame() {
        assertEquals(MainActivity.class.getName(), XiaomiAds.TARGET_ACTIVITY);
        assertSame(MyApplication.application.xiaomiAds, activity.xiaomiAds);
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, root.getChildCount());
        assertSame(activity.layout, root.getChildAt(1));
        assertTrue(MyGame.mGame.getScreen() instanceof GameScreen);
        assertEquals(View.GONE, activity.layout.getVisibility());
    }

    @Test
    public void showsAndHidesTheBanner() {
        activity.showAds();
        idle();
        assertEquals(View.VISIBLE, activity.layout.getVisibility());
        activity.hideAds();
        idle();
        assertEquals(View.GONE, activity.layout.getVisibility());
        activity.showAds();
        activity.hideBanner();
        idle();
        assertEquals(View.GONE, activity.layout.getVisibility());
    }

    @Test
    public void showsAnInterstitialOnPauseWinAndFailOnly() {
        activity.gamePause(1, 7);
        activity.gamePause(2, 8);
        activity.gamePause(4, 9);
        activity.gamePause(3, 5);
        // Condition 3 writes nothing. Conditions 1, 2 and 4 each write an interstitial followed by
        // an event named pause, pass or fail with their level.
        assertEquals(List.of("showInterAd", "onEvent pause 7", "showInterAd", "onEvent pass 8",
                "showInterAd", "onEvent fail 9"), adLog());
    }

    @Test
    public void rewardsEachVideo() throws InterruptedException {
        GameScreen screen = (GameScreen) MyGame.mGame.getScreen();
        Group top = screen.getTopGroup();
        int gems = MyGame.info.x_gem;
        // State 1 adds 50 gems and puts a "+50" popup in the top group.
        reward(screen, 1, null);
        assertEquals(gems + 50, MyGame.info.x_gem);
        assertNotNull(top.findActor("+50"));

        AtomicReference<Thread> removedOn = new AtomicReference<>();
        // Records the thread that removes the dialog, so the test can compare it with the render
        // thread that reward returns.
        Actor dialog = new Actor() {
            @Override
            public boolean remove() {
                removedOn.set(Thread.currentThread());
                return super.remove();
            }
        };
        top.addActor(dialog);
        screen.failed = true;
        // The reward reaches the game on its render thread.
        assertSame(reward(screen, 2, dialog), removedOn.get());
        // Revival leaves the hero at 1 HP, clears failed, shows the banner layout and makes a
        // toast.
        assertEquals(1, screen.mHero.currentHp);
        assertFalse(screen.failed);
        assertNull(dialog.getParent());
        assertEquals(View.VISIBLE, activity.layout.getVisibility());
        assertEquals("复活成功!", ShadowToast.getTextOfLatestToast());

        top.addActor(dialog);
        reward(screen, 3, dialog);
        assertTrue(screen.getGift);
        assertNull(dialog.getParent());
        screen.getGift = false;
        ShadowToast.reset();
        // A null dialog is allowed: state 3 still grants the gift and makes its toast.
        reward(screen, 3, null);
        assertTrue(screen.getGift);
        assertEquals("获得礼包!", ShadowToast.getTextOfLatestToast());

        top.addActor(dialog);
        // State 4 restores full HP and marks the pause gift taken.
        reward(screen, 4, dialog);
        assertEquals(screen.mHero.fullHp, screen.mHero.currentHp);
        assertTrue(screen.mGameData.getPauseGift);
        assertNull(dialog.getParent());
        assertEquals("获得道具!", ShadowToast.getTextOfLatestToast());

        // Each reward writes one event, so state 3 played twice gives "start" twice.
        assertEquals(List.of("onEvent video diamon", "onEvent video revive", "onEvent video start",
                "onEvent video start", "onEvent video pause"), adLog().stream().filter(line -> line.startsWith("onEvent")).toList());
        // The game loop acts the top group, so the diamonds popup leaves by itself.
        waitFor(() -> top.findActor("+50") == null);
    }

    @Test
    public void opensFeedbackOrPrivacy() {
        // -1 opens feedback, while 0 and 2 are passed on to showPrivacy.
        activity.showPrivacy(-1);
        activity.showPrivacy(0);
        activity.showPrivacy(2);
        assertEquals(List.of("showFeedback", "showPrivacy 0", "showPrivacy 2"), adLog());
    }

    @Test
    public void exitFinishesTheActivity() {
        activity.exit();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() {
        activity.rate();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the prefix is checked; the package id that follows isn't.
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void pauseAndResumeReachTheAds() {
        controller.pause().resume();
        // Lifecycle calls reach the ads object in the same order as on the activity.
        assertEquals(List.of("onPause", "onResume"), adLog());
    }

    /**
     * playVideoAd must return true. The helper then posts a marker to the libGDX app. Runnables
     * run in the order they were posted, so once the marker has run, any reward work queued before
     * it has run too. idle() then runs the UI work, such as toasts and the banner. The helper
     * returns the render thread.
     */
    private Thread reward(GameScreen screen, int state, Actor dialog) throws InterruptedException {
        assertTrue(activity.playVideoAd(screen, state, dialog));
        AtomicReference<Thread> renderThread = new AtomicReference<>();
        Gdx.app.postRunnable(() -> renderThread.set(Thread.currentThread()));
        waitFor(() -> renderThread.get() != null);
        idle();
        return renderThread.get();
    }

    private static List<String> adLog() {
        // Only the message text is kept, for every line under the stub's TAG since the last clear.
        return ShadowLog.getLogsForTag(XiaomiAds.TAG).stream().map(item -> item.msg).toList();
    }

    private static void idle() {
        // Robolectric's main looper runs posted tasks only when idled, so view and toast changes
        // appear after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 500 times at 10 ms each, about five seconds, then fails the test if the
        // condition still doesn't hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
