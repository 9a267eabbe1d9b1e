/*
 * Shows a difficulty menu once, with track 0 playing under it; a choice stops the music, shows the
 * Game and starts its loop on a new thread.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the fight: the difficulty list with the menu music, then the Game on its own thread.
 */
public final class GameMIDlet extends MIDlet implements CommandListener {

    private Game game;
    private List menu;

    protected final void startApp() {
        // startApp runs again after a pause; returning keeps the running game and menu.
        if (game != null) {
            return;
        }
        game = new Game();
        menu = new List("Difficulty", List.IMPLICIT, new String[] {"Easy", "Normal", "Hard"}, null);
        menu.setCommandListener(this);
        game.playSound(0);
        Display.getDisplay(this).setCurrent(menu);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }

    /** The choice sets the difficulty, 0, 1 or 2, and starts the fight. */
    public final void commandAction(Command c, Displayable d) {
        // The implicit list fires its select command on a choice, so the index is 0 for Easy up to
        // 2 for Hard.
        game.difficulty = menu.getSelectedIndex();
        game.sound.stopPlayback();
        Display.getDisplay(this).setCurrent(game);
        new Thread(game).start();
    }
}
