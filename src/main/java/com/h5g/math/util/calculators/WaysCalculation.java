package com.h5g.math.util.calculators;

import com.h5g.math.util.logic.VisibleWindow;

/**
 * Hit probabilities of ways: the chance that one spin hits exactly a run of a symbol.
 */
public class WaysCalculation {

    /** @return hits[symbol][ofAKind - 1] for ofAKind 1 to maxOfAKind. */
    public static double[][] calculate(int[] symbols, int maxOfAKind, byte[][] reelStrips, int[] reelMatrix, boolean bidirectional) {
        int reels = reelStrips.length;
        double[][] hits = new double[symbols.length][maxOfAKind];
        for (int symbol = 0; symbol < symbols.length; symbol++) {
            // q[reel]: the share of the reel's stops whose window shows the symbol.
            double[] q = new double[reels];
            for (int reel = 0; reel < reels; reel++) {
                byte[] strip = reelStrips[reel];
                int shown = 0;
                for (int stop = 0; stop < strip.length; stop++) {
                    if (VisibleWindow.countShown(strip, stop, reelMatrix[reel], symbol) > 0) {
                        shown++;
                    }
                }
                q[reel] = (double) shown / strip.length;
            }
            for (int ofAKind = 1; ofAKind <= maxOfAKind; ofAKind++) {
                double left = 1;
                double right = 1;
                for (int reel = 0; reel < ofAKind; reel++) {
                    left *= q[reel];
                    right *= q[reels - 1 - reel];
                }
                if (ofAKind < reels) {
                    left *= 1 - q[ofAKind];
                    right *= 1 - q[reels - 1 - ofAKind];
                }
                hits[symbol][ofAKind - 1] = left + (bidirectional && ofAKind < reels ? right : 0);
            }
        }
        return hits;
    }
}
