package com.h5g.math;

/**
 * A bet to spin. A null gaffe means random stops; row 0 of a gaffe holds the base spin's stops, row 1 + n those of
 * free spin n.
 */
public class EngineRequest {

    private final int bet;
    private final int[][] gaffe;

    public EngineRequest(int bet, int[][] gaffe) {
        this.bet = bet;
        this.gaffe = gaffe;
    }

    public int getBet() { return bet; }

    public int[][] getGaffe() { return gaffe; }
}
