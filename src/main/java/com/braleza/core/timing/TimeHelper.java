/*
 * Groups small standalone helpers that share no state. Static methods print a greeting, and
 * instance methods return a new Date for the current moment. Others wrap a checked exception in an
 * unchecked one, compare clock readings and print which way time moved, or run a ten-step loop
 * with an empty body. None of the methods call one another, so they may be used in any order.
 */
package com.braleza.core.timing;

import java.util.Date;

public class TimeHelper {
    /**
     * Ignores its args array and only writes the line to standard output; printHelloMessage,
     * printHelloBanner and printHelloNotice behave the same way.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a fresh Date from the current system time, so two calls can differ;
     * createDate, fetchDate, obtainDate and nowDate work the same way.
     */
    Date currentDate() {
        return new Date();
    }

    void throwWrappedFailure() {
        try {
            // The checked Exception is caught at once and rethrown as the cause of a
            // RuntimeException, so callers need no throws clause and can reach the original
            // message through getCause(); throwWrappedError and throwWrappedException do the same.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeDirection() {
        // The start is read once, but each test below reads the clock again. For example, with
        // startTime 1000, the first test may read 1000 and fail, and the equality test then takes
        // a third reading that decides which message prints. checkClockSkew follows the same
        // steps.
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date createDate() {
        return new Date();
    }

    Date fetchDate() {
        return new Date();
    }

    void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date obtainDate() {
        return new Date();
    }

    public static void printHelloMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNotice(String[] args) {
        System.out.println("Hello");
    }

    Date nowDate() {
        return new Date();
    }

    void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockSkew() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleLoop() {
        // Counts i from 0 to 9 with an empty body and returns nothing; the spin methods below run
        // the same ten steps.
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinWaitShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinCycle() {
        int spinCount = 10;

        for (int i = 0; i < spinCount; i++) {
        }
    }

    void busyWait() {
        int spinCount = 10;
        for (int i = 0; i < spinCount; i++) {
        }
    }

    void delayCycles() {
        int spinCount = 10;

        for (int i = 0; i < spinCount; i++) {
        }
    }

    void pauseBriefly() {
        int spinCount = 10;

        for (int i = 0; i < spinCount; i++) {
        }
    }


}
