package com.spring.elemental.misc;

import java.util.Random;

public class ModHelpers {

    private static final Random rnd = new Random();

    // True with a chance of percent in 100, e.g. Chance(40) on about 2 calls in 5.
    public static boolean Chance(int percent) {
        // A percent of 0 or less is never true; 100 or more is always true.
        return rnd.nextInt(100) < percent;
    }
}
