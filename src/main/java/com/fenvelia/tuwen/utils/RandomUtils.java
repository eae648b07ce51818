package com.fenvelia.tuwen.utils;

import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    /**
     * A random int from min to max, both included.
     */
    public static int getRandom(int min, int max) {
        return random.nextInt(max - min + 1) + min;
    }
}
