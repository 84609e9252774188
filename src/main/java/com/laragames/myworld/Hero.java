package com.laragames.myworld;

public class Hero {
    public final int fullHp = 100;
    public int currentHp = fullHp;

    /** The pause gift: HP back to full. */
    public void getGift() {
        currentHp = fullHp;
    }
}
