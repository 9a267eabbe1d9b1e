/*
 * Displays and updates one on-screen game object per draw call, chosen by its type code. Types 16
 * to 19 play an eight-step hit animation cut from Game.hitImage. Types 0 and 1 move by dx and dy
 * each call and draw art from Game.itemImage. Each draw then retires the element if it has left
 * view, and runs collision, where types 1 and 13 test against the hero and then the boss. A
 * collision spawns a new type 18 element through game.addElement and marks this one done.
 */
import javax.microedition.lcdui.Graphics;

public final class GameElement {

    /**
     * The owning game, used for the visibility test, the tile grid, the hero and boss, and for
     * adding hit effects.
     */
    private Game game;

    /**
     * The animation step for types 16 to 19. It keeps counting past 8, where no case matches and
     * nothing more is drawn.
     */
    private byte frame;

    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * Per-draw movement in pixels, applied only for types 0 and 1. These are stored as bytes, so
     * constructor values outside -128 to 127 wrap; for example, 200 becomes -56.
     */
    public byte dx;
    public byte dy;
    /**
     * Selects both drawing and collision. Types 0 and 1 move, types 16 to 19 animate, types 1 and
     * 13 collide, types 8 to 10 adjust a tile when leaving view, and type 11 is exempt from the
     * off-view check.
     */
    public byte type;
    /**
     * Set here when an animation passes its last frame, the element leaves view, or a collision
     * lands; nothing in this class clears it.
     */
    public boolean done;
    /**
     * Indices into game.tiles, read only for types 8 to 10 as tiles[row][col].
     */
    public int col;
    public int row;

    /**
     * Values are stored as given, with dx, dy and type narrowed to byte. The frame starts at 0, so
     * an animation begins at its first column.
     */
    public GameElement(int x, int y, int w, int h, int dx, int dy, boolean done, int type, int col, int row, Game game) {
        this.frame = 0;
        this.game = game;
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
        this.dx = (byte)dx;
        this.dy = (byte)dy;
        this.done = done;
        this.col = col;
        this.row = row;
        this.type = (byte)type;
    }

    /**
     * Steps run in a fixed order: draw (with movement first for types 0 and 1), the off-view
     * check, then collision. Both checks therefore see the updated position.
     */
    public final void draw(Graphics g2) {
        try {
            switch (type) {
                // Types 16 to 19 share one sheet. Each type is a row 39 pixels tall, and frame n
                // is the 55-pixel column at n*55. For type 17 at frame 3, the source is (165, 39).
                case 16:
                    // The frame advances after it is drawn, so columns 0 to 7 show. Reaching 8
                    // marks the element done instead of drawing.
                    switch (frame++) {
                        case 0: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 0, 0, 55, 39);
                            break;
                        }
                        case 1: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 55, 0, 55, 39);
                            break;
                        }
                        case 2: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 110, 0, 55, 39);
                            break;
                        }
                        case 3: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 165, 0, 55, 39);
                            break;
                        }
                        case 4: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 220, 0, 55, 39);
                            break;
                        }
                        case 5: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 275, 0, 55, 39);
                            break;
                        }
                        case 6: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 330, 0, 55, 39);
                            break;
                        }
                        case 7: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 385, 0, 55, 39);
                            break;
                        }
                        case 8: {
                            done = true;
                            break;
                        }
                    }
                    break;
                // Uses row 1 of the hit sheet, at y 39.
                case 17:
                    switch (frame++) {
                        case 0: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 0, 39, 55, 39);
                            break;
                        }
                        case 1: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 55, 39, 55, 39);
                            break;
                        }
                        case 2: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 110, 39, 55, 39);
                            break;
                        }
                        case 3: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 165, 39, 55, 39);
                            break;
                        }
                        case 4: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 220, 39, 55, 39);
                            break;
                        }
                        case 5: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 275, 39, 55, 39);
                            break;
                        }
                        case 6: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 330, 39, 55, 39);
                            break;
                        }
                        case 7: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 385, 39, 55, 39);
                            break;
                        }
                        case 8: {
                            done = true;
                            break;
                        }
                    }
                    break;
                // Uses row 2, at y 78. This is the type checkCollision spawns on a hit.
                case 18:
                    switch (frame++) {
                        case 0: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 0, 78, 55, 39);
                            break;
                        }
                        case 1: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 55, 78, 55, 39);
                            break;
                        }
                        case 2: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 110, 78, 55, 39);
                            break;
                        }
                        case 3: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 165, 78, 55, 39);
                            break;
                        }
                        case 4: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 220, 78, 55, 39);
                            break;
                        }
                        case 5: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 275, 78, 55, 39);
                            break;
                        }
                        case 6: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 330, 78, 55, 39);
                            break;
                        }
                        case 7: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 385, 78, 55, 39);
                            break;
                        }
                        case 8: {
                            done = true;
                            break;
                        }
                    }
                    break;
                // Uses row 3, at y 117.
                case 19:
                    switch (frame++) {
                        case 0: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 0, 117, 55, 39);
                            break;
                        }
                        case 1: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 55, 117, 55, 39);
                            break;
                        }
                        case 2: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 110, 117, 55, 39);
                            break;
                        }
                        case 3: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 165, 117, 55, 39);
                            break;
                        }
                        case 4: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 220, 117, 55, 39);
                            break;
                        }
                        case 5: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 275, 117, 55, 39);
                            break;
                        }
                        case 6: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 330, 117, 55, 39);
                            break;
                        }
                        case 7: {
                            Game.drawRegion(g2, x, y, Game.hitImage, 385, 117, 55, 39);
                            break;
                        }
                        case 8: {
                            done = true;
                            break;
                        }
                    }
                    break;
                // Moves before drawing, so the sprite appears at its new position. It uses the 37
                // by 29 region at y 26 of the item sheet.
                case 0:
                    x += dx;
                    y += dy;
                    g2.setColor(11382189);
                    Game.drawRegion(g2, x, y, Game.itemImage, 0, 26, 37, 29);
                    break;
                // Moves the same way as type 0 but uses the 38 by 29 region at the top of the item
                // sheet. Only this moving type also takes part in collision.
                case 1:
                    x += dx;
                    y += dy;
                    Game.drawRegion(g2, x, y, Game.itemImage, 0, 0, 38, 29);
                    break;
            }
        } catch (Exception e) {
            // The frame was already advanced by frame++ before drawRegion ran, so a failed draw
            // does not stall an animation, and the checks below still run.
            System.out.println(frame + "err in Elements draw " + type + " type>>" + e);
        }
        // Applies to animations too, even though the ones spawned by collision have zero width and
        // height.
        if (!game.isVisible(x, y, width, height) && type != 11) {
            done = true;
            // Types 8 to 10 also subtract 32 from their grid tile; for example, a tile holding 41
            // becomes 9. This access sits outside any try, so row and col must be valid indices.
            if (type == 8 || type == 9 || type == 10) {
                game.tiles[row][col] -= 32;
            }
        }
        // Runs even if the element was just marked done, so an element leaving view can still
        // register a hit on this call.
        checkCollision();
    }

    /**
     * Only types 1 and 13 collide. The hero is tested first, and a hero hit breaks out, so one
     * element never hits both the hero and the boss in one call.
     */
    private void checkCollision() {
        try {
            switch (type) {
                case 1:
                case 13: {
                    if (game.hero != null && Game.hitTest(x, y, width, height, game.hero.x, game.hero.y, game.hero.width, game.hero.height)) {
                        game.hero.hitPending = true;
                        Game.heroHit = true;
                        // Spawns a type 18 hit animation at this element's position, with zero
                        // size and speed.
                        game.addElement(new GameElement(x, y, 0, 0, 0, 0, false, 18, 0, 0, game));
                        done = true;
                        break;
                    }
                    // A boss hit places the animation 15 pixels up and left of the element, and
                    // sets no global flag like Game.heroHit.
                    if (game.boss != null && Game.hitTest(x, y, width, height, game.boss.x, game.boss.y, game.boss.width, game.boss.height)) {
                        game.boss.hitPending = true;
                        game.addElement(new GameElement(x - 15, y - 15, 0, 0, 0, 0, false, 18, 0, 0, game));
                        done = true;
                        break;
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            System.out.println("err in elements type " + type + " checkCollison>>" + ex);
        }
    }

}
