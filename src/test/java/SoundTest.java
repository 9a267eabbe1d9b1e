/*
 * Checks SoundPlayer through Game.playSound with its own thread running: tracks play one at a time
 * in order, a throttle holds a track back until a backlog clears it, and stopPlayback closes the
 * player and resets the throttle. Helpers poll for a started player and count open ones.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.media.Player;

import org.junit.Test;

/** Tracks reach MicroEmulator's players through SoundPlayer's own thread, as Game starts it. */
public class SoundTest {

    /** Waits for track's player to have started. */
    private static Player started(SoundPlayer sound, int track) throws InterruptedException {
        // Polls 200 times at 25 ms, about 5 seconds.
        for (int i = 0; i < 200; i++) {
            Player p = sound.players[track];
            if (p != null && p.getState() == Player.STARTED) {
                return p;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("track " + track + " did not start");
    }

    private static int open(SoundPlayer sound) {
        int n = 0;
        for (int i = 0; i < sound.players.length; i++) {
            // Counts players that exist and are not closed.
            n += sound.players[i] != null && sound.players[i].getState() != Player.CLOSED ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aHitThenAWinPlayInOrderOneAtATime() throws Exception {
        Game game = Host.game(0);
        game.playSound(3);
        game.playSound(1);
        Player win = started(game.sound, 1);
        // The host has no AMR player: nothing stays open for the hit.
        assertNull(game.sound.players[3]);
        // Only the win's player is open.
        assertEquals(1, open(game.sound));

        // The host closes a player at the end of its media; the next track still plays.
        for (int i = 0; i < 200 && win.getState() != Player.CLOSED; i++) {
            Thread.sleep(25);
        }
        assertEquals(Player.CLOSED, win.getState());
        game.playSound(2);
        started(game.sound, 2);
        // Track 2 takes its turn, and still only one player is open.
        assertEquals(1, open(game.sound));
    }

    @Test
    public void theThrottleDropsABacklogCutsAndStopPlaybackCloses() throws Exception {
        Game game = Host.game(0);
        SoundPlayer sound = game.sound;
        game.playSound(0);
        Player menu = started(sound, 0);

        // Marking a play just now with a 60 second delay holds the next track back.
        SoundPlayer.lastPlayTime = System.currentTimeMillis();
        SoundPlayer.playDelay = 60000;
        game.playSound(1);
        Thread.sleep(300);
        // 300 ms later track 1 has no player and the menu's is unchanged.
        assertNull(sound.players[1]);
        assertSame(menu, sound.players[0]);

        // Five waiting: taking the first leaves four, which cuts the menu and clears the throttle.
        synchronized (sound) {
            for (int i = 0; i < 5; i++) {
                game.playSound(1);
            }
        }
        Player win = started(sound, 1);
        assertEquals(Player.CLOSED, menu.getState());
        assertEquals(0, SoundPlayer.playDelay);

        Thread.sleep(300);
        win = started(sound, 1);
        SoundPlayer.lastPlayTime = System.currentTimeMillis();
        SoundPlayer.playDelay = 60000;
        sound.stopPlayback();
        assertNull(sound.players[1]);
        assertEquals(Player.CLOSED, win.getState());
        // stopPlayback also resets both throttle fields to 0.
        assertEquals(0, SoundPlayer.lastPlayTime);
        assertEquals(0, SoundPlayer.playDelay);
    }
}
