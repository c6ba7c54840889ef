/*
 * Builds a small five-reel game and checks that a gaffed base spin pays the right wins, that
 * random stops stay on the strips and cover them, that free spins retrigger only up to the cap and
 * go on once the gaffe runs out, and that the probability report matches hand counts.
 */
package com.h5g.math.games.thunderingbuffalo;

import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.SpinRecord;
import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.*;

public class ThunderingBuffaloTest {

    // Symbols 0 and 1 pay, 2 is the scatter, 3 the bonus symbol.
    private static final byte[][] STRIPS = {{0, 0, 1, 3, 3}, {0, 1, 3}, {2, 1, 2}, {0, 1}, {0, 1}};

    /**
     * Symbol 3 is the only one of type 2, so it is the bonus symbol; the base and bonus strips are
     * one array, so free spins land as base spins do.
     */
    private static ThunderingBuffalo game() {
        ThunderingBuffalo game = new ThunderingBuffalo();
        game.setSymbols(new int[] {0, 0, 1, 2});
        game.setReelMatrix(new int[] {3, 2, 3, 2, 2});
        game.setReelStrips(STRIPS);
        game.setBonusReelStrips(STRIPS);
        game.setPays(new short[][] {{0, 1, 0, 0, 0}, {0, 0, 0, 0, 10}, new short[5], new short[5]});
        game.setScatterSymbolIndex(2);
        game.setScatterPays(new short[][] {null, null, {0, 3}});
        game.setBonusSymbolType(2);
        game.setBonusSpinsPerWay(new int[] {0, 1, 0, 0, 0});
        game.setBonusEntryAward(2);
        game.setMaxBonusSpins(5);
        return game;
    }

    @Test
    public void gaffedBaseSpinPaysWaysFromBothEndsAndScatters() {
        // Window 001|01|212|01|01: 0 from the left 2 ways, from the right 1 way; 1 over every reel once; 2 scatters.
        List<SpinRecord> spins = game().doSpin(new EngineRequest(2, new int[][] {{0, 0, 0, 0, 0}})).getSpins();
        assertEquals(1, spins.size());
        assertEquals(4, spins.get(0).getOutcomes().size());
        // The wins are 4, 2, 20 and 6: symbol 0 two of a kind pays 1 a way over 2 ways and then 1
        // way, symbol 1 five of a kind pays 10, and two scatters pay 3, each times bet 2.
        assertEquals(2 * (2 + 1 + 10 + 3), spins.get(0).getOutcomes().stream().mapToLong(o -> o.getWin()).sum());
    }

    @Test
    public void randomSpinStopsLieOnTheStrips() {
        ThunderingBuffalo game = game();
        Set<Integer> firstReelStops = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            int[] stops = game.doSpin(new EngineRequest(1, null)).getSpins().get(0).getStops();
            for (int reel = 0; reel < 5; reel++) {
                assertTrue(stops[reel] >= 0 && stops[reel] < STRIPS[reel].length);
            }
            firstReelStops.add(stops[0]);
        }
        // With 200 uniform draws, the chance of missing one of reel 0's five stops is near
        // 5·0.8^200, so this check all but never fails by chance.
        assertEquals(5, firstReelStops.size());
    }

    @Test
    public void freeSpinsRetriggerUpToTheCapAndGoOnWhenTheGaffeRunsOut() {
        // Base 330|30: 2 ways + 2 = 4 spins; free spin 0 300|30: 1 way + 2 = 3, cut to 5 - 4 = 1; then random stops.
        int[] retrigger = {4, 2, 0, 0, 0};
        List<SpinRecord> spins = game().doSpin(new EngineRequest(1, new int[][] {{3, 2, 0, 0, 0}, retrigger})).getSpins();
        // The base spin plus 4 + 1 = 5 free spins; once the cap is reached, the random free spins
        // award none, whatever they show.
        assertEquals(6, spins.size());
        assertEquals(4, spins.get(0).getSpinsWon());
        assertArrayEquals(retrigger, spins.get(1).getStops());
        assertEquals(1, spins.get(1).getSpinsWon());
        for (SpinRecord spin : spins.subList(2, 6)) {
            assertTrue(spin.isBonus() && spin.getSpinsWon() == 0);
        }
    }

    @Test
    public void calculateMatchesACountOverAllStops() {
        ThunderingBuffalo game = game();
        byte[][] strips = {{2, 2, 1, 0}, {2, 0, 0, 1}};
        game.setReelStrips(strips);
        game.setBonusReelStrips(strips);
        game.setReelMatrix(new int[] {2, 1});
        // Symbol 0 shows in 2 of 4 windows on each reel, so one of a kind is 0.5·0.5 from each
        // end, 0.5 in all, and both reels 0.25; the scatter line is exactly two scatters, 1/4·3/4
        // + 2/4·1/4 = 0.3125.
        String hits = "0\t0.5\t0.25\n1\t0.5\t0.125\n2\t0.625\t0.1875\n3\t0.0\t0.0\n";
        String scatters = "2\t0.3125\n";
        assertEquals("BASE HIT PROBABILITIES:\n" + hits + "\nBASE SCATTER PROBABILITIES:\n" + scatters
                + "\nBONUS HIT PROBABILITIES:\n" + hits + "\nBONUS SCATTER PROBABILITIES:\n" + scatters, game.calculate());
    }
}
