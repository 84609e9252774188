package com.laragames.myworld;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class PopWindow {
    /** Adds a popup for the diamonds just earned, named "+count", that leaves after two seconds. */
    public static void showGetDiamonds(Group group, int count) {
        Actor popup = new Actor();
        popup.setName("+" + count);
        popup.addAction(Actions.sequence(Actions.delay(2), Actions.removeActor()));
        group.addActor(popup);
    }
}
