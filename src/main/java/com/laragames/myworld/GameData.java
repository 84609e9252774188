package com.laragames.myworld;

/** The data of one round. */
public class GameData {
    /** The pause gift is taken. */
    public boolean getPauseGift;
}
