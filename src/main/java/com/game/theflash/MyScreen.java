package com.game.theflash;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.Group;

/** The game's base screen. Popups go in its top group, which render acts. */
public class MyScreen extends ScreenAdapter {
    private final Group topGroup = new Group();

    public Group getTopGroup() {
        return topGroup;
    }

    @Override
    public void render(float delta) {
        topGroup.act(delta);
    }
}
