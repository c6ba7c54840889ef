package com.h5g.math.util.calculators;

import com.h5g.math.util.logic.VisibleWindow;

/**
 * Probabilities of scatter counts over every combination of stops.
 */
public class ScattersCalculation {

    public static double pOfSymbolLandingNTimes(int symbolIndex, byte[][] reelStrips, int n, int[] reelMatrix) {
        // p[count]: the probability that the reels so far show the symbol count times.
        double[] p = {1};
        for (int reel = 0; reel < reelStrips.length; reel++) {
            byte[] strip = reelStrips[reel];
            double[] next = new double[p.length + reelMatrix[reel]];
            for (int stop = 0; stop < strip.length; stop++) {
                int count = VisibleWindow.countShown(strip, stop, reelMatrix[reel], symbolIndex);
                for (int before = 0; before < p.length; before++) {
                    next[before + count] += p[before] / strip.length;
                }
            }
            p = next;
        }
        return n < p.length ? p[n] : 0;
    }
}
