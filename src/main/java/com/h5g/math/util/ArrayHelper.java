package com.h5g.math.util;

/**
 * Formats arrays for printing.
 */
public class ArrayHelper {

    /** A line a symbol: its index, then the probability of each ofAKind, tab-separated. */
    public static String prettyPrintHitsTable(double[][] hits) {
        StringBuilder table = new StringBuilder();
        for (int symbol = 0; symbol < hits.length; symbol++) {
            table.append(symbol);
            for (double p : hits[symbol]) {
                table.append('\t').append(p);
            }
            table.append('\n');
        }
        return table.toString();
    }
}
