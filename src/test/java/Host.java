/*
 * Starts the emulator and GameMIDlet on a daemon thread at most once a JVM, then hands tests a
 * fresh Game on the MIDlet's display without its loop thread, so each test calls step itself.
 * Helpers turn game actions back into key codes, tap keys for one tick and read pixels.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GameMIDlet in MicroEmulator, headless, as a phone starts it (once a test JVM), and
 * shows Games on its display whose ticks the tests run themselves.
 */
final class Host {

    private static MIDlet midlet;

    /** GameMIDlet once its difficulty list has shown. */
    static MIDlet start() throws InterruptedException {
        if (midlet != null) {
            return midlet;
        }
        // Launches only if no MIDlet is current, so test classes sharing a JVM reuse one emulator.
        if (MIDletBridge.getCurrentMIDlet() == null) {
            Thread host = new Thread(new Runnable() {
                public void run() {
                    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "GameMIDlet"});
                }
            });
            // A daemon thread lets the test JVM exit with the emulator still running.
            host.setDaemon(true);
            host.start();
        }
        // Polls up to 200 times at 50 ms, about 10 seconds.
        for (int i = 0; i < 200; i++) {
            MIDlet current = MIDletBridge.getCurrentMIDlet();
            // Display.getDisplay makes the MIDlet's Display if it has none yet: wait for its own.
            if (current != null && MIDletBridge.getMIDletAccess(current).getDisplayAccess() != null
                    && Display.getDisplay(current).getCurrent() instanceof List) {
                return midlet = current;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("GameMIDlet did not show its difficulty list");
    }

    static Game game(int difficulty) throws InterruptedException {
        return game(difficulty, 0);
    }

    /** A Game of the set on the phone's display, its thread not started. */
    static Game game(int difficulty, int stage) throws InterruptedException {
        Display display = Display.getDisplay(start());
        // Set before the constructor, whose newRound loads this set.
        Game.stage = Game.bossType = stage;
        Game game = new Game();
        game.difficulty = difficulty;
        display.setCurrent(game);
        // Waits up to about 2 seconds for the canvas to be shown.
        for (int i = 0; i < 200 && !game.isShown(); i++) {
            Thread.sleep(10);
        }
        // The paint that showing it asks for is done before the test's own ticks.
        game.serviceRepaints();
        return game;
    }

    static void ticks(Game game, int n) {
        for (int i = 0; i < n; i++) {
            game.step();
        }
    }

    static void press(Game game, int action) {
        // getKeyCode maps the action back to a key code, so keyBit finds the same action again.
        game.keyPressed(game.getKeyCode(action));
    }

    static void release(Game game, int action) {
        game.keyReleased(game.getKeyCode(action));
    }

    /** The pixel at x, y of a w-wide frame read by getRGB has the colour. */
    static boolean hasColour(int[] px, int w, int x, int y, int rgb) {
        // Masks off alpha, which getRGB includes.
        return (px[y * w + x] & 0xFFFFFF) == rgb;
    }

    /** Down for one tick, then let go. */
    static void hit(Game game, int action) {
        press(game, action);
        game.step();
        // Released after the step, so that tick sees the key both pressed and held.
        release(game, action);
    }
}
