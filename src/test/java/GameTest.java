import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Jobs 2, 3 and 4 of shared/jobs.md through the game canvas the MIDlet builds, started from its
 * menu, and the rules they rest on. The rule tests call the canvas while the menu is shown, so the
 * MIDlet's repaint thread leaves it alone.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest
{
	// obj2.png, the placeholder gem that marks the dragon's room on the map page
	static final int MAP_GEM = 0x81a0a5;

	@Test
	public void job2_startGameShowsIntroBoxTutorialMapAndScorePagesThenPlaysRoomOne()
	{
		BoardCanvas game = start();
		assertEquals(1, game.currentRoom); // the default save string flags room 1
		assertTrue(game.introShowing && game.tutorial);
		EmulatorHarness.press(EmulatorHarness.FIRE);
		assertFalse(game.introShowing);
		assertTrue(game.tutorial);
		EmulatorHarness.press(EmulatorHarness.FIRE);
		assertTrue(game.menuOpen);
		assertEquals(1, game.menuPage);
		assertEquals(MAP_GEM, StartAndMenuTest.pixel(EmulatorHarness.paint(), 34, 26));
		EmulatorHarness.press(EmulatorHarness.FIRE);
		assertEquals(2, game.menuPage);
		EmulatorHarness.press(EmulatorHarness.FIRE);
		assertFalse(game.menuOpen || game.tutorial);
		EmulatorHarness.until(() -> game.headRow == 8 && game.headCol > 5); // crawls in from the left door
	}

	@Test
	public void job3a_dragonTurnsCannotReverseAndPausesAndAWallCostsALife() throws Exception
	{
		BoardCanvas game = play();
		EmulatorHarness.until(() -> game.headCol > 5 && game.stepCounter == 0);
		EmulatorHarness.press(EmulatorHarness.LEFT); // back into its neck
		assertEquals(2, game.direction);
		EmulatorHarness.press(EmulatorHarness.DOWN);
		EmulatorHarness.until(() -> game.headRow > 8);
		assertEquals(4, game.direction);

		EmulatorHarness.press(EmulatorHarness.SOFT_RIGHT);
		assertTrue(game.paused);
		int row = game.headRow;
		Thread.sleep(300);
		EmulatorHarness.sync();
		assertEquals(row, game.headRow);
		EmulatorHarness.press(EmulatorHarness.SOFT_RIGHT);
		assertFalse(game.paused);
		int lives = game.lives;
		EmulatorHarness.until(() -> game.lives == lives - 1); // into the bottom wall
	}

	@Test
	public void job3b_doorOpensWhenTheGemsAreGoneAndTheDragonWalksIntoTheNextRoom()
	{
		BoardCanvas game = play();
		game.blueLeft = 0; // room 1's right door asks for the blue gems
		EmulatorHarness.until(() -> game.rightDoorState[0] == 1);
		EmulatorHarness.until(() -> game.currentRoom == 2 && game.roomComplete == 1);
		EmulatorHarness.until(() -> game.visitedRooms[0][1] == 1); // room 2 lit on the map
		EmulatorHarness.press(EmulatorHarness.FIRE); // from the room bonus page to the map page
		assertEquals(MAP_GEM, StartAndMenuTest.pixel(EmulatorHarness.paint(), 54, 26));
		EmulatorHarness.press(EmulatorHarness.FIRE);
		EmulatorHarness.press(EmulatorHarness.FIRE);
		assertEquals(0, game.roomComplete);
		assertEquals(1, game.entrySide);
		EmulatorHarness.until(() -> game.headRow == 8 && game.headCol > 5);
	}

	@Test
	public void job4_gameOverThenFireOpensTheTopScoreFormThenTheCompetePrompt() throws Exception
	{
		BoardCanvas game = play();
		TheImperialDragon_N240_320 midlet = EmulatorHarness.midlet();
		game.score = 50;
		game.lives = 1;
		EmulatorHarness.until(() -> game.gameOver == 1 && game.endTimer > 30);
		EmulatorHarness.press(EmulatorHarness.FIRE);
		TopScoreEntryForm form = midlet.topScoreEntryForm;
		assertSame(form, EmulatorHarness.current());
		assertEquals(1, game.gameEnded);

		form.commandAction(form.okCommand, form);
		EmulatorHarness.until(() -> midlet.display.getCurrent() == form.errorAlert);
		form.nameField.setString("Dragon");
		form.commandAction(form.okCommand, form);
		assertSame(midlet.mainMenu, EmulatorHarness.current());
		assertEquals("wannacompete", midlet.mainMenu.state);
		String[] names = new String[6];
		int[] scores = new int[6];
		ScoreStore.loadScores(names, scores);
		assertEquals("Dragon", names[0]);
		assertEquals(game.score, scores[0]);
	}

	@Test
	public void rule_blueGemsKeepOffTheRowsAndColumnsOfSwitchesAAndB()
	{
		BoardCanvas game = onMenu();
		game.showNotify(); // its images, as when it is shown
		Graphics graphics = Image.createImage(240, 320).getGraphics();
		for (int round = 0; round < 10; round++) // a random cell, each round a fresh room 1
		{
			game.resetGame();
			game.tutorial = false;
			game.introShowing = false;
			game.currentRoom = 1;
			game.bluePending[0] = 1; // room 1's blue switch and five blue gems still to come
			game.roomBlueLeft[0] = 5;
			game.setupLevel(null, 1);
			for (int frame = 0; frame < 1000 && game.blueDone == 0; frame++) game.paint(graphics);
			assertEquals(1, game.blueDone);
			for (int row = 0; row < 19; row++)
			{
				for (int col = 0; col < 19; col++)
				{
					if (game.blueGems[row][col] == -1)
					{
						assertTrue(row != game.yellowSwitchRow && row != game.greenSwitchRow);
						assertTrue(col != game.yellowSwitchCol && col != game.greenSwitchCol);
					}
				}
			}
		}
	}

	@Test
	public void rule_endGameBelowTheTopFiveGoesStraightToTheCompetePrompt()
	{
		BoardCanvas game = onMenu();
		int[] scores = {90, 80, 70, 60, 50, 0};
		ScoreStore.saveScores(new String[] {"A", "B", "C", "D", "E", "F"}, scores);
		game.score = 40;
		game.endGame();
		assertSame(EmulatorHarness.midlet().mainMenu, EmulatorHarness.current());
		assertEquals("wannacompete", EmulatorHarness.midlet().mainMenu.state);
		game.score = 55;
		game.endGame();
		assertSame(EmulatorHarness.midlet().topScoreEntryForm, EmulatorHarness.current());
	}

	@Test
	public void rule_switchRevealsItsColourAndOnlyGemsOfThatColourScore()
	{
		BoardCanvas game = onMenu();
		game.setupLevel(null, 0); // the tutorial board: yellow switch at row 4, col 8
		int score = game.score;
		game.enterCell(6, 6); // a yellow gem, no colour revealed
		assertEquals(score, game.score);
		game.enterCell(8, 4);
		assertTrue(game.revealYellow);
		game.enterCell(6, 14); // a green gem
		assertEquals(score, game.score);
		game.enterCell(6, 6);
		game.enterCell(6, 6);
		assertEquals(score + 5, game.score);
		assertEquals(2, game.yellowLeft);
		game.enterCell(8, 6);
		game.enterCell(10, 6);
		assertEquals(score + 15, game.score);
		assertEquals(0, game.yellowLeft);
		assertEquals(0, game.switchCells[4][8]); // the switch goes with the last gem
		assertFalse(game.revealYellow);
		game.enterCell(8, 12); // the green switch
		assertTrue(game.revealGreen);
		game.enterCell(6, 14);
		assertEquals(score + 20, game.score);
	}

	@Test
	public void rule_theThreeKeysOfRooms6_10And16WinTheGame()
	{
		BoardCanvas game = onMenu();
		game.tutorial = false;
		game.gameWon = 0;
		int[] rooms = {6, 10, 16};
		for (int i = 0; i < 3; i++)
		{
			assertEquals(0, game.gameWon);
			game.currentRoom = rooms[i];
			game.keyCells[5][5] = 1;
			game.rightDoorState[5] = 1; // the flags that let each room's key count
			game.bottomDoorState[9] = 1;
			game.topDoorState[15] = 1;
			game.enterCell(5, 5);
			assertEquals(0, game.keyCells[5][5]);
		}
		assertTrue(game.hasKeyA && game.hasKeyB && game.hasKeyC);
		assertEquals(1, game.gameWon);
		assertEquals(3, game.keysCollected);
	}

	// the main menu's Start Game (or Continue), up to the game canvas
	static BoardCanvas start()
	{
		MenuCanvas menu = onMenuCanvas();
		StartAndMenuTest.choose(menu, 0);
		BoardCanvas game = EmulatorHarness.midlet().gameCanvas;
		assertSame(game, EmulatorHarness.current());
		return game;
	}

	// start, then fire through the intro box, the tutorial, the map and the score pages
	static BoardCanvas play()
	{
		BoardCanvas game = start();
		for (int i = 0; i < 4; i++) EmulatorHarness.press(EmulatorHarness.FIRE);
		assertFalse(game.menuOpen || game.tutorial || game.introShowing);
		assertNotEquals(0, game.lives);
		return game;
	}

	static BoardCanvas onMenu()
	{
		onMenuCanvas();
		return EmulatorHarness.midlet().gameCanvas;
	}

	static MenuCanvas onMenuCanvas()
	{
		TheImperialDragon_N240_320 midlet = EmulatorHarness.midlet();
		midlet.display.setCurrent(midlet.mainMenu);
		return StartAndMenuTest.toMenu();
	}
}
