package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of one request: the base spin, then any free spins.
 */
public class EngineResponse {

    private final List<SpinRecord> spins = new ArrayList<>();

    public void addSpin(SpinRecord spin) { spins.add(spin); }

    public List<SpinRecord> getSpins() { return spins; }
}
