/*
 * Runs one fight on a MIDP canvas: run calls step about every TICK ms, and step either counts the
 * result screen down to a new round or updates the hero, pins it to the floor and drops the clock
 * a second at a time. Each step ends by clearing the one-tick key edges and painting
 * synchronously, and paint advances the boss and the elements while drawing them under a view
 * shifted to the hero, then draws the clock and the bars. Key callbacks on the UI thread set
 * static bit masks that isPressed, wasPressed and wasReleased expose. Static helpers give box
 * overlap, ranged rolls, angles scaled by 512 and integer tables read from JAR resources.
 */
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The fight: the hero (left, facing right) against the boss (right, facing left) on one canvas,
 * stepped on its own thread about every 80 ms. Each tick updates the hero and the clock, or, in
 * gameState 24, counts down to the next round; paint then steps the boss and the elements.
 */
public final class Game extends Canvas implements Runnable {

    /** Milliseconds a tick. */
    private static final int TICK = 80;

    /**
     * The fighter set, 0, 1 or 2. Both are always equal: hero and boss load the same folder's
     * images and index the one frameData table.
     */
    public static int stage;
    public static int bossType;
    public static int screenWidth;
    public static int playerCount = 1;
    /** The boss's height, for Boss.resolveCollision. */
    public static int collisionHeight = 60;
    /** True while the hero stands on the floor line; set before each hero.update(). */
    public static boolean grounded;
    /** Blocks hero attacks and holds the boss's last attack or hurt frame. Nothing raises it. */
    public static boolean busy;
    public static boolean bossSpecial;
    public static boolean hitEffect;
    public static boolean heroHit;
    public static boolean soundEnabled;
    /** 8 cells x 4 rows of 55x39 hit sparks. */
    public static Image hitImage;
    public static Image itemImage;

    private static final Random rand = new Random();
    // Key bits down now, gone down since the last tick, and let go since the last tick.
    private static int keysDown;
    private static int keysPressed;
    private static int keysReleased;

    public Fighter hero;
    public Boss boss;
    /** 8 ints a frame, set by Boss's constructor for the current set. */
    public int[] frameData;
    public int[][] tiles;
    public int playerHealth;
    public int energy;
    public int power;
    /** 0 while fighting; 24 once a fighter has won, for stateTimer ticks. */
    public int gameState;
    /**
     * Ticks left on the result screen; step starts the next round once it drops to 0 or below.
     */
    public int stateTimer;
    /** Seconds left in the round. */
    public int roundTime;
    public int comboCount;
    public int bossWins;
    /** Ticks counted while fighting; the clock drops a second every 12. */
    public int tick;
    public int cameraX;
    public int recoverX;
    public int difficulty;
    public SoundPlayer sound;

    /**
     * The GameElements drawn each paint; paint removes those marked done, and newRound empties it.
     */
    Vector elements = new Vector();
    /** The y of a fighter standing on the floor. */
    private int floorY;

    public Game() {
        screenWidth = getWidth();
        // Fighters are 60 tall and the ground is filled from floorY + 60, so they stand on its top
        // edge; on a 320-high screen floorY is 230 and the ground starts at 290.
        floorY = getHeight() - 90;
        // A failed load is only logged, leaving the image null.
        try {
            hitImage = Image.createImage("/hit.png");
            itemImage = Image.createImage("/item.png");
        } catch (Exception e) {
            System.out.println("err in game images>>" + e);
        }
        sound = new SoundPlayer(this);
        newRound();
    }

    /**
     * Loads the current set and puts both fighters on the floor with full health and time: the
     * hero where the view shows it (cameraX), the boss wholly on screen to its right.
     */
    private void newRound() {
        // Runs before the fighters are built, so a stage change made by step is what the new pair
        // uses.
        Fighter.loadImages();
        // On a 240-wide screen the hero starts at x 90 and the boss at 190, whose 40 px width ends
        // at 230.
        hero = new Fighter((screenWidth >> 1) - 30, floorY, 30, 60, 1, 1, true, this);
        boss = new Boss(screenWidth - 50, floorY, 40, 60, -1, 1, this);
        playerHealth = 100;
        energy = 100;
        power = 100;
        gameState = 0;
        stateTimer = 0;
        roundTime = 60;
        elements.removeAllElements();
    }

    public final void run() {
        while (true) {
            long start = System.currentTimeMillis();
            step();
            // The loop keeps a steady rate: a step of 30 ms sleeps 50; a step over 80 ms still
            // sleeps 1 ms so other threads get a turn.
            long wait = TICK - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(wait > 0 ? wait : 1);
            } catch (InterruptedException e) {
                System.out.println("err in game run>>" + e);
            }
        }
    }

    /** One tick of the loop. */
    final void step() {
        // While the result shows, the hero and the clock are frozen.
        if (gameState == 24) {
            // After a hero win the next set fights; after a loss the same set again.
            if (--stateTimer <= 0) {
                // A hero state of 10 is the win; the set cycles 0, 1, 2, 0, so a win on set 2
                // leads back to set 0.
                if (hero.state == 10) {
                    stage = bossType = (stage + 1) % 3;
                }
                newRound();
            }
        } else {
            // Worked out from the position before the update, so the hero sees where the last tick
            // left it.
            grounded = hero.y >= floorY;
            hero.update();
            // A fall ends up to 6 px past the floor: it is drawn on it, and the next tick lands.
            if (hero.y > floorY) {
                hero.y = floorY;
            }
            // 1000 / TICK is 12 in integer division, so a clock second is 12 ticks, 960 ms; tick
            // only counts while fighting and the clock stops at 0. tick is not reset by newRound.
            if (gameState == 0 && ++tick % (1000 / TICK) == 0 && roundTime > 0) {
                roundTime--;
            }
        }
        // A tap's release is seen by the tick after the one that saw its press, so it walks a step.
        keysReleased &= keysPressed;
        // Press edges last one tick; a plain release lasts only until the next step, whose mask
        // with the now empty keysPressed clears it.
        keysPressed = 0;
        repaint();
        // Waits for the paint just asked for, so the boss and elements advance within the same
        // tick as the hero.
        serviceRepaints();
    }

    protected final void paint(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        g.setColor(0x203050);
        g.fillRect(0, 0, w, h);
        g.setColor(0x705030);
        g.fillRect(0, floorY + 60, w, h - floorY - 60);
        g.setColor(0xFFFFFF);
        if (gameState == 24) {
            // Drawing the boss would step it, so the result stands alone.
            g.drawString(hero.state == 10 ? "YOU WIN" : "YOU LOSE", w >> 1, h >> 1, Graphics.HCENTER | Graphics.BASELINE);
            // Returning here skips boss.draw, so nothing moves until the next round.
            return;
        }
        // The world has no edges: the view follows the hero, which stands at cameraX.
        int shift = cameraX - hero.x;
        // With cameraX 0 and the hero at 90, shift is -90 and the whole world is drawn 90 px to
        // the left.
        g.translate(shift, 0);
        boss.draw(g);
        hero.draw(g);
        for (int i = 0; i < elements.size(); i++) {
            ((GameElement) elements.elementAt(i)).draw(g);
        }
        // Undoes the shift so the clock and bars are in screen coordinates.
        g.translate(-shift, 0);
        // Walks backwards so a removal does not skip the element moved into its index.
        for (int i = elements.size() - 1; i >= 0; i--) {
            if (((GameElement) elements.elementAt(i)).done) {
                elements.removeElementAt(i);
            }
        }
        g.setColor(0xFFFFFF);
        g.drawString(String.valueOf(roundTime), w >> 1, 2, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0xE03030);
        // Bars are half their value wide: 100 gives 50 px. The boss bar ends at w - 4, so a health
        // of 40 fills w - 24 to w - 5.
        g.fillRect(4, 4, playerHealth >> 1, 6);
        g.fillRect(w - 4 - (boss.health >> 1), 4, boss.health >> 1, 6);
        g.setColor(0x3080F0);
        g.fillRect(4, 12, energy >> 1, 4);
    }

    protected final void keyPressed(int keyCode) {
        int bit = keyBit(keyCode);
        keysDown |= bit;
        keysPressed |= bit;
    }

    protected final void keyReleased(int keyCode) {
        int bit = keyBit(keyCode);
        keysDown &= ~bit;
        keysReleased |= bit;
    }

    /** The bit Fighter reads for a key's game action. */
    private int keyBit(int keyCode) {
        // Keys without a game action, or with one not listed, give 0 and change no mask.
        switch (getGameAction(keyCode)) {
            case UP:
                return 1;
            case DOWN:
                return 2;
            case RIGHT:
                return 4;
            case LEFT:
                return 64;
            case GAME_A:
                return 16;
            case FIRE:
                return 256;
            case GAME_B:
                return 1024;
        }
        return 0;
    }

    /** A key of bit is down now. */
    public static boolean isPressed(int bit) {
        return (keysDown & bit) != 0;
    }

    /** A key of bit went down since the last tick. */
    public static boolean wasPressed(int bit) {
        return (keysPressed & bit) != 0;
    }

    /** A key of bit was let go since the last tick. */
    public static boolean wasReleased(int bit) {
        return (keysReleased & bit) != 0;
    }

    public final void addElement(GameElement e) {
        elements.addElement(e);
    }

    /** Queues track n on the SoundPlayer's thread. */
    public final void playSound(int n) {
        switch (n) {
            case 0:
                sound.queueTrack0();
                break;
            case 1:
                sound.queueTrack1();
                break;
            case 2:
                sound.queueTrack2();
                break;
            case 3:
                sound.queueTrack3();
                break;
        }
    }

    /** The box overlaps the part of the world on screen. */
    public final boolean isVisible(int x, int y, int w, int h) {
        // The visible world box starts at hero.x - cameraX, the inverse of paint's shift, and is
        // the screen's size.
        return hitTest(x, y, w, h, hero.x - cameraX, 0, getWidth(), getHeight());
    }

    /** Uniform over lo..hi, both ends included. */
    public static int random(int lo, int hi) {
        // random(3, 4) calls nextInt(2) and gives 3 or 4; hi below lo makes nextInt's bound zero
        // or less, which it rejects.
        return lo + rand.nextInt(hi - lo + 1);
    }

    public static boolean hitTest(int ax, int ay, int aw, int ah, int bx, int by, int bw, int bh) {
        // Strict comparisons: boxes that only touch do not overlap, and a zero-size point on a
        // box's left or top edge misses it.
        return ax < bx + bw && bx < ax + aw && ay < by + bh && by < ay + ah;
    }

    /** The region of img at sx, sy, not mirrored, with its top-left at x, y. */
    public static void drawRegion(Graphics g, int x, int y, Image img, int sx, int sy, int w, int h) {
        g.drawRegion(img, sx, sy, w, h, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** sin of deg degrees, times 512. */
    public static int sin(int deg) {
        // Rounds half up: sin(30) is 256, sin(90) 512; callers shift the product right by 9 to
        // undo the scale.
        return (int) Math.floor(Math.sin(Math.toRadians(deg)) * 512 + 0.5);
    }

    /** cos of deg degrees, times 512. */
    public static int cos(int deg) {
        return (int) Math.floor(Math.cos(Math.toRadians(deg)) * 512 + 0.5);
    }

    /** The text of a resource in the suite JAR. */
    public static String readResource(String path) {
        StringBuffer text = new StringBuffer();
        try {
            // A missing resource or read error is logged and the text read so far is returned;
            // each byte becomes one char, so only single-byte text reads right.
            InputStream in = Game.class.getResourceAsStream(path);
            int c;
            while ((c = in.read()) != -1) {
                text.append((char) c);
            }
            in.close();
        } catch (Exception e) {
            System.out.println("err in readResource " + path + ">>" + e);
        }
        return text.toString();
    }

    /** The integers of text, in order. */
    public static int[] parseFrameData(String text) {
        // Any non-digit ends a number, and a number is negative only when the char just before its
        // digits is '-': "x-5" gives -5 but "- 5" gives 5. Values past int range wrap silently.
        Vector values = new Vector();
        int value = 0;
        int sign = 1;
        boolean inNumber = false;
        // Runs one past the end with a space so a number at the very end is still added.
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : ' ';
            if (c >= '0' && c <= '9') {
                value = value * 10 + (c - '0');
                inNumber = true;
            } else {
                if (inNumber) {
                    values.addElement(new Integer(sign * value));
                }
                sign = c == '-' ? -1 : 1;
                value = 0;
                inNumber = false;
            }
        }
        int[] data = new int[values.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = ((Integer) values.elementAt(i)).intValue();
        }
        return data;
    }
}
