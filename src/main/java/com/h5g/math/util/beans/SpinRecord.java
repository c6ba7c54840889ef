package com.h5g.math.util.beans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One spin: its stops, its wins and the free spins it awards.
 */
public class SpinRecord {

    private final int[] stops;
    private final List<Outcome> outcomes = new ArrayList<>();
    private int spinsWon;
    private boolean bonus;

    public SpinRecord(int[] stops) { this.stops = stops; }

    public void addOutcomes(List<Outcome> outcomes) {
        for (Outcome outcome : outcomes) {
            this.outcomes.add(outcome);
            spinsWon += outcome.getSpins();
        }
    }

    public boolean bonusTriggered() { return spinsWon > 0; }

    public int getSpinsWon() { return spinsWon; }

    /** Sets the free spins that this spin awards in all, as the cap on free spins cuts them. */
    public void setSpinsForAllWins(int spins) { spinsWon = spins; }

    public void setIsBonus() { bonus = true; }

    public boolean isBonus() { return bonus; }

    public int[] getStops() { return stops; }

    public List<Outcome> getOutcomes() { return outcomes; }

    @Override
    public String toString() {
        return (bonus ? "FREE" : "BASE") + " stops " + Arrays.toString(stops) + " wins " + outcomes + " spins won " + spinsWon;
    }
}
