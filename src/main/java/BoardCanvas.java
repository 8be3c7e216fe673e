/*
 * Runs a snake-style maze game on a full-screen canvas. Each paint call either advances one frame
 * of play and redraws the board, or draws the room summary, game-over, win, pause or menu page
 * instead. The board is a 19 by 19 grid of 8-pixel cells: snakeCells records which segment owns
 * each cell, and walls sit on cell edges in verticalWalls and horizontalWalls. keyPressed only
 * records headings and flags. paint moves the head, applies turns on cell boundaries and calls
 * enterCell for the cells it enters; enterCell takes gems, hazards and keys and queues growth or
 * shrinking for paint to carry out. setupLevel rebuilds the tutorial or room currentRoom from the
 * per-room arrays. An exit run through an open door changes currentRoom on a 4 by 4 map, and
 * progress goes to SaveManager when the game is lost or won.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * BoardCanvas - the full-screen game canvas: it holds the board state, the
 * sprites and the images that are loaded when the canvas is shown and
 * released when it is hidden.
 */
public final class BoardCanvas extends FullCanvas
{
	/**
	 * The owning MIDlet. Through it this class reads the main menu's arrow images, tutorial text
	 * and scroll state, switches the display, and fills roomMarkers and saveData for the save
	 * record.
	 */
	TheImperialDragon_N240_320 midlet;
	/**
	 * Set once to 128 and 160 by the constructor instead of being read from the screen. The pause
	 * box, full-page backgrounds, clip rectangles and intro scroll limits are all computed from
	 * these two values.
	 */
	int width;
	int height;
	/**
	 * keyPressed passes this into setupLevel, which never draws with its Graphics argument, so the
	 * value held here has no effect on those calls. paint works with its own parameter of the same
	 * name.
	 */
	Graphics graphics;
	/**
	 * Toggled by key −7. While it is true paint draws only the PAUSED box, so no timer, movement
	 * or placement advances until it is cleared again.
	 */
	boolean paused = false;
	/**
	 * Set when the player confirms past the tutorial. While it is true paint skips the game frame
	 * and draws menu page menuPage. The confirm key steps from page 1 to page 2, then clears this
	 * flag and builds the first room.
	 */
	boolean menuOpen = false;
	/**
	 * One-shot requests, served by paint on its next pass through the board code. They come from
	 * enterCell and from the stopped-snake timer. growPending adds a segment beyond the tail and
	 * shrinkPending removes the tail. If both are set in the same frame, growth is served first
	 * and the shrink waits a frame.
	 */
	boolean growPending = false;
	boolean shrinkPending = false;
	/**
	 * Set when a snake with no segments dies, either from the stopped-snake timer or from a
	 * hazard. While it is true keyPressed ignores the four direction keys. The next snake layout
	 * and setupLevel both clear it.
	 */
	boolean snakeDied = false;
	/**
	 * Set by enterCell when a gem is taken while segmentCount is 0. paint then creates sprites[0]
	 * one cell behind the head, using spawnDirection to tell which side is behind.
	 */
	boolean spawnFirstSegment = false;
	/**
	 * Set when the head finds an occupied cell ahead. cutIndex keeps that cell's owner value, and
	 * on the next frame paint drops every segment from the bitten one to the tail.
	 */
	boolean cutTail = false;
	/**
	 * Cleared when a wall edge blocks the head and set again by every step the head takes. While
	 * it is false paint counts shrinkTick and trims the tail every shrinkInterval frames. This is
	 * how both a stuck snake and an exit run shrink away.
	 */
	boolean moving = true;
	/**
	 * Set when keyPressed turns the head at once on a cell boundary. It refuses a second immediate
	 * turn until the head finishes the next cell or is stopped by a wall, so only one immediate
	 * turn happens per cell.
	 */
	boolean turnQueued = false;
	/**
	 * Set when the head reaches a corridor cell past a door. From then on enterCell is no longer
	 * called, direction keys are ignored, and the death that ends the shrinking counts as leaving
	 * the room rather than losing a life. setupLevel clears it.
	 */
	boolean atExit = false;
	/**
	 * Room keys taken: A in room 6, B in room 10, C in room 16. They choose full or empty key
	 * icons. While one is false, setupLevel puts that key cell back and drawRoomMap shows the key
	 * when that room is current.
	 */
	boolean hasKeyA;
	boolean hasKeyB;
	boolean hasKeyC;
	/**
	 * Which switch colour is active. enterCell sets one of these when the head enters a switch
	 * cell and clears the other two. Only the active colour's gems are drawn in colour, and only
	 * gems of that colour can be taken.
	 */
	boolean revealYellow = false;
	boolean revealGreen = false;
	boolean revealBlue = false;
	/**
	 * Set at a room exit for each colour that earned the 100-point bonus. The bonus page then
	 * shows 100 for it and its count as 5. setupLevel clears them.
	 */
	boolean yellowBonus = false;
	boolean greenBonus = false;
	boolean blueBonus = false;
	/**
	 * True from construction and resetGame until the player confirms past the tutorial. While
	 * true, gems and hazards are not placed at random and scripted waypoints steer the head. The
	 * door rules and status bar give way to the tutorial panels, and keyPressed ignores the
	 * direction keys.
	 */
	boolean tutorial = true;
	/**
	 * Tutorial-only flags set by enterCell when the last gem of a colour is taken. paint then
	 * turns that colour's slots in the tutorial door panels grey.
	 */
	boolean yellowCleared = false;
	boolean greenCleared = false;
	boolean blueCleared = false;
	/**
	 * Set in the tutorial when the head enters the key cell. From then on the waypoints lead the
	 * head around the edge of the playfield to the bottom exit.
	 */
	boolean exitOpen = false;
	/**
	 * Set when the tutorial head reaches the bottom corridor. It stops the stopped-snake death.
	 * After endTimer counts 50 frames, paint rebuilds the tutorial with setupLevel mode 0, which
	 * clears this flag again.
	 */
	boolean tutorialFinished = false;
	/**
	 * While true, paint draws the scrolling tutorial text over the board and no snake is laid out
	 * or moved. The up and down keys scroll the text, and the first confirm press clears the flag.
	 */
	boolean introShowing = true;
	/**
	 * Set by the scripted shrink in the tutorial when 9 segments remain at row 14, column 14. Two
	 * waypoints then depend on it to send the head toward the key.
	 */
	boolean keyStage = false;
	boolean soundOn = true;	// sound on or off: the menu's Sound item sets it, its intro music plays only while true
	/**
	 * The per-room arrays hold one entry per room, at index currentRoom - 1, for rooms 1 to 16.
	 * The four door-state arrays are door flags: 1 opens a door, 2 marks the door
	 * last used to leave.
	 */
	int[] leftDoorState = new int[16];
	int[] rightDoorState = new int[16];
	int[] topDoorState = new int[16];
	int[] bottomDoorState = new int[16];
	/**
	 * yellowPending, greenPending and bluePending are the yellow, green and blue panel flags. 1 draws the
	 * colour in the door slots; 0 is set once that colour is cleared from the room.
	 */
	int[] yellowPending = new int[16];
	int[] greenPending = new int[16];
	int[] bluePending = new int[16];
	/**
	 * roomYellowLeft, roomGreenLeft and roomBlueLeft keep the gems left per room at the last exit. A non-zero value lets the
	 * next full clear of that colour pay 100.
	 */
	int[] roomYellowLeft = new int[16];
	int[] roomGreenLeft = new int[16];
	int[] roomBlueLeft = new int[16];
	/**
	 * visitedRooms is indexed [grid row][grid column] of the 4 by 4 room grid.
	 */
	int[][] visitedRooms = new int[4][4];
	/**
	 * Frame counter for visual effects only. On odd frames the head is drawn one pixel forward,
	 * and arrows and blinking icons are hidden when frame % 8 is 0.
	 */
	int frame;
	/**
	 * Pixel offset of the intro text. At 0 the first line sits in its slot at 45, and the offset
	 * moves in steps of 5 below 0 as the text scrolls up. resetGame returns it to 0.
	 */
	int scrollOffset;
	/**
	 * Raised by 5 for each gem taken. Room bonuses are added only when the player dismisses the
	 * last summary page, and the two menu steps set it to 0 before the first room.
	 */
	int score = 0;
	int gameEnded = 0;
	int gameStarted = 0;
	/**
	 * Room 1 to 16 on a 4 by 4 map, with room n at map row (n − 1) / 4 and column (n − 1) % 4.
	 * Leaving through the right door adds 1, the bottom door adds 4, the left door subtracts 1 and
	 * the top door subtracts 4. So room 7 leads right to 8 and down to 11.
	 */
	int currentRoom;
	/**
	 * 1 from the frame an exit run ends until setupLevel builds the next room. While it is 1,
	 * paint draws the summary pages and the game board does not run.
	 */
	int roomComplete;
	/**
	 * Counts frames while the summary pages are shown; setupLevel sets it back to 0.
	 */
	int finishTimer;
	/**
	 * Side the next snake enters from: 1 left, 2 top, 3 right, 4 bottom. The exit code sets the
	 * side facing the door used, so leaving through a bottom door gives 2 and the new snake starts
	 * at the top heading down.
	 */
	int entrySide;
	/**
	 * Becomes 1 when lives reaches 0 outside the tutorial. paint then saves on the first end frame
	 * and shows the game-over page from frame 21.
	 */
	int gameOver;
	/**
	 * Starts at 4 and drops by one for each death inside a room. The status bar and summary page
	 * show lives − 1 full icons out of three, so 4 lives show three full and 1 life shows none.
	 */
	int lives;
	/**
	 * Becomes 1 when enterCell counts the third key. paint then resets and saves progress and
	 * shows the win page.
	 */
	int gameWon;
	/**
	 * Frame counter for the end screens and the tutorial's last pause. Game over and win save on
	 * endTimer 1 and draw from 21, keyPressed waits until it passes 30, and the tutorial restarts
	 * when it reaches 50.
	 */
	int endTimer;
	/**
	 * Sum of the 100-point bonuses earned at the last exit. It is shown on the bonus page and
	 * added to score when the last summary page is dismissed; setupLevel sets it to 0.
	 */
	int totalBonus;
	/**
	 * Tutorial hint to show in the strip below the board, or −1 for none. Waypoints set it, and
	 * most hints clear themselves once hintTimer reaches 50 frames.
	 */
	int hintId;
	/**
	 * 0 asks paint to lay out a new snake at entrySide. The layout sets it back to −1 so it runs
	 * once.
	 */
	int snakeSetup;
	/**
	 * Mode passed to setupLevel by paint and keyPressed: 0 builds the tutorial, 1 a numbered room.
	 */
	int setupPhase;
	/**
	 * Current heading: 1 left, 2 right, 3 up, 4 down. nextDirection is the heading to take at the
	 * next cell boundary. spawnDirection keeps the heading at the moment a first segment was
	 * queued.
	 */
	int direction;
	int nextDirection;
	int spawnDirection;
	/**
	 * Pixels the head moves per frame; stepsPerCell frames make one cell. The pairs set during
	 * play multiply to 8: 4 × 2 in a room, 8 × 1 on an exit run, and 1 × 8 after a death.
	 */
	int step;
	int stepsPerCell;
	/**
	 * Frames between tail trims while the head is stopped. setupLevel sets 15 and an exit run sets
	 * 1. With shrinkTick starting at 0, a stuck snake of 3 segments in a room loses them at 15, 30
	 * and 45 and dies at 60.
	 */
	int shrinkInterval;
	/**
	 * 1 while the body sprites are drawn. The layout and every head branch set it; a death or
	 * setupLevel sets it to 0 until the next snake appears.
	 */
	int drawBody;
	/**
	 * Number of room keys taken; enterCell sets gameWon when it becomes exactly 3.
	 */
	int keysCollected;
	/**
	 * Frames since setupLevel. Outside the tutorial, a new hazard may be placed after every 100 of
	 * them.
	 */
	int tick;
	int walkTimer;
	int runTimer;
	/**
	 * Pixel origin of the grid. Cell (col, row) is drawn at col × 8 − 12, row × 8 − 12, so column
	 * 2, the first playfield column, starts at x 4 just inside the frame.
	 */
	int offsetX;
	int offsetY;
	/**
	 * Head position in pixels, moved step pixels each frame. headCol and headRow are its cell and
	 * change only on a cell boundary. For example, headCol 5 pairs with headX 5 × 8 − 12 = 28.
	 */
	int headX;
	int headY;
	int headCol;
	int headRow;
	/**
	 * Frames spent inside the current cell move. 0 means the head is on a cell boundary, the only
	 * time keyPressed turns it at once.
	 */
	int stepCounter;
	/**
	 * Owner value to write next while laying out a snake. The layout numbers the head cell 1 and
	 * the three segment cells 2, 3 and 4.
	 */
	int nextSegmentId;
	/**
	 * Body segments in sprites, not counting the head. sprites[0] is next to the head and
	 * sprites[segmentCount − 1] is the tail.
	 */
	int segmentCount;
	/**
	 * Owner value of the body cell the head ran into; paint subtracts 2 to get the first sprites
	 * index to drop.
	 */
	int cutIndex;
	/**
	 * Frames spent stopped since the last reset. It is compared with shrinkInterval to time tail
	 * trims and the final death.
	 */
	int shrinkTick = 0;
	/**
	 * Gems of each colour still in this room. setupLevel loads them from roomYellowLeft,
	 * roomGreenLeft and roomBlueLeft, enterCell decrements them, and paint's door rules open doors
	 * when the needed ones reach 0.
	 */
	int yellowLeft;
	int greenLeft;
	int blueLeft;
	int hazardCount;
	/**
	 * Gems of each colour scattered since setupLevel. A colour stops being placed once its count
	 * equals its Left counter.
	 */
	int yellowPlaced;
	int greenPlaced;
	int bluePlaced;
	/**
	 * 1 once a colour needs no more placing. setupLevel sets one to 0 only when it places that
	 * colour's switch; otherwise it keeps its last value. The board is neither drawn nor played
	 * until all three are 1.
	 */
	int yellowDone;
	int greenDone;
	int blueDone;
	/**
	 * 1 after a hazard has landed; paint clears it every 100 ticks so another can be placed.
	 */
	int hazardPlaced;
	/**
	 * Last random cell tried for each colour and for the hazard, each coordinate in 2 to 16.
	 */
	int yellowX;
	int yellowY;
	int greenX;
	int greenY;
	int blueX;
	int blueY;
	int hazardX;
	int hazardY;
	/**
	 * Cell of each colour's switch, set by setupLevel whether or not the switch is placed. paint
	 * draws a block image and a grey square there, and random gems keep off the rows and columns
	 * of the other two switches.
	 */
	int yellowSwitchCol;
	int yellowSwitchRow;
	int greenSwitchCol;
	int greenSwitchRow;
	int blueSwitchCol;
	int blueSwitchRow;
	/**
	 * Advanced by the confirm key while roomComplete is 1. A press on the last page banks the
	 * bonus and builds the next room.
	 */
	int summaryPage;
	/**
	 * Menu page shown while menuOpen is true; setupLevel sets it to 1 and the confirm key moves it
	 * to 2.
	 */
	int menuPage;
	/**
	 * Step of the water and fire animation in decorated rooms. Values 1–2, 3–4 and 5–7 show three
	 * image sets, and the counter returns to 0 after 7.
	 */
	int animFrame;
	/**
	 * Numbers shown after the X on the bonus page. A colour with a bonus shows 5; otherwise it
	 * shows 5 minus the gems still left, so 2 left shows 3. With none left and no bonus it keeps
	 * the 0 that setupLevel set.
	 */
	int yellowBonusCount;
	int greenBonusCount;
	int blueBonusCount;
	/**
	 * Copied into entrySide when the first room is built from the menu; this class only reads it.
	 */
	int savedEntrySide;
	/**
	 * 0 or 1 copies of hasKeyA to hasKeyC, written into the save string. The win reset sets them
	 * to 0.
	 */
	int keyAFlag;
	int keyBFlag;
	int keyCFlag;
	int hintTimer;
	/**
	 * Cell owners: 0 free, 1 the head, 2 upward a body segment whose value is its sprites index
	 * plus 2. The movement code treats any non-zero cell ahead as a collision. The turn checks
	 * treat value 2 as the cell directly behind the head.
	 */
	int[][] snakeCells = new int[19][19];
	/**
	 * Switch cells by colour code: 3 yellow, 1 green, 2 blue. enterCell reads the code to choose
	 * the active colour, and clears every cell of a colour once its last gem is taken.
	 */
	byte[][] switchCells      = new byte[19][19];
	/**
	 * −1 marks a gem and 0 an empty cell; hazards uses the same values.
	 */
	byte[][] yellowGems      = new byte[19][19];
	byte[][] greenGems      = new byte[19][19];
	byte[][] blueGems      = new byte[19][19];
	byte[][] hazards      = new byte[19][19];
	/**
	 * Cells that setupLevel boxes in with value-10 edges in numbered rooms. Random gems and
	 * hazards are never put there.
	 */
	byte[][] reservedCells      = new byte[19][19];
	/**
	 * 1 where a room key or the tutorial key lies; enterCell clears it when the key is taken.
	 */
	byte[][] keyCells      = new byte[19][19];
	/**
	 * Cells drawn as grey stone blocks. In this class only the drawing loop reads it; movement is
	 * stopped by the wall arrays, not by this one.
	 */
	byte[][] stoneCells  = new byte[19][19];
	/**
	 * Edge walls. verticalWalls[row][col] is the left edge of cell col, and
	 * horizontalWalls[row][col] is the top edge of cell row. 0 is open, 1 blocks and is drawn, and
	 * 10 blocks the same way but is not drawn.
	 */
	byte[][] verticalWalls = new byte[19][20];
	byte[][] horizontalWalls = new byte[20][19];
	/**
	 * Body segment tiles. Slots past segmentCount hold placeholders parked at −50, −50 with cell
	 * −1, −1.
	 */
	SlidingTile sprites[] = new SlidingTile[30];
	/**
	 * Loaded by showNotify when null and dropped by hideNotify. The game-over and win frames drop
	 * all of them except imgKeyEmpty and imgKey.
	 */
	Image bgImage;
	Image headLeftImage;
	Image headRightImage;
	Image headUpImage;
	Image headDownImage;
	Image horizSnakeImage;
	Image vertSnakeImage;
	Image yellowGemImage;
	Image greenGemImage;
	Image blueGemImage;
	Image hiddenGemImage;
	Image hiddenBlueGemImage;
	Image sparkImage;
	Image hazardImage;
	Image imgKeyEmpty;
	Image imgKey;
	Image waterImageA;
	Image waterImageB;
	Image waterImageC;
	Image fireImage1;
	Image fireImage2;
	Image fireImage3;
	Image imgBlock;
	Image imgLifeFull;
	Image imgLifeEmpty;
	/**
	 * Source of the random cells for gems and hazards.
	 */
	Random random;

/*******************************************************************************//*
* 
* Here the declaration of all variables ends and construction part begins
* 
*******************************************************************************/
	BoardCanvas(TheImperialDragon_N240_320 xmidlet)
	{
		// Leaves the game before the intro. No snake is laid out (snakeSetup −1, step 0),
		// currentRoom keeps Java's default 0, and width and height are fixed at 128 by 160.
		midlet = xmidlet;
		width  = 128;
		height = 160;
		SaveManager.initRecordStore();
		roomComplete = 0;
		gameWon = 0;
		endTimer = 0;
		gameOver = 0;
		lives = 4;
		snakeSetup = -1;
		step = 0;
		stepsPerCell = 0;
		drawBody = 0;
		stepCounter = 0;
		nextSegmentId = 1;
		totalBonus = 0;
		yellowLeft = 0;
		greenLeft = 0;
		blueLeft = 0;
		hazardCount = 0;
		yellowPlaced = 0;
		greenPlaced = 0;
		bluePlaced = 0;
		yellowX = 0;
		yellowY = 0;
		greenX = 0;
		greenY = 0;
		blueX = 0;
		blueY = 0;
		yellowDone = 0;
		greenDone = 0;
		blueDone = 0;
		hazardPlaced = 0;
		hazardX = 0;
		hazardY = 0;
		shrinkInterval = 10;
		summaryPage = 0;
		entrySide = 1;
		setupPhase = 0;
		hintTimer = 0;

		// Every slot is filled with a placeholder, so code reading sprites[i].row or .column finds
		// a tile object.
		try {
			random = new Random();
			/* create 30 blank sprites placed off-screen */
			for(int i=0;i<30;i++)
				sprites[i] = new SlidingTile(-50,-50,-1,-1,0,-1,this);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Platform callback when the canvas becomes visible. Each image is loaded only if its field is
	 * null, so images still held are kept and those dropped by hideNotify or an end screen are
	 * reloaded. All 25 loads share one try, so a failing load prints the exception and leaves the
	 * images after it null.
	 */
	public final void showNotify()
	{
		try{
    		if(bgImage==null){
    				bgImage = Image.createImage("/bg.png");
    		}
    			
    		if(headLeftImage==null) {
    				headLeftImage = Image.createImage("/head_l.png");
    		}
    	    if(headRightImage==null) {
    				headRightImage = Image.createImage("/head_r.png");
    		}
    	    if(headUpImage==null) {
    				headUpImage = Image.createImage("/head_u.png");
    		}
    	    if(headDownImage==null) {
    				headDownImage = Image.createImage("/head_d.png");
    		}
    	    if(horizSnakeImage==null){
    				horizSnakeImage = Image.createImage("/hsnake.png");
    		}
    	    if(vertSnakeImage==null){
    				vertSnakeImage = Image.createImage("/vsnake.png");
    		}
    	    if(yellowGemImage==null) {
    				yellowGemImage = Image.createImage("/obj1.png");
    		}
    	    if(greenGemImage==null){
    				greenGemImage = Image.createImage("/obj2.png");
    		}
    	    if(blueGemImage==null){
    				blueGemImage = Image.createImage("/obj3.png");
    		}
    	    if(hiddenGemImage==null){
    				hiddenGemImage = Image.createImage("/pobj1.png");
    		}
    	    if(hiddenBlueGemImage==null){
    				hiddenBlueGemImage = Image.createImage("/pobj3.png");
    		}
    	    if(sparkImage==null){
    				sparkImage = Image.createImage("/spark.png");
    		}
    	    if(hazardImage==null){
    				hazardImage = Image.createImage("/danger.png");
    		}
    	    if(imgKeyEmpty==null){
    				imgKeyEmpty = Image.createImage("/key1.png");
    		}
    	    if(imgKey==null) {
    				imgKey = Image.createImage("/key2.png");
    		}
    	    if(waterImageA==null) {
    				waterImageA = Image.createImage("/water.png");
    		}
    	    if(waterImageB==null) {
    				waterImageB = Image.createImage("/water1.png");
    		}
    	    if(waterImageC==null){
    				waterImageC = Image.createImage("/water2.png");
    		}
    	    if(fireImage1==null){
    				fireImage1 = Image.createImage("/fire1.png");
    		}
    	    if(fireImage2==null) {
    				fireImage2 = Image.createImage("/fire2.png");
    		}
    	    if(fireImage3==null){
    				fireImage3 = Image.createImage("/fire3.png");
    		}
    	    if(imgBlock==null) {
    				imgBlock = Image.createImage("/pointtunnel.png");
    		}
    	    if(imgLifeFull==null){
    				imgLifeFull = Image.createImage("/life2.png");
    		}
    	    if(imgLifeEmpty==null) {
    				imgLifeEmpty = Image.createImage("/life1.png");
    		}
        }
    	catch (Exception e)
        {
            System.out.println("Exception : "+e);
        }
	}

	/**
	 * Platform callback when the canvas is hidden. All 25 image references are dropped so they can
	 * be garbage-collected while another screen is shown, and showNotify loads them again on
	 * return.
	 */
	public final void hideNotify()
	{
		headLeftImage = null;
		headRightImage = null;
		headUpImage = null;
		headDownImage = null;
		horizSnakeImage = null;
		vertSnakeImage = null;
		yellowGemImage = null;
		greenGemImage = null;
		blueGemImage = null;
		hiddenGemImage = null;
		hiddenBlueGemImage = null;
		sparkImage = null;
		hazardImage = null;
		imgKeyEmpty = null;
		imgKey = null;
		waterImageA = null;
		waterImageB = null;
		waterImageC = null;
		fireImage1 = null;
		fireImage2 = null;
		fireImage3 = null;
		imgBlock = null;
		imgLifeFull =  null;
		imgLifeEmpty = null;
		bgImage = null;
	}

    // The paint routine advances the game state, draws the board and side panels, and shows the
    // room bonus, game-over, win and tutorial screens.
    public final void paint(Graphics graphics) {
        // Everything that changes game state sits under this test, so a paused game resumes
        // exactly where it stopped.
        if (!paused) {
            // The game frame runs only with no end state and no menu. Game over, win and the menu
            // pages follow in the branches below, in that order.
            if (gameWon == 0 && gameOver == 0 && !menuOpen) {
                tick++;
                frame++;
                if (step != 6) {
                    walkTimer++;
                }
                if (step != 3) {
                    runTimer++;
                }
                // While roomComplete is 0 the room is played. After an exit run, the else branch
                // draws the summary pages instead.
                if (roomComplete == 0) {
                    // Lay out a fresh snake at the side the player entered from.
                    if (snakeSetup == 0 && !atExit && !introShowing) {
                        // atExit stays true after an exit run until setupLevel clears it. So this
                        // layout runs on the frame after a death inside a room, but waits for
                        // setupLevel after leaving one.
                        segmentCount = 3;
                        // An offset of −12 puts cell 2 at pixel 4, just inside the 4-pixel frame.
                        offsetX = -12;
                        offsetY = -12;
                        // Old owners are wiped so only the new snake occupies snakeCells.
                        for (int row = 0; row < 19; row++) {
                            for (int col = 0; col < 19; col++) {
                                snakeCells[row][col] = 0;
                            }
                        }
                        // Entering from the left: the head starts at column 5 of door row 8 (x 28,
                        // y 52) heading right, with segments at columns 4, 3 and 2 (x 20, 12 and
                        // 4).
                        if (entrySide == 1) {
                            headCol = segmentCount + 2;
                            headRow = 8;
                            headX = segmentCount * 8 + 4;
                            headY = 52;
                            for (int i = 0; i < segmentCount; i++) {
                                // Segment i gets value 2 + i. With nextSegmentId starting at
                                // 1, the loop below gives the head cell at column 5 the value 1,
                                // then column 4 gets 2, column 3 gets 3 and column 2 gets 4,
                                // matching sprites 0, 1 and 2. Cutting and growing both rely on
                                // this match.
                                sprites[i] = new SlidingTile(headX - (i + 1) * 8, 52, headCol - (i + 1), headRow, 0, 2 + i, this);
                            }
                            // Both headings point into the room, so the first cell boundary keeps
                            // the snake going the same way.
                            direction = 2;
                            nextDirection = 2;
                            for (int i = segmentCount + 2; i > 1; i--) {
                                snakeCells[8][i] = nextSegmentId;
                                nextSegmentId++;
                            }
                        } else if (entrySide == 2) {
                            // Entering from the top: the head starts at row 5, column 8 (x 52, y
                            // 28) heading down. Segments sit at rows 4, 3 and 2, numbered 1 to 4
                            // from row 5 upward.
                            headRow = segmentCount + 2;
                            headCol = 8;
                            headX = 52;
                            headY = segmentCount * 8 + 4;
                            for (int i = 0; i < segmentCount; i++) {
                                sprites[i] = new SlidingTile(52, headY - (i + 1) * 8, headCol, headRow - (i + 1), 0, 2 + i, this);
                            }
                            direction = 4;
                            nextDirection = 4;
                            for (int i = segmentCount + 2; i > 1; i--) {
                                snakeCells[i][8] = nextSegmentId;
                                nextSegmentId++;
                            }
                        } else if (entrySide == 3) {
                            // Entering from the right: the head starts at column 13 (x 92) heading
                            // left, with segments at columns 14 to 16. The loop numbers columns 13
                            // to 16 as 1 to 4.
                            headCol = 13;
                            headRow = 8;
                            headX = 92;
                            headY = 52;
                            for (int i = 0; i < segmentCount; i++) {
                                sprites[i] = new SlidingTile(headX + (i + 1) * 8, 52, headCol + (i + 1), headRow, 0, 2 + i, this);
                            }
                            direction = 1;
                            nextDirection = 1;
                            for (int col = headCol; col < 17; col++) {
                                snakeCells[8][col] = nextSegmentId;
                                nextSegmentId++;
                            }
                        } else if (entrySide == 4) {
                            // Entering from the bottom: the head starts at row 13 (y 92) heading
                            // up, with segments at rows 14 to 16, numbered 1 to 4 from row 13
                            // down.
                            headCol = 8;
                            headRow = 13;
                            headX = 52;
                            headY = 92;
                            for (int i = 0; i < segmentCount; i++) {
                                sprites[i] = new SlidingTile(52, headY + (i + 1) * 8, 8, headRow + (i + 1), 0, 2 + i, this);
                            }
                            direction = 3;
                            nextDirection = 3;
                            for (int row = headRow; row < 17; row++) {
                                snakeCells[row][8] = nextSegmentId;
                                nextSegmentId++;
                            }
                        }
                        // One-shot layout: the new snake moves 4 pixels a frame and changes cell
                        // every 2 frames, with its body drawn.
                        snakeSetup = -1;
                        step = 4;
                        stepsPerCell = 2;
                        drawBody = 1;
                        // Clears the death flag so the direction keys respond to the new snake.
                        snakeDied = false;
                    }
                    // Scatter the room's gems on random free cells, one per frame.
                    if (yellowDone == 0 && !tutorial) {
                        // A colour is placed until the placed count equals what this room still
                        // owes, so a room left with 2 yellow gems gets exactly 2 back.
                        if (yellowPlaced != yellowLeft) {
                            // nextInt() % 15 lies in −14 to 14, so its absolute value plus 2 gives
                            // 2 to 16, inside the walled area. A rejected pick is retried with new
                            // numbers on the next frame.
                            yellowX = Math.abs(random.nextInt() % 15) + 2;
                            yellowY = Math.abs(random.nextInt() % 15) + 2;
                            for (int row = 0; row < 19; row++) {
                                for (int col = 0; col < 19; col++) {
                                    // Only the one cell equal to (yellowX, yellowY) can match. The
                                    // whole rows and columns of the green and blue switches stay free of
                                    // yellow gems. So does any cell already holding a gem, a
                                    // reserved mark or a key.
                                    if (col != greenSwitchCol && col != blueSwitchCol && row != greenSwitchRow && row != blueSwitchRow && col == yellowX && row == yellowY
                                            && yellowGems[yellowY][yellowX] == 0 && greenGems[yellowY][yellowX] == 0 && blueGems[yellowY][yellowX] == 0 && switchCells[yellowY][yellowX] == 0
                                            && reservedCells[yellowY][yellowX] == 0 && keyCells[yellowY][yellowX] == 0) {
                                        // −1 marks the gem; enterCell sets it back to 0 when the
                                        // gem is taken.
                                        yellowGems[yellowY][yellowX] = -1;
                                        yellowPlaced++;
                                    }
                                }
                            }
                        } else {
                            yellowDone = 1;
                        }
                    }
                    if (greenDone == 0 && !tutorial) {
                        if (greenPlaced != greenLeft) {
                            greenX = Math.abs(random.nextInt() % 15) + 2;
                            greenY = Math.abs(random.nextInt() % 15) + 2;
                            for (int row = 0; row < 19; row++) {
                                for (int col = 0; col < 19; col++) {
                                    // Green keeps clear of the rows and columns of the yellow and
                                    // blue switches instead.
                                    if (col != yellowSwitchCol && col != blueSwitchCol && row != yellowSwitchRow && row != blueSwitchRow && col == greenX && row == greenY
                                            && yellowGems[greenY][greenX] == 0 && greenGems[greenY][greenX] == 0 && blueGems[greenY][greenX] == 0 && switchCells[greenY][greenX] == 0
                                            && reservedCells[greenY][greenX] == 0 && keyCells[greenY][greenX] == 0) {
                                        greenGems[greenY][greenX] = -1;
                                        greenPlaced++;
                                    }
                                }
                            }
                        } else {
                            greenDone = 1;
                        }
                    }
                    if (blueDone == 0 && !tutorial) {
                        if (bluePlaced != blueLeft) {
                            blueX = Math.abs(random.nextInt() % 15) + 2;
                            blueY = Math.abs(random.nextInt() % 15) + 2;
                            for (int row = 0; row < 19; row++) {
                                for (int col = 0; col < 19; col++) {
                                    // Blue keeps off the rows and columns of the yellow and green
                                    // switches, and off the same occupied cells as the other
                                    // colours.
                                    if (col != yellowSwitchCol && col != greenSwitchCol && row != yellowSwitchRow && row != greenSwitchRow && col == blueX && row == blueY && yellowGems[blueY][blueX] == 0 && greenGems[blueY][blueX] == 0
                                            && blueGems[blueY][blueX] == 0 && switchCells[blueY][blueX] == 0 && reservedCells[blueY][blueX] == 0 && keyCells[blueY][blueX] == 0) {
                                        blueGems[blueY][blueX] = -1;
                                        bluePlaced++;
                                    }
                                }
                            }
                        } else {
                            blueDone = 1;
                        }
                    }
                    // The board, snake, door rules and status bar run only after all three colours
                    // are placed, so for the first frames of a room nothing below is drawn.
                    if (yellowDone == 1 && greenDone == 1 && blueDone == 1) {
                        // Unlike gems, a hazard may share a row or column with any switch. It
                        // still never lands on a cell holding a gem, switch, reserved mark, key or
                        // another hazard.
                        if (hazardPlaced == 0 && !tutorial) {
                            hazardX = Math.abs(random.nextInt() % 15) + 2;
                            hazardY = Math.abs(random.nextInt() % 15) + 2;
                            for (int row = 0; row < 19; row++) {
                                for (int col = 0; col < 19; col++) {
                                    if (col == hazardX && row == hazardY && hazards[hazardY][hazardX] == 0 && yellowGems[hazardY][hazardX] == 0 && greenGems[hazardY][hazardX] == 0
                                            && blueGems[hazardY][hazardX] == 0 && switchCells[hazardY][hazardX] == 0 && reservedCells[hazardY][hazardX] == 0 && keyCells[hazardY][hazardX] == 0) {
                                        hazards[hazardY][hazardX] = -1;
                                        hazardCount++;
                                        hazardPlaced = 1;
                                    }
                                }
                            }
                        }
                        // Re-arms hazard placement every 100 frames, so hazards pile up during a
                        // long stay: by tick 250 up to three have landed.
                        if (tick % 100 == 0 && !tutorial) {
                            hazardPlaced = 0;
                        }
                        // Anchor 20 is Graphics.TOP | Graphics.LEFT, used by most drawImage calls
                        // here. The intro arrows use 17 and 33, which centre the image
                        // horizontally.
                        graphics.drawImage(bgImage, 4, 4, 20);
                        // The yellow switch's block is left out while the intro box covers the board.
                        if (!introShowing) {
                            graphics.drawImage(imgBlock, offsetX + yellowSwitchCol * 8 - 8, yellowSwitchRow * 8 + offsetY - 8, 20);
                        }
                        // Each block image is anchored one cell up and left of its switch cell, 8
                        // pixels off in x and y.
                        graphics.drawImage(imgBlock, offsetX + greenSwitchCol * 8 - 8, greenSwitchRow * 8 + offsetY - 8, 20);
                        graphics.drawImage(imgBlock, offsetX + blueSwitchCol * 8 - 8, blueSwitchRow * 8 + offsetY - 8, 20);
                        // Stones are drawn before gems, snake and walls, so those appear over
                        // them.
                        for (int row = 0; row < 18; row++) {
                            for (int col = 0; col < 18; col++) {
                                if (stoneCells[row][col] == 1) {
                                    graphics.setColor(116, 113, 134);
                                    graphics.fillRect(offsetX + col * 8, row * 8 + offsetY, 8, 8);
                                    graphics.setColor(69, 68, 84);
                                    graphics.drawRect(offsetX + col * 8, row * 8 + offsetY, 8, 8);
                                }
                            }
                        }
                        // Rooms 2, 6, 7, 8, 10, 13 and 16 draw water and fire pieces at fixed
                        // pixel spots; other numbered rooms draw none. All these rooms share
                        // animFrame.
                        if (!tutorial) {
                            if (currentRoom == 2) {
                                animFrame++;
                                // animFrame 1 and 2 show the first image set, 3 and 4 the second,
                                // and 5 to 7 the third. At 7 it resets, so the next frame shows 1
                                // again, giving a 7-frame cycle.
                                if (animFrame < 3) {
                                    graphics.drawImage(waterImageA, 4, 4, 20);
                                    graphics.drawImage(waterImageB, 4, 100, 20);
                                    graphics.drawImage(waterImageC, 100, 4, 20);
                                    graphics.drawImage(waterImageA, 100, 100, 20);
                                    graphics.drawImage(fireImage3, 44, 12, 20);
                                    graphics.drawImage(fireImage2, 44, 44, 20);
                                    graphics.drawImage(fireImage1, 44, 76, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(waterImageB, 4, 4, 20);
                                    graphics.drawImage(waterImageC, 4, 100, 20);
                                    graphics.drawImage(waterImageB, 100, 4, 20);
                                    graphics.drawImage(waterImageB, 100, 100, 20);
                                    graphics.drawImage(fireImage2, 44, 12, 20);
                                    graphics.drawImage(fireImage3, 44, 44, 20);
                                    graphics.drawImage(fireImage2, 44, 76, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(waterImageC, 4, 4, 20);
                                    graphics.drawImage(waterImageA, 4, 100, 20);
                                    graphics.drawImage(waterImageA, 100, 4, 20);
                                    graphics.drawImage(waterImageC, 100, 100, 20);
                                    graphics.drawImage(fireImage1, 44, 12, 20);
                                    graphics.drawImage(fireImage1, 44, 44, 20);
                                    graphics.drawImage(fireImage3, 44, 76, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 6) {
                                // Room 6 uses four corner pieces, two water and two fire, on the
                                // same 7-frame cycle.
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(waterImageA, 12, 12, 20);
                                    graphics.drawImage(fireImage1, 76, 12, 20);
                                    graphics.drawImage(fireImage3, 12, 76, 20);
                                    graphics.drawImage(waterImageC, 76, 76, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(waterImageB, 12, 12, 20);
                                    graphics.drawImage(fireImage2, 76, 12, 20);
                                    graphics.drawImage(fireImage2, 12, 76, 20);
                                    graphics.drawImage(waterImageB, 76, 76, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(waterImageC, 12, 12, 20);
                                    graphics.drawImage(fireImage3, 76, 12, 20);
                                    graphics.drawImage(fireImage1, 12, 76, 20);
                                    graphics.drawImage(waterImageA, 76, 76, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 7) {
                                // Room 7 uses a row of three pieces at y 44 plus two water pieces
                                // on the left.
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(waterImageA, 12, 28, 20);
                                    graphics.drawImage(waterImageC, 12, 60, 20);
                                    graphics.drawImage(fireImage1, 36, 44, 20);
                                    graphics.drawImage(waterImageA, 60, 44, 20);
                                    graphics.drawImage(fireImage3, 84, 44, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(waterImageB, 12, 28, 20);
                                    graphics.drawImage(waterImageB, 12, 60, 20);
                                    graphics.drawImage(fireImage2, 36, 44, 20);
                                    graphics.drawImage(waterImageB, 60, 44, 20);
                                    graphics.drawImage(fireImage2, 84, 44, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(waterImageC, 12, 28, 20);
                                    graphics.drawImage(waterImageA, 12, 60, 20);
                                    graphics.drawImage(fireImage3, 36, 44, 20);
                                    graphics.drawImage(waterImageC, 60, 44, 20);
                                    graphics.drawImage(fireImage1, 84, 44, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 8) {
                                // Room 8 uses a corner layout like room 6's, at positions 20 and
                                // 76.
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(waterImageA, 20, 20, 20);
                                    graphics.drawImage(fireImage1, 20, 76, 20);
                                    graphics.drawImage(fireImage3, 76, 20, 20);
                                    graphics.drawImage(waterImageC, 76, 76, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(waterImageB, 20, 20, 20);
                                    graphics.drawImage(fireImage2, 20, 76, 20);
                                    graphics.drawImage(fireImage2, 76, 20, 20);
                                    graphics.drawImage(waterImageB, 76, 76, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(waterImageC, 20, 20, 20);
                                    graphics.drawImage(fireImage3, 20, 76, 20);
                                    graphics.drawImage(fireImage1, 76, 20, 20);
                                    graphics.drawImage(waterImageA, 76, 76, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 10) {
                                // Room 10 animates one water piece at the top left and one fire
                                // piece lower right.
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(waterImageA, 12, 12, 20);
                                    graphics.drawImage(fireImage1, 84, 68, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(waterImageB, 12, 12, 20);
                                    graphics.drawImage(fireImage2, 84, 68, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(waterImageC, 12, 12, 20);
                                    graphics.drawImage(fireImage3, 84, 68, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 13) {
                                // Room 13 animates a fire piece at 20, 28, a water piece at 76, 28
                                // and a fire piece at 76, 76.
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(fireImage1, 20, 28, 20);
                                    graphics.drawImage(waterImageA, 76, 28, 20);
                                    graphics.drawImage(fireImage3, 76, 76, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(fireImage2, 20, 28, 20);
                                    graphics.drawImage(waterImageB, 76, 28, 20);
                                    graphics.drawImage(fireImage2, 76, 76, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(fireImage3, 20, 28, 20);
                                    graphics.drawImage(waterImageC, 76, 28, 20);
                                    graphics.drawImage(fireImage1, 76, 76, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 16) {
                                // Room 16 lines both side columns with four pieces each, mixing
                                // water and fire.
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(waterImageA, 4, 4, 20);
                                    graphics.drawImage(fireImage1, 4, 28, 20);
                                    graphics.drawImage(waterImageB, 4, 100, 20);
                                    graphics.drawImage(fireImage3, 4, 76, 20);
                                    graphics.drawImage(fireImage3, 100, 4, 20);
                                    graphics.drawImage(waterImageC, 100, 28, 20);
                                    graphics.drawImage(fireImage1, 100, 100, 20);
                                    graphics.drawImage(waterImageA, 100, 76, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(waterImageB, 4, 4, 20);
                                    graphics.drawImage(fireImage2, 4, 28, 20);
                                    graphics.drawImage(waterImageC, 4, 100, 20);
                                    graphics.drawImage(fireImage2, 4, 76, 20);
                                    graphics.drawImage(fireImage2, 100, 4, 20);
                                    graphics.drawImage(waterImageB, 100, 28, 20);
                                    graphics.drawImage(fireImage2, 100, 100, 20);
                                    graphics.drawImage(waterImageB, 100, 76, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(waterImageC, 4, 4, 20);
                                    graphics.drawImage(fireImage3, 4, 28, 20);
                                    graphics.drawImage(waterImageA, 4, 100, 20);
                                    graphics.drawImage(fireImage1, 4, 76, 20);
                                    graphics.drawImage(fireImage1, 100, 4, 20);
                                    graphics.drawImage(waterImageA, 100, 28, 20);
                                    graphics.drawImage(fireImage3, 100, 100, 20);
                                    graphics.drawImage(waterImageC, 100, 76, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            }
                        } else if (!introShowing) {
                            // In the tutorial, once the intro box is closed, one water piece at
                            // the top right and one fire piece at the bottom right animate.
                            animFrame++;
                            if (animFrame < 3) {
                                graphics.drawImage(waterImageA, 100, 4, 20);
                                graphics.drawImage(fireImage3, 100, 92, 20);
                            } else if (animFrame < 5) {
                                graphics.drawImage(waterImageB, 100, 4, 20);
                                graphics.drawImage(fireImage2, 100, 92, 20);
                            } else if (animFrame <= 7) {
                                graphics.drawImage(waterImageC, 100, 4, 20);
                                graphics.drawImage(fireImage1, 100, 92, 20);
                                if (animFrame == 7) {
                                    animFrame = 0;
                                }
                            }
                        }
                        // Gem and hazard images are drawn for all 19 by 19 cells, after the
                        // background and stones and before the snake.
                        for (int row = 0; row < 19; row++) {
                            for (int col = 0; col < 19; col++) {
                                graphics.setColor(0, 0, 0);
                                // Yellow and green gems both start as the same hidden image, and
                                // blue ones as hiddenBlueGemImage. The coloured gem image is drawn over them
                                // only while the matching reveal flag is set.
                                if ((yellowGems[row][col] == -1) | (greenGems[row][col] == -1)) {
                                    graphics.drawImage(hiddenGemImage, col * 8 + offsetX, row * 8 + offsetY, 20);
                                }
                                if (blueGems[row][col] == -1) {
                                    graphics.drawImage(hiddenBlueGemImage, col * 8 + offsetX, row * 8 + offsetY, 20);
                                }
                                if (hazards[row][col] == -1) {
                                    graphics.drawImage(hazardImage, offsetX + col * 8, row * 8 + offsetY, 20);
                                }
                                // The else-if keeps one coloured image per cell. Since enterCell
                                // keeps at most one reveal flag set, only the active colour is
                                // shown in colour.
                                if (revealYellow && yellowGems[row][col] == -1) {
                                    graphics.drawImage(yellowGemImage, col * 8 + offsetX, row * 8 + offsetY, 20);
                                } else if (revealGreen && greenGems[row][col] == -1) {
                                    graphics.drawImage(greenGemImage, col * 8 + offsetX, row * 8 + offsetY, 20);
                                } else if (revealBlue && blueGems[row][col] == -1) {
                                    graphics.drawImage(blueGemImage, col * 8 + offsetX, row * 8 + offsetY, 20);
                                }
                            }
                        }
                        // Body segments are drawn before the head, which the direction branches
                        // below draw on top.
                        if (drawBody == 1) {
                            for (int i = 0; i < segmentCount; i++) {
                                sprites[i].draw(graphics, i);
                            }
                        }
                        // The head ran into its own body: drop the tail from the bitten segment on.
                        if (cutTail && !introShowing) {
                            // Owner values are sprites index plus 2, so biting the cell valued 4
                            // gives index 2. With 5 segments, sprites 2, 3 and 4 are replaced and
                            // segmentCount becomes 2.
                            cutIndex -= 2;
                            for (int index = cutIndex; index < segmentCount; index++) {
                                // Each dropped segment is painted over with the spark, its cell is
                                // freed, and its slot gets an off-screen placeholder at -50, -50
                                // with cell -1.
                                graphics.drawImage(sparkImage, sprites[index].x, sprites[index].y, 20);
                                snakeCells[sprites[index].row][sprites[index].column] = 0;
                                sprites[index] = new SlidingTile(-50, -50, -1, -1, 0, -1, this);
                            }
                            // segmentCount drops to the first removed index, so the bitten segment
                            // itself is gone too.
                            segmentCount = cutIndex;
                            cutTail = false;
                        }
                        // Left move. The four direction branches share one order: test the wall
                        // edge, test the next cell, advance step pixels. On a cell boundary they
                        // mark the new head cell, run the tutorial waypoints, apply nextDirection,
                        // check for the exit corridor and call enterCell.
                        if (direction == 1 && !introShowing) {
                            drawBody = 1;
                            // verticalWalls[row][col] is the wall on the left edge of cell col. Moving
                            // left tests the head's own column and moving right tests col + 1,
                            // which is why verticalWalls has 20 columns.
                            if (verticalWalls[headRow][headCol] == 0) {
                                // headX > −4 keeps the head from running past the left edge. An
                                // occupied cell ahead is a bite and triggers a cut instead of a
                                // move.
                                if (headX > -4 && snakeCells[headRow][headCol - 1] == 0) {
                                    headX -= step;
                                    moving = true;
                                    stepCounter++;
                                    // The head changes cell only after stepsPerCell frames: every
                                    // second frame at 4 pixels a frame, every frame on an exit
                                    // run.
                                    if (stepCounter == stepsPerCell) {
                                        // With no body, the cell just left is freed here before
                                        // the new head cell is marked 1.
                                        if (segmentCount == 0) {
                                            snakeCells[headRow][headCol] = 0;
                                        }
                                        headCol--;
                                        snakeCells[headRow][headCol] = 1;
                                        // In the tutorial the head follows fixed waypoints and the
                                        // player's direction keys are ignored. Reaching a listed
                                        // cell sets nextDirection and sometimes a hint or a wall
                                        // change. Several waypoints depend on which colours are
                                        // cleared, so the route adapts as gems are taken.
                                        if (tutorial) {
                                            if (exitOpen && headRow == 11 && headCol == 2) {
                                                nextDirection = 3;
                                                hintId = 5;
                                            } else if (exitOpen && headRow == 16 && headCol == 8) {
                                                nextDirection = 4;
                                                // Opening horizontalWalls[17][8] lets the tutorial
                                                // snake into the bottom corridor, where its run
                                                // ends.
                                                horizontalWalls[17][8] = 0;
                                            } else if (greenLeft == 0 && headRow == 6 && headCol == 3) {
                                                nextDirection = 4;
                                            } else if (yellowLeft != 0 && greenLeft != 0 && headRow == 6 && headCol == 4) {
                                                nextDirection = 3;
                                            } else if (yellowLeft == 0 && headRow == 6 && headCol == 4) {
                                                // With yellow cleared, the head turns down at row 6,
                                                // column 4. The blue gem hint appears while the blue
                                                // switch is still on the board.
                                                nextDirection = 4;
                                                if (switchCells[8][8] == 2) {
                                                    hintId = 7;
                                                }
                                            } else if (headRow == 10 && headCol == 4) {
                                                nextDirection = 4;
                                                // At row 10, column 4 the head turns down, with the
                                                // green gem hint while the green switch at row 12
                                                // remains.
                                                if (switchCells[12][8] == 1) {
                                                    hintId = 8;
                                                }
                                            } else if (headRow == 14 && headCol == 3) {
                                                nextDirection = 3;
                                                // Places the demonstration hazard at row 8, column 3
                                                // for the hazard hint.
                                                hazards[8][3] = -1;
                                                hintId = 0;
                                            } else if (headRow == 11 && headCol == 2) {
                                                // At row 11, column 2 the head turns down and the
                                                // fire hint appears.
                                                nextDirection = 4;
                                                hintId = 3;
                                            }
                                        }
                                        // The requested heading is taken unless the cell that way
                                        // holds value 2, the segment right behind the head. In
                                        // that case the snake keeps heading left.
                                        if (nextDirection == 1 && snakeCells[headRow][headCol - 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 2 && snakeCells[headRow][headCol + 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 3 && snakeCells[headRow - 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 4 && snakeCells[headRow + 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else {
                                            direction = 1;
                                        }
                                        // stepCounter 0 marks the boundary, so the next key press
                                        // may turn the head immediately.
                                        stepCounter = 0;
                                        turnQueued = false;
                                        // Column 1 of row 8 is the corridor past the left door.
                                        // The head turns up and moves one cell per frame. Once the
                                        // wall on the top edge of row 2 stops it, the tail is
                                        // trimmed every frame until the run ends there.
                                        if (headRow == 8 && headCol == 1) {
                                            direction = 3;
                                            nextDirection = 3;
                                            step = 8;
                                            stepsPerCell = 1;
                                            // atExit and step 8 carry the head along the corridor,
                                            // where no enterCell calls happen.
                                            atExit = true;
                                            shrinkInterval = 1;
                                        }
                                        // enterCell is called for each new cell except during the exit
                                        // run.
                                        if (!atExit) {
                                            enterCell(headCol, headRow);
                                        }
                                    }
                                } else {
                                    // The bite point is recorded now; the cut itself runs near the
                                    // top of the board drawing on the next frame.
                                    cutTail = true;
                                    cutIndex = snakeCells[headRow][headCol - 1];
                                }
                            } else {
                                // A wall edge stops the head. Clearing moving starts the tail
                                // timer, and clearing turnQueued lets the next key press turn the
                                // head at once.
                                if (moving) {
                                    moving = false;
                                }
                                if (turnQueued) {
                                    turnQueued = false;
                                }
                            }
                            // The head is not drawn in the bottom corridor, where a left-moving
                            // head is on its exit run. On odd frames it is shifted one pixel left
                            // so the head wiggles.
                            if (headRow != 17) {
                                if (frame % 2 == 0) {
                                    graphics.drawImage(headLeftImage, headX, headY, 20);
                                } else {
                                    graphics.drawImage(headLeftImage, headX - 1, headY, 20);
                                }
                            }
                        } else if (direction == 2 && !introShowing) {
                            // Right move, with the same steps as the left move but testing the
                            // right edge of the head cell, verticalWalls[headRow][headCol + 1].
                            drawBody = 1;
                            if (verticalWalls[headRow][headCol + 1] == 0) {
                                // headX < 132 keeps the head inside the drawn area on the right.
                                if (headX < 132 && snakeCells[headRow][headCol + 1] == 0) {
                                    headX += step;
                                    moving = true;
                                    stepCounter++;
                                    if (stepCounter == stepsPerCell) {
                                        if (segmentCount == 0) {
                                            snakeCells[headRow][headCol] = 0;
                                        }
                                        headCol++;
                                        snakeCells[headRow][headCol] = 1;
                                        if (tutorial) {
                                            if (exitOpen && headRow == 2 && headCol == 16) {
                                                nextDirection = 4;
                                            } else if (yellowLeft == 0 && headRow == 8 && headCol == 12) {
                                                nextDirection = 4;
                                            } else if (yellowLeft != 0 && headRow == 8 && headCol == 12) {
                                                // With yellow still on the board, the head turns up
                                                // at row 8, column 12 and the yellow gem hint
                                                // appears.
                                                nextDirection = 3;
                                                hintId = 6;
                                            } else if (headRow == 4 && headCol == 12) {
                                                nextDirection = 4;
                                            } else if (headRow == 12 && headCol == 12) {
                                                nextDirection = 4;
                                            } else if (headRow == 10 && headCol == 13) {
                                                nextDirection = 3;
                                            } else if (headRow == 9 && headCol == 15) {
                                                nextDirection = 4;
                                                keyCells[11][8] = 1;
                                            }
                                        }
                                        if (nextDirection == 1 && snakeCells[headRow][headCol - 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 2 && snakeCells[headRow][headCol + 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 3 && snakeCells[headRow - 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 4 && snakeCells[headRow + 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else {
                                            direction = 2;
                                        }
                                        stepCounter = 0;
                                        turnQueued = false;
                                        if (headRow == 8 && headCol == 17) {
                                            direction = 4;
                                            nextDirection = 4;
                                            step = 8;
                                            stepsPerCell = 1;
                                            atExit = true;
                                            shrinkInterval = 1;
                                        }
                                        if (!atExit) {
                                            enterCell(headCol, headRow);
                                        }
                                    }
                                } else {
                                    cutTail = true;
                                    cutIndex = snakeCells[headRow][headCol + 1];
                                }
                            } else {
                                if (moving) {
                                    moving = false;
                                }
                                if (turnQueued) {
                                    turnQueued = false;
                                }
                            }
                            if (headRow != 1) {
                                if (frame % 2 == 0) {
                                    graphics.drawImage(headRightImage, headX, headY, 20);
                                } else {
                                    graphics.drawImage(headRightImage, headX + 1, headY, 20);
                                }
                            }
                        } else if (direction == 3 && !introShowing) {
                            drawBody = 1;
                            // horizontalWalls[row][col] is the wall on the top edge of cell row. Moving
                            // up tests the head's own row and moving down tests row + 1, which is
                            // why horizontalWalls has 20 rows.
                            if (horizontalWalls[headRow][headCol] == 0) {
                                if (headY > -4 && snakeCells[headRow - 1][headCol] == 0) {
                                    headY -= step;
                                    moving = true;
                                    stepCounter++;
                                    if (stepCounter == stepsPerCell) {
                                        if (segmentCount == 0) {
                                            snakeCells[headRow][headCol] = 0;
                                        }
                                        headRow--;
                                        snakeCells[headRow][headCol] = 1;
                                        if (tutorial) {
                                            if (exitOpen && headRow == 2 && headCol == 2) {
                                                nextDirection = 2;
                                            } else if (keyStage && headRow == 9 && headCol == 14) {
                                                nextDirection = 2;
                                            } else if (headRow == 6 && headCol == 12) {
                                                nextDirection = 1;
                                            } else if (headRow == 4 && headCol == 4) {
                                                nextDirection = 2;
                                            } else if (headRow == 10 && headCol == 3) {
                                                nextDirection = 3;
                                            } else if (headRow == 6 && headCol == 13) {
                                                nextDirection = 1;
                                            } else if (headRow == 3 && headCol == 3) {
                                                nextDirection = 2;
                                                hintId = 1;
                                            } else if (headRow == 3 && headCol == 3) {
                                                nextDirection = 2;
                                            }
                                        }
                                        if (nextDirection == 1 && snakeCells[headRow][headCol - 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 2 && snakeCells[headRow][headCol + 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 3 && snakeCells[headRow - 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 4 && snakeCells[headRow + 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else {
                                            direction = 3;
                                        }
                                        stepCounter = 0;
                                        turnQueued = false;
                                        if (headRow == 1 && headCol == 8) {
                                            direction = 2;
                                            nextDirection = 2;
                                            step = 8;
                                            stepsPerCell = 1;
                                            atExit = true;
                                            shrinkInterval = 1;
                                        }
                                        if (!atExit) {
                                            enterCell(headCol, headRow);
                                        }
                                    }
                                } else {
                                    cutTail = true;
                                    cutIndex = snakeCells[headRow - 1][headCol];
                                }
                            } else {
                                if (moving) {
                                    moving = false;
                                }
                                if (turnQueued) {
                                    turnQueued = false;
                                }
                            }
                            if (headCol != 1) {
                                if (frame % 2 == 0) {
                                    graphics.drawImage(headUpImage, headX, headY, 20);
                                } else {
                                    graphics.drawImage(headUpImage, headX, headY - 1, 20);
                                }
                            }
                        } else if (direction == 4 && !introShowing) {
                            drawBody = 1;
                            if (horizontalWalls[headRow + 1][headCol] == 0) {
                                if (headY < 132 && snakeCells[headRow + 1][headCol] == 0 && horizontalWalls[headRow + 1][headCol] == 0) {
                                    headY += step;
                                    moving = true;
                                    stepCounter++;
                                    if (stepCounter == stepsPerCell) {
                                        if (segmentCount == 0) {
                                            snakeCells[headRow][headCol] = 0;
                                        }
                                        headRow++;
                                        snakeCells[headRow][headCol] = 1;
                                        if (tutorial) {
                                            if (exitOpen && headRow == 16 && headCol == 16) {
                                                nextDirection = 1;
                                            } else if (headRow == 6 && headCol == 12) {
                                                nextDirection = 1;
                                            } else if (headRow == 8 && headCol == 4) {
                                                nextDirection = 2;
                                            } else if (headRow == 10 && headCol == 12) {
                                                nextDirection = 1;
                                            } else if (headRow == 12 && headCol == 4) {
                                                nextDirection = 2;
                                            } else if (headRow == 14 && headCol == 12) {
                                                nextDirection = 1;
                                            } else if (greenLeft != 0 && headRow == 14 && headCol == 13) {
                                                nextDirection = 2;
                                            } else if (greenLeft == 0 && headRow == 11 && headCol == 14) {
                                                nextDirection = 1;
                                            } else if (headRow == 14 && headCol == 2) {
                                                nextDirection = 2;
                                            } else if (!exitOpen && keyStage && headRow == 11 && headCol == 15) {
                                                nextDirection = 1;
                                                hintId = 9;
                                            }
                                        }
                                        if (nextDirection == 1 && snakeCells[headRow][headCol - 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 2 && snakeCells[headRow][headCol + 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 3 && snakeCells[headRow - 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 4 && snakeCells[headRow + 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else {
                                            direction = 4;
                                        }
                                        stepCounter = 0;
                                        turnQueued = false;
                                        if (headRow == 17 && headCol == 8) {
                                            direction = 1;
                                            nextDirection = 1;
                                            step = 8;
                                            stepsPerCell = 1;
                                            atExit = true;
                                            shrinkInterval = 1;
                                            if (tutorial) {
                                                tutorialFinished = true;
                                            }
                                        }
                                        if (!atExit) {
                                            enterCell(headCol, headRow);
                                        }
                                    }
                                } else {
                                    cutTail = true;
                                    cutIndex = snakeCells[headRow + 1][headCol];
                                }
                            } else {
                                if (moving) {
                                    moving = false;
                                }
                                if (turnQueued) {
                                    turnQueued = false;
                                }
                            }
                            if (headCol != 17) {
                                if (frame % 2 == 0) {
                                    graphics.drawImage(headDownImage, headX, headY, 20);
                                } else {
                                    graphics.drawImage(headDownImage, headX, headY + 1, 20);
                                }
                            }
                        }
                        // The switch cells are filled after the snake is drawn, so they stay on
                        // top of anything crossing them.
                        graphics.setColor(168, 169, 154);
                        graphics.fillRect(offsetX + yellowSwitchCol * 8, yellowSwitchRow * 8 + offsetY, 8, 8);
                        graphics.fillRect(offsetX + greenSwitchCol * 8, greenSwitchRow * 8 + offsetY, 8, 8);
                        graphics.fillRect(offsetX + blueSwitchCol * 8, blueSwitchRow * 8 + offsetY, 8, 8);
                        graphics.setColor(0, 0, 0);
                        for (int row = 0; row < 19; row++) {
                            for (int col = 0; col < 19; col++) {
                                if (switchCells[row][col] == 3 && !introShowing) {
                                    graphics.drawImage(yellowGemImage, offsetX + col * 8, row * 8 + offsetY, 20);
                                }
                                if (switchCells[row][col] == 1) {
                                    graphics.drawImage(greenGemImage, offsetX + col * 8, row * 8 + offsetY, 20);
                                }
                                if (switchCells[row][col] == 2) {
                                    graphics.drawImage(blueGemImage, offsetX + col * 8, row * 8 + offsetY, 20);
                                }
                                if (keyCells[row][col] == 1 && currentRoom == 6 && rightDoorState[5] == 1) {
                                    graphics.drawImage(imgKey, offsetX + col * 8 + 2, row * 8 + offsetY, 20);
                                } else if (keyCells[row][col] == 1 && currentRoom == 10 && bottomDoorState[9] == 1) {
                                    graphics.drawImage(imgKey, offsetX + col * 8 + 2, row * 8 + offsetY, 20);
                                } else if (keyCells[row][col] == 1 && currentRoom == 16 && topDoorState[15] == 1) {
                                    graphics.drawImage(imgKey, offsetX + col * 8 + 2, row * 8 + offsetY, 20);
                                }
                            }
                        }
                        if (tutorial) {
                            if (yellowLeft == 0 && frame % 8 != 0) {
                                graphics.drawImage(midlet.mainMenu.arrowLeftImage, 4, 52, 20);
                            }
                            if (greenLeft == 0 && frame % 8 != 0) {
                                graphics.drawImage(midlet.mainMenu.arrowUpImage, 52, 4, 20);
                            }
                            if (blueLeft == 0 && frame % 8 != 0) {
                                graphics.drawImage(midlet.mainMenu.arrowRightImage, 118, 52, 20);
                            }
                            if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0 && frame % 8 != 0) {
                                graphics.drawImage(midlet.mainMenu.arrowDownImage, 52, 118, 20);
                            }
                        }
                        if (tutorialFinished) {
                            endTimer++;
                            if (endTimer >= 50) {
                                hintId = -1;
                                setupPhase = 0;
                                setupLevel(graphics, setupPhase);
                            }
                        }
                        for (int row = 0; row < 19; row++) {
                            for (int col = 0; col < 19; col++) {
                                if (horizontalWalls[row][col] == 1 && row != 2 && row != 17) {
                                    graphics.setColor(176, 102, 93);
                                    graphics.fillRect(offsetX + col * 8, offsetY + row * 8, 8, 2);
                                    graphics.setColor(0, 0, 0);
                                    graphics.drawRect(offsetX + col * 8, offsetY + row * 8, 8, 2);
                                }
                                if (verticalWalls[row][col] == 1 && col != 2 && col != 17) {
                                    graphics.setColor(176, 102, 93);
                                    graphics.fillRect(offsetX + col * 8, offsetY + row * 8, 2, 8);
                                    graphics.setColor(0, 0, 0);
                                    graphics.drawRect(offsetX + col * 8, offsetY + row * 8, 2, 8);
                                }
                            }
                        }
                        graphics.setColor(165, 161, 174);
                        graphics.fillRect(0, 0, 4, 128);
                        graphics.fillRect(124, 0, 4, 128);
                        graphics.fillRect(0, 0, 128, 4);
                        graphics.fillRect(0, 124, 128, 4);
                        graphics.setColor(0, 0, 0);
                        graphics.drawRect(0, 0, 4, 128);
                        graphics.drawRect(124, 0, 4, 128);
                        graphics.drawRect(0, 0, 128, 4);
                        graphics.drawRect(0, 124, 128, 4);
                        if (tutorial && keyCells[11][8] == 1) {
                            graphics.drawImage(imgKey, offsetX + 64 + 2, 88 + offsetY + 2, 20);
                        }
                        // Grow by one segment on the first free side of the tail, or shrink by one.
                        if (growPending) {
                            // The new segment goes on the first free neighbour of the current
                            // tail, tried right, left, up, then down. It takes the tail's
                            // value plus 1, so cell values stay at index + 2.
                            if (snakeCells[sprites[segmentCount - 1].row][sprites[segmentCount - 1].column + 1] == 0) {
                                sprites[segmentCount] = new SlidingTile(sprites[segmentCount - 1].x + 8, sprites[segmentCount - 1].y, sprites[segmentCount - 1].column + 1, sprites[segmentCount - 1].row, 0,
                                        sprites[segmentCount - 1].value + 1, this);
                            } else if (snakeCells[sprites[segmentCount - 1].row][sprites[segmentCount - 1].column - 1] == 0) {
                                sprites[segmentCount] = new SlidingTile(sprites[segmentCount - 1].x - 8, sprites[segmentCount - 1].y, sprites[segmentCount - 1].column - 1, sprites[segmentCount - 1].row, 0,
                                        sprites[segmentCount - 1].value + 1, this);
                            } else if (snakeCells[sprites[segmentCount - 1].row - 1][sprites[segmentCount - 1].column] == 0) {
                                sprites[segmentCount] = new SlidingTile(sprites[segmentCount - 1].x, sprites[segmentCount - 1].y - 8, sprites[segmentCount - 1].column, sprites[segmentCount - 1].row - 1, 0,
                                        sprites[segmentCount - 1].value + 1, this);
                            } else if (snakeCells[sprites[segmentCount - 1].row + 1][sprites[segmentCount - 1].column] == 0) {
                                sprites[segmentCount] = new SlidingTile(sprites[segmentCount - 1].x, sprites[segmentCount - 1].y + 8, sprites[segmentCount - 1].column, sprites[segmentCount - 1].row + 1, 0,
                                        sprites[segmentCount - 1].value + 1, this);
                            }
                            snakeCells[sprites[segmentCount].row][sprites[segmentCount].column] = sprites[segmentCount].value;
                            segmentCount++;
                            growPending = false;
                        } else if (shrinkPending) {
                            // The spark is drawn only for a tail inside the board, since rows and
                            // columns 1 and 17 are the corridors.
                            if (sprites[segmentCount - 1].column != 17 && sprites[segmentCount - 1].column != 1 && sprites[segmentCount - 1].row != 1 && sprites[segmentCount - 1].row != 17) {
                                graphics.drawImage(sparkImage, sprites[segmentCount - 1].x, sprites[segmentCount - 1].y, 20);
                            }
                            snakeCells[sprites[segmentCount - 1].row][sprites[segmentCount - 1].column] = 0;
                            sprites[segmentCount - 1] = new SlidingTile(-50, -50, -1, -1, 0, 0, this);
                            segmentCount--;
                            shrinkPending = false;
                            if (tutorial) {
                                if (headRow == 3 && headCol == 14 && segmentCount == 10) {
                                    direction = 4;
                                    nextDirection = 4;
                                } else if (headRow == 14 && headCol == 14 && segmentCount == 9) {
                                    direction = 3;
                                    nextDirection = 3;
                                    keyStage = true;
                                }
                            }
                        }
                        if (spawnFirstSegment) {
                            if (spawnDirection == 1) {
                                sprites[0] = new SlidingTile(headX + 8, headY, headCol + 1, headRow, 0, 2, this);
                            } else if (spawnDirection == 2) {
                                sprites[0] = new SlidingTile(headX - 8, headY, headCol - 1, headRow, 0, 2, this);
                            } else if (spawnDirection == 4) {
                                sprites[0] = new SlidingTile(headX, headY - 8, headCol, headRow - 1, 0, 2, this);
                            } else if (spawnDirection == 3) {
                                sprites[0] = new SlidingTile(headX, headY + 8, headCol, headRow + 1, 0, 2, this);
                            }
                            snakeCells[sprites[0].row][sprites[0].column] = 2;
                            segmentCount++;
                            spawnFirstSegment = false;
                        }
                        // A stopped snake loses its tail bit by bit; with no tail left it dies or leaves the room.
                        if (!moving) {
                            shrinkTick++;
                            if (shrinkTick % shrinkInterval == 0 && segmentCount > 0) {
                                shrinkPending = true;
                            } else if (shrinkTick % shrinkInterval == 0 && segmentCount == 0 && !tutorialFinished) {
                                snakeDied = true;
                                if ((headCol != 17) && (headCol != 1) && (headRow != 1) && (headRow != 17)) {
                                    graphics.drawImage(sparkImage, headX, headY, 20);
                                }
                                for (int row = 0; row < 19; row++) {
                                    for (int col = 0; col < 19; col++) {
                                        snakeCells[row][col] = 0;
                                    }
                                }
                                headX = -30;
                                headY = -30;
                                if (atExit) {
                                    if (headCol == 17 && headRow == 16) {
                                        if (roomYellowLeft[currentRoom - 1] != 0 && yellowLeft == 0) {
                                            totalBonus += 100;
                                            yellowBonus = true;
                                        }
                                        if (roomGreenLeft[currentRoom - 1] != 0 && greenLeft == 0) {
                                            totalBonus += 100;
                                            greenBonus = true;
                                        }
                                        if (roomBlueLeft[currentRoom - 1] != 0 && blueLeft == 0) {
                                            totalBonus += 100;
                                            blueBonus = true;
                                        }
                                        if (yellowBonus) {
                                            yellowBonusCount = 5;
                                        } else if (yellowLeft != 0) {
                                            yellowBonusCount = 5 - yellowLeft;
                                        }
                                        if (greenBonus) {
                                            greenBonusCount = 5;
                                        } else if (greenLeft != 0) {
                                            greenBonusCount = 5 - greenLeft;
                                        }
                                        if (blueBonus) {
                                            blueBonusCount = 5;
                                        } else if (blueLeft != 0) {
                                            blueBonusCount = 5 - blueLeft;
                                        }
                                        roomYellowLeft[currentRoom - 1] = yellowLeft;
                                        roomGreenLeft[currentRoom - 1] = greenLeft;
                                        roomBlueLeft[currentRoom - 1] = blueLeft;
                                        roomComplete = 1;
                                        rightDoorState[currentRoom - 1] = 2;
                                        currentRoom++;
                                        entrySide = 1;
                                    } else if (headCol == 2 && headRow == 17) {
                                        if (roomYellowLeft[currentRoom - 1] != 0 && yellowLeft == 0) {
                                            totalBonus += 100;
                                            yellowBonus = true;
                                        }
                                        if (roomGreenLeft[currentRoom - 1] != 0 && greenLeft == 0) {
                                            totalBonus += 100;
                                            greenBonus = true;
                                        }
                                        if (roomBlueLeft[currentRoom - 1] != 0 && blueLeft == 0) {
                                            totalBonus += 100;
                                            blueBonus = true;
                                        }
                                        if (yellowBonus) {
                                            yellowBonusCount = 5;
                                        } else if (yellowLeft != 0) {
                                            yellowBonusCount = 5 - yellowLeft;
                                        }
                                        if (greenBonus) {
                                            greenBonusCount = 5;
                                        } else if (greenLeft != 0) {
                                            greenBonusCount = 5 - greenLeft;
                                        }
                                        if (blueBonus) {
                                            blueBonusCount = 5;
                                        } else if (blueLeft != 0) {
                                            blueBonusCount = 5 - blueLeft;
                                        }
                                        roomYellowLeft[currentRoom - 1] = yellowLeft;
                                        roomGreenLeft[currentRoom - 1] = greenLeft;
                                        roomBlueLeft[currentRoom - 1] = blueLeft;
                                        roomComplete = 1;
                                        bottomDoorState[currentRoom - 1] = 2;
                                        currentRoom += 4;
                                        entrySide = 2;
                                    } else if (headCol == 1 && headRow == 2) {
                                        if (roomYellowLeft[currentRoom - 1] != 0 && yellowLeft == 0) {
                                            totalBonus += 100;
                                            yellowBonus = true;
                                        }
                                        if (roomGreenLeft[currentRoom - 1] != 0 && greenLeft == 0) {
                                            totalBonus += 100;
                                            greenBonus = true;
                                        }
                                        if (roomBlueLeft[currentRoom - 1] != 0 && blueLeft == 0) {
                                            totalBonus += 100;
                                            blueBonus = true;
                                        }
                                        if (yellowBonus) {
                                            yellowBonusCount = 5;
                                        } else if (yellowLeft != 0) {
                                            yellowBonusCount = 5 - yellowLeft;
                                        }
                                        if (greenBonus) {
                                            greenBonusCount = 5;
                                        } else if (greenLeft != 0) {
                                            greenBonusCount = 5 - greenLeft;
                                        }
                                        if (blueBonus) {
                                            blueBonusCount = 5;
                                        } else if (blueLeft != 0) {
                                            blueBonusCount = 5 - blueLeft;
                                        }
                                        roomYellowLeft[currentRoom - 1] = yellowLeft;
                                        roomGreenLeft[currentRoom - 1] = greenLeft;
                                        roomBlueLeft[currentRoom - 1] = blueLeft;
                                        roomComplete = 1;
                                        leftDoorState[currentRoom - 1] = 2;
                                        currentRoom--;
                                        entrySide = 3;
                                    } else if (headCol == 16 && headRow == 1) {
                                        if (roomYellowLeft[currentRoom - 1] != 0 && yellowLeft == 0) {
                                            totalBonus += 100;
                                            yellowBonus = true;
                                        }
                                        if (roomGreenLeft[currentRoom - 1] != 0 && greenLeft == 0) {
                                            totalBonus += 100;
                                            greenBonus = true;
                                        }
                                        if (roomBlueLeft[currentRoom - 1] != 0 && blueLeft == 0) {
                                            totalBonus += 100;
                                            blueBonus = true;
                                        }
                                        if (yellowBonus) {
                                            yellowBonusCount = 5;
                                        } else if (yellowLeft != 0) {
                                            yellowBonusCount = 5 - yellowLeft;
                                        }
                                        if (greenBonus) {
                                            greenBonusCount = 5;
                                        } else if (greenLeft != 0) {
                                            greenBonusCount = 5 - greenLeft;
                                        }
                                        if (blueBonus) {
                                            blueBonusCount = 5;
                                        } else if (blueLeft != 0) {
                                            blueBonusCount = 5 - blueLeft;
                                        }
                                        roomYellowLeft[currentRoom - 1] = yellowLeft;
                                        roomGreenLeft[currentRoom - 1] = greenLeft;
                                        roomBlueLeft[currentRoom - 1] = blueLeft;
                                        roomComplete = 1;
                                        topDoorState[currentRoom - 1] = 2;
                                        currentRoom -= 4;
                                        entrySide = 4;
                                    }
                                } else {
                                    lives--;
                                }
                                headCol = -10;
                                headRow = -10;
                                snakeSetup = 0;
                                moving = true;
                                drawBody = 0;
                                nextSegmentId = 1;
                                stepCounter = 0;
                                shrinkTick = 0;
                                step = 1;
                                stepsPerCell = 8;
                            }
                        }
                        if (!tutorial) {
                            for (int i = 0; i < 16; i++) {
                                if (currentRoom == i + 1 && roomComplete == 0) {
                                    if (yellowLeft == 0) {
                                        yellowPending[i] = 0;
                                    }
                                    if (greenLeft == 0) {
                                        greenPending[i] = 0;
                                    }
                                    if (blueLeft == 0) {
                                        bluePending[i] = 0;
                                    }
                                }
                            }
                            // Open each room's doors once the gems it asks for are collected.
                            if (currentRoom == 1 && roomComplete == 0) {
                                if (blueLeft == 0) {
                                    rightDoorState[0] = 1;
                                    bluePending[0] = 0;
                                }
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    bottomDoorState[0] = 1;
                                    yellowPending[0] = 0;
                                    greenPending[0] = 0;
                                    bluePending[0] = 0;
                                }
                            } else if (currentRoom == 2 && roomComplete == 0) {
                                if (blueLeft == 0) {
                                    leftDoorState[1] = 1;
                                    bluePending[1] = 0;
                                }
                                if (yellowLeft == 0 && blueLeft == 0 && greenLeft == 0) {
                                    rightDoorState[1] = 1;
                                    yellowPending[1] = 0;
                                    greenPending[1] = 0;
                                    bluePending[1] = 0;
                                }
                            } else if (currentRoom == 3 && roomComplete == 0) {
                                if (yellowLeft == 0 && greenLeft == 0) {
                                    rightDoorState[2] = 1;
                                    yellowPending[2] = 0;
                                    greenPending[2] = 0;
                                }
                                if (yellowLeft == 0 && blueLeft == 0 && greenLeft == 0) {
                                    leftDoorState[2] = 1;
                                    yellowPending[2] = 0;
                                    greenPending[2] = 0;
                                    bluePending[2] = 0;
                                }
                            } else if (currentRoom == 4 && roomComplete == 0) {
                                if (yellowLeft == 0 && greenLeft == 0) {
                                    leftDoorState[3] = 1;
                                    yellowPending[3] = 0;
                                    greenPending[3] = 0;
                                }
                                if (greenLeft == 0 && blueLeft == 0) {
                                    bottomDoorState[3] = 1;
                                    greenPending[3] = 0;
                                    bluePending[3] = 0;
                                }
                            } else if (currentRoom == 5 && roomComplete == 0) {
                                if (greenLeft == 0 && blueLeft == 0) {
                                    bottomDoorState[4] = 1;
                                    greenPending[4] = 0;
                                    bluePending[4] = 0;
                                }
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    topDoorState[4] = 1;
                                    yellowPending[4] = 0;
                                    greenPending[4] = 0;
                                    bluePending[4] = 0;
                                }
                            } else if (currentRoom == 6 && roomComplete == 0) {
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    rightDoorState[5] = 1;
                                    yellowPending[5] = 0;
                                    greenPending[5] = 0;
                                    bluePending[5] = 0;
                                }
                            } else if (currentRoom == 7 && roomComplete == 0) {
                                if (yellowLeft == 0 && blueLeft == 0) {
                                    bottomDoorState[6] = 1;
                                    bluePending[6] = 0;
                                    yellowPending[6] = 0;
                                }
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    leftDoorState[6] = 1;
                                    yellowPending[6] = 0;
                                    greenPending[6] = 0;
                                    bluePending[6] = 0;
                                }
                            } else if (currentRoom == 8 && roomComplete == 0) {
                                if (blueLeft == 0 && greenLeft == 0) {
                                    topDoorState[7] = 1;
                                    bluePending[7] = 0;
                                    greenPending[7] = 0;
                                }
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    bottomDoorState[7] = 1;
                                    yellowPending[7] = 0;
                                    greenPending[7] = 0;
                                    bluePending[7] = 0;
                                }
                            } else if (currentRoom == 9 && roomComplete == 0) {
                                if (blueLeft == 0 && greenLeft == 0) {
                                    topDoorState[8] = 1;
                                    bluePending[8] = 0;
                                    greenPending[8] = 0;
                                }
                                if (yellowLeft == 0 && blueLeft == 0) {
                                    bottomDoorState[8] = 1;
                                    yellowPending[8] = 0;
                                    bluePending[8] = 0;
                                }
                            } else if (currentRoom == 10 && roomComplete == 0) {
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    bottomDoorState[9] = 1;
                                    bluePending[9] = 0;
                                    yellowPending[9] = 0;
                                    greenPending[9] = 0;
                                }
                            } else if (currentRoom == 11 && roomComplete == 0) {
                                if (yellowLeft == 0) {
                                    rightDoorState[10] = 1;
                                    yellowPending[10] = 0;
                                }
                                if (yellowLeft == 0 && blueLeft == 0) {
                                    topDoorState[10] = 1;
                                    yellowPending[10] = 0;
                                    bluePending[10] = 0;
                                }
                            } else if (currentRoom == 12 && roomComplete == 0) {
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    bottomDoorState[11] = 1;
                                    topDoorState[11] = 1;
                                    yellowPending[11] = 0;
                                    greenPending[11] = 0;
                                    bluePending[11] = 0;
                                }
                                if (yellowLeft == 0) {
                                    leftDoorState[11] = 1;
                                    yellowPending[11] = 0;
                                }
                            } else if (currentRoom == 13 && roomComplete == 0) {
                                if (yellowLeft == 0 && blueLeft == 0) {
                                    topDoorState[12] = 1;
                                    yellowPending[12] = 0;
                                    bluePending[12] = 0;
                                }
                                if (greenLeft == 0) {
                                    rightDoorState[12] = 1;
                                    greenPending[12] = 0;
                                }
                            } else if (currentRoom == 14 && roomComplete == 0) {
                                if (yellowLeft == 0 && blueLeft == 0 && greenLeft == 0) {
                                    topDoorState[13] = 1;
                                    yellowPending[13] = 0;
                                    bluePending[13] = 0;
                                    greenPending[13] = 0;
                                }
                                if (greenLeft == 0) {
                                    leftDoorState[13] = 1;
                                    greenPending[13] = 0;
                                }
                                if (yellowLeft == 0) {
                                    rightDoorState[13] = 1;
                                    yellowPending[13] = 0;
                                }
                            } else if (currentRoom == 15 && roomComplete == 0) {
                                if (yellowLeft == 0) {
                                    leftDoorState[14] = 1;
                                    yellowPending[14] = 0;
                                }
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    rightDoorState[14] = 1;
                                    yellowPending[14] = 0;
                                    greenPending[14] = 0;
                                    bluePending[14] = 0;
                                }
                            } else if (currentRoom == 16 && roomComplete == 0 && yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                leftDoorState[15] = 1;
                                topDoorState[15] = 1;
                                yellowPending[15] = 0;
                                greenPending[15] = 0;
                                bluePending[15] = 0;
                            }
                            // Flag value 1 removes the matching door wall. leftDoorState opens the
                            // left door (verticalWalls[8][2]) and rightDoorState the right door
                            // (verticalWalls[8][17]). topDoorState opens the top door
                            // (horizontalWalls[2][8]) and bottomDoorState the bottom door
                            // (horizontalWalls[17][8]).
                            if (leftDoorState[currentRoom - 1] == 1 && roomComplete == 0) {
                                verticalWalls[8][2] = 0;
                            }
                            if (rightDoorState[currentRoom - 1] == 1 && roomComplete == 0) {
                                verticalWalls[8][17] = 0;
                            }
                            if (topDoorState[currentRoom - 1] == 1 && roomComplete == 0) {
                                horizontalWalls[2][8] = 0;
                            }
                            if (bottomDoorState[currentRoom - 1] == 1 && roomComplete == 0) {
                                horizontalWalls[17][8] = 0;
                            }
                            if (lives == 0) {
                                gameOver = 1;
                            }
                            if (currentRoom == 1) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(124, 44, 4, 24);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 44, 4, 8);
                                graphics.drawRect(124, 52, 4, 8);
                                if (bluePending[0] == 1) {
                                    graphics.setColor(0, 0, 255);
                                    graphics.fillRect(124, 60, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 60, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 60, 4, 8);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 124, 24, 4);
                                if (yellowPending[0] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                if (greenPending[0] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                if (bluePending[0] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 124, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 124, 8, 4);
                                graphics.drawRect(52, 124, 8, 4);
                                graphics.drawRect(60, 124, 8, 4);
                            } else if (currentRoom == 2) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(0, 44, 4, 24);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(0, 44, 4, 8);
                                graphics.drawRect(0, 52, 4, 8);
                                if (bluePending[1] == 1) {
                                    graphics.setColor(0, 0, 255);
                                    graphics.fillRect(0, 60, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 60, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(0, 60, 4, 8);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(124, 44, 4, 24);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 44, 4, 8);
                                graphics.drawRect(124, 52, 4, 8);
                                if (yellowPending[1] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(124, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 44, 4, 8);
                                }
                                if (greenPending[1] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(124, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 52, 4, 8);
                                }
                                if (bluePending[1] == 1) {
                                    graphics.setColor(0, 0, 255);
                                    graphics.fillRect(124, 60, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 60, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 44, 4, 8);
                                graphics.drawRect(124, 52, 4, 8);
                                graphics.drawRect(124, 60, 4, 8);
                            } else if (currentRoom == 3) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(124, 44, 4, 24);
                                graphics.setColor(0, 0, 0);
                                if (yellowPending[2] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(124, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 44, 4, 8);
                                }
                                if (greenPending[2] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(124, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 52, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 44, 4, 8);
                                graphics.drawRect(124, 52, 4, 8);
                                graphics.drawRect(124, 60, 4, 8);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(0, 44, 4, 24);
                                if (yellowPending[2] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(0, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 44, 4, 8);
                                }
                                if (greenPending[2] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(0, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 52, 4, 8);
                                }
                                if (bluePending[2] == 1) {
                                    graphics.setColor(0, 0, 255);
                                    graphics.fillRect(0, 60, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 60, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(0, 44, 4, 8);
                                graphics.drawRect(0, 52, 4, 8);
                                graphics.drawRect(0, 60, 4, 8);
                            } else if (currentRoom == 4) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(0, 44, 4, 24);
                                graphics.setColor(0, 0, 0);
                                if (yellowPending[3] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(0, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 44, 4, 8);
                                }
                                if (greenPending[3] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(0, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 52, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(0, 44, 4, 8);
                                graphics.drawRect(0, 52, 4, 8);
                                graphics.drawRect(0, 60, 4, 8);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 124, 24, 4);
                                if (greenPending[3] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                if (bluePending[3] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 124, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 124, 8, 4);
                                graphics.drawRect(52, 124, 8, 4);
                                graphics.drawRect(60, 124, 8, 4);
                            } else if (currentRoom == 5) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 124, 24, 4);
                                if (greenPending[4] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                if (bluePending[4] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 124, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 124, 8, 4);
                                graphics.drawRect(52, 124, 8, 4);
                                graphics.drawRect(60, 124, 8, 4);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 0, 24, 4);
                                if (yellowPending[4] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 0, 8, 4);
                                if (greenPending[4] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 0, 8, 4);
                                if (bluePending[4] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 0, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 0, 8, 4);
                                graphics.drawRect(52, 0, 8, 4);
                                graphics.drawRect(60, 0, 8, 4);
                            } else if (currentRoom == 6) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(124, 44, 4, 24);
                                if (yellowPending[5] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(124, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 44, 4, 8);
                                }
                                if (greenPending[5] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(124, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 52, 4, 8);
                                }
                                if (bluePending[5] == 1) {
                                    graphics.setColor(0, 0, 255);
                                    graphics.fillRect(124, 60, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 60, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 44, 4, 8);
                                graphics.drawRect(124, 52, 4, 8);
                                graphics.drawRect(124, 60, 4, 8);
                            } else if (currentRoom == 7) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 124, 24, 4);
                                if (yellowPending[6] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                if (bluePending[6] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 124, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 124, 8, 4);
                                graphics.drawRect(52, 124, 8, 4);
                                graphics.drawRect(60, 124, 8, 4);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(0, 44, 4, 24);
                                if (yellowPending[6] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(0, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 44, 4, 8);
                                }
                                if (greenPending[6] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(0, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 52, 4, 8);
                                }
                                if (bluePending[6] == 1) {
                                    graphics.setColor(0, 0, 255);
                                    graphics.fillRect(0, 60, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 60, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(0, 44, 4, 8);
                                graphics.drawRect(0, 52, 4, 8);
                                graphics.drawRect(0, 60, 4, 8);
                            } else if (currentRoom == 8) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 0, 24, 4);
                                if (greenPending[7] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 0, 8, 4);
                                if (bluePending[7] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 0, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 0, 8, 4);
                                graphics.drawRect(52, 0, 8, 4);
                                graphics.drawRect(60, 0, 8, 4);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 124, 24, 4);
                                if (yellowPending[7] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                if (greenPending[7] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                if (bluePending[7] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 124, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 124, 8, 4);
                                graphics.drawRect(52, 124, 8, 4);
                                graphics.drawRect(60, 124, 8, 4);
                            } else if (currentRoom == 9) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 0, 24, 4);
                                if (greenPending[8] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 0, 8, 4);
                                if (bluePending[8] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 0, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 0, 8, 4);
                                graphics.drawRect(52, 0, 8, 4);
                                graphics.drawRect(60, 0, 8, 4);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 124, 24, 4);
                                if (yellowPending[8] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                if (bluePending[8] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 124, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 124, 8, 4);
                                graphics.drawRect(52, 124, 8, 4);
                                graphics.drawRect(60, 124, 8, 4);
                            } else if (currentRoom == 10) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 124, 24, 4);
                                if (yellowPending[9] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                if (greenPending[9] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                if (bluePending[9] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 124, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 124, 8, 4);
                                graphics.drawRect(52, 124, 8, 4);
                                graphics.drawRect(60, 124, 8, 4);
                            } else if (currentRoom == 11) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(124, 44, 4, 24);
                                if (yellowPending[10] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(124, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 44, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 44, 4, 8);
                                graphics.drawRect(124, 52, 4, 8);
                                graphics.drawRect(124, 60, 4, 8);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 0, 24, 4);
                                if (yellowPending[10] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 0, 8, 4);
                                if (bluePending[10] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 0, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 0, 8, 4);
                                graphics.drawRect(52, 0, 8, 4);
                                graphics.drawRect(60, 0, 8, 4);
                            } else if (currentRoom == 12) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 124, 24, 4);
                                graphics.fillRect(44, 0, 24, 4);
                                if (yellowPending[11] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                graphics.fillRect(44, 0, 8, 4);
                                if (greenPending[11] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                graphics.fillRect(52, 0, 8, 4);
                                if (bluePending[11] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 124, 8, 4);
                                graphics.fillRect(60, 0, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 124, 8, 4);
                                graphics.drawRect(52, 124, 8, 4);
                                graphics.drawRect(60, 124, 8, 4);
                                graphics.drawRect(44, 0, 8, 4);
                                graphics.drawRect(52, 0, 8, 4);
                                graphics.drawRect(60, 0, 8, 4);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(0, 44, 4, 24);
                                if (yellowPending[11] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(0, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 44, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(0, 44, 4, 8);
                                graphics.drawRect(0, 52, 4, 8);
                                graphics.drawRect(0, 60, 4, 8);
                            } else if (currentRoom == 13) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 0, 24, 4);
                                if (yellowPending[12] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 0, 8, 4);
                                if (bluePending[12] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 0, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 0, 8, 4);
                                graphics.drawRect(52, 0, 8, 4);
                                graphics.drawRect(60, 0, 8, 4);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(124, 44, 4, 24);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 44, 4, 8);
                                graphics.drawRect(124, 60, 4, 8);
                                if (greenPending[12] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(124, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 52, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 52, 4, 8);
                            } else if (currentRoom == 14) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(0, 44, 4, 24);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(0, 44, 4, 8);
                                graphics.drawRect(0, 60, 4, 8);
                                if (greenPending[13] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(0, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 52, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(0, 52, 4, 8);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(124, 44, 4, 24);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 44, 4, 8);
                                graphics.drawRect(124, 52, 4, 8);
                                graphics.drawRect(124, 60, 4, 8);
                                if (yellowPending[13] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(124, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 44, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 44, 4, 8);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(44, 0, 24, 4);
                                if (yellowPending[13] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 0, 8, 4);
                                if (greenPending[13] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 0, 8, 4);
                                if (bluePending[13] == 1) {
                                    graphics.setColor(0, 0, 255);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(60, 0, 8, 4);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(44, 0, 8, 4);
                                graphics.drawRect(52, 0, 8, 4);
                                graphics.drawRect(60, 0, 8, 4);
                            } else if (currentRoom == 15) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(0, 44, 4, 24);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(0, 44, 4, 8);
                                graphics.drawRect(0, 52, 4, 8);
                                graphics.drawRect(0, 60, 4, 8);
                                if (yellowPending[14] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(0, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 44, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(0, 44, 4, 8);
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(124, 44, 4, 24);
                                if (yellowPending[14] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(124, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 44, 4, 8);
                                }
                                if (greenPending[14] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(124, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 52, 4, 8);
                                }
                                if (bluePending[14] == 1) {
                                    graphics.setColor(0, 0, 255);
                                    graphics.fillRect(124, 60, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 60, 4, 8);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 44, 4, 8);
                                graphics.drawRect(124, 52, 4, 8);
                                graphics.drawRect(124, 60, 4, 8);
                            } else if (currentRoom == 16) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(0, 44, 4, 24);
                                graphics.fillRect(44, 0, 24, 4);
                                if (yellowPending[15] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(0, 44, 4, 12);
                                    graphics.fillRect(44, 0, 8, 4);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 44, 4, 8);
                                    graphics.fillRect(44, 0, 8, 4);
                                }
                                if (greenPending[15] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(0, 52, 4, 8);
                                    graphics.fillRect(52, 0, 8, 4);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 52, 4, 8);
                                    graphics.fillRect(52, 0, 8, 4);
                                }
                                if (bluePending[15] == 1) {
                                    graphics.setColor(0, 0, 255);
                                    graphics.fillRect(0, 60, 4, 8);
                                    graphics.fillRect(60, 0, 8, 4);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 60, 4, 8);
                                    graphics.fillRect(60, 0, 8, 4);
                                }
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(0, 44, 4, 8);
                                graphics.drawRect(0, 52, 4, 8);
                                graphics.drawRect(0, 60, 4, 8);
                                graphics.drawRect(44, 0, 8, 4);
                                graphics.drawRect(52, 0, 8, 4);
                                graphics.drawRect(60, 0, 8, 4);
                            }
                            graphics.setColor(218, 196, 145);
                            graphics.fillRect(0, 128, 128, 32);
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(2, 130, 124, 28);
                            BitmapFont.drawText(graphics, "Score", 5, 135, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, " " + score, 5, 145, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, "keys", 50, 135, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, "lives", 90, 135, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            if (!hasKeyA) {
                                graphics.drawImage(imgKeyEmpty, 45, 147, 20);
                            } else {
                                graphics.drawImage(imgKey, 45, 147, 20);
                            }
                            if (!hasKeyB) {
                                graphics.drawImage(imgKeyEmpty, 58, 147, 20);
                            } else {
                                graphics.drawImage(imgKey, 58, 147, 20);
                            }
                            if (!hasKeyC) {
                                graphics.drawImage(imgKeyEmpty, 71, 147, 20);
                            } else {
                                graphics.drawImage(imgKey, 71, 147, 20);
                            }
                            if (lives == 4) {
                                graphics.drawImage(imgLifeFull, 90, 147, 20);
                                graphics.drawImage(imgLifeFull, 100, 147, 20);
                                graphics.drawImage(imgLifeFull, 110, 147, 20);
                                return;
                            }
                            if (lives == 3) {
                                graphics.drawImage(imgLifeFull, 90, 147, 20);
                                graphics.drawImage(imgLifeFull, 100, 147, 20);
                                graphics.drawImage(imgLifeEmpty, 110, 147, 20);
                                return;
                            }
                            if (lives == 2) {
                                graphics.drawImage(imgLifeFull, 90, 147, 20);
                                graphics.drawImage(imgLifeEmpty, 100, 147, 20);
                                graphics.drawImage(imgLifeEmpty, 110, 147, 20);
                                return;
                            }
                            if (lives == 1) {
                                graphics.drawImage(imgLifeEmpty, 90, 147, 20);
                                graphics.drawImage(imgLifeEmpty, 100, 147, 20);
                                graphics.drawImage(imgLifeEmpty, 110, 147, 20);
                                return;
                            }
                            return;
                        }
                        // The tutorial panels use yellowCleared, blueCleared and greenCleared in place of the
                        // per-room flags. Each coloured slot turns grey once its flag is set.
                        graphics.setColor(168, 169, 154);
                        graphics.fillRect(0, 44, 4, 24);
                        graphics.fillRect(44, 0, 24, 4);
                        graphics.fillRect(124, 44, 4, 24);
                        graphics.fillRect(44, 124, 24, 4);
                        if (!yellowCleared) {
                            graphics.setColor(247, 88, 0);
                        } else {
                            graphics.setColor(168, 169, 154);
                        }
                        graphics.fillRect(0, 44, 4, 8);
                        if (!blueCleared) {
                            graphics.setColor(1, 122, 251);
                        } else {
                            graphics.setColor(168, 169, 154);
                        }
                        graphics.fillRect(124, 60, 4, 8);
                        if (!greenCleared) {
                            graphics.setColor(43, 220, 35);
                        } else {
                            graphics.setColor(168, 169, 154);
                        }
                        graphics.fillRect(52, 0, 8, 4);
                        if (!yellowCleared) {
                            graphics.setColor(247, 88, 0);
                        } else {
                            graphics.setColor(168, 169, 154);
                        }
                        graphics.fillRect(44, 124, 8, 4);
                        if (!greenCleared) {
                            graphics.setColor(43, 220, 35);
                        } else {
                            graphics.setColor(168, 169, 154);
                        }
                        graphics.fillRect(52, 124, 8, 4);
                        if (!blueCleared) {
                            graphics.setColor(1, 122, 251);
                        } else {
                            graphics.setColor(168, 169, 154);
                        }
                        graphics.fillRect(60, 124, 8, 4);
                        graphics.setColor(0, 0, 0);
                        graphics.drawRect(0, 44, 4, 8);
                        graphics.drawRect(0, 52, 4, 8);
                        graphics.drawRect(0, 60, 4, 8);
                        graphics.drawRect(124, 44, 4, 8);
                        graphics.drawRect(124, 52, 4, 8);
                        graphics.drawRect(124, 60, 4, 8);
                        graphics.drawRect(44, 0, 8, 4);
                        graphics.drawRect(52, 0, 8, 4);
                        graphics.drawRect(60, 0, 8, 4);
                        graphics.drawRect(44, 124, 8, 4);
                        graphics.drawRect(52, 124, 8, 4);
                        graphics.drawRect(60, 124, 8, 4);
                        graphics.setColor(134, 73, 72);
                        graphics.setColor(0, 0, 0);
                        graphics.fillRect(0, 176, 176, 32);
                        graphics.setColor(168, 102, 102);
                        graphics.fillRect(2, 177, 172, 29);
                        graphics.setColor(0, 0, 0);
                        graphics.setColor(0, 0, 0);
                        graphics.fillRect(0, 128, 128, 22);
                        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                        if (hintId == 6) {
                            hintTimer++;
                            graphics.drawImage(yellowGemImage, 20, 135, 20);
                            BitmapFont.drawText(graphics, "Collect gems", 38, 135, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            if (hintTimer >= 50) {
                                hintTimer = 0;
                                hintId = -1;
                            }
                        } else if (hintId == 7) {
                            hintTimer++;
                            graphics.drawImage(blueGemImage, 20, 135, 20);
                            BitmapFont.drawText(graphics, "Collect gems", 38, 135, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            if (hintTimer >= 50) {
                                hintTimer = 0;
                                hintId = -1;
                            }
                        } else if (hintId == 8) {
                            hintTimer++;
                            graphics.drawImage(greenGemImage, 20, 135, 20);
                            BitmapFont.drawText(graphics, "Collect gems", 38, 135, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            if (hintTimer >= 50) {
                                hintTimer = 0;
                                hintId = -1;
                            }
                        } else if (hintId == 9) {
                            hintTimer++;
                            graphics.drawImage(imgKey, 15, 135, 20);
                            BitmapFont.drawText(graphics, "Collect key.", 30, 135, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            if (hintTimer >= 50) {
                                hintTimer = 0;
                                hintId = -1;
                            }
                        } else if (hintId == 1) {
                            hintTimer++;
                            BitmapFont.drawText(graphics, "Avoid going into", 15, 130, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, "water", 40, 140, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            if (hintTimer >= 50) {
                                hintTimer = 0;
                                hintId = -1;
                            }
                        } else if (hintId == 3) {
                            hintTimer++;
                            BitmapFont.drawText(graphics, "Avoid going into", 15, 130, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, "fire", 50, 140, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            if (hintTimer >= 25) {
                                hintTimer = 0;
                                hintId = -1;
                            }
                        } else if (hintId == 0) {
                            hintTimer++;
                            BitmapFont.drawText(graphics, "Avoid", 35, 137, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            graphics.drawImage(hazardImage, 80, 135, 20);
                            if (hintTimer >= 50) {
                                hintTimer = 0;
                                hintId = -1;
                            }
                            BitmapFont.drawText(graphics, "", 60, 208, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            graphics.drawImage(hazardImage, 100, 186, 20);
                        } else if (hintId == 5) {
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(10, 10, 108, 108);
                            graphics.setColor(187, 160, 0);
                            graphics.drawRect(10, 10, 108, 108);
                            BitmapFont.drawText(graphics, "Move between", 22, 20, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, "the rooms and", 20, 35, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, "collect three", 20, 50, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, "gold keys.", 25, 65, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            graphics.drawImage(imgKey, 92, 65, 20);
                            BitmapFont.drawText(graphics, "to escape the ", 20, 80, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, "dungeon.", 40, 95, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                        }
                        if (introShowing) {
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(10, 10, 108, 108);
                            graphics.setColor(187, 160, 0);
                            graphics.drawRect(10, 10, 108, 108);
                            graphics.setColor(0, 0, 0);
                            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                            graphics.setColor(255, 198, 0);
                            graphics.drawString("GAME TUTORIAL", 23, 20, 20);
                            // Only the lines inside the text box are drawn; the rest scroll into view.
                            for (int i = 0; i < midlet.mainMenu.tutorialLines.length; i++) {
                                if (45 + i * 15 + scrollOffset > 40 && 45 + i * 15 + scrollOffset < 90) {
                                    BitmapFont.drawText(graphics, midlet.mainMenu.tutorialLines[i], width / 2, 45 + i * 15 + scrollOffset + 5, 20, 0, BitmapFont.pinkCapsImage);
                                }
                            }
                            graphics.setClip(0, 0, width, height);
                            if (45 + midlet.mainMenu.tutorialLines.length * 15 > height - 45) {
                                if (midlet.mainMenu.scrollDirection == 6) {
                                    if (scrollOffset < 0) {
                                        scrollOffset += 5;
                                    }
                                } else if (midlet.mainMenu.scrollDirection == 7 && 45 + midlet.mainMenu.tutorialLines.length * 15 + scrollOffset > height - 45 - 20) {
                                    scrollOffset -= 5;
                                }
                            }
                            if (45 + midlet.mainMenu.tutorialLines.length * 15 > height - 45) {
                                if (scrollOffset < 0 && frame % 8 != 0) {
                                    graphics.drawImage(midlet.mainMenu.arrowUpImage, width / 2, 40, 17);
                                }
                                if (45 + midlet.mainMenu.tutorialLines.length * 15 + scrollOffset > height - 45 && frame % 8 != 0) {
                                    graphics.drawImage(midlet.mainMenu.arrowDownImage, width / 2, height - 50, 33);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                } else {
                    finishTimer++;
                    // Marks the room just entered: room n sets visitedRooms[(n - 1) / 4][(n - 1) %
                    // 4], so room 7 sets [1][2]. Room 1 is set by the win reset instead.
                    if (currentRoom == 2) {
                        visitedRooms[0][1] = 1;
                    } else if (currentRoom == 3) {
                        visitedRooms[0][2] = 1;
                    } else if (currentRoom == 4) {
                        visitedRooms[0][3] = 1;
                    } else if (currentRoom == 5) {
                        visitedRooms[1][0] = 1;
                    } else if (currentRoom == 6) {
                        visitedRooms[1][1] = 1;
                    } else if (currentRoom == 7) {
                        visitedRooms[1][2] = 1;
                    } else if (currentRoom == 8) {
                        visitedRooms[1][3] = 1;
                    } else if (currentRoom == 9) {
                        visitedRooms[2][0] = 1;
                    } else if (currentRoom == 10) {
                        visitedRooms[2][1] = 1;
                    } else if (currentRoom == 11) {
                        visitedRooms[2][2] = 1;
                    } else if (currentRoom == 12) {
                        visitedRooms[2][3] = 1;
                    } else if (currentRoom == 13) {
                        visitedRooms[3][0] = 1;
                    } else if (currentRoom == 14) {
                        visitedRooms[3][1] = 1;
                    } else if (currentRoom == 15) {
                        visitedRooms[3][2] = 1;
                    } else if (currentRoom == 16) {
                        visitedRooms[3][3] = 1;
                    }
                    // summaryPage 0 is the bonus page, 1 is the room screen from drawRoomMap, and 2
                    // is the score, keys and lives page.
                    if (summaryPage == 0) {
                        graphics.setColor(168, 102, 102);
                        graphics.fillRect(0, 0, width, height);
                        for (int i = 0; i < 20; i++) {
                            graphics.setColor(187, 160, 0);
                            graphics.fillRect(0, i * 8, 3, 8);
                            graphics.fillRect(124, i * 8, 3, 8);
                            graphics.fillRect(i * 8, 0, 8, 3);
                            graphics.fillRect(i * 8, 157, 8, 3);
                            graphics.setColor(0, 0, 0);
                            graphics.drawRect(0, i * 8, 3, 8);
                            graphics.drawRect(124, i * 8, 3, 8);
                            graphics.drawRect(i * 8, 0, 8, 3);
                            graphics.drawRect(i * 8, 157, 8, 3);
                        }
                        BitmapFont.drawText(graphics, "Room Bonus ", 30, 10, 0, 0, BitmapFont.greenCapsImage);
                        BitmapFont.drawText(graphics, "X", 30, 40, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "X", 30, 58, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "X", 30, 74, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "" + yellowBonusCount, 45, 40, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "" + greenBonusCount, 45, 58, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "" + blueBonusCount, 45, 74, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, " : ", 80, 48, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, " : ", 80, 56, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, " : ", 80, 72, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "Total Bonus :", 7, 92, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "Score      :", 7, 104, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "Total Score :", 7, 122, 0, 0, BitmapFont.pinkCapsImage);
                        graphics.setClip(0, 0, width, height);
                        graphics.drawImage(yellowGemImage, 15, 40, 20);
                        graphics.drawImage(greenGemImage, 15, 58, 20);
                        graphics.drawImage(blueGemImage, 15, 74, 20);
                        if (yellowBonus) {
                            BitmapFont.drawText(graphics, "100", 95, 40, 0, 0, BitmapFont.pinkCapsImage);
                        } else {
                            BitmapFont.drawText(graphics, "0", 95, 40, 0, 0, BitmapFont.pinkCapsImage);
                        }
                        if (greenBonus) {
                            BitmapFont.drawText(graphics, "100", 95, 58, 0, 0, BitmapFont.pinkCapsImage);
                        } else {
                            BitmapFont.drawText(graphics, "0", 95, 58, 0, 0, BitmapFont.pinkCapsImage);
                        }
                        if (blueBonus) {
                            BitmapFont.drawText(graphics, "100", 95, 74, 0, 0, BitmapFont.pinkCapsImage);
                        } else {
                            BitmapFont.drawText(graphics, "0", 95, 74, 0, 0, BitmapFont.pinkCapsImage);
                        }
                        BitmapFont.drawText(graphics, "" + totalBonus, 95, 92, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "" + score, 95, 104, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "" + (totalBonus + score), 95, 122, 0, 0, BitmapFont.pinkCapsImage);
                        graphics.setClip(0, 0, width, height);
                        graphics.setColor(187, 160, 0);
                        graphics.drawLine(7, 86, 115, 86);
                        graphics.drawLine(7, 117, 115, 117);
                        graphics.setColor(0, 0, 0);
                        return;
                    }
                    if (summaryPage == 1) {
                        drawRoomMap(currentRoom, graphics);
                        return;
                    }
                    if (summaryPage == 2) {
                        graphics.setColor(168, 102, 102);
                        graphics.fillRect(0, 0, width, height);
                        for (int i = 0; i < 20; i++) {
                            graphics.setColor(187, 160, 0);
                            graphics.fillRect(0, i * 8, 3, 8);
                            graphics.fillRect(124, i * 8, 3, 8);
                            graphics.fillRect(i * 8, 0, 8, 3);
                            graphics.fillRect(i * 8, 157, 8, 3);
                            graphics.setColor(0, 0, 0);
                            graphics.drawRect(0, i * 8, 3, 8);
                            graphics.drawRect(124, i * 8, 3, 8);
                            graphics.drawRect(i * 8, 0, 8, 3);
                            graphics.drawRect(i * 8, 157, 8, 3);
                        }
                        BitmapFont.drawText(graphics, "Score   ", 17, 40, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, " " + score, 60, 40, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "keys    ", 17, 70, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "lives   ", 17, 102, 0, 0, BitmapFont.pinkCapsImage);
                        graphics.setClip(0, 0, width, height);
                        if (!hasKeyA) {
                            graphics.drawImage(imgKeyEmpty, 70, 70, 20);
                        } else {
                            graphics.drawImage(imgKey, 71, 71, 20);
                        }
                        if (!hasKeyB) {
                            graphics.drawImage(imgKeyEmpty, 83, 70, 20);
                        } else {
                            graphics.drawImage(imgKey, 84, 71, 20);
                        }
                        if (!hasKeyC) {
                            graphics.drawImage(imgKeyEmpty, 96, 70, 20);
                        } else {
                            graphics.drawImage(imgKey, 97, 71, 20);
                        }
                        if (lives == 4) {
                            graphics.drawImage(imgLifeFull, 70, 102, 20);
                            graphics.drawImage(imgLifeFull, 85, 102, 20);
                            graphics.drawImage(imgLifeFull, 100, 102, 20);
                            return;
                        }
                        if (lives == 3) {
                            graphics.drawImage(imgLifeFull, 70, 102, 20);
                            graphics.drawImage(imgLifeFull, 85, 102, 20);
                            graphics.drawImage(imgLifeEmpty, 100, 102, 20);
                            return;
                        }
                        if (lives == 2) {
                            graphics.drawImage(imgLifeFull, 70, 102, 20);
                            graphics.drawImage(imgLifeEmpty, 85, 102, 20);
                            graphics.drawImage(imgLifeEmpty, 100, 102, 20);
                            return;
                        }
                        if (lives == 1) {
                            graphics.drawImage(imgLifeEmpty, 70, 102, 20);
                            graphics.drawImage(imgLifeEmpty, 85, 102, 20);
                            graphics.drawImage(imgLifeEmpty, 100, 102, 20);
                            return;
                        }
                        return;
                    }
                }
            } else if (gameOver == 1 && !menuOpen) {
                endTimer++;
                if (endTimer == 1) {
                    headLeftImage = null;
                    headRightImage = null;
                    headUpImage = null;
                    headDownImage = null;
                    horizSnakeImage = null;
                    vertSnakeImage = null;
                    yellowGemImage = null;
                    greenGemImage = null;
                    blueGemImage = null;
                    hiddenGemImage = null;
                    hiddenBlueGemImage = null;
                    sparkImage = null;
                    hazardImage = null;
                    waterImageA = null;
                    waterImageB = null;
                    waterImageC = null;
                    fireImage1 = null;
                    fireImage2 = null;
                    fireImage3 = null;
                    imgBlock = null;
                    imgLifeFull = null;
                    imgLifeEmpty = null;
                    bgImage = null;
                    System.out.println("over cnt condition");
                    roomYellowLeft[currentRoom - 1] = yellowLeft;
                    roomGreenLeft[currentRoom - 1] = greenLeft;
                    roomBlueLeft[currentRoom - 1] = blueLeft;
                    for (int i = 0; i < 16; i++) {
                        if (i + 1 == midlet.gameCanvas.currentRoom) {
                            midlet.roomMarkers[i] = 1;
                        } else {
                            midlet.roomMarkers[i] = 0;
                        }
                    }
                    // The save record lists, for rooms 1 to 16 in order: visitedRooms,
                    // roomMarkers, yellowPending, greenPending, bluePending, roomYellowLeft, roomGreenLeft, roomBlueLeft,
                    // leftDoorState, rightDoorState, topDoorState and bottomDoorState. The fields are joined
                    // by the tagged $...$ separators, then followed by entrySide, the three
                    // key flags and keysCollected. Field order and separators together form the stored
                    // layout, so changing either changes what gets saved.
                    StringBuffer buffer = new StringBuffer().append(visitedRooms[0][0]).append("$11$").append(midlet.roomMarkers[0])
                            .append("$12$").append(yellowPending[0]).append("$13$").append(greenPending[0]).append("$14$").append(bluePending[0])
                            .append("$15$").append(roomYellowLeft[0]).append("$16$").append(roomGreenLeft[0]).append("$17$").append(roomBlueLeft[0])
                            .append("$18$").append(leftDoorState[0]).append("$19$").append(rightDoorState[0]).append("$20$").append(topDoorState[0])
                            .append("$21$").append(bottomDoorState[0]).append("$a$").append(visitedRooms[0][1]).append("$22$")
                            .append(midlet.roomMarkers[1]).append("$23$").append(yellowPending[1]).append("$24$").append(greenPending[1])
                            .append("$25$").append(bluePending[1]).append("$26$").append(roomYellowLeft[1]).append("$27$").append(roomGreenLeft[1])
                            .append("$28$").append(roomBlueLeft[1]).append("$29$").append(leftDoorState[1]).append("$30$").append(rightDoorState[1])
                            .append("$31$").append(topDoorState[1]).append("$32$").append(bottomDoorState[1]).append("$b$").append(visitedRooms[0][2])
                            .append("$33$").append(midlet.roomMarkers[2]).append("$34$").append(yellowPending[2]).append("$35$")
                            .append(greenPending[2]).append("$36$").append(bluePending[2]).append("$37$").append(roomYellowLeft[2]).append("$38$")
                            .append(roomGreenLeft[2]).append("$39$").append(roomBlueLeft[2]).append("$40$").append(leftDoorState[2]).append("$41$")
                            .append(rightDoorState[2]).append("$42$").append(topDoorState[2]).append("$43$").append(bottomDoorState[2]).append("$c$")
                            .append(visitedRooms[0][3]).append("$44$").append(midlet.roomMarkers[3]).append("$45$").append(yellowPending[3])
                            .append("$46$").append(greenPending[3]).append("$47$").append(bluePending[3]).append("$48$").append(roomYellowLeft[3])
                            .append("$49$").append(roomGreenLeft[3]).append("$50$").append(roomBlueLeft[3]).append("$51$").append(leftDoorState[3])
                            .append("$52$").append(rightDoorState[3]).append("$53$").append(topDoorState[3]).append("$54$").append(bottomDoorState[3])
                            .append("$d$").append(visitedRooms[1][0]).append("$55$").append(midlet.roomMarkers[4]).append("$56$")
                            .append(yellowPending[4]).append("$57$").append(greenPending[4]).append("$58$").append(bluePending[4]).append("$59$")
                            .append(roomYellowLeft[4]).append("$60$").append(roomGreenLeft[4]).append("$61$").append(roomBlueLeft[4]).append("$62$")
                            .append(leftDoorState[4]).append("$63$").append(rightDoorState[4]).append("$64$").append(topDoorState[4]).append("$65$")
                            .append(bottomDoorState[4]).append("$e$").append(visitedRooms[1][1]).append("$66$").append(midlet.roomMarkers[5])
                            .append("$67$").append(yellowPending[5]).append("$68$").append(greenPending[5]).append("$69$").append(bluePending[5])
                            .append("$70$").append(roomYellowLeft[5]).append("$71$").append(roomGreenLeft[5]).append("$72$").append(roomBlueLeft[5])
                            .append("$73$").append(leftDoorState[5]).append("$74$").append(rightDoorState[5]).append("$75$").append(topDoorState[5])
                            .append("$76$").append(bottomDoorState[5]).append("$f$").append(visitedRooms[1][2]).append("$77$")
                            .append(midlet.roomMarkers[6]).append("$78$").append(yellowPending[6]).append("$79$").append(greenPending[6])
                            .append("$80$").append(bluePending[6]).append("$81$").append(roomYellowLeft[6]).append("$82$").append(roomGreenLeft[6])
                            .append("$83$").append(roomBlueLeft[6]).append("$84$").append(leftDoorState[6]).append("$85$").append(rightDoorState[6])
                            .append("$86$").append(topDoorState[6]).append("$87$").append(bottomDoorState[6]).append("$g$").append(visitedRooms[1][3])
                            .append("$88$").append(midlet.roomMarkers[7]).append("$89$").append(yellowPending[7]).append("$90$")
                            .append(greenPending[7]).append("$91$").append(bluePending[7]).append("$92$").append(roomYellowLeft[7]).append("$93$")
                            .append(roomGreenLeft[7]).append("$94$").append(roomBlueLeft[7]).append("$95$").append(leftDoorState[7]).append("$96$")
                            .append(rightDoorState[7]).append("$97$").append(topDoorState[7]).append("$98$").append(bottomDoorState[7]).append("$h$")
                            .append(visitedRooms[2][0]).append("$99$").append(midlet.roomMarkers[8]).append("$100$").append(yellowPending[8])
                            .append("$101$").append(greenPending[8]).append("$102$").append(bluePending[8]).append("$103$").append(roomYellowLeft[8])
                            .append("$104$").append(roomGreenLeft[8]).append("$105$").append(roomBlueLeft[8]).append("$106$").append(leftDoorState[8])
                            .append("$107$").append(rightDoorState[8]).append("$108$").append(topDoorState[8]).append("$109$").append(bottomDoorState[8])
                            .append("$i$").append(visitedRooms[2][1]).append("$110$").append(midlet.roomMarkers[9]).append("$111$")
                            .append(yellowPending[9]).append("$112$").append(greenPending[9]).append("$113$").append(bluePending[9]).append("$114$")
                            .append(roomYellowLeft[9]).append("$115$").append(roomGreenLeft[9]).append("$116$").append(roomBlueLeft[9]).append("$117$")
                            .append(leftDoorState[9]).append("$118$").append(rightDoorState[9]).append("$119$").append(topDoorState[9]).append("$120$")
                            .append(bottomDoorState[9]).append("$j$").append(visitedRooms[2][2]).append("$121$").append(midlet.roomMarkers[10])
                            .append("$122$").append(yellowPending[10]).append("$123$").append(greenPending[10]).append("$124$")
                            .append(bluePending[10]).append("$125$").append(roomYellowLeft[10]).append("$126$").append(roomGreenLeft[10]).append("$127$")
                            .append(roomBlueLeft[10]).append("$128$").append(leftDoorState[10]).append("$129$").append(rightDoorState[10])
                            .append("$130$").append(topDoorState[10]).append("$131$").append(bottomDoorState[10]).append("$k$").append(visitedRooms[2][3])
                            .append("$132$").append(midlet.roomMarkers[11]).append("$133$").append(yellowPending[11]).append("$134$")
                            .append(greenPending[11]).append("$135$").append(bluePending[11]).append("$136$").append(roomYellowLeft[11]).append("$137$")
                            .append(roomGreenLeft[11]).append("$138$").append(roomBlueLeft[11]).append("$139$").append(leftDoorState[11])
                            .append("$140$").append(rightDoorState[11]).append("$141$").append(topDoorState[11]).append("$142$").append(bottomDoorState[11])
                            .append("$l$").append(visitedRooms[3][0]).append("$143$").append(midlet.roomMarkers[12]).append("$144$")
                            .append(yellowPending[12]).append("$145$").append(greenPending[12]).append("$146$").append(bluePending[12])
                            .append("$147$").append(roomYellowLeft[12]).append("$148$").append(roomGreenLeft[12]).append("$149$").append(roomBlueLeft[12])
                            .append("$150$").append(leftDoorState[12]).append("$151$").append(rightDoorState[12]).append("$152$").append(topDoorState[12])
                            .append("$153$").append(bottomDoorState[12]).append("$m$").append(visitedRooms[3][1]).append("$154$")
                            .append(midlet.roomMarkers[13]).append("$155$").append(yellowPending[13]).append("$156$").append(greenPending[13])
                            .append("$157$").append(bluePending[13]).append("$158$").append(roomYellowLeft[13]).append("$159$").append(roomGreenLeft[13])
                            .append("$160$").append(roomBlueLeft[13]).append("$161$").append(leftDoorState[13]).append("$162$")
                            .append(rightDoorState[13]).append("$163$").append(topDoorState[13]).append("$164$").append(bottomDoorState[13]).append("$n$")
                            .append(visitedRooms[3][2]).append("$165$").append(midlet.roomMarkers[14]).append("$166$").append(yellowPending[14])
                            .append("$167$").append(greenPending[14]).append("$168$").append(bluePending[14]).append("$169$").append(roomYellowLeft[14])
                            .append("$170$").append(roomGreenLeft[14]).append("$171$").append(roomBlueLeft[14]).append("$172$")
                            .append(leftDoorState[14]).append("$173$").append(rightDoorState[14]).append("$174$").append(topDoorState[14]).append("$175$")
                            .append(bottomDoorState[14]).append("$o$").append(visitedRooms[3][3]).append("$176$").append(midlet.roomMarkers[15])
                            .append("$177$").append(yellowPending[15]).append("$178$").append(greenPending[15]).append("$179$")
                            .append(bluePending[15]).append("$180$").append(roomYellowLeft[15]).append("$181$").append(roomGreenLeft[15]).append("$182$")
                            .append(roomBlueLeft[15]).append("$183$").append(leftDoorState[15]).append("$184$").append(rightDoorState[15])
                            .append("$185$").append(topDoorState[15]);
                    midlet.saveData = buffer.append("$186$").append(bottomDoorState[15]).append("$p$").append(entrySide).append("$q$").append(keyAFlag)
                            .append("$r$").append(keyBFlag).append("$s$").append(keyCFlag).append("$t$").append(keysCollected).append("$u$")
                            .toString();
                    SaveManager.saveString(midlet.saveData);
                }
                if (endTimer > 20) {
                    graphics.setColor(168, 102, 102);
                    graphics.fillRect(0, 0, width, height);
                    for (int i = 0; i < 20; i++) {
                        graphics.setColor(187, 160, 0);
                        graphics.fillRect(0, i * 8, 3, 8);
                        graphics.fillRect(124, i * 8, 3, 8);
                        graphics.fillRect(i * 8, 0, 8, 3);
                        graphics.fillRect(i * 8, 157, 8, 3);
                        graphics.setColor(0, 0, 0);
                        graphics.drawRect(0, i * 8, 3, 8);
                        graphics.drawRect(124, i * 8, 3, 8);
                        graphics.drawRect(i * 8, 0, 8, 3);
                        graphics.drawRect(i * 8, 157, 8, 3);
                    }
                    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                    graphics.setColor(255, 198, 0);
                    graphics.drawString("GAME OVER", 30, 40, 20);
                    BitmapFont.drawText(graphics, "Score   " + score, 17, 80, 0, 0, BitmapFont.pinkCapsImage);
                    BitmapFont.drawText(graphics, "keys    ", 17, 112, 0, 0, BitmapFont.pinkCapsImage);
                    graphics.setClip(0, 0, width, height);
                    if (!hasKeyA) {
                        graphics.drawImage(imgKeyEmpty, 70, 112, 20);
                    } else {
                        graphics.drawImage(imgKey, 70, 112, 20);
                    }
                    if (!hasKeyB) {
                        graphics.drawImage(imgKeyEmpty, 83, 112, 20);
                    } else {
                        graphics.drawImage(imgKey, 83, 112, 20);
                    }
                    if (!hasKeyC) {
                        graphics.drawImage(imgKeyEmpty, 96, 112, 20);
                        return;
                    }
                    graphics.drawImage(imgKey, 96, 112, 20);
                    return;
                }
            } else if (gameWon == 1 && !menuOpen) {
                endTimer++;
                if (endTimer == 1) {
                    headLeftImage = null;
                    headRightImage = null;
                    headUpImage = null;
                    headDownImage = null;
                    horizSnakeImage = null;
                    vertSnakeImage = null;
                    yellowGemImage = null;
                    greenGemImage = null;
                    blueGemImage = null;
                    hiddenGemImage = null;
                    hiddenBlueGemImage = null;
                    sparkImage = null;
                    hazardImage = null;
                    waterImageA = null;
                    waterImageB = null;
                    waterImageC = null;
                    fireImage1 = null;
                    fireImage2 = null;
                    fireImage3 = null;
                    imgBlock = null;
                    imgLifeFull = null;
                    imgLifeEmpty = null;
                    bgImage = null;
                    // Reset the saved progress so the next game starts fresh.
                    for (int row = 0; row < 4; row++) {
                        for (int col = 0; col < 4; col++) {
                            visitedRooms[row][col] = 0;
                        }
                    }
                    for (int i = 0; i < 16; i++) {
                        midlet.roomMarkers[i] = 0;
                        yellowPending[i] = 1;
                        greenPending[i] = 1;
                        bluePending[i] = 1;
                        roomYellowLeft[i] = 5;
                        roomGreenLeft[i] = 5;
                        roomBlueLeft[i] = 5;
                        leftDoorState[i] = 0;
                        rightDoorState[i] = 0;
                        topDoorState[i] = 0;
                        bottomDoorState[i] = 0;
                    }
                    visitedRooms[0][0] = 1;
                    midlet.roomMarkers[0] = 1;
                    keyAFlag = 0;
                    keyBFlag = 0;
                    keyCFlag = 0;
                    entrySide = 1;
                    keysCollected = 0;
                    StringBuffer buffer = new StringBuffer().append(visitedRooms[0][0]).append("$11$").append(midlet.roomMarkers[0])
                            .append("$12$").append(yellowPending[0]).append("$13$").append(greenPending[0]).append("$14$").append(bluePending[0])
                            .append("$15$").append(roomYellowLeft[0]).append("$16$").append(roomGreenLeft[0]).append("$17$").append(roomBlueLeft[0])
                            .append("$18$").append(leftDoorState[0]).append("$19$").append(rightDoorState[0]).append("$20$").append(topDoorState[0])
                            .append("$21$").append(bottomDoorState[0]).append("$a$").append(visitedRooms[0][1]).append("$22$")
                            .append(midlet.roomMarkers[1]).append("$23$").append(yellowPending[1]).append("$24$").append(greenPending[1])
                            .append("$25$").append(bluePending[1]).append("$26$").append(roomYellowLeft[1]).append("$27$").append(roomGreenLeft[1])
                            .append("$28$").append(roomBlueLeft[1]).append("$29$").append(leftDoorState[1]).append("$30$").append(rightDoorState[1])
                            .append("$31$").append(topDoorState[1]).append("$32$").append(bottomDoorState[0]).append("$b$").append(visitedRooms[0][2])
                            .append("$33$").append(midlet.roomMarkers[2]).append("$34$").append(yellowPending[2]).append("$35$")
                            .append(greenPending[2]).append("$36$").append(bluePending[2]).append("$37$").append(roomYellowLeft[2]).append("$38$")
                            .append(roomGreenLeft[2]).append("$39$").append(roomBlueLeft[2]).append("$40$").append(leftDoorState[2]).append("$41$")
                            .append(rightDoorState[2]).append("$42$").append(topDoorState[2]).append("$43$").append(bottomDoorState[2]).append("$c$")
                            .append(visitedRooms[0][3]).append("$44$").append(midlet.roomMarkers[3]).append("$45$").append(yellowPending[3])
                            .append("$46$").append(greenPending[3]).append("$47$").append(bluePending[3]).append("$48$").append(roomYellowLeft[3])
                            .append("$49$").append(roomGreenLeft[3]).append("$50$").append(roomBlueLeft[3]).append("$51$").append(leftDoorState[3])
                            .append("$52$").append(rightDoorState[3]).append("$53$").append(topDoorState[3]).append("$54$").append(bottomDoorState[3])
                            .append("$d$").append(visitedRooms[1][0]).append("$55$").append(midlet.roomMarkers[4]).append("$56$")
                            .append(yellowPending[4]).append("$57$").append(greenPending[4]).append("$58$").append(bluePending[4]).append("$59$")
                            .append(roomYellowLeft[4]).append("$60$").append(roomGreenLeft[4]).append("$61$").append(roomBlueLeft[4]).append("$62$")
                            .append(leftDoorState[4]).append("$63$").append(rightDoorState[4]).append("$64$").append(topDoorState[4]).append("$65$")
                            .append(bottomDoorState[4]).append("$e$").append(visitedRooms[1][1]).append("$66$").append(midlet.roomMarkers[5])
                            .append("$67$").append(yellowPending[5]).append("$68$").append(greenPending[5]).append("$69$").append(bluePending[5])
                            .append("$70$").append(roomYellowLeft[5]).append("$71$").append(roomGreenLeft[5]).append("$72$").append(roomBlueLeft[5])
                            .append("$73$").append(leftDoorState[5]).append("$74$").append(rightDoorState[5]).append("$75$").append(topDoorState[5])
                            .append("$76$").append(bottomDoorState[5]).append("$f$").append(visitedRooms[1][2]).append("$77$")
                            .append(midlet.roomMarkers[6]).append("$78$").append(yellowPending[6]).append("$79$").append(greenPending[6])
                            .append("$80$").append(bluePending[6]).append("$81$").append(roomYellowLeft[6]).append("$82$").append(roomGreenLeft[6])
                            .append("$83$").append(roomBlueLeft[6]).append("$84$").append(leftDoorState[6]).append("$85$").append(rightDoorState[6])
                            .append("$86$").append(topDoorState[6]).append("$87$").append(bottomDoorState[6]).append("$g$").append(visitedRooms[1][3])
                            .append("$88$").append(midlet.roomMarkers[7]).append("$89$").append(yellowPending[7]).append("$90$")
                            .append(greenPending[7]).append("$91$").append(bluePending[7]).append("$92$").append(roomYellowLeft[7]).append("$93$")
                            .append(roomGreenLeft[7]).append("$94$").append(roomBlueLeft[7]).append("$95$").append(leftDoorState[7]).append("$96$")
                            .append(rightDoorState[7]).append("$97$").append(topDoorState[7]).append("$98$").append(bottomDoorState[7]).append("$h$")
                            .append(visitedRooms[2][0]).append("$99$").append(midlet.roomMarkers[8]).append("$100$").append(yellowPending[8])
                            .append("$101$").append(greenPending[8]).append("$102$").append(bluePending[8]).append("$103$").append(roomYellowLeft[8])
                            .append("$104$").append(roomGreenLeft[8]).append("$105$").append(roomBlueLeft[8]).append("$106$").append(leftDoorState[8])
                            .append("$107$").append(rightDoorState[8]).append("$108$").append(topDoorState[8]).append("$109$").append(bottomDoorState[8])
                            .append("$i$").append(visitedRooms[2][1]).append("$110$").append(midlet.roomMarkers[9]).append("$111$")
                            .append(yellowPending[9]).append("$112$").append(greenPending[9]).append("$113$").append(bluePending[9]).append("$114$")
                            .append(roomYellowLeft[9]).append("$115$").append(roomGreenLeft[9]).append("$116$").append(roomBlueLeft[9]).append("$117$")
                            .append(leftDoorState[9]).append("$118$").append(rightDoorState[9]).append("$119$").append(topDoorState[9]).append("$120$")
                            .append(bottomDoorState[9]).append("$j$").append(visitedRooms[2][2]).append("$121$").append(midlet.roomMarkers[10])
                            .append("$122$").append(yellowPending[10]).append("$123$").append(greenPending[10]).append("$124$")
                            .append(bluePending[10]).append("$125$").append(roomYellowLeft[10]).append("$126$").append(roomGreenLeft[10]).append("$127$")
                            .append(roomBlueLeft[10]).append("$128$").append(leftDoorState[10]).append("$129$").append(rightDoorState[10])
                            .append("$130$").append(topDoorState[10]).append("$131$").append(bottomDoorState[10]).append("$k$").append(visitedRooms[2][3])
                            .append("$132$").append(midlet.roomMarkers[11]).append("$133$").append(yellowPending[11]).append("$134$")
                            .append(greenPending[11]).append("$135$").append(bluePending[11]).append("$136$").append(roomYellowLeft[11]).append("$137$")
                            .append(roomGreenLeft[11]).append("$138$").append(roomBlueLeft[11]).append("$139$").append(leftDoorState[11])
                            .append("$140$").append(rightDoorState[11]).append("$141$").append(topDoorState[11]).append("$142$").append(bottomDoorState[11])
                            .append("$l$").append(visitedRooms[3][0]).append("$143$").append(midlet.roomMarkers[12]).append("$144$")
                            .append(yellowPending[12]).append("$145$").append(greenPending[12]).append("$146$").append(bluePending[12])
                            .append("$147$").append(roomYellowLeft[12]).append("$148$").append(roomGreenLeft[12]).append("$149$").append(roomBlueLeft[12])
                            .append("$150$").append(leftDoorState[12]).append("$151$").append(rightDoorState[12]).append("$152$").append(topDoorState[12])
                            .append("$153$").append(bottomDoorState[12]).append("$m$").append(visitedRooms[3][1]).append("$154$")
                            .append(midlet.roomMarkers[13]).append("$155$").append(yellowPending[13]).append("$156$").append(greenPending[13])
                            .append("$157$").append(bluePending[13]).append("$158$").append(roomYellowLeft[13]).append("$159$").append(roomGreenLeft[13])
                            .append("$160$").append(roomBlueLeft[13]).append("$161$").append(leftDoorState[13]).append("$162$")
                            .append(rightDoorState[13]).append("$163$").append(topDoorState[13]).append("$164$").append(bottomDoorState[13]).append("$n$")
                            .append(visitedRooms[3][2]).append("$165$").append(midlet.roomMarkers[14]).append("$166$").append(yellowPending[14])
                            .append("$167$").append(greenPending[14]).append("$168$").append(bluePending[14]).append("$169$").append(roomYellowLeft[14])
                            .append("$170$").append(roomGreenLeft[14]).append("$171$").append(roomBlueLeft[14]).append("$172$")
                            .append(leftDoorState[14]).append("$173$").append(rightDoorState[14]).append("$174$").append(topDoorState[14]).append("$175$")
                            .append(bottomDoorState[14]).append("$o$").append(visitedRooms[3][3]).append("$176$").append(midlet.roomMarkers[15])
                            .append("$177$").append(yellowPending[15]).append("$178$").append(greenPending[15]).append("$179$")
                            .append(bluePending[15]).append("$180$").append(roomYellowLeft[15]).append("$181$").append(roomGreenLeft[15]).append("$182$")
                            .append(roomBlueLeft[15]).append("$183$").append(leftDoorState[15]).append("$184$").append(rightDoorState[15])
                            .append("$185$").append(topDoorState[15]);
                    midlet.saveData = buffer.append("$186$").append(bottomDoorState[15]).append("$p$").append(entrySide).append("$q$").append(keyAFlag)
                            .append("$r$").append(keyBFlag).append("$s$").append(keyCFlag).append("$t$").append(keysCollected).append("$u$")
                            .toString();
                    SaveManager.saveString(midlet.saveData);
                }
                if (endTimer > 20) {
                    graphics.setColor(168, 102, 102);
                    graphics.fillRect(0, 0, width, height);
                    for (int i = 0; i < 20; i++) {
                        graphics.setColor(187, 160, 0);
                        graphics.fillRect(0, i * 8, 3, 8);
                        graphics.fillRect(124, i * 8, 3, 8);
                        graphics.fillRect(i * 8, 0, 8, 3);
                        graphics.fillRect(i * 8, 157, 8, 3);
                        graphics.setColor(0, 0, 0);
                        graphics.drawRect(0, i * 8, 3, 8);
                        graphics.drawRect(124, i * 8, 3, 8);
                        graphics.drawRect(i * 8, 0, 8, 3);
                        graphics.drawRect(i * 8, 157, 8, 3);
                    }
                    BitmapFont.drawText(graphics, "You have", 35, 30, 0, 0, BitmapFont.pinkCapsImage);
                    BitmapFont.drawText(graphics, "successfully", 25, 45, 0, 0, BitmapFont.pinkCapsImage);
                    BitmapFont.drawText(graphics, "collected the 3", 18, 60, 0, 0, BitmapFont.pinkCapsImage);
                    BitmapFont.drawText(graphics, "gold keys", 30, 75, 0, 0, BitmapFont.pinkCapsImage);
                    BitmapFont.drawText(graphics, "to escape the", 20, 90, 0, 0, BitmapFont.pinkCapsImage);
                    BitmapFont.drawText(graphics, "dungeon.", 40, 105, 0, 0, BitmapFont.pinkCapsImage);
                    BitmapFont.drawText(graphics, "Score : " + midlet.gameCanvas.score, 25, 120, 0, 0,
                            BitmapFont.pinkCapsImage);
                    graphics.setClip(0, 0, width, height);
                    return;
                }
            } else {
                if (menuOpen && menuPage == 1) {
                    drawRoomMap(1, graphics);
                    return;
                }
                if (menuOpen && menuPage == 2) {
                    graphics.setColor(168, 102, 102);
                    graphics.fillRect(0, 0, width, height);
                    for (int i = 0; i < 20; i++) {
                        graphics.setColor(187, 160, 0);
                        graphics.fillRect(0, i * 8, 3, 8);
                        graphics.fillRect(124, i * 8, 3, 8);
                        graphics.fillRect(i * 8, 0, 8, 3);
                        graphics.fillRect(i * 8, 157, 8, 3);
                        graphics.setColor(0, 0, 0);
                        graphics.drawRect(0, i * 8, 3, 8);
                        graphics.drawRect(124, i * 8, 3, 8);
                        graphics.drawRect(i * 8, 0, 8, 3);
                        graphics.drawRect(i * 8, 157, 8, 3);
                    }
                    BitmapFont.drawText(graphics, "Score   ", 17, 40, 0, 0, BitmapFont.pinkCapsImage);
                    BitmapFont.drawText(graphics, " " + score, 60, 40, 0, 0, BitmapFont.greenCapsImage);
                    BitmapFont.drawText(graphics, "keys    ", 17, 70, 0, 0, BitmapFont.pinkCapsImage);
                    BitmapFont.drawText(graphics, "lives   ", 17, 102, 0, 0, BitmapFont.pinkCapsImage);
                    graphics.setClip(0, 0, width, height);
                    if (!hasKeyA) {
                        graphics.drawImage(imgKeyEmpty, 70, 70, 20);
                    } else {
                        graphics.drawImage(imgKey, 70, 70, 20);
                    }
                    if (!hasKeyB) {
                        graphics.drawImage(imgKeyEmpty, 83, 70, 20);
                    } else {
                        graphics.drawImage(imgKey, 83, 70, 20);
                    }
                    if (!hasKeyC) {
                        graphics.drawImage(imgKeyEmpty, 96, 70, 20);
                    } else {
                        graphics.drawImage(imgKey, 96, 70, 20);
                    }
                    graphics.drawImage(imgLifeFull, 70, 102, 20);
                    graphics.drawImage(imgLifeFull, 85, 102, 20);
                    graphics.drawImage(imgLifeFull, 100, 102, 20);
                    return;
                }
            }
        } else {
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            graphics.setColor(255, 255, 255);
            graphics.fillRoundRect(5, height / 2 - 10, width - 10, 20, 10, 10);
            graphics.setColor(0, 0, 0);
            graphics.drawString("PAUSED", width / 2, height / 2 - 5, Graphics.HCENTER | Graphics.TOP);
            graphics.drawString("Continue", width, height, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    public final void drawRoomMap(int room, Graphics g) {
        int gridY = 0, gridX = 0;

        // Background
        g.setColor(0xA8, 0x66, 0x66);
        g.fillRect(0, 0, width, height);

        // Borders
        int i = 0;
        do {
            g.setColor(0xBB, 0xA0, 0x00);
            g.fillRect(0, i * 8, 3, 8);
            g.fillRect(124, i * 8, 3, 8);
            g.fillRect(i * 8, 0, 8, 3);
            g.fillRect(i * 8, 157, 8, 3);

            g.setColor(0, 0, 0);
            g.drawRect(0, i * 8, 3, 8);
            g.drawRect(124, i * 8, 3, 8);
            g.drawRect(i * 8, 0, 8, 3);
            g.drawRect(i * 8, 157, 8, 3);
        } while (++i < 20);

        // Grid
        gridY = 0;
        int row = 0;
        do {
            int col = 0;
            gridX = 0;
            do {
                // gridY advances per row and gridX per column, so a tile lands at x = 24 + 20*col, y =
                // 15 + 20*row, and neighbouring outlines share an edge.
                if (visitedRooms[row][col] == 1) {
                    // Light tile
                    g.setColor(0xDA, 0xC4, 0x91);
                    g.fillRect(gridX + 24, gridY + 15, 20, 20);
                    g.setColor(0xA8, 0x66, 0x66);
                    g.drawRect(gridX + 24, gridY + 15, 20, 20);
                } else {
                    // Redraw the first tile lit while awaiting input
                    if (menuOpen) {
                        g.setColor(0xDA, 0xC4, 0x91);
                        g.fillRect(24, 15, 20, 20);
                        g.setColor(0xA8, 0x66, 0x66);
                        g.drawRect(24, 15, 20, 20);
                    }
                    // Dark tile
                    g.setColor(0, 0, 0);
                    g.fillRect(gridX + 24, gridY + 15, 20, 20);
                    g.setColor(0xA8, 0x66, 0x66);
                    g.drawRect(gridX + 24, gridY + 15, 20, 20);
                }
                col++;
                gridX += 20;
            } while (col < 4);
            gridY += 20;
        } while (++row < 4);

        // Position indicator
        int posX = (currentRoom == 1) ? 31 : (currentRoom == 2) ? 51 : (currentRoom == 3) ? 71 : (currentRoom == 4) ? 91 : (currentRoom == 5) ? 31 : (currentRoom
                == 6) ? 51 : (currentRoom == 7) ? 71 : (currentRoom == 8) ? 91 : (currentRoom == 9) ? 31 : (currentRoom == 10) ? 51 : (currentRoom == 11) ? 71
                : (currentRoom == 12) ? 91 : (currentRoom == 13) ? 31 : (currentRoom == 14) ? 51 : (currentRoom == 15) ? 71 : (currentRoom == 16) ? 91 : 0;
        int posY = (currentRoom == 1 || currentRoom == 2 || currentRoom == 3 || currentRoom == 4) ? 23 : (currentRoom == 5 || currentRoom == 6 || currentRoom
                == 7 || currentRoom == 8) ? 43 : (currentRoom == 9 || currentRoom == 10 || currentRoom == 11 || currentRoom == 12) ? 63 : (currentRoom
                == 13 || currentRoom == 14 || currentRoom == 15 || currentRoom == 16) ? 83 : 0;
        if (posX != 0) {
            g.drawImage(greenGemImage, posX, posY, 20);
        }
        // Key on the board in rooms that still hold one
        if (currentRoom == 6 && !hasKeyA) {
            g.drawImage(imgKey, 55, 47, 20);
        } else if (currentRoom == 10 && !hasKeyB) {
            g.drawImage(imgKey, 55, 67, 20);
        } else if (currentRoom == 16 && !hasKeyC) {
            g.drawImage(imgKey, 95, 87, 20);
        }

        // Keys icons based on position
        if (currentRoom == 6 || currentRoom == 10 || currentRoom == 16) {
            g.drawImage(greenGemImage, 12, 110, 20);
            if (currentRoom == 6 && !hasKeyA || currentRoom == 10 && !hasKeyB || currentRoom == 16 && !hasKeyC) {
                g.drawImage(imgKey, 12, 124, 20);
                BitmapFont.drawText(g, "Dragon Key", 30, 124, 0, 0, BitmapFont.pinkCapsImage);
                g.setClip(0, 0, width, height);
            }
        } else {
            g.drawImage(greenGemImage, 12, 110, 20);
        }
        BitmapFont.drawText(g, "Your Position", 30, 110, 0, 0, BitmapFont.pinkCapsImage);
        g.setClip(0, 0, width, height);
    }


    /**
     * Board state for one level: three numbered pieces, walls stored on cell edges, door, target and
     * item cells, and per-level progress kept in 16-entry arrays indexed by currentRoom minus one. setupLevel
     * never writes the per-level arrays, the three item flags, currentRoom, hintTimer or hazardImage, so those
     * keep their values across a reload.
     */

    // Builds the board for the current level; mode 0 builds the tutorial board.
    public final void setupLevel(Graphics graphics, int mode) {
        // Resets the whole board, lays out either the tutorial (mode 0) or numbered room currentRoom,
        // then resets the shared counters and flags. Any mode other than 0 builds room currentRoom.
        // That currentRoom must be 1 to 16, or the per-level array reads below throw
        // ArrayIndexOutOfBoundsException. A value outside that range matches no layout and fails
        // at the first exit-flag read.
        segmentCount = 3;
        offsetX = -12;
        offsetY = -12;
        // Everything is cleared before any layout is written. Each level writes only the cells and
        // edges it uses, so without this pass walls, doors, targets, items or pieces from the
        // previous board would remain. snakeCells and hazards are only zeroed here, never
        // filled.
        for (int i = 0; i < 19; i++) {
            for (int j = 0; j < 19; j++) {
                snakeCells[i][j] = 0;
                switchCells[i][j] = 0;
                yellowGems[i][j] = 0;
                greenGems[i][j] = 0;
                blueGems[i][j] = 0;
                hazards[i][j] = 0;
                reservedCells[i][j] = 0;
                keyCells[i][j] = 0;
                stoneCells[i][j] = 0;
            }
        }
        for (int i = 0; i < 19; i++) {
            for (int j = 0; j < 20; j++) {
                verticalWalls[i][j] = 0;
            }
        }
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 19; j++) {
                horizontalWalls[i][j] = 0;
            }
        }
        // outer border walls
        for (int i = 0; i < 19; i++) {
            horizontalWalls[0][i] = 1;
            horizontalWalls[1][i] = 1;
            horizontalWalls[2][i] = 1;
            horizontalWalls[17][i] = 1;
            horizontalWalls[18][i] = 1;
            horizontalWalls[19][i] = 1;
            verticalWalls[i][0] = 1;
            verticalWalls[i][1] = 1;
            verticalWalls[i][2] = 1;
            verticalWalls[i][17] = 1;
            verticalWalls[i][18] = 1;
            verticalWalls[i][19] = 1;
        }
        // The tutorial branch reads neither currentRoom nor any per-level array, so it builds even when
        // currentRoom is outside 1 to 16.
        if (mode == 0) {
            // After this branch, tutorial is always true.
            if (!tutorial) {
                tutorial = true;
            }
            for (int i = 5; i < 12; i++) {
                horizontalWalls[6][i] = 1;
                horizontalWalls[7][i] = 1;
                horizontalWalls[10][i] = 1;
                horizontalWalls[11][i] = 1;
                horizontalWalls[14][i] = 1;
                horizontalWalls[15][i] = 1;
            }
            entrySide = 1;
            switchCells[8][8] = 2;
            switchCells[12][8] = 1;
            switchCells[4][8] = 3;
            blueSwitchRow = 8;
            blueSwitchCol = 8;
            greenSwitchRow = 12;
            greenSwitchCol = 8;
            yellowSwitchRow = 4;
            yellowSwitchCol = 8;
            blueDone = 1;
            greenDone = 1;
            yellowDone = 1;
            yellowGems[6][6] = -1;
            yellowGems[6][8] = -1;
            yellowGems[6][10] = -1;
            blueGems[10][6] = -1;
            blueGems[10][8] = -1;
            blueGems[10][10] = -1;
            greenGems[14][6] = -1;
            greenGems[14][8] = -1;
            greenGems[14][10] = -1;
            horizontalWalls[3][15] = 10;
            horizontalWalls[4][15] = 10;
            verticalWalls[3][15] = 10;
            verticalWalls[3][16] = 10;
            horizontalWalls[14][15] = 10;
            horizontalWalls[15][15] = 10;
            verticalWalls[14][15] = 10;
            verticalWalls[15][15] = 10;
            yellowLeft = 3;
            greenLeft = 3;
            blueLeft = 3;
            yellowCleared = false;
            greenCleared = false;
            blueCleared = false;
            exitOpen = false;
            tutorialFinished = false;
            // Every tutorial load starts with entrySide 1, endTimer 0, hintId -1
            // and all five step flags false.
            hintId = -1;
            endTimer = 0;
        } else {
            // Every numbered level follows the same order: plain walls (1), door boxes (10 on four
            // edges plus reservedCells), targets, then each piece placed only if its flag for currentRoom - 1
            // is 1, with start coordinates stored either way. Levels 1, 5 and 6 have no targets.
            // In all the other levels, each target is one step from some piece's start cell.
            if (currentRoom == 1) {
                horizontalWalls[5][7] = 1;
                horizontalWalls[5][8] = 1;
                horizontalWalls[5][9] = 1;
                horizontalWalls[7][3] = 1;
                horizontalWalls[7][4] = 1;
                horizontalWalls[7][5] = 1;
                horizontalWalls[7][6] = 1;
                horizontalWalls[7][10] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[7][12] = 1;
                horizontalWalls[7][13] = 1;
                horizontalWalls[10][3] = 1;
                horizontalWalls[10][4] = 1;
                horizontalWalls[10][5] = 1;
                horizontalWalls[10][6] = 1;
                horizontalWalls[10][10] = 1;
                horizontalWalls[10][11] = 1;
                horizontalWalls[10][12] = 1;
                horizontalWalls[10][13] = 1;
                horizontalWalls[12][7] = 1;
                horizontalWalls[12][8] = 1;
                horizontalWalls[12][9] = 1;
                verticalWalls[3][7] = 1;
                verticalWalls[4][7] = 1;
                verticalWalls[12][7] = 1;
                verticalWalls[13][7] = 1;
                verticalWalls[3][10] = 1;
                verticalWalls[4][10] = 1;
                verticalWalls[13][10] = 1;
                verticalWalls[12][10] = 1;
                // A placed piece goes into switchCells and its free flag is cleared. An unplaced
                // piece leaves its start cell empty, but its coordinates are still stored below.
                if (bluePending[0] == 1) {
                    switchCells[4][3] = 2;
                    blueDone = 0;
                }
                if (greenPending[0] == 1) {
                    switchCells[8][8] = 1;
                    greenDone = 0;
                }
                if (yellowPending[0] == 1) {
                    switchCells[12][11] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 4;
                blueSwitchCol = 3;
                greenSwitchRow = 8;
                greenSwitchCol = 8;
                yellowSwitchRow = 12;
                yellowSwitchCol = 11;
            } else if (currentRoom == 2) {
                horizontalWalls[3][3] = 10;
                horizontalWalls[4][3] = 10;
                verticalWalls[3][3] = 10;
                verticalWalls[3][4] = 10;
                horizontalWalls[15][3] = 10;
                horizontalWalls[16][3] = 10;
                verticalWalls[15][3] = 10;
                verticalWalls[15][4] = 10;
                horizontalWalls[3][15] = 10;
                horizontalWalls[4][15] = 10;
                verticalWalls[3][15] = 10;
                verticalWalls[3][16] = 10;
                horizontalWalls[15][15] = 10;
                horizontalWalls[16][15] = 10;
                verticalWalls[15][15] = 10;
                verticalWalls[15][16] = 10;
                horizontalWalls[4][8] = 10;
                horizontalWalls[5][8] = 10;
                verticalWalls[4][8] = 10;
                verticalWalls[4][9] = 10;
                horizontalWalls[8][8] = 10;
                horizontalWalls[9][8] = 10;
                verticalWalls[8][8] = 10;
                verticalWalls[8][9] = 10;
                horizontalWalls[12][8] = 10;
                horizontalWalls[13][8] = 10;
                verticalWalls[12][8] = 10;
                verticalWalls[12][9] = 10;
                verticalWalls[3][6] = 1;
                verticalWalls[4][6] = 1;
                verticalWalls[5][6] = 1;
                verticalWalls[6][12] = 1;
                verticalWalls[7][12] = 1;
                verticalWalls[9][12] = 1;
                verticalWalls[10][12] = 1;
                verticalWalls[11][6] = 1;
                verticalWalls[12][6] = 1;
                verticalWalls[13][6] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[8][11] = 1;
                verticalWalls[9][11] = 1;
                verticalWalls[14][12] = 1;
                verticalWalls[15][12] = 1;
                for (int i = 6; i < 12; i++) {
                    horizontalWalls[3][i] = 1;
                    horizontalWalls[14][i] = 1;
                }
                for (int i = 6; i < 11; i++) {
                    horizontalWalls[6][i] = 1;
                    horizontalWalls[7][i] = 1;
                    horizontalWalls[10][i] = 1;
                    horizontalWalls[11][i] = 1;
                }
                horizontalWalls[6][11] = 1;
                horizontalWalls[11][11] = 1;
                reservedCells[3][3] = 1;
                reservedCells[3][15] = 1;
                reservedCells[15][3] = 1;
                reservedCells[15][15] = 1;
                reservedCells[4][8] = 1;
                reservedCells[8][8] = 1;
                reservedCells[12][8] = 1;
                stoneCells[8][10] = 1;
                if (bluePending[1] == 1) {
                    switchCells[6][8] = 2;
                    blueDone = 0;
                }
                if (greenPending[1] == 1) {
                    switchCells[10][8] = 1;
                    greenDone = 0;
                }
                if (yellowPending[1] == 1) {
                    switchCells[8][11] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 6;
                blueSwitchCol = 8;
                greenSwitchRow = 10;
                greenSwitchCol = 8;
                yellowSwitchRow = 8;
                yellowSwitchCol = 11;
            } else if (currentRoom == 3) {
                for (int i = 4; i < 14; i++) {
                    horizontalWalls[3][i] = 1;
                    horizontalWalls[15][i] = 1;
                }
                for (int i = 3; i < 15; i++) {
                    verticalWalls[i][14] = 1;
                }
                verticalWalls[3][4] = 1;
                verticalWalls[4][4] = 1;
                verticalWalls[14][4] = 1;
                verticalWalls[13][4] = 1;
                verticalWalls[5][7] = 1;
                verticalWalls[6][7] = 1;
                horizontalWalls[5][4] = 1;
                horizontalWalls[5][5] = 1;
                horizontalWalls[5][6] = 1;
                horizontalWalls[13][4] = 1;
                horizontalWalls[13][5] = 1;
                horizontalWalls[13][6] = 1;
                horizontalWalls[7][6] = 1;
                horizontalWalls[7][7] = 1;
                horizontalWalls[7][8] = 1;
                horizontalWalls[8][6] = 1;
                horizontalWalls[8][7] = 1;
                horizontalWalls[8][8] = 1;
                horizontalWalls[10][6] = 1;
                horizontalWalls[10][7] = 1;
                horizontalWalls[10][8] = 1;
                horizontalWalls[11][6] = 1;
                horizontalWalls[11][7] = 1;
                horizontalWalls[11][8] = 1;
                verticalWalls[8][7] = 1;
                verticalWalls[9][7] = 1;
                verticalWalls[11][7] = 1;
                verticalWalls[12][7] = 1;
                verticalWalls[7][12] = 1;
                verticalWalls[8][12] = 1;
                verticalWalls[9][12] = 1;
                verticalWalls[10][12] = 1;
                verticalWalls[7][13] = 1;
                verticalWalls[8][13] = 1;
                verticalWalls[9][13] = 1;
                verticalWalls[10][13] = 1;
                stoneCells[8][11] = 1;
                stoneCells[8][13] = 1;
                stoneCells[9][7] = 1;
                stoneCells[11][7] = 1;
                stoneCells[6][7] = 1;
                stoneCells[8][7] = 1;
                if (bluePending[2] == 1) {
                    switchCells[8][12] = 2;
                    blueDone = 0;
                }
                if (greenPending[2] == 1) {
                    switchCells[10][7] = 1;
                    greenDone = 0;
                }
                if (yellowPending[2] == 1) {
                    switchCells[7][7] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 8;
                blueSwitchCol = 12;
                greenSwitchRow = 10;
                greenSwitchCol = 7;
                yellowSwitchRow = 7;
                yellowSwitchCol = 7;
            } else if (currentRoom == 4) {
                horizontalWalls[3][3] = 1;
                horizontalWalls[3][4] = 1;
                horizontalWalls[4][3] = 1;
                horizontalWalls[4][5] = 1;
                horizontalWalls[5][4] = 1;
                horizontalWalls[5][6] = 1;
                horizontalWalls[6][5] = 1;
                horizontalWalls[6][7] = 1;
                horizontalWalls[7][6] = 1;
                horizontalWalls[7][8] = 1;
                horizontalWalls[7][9] = 1;
                horizontalWalls[6][10] = 1;
                horizontalWalls[5][11] = 1;
                horizontalWalls[4][12] = 1;
                horizontalWalls[3][13] = 1;
                horizontalWalls[3][14] = 1;
                horizontalWalls[4][14] = 1;
                horizontalWalls[5][13] = 1;
                horizontalWalls[6][12] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[9][11] = 1;
                horizontalWalls[10][12] = 1;
                horizontalWalls[11][13] = 1;
                horizontalWalls[12][14] = 1;
                horizontalWalls[13][13] = 1;
                horizontalWalls[13][14] = 1;
                horizontalWalls[12][12] = 1;
                horizontalWalls[11][11] = 1;
                horizontalWalls[10][10] = 1;
                horizontalWalls[10][7] = 1;
                horizontalWalls[11][6] = 1;
                horizontalWalls[12][5] = 1;
                horizontalWalls[13][4] = 1;
                horizontalWalls[9][6] = 1;
                horizontalWalls[10][5] = 1;
                horizontalWalls[11][4] = 1;
                horizontalWalls[12][3] = 1;
                horizontalWalls[13][3] = 1;
                horizontalWalls[9][8] = 1;
                horizontalWalls[9][9] = 1;
                verticalWalls[3][5] = 1;
                verticalWalls[4][6] = 1;
                verticalWalls[5][7] = 1;
                verticalWalls[6][8] = 1;
                verticalWalls[4][4] = 1;
                verticalWalls[5][5] = 1;
                verticalWalls[6][6] = 1;
                verticalWalls[7][7] = 1;
                verticalWalls[8][7] = 1;
                verticalWalls[9][6] = 1;
                verticalWalls[10][5] = 1;
                verticalWalls[11][4] = 1;
                verticalWalls[12][5] = 1;
                verticalWalls[11][6] = 1;
                verticalWalls[10][7] = 1;
                verticalWalls[9][8] = 1;
                verticalWalls[9][10] = 1;
                verticalWalls[10][11] = 1;
                verticalWalls[11][12] = 1;
                verticalWalls[12][13] = 1;
                verticalWalls[11][14] = 1;
                verticalWalls[10][13] = 1;
                verticalWalls[9][12] = 1;
                verticalWalls[8][11] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[6][10] = 1;
                verticalWalls[5][11] = 1;
                verticalWalls[4][12] = 1;
                verticalWalls[3][13] = 1;
                verticalWalls[6][12] = 1;
                verticalWalls[5][13] = 1;
                verticalWalls[4][14] = 1;
                verticalWalls[7][14] = 1;
                verticalWalls[7][15] = 1;
                verticalWalls[9][14] = 1;
                verticalWalls[9][15] = 1;
                verticalWalls[8][15] = 1;
                horizontalWalls[8][13] = 1;
                horizontalWalls[9][13] = 1;
                horizontalWalls[11][8] = 1;
                horizontalWalls[11][9] = 1;
                horizontalWalls[12][7] = 1;
                horizontalWalls[12][10] = 1;
                horizontalWalls[13][6] = 1;
                horizontalWalls[13][11] = 1;
                verticalWalls[11][8] = 1;
                verticalWalls[12][7] = 1;
                verticalWalls[13][6] = 1;
                verticalWalls[11][10] = 1;
                verticalWalls[12][11] = 1;
                verticalWalls[13][12] = 1;
                horizontalWalls[14][3] = 1;
                horizontalWalls[14][4] = 1;
                horizontalWalls[14][5] = 1;
                horizontalWalls[14][12] = 1;
                horizontalWalls[14][13] = 1;
                horizontalWalls[14][14] = 1;
                stoneCells[4][6] = 1;
                stoneCells[5][7] = 1;
                stoneCells[11][5] = 1;
                stoneCells[10][6] = 1;
                stoneCells[8][15] = 1;
                if (bluePending[3] == 1) {
                    switchCells[5][6] = 2;
                    blueDone = 0;
                }
                if (greenPending[3] == 1) {
                    switchCells[11][6] = 1;
                    greenDone = 0;
                }
                if (yellowPending[3] == 1) {
                    switchCells[8][14] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 5;
                blueSwitchCol = 6;
                greenSwitchRow = 11;
                greenSwitchCol = 6;
                yellowSwitchRow = 8;
                yellowSwitchCol = 14;
            } else if (currentRoom == 5) {
                for (int i = 4; i < 15; i++) {
                    if (i != 8) {
                        horizontalWalls[4][i] = 1;
                        horizontalWalls[14][i] = 1;
                    }
                }
                horizontalWalls[6][4] = 1;
                horizontalWalls[6][5] = 1;
                horizontalWalls[6][6] = 1;
                horizontalWalls[6][7] = 1;
                horizontalWalls[6][10] = 1;
                horizontalWalls[6][11] = 1;
                horizontalWalls[6][12] = 1;
                horizontalWalls[6][13] = 1;
                horizontalWalls[6][14] = 1;
                horizontalWalls[8][4] = 1;
                horizontalWalls[8][5] = 1;
                horizontalWalls[8][6] = 1;
                horizontalWalls[8][7] = 1;
                horizontalWalls[8][8] = 1;
                horizontalWalls[8][9] = 1;
                horizontalWalls[8][12] = 1;
                horizontalWalls[8][13] = 1;
                horizontalWalls[8][14] = 1;
                horizontalWalls[11][4] = 1;
                horizontalWalls[11][5] = 1;
                horizontalWalls[11][6] = 1;
                horizontalWalls[11][7] = 1;
                horizontalWalls[11][8] = 1;
                horizontalWalls[11][9] = 1;
                horizontalWalls[10][12] = 1;
                horizontalWalls[10][13] = 1;
                horizontalWalls[10][14] = 1;
                horizontalWalls[10][9] = 1;
                horizontalWalls[10][10] = 1;
                horizontalWalls[10][11] = 1;
                horizontalWalls[12][4] = 1;
                horizontalWalls[12][5] = 1;
                horizontalWalls[12][6] = 1;
                horizontalWalls[12][7] = 1;
                horizontalWalls[12][11] = 1;
                horizontalWalls[12][12] = 1;
                horizontalWalls[12][13] = 1;
                horizontalWalls[12][14] = 1;
                verticalWalls[4][4] = 1;
                verticalWalls[5][4] = 1;
                verticalWalls[4][15] = 1;
                verticalWalls[6][15] = 1;
                verticalWalls[7][15] = 1;
                verticalWalls[8][4] = 1;
                verticalWalls[9][4] = 1;
                verticalWalls[10][4] = 1;
                verticalWalls[10][15] = 1;
                verticalWalls[11][15] = 1;
                verticalWalls[12][4] = 1;
                verticalWalls[13][4] = 1;
                verticalWalls[6][8] = 1;
                verticalWalls[7][10] = 1;
                verticalWalls[9][9] = 1;
                verticalWalls[11][10] = 1;
                verticalWalls[13][15] = 1;
                horizontalWalls[4][4] = 0;
                verticalWalls[4][4] = 0;
                verticalWalls[13][4] = 0;
                horizontalWalls[14][4] = 0;
                verticalWalls[11][15] = 0;
                horizontalWalls[12][14] = 0;
                if (bluePending[4] == 1) {
                    switchCells[11][14] = 2;
                    blueDone = 0;
                }
                if (greenPending[4] == 1) {
                    switchCells[13][4] = 1;
                    greenDone = 0;
                }
                if (yellowPending[4] == 1) {
                    switchCells[4][4] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 11;
                blueSwitchCol = 14;
                greenSwitchRow = 13;
                greenSwitchCol = 4;
                yellowSwitchRow = 4;
                yellowSwitchCol = 4;
            } else if (currentRoom == 6) {
                for (int i = 6; i < 11; i++) {
                    horizontalWalls[3][i] = 1;
                    horizontalWalls[14][i] = 1;
                }
                horizontalWalls[4][7] = 1;
                horizontalWalls[4][8] = 1;
                horizontalWalls[4][9] = 1;
                horizontalWalls[13][7] = 1;
                horizontalWalls[13][8] = 1;
                horizontalWalls[13][9] = 1;
                horizontalWalls[6][3] = 1;
                horizontalWalls[6][4] = 1;
                horizontalWalls[6][5] = 1;
                horizontalWalls[6][11] = 1;
                horizontalWalls[6][12] = 1;
                horizontalWalls[6][13] = 1;
                horizontalWalls[6][14] = 1;
                horizontalWalls[7][4] = 1;
                horizontalWalls[7][5] = 1;
                horizontalWalls[7][6] = 1;
                horizontalWalls[7][5] = 1;
                horizontalWalls[7][10] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[7][12] = 1;
                horizontalWalls[7][13] = 1;
                horizontalWalls[7][14] = 1;
                horizontalWalls[11][3] = 1;
                horizontalWalls[11][4] = 1;
                horizontalWalls[11][5] = 1;
                horizontalWalls[11][11] = 1;
                horizontalWalls[11][12] = 1;
                horizontalWalls[11][13] = 1;
                horizontalWalls[11][14] = 1;
                horizontalWalls[10][4] = 1;
                horizontalWalls[10][5] = 1;
                horizontalWalls[10][6] = 1;
                horizontalWalls[10][5] = 1;
                horizontalWalls[10][10] = 1;
                horizontalWalls[10][11] = 1;
                horizontalWalls[10][12] = 1;
                horizontalWalls[10][13] = 1;
                horizontalWalls[10][14] = 1;
                verticalWalls[3][6] = 1;
                verticalWalls[4][6] = 1;
                verticalWalls[5][6] = 1;
                verticalWalls[4][7] = 1;
                verticalWalls[5][7] = 1;
                verticalWalls[6][7] = 1;
                verticalWalls[3][11] = 1;
                verticalWalls[4][11] = 1;
                verticalWalls[5][11] = 1;
                verticalWalls[4][10] = 1;
                verticalWalls[5][10] = 1;
                verticalWalls[6][10] = 1;
                verticalWalls[13][6] = 1;
                verticalWalls[12][6] = 1;
                verticalWalls[11][6] = 1;
                verticalWalls[10][7] = 1;
                verticalWalls[11][7] = 1;
                verticalWalls[12][7] = 1;
                verticalWalls[10][10] = 1;
                verticalWalls[11][10] = 1;
                verticalWalls[12][10] = 1;
                verticalWalls[11][11] = 1;
                verticalWalls[12][11] = 1;
                verticalWalls[13][11] = 1;
                for (int i = 6; i < 11; i++) {
                    verticalWalls[i][3] = 1;
                }
                verticalWalls[7][4] = 1;
                verticalWalls[8][4] = 1;
                verticalWalls[9][4] = 1;
                horizontalWalls[4][4] = 10;
                horizontalWalls[5][4] = 10;
                verticalWalls[4][4] = 10;
                verticalWalls[4][5] = 10;
                horizontalWalls[4][12] = 10;
                horizontalWalls[5][12] = 10;
                verticalWalls[4][12] = 10;
                verticalWalls[4][13] = 10;
                horizontalWalls[12][4] = 10;
                horizontalWalls[13][4] = 10;
                verticalWalls[12][4] = 10;
                verticalWalls[12][5] = 10;
                horizontalWalls[12][12] = 10;
                horizontalWalls[13][12] = 10;
                verticalWalls[12][12] = 10;
                verticalWalls[12][13] = 10;
                reservedCells[4][4] = 1;
                reservedCells[4][12] = 1;
                reservedCells[12][4] = 1;
                reservedCells[12][12] = 1;
                if (bluePending[5] == 1) {
                    switchCells[5][8] = 2;
                    blueDone = 0;
                }
                if (greenPending[5] == 1) {
                    switchCells[8][5] = 1;
                    greenDone = 0;
                }
                if (yellowPending[5] == 1) {
                    switchCells[11][8] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 5;
                blueSwitchCol = 8;
                greenSwitchRow = 8;
                greenSwitchCol = 5;
                yellowSwitchRow = 11;
                yellowSwitchCol = 8;
                // The item is written only while its taken flag is false, so a collected item
                // stays gone when the level is rebuilt; setupLevel never sets the flag itself. The
                // pieces start three cells left of, above and right of it: (5,8), (8,5) and
                // (11,8).
                if (!hasKeyA) {
                    keyCells[8][8] = 1;
                }
            } else if (currentRoom == 7) {
                horizontalWalls[3][6] = 1;
                horizontalWalls[3][7] = 1;
                horizontalWalls[3][10] = 1;
                horizontalWalls[3][11] = 1;
                verticalWalls[3][6] = 1;
                verticalWalls[4][6] = 1;
                verticalWalls[3][8] = 1;
                verticalWalls[4][8] = 1;
                verticalWalls[3][10] = 1;
                verticalWalls[4][10] = 1;
                verticalWalls[3][12] = 1;
                verticalWalls[4][12] = 1;
                horizontalWalls[5][3] = 1;
                horizontalWalls[5][4] = 1;
                horizontalWalls[5][5] = 1;
                horizontalWalls[5][8] = 1;
                horizontalWalls[5][9] = 1;
                horizontalWalls[5][12] = 1;
                horizontalWalls[5][13] = 1;
                horizontalWalls[5][14] = 1;
                horizontalWalls[14][6] = 1;
                horizontalWalls[14][7] = 1;
                horizontalWalls[14][10] = 1;
                horizontalWalls[14][11] = 1;
                verticalWalls[12][6] = 1;
                verticalWalls[13][6] = 1;
                verticalWalls[12][8] = 1;
                verticalWalls[13][8] = 1;
                verticalWalls[12][10] = 1;
                verticalWalls[13][10] = 1;
                verticalWalls[12][12] = 1;
                verticalWalls[13][12] = 1;
                horizontalWalls[12][3] = 1;
                horizontalWalls[12][4] = 1;
                horizontalWalls[12][5] = 1;
                horizontalWalls[12][8] = 1;
                horizontalWalls[12][9] = 1;
                horizontalWalls[12][12] = 1;
                horizontalWalls[12][13] = 1;
                horizontalWalls[12][14] = 1;
                for (int i = 5; i < 12; i++) {
                    verticalWalls[i][15] = 1;
                }
                horizontalWalls[6][4] = 10;
                horizontalWalls[7][4] = 10;
                verticalWalls[6][4] = 10;
                verticalWalls[6][5] = 10;
                horizontalWalls[10][4] = 10;
                horizontalWalls[11][4] = 10;
                verticalWalls[10][4] = 10;
                verticalWalls[10][5] = 10;
                horizontalWalls[8][7] = 10;
                horizontalWalls[9][7] = 10;
                verticalWalls[8][7] = 10;
                verticalWalls[8][8] = 10;
                horizontalWalls[8][10] = 10;
                horizontalWalls[9][10] = 10;
                verticalWalls[8][10] = 10;
                verticalWalls[8][11] = 10;
                horizontalWalls[8][13] = 10;
                horizontalWalls[9][13] = 10;
                verticalWalls[8][13] = 10;
                verticalWalls[8][14] = 10;
                reservedCells[6][4] = 1;
                reservedCells[10][4] = 1;
                reservedCells[8][7] = 1;
                reservedCells[8][10] = 1;
                reservedCells[8][13] = 1;
                stoneCells[5][15] = 1;
                stoneCells[4][14] = 1;
                stoneCells[12][14] = 1;
                stoneCells[11][15] = 1;
                stoneCells[8][14] = 1;
                if (bluePending[6] == 1) {
                    switchCells[5][14] = 2;
                    blueDone = 0;
                }
                if (greenPending[6] == 1) {
                    switchCells[11][14] = 1;
                    greenDone = 0;
                }
                if (yellowPending[6] == 1) {
                    switchCells[8][15] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 5;
                blueSwitchCol = 14;
                greenSwitchRow = 11;
                greenSwitchCol = 14;
                yellowSwitchRow = 8;
                yellowSwitchCol = 15;
            } else if (currentRoom == 8) {
                horizontalWalls[5][5] = 10;
                horizontalWalls[6][5] = 10;
                verticalWalls[5][5] = 10;
                verticalWalls[5][6] = 10;
                horizontalWalls[12][5] = 10;
                horizontalWalls[13][5] = 10;
                verticalWalls[12][5] = 10;
                verticalWalls[12][6] = 10;
                horizontalWalls[5][12] = 10;
                horizontalWalls[6][12] = 10;
                verticalWalls[5][12] = 10;
                verticalWalls[5][13] = 10;
                horizontalWalls[12][12] = 10;
                horizontalWalls[13][12] = 10;
                verticalWalls[12][12] = 10;
                verticalWalls[12][13] = 10;
                reservedCells[5][5] = 1;
                reservedCells[12][5] = 1;
                reservedCells[5][12] = 1;
                reservedCells[12][12] = 1;
                for (int i = 3; i < 8; i++) {
                    horizontalWalls[3][i] = 1;
                    horizontalWalls[15][i] = 1;
                    verticalWalls[i][3] = 1;
                    verticalWalls[i][15] = 1;
                }
                for (int i = 10; i < 15; i++) {
                    horizontalWalls[3][i] = 1;
                    horizontalWalls[15][i] = 1;
                    verticalWalls[i][3] = 1;
                    verticalWalls[i][15] = 1;
                }
                for (int i = 5; i < 12; i++) {
                    horizontalWalls[9][i] = 1;
                }
                for (int i = 3; i < 15; i++) {
                    horizontalWalls[10][i] = 1;
                    horizontalWalls[8][i] = 1;
                }
                for (int i = 11; i < 15; i++) {
                    verticalWalls[i][8] = 1;
                    verticalWalls[i][10] = 1;
                    verticalWalls[i][9] = 1;
                }
                for (int i = 3; i < 7; i++) {
                    verticalWalls[i][8] = 1;
                    verticalWalls[i][10] = 1;
                    verticalWalls[i][9] = 1;
                }
                verticalWalls[10][9] = 1;
                verticalWalls[7][9] = 1;
                if (bluePending[7] == 1) {
                    switchCells[8][6] = 2;
                    blueDone = 0;
                }
                if (greenPending[7] == 1) {
                    switchCells[8][8] = 1;
                    greenDone = 0;
                }
                if (yellowPending[7] == 1) {
                    switchCells[8][10] = 3;
                    yellowDone = 0;
                }
                stoneCells[7][10] = 1;
                stoneCells[9][10] = 1;
                stoneCells[7][8] = 1;
                stoneCells[9][8] = 1;
                stoneCells[7][6] = 1;
                stoneCells[9][6] = 1;
                blueSwitchRow = 8;
                blueSwitchCol = 6;
                greenSwitchRow = 8;
                greenSwitchCol = 8;
                yellowSwitchRow = 8;
                yellowSwitchCol = 10;
            } else if (currentRoom == 9) {
                horizontalWalls[3][3] = 1;
                horizontalWalls[3][4] = 1;
                horizontalWalls[3][5] = 1;
                horizontalWalls[3][6] = 1;
                horizontalWalls[3][7] = 1;
                horizontalWalls[3][10] = 1;
                horizontalWalls[3][11] = 1;
                horizontalWalls[3][12] = 1;
                horizontalWalls[3][13] = 1;
                horizontalWalls[3][14] = 1;
                horizontalWalls[5][3] = 1;
                horizontalWalls[5][4] = 1;
                horizontalWalls[5][5] = 1;
                horizontalWalls[5][6] = 1;
                horizontalWalls[5][7] = 1;
                horizontalWalls[5][10] = 1;
                horizontalWalls[5][11] = 1;
                horizontalWalls[5][12] = 1;
                horizontalWalls[5][13] = 1;
                horizontalWalls[5][14] = 1;
                horizontalWalls[7][3] = 1;
                horizontalWalls[7][4] = 1;
                horizontalWalls[7][5] = 1;
                horizontalWalls[7][6] = 1;
                horizontalWalls[7][8] = 1;
                horizontalWalls[7][9] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[7][12] = 1;
                horizontalWalls[7][13] = 1;
                horizontalWalls[7][14] = 1;
                horizontalWalls[8][7] = 1;
                horizontalWalls[8][8] = 1;
                horizontalWalls[8][9] = 1;
                horizontalWalls[8][10] = 1;
                horizontalWalls[9][8] = 1;
                horizontalWalls[9][9] = 1;
                horizontalWalls[11][5] = 1;
                horizontalWalls[11][6] = 1;
                horizontalWalls[13][3] = 1;
                horizontalWalls[13][4] = 1;
                horizontalWalls[11][11] = 1;
                horizontalWalls[11][12] = 1;
                horizontalWalls[13][13] = 1;
                horizontalWalls[13][14] = 1;
                verticalWalls[3][3] = 1;
                verticalWalls[4][3] = 1;
                verticalWalls[3][15] = 1;
                verticalWalls[4][15] = 1;
                verticalWalls[5][8] = 1;
                verticalWalls[6][8] = 1;
                verticalWalls[5][10] = 1;
                verticalWalls[6][10] = 1;
                verticalWalls[7][7] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[9][8] = 1;
                verticalWalls[10][8] = 1;
                verticalWalls[9][10] = 1;
                verticalWalls[10][10] = 1;
                verticalWalls[9][3] = 1;
                verticalWalls[10][3] = 1;
                verticalWalls[11][3] = 1;
                verticalWalls[12][3] = 1;
                verticalWalls[11][7] = 1;
                verticalWalls[12][7] = 1;
                verticalWalls[11][5] = 1;
                verticalWalls[12][5] = 1;
                verticalWalls[11][11] = 1;
                verticalWalls[12][11] = 1;
                verticalWalls[11][13] = 1;
                verticalWalls[12][13] = 1;
                verticalWalls[9][15] = 1;
                verticalWalls[10][15] = 1;
                verticalWalls[11][15] = 1;
                verticalWalls[12][15] = 1;
                stoneCells[13][14] = 1;
                stoneCells[12][15] = 1;
                stoneCells[12][2] = 1;
                stoneCells[13][3] = 1;
                stoneCells[6][7] = 1;
                stoneCells[7][8] = 1;
                if (bluePending[8] == 1) {
                    switchCells[12][14] = 2;
                    blueDone = 0;
                }
                if (greenPending[8] == 1) {
                    switchCells[12][3] = 1;
                    greenDone = 0;
                }
                if (yellowPending[8] == 1) {
                    switchCells[6][8] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 12;
                blueSwitchCol = 14;
                greenSwitchRow = 12;
                greenSwitchCol = 3;
                yellowSwitchRow = 6;
                yellowSwitchCol = 8;
            } else if (currentRoom == 10) {
                horizontalWalls[3][11] = 1;
                horizontalWalls[3][12] = 1;
                horizontalWalls[5][10] = 1;
                horizontalWalls[5][9] = 1;
                horizontalWalls[5][13] = 1;
                horizontalWalls[5][14] = 1;
                horizontalWalls[7][8] = 1;
                horizontalWalls[7][7] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[7][12] = 1;
                horizontalWalls[9][6] = 1;
                horizontalWalls[9][5] = 1;
                horizontalWalls[9][9] = 1;
                horizontalWalls[9][10] = 1;
                horizontalWalls[11][4] = 1;
                horizontalWalls[11][3] = 1;
                horizontalWalls[11][7] = 1;
                horizontalWalls[11][8] = 1;
                horizontalWalls[13][5] = 1;
                horizontalWalls[13][6] = 1;
                verticalWalls[3][15] = 1;
                verticalWalls[4][15] = 1;
                verticalWalls[3][11] = 1;
                verticalWalls[4][11] = 1;
                verticalWalls[5][9] = 1;
                verticalWalls[6][9] = 1;
                verticalWalls[7][7] = 1;
                verticalWalls[8][7] = 1;
                verticalWalls[9][5] = 1;
                verticalWalls[10][5] = 1;
                verticalWalls[11][3] = 1;
                verticalWalls[12][3] = 1;
                verticalWalls[5][13] = 1;
                verticalWalls[6][13] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[8][11] = 1;
                verticalWalls[9][9] = 1;
                verticalWalls[10][9] = 1;
                verticalWalls[11][7] = 1;
                verticalWalls[12][7] = 1;
                reservedCells[4][4] = 1;
                reservedCells[11][13] = 1;
                horizontalWalls[4][4] = 10;
                horizontalWalls[5][4] = 10;
                horizontalWalls[11][13] = 10;
                horizontalWalls[12][13] = 10;
                verticalWalls[4][4] = 10;
                verticalWalls[4][5] = 10;
                verticalWalls[11][13] = 10;
                verticalWalls[11][14] = 10;
                horizontalWalls[7][3] = 1;
                horizontalWalls[7][4] = 1;
                horizontalWalls[7][5] = 1;
                horizontalWalls[7][6] = 1;
                horizontalWalls[9][11] = 1;
                horizontalWalls[9][12] = 1;
                horizontalWalls[9][13] = 1;
                horizontalWalls[9][14] = 1;
                verticalWalls[3][7] = 1;
                verticalWalls[4][7] = 1;
                verticalWalls[5][7] = 1;
                verticalWalls[6][7] = 1;
                verticalWalls[9][11] = 1;
                verticalWalls[10][11] = 1;
                verticalWalls[11][11] = 1;
                verticalWalls[12][11] = 1;
                stoneCells[7][6] = 1;
                stoneCells[6][7] = 1;
                stoneCells[9][10] = 1;
                stoneCells[8][11] = 1;
                if (bluePending[9] == 1) {
                    switchCells[4][12] = 2;
                    blueDone = 0;
                }
                if (greenPending[9] == 1) {
                    switchCells[9][11] = 1;
                    greenDone = 0;
                }
                if (yellowPending[9] == 1) {
                    switchCells[6][6] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 4;
                blueSwitchCol = 12;
                greenSwitchRow = 9;
                greenSwitchCol = 11;
                yellowSwitchRow = 6;
                yellowSwitchCol = 6;
                // Same rule as the level 6 item: written only while hasKeyB is false.
                if (!hasKeyB) {
                    keyCells[10][6] = 1;
                }
            } else if (currentRoom == 11) {
                horizontalWalls[3][6] = 1;
                horizontalWalls[3][7] = 1;
                horizontalWalls[3][9] = 1;
                horizontalWalls[3][10] = 1;
                horizontalWalls[7][3] = 1;
                horizontalWalls[7][4] = 1;
                horizontalWalls[7][5] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[7][12] = 1;
                horizontalWalls[7][13] = 1;
                horizontalWalls[7][14] = 1;
                horizontalWalls[9][3] = 1;
                horizontalWalls[9][4] = 1;
                horizontalWalls[9][5] = 1;
                horizontalWalls[9][6] = 1;
                horizontalWalls[10][3] = 1;
                horizontalWalls[10][4] = 1;
                horizontalWalls[10][5] = 1;
                horizontalWalls[10][6] = 1;
                horizontalWalls[10][11] = 1;
                horizontalWalls[10][12] = 1;
                horizontalWalls[10][13] = 1;
                horizontalWalls[10][14] = 1;
                horizontalWalls[14][3] = 1;
                horizontalWalls[14][4] = 1;
                horizontalWalls[14][5] = 1;
                horizontalWalls[14][6] = 1;
                horizontalWalls[14][11] = 1;
                horizontalWalls[14][12] = 1;
                horizontalWalls[14][13] = 1;
                horizontalWalls[14][14] = 1;
                for (int i = 3; i < 7; i++) {
                    verticalWalls[i][6] = 1;
                    verticalWalls[i][9] = 1;
                    verticalWalls[i][11] = 1;
                }
                verticalWalls[7][3] = 1;
                verticalWalls[8][3] = 1;
                for (int i = 10; i < 14; i++) {
                    verticalWalls[i][7] = 1;
                    verticalWalls[i][11] = 1;
                }
                for (int i = 3; i < 14; i++) {
                    verticalWalls[i][8] = 1;
                }
                verticalWalls[7][9] = 1;
                for (int i = 9; i < 14; i++) {
                    verticalWalls[i][9] = 1;
                }
                for (int i = 9; i < 15; i++) {
                    horizontalWalls[8][i] = 1;
                    horizontalWalls[9][i] = 1;
                }
                verticalWalls[4][4] = 1;
                verticalWalls[5][4] = 1;
                horizontalWalls[5][3] = 1;
                horizontalWalls[5][4] = 1;
                verticalWalls[11][4] = 1;
                verticalWalls[12][4] = 1;
                horizontalWalls[12][3] = 1;
                horizontalWalls[12][4] = 1;
                verticalWalls[4][13] = 1;
                verticalWalls[5][13] = 1;
                horizontalWalls[5][12] = 1;
                horizontalWalls[5][13] = 1;
                verticalWalls[11][13] = 1;
                verticalWalls[12][13] = 1;
                horizontalWalls[12][12] = 1;
                horizontalWalls[12][13] = 1;
                stoneCells[7][9] = 1;
                stoneCells[9][9] = 1;
                stoneCells[9][7] = 1;
                stoneCells[7][7] = 1;
                if (bluePending[10] == 1) {
                    switchCells[8][9] = 2;
                    blueDone = 0;
                }
                if (greenPending[10] == 1) {
                    switchCells[9][8] = 1;
                    greenDone = 0;
                }
                if (yellowPending[10] == 1) {
                    switchCells[7][8] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 8;
                blueSwitchCol = 9;
                greenSwitchRow = 9;
                greenSwitchCol = 8;
                yellowSwitchRow = 7;
                yellowSwitchCol = 8;
            } else if (currentRoom == 12) {
                // Together with the next loop, this closes horizontalWalls[3] for rows 3 to 14 with
                // no gap.
                for (int i = 3; i < 10; i++) {
                    horizontalWalls[3][i] = 1;
                }
                for (int i = 10; i < 15; i++) {
                    horizontalWalls[3][i] = 1;
                }
                horizontalWalls[5][3] = 1;
                horizontalWalls[5][4] = 1;
                horizontalWalls[5][6] = 1;
                horizontalWalls[5][7] = 1;
                horizontalWalls[5][8] = 1;
                horizontalWalls[5][9] = 1;
                horizontalWalls[5][10] = 1;
                horizontalWalls[5][11] = 1;
                horizontalWalls[5][13] = 1;
                horizontalWalls[5][14] = 1;
                horizontalWalls[7][3] = 1;
                horizontalWalls[7][4] = 1;
                horizontalWalls[7][6] = 1;
                horizontalWalls[7][7] = 1;
                horizontalWalls[7][10] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[7][13] = 1;
                horizontalWalls[7][14] = 1;
                horizontalWalls[9][3] = 1;
                horizontalWalls[9][4] = 1;
                horizontalWalls[9][6] = 1;
                horizontalWalls[9][7] = 1;
                horizontalWalls[9][10] = 1;
                horizontalWalls[9][11] = 1;
                horizontalWalls[9][13] = 1;
                horizontalWalls[9][14] = 1;
                horizontalWalls[9][8] = 1;
                horizontalWalls[9][9] = 1;
                horizontalWalls[11][3] = 1;
                horizontalWalls[11][4] = 1;
                horizontalWalls[11][6] = 1;
                horizontalWalls[11][7] = 1;
                horizontalWalls[11][10] = 1;
                horizontalWalls[11][11] = 1;
                horizontalWalls[11][13] = 1;
                horizontalWalls[11][14] = 1;
                horizontalWalls[13][3] = 1;
                horizontalWalls[13][4] = 1;
                horizontalWalls[13][6] = 1;
                horizontalWalls[13][7] = 1;
                horizontalWalls[13][10] = 1;
                horizontalWalls[13][11] = 1;
                horizontalWalls[13][13] = 1;
                horizontalWalls[13][14] = 1;
                horizontalWalls[15][3] = 1;
                horizontalWalls[15][4] = 1;
                horizontalWalls[15][6] = 1;
                horizontalWalls[15][7] = 1;
                horizontalWalls[15][10] = 1;
                horizontalWalls[15][11] = 1;
                horizontalWalls[15][13] = 1;
                horizontalWalls[15][14] = 1;
                verticalWalls[3][3] = 1;
                verticalWalls[4][3] = 1;
                verticalWalls[3][8] = 1;
                verticalWalls[4][10] = 1;
                verticalWalls[3][15] = 1;
                verticalWalls[4][15] = 1;
                verticalWalls[10][5] = 1;
                verticalWalls[9][5] = 1;
                verticalWalls[10][6] = 1;
                verticalWalls[9][6] = 1;
                verticalWalls[10][12] = 1;
                verticalWalls[9][12] = 1;
                verticalWalls[10][13] = 1;
                verticalWalls[9][13] = 1;
                verticalWalls[11][3] = 1;
                verticalWalls[12][3] = 1;
                verticalWalls[11][8] = 1;
                verticalWalls[12][8] = 1;
                verticalWalls[11][10] = 1;
                verticalWalls[12][10] = 1;
                verticalWalls[11][15] = 1;
                verticalWalls[12][15] = 1;
                verticalWalls[5][5] = 1;
                verticalWalls[6][5] = 1;
                verticalWalls[5][6] = 1;
                verticalWalls[6][6] = 1;
                verticalWalls[5][12] = 1;
                verticalWalls[6][12] = 1;
                verticalWalls[5][13] = 1;
                verticalWalls[6][13] = 1;
                verticalWalls[13][5] = 1;
                verticalWalls[13][6] = 1;
                verticalWalls[14][5] = 1;
                verticalWalls[14][6] = 1;
                verticalWalls[13][12] = 1;
                verticalWalls[13][13] = 1;
                verticalWalls[14][12] = 1;
                verticalWalls[14][13] = 1;
                stoneCells[5][4] = 1;
                stoneCells[5][6] = 1;
                stoneCells[5][11] = 1;
                stoneCells[5][13] = 1;
                if (bluePending[11] == 1) {
                    switchCells[5][5] = 2;
                    blueDone = 0;
                }
                if (greenPending[11] == 1) {
                    switchCells[5][12] = 1;
                    greenDone = 0;
                }
                if (yellowPending[11] == 1) {
                    switchCells[10][8] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 5;
                blueSwitchCol = 5;
                greenSwitchRow = 5;
                greenSwitchCol = 12;
                yellowSwitchRow = 10;
                yellowSwitchCol = 8;
            } else if (currentRoom == 13) {
                horizontalWalls[6][5] = 10;
                horizontalWalls[7][5] = 10;
                horizontalWalls[6][12] = 10;
                horizontalWalls[7][12] = 10;
                horizontalWalls[12][12] = 10;
                horizontalWalls[13][12] = 10;
                verticalWalls[6][5] = 10;
                verticalWalls[6][6] = 10;
                verticalWalls[6][12] = 10;
                verticalWalls[6][13] = 10;
                verticalWalls[12][12] = 10;
                verticalWalls[12][13] = 10;
                horizontalWalls[9][4] = 1;
                horizontalWalls[9][5] = 1;
                horizontalWalls[9][6] = 1;
                horizontalWalls[10][4] = 1;
                horizontalWalls[10][5] = 1;
                horizontalWalls[10][6] = 1;
                verticalWalls[11][9] = 1;
                verticalWalls[12][9] = 1;
                verticalWalls[13][9] = 1;
                verticalWalls[11][10] = 1;
                verticalWalls[12][10] = 1;
                verticalWalls[13][10] = 1;
                verticalWalls[11][3] = 1;
                verticalWalls[12][3] = 1;
                verticalWalls[13][3] = 1;
                verticalWalls[14][3] = 1;
                verticalWalls[11][4] = 1;
                verticalWalls[12][4] = 1;
                verticalWalls[13][4] = 1;
                horizontalWalls[14][4] = 1;
                horizontalWalls[14][5] = 1;
                horizontalWalls[14][6] = 1;
                horizontalWalls[15][3] = 1;
                horizontalWalls[15][4] = 1;
                horizontalWalls[15][5] = 1;
                horizontalWalls[15][6] = 1;
                reservedCells[6][5] = 1;
                reservedCells[6][12] = 1;
                reservedCells[12][12] = 1;
                verticalWalls[4][3] = 1;
                verticalWalls[5][3] = 1;
                verticalWalls[6][3] = 1;
                verticalWalls[7][3] = 1;
                verticalWalls[4][15] = 1;
                verticalWalls[5][15] = 1;
                verticalWalls[6][15] = 1;
                verticalWalls[7][15] = 1;
                verticalWalls[11][15] = 1;
                verticalWalls[12][15] = 1;
                verticalWalls[13][15] = 1;
                verticalWalls[14][15] = 1;
                horizontalWalls[4][3] = 1;
                horizontalWalls[4][4] = 1;
                horizontalWalls[4][5] = 1;
                horizontalWalls[4][6] = 1;
                horizontalWalls[4][11] = 1;
                horizontalWalls[4][12] = 1;
                horizontalWalls[4][13] = 1;
                horizontalWalls[4][14] = 1;
                horizontalWalls[15][11] = 1;
                horizontalWalls[15][12] = 1;
                horizontalWalls[15][13] = 1;
                horizontalWalls[15][14] = 1;
                stoneCells[12][8] = 1;
                stoneCells[12][10] = 1;
                stoneCells[14][2] = 1;
                stoneCells[15][3] = 1;
                stoneCells[8][5] = 1;
                stoneCells[10][5] = 1;
                if (bluePending[12] == 1) {
                    switchCells[12][9] = 2;
                    blueDone = 0;
                }
                if (greenPending[12] == 1) {
                    switchCells[14][3] = 1;
                    greenDone = 0;
                }
                if (yellowPending[12] == 1) {
                    switchCells[9][5] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 12;
                blueSwitchCol = 9;
                greenSwitchRow = 14;
                greenSwitchCol = 3;
                yellowSwitchRow = 9;
                yellowSwitchCol = 5;
            } else if (currentRoom == 14) {
                for (int i = 3; i < 15; i++) {
                    verticalWalls[i][9] = 1;
                    horizontalWalls[9][i] = 1;
                }
                for (int i = 3; i < 8; i++) {
                    verticalWalls[i][3] = 1;
                    horizontalWalls[3][i] = 1;
                    verticalWalls[i][10] = 1;
                }
                for (int i = 4; i < 8; i++) {
                    verticalWalls[i][4] = 1;
                    horizontalWalls[4][i] = 1;
                }
                for (int i = 5; i < 8; i++) {
                    verticalWalls[i][5] = 1;
                    horizontalWalls[5][i] = 1;
                }
                for (int i = 6; i < 8; i++) {
                    verticalWalls[i][6] = 1;
                    horizontalWalls[6][i] = 1;
                }
                verticalWalls[7][8] = 1;
                horizontalWalls[8][7] = 1;
                for (int i = 10; i < 15; i++) {
                    verticalWalls[i][15] = 1;
                    horizontalWalls[15][i] = 1;
                }
                for (int i = 10; i < 14; i++) {
                    verticalWalls[i][14] = 1;
                    horizontalWalls[14][i] = 1;
                }
                for (int i = 10; i < 13; i++) {
                    verticalWalls[i][13] = 1;
                    horizontalWalls[13][i] = 1;
                }
                for (int i = 10; i < 12; i++) {
                    verticalWalls[i][12] = 1;
                    horizontalWalls[12][i] = 1;
                }
                verticalWalls[10][10] = 1;
                horizontalWalls[10][10] = 1;
                for (int i = 3; i < 8; i++) {
                    horizontalWalls[10][i] = 1;
                }
                for (int i = 3; i < 7; i++) {
                    verticalWalls[i][11] = 1;
                    horizontalWalls[11][i] = 1;
                }
                for (int i = 3; i < 6; i++) {
                    verticalWalls[i][12] = 1;
                    horizontalWalls[12][i] = 1;
                }
                for (int i = 3; i < 5; i++) {
                    verticalWalls[i][13] = 1;
                    horizontalWalls[13][i] = 1;
                }
                verticalWalls[3][15] = 1;
                horizontalWalls[3][14] = 1;
                for (int i = 10; i < 15; i++) {
                    verticalWalls[i][8] = 1;
                    horizontalWalls[8][i] = 1;
                }
                for (int i = 11; i < 15; i++) {
                    verticalWalls[i][7] = 1;
                    horizontalWalls[7][i] = 1;
                }
                for (int i = 12; i < 15; i++) {
                    verticalWalls[i][6] = 1;
                    horizontalWalls[6][i] = 1;
                }
                for (int i = 13; i < 15; i++) {
                    verticalWalls[i][5] = 1;
                    horizontalWalls[5][i] = 1;
                }
                verticalWalls[14][3] = 1;
                horizontalWalls[15][3] = 1;
                stoneCells[6][5] = 1;
                stoneCells[5][6] = 1;
                stoneCells[4][12] = 1;
                stoneCells[5][13] = 1;
                stoneCells[12][11] = 1;
                stoneCells[11][12] = 1;
                if (bluePending[13] == 1) {
                    switchCells[6][6] = 2;
                    blueDone = 0;
                }
                if (greenPending[13] == 1) {
                    switchCells[4][13] = 1;
                    greenDone = 0;
                }
                if (yellowPending[13] == 1) {
                    switchCells[11][11] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 6;
                blueSwitchCol = 6;
                greenSwitchRow = 4;
                greenSwitchCol = 13;
                yellowSwitchRow = 11;
                yellowSwitchCol = 11;
            } else if (currentRoom == 15) {
                for (int i = 3; i < 15; i++) {
                    horizontalWalls[3][i] = 1;
                    horizontalWalls[15][i] = 1;
                }
                for (int i = 3; i < 8; i++) {
                    verticalWalls[i][3] = 1;
                    verticalWalls[i][15] = 1;
                }
                for (int i = 9; i < 15; i++) {
                    verticalWalls[i][3] = 1;
                    verticalWalls[i][15] = 1;
                }
                for (int i = 4; i < 14; i++) {
                    horizontalWalls[4][i] = 1;
                    horizontalWalls[14][i] = 1;
                }
                for (int i = 4; i < 8; i++) {
                    verticalWalls[i][4] = 1;
                    verticalWalls[i][14] = 1;
                }
                for (int i = 9; i < 14; i++) {
                    verticalWalls[i][4] = 1;
                    verticalWalls[i][14] = 1;
                }
                for (int i = 6; i < 12; i++) {
                    horizontalWalls[5][i] = 1;
                    horizontalWalls[13][i] = 1;
                }
                for (int i = 5; i < 13; i++) {
                    verticalWalls[i][6] = 1;
                    verticalWalls[i][12] = 1;
                }
                verticalWalls[8][12] = 0;
                for (int i = 7; i < 11; i++) {
                    horizontalWalls[6][i] = 1;
                    horizontalWalls[12][i] = 1;
                    horizontalWalls[8][i] = 1;
                    horizontalWalls[10][i] = 1;
                }
                verticalWalls[8][7] = 1;
                verticalWalls[9][7] = 1;
                verticalWalls[6][11] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[10][11] = 1;
                verticalWalls[11][11] = 1;
                horizontalWalls[3][8] = 0;
                horizontalWalls[4][8] = 0;
                horizontalWalls[5][8] = 0;
                horizontalWalls[13][8] = 0;
                horizontalWalls[14][8] = 0;
                horizontalWalls[15][8] = 0;
                horizontalWalls[6][4] = 1;
                horizontalWalls[7][5] = 1;
                horizontalWalls[10][5] = 1;
                horizontalWalls[11][4] = 1;
                horizontalWalls[12][5] = 1;
                horizontalWalls[7][13] = 1;
                horizontalWalls[6][12] = 1;
                horizontalWalls[10][13] = 1;
                horizontalWalls[11][12] = 1;
                horizontalWalls[12][13] = 1;
                stoneCells[9][10] = 1;
                stoneCells[10][11] = 1;
                stoneCells[8][6] = 1;
                stoneCells[7][7] = 1;
                stoneCells[5][10] = 1;
                stoneCells[6][11] = 1;
                if (bluePending[14] == 1) {
                    switchCells[10][10] = 2;
                    blueDone = 0;
                }
                if (greenPending[14] == 1) {
                    switchCells[8][7] = 1;
                    greenDone = 0;
                }
                if (yellowPending[14] == 1) {
                    switchCells[6][10] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 10;
                blueSwitchCol = 10;
                greenSwitchRow = 8;
                greenSwitchCol = 7;
                yellowSwitchRow = 6;
                yellowSwitchCol = 10;
            } else if (currentRoom == 16) {
                horizontalWalls[3][3] = 10;
                horizontalWalls[4][3] = 10;
                verticalWalls[3][3] = 10;
                verticalWalls[3][4] = 10;
                horizontalWalls[6][3] = 10;
                horizontalWalls[7][3] = 10;
                verticalWalls[6][3] = 10;
                verticalWalls[6][4] = 10;
                horizontalWalls[12][3] = 10;
                horizontalWalls[13][3] = 10;
                verticalWalls[12][3] = 10;
                verticalWalls[12][4] = 10;
                horizontalWalls[15][3] = 10;
                horizontalWalls[16][3] = 10;
                verticalWalls[15][3] = 10;
                verticalWalls[15][4] = 10;
                horizontalWalls[3][15] = 10;
                horizontalWalls[4][15] = 10;
                verticalWalls[3][15] = 10;
                verticalWalls[3][16] = 10;
                horizontalWalls[6][15] = 10;
                horizontalWalls[7][15] = 10;
                verticalWalls[6][15] = 10;
                verticalWalls[6][16] = 10;
                horizontalWalls[12][15] = 10;
                horizontalWalls[13][15] = 10;
                verticalWalls[12][15] = 10;
                verticalWalls[12][16] = 10;
                horizontalWalls[15][15] = 10;
                horizontalWalls[16][15] = 10;
                verticalWalls[15][15] = 10;
                verticalWalls[15][16] = 10;
                reservedCells[3][3] = 1;
                reservedCells[3][15] = 1;
                reservedCells[6][3] = 1;
                reservedCells[6][15] = 1;
                reservedCells[12][3] = 1;
                reservedCells[12][15] = 1;
                reservedCells[15][3] = 1;
                reservedCells[15][15] = 1;
                verticalWalls[3][6] = 1;
                verticalWalls[4][6] = 1;
                verticalWalls[5][6] = 1;
                verticalWalls[6][6] = 1;
                verticalWalls[3][7] = 1;
                verticalWalls[4][7] = 1;
                verticalWalls[5][7] = 1;
                verticalWalls[6][7] = 1;
                verticalWalls[7][6] = 1;
                verticalWalls[3][11] = 1;
                verticalWalls[4][11] = 1;
                verticalWalls[5][11] = 1;
                verticalWalls[6][11] = 1;
                verticalWalls[7][12] = 1;
                verticalWalls[3][12] = 1;
                verticalWalls[4][12] = 1;
                verticalWalls[5][12] = 1;
                verticalWalls[6][12] = 1;
                horizontalWalls[7][7] = 1;
                horizontalWalls[7][8] = 1;
                horizontalWalls[7][9] = 1;
                horizontalWalls[7][10] = 1;
                horizontalWalls[8][6] = 1;
                horizontalWalls[8][7] = 1;
                horizontalWalls[8][8] = 1;
                horizontalWalls[8][10] = 1;
                horizontalWalls[8][11] = 1;
                for (int i = 6; i < 12; i++) {
                    horizontalWalls[10][i] = 1;
                }
                for (int i = 10; i < 15; i++) {
                    verticalWalls[i][6] = 1;
                    verticalWalls[i][12] = 1;
                    verticalWalls[i][7] = 1;
                    verticalWalls[i][11] = 1;
                }
                verticalWalls[10][7] = 0;
                verticalWalls[10][11] = 0;
                horizontalWalls[15][7] = 1;
                horizontalWalls[15][8] = 1;
                horizontalWalls[15][9] = 1;
                horizontalWalls[15][10] = 1;
                horizontalWalls[14][8] = 1;
                horizontalWalls[14][9] = 1;
                horizontalWalls[12][8] = 1;
                horizontalWalls[12][9] = 1;
                verticalWalls[12][8] = 1;
                verticalWalls[13][10] = 1;
                stoneCells[5][5] = 1;
                stoneCells[5][7] = 1;
                stoneCells[5][10] = 1;
                stoneCells[5][12] = 1;
                stoneCells[6][9] = 1;
                if (bluePending[15] == 1) {
                    switchCells[5][6] = 2;
                    blueDone = 0;
                }
                if (greenPending[15] == 1) {
                    switchCells[5][11] = 1;
                    greenDone = 0;
                }
                if (yellowPending[15] == 1) {
                    switchCells[7][9] = 3;
                    yellowDone = 0;
                }
                blueSwitchRow = 5;
                blueSwitchCol = 6;
                greenSwitchRow = 5;
                greenSwitchCol = 11;
                yellowSwitchRow = 7;
                yellowSwitchCol = 9;
                // Same rule as the level 6 item: the item at (12,8) is written only while
                // hasKeyC is false.
                if (!hasKeyC) {
                    keyCells[12][8] = 1;
                }
            }
            // open the border exits already unlocked for this level
            if (leftDoorState[currentRoom - 1] == 1) {
                verticalWalls[8][2] = 0;
            }
            if (rightDoorState[currentRoom - 1] == 1) {
                verticalWalls[8][17] = 0;
            }
            if (topDoorState[currentRoom - 1] == 1) {
                horizontalWalls[2][8] = 0;
            }
            if (bottomDoorState[currentRoom - 1] == 1) {
                horizontalWalls[17][8] = 0;
            }
            // Each numbered level takes its stored counters from index currentRoom - 1. The tutorial
            // skips this and keeps 3, 3, 3.
            yellowLeft = roomYellowLeft[currentRoom - 1];
            greenLeft = roomGreenLeft[currentRoom - 1];
            blueLeft = roomBlueLeft[currentRoom - 1];
        }
        snakeSetup = 0;
        hazardPlaced = 0;
        tick = 0;
        drawBody = 0;
        roomComplete = 0;
        atExit = false;
        yellowPlaced = 0;
        greenPlaced = 0;
        bluePlaced = 0;
        hazardCount = 0;
        moving = true;
        // nextSegmentId always starts at 1 and stepCounter at 0, whichever pieces are placed.
        nextSegmentId = 1;
        stepCounter = 0;
        shrinkTick = 0;
        step = 4;
        stepsPerCell = 2;
        shrinkInterval = 15;
        growPending = false;
        shrinkPending = false;
        spawnFirstSegment = false;
        cutTail = false;
        snakeDied = false;
        turnQueued = false;
        atExit = false;
        revealYellow = false;
        revealGreen = false;
        revealBlue = false;
        finishTimer = 0;
        animFrame = 0;
        walkTimer = 0;
        runTimer = 0;
        totalBonus = 0;
        yellowBonus = false;
        greenBonus = false;
        blueBonus = false;
        yellowBonusCount = 0;
        greenBonusCount = 0;
        blueBonusCount = 0;
        summaryPage = 0;
        menuPage = 1;
    }


   public final void enterCell(int col, int row) {
      // Tile values 3, 1 and 2 select revealYellow, revealGreen or revealBlue. Each choice clears the other
      // two, so at most one of them is set.
      if (this.switchCells[row][col] == 3) {
         this.revealYellow = true;
         this.revealGreen = false;
         this.revealBlue = false;
      } else if (this.switchCells[row][col] == 1) {
         this.revealGreen = true;
         this.revealYellow = false;
         this.revealBlue = false;
      } else if (this.switchCells[row][col] == 2) {
         this.revealBlue = true;
         this.revealYellow = false;
         this.revealGreen = false;
      }

      // A gem can only be taken while its matching colour is active: A with revealYellow, B with
      // revealGreen, C with revealBlue. Each take is worth 5 points and clears the gem, so the same cell
      // cannot score twice.
      if (this.revealYellow && this.yellowGems[row][col] == -1) {
         this.score += 5;
         this.revealGreen = false;
         this.revealBlue = false;
         // yellowLeft counts the A gems left. It is only decremented, so a take while
         // it is already 0 makes it -1 and the cleanup below is skipped.
         --this.yellowLeft;
         this.yellowGems[row][col] = 0;
         // Once the last A gem is gone, every type-3 tile on the board is reset to 0 and revealYellow
         // is switched off.
         if (this.yellowLeft == 0) {
            for(int y = 0; y < 19; ++y) {
               for(int x = 0; x < 19; ++x) {
                  if (this.switchCells[y][x] == 3) {
                     this.switchCells[y][x] = 0;
                  }

                  this.revealYellow = false;
                  if (this.tutorial) {
                     this.yellowCleared = true;
                  }
               }
            }

         }

         // With any segments, a take queues growth (growPending). Otherwise it queues the first
         // segment and copies the current direction into spawnDirection.
         if (this.segmentCount > 0) {
            this.growPending = true;
         } else {
            this.spawnFirstSegment = true;
            this.spawnDirection = this.direction;
         }
      } else if (this.revealGreen && this.greenGems[row][col] == -1) {
         this.score += 5;
         this.revealYellow = false;
         this.revealBlue = false;
         --this.greenLeft;
         this.greenGems[row][col] = 0;
         if (this.greenLeft == 0) {
            for(int y = 0; y < 19; ++y) {
               for(int x = 0; x < 19; ++x) {
                  if (this.switchCells[y][x] == 1) {
                     this.switchCells[y][x] = 0;
                  }

                  this.revealGreen = false;
                  if (this.tutorial) {
                     this.greenCleared = true;
                  }
               }
            }

         }

         if (this.segmentCount > 0) {
            this.growPending = true;
         } else {
            this.spawnFirstSegment = true;
            this.spawnDirection = this.direction;
         }
      } else if (this.revealBlue && this.blueGems[row][col] == -1) {
         this.score += 5;
         this.revealYellow = false;
         this.revealGreen = false;
         --this.blueLeft;
         this.blueGems[row][col] = 0;
         if (this.blueLeft == 0) {
            for(int y = 0; y < 19; ++y) {
               for(int x = 0; x < 19; ++x) {
                  if (this.switchCells[y][x] == 2) {
                     this.switchCells[y][x] = 0;
                  }

                  this.revealBlue = false;
                  if (this.tutorial) {
                     this.blueCleared = true;
                  }
               }
            }

         }

         if (this.segmentCount > 0) {
            this.growPending = true;
         } else {
            this.spawnFirstSegment = true;
            this.spawnDirection = this.direction;
         }
      } else if (this.hazards[row][col] == -1) {
         this.hazards[row][col] = 0;
         if (this.segmentCount > 0) {
            this.shrinkPending = true;
         } else {
            this.snakeDied = true;

            for(int y = 0; y < 19; ++y) {
               for(int x = 0; x < 19; ++x) {
                  this.snakeCells[y][x] = 0;
               }
            }

            // These coordinates are parked outside the grid. snakeDied is set just above, and the
            // move keys refuse input while it stays set, so headRow and headCol at -10 are
            // never used as indexes.
            this.headX = -30;
            this.headY = -30;
            this.headCol = -10;
            this.headRow = -10;
            this.snakeSetup = 0;
            this.moving = true;
            this.drawBody = 0;
            this.nextSegmentId = 1;
            this.stepCounter = 0;
            --this.lives;
         }
      } else if (this.keyCells[row][col] == 1) {
         if (this.currentRoom == 6 && this.rightDoorState[5] == 1) {
            this.hasKeyA = true;
            this.keyCells[row][col] = 0;
            ++this.keysCollected;
            this.keyAFlag = 1;
         } else if (this.currentRoom == 10 && this.bottomDoorState[9] == 1) {
            this.hasKeyB = true;
            this.keyCells[row][col] = 0;
            ++this.keysCollected;
            this.keyBFlag = 1;
         } else if (this.currentRoom == 16 && this.topDoorState[15] == 1) {
            this.hasKeyC = true;
            this.keyCells[row][col] = 0;
            ++this.keysCollected;
            this.keyCFlag = 1;
         }

         // Collecting three bonuses wins. The exact check means a fourth collection would not set
         // gameWon again.
         if (this.keysCollected == 3) {
            this.gameWon = 1;
         }

         // While tutorial holds, the tile is removed and the exit opens whether or not the bonus
         // counted.
         if (this.tutorial) {
            this.keyCells[row][col] = 0;
            this.exitOpen = true;
         }
      }

   }

   /**
    * Restores the state for a new game. All 30 sprite slots get a fresh SlidingTile parked at -50, -50,
    * so none are left null.
    */
   public final void resetGame() {
      this.paused = false;
      this.introShowing = true;
      this.tutorial = true;
      this.menuOpen = false;
      this.growPending = false;
      this.shrinkPending = false;
      this.snakeDied = false;
      this.spawnFirstSegment = false;
      this.cutTail = false;
      this.moving = true;
      this.turnQueued = false;
      this.atExit = false;
      this.introShowing = true;
      this.revealYellow = false;
      this.revealGreen = false;
      this.revealBlue = false;
      this.scrollOffset = 0;
      this.roomComplete = 0;
      this.gameWon = 0;
      this.endTimer = 0;
      this.gameOver = 0;
      this.lives = 4;
      this.score = 0;
      this.snakeSetup = -1;
      this.step = 0;
      this.stepsPerCell = 0;
      this.drawBody = 0;
      this.stepCounter = 0;
      this.nextSegmentId = 1;
      this.yellowLeft = 0;
      this.greenLeft = 0;
      this.blueLeft = 0;
      this.hazardCount = 0;
      this.yellowPlaced = 0;
      this.greenPlaced = 0;
      this.bluePlaced = 0;
      this.yellowX = 0;
      this.yellowY = 0;
      this.greenX = 0;
      this.greenY = 0;
      this.blueX = 0;
      this.blueY = 0;
      this.yellowDone = 0;
      this.greenDone = 0;
      this.blueDone = 0;
      this.hazardPlaced = 0;
      this.hazardX = 0;
      this.hazardY = 0;
      this.shrinkInterval = 10;
      this.entrySide = 1;
      this.animFrame = 0;
      this.setupPhase = 0;

      for(int i = 0; i < 30; ++i) {
         this.sprites[i] = new SlidingTile(-50, -50, -1, -1, 0, -1, this);
      }

   }

   public final void endGame() {
      this.gameEnded = 1;
      ScoreStore.loadScores(ScoreStore.names, ScoreStore.scores);
      // The entry screen is shown only when the score beats one of the five stored scores.
      if (this.score > ScoreStore.scores[0] || this.score > ScoreStore.scores[1] || this.score > ScoreStore.scores[2] || this.score > ScoreStore.scores[3] || this.score > ScoreStore.scores[4]) {
         this.midlet.topScoreEntryForm = new TopScoreEntryForm(this.midlet);
         this.midlet.display.setCurrent(this.midlet.topScoreEntryForm);
      } else {
         this.midlet.mainMenu.state = "wannacompete";
         this.midlet.display.setCurrent(this.midlet.mainMenu);
      }
   }

   public final void keyReleased(int keyCode) {
      this.midlet.mainMenu.scrollDirection = 0;
   }

   public final void keyPressed(int keyCode) {
      switch(keyCode) {
      case -7:
         if (this.paused) {
            this.paused = false;
         } else if (!this.paused) {
            this.paused = true;
         }
         break;
      case -6:
         this.midlet.mainMenu.menuIndex = 0;
         this.midlet.mainMenu.state = "submenu";
         this.midlet.display.setCurrent(this.midlet.mainMenu);
         return;
      case -5:
      // Each press advances exactly one step: music off, then leaving tutorial, then choosing
      // mode 1 or 2.
      case 53:
         if (this.introShowing) {
            this.introShowing = false;
         } else if (this.tutorial && !this.introShowing) {
            this.tutorial = false;
            this.menuOpen = true;
         } else if (this.menuOpen && this.menuPage == 1) {
            this.score = 0;
            this.menuPage = 2;
         } else if (this.menuOpen && this.menuPage == 2) {
            this.score = 0;
            this.menuOpen = false;
            this.setupPhase = 1;
            this.setupLevel(this.graphics, this.setupPhase);
            this.entrySide = this.savedEntrySide;
         }

         // While roomComplete is 1, it takes three presses to go from summaryPage 0 to 2 and then
         // bank totalBonus.
         if (this.roomComplete == 1 && this.summaryPage == 2) {
            this.score += this.totalBonus;
            this.setupLevel(this.graphics, 1);
         } else if (this.roomComplete == 1 && this.summaryPage == 0) {
            this.summaryPage = 1;
         } else if (this.roomComplete == 1 && this.summaryPage == 1) {
            this.summaryPage = 2;
         }

         // A win ends the level only after endTimer passes 30. This keeps the press that caused
         // the win from skipping its result.
         if ((this.gameOver == 1 | this.gameWon == 1) && !this.menuOpen && this.endTimer > 30) {
            this.endGame();
            return;
         }
         break;
      case -4:
      case 54:
         if (!this.tutorial && !this.atExit && this.roomComplete == 0 && this.gameOver == 0 && this.gameWon == 0 && !this.snakeDied) {
            // A neighbour whose owner is 2 blocks the step. turnQueued lets only one step through
            // until it is cleared. Directions are coded left 1, right 2, up 3, down 4.
            if (this.snakeCells[this.headRow][this.headCol + 1] != 2 && !this.turnQueued && this.stepCounter == 0) {
               this.direction = 2;
               this.turnQueued = true;
            }

            // nextDirection is recorded even when the step is refused.
            this.nextDirection = 2;
            return;
         }
         break;
      case -3:
      case 52:
         if (!this.tutorial && !this.atExit && this.roomComplete == 0 && this.gameOver == 0 && this.gameWon == 0 && !this.snakeDied) {
            if (this.snakeCells[this.headRow][this.headCol - 1] != 2 && !this.turnQueued && this.stepCounter == 0) {
               this.direction = 1;
               this.turnQueued = true;
            }

            this.nextDirection = 1;
            return;
         }
         break;
      case -2:
      case 56:
         if (this.introShowing) {
            this.midlet.mainMenu.scrollDirection = 7;
         }

         if (!this.tutorial && !this.atExit && this.roomComplete == 0 && this.gameOver == 0 && this.gameWon == 0 && !this.snakeDied) {
            if (this.snakeCells[this.headRow + 1][this.headCol] != 2 && !this.turnQueued && this.stepCounter == 0) {
               this.direction = 4;
               this.turnQueued = true;
            }

            this.nextDirection = 4;
            return;
         }
         break;
      case -1:
      case 50:
         if (this.introShowing) {
            this.midlet.mainMenu.scrollDirection = 6;
         }

         if (!this.tutorial && !this.atExit && this.roomComplete == 0 && this.gameOver == 0 && this.gameWon == 0 && !this.snakeDied) {
            if (this.snakeCells[this.headRow - 1][this.headCol] != 2 && !this.turnQueued && this.stepCounter == 0) {
               this.direction = 3;
               this.turnQueued = true;
            }

            this.nextDirection = 3;
            return;
         }
         break;
      default:
         break;
      }
   }
}
