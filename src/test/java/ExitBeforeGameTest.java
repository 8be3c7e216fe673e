import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 11 right after start: the menu's Exit, before any game, ends the MIDlet and keeps the stored game. */
public class ExitBeforeGameTest
{
	@Test
	public void job11_exitBeforeAnyGameEndsTheMidletAndKeepsTheStoredGame()
	{
		TheImperialDragon_N240_320 midlet = EmulatorHarness.midlet();
		MenuCanvas menu = StartAndMenuTest.toMenu();
		String stored = SaveManager.getString().replace("$11$1$12$", "$11$0$12$").replace("$22$0$23$", "$22$1$23$");
		SaveManager.saveString(stored); // a game saved in room 2
		for (int i = 0; i < 7 && menu.menuIndex != 6; i++) EmulatorHarness.press(EmulatorHarness.DOWN);
		SaveAndExitTest.exit(midlet);
		assertEquals(stored, SaveManager.getString());
	}
}
