import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * BoardCanvas - the full-screen game canvas: it holds the board state, the
 * sprites and the images that are loaded when the canvas is shown and
 * released when it is hidden.
 */
public final class BoardCanvas extends FullCanvas
{
	TheImperialDragon_N40_128_160 midlet;
	int canvasWidth;
	int canvasHeight;
	Graphics graphics;
	boolean paused = false;
	boolean gameOver = false;
	boolean levelCleared = false;
	boolean exitOpen = false;
	boolean atExit = false;
	boolean animating = false;
	boolean dangerOn = false;
	boolean awaitingInput = true;
	boolean boardReady = false;
	boolean fruit = false;
	boolean hintGreen;
	boolean hintRed;
	boolean blockedPending;
	boolean clear1Pending = false;
	boolean clear2Pending = false;
	boolean clear3Pending = false;
	boolean foodPending = false;
	boolean bridgeOpen = false;
	boolean musicOn = false;
	boolean firstDraw = true;
	boolean keyHeld = false;
	boolean dragonActive = false;
	boolean fireActive = false;
	boolean waterActive = false;
	boolean lifeLost = false;
	boolean showHud = true;
	boolean blinkOn = false;
	/**
	 * The tail and history buffers hold 16 entries each, so any index into them must stay below
	 * 16.
	 */
	byte[] tailRows = new byte[16];
	byte[] tailCols = new byte[16];
	byte[] moveHistory = new byte[16];
	byte[] dirHistory = new byte[16];
	byte[] objRows = new byte[16];
	byte[] objCols = new byte[16];
	byte[] keyRows = new byte[16];
	byte[] keyCols = new byte[16];
	byte[] fireRows = new byte[16];
	byte[] fireCols = new byte[16];
	int[][] directionMatrix = new int[4][4];
	int headX;
	int headY;
	int tailIndex = 0;
	int tickCount = 0;
	int frameCount = 0;
	int boardLeft;
	int score;
	int boardTop;
	int lives;
	int gameState;
	int direction;
	int elapsedTicks;
	int elapsedSeconds;
	int menuIndex;
	int cellSize;
	int nextDirection;
	int bonusScore;
	int cursorCol;
	int cursorRow;
	int snakeLength;
	int foodEaten;
	int keysCollected;
	int moveDelay;
	int hintCount;
	int exitCol;
	int exitRow;
	int foodCol;
	int foodRow;
	int dangerCol;
	int dangerRow;
	int fireCol;
	int fireRow;
	int waterCol;
	int waterRow;
	int roomIndex;
	int level;
	int maxLength;
	int minLength;
	int animFrame = 0;
	byte headFrame;
	byte tailFrame;
	byte bodyFrame;
	int sparkTimer;
	int flashTimer;
	int blinkTimer;
	int bonusTimer;
	int fireTimer;
	int waterTimer;
	int dangerTimer;
	int keyTimer;
	int gemCount;
	int gemsPlaced;
	int pointCount;
	int fireCount;
	int dangerCount;
	int keysUsed;
	int bonusCount;
	int captureCount;
	int lastKeyCode;
	int offsetX;
	int offsetY;
	int scrollX;
	int scrollY;
	int drawPhase;
	int hintTimer;
	int tunnelCol;
	int tunnelRow;
	int spriteCount;
	int soundId;
	int exitSide;
	int moveCount;
	int dragonPhase;
	int dragonX;
	int dragonY;
	int pauseTimer;
	/**
	 * Each per-cell grid below is 19 by 19, one entry per board cell, indexed the same way.
	 */
	int[][] cellOwner = new int[19][19];
	byte[][] cellTileA      = new byte[19][19];
	byte[][] cellGemA      = new byte[19][19];
	byte[][] cellGemB      = new byte[19][19];
	byte[][] cellGemC      = new byte[19][19];
	byte[][] cellGemD      = new byte[19][19];
	byte[][] cellGemE      = new byte[19][19];
	byte[][] cellTileB      = new byte[19][19];
	byte[][] arrowGrid  = new byte[19][19];
	/**
	 * Vertical walls sit between columns, so each of the 19 rows has 20 edges, one more than its
	 * cells, counting both borders.
	 */
	byte[][] vWallGrid = new byte[19][20];
	/**
	 * Horizontal walls sit between rows, so there are 20 edge rows for the 19 cell rows.
	 */
	byte[][] hWallGrid = new byte[20][19];
	/**
	 * Fixed pool of 30; the constructor fills every slot, so no slot is null unless construction
	 * failed.
	 */
	Sprite sprites[] = new Sprite[30];
	Image imgBackground;
	Image headLeft;
	Image headRight;
	Image headUp;
	Image headDown;
	Image snakeMain;
	Image imgSpareB;
	Image gem;
	Image gem2;
	Image gem3;
	Image obj1;
	Image obj3;
	Image spark;
	Image danger;
	Image key1;
	Image key2;
	Image water_img;
	Image water1;
	Image water2;
	Image fire1;
	Image fire2;
	Image fire3;
	Image powerup;
	Image life2;
	Image life1;
	Random random;

/*******************************************************************************//*
* 
* Here the declaration of all variables ends and construction part begins
* 
*******************************************************************************/
	BoardCanvas(TheImperialDragon_N40_128_160 xmidlet)
	{
		midlet = xmidlet;
		// The canvas size is fixed at 128 by 160 rather than read from the device.
		canvasWidth  = 128;
		canvasHeight = 160;
		GameData.init();
		score = 0;
		elapsedTicks = 0;
		elapsedSeconds = 0;
		gameState = 0;
		direction = 4;
		nextDirection = -1;
		foodEaten = 0;
		keysCollected = 0;
		hintCount = 0;
		roomIndex = 0;
		level = 1;
		menuIndex = 0;
		headFrame = 0;
		tailFrame = 0;
		bodyFrame = 0;
		sparkTimer = 0;
		flashTimer = 0;
		blinkTimer = 0;
		bonusTimer = 0;
		gemCount = 0;
		gemsPlaced = 0;
		pointCount = 0;
		fireCount = 0;
		dangerCount = 0;
		keysUsed = 0;
		fireTimer = 0;
		waterTimer = 0;
		dangerTimer = 0;
		keyTimer = 0;
		bonusCount = 0;
		captureCount = 0;
		moveDelay = 10;
		hintTimer = 0;
		lives = 1;
		bonusScore = 0;
		pauseTimer = 0;

		// Any exception here is swallowed, which would leave random and any sprite slot not yet
		// filled null.
		try {
			random = new Random();
			/* create 30 blank sprites placed off-screen */
			for(int i=0;i<30;i++)
				sprites[i] = new Sprite(-50,-50,-1,-1,0,-1,this);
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
    		if(imgBackground==null){
    				imgBackground = Image.createImage("/bg.png");
    		}
    			
    		if(headLeft==null) {
    				headLeft = Image.createImage("/head_l.png");
    		}
    	    if(headRight==null) {
    				headRight = Image.createImage("/head_r.png");
    		}
    	    if(headUp==null) {
    				headUp = Image.createImage("/head_u.png");
    		}
    	    if(headDown==null) {
    				headDown = Image.createImage("/head_d.png");
    		}
    	    if(snakeMain==null){
    				snakeMain = Image.createImage("/hsnake.png");
    		}
    	    if(imgSpareB==null){
    				imgSpareB = Image.createImage("/vsnake.png");
    		}
    	    if(gem==null) {
    				gem = Image.createImage("/obj1.png");
    		}
    	    if(gem2==null){
    				gem2 = Image.createImage("/obj2.png");
    		}
    	    if(gem3==null){
    				gem3 = Image.createImage("/obj3.png");
    		}
    	    if(obj1==null){
    				obj1 = Image.createImage("/pobj1.png");
    		}
    	    if(obj3==null){
    				obj3 = Image.createImage("/pobj3.png");
    		}
    	    if(spark==null){
    				spark = Image.createImage("/spark.png");
    		}
    	    if(danger==null){
    				danger = Image.createImage("/danger.png");
    		}
    	    if(key1==null){
    				key1 = Image.createImage("/key1.png");
    		}
    	    if(key2==null) {
    				key2 = Image.createImage("/key2.png");
    		}
    	    if(water_img==null) {
    				water_img = Image.createImage("/water.png");
    		}
    	    if(water1==null) {
    				water1 = Image.createImage("/water1.png");
    		}
    	    if(water2==null){
    				water2 = Image.createImage("/water2.png");
    		}
    	    if(fire1==null){
    				fire1 = Image.createImage("/fire1.png");
    		}
    	    if(fire2==null) {
    				fire2 = Image.createImage("/fire2.png");
    		}
    	    if(fire3==null){
    				fire3 = Image.createImage("/fire3.png");
    		}
    	    if(powerup==null) {
    				powerup = Image.createImage("/pointtunnel.png");
    		}
    	    if(life2==null){
    				life2 = Image.createImage("/life2.png");
    		}
    	    if(life1==null) {
    				life1 = Image.createImage("/life1.png");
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
		headLeft = null;
		headRight = null;
		headUp = null;
		headDown = null;
		snakeMain = null;
		imgSpareB = null;
		gem = null;
		gem2 = null;
		gem3 = null;
		obj1 = null;
		obj3 = null;
		spark = null;
		danger = null;
		key1 = null;
		key2 = null;
		water_img = null;
		water1 = null;
		water2 = null;
		fire1 = null;
		fire2 = null;
		fire3 = null;
		powerup = null;
		life2 =  null;
		life1 = null;
		imgBackground = null;
	}
}
