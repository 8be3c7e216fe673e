/*
 * Runs the game's MIDlet: it owns the shared screens, the two MIDI players and the routine that
 * restores a saved game. The platform calls startApp, which builds a VSERV_BCI_CLASS_000 around
 * this object and calls its showAtStart. VSERV_BCI_orgApp_Start_000 creates the Display, the menu
 * canvas, the board canvas, the repaint thread and the score-submit form.
 * VSERV_BCI_orgApp_Start_001 reads those fields, so it has to run after it; it loads the players,
 * calls ScoreStore.loadLevel, starts the repaint thread and shows the menu. Pausing puts the menu
 * back on screen in its "submenu" state, and destroying closes whichever players exist. loadState
 * parses a '$'-delimited string into per-room counters and door states, roomMarkers and key flags
 * for sixteen rooms laid out as a four-by-four grid.
 */
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet subclass; its package-private fields hold the objects shared across the game, each of
 * which is constructed with a reference to this MIDlet.
 */
public class TheImperialDragon_N240_320 extends MIDlet
{

	/**
	 * Finishes start-up once: it creates and prefetches the intro and ting MIDI players, loads
	 * level data, starts the repaint thread, shows the main menu and finally sets started. It
	 * dereferences display, mainMenu and repaintThread outside the try, so
	 * VSERV_BCI_orgApp_Start_000 must have run first, or a NullPointerException escapes to the
	 * caller.
	 */
	public final void VSERV_BCI_orgApp_Start_001 () { 
            
       
		// The guard turns later calls into no-ops, which matters because a Thread may be started
		// only once; a second repaintThread.start() would throw IllegalThreadStateException.
		if ( ! started ) {
        
                    // Both players share one try, so if the intro player fails, the ting player is
                    // never attempted and stays null. Start-up still goes on to the menu either
                    // way, because every exception here is only printed.
                    try {
                        // The leading slash makes the path absolute inside the JAR, resolved
                        // through this class's loader, and the content type tells Manager to
                        // decode the stream as MIDI.
                        introPlayer =  Manager.createPlayer(getClass().getResourceAsStream("/intro1.mid"), "audio/midi");
			// Prefetching acquires the player's resources now, so later playback avoids that
			// delay. If prefetch throws, the field has already been assigned, so destroyApp still
			// closes that player.
			introPlayer.prefetch();
			introPlayer.realize();
                        
                        tingPlayer =  Manager.createPlayer(getClass().getResourceAsStream("/ting.mid"), "audio/midi");
			tingPlayer.prefetch();
			tingPlayer.realize();
			
                    } catch (IOException e) {
                        // Failures are written to standard output and nothing else, leaving the
                        // affected player null or not prefetched.
                        System.out.println("not created"+e);
                    } catch (MediaException e) {
                        System.out.println("not created"+e);
                    } catch (Exception e) {
                        System.out.println("created"+e);
                    }
                

			// Runs before the repaint thread starts and before the menu is made current, so both
			// begin only after it returns.
			ScoreStore.loadLevel();
			repaintThread.start();
			display.setCurrent(mainMenu);
			// Set only after the menu is shown; if ScoreStore.loadLevel or the two steps after it
			// throw, started stays false.
			started = true;
		}
		
	}

	/**
	 * The platform calls this on the first start and again on every resume from the paused state.
	 * Each call builds a fresh VSERV_BCI_CLASS_000 around this MIDlet and calls its showAtStart.
	 */
	protected void startApp() {
		new VSERV_BCI_CLASS_000(this).showAtStart();
	}
		
	
	
	/**
	 * Switches the menu to its "submenu" state and makes it current, so the display shows the menu
	 * rather than whatever screen was current. It needs mainMenu and display, which
	 * VSERV_BCI_orgApp_Start_000 creates; called before that, it throws NullPointerException.
	 */
	public final void pauseApp() {
		mainMenu.state = "submenu";
		display.setCurrent(mainMenu);
	}

	/**
	 * Releases both MIDI players. The null checks cover the cases where VSERV_BCI_orgApp_Start_001
	 * never ran or createPlayer threw before a field was assigned. The unconditional flag is not
	 * consulted.
	 */
	public final void destroyApp(boolean unconditional) {
		if (introPlayer != null) {
			introPlayer.close();
		}
		if (tingPlayer != null) {
			tingPlayer.close();
		}
	}
	
	
	
	/**
	 * Main menu canvas, built in VSERV_BCI_orgApp_Start_000 and made current by start-up and by
	 * pauseApp, which also writes its public state string directly.
	 */
	MenuCanvas  mainMenu;
	/**
	 * Neither start method creates scoreEntryForm, globalScoreboardForm or topScoreEntryForm, so
	 * they stay null until some other code assigns them.
	 */
	ScoreEntryForm scoreEntryForm;
	
	GlobalScoreboardForm  globalScoreboardForm;
	ScoreSubmitForm scoreSubmitForm;
	TopScoreEntryForm topScoreEntryForm;
	/**
	 * Board canvas built in VSERV_BCI_orgApp_Start_000. loadState writes its twelve per-room
	 * fields, its visitedRooms grid, savedEntrySide and the key fields.
	 */
	BoardCanvas gameCanvas;
	/**
	 * Reset to false in VSERV_BCI_orgApp_Start_000 and set to true at the end of
	 * VSERV_BCI_orgApp_Start_001, where it keeps the one-time work from repeating.
	 */
	boolean started;
	Display display;
	/**
	 * Created in VSERV_BCI_orgApp_Start_000; started at most once, behind the started guard.
	 */
	RepaintThread repaintThread;
	
	/**
	 * Each player is null until VSERV_BCI_orgApp_Start_001 creates it, and stays null if creation
	 * throws; destroyApp closes them.
	 */
	Player introPlayer;
	Player tingPlayer;
	String playerNick;
		String playerEmail;
		String saveData;
        String playerCountry;
        /**
         * One entry per room, sixteen in all. loadState fills each from the second value of that
         * room's group, the text after $11$, $22$ and so on up to $176$.
         */
        int[] roomMarkers;

       
    
	/**
	 * Creates the shared objects, each constructed with this MIDlet: it clears started, allocates
	 * roomMarkers, fetches the Display, then builds the menu, repaint thread, board canvas and
	 * submit form. Apart from the players, everything that VSERV_BCI_orgApp_Start_001, pauseApp
	 * and loadState use is created here, so this has to run first.
	 */
	public void VSERV_BCI_orgApp_Start_000 ( ) {
          
		started = false;
           // Length 16 matches the room indices 0 to 15 that loadState writes; a shorter array
           // would throw partway through a restore.
           roomMarkers =new int[16];
		display = Display.getDisplay(this);
		mainMenu = new MenuCanvas(this);
		repaintThread = new RepaintThread(this);
		gameCanvas = new BoardCanvas(this);
		scoreSubmitForm = new ScoreSubmitForm(this);
	
	}




/** Restores the game state from a '$'-delimited saved string. **/
	final void loadState (String saved) {
		
		// The saved string is a flat series of integers split by markers. Room k (0 to 15) has
		// twelve values separated by the numeric markers 11+11k through 21+11k, followed by a
		// letter marker: $a$ after room 0, on to $o$ after room 14 and $p$ after room 15. Then
		// come the entry side and the three key values, separated by $q$, $r$, $s$ and $t$, then
		// keysCollected, closed by $u$. Each value is the text between the end of one marker and
		// the start of the next.
		String sub = null;
		
		// All steps share one try, so the first failure aborts the rest. That includes a null
		// string, a missing marker, markers out of order, or an empty or non-numeric value. Fields
		// written before the failure keep their new values, later ones keep their old values, and
		// the exception is only printed.
		try {
		// parseInt accepts only an optional sign and digits, so any value that parses cannot
		// contain '$'. Searching from the start of the string therefore lands on the delimiter
		// itself, and each marker is expected to appear once.
		int markerPos = saved.indexOf("$11$");
		// Room 0's visited value is everything before $11$; for "1$11$0$12$..." that is "1". If
		// $11$ is absent, indexOf gives -1 and substring(0,-1) throws.
		sub = saved.substring(0,markerPos);		
		// visitedRooms is addressed as [k/4][k%4] for room k, so rooms 0 to 3 fill row 0, rooms 4
		// to 7 fill row 1, and so on.
		gameCanvas.visitedRooms[0][0] = Integer.parseInt(sub);
		


		markerPos = saved.indexOf("$11$");
		// The +4 skips the four characters of "$11$". In "1$11$0$12$", markerPos is 1, so the
		// value begins at 5 and ends at 6, giving "0". Two-digit markers use +4, three-digit
		// markers +5, letter markers +3.
		sub = saved.substring(markerPos+4,saved.indexOf("$12$"));
		roomMarkers[0] = Integer.parseInt(sub);

		
		markerPos = saved.indexOf("$12$");
		sub = saved.substring(markerPos+4,saved.indexOf("$13$"));
		// Per room, the fields after roomMarkers come in a fixed order: yellow, green and blue
		// pending; then yellow, green and blue left; then the left, right, top and bottom door
		// states.
		gameCanvas.yellowPending[0] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$13$");
		sub = saved.substring(markerPos+4,saved.indexOf("$14$"));
		gameCanvas.greenPending[0] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$14$");
		sub = saved.substring(markerPos+4,saved.indexOf("$15$"));
		gameCanvas.bluePending[0] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$15$");
		sub = saved.substring(markerPos+4,saved.indexOf("$16$"));
		gameCanvas.roomYellowLeft[0] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$16$");
		sub = saved.substring(markerPos+4,saved.indexOf("$17$"));
		gameCanvas.roomGreenLeft[0] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$17$");
		sub = saved.substring(markerPos+4,saved.indexOf("$18$"));
		gameCanvas.roomBlueLeft[0] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$18$");
		sub = saved.substring(markerPos+4,saved.indexOf("$19$"));
		// The four door states follow the colour counts in left, right, top, bottom order.
		gameCanvas.leftDoorState[0] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$19$");
		sub = saved.substring(markerPos+4,saved.indexOf("$20$"));
		gameCanvas.rightDoorState[0] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$20$");
		sub = saved.substring(markerPos+4,saved.indexOf("$21$"));
		gameCanvas.topDoorState[0] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$21$");
		sub = saved.substring(markerPos+4,saved.indexOf("$a$"));
		// The bottom-door value ends at the letter marker $a$ rather than at a numeric marker,
		// which closes room 0's group of twelve.
		gameCanvas.bottomDoorState[0] = Integer.parseInt(sub);	

		// Room 1 starts after $a$, and the +3 skips that letter marker. Its numeric markers are
		// $22$ to $32$, eleven above room 0's, and its visited value goes to visitedRooms[0][1].
		markerPos = saved.indexOf("$a$");
		sub = saved.substring(markerPos+3,saved.indexOf("$22$"));
		gameCanvas.visitedRooms[0][1] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$22$");
		sub = saved.substring(markerPos+4,saved.indexOf("$23$"));
		roomMarkers[1] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$23$");
		sub = saved.substring(markerPos+4,saved.indexOf("$24$"));
		gameCanvas.yellowPending[1] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$24$");
		sub = saved.substring(markerPos+4,saved.indexOf("$25$"));
		gameCanvas.greenPending[1] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$25$");
		sub = saved.substring(markerPos+4,saved.indexOf("$26$"));
		gameCanvas.bluePending[1] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$26$");
		sub = saved.substring(markerPos+4,saved.indexOf("$27$"));
		gameCanvas.roomYellowLeft[1] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$27$");
		sub = saved.substring(markerPos+4,saved.indexOf("$28$"));
		gameCanvas.roomGreenLeft[1] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$28$");
		sub = saved.substring(markerPos+4,saved.indexOf("$29$"));
		gameCanvas.roomBlueLeft[1] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$29$");
		sub = saved.substring(markerPos+4,saved.indexOf("$30$"));
		gameCanvas.leftDoorState[1] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$30$");
		sub = saved.substring(markerPos+4,saved.indexOf("$31$"));
		gameCanvas.rightDoorState[1] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$31$");
		sub = saved.substring(markerPos+4,saved.indexOf("$32$"));
		gameCanvas.topDoorState[1] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$32$");
		sub = saved.substring(markerPos+4,saved.indexOf("$b$"));
		gameCanvas.bottomDoorState[1] = Integer.parseInt(sub);	
		
		// Room 2 follows $b$; it uses markers $33$ to $43$ and writes visitedRooms[0][2].
		markerPos = saved.indexOf("$b$");
		sub = saved.substring(markerPos+3,saved.indexOf("$33$"));
		gameCanvas.visitedRooms[0][2] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$33$");
		sub = saved.substring(markerPos+4,saved.indexOf("$34$"));
		roomMarkers[2] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$34$");
		sub = saved.substring(markerPos+4,saved.indexOf("$35$"));
		gameCanvas.yellowPending[2] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$35$");
		sub = saved.substring(markerPos+4,saved.indexOf("$36$"));
		gameCanvas.greenPending[2] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$36$");
		sub = saved.substring(markerPos+4,saved.indexOf("$37$"));
		gameCanvas.bluePending[2] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$37$");
		sub = saved.substring(markerPos+4,saved.indexOf("$38$"));
		gameCanvas.roomYellowLeft[2] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$38$");
		sub = saved.substring(markerPos+4,saved.indexOf("$39$"));
		gameCanvas.roomGreenLeft[2] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$39$");
		sub = saved.substring(markerPos+4,saved.indexOf("$40$"));
		gameCanvas.roomBlueLeft[2] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$40$");
		sub = saved.substring(markerPos+4,saved.indexOf("$41$"));
		gameCanvas.leftDoorState[2] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$41$");
		sub = saved.substring(markerPos+4,saved.indexOf("$42$"));
		gameCanvas.rightDoorState[2] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$42$");
		sub = saved.substring(markerPos+4,saved.indexOf("$43$"));
		gameCanvas.topDoorState[2] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$43$");
		sub = saved.substring(markerPos+4,saved.indexOf("$c$"));
		gameCanvas.bottomDoorState[2] = Integer.parseInt(sub);	

		// Room 3 follows $c$; it uses markers $44$ to $54$ and ends at $d$, completing row 0 of
		// visitedRooms.
		markerPos = saved.indexOf("$c$");
		sub = saved.substring(markerPos+3,saved.indexOf("$44$"));
		gameCanvas.visitedRooms[0][3] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$44$");
		sub = saved.substring(markerPos+4,saved.indexOf("$45$"));
		roomMarkers[3] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$45$");
		sub = saved.substring(markerPos+4,saved.indexOf("$46$"));
		gameCanvas.yellowPending[3] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$46$");
		sub = saved.substring(markerPos+4,saved.indexOf("$47$"));
		gameCanvas.greenPending[3] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$47$");
		sub = saved.substring(markerPos+4,saved.indexOf("$48$"));
		gameCanvas.bluePending[3] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$48$");
		sub = saved.substring(markerPos+4,saved.indexOf("$49$"));
		gameCanvas.roomYellowLeft[3] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$49$");
		sub = saved.substring(markerPos+4,saved.indexOf("$50$"));
		gameCanvas.roomGreenLeft[3] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$50$");
		sub = saved.substring(markerPos+4,saved.indexOf("$51$"));
		gameCanvas.roomBlueLeft[3] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$51$");
		sub = saved.substring(markerPos+4,saved.indexOf("$52$"));
		gameCanvas.leftDoorState[3] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$52$");
		sub = saved.substring(markerPos+4,saved.indexOf("$53$"));
		gameCanvas.rightDoorState[3] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$53$");
		sub = saved.substring(markerPos+4,saved.indexOf("$54$"));
		gameCanvas.topDoorState[3] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$54$");
		sub = saved.substring(markerPos+4,saved.indexOf("$d$"));
		gameCanvas.bottomDoorState[3] = Integer.parseInt(sub);	

		// Room 4 follows $d$ and starts row 1 (4/4 = 1, 4%4 = 0), with markers $55$ to $65$.
		markerPos = saved.indexOf("$d$");
		sub = saved.substring(markerPos+3,saved.indexOf("$55$"));
		gameCanvas.visitedRooms[1][0] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$55$");
		sub = saved.substring(markerPos+4,saved.indexOf("$56$"));
		roomMarkers[4] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$56$");
		sub = saved.substring(markerPos+4,saved.indexOf("$57$"));
		gameCanvas.yellowPending[4] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$57$");
		sub = saved.substring(markerPos+4,saved.indexOf("$58$"));
		gameCanvas.greenPending[4] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$58$");
		sub = saved.substring(markerPos+4,saved.indexOf("$59$"));
		gameCanvas.bluePending[4] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$59$");
		sub = saved.substring(markerPos+4,saved.indexOf("$60$"));
		gameCanvas.roomYellowLeft[4] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$60$");
		sub = saved.substring(markerPos+4,saved.indexOf("$61$"));
		gameCanvas.roomGreenLeft[4] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$61$");
		sub = saved.substring(markerPos+4,saved.indexOf("$62$"));
		gameCanvas.roomBlueLeft[4] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$62$");
		sub = saved.substring(markerPos+4,saved.indexOf("$63$"));
		gameCanvas.leftDoorState[4] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$63$");
		sub = saved.substring(markerPos+4,saved.indexOf("$64$"));
		gameCanvas.rightDoorState[4] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$64$");
		sub = saved.substring(markerPos+4,saved.indexOf("$65$"));
		gameCanvas.topDoorState[4] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$65$");
		sub = saved.substring(markerPos+4,saved.indexOf("$e$"));
		gameCanvas.bottomDoorState[4] = Integer.parseInt(sub);	
		
		// Room 5 follows $e$; its markers start at 11+11*5 = 66, and its visited value goes to
		// visitedRooms[1][1].
		markerPos = saved.indexOf("$e$");
		sub = saved.substring(markerPos+3,saved.indexOf("$66$"));
		gameCanvas.visitedRooms[1][1] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$66$");
		sub = saved.substring(markerPos+4,saved.indexOf("$67$"));
		roomMarkers[5] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$67$");
		sub = saved.substring(markerPos+4,saved.indexOf("$68$"));
		gameCanvas.yellowPending[5] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$68$");
		sub = saved.substring(markerPos+4,saved.indexOf("$69$"));
		gameCanvas.greenPending[5] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$69$");
		sub = saved.substring(markerPos+4,saved.indexOf("$70$"));
		gameCanvas.bluePending[5] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$70$");
		sub = saved.substring(markerPos+4,saved.indexOf("$71$"));
		gameCanvas.roomYellowLeft[5] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$71$");
		sub = saved.substring(markerPos+4,saved.indexOf("$72$"));
		gameCanvas.roomGreenLeft[5] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$72$");
		sub = saved.substring(markerPos+4,saved.indexOf("$73$"));
		gameCanvas.roomBlueLeft[5] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$73$");
		sub = saved.substring(markerPos+4,saved.indexOf("$74$"));
		gameCanvas.leftDoorState[5] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$74$");
		sub = saved.substring(markerPos+4,saved.indexOf("$75$"));
		gameCanvas.rightDoorState[5] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$75$");
		sub = saved.substring(markerPos+4,saved.indexOf("$76$"));
		gameCanvas.topDoorState[5] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$76$");
		sub = saved.substring(markerPos+4,saved.indexOf("$f$"));
		gameCanvas.bottomDoorState[5] = Integer.parseInt(sub);	

		// Room 6 follows $f$; it uses markers $77$ to $87$ and writes visitedRooms[1][2].
		markerPos = saved.indexOf("$f$");
		sub = saved.substring(markerPos+3,saved.indexOf("$77$"));
		gameCanvas.visitedRooms[1][2] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$77$");
		sub = saved.substring(markerPos+4,saved.indexOf("$78$"));
		roomMarkers[6] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$78$");
		sub = saved.substring(markerPos+4,saved.indexOf("$79$"));
		gameCanvas.yellowPending[6] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$79$");
		sub = saved.substring(markerPos+4,saved.indexOf("$80$"));
		gameCanvas.greenPending[6] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$80$");
		sub = saved.substring(markerPos+4,saved.indexOf("$81$"));
		gameCanvas.bluePending[6] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$81$");
		sub = saved.substring(markerPos+4,saved.indexOf("$82$"));
		gameCanvas.roomYellowLeft[6] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$82$");
		sub = saved.substring(markerPos+4,saved.indexOf("$83$"));
		gameCanvas.roomGreenLeft[6] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$83$");
		sub = saved.substring(markerPos+4,saved.indexOf("$84$"));
		gameCanvas.roomBlueLeft[6] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$84$");
		sub = saved.substring(markerPos+4,saved.indexOf("$85$"));
		gameCanvas.leftDoorState[6] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$85$");
		sub = saved.substring(markerPos+4,saved.indexOf("$86$"));
		gameCanvas.rightDoorState[6] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$86$");
		sub = saved.substring(markerPos+4,saved.indexOf("$87$"));
		gameCanvas.topDoorState[6] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$87$");
		sub = saved.substring(markerPos+4,saved.indexOf("$g$"));
		gameCanvas.bottomDoorState[6] = Integer.parseInt(sub);	
		
		// Room 7 follows $g$; it uses markers $88$ to $98$ and writes visitedRooms[1][3], ending
		// row 1.
		markerPos = saved.indexOf("$g$");
		sub = saved.substring(markerPos+3,saved.indexOf("$88$"));
		gameCanvas.visitedRooms[1][3] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$88$");
		sub = saved.substring(markerPos+4,saved.indexOf("$89$"));
		roomMarkers[7] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$89$");
		sub = saved.substring(markerPos+4,saved.indexOf("$90$"));
		gameCanvas.yellowPending[7] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$90$");
		sub = saved.substring(markerPos+4,saved.indexOf("$91$"));
		gameCanvas.greenPending[7] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$91$");
		sub = saved.substring(markerPos+4,saved.indexOf("$92$"));
		gameCanvas.bluePending[7] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$92$");
		sub = saved.substring(markerPos+4,saved.indexOf("$93$"));
		gameCanvas.roomYellowLeft[7] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$93$");
		sub = saved.substring(markerPos+4,saved.indexOf("$94$"));
		gameCanvas.roomGreenLeft[7] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$94$");
		sub = saved.substring(markerPos+4,saved.indexOf("$95$"));
		gameCanvas.roomBlueLeft[7] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$95$");
		sub = saved.substring(markerPos+4,saved.indexOf("$96$"));
		gameCanvas.leftDoorState[7] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$96$");
		sub = saved.substring(markerPos+4,saved.indexOf("$97$"));
		gameCanvas.rightDoorState[7] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$97$");
		sub = saved.substring(markerPos+4,saved.indexOf("$98$"));
		gameCanvas.topDoorState[7] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$98$");
		sub = saved.substring(markerPos+4,saved.indexOf("$h$"));
		gameCanvas.bottomDoorState[7] = Integer.parseInt(sub);	
		

		// Room 8 follows $h$ and starts row 2 of visitedRooms.
		markerPos = saved.indexOf("$h$");
		sub = saved.substring(markerPos+3,saved.indexOf("$99$"));
		gameCanvas.visitedRooms[2][0] = Integer.parseInt(sub);

		// $99$ is the last two-digit marker, so its offset is still +4.
		markerPos = saved.indexOf("$99$");
		sub = saved.substring(markerPos+4,saved.indexOf("$100$"));
		roomMarkers[8] = Integer.parseInt(sub);
		
		// From $100$ on, markers are five characters long, so the offset becomes +5. If "$100$"
		// sits at position 40, the value starts at 45; using +4 there would leave a '$' in sub and
		// make parseInt throw.
		markerPos = saved.indexOf("$100$");
		sub = saved.substring(markerPos+5,saved.indexOf("$101$"));
		gameCanvas.yellowPending[8] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$101$");
		sub = saved.substring(markerPos+5,saved.indexOf("$102$"));
		gameCanvas.greenPending[8] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$102$");
		sub = saved.substring(markerPos+5,saved.indexOf("$103$"));
		gameCanvas.bluePending[8] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$103$");
		sub = saved.substring(markerPos+5,saved.indexOf("$104$"));
		gameCanvas.roomYellowLeft[8] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$104$");
		sub = saved.substring(markerPos+5,saved.indexOf("$105$"));
		gameCanvas.roomGreenLeft[8] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$105$");
		sub = saved.substring(markerPos+5,saved.indexOf("$106$"));
		gameCanvas.roomBlueLeft[8] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$106$");
		sub = saved.substring(markerPos+5,saved.indexOf("$107$"));
		gameCanvas.leftDoorState[8] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$107$");
		sub = saved.substring(markerPos+5,saved.indexOf("$108$"));
		gameCanvas.rightDoorState[8] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$108$");
		sub = saved.substring(markerPos+5,saved.indexOf("$109$"));
		gameCanvas.topDoorState[8] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$109$");
		sub = saved.substring(markerPos+5,saved.indexOf("$i$"));
		gameCanvas.bottomDoorState[8] = Integer.parseInt(sub);

		// Room 9 follows $i$; it uses markers $110$ to $120$ and writes visitedRooms[2][1].
		markerPos = saved.indexOf("$i$");
		sub = saved.substring(markerPos+3,saved.indexOf("$110$"));
		gameCanvas.visitedRooms[2][1] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$110$");
		sub = saved.substring(markerPos+5,saved.indexOf("$111$"));
		roomMarkers[9] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$111$");
		sub = saved.substring(markerPos+5,saved.indexOf("$112$"));
		gameCanvas.yellowPending[9] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$112$");
		sub = saved.substring(markerPos+5,saved.indexOf("$113$"));
		gameCanvas.greenPending[9] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$113$");
		sub = saved.substring(markerPos+5,saved.indexOf("$114$"));
		gameCanvas.bluePending[9] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$114$");
		sub = saved.substring(markerPos+5,saved.indexOf("$115$"));
		gameCanvas.roomYellowLeft[9] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$115$");
		sub = saved.substring(markerPos+5,saved.indexOf("$116$"));
		gameCanvas.roomGreenLeft[9] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$116$");
		sub = saved.substring(markerPos+5,saved.indexOf("$117$"));
		gameCanvas.roomBlueLeft[9] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$117$");
		sub = saved.substring(markerPos+5,saved.indexOf("$118$"));
		gameCanvas.leftDoorState[9] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$118$");
		sub = saved.substring(markerPos+5,saved.indexOf("$119$"));
		gameCanvas.rightDoorState[9] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$119$");
		sub = saved.substring(markerPos+5,saved.indexOf("$120$"));
		gameCanvas.topDoorState[9] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$120$");
		sub = saved.substring(markerPos+5,saved.indexOf("$j$"));
		gameCanvas.bottomDoorState[9] = Integer.parseInt(sub);	
		
		// Room 10 follows $j$; it uses markers $121$ to $131$ and writes visitedRooms[2][2].
		markerPos = saved.indexOf("$j$");
		sub = saved.substring(markerPos+3,saved.indexOf("$121$"));
		gameCanvas.visitedRooms[2][2] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$121$");
		sub = saved.substring(markerPos+5,saved.indexOf("$122$"));
		roomMarkers[10] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$122$");
		sub = saved.substring(markerPos+5,saved.indexOf("$123$"));
		gameCanvas.yellowPending[10] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$123$");
		sub = saved.substring(markerPos+5,saved.indexOf("$124$"));
		gameCanvas.greenPending[10] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$124$");
		sub = saved.substring(markerPos+5,saved.indexOf("$125$"));
		gameCanvas.bluePending[10] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$125$");
		sub = saved.substring(markerPos+5,saved.indexOf("$126$"));
		gameCanvas.roomYellowLeft[10] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$126$");
		sub = saved.substring(markerPos+5,saved.indexOf("$127$"));
		gameCanvas.roomGreenLeft[10] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$127$");
		sub = saved.substring(markerPos+5,saved.indexOf("$128$"));
		gameCanvas.roomBlueLeft[10] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$128$");
		sub = saved.substring(markerPos+5,saved.indexOf("$129$"));
		gameCanvas.leftDoorState[10] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$129$");
		sub = saved.substring(markerPos+5,saved.indexOf("$130$"));
		gameCanvas.rightDoorState[10] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$130$");
		sub = saved.substring(markerPos+5,saved.indexOf("$131$"));
		gameCanvas.topDoorState[10] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$131$");
		sub = saved.substring(markerPos+5,saved.indexOf("$k$"));
		gameCanvas.bottomDoorState[10] = Integer.parseInt(sub);	
		
		// Room 11 follows $k$; it uses markers $132$ to $142$ and writes visitedRooms[2][3],
		// ending row 2.
		markerPos = saved.indexOf("$k$");
		sub = saved.substring(markerPos+3,saved.indexOf("$132$"));
		gameCanvas.visitedRooms[2][3] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$132$");
		sub = saved.substring(markerPos+5,saved.indexOf("$133$"));
		roomMarkers[11] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$133$");
		sub = saved.substring(markerPos+5,saved.indexOf("$134$"));
		gameCanvas.yellowPending[11] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$134$");
		sub = saved.substring(markerPos+5,saved.indexOf("$135$"));
		gameCanvas.greenPending[11] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$135$");
		sub = saved.substring(markerPos+5,saved.indexOf("$136$"));
		gameCanvas.bluePending[11] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$136$");
		sub = saved.substring(markerPos+5,saved.indexOf("$137$"));
		gameCanvas.roomYellowLeft[11] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$137$");
		sub = saved.substring(markerPos+5,saved.indexOf("$138$"));
		gameCanvas.roomGreenLeft[11] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$138$");
		sub = saved.substring(markerPos+5,saved.indexOf("$139$"));
		gameCanvas.roomBlueLeft[11] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$139$");
		sub = saved.substring(markerPos+5,saved.indexOf("$140$"));
		gameCanvas.leftDoorState[11] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$140$");
		sub = saved.substring(markerPos+5,saved.indexOf("$141$"));
		gameCanvas.rightDoorState[11] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$141$");
		sub = saved.substring(markerPos+5,saved.indexOf("$142$"));
		gameCanvas.topDoorState[11] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$142$");
		sub = saved.substring(markerPos+5,saved.indexOf("$l$"));
		gameCanvas.bottomDoorState[11] = Integer.parseInt(sub);
		
		// Room 12 follows $l$ and starts row 3 of visitedRooms, with markers $143$ to $153$.
		markerPos = saved.indexOf("$l$");
		sub = saved.substring(markerPos+3,saved.indexOf("$143$"));
		gameCanvas.visitedRooms[3][0] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$143$");
		sub = saved.substring(markerPos+5,saved.indexOf("$144$"));
		roomMarkers[12] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$144$");
		sub = saved.substring(markerPos+5,saved.indexOf("$145$"));
		gameCanvas.yellowPending[12] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$145$");
		sub = saved.substring(markerPos+5,saved.indexOf("$146$"));
		gameCanvas.greenPending[12] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$146$");
		sub = saved.substring(markerPos+5,saved.indexOf("$147$"));
		gameCanvas.bluePending[12] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$147$");
		sub = saved.substring(markerPos+5,saved.indexOf("$148$"));
		gameCanvas.roomYellowLeft[12] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$148$");
		sub = saved.substring(markerPos+5,saved.indexOf("$149$"));
		gameCanvas.roomGreenLeft[12] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$149$");
		sub = saved.substring(markerPos+5,saved.indexOf("$150$"));
		gameCanvas.roomBlueLeft[12] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$150$");
		sub = saved.substring(markerPos+5,saved.indexOf("$151$"));
		gameCanvas.leftDoorState[12] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$151$");
		sub = saved.substring(markerPos+5,saved.indexOf("$152$"));
		gameCanvas.rightDoorState[12] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$152$");
		sub = saved.substring(markerPos+5,saved.indexOf("$153$"));
		gameCanvas.topDoorState[12] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$153$");
		sub = saved.substring(markerPos+5,saved.indexOf("$m$"));
		gameCanvas.bottomDoorState[12] = Integer.parseInt(sub);	
		
		// Room 13 follows $m$; it uses markers $154$ to $164$ and writes visitedRooms[3][1].
		markerPos = saved.indexOf("$m$");
		sub = saved.substring(markerPos+3,saved.indexOf("$154$"));
		gameCanvas.visitedRooms[3][1] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$154$");
		sub = saved.substring(markerPos+5,saved.indexOf("$155$"));
		roomMarkers[13] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$155$");
		sub = saved.substring(markerPos+5,saved.indexOf("$156$"));
		gameCanvas.yellowPending[13] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$156$");
		sub = saved.substring(markerPos+5,saved.indexOf("$157$"));
		gameCanvas.greenPending[13] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$157$");
		sub = saved.substring(markerPos+5,saved.indexOf("$158$"));
		gameCanvas.bluePending[13] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$158$");
		sub = saved.substring(markerPos+5,saved.indexOf("$159$"));
		gameCanvas.roomYellowLeft[13] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$159$");
		sub = saved.substring(markerPos+5,saved.indexOf("$160$"));
		gameCanvas.roomGreenLeft[13] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$160$");
		sub = saved.substring(markerPos+5,saved.indexOf("$161$"));
		gameCanvas.roomBlueLeft[13] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$161$");
		sub = saved.substring(markerPos+5,saved.indexOf("$162$"));
		gameCanvas.leftDoorState[13] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$162$");
		sub = saved.substring(markerPos+5,saved.indexOf("$163$"));
		gameCanvas.rightDoorState[13] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$163$");
		sub = saved.substring(markerPos+5,saved.indexOf("$164$"));
		gameCanvas.topDoorState[13] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$164$");
		sub = saved.substring(markerPos+5,saved.indexOf("$n$"));
		gameCanvas.bottomDoorState[13] = Integer.parseInt(sub);	
		
		// Room 14 follows $n$; it uses markers $165$ to $175$ and writes visitedRooms[3][2].
		markerPos = saved.indexOf("$n$");
		sub = saved.substring(markerPos+3,saved.indexOf("$165$"));
		gameCanvas.visitedRooms[3][2] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$165$");
		sub = saved.substring(markerPos+5,saved.indexOf("$166$"));
		roomMarkers[14] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$166$");
		sub = saved.substring(markerPos+5,saved.indexOf("$167$"));
		gameCanvas.yellowPending[14] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$167$");
		sub = saved.substring(markerPos+5,saved.indexOf("$168$"));
		gameCanvas.greenPending[14] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$168$");
		sub = saved.substring(markerPos+5,saved.indexOf("$169$"));
		gameCanvas.bluePending[14] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$169$");
		sub = saved.substring(markerPos+5,saved.indexOf("$170$"));
		gameCanvas.roomYellowLeft[14] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$170$");
		sub = saved.substring(markerPos+5,saved.indexOf("$171$"));
		gameCanvas.roomGreenLeft[14] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$171$");
		sub = saved.substring(markerPos+5,saved.indexOf("$172$"));
		gameCanvas.roomBlueLeft[14] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$172$");
		sub = saved.substring(markerPos+5,saved.indexOf("$173$"));
		gameCanvas.leftDoorState[14] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$173$");
		sub = saved.substring(markerPos+5,saved.indexOf("$174$"));
		gameCanvas.rightDoorState[14] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$174$");
		sub = saved.substring(markerPos+5,saved.indexOf("$175$"));
		gameCanvas.topDoorState[14] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$175$");
		sub = saved.substring(markerPos+5,saved.indexOf("$o$"));
		gameCanvas.bottomDoorState[14] = Integer.parseInt(sub);	
		
		// Room 15, the last, follows $o$; it uses markers $176$ to $186$, writes
		// visitedRooms[3][3], and its bottom-door value ends at $p$.
		markerPos = saved.indexOf("$o$");
		sub = saved.substring(markerPos+3,saved.indexOf("$176$"));
		gameCanvas.visitedRooms[3][3] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$176$");
		sub = saved.substring(markerPos+5,saved.indexOf("$177$"));
		roomMarkers[15] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$177$");
		sub = saved.substring(markerPos+5,saved.indexOf("$178$"));
		gameCanvas.yellowPending[15] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$178$");
		sub = saved.substring(markerPos+5,saved.indexOf("$179$"));
		gameCanvas.greenPending[15] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$179$");
		sub = saved.substring(markerPos+5,saved.indexOf("$180$"));
		gameCanvas.bluePending[15] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$180$");
		sub = saved.substring(markerPos+5,saved.indexOf("$181$"));
		gameCanvas.roomYellowLeft[15] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$181$");
		sub = saved.substring(markerPos+5,saved.indexOf("$182$"));
		gameCanvas.roomGreenLeft[15] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$182$");
		sub = saved.substring(markerPos+5,saved.indexOf("$183$"));
		gameCanvas.roomBlueLeft[15] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$183$");
		sub = saved.substring(markerPos+5,saved.indexOf("$184$"));
		gameCanvas.leftDoorState[15] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$184$");
		sub = saved.substring(markerPos+5,saved.indexOf("$185$"));
		gameCanvas.rightDoorState[15] = Integer.parseInt(sub);

		markerPos = saved.indexOf("$185$");
		sub = saved.substring(markerPos+5,saved.indexOf("$186$"));
		gameCanvas.topDoorState[15] = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$186$");
		sub = saved.substring(markerPos+5,saved.indexOf("$p$"));
		gameCanvas.bottomDoorState[15] = Integer.parseInt(sub);	
		
		
		// After the sixteen room groups, the single value between $p$ and $q$ becomes the board's
		// savedEntrySide.
		markerPos = saved.indexOf("$p$");
		sub = saved.substring(markerPos+3,saved.indexOf("$q$"));
		gameCanvas.savedEntrySide = Integer.parseInt(sub);
		
		markerPos = saved.indexOf("$q$");
		sub = saved.substring(markerPos+3,saved.indexOf("$r$"));
		// Any nonzero value, including a negative one, counts as holding key A. hasKeyA and
		// keyAFlag are always set as a pair, either true with 1 or false with 0; for example, "2"
		// gives true and 1.
		if (Integer.parseInt(sub)==0) {
			gameCanvas.hasKeyA = false;
			gameCanvas.keyAFlag = 0;
		}else{
			gameCanvas.hasKeyA = true;
			gameCanvas.keyAFlag = 1;
		}
		
		markerPos = saved.indexOf("$r$");
		sub = saved.substring(markerPos+3,saved.indexOf("$s$"));
		// Key B uses the same rule: its value lies between $r$ and $s$, and zero clears both
		// hasKeyB and keyBFlag.
		if (Integer.parseInt(sub)==0) {
			gameCanvas.hasKeyB = false;
			gameCanvas.keyBFlag = 0;
		}else{
			gameCanvas.hasKeyB = true;
			gameCanvas.keyBFlag = 1;
		}
		
		markerPos = saved.indexOf("$s$");
		sub = saved.substring(markerPos+3,saved.indexOf("$t$"));
		// Key C's value lies between $s$ and $t$; any nonzero value sets hasKeyC and keyCFlag to
		// 1.
		if (Integer.parseInt(sub)==0) {
			gameCanvas.hasKeyC = false;
			gameCanvas.keyCFlag = 0;
		}else{
			gameCanvas.hasKeyC = true;
			gameCanvas.keyCFlag = 1;			
		}


		// keysCollected is stored as parsed, not derived from the three key flags. $u$ must be
		// present because it ends this last value; text after $u$ is never read.
		markerPos = saved.indexOf("$t$");
		sub = saved.substring(markerPos+3,saved.indexOf("$u$"));
		gameCanvas.keysCollected = Integer.parseInt(sub);

	} catch (Exception e) {
			// The method returns void and swallows the exception, so the caller gets no sign that
			// the restore stopped early; the message goes only to standard output.
			System.out.println("Exception : "+e.toString());
		
		}
		
		
	}



}
