/*
 * Drives the hero with emulated key presses and counted steps, checking walking, jumping, strikes
 * on the boss, guarding and the projectile. Helpers place the boss far away or flush against the
 * hero; strike retries whole games because the hero's and boss's random choices can make a strike
 * miss.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The keypad drives the hero through Game's key handling and ticks. */
public class KeysTest {

    /** A Game with the boss out of the way. */
    private static Game alone() throws InterruptedException {
        Game game = Host.game(0);
        // At x 2000 the boss is far beyond anything a test's moves reach.
        game.boss.x = 2000;
        return game;
    }

    /** A Game with the hero standing flush against the boss. */
    private static Game close(int difficulty) throws InterruptedException {
        Game game = Host.game(difficulty);
        // The hero's right edge meets the boss's left edge.
        game.hero.x = game.boss.x - game.hero.width;
        return game;
    }

    private static boolean spark(Game game) {
        for (int i = 0; i < game.elements.size(); i++) {
            // Elements of type 16 or more count as hit sparks.
            if (((GameElement) game.elements.elementAt(i)).type >= 16) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void heldKeysWalkUntilLetGoAndATapWalksOneStep() throws Exception {
        Game game = alone();
        int x = game.hero.x;
        Host.press(game, Canvas.RIGHT);
        for (int i = 1; i <= 5; i++) {
            game.step();
            assertEquals(1, game.hero.state);
            // Walking moves 2 px a tick while the key is held.
            assertEquals(x + 2 * i, game.hero.x);
        }
        Host.release(game, Canvas.RIGHT);
        Host.ticks(game, 3);
        assertEquals(0, game.hero.state);
        // After the release the hero stands, still at x + 10.
        assertEquals(x + 10, game.hero.x);

        Host.press(game, Canvas.LEFT);
        Host.ticks(game, 3);
        Host.release(game, Canvas.LEFT);
        Host.ticks(game, 3);
        assertEquals(0, game.hero.state);
        // Three ticks left cost 6 px: x + 10 back to x + 4.
        assertEquals(x + 4, game.hero.x);

        Host.press(game, Canvas.RIGHT);
        Host.release(game, Canvas.RIGHT);
        Host.ticks(game, 4);
        assertEquals(0, game.hero.state);
        // A tap, pressed and released between ticks, walks one 2 px step.
        assertEquals(x + 6, game.hero.x);
    }

    /** Ticks until the hero stands again, never drawn below the floor; the highest point it reached. */
    private static int land(Game game, int floor) {
        int top = game.hero.y;
        for (int i = 0; i < 40 && game.hero.state != 0; i++) {
            game.step();
            assertTrue(game.hero.y <= floor);
            top = Math.min(top, game.hero.y);
        }
        return top;
    }

    @Test
    public void upJumpsHigherWithMorePressesAndLandsOnTheFloor() throws Exception {
        Game game = alone();
        int floor = game.hero.y;
        Host.hit(game, Canvas.UP);
        assertEquals(2, game.hero.state);
        // One press reaches 36 px above the floor.
        assertEquals(floor - 36, land(game, floor));
        assertEquals(0, game.hero.state);
        assertEquals(floor, game.hero.y);

        Host.hit(game, Canvas.UP);
        // Each further tap during the jump lifts it; two of them raise the peak to 60 px.
        for (int i = 0; i < 2; i++) {
            Host.press(game, Canvas.UP);
            Host.release(game, Canvas.UP);
            game.step();
        }
        assertEquals(floor - 60, land(game, floor));
        assertEquals(floor, game.hero.y);
        Host.ticks(game, 3);
        assertEquals(0, game.hero.state);
    }

    @Test
    public void aJumpIntoTheBossHitsIt() throws Exception {
        Game game = strike(Canvas.UP, 2, 2);
        // A jump strike takes 1 health and puts the boss in state 12.
        assertEquals(99, game.boss.health);
        assertEquals(12, game.boss.state);
        assertTrue(spark(game));

        // A guarding boss of set 1 takes no jump attack.
        game = Host.game(1, 1);
        game.hero.x = game.boss.x - game.hero.width;
        game.boss.setAction((byte) 9);
        Host.hit(game, Canvas.UP);
        Host.ticks(game, 2);
        // Set 1's boss guards in state 9; the hero ends on frame 33 and the boss loses nothing.
        assertEquals(33, game.hero.frame);
        assertEquals(9, game.boss.state);
        assertEquals(100, game.boss.health);
    }

    /**
     * Strikes with the key at difficulty 1 until a strike of one of the states lands; the game
     * after it. The hero's own rolls may pick another move, and the boss may guard or step back:
     * those tries start again.
     */
    private static Game strike(int action, int first, int second) throws InterruptedException {
        for (int attempt = 0; attempt < 60; attempt++) {
            Game game = close(1);
            Host.hit(game, action);
            if (game.hero.state != first && game.hero.state != second) {
                continue;
            }
            // Gives the strike up to 8 ticks to land.
            for (int i = 0; i < 8 && game.boss.health == 100; i++) {
                game.step();
            }
            if (game.boss.health < 100) {
                return game;
            }
        }
        throw new AssertionError("no strike landed");
    }

    @Test
    public void punchAndKickNextToTheBossHurtIt() throws Exception {
        for (int k = 0; k < 2; k++) {
            Game game = k == 0 ? strike(Canvas.FIRE, 3, 4) : strike(Canvas.GAME_A, 7, 8);
            // Either strike takes 4 health, 100 down to 96.
            assertEquals(96, game.boss.health);
            assertEquals(12, game.boss.state);
            assertTrue(spark(game));
        }

        Game game = alone();
        // Far from the boss, 20 alternating strikes with 8 ticks each to finish never touch it.
        for (int i = 0; i < 20; i++) {
            Host.hit(game, i % 2 == 0 ? Canvas.FIRE : Canvas.GAME_A);
            Host.ticks(game, 8);
        }
        assertEquals(100, game.boss.health);
    }

    @Test
    public void downGuardsAgainstTheBossPunch() throws Exception {
        for (int guard = 0; guard < 2; guard++) {
            Game game = close(0);
            if (guard == 1) {
                // Down goes down before the step, so the guard is up before the boss starts its
                // punch.
                Host.press(game, Canvas.DOWN);
            }
            game.step();
            game.boss.setAction((byte) 1);
            Host.ticks(game, 4);
            if (guard == 1) {
                assertEquals(9, game.hero.state);
                // A guarded punch costs nothing and leaves the hero in state 9.
                assertEquals(100, game.playerHealth);
                Host.release(game, Canvas.DOWN);
            } else {
                assertEquals(12, game.hero.state);
                // Unguarded, the punch costs 10 health and puts the hero in state 12.
                assertEquals(90, game.playerHealth);
            }
        }
    }

    @Test
    public void gameBThrowsAProjectileWhileEnergyLasts() throws Exception {
        Game game = Host.game(0);
        Host.hit(game, Canvas.GAME_B);
        assertEquals(11, game.hero.state);
        // The throw spends half the energy, 100 to 50.
        assertEquals(50, game.energy);
        boolean flew = false;
        for (int i = 0; i < 30 && game.boss.health == 100; i++) {
            game.step();
            for (int e = 0; e < game.elements.size(); e++) {
                flew |= ((GameElement) game.elements.elementAt(e)).type == 1;
            }
        }
        assertTrue(flew);
        // The projectile, an element of type 1, costs the boss 7 health.
        assertEquals(93, game.boss.health);

        game = alone();
        game.energy = 0;
        Host.hit(game, Canvas.GAME_B);
        Host.ticks(game, 5);
        assertEquals(0, game.hero.state);
        // With no energy the key does nothing: no state, no element.
        assertEquals(0, game.energy);
        assertEquals(0, game.elements.size());
    }
}
