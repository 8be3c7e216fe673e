/*
 * Checks the startup loading screen, the intro, the main menu, the top-score page read from RMS,
 * instruction and about scrolling, and the sound toggle. It presses emulated keys and reads single
 * pixels of frames painted through the harness. Methods run in name order, so job1 is the one that
 * sees the loading screen. toMenu, choose, pixel and the other static helpers are also used by the
 * other test classes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** Jobs 1, 7, 8 and 9 of shared/jobs.md, run through the MIDlet as the emulator runs it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartAndMenuTest
{
	// the flat colours of the placeholder fuguLogo.gif, intro.png and menu.png
	static final int LOGO = 0x202020, INTRO = 0x000080, MENU = 0x004000;

	@Test
	public void job1_startLoadsThenIntroThenFireShowsMenu_resumeRebuildsNothing() throws Exception
	{
		TheImperialDragon_N240_320 midlet = EmulatorHarness.midlet();
		MenuCanvas menu = midlet.mainMenu;
		assertSame(menu, EmulatorHarness.current());
		Image loading = EmulatorHarness.paint();
		// The centre of the screen shows the logo colour, while the point (172, 284) lies on the
		// loading bar and so differs from it.
		assertEquals(LOGO, pixel(loading, 120, 160));
		assertNotEquals(LOGO, pixel(loading, 172, 284)); // the loading bar

		// the MIDlet's repaint thread fills the bar, then the intro shows
		EmulatorHarness.until(() -> menu.state.equals("intro") && menu.introImage != null);
		assertEquals(INTRO, pixel(EmulatorHarness.paint(), 120, 160));
		EmulatorHarness.press(EmulatorHarness.FIRE);
		assertEquals("menu", menu.state);
		assertEquals(MENU, pixel(EmulatorHarness.paint(), 2, 2));

		BoardCanvas game = midlet.gameCanvas;
		RepaintThread repainter = midlet.repaintThread;
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		// The test pauses and restarts the MIDlet as the emulator would, then checks that resuming
		// shows the pause submenu and reuses the same menu, canvas and repaint thread.
		access.pauseApp();
		access.startApp();
		assertEquals("submenu", menu.state);
		assertSame(menu, EmulatorHarness.current());
		assertSame(menu, midlet.mainMenu);
		assertSame(game, midlet.gameCanvas);
		assertSame(repainter, midlet.repaintThread);
	}

	@Test
	public void job7_topScoreShowsTheTableStoredInRms() throws Exception
	{
		MenuCanvas menu = toMenu();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The record holds six pairs of an int score and a UTF name, from 900 down to 400, so
		// scores[4] is 900 - 4 * 100 = 500.
		for (int i = 0; i < 6; i++)
		{
			out.writeInt(900 - i * 100);
			out.writeUTF("Player" + i);
		}
		RecordStore store = RecordStore.openRecordStore("rms", true);
		// Record id 1 is the first record's id, so an existing table is overwritten rather than a
		// second record added.
		if (store.getNumRecords() > 0) store.setRecord(1, bytes.toByteArray(), 0, bytes.size());
		else store.addRecord(bytes.toByteArray(), 0, bytes.size());
		store.closeRecordStore();

		choose(menu, 3);
		assertEquals("topscore", menu.state);
		Image screen = EmulatorHarness.paint();
		assertEquals("Player0", ScoreStore.names[0]);
		assertEquals(500, ScoreStore.scores[4]);
		assertTrue("first row drawn", hasWhite(screen, 50, 155, 60, 14));
		EmulatorHarness.press(EmulatorHarness.SOFT_RIGHT);
		assertEquals("menu", menu.state);
	}

	@Test
	public void job8_instructionsAndAboutScrollAndGoBack()
	{
		MenuCanvas menu = toMenu();
		choose(menu, 1);
		assertEquals("instruction", menu.state);
		assertTrue("first line drawn", hasWhite(EmulatorHarness.paint(), 60, 140, 120, 14));
		// -270 is the instruction page's lowest offset; scrollTo checks that holding DOWN goes no
		// further.
		scrollTo(menu, EmulatorHarness.DOWN, -270); // the last line reached, no further
		scrollTo(menu, EmulatorHarness.UP, 0);
		EmulatorHarness.press(EmulatorHarness.SOFT_RIGHT);
		assertEquals("menu", menu.state);

		choose(menu, 5);
		assertEquals("about", menu.state);
		assertEquals(0, menu.scrollOffset);
		scrollTo(menu, EmulatorHarness.DOWN, -60);
		EmulatorHarness.press(EmulatorHarness.SOFT_RIGHT);
		assertEquals("menu", menu.state);
	}

	@Test
	public void job9_soundTogglesAndGatesTheIntroMusic()
	{
		MenuCanvas menu = toMenu();
		TheImperialDragon_N240_320 midlet = EmulatorHarness.midlet();
		final List<String> calls = new ArrayList<String>();
		Player music = midlet.introPlayer;
		midlet.introPlayer = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] {Player.class},
				(proxy, method, args) -> { calls.add(method.getName()); return method.getReturnType() == int.class ? 0 : null; });
		try
		{
			choose(menu, 2);
			// The first toggle turns sound off, so sound starts on in this run.
			assertEquals("Sound(off)", menu.menuItems[2]);
			assertFalse(midlet.gameCanvas.soundOn);
			showIntro(menu);
			assertFalse(calls.contains("start"));

			choose(menu, 2);
			assertEquals("Sound(on)", menu.menuItems[2]);
			assertTrue(midlet.gameCanvas.soundOn);
			showIntro(menu);
			assertTrue(calls.contains("start"));
		}
		finally
		{
			// The MIDlet gets its real player back even if an assertion failed.
			midlet.introPlayer = music;
		}
	}

	// the intro shows only once after start: paint it again as it is, then fire back to the menu
	static void showIntro(MenuCanvas menu)
	{
		menu.state = "intro";
		EmulatorHarness.paint();
		EmulatorHarness.press(EmulatorHarness.FIRE);
		assertEquals("menu", menu.state);
	}

	static MenuCanvas toMenu()
	{
		MenuCanvas menu = EmulatorHarness.midlet().mainMenu;
		// Waits until loading is over and the menu image exists; SOFT_RIGHT then reaches the menu,
		// as the assertion checks.
		EmulatorHarness.until(() -> !menu.state.equals("loading") && menu.menuImage != null);
		EmulatorHarness.press(EmulatorHarness.SOFT_RIGHT);
		assertEquals("menu", menu.state);
		return menu;
	}

	static void choose(MenuCanvas menu, int item)
	{
		for (int i = 0; i < 7 && menu.menuIndex != item; i++) EmulatorHarness.press(EmulatorHarness.DOWN);
		EmulatorHarness.press(EmulatorHarness.FIRE);
	}

	// holds the key while the repaint thread scrolls the page to the offset, then checks it stays
	static void scrollTo(MenuCanvas menu, int key, int offset)
	{
		EmulatorHarness.keyDown(key);
		EmulatorHarness.until(() -> menu.scrollOffset == offset);
		// Two extra frames while the key is still held give the repaint thread room to scroll past
		// the offset, if it would.
		EmulatorHarness.paint();
		EmulatorHarness.paint();
		EmulatorHarness.keyUp(key);
		assertEquals(offset, menu.scrollOffset);
	}

	static int pixel(Image image, int x, int y)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// The mask drops the alpha byte, so the result compares directly with 0xRRGGBB constants.
		return rgb[0] & 0xffffff;
	}

	static boolean hasWhite(Image image, int x, int y, int w, int h)
	{
		int[] rgb = new int[w * h];
		image.getRGB(rgb, 0, w, x, y, w, h);
		// A pixel counts as white only when each channel has its top two bits set, that is each is
		// at least 0xc0: 0xffffff passes, 0xc0c0bf fails on blue.
		for (int p : rgb) if ((p & 0xc0c0c0) == 0xc0c0c0) return true;
		return false;
	}
}
