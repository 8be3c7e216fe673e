import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Jobs 10 and 11 of shared/jobs.md: the pause submenu and the menu's Exit save the game string to
 * RMS "Snake4", and the MIDlet's loadState restores it. The Exit test ends the MIDlet, so it runs
 * last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SaveAndExitTest
{
	@Test
	public void job10_pauseSubmenuContinuesRestartsFromTheStoredCopyAndGoesToTheMenu()
	{
		TheImperialDragon_N240_320 midlet = EmulatorHarness.midlet();
		MenuCanvas menu = midlet.mainMenu;
		BoardCanvas game = GameTest.play();
		game.blueLeft = 0; // room 1's right door opens, the dragon walks into room 2
		EmulatorHarness.until(() -> game.currentRoom == 2 && game.roomComplete == 1);
		for (int i = 0; i < 3; i++) EmulatorHarness.press(EmulatorHarness.FIRE);

		EmulatorHarness.press(EmulatorHarness.SOFT_LEFT);
		assertSame(menu, EmulatorHarness.current());
		assertEquals("submenu", menu.state);
		EmulatorHarness.press(EmulatorHarness.FIRE); // Continue
		assertSame(game, EmulatorHarness.current());
		assertEquals(2, game.currentRoom);

		EmulatorHarness.press(EmulatorHarness.SOFT_LEFT);
		EmulatorHarness.press(EmulatorHarness.DOWN);
		EmulatorHarness.press(EmulatorHarness.FIRE); // New Game
		assertTrue(SaveManager.getString().contains("$11$0$12$") && SaveManager.getString().contains("$22$1$23$"));
		assertSame(game, EmulatorHarness.current());
		assertEquals(2, game.currentRoom);
		assertTrue(game.introShowing && game.tutorial);

		EmulatorHarness.press(EmulatorHarness.SOFT_LEFT);
		EmulatorHarness.press(EmulatorHarness.DOWN);
		EmulatorHarness.press(EmulatorHarness.DOWN);
		EmulatorHarness.press(EmulatorHarness.FIRE); // Menu
		assertEquals("menu", menu.state);
		EmulatorHarness.paint();
		assertEquals("Continue", menu.menuItems[0]);
	}

	@Test
	public void job11_exitSavesTheGameThatLoadStateRestores()
	{
		TheImperialDragon_N240_320 midlet = EmulatorHarness.midlet();
		BoardCanvas game = GameTest.start(); // Continue, in room 2
		assertEquals(2, game.currentRoom);
		game.hasKeyA = true;
		game.keyAFlag = 1;
		game.keysCollected = 1;
		game.entrySide = 3;
		game.topDoorState[6] = 1;
		game.roomBlueLeft[9] = 4;
		game.visitedRooms[3][2] = 1;
		MenuCanvas menu = GameTest.onMenuCanvas();
		for (int i = 0; i < 7 && menu.menuIndex != 6; i++) EmulatorHarness.press(EmulatorHarness.DOWN);
		exit(midlet);

		String saved = SaveManager.getString();
		int[][] arrays = {midlet.roomMarkers, game.yellowPending, game.greenPending, game.bluePending, game.roomYellowLeft, game.roomGreenLeft,
				game.roomBlueLeft, game.leftDoorState, game.rightDoorState, game.topDoorState, game.bottomDoorState};
		int[][] before = new int[arrays.length][];
		for (int i = 0; i < arrays.length; i++)
		{
			before[i] = arrays[i].clone();
			java.util.Arrays.fill(arrays[i], 7);
		}
		int[][] rooms = {game.visitedRooms[0].clone(), game.visitedRooms[1].clone(), game.visitedRooms[2].clone(), game.visitedRooms[3].clone()};
		game.visitedRooms = new int[4][4];
		game.hasKeyA = false;
		game.keysCollected = 0;
		midlet.loadState(saved);

		for (int i = 0; i < arrays.length; i++) assertArrayEquals(before[i], arrays[i]);
		for (int r = 0; r < 4; r++) assertArrayEquals(rooms[r], game.visitedRooms[r]);
		assertEquals(1, midlet.roomMarkers[1]); // the next start continues in room 2
		assertEquals(3, game.savedEntrySide); // the side play starts from
		assertTrue(game.hasKeyA);
		assertEquals(1, game.keyAFlag);
		assertEquals(1, game.keysCollected);
	}

	// fire on the menu's Exit, through the emulator, then waits until the MIDlet has ended
	static void exit(TheImperialDragon_N240_320 midlet)
	{
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(EmulatorHarness.FIRE);
		long end = System.currentTimeMillis() + 10000;
		while (MIDletBridge.getMIDletContext(midlet) != null)
		{
			assertTrue("the MIDlet did not end", System.currentTimeMillis() < end);
			Thread.yield();
		}
	}
}
