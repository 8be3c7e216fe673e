import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs TheImperialDragon_N240_320 as a user does, in MicroEmulator's headless mode inside the test
 * JVM: started once per JVM (surefire forks one JVM per test class) by org.microemu.app.Headless
 * with the large device, RMS in memory and the system class loader, so tests reach the MIDlet's
 * package fields. The MIDlet's own repaint thread keeps painting as in the emulator window.
 *
 *   midlet()            starts the MIDlet on the first call and returns it
 *   press(key)          keyPressed then keyReleased on the current displayable, as the emulator
 *                       delivers a key; keyDown(key) and keyUp(key) are the two halves (hold a key)
 *   paint()             paints the current displayable into a new 240x320 image and returns it
 *   sync()              waits until the emulator's event thread has handled all queued events
 *   current()           the current displayable, after sync()
 *   until(condition)    syncs until the condition holds; fails after 10 seconds
 * Keys, paint and sync all run on the emulator's event thread, in order with the MIDlet's repaints.
 */
public final class EmulatorHarness
{
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	private static TheImperialDragon_N240_320 midlet;

	public static synchronized TheImperialDragon_N240_320 midlet()
	{
		if (midlet == null)
		{
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml",
					"--appclassloader", "system", "TheImperialDragon_N240_320"});
			long end = System.currentTimeMillis() + 10000;
			TheImperialDragon_N240_320 started;
			while ((started = (TheImperialDragon_N240_320) MIDletBridge.getCurrentMIDlet()) == null
					|| started.display == null || started.display.getCurrent() == null)
			{
				if (System.currentTimeMillis() > end) throw new AssertionError("the MIDlet did not start");
				pause();
			}
			midlet = started;
		}
		return midlet;
	}

	public static void press(int key)
	{
		keyDown(key);
		keyUp(key);
	}

	public static void keyDown(int key)
	{
		display().keyPressed(key);
		sync();
	}

	public static void keyUp(int key)
	{
		display().keyReleased(key);
		sync();
	}

	public static Image paint()
	{
		final Image image = Image.createImage(240, 320);
		onEventThread(() -> display().paint(image.getGraphics()));
		return image;
	}

	public static void sync()
	{
		onEventThread(() -> {});
	}

	public static Displayable current()
	{
		sync();
		return midlet().display.getCurrent();
	}

	public static void until(BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("condition not met within 10 s");
			}
			pause();
			sync();
		}
	}

	private static void pause()
	{
		try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
	}

	private static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess(midlet()).getDisplayAccess();
	}

	// runs the task on the emulator's event thread after everything queued before it, and waits
	private static void onEventThread(Runnable task)
	{
		final Throwable[] failure = new Throwable[1];
		final boolean[] done = new boolean[1];
		midlet().display.callSerially(() -> {
			try { task.run(); }
			catch (Throwable t) { failure[0] = t; }
			synchronized (done) { done[0] = true; done.notifyAll(); }
		});
		synchronized (done)
		{
			long end = System.currentTimeMillis() + 10000;
			while (!done[0] && System.currentTimeMillis() < end)
			{
				try { done.wait(100); } catch (InterruptedException e) { throw new AssertionError(e); }
			}
		}
		if (!done[0]) throw new AssertionError("emulator event thread did not answer within 10 s");
		if (failure[0] != null) throw new AssertionError(failure[0]);
	}
}
