package com.lorvenor.chapifa.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command: runs {@link StartLauncher} (Robolectric is the host) and exits with its result.
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartLauncher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
