package com.laragames.myworld;

import com.game.theflash.MyScreen;

public class GameScreen extends MyScreen {
    public Hero mHero = new Hero();
    public GameData mGameData = new GameData();
    /** The home page's gift is granted. */
    public boolean getGift;
    /** A fail has ended the round. */
    public boolean failed;

    /** Puts a failed round back into play; the caller sets the hero's HP first. */
    public void revive() {
        failed = false;
    }
}
