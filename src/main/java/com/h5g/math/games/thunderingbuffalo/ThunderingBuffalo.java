package com.h5g.math.games.thunderingbuffalo;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.calculators.ScattersCalculation;
import com.h5g.math.util.calculators.WaysCalculation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.VisibleWindow;

/**
 * This class implements the Thundering Buffalo slot game engine. Both the base game and the free games are evaluated
 * as ways in both directions, with scatters and a bonus symbol that awards free spins.
 *
 */
public class ThunderingBuffalo extends SlotEngine {

    /** The pays (x-of-a-kinds) for each of the symbols. */
    private short[][] pays;
    /** The scatter pays (x-of-a-kinds) for each of the symbols. */
    private short[][] scatterPays;
    /** Symbol type required to win the free spins. */
    private int bonusSymbolType;
    /** Symbol used as scatter. */
    private int scatterSymbolIndex;
    /** Free spins awarded on entry to the bonus. */
    private int bonusEntryAward;
    /** The maximum number of free games to award. */
    private int maxBonusSpins;
    /** How many free games to win for each winning way of bonus symbols. */
    private int[] bonusSpinsPerWay;
    /** Shape of the visible window, used for generating the window and for the probability calculations. */
    private int[] reelMatrix;

    /**
     * Draws reels and calculates the spin result of the requested bet.
     * @param request The requested bet.
     * @return The spin result. May include several spins: a base spin & any free spins awarded.
     */
    public EngineResponse doSpin(EngineRequest request) {

        EngineResponse response = new EngineResponse();

        // This flag persists across all free spins of one request and is only ever switched from
        // false to true.
        boolean maxFreeSpinsAwarded = false;
        int[] stops;
        byte[][] visibleWindow;

        // A non-null gaffe replaces the random draw with fixed base stops.
        if(request.getGaffe() != null) {
            stops = ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips());
        } else {
            stops = ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
        }
        visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), getNumberOfReels(), getReelMatrix());

        // THE BASE GAME EVALUATION
        SpinRecord baseSpin = new SpinRecord(stops);

        // Ways are counted from both ends of the window.
        baseSpin.addOutcomes(WaysEvaluation.evaluateBidirectionally(visibleWindow, request.getBet(), getNumberOfReels(), getSymbols(), getPays()));
        baseSpin.addOutcomes(ScattersEvaluation.evaluate(visibleWindow, request.getBet(), getSymbols(), getScatterSymbolIndex(), getScatterPays()));
        baseSpin.addOutcomes(WaysEvaluation.evaluateBonusWithEntryAward(visibleWindow, request.getBet(), getSymbols(), getBonusSymbolType(), getBonusEntryAward(), getBonusSpinsPerWay()));

        // Adding the base spin into the response:
        response.addSpin(baseSpin);

        // THE FREE SPINS BONUS:
        if(baseSpin.bonusTriggered()) {
            int totalFreeSpinsAwarded = baseSpin.getSpinsWon();
            // The bound is re-read every pass, so spins won inside the loop lengthen it. The
            // second condition caps the number of free spins played at getMaxBonusSpins() even
            // when the running total goes past it.
            for(int spin = 0; spin < totalFreeSpinsAwarded && spin < getMaxBonusSpins(); spin++) {

                // Each free spin passes its own index so that a gaffe can fix separate stops for
                // every free spin.
                if(request.getGaffe() != null) {
                    // Select the "spin"-th stops in gaffe of the Bonus reels:
                    stops = ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(), spin, getRng(), getNumberOfReels());
                } else {
                    stops = ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());
                }
                // Free spins draw from the bonus strips but use the same window shape as the base
                // game.
                visibleWindow = VisibleWindow.generateVisibleWindow(stops, getBonusReelStrips(), getNumberOfReels(), getReelMatrix());

                SpinRecord bonusSpin = new SpinRecord(stops);

                bonusSpin.setIsBonus();
                // Free spins are evaluated with the same paytables, scatter rules and bonus award
                // as the base game.
                bonusSpin.addOutcomes(WaysEvaluation.evaluateBidirectionally(visibleWindow, request.getBet(), getNumberOfReels(), getSymbols(), getPays()));
                bonusSpin.addOutcomes(ScattersEvaluation.evaluate(visibleWindow, request.getBet(), getSymbols(), getScatterSymbolIndex(), getScatterPays()));
                bonusSpin.addOutcomes(WaysEvaluation.evaluateBonusWithEntryAward(visibleWindow, request.getBet(), getSymbols(), getBonusSymbolType(), getBonusEntryAward(), getBonusSpinsPerWay()));

                // How many more are awarded - increasing totalFreeSpinsAwarded, so it changes the loop length
                totalFreeSpinsAwarded += bonusSpin.getSpinsWon();

                // Once the cap is reached, later spins may still score wins but add no spins to
                // the record.
                if(maxFreeSpinsAwarded) { // If already the previous free spin reached the max, this spin awards no more free spins.
                    bonusSpin.setSpinsForAllWins(0);
                } else if(getMaxBonusSpins() < totalFreeSpinsAwarded) { // If total so far (including this one) exceeded the maximum, reduce the won spins so that the total is exactly the maximum.
                    // The argument is computed before the setter runs, so getSpinsWon() here is
                    // still the uncapped count. Example: max 50, 45 awarded before this spin, this
                    // spin wins 10, so the total is 55 and the spin is cut to 50 - 45 = 5. The
                    // running total itself stays at 55.
                    bonusSpin.setSpinsForAllWins( getMaxBonusSpins() - (totalFreeSpinsAwarded - bonusSpin.getSpinsWon()) );
                }
                // This uses <= so that reaching the maximum exactly also makes every later free
                // spin award 0 spins.
                if(getMaxBonusSpins() <= totalFreeSpinsAwarded) {
                    maxFreeSpinsAwarded = true;
                }
                // The spin is recorded even when its awarded spins were cut to 0.
                response.addSpin(bonusSpin);
            }
        }
        return response;
    }

    /**
     * This calculates base game and bonus probabilities according to the already configured reelstrips and paytables.
     * @return String to print - contains 4 tables: base hits, base scatters, bonus hits and bonus scatters.
     */
    public String calculate()
    {
        StringBuilder theString = new StringBuilder();

        // Base hits:
        theString.append("BASE HIT PROBABILITIES:\n").append(ArrayHelper.prettyPrintHitsTable(WaysCalculation.calculate(getSymbols(), getMaxOfAKind(), getReelStrips(), getReelMatrix(), true)));

        // Base scatters:
        theString.append("\nBASE SCATTER PROBABILITIES:\n");
        // Index ofAKind holds the pay for ofAKind + 1 scatters, so index 2 is the 3-scatter pay.
        // Counts that pay 0 are left out of the table.
        for(int ofAKind = 0; ofAKind < getScatterPays()[getScatterSymbolIndex()].length; ofAKind++) {
            if(getScatterPays()[getScatterSymbolIndex()][ofAKind] > 0) {
                theString.append(ofAKind + 1).append("\t").append(ScattersCalculation.pOfSymbolLandingNTimes(getScatterSymbolIndex(), getReelStrips(), ofAKind + 1, getReelMatrix())).append("\n");
            }
        }

        // Bonus hits:
        theString.append("\nBONUS HIT PROBABILITIES:\n").append(ArrayHelper.prettyPrintHitsTable(WaysCalculation.calculate(getSymbols(), getMaxOfAKind(), getBonusReelStrips(), getReelMatrix(), true)));

        // Bonus scatters:
        theString.append("\nBONUS SCATTER PROBABILITIES:\n");
        // This is the same zero-based count rule, applied to the bonus strips.
        for(int ofAKind = 0; ofAKind < getScatterPays()[getScatterSymbolIndex()].length; ofAKind++) {
            if(getScatterPays()[getScatterSymbolIndex()][ofAKind] > 0) {
                theString.append(ofAKind + 1).append("\t").append(ScattersCalculation.pOfSymbolLandingNTimes(getScatterSymbolIndex(), getBonusReelStrips(), ofAKind + 1, getReelMatrix())).append("\n");
            }
        }

        return theString.toString();
    }

    // Getters and setters
    public short[][] getPays() {

        return pays;
    }

    public short[][] getScatterPays() {

        return scatterPays;
    }

    public int getBonusSymbolType() {

        return bonusSymbolType;
    }

    public int getScatterSymbolIndex() {

        return scatterSymbolIndex;
    }

    public int[] getBonusSpinsPerWay() {
        return bonusSpinsPerWay;
    }

    public int getBonusEntryAward() { return bonusEntryAward; }

    public int getMaxBonusSpins() {

        return maxBonusSpins;
    }

    public int[] getReelMatrix() { return reelMatrix; }


    public void setPays(short[][] pays) {

        this.pays = pays;
    }

    public void setScatterPays(short[][] scatterPays) {

        this.scatterPays = scatterPays;
    }

    public void setBonusSymbolType(int bonusSymbolType) {

        this.bonusSymbolType = bonusSymbolType;
    }

    public void setScatterSymbolIndex(int scatterSymbolIndex) {

        this.scatterSymbolIndex = scatterSymbolIndex;
    }

    public void setBonusSpinsPerWay(int[] bonusSpinsPerWay) {
        this.bonusSpinsPerWay = bonusSpinsPerWay;
    }

    public void setBonusEntryAward(int bonusEntryAward) { this.bonusEntryAward = bonusEntryAward; }

    public void setMaxBonusSpins(int maxBonusSpins) {

        this.maxBonusSpins = maxBonusSpins;
    }

    public void setReelMatrix(int[] reelMatrix) { this.reelMatrix = reelMatrix; }

}
