/*
 * Checks Game's building blocks in isolation: box overlap at edges and points, both ends of
 * random, the 512 angle scale, frame tables that parse to 54 frames of regions inside their
 * images, the boss's choice at close range, and how long elements live.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The rules the fight rests on: boxes, rolls, angles, frame tables and elements. */
public class RulesTest {

    @Test
    public void boxesOverlapOnlyWhenTheyShareArea() {
        assertTrue(Game.hitTest(0, 0, 10, 10, 9, 9, 10, 10));
        // Boxes that share only an edge do not overlap.
        assertFalse(Game.hitTest(0, 0, 10, 10, 10, 0, 10, 10));
        assertFalse(Game.hitTest(0, 0, 10, 10, 0, 10, 10, 10));
        // A hit spark has no size: a point inside a box still counts.
        assertTrue(Game.hitTest(5, 5, 0, 0, 0, 0, 10, 10));
    }

    @Test
    public void rollsCoverBothEnds() {
        boolean[] seen = new boolean[5];
        for (int i = 0; i < 2000; i++) {
            int r = Game.random(3, 4);
            assertTrue(r == 3 || r == 4);
            seen[r] = true;
        }
        assertTrue(seen[3] && seen[4]);
    }

    @Test
    public void anglesAreScaledBy512() {
        assertEquals(-512, Game.cos(180));
        assertEquals(0, Game.sin(180));
        assertEquals(512, Game.sin(90));
        // Scaling 24 by cos(180) and shifting right by 9 gives -24; negated, 24.
        assertEquals(24, -(24 * Game.cos(180) >> 9));
    }

    @Test
    public void frameTablesParseAndStayInsideTheirImages() throws Exception {
        assertArrayEquals(new int[] {0, -5, 12, 7}, Game.parseFrameData(" 0 -5\n12\r\n 7"));
        // Resources and images are loaded only once the emulator is running.
        Host.start();
        String[][] sets = {{"/ho", "/Lady1/h_st_run_1.png"}, {"/h2", "/Figter3/h_st_run_1.png"}, {"/h3", "/Figter4/h_st_run_1.png"}};
        for (int s = 0; s < sets.length; s++) {
            int[] t = Game.parseFrameData(Game.readResource(sets[s][0]));
            Image img = Image.createImage(sets[s][1]);
            assertEquals(54 * 8, t.length);
            for (int f = 0; f < t.length; f += 8) {
                // Each frame's first four ints are a region, x, y, w and h, that must fit in its
                // set's image.
                assertTrue(t[f] >= 0 && t[f + 1] >= 0 && t[f] + t[f + 2] <= img.getWidth() && t[f + 1] + t[f + 3] <= img.getHeight());
            }
        }
    }

    @Test
    public void atCloseRangeAHeroHealthOf71To89DrawsAJumpAttackOrAKick() throws Exception {
        for (int attempt = 0; attempt < 30; attempt++) {
            Game game = Host.game(0);
            game.hero.x = game.boss.x - game.hero.width;
            game.playerHealth = 80;
            game.boss.setAction((byte) 0);
            // Waits up to 60 ticks for the standing boss to choose.
            for (int i = 0; i < 60 && game.boss.state == 0; i++) {
                game.step();
            }
            int state = game.boss.state;
            assertTrue("boss state " + state, state == 3 || state == 4 || state == 6);
        }
    }

    @Test
    public void sparksLastEightFramesAndItemsEndOffScreen() throws Exception {
        Game game = Host.game(0);
        game.boss.x = 2000;
        game.addElement(new GameElement(50, 20, 0, 0, 0, 0, false, 16, 0, 0, game));
        game.addElement(new GameElement(game.getWidth() - 10, 20, 3, 3, 24, 0, false, 0, 0, 0, game));
        game.step();
        // The second element ends within the first tick.
        assertEquals(1, game.elements.size());
        Host.ticks(game, 7);
        assertEquals(1, game.elements.size());
        game.step();
        // The spark is still there after eight ticks and gone after the ninth.
        assertEquals(0, game.elements.size());
    }
}
