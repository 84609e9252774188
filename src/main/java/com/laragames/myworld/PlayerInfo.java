package com.laragames.myworld;

/** The player's data. */
public class PlayerInfo {
    public int x_gem;
}
