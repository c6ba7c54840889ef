package com.h5g.math;

import java.util.Random;

/**
 * The base of every slot game engine: the symbols, the reel strips and the random number generator.
 */
public abstract class SlotEngine {

    private final Random rng = new Random();
    /** The type of each symbol, by symbol index. */
    private int[] symbols;
    /** Symbol indices, one row a reel. */
    private byte[][] reelStrips;
    private byte[][] bonusReelStrips;

    public abstract EngineResponse doSpin(EngineRequest request);

    public abstract String calculate();

    public Random getRng() { return rng; }

    public int[] getSymbols() { return symbols; }

    public byte[][] getReelStrips() { return reelStrips; }

    public byte[][] getBonusReelStrips() { return bonusReelStrips; }

    public int getNumberOfReels() { return reelStrips.length; }

    public int getMaxOfAKind() { return reelStrips.length; }

    public void setSymbols(int[] symbols) { this.symbols = symbols; }

    public void setReelStrips(byte[][] reelStrips) { this.reelStrips = reelStrips; }

    public void setBonusReelStrips(byte[][] bonusReelStrips) { this.bonusReelStrips = bonusReelStrips; }
}
