package com.h5g.math.util.logic;

import java.util.Random;

/**
 * Chooses the stops of a spin: at random, or from a gaffe.
 */
public class ReelStops {

    /** One uniform stop a reel. */
    public static int[] randomStops(Random rng, int numberOfReels, byte[][] reelStrips) {
        int[] stops = new int[numberOfReels];
        for (int reel = 0; reel < numberOfReels; reel++) {
            stops[reel] = rng.nextInt(reelStrips[reel].length);
        }
        return stops;
    }

    public static int[] gaffeBaseStops(int[][] gaffe, byte[][] reelStrips) {
        return gaffe[0];
    }

    /** The gaffe's stops of the given free spin; random stops on the bonus strips once the gaffe has none. */
    public static int[] gaffeBonusStops(int[][] gaffe, byte[][] bonusReelStrips, int spin, Random rng, int numberOfReels) {
        return spin + 1 < gaffe.length ? gaffe[spin + 1] : randomStops(rng, numberOfReels, bonusReelStrips);
    }
}
