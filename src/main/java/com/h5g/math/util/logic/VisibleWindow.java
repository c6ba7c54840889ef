package com.h5g.math.util.logic;

/**
 * Builds the symbols that a spin shows: window[reel][row].
 */
public class VisibleWindow {

    public static byte[][] generateVisibleWindow(int[] stops, byte[][] reelStrips, int numberOfReels, int[] reelMatrix) {
        byte[][] window = new byte[numberOfReels][];
        for (int reel = 0; reel < numberOfReels; reel++) {
            window[reel] = new byte[reelMatrix[reel]];
            for (int row = 0; row < reelMatrix[reel]; row++) {
                window[reel][row] = reelStrips[reel][(stops[reel] + row) % reelStrips[reel].length];
            }
        }
        return window;
    }

    /** How many of the rows shown at this stop of the strip hold the symbol. */
    public static int countShown(byte[] strip, int stop, int rows, int symbol) {
        int count = 0;
        for (int row = 0; row < rows; row++) {
            if (strip[(stop + row) % strip.length] == symbol) {
                count++;
            }
        }
        return count;
    }
}
