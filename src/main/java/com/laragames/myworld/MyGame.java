/*
 * The game's entry point. The constructor stores the launcher's handler and the game itself in
 * static fields. create(), which the backend runs later, first has the handler set up ads and then
 * shows a new GameScreen.
 */
package com.laragames.myworld;

import com.badlogic.gdx.Game;
import com.game.theflash.IActivityRequestHandler;

public class MyGame extends Game {
    public static MyGame mGame;
    public static IActivityRequestHandler myRequestHandler;
    public static PlayerInfo info = new PlayerInfo();

    public MyGame(IActivityRequestHandler handler) {
        myRequestHandler = handler;
        mGame = this;
    }

    @Override
    public void create() {
        myRequestHandler.initAd();
        setScreen(new GameScreen());
    }
}
