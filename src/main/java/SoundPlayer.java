/*
 * Plays short sounds on a background worker thread, so game code only has to enqueue a track
 * number. The queueTrack methods append an index to a shared Vector under this object's monitor
 * and notify. run waits, takes the oldest index, stops current playback when more than three
 * requests remain, and calls playTrack. playTrack closes the previously current player, builds a
 * new Player from a bundled resource, and starts it. Static lastPlayTime and playDelay form a time
 * gate that stopPlayback resets.
 */
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class SoundPlayer implements Runnable {

    /**
     * The index is the track number passed to playTrack. Index 3 is the only AMR file, which
     * matches the mime choice in playTrack.
     */
    public static final String[] soundPaths = {
        "/sound/menu.mid",       // 0
        "/sound/levelup.mid",    // 1
        "/sound/death.mid",      // 2
        "/sound/hit.amr",        // 3
    };

    /**
     * One slot per path. playTrack closes and clears the previous track's slot before filling a
     * new one.
     */
    public Player[] players;

    private int           currentTrack;
    /**
     * Holds track indexes as Integer objects. The queueTrack methods append to it, and run removes
     * from the front, both under this object's monitor.
     */
    private Vector        queue;
    private boolean       running;
    private Game          game;

    /**
     * A static gate for playTrack: a request before lastPlayTime + playDelay is dropped. For
     * example, with lastPlayTime 1000 and playDelay 500, a call at 1200 ms is skipped.
     */
    public static long playDelay    = 0L;
    public static long lastPlayTime = 0L;

    public SoundPlayer(Game game) {
        players = new Player[soundPaths.length];
        this.game = game;
        queue = new Vector(11);
        startThread();
    }

    /**
     * Sets running and Game.soundEnabled before starting the worker, so queued requests are
     * accepted. If thread creation throws, sound is disabled and every slot is cleared.
     */
    private void startThread() {
        try {
            currentTrack = -1;
            running      = true;
            Game.soundEnabled = true;
            Thread t = new Thread(this);
            t.setPriority(Thread.MIN_PRIORITY);
            t.start();
        } catch (Exception e) {
            System.out.println("err in jdMethod_new localException2>>" + e);
            Game.soundEnabled = false;
            for (int i = 0; i < players.length; i++) {
                players[i] = null;
            }
            currentTrack = -1;
        }
    }

    /**
     * Appends track 0 and wakes the worker. Requests are silently dropped while Game.soundEnabled
     * is false. The other queueTrack methods differ only in the index.
     */
    public final synchronized void queueTrack0() {
        if (Game.soundEnabled) { queue.addElement(new Integer(0)); notify(); }
    }

    public final synchronized void queueTrack1() {
        if (Game.soundEnabled) { queue.addElement(new Integer(1)); notify(); }
    }

    public final synchronized void queueTrack2() {
        if (Game.soundEnabled) { queue.addElement(new Integer(2)); notify(); }
    }

    public final synchronized void queueTrack3() {
        if (Game.soundEnabled) { queue.addElement(new Integer(3)); notify(); }
    }

    public final synchronized void queueTrack4() {
        if (Game.soundEnabled) { queue.addElement(new Integer(4)); notify(); }
    }

    public final synchronized void queueTrack5() {
        if (Game.soundEnabled) { queue.addElement(new Integer(5)); notify(); }
    }

    public final synchronized void queueTrack6() {
        if (Game.soundEnabled) { queue.addElement(new Integer(6)); notify(); }
    }

    /**
     * Called only from run, so it executes on the worker thread.
     */
    private void playTrack(int trackIndex) {
        if (System.currentTimeMillis() < lastPlayTime + playDelay) return;
        try {
            // Only one player is kept open. The previous one is stopped, closed and released
            // before the next is created. MicroEmulator's player closes itself at the end of its
            // media, and a closed player is not stopped again. stopPlayback, called from other
            // threads, takes the same monitor, so the two never release one player at once.
            synchronized (this) {
                if (currentTrack != -1 && players[currentTrack] != null && players[currentTrack].getState() != Player.CLOSED) {
                    players[currentTrack].stop();
                    players[currentTrack].close();
                    players[currentTrack] = null;
                }
            }
            String type = (trackIndex == 3) ? "audio/amr" : "audio/midi";
            players[trackIndex] = createPlayer(soundPaths[trackIndex], type);
            // It is the current track even if it fails to start, so the next track or
            // stopPlayback closes it. Failures in setMediaTime or prefetch are only logged, and
            // the player is still started.
            currentTrack = trackIndex;
            try {
                players[trackIndex].setMediaTime(0L);
            } catch (Exception e) {
                System.out.println("err in playSound>>" + e);
            }
            try {
                players[trackIndex].prefetch();
            } catch (Exception e) {
                System.out.println("err in playSound1>>" + e);
            }
            if (trackIndex == 12) {
                players[trackIndex].setLoopCount(-1);
            }
            players[trackIndex].start();
        } catch (Exception e) {
            System.out.println("err in PlaySound localException2>>" + e);
        }
    }

    /**
     * The worker waits on the monitor until the queue has work; once running is false, the thread
     * returns. A backlog of more than three stops the current sound first, so playback is cut
     * short rather than left to finish.
     */
    public final void run() {
        Integer next = null;
        while (true) {
            synchronized (this) {
                try {
                    while (running && queue.isEmpty()) {
                        wait();
                    }
                    if (!running) return;
                    next = (Integer) queue.firstElement();
                    queue.removeElementAt(0);
                } catch (InterruptedException e) {
                    System.out.println("err in run localInterruptedException>>" + e);
                }
            }
            if (queue.size() > 3) {
                stopPlayback();
            }
            playTrack(next.intValue());
        }
    }

    /**
     * Realizes the player so playTrack can prefetch and start it. A loop count of 1 plays the
     * sound once. Any failure is logged and null is returned.
     */
    private Player createPlayer(String filePath, String mimeType) {
        Player p = null;
        try {
            InputStream is = getClass().getResourceAsStream(filePath);
            p = Manager.createPlayer(is, mimeType);
            p.setLoopCount(1);
            p.realize();
        } catch (Exception e) {
            System.out.println("err iin CreatePlayer>>>" + e);
        }
        return p;
    }

    /**
     * Callable from any thread. It also clears the time gate, so the next request plays at once.
     * currentTrack resets only when a player was actually stopped.
     */
    public final synchronized void stopPlayback() {
        try {
            lastPlayTime = 0L;
            playDelay    = 0L;
            if (currentTrack != -1 && players[currentTrack] != null && players[currentTrack].getState() != Player.CLOSED) {
                players[currentTrack].stop();
                players[currentTrack].close();
                players[currentTrack] = null;
                currentTrack = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
