/*
 * Plays rounds through step alone: the clock ticking down, time-outs decided by health,
 * knock-outs, the 48-tick result screen and the fresh round after it, and the drawn bars.
 * nextRound checks that a win moves to the next set and a loss keeps the set, with everything
 * reset and a new frame table.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The clock, the knock-outs, the result and the next round, through Game's own loop. */
public class RoundsTest {

    /** Ticks until a fighter has won; how many it took. */
    private static int untilWon(Game game) {
        int n = 0;
        // Gives up after 200 ticks; the assertion then fails.
        while (game.gameState != 24 && n < 200) {
            game.step();
            n++;
        }
        assertEquals(24, game.gameState);
        return n;
    }

    /** The result shows for stateTimer's 48 ticks; then the next round starts. */
    private static void nextRound(Game game, int stage) {
        assertEquals(48, game.stateTimer);
        int bossFrame = game.boss.frame;
        // For 47 ticks the result holds, and the boss frame stands still because paint no longer
        // draws the boss.
        Host.ticks(game, 47);
        assertEquals(24, game.gameState);
        assertEquals(bossFrame, game.boss.frame);
        int[] table = game.frameData;
        game.step();
        assertEquals(0, game.gameState);
        assertEquals(stage, Game.stage);
        assertEquals(stage, Game.bossType);
        // A new Boss builds a new table of 54 frames of 8 ints.
        assertNotSame(table, game.frameData);
        assertEquals(54 * 8, game.frameData.length);
        assertNotNull(Fighter.heroImages[stage * 11 + (stage > 0 ? 11 : 0)]);
        assertEquals(100, game.playerHealth);
        assertEquals(100, game.boss.health);
        assertEquals(100, game.energy);
        assertEquals(60, game.roundTime);
        assertEquals(0, game.elements.size());
        assertEquals(0, game.hero.state);
    }

    @Test
    public void theClockCountsSecondsAndSettlesTheRoundAtZero() throws Exception {
        Game game = Host.game(0);
        game.boss.x = 2000;
        // 12 ticks are one clock second: 60 goes to 59, and 24 more ticks take it to 57.
        Host.ticks(game, 12);
        assertEquals(59, game.roundTime);
        Host.ticks(game, 24);
        assertEquals(57, game.roundTime);

        // Hero behind at 0: the hero loses.
        game = timedOut(40, 55);
        untilWon(game);
        assertEquals(5, game.hero.state);
        assertEquals(10, game.boss.state);

        // Boss behind at 0: the boss loses.
        game = timedOut(55, 40);
        untilWon(game);
        assertEquals(10, game.hero.state);
        assertEquals(5, game.boss.state);

        // A tie fights on.
        game = timedOut(55, 55);
        // A tie at 0 never ends: 40 more ticks stay in the fight with the clock held at 0.
        Host.ticks(game, 40);
        assertEquals(0, game.gameState);
        assertEquals(0, game.roundTime);
        assertEquals(0, game.hero.state);
    }

    /** A Game one second from time-out, with these healths, run out of time. */
    private static Game timedOut(int hero, int boss) throws InterruptedException {
        Game game = Host.game(0);
        game.boss.x = 2000;
        game.roundTime = 1;
        game.playerHealth = hero;
        game.boss.health = (byte) boss;
        // Twelve ticks take the last second, leaving the clock at 0.
        Host.ticks(game, 12);
        assertEquals(0, game.roundTime);
        return game;
    }

    @Test
    public void aKnockedOutBossGivesTheHeroTheRoundAndTheNextSet() throws Exception {
        Game game = Host.game(0, 2);
        game.boss.health = 5;
        Host.hit(game, Canvas.GAME_B);
        // The projectile finishes the 5-health boss.
        untilWon(game);
        assertTrue(game.boss.health <= 0);
        assertEquals(5, game.boss.state);
        assertEquals(10, game.hero.state);
        // Set 2's win wraps round to set 0.
        nextRound(game, 0);
    }

    @Test
    public void aKnockedOutHeroGivesTheBossTheRoundAndTheSameSetAgain() throws Exception {
        Game game = Host.game(0);
        game.hero.x = game.boss.x - game.hero.width;
        game.playerHealth = 10;
        game.boss.setAction((byte) 1);
        untilWon(game);
        assertEquals(0, game.playerHealth);
        assertEquals(5, game.hero.state);
        assertEquals(10, game.boss.state);
        assertEquals(1, game.bossWins);
        // The loss on set 0 replays set 0.
        nextRound(game, 0);
    }

    @Test
    public void bothHealthsTheEnergyAndTheTimeAreDrawn() throws Exception {
        Game game = Host.game(0);
        game.boss.x = 2000;
        game.playerHealth = 60;
        game.boss.health = 40;
        game.energy = 50;
        int w = game.getWidth();
        int h = game.getHeight();
        Image screen = Image.createImage(w, h);
        game.paint(screen.getGraphics());
        int[] px = new int[w * h];
        screen.getRGB(px, 0, w, 0, 0, w, h);
        // Health 60 gives a 30 px bar from x 4 to 33, so 33 is red and 35 is not.
        assertTrue(Host.hasColour(px, w, 4 + 29, 6, 0xE03030));
        assertTrue(!Host.hasColour(px, w, 4 + 31, 6, 0xE03030));
        // Boss health 40 gives 20 px from w - 24 to w - 5.
        assertTrue(Host.hasColour(px, w, w - 5 - 19, 6, 0xE03030));
        assertTrue(!Host.hasColour(px, w, w - 5 - 21, 6, 0xE03030));
        // Energy 50 gives 25 px from x 4 to 28 on rows 12 to 15.
        assertTrue(Host.hasColour(px, w, 4 + 24, 13, 0x3080F0));
        assertTrue(!Host.hasColour(px, w, 4 + 26, 13, 0x3080F0));
        int text = 0;
        for (int y = 0; y < 16; y++) {
            for (int x = w / 2 - 10; x < w / 2 + 10; x++) {
                // Counts pixels in the top middle that differ from the background, where the clock
                // is drawn.
                text += Host.hasColour(px, w, x, y, 0x203050) ? 0 : 1;
            }
        }
        assertTrue(text > 5);
    }
}
