package com.h5g.math.games.thunderingbuffalo;

import com.h5g.math.EngineRequest;

import java.util.Arrays;

/**
 * Does the game server's part: configures a sample game, prints its probabilities and spins one bet.
 * Arguments: the bet (1 when none), then the gaffe, one argument a row of comma-separated stops (none: random stops).
 */
public class Main {

    public static void main(String[] args) {
        ThunderingBuffalo game = new ThunderingBuffalo();
        // Symbols 0 to 3 pay as ways, 4 is the scatter, 5 the bonus symbol.
        game.setSymbols(new int[] {0, 0, 0, 0, 1, 2});
        game.setReelMatrix(new int[] {3, 3, 3, 3, 3});
        game.setReelStrips(new byte[][] {{0, 1, 5, 2, 3, 0, 1, 4, 2, 3}, {1, 0, 5, 3, 2, 1, 4, 0, 3, 2},
                {2, 3, 1, 0, 5, 4, 2, 0, 1, 3}, {3, 2, 0, 1, 4, 5, 0, 3, 1, 2}, {0, 3, 1, 4, 2, 5, 0, 2, 1, 3}});
        game.setBonusReelStrips(new byte[][] {{0, 1, 2, 3, 4, 0, 1, 5, 2, 3}, {1, 3, 0, 2, 4, 1, 3, 0, 2, 5},
                {2, 0, 3, 1, 0, 4, 2, 1, 3, 5}, {3, 2, 1, 0, 3, 4, 1, 0, 2, 5}, {0, 1, 3, 2, 4, 0, 2, 1, 5, 3}});
        game.setPays(new short[][] {{0, 0, 5, 10, 25}, {0, 0, 5, 15, 30}, {0, 0, 10, 20, 50}, {0, 0, 15, 30, 100}, new short[5], new short[5]});
        game.setScatterSymbolIndex(4);
        game.setScatterPays(new short[][] {null, null, null, null, {0, 0, 2, 10, 50}});
        game.setBonusSymbolType(2);
        game.setBonusSpinsPerWay(new int[] {0, 0, 2, 3, 5});
        game.setBonusEntryAward(5);
        game.setMaxBonusSpins(50);
        System.out.println(game.calculate());

        int[][] gaffe = args.length > 1 ? new int[args.length - 1][] : null;
        for (int row = 1; row < args.length; row++) {
            gaffe[row - 1] = Arrays.stream(args[row].split(",")).mapToInt(Integer::parseInt).toArray();
        }
        game.doSpin(new EngineRequest(args.length > 0 ? Integer.parseInt(args[0]) : 1, gaffe)).getSpins().forEach(System.out::println);
    }
}
