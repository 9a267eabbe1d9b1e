/*
 * Stand-in for a sound device, for machines that have none (build machines, CI). It is no part
 * of the game: Java Sound finds it through META-INF/services and offers its one mixer, whose
 * SourceDataLine takes the samples at the real rate of their format and discards them, so that
 * MicroEmulator's MIDI player can open, start and play. It answers only what Java Sound calls.
 */
package silentaudio;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

public final class SilentMixerProvider extends MixerProvider {

    private static final Mixer.Info INFO = new Mixer.Info("Silent", "stubs", "no sound device: samples are discarded", "1") {
    };

    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] {INFO};
    }

    public Mixer getMixer(Mixer.Info info) {
        if (info != INFO) {
            throw new IllegalArgumentException("not this provider's mixer: " + info);
        }
        return (Mixer) proxy(Mixer.class, new InvocationHandler() {
            public Object invoke(Object self, Method m, Object[] a) {
                String name = m.getName();
                if (name.equals("getMixerInfo")) {
                    return INFO;
                }
                if (name.equals("isLineSupported")) {
                    return Boolean.valueOf(((Line.Info) a[0]).getLineClass() == SourceDataLine.class);
                }
                if (name.equals("getMaxLines")) {
                    return Integer.valueOf(AudioSystem.NOT_SPECIFIED);
                }
                if (name.equals("getLine")) {
                    return proxy(SourceDataLine.class, new SilentLine((DataLine.Info) a[0]));
                }
                return other(self, m, a);
            }
        });
    }

    private static Object proxy(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(SilentMixerProvider.class.getClassLoader(), new Class[] {type}, handler);
    }

    private static Object other(Object self, Method m, Object[] a) {
        System.out.println("silent line: unhandled " + m.getName());
        return null;
    }

    /** A SourceDataLine that paces writes to real time and drops the samples. */
    private static final class SilentLine implements InvocationHandler {
        private final DataLine.Info info;
        private AudioFormat format;
        private int bufferSize;
        private boolean open;
        private boolean running;
        private long startNanos;
        private long bytesTaken;

        SilentLine(DataLine.Info info) {
            this.info = info;
        }

        public synchronized Object invoke(Object self, Method m, Object[] a) throws InterruptedException {
            String name = m.getName();
            if (name.equals("open")) {
                format = a != null && a.length > 0 ? (AudioFormat) a[0] : info.getFormats()[0];
                bufferSize = a != null && a.length > 1 ? ((Integer) a[1]).intValue() : (int) format.getFrameRate() / 2 * format.getFrameSize();
                open = true;
                return null;
            }
            if (name.equals("close")) {
                open = running = false;
                return null;
            }
            if (name.equals("start")) {
                running = true;
                startNanos = System.nanoTime();
                bytesTaken = 0;
                return null;
            }
            if (name.equals("stop")) {
                running = false;
                return null;
            }
            // Unlike a real line, write never queues the bytes for a device. It only waits until
            // they would have played, and ignores the array and offset arguments.
            if (name.equals("write")) {
                int len = ((Integer) a[2]).intValue();
                bytesTaken += len;
                // The samples are due to have played by then; taking them no faster keeps time.
                long due = startNanos + (long) (bytesTaken * 1e9 / (format.getFrameRate() * format.getFrameSize()));
                long wait = (due - System.nanoTime()) / 1000000;
                if (wait > 0) {
                    wait(wait);
                }
                return Integer.valueOf(len);
            }
            if (name.equals("isOpen")) {
                return Boolean.valueOf(open);
            }
            // isActive here simply mirrors isRunning. A real line reports active only while it is
            // actually moving data.
            if (name.equals("isRunning") || name.equals("isActive")) {
                return Boolean.valueOf(running);
            }
            if (name.equals("getFormat")) {
                return format;
            }
            if (name.equals("getBufferSize")) {
                return Integer.valueOf(bufferSize);
            }
            // Since nothing is ever queued, available always reports the whole buffer free. A real
            // line reports the space left unfilled.
            if (name.equals("available")) {
                return Integer.valueOf(bufferSize);
            }
            if (name.equals("getLineInfo")) {
                return info;
            }
            // Any other call prints its name and returns null rather than acting as a real line
            // would.
            return other(self, m, a);
        }
    }
}
