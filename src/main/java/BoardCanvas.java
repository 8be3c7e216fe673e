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
	TheImperialDragon_N240_320 midlet;
	int width;
	int height;
	Graphics graphics;
	boolean paused = false;
	boolean menuOpen = false;
	boolean growPending = false;
	boolean shrinkPending = false;
	boolean snakeDied = false;
	boolean spawnFirstSegment = false;
	boolean cutTail = false;
	boolean moving = true;
	boolean turnQueued = false;
	boolean atExit = false;
	boolean hasKeyA;
	boolean hasKeyB;
	boolean hasKeyC;
	boolean revealYellow = false;
	boolean revealGreen = false;
	boolean revealBlue = false;
	boolean yellowBonus = false;
	boolean greenBonus = false;
	boolean blueBonus = false;
	boolean tutorial = true;
	boolean cleared3 = false;
	boolean cleared4 = false;
	boolean cleared2 = false;
	boolean exitOpen = false;
	boolean tutorialFinished = false;
	boolean introShowing = true;
	boolean keyStage = false;
	boolean running = true;	// sound on or off: the menu's Sound item sets it, its intro music plays only while true
	/**
	 * The per-room arrays hold one entry per room, at index currentRoom - 1, for rooms 1 to 16.
	 * checkpointA to checkpointC and bottomMarks are door flags: 1 opens a door, 2 marks the door
	 * last used to leave.
	 */
	int[] checkpointA = new int[16];
	int[] checkpointB = new int[16];
	int[] checkpointC = new int[16];
	int[] bottomMarks = new int[16];
	/**
	 * foodY, roomVisitedB and blackSeeded are the yellow, green and blue panel flags. 1 draws the
	 * colour in the door slots; 0 is set once that colour is cleared from the room.
	 */
	int[] foodY = new int[16];
	int[] roomVisitedB = new int[16];
	int[] blackSeeded = new int[16];
	/**
	 * bonusA to bonusC keep the gems left per room at the last exit. A non-zero value lets the
	 * next full clear of that colour pay 100.
	 */
	int[] bonusA = new int[16];
	int[] bonusB = new int[16];
	int[] bonusC = new int[16];
	/**
	 * doorGemTypeB is indexed [grid row][grid column] of the 4 by 4 room grid.
	 */
	int[][] doorGemTypeB = new int[4][4];
	int frame;
	int scrollOffset;
	int score = 0;
	int extraCounter = 0;
	int keyState = 0;
	int currentRoom;
	int roomComplete;
	int finishTimer;
	int entrySide;
	int gameOver;
	int lives;
	int gameWon;
	int endTimer;
	int totalBonus;
	int hintId;
	int snakeSetup;
	int setupPhase;
	int direction;
	int nextDirection;
	int spawnDirection;
	int step;
	int stepsPerCell;
	int shrinkInterval;
	int drawBody;
	int saveFieldT;
	int tick;
	int walkTimer;
	int runTimer;
	int offsetX;
	int offsetY;
	int headX;
	int headY;
	int headCol;
	int headRow;
	int stepCounter;
	int nextSegmentId;
	int segmentCount;
	int cutIndex;
	int shrinkTick = 0;
	/**
	 * yellowLeft, greenLeft and blueLeft are the gems of each colour still in the room. Placement
	 * stops when the placed count equals them, and doors open as they reach 0.
	 */
	int yellowLeft;
	int greenLeft;
	int blueLeft;
	int hazardCount;
	int yellowPlaced;
	int greenPlaced;
	int bluePlaced;
	int yellowDone;
	int greenDone;
	int blueDone;
	int hazardPlaced;
	int yellowX;
	int yellowY;
	int greenX;
	int greenY;
	int blueX;
	int blueY;
	int hazardX;
	int hazardY;
	int obstacleACol;
	int obstacleARow;
	int obstacleBCol;
	int obstacleBRow;
	int obstacleCCol;
	int obstacleCRow;
	int summaryPage;
	int menuPage;
	int animFrame;
	int yellowBonusCount;
	int greenBonusCount;
	int blueBonusCount;
	int depthLimit;
	int saveFieldQ;
	int saveFieldR;
	int saveFieldS;
	int hintTimer;
	/**
	 * Each per-cell grid below is 19 by 19, one entry per board cell, indexed the same way.
	 */
	int[][] playerCellType = new int[19][19];
	byte[][] tutorialGems      = new byte[19][19];
	byte[][] yellowGems      = new byte[19][19];
	byte[][] greenGems      = new byte[19][19];
	byte[][] blueGems      = new byte[19][19];
	byte[][] hazards      = new byte[19][19];
	byte[][] reservedCells      = new byte[19][19];
	byte[][] keyCells      = new byte[19][19];
	byte[][] stoneCells  = new byte[19][19];
	/**
	 * Vertical walls sit between columns, so each of the 19 rows has 20 edges, one more than its
	 * cells, counting both borders.
	 */
	byte[][] rightWall = new byte[19][20];
	/**
	 * Horizontal walls sit between rows, so there are 20 edge rows for the 19 cell rows.
	 */
	byte[][] bottomWall = new byte[20][19];
	/**
	 * Fixed pool of 30; the constructor fills every slot, so no slot is null unless construction
	 * failed.
	 */
	SlidingTile sprites[] = new SlidingTile[30];
	Image bgImage;
	Image headLeftImage;
	Image headRightImage;
	Image headUpImage;
	Image headDownImage;
	Image horizSnakeImage;
	Image imgSpareB;
	Image imgGem;
	Image imgGemBlue;
	Image imgGemGreen;
	Image imgWallGem;
	Image imgTrap;
	Image imgFloorTile;
	Image boardImage;
	Image imgKeyEmpty;
	Image imgKey;
	Image imgTileA;
	Image imgTileB;
	Image imgTileC;
	Image fireImage1;
	Image fireImage2;
	Image fireImage3;
	Image imgBlock;
	Image imgLifeFull;
	Image imgLifeEmpty;
	Random random;

/*******************************************************************************//*
* 
* Here the declaration of all variables ends and construction part begins
* 
*******************************************************************************/
	BoardCanvas(TheImperialDragon_N240_320 xmidlet)
	{
		midlet = xmidlet;
		// The canvas size is fixed at 128 by 160 rather than read from the device.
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

		// Any exception here is swallowed, which would leave random and any sprite slot not yet
		// filled null.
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
	 * Runs each time the canvas becomes visible and reloads whatever hideNotify released, keeping
	 * images already held.
	 */
	public final void showNotify()
	{
		// All loads share this one try, so an exception on any image leaves that image and every
		// later one null; the null checks let the next showNotify retry only the missing ones.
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
    	    if(imgSpareB==null){
    				imgSpareB = Image.createImage("/vsnake.png");
    		}
    	    if(imgGem==null) {
    				imgGem = Image.createImage("/obj1.png");
    		}
    	    if(imgGemBlue==null){
    				imgGemBlue = Image.createImage("/obj2.png");
    		}
    	    if(imgGemGreen==null){
    				imgGemGreen = Image.createImage("/obj3.png");
    		}
    	    if(imgWallGem==null){
    				imgWallGem = Image.createImage("/pobj1.png");
    		}
    	    if(imgTrap==null){
    				imgTrap = Image.createImage("/pobj3.png");
    		}
    	    if(imgFloorTile==null){
    				imgFloorTile = Image.createImage("/spark.png");
    		}
    	    if(boardImage==null){
    				boardImage = Image.createImage("/danger.png");
    		}
    	    if(imgKeyEmpty==null){
    				imgKeyEmpty = Image.createImage("/key1.png");
    		}
    	    if(imgKey==null) {
    				imgKey = Image.createImage("/key2.png");
    		}
    	    if(imgTileA==null) {
    				imgTileA = Image.createImage("/water.png");
    		}
    	    if(imgTileB==null) {
    				imgTileB = Image.createImage("/water1.png");
    		}
    	    if(imgTileC==null){
    				imgTileC = Image.createImage("/water2.png");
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
            // The failure is only printed, and the canvas stays usable with whichever images
            // loaded.
            System.out.println("Exception : "+e);
        }
	}

	/**
	 * Drops every image reference when the canvas is hidden so the memory can be reclaimed;
	 * showNotify loads them again on the next show.
	 */
	public final void hideNotify()
	{
		headLeftImage = null;
		headRightImage = null;
		headUpImage = null;
		headDownImage = null;
		horizSnakeImage = null;
		imgSpareB = null;
		imgGem = null;
		imgGemBlue = null;
		imgGemGreen = null;
		imgWallGem = null;
		imgTrap = null;
		imgFloorTile = null;
		boardImage = null;
		imgKeyEmpty = null;
		imgKey = null;
		imgTileA = null;
		imgTileB = null;
		imgTileC = null;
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
    /**
     * Runs one game step and draws it, so the game advances once per paint call and its pace
     * follows how often a repaint is requested. Branches are tried in order: pause, live play,
     * game over, win, then the open menu. Each screen returns as soon as it is drawn.
     */
    public final void paint(Graphics graphics) {
        // While paused nothing advances: counters, movement and timers all stay as they are, and
        // only the pause banner is drawn.
        if (!paused) {
            // Play advances only with no game over, no win and no menu open; each of those states
            // takes a later branch instead.
            if (gameWon == 0 && gameOver == 0 && !menuOpen) {
                // tick drives hazard timing, and frame drives blinking and the head wobble. Both
                // count only during live play.
                tick++;
                frame++;
                if (step != 6) {
                    walkTimer++;
                }
                if (step != 3) {
                    runTimer++;
                }
                // roomComplete is 0 while a room is played. It becomes 1 once the snake leaves
                // through a door, and the bonus and summary pages below are shown instead.
                if (roomComplete == 0) {
                    // Lay out a fresh snake at the side the player entered from.
                    if (snakeSetup == 0 && !atExit && !introShowing) {
                        // Cell (col, row) is drawn at col * 8 + offsetX, row * 8 + offsetY. With
                        // both offsets at -12, column 2 lands at x 4, just inside the 4-pixel
                        // frame. Column 16 lands at 116, and column 17 at 124, which is on the
                        // frame itself.
                        segmentCount = 3;
                        offsetX = -12;
                        offsetY = -12;
                        // Clears the whole occupancy grid so nothing from the last room or a dead
                        // snake blocks the new one.
                        for (int row = 0; row < 19; row++) {
                            for (int col = 0; col < 19; col++) {
                                playerCellType[row][col] = 0;
                            }
                        }
                        if (entrySide == 1) {
                            // Entering from the left puts the head at column 5, row 8, with three
                            // segments on columns 4, 3 and 2, heading right. headX = 3 * 8 + 4 =
                            // 28, which equals 5 * 8 - 12.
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
                            direction = 2;
                            nextDirection = 2;
                            // Numbers the cells from the head backward. This order is what lets a
                            // body cell's value name its sprite later.
                            for (int i = segmentCount + 2; i > 1; i--) {
                                playerCellType[8][i] = nextSegmentId;
                                nextSegmentId++;
                            }
                        } else if (entrySide == 2) {
                            // Entering from the top puts the head at row 5, column 8, with the
                            // body on rows 4, 3 and 2, heading down; headY = 3 * 8 + 4 = 28.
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
                                playerCellType[i][8] = nextSegmentId;
                                nextSegmentId++;
                            }
                        } else if (entrySide == 3) {
                            // Entering from the right puts the head at column 13 (x 92 = 13 * 8 -
                            // 12), with the body on columns 14 to 16, heading left.
                            headCol = 13;
                            headRow = 8;
                            headX = 92;
                            headY = 52;
                            for (int i = 0; i < segmentCount; i++) {
                                sprites[i] = new SlidingTile(headX + (i + 1) * 8, 52, headCol + (i + 1), headRow, 0, 2 + i, this);
                            }
                            direction = 1;
                            nextDirection = 1;
                            // Walks from the head at column 13 out to column 16, so the head again
                            // gets the first id and the segments follow in sprite order.
                            for (int col = headCol; col < 17; col++) {
                                playerCellType[8][col] = nextSegmentId;
                                nextSegmentId++;
                            }
                        } else if (entrySide == 4) {
                            // Entering from the bottom puts the head at row 13 (y 92), with the
                            // body on rows 14 to 16, heading up.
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
                                playerCellType[row][8] = nextSegmentId;
                                nextSegmentId++;
                            }
                        }
                        // -1 keeps this setup from running again until a death or a room change
                        // puts snakeSetup back to 0.
                        snakeSetup = -1;
                        // step pixels per frame times stepsPerCell frames per cell must make 8,
                        // one cell: here 4 * 2. The exit run uses 8 * 1 and the reset after a
                        // death 1 * 8. Any other pair that does not multiply to 8 leaves headX and
                        // headCol out of step.
                        step = 4;
                        stepsPerCell = 2;
                        drawBody = 1;
                        snakeDied = false;
                    }
                    // Scatter the room's gems on random free cells, one per frame.
                    if (yellowDone == 0 && !tutorial) {
                        // At most one yellow gem is placed per frame. A pick that lands on an
                        // occupied cell is simply retried on the next frame, so this runs until
                        // yellowPlaced equals yellowLeft.
                        if (yellowPlaced != yellowLeft) {
                            // nextInt() % 15 lies between -14 and 14. Math.abs(...) + 2 therefore
                            // gives 2 to 16, exactly the floor columns and rows inside the frame.
                            yellowX = Math.abs(random.nextInt() % 15) + 2;
                            yellowY = Math.abs(random.nextInt() % 15) + 2;
                            for (int row = 0; row < 19; row++) {
                                for (int col = 0; col < 19; col++) {
                                    // Only the one cell equal to (yellowX, yellowY) can match. The
                                    // whole rows and columns of obstacles B and C stay free of
                                    // yellow gems. So does any cell already holding a gem, a
                                    // reserved mark or a key.
                                    if (col != obstacleBCol && col != obstacleCCol && row != obstacleBRow && row != obstacleCRow && col == yellowX && row == yellowY
                                            && yellowGems[yellowY][yellowX] == 0 && greenGems[yellowY][yellowX] == 0 && blueGems[yellowY][yellowX] == 0 && tutorialGems[yellowY][yellowX] == 0
                                            && reservedCells[yellowY][yellowX] == 0 && keyCells[yellowY][yellowX] == 0) {
                                        yellowGems[yellowY][yellowX] = -1;
                                        yellowPlaced++;
                                    }
                                }
                            }
                        } else {
                            // Set once the count is reached. The board and everything after it are
                            // drawn only when all three colours are done.
                            yellowDone = 1;
                        }
                    }
                    if (greenDone == 0 && !tutorial) {
                        if (greenPlaced != greenLeft) {
                            greenX = Math.abs(random.nextInt() % 15) + 2;
                            greenY = Math.abs(random.nextInt() % 15) + 2;
                            for (int row = 0; row < 19; row++) {
                                for (int col = 0; col < 19; col++) {
                                    // Green keeps clear of the rows and columns of obstacles A and
                                    // C instead.
                                    if (col != obstacleACol && col != obstacleCCol && row != obstacleARow && row != obstacleCRow && col == greenX && row == greenY
                                            && yellowGems[greenY][greenX] == 0 && greenGems[greenY][greenX] == 0 && blueGems[greenY][greenX] == 0 && tutorialGems[greenY][greenX] == 0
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
                        // Blue uses the same scheme of one attempt per frame until bluePlaced
                        // matches blueLeft.
                        if (bluePlaced != blueLeft) {
                            blueX = Math.abs(random.nextInt() % 15) + 2;
                            blueY = Math.abs(random.nextInt() % 15) + 2;
                            for (int row = 0; row < 19; row++) {
                                for (int col = 0; col < 19; col++) {
                                    if (col != obstacleACol && col != obstacleBCol && row != obstacleARow && row != obstacleBRow && col == blueX && row == blueY && yellowGems[blueY][blueX] == 0 && greenGems[blueY][blueX] == 0
                                            && blueGems[blueY][blueX] == 0 && tutorialGems[blueY][blueX] == 0 && reservedCells[blueY][blueX] == 0 && keyCells[blueY][blueX] == 0) {
                                        blueGems[blueY][blueX] = -1;
                                        bluePlaced++;
                                    }
                                }
                            }
                        } else {
                            blueDone = 1;
                        }
                    }
                    // Nothing in this method draws the room until all three colours are placed.
                    if (yellowDone == 1 && greenDone == 1 && blueDone == 1) {
                        // One hazard per round: hazardPlaced stays 0, and a new random cell is
                        // tried every frame, until a free cell is hit.
                        if (hazardPlaced == 0 && !tutorial) {
                            hazardX = Math.abs(random.nextInt() % 15) + 2;
                            hazardY = Math.abs(random.nextInt() % 15) + 2;
                            for (int row = 0; row < 19; row++) {
                                for (int col = 0; col < 19; col++) {
                                    if (col == hazardX && row == hazardY && hazards[hazardY][hazardX] == 0 && yellowGems[hazardY][hazardX] == 0 && greenGems[hazardY][hazardX] == 0
                                            && blueGems[hazardY][hazardX] == 0 && tutorialGems[hazardY][hazardX] == 0 && reservedCells[hazardY][hazardX] == 0 && keyCells[hazardY][hazardX] == 0) {
                                        hazards[hazardY][hazardX] = -1;
                                        hazardCount++;
                                        hazardPlaced = 1;
                                    }
                                }
                            }
                        }
                        // Every 100 ticks the flag is cleared, so once the previous hazard has
                        // landed the room gains another about every 100 frames.
                        if (tick % 100 == 0 && !tutorial) {
                            hazardPlaced = 0;
                        }
                        // The background goes first because everything after it in this branch
                        // paints over it. Anchor 20 is Graphics.TOP | Graphics.LEFT (16 + 4), so x
                        // and y are top-left corners.
                        graphics.drawImage(bgImage, 4, 4, 20);
                        // Obstacle A's block is left out while the intro box covers the board.
                        if (!introShowing) {
                            graphics.drawImage(imgBlock, offsetX + obstacleACol * 8 - 8, obstacleARow * 8 + offsetY - 8, 20);
                        }
                        graphics.drawImage(imgBlock, offsetX + obstacleBCol * 8 - 8, obstacleBRow * 8 + offsetY - 8, 20);
                        graphics.drawImage(imgBlock, offsetX + obstacleCCol * 8 - 8, obstacleCRow * 8 + offsetY - 8, 20);
                        // Only 18 by 18 cells are scanned here, so a stone mark in row or column
                        // 18 is not drawn.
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
                        if (!tutorial) {
                            if (currentRoom == 2) {
                                // animFrame runs from 1 to 7. Frames 1 and 2 show the first pose,
                                // 3 and 4 the second, and 5 to 7 the third, after which it returns
                                // to 0, giving a 7-frame loop. Each room listed repeats this cycle
                                // at its own spots.
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(imgTileA, 4, 4, 20);
                                    graphics.drawImage(imgTileB, 4, 100, 20);
                                    graphics.drawImage(imgTileC, 100, 4, 20);
                                    graphics.drawImage(imgTileA, 100, 100, 20);
                                    graphics.drawImage(fireImage3, 44, 12, 20);
                                    graphics.drawImage(fireImage2, 44, 44, 20);
                                    graphics.drawImage(fireImage1, 44, 76, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(imgTileB, 4, 4, 20);
                                    graphics.drawImage(imgTileC, 4, 100, 20);
                                    graphics.drawImage(imgTileB, 100, 4, 20);
                                    graphics.drawImage(imgTileB, 100, 100, 20);
                                    graphics.drawImage(fireImage2, 44, 12, 20);
                                    graphics.drawImage(fireImage3, 44, 44, 20);
                                    graphics.drawImage(fireImage2, 44, 76, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(imgTileC, 4, 4, 20);
                                    graphics.drawImage(imgTileA, 4, 100, 20);
                                    graphics.drawImage(imgTileA, 100, 4, 20);
                                    graphics.drawImage(imgTileC, 100, 100, 20);
                                    graphics.drawImage(fireImage1, 44, 12, 20);
                                    graphics.drawImage(fireImage1, 44, 44, 20);
                                    graphics.drawImage(fireImage3, 44, 76, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 6) {
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(imgTileA, 12, 12, 20);
                                    graphics.drawImage(fireImage1, 76, 12, 20);
                                    graphics.drawImage(fireImage3, 12, 76, 20);
                                    graphics.drawImage(imgTileC, 76, 76, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(imgTileB, 12, 12, 20);
                                    graphics.drawImage(fireImage2, 76, 12, 20);
                                    graphics.drawImage(fireImage2, 12, 76, 20);
                                    graphics.drawImage(imgTileB, 76, 76, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(imgTileC, 12, 12, 20);
                                    graphics.drawImage(fireImage3, 76, 12, 20);
                                    graphics.drawImage(fireImage1, 12, 76, 20);
                                    graphics.drawImage(imgTileA, 76, 76, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 7) {
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(imgTileA, 12, 28, 20);
                                    graphics.drawImage(imgTileC, 12, 60, 20);
                                    graphics.drawImage(fireImage1, 36, 44, 20);
                                    graphics.drawImage(imgTileA, 60, 44, 20);
                                    graphics.drawImage(fireImage3, 84, 44, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(imgTileB, 12, 28, 20);
                                    graphics.drawImage(imgTileB, 12, 60, 20);
                                    graphics.drawImage(fireImage2, 36, 44, 20);
                                    graphics.drawImage(imgTileB, 60, 44, 20);
                                    graphics.drawImage(fireImage2, 84, 44, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(imgTileC, 12, 28, 20);
                                    graphics.drawImage(imgTileA, 12, 60, 20);
                                    graphics.drawImage(fireImage3, 36, 44, 20);
                                    graphics.drawImage(imgTileC, 60, 44, 20);
                                    graphics.drawImage(fireImage1, 84, 44, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 8) {
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(imgTileA, 20, 20, 20);
                                    graphics.drawImage(fireImage1, 20, 76, 20);
                                    graphics.drawImage(fireImage3, 76, 20, 20);
                                    graphics.drawImage(imgTileC, 76, 76, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(imgTileB, 20, 20, 20);
                                    graphics.drawImage(fireImage2, 20, 76, 20);
                                    graphics.drawImage(fireImage2, 76, 20, 20);
                                    graphics.drawImage(imgTileB, 76, 76, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(imgTileC, 20, 20, 20);
                                    graphics.drawImage(fireImage3, 20, 76, 20);
                                    graphics.drawImage(fireImage1, 76, 20, 20);
                                    graphics.drawImage(imgTileA, 76, 76, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 10) {
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(imgTileA, 12, 12, 20);
                                    graphics.drawImage(fireImage1, 84, 68, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(imgTileB, 12, 12, 20);
                                    graphics.drawImage(fireImage2, 84, 68, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(imgTileC, 12, 12, 20);
                                    graphics.drawImage(fireImage3, 84, 68, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 13) {
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(fireImage1, 20, 28, 20);
                                    graphics.drawImage(imgTileA, 76, 28, 20);
                                    graphics.drawImage(fireImage3, 76, 76, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(fireImage2, 20, 28, 20);
                                    graphics.drawImage(imgTileB, 76, 28, 20);
                                    graphics.drawImage(fireImage2, 76, 76, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(fireImage3, 20, 28, 20);
                                    graphics.drawImage(imgTileC, 76, 28, 20);
                                    graphics.drawImage(fireImage1, 76, 76, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            } else if (currentRoom == 16) {
                                animFrame++;
                                if (animFrame < 3) {
                                    graphics.drawImage(imgTileA, 4, 4, 20);
                                    graphics.drawImage(fireImage1, 4, 28, 20);
                                    graphics.drawImage(imgTileB, 4, 100, 20);
                                    graphics.drawImage(fireImage3, 4, 76, 20);
                                    graphics.drawImage(fireImage3, 100, 4, 20);
                                    graphics.drawImage(imgTileC, 100, 28, 20);
                                    graphics.drawImage(fireImage1, 100, 100, 20);
                                    graphics.drawImage(imgTileA, 100, 76, 20);
                                } else if (animFrame < 5) {
                                    graphics.drawImage(imgTileB, 4, 4, 20);
                                    graphics.drawImage(fireImage2, 4, 28, 20);
                                    graphics.drawImage(imgTileC, 4, 100, 20);
                                    graphics.drawImage(fireImage2, 4, 76, 20);
                                    graphics.drawImage(fireImage2, 100, 4, 20);
                                    graphics.drawImage(imgTileB, 100, 28, 20);
                                    graphics.drawImage(fireImage2, 100, 100, 20);
                                    graphics.drawImage(imgTileB, 100, 76, 20);
                                } else if (animFrame <= 7) {
                                    graphics.drawImage(imgTileC, 4, 4, 20);
                                    graphics.drawImage(fireImage3, 4, 28, 20);
                                    graphics.drawImage(imgTileA, 4, 100, 20);
                                    graphics.drawImage(fireImage1, 4, 76, 20);
                                    graphics.drawImage(fireImage1, 100, 4, 20);
                                    graphics.drawImage(imgTileA, 100, 28, 20);
                                    graphics.drawImage(fireImage3, 100, 100, 20);
                                    graphics.drawImage(imgTileC, 100, 76, 20);
                                    if (animFrame == 7) {
                                        animFrame = 0;
                                    }
                                }
                            }
                        } else if (!introShowing) {
                            animFrame++;
                            if (animFrame < 3) {
                                graphics.drawImage(imgTileA, 100, 4, 20);
                                graphics.drawImage(fireImage3, 100, 92, 20);
                            } else if (animFrame < 5) {
                                graphics.drawImage(imgTileB, 100, 4, 20);
                                graphics.drawImage(fireImage2, 100, 92, 20);
                            } else if (animFrame <= 7) {
                                graphics.drawImage(imgTileC, 100, 4, 20);
                                graphics.drawImage(fireImage1, 100, 92, 20);
                                if (animFrame == 7) {
                                    animFrame = 0;
                                }
                            }
                        }
                        for (int row = 0; row < 19; row++) {
                            for (int col = 0; col < 19; col++) {
                                graphics.setColor(0, 0, 0);
                                // Yellow and green gems both start as the same hidden image, and
                                // blue ones as imgTrap. The coloured gem image is drawn over them
                                // only while the matching reveal flag is set.
                                if ((yellowGems[row][col] == -1) | (greenGems[row][col] == -1)) {
                                    graphics.drawImage(imgWallGem, col * 8 + offsetX, row * 8 + offsetY, 20);
                                }
                                if (blueGems[row][col] == -1) {
                                    graphics.drawImage(imgTrap, col * 8 + offsetX, row * 8 + offsetY, 20);
                                }
                                if (hazards[row][col] == -1) {
                                    graphics.drawImage(boardImage, offsetX + col * 8, row * 8 + offsetY, 20);
                                }
                                // Because of the else-if chain, a cell marked in more than one
                                // colour shows only the first revealed colour, in the order
                                // yellow, green, blue.
                                if (revealYellow && yellowGems[row][col] == -1) {
                                    graphics.drawImage(imgGem, col * 8 + offsetX, row * 8 + offsetY, 20);
                                } else if (revealGreen && greenGems[row][col] == -1) {
                                    graphics.drawImage(imgGemBlue, col * 8 + offsetX, row * 8 + offsetY, 20);
                                } else if (revealBlue && blueGems[row][col] == -1) {
                                    graphics.drawImage(imgGemGreen, col * 8 + offsetX, row * 8 + offsetY, 20);
                                }
                            }
                        }
                        // drawBody is 0 after a death until a new snake is laid out, so the
                        // leftover sprites are not drawn.
                        if (drawBody == 1) {
                            for (int i = 0; i < segmentCount; i++) {
                                sprites[i].draw(graphics, i);
                            }
                        }
                        // The head ran into its own body: drop the tail from the bitten segment on.
                        if (cutTail && !introShowing) {
                            // Body cells hold their segment's sprite index plus 2, and the head
                            // cell holds 1. Subtracting 2 turns the bitten cell's value into the
                            // first sprite index to drop. Biting the cell valued 5 drops sprites 3
                            // onward, keeps sprites 0 to 2 and leaves segmentCount at 3.
                            cutIndex -= 2;
                            for (int index = cutIndex; index < segmentCount; index++) {
                                // Each dropped segment is painted over with floor, its cell is
                                // freed, and its slot gets an off-screen placeholder at -50, -50
                                // with cell -1.
                                graphics.drawImage(imgFloorTile, sprites[index].x, sprites[index].y, 20);
                                playerCellType[sprites[index].row][sprites[index].column] = 0;
                                sprites[index] = new SlidingTile(-50, -50, -1, -1, 0, -1, this);
                            }
                            // The snake keeps exactly the sprites that came before the bitten one.
                            segmentCount = cutIndex;
                            cutTail = false;
                        }
                        // Direction codes are 1 left, 2 right, 3 up and 4 down. All four branches
                        // follow one pattern: check the wall, check the next cell, move step
                        // pixels, and do the cell bookkeeping only when a whole cell has been
                        // crossed.
                        if (direction == 1 && !introShowing) {
                            drawBody = 1;
                            // rightWall[row][col] is the wall on the left edge of cell col. Moving
                            // left tests the head's own column and moving right tests col + 1,
                            // which is why rightWall has 20 columns.
                            if (rightWall[headRow][headCol] == 0) {
                                // headX > -4 stops the head at column 1, since 1 * 8 - 12 = -4. A
                                // non-zero cell ahead is the snake's own body and leads to the
                                // tail cut below instead of a move.
                                if (headX > -4 && playerCellType[headRow][headCol - 1] == 0) {
                                    headX -= step;
                                    moving = true;
                                    stepCounter++;
                                    // Cell bookkeeping runs only when the last sub-step of a cell
                                    // completes, so headCol and headRow always name a whole cell.
                                    if (stepCounter == stepsPerCell) {
                                        // With no body there is nothing to follow the head, so the
                                        // cell it leaves is freed here.
                                        if (segmentCount == 0) {
                                            playerCellType[headRow][headCol] = 0;
                                        }
                                        headCol--;
                                        // The head cell is marked 1, and that non-zero value also
                                        // blocks moving onto it.
                                        playerCellType[headRow][headCol] = 1;
                                        // In the tutorial the snake is steered along a fixed
                                        // route. Reaching certain cells queues the next turn and
                                        // sets hintId, which picks the message drawn below the
                                        // board.
                                        if (tutorial) {
                                            if (exitOpen && headRow == 11 && headCol == 2) {
                                                nextDirection = 3;
                                                hintId = 5;
                                            } else if (exitOpen && headRow == 16 && headCol == 8) {
                                                nextDirection = 4;
                                                // Going left to row 16, column 8 with the exit open
                                                // removes the bottom door wall and turns the snake
                                                // down toward it.
                                                bottomWall[17][8] = 0;
                                            } else if (greenLeft == 0 && headRow == 6 && headCol == 3) {
                                                nextDirection = 4;
                                            } else if (yellowLeft != 0 && greenLeft != 0 && headRow == 6 && headCol == 4) {
                                                nextDirection = 3;
                                            } else if (yellowLeft == 0 && headRow == 6 && headCol == 4) {
                                                nextDirection = 4;
                                                if (tutorialGems[8][8] == 2) {
                                                    hintId = 7;
                                                }
                                            } else if (headRow == 10 && headCol == 4) {
                                                nextDirection = 4;
                                                if (tutorialGems[12][8] == 1) {
                                                    hintId = 8;
                                                }
                                            } else if (headRow == 14 && headCol == 3) {
                                                // Reaching column 3, row 14 places a hazard at row
                                                // 8, column 3 and shows the "Avoid" hint, which uses
                                                // the hazard image.
                                                nextDirection = 3;
                                                hazards[8][3] = -1;
                                                hintId = 0;
                                            } else if (headRow == 11 && headCol == 2) {
                                                nextDirection = 4;
                                                hintId = 3;
                                            }
                                        }
                                        // A queued turn is taken unless the cell that way holds 2.
                                        // That value belongs to segment 0, the segment right
                                        // behind the head, so a turn back into the neck is refused
                                        // and the snake keeps going left. The same rule closes the
                                        // other three direction branches.
                                        if (nextDirection == 1 && playerCellType[headRow][headCol - 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 2 && playerCellType[headRow][headCol + 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 3 && playerCellType[headRow - 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 4 && playerCellType[headRow + 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else {
                                            direction = 1;
                                        }
                                        // turnQueued is cleared at each cell boundary, so at most
                                        // one queued turn applies per cell.
                                        stepCounter = 0;
                                        turnQueued = false;
                                        // Column 1, row 8 is the left doorway. From there the
                                        // snake turns up the outer corridor at a full cell per
                                        // frame. shrinkInterval 1 then drops a tail segment every
                                        // frame once it stops in the corner.
                                        if (headRow == 8 && headCol == 1) {
                                            direction = 3;
                                            nextDirection = 3;
                                            step = 8;
                                            stepsPerCell = 1;
                                            atExit = true;
                                            shrinkInterval = 1;
                                        }
                                        // onTap is called for each new cell except during the exit
                                        // run.
                                        if (!atExit) {
                                            onTap(headCol, headRow);
                                        }
                                    }
                                } else {
                                    // The snake is blocked by its own body. The bitten cell's
                                    // value is kept so the next frame cuts the tail from there.
                                    cutTail = true;
                                    cutIndex = playerCellType[headRow][headCol - 1];
                                }
                            } else {
                                // Against a wall the snake stops. moving being false is what
                                // starts the tail shrinking further down.
                                if (moving) {
                                    moving = false;
                                }
                                if (turnQueued) {
                                    turnQueued = false;
                                }
                            }
                            // Row 17 is the corridor below the board used after the bottom door,
                            // and the head is hidden there.
                            if (headRow != 17) {
                                // On alternate frames the head shifts one pixel forward, so it
                                // wobbles while drawn.
                                if (frame % 2 == 0) {
                                    graphics.drawImage(headLeftImage, headX, headY, 20);
                                } else {
                                    graphics.drawImage(headLeftImage, headX - 1, headY, 20);
                                }
                            }
                        } else if (direction == 2 && !introShowing) {
                            drawBody = 1;
                            if (rightWall[headRow][headCol + 1] == 0) {
                                // headX < 132 stops the head at column 18, since 18 * 8 - 12 =
                                // 132.
                                if (headX < 132 && playerCellType[headRow][headCol + 1] == 0) {
                                    headX += step;
                                    moving = true;
                                    stepCounter++;
                                    if (stepCounter == stepsPerCell) {
                                        if (segmentCount == 0) {
                                            playerCellType[headRow][headCol] = 0;
                                        }
                                        headCol++;
                                        playerCellType[headRow][headCol] = 1;
                                        if (tutorial) {
                                            if (exitOpen && headRow == 2 && headCol == 16) {
                                                nextDirection = 4;
                                            } else if (yellowLeft == 0 && headRow == 8 && headCol == 12) {
                                                nextDirection = 4;
                                            } else if (yellowLeft != 0 && headRow == 8 && headCol == 12) {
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
                                                // Going right to column 15, row 9 puts the tutorial
                                                // key at row 11, column 8.
                                                keyCells[11][8] = 1;
                                            }
                                        }
                                        if (nextDirection == 1 && playerCellType[headRow][headCol - 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 2 && playerCellType[headRow][headCol + 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 3 && playerCellType[headRow - 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 4 && playerCellType[headRow + 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else {
                                            direction = 2;
                                        }
                                        stepCounter = 0;
                                        turnQueued = false;
                                        // Column 17, row 8 is the right doorway. The run then goes
                                        // down the corridor on the right at a full cell per frame.
                                        if (headRow == 8 && headCol == 17) {
                                            direction = 4;
                                            nextDirection = 4;
                                            step = 8;
                                            stepsPerCell = 1;
                                            atExit = true;
                                            shrinkInterval = 1;
                                        }
                                        if (!atExit) {
                                            onTap(headCol, headRow);
                                        }
                                    }
                                } else {
                                    cutTail = true;
                                    cutIndex = playerCellType[headRow][headCol + 1];
                                }
                            } else {
                                if (moving) {
                                    moving = false;
                                }
                                if (turnQueued) {
                                    turnQueued = false;
                                }
                            }
                            // Row 1 is the corridor above the board used after the top door, and
                            // the head is hidden there.
                            if (headRow != 1) {
                                if (frame % 2 == 0) {
                                    graphics.drawImage(headRightImage, headX, headY, 20);
                                } else {
                                    graphics.drawImage(headRightImage, headX + 1, headY, 20);
                                }
                            }
                        } else if (direction == 3 && !introShowing) {
                            drawBody = 1;
                            // bottomWall[row][col] is the wall on the top edge of cell row. Moving
                            // up tests the head's own row and moving down tests row + 1, which is
                            // why bottomWall has 20 rows.
                            if (bottomWall[headRow][headCol] == 0) {
                                // headY > -4 stops the head at row 1.
                                if (headY > -4 && playerCellType[headRow - 1][headCol] == 0) {
                                    headY -= step;
                                    moving = true;
                                    stepCounter++;
                                    if (stepCounter == stepsPerCell) {
                                        if (segmentCount == 0) {
                                            playerCellType[headRow][headCol] = 0;
                                        }
                                        headRow--;
                                        playerCellType[headRow][headCol] = 1;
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
                                        if (nextDirection == 1 && playerCellType[headRow][headCol - 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 2 && playerCellType[headRow][headCol + 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 3 && playerCellType[headRow - 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 4 && playerCellType[headRow + 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else {
                                            direction = 3;
                                        }
                                        stepCounter = 0;
                                        turnQueued = false;
                                        // Row 1, column 8 is the top doorway. The run continues
                                        // right along the top corridor.
                                        if (headRow == 1 && headCol == 8) {
                                            direction = 2;
                                            nextDirection = 2;
                                            step = 8;
                                            stepsPerCell = 1;
                                            atExit = true;
                                            shrinkInterval = 1;
                                        }
                                        if (!atExit) {
                                            onTap(headCol, headRow);
                                        }
                                    }
                                } else {
                                    cutTail = true;
                                    cutIndex = playerCellType[headRow - 1][headCol];
                                }
                            } else {
                                if (moving) {
                                    moving = false;
                                }
                                if (turnQueued) {
                                    turnQueued = false;
                                }
                            }
                            // Column 1 is the left corridor used after the left door, and the head
                            // is hidden there.
                            if (headCol != 1) {
                                if (frame % 2 == 0) {
                                    graphics.drawImage(headUpImage, headX, headY, 20);
                                } else {
                                    graphics.drawImage(headUpImage, headX, headY - 1, 20);
                                }
                            }
                        } else if (direction == 4 && !introShowing) {
                            drawBody = 1;
                            if (bottomWall[headRow + 1][headCol] == 0) {
                                // headY < 132 stops the head at row 18.
                                if (headY < 132 && playerCellType[headRow + 1][headCol] == 0 && bottomWall[headRow + 1][headCol] == 0) {
                                    headY += step;
                                    moving = true;
                                    stepCounter++;
                                    if (stepCounter == stepsPerCell) {
                                        if (segmentCount == 0) {
                                            playerCellType[headRow][headCol] = 0;
                                        }
                                        headRow++;
                                        playerCellType[headRow][headCol] = 1;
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
                                        if (nextDirection == 1 && playerCellType[headRow][headCol - 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 2 && playerCellType[headRow][headCol + 1] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 3 && playerCellType[headRow - 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else if (nextDirection == 4 && playerCellType[headRow + 1][headCol] != 2) {
                                            direction = nextDirection;
                                        } else {
                                            direction = 4;
                                        }
                                        stepCounter = 0;
                                        turnQueued = false;
                                        // Row 17, column 8 is the bottom doorway, and the run
                                        // continues left along the bottom corridor. In the
                                        // tutorial, reaching it also ends the lesson.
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
                                            onTap(headCol, headRow);
                                        }
                                    }
                                } else {
                                    cutTail = true;
                                    cutIndex = playerCellType[headRow + 1][headCol];
                                }
                            } else {
                                if (moving) {
                                    moving = false;
                                }
                                if (turnQueued) {
                                    turnQueued = false;
                                }
                            }
                            // Column 17 is the right corridor used after the right door, and the
                            // head is hidden there.
                            if (headCol != 17) {
                                if (frame % 2 == 0) {
                                    graphics.drawImage(headDownImage, headX, headY, 20);
                                } else {
                                    graphics.drawImage(headDownImage, headX, headY + 1, 20);
                                }
                            }
                        }
                        // The obstacle cells are filled after the snake is drawn, so they stay on
                        // top of anything crossing them.
                        graphics.setColor(168, 169, 154);
                        graphics.fillRect(offsetX + obstacleACol * 8, obstacleARow * 8 + offsetY, 8, 8);
                        graphics.fillRect(offsetX + obstacleBCol * 8, obstacleBRow * 8 + offsetY, 8, 8);
                        graphics.fillRect(offsetX + obstacleCCol * 8, obstacleCRow * 8 + offsetY, 8, 8);
                        graphics.setColor(0, 0, 0);
                        for (int row = 0; row < 19; row++) {
                            for (int col = 0; col < 19; col++) {
                                if (tutorialGems[row][col] == 3 && !introShowing) {
                                    graphics.drawImage(imgGem, offsetX + col * 8, row * 8 + offsetY, 20);
                                }
                                if (tutorialGems[row][col] == 1) {
                                    graphics.drawImage(imgGemBlue, offsetX + col * 8, row * 8 + offsetY, 20);
                                }
                                if (tutorialGems[row][col] == 2) {
                                    graphics.drawImage(imgGemGreen, offsetX + col * 8, row * 8 + offsetY, 20);
                                }
                                // A key shows only in rooms 6, 10 and 16, and only while that
                                // room's door flag tested here is 1.
                                if (keyCells[row][col] == 1 && currentRoom == 6 && checkpointB[5] == 1) {
                                    graphics.drawImage(imgKey, offsetX + col * 8 + 2, row * 8 + offsetY, 20);
                                } else if (keyCells[row][col] == 1 && currentRoom == 10 && bottomMarks[9] == 1) {
                                    graphics.drawImage(imgKey, offsetX + col * 8 + 2, row * 8 + offsetY, 20);
                                } else if (keyCells[row][col] == 1 && currentRoom == 16 && checkpointC[15] == 1) {
                                    graphics.drawImage(imgKey, offsetX + col * 8 + 2, row * 8 + offsetY, 20);
                                }
                            }
                        }
                        // In the tutorial each cleared colour makes an arrow blink toward the next
                        // target. frame % 8 != 0 hides it one frame in eight.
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
                        // Fifty frames after the tutorial exit, setupLevel is called with phase 0
                        // and the hint is cleared.
                        if (tutorialFinished) {
                            endTimer++;
                            if (endTimer >= 50) {
                                hintId = -1;
                                setupPhase = 0;
                                setupLevel(graphics, setupPhase);
                            }
                        }
                        // Walls are drawn as 2-pixel bars on the top or left edge of their cell.
                        // Rows 2 and 17 and columns 2 and 17, the outer edges, are left out.
                        for (int row = 0; row < 19; row++) {
                            for (int col = 0; col < 19; col++) {
                                if (bottomWall[row][col] == 1 && row != 2 && row != 17) {
                                    graphics.setColor(176, 102, 93);
                                    graphics.fillRect(offsetX + col * 8, offsetY + row * 8, 8, 2);
                                    graphics.setColor(0, 0, 0);
                                    graphics.drawRect(offsetX + col * 8, offsetY + row * 8, 8, 2);
                                }
                                if (rightWall[row][col] == 1 && col != 2 && col != 17) {
                                    graphics.setColor(176, 102, 93);
                                    graphics.fillRect(offsetX + col * 8, offsetY + row * 8, 2, 8);
                                    graphics.setColor(0, 0, 0);
                                    graphics.drawRect(offsetX + col * 8, offsetY + row * 8, 2, 8);
                                }
                            }
                        }
                        // The 4-pixel frame is drawn after the board and the snake, so it covers
                        // anything drawn past the playing area.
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
                        // The tutorial key sits at column 8, row 11: x = 8 * 8 - 12 + 2 and y = 11
                        // * 8 - 12 + 2.
                        if (tutorial && keyCells[11][8] == 1) {
                            graphics.drawImage(imgKey, offsetX + 64 + 2, 88 + offsetY + 2, 20);
                        }
                        // Grow by one segment on the first free side of the tail, or shrink by one.
                        if (growPending) {
                            // The new segment goes on the first free neighbour of the current
                            // tail, tried right, left, up, then down. It takes the tail's
                            // value plus 1, so cell values stay at index + 2.
                            if (playerCellType[sprites[segmentCount - 1].row][sprites[segmentCount - 1].column + 1] == 0) {
                                sprites[segmentCount] = new SlidingTile(sprites[segmentCount - 1].x + 8, sprites[segmentCount - 1].y, sprites[segmentCount - 1].column + 1, sprites[segmentCount - 1].row, 0,
                                        sprites[segmentCount - 1].value + 1, this);
                            } else if (playerCellType[sprites[segmentCount - 1].row][sprites[segmentCount - 1].column - 1] == 0) {
                                sprites[segmentCount] = new SlidingTile(sprites[segmentCount - 1].x - 8, sprites[segmentCount - 1].y, sprites[segmentCount - 1].column - 1, sprites[segmentCount - 1].row, 0,
                                        sprites[segmentCount - 1].value + 1, this);
                            } else if (playerCellType[sprites[segmentCount - 1].row - 1][sprites[segmentCount - 1].column] == 0) {
                                sprites[segmentCount] = new SlidingTile(sprites[segmentCount - 1].x, sprites[segmentCount - 1].y - 8, sprites[segmentCount - 1].column, sprites[segmentCount - 1].row - 1, 0,
                                        sprites[segmentCount - 1].value + 1, this);
                            } else if (playerCellType[sprites[segmentCount - 1].row + 1][sprites[segmentCount - 1].column] == 0) {
                                sprites[segmentCount] = new SlidingTile(sprites[segmentCount - 1].x, sprites[segmentCount - 1].y + 8, sprites[segmentCount - 1].column, sprites[segmentCount - 1].row + 1, 0,
                                        sprites[segmentCount - 1].value + 1, this);
                            }
                            // sprites has 30 slots, so segmentCount has to stay below 30 for a
                            // grown segment to have a slot.
                            playerCellType[sprites[segmentCount].row][sprites[segmentCount].column] = sprites[segmentCount].value;
                            segmentCount++;
                            growPending = false;
                        } else if (shrinkPending) {
                            // Floor is repainted only for a tail inside the board, since rows and
                            // columns 1 and 17 are the corridors.
                            if (sprites[segmentCount - 1].column != 17 && sprites[segmentCount - 1].column != 1 && sprites[segmentCount - 1].row != 1 && sprites[segmentCount - 1].row != 17) {
                                graphics.drawImage(imgFloorTile, sprites[segmentCount - 1].x, sprites[segmentCount - 1].y, 20);
                            }
                            playerCellType[sprites[segmentCount - 1].row][sprites[segmentCount - 1].column] = 0;
                            // The freed slot gets an off-screen placeholder at -50, -50.
                            sprites[segmentCount - 1] = new SlidingTile(-50, -50, -1, -1, 0, 0, this);
                            segmentCount--;
                            shrinkPending = false;
                            // Tutorial script: as the snake shrinks to 10 and then 9 segments at
                            // these cells it is turned. The second turn starts the key stage.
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
                        // Places segment 0 one cell behind the head, opposite spawnDirection. Its
                        // cell gets 2, the value sprite 0 always carries.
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
                            playerCellType[sprites[0].row][sprites[0].column] = 2;
                            segmentCount++;
                            spawnFirstSegment = false;
                        }
                        // A stopped snake loses its tail bit by bit; with no tail left it dies or leaves the room.
                        if (!moving) {
                            // shrinkTick counts stopped frames. Every shrinkInterval of them one
                            // segment is queued for removal, and with none left the snake is
                            // finished.
                            shrinkTick++;
                            if (shrinkTick % shrinkInterval == 0 && segmentCount > 0) {
                                shrinkPending = true;
                            } else if (shrinkTick % shrinkInterval == 0 && segmentCount == 0 && !tutorialFinished) {
                                snakeDied = true;
                                if ((headCol != 17) && (headCol != 1) && (headRow != 1) && (headRow != 17)) {
                                    graphics.drawImage(imgFloorTile, headX, headY, 20);
                                }
                                for (int row = 0; row < 19; row++) {
                                    for (int col = 0; col < 19; col++) {
                                        playerCellType[row][col] = 0;
                                    }
                                }
                                // Moves the head off-screen until the next setup.
                                headX = -30;
                                headY = -30;
                                // After an exit run the snake ends in a corridor corner, and that
                                // corner decides the next room. Rooms form a 4 by 4 grid numbered
                                // row by row from 1: right is +1, down +4, left -1 and up -4.
                                // Leaving room 6 by the bottom door enters room 10.
                                if (atExit) {
                                    // Right door: the run ends at column 17, row 16, and the next
                                    // room is entered from the left (entrySide 1).
                                    if (headCol == 17 && headRow == 16) {
                                        // A colour's 100 bonus is paid when its stored count for
                                        // this room is non-zero and none of that colour remain.
                                        // The counts are stored just after, so a later exit from
                                        // the same room finds 0 and pays nothing again.
                                        if (bonusA[currentRoom - 1] != 0 && yellowLeft == 0) {
                                            totalBonus += 100;
                                            yellowBonus = true;
                                        }
                                        if (bonusB[currentRoom - 1] != 0 && greenLeft == 0) {
                                            totalBonus += 100;
                                            greenBonus = true;
                                        }
                                        if (bonusC[currentRoom - 1] != 0 && blueLeft == 0) {
                                            totalBonus += 100;
                                            blueBonus = true;
                                        }
                                        // The summary shows 5 when the bonus was earned, otherwise
                                        // 5 minus the gems left; 2 left shows 3.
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
                                        bonusA[currentRoom - 1] = yellowLeft;
                                        bonusB[currentRoom - 1] = greenLeft;
                                        bonusC[currentRoom - 1] = blueLeft;
                                        roomComplete = 1;
                                        // The door used is marked 2. The checks further down open
                                        // doors only on 1, so they do not match this value.
                                        checkpointB[currentRoom - 1] = 2;
                                        currentRoom++;
                                        entrySide = 1;
                                    } else if (headCol == 2 && headRow == 17) {
                                        if (bonusA[currentRoom - 1] != 0 && yellowLeft == 0) {
                                            totalBonus += 100;
                                            yellowBonus = true;
                                        }
                                        if (bonusB[currentRoom - 1] != 0 && greenLeft == 0) {
                                            totalBonus += 100;
                                            greenBonus = true;
                                        }
                                        if (bonusC[currentRoom - 1] != 0 && blueLeft == 0) {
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
                                        bonusA[currentRoom - 1] = yellowLeft;
                                        bonusB[currentRoom - 1] = greenLeft;
                                        bonusC[currentRoom - 1] = blueLeft;
                                        roomComplete = 1;
                                        bottomMarks[currentRoom - 1] = 2;
                                        currentRoom += 4;
                                        entrySide = 2;
                                    } else if (headCol == 1 && headRow == 2) {
                                        if (bonusA[currentRoom - 1] != 0 && yellowLeft == 0) {
                                            totalBonus += 100;
                                            yellowBonus = true;
                                        }
                                        if (bonusB[currentRoom - 1] != 0 && greenLeft == 0) {
                                            totalBonus += 100;
                                            greenBonus = true;
                                        }
                                        if (bonusC[currentRoom - 1] != 0 && blueLeft == 0) {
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
                                        bonusA[currentRoom - 1] = yellowLeft;
                                        bonusB[currentRoom - 1] = greenLeft;
                                        bonusC[currentRoom - 1] = blueLeft;
                                        roomComplete = 1;
                                        checkpointA[currentRoom - 1] = 2;
                                        currentRoom--;
                                        entrySide = 3;
                                    } else if (headCol == 16 && headRow == 1) {
                                        if (bonusA[currentRoom - 1] != 0 && yellowLeft == 0) {
                                            totalBonus += 100;
                                            yellowBonus = true;
                                        }
                                        if (bonusB[currentRoom - 1] != 0 && greenLeft == 0) {
                                            totalBonus += 100;
                                            greenBonus = true;
                                        }
                                        if (bonusC[currentRoom - 1] != 0 && blueLeft == 0) {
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
                                        bonusA[currentRoom - 1] = yellowLeft;
                                        bonusB[currentRoom - 1] = greenLeft;
                                        bonusC[currentRoom - 1] = blueLeft;
                                        roomComplete = 1;
                                        checkpointC[currentRoom - 1] = 2;
                                        currentRoom -= 4;
                                        entrySide = 4;
                                    }
                                } else {
                                    // A death anywhere except an exit run costs a life. The check
                                    // further down turns 0 lives into gameOver.
                                    lives--;
                                }
                                // Resets the snake so the setup block at the top lays out a new
                                // one, with nextSegmentId restarting at 1.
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
                        // Door flags and panel marks are kept only outside the tutorial.
                        if (!tutorial) {
                            for (int i = 0; i < 16; i++) {
                                // For the current room, a colour's panel flag drops to 0 as soon
                                // as none of that colour remains.
                                if (currentRoom == i + 1 && roomComplete == 0) {
                                    if (yellowLeft == 0) {
                                        foodY[i] = 0;
                                    }
                                    if (greenLeft == 0) {
                                        roomVisitedB[i] = 0;
                                    }
                                    if (blueLeft == 0) {
                                        blackSeeded[i] = 0;
                                    }
                                }
                            }
                            // Open each room's doors once the gems it asks for are collected.
                            if (currentRoom == 1 && roomComplete == 0) {
                                // Room 1: all blue gone opens the right door, and all three
                                // colours gone open the bottom door. Each room that follows lists
                                // its own colour conditions for each door.
                                if (blueLeft == 0) {
                                    checkpointB[0] = 1;
                                    blackSeeded[0] = 0;
                                }
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    bottomMarks[0] = 1;
                                    foodY[0] = 0;
                                    roomVisitedB[0] = 0;
                                    blackSeeded[0] = 0;
                                }
                            } else if (currentRoom == 2 && roomComplete == 0) {
                                if (blueLeft == 0) {
                                    checkpointA[1] = 1;
                                    blackSeeded[1] = 0;
                                }
                                if (yellowLeft == 0 && blueLeft == 0 && greenLeft == 0) {
                                    checkpointB[1] = 1;
                                    foodY[1] = 0;
                                    roomVisitedB[1] = 0;
                                    blackSeeded[1] = 0;
                                }
                            } else if (currentRoom == 3 && roomComplete == 0) {
                                if (yellowLeft == 0 && greenLeft == 0) {
                                    checkpointB[2] = 1;
                                    foodY[2] = 0;
                                    roomVisitedB[2] = 0;
                                }
                                if (yellowLeft == 0 && blueLeft == 0 && greenLeft == 0) {
                                    checkpointA[2] = 1;
                                    foodY[2] = 0;
                                    roomVisitedB[2] = 0;
                                    blackSeeded[2] = 0;
                                }
                            } else if (currentRoom == 4 && roomComplete == 0) {
                                if (yellowLeft == 0 && greenLeft == 0) {
                                    checkpointA[3] = 1;
                                    foodY[3] = 0;
                                    roomVisitedB[3] = 0;
                                }
                                if (greenLeft == 0 && blueLeft == 0) {
                                    bottomMarks[3] = 1;
                                    roomVisitedB[3] = 0;
                                    blackSeeded[3] = 0;
                                }
                            } else if (currentRoom == 5 && roomComplete == 0) {
                                if (greenLeft == 0 && blueLeft == 0) {
                                    bottomMarks[4] = 1;
                                    roomVisitedB[4] = 0;
                                    blackSeeded[4] = 0;
                                }
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    checkpointC[4] = 1;
                                    foodY[4] = 0;
                                    roomVisitedB[4] = 0;
                                    blackSeeded[4] = 0;
                                }
                            } else if (currentRoom == 6 && roomComplete == 0) {
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    checkpointB[5] = 1;
                                    foodY[5] = 0;
                                    roomVisitedB[5] = 0;
                                    blackSeeded[5] = 0;
                                }
                            } else if (currentRoom == 7 && roomComplete == 0) {
                                if (yellowLeft == 0 && blueLeft == 0) {
                                    bottomMarks[6] = 1;
                                    blackSeeded[6] = 0;
                                    foodY[6] = 0;
                                }
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    checkpointA[6] = 1;
                                    foodY[6] = 0;
                                    roomVisitedB[6] = 0;
                                    blackSeeded[6] = 0;
                                }
                            } else if (currentRoom == 8 && roomComplete == 0) {
                                if (blueLeft == 0 && greenLeft == 0) {
                                    checkpointC[7] = 1;
                                    blackSeeded[7] = 0;
                                    roomVisitedB[7] = 0;
                                }
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    bottomMarks[7] = 1;
                                    foodY[7] = 0;
                                    roomVisitedB[7] = 0;
                                    blackSeeded[7] = 0;
                                }
                            } else if (currentRoom == 9 && roomComplete == 0) {
                                if (blueLeft == 0 && greenLeft == 0) {
                                    checkpointC[8] = 1;
                                    blackSeeded[8] = 0;
                                    roomVisitedB[8] = 0;
                                }
                                if (yellowLeft == 0 && blueLeft == 0) {
                                    bottomMarks[8] = 1;
                                    foodY[8] = 0;
                                    blackSeeded[8] = 0;
                                }
                            } else if (currentRoom == 10 && roomComplete == 0) {
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    bottomMarks[9] = 1;
                                    blackSeeded[9] = 0;
                                    foodY[9] = 0;
                                    roomVisitedB[9] = 0;
                                }
                            } else if (currentRoom == 11 && roomComplete == 0) {
                                if (yellowLeft == 0) {
                                    checkpointB[10] = 1;
                                    foodY[10] = 0;
                                }
                                if (yellowLeft == 0 && blueLeft == 0) {
                                    checkpointC[10] = 1;
                                    foodY[10] = 0;
                                    blackSeeded[10] = 0;
                                }
                            } else if (currentRoom == 12 && roomComplete == 0) {
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    bottomMarks[11] = 1;
                                    checkpointC[11] = 1;
                                    foodY[11] = 0;
                                    roomVisitedB[11] = 0;
                                    blackSeeded[11] = 0;
                                }
                                if (yellowLeft == 0) {
                                    checkpointA[11] = 1;
                                    foodY[11] = 0;
                                }
                            } else if (currentRoom == 13 && roomComplete == 0) {
                                if (yellowLeft == 0 && blueLeft == 0) {
                                    checkpointC[12] = 1;
                                    foodY[12] = 0;
                                    blackSeeded[12] = 0;
                                }
                                if (greenLeft == 0) {
                                    checkpointB[12] = 1;
                                    roomVisitedB[12] = 0;
                                }
                            } else if (currentRoom == 14 && roomComplete == 0) {
                                if (yellowLeft == 0 && blueLeft == 0 && greenLeft == 0) {
                                    checkpointC[13] = 1;
                                    foodY[13] = 0;
                                    blackSeeded[13] = 0;
                                    roomVisitedB[13] = 0;
                                }
                                if (greenLeft == 0) {
                                    checkpointA[13] = 1;
                                    roomVisitedB[13] = 0;
                                }
                                if (yellowLeft == 0) {
                                    checkpointB[13] = 1;
                                    foodY[13] = 0;
                                }
                            } else if (currentRoom == 15 && roomComplete == 0) {
                                if (yellowLeft == 0) {
                                    checkpointA[14] = 1;
                                    foodY[14] = 0;
                                }
                                if (yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                    checkpointB[14] = 1;
                                    foodY[14] = 0;
                                    roomVisitedB[14] = 0;
                                    blackSeeded[14] = 0;
                                }
                            } else if (currentRoom == 16 && roomComplete == 0 && yellowLeft == 0 && greenLeft == 0 && blueLeft == 0) {
                                checkpointA[15] = 1;
                                checkpointC[15] = 1;
                                foodY[15] = 0;
                                roomVisitedB[15] = 0;
                                blackSeeded[15] = 0;
                            }
                            // Flag value 1 removes the matching door wall. checkpointA opens the
                            // left door (rightWall[8][2]) and checkpointB the right door
                            // (rightWall[8][17]). checkpointC opens the top door
                            // (bottomWall[2][8]) and bottomMarks the bottom door
                            // (bottomWall[17][8]).
                            if (checkpointA[currentRoom - 1] == 1 && roomComplete == 0) {
                                rightWall[8][2] = 0;
                            }
                            if (checkpointB[currentRoom - 1] == 1 && roomComplete == 0) {
                                rightWall[8][17] = 0;
                            }
                            if (checkpointC[currentRoom - 1] == 1 && roomComplete == 0) {
                                bottomWall[2][8] = 0;
                            }
                            if (bottomMarks[currentRoom - 1] == 1 && roomComplete == 0) {
                                bottomWall[17][8] = 0;
                            }
                            // Checked only outside the tutorial, so the tutorial never ends the
                            // game on lives.
                            if (lives == 0) {
                                gameOver = 1;
                            }
                            // Door panels: each door gets three 8-pixel slots in the frame, at 44,
                            // 52 and 60 along the edge. The slots are yellow, green and blue while
                            // that colour's flag is 1, and grey once it is cleared.
                            if (currentRoom == 1) {
                                graphics.setColor(168, 169, 154);
                                graphics.fillRect(124, 44, 4, 24);
                                graphics.setColor(0, 0, 0);
                                graphics.drawRect(124, 44, 4, 8);
                                graphics.drawRect(124, 52, 4, 8);
                                if (blackSeeded[0] == 1) {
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
                                if (foodY[0] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                if (roomVisitedB[0] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                if (blackSeeded[0] == 1) {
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
                                if (blackSeeded[1] == 1) {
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
                                if (foodY[1] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(124, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 44, 4, 8);
                                }
                                if (roomVisitedB[1] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(124, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 52, 4, 8);
                                }
                                if (blackSeeded[1] == 1) {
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
                                if (foodY[2] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(124, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 44, 4, 8);
                                }
                                if (roomVisitedB[2] == 1) {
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
                                if (foodY[2] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(0, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 44, 4, 8);
                                }
                                if (roomVisitedB[2] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(0, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 52, 4, 8);
                                }
                                if (blackSeeded[2] == 1) {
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
                                if (foodY[3] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(0, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 44, 4, 8);
                                }
                                if (roomVisitedB[3] == 1) {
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
                                if (roomVisitedB[3] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                if (blackSeeded[3] == 1) {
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
                                if (roomVisitedB[4] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                if (blackSeeded[4] == 1) {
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
                                if (foodY[4] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 0, 8, 4);
                                if (roomVisitedB[4] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 0, 8, 4);
                                if (blackSeeded[4] == 1) {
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
                                if (foodY[5] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(124, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 44, 4, 8);
                                }
                                if (roomVisitedB[5] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(124, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 52, 4, 8);
                                }
                                if (blackSeeded[5] == 1) {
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
                                if (foodY[6] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                if (blackSeeded[6] == 1) {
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
                                if (foodY[6] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(0, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 44, 4, 8);
                                }
                                if (roomVisitedB[6] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(0, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 52, 4, 8);
                                }
                                if (blackSeeded[6] == 1) {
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
                                if (roomVisitedB[7] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 0, 8, 4);
                                if (blackSeeded[7] == 1) {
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
                                if (foodY[7] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                if (roomVisitedB[7] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                if (blackSeeded[7] == 1) {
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
                                if (roomVisitedB[8] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 0, 8, 4);
                                if (blackSeeded[8] == 1) {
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
                                if (foodY[8] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                if (blackSeeded[8] == 1) {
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
                                if (foodY[9] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                if (roomVisitedB[9] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                if (blackSeeded[9] == 1) {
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
                                if (foodY[10] == 1) {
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
                                if (foodY[10] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 0, 8, 4);
                                if (blackSeeded[10] == 1) {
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
                                if (foodY[11] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 124, 8, 4);
                                graphics.fillRect(44, 0, 8, 4);
                                if (roomVisitedB[11] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 124, 8, 4);
                                graphics.fillRect(52, 0, 8, 4);
                                if (blackSeeded[11] == 1) {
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
                                if (foodY[11] == 1) {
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
                                if (foodY[12] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 0, 8, 4);
                                if (blackSeeded[12] == 1) {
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
                                if (roomVisitedB[12] == 1) {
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
                                if (roomVisitedB[13] == 1) {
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
                                if (foodY[13] == 1) {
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
                                if (foodY[13] == 1) {
                                    graphics.setColor(255, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(44, 0, 8, 4);
                                if (roomVisitedB[13] == 1) {
                                    graphics.setColor(0, 255, 0);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                }
                                graphics.fillRect(52, 0, 8, 4);
                                if (blackSeeded[13] == 1) {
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
                                if (foodY[14] == 1) {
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
                                if (foodY[14] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(124, 44, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 44, 4, 8);
                                }
                                if (roomVisitedB[14] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(124, 52, 4, 8);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(124, 52, 4, 8);
                                }
                                if (blackSeeded[14] == 1) {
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
                                if (foodY[15] == 1) {
                                    graphics.setColor(255, 255, 0);
                                    graphics.fillRect(0, 44, 4, 12);
                                    graphics.fillRect(44, 0, 8, 4);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 44, 4, 8);
                                    graphics.fillRect(44, 0, 8, 4);
                                }
                                if (roomVisitedB[15] == 1) {
                                    graphics.setColor(0, 255, 0);
                                    graphics.fillRect(0, 52, 4, 8);
                                    graphics.fillRect(52, 0, 8, 4);
                                } else {
                                    graphics.setColor(168, 169, 154);
                                    graphics.fillRect(0, 52, 4, 8);
                                    graphics.fillRect(52, 0, 8, 4);
                                }
                                if (blackSeeded[15] == 1) {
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
                            // Status band under the board, from y 128 to 160.
                            graphics.setColor(218, 196, 145);
                            graphics.fillRect(0, 128, 128, 32);
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(2, 130, 124, 28);
                            BitmapFont.drawText(graphics, "Score", 5, 135, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, new StringBuffer().append(" ").append(score).toString(), 5, 145, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, "keys", 50, 135, 0, 0, BitmapFont.pinkCapsImage);
                            BitmapFont.drawText(graphics, "lives", 90, 135, 0, 0, BitmapFont.pinkCapsImage);
                            // The full-canvas clip is restored before the key and life icons are
                            // drawn.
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
                            // The three life icons show lives minus one as full. 4 lives draw
                            // three full icons, 3 draw two, 2 draw one and 1 draws none.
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
                        // The tutorial panels use cleared3, cleared2 and cleared4 in place of the
                        // per-room flags. Each coloured slot turns grey once its flag is set.
                        graphics.setColor(168, 169, 154);
                        graphics.fillRect(0, 44, 4, 24);
                        graphics.fillRect(44, 0, 24, 4);
                        graphics.fillRect(124, 44, 4, 24);
                        graphics.fillRect(44, 124, 24, 4);
                        if (!cleared3) {
                            graphics.setColor(247, 88, 0);
                        } else {
                            graphics.setColor(168, 169, 154);
                        }
                        graphics.fillRect(0, 44, 4, 8);
                        if (!cleared2) {
                            graphics.setColor(1, 122, 251);
                        } else {
                            graphics.setColor(168, 169, 154);
                        }
                        graphics.fillRect(124, 60, 4, 8);
                        if (!cleared4) {
                            graphics.setColor(43, 220, 35);
                        } else {
                            graphics.setColor(168, 169, 154);
                        }
                        graphics.fillRect(52, 0, 8, 4);
                        if (!cleared3) {
                            graphics.setColor(247, 88, 0);
                        } else {
                            graphics.setColor(168, 169, 154);
                        }
                        graphics.fillRect(44, 124, 8, 4);
                        if (!cleared4) {
                            graphics.setColor(43, 220, 35);
                        } else {
                            graphics.setColor(168, 169, 154);
                        }
                        graphics.fillRect(52, 124, 8, 4);
                        if (!cleared2) {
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
                        // hintId picks the tutorial message. Each shows for 50 frames, or 25 for
                        // the fire hint, and then hintId returns to -1. hintId 5 has no timer in
                        // this method.
                        if (hintId == 6) {
                            hintTimer++;
                            graphics.drawImage(imgGem, 20, 135, 20);
                            BitmapFont.drawText(graphics, "Collect gems", 38, 135, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            if (hintTimer >= 50) {
                                hintTimer = 0;
                                hintId = -1;
                            }
                        } else if (hintId == 7) {
                            hintTimer++;
                            graphics.drawImage(imgGemGreen, 20, 135, 20);
                            BitmapFont.drawText(graphics, "Collect gems", 38, 135, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            if (hintTimer >= 50) {
                                hintTimer = 0;
                                hintId = -1;
                            }
                        } else if (hintId == 8) {
                            hintTimer++;
                            graphics.drawImage(imgGemBlue, 20, 135, 20);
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
                            graphics.drawImage(boardImage, 80, 135, 20);
                            if (hintTimer >= 50) {
                                hintTimer = 0;
                                hintId = -1;
                            }
                            BitmapFont.drawText(graphics, "", 60, 208, 0, 0, BitmapFont.pinkCapsImage);
                            graphics.setClip(0, 0, width, height);
                            graphics.drawImage(boardImage, 100, 186, 20);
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
                        // While the intro box is up, it covers the board, and every step above
                        // that tests !introShowing stays idle.
                        if (introShowing) {
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(10, 10, 108, 108);
                            graphics.setColor(187, 160, 0);
                            graphics.drawRect(10, 10, 108, 108);
                            int line = 0;
                            graphics.setColor(0, 0, 0);
                            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                            graphics.setColor(255, 198, 0);
                            graphics.drawString("GAME TUTORIAL", 23, 20, 20);
                            // Only the lines inside the text box are drawn; the rest scroll into view.
                            for (int i = 0; i < midlet.mainMenu.tutorialLines.length; i++) {
                                // Line i sits at 45 + i * 15 + scrollOffset and is drawn only
                                // strictly between 40 and 90. At offset 0, lines 0 to 2 (at 45, 60
                                // and 75) show, and line 3 at 90 does not.
                                if (45 + i * 15 + scrollOffset > 40 && 45 + i * 15 + scrollOffset < 90) {
                                    BitmapFont.drawText(graphics, midlet.mainMenu.tutorialLines[i], width / 2, 45 + i * 15 + scrollOffset + 5, 20, 0, BitmapFont.pinkCapsImage);
                                }
                            }
                            graphics.setClip(0, 0, width, height);
                            // Scrolling is active only when the text's full height, 45 + lines *
                            // 15, exceeds height - 45. With height 160 that limit is 115, so five
                            // or more lines are needed.
                            if (45 + midlet.mainMenu.tutorialLines.length * 15 > height - 45) {
                                // Menu screen 6 scrolls the text back toward offset 0 by 5 pixels
                                // a frame. Screen 7 scrolls it on by 5 while its end is still
                                // below height - 65.
                                if (midlet.mainMenu.scrollDirection == 6) {
                                    if (scrollOffset < 0) {
                                        scrollOffset += 5;
                                    }
                                } else if (midlet.mainMenu.scrollDirection == 7 && 45 + midlet.mainMenu.tutorialLines.length * 15 + scrollOffset > height - 45 - 20) {
                                    scrollOffset -= 5;
                                }
                            }
                            // The arrows blink, hidden one frame in eight, and show only when more
                            // text lies in that direction. Anchor 17 is HCENTER | TOP and anchor
                            // 33 is HCENTER | BOTTOM.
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
                    // Room-complete pages; finishTimer counts their frames.
                    finishTimer++;
                    // Marks the room just entered: room n sets doorGemTypeB[(n - 1) / 4][(n - 1) %
                    // 4], so room 7 sets [1][2]. Room 1 is set by the win reset instead.
                    if (currentRoom == 2) {
                        doorGemTypeB[0][1] = 1;
                    } else if (currentRoom == 3) {
                        doorGemTypeB[0][2] = 1;
                    } else if (currentRoom == 4) {
                        doorGemTypeB[0][3] = 1;
                    } else if (currentRoom == 5) {
                        doorGemTypeB[1][0] = 1;
                    } else if (currentRoom == 6) {
                        doorGemTypeB[1][1] = 1;
                    } else if (currentRoom == 7) {
                        doorGemTypeB[1][2] = 1;
                    } else if (currentRoom == 8) {
                        doorGemTypeB[1][3] = 1;
                    } else if (currentRoom == 9) {
                        doorGemTypeB[2][0] = 1;
                    } else if (currentRoom == 10) {
                        doorGemTypeB[2][1] = 1;
                    } else if (currentRoom == 11) {
                        doorGemTypeB[2][2] = 1;
                    } else if (currentRoom == 12) {
                        doorGemTypeB[2][3] = 1;
                    } else if (currentRoom == 13) {
                        doorGemTypeB[3][0] = 1;
                    } else if (currentRoom == 14) {
                        doorGemTypeB[3][1] = 1;
                    } else if (currentRoom == 15) {
                        doorGemTypeB[3][2] = 1;
                    } else if (currentRoom == 16) {
                        doorGemTypeB[3][3] = 1;
                    }
                    // summaryPage 0 is the bonus page, 1 is the room screen from drawScreen, and 2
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
                        BitmapFont.drawText(graphics, new StringBuffer().append("").append(yellowBonusCount).toString(), 45, 40, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, new StringBuffer().append("").append(greenBonusCount).toString(), 45, 58, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, new StringBuffer().append("").append(blueBonusCount).toString(), 45, 74, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, " : ", 80, 48, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, " : ", 80, 56, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, " : ", 80, 72, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "Total Bonus :", 7, 92, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "Score      :", 7, 104, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, "Total Score :", 7, 122, 0, 0, BitmapFont.pinkCapsImage);
                        graphics.setClip(0, 0, width, height);
                        graphics.drawImage(imgGem, 15, 40, 20);
                        graphics.drawImage(imgGemBlue, 15, 58, 20);
                        graphics.drawImage(imgGemGreen, 15, 74, 20);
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
                        BitmapFont.drawText(graphics, new StringBuffer().append("").append(totalBonus).toString(), 95, 92, 0, 0, BitmapFont.pinkCapsImage);
                        BitmapFont.drawText(graphics, new StringBuffer().append("").append(score).toString(), 95, 104, 0, 0, BitmapFont.pinkCapsImage);
                        // The total shown is totalBonus + score; score itself is not changed here.
                        BitmapFont.drawText(graphics, new StringBuffer().append("").append(totalBonus + score).toString(), 95, 122, 0, 0, BitmapFont.pinkCapsImage);
                        graphics.setClip(0, 0, width, height);
                        graphics.setColor(187, 160, 0);
                        graphics.drawLine(7, 86, 115, 86);
                        graphics.drawLine(7, 117, 115, 117);
                        graphics.setColor(0, 0, 0);
                        return;
                    }
                    if (summaryPage == 1) {
                        drawScreen(currentRoom, graphics);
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
                        BitmapFont.drawText(graphics, new StringBuffer().append(" ").append(score).toString(), 60, 40, 0, 0, BitmapFont.pinkCapsImage);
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
                        // Same lives-minus-one icon rule as the status band.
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
                // On game over, endTimer 1 releases the images and saves once. From frame 21 the
                // game-over screen is drawn; frames 2 to 20 draw nothing in this branch.
                endTimer++;
                if (endTimer == 1) {
                    // imgKey and imgKeyEmpty are not released here because the game-over screen
                    // still draws them.
                    headLeftImage = null;
                    headRightImage = null;
                    headUpImage = null;
                    headDownImage = null;
                    horizSnakeImage = null;
                    imgSpareB = null;
                    imgGem = null;
                    imgGemBlue = null;
                    imgGemGreen = null;
                    imgWallGem = null;
                    imgTrap = null;
                    imgFloorTile = null;
                    boardImage = null;
                    imgTileA = null;
                    imgTileB = null;
                    imgTileC = null;
                    fireImage1 = null;
                    fireImage2 = null;
                    fireImage3 = null;
                    imgBlock = null;
                    imgLifeFull = null;
                    imgLifeEmpty = null;
                    bgImage = null;
                    System.out.println("over cnt condition");
                    // Stores the current room's remaining gem counts before saving, as a room exit
                    // would.
                    bonusA[currentRoom - 1] = yellowLeft;
                    bonusB[currentRoom - 1] = greenLeft;
                    bonusC[currentRoom - 1] = blueLeft;
                    // Only the room being played gets marker 1.
                    for (int i = 0; i < 16; i++) {
                        if (i + 1 == midlet.gameCanvas.currentRoom) {
                            midlet.roomMarkers[i] = 1;
                        } else {
                            midlet.roomMarkers[i] = 0;
                        }
                    }
                    // The save record lists, for rooms 1 to 16 in order: doorGemTypeB,
                    // roomMarkers, foodY, roomVisitedB, blackSeeded, bonusA, bonusB, bonusC,
                    // checkpointA, checkpointB, checkpointC and bottomMarks. The fields are joined
                    // by the tagged $...$ separators, then followed by entrySide and the four
                    // saveField values. Field order and separators together form the stored
                    // layout, so changing either changes what gets saved.
                    StringBuffer buffer = new StringBuffer().append(doorGemTypeB[0][0]).append("$11$").append(midlet.roomMarkers[0])
                            .append("$12$").append(foodY[0]).append("$13$").append(roomVisitedB[0]).append("$14$").append(blackSeeded[0])
                            .append("$15$").append(bonusA[0]).append("$16$").append(bonusB[0]).append("$17$").append(bonusC[0])
                            .append("$18$").append(checkpointA[0]).append("$19$").append(checkpointB[0]).append("$20$").append(checkpointC[0])
                            .append("$21$").append(bottomMarks[0]).append("$a$").append(doorGemTypeB[0][1]).append("$22$")
                            .append(midlet.roomMarkers[1]).append("$23$").append(foodY[1]).append("$24$").append(roomVisitedB[1])
                            .append("$25$").append(blackSeeded[1]).append("$26$").append(bonusA[1]).append("$27$").append(bonusB[1])
                            .append("$28$").append(bonusC[1]).append("$29$").append(checkpointA[1]).append("$30$").append(checkpointB[1])
                            .append("$31$").append(checkpointC[1]).append("$32$").append(bottomMarks[1]).append("$b$").append(doorGemTypeB[0][2])
                            .append("$33$").append(midlet.roomMarkers[2]).append("$34$").append(foodY[2]).append("$35$")
                            .append(roomVisitedB[2]).append("$36$").append(blackSeeded[2]).append("$37$").append(bonusA[2]).append("$38$")
                            .append(bonusB[2]).append("$39$").append(bonusC[2]).append("$40$").append(checkpointA[2]).append("$41$")
                            .append(checkpointB[2]).append("$42$").append(checkpointC[2]).append("$43$").append(bottomMarks[2]).append("$c$")
                            .append(doorGemTypeB[0][3]).append("$44$").append(midlet.roomMarkers[3]).append("$45$").append(foodY[3])
                            .append("$46$").append(roomVisitedB[3]).append("$47$").append(blackSeeded[3]).append("$48$").append(bonusA[3])
                            .append("$49$").append(bonusB[3]).append("$50$").append(bonusC[3]).append("$51$").append(checkpointA[3])
                            .append("$52$").append(checkpointB[3]).append("$53$").append(checkpointC[3]).append("$54$").append(bottomMarks[3])
                            .append("$d$").append(doorGemTypeB[1][0]).append("$55$").append(midlet.roomMarkers[4]).append("$56$")
                            .append(foodY[4]).append("$57$").append(roomVisitedB[4]).append("$58$").append(blackSeeded[4]).append("$59$")
                            .append(bonusA[4]).append("$60$").append(bonusB[4]).append("$61$").append(bonusC[4]).append("$62$")
                            .append(checkpointA[4]).append("$63$").append(checkpointB[4]).append("$64$").append(checkpointC[4]).append("$65$")
                            .append(bottomMarks[4]).append("$e$").append(doorGemTypeB[1][1]).append("$66$").append(midlet.roomMarkers[5])
                            .append("$67$").append(foodY[5]).append("$68$").append(roomVisitedB[5]).append("$69$").append(blackSeeded[5])
                            .append("$70$").append(bonusA[5]).append("$71$").append(bonusB[5]).append("$72$").append(bonusC[5])
                            .append("$73$").append(checkpointA[5]).append("$74$").append(checkpointB[5]).append("$75$").append(checkpointC[5])
                            .append("$76$").append(bottomMarks[5]).append("$f$").append(doorGemTypeB[1][2]).append("$77$")
                            .append(midlet.roomMarkers[6]).append("$78$").append(foodY[6]).append("$79$").append(roomVisitedB[6])
                            .append("$80$").append(blackSeeded[6]).append("$81$").append(bonusA[6]).append("$82$").append(bonusB[6])
                            .append("$83$").append(bonusC[6]).append("$84$").append(checkpointA[6]).append("$85$").append(checkpointB[6])
                            .append("$86$").append(checkpointC[6]).append("$87$").append(bottomMarks[6]).append("$g$").append(doorGemTypeB[1][3])
                            .append("$88$").append(midlet.roomMarkers[7]).append("$89$").append(foodY[7]).append("$90$")
                            .append(roomVisitedB[7]).append("$91$").append(blackSeeded[7]).append("$92$").append(bonusA[7]).append("$93$")
                            .append(bonusB[7]).append("$94$").append(bonusC[7]).append("$95$").append(checkpointA[7]).append("$96$")
                            .append(checkpointB[7]).append("$97$").append(checkpointC[7]).append("$98$").append(bottomMarks[7]).append("$h$")
                            .append(doorGemTypeB[2][0]).append("$99$").append(midlet.roomMarkers[8]).append("$100$").append(foodY[8])
                            .append("$101$").append(roomVisitedB[8]).append("$102$").append(blackSeeded[8]).append("$103$").append(bonusA[8])
                            .append("$104$").append(bonusB[8]).append("$105$").append(bonusC[8]).append("$106$").append(checkpointA[8])
                            .append("$107$").append(checkpointB[8]).append("$108$").append(checkpointC[8]).append("$109$").append(bottomMarks[8])
                            .append("$i$").append(doorGemTypeB[2][1]).append("$110$").append(midlet.roomMarkers[9]).append("$111$")
                            .append(foodY[9]).append("$112$").append(roomVisitedB[9]).append("$113$").append(blackSeeded[9]).append("$114$")
                            .append(bonusA[9]).append("$115$").append(bonusB[9]).append("$116$").append(bonusC[9]).append("$117$")
                            .append(checkpointA[9]).append("$118$").append(checkpointB[9]).append("$119$").append(checkpointC[9]).append("$120$")
                            .append(bottomMarks[9]).append("$j$").append(doorGemTypeB[2][2]).append("$121$").append(midlet.roomMarkers[10])
                            .append("$122$").append(foodY[10]).append("$123$").append(roomVisitedB[10]).append("$124$")
                            .append(blackSeeded[10]).append("$125$").append(bonusA[10]).append("$126$").append(bonusB[10]).append("$127$")
                            .append(bonusC[10]).append("$128$").append(checkpointA[10]).append("$129$").append(checkpointB[10])
                            .append("$130$").append(checkpointC[10]).append("$131$").append(bottomMarks[10]).append("$k$").append(doorGemTypeB[2][3])
                            .append("$132$").append(midlet.roomMarkers[11]).append("$133$").append(foodY[11]).append("$134$")
                            .append(roomVisitedB[11]).append("$135$").append(blackSeeded[11]).append("$136$").append(bonusA[11]).append("$137$")
                            .append(bonusB[11]).append("$138$").append(bonusC[11]).append("$139$").append(checkpointA[11])
                            .append("$140$").append(checkpointB[11]).append("$141$").append(checkpointC[11]).append("$142$").append(bottomMarks[11])
                            .append("$l$").append(doorGemTypeB[3][0]).append("$143$").append(midlet.roomMarkers[12]).append("$144$")
                            .append(foodY[12]).append("$145$").append(roomVisitedB[12]).append("$146$").append(blackSeeded[12])
                            .append("$147$").append(bonusA[12]).append("$148$").append(bonusB[12]).append("$149$").append(bonusC[12])
                            .append("$150$").append(checkpointA[12]).append("$151$").append(checkpointB[12]).append("$152$").append(checkpointC[12])
                            .append("$153$").append(bottomMarks[12]).append("$m$").append(doorGemTypeB[3][1]).append("$154$")
                            .append(midlet.roomMarkers[13]).append("$155$").append(foodY[13]).append("$156$").append(roomVisitedB[13])
                            .append("$157$").append(blackSeeded[13]).append("$158$").append(bonusA[13]).append("$159$").append(bonusB[13])
                            .append("$160$").append(bonusC[13]).append("$161$").append(checkpointA[13]).append("$162$")
                            .append(checkpointB[13]).append("$163$").append(checkpointC[13]).append("$164$").append(bottomMarks[13]).append("$n$")
                            .append(doorGemTypeB[3][2]).append("$165$").append(midlet.roomMarkers[14]).append("$166$").append(foodY[14])
                            .append("$167$").append(roomVisitedB[14]).append("$168$").append(blackSeeded[14]).append("$169$").append(bonusA[14])
                            .append("$170$").append(bonusB[14]).append("$171$").append(bonusC[14]).append("$172$")
                            .append(checkpointA[14]).append("$173$").append(checkpointB[14]).append("$174$").append(checkpointC[14]).append("$175$")
                            .append(bottomMarks[14]).append("$o$").append(doorGemTypeB[3][3]).append("$176$").append(midlet.roomMarkers[15])
                            .append("$177$").append(foodY[15]).append("$178$").append(roomVisitedB[15]).append("$179$")
                            .append(blackSeeded[15]).append("$180$").append(bonusA[15]).append("$181$").append(bonusB[15]).append("$182$")
                            .append(bonusC[15]).append("$183$").append(checkpointA[15]).append("$184$").append(checkpointB[15])
                            .append("$185$").append(checkpointC[15]);
                    midlet.saveData = buffer.append("$186$").append(bottomMarks[15]).append("$p$").append(entrySide).append("$q$").append(saveFieldQ)
                            .append("$r$").append(saveFieldR).append("$s$").append(saveFieldS).append("$t$").append(saveFieldT).append("$u$")
                            .toString();
                    // Stores the string just built. This happens only on the first game-over
                    // frame.
                    SaveManager.saveString(midlet.saveData);
                }
                // After the 20-frame delay, the game-over screen is drawn on every frame.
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
                    BitmapFont.drawText(graphics, new StringBuffer().append("Score   ").append(score).toString(), 17, 80, 0, 0, BitmapFont.pinkCapsImage);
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
                // Win: the same first-frame release and save as game over, except that the saved
                // progress is reset first.
                endTimer++;
                if (endTimer == 1) {
                    headLeftImage = null;
                    headRightImage = null;
                    headUpImage = null;
                    headDownImage = null;
                    horizSnakeImage = null;
                    imgSpareB = null;
                    imgGem = null;
                    imgGemBlue = null;
                    imgGemGreen = null;
                    imgWallGem = null;
                    imgTrap = null;
                    imgFloorTile = null;
                    boardImage = null;
                    imgTileA = null;
                    imgTileB = null;
                    imgTileC = null;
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
                            doorGemTypeB[row][col] = 0;
                        }
                    }
                    // Fresh-game values: every panel flag 1, every stored gem count 5 and every
                    // door flag 0. Only room 1 gets its markers set.
                    for (int i = 0; i < 16; i++) {
                        midlet.roomMarkers[i] = 0;
                        foodY[i] = 1;
                        roomVisitedB[i] = 1;
                        blackSeeded[i] = 1;
                        bonusA[i] = 5;
                        bonusB[i] = 5;
                        bonusC[i] = 5;
                        checkpointA[i] = 0;
                        checkpointB[i] = 0;
                        checkpointC[i] = 0;
                        bottomMarks[i] = 0;
                    }
                    doorGemTypeB[0][0] = 1;
                    midlet.roomMarkers[0] = 1;
                    saveFieldQ = 0;
                    saveFieldR = 0;
                    saveFieldS = 0;
                    // entrySide 1 makes the next game enter its first room from the left.
                    entrySide = 1;
                    saveFieldT = 0;
                    StringBuffer buffer = new StringBuffer().append(doorGemTypeB[0][0]).append("$11$").append(midlet.roomMarkers[0])
                            .append("$12$").append(foodY[0]).append("$13$").append(roomVisitedB[0]).append("$14$").append(blackSeeded[0])
                            .append("$15$").append(bonusA[0]).append("$16$").append(bonusB[0]).append("$17$").append(bonusC[0])
                            .append("$18$").append(checkpointA[0]).append("$19$").append(checkpointB[0]).append("$20$").append(checkpointC[0])
                            .append("$21$").append(bottomMarks[0]).append("$a$").append(doorGemTypeB[0][1]).append("$22$")
                            .append(midlet.roomMarkers[1]).append("$23$").append(foodY[1]).append("$24$").append(roomVisitedB[1])
                            .append("$25$").append(blackSeeded[1]).append("$26$").append(bonusA[1]).append("$27$").append(bonusB[1])
                            .append("$28$").append(bonusC[1]).append("$29$").append(checkpointA[1]).append("$30$").append(checkpointB[1])
                            .append("$31$").append(checkpointC[1]).append("$32$").append(bottomMarks[0]).append("$b$").append(doorGemTypeB[0][2])
                            .append("$33$").append(midlet.roomMarkers[2]).append("$34$").append(foodY[2]).append("$35$")
                            .append(roomVisitedB[2]).append("$36$").append(blackSeeded[2]).append("$37$").append(bonusA[2]).append("$38$")
                            .append(bonusB[2]).append("$39$").append(bonusC[2]).append("$40$").append(checkpointA[2]).append("$41$")
                            .append(checkpointB[2]).append("$42$").append(checkpointC[2]).append("$43$").append(bottomMarks[2]).append("$c$")
                            .append(doorGemTypeB[0][3]).append("$44$").append(midlet.roomMarkers[3]).append("$45$").append(foodY[3])
                            .append("$46$").append(roomVisitedB[3]).append("$47$").append(blackSeeded[3]).append("$48$").append(bonusA[3])
                            .append("$49$").append(bonusB[3]).append("$50$").append(bonusC[3]).append("$51$").append(checkpointA[3])
                            .append("$52$").append(checkpointB[3]).append("$53$").append(checkpointC[3]).append("$54$").append(bottomMarks[3])
                            .append("$d$").append(doorGemTypeB[1][0]).append("$55$").append(midlet.roomMarkers[4]).append("$56$")
                            .append(foodY[4]).append("$57$").append(roomVisitedB[4]).append("$58$").append(blackSeeded[4]).append("$59$")
                            .append(bonusA[4]).append("$60$").append(bonusB[4]).append("$61$").append(bonusC[4]).append("$62$")
                            .append(checkpointA[4]).append("$63$").append(checkpointB[4]).append("$64$").append(checkpointC[4]).append("$65$")
                            .append(bottomMarks[4]).append("$e$").append(doorGemTypeB[1][1]).append("$66$").append(midlet.roomMarkers[5])
                            .append("$67$").append(foodY[5]).append("$68$").append(roomVisitedB[5]).append("$69$").append(blackSeeded[5])
                            .append("$70$").append(bonusA[5]).append("$71$").append(bonusB[5]).append("$72$").append(bonusC[5])
                            .append("$73$").append(checkpointA[5]).append("$74$").append(checkpointB[5]).append("$75$").append(checkpointC[5])
                            .append("$76$").append(bottomMarks[5]).append("$f$").append(doorGemTypeB[1][2]).append("$77$")
                            .append(midlet.roomMarkers[6]).append("$78$").append(foodY[6]).append("$79$").append(roomVisitedB[6])
                            .append("$80$").append(blackSeeded[6]).append("$81$").append(bonusA[6]).append("$82$").append(bonusB[6])
                            .append("$83$").append(bonusC[6]).append("$84$").append(checkpointA[6]).append("$85$").append(checkpointB[6])
                            .append("$86$").append(checkpointC[6]).append("$87$").append(bottomMarks[6]).append("$g$").append(doorGemTypeB[1][3])
                            .append("$88$").append(midlet.roomMarkers[7]).append("$89$").append(foodY[7]).append("$90$")
                            .append(roomVisitedB[7]).append("$91$").append(blackSeeded[7]).append("$92$").append(bonusA[7]).append("$93$")
                            .append(bonusB[7]).append("$94$").append(bonusC[7]).append("$95$").append(checkpointA[7]).append("$96$")
                            .append(checkpointB[7]).append("$97$").append(checkpointC[7]).append("$98$").append(bottomMarks[7]).append("$h$")
                            .append(doorGemTypeB[2][0]).append("$99$").append(midlet.roomMarkers[8]).append("$100$").append(foodY[8])
                            .append("$101$").append(roomVisitedB[8]).append("$102$").append(blackSeeded[8]).append("$103$").append(bonusA[8])
                            .append("$104$").append(bonusB[8]).append("$105$").append(bonusC[8]).append("$106$").append(checkpointA[8])
                            .append("$107$").append(checkpointB[8]).append("$108$").append(checkpointC[8]).append("$109$").append(bottomMarks[8])
                            .append("$i$").append(doorGemTypeB[2][1]).append("$110$").append(midlet.roomMarkers[9]).append("$111$")
                            .append(foodY[9]).append("$112$").append(roomVisitedB[9]).append("$113$").append(blackSeeded[9]).append("$114$")
                            .append(bonusA[9]).append("$115$").append(bonusB[9]).append("$116$").append(bonusC[9]).append("$117$")
                            .append(checkpointA[9]).append("$118$").append(checkpointB[9]).append("$119$").append(checkpointC[9]).append("$120$")
                            .append(bottomMarks[9]).append("$j$").append(doorGemTypeB[2][2]).append("$121$").append(midlet.roomMarkers[10])
                            .append("$122$").append(foodY[10]).append("$123$").append(roomVisitedB[10]).append("$124$")
                            .append(blackSeeded[10]).append("$125$").append(bonusA[10]).append("$126$").append(bonusB[10]).append("$127$")
                            .append(bonusC[10]).append("$128$").append(checkpointA[10]).append("$129$").append(checkpointB[10])
                            .append("$130$").append(checkpointC[10]).append("$131$").append(bottomMarks[10]).append("$k$").append(doorGemTypeB[2][3])
                            .append("$132$").append(midlet.roomMarkers[11]).append("$133$").append(foodY[11]).append("$134$")
                            .append(roomVisitedB[11]).append("$135$").append(blackSeeded[11]).append("$136$").append(bonusA[11]).append("$137$")
                            .append(bonusB[11]).append("$138$").append(bonusC[11]).append("$139$").append(checkpointA[11])
                            .append("$140$").append(checkpointB[11]).append("$141$").append(checkpointC[11]).append("$142$").append(bottomMarks[11])
                            .append("$l$").append(doorGemTypeB[3][0]).append("$143$").append(midlet.roomMarkers[12]).append("$144$")
                            .append(foodY[12]).append("$145$").append(roomVisitedB[12]).append("$146$").append(blackSeeded[12])
                            .append("$147$").append(bonusA[12]).append("$148$").append(bonusB[12]).append("$149$").append(bonusC[12])
                            .append("$150$").append(checkpointA[12]).append("$151$").append(checkpointB[12]).append("$152$").append(checkpointC[12])
                            .append("$153$").append(bottomMarks[12]).append("$m$").append(doorGemTypeB[3][1]).append("$154$")
                            .append(midlet.roomMarkers[13]).append("$155$").append(foodY[13]).append("$156$").append(roomVisitedB[13])
                            .append("$157$").append(blackSeeded[13]).append("$158$").append(bonusA[13]).append("$159$").append(bonusB[13])
                            .append("$160$").append(bonusC[13]).append("$161$").append(checkpointA[13]).append("$162$")
                            .append(checkpointB[13]).append("$163$").append(checkpointC[13]).append("$164$").append(bottomMarks[13]).append("$n$")
                            .append(doorGemTypeB[3][2]).append("$165$").append(midlet.roomMarkers[14]).append("$166$").append(foodY[14])
                            .append("$167$").append(roomVisitedB[14]).append("$168$").append(blackSeeded[14]).append("$169$").append(bonusA[14])
                            .append("$170$").append(bonusB[14]).append("$171$").append(bonusC[14]).append("$172$")
                            .append(checkpointA[14]).append("$173$").append(checkpointB[14]).append("$174$").append(checkpointC[14]).append("$175$")
                            .append(bottomMarks[14]).append("$o$").append(doorGemTypeB[3][3]).append("$176$").append(midlet.roomMarkers[15])
                            .append("$177$").append(foodY[15]).append("$178$").append(roomVisitedB[15]).append("$179$")
                            .append(blackSeeded[15]).append("$180$").append(bonusA[15]).append("$181$").append(bonusB[15]).append("$182$")
                            .append(bonusC[15]).append("$183$").append(checkpointA[15]).append("$184$").append(checkpointB[15])
                            .append("$185$").append(checkpointC[15]);
                    midlet.saveData = buffer.append("$186$").append(bottomMarks[15]).append("$p$").append(entrySide).append("$q$").append(saveFieldQ)
                            .append("$r$").append(saveFieldR).append("$s$").append(saveFieldS).append("$t$").append(saveFieldT).append("$u$")
                            .toString();
                    SaveManager.saveString(midlet.saveData);
                }
                // The win message follows the same 20-frame delay.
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
                    BitmapFont.drawText(graphics, new StringBuffer().append("Score : ").append(midlet.gameCanvas.score).toString(), 25, 120, 0, 0,
                            BitmapFont.pinkCapsImage);
                    graphics.setClip(0, 0, width, height);
                    return;
                }
            } else {
                // Menu page 1 shows the room 1 screen. Page 2 shows score, keys and lives, and
                // always draws three full life icons.
                if (menuOpen && menuPage == 1) {
                    drawScreen(1, graphics);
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
                    BitmapFont.drawText(graphics, new StringBuffer().append(" ").append(score).toString(), 60, 40, 0, 0, BitmapFont.greenCapsImage);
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
            // The pause banner is centred on the screen, and "Continue" is anchored to the
            // bottom-right corner.
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            graphics.setColor(255, 255, 255);
            graphics.fillRoundRect(5, (height / 2) - (10), (width) - (10), 20, 10, 10);
            graphics.setColor(0, 0, 0);
            graphics.drawString("PAUSED", (width / 2), (height / 2) - (5), Graphics.HCENTER | Graphics.TOP);
            graphics.drawString("Continue", (width), (height), Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    // Draws the 4x4 room board with the player's gem, any uncollected key and a legend.
    public final void drawScreen(int startX, Graphics g) {
        int px = 0, py = 0;

        // Background
        g.setColor(0xA8, 0x66, 0x66);
        g.fillRect(0, 0, width, height);

        // Borders
        int i = 0;
        // 20 steps of 8 pixels run the frame 160 pixels along each edge; side strips sit at x 0
        // and 124, top and bottom strips at y 0 and 157.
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
        px = 0;
        int row = 0;
        do {
            int col = 0;
            py = 0;
            do {
                // px advances per row and py per column, so a tile lands at x = 24 + 20*col, y =
                // 15 + 20*row, and neighbouring outlines share an edge.
                if (doorGemTypeB[row][col] == 1) {
                    // Light tile
                    g.setColor(0xDA, 0xC4, 0x91);
                    g.fillRect(py + 24, px + 15, 20, 20);
                    g.setColor(0xA8, 0x66, 0x66);
                    g.drawRect(py + 24, px + 15, 20, 20);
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
                    g.fillRect(py + 24, px + 15, 20, 20);
                    g.setColor(0xA8, 0x66, 0x66);
                    g.drawRect(py + 24, px + 15, 20, 20);
                }
                col++;
                py += 20;
            } while (col < 4);
            px += 20;
        } while (++row < 4);

        // Position indicator
        int posX = (currentRoom == 1) ? 31 : (currentRoom == 2) ? 51 : (currentRoom == 3) ? 71 : (currentRoom == 4) ? 91 : (currentRoom == 5) ? 31 : (currentRoom
                == 6) ? 51 : (currentRoom == 7) ? 71 : (currentRoom == 8) ? 91 : (currentRoom == 9) ? 31 : (currentRoom == 10) ? 51 : (currentRoom == 11) ? 71
                : (currentRoom == 12) ? 91 : (currentRoom == 13) ? 31 : (currentRoom == 14) ? 51 : (currentRoom == 15) ? 71 : (currentRoom == 16) ? 91 : 0;
        // Rooms 1 to 16 run row by row: x = 31 + 20*((room-1)%4), y = 23 + 20*((room-1)/4); room 6
        // gives 51, 43.
        int posY = (currentRoom == 1 || currentRoom == 2 || currentRoom == 3 || currentRoom == 4) ? 23 : (currentRoom == 5 || currentRoom == 6 || currentRoom
                == 7 || currentRoom == 8) ? 43 : (currentRoom == 9 || currentRoom == 10 || currentRoom == 11 || currentRoom == 12) ? 63 : (currentRoom
                == 13 || currentRoom == 14 || currentRoom == 15 || currentRoom == 16) ? 83 : 0;
        // Any room outside 1 to 16 maps to 0, so no gem is drawn. Anchor 20 is TOP|LEFT.
        if (posX != 0) {
            g.drawImage(imgGemBlue, posX, posY, 20);
        }
        // Key on the board in rooms that still hold one
        if (currentRoom == 6 && !hasKeyA) {
            // Each key sits 4 pixels right of and below its room's gem position, e.g. room 6:
            // 51,43 becomes 55,47.
            g.drawImage(imgKey, 55, 47, 20);
        } else if (currentRoom == 10 && !hasKeyB) {
            g.drawImage(imgKey, 55, 67, 20);
        } else if (currentRoom == 16 && !hasKeyC) {
            g.drawImage(imgKey, 95, 87, 20);
        }

        // Keys icons based on position
        if (currentRoom == 6 || currentRoom == 10 || currentRoom == 16) {
            // The gem legend shows in every room; the key legend appears only while this room's
            // key is uncollected.
            g.drawImage(imgGemBlue, 12, 110, 20);
            if (currentRoom == 6 && !hasKeyA || currentRoom == 10 && !hasKeyB || currentRoom == 16 && !hasKeyC) {
                g.drawImage(imgKey, 12, 124, 20);
                BitmapFont.drawText(g, "Dragon Key", 30, 124, 0, 0, BitmapFont.pinkCapsImage);
                g.setClip(0, 0, width, height);
            }
        } else {
            g.drawImage(imgGemBlue, 12, 110, 20);
        }
        BitmapFont.drawText(g, "Your Position", 30, 110, 0, 0, BitmapFont.pinkCapsImage);
        // The clip is reset to the whole canvas after each text draw, so later drawing covers the
        // full screen.
        g.setClip(0, 0, width, height);
    }


    /**
     * Board state for one level: three numbered pieces, walls stored on cell edges, door, target and
     * item cells, and per-level progress kept in 16-entry arrays indexed by currentRoom minus one. setupLevel
     * never writes the per-level arrays, the three item flags, currentRoom, hintTimer or boardImage, so those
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
        // Both offsets restart at -12 on every load, tutorial included.
        offsetX = -12;
        offsetY = -12;
        // Everything is cleared before any layout is written. Each level writes only the cells and
        // edges it uses, so without this pass walls, doors, targets, items or pieces from the
        // previous board would remain. playerCellType and hazards are only zeroed here, never
        // filled.
        for (int i = 0; i < 19; i++) {
            for (int j = 0; j < 19; j++) {
                playerCellType[i][j] = 0;
                tutorialGems[i][j] = 0;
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
                rightWall[i][j] = 0;
            }
        }
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 19; j++) {
                bottomWall[i][j] = 0;
            }
        }
        // outer border walls
        for (int i = 0; i < 19; i++) {
            // Edges 0 to 2 and 17 to 19 are closed in both directions, which encloses cells 2 to
            // 16 on each axis. Rows and columns 0, 1, 17 and 18 lie outside that frame and stay
            // walled off from it unless an exit edge is cleared.
            bottomWall[0][i] = 1;
            bottomWall[1][i] = 1;
            bottomWall[2][i] = 1;
            bottomWall[17][i] = 1;
            bottomWall[18][i] = 1;
            bottomWall[19][i] = 1;
            rightWall[i][0] = 1;
            rightWall[i][1] = 1;
            rightWall[i][2] = 1;
            rightWall[i][17] = 1;
            rightWall[i][18] = 1;
            rightWall[i][19] = 1;
        }
        // The tutorial branch reads neither currentRoom nor any per-level array, so it builds even when
        // currentRoom is outside 1 to 16.
        if (mode == 0) {
            // After this branch, tutorial is always true.
            if (!tutorial) {
                tutorial = true;
            }
            // Each edge pair (6 and 7, 10 and 11, 14 and 15) walls both sides of column 6, 10 or
            // 14 for rows 5 to 11, making three one-cell-wide vertical lanes. The mark grids below
            // put their -1 cells in these lanes at rows 6, 8 and 10: first in column 6, second in
            // column 10, third in column 14.
            for (int i = 5; i < 12; i++) {
                bottomWall[6][i] = 1;
                bottomWall[7][i] = 1;
                bottomWall[10][i] = 1;
                bottomWall[11][i] = 1;
                bottomWall[14][i] = 1;
                bottomWall[15][i] = 1;
            }
            // Unlike the numbered levels, the tutorial always places all three pieces, at (8,8),
            // (12,8) and (4,8), and marks every piece free.
            entrySide = 1;
            tutorialGems[8][8] = 2;
            tutorialGems[12][8] = 1;
            tutorialGems[4][8] = 3;
            obstacleCRow = 8;
            obstacleCCol = 8;
            obstacleBRow = 12;
            obstacleBCol = 8;
            obstacleARow = 4;
            obstacleACol = 8;
            blueDone = 1;
            greenDone = 1;
            yellowDone = 1;
            // Only the tutorial writes the mark grids; after a numbered level loads they stay all
            // zero from the clearing pass.
            yellowGems[6][6] = -1;
            yellowGems[6][8] = -1;
            yellowGems[6][10] = -1;
            blueGems[10][6] = -1;
            blueGems[10][8] = -1;
            blueGems[10][10] = -1;
            greenGems[14][6] = -1;
            greenGems[14][8] = -1;
            greenGems[14][10] = -1;
            bottomWall[3][15] = 10;
            bottomWall[4][15] = 10;
            rightWall[3][15] = 10;
            rightWall[3][16] = 10;
            bottomWall[14][15] = 10;
            bottomWall[15][15] = 10;
            rightWall[14][15] = 10;
            rightWall[15][15] = 10;
            yellowLeft = 3;
            greenLeft = 3;
            blueLeft = 3;
            cleared3 = false;
            cleared4 = false;
            cleared2 = false;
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
                bottomWall[5][7] = 1;
                bottomWall[5][8] = 1;
                bottomWall[5][9] = 1;
                bottomWall[7][3] = 1;
                bottomWall[7][4] = 1;
                bottomWall[7][5] = 1;
                bottomWall[7][6] = 1;
                bottomWall[7][10] = 1;
                bottomWall[7][11] = 1;
                bottomWall[7][12] = 1;
                bottomWall[7][13] = 1;
                bottomWall[10][3] = 1;
                bottomWall[10][4] = 1;
                bottomWall[10][5] = 1;
                bottomWall[10][6] = 1;
                bottomWall[10][10] = 1;
                bottomWall[10][11] = 1;
                bottomWall[10][12] = 1;
                bottomWall[10][13] = 1;
                bottomWall[12][7] = 1;
                bottomWall[12][8] = 1;
                bottomWall[12][9] = 1;
                rightWall[3][7] = 1;
                rightWall[4][7] = 1;
                rightWall[12][7] = 1;
                rightWall[13][7] = 1;
                rightWall[3][10] = 1;
                rightWall[4][10] = 1;
                rightWall[13][10] = 1;
                rightWall[12][10] = 1;
                // A placed piece goes into tutorialGems and its free flag is cleared. An unplaced
                // piece leaves its start cell empty, but its coordinates are still stored below.
                if (blackSeeded[0] == 1) {
                    tutorialGems[4][3] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[0] == 1) {
                    tutorialGems[8][8] = 1;
                    greenDone = 0;
                }
                if (foodY[0] == 1) {
                    tutorialGems[12][11] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 4;
                obstacleCCol = 3;
                obstacleBRow = 8;
                obstacleBCol = 8;
                obstacleARow = 12;
                obstacleACol = 11;
            } else if (currentRoom == 2) {
                bottomWall[3][3] = 10;
                bottomWall[4][3] = 10;
                rightWall[3][3] = 10;
                rightWall[3][4] = 10;
                bottomWall[15][3] = 10;
                bottomWall[16][3] = 10;
                rightWall[15][3] = 10;
                rightWall[15][4] = 10;
                bottomWall[3][15] = 10;
                bottomWall[4][15] = 10;
                rightWall[3][15] = 10;
                rightWall[3][16] = 10;
                bottomWall[15][15] = 10;
                bottomWall[16][15] = 10;
                rightWall[15][15] = 10;
                rightWall[15][16] = 10;
                bottomWall[4][8] = 10;
                bottomWall[5][8] = 10;
                rightWall[4][8] = 10;
                rightWall[4][9] = 10;
                bottomWall[8][8] = 10;
                bottomWall[9][8] = 10;
                rightWall[8][8] = 10;
                rightWall[8][9] = 10;
                bottomWall[12][8] = 10;
                bottomWall[13][8] = 10;
                rightWall[12][8] = 10;
                rightWall[12][9] = 10;
                rightWall[3][6] = 1;
                rightWall[4][6] = 1;
                rightWall[5][6] = 1;
                rightWall[6][12] = 1;
                rightWall[7][12] = 1;
                rightWall[9][12] = 1;
                rightWall[10][12] = 1;
                rightWall[11][6] = 1;
                rightWall[12][6] = 1;
                rightWall[13][6] = 1;
                rightWall[7][11] = 1;
                rightWall[8][11] = 1;
                rightWall[9][11] = 1;
                rightWall[14][12] = 1;
                rightWall[15][12] = 1;
                for (int i = 6; i < 12; i++) {
                    bottomWall[3][i] = 1;
                    bottomWall[14][i] = 1;
                }
                for (int i = 6; i < 11; i++) {
                    bottomWall[6][i] = 1;
                    bottomWall[7][i] = 1;
                    bottomWall[10][i] = 1;
                    bottomWall[11][i] = 1;
                }
                bottomWall[6][11] = 1;
                bottomWall[11][11] = 1;
                reservedCells[3][3] = 1;
                reservedCells[3][15] = 1;
                reservedCells[15][3] = 1;
                reservedCells[15][15] = 1;
                reservedCells[4][8] = 1;
                reservedCells[8][8] = 1;
                reservedCells[12][8] = 1;
                // The single target (8,10) is directly above the third piece's start (8,11).
                stoneCells[8][10] = 1;
                if (blackSeeded[1] == 1) {
                    tutorialGems[6][8] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[1] == 1) {
                    tutorialGems[10][8] = 1;
                    greenDone = 0;
                }
                if (foodY[1] == 1) {
                    tutorialGems[8][11] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 6;
                obstacleCCol = 8;
                obstacleBRow = 10;
                obstacleBCol = 8;
                obstacleARow = 8;
                obstacleACol = 11;
            } else if (currentRoom == 3) {
                // Edges 3 and 15 close rows 4 to 13 on the left and right, and edge 14 across
                // columns 3 to 14 closes the bottom. Along the top, only columns 3, 4, 13 and 14
                // are closed.
                for (int i = 4; i < 14; i++) {
                    bottomWall[3][i] = 1;
                    bottomWall[15][i] = 1;
                }
                for (int i = 3; i < 15; i++) {
                    rightWall[i][14] = 1;
                }
                rightWall[3][4] = 1;
                rightWall[4][4] = 1;
                rightWall[14][4] = 1;
                rightWall[13][4] = 1;
                rightWall[5][7] = 1;
                rightWall[6][7] = 1;
                bottomWall[5][4] = 1;
                bottomWall[5][5] = 1;
                bottomWall[5][6] = 1;
                bottomWall[13][4] = 1;
                bottomWall[13][5] = 1;
                bottomWall[13][6] = 1;
                bottomWall[7][6] = 1;
                bottomWall[7][7] = 1;
                bottomWall[7][8] = 1;
                bottomWall[8][6] = 1;
                bottomWall[8][7] = 1;
                bottomWall[8][8] = 1;
                bottomWall[10][6] = 1;
                bottomWall[10][7] = 1;
                bottomWall[10][8] = 1;
                bottomWall[11][6] = 1;
                bottomWall[11][7] = 1;
                bottomWall[11][8] = 1;
                rightWall[8][7] = 1;
                rightWall[9][7] = 1;
                rightWall[11][7] = 1;
                rightWall[12][7] = 1;
                rightWall[7][12] = 1;
                rightWall[8][12] = 1;
                rightWall[9][12] = 1;
                rightWall[10][12] = 1;
                rightWall[7][13] = 1;
                rightWall[8][13] = 1;
                rightWall[9][13] = 1;
                rightWall[10][13] = 1;
                // Each piece has a target on either side of its start cell: (8,11) and (8,13) for
                // (8,12), (9,7) and (11,7) for (10,7), and (6,7) and (8,7) for (7,7).
                stoneCells[8][11] = 1;
                stoneCells[8][13] = 1;
                stoneCells[9][7] = 1;
                stoneCells[11][7] = 1;
                stoneCells[6][7] = 1;
                stoneCells[8][7] = 1;
                if (blackSeeded[2] == 1) {
                    tutorialGems[8][12] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[2] == 1) {
                    tutorialGems[10][7] = 1;
                    greenDone = 0;
                }
                if (foodY[2] == 1) {
                    tutorialGems[7][7] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 8;
                obstacleCCol = 12;
                obstacleBRow = 10;
                obstacleBCol = 7;
                obstacleARow = 7;
                obstacleACol = 7;
            } else if (currentRoom == 4) {
                // Single edges stepped one cell at a time form diagonal walls, so dropping any one
                // entry opens a gap in a diagonal.
                bottomWall[3][3] = 1;
                bottomWall[3][4] = 1;
                bottomWall[4][3] = 1;
                bottomWall[4][5] = 1;
                bottomWall[5][4] = 1;
                bottomWall[5][6] = 1;
                bottomWall[6][5] = 1;
                bottomWall[6][7] = 1;
                bottomWall[7][6] = 1;
                bottomWall[7][8] = 1;
                bottomWall[7][9] = 1;
                bottomWall[6][10] = 1;
                bottomWall[5][11] = 1;
                bottomWall[4][12] = 1;
                bottomWall[3][13] = 1;
                bottomWall[3][14] = 1;
                bottomWall[4][14] = 1;
                bottomWall[5][13] = 1;
                bottomWall[6][12] = 1;
                bottomWall[7][11] = 1;
                bottomWall[9][11] = 1;
                bottomWall[10][12] = 1;
                bottomWall[11][13] = 1;
                bottomWall[12][14] = 1;
                bottomWall[13][13] = 1;
                bottomWall[13][14] = 1;
                bottomWall[12][12] = 1;
                bottomWall[11][11] = 1;
                bottomWall[10][10] = 1;
                bottomWall[10][7] = 1;
                bottomWall[11][6] = 1;
                bottomWall[12][5] = 1;
                bottomWall[13][4] = 1;
                bottomWall[9][6] = 1;
                bottomWall[10][5] = 1;
                bottomWall[11][4] = 1;
                bottomWall[12][3] = 1;
                bottomWall[13][3] = 1;
                bottomWall[9][8] = 1;
                bottomWall[9][9] = 1;
                rightWall[3][5] = 1;
                rightWall[4][6] = 1;
                rightWall[5][7] = 1;
                rightWall[6][8] = 1;
                rightWall[4][4] = 1;
                rightWall[5][5] = 1;
                rightWall[6][6] = 1;
                rightWall[7][7] = 1;
                rightWall[8][7] = 1;
                rightWall[9][6] = 1;
                rightWall[10][5] = 1;
                rightWall[11][4] = 1;
                rightWall[12][5] = 1;
                rightWall[11][6] = 1;
                rightWall[10][7] = 1;
                rightWall[9][8] = 1;
                rightWall[9][10] = 1;
                rightWall[10][11] = 1;
                rightWall[11][12] = 1;
                rightWall[12][13] = 1;
                rightWall[11][14] = 1;
                rightWall[10][13] = 1;
                rightWall[9][12] = 1;
                rightWall[8][11] = 1;
                rightWall[7][11] = 1;
                rightWall[6][10] = 1;
                rightWall[5][11] = 1;
                rightWall[4][12] = 1;
                rightWall[3][13] = 1;
                rightWall[6][12] = 1;
                rightWall[5][13] = 1;
                rightWall[4][14] = 1;
                rightWall[7][14] = 1;
                rightWall[7][15] = 1;
                rightWall[9][14] = 1;
                rightWall[9][15] = 1;
                rightWall[8][15] = 1;
                bottomWall[8][13] = 1;
                bottomWall[9][13] = 1;
                bottomWall[11][8] = 1;
                bottomWall[11][9] = 1;
                bottomWall[12][7] = 1;
                bottomWall[12][10] = 1;
                bottomWall[13][6] = 1;
                bottomWall[13][11] = 1;
                rightWall[11][8] = 1;
                rightWall[12][7] = 1;
                rightWall[13][6] = 1;
                rightWall[11][10] = 1;
                rightWall[12][11] = 1;
                rightWall[13][12] = 1;
                bottomWall[14][3] = 1;
                bottomWall[14][4] = 1;
                bottomWall[14][5] = 1;
                bottomWall[14][12] = 1;
                bottomWall[14][13] = 1;
                bottomWall[14][14] = 1;
                stoneCells[4][6] = 1;
                stoneCells[5][7] = 1;
                stoneCells[11][5] = 1;
                stoneCells[10][6] = 1;
                stoneCells[8][15] = 1;
                if (blackSeeded[3] == 1) {
                    tutorialGems[5][6] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[3] == 1) {
                    tutorialGems[11][6] = 1;
                    greenDone = 0;
                }
                if (foodY[3] == 1) {
                    tutorialGems[8][14] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 5;
                obstacleCCol = 6;
                obstacleBRow = 11;
                obstacleBCol = 6;
                obstacleARow = 8;
                obstacleACol = 14;
            } else if (currentRoom == 5) {
                // Skipping i == 8 leaves row 8 open through both side walls at edges 4 and 14.
                for (int i = 4; i < 15; i++) {
                    if (i != 8) {
                        bottomWall[4][i] = 1;
                        bottomWall[14][i] = 1;
                    }
                }
                bottomWall[6][4] = 1;
                bottomWall[6][5] = 1;
                bottomWall[6][6] = 1;
                bottomWall[6][7] = 1;
                bottomWall[6][10] = 1;
                bottomWall[6][11] = 1;
                bottomWall[6][12] = 1;
                bottomWall[6][13] = 1;
                bottomWall[6][14] = 1;
                bottomWall[8][4] = 1;
                bottomWall[8][5] = 1;
                bottomWall[8][6] = 1;
                bottomWall[8][7] = 1;
                bottomWall[8][8] = 1;
                bottomWall[8][9] = 1;
                bottomWall[8][12] = 1;
                bottomWall[8][13] = 1;
                bottomWall[8][14] = 1;
                bottomWall[11][4] = 1;
                bottomWall[11][5] = 1;
                bottomWall[11][6] = 1;
                bottomWall[11][7] = 1;
                bottomWall[11][8] = 1;
                bottomWall[11][9] = 1;
                bottomWall[10][12] = 1;
                bottomWall[10][13] = 1;
                bottomWall[10][14] = 1;
                bottomWall[10][9] = 1;
                bottomWall[10][10] = 1;
                bottomWall[10][11] = 1;
                bottomWall[12][4] = 1;
                bottomWall[12][5] = 1;
                bottomWall[12][6] = 1;
                bottomWall[12][7] = 1;
                bottomWall[12][11] = 1;
                bottomWall[12][12] = 1;
                bottomWall[12][13] = 1;
                bottomWall[12][14] = 1;
                rightWall[4][4] = 1;
                rightWall[5][4] = 1;
                rightWall[4][15] = 1;
                rightWall[6][15] = 1;
                rightWall[7][15] = 1;
                rightWall[8][4] = 1;
                rightWall[9][4] = 1;
                rightWall[10][4] = 1;
                rightWall[10][15] = 1;
                rightWall[11][15] = 1;
                rightWall[12][4] = 1;
                rightWall[13][4] = 1;
                rightWall[6][8] = 1;
                rightWall[7][10] = 1;
                rightWall[9][9] = 1;
                rightWall[11][10] = 1;
                rightWall[13][15] = 1;
                // These clears must come after the writes above, which set the very same edges;
                // moved earlier, they would be closed again. They open two sides of each piece's
                // start cell: the left and top of (4,4), the top and right of (13,4), and the
                // bottom and right of (11,14).
                bottomWall[4][4] = 0;
                rightWall[4][4] = 0;
                rightWall[13][4] = 0;
                bottomWall[14][4] = 0;
                rightWall[11][15] = 0;
                bottomWall[12][14] = 0;
                if (blackSeeded[4] == 1) {
                    tutorialGems[11][14] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[4] == 1) {
                    tutorialGems[13][4] = 1;
                    greenDone = 0;
                }
                if (foodY[4] == 1) {
                    tutorialGems[4][4] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 11;
                obstacleCCol = 14;
                obstacleBRow = 13;
                obstacleBCol = 4;
                obstacleARow = 4;
                obstacleACol = 4;
            } else if (currentRoom == 6) {
                for (int i = 6; i < 11; i++) {
                    bottomWall[3][i] = 1;
                    bottomWall[14][i] = 1;
                }
                bottomWall[4][7] = 1;
                bottomWall[4][8] = 1;
                bottomWall[4][9] = 1;
                bottomWall[13][7] = 1;
                bottomWall[13][8] = 1;
                bottomWall[13][9] = 1;
                bottomWall[6][3] = 1;
                bottomWall[6][4] = 1;
                bottomWall[6][5] = 1;
                bottomWall[6][11] = 1;
                bottomWall[6][12] = 1;
                bottomWall[6][13] = 1;
                bottomWall[6][14] = 1;
                bottomWall[7][4] = 1;
                bottomWall[7][5] = 1;
                bottomWall[7][6] = 1;
                bottomWall[7][5] = 1;
                bottomWall[7][10] = 1;
                bottomWall[7][11] = 1;
                bottomWall[7][12] = 1;
                bottomWall[7][13] = 1;
                bottomWall[7][14] = 1;
                bottomWall[11][3] = 1;
                bottomWall[11][4] = 1;
                bottomWall[11][5] = 1;
                bottomWall[11][11] = 1;
                bottomWall[11][12] = 1;
                bottomWall[11][13] = 1;
                bottomWall[11][14] = 1;
                bottomWall[10][4] = 1;
                bottomWall[10][5] = 1;
                bottomWall[10][6] = 1;
                bottomWall[10][5] = 1;
                bottomWall[10][10] = 1;
                bottomWall[10][11] = 1;
                bottomWall[10][12] = 1;
                bottomWall[10][13] = 1;
                bottomWall[10][14] = 1;
                rightWall[3][6] = 1;
                rightWall[4][6] = 1;
                rightWall[5][6] = 1;
                rightWall[4][7] = 1;
                rightWall[5][7] = 1;
                rightWall[6][7] = 1;
                rightWall[3][11] = 1;
                rightWall[4][11] = 1;
                rightWall[5][11] = 1;
                rightWall[4][10] = 1;
                rightWall[5][10] = 1;
                rightWall[6][10] = 1;
                rightWall[13][6] = 1;
                rightWall[12][6] = 1;
                rightWall[11][6] = 1;
                rightWall[10][7] = 1;
                rightWall[11][7] = 1;
                rightWall[12][7] = 1;
                rightWall[10][10] = 1;
                rightWall[11][10] = 1;
                rightWall[12][10] = 1;
                rightWall[11][11] = 1;
                rightWall[12][11] = 1;
                rightWall[13][11] = 1;
                for (int i = 6; i < 11; i++) {
                    rightWall[i][3] = 1;
                }
                rightWall[7][4] = 1;
                rightWall[8][4] = 1;
                rightWall[9][4] = 1;
                bottomWall[4][4] = 10;
                bottomWall[5][4] = 10;
                rightWall[4][4] = 10;
                rightWall[4][5] = 10;
                bottomWall[4][12] = 10;
                bottomWall[5][12] = 10;
                rightWall[4][12] = 10;
                rightWall[4][13] = 10;
                bottomWall[12][4] = 10;
                bottomWall[13][4] = 10;
                rightWall[12][4] = 10;
                rightWall[12][5] = 10;
                bottomWall[12][12] = 10;
                bottomWall[13][12] = 10;
                rightWall[12][12] = 10;
                rightWall[12][13] = 10;
                reservedCells[4][4] = 1;
                reservedCells[4][12] = 1;
                reservedCells[12][4] = 1;
                reservedCells[12][12] = 1;
                if (blackSeeded[5] == 1) {
                    tutorialGems[5][8] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[5] == 1) {
                    tutorialGems[8][5] = 1;
                    greenDone = 0;
                }
                if (foodY[5] == 1) {
                    tutorialGems[11][8] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 5;
                obstacleCCol = 8;
                obstacleBRow = 8;
                obstacleBCol = 5;
                obstacleARow = 11;
                obstacleACol = 8;
                // The item is written only while its taken flag is false, so a collected item
                // stays gone when the level is rebuilt; setupLevel never sets the flag itself. The
                // pieces start three cells left of, above and right of it: (5,8), (8,5) and
                // (11,8).
                if (!hasKeyA) {
                    keyCells[8][8] = 1;
                }
            } else if (currentRoom == 7) {
                bottomWall[3][6] = 1;
                bottomWall[3][7] = 1;
                bottomWall[3][10] = 1;
                bottomWall[3][11] = 1;
                rightWall[3][6] = 1;
                rightWall[4][6] = 1;
                rightWall[3][8] = 1;
                rightWall[4][8] = 1;
                rightWall[3][10] = 1;
                rightWall[4][10] = 1;
                rightWall[3][12] = 1;
                rightWall[4][12] = 1;
                bottomWall[5][3] = 1;
                bottomWall[5][4] = 1;
                bottomWall[5][5] = 1;
                bottomWall[5][8] = 1;
                bottomWall[5][9] = 1;
                bottomWall[5][12] = 1;
                bottomWall[5][13] = 1;
                bottomWall[5][14] = 1;
                bottomWall[14][6] = 1;
                bottomWall[14][7] = 1;
                bottomWall[14][10] = 1;
                bottomWall[14][11] = 1;
                rightWall[12][6] = 1;
                rightWall[13][6] = 1;
                rightWall[12][8] = 1;
                rightWall[13][8] = 1;
                rightWall[12][10] = 1;
                rightWall[13][10] = 1;
                rightWall[12][12] = 1;
                rightWall[13][12] = 1;
                bottomWall[12][3] = 1;
                bottomWall[12][4] = 1;
                bottomWall[12][5] = 1;
                bottomWall[12][8] = 1;
                bottomWall[12][9] = 1;
                bottomWall[12][12] = 1;
                bottomWall[12][13] = 1;
                bottomWall[12][14] = 1;
                // Edge 15 across columns 5 to 11 separates row 15 from row 14. The third piece
                // starts below it at (8,15), and its target (8,14) is directly above.
                for (int i = 5; i < 12; i++) {
                    rightWall[i][15] = 1;
                }
                bottomWall[6][4] = 10;
                bottomWall[7][4] = 10;
                rightWall[6][4] = 10;
                rightWall[6][5] = 10;
                bottomWall[10][4] = 10;
                bottomWall[11][4] = 10;
                rightWall[10][4] = 10;
                rightWall[10][5] = 10;
                bottomWall[8][7] = 10;
                bottomWall[9][7] = 10;
                rightWall[8][7] = 10;
                rightWall[8][8] = 10;
                bottomWall[8][10] = 10;
                bottomWall[9][10] = 10;
                rightWall[8][10] = 10;
                rightWall[8][11] = 10;
                bottomWall[8][13] = 10;
                bottomWall[9][13] = 10;
                rightWall[8][13] = 10;
                rightWall[8][14] = 10;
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
                if (blackSeeded[6] == 1) {
                    tutorialGems[5][14] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[6] == 1) {
                    tutorialGems[11][14] = 1;
                    greenDone = 0;
                }
                if (foodY[6] == 1) {
                    tutorialGems[8][15] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 5;
                obstacleCCol = 14;
                obstacleBRow = 11;
                obstacleBCol = 14;
                obstacleARow = 8;
                obstacleACol = 15;
            } else if (currentRoom == 8) {
                bottomWall[5][5] = 10;
                bottomWall[6][5] = 10;
                rightWall[5][5] = 10;
                rightWall[5][6] = 10;
                bottomWall[12][5] = 10;
                bottomWall[13][5] = 10;
                rightWall[12][5] = 10;
                rightWall[12][6] = 10;
                bottomWall[5][12] = 10;
                bottomWall[6][12] = 10;
                rightWall[5][12] = 10;
                rightWall[5][13] = 10;
                bottomWall[12][12] = 10;
                bottomWall[13][12] = 10;
                rightWall[12][12] = 10;
                rightWall[12][13] = 10;
                reservedCells[5][5] = 1;
                reservedCells[12][5] = 1;
                reservedCells[5][12] = 1;
                reservedCells[12][12] = 1;
                // Two loops leave edges 3 and 15 open at position 8 and 9 on each axis, rows and
                // columns 8 and 9 being skipped.
                for (int i = 3; i < 8; i++) {
                    bottomWall[3][i] = 1;
                    bottomWall[15][i] = 1;
                    rightWall[i][3] = 1;
                    rightWall[i][15] = 1;
                }
                for (int i = 10; i < 15; i++) {
                    bottomWall[3][i] = 1;
                    bottomWall[15][i] = 1;
                    rightWall[i][3] = 1;
                    rightWall[i][15] = 1;
                }
                for (int i = 5; i < 12; i++) {
                    bottomWall[9][i] = 1;
                }
                // Edges 8 and 10 close both sides of the pair of columns 8 and 9 for rows 3 to 14,
                // and edge 9 splits the pair for rows 5 to 11. All three pieces therefore start in
                // the one-wide lane at column 8, with their targets at columns 7 and 9 beside
                // them.
                for (int i = 3; i < 15; i++) {
                    bottomWall[10][i] = 1;
                    bottomWall[8][i] = 1;
                }
                for (int i = 11; i < 15; i++) {
                    rightWall[i][8] = 1;
                    rightWall[i][10] = 1;
                    rightWall[i][9] = 1;
                }
                for (int i = 3; i < 7; i++) {
                    rightWall[i][8] = 1;
                    rightWall[i][10] = 1;
                    rightWall[i][9] = 1;
                }
                rightWall[10][9] = 1;
                rightWall[7][9] = 1;
                if (blackSeeded[7] == 1) {
                    tutorialGems[8][6] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[7] == 1) {
                    tutorialGems[8][8] = 1;
                    greenDone = 0;
                }
                if (foodY[7] == 1) {
                    tutorialGems[8][10] = 3;
                    yellowDone = 0;
                }
                stoneCells[7][10] = 1;
                stoneCells[9][10] = 1;
                stoneCells[7][8] = 1;
                stoneCells[9][8] = 1;
                stoneCells[7][6] = 1;
                stoneCells[9][6] = 1;
                obstacleCRow = 8;
                obstacleCCol = 6;
                obstacleBRow = 8;
                obstacleBCol = 8;
                obstacleARow = 8;
                obstacleACol = 10;
            } else if (currentRoom == 9) {
                bottomWall[3][3] = 1;
                bottomWall[3][4] = 1;
                bottomWall[3][5] = 1;
                bottomWall[3][6] = 1;
                bottomWall[3][7] = 1;
                bottomWall[3][10] = 1;
                bottomWall[3][11] = 1;
                bottomWall[3][12] = 1;
                bottomWall[3][13] = 1;
                bottomWall[3][14] = 1;
                bottomWall[5][3] = 1;
                bottomWall[5][4] = 1;
                bottomWall[5][5] = 1;
                bottomWall[5][6] = 1;
                bottomWall[5][7] = 1;
                bottomWall[5][10] = 1;
                bottomWall[5][11] = 1;
                bottomWall[5][12] = 1;
                bottomWall[5][13] = 1;
                bottomWall[5][14] = 1;
                bottomWall[7][3] = 1;
                bottomWall[7][4] = 1;
                bottomWall[7][5] = 1;
                bottomWall[7][6] = 1;
                bottomWall[7][8] = 1;
                bottomWall[7][9] = 1;
                bottomWall[7][11] = 1;
                bottomWall[7][12] = 1;
                bottomWall[7][13] = 1;
                bottomWall[7][14] = 1;
                bottomWall[8][7] = 1;
                bottomWall[8][8] = 1;
                bottomWall[8][9] = 1;
                bottomWall[8][10] = 1;
                bottomWall[9][8] = 1;
                bottomWall[9][9] = 1;
                bottomWall[11][5] = 1;
                bottomWall[11][6] = 1;
                bottomWall[13][3] = 1;
                bottomWall[13][4] = 1;
                bottomWall[11][11] = 1;
                bottomWall[11][12] = 1;
                bottomWall[13][13] = 1;
                bottomWall[13][14] = 1;
                rightWall[3][3] = 1;
                rightWall[4][3] = 1;
                rightWall[3][15] = 1;
                rightWall[4][15] = 1;
                rightWall[5][8] = 1;
                rightWall[6][8] = 1;
                rightWall[5][10] = 1;
                rightWall[6][10] = 1;
                rightWall[7][7] = 1;
                rightWall[7][11] = 1;
                rightWall[9][8] = 1;
                rightWall[10][8] = 1;
                rightWall[9][10] = 1;
                rightWall[10][10] = 1;
                rightWall[9][3] = 1;
                rightWall[10][3] = 1;
                rightWall[11][3] = 1;
                rightWall[12][3] = 1;
                rightWall[11][7] = 1;
                rightWall[12][7] = 1;
                rightWall[11][5] = 1;
                rightWall[12][5] = 1;
                rightWall[11][11] = 1;
                rightWall[12][11] = 1;
                rightWall[11][13] = 1;
                rightWall[12][13] = 1;
                rightWall[9][15] = 1;
                rightWall[10][15] = 1;
                rightWall[11][15] = 1;
                rightWall[12][15] = 1;
                // (12,2) lies in row 2, the first row inside the frame; (13,14) and (12,15) sit
                // next to (12,14), and (13,3) next to (12,3).
                stoneCells[13][14] = 1;
                stoneCells[12][15] = 1;
                stoneCells[12][2] = 1;
                stoneCells[13][3] = 1;
                stoneCells[6][7] = 1;
                stoneCells[7][8] = 1;
                if (blackSeeded[8] == 1) {
                    tutorialGems[12][14] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[8] == 1) {
                    tutorialGems[12][3] = 1;
                    greenDone = 0;
                }
                if (foodY[8] == 1) {
                    tutorialGems[6][8] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 12;
                obstacleCCol = 14;
                obstacleBRow = 12;
                obstacleBCol = 3;
                obstacleARow = 6;
                obstacleACol = 8;
            } else if (currentRoom == 10) {
                bottomWall[3][11] = 1;
                bottomWall[3][12] = 1;
                bottomWall[5][10] = 1;
                bottomWall[5][9] = 1;
                bottomWall[5][13] = 1;
                bottomWall[5][14] = 1;
                bottomWall[7][8] = 1;
                bottomWall[7][7] = 1;
                bottomWall[7][11] = 1;
                bottomWall[7][12] = 1;
                bottomWall[9][6] = 1;
                bottomWall[9][5] = 1;
                bottomWall[9][9] = 1;
                bottomWall[9][10] = 1;
                bottomWall[11][4] = 1;
                bottomWall[11][3] = 1;
                bottomWall[11][7] = 1;
                bottomWall[11][8] = 1;
                bottomWall[13][5] = 1;
                bottomWall[13][6] = 1;
                rightWall[3][15] = 1;
                rightWall[4][15] = 1;
                rightWall[3][11] = 1;
                rightWall[4][11] = 1;
                rightWall[5][9] = 1;
                rightWall[6][9] = 1;
                rightWall[7][7] = 1;
                rightWall[8][7] = 1;
                rightWall[9][5] = 1;
                rightWall[10][5] = 1;
                rightWall[11][3] = 1;
                rightWall[12][3] = 1;
                rightWall[5][13] = 1;
                rightWall[6][13] = 1;
                rightWall[7][11] = 1;
                rightWall[8][11] = 1;
                rightWall[9][9] = 1;
                rightWall[10][9] = 1;
                rightWall[11][7] = 1;
                rightWall[12][7] = 1;
                reservedCells[4][4] = 1;
                reservedCells[11][13] = 1;
                bottomWall[4][4] = 10;
                bottomWall[5][4] = 10;
                bottomWall[11][13] = 10;
                bottomWall[12][13] = 10;
                rightWall[4][4] = 10;
                rightWall[4][5] = 10;
                rightWall[11][13] = 10;
                rightWall[11][14] = 10;
                bottomWall[7][3] = 1;
                bottomWall[7][4] = 1;
                bottomWall[7][5] = 1;
                bottomWall[7][6] = 1;
                bottomWall[9][11] = 1;
                bottomWall[9][12] = 1;
                bottomWall[9][13] = 1;
                bottomWall[9][14] = 1;
                rightWall[3][7] = 1;
                rightWall[4][7] = 1;
                rightWall[5][7] = 1;
                rightWall[6][7] = 1;
                rightWall[9][11] = 1;
                rightWall[10][11] = 1;
                rightWall[11][11] = 1;
                rightWall[12][11] = 1;
                stoneCells[7][6] = 1;
                stoneCells[6][7] = 1;
                stoneCells[9][10] = 1;
                stoneCells[8][11] = 1;
                if (blackSeeded[9] == 1) {
                    tutorialGems[4][12] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[9] == 1) {
                    tutorialGems[9][11] = 1;
                    greenDone = 0;
                }
                if (foodY[9] == 1) {
                    tutorialGems[6][6] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 4;
                obstacleCCol = 12;
                obstacleBRow = 9;
                obstacleBCol = 11;
                obstacleARow = 6;
                obstacleACol = 6;
                // Same rule as the level 6 item: written only while hasKeyB is false.
                if (!hasKeyB) {
                    keyCells[10][6] = 1;
                }
            } else if (currentRoom == 11) {
                bottomWall[3][6] = 1;
                bottomWall[3][7] = 1;
                bottomWall[3][9] = 1;
                bottomWall[3][10] = 1;
                bottomWall[7][3] = 1;
                bottomWall[7][4] = 1;
                bottomWall[7][5] = 1;
                bottomWall[7][11] = 1;
                bottomWall[7][12] = 1;
                bottomWall[7][13] = 1;
                bottomWall[7][14] = 1;
                bottomWall[9][3] = 1;
                bottomWall[9][4] = 1;
                bottomWall[9][5] = 1;
                bottomWall[9][6] = 1;
                bottomWall[10][3] = 1;
                bottomWall[10][4] = 1;
                bottomWall[10][5] = 1;
                bottomWall[10][6] = 1;
                bottomWall[10][11] = 1;
                bottomWall[10][12] = 1;
                bottomWall[10][13] = 1;
                bottomWall[10][14] = 1;
                bottomWall[14][3] = 1;
                bottomWall[14][4] = 1;
                bottomWall[14][5] = 1;
                bottomWall[14][6] = 1;
                bottomWall[14][11] = 1;
                bottomWall[14][12] = 1;
                bottomWall[14][13] = 1;
                bottomWall[14][14] = 1;
                for (int i = 3; i < 7; i++) {
                    rightWall[i][6] = 1;
                    rightWall[i][9] = 1;
                    rightWall[i][11] = 1;
                }
                rightWall[7][3] = 1;
                rightWall[8][3] = 1;
                for (int i = 10; i < 14; i++) {
                    rightWall[i][7] = 1;
                    rightWall[i][11] = 1;
                }
                // Edge 8 closes the top of row 8 across columns 3 to 13, and edges 8 and 9 wall
                // column 8 on both sides for rows 9 to 14.
                for (int i = 3; i < 14; i++) {
                    rightWall[i][8] = 1;
                }
                rightWall[7][9] = 1;
                for (int i = 9; i < 14; i++) {
                    rightWall[i][9] = 1;
                }
                for (int i = 9; i < 15; i++) {
                    bottomWall[8][i] = 1;
                    bottomWall[9][i] = 1;
                }
                rightWall[4][4] = 1;
                rightWall[5][4] = 1;
                bottomWall[5][3] = 1;
                bottomWall[5][4] = 1;
                rightWall[11][4] = 1;
                rightWall[12][4] = 1;
                bottomWall[12][3] = 1;
                bottomWall[12][4] = 1;
                rightWall[4][13] = 1;
                rightWall[5][13] = 1;
                bottomWall[5][12] = 1;
                bottomWall[5][13] = 1;
                rightWall[11][13] = 1;
                rightWall[12][13] = 1;
                bottomWall[12][12] = 1;
                bottomWall[12][13] = 1;
                // The four targets sit diagonally around (8,8), and the pieces start at (7,8),
                // (9,8) and (8,9), each orthogonally next to two of them.
                stoneCells[7][9] = 1;
                stoneCells[9][9] = 1;
                stoneCells[9][7] = 1;
                stoneCells[7][7] = 1;
                if (blackSeeded[10] == 1) {
                    tutorialGems[8][9] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[10] == 1) {
                    tutorialGems[9][8] = 1;
                    greenDone = 0;
                }
                if (foodY[10] == 1) {
                    tutorialGems[7][8] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 8;
                obstacleCCol = 9;
                obstacleBRow = 9;
                obstacleBCol = 8;
                obstacleARow = 7;
                obstacleACol = 8;
            } else if (currentRoom == 12) {
                // Together with the next loop, this closes bottomWall[3] for rows 3 to 14 with
                // no gap.
                for (int i = 3; i < 10; i++) {
                    bottomWall[3][i] = 1;
                }
                for (int i = 10; i < 15; i++) {
                    bottomWall[3][i] = 1;
                }
                bottomWall[5][3] = 1;
                bottomWall[5][4] = 1;
                bottomWall[5][6] = 1;
                bottomWall[5][7] = 1;
                bottomWall[5][8] = 1;
                bottomWall[5][9] = 1;
                bottomWall[5][10] = 1;
                bottomWall[5][11] = 1;
                bottomWall[5][13] = 1;
                bottomWall[5][14] = 1;
                bottomWall[7][3] = 1;
                bottomWall[7][4] = 1;
                bottomWall[7][6] = 1;
                bottomWall[7][7] = 1;
                bottomWall[7][10] = 1;
                bottomWall[7][11] = 1;
                bottomWall[7][13] = 1;
                bottomWall[7][14] = 1;
                bottomWall[9][3] = 1;
                bottomWall[9][4] = 1;
                bottomWall[9][6] = 1;
                bottomWall[9][7] = 1;
                bottomWall[9][10] = 1;
                bottomWall[9][11] = 1;
                bottomWall[9][13] = 1;
                bottomWall[9][14] = 1;
                bottomWall[9][8] = 1;
                bottomWall[9][9] = 1;
                bottomWall[11][3] = 1;
                bottomWall[11][4] = 1;
                bottomWall[11][6] = 1;
                bottomWall[11][7] = 1;
                bottomWall[11][10] = 1;
                bottomWall[11][11] = 1;
                bottomWall[11][13] = 1;
                bottomWall[11][14] = 1;
                bottomWall[13][3] = 1;
                bottomWall[13][4] = 1;
                bottomWall[13][6] = 1;
                bottomWall[13][7] = 1;
                bottomWall[13][10] = 1;
                bottomWall[13][11] = 1;
                bottomWall[13][13] = 1;
                bottomWall[13][14] = 1;
                bottomWall[15][3] = 1;
                bottomWall[15][4] = 1;
                bottomWall[15][6] = 1;
                bottomWall[15][7] = 1;
                bottomWall[15][10] = 1;
                bottomWall[15][11] = 1;
                bottomWall[15][13] = 1;
                bottomWall[15][14] = 1;
                rightWall[3][3] = 1;
                rightWall[4][3] = 1;
                rightWall[3][8] = 1;
                rightWall[4][10] = 1;
                rightWall[3][15] = 1;
                rightWall[4][15] = 1;
                rightWall[10][5] = 1;
                rightWall[9][5] = 1;
                rightWall[10][6] = 1;
                rightWall[9][6] = 1;
                rightWall[10][12] = 1;
                rightWall[9][12] = 1;
                rightWall[10][13] = 1;
                rightWall[9][13] = 1;
                rightWall[11][3] = 1;
                rightWall[12][3] = 1;
                rightWall[11][8] = 1;
                rightWall[12][8] = 1;
                rightWall[11][10] = 1;
                rightWall[12][10] = 1;
                rightWall[11][15] = 1;
                rightWall[12][15] = 1;
                rightWall[5][5] = 1;
                rightWall[6][5] = 1;
                rightWall[5][6] = 1;
                rightWall[6][6] = 1;
                rightWall[5][12] = 1;
                rightWall[6][12] = 1;
                rightWall[5][13] = 1;
                rightWall[6][13] = 1;
                rightWall[13][5] = 1;
                rightWall[13][6] = 1;
                rightWall[14][5] = 1;
                rightWall[14][6] = 1;
                rightWall[13][12] = 1;
                rightWall[13][13] = 1;
                rightWall[14][12] = 1;
                rightWall[14][13] = 1;
                // The targets flank the first two pieces along y: (5,4) and (5,6) around (5,5),
                // and (5,11) and (5,13) around (5,12).
                stoneCells[5][4] = 1;
                stoneCells[5][6] = 1;
                stoneCells[5][11] = 1;
                stoneCells[5][13] = 1;
                if (blackSeeded[11] == 1) {
                    tutorialGems[5][5] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[11] == 1) {
                    tutorialGems[5][12] = 1;
                    greenDone = 0;
                }
                if (foodY[11] == 1) {
                    tutorialGems[10][8] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 5;
                obstacleCCol = 5;
                obstacleBRow = 5;
                obstacleBCol = 12;
                obstacleARow = 10;
                obstacleACol = 8;
            } else if (currentRoom == 13) {
                bottomWall[6][5] = 10;
                bottomWall[7][5] = 10;
                bottomWall[6][12] = 10;
                bottomWall[7][12] = 10;
                bottomWall[12][12] = 10;
                bottomWall[13][12] = 10;
                rightWall[6][5] = 10;
                rightWall[6][6] = 10;
                rightWall[6][12] = 10;
                rightWall[6][13] = 10;
                rightWall[12][12] = 10;
                rightWall[12][13] = 10;
                bottomWall[9][4] = 1;
                bottomWall[9][5] = 1;
                bottomWall[9][6] = 1;
                bottomWall[10][4] = 1;
                bottomWall[10][5] = 1;
                bottomWall[10][6] = 1;
                rightWall[11][9] = 1;
                rightWall[12][9] = 1;
                rightWall[13][9] = 1;
                rightWall[11][10] = 1;
                rightWall[12][10] = 1;
                rightWall[13][10] = 1;
                rightWall[11][3] = 1;
                rightWall[12][3] = 1;
                rightWall[13][3] = 1;
                rightWall[14][3] = 1;
                rightWall[11][4] = 1;
                rightWall[12][4] = 1;
                rightWall[13][4] = 1;
                bottomWall[14][4] = 1;
                bottomWall[14][5] = 1;
                bottomWall[14][6] = 1;
                bottomWall[15][3] = 1;
                bottomWall[15][4] = 1;
                bottomWall[15][5] = 1;
                bottomWall[15][6] = 1;
                reservedCells[6][5] = 1;
                reservedCells[6][12] = 1;
                reservedCells[12][12] = 1;
                rightWall[4][3] = 1;
                rightWall[5][3] = 1;
                rightWall[6][3] = 1;
                rightWall[7][3] = 1;
                rightWall[4][15] = 1;
                rightWall[5][15] = 1;
                rightWall[6][15] = 1;
                rightWall[7][15] = 1;
                rightWall[11][15] = 1;
                rightWall[12][15] = 1;
                rightWall[13][15] = 1;
                rightWall[14][15] = 1;
                bottomWall[4][3] = 1;
                bottomWall[4][4] = 1;
                bottomWall[4][5] = 1;
                bottomWall[4][6] = 1;
                bottomWall[4][11] = 1;
                bottomWall[4][12] = 1;
                bottomWall[4][13] = 1;
                bottomWall[4][14] = 1;
                bottomWall[15][11] = 1;
                bottomWall[15][12] = 1;
                bottomWall[15][13] = 1;
                bottomWall[15][14] = 1;
                stoneCells[12][8] = 1;
                stoneCells[12][10] = 1;
                stoneCells[14][2] = 1;
                stoneCells[15][3] = 1;
                stoneCells[8][5] = 1;
                stoneCells[10][5] = 1;
                if (blackSeeded[12] == 1) {
                    tutorialGems[12][9] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[12] == 1) {
                    tutorialGems[14][3] = 1;
                    greenDone = 0;
                }
                if (foodY[12] == 1) {
                    tutorialGems[9][5] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 12;
                obstacleCCol = 9;
                obstacleBRow = 14;
                obstacleBCol = 3;
                obstacleARow = 9;
                obstacleACol = 5;
            } else if (currentRoom == 14) {
                // Edge 9 is closed across 3 to 14 in both directions, splitting the frame into
                // quarters. The shorter loops below build stepped walls in each quarter, each loop
                // one cell shorter than the one before.
                for (int i = 3; i < 15; i++) {
                    rightWall[i][9] = 1;
                    bottomWall[9][i] = 1;
                }
                for (int i = 3; i < 8; i++) {
                    rightWall[i][3] = 1;
                    bottomWall[3][i] = 1;
                    rightWall[i][10] = 1;
                }
                for (int i = 4; i < 8; i++) {
                    rightWall[i][4] = 1;
                    bottomWall[4][i] = 1;
                }
                for (int i = 5; i < 8; i++) {
                    rightWall[i][5] = 1;
                    bottomWall[5][i] = 1;
                }
                for (int i = 6; i < 8; i++) {
                    rightWall[i][6] = 1;
                    bottomWall[6][i] = 1;
                }
                rightWall[7][8] = 1;
                bottomWall[8][7] = 1;
                for (int i = 10; i < 15; i++) {
                    rightWall[i][15] = 1;
                    bottomWall[15][i] = 1;
                }
                for (int i = 10; i < 14; i++) {
                    rightWall[i][14] = 1;
                    bottomWall[14][i] = 1;
                }
                for (int i = 10; i < 13; i++) {
                    rightWall[i][13] = 1;
                    bottomWall[13][i] = 1;
                }
                for (int i = 10; i < 12; i++) {
                    rightWall[i][12] = 1;
                    bottomWall[12][i] = 1;
                }
                rightWall[10][10] = 1;
                bottomWall[10][10] = 1;
                for (int i = 3; i < 8; i++) {
                    bottomWall[10][i] = 1;
                }
                for (int i = 3; i < 7; i++) {
                    rightWall[i][11] = 1;
                    bottomWall[11][i] = 1;
                }
                for (int i = 3; i < 6; i++) {
                    rightWall[i][12] = 1;
                    bottomWall[12][i] = 1;
                }
                for (int i = 3; i < 5; i++) {
                    rightWall[i][13] = 1;
                    bottomWall[13][i] = 1;
                }
                rightWall[3][15] = 1;
                bottomWall[3][14] = 1;
                for (int i = 10; i < 15; i++) {
                    rightWall[i][8] = 1;
                    bottomWall[8][i] = 1;
                }
                for (int i = 11; i < 15; i++) {
                    rightWall[i][7] = 1;
                    bottomWall[7][i] = 1;
                }
                for (int i = 12; i < 15; i++) {
                    rightWall[i][6] = 1;
                    bottomWall[6][i] = 1;
                }
                for (int i = 13; i < 15; i++) {
                    rightWall[i][5] = 1;
                    bottomWall[5][i] = 1;
                }
                rightWall[14][3] = 1;
                bottomWall[15][3] = 1;
                stoneCells[6][5] = 1;
                stoneCells[5][6] = 1;
                stoneCells[4][12] = 1;
                stoneCells[5][13] = 1;
                stoneCells[12][11] = 1;
                stoneCells[11][12] = 1;
                if (blackSeeded[13] == 1) {
                    tutorialGems[6][6] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[13] == 1) {
                    tutorialGems[4][13] = 1;
                    greenDone = 0;
                }
                if (foodY[13] == 1) {
                    tutorialGems[11][11] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 6;
                obstacleCCol = 6;
                obstacleBRow = 4;
                obstacleBCol = 13;
                obstacleARow = 11;
                obstacleACol = 11;
            } else if (currentRoom == 15) {
                for (int i = 3; i < 15; i++) {
                    bottomWall[3][i] = 1;
                    bottomWall[15][i] = 1;
                }
                // The ranges 3 to 7 and 9 to 14 skip column 8, leaving gaps in the outer ring's
                // top and bottom at column 8. The next ring does the same with 4 to 7 and 9 to 13.
                for (int i = 3; i < 8; i++) {
                    rightWall[i][3] = 1;
                    rightWall[i][15] = 1;
                }
                for (int i = 9; i < 15; i++) {
                    rightWall[i][3] = 1;
                    rightWall[i][15] = 1;
                }
                for (int i = 4; i < 14; i++) {
                    bottomWall[4][i] = 1;
                    bottomWall[14][i] = 1;
                }
                for (int i = 4; i < 8; i++) {
                    rightWall[i][4] = 1;
                    rightWall[i][14] = 1;
                }
                for (int i = 9; i < 14; i++) {
                    rightWall[i][4] = 1;
                    rightWall[i][14] = 1;
                }
                for (int i = 6; i < 12; i++) {
                    bottomWall[5][i] = 1;
                    bottomWall[13][i] = 1;
                }
                for (int i = 5; i < 13; i++) {
                    rightWall[i][6] = 1;
                    rightWall[i][12] = 1;
                }
                // This clears an edge the loop above just set, opening the top of cell (8,12) so
                // that (8,11) and (8,12) connect.
                rightWall[8][12] = 0;
                for (int i = 7; i < 11; i++) {
                    bottomWall[6][i] = 1;
                    bottomWall[12][i] = 1;
                    bottomWall[8][i] = 1;
                    bottomWall[10][i] = 1;
                }
                rightWall[8][7] = 1;
                rightWall[9][7] = 1;
                rightWall[6][11] = 1;
                rightWall[7][11] = 1;
                rightWall[10][11] = 1;
                rightWall[11][11] = 1;
                // This must follow the three loops above, which set edges 3, 4, 5, 13, 14 and 15
                // for row 8 too. Clearing them cuts one passage along row 8 through all six
                // vertical ring walls.
                bottomWall[3][8] = 0;
                bottomWall[4][8] = 0;
                bottomWall[5][8] = 0;
                bottomWall[13][8] = 0;
                bottomWall[14][8] = 0;
                bottomWall[15][8] = 0;
                bottomWall[6][4] = 1;
                bottomWall[7][5] = 1;
                bottomWall[10][5] = 1;
                bottomWall[11][4] = 1;
                bottomWall[12][5] = 1;
                bottomWall[7][13] = 1;
                bottomWall[6][12] = 1;
                bottomWall[10][13] = 1;
                bottomWall[11][12] = 1;
                bottomWall[12][13] = 1;
                stoneCells[9][10] = 1;
                stoneCells[10][11] = 1;
                stoneCells[8][6] = 1;
                stoneCells[7][7] = 1;
                stoneCells[5][10] = 1;
                stoneCells[6][11] = 1;
                if (blackSeeded[14] == 1) {
                    tutorialGems[10][10] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[14] == 1) {
                    tutorialGems[8][7] = 1;
                    greenDone = 0;
                }
                if (foodY[14] == 1) {
                    tutorialGems[6][10] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 10;
                obstacleCCol = 10;
                obstacleBRow = 8;
                obstacleBCol = 7;
                obstacleARow = 6;
                obstacleACol = 10;
            } else if (currentRoom == 16) {
                bottomWall[3][3] = 10;
                bottomWall[4][3] = 10;
                rightWall[3][3] = 10;
                rightWall[3][4] = 10;
                bottomWall[6][3] = 10;
                bottomWall[7][3] = 10;
                rightWall[6][3] = 10;
                rightWall[6][4] = 10;
                bottomWall[12][3] = 10;
                bottomWall[13][3] = 10;
                rightWall[12][3] = 10;
                rightWall[12][4] = 10;
                bottomWall[15][3] = 10;
                bottomWall[16][3] = 10;
                rightWall[15][3] = 10;
                rightWall[15][4] = 10;
                bottomWall[3][15] = 10;
                bottomWall[4][15] = 10;
                rightWall[3][15] = 10;
                rightWall[3][16] = 10;
                bottomWall[6][15] = 10;
                bottomWall[7][15] = 10;
                rightWall[6][15] = 10;
                rightWall[6][16] = 10;
                bottomWall[12][15] = 10;
                bottomWall[13][15] = 10;
                rightWall[12][15] = 10;
                rightWall[12][16] = 10;
                bottomWall[15][15] = 10;
                bottomWall[16][15] = 10;
                rightWall[15][15] = 10;
                rightWall[15][16] = 10;
                reservedCells[3][3] = 1;
                reservedCells[3][15] = 1;
                reservedCells[6][3] = 1;
                reservedCells[6][15] = 1;
                reservedCells[12][3] = 1;
                reservedCells[12][15] = 1;
                reservedCells[15][3] = 1;
                reservedCells[15][15] = 1;
                rightWall[3][6] = 1;
                rightWall[4][6] = 1;
                rightWall[5][6] = 1;
                rightWall[6][6] = 1;
                rightWall[3][7] = 1;
                rightWall[4][7] = 1;
                rightWall[5][7] = 1;
                rightWall[6][7] = 1;
                rightWall[7][6] = 1;
                rightWall[3][11] = 1;
                rightWall[4][11] = 1;
                rightWall[5][11] = 1;
                rightWall[6][11] = 1;
                rightWall[7][12] = 1;
                rightWall[3][12] = 1;
                rightWall[4][12] = 1;
                rightWall[5][12] = 1;
                rightWall[6][12] = 1;
                bottomWall[7][7] = 1;
                bottomWall[7][8] = 1;
                bottomWall[7][9] = 1;
                bottomWall[7][10] = 1;
                bottomWall[8][6] = 1;
                bottomWall[8][7] = 1;
                bottomWall[8][8] = 1;
                bottomWall[8][10] = 1;
                bottomWall[8][11] = 1;
                for (int i = 6; i < 12; i++) {
                    bottomWall[10][i] = 1;
                }
                for (int i = 10; i < 15; i++) {
                    rightWall[i][6] = 1;
                    rightWall[i][12] = 1;
                    rightWall[i][7] = 1;
                    rightWall[i][11] = 1;
                }
                // These two clears must follow the loop above. They reopen the top edges of (10,7)
                // and (10,11), which that loop closed.
                rightWall[10][7] = 0;
                rightWall[10][11] = 0;
                bottomWall[15][7] = 1;
                bottomWall[15][8] = 1;
                bottomWall[15][9] = 1;
                bottomWall[15][10] = 1;
                bottomWall[14][8] = 1;
                bottomWall[14][9] = 1;
                bottomWall[12][8] = 1;
                bottomWall[12][9] = 1;
                rightWall[12][8] = 1;
                rightWall[13][10] = 1;
                stoneCells[5][5] = 1;
                stoneCells[5][7] = 1;
                stoneCells[5][10] = 1;
                stoneCells[5][12] = 1;
                stoneCells[6][9] = 1;
                if (blackSeeded[15] == 1) {
                    tutorialGems[5][6] = 2;
                    blueDone = 0;
                }
                if (roomVisitedB[15] == 1) {
                    tutorialGems[5][11] = 1;
                    greenDone = 0;
                }
                if (foodY[15] == 1) {
                    tutorialGems[7][9] = 3;
                    yellowDone = 0;
                }
                obstacleCRow = 5;
                obstacleCCol = 6;
                obstacleBRow = 5;
                obstacleBCol = 11;
                obstacleARow = 7;
                obstacleACol = 9;
                // Same rule as the level 6 item: the item at (12,8) is written only while
                // hasKeyC is false.
                if (!hasKeyC) {
                    keyCells[12][8] = 1;
                }
            }
            // open the border exits already unlocked for this level
            if (checkpointA[currentRoom - 1] == 1) {
                // This runs after the layout, so an unlocked exit wins over any wall a layout
                // writes on the same edge. Each exit clears only the innermost frame edge at
                // position 8. Top opens the top edge of (8,2), bottom the bottom edge of (8,16),
                // left the left edge of (2,8) and right the right edge of (16,8). The opening
                // leads into the strip of cells just outside the frame, whose outer edge (index 1
                // or 18) stays closed.
                rightWall[8][2] = 0;
            }
            if (checkpointB[currentRoom - 1] == 1) {
                rightWall[8][17] = 0;
            }
            if (checkpointC[currentRoom - 1] == 1) {
                bottomWall[2][8] = 0;
            }
            if (bottomMarks[currentRoom - 1] == 1) {
                bottomWall[17][8] = 0;
            }
            // Each numbered level takes its stored counters from index currentRoom - 1. The tutorial
            // skips this and keeps 3, 3, 3.
            yellowLeft = bonusA[currentRoom - 1];
            greenLeft = bonusB[currentRoom - 1];
            blueLeft = bonusC[currentRoom - 1];
        }
        // Shared by both branches: motion state, timers and run counters start from zero on every
        // load, so restarting a level carries none of them over.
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
        // These starting values are the same for the tutorial and every level. A level needing
        // different values would have to set them after this point.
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

   /**
    * Game board for a 19 by 19 grid. Each cell layer is indexed [row][col], so every lookup passes
    * the row first.
    */

   /**
    * Handles the cell at (col, row). Both must be 0..18 or the array lookups throw. The tile check
    * comes first, so a colour picked up from this cell already applies to the gem check on the
    * same call.
    */
   public final void onTap(int col, int row) {
      // Tile values 3, 1 and 2 select revealYellow, revealGreen or revealBlue. Each choice clears the other
      // two, so at most one of them is set.
      if (this.tutorialGems[row][col] == 3) {
         this.revealYellow = true;
         this.revealGreen = false;
         this.revealBlue = false;
      } else if (this.tutorialGems[row][col] == 1) {
         this.revealGreen = true;
         this.revealYellow = false;
         this.revealBlue = false;
      } else if (this.tutorialGems[row][col] == 2) {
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
                  if (this.tutorialGems[y][x] == 3) {
                     this.tutorialGems[y][x] = 0;
                  }

                  this.revealYellow = false;
                  if (this.tutorial) {
                     this.cleared3 = true;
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
                  if (this.tutorialGems[y][x] == 1) {
                     this.tutorialGems[y][x] = 0;
                  }

                  this.revealGreen = false;
                  if (this.tutorial) {
                     this.cleared4 = true;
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
                  if (this.tutorialGems[y][x] == 2) {
                     this.tutorialGems[y][x] = 0;
                  }

                  this.revealBlue = false;
                  if (this.tutorial) {
                     this.cleared2 = true;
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
         // A D gem does not need an active colour, and it scores nothing.
         this.hazards[row][col] = 0;
         if (this.segmentCount > 0) {
            this.shrinkPending = true;
         } else {
            this.snakeDied = true;

            for(int y = 0; y < 19; ++y) {
               for(int x = 0; x < 19; ++x) {
                  this.playerCellType[y][x] = 0;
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
         // The bonus counts only in rooms 6, 10 and 16, and only when that room's flag is set at
         // index room minus 1. A tile tapped anywhere else is not counted, but it can still be
         // cleared below.
         if (this.currentRoom == 6 && this.checkpointB[5] == 1) {
            this.hasKeyA = true;
            this.keyCells[row][col] = 0;
            ++this.saveFieldT;
            this.saveFieldQ = 1;
         } else if (this.currentRoom == 10 && this.bottomMarks[9] == 1) {
            this.hasKeyB = true;
            this.keyCells[row][col] = 0;
            ++this.saveFieldT;
            this.saveFieldR = 1;
         } else if (this.currentRoom == 16 && this.checkpointC[15] == 1) {
            this.hasKeyC = true;
            this.keyCells[row][col] = 0;
            ++this.saveFieldT;
            this.saveFieldS = 1;
         }

         // Collecting three bonuses wins. The exact check means a fourth collection would not set
         // gameWon again.
         if (this.saveFieldT == 3) {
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

   public final void finishLevel() {
      this.extraCounter = 1;
      // The stored scores are reloaded before the comparison so it uses the saved table.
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

   /**
    * -1 to -4 are the FullCanvas arrow keys and -5 to -7 the soft keys. 50, 52, 53, 54 and 56 are
    * the keypad digits 2, 4, 5, 6 and 8, so each arrow has a keypad twin.
    */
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
            this.entrySide = this.depthLimit;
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
            this.finishLevel();
            return;
         }
         break;
      case -4:
      case 54:
         // Moves are accepted only during play, with no exit reached, no pending phase, no result
         // and no AI turn.
         if (!this.tutorial && !this.atExit && this.roomComplete == 0 && this.gameOver == 0 && this.gameWon == 0 && !this.snakeDied) {
            // A neighbour whose owner is 2 blocks the step. turnQueued lets only one step through
            // until it is cleared. Directions are coded left 1, right 2, up 3, down 4.
            if (this.playerCellType[this.headRow][this.headCol + 1] != 2 && !this.turnQueued && this.stepCounter == 0) {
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
            if (this.playerCellType[this.headRow][this.headCol - 1] != 2 && !this.turnQueued && this.stepCounter == 0) {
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
            if (this.playerCellType[this.headRow + 1][this.headCol] != 2 && !this.turnQueued && this.stepCounter == 0) {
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
            if (this.playerCellType[this.headRow - 1][this.headCol] != 2 && !this.turnQueued && this.stepCounter == 0) {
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
