package com.h5g.math.util.beans;

/**
 * One win: a run of a symbol (or a count of scatters), what it pays and the free spins it awards.
 */
public class Outcome {

    private final int symbol;
    private final int ofAKind;
    private final int ways;
    private final long win;
    private final int spins;

    public Outcome(int symbol, int ofAKind, int ways, long win, int spins) {
        this.symbol = symbol;
        this.ofAKind = ofAKind;
        this.ways = ways;
        this.win = win;
        this.spins = spins;
    }

    public long getWin() { return win; }

    public int getSpins() { return spins; }

    @Override
    public String toString() {
        return "symbol " + symbol + " x" + ofAKind + " ways " + ways + " win " + win + " spins " + spins;
    }
}
