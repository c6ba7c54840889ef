/*
 * Counts the scatter symbol in every cell of the window and pays that count from the scatter's own
 * row of scatterPays, times the bet. It returns at most one outcome, with one way and no free
 * spins.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Outcome;

import java.util.List;

/**
 * Evaluates scatters: the count of the scatter symbol anywhere in the window.
 */
public class ScattersEvaluation {

    public static List<Outcome> evaluate(byte[][] visibleWindow, int bet, int[] symbols, int scatterSymbolIndex, short[][] scatterPays) {
        int count = 0;
        for (byte[] reel : visibleWindow) {
            for (byte shown : reel) {
                if (shown == scatterSymbolIndex) {
                    count++;
                }
            }
        }
        short[] pays = scatterPays[scatterSymbolIndex];
        // No outcome when no scatter shows, when the count runs past the row, or when its pay is
        // zero or less; for example, two scatters with row {0, 3} pay 3 per bet.
        if (count == 0 || count > pays.length || pays[count - 1] <= 0) {
            return List.of();
        }
        return List.of(new Outcome(scatterSymbolIndex, count, 1, (long) bet * pays[count - 1], 0));
    }
}
