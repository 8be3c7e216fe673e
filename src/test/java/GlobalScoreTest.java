/*
 * Drives score submission and the global scoreboard through the menu, the entry forms and their
 * network threads, against a local HTTP server that records what it receives. Each test gets its
 * own ScoreServer on a loopback port, points the proxy properties at it and brings the MIDlet back
 * to its main menu first. The helpers submit and openScorecard walk the screens with emulated
 * keys, then wait until the form's worker thread has ended, so the assertions see the form's final
 * content. answerInTwoParts moves the proxy to a server that holds its answer on a latch and
 * writes the body in two parts. texts flattens a form's items to strings for comparison.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Jobs 5 and 6 of shared/jobs.md against the score-server stand-in (stubs/ScoreServer.java), started
 * on a free loopback port for each test. The program's fixed http://www.scores.example/ URLs reach it
 * through http.proxyHost and http.proxyPort, the setting the README's start command passes.
 */
public class GlobalScoreTest
{
	private ScoreServer server;
	private TheImperialDragon_N240_320 midlet;
	private MenuCanvas menu;

	@Before
	public void startServer() throws Exception
	{
		// Port 0 takes a free port, so each test gets its own empty table; the proxy properties
		// must be set before any request is made, because the program's URLs reach this server
		// only through the proxy.
		server = ScoreServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// midlet() starts the MIDlet only once per JVM, so setCurrent plus toMenu returns to the
		// menu in state "menu" from whatever screen an earlier test left.
		midlet = EmulatorHarness.midlet();
		midlet.display.setCurrent(midlet.mainMenu);
		menu = StartAndMenuTest.toMenu();
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	@Test
	public void job5_submittedScoreIsHeldByTheServer()
	{
		submit("Ann", "ann@mail.example", 120);
		// entries returns a copy of the table stored under "TheImperialDragon/N240_320", the game
		// and series the program sends with each request.
		assertEquals(1, server.entries("TheImperialDragon", "N240_320").size());
		// Fields are in the server's stored order {name, score, email, country}; "Japan" is the
		// country picked in submit.
		assertArrayEquals(new String[] {"Ann", "120", "ann@mail.example", "Japan"},
				server.entries("TheImperialDragon", "N240_320").get(0));
		assertSame(menu, EmulatorHarness.current());
		assertEquals("menu", menu.state);
	}

	@Test
	public void job6_scorecardListsTheSubmittedScoresHighestFirst()
	{
		submit("Ann", "", 40);
		submit("Bo", "bo@mail.example", 125);
		GlobalScoreboardForm board = openScorecard();
		// Bo is listed first although he was submitted second, because the server sorts the
		// highest score first.
		assertEquals("[Top 10 scores\n, 1. Bo - 125\n, 2. Ann - 40\n]", texts(board).toString());
		board.commandAction(board.backCommand, board);
		assertSame(menu, EmulatorHarness.current());
		assertEquals("menu", menu.state);
	}

	@Test
	public void job6_aTableThatArrivesInTwoPartsIsListedWhole() throws Exception
	{
		// A latch of count 0 lets the answer go out at once; from here on the proxy port points at
		// this server, and the ScoreServer gets no request.
		HttpServer slow = answerInTwoParts("Bo~~125~~", "Ann~~40", new CountDownLatch(0));
		try
		{
			GlobalScoreboardForm board = openScorecard();
			assertEquals("[Top 10 scores\n, 1. Bo - 125\n, 2. Ann - 40\n]", texts(board).toString());
		}
		finally
		{
			slow.stop(0);
		}
	}

	@Test
	public void cancelWhileTheTableLoadsLeavesTheMenuShown() throws Exception
	{
		CountDownLatch cancelled = new CountDownLatch(1);
		// A latch of count 1 holds the answer back until after Cancel, so the loader thread is
		// still waiting on the network when the cancel command arrives.
		HttpServer slow = answerInTwoParts("Bo~~125", "", cancelled);
		try
		{
			StartAndMenuTest.choose(menu, 4);
			EmulatorHarness.press(EmulatorHarness.SOFT_LEFT);
			GlobalScoreboardForm board = midlet.globalScoreboardForm;
			board.commandAction(board.cancelCommand, board);
			cancelled.countDown();
			// The check waits for the loader thread to end, so any screen change it makes after
			// Cancel would already be visible.
			EmulatorHarness.until(() -> !board.loaderThread.isAlive());
			assertSame(menu, EmulatorHarness.current());
			assertEquals("menu", menu.state);
		}
		finally
		{
			slow.stop(0);
		}
	}

	@Test
	public void emptyNickShowsTheErrorAlert()
	{
		ScoreEntryForm entry = openEntryForm(50);
		entry.commandAction(entry.okCommand, entry);
		// The state stays "wannacompete" because the empty nick is rejected; the second wait sees
		// the alert give way to the entry form again.
		EmulatorHarness.until(() -> midlet.display.getCurrent() == entry.errorAlert);
		assertEquals("wannacompete", menu.state);
		EmulatorHarness.until(() -> midlet.display.getCurrent() == entry);
	}

	@Test
	public void serverDown_scorecardShowsTheAlertAndPressBack()
	{
		// The server is stopped before the request, so the connection fails.
		server.stop();
		GlobalScoreboardForm board = openScorecard();
		EmulatorHarness.until(() -> {
			Displayable shown = midlet.display.getCurrent();
			return shown instanceof Alert && ((Alert) shown).getTitle().equals("Connection Error");
		});
		assertEquals("[Press \"Back\" to go back to the Main Menu.]", texts(board).toString());
		board.commandAction(board.backCommand, board);
		assertSame(menu, EmulatorHarness.current());
	}

	@Test
	public void serverDown_submitShowsConnectionFailed()
	{
		server.stop();
		ScoreSubmitForm form = submit("Ann", "", 30);
		assertEquals("[Connection Failed\n]", texts(form).toString());
		assertSame(form, EmulatorHarness.current());
	}

	// the "submit your score" prompt's Yes, with the game's score set as endGame leaves it
	private ScoreEntryForm openEntryForm(int score)
	{
		// The state is set directly, as endGame leaves it, so that SOFT_LEFT answers Yes to the
		// prompt.
		midlet.gameCanvas.score = score;
		menu.state = "wannacompete";
		EmulatorHarness.press(EmulatorHarness.SOFT_LEFT);
		ScoreEntryForm entry = midlet.scoreEntryForm;
		assertSame(entry, EmulatorHarness.current());
		return entry;
	}

	// entry form -> country picker (j, second row: Japan) -> Submit Points form -> OK; waits until
	// the form's submit thread is done
	private ScoreSubmitForm submit(String nick, String email, int score)
	{
		ScoreEntryForm entry = openEntryForm(score);
		entry.nickField.setString(nick);
		entry.emailField.setString(email);
		entry.commandAction(entry.okCommand, entry);
		assertSame(menu, EmulatorHarness.current());
		assertEquals("setcountry", menu.state);
		// letterIndex 9 is j, counting a as 0; each loop is bounded so that a picker which never
		// reaches the index cannot hang the test.
		for (int i = 0; i < 26 && menu.letterIndex != 9; i++) EmulatorHarness.press(EmulatorHarness.RIGHT);
		for (int i = 0; i < 4 && menu.countryIndex != 1; i++) EmulatorHarness.press(EmulatorHarness.DOWN);
		EmulatorHarness.press(EmulatorHarness.FIRE);
		ScoreSubmitForm form = midlet.scoreSubmitForm;
		assertSame(form, EmulatorHarness.current());
		assertEquals("[Name: " + nick + "\nEmail: " + email + "\nCountry: Japan\nScore : " + score + "]",
				texts(form).toString());
		form.commandAction(form.okCommand, form);
		// This wait ensures the server holds the entry before the caller checks it.
		EmulatorHarness.until(() -> !form.submitThread.isAlive());
		return form;
	}

	// main menu item 4, the notice, then Continue; waits until the form's loader is done
	private GlobalScoreboardForm openScorecard()
	{
		StartAndMenuTest.choose(menu, 4);
		assertEquals("HOF", menu.state);
		EmulatorHarness.press(EmulatorHarness.SOFT_LEFT);
		GlobalScoreboardForm board = midlet.globalScoreboardForm;
		EmulatorHarness.until(() -> !board.loaderThread.isAlive());
		return board;
	}

	// a score server, the program's proxy from now on, that answers once go is open: the length
	// of the whole body, its first part, and the second a moment later
	private static HttpServer answerInTwoParts(String first, String second, CountDownLatch go) throws Exception
	{
		HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		slow.createContext("/", exchange -> {
			try
			{
				go.await();
				// The length is the whole body, for example 9 + 7 = 16 for "Bo~~125~~" and
				// "Ann~~40", so a client that stops after its first read has only part of the
				// table.
				exchange.sendResponseHeaders(200, first.length() + second.length());
				OutputStream out = exchange.getResponseBody();
				out.write(first.getBytes("ISO-8859-1"));
				out.flush();
				// The pause makes the second part arrive in a separate read.
				Thread.sleep(300);
				out.write(second.getBytes("ISO-8859-1"));
				out.close();
			}
			catch (InterruptedException e)
			{
				throw new AssertionError(e);
			}
		});
		slow.start();
		// This overrides the port that startServer set; the next test's startServer sets it again.
		System.setProperty("http.proxyPort", String.valueOf(slow.getAddress().getPort()));
		return slow;
	}

	private static List<String> texts(Form form)
	{
		List<String> texts = new ArrayList<String>();
		// This fails with a ClassCastException if any item is not a StringItem.
		for (int i = 0; i < form.size(); i++) texts.add(((StringItem) form.get(i)).getText());
		return texts;
	}
}
