/*
 * Drives the MIDlet through its first screen. It reads the difficulty List, selects the middle
 * entry and fires SELECT_COMMAND through MicroEmulator's display access, as a key press would. It
 * then polls until a Game screen is current, checks the game's starting state, and waits with
 * bounded polls for the boss to move and for the player to be hit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** GameMIDlet as MicroEmulator starts it: the difficulty list, then the fight on its thread. */
public class StartTest {

    @Test
    public void choosingADifficultyStartsTheFight() throws Exception {
        MIDlet midlet = Host.start();
        Display display = Display.getDisplay(midlet);
        List menu = (List) display.getCurrent();
        assertEquals("Easy", menu.getString(0));
        assertEquals("Hard", menu.getString(2));
        menu.setSelectedIndex(1, true);
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(List.SELECT_COMMAND, menu);
        // The switch to Game happens on another thread, so this polls at most 100 × 20 ms, about
        // two seconds; if it never comes, the cast below fails.
        for (int i = 0; i < 100 && !(display.getCurrent() instanceof Game); i++) {
            Thread.sleep(20);
        }
        Game game = (Game) display.getCurrent();
        // Index 1 was the one selected, so difficulty must be 1.
        assertEquals(1, game.difficulty);
        assertEquals(0, Game.stage);
        assertEquals(54 * 8, game.frameData.length);
        assertTrue(game.hero.x < game.boss.x);
        assertEquals(game.hero.y, game.boss.y);

        // Left alone, the boss walks up (each painted frame steps it) and attacks.
        int x = game.boss.x;
        for (int i = 0; i < 100 && game.boss.x == x; i++) {
            Thread.sleep(20);
        }
        assertTrue(game.boss.x < x);
        // Allows up to 600 × 50 ms, 30 s, for the boss's first blow to land.
        for (int i = 0; i < 600 && game.playerHealth == 100; i++) {
            Thread.sleep(50);
        }
        assertTrue(game.playerHealth < 100);
    }
}
