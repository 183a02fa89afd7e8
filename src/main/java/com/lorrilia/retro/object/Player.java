package com.lorrilia.retro.object;

/**
 * The player of a game scene.
 */
public class Player {
    /**
     * Public and mutable. GameActivityTest sets it directly to check pausing while dead.
     */
    public boolean dead;
}
