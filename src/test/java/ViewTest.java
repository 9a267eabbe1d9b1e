/*
 * Moves both fighters far from their start, with a shot between them, then takes one step and
 * paints into an offscreen Image. It reads back the pixel row 30 below the hero's top to check
 * where the camera put each fighter. After that it keeps stepping until the shot has hit the boss
 * and been removed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The view follows the hero wherever blows push the fighters. */
public class ViewTest {

    @Test
    public void bothFightersAndAProjectileStayOnScreenFarFromTheStart() throws Exception {
        Game game = Host.game(0);
        int w = game.getWidth();
        game.hero.x = 2000;
        game.boss.x = game.hero.x + 70;
        GameElement shot = new GameElement(game.hero.x + 30, game.hero.y + 2, 3, 3, 24, 0, false, 1, 0, 0, game);
        game.addElement(shot);
        game.step();
        assertTrue(game.elements.contains(shot));

        Image frame = Image.createImage(w, game.getHeight());
        game.paint(frame.getGraphics());
        int[] row = new int[w];
        frame.getRGB(row, 0, w, 0, game.hero.y + 30, w, 1);
        // Adding shift turns a world x into a screen x. For w = 240, cameraX is 90 and shift is 90
        // − 2000 = −1910, so the boss at 2070 lands at 160.
        int shift = game.cameraX - game.hero.x;
        assertEquals((w >> 1) - 30, game.cameraX);
        assertFalse(Host.hasColour(row, w, game.cameraX + 15, 0, 0x203050));
        assertFalse(Host.hasColour(row, w, game.boss.x + shift + 20, 0, 0x203050));
        assertTrue(game.boss.x + shift + game.boss.width <= w);

        // The shot flies on into the boss and hurts it.
        for (int i = 0; i < 6 && game.boss.health == 100; i++) {
            game.step();
        }
        assertTrue(game.boss.health < 100);
        assertFalse(game.elements.contains(shot));
    }
}
