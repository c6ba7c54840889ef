package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Outcome;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

/**
 * Evaluates ways: runs of adjacent reels that show a symbol in any row.
 */
public class WaysEvaluation {

    /** Pays each symbol's run from the first reel and from the last; a run over every reel is paid once. */
    public static List<Outcome> evaluateBidirectionally(byte[][] visibleWindow, int bet, int numberOfReels, int[] symbols, short[][] pays) {
        List<Outcome> outcomes = new ArrayList<>();
        for (int symbol = 0; symbol < pays.length; symbol++) {
            int matching = symbol;
            for (boolean leftToRight : new boolean[] {true, false}) {
                int[] run = run(visibleWindow, numberOfReels, leftToRight, shown -> shown == matching);
                if (run[0] > 0 && (leftToRight || run[0] < numberOfReels) && pays[symbol][run[0] - 1] > 0) {
                    outcomes.add(new Outcome(symbol, run[0], run[1], (long) bet * pays[symbol][run[0] - 1] * run[1], 0));
                }
            }
        }
        return outcomes;
    }

    /** Awards free spins for the run of bonus symbols from the first reel, plus the entry award. */
    public static List<Outcome> evaluateBonusWithEntryAward(byte[][] visibleWindow, int bet, int[] symbols, int bonusSymbolType, int bonusEntryAward, int[] bonusSpinsPerWay) {
        int[] run = run(visibleWindow, visibleWindow.length, true, shown -> symbols[shown] == bonusSymbolType);
        int spins = run[0] > 0 ? bonusSpinsPerWay[run[0] - 1] * run[1] : 0;
        return spins > 0 ? List.of(new Outcome(bonusSymbolType, run[0], run[1], 0, spins + bonusEntryAward)) : List.of();
    }

    /** The run of adjacent reels, from the first or the last, that show a matching symbol: {ofAKind, ways}. */
    private static int[] run(byte[][] visibleWindow, int numberOfReels, boolean leftToRight, IntPredicate matches) {
        int ofAKind = 0;
        int ways = 1;
        for (; ofAKind < numberOfReels; ofAKind++) {
            int count = 0;
            for (byte shown : visibleWindow[leftToRight ? ofAKind : numberOfReels - 1 - ofAKind]) {
                if (matches.test(shown)) {
                    count++;
                }
            }
            if (count == 0) {
                break;
            }
            ways *= count;
        }
        return new int[] {ofAKind, ways};
    }
}
