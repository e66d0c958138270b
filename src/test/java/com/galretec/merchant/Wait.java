/*
 * Polls a condition for up to ten seconds. Each round runs the main looper, checks the condition,
 * then sleeps 20 ms so background threads can post their replies. A timeout throws an
 * AssertionError that names what was awaited.
 */
package com.galretec.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds: replies arrive on background threads. */
public final class Wait {
    private Wait() {
    }

    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before each check lets callbacks already posted to the main thread run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
