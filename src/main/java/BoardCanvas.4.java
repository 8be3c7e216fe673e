import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Board state for one level: three numbered pieces, walls stored on cell edges, door, target and
 * item cells, and per-level progress kept in 16-entry arrays indexed by level minus one. initLevel
 * never writes the per-level arrays, the three item flags, level, lastKey or boardImage, so those
 * keep their values across a reload.
 */
public final class BoardCanvas extends FullCanvas {
    boolean gameOver = false;
    boolean levelDone = false;
    boolean pieceMoving = false;
    boolean pushActive = false;
    boolean fallActive = false;
    boolean inputEnabled = true;
    boolean messageVisible = false;
    boolean animationRunning = false;
    boolean levelSixItemTaken;
    boolean levelTenItemTaken;
    boolean levelSixteenItemTaken;
    boolean exitOpened = false;
    boolean keyHeld = false;
    boolean redrawNeeded = false;
    boolean firstPieceOut = false;
    boolean secondPieceOut = false;
    boolean thirdPieceOut = false;
    boolean tutorialShown = true;
    boolean tutorialStepMove = false;
    boolean tutorialStepSwitch = false;
    boolean tutorialStepPush = false;
    boolean tutorialStepDoor = false;
    boolean tutorialStepExit = false;
    /**
     * One entry per level, index level - 1, so levels 1 to 16. In the exit arrays, a 1 reopens
     * that side's frame edge at position 8. In the piece arrays, a 1 puts that piece on its fixed
     * start cell for the level and clears its free flag.
     */
    byte[] topExitOpen = new byte[16];
    byte[] bottomExitOpen = new byte[16];
    byte[] leftExitOpen = new byte[16];
    byte[] rightExitOpen = new byte[16];
    byte[] thirdPiecePlaced = new byte[16];
    byte[] firstPiecePlaced = new byte[16];
    byte[] secondPiecePlaced = new byte[16];
    /**
     * Copied into firstCounter, secondCounter and thirdCounter when a numbered level loads. The
     * tutorial ignores them and uses 3 for each.
     */
    byte[] firstCounterByLevel = new byte[16];
    byte[] secondCounterByLevel = new byte[16];
    byte[] thirdCounterByLevel = new byte[16];
    int level;
    int stepCounter;
    int pendingPoints;
    int tutorialStep;
    int tutorialPage;
    int moveTimer;
    int tutorialMessage;
    int moveCount;
    int remainingTries;
    int scrollSpeed;
    int countdown;
    int pushCount;
    int frame;
    int bonusCounter;
    int effectTimer;
    int offsetX;
    int offsetY;
    int selectedIndex;
    int activePiece;
    int screenState;
    int animationFrame = 0;
    /**
     * Byte-typed like the per-level arrays they are loaded from, so the values must fit in -128 to
     * 127.
     */
    byte firstCounter;
    byte secondCounter;
    byte thirdCounter;
    int moveDirection;
    int moveProgress;
    int moveTargetX;
    int moveTargetY;
    /**
     * Set to 0 when the matching placed flag puts the piece on the board, and set to 1 for all
     * three in the tutorial. Numbered levels only ever write 0, so an unplaced piece keeps
     * whatever value it had before the load.
     */
    int thirdPieceFree;
    int firstPieceFree;
    int secondPieceFree;
    int elapsedTicks;
    /**
     * Start cells for the three pieces. Every level writes all six values whether or not the piece
     * is placed, and they must name the same cells as that level's pieceGrid writes.
     */
    int thirdPieceY;
    int thirdPieceX;
    int firstPieceY;
    int firstPieceX;
    int secondPieceY;
    int secondPieceX;
    int messageTimer;
    int messageIndex;
    int doorTimer;
    int fadeLevel;
    int shakeTimer;
    int flashTimer;
    int lastKey;
    /**
     * Cell grids are indexed [x][y], with x growing to the right and y growing down, matching the
     * exit names. The piece coordinates follow the same order: pieceGrid[firstPieceX][firstPieceY]
     * holds 1, the second piece holds 2 and the third holds 3, and 0 means empty.
     */
    int[][] cellValues = new int[19][19];
    byte[][] pieceGrid = new byte[19][19];
    byte[][] firstMarkGrid = new byte[19][19];
    byte[][] thirdMarkGrid = new byte[19][19];
    byte[][] secondMarkGrid = new byte[19][19];
    byte[][] spareGrid = new byte[19][19];
    /**
     * In every numbered level, a cell with 1 here has 10 written on all four of its edges. A plain
     * wall of 1 written later on one of those edges would replace the 10. The layouts below avoid
     * that by keeping plain walls off door edges.
     */
    byte[][] doorGrid = new byte[19][19];
    byte[][] itemGrid = new byte[19][19];
    byte[][] targetGrid = new byte[19][19];
    /**
     * Walls live on edges, not cells. horizontalWalls[x][y] is the top edge of cell (x,y) and
     * horizontalWalls[x][y + 1] its bottom edge, hence 20 entries in y. verticalWalls[x][y] is the
     * left edge and verticalWalls[x + 1][y] the right edge, hence 20 entries in x. 0 is open, 1 is
     * a plain wall, and 10 marks the four edges boxed around a door cell. For example, the level 2
     * door at (3,15) uses verticalWalls[3][15], verticalWalls[4][15], horizontalWalls[3][15] and
     * horizontalWalls[3][16].
     */
    byte[][] horizontalWalls = new byte[19][20];
    byte[][] verticalWalls = new byte[20][19];
    Image boardImage;

    // Builds the board for the current level; mode 0 builds the tutorial board.
    public final void initLevel(Graphics graphics, int mode) {
        // Resets the whole board, lays out either the tutorial (mode 0) or numbered level level,
        // then resets the shared counters and flags. Any mode other than 0 builds level level.
        // That level must be 1 to 16, or the per-level array reads below throw
        // ArrayIndexOutOfBoundsException. A value outside that range matches no layout and fails
        // at the first exit-flag read.
        screenState = 3;
        // Both offsets restart at -12 on every load, tutorial included.
        offsetX = -12;
        offsetY = -12;
        // Everything is cleared before any layout is written. Each level writes only the cells and
        // edges it uses, so without this pass walls, doors, targets, items or pieces from the
        // previous board would remain. cellValues and spareGrid are only zeroed here, never
        // filled.
        for (int i = 0; i < 19; i++) {
            for (int j = 0; j < 19; j++) {
                cellValues[i][j] = 0;
                pieceGrid[i][j] = 0;
                firstMarkGrid[i][j] = 0;
                thirdMarkGrid[i][j] = 0;
                secondMarkGrid[i][j] = 0;
                spareGrid[i][j] = 0;
                doorGrid[i][j] = 0;
                itemGrid[i][j] = 0;
                targetGrid[i][j] = 0;
            }
        }
        for (int i = 0; i < 19; i++) {
            for (int j = 0; j < 20; j++) {
                horizontalWalls[i][j] = 0;
            }
        }
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 19; j++) {
                verticalWalls[i][j] = 0;
            }
        }
        // outer border walls
        for (int i = 0; i < 19; i++) {
            // Edges 0 to 2 and 17 to 19 are closed in both directions, which encloses cells 2 to
            // 16 on each axis. Rows and columns 0, 1, 17 and 18 lie outside that frame and stay
            // walled off from it unless an exit edge is cleared.
            verticalWalls[0][i] = 1;
            verticalWalls[1][i] = 1;
            verticalWalls[2][i] = 1;
            verticalWalls[17][i] = 1;
            verticalWalls[18][i] = 1;
            verticalWalls[19][i] = 1;
            horizontalWalls[i][0] = 1;
            horizontalWalls[i][1] = 1;
            horizontalWalls[i][2] = 1;
            horizontalWalls[i][17] = 1;
            horizontalWalls[i][18] = 1;
            horizontalWalls[i][19] = 1;
        }
        // The tutorial branch reads neither level nor any per-level array, so it builds even when
        // level is outside 1 to 16.
        if (mode == 0) {
            // After this branch, tutorialShown is always true.
            if (!tutorialShown) {
                tutorialShown = true;
            }
            // Each edge pair (6 and 7, 10 and 11, 14 and 15) walls both sides of column 6, 10 or
            // 14 for rows 5 to 11, making three one-cell-wide vertical lanes. The mark grids below
            // put their -1 cells in these lanes at rows 6, 8 and 10: first in column 6, second in
            // column 10, third in column 14.
            for (int i = 5; i < 12; i++) {
                verticalWalls[6][i] = 1;
                verticalWalls[7][i] = 1;
                verticalWalls[10][i] = 1;
                verticalWalls[11][i] = 1;
                verticalWalls[14][i] = 1;
                verticalWalls[15][i] = 1;
            }
            // Unlike the numbered levels, the tutorial always places all three pieces, at (8,8),
            // (12,8) and (4,8), and marks every piece free.
            tutorialStep = 1;
            pieceGrid[8][8] = 2;
            pieceGrid[12][8] = 1;
            pieceGrid[4][8] = 3;
            secondPieceX = 8;
            secondPieceY = 8;
            firstPieceX = 12;
            firstPieceY = 8;
            thirdPieceX = 4;
            thirdPieceY = 8;
            secondPieceFree = 1;
            firstPieceFree = 1;
            thirdPieceFree = 1;
            // Only the tutorial writes the mark grids; after a numbered level loads they stay all
            // zero from the clearing pass.
            firstMarkGrid[6][6] = -1;
            firstMarkGrid[6][8] = -1;
            firstMarkGrid[6][10] = -1;
            secondMarkGrid[10][6] = -1;
            secondMarkGrid[10][8] = -1;
            secondMarkGrid[10][10] = -1;
            thirdMarkGrid[14][6] = -1;
            thirdMarkGrid[14][8] = -1;
            thirdMarkGrid[14][10] = -1;
            verticalWalls[3][15] = 10;
            verticalWalls[4][15] = 10;
            horizontalWalls[3][15] = 10;
            horizontalWalls[3][16] = 10;
            verticalWalls[14][15] = 10;
            verticalWalls[15][15] = 10;
            horizontalWalls[14][15] = 10;
            horizontalWalls[15][15] = 10;
            firstCounter = 3;
            secondCounter = 3;
            thirdCounter = 3;
            tutorialStepMove = false;
            tutorialStepSwitch = false;
            tutorialStepPush = false;
            tutorialStepDoor = false;
            tutorialStepExit = false;
            // Every tutorial load starts with tutorialStep 1, tutorialPage 0, tutorialMessage -1
            // and all five step flags false.
            tutorialMessage = -1;
            tutorialPage = 0;
        } else {
            // Every numbered level follows the same order: plain walls (1), door boxes (10 on four
            // edges plus doorGrid), targets, then each piece placed only if its flag for level - 1
            // is 1, with start coordinates stored either way. Levels 1, 5 and 6 have no targets.
            // In all the other levels, each target is one step from some piece's start cell.
            if (level == 1) {
                verticalWalls[5][7] = 1;
                verticalWalls[5][8] = 1;
                verticalWalls[5][9] = 1;
                verticalWalls[7][3] = 1;
                verticalWalls[7][4] = 1;
                verticalWalls[7][5] = 1;
                verticalWalls[7][6] = 1;
                verticalWalls[7][10] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[7][12] = 1;
                verticalWalls[7][13] = 1;
                verticalWalls[10][3] = 1;
                verticalWalls[10][4] = 1;
                verticalWalls[10][5] = 1;
                verticalWalls[10][6] = 1;
                verticalWalls[10][10] = 1;
                verticalWalls[10][11] = 1;
                verticalWalls[10][12] = 1;
                verticalWalls[10][13] = 1;
                verticalWalls[12][7] = 1;
                verticalWalls[12][8] = 1;
                verticalWalls[12][9] = 1;
                horizontalWalls[3][7] = 1;
                horizontalWalls[4][7] = 1;
                horizontalWalls[12][7] = 1;
                horizontalWalls[13][7] = 1;
                horizontalWalls[3][10] = 1;
                horizontalWalls[4][10] = 1;
                horizontalWalls[13][10] = 1;
                horizontalWalls[12][10] = 1;
                // A placed piece goes into pieceGrid and its free flag is cleared. An unplaced
                // piece leaves its start cell empty, but its coordinates are still stored below.
                if (secondPiecePlaced[0] == 1) {
                    pieceGrid[4][3] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[0] == 1) {
                    pieceGrid[8][8] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[0] == 1) {
                    pieceGrid[12][11] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 4;
                secondPieceY = 3;
                firstPieceX = 8;
                firstPieceY = 8;
                thirdPieceX = 12;
                thirdPieceY = 11;
            } else if (level == 2) {
                verticalWalls[3][3] = 10;
                verticalWalls[4][3] = 10;
                horizontalWalls[3][3] = 10;
                horizontalWalls[3][4] = 10;
                verticalWalls[15][3] = 10;
                verticalWalls[16][3] = 10;
                horizontalWalls[15][3] = 10;
                horizontalWalls[15][4] = 10;
                verticalWalls[3][15] = 10;
                verticalWalls[4][15] = 10;
                horizontalWalls[3][15] = 10;
                horizontalWalls[3][16] = 10;
                verticalWalls[15][15] = 10;
                verticalWalls[16][15] = 10;
                horizontalWalls[15][15] = 10;
                horizontalWalls[15][16] = 10;
                verticalWalls[4][8] = 10;
                verticalWalls[5][8] = 10;
                horizontalWalls[4][8] = 10;
                horizontalWalls[4][9] = 10;
                verticalWalls[8][8] = 10;
                verticalWalls[9][8] = 10;
                horizontalWalls[8][8] = 10;
                horizontalWalls[8][9] = 10;
                verticalWalls[12][8] = 10;
                verticalWalls[13][8] = 10;
                horizontalWalls[12][8] = 10;
                horizontalWalls[12][9] = 10;
                horizontalWalls[3][6] = 1;
                horizontalWalls[4][6] = 1;
                horizontalWalls[5][6] = 1;
                horizontalWalls[6][12] = 1;
                horizontalWalls[7][12] = 1;
                horizontalWalls[9][12] = 1;
                horizontalWalls[10][12] = 1;
                horizontalWalls[11][6] = 1;
                horizontalWalls[12][6] = 1;
                horizontalWalls[13][6] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[8][11] = 1;
                horizontalWalls[9][11] = 1;
                horizontalWalls[14][12] = 1;
                horizontalWalls[15][12] = 1;
                for (int i = 6; i < 12; i++) {
                    verticalWalls[3][i] = 1;
                    verticalWalls[14][i] = 1;
                }
                for (int i = 6; i < 11; i++) {
                    verticalWalls[6][i] = 1;
                    verticalWalls[7][i] = 1;
                    verticalWalls[10][i] = 1;
                    verticalWalls[11][i] = 1;
                }
                verticalWalls[6][11] = 1;
                verticalWalls[11][11] = 1;
                doorGrid[3][3] = 1;
                doorGrid[3][15] = 1;
                doorGrid[15][3] = 1;
                doorGrid[15][15] = 1;
                doorGrid[4][8] = 1;
                doorGrid[8][8] = 1;
                doorGrid[12][8] = 1;
                // The single target (8,10) is directly above the third piece's start (8,11).
                targetGrid[8][10] = 1;
                if (secondPiecePlaced[1] == 1) {
                    pieceGrid[6][8] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[1] == 1) {
                    pieceGrid[10][8] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[1] == 1) {
                    pieceGrid[8][11] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 6;
                secondPieceY = 8;
                firstPieceX = 10;
                firstPieceY = 8;
                thirdPieceX = 8;
                thirdPieceY = 11;
            } else if (level == 3) {
                // Edges 3 and 15 close rows 4 to 13 on the left and right, and edge 14 across
                // columns 3 to 14 closes the bottom. Along the top, only columns 3, 4, 13 and 14
                // are closed.
                for (int i = 4; i < 14; i++) {
                    verticalWalls[3][i] = 1;
                    verticalWalls[15][i] = 1;
                }
                for (int i = 3; i < 15; i++) {
                    horizontalWalls[i][14] = 1;
                }
                horizontalWalls[3][4] = 1;
                horizontalWalls[4][4] = 1;
                horizontalWalls[14][4] = 1;
                horizontalWalls[13][4] = 1;
                horizontalWalls[5][7] = 1;
                horizontalWalls[6][7] = 1;
                verticalWalls[5][4] = 1;
                verticalWalls[5][5] = 1;
                verticalWalls[5][6] = 1;
                verticalWalls[13][4] = 1;
                verticalWalls[13][5] = 1;
                verticalWalls[13][6] = 1;
                verticalWalls[7][6] = 1;
                verticalWalls[7][7] = 1;
                verticalWalls[7][8] = 1;
                verticalWalls[8][6] = 1;
                verticalWalls[8][7] = 1;
                verticalWalls[8][8] = 1;
                verticalWalls[10][6] = 1;
                verticalWalls[10][7] = 1;
                verticalWalls[10][8] = 1;
                verticalWalls[11][6] = 1;
                verticalWalls[11][7] = 1;
                verticalWalls[11][8] = 1;
                horizontalWalls[8][7] = 1;
                horizontalWalls[9][7] = 1;
                horizontalWalls[11][7] = 1;
                horizontalWalls[12][7] = 1;
                horizontalWalls[7][12] = 1;
                horizontalWalls[8][12] = 1;
                horizontalWalls[9][12] = 1;
                horizontalWalls[10][12] = 1;
                horizontalWalls[7][13] = 1;
                horizontalWalls[8][13] = 1;
                horizontalWalls[9][13] = 1;
                horizontalWalls[10][13] = 1;
                // Each piece has a target on either side of its start cell: (8,11) and (8,13) for
                // (8,12), (9,7) and (11,7) for (10,7), and (6,7) and (8,7) for (7,7).
                targetGrid[8][11] = 1;
                targetGrid[8][13] = 1;
                targetGrid[9][7] = 1;
                targetGrid[11][7] = 1;
                targetGrid[6][7] = 1;
                targetGrid[8][7] = 1;
                if (secondPiecePlaced[2] == 1) {
                    pieceGrid[8][12] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[2] == 1) {
                    pieceGrid[10][7] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[2] == 1) {
                    pieceGrid[7][7] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 8;
                secondPieceY = 12;
                firstPieceX = 10;
                firstPieceY = 7;
                thirdPieceX = 7;
                thirdPieceY = 7;
            } else if (level == 4) {
                // Single edges stepped one cell at a time form diagonal walls, so dropping any one
                // entry opens a gap in a diagonal.
                verticalWalls[3][3] = 1;
                verticalWalls[3][4] = 1;
                verticalWalls[4][3] = 1;
                verticalWalls[4][5] = 1;
                verticalWalls[5][4] = 1;
                verticalWalls[5][6] = 1;
                verticalWalls[6][5] = 1;
                verticalWalls[6][7] = 1;
                verticalWalls[7][6] = 1;
                verticalWalls[7][8] = 1;
                verticalWalls[7][9] = 1;
                verticalWalls[6][10] = 1;
                verticalWalls[5][11] = 1;
                verticalWalls[4][12] = 1;
                verticalWalls[3][13] = 1;
                verticalWalls[3][14] = 1;
                verticalWalls[4][14] = 1;
                verticalWalls[5][13] = 1;
                verticalWalls[6][12] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[9][11] = 1;
                verticalWalls[10][12] = 1;
                verticalWalls[11][13] = 1;
                verticalWalls[12][14] = 1;
                verticalWalls[13][13] = 1;
                verticalWalls[13][14] = 1;
                verticalWalls[12][12] = 1;
                verticalWalls[11][11] = 1;
                verticalWalls[10][10] = 1;
                verticalWalls[10][7] = 1;
                verticalWalls[11][6] = 1;
                verticalWalls[12][5] = 1;
                verticalWalls[13][4] = 1;
                verticalWalls[9][6] = 1;
                verticalWalls[10][5] = 1;
                verticalWalls[11][4] = 1;
                verticalWalls[12][3] = 1;
                verticalWalls[13][3] = 1;
                verticalWalls[9][8] = 1;
                verticalWalls[9][9] = 1;
                horizontalWalls[3][5] = 1;
                horizontalWalls[4][6] = 1;
                horizontalWalls[5][7] = 1;
                horizontalWalls[6][8] = 1;
                horizontalWalls[4][4] = 1;
                horizontalWalls[5][5] = 1;
                horizontalWalls[6][6] = 1;
                horizontalWalls[7][7] = 1;
                horizontalWalls[8][7] = 1;
                horizontalWalls[9][6] = 1;
                horizontalWalls[10][5] = 1;
                horizontalWalls[11][4] = 1;
                horizontalWalls[12][5] = 1;
                horizontalWalls[11][6] = 1;
                horizontalWalls[10][7] = 1;
                horizontalWalls[9][8] = 1;
                horizontalWalls[9][10] = 1;
                horizontalWalls[10][11] = 1;
                horizontalWalls[11][12] = 1;
                horizontalWalls[12][13] = 1;
                horizontalWalls[11][14] = 1;
                horizontalWalls[10][13] = 1;
                horizontalWalls[9][12] = 1;
                horizontalWalls[8][11] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[6][10] = 1;
                horizontalWalls[5][11] = 1;
                horizontalWalls[4][12] = 1;
                horizontalWalls[3][13] = 1;
                horizontalWalls[6][12] = 1;
                horizontalWalls[5][13] = 1;
                horizontalWalls[4][14] = 1;
                horizontalWalls[7][14] = 1;
                horizontalWalls[7][15] = 1;
                horizontalWalls[9][14] = 1;
                horizontalWalls[9][15] = 1;
                horizontalWalls[8][15] = 1;
                verticalWalls[8][13] = 1;
                verticalWalls[9][13] = 1;
                verticalWalls[11][8] = 1;
                verticalWalls[11][9] = 1;
                verticalWalls[12][7] = 1;
                verticalWalls[12][10] = 1;
                verticalWalls[13][6] = 1;
                verticalWalls[13][11] = 1;
                horizontalWalls[11][8] = 1;
                horizontalWalls[12][7] = 1;
                horizontalWalls[13][6] = 1;
                horizontalWalls[11][10] = 1;
                horizontalWalls[12][11] = 1;
                horizontalWalls[13][12] = 1;
                verticalWalls[14][3] = 1;
                verticalWalls[14][4] = 1;
                verticalWalls[14][5] = 1;
                verticalWalls[14][12] = 1;
                verticalWalls[14][13] = 1;
                verticalWalls[14][14] = 1;
                targetGrid[4][6] = 1;
                targetGrid[5][7] = 1;
                targetGrid[11][5] = 1;
                targetGrid[10][6] = 1;
                targetGrid[8][15] = 1;
                if (secondPiecePlaced[3] == 1) {
                    pieceGrid[5][6] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[3] == 1) {
                    pieceGrid[11][6] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[3] == 1) {
                    pieceGrid[8][14] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 5;
                secondPieceY = 6;
                firstPieceX = 11;
                firstPieceY = 6;
                thirdPieceX = 8;
                thirdPieceY = 14;
            } else if (level == 5) {
                // Skipping i == 8 leaves row 8 open through both side walls at edges 4 and 14.
                for (int i = 4; i < 15; i++) {
                    if (i != 8) {
                        verticalWalls[4][i] = 1;
                        verticalWalls[14][i] = 1;
                    }
                }
                verticalWalls[6][4] = 1;
                verticalWalls[6][5] = 1;
                verticalWalls[6][6] = 1;
                verticalWalls[6][7] = 1;
                verticalWalls[6][10] = 1;
                verticalWalls[6][11] = 1;
                verticalWalls[6][12] = 1;
                verticalWalls[6][13] = 1;
                verticalWalls[6][14] = 1;
                verticalWalls[8][4] = 1;
                verticalWalls[8][5] = 1;
                verticalWalls[8][6] = 1;
                verticalWalls[8][7] = 1;
                verticalWalls[8][8] = 1;
                verticalWalls[8][9] = 1;
                verticalWalls[8][12] = 1;
                verticalWalls[8][13] = 1;
                verticalWalls[8][14] = 1;
                verticalWalls[11][4] = 1;
                verticalWalls[11][5] = 1;
                verticalWalls[11][6] = 1;
                verticalWalls[11][7] = 1;
                verticalWalls[11][8] = 1;
                verticalWalls[11][9] = 1;
                verticalWalls[10][12] = 1;
                verticalWalls[10][13] = 1;
                verticalWalls[10][14] = 1;
                verticalWalls[10][9] = 1;
                verticalWalls[10][10] = 1;
                verticalWalls[10][11] = 1;
                verticalWalls[12][4] = 1;
                verticalWalls[12][5] = 1;
                verticalWalls[12][6] = 1;
                verticalWalls[12][7] = 1;
                verticalWalls[12][11] = 1;
                verticalWalls[12][12] = 1;
                verticalWalls[12][13] = 1;
                verticalWalls[12][14] = 1;
                horizontalWalls[4][4] = 1;
                horizontalWalls[5][4] = 1;
                horizontalWalls[4][15] = 1;
                horizontalWalls[6][15] = 1;
                horizontalWalls[7][15] = 1;
                horizontalWalls[8][4] = 1;
                horizontalWalls[9][4] = 1;
                horizontalWalls[10][4] = 1;
                horizontalWalls[10][15] = 1;
                horizontalWalls[11][15] = 1;
                horizontalWalls[12][4] = 1;
                horizontalWalls[13][4] = 1;
                horizontalWalls[6][8] = 1;
                horizontalWalls[7][10] = 1;
                horizontalWalls[9][9] = 1;
                horizontalWalls[11][10] = 1;
                horizontalWalls[13][15] = 1;
                // These clears must come after the writes above, which set the very same edges;
                // moved earlier, they would be closed again. They open two sides of each piece's
                // start cell: the left and top of (4,4), the top and right of (13,4), and the
                // bottom and right of (11,14).
                verticalWalls[4][4] = 0;
                horizontalWalls[4][4] = 0;
                horizontalWalls[13][4] = 0;
                verticalWalls[14][4] = 0;
                horizontalWalls[11][15] = 0;
                verticalWalls[12][14] = 0;
                if (secondPiecePlaced[4] == 1) {
                    pieceGrid[11][14] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[4] == 1) {
                    pieceGrid[13][4] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[4] == 1) {
                    pieceGrid[4][4] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 11;
                secondPieceY = 14;
                firstPieceX = 13;
                firstPieceY = 4;
                thirdPieceX = 4;
                thirdPieceY = 4;
            } else if (level == 6) {
                for (int i = 6; i < 11; i++) {
                    verticalWalls[3][i] = 1;
                    verticalWalls[14][i] = 1;
                }
                verticalWalls[4][7] = 1;
                verticalWalls[4][8] = 1;
                verticalWalls[4][9] = 1;
                verticalWalls[13][7] = 1;
                verticalWalls[13][8] = 1;
                verticalWalls[13][9] = 1;
                verticalWalls[6][3] = 1;
                verticalWalls[6][4] = 1;
                verticalWalls[6][5] = 1;
                verticalWalls[6][11] = 1;
                verticalWalls[6][12] = 1;
                verticalWalls[6][13] = 1;
                verticalWalls[6][14] = 1;
                verticalWalls[7][4] = 1;
                verticalWalls[7][5] = 1;
                verticalWalls[7][6] = 1;
                verticalWalls[7][5] = 1;
                verticalWalls[7][10] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[7][12] = 1;
                verticalWalls[7][13] = 1;
                verticalWalls[7][14] = 1;
                verticalWalls[11][3] = 1;
                verticalWalls[11][4] = 1;
                verticalWalls[11][5] = 1;
                verticalWalls[11][11] = 1;
                verticalWalls[11][12] = 1;
                verticalWalls[11][13] = 1;
                verticalWalls[11][14] = 1;
                verticalWalls[10][4] = 1;
                verticalWalls[10][5] = 1;
                verticalWalls[10][6] = 1;
                verticalWalls[10][5] = 1;
                verticalWalls[10][10] = 1;
                verticalWalls[10][11] = 1;
                verticalWalls[10][12] = 1;
                verticalWalls[10][13] = 1;
                verticalWalls[10][14] = 1;
                horizontalWalls[3][6] = 1;
                horizontalWalls[4][6] = 1;
                horizontalWalls[5][6] = 1;
                horizontalWalls[4][7] = 1;
                horizontalWalls[5][7] = 1;
                horizontalWalls[6][7] = 1;
                horizontalWalls[3][11] = 1;
                horizontalWalls[4][11] = 1;
                horizontalWalls[5][11] = 1;
                horizontalWalls[4][10] = 1;
                horizontalWalls[5][10] = 1;
                horizontalWalls[6][10] = 1;
                horizontalWalls[13][6] = 1;
                horizontalWalls[12][6] = 1;
                horizontalWalls[11][6] = 1;
                horizontalWalls[10][7] = 1;
                horizontalWalls[11][7] = 1;
                horizontalWalls[12][7] = 1;
                horizontalWalls[10][10] = 1;
                horizontalWalls[11][10] = 1;
                horizontalWalls[12][10] = 1;
                horizontalWalls[11][11] = 1;
                horizontalWalls[12][11] = 1;
                horizontalWalls[13][11] = 1;
                for (int i = 6; i < 11; i++) {
                    horizontalWalls[i][3] = 1;
                }
                horizontalWalls[7][4] = 1;
                horizontalWalls[8][4] = 1;
                horizontalWalls[9][4] = 1;
                verticalWalls[4][4] = 10;
                verticalWalls[5][4] = 10;
                horizontalWalls[4][4] = 10;
                horizontalWalls[4][5] = 10;
                verticalWalls[4][12] = 10;
                verticalWalls[5][12] = 10;
                horizontalWalls[4][12] = 10;
                horizontalWalls[4][13] = 10;
                verticalWalls[12][4] = 10;
                verticalWalls[13][4] = 10;
                horizontalWalls[12][4] = 10;
                horizontalWalls[12][5] = 10;
                verticalWalls[12][12] = 10;
                verticalWalls[13][12] = 10;
                horizontalWalls[12][12] = 10;
                horizontalWalls[12][13] = 10;
                doorGrid[4][4] = 1;
                doorGrid[4][12] = 1;
                doorGrid[12][4] = 1;
                doorGrid[12][12] = 1;
                if (secondPiecePlaced[5] == 1) {
                    pieceGrid[5][8] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[5] == 1) {
                    pieceGrid[8][5] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[5] == 1) {
                    pieceGrid[11][8] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 5;
                secondPieceY = 8;
                firstPieceX = 8;
                firstPieceY = 5;
                thirdPieceX = 11;
                thirdPieceY = 8;
                // The item is written only while its taken flag is false, so a collected item
                // stays gone when the level is rebuilt; initLevel never sets the flag itself. The
                // pieces start three cells left of, above and right of it: (5,8), (8,5) and
                // (11,8).
                if (!levelSixItemTaken) {
                    itemGrid[8][8] = 1;
                }
            } else if (level == 7) {
                verticalWalls[3][6] = 1;
                verticalWalls[3][7] = 1;
                verticalWalls[3][10] = 1;
                verticalWalls[3][11] = 1;
                horizontalWalls[3][6] = 1;
                horizontalWalls[4][6] = 1;
                horizontalWalls[3][8] = 1;
                horizontalWalls[4][8] = 1;
                horizontalWalls[3][10] = 1;
                horizontalWalls[4][10] = 1;
                horizontalWalls[3][12] = 1;
                horizontalWalls[4][12] = 1;
                verticalWalls[5][3] = 1;
                verticalWalls[5][4] = 1;
                verticalWalls[5][5] = 1;
                verticalWalls[5][8] = 1;
                verticalWalls[5][9] = 1;
                verticalWalls[5][12] = 1;
                verticalWalls[5][13] = 1;
                verticalWalls[5][14] = 1;
                verticalWalls[14][6] = 1;
                verticalWalls[14][7] = 1;
                verticalWalls[14][10] = 1;
                verticalWalls[14][11] = 1;
                horizontalWalls[12][6] = 1;
                horizontalWalls[13][6] = 1;
                horizontalWalls[12][8] = 1;
                horizontalWalls[13][8] = 1;
                horizontalWalls[12][10] = 1;
                horizontalWalls[13][10] = 1;
                horizontalWalls[12][12] = 1;
                horizontalWalls[13][12] = 1;
                verticalWalls[12][3] = 1;
                verticalWalls[12][4] = 1;
                verticalWalls[12][5] = 1;
                verticalWalls[12][8] = 1;
                verticalWalls[12][9] = 1;
                verticalWalls[12][12] = 1;
                verticalWalls[12][13] = 1;
                verticalWalls[12][14] = 1;
                // Edge 15 across columns 5 to 11 separates row 15 from row 14. The third piece
                // starts below it at (8,15), and its target (8,14) is directly above.
                for (int i = 5; i < 12; i++) {
                    horizontalWalls[i][15] = 1;
                }
                verticalWalls[6][4] = 10;
                verticalWalls[7][4] = 10;
                horizontalWalls[6][4] = 10;
                horizontalWalls[6][5] = 10;
                verticalWalls[10][4] = 10;
                verticalWalls[11][4] = 10;
                horizontalWalls[10][4] = 10;
                horizontalWalls[10][5] = 10;
                verticalWalls[8][7] = 10;
                verticalWalls[9][7] = 10;
                horizontalWalls[8][7] = 10;
                horizontalWalls[8][8] = 10;
                verticalWalls[8][10] = 10;
                verticalWalls[9][10] = 10;
                horizontalWalls[8][10] = 10;
                horizontalWalls[8][11] = 10;
                verticalWalls[8][13] = 10;
                verticalWalls[9][13] = 10;
                horizontalWalls[8][13] = 10;
                horizontalWalls[8][14] = 10;
                doorGrid[6][4] = 1;
                doorGrid[10][4] = 1;
                doorGrid[8][7] = 1;
                doorGrid[8][10] = 1;
                doorGrid[8][13] = 1;
                targetGrid[5][15] = 1;
                targetGrid[4][14] = 1;
                targetGrid[12][14] = 1;
                targetGrid[11][15] = 1;
                targetGrid[8][14] = 1;
                if (secondPiecePlaced[6] == 1) {
                    pieceGrid[5][14] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[6] == 1) {
                    pieceGrid[11][14] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[6] == 1) {
                    pieceGrid[8][15] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 5;
                secondPieceY = 14;
                firstPieceX = 11;
                firstPieceY = 14;
                thirdPieceX = 8;
                thirdPieceY = 15;
            } else if (level == 8) {
                verticalWalls[5][5] = 10;
                verticalWalls[6][5] = 10;
                horizontalWalls[5][5] = 10;
                horizontalWalls[5][6] = 10;
                verticalWalls[12][5] = 10;
                verticalWalls[13][5] = 10;
                horizontalWalls[12][5] = 10;
                horizontalWalls[12][6] = 10;
                verticalWalls[5][12] = 10;
                verticalWalls[6][12] = 10;
                horizontalWalls[5][12] = 10;
                horizontalWalls[5][13] = 10;
                verticalWalls[12][12] = 10;
                verticalWalls[13][12] = 10;
                horizontalWalls[12][12] = 10;
                horizontalWalls[12][13] = 10;
                doorGrid[5][5] = 1;
                doorGrid[12][5] = 1;
                doorGrid[5][12] = 1;
                doorGrid[12][12] = 1;
                // Two loops leave edges 3 and 15 open at position 8 and 9 on each axis, rows and
                // columns 8 and 9 being skipped.
                for (int i = 3; i < 8; i++) {
                    verticalWalls[3][i] = 1;
                    verticalWalls[15][i] = 1;
                    horizontalWalls[i][3] = 1;
                    horizontalWalls[i][15] = 1;
                }
                for (int i = 10; i < 15; i++) {
                    verticalWalls[3][i] = 1;
                    verticalWalls[15][i] = 1;
                    horizontalWalls[i][3] = 1;
                    horizontalWalls[i][15] = 1;
                }
                for (int i = 5; i < 12; i++) {
                    verticalWalls[9][i] = 1;
                }
                // Edges 8 and 10 close both sides of the pair of columns 8 and 9 for rows 3 to 14,
                // and edge 9 splits the pair for rows 5 to 11. All three pieces therefore start in
                // the one-wide lane at column 8, with their targets at columns 7 and 9 beside
                // them.
                for (int i = 3; i < 15; i++) {
                    verticalWalls[10][i] = 1;
                    verticalWalls[8][i] = 1;
                }
                for (int i = 11; i < 15; i++) {
                    horizontalWalls[i][8] = 1;
                    horizontalWalls[i][10] = 1;
                    horizontalWalls[i][9] = 1;
                }
                for (int i = 3; i < 7; i++) {
                    horizontalWalls[i][8] = 1;
                    horizontalWalls[i][10] = 1;
                    horizontalWalls[i][9] = 1;
                }
                horizontalWalls[10][9] = 1;
                horizontalWalls[7][9] = 1;
                if (secondPiecePlaced[7] == 1) {
                    pieceGrid[8][6] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[7] == 1) {
                    pieceGrid[8][8] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[7] == 1) {
                    pieceGrid[8][10] = 3;
                    thirdPieceFree = 0;
                }
                targetGrid[7][10] = 1;
                targetGrid[9][10] = 1;
                targetGrid[7][8] = 1;
                targetGrid[9][8] = 1;
                targetGrid[7][6] = 1;
                targetGrid[9][6] = 1;
                secondPieceX = 8;
                secondPieceY = 6;
                firstPieceX = 8;
                firstPieceY = 8;
                thirdPieceX = 8;
                thirdPieceY = 10;
            } else if (level == 9) {
                verticalWalls[3][3] = 1;
                verticalWalls[3][4] = 1;
                verticalWalls[3][5] = 1;
                verticalWalls[3][6] = 1;
                verticalWalls[3][7] = 1;
                verticalWalls[3][10] = 1;
                verticalWalls[3][11] = 1;
                verticalWalls[3][12] = 1;
                verticalWalls[3][13] = 1;
                verticalWalls[3][14] = 1;
                verticalWalls[5][3] = 1;
                verticalWalls[5][4] = 1;
                verticalWalls[5][5] = 1;
                verticalWalls[5][6] = 1;
                verticalWalls[5][7] = 1;
                verticalWalls[5][10] = 1;
                verticalWalls[5][11] = 1;
                verticalWalls[5][12] = 1;
                verticalWalls[5][13] = 1;
                verticalWalls[5][14] = 1;
                verticalWalls[7][3] = 1;
                verticalWalls[7][4] = 1;
                verticalWalls[7][5] = 1;
                verticalWalls[7][6] = 1;
                verticalWalls[7][8] = 1;
                verticalWalls[7][9] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[7][12] = 1;
                verticalWalls[7][13] = 1;
                verticalWalls[7][14] = 1;
                verticalWalls[8][7] = 1;
                verticalWalls[8][8] = 1;
                verticalWalls[8][9] = 1;
                verticalWalls[8][10] = 1;
                verticalWalls[9][8] = 1;
                verticalWalls[9][9] = 1;
                verticalWalls[11][5] = 1;
                verticalWalls[11][6] = 1;
                verticalWalls[13][3] = 1;
                verticalWalls[13][4] = 1;
                verticalWalls[11][11] = 1;
                verticalWalls[11][12] = 1;
                verticalWalls[13][13] = 1;
                verticalWalls[13][14] = 1;
                horizontalWalls[3][3] = 1;
                horizontalWalls[4][3] = 1;
                horizontalWalls[3][15] = 1;
                horizontalWalls[4][15] = 1;
                horizontalWalls[5][8] = 1;
                horizontalWalls[6][8] = 1;
                horizontalWalls[5][10] = 1;
                horizontalWalls[6][10] = 1;
                horizontalWalls[7][7] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[9][8] = 1;
                horizontalWalls[10][8] = 1;
                horizontalWalls[9][10] = 1;
                horizontalWalls[10][10] = 1;
                horizontalWalls[9][3] = 1;
                horizontalWalls[10][3] = 1;
                horizontalWalls[11][3] = 1;
                horizontalWalls[12][3] = 1;
                horizontalWalls[11][7] = 1;
                horizontalWalls[12][7] = 1;
                horizontalWalls[11][5] = 1;
                horizontalWalls[12][5] = 1;
                horizontalWalls[11][11] = 1;
                horizontalWalls[12][11] = 1;
                horizontalWalls[11][13] = 1;
                horizontalWalls[12][13] = 1;
                horizontalWalls[9][15] = 1;
                horizontalWalls[10][15] = 1;
                horizontalWalls[11][15] = 1;
                horizontalWalls[12][15] = 1;
                // (12,2) lies in row 2, the first row inside the frame; (13,14) and (12,15) sit
                // next to (12,14), and (13,3) next to (12,3).
                targetGrid[13][14] = 1;
                targetGrid[12][15] = 1;
                targetGrid[12][2] = 1;
                targetGrid[13][3] = 1;
                targetGrid[6][7] = 1;
                targetGrid[7][8] = 1;
                if (secondPiecePlaced[8] == 1) {
                    pieceGrid[12][14] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[8] == 1) {
                    pieceGrid[12][3] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[8] == 1) {
                    pieceGrid[6][8] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 12;
                secondPieceY = 14;
                firstPieceX = 12;
                firstPieceY = 3;
                thirdPieceX = 6;
                thirdPieceY = 8;
            } else if (level == 10) {
                verticalWalls[3][11] = 1;
                verticalWalls[3][12] = 1;
                verticalWalls[5][10] = 1;
                verticalWalls[5][9] = 1;
                verticalWalls[5][13] = 1;
                verticalWalls[5][14] = 1;
                verticalWalls[7][8] = 1;
                verticalWalls[7][7] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[7][12] = 1;
                verticalWalls[9][6] = 1;
                verticalWalls[9][5] = 1;
                verticalWalls[9][9] = 1;
                verticalWalls[9][10] = 1;
                verticalWalls[11][4] = 1;
                verticalWalls[11][3] = 1;
                verticalWalls[11][7] = 1;
                verticalWalls[11][8] = 1;
                verticalWalls[13][5] = 1;
                verticalWalls[13][6] = 1;
                horizontalWalls[3][15] = 1;
                horizontalWalls[4][15] = 1;
                horizontalWalls[3][11] = 1;
                horizontalWalls[4][11] = 1;
                horizontalWalls[5][9] = 1;
                horizontalWalls[6][9] = 1;
                horizontalWalls[7][7] = 1;
                horizontalWalls[8][7] = 1;
                horizontalWalls[9][5] = 1;
                horizontalWalls[10][5] = 1;
                horizontalWalls[11][3] = 1;
                horizontalWalls[12][3] = 1;
                horizontalWalls[5][13] = 1;
                horizontalWalls[6][13] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[8][11] = 1;
                horizontalWalls[9][9] = 1;
                horizontalWalls[10][9] = 1;
                horizontalWalls[11][7] = 1;
                horizontalWalls[12][7] = 1;
                doorGrid[4][4] = 1;
                doorGrid[11][13] = 1;
                verticalWalls[4][4] = 10;
                verticalWalls[5][4] = 10;
                verticalWalls[11][13] = 10;
                verticalWalls[12][13] = 10;
                horizontalWalls[4][4] = 10;
                horizontalWalls[4][5] = 10;
                horizontalWalls[11][13] = 10;
                horizontalWalls[11][14] = 10;
                verticalWalls[7][3] = 1;
                verticalWalls[7][4] = 1;
                verticalWalls[7][5] = 1;
                verticalWalls[7][6] = 1;
                verticalWalls[9][11] = 1;
                verticalWalls[9][12] = 1;
                verticalWalls[9][13] = 1;
                verticalWalls[9][14] = 1;
                horizontalWalls[3][7] = 1;
                horizontalWalls[4][7] = 1;
                horizontalWalls[5][7] = 1;
                horizontalWalls[6][7] = 1;
                horizontalWalls[9][11] = 1;
                horizontalWalls[10][11] = 1;
                horizontalWalls[11][11] = 1;
                horizontalWalls[12][11] = 1;
                targetGrid[7][6] = 1;
                targetGrid[6][7] = 1;
                targetGrid[9][10] = 1;
                targetGrid[8][11] = 1;
                if (secondPiecePlaced[9] == 1) {
                    pieceGrid[4][12] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[9] == 1) {
                    pieceGrid[9][11] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[9] == 1) {
                    pieceGrid[6][6] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 4;
                secondPieceY = 12;
                firstPieceX = 9;
                firstPieceY = 11;
                thirdPieceX = 6;
                thirdPieceY = 6;
                // Same rule as the level 6 item: written only while levelTenItemTaken is false.
                if (!levelTenItemTaken) {
                    itemGrid[10][6] = 1;
                }
            } else if (level == 11) {
                verticalWalls[3][6] = 1;
                verticalWalls[3][7] = 1;
                verticalWalls[3][9] = 1;
                verticalWalls[3][10] = 1;
                verticalWalls[7][3] = 1;
                verticalWalls[7][4] = 1;
                verticalWalls[7][5] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[7][12] = 1;
                verticalWalls[7][13] = 1;
                verticalWalls[7][14] = 1;
                verticalWalls[9][3] = 1;
                verticalWalls[9][4] = 1;
                verticalWalls[9][5] = 1;
                verticalWalls[9][6] = 1;
                verticalWalls[10][3] = 1;
                verticalWalls[10][4] = 1;
                verticalWalls[10][5] = 1;
                verticalWalls[10][6] = 1;
                verticalWalls[10][11] = 1;
                verticalWalls[10][12] = 1;
                verticalWalls[10][13] = 1;
                verticalWalls[10][14] = 1;
                verticalWalls[14][3] = 1;
                verticalWalls[14][4] = 1;
                verticalWalls[14][5] = 1;
                verticalWalls[14][6] = 1;
                verticalWalls[14][11] = 1;
                verticalWalls[14][12] = 1;
                verticalWalls[14][13] = 1;
                verticalWalls[14][14] = 1;
                for (int i = 3; i < 7; i++) {
                    horizontalWalls[i][6] = 1;
                    horizontalWalls[i][9] = 1;
                    horizontalWalls[i][11] = 1;
                }
                horizontalWalls[7][3] = 1;
                horizontalWalls[8][3] = 1;
                for (int i = 10; i < 14; i++) {
                    horizontalWalls[i][7] = 1;
                    horizontalWalls[i][11] = 1;
                }
                // Edge 8 closes the top of row 8 across columns 3 to 13, and edges 8 and 9 wall
                // column 8 on both sides for rows 9 to 14.
                for (int i = 3; i < 14; i++) {
                    horizontalWalls[i][8] = 1;
                }
                horizontalWalls[7][9] = 1;
                for (int i = 9; i < 14; i++) {
                    horizontalWalls[i][9] = 1;
                }
                for (int i = 9; i < 15; i++) {
                    verticalWalls[8][i] = 1;
                    verticalWalls[9][i] = 1;
                }
                horizontalWalls[4][4] = 1;
                horizontalWalls[5][4] = 1;
                verticalWalls[5][3] = 1;
                verticalWalls[5][4] = 1;
                horizontalWalls[11][4] = 1;
                horizontalWalls[12][4] = 1;
                verticalWalls[12][3] = 1;
                verticalWalls[12][4] = 1;
                horizontalWalls[4][13] = 1;
                horizontalWalls[5][13] = 1;
                verticalWalls[5][12] = 1;
                verticalWalls[5][13] = 1;
                horizontalWalls[11][13] = 1;
                horizontalWalls[12][13] = 1;
                verticalWalls[12][12] = 1;
                verticalWalls[12][13] = 1;
                // The four targets sit diagonally around (8,8), and the pieces start at (7,8),
                // (9,8) and (8,9), each orthogonally next to two of them.
                targetGrid[7][9] = 1;
                targetGrid[9][9] = 1;
                targetGrid[9][7] = 1;
                targetGrid[7][7] = 1;
                if (secondPiecePlaced[10] == 1) {
                    pieceGrid[8][9] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[10] == 1) {
                    pieceGrid[9][8] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[10] == 1) {
                    pieceGrid[7][8] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 8;
                secondPieceY = 9;
                firstPieceX = 9;
                firstPieceY = 8;
                thirdPieceX = 7;
                thirdPieceY = 8;
            } else if (level == 12) {
                // Together with the next loop, this closes verticalWalls[3] for rows 3 to 14 with
                // no gap.
                for (int i = 3; i < 10; i++) {
                    verticalWalls[3][i] = 1;
                }
                for (int i = 10; i < 15; i++) {
                    verticalWalls[3][i] = 1;
                }
                verticalWalls[5][3] = 1;
                verticalWalls[5][4] = 1;
                verticalWalls[5][6] = 1;
                verticalWalls[5][7] = 1;
                verticalWalls[5][8] = 1;
                verticalWalls[5][9] = 1;
                verticalWalls[5][10] = 1;
                verticalWalls[5][11] = 1;
                verticalWalls[5][13] = 1;
                verticalWalls[5][14] = 1;
                verticalWalls[7][3] = 1;
                verticalWalls[7][4] = 1;
                verticalWalls[7][6] = 1;
                verticalWalls[7][7] = 1;
                verticalWalls[7][10] = 1;
                verticalWalls[7][11] = 1;
                verticalWalls[7][13] = 1;
                verticalWalls[7][14] = 1;
                verticalWalls[9][3] = 1;
                verticalWalls[9][4] = 1;
                verticalWalls[9][6] = 1;
                verticalWalls[9][7] = 1;
                verticalWalls[9][10] = 1;
                verticalWalls[9][11] = 1;
                verticalWalls[9][13] = 1;
                verticalWalls[9][14] = 1;
                verticalWalls[9][8] = 1;
                verticalWalls[9][9] = 1;
                verticalWalls[11][3] = 1;
                verticalWalls[11][4] = 1;
                verticalWalls[11][6] = 1;
                verticalWalls[11][7] = 1;
                verticalWalls[11][10] = 1;
                verticalWalls[11][11] = 1;
                verticalWalls[11][13] = 1;
                verticalWalls[11][14] = 1;
                verticalWalls[13][3] = 1;
                verticalWalls[13][4] = 1;
                verticalWalls[13][6] = 1;
                verticalWalls[13][7] = 1;
                verticalWalls[13][10] = 1;
                verticalWalls[13][11] = 1;
                verticalWalls[13][13] = 1;
                verticalWalls[13][14] = 1;
                verticalWalls[15][3] = 1;
                verticalWalls[15][4] = 1;
                verticalWalls[15][6] = 1;
                verticalWalls[15][7] = 1;
                verticalWalls[15][10] = 1;
                verticalWalls[15][11] = 1;
                verticalWalls[15][13] = 1;
                verticalWalls[15][14] = 1;
                horizontalWalls[3][3] = 1;
                horizontalWalls[4][3] = 1;
                horizontalWalls[3][8] = 1;
                horizontalWalls[4][10] = 1;
                horizontalWalls[3][15] = 1;
                horizontalWalls[4][15] = 1;
                horizontalWalls[10][5] = 1;
                horizontalWalls[9][5] = 1;
                horizontalWalls[10][6] = 1;
                horizontalWalls[9][6] = 1;
                horizontalWalls[10][12] = 1;
                horizontalWalls[9][12] = 1;
                horizontalWalls[10][13] = 1;
                horizontalWalls[9][13] = 1;
                horizontalWalls[11][3] = 1;
                horizontalWalls[12][3] = 1;
                horizontalWalls[11][8] = 1;
                horizontalWalls[12][8] = 1;
                horizontalWalls[11][10] = 1;
                horizontalWalls[12][10] = 1;
                horizontalWalls[11][15] = 1;
                horizontalWalls[12][15] = 1;
                horizontalWalls[5][5] = 1;
                horizontalWalls[6][5] = 1;
                horizontalWalls[5][6] = 1;
                horizontalWalls[6][6] = 1;
                horizontalWalls[5][12] = 1;
                horizontalWalls[6][12] = 1;
                horizontalWalls[5][13] = 1;
                horizontalWalls[6][13] = 1;
                horizontalWalls[13][5] = 1;
                horizontalWalls[13][6] = 1;
                horizontalWalls[14][5] = 1;
                horizontalWalls[14][6] = 1;
                horizontalWalls[13][12] = 1;
                horizontalWalls[13][13] = 1;
                horizontalWalls[14][12] = 1;
                horizontalWalls[14][13] = 1;
                // The targets flank the first two pieces along y: (5,4) and (5,6) around (5,5),
                // and (5,11) and (5,13) around (5,12).
                targetGrid[5][4] = 1;
                targetGrid[5][6] = 1;
                targetGrid[5][11] = 1;
                targetGrid[5][13] = 1;
                if (secondPiecePlaced[11] == 1) {
                    pieceGrid[5][5] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[11] == 1) {
                    pieceGrid[5][12] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[11] == 1) {
                    pieceGrid[10][8] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 5;
                secondPieceY = 5;
                firstPieceX = 5;
                firstPieceY = 12;
                thirdPieceX = 10;
                thirdPieceY = 8;
            } else if (level == 13) {
                verticalWalls[6][5] = 10;
                verticalWalls[7][5] = 10;
                verticalWalls[6][12] = 10;
                verticalWalls[7][12] = 10;
                verticalWalls[12][12] = 10;
                verticalWalls[13][12] = 10;
                horizontalWalls[6][5] = 10;
                horizontalWalls[6][6] = 10;
                horizontalWalls[6][12] = 10;
                horizontalWalls[6][13] = 10;
                horizontalWalls[12][12] = 10;
                horizontalWalls[12][13] = 10;
                verticalWalls[9][4] = 1;
                verticalWalls[9][5] = 1;
                verticalWalls[9][6] = 1;
                verticalWalls[10][4] = 1;
                verticalWalls[10][5] = 1;
                verticalWalls[10][6] = 1;
                horizontalWalls[11][9] = 1;
                horizontalWalls[12][9] = 1;
                horizontalWalls[13][9] = 1;
                horizontalWalls[11][10] = 1;
                horizontalWalls[12][10] = 1;
                horizontalWalls[13][10] = 1;
                horizontalWalls[11][3] = 1;
                horizontalWalls[12][3] = 1;
                horizontalWalls[13][3] = 1;
                horizontalWalls[14][3] = 1;
                horizontalWalls[11][4] = 1;
                horizontalWalls[12][4] = 1;
                horizontalWalls[13][4] = 1;
                verticalWalls[14][4] = 1;
                verticalWalls[14][5] = 1;
                verticalWalls[14][6] = 1;
                verticalWalls[15][3] = 1;
                verticalWalls[15][4] = 1;
                verticalWalls[15][5] = 1;
                verticalWalls[15][6] = 1;
                doorGrid[6][5] = 1;
                doorGrid[6][12] = 1;
                doorGrid[12][12] = 1;
                horizontalWalls[4][3] = 1;
                horizontalWalls[5][3] = 1;
                horizontalWalls[6][3] = 1;
                horizontalWalls[7][3] = 1;
                horizontalWalls[4][15] = 1;
                horizontalWalls[5][15] = 1;
                horizontalWalls[6][15] = 1;
                horizontalWalls[7][15] = 1;
                horizontalWalls[11][15] = 1;
                horizontalWalls[12][15] = 1;
                horizontalWalls[13][15] = 1;
                horizontalWalls[14][15] = 1;
                verticalWalls[4][3] = 1;
                verticalWalls[4][4] = 1;
                verticalWalls[4][5] = 1;
                verticalWalls[4][6] = 1;
                verticalWalls[4][11] = 1;
                verticalWalls[4][12] = 1;
                verticalWalls[4][13] = 1;
                verticalWalls[4][14] = 1;
                verticalWalls[15][11] = 1;
                verticalWalls[15][12] = 1;
                verticalWalls[15][13] = 1;
                verticalWalls[15][14] = 1;
                targetGrid[12][8] = 1;
                targetGrid[12][10] = 1;
                targetGrid[14][2] = 1;
                targetGrid[15][3] = 1;
                targetGrid[8][5] = 1;
                targetGrid[10][5] = 1;
                if (secondPiecePlaced[12] == 1) {
                    pieceGrid[12][9] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[12] == 1) {
                    pieceGrid[14][3] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[12] == 1) {
                    pieceGrid[9][5] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 12;
                secondPieceY = 9;
                firstPieceX = 14;
                firstPieceY = 3;
                thirdPieceX = 9;
                thirdPieceY = 5;
            } else if (level == 14) {
                // Edge 9 is closed across 3 to 14 in both directions, splitting the frame into
                // quarters. The shorter loops below build stepped walls in each quarter, each loop
                // one cell shorter than the one before.
                for (int i = 3; i < 15; i++) {
                    horizontalWalls[i][9] = 1;
                    verticalWalls[9][i] = 1;
                }
                for (int i = 3; i < 8; i++) {
                    horizontalWalls[i][3] = 1;
                    verticalWalls[3][i] = 1;
                    horizontalWalls[i][10] = 1;
                }
                for (int i = 4; i < 8; i++) {
                    horizontalWalls[i][4] = 1;
                    verticalWalls[4][i] = 1;
                }
                for (int i = 5; i < 8; i++) {
                    horizontalWalls[i][5] = 1;
                    verticalWalls[5][i] = 1;
                }
                for (int i = 6; i < 8; i++) {
                    horizontalWalls[i][6] = 1;
                    verticalWalls[6][i] = 1;
                }
                horizontalWalls[7][8] = 1;
                verticalWalls[8][7] = 1;
                for (int i = 10; i < 15; i++) {
                    horizontalWalls[i][15] = 1;
                    verticalWalls[15][i] = 1;
                }
                for (int i = 10; i < 14; i++) {
                    horizontalWalls[i][14] = 1;
                    verticalWalls[14][i] = 1;
                }
                for (int i = 10; i < 13; i++) {
                    horizontalWalls[i][13] = 1;
                    verticalWalls[13][i] = 1;
                }
                for (int i = 10; i < 12; i++) {
                    horizontalWalls[i][12] = 1;
                    verticalWalls[12][i] = 1;
                }
                horizontalWalls[10][10] = 1;
                verticalWalls[10][10] = 1;
                for (int i = 3; i < 8; i++) {
                    verticalWalls[10][i] = 1;
                }
                for (int i = 3; i < 7; i++) {
                    horizontalWalls[i][11] = 1;
                    verticalWalls[11][i] = 1;
                }
                for (int i = 3; i < 6; i++) {
                    horizontalWalls[i][12] = 1;
                    verticalWalls[12][i] = 1;
                }
                for (int i = 3; i < 5; i++) {
                    horizontalWalls[i][13] = 1;
                    verticalWalls[13][i] = 1;
                }
                horizontalWalls[3][15] = 1;
                verticalWalls[3][14] = 1;
                for (int i = 10; i < 15; i++) {
                    horizontalWalls[i][8] = 1;
                    verticalWalls[8][i] = 1;
                }
                for (int i = 11; i < 15; i++) {
                    horizontalWalls[i][7] = 1;
                    verticalWalls[7][i] = 1;
                }
                for (int i = 12; i < 15; i++) {
                    horizontalWalls[i][6] = 1;
                    verticalWalls[6][i] = 1;
                }
                for (int i = 13; i < 15; i++) {
                    horizontalWalls[i][5] = 1;
                    verticalWalls[5][i] = 1;
                }
                horizontalWalls[14][3] = 1;
                verticalWalls[15][3] = 1;
                targetGrid[6][5] = 1;
                targetGrid[5][6] = 1;
                targetGrid[4][12] = 1;
                targetGrid[5][13] = 1;
                targetGrid[12][11] = 1;
                targetGrid[11][12] = 1;
                if (secondPiecePlaced[13] == 1) {
                    pieceGrid[6][6] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[13] == 1) {
                    pieceGrid[4][13] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[13] == 1) {
                    pieceGrid[11][11] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 6;
                secondPieceY = 6;
                firstPieceX = 4;
                firstPieceY = 13;
                thirdPieceX = 11;
                thirdPieceY = 11;
            } else if (level == 15) {
                for (int i = 3; i < 15; i++) {
                    verticalWalls[3][i] = 1;
                    verticalWalls[15][i] = 1;
                }
                // The ranges 3 to 7 and 9 to 14 skip column 8, leaving gaps in the outer ring's
                // top and bottom at column 8. The next ring does the same with 4 to 7 and 9 to 13.
                for (int i = 3; i < 8; i++) {
                    horizontalWalls[i][3] = 1;
                    horizontalWalls[i][15] = 1;
                }
                for (int i = 9; i < 15; i++) {
                    horizontalWalls[i][3] = 1;
                    horizontalWalls[i][15] = 1;
                }
                for (int i = 4; i < 14; i++) {
                    verticalWalls[4][i] = 1;
                    verticalWalls[14][i] = 1;
                }
                for (int i = 4; i < 8; i++) {
                    horizontalWalls[i][4] = 1;
                    horizontalWalls[i][14] = 1;
                }
                for (int i = 9; i < 14; i++) {
                    horizontalWalls[i][4] = 1;
                    horizontalWalls[i][14] = 1;
                }
                for (int i = 6; i < 12; i++) {
                    verticalWalls[5][i] = 1;
                    verticalWalls[13][i] = 1;
                }
                for (int i = 5; i < 13; i++) {
                    horizontalWalls[i][6] = 1;
                    horizontalWalls[i][12] = 1;
                }
                // This clears an edge the loop above just set, opening the top of cell (8,12) so
                // that (8,11) and (8,12) connect.
                horizontalWalls[8][12] = 0;
                for (int i = 7; i < 11; i++) {
                    verticalWalls[6][i] = 1;
                    verticalWalls[12][i] = 1;
                    verticalWalls[8][i] = 1;
                    verticalWalls[10][i] = 1;
                }
                horizontalWalls[8][7] = 1;
                horizontalWalls[9][7] = 1;
                horizontalWalls[6][11] = 1;
                horizontalWalls[7][11] = 1;
                horizontalWalls[10][11] = 1;
                horizontalWalls[11][11] = 1;
                // This must follow the three loops above, which set edges 3, 4, 5, 13, 14 and 15
                // for row 8 too. Clearing them cuts one passage along row 8 through all six
                // vertical ring walls.
                verticalWalls[3][8] = 0;
                verticalWalls[4][8] = 0;
                verticalWalls[5][8] = 0;
                verticalWalls[13][8] = 0;
                verticalWalls[14][8] = 0;
                verticalWalls[15][8] = 0;
                verticalWalls[6][4] = 1;
                verticalWalls[7][5] = 1;
                verticalWalls[10][5] = 1;
                verticalWalls[11][4] = 1;
                verticalWalls[12][5] = 1;
                verticalWalls[7][13] = 1;
                verticalWalls[6][12] = 1;
                verticalWalls[10][13] = 1;
                verticalWalls[11][12] = 1;
                verticalWalls[12][13] = 1;
                targetGrid[9][10] = 1;
                targetGrid[10][11] = 1;
                targetGrid[8][6] = 1;
                targetGrid[7][7] = 1;
                targetGrid[5][10] = 1;
                targetGrid[6][11] = 1;
                if (secondPiecePlaced[14] == 1) {
                    pieceGrid[10][10] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[14] == 1) {
                    pieceGrid[8][7] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[14] == 1) {
                    pieceGrid[6][10] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 10;
                secondPieceY = 10;
                firstPieceX = 8;
                firstPieceY = 7;
                thirdPieceX = 6;
                thirdPieceY = 10;
            } else if (level == 16) {
                verticalWalls[3][3] = 10;
                verticalWalls[4][3] = 10;
                horizontalWalls[3][3] = 10;
                horizontalWalls[3][4] = 10;
                verticalWalls[6][3] = 10;
                verticalWalls[7][3] = 10;
                horizontalWalls[6][3] = 10;
                horizontalWalls[6][4] = 10;
                verticalWalls[12][3] = 10;
                verticalWalls[13][3] = 10;
                horizontalWalls[12][3] = 10;
                horizontalWalls[12][4] = 10;
                verticalWalls[15][3] = 10;
                verticalWalls[16][3] = 10;
                horizontalWalls[15][3] = 10;
                horizontalWalls[15][4] = 10;
                verticalWalls[3][15] = 10;
                verticalWalls[4][15] = 10;
                horizontalWalls[3][15] = 10;
                horizontalWalls[3][16] = 10;
                verticalWalls[6][15] = 10;
                verticalWalls[7][15] = 10;
                horizontalWalls[6][15] = 10;
                horizontalWalls[6][16] = 10;
                verticalWalls[12][15] = 10;
                verticalWalls[13][15] = 10;
                horizontalWalls[12][15] = 10;
                horizontalWalls[12][16] = 10;
                verticalWalls[15][15] = 10;
                verticalWalls[16][15] = 10;
                horizontalWalls[15][15] = 10;
                horizontalWalls[15][16] = 10;
                doorGrid[3][3] = 1;
                doorGrid[3][15] = 1;
                doorGrid[6][3] = 1;
                doorGrid[6][15] = 1;
                doorGrid[12][3] = 1;
                doorGrid[12][15] = 1;
                doorGrid[15][3] = 1;
                doorGrid[15][15] = 1;
                horizontalWalls[3][6] = 1;
                horizontalWalls[4][6] = 1;
                horizontalWalls[5][6] = 1;
                horizontalWalls[6][6] = 1;
                horizontalWalls[3][7] = 1;
                horizontalWalls[4][7] = 1;
                horizontalWalls[5][7] = 1;
                horizontalWalls[6][7] = 1;
                horizontalWalls[7][6] = 1;
                horizontalWalls[3][11] = 1;
                horizontalWalls[4][11] = 1;
                horizontalWalls[5][11] = 1;
                horizontalWalls[6][11] = 1;
                horizontalWalls[7][12] = 1;
                horizontalWalls[3][12] = 1;
                horizontalWalls[4][12] = 1;
                horizontalWalls[5][12] = 1;
                horizontalWalls[6][12] = 1;
                verticalWalls[7][7] = 1;
                verticalWalls[7][8] = 1;
                verticalWalls[7][9] = 1;
                verticalWalls[7][10] = 1;
                verticalWalls[8][6] = 1;
                verticalWalls[8][7] = 1;
                verticalWalls[8][8] = 1;
                verticalWalls[8][10] = 1;
                verticalWalls[8][11] = 1;
                for (int i = 6; i < 12; i++) {
                    verticalWalls[10][i] = 1;
                }
                for (int i = 10; i < 15; i++) {
                    horizontalWalls[i][6] = 1;
                    horizontalWalls[i][12] = 1;
                    horizontalWalls[i][7] = 1;
                    horizontalWalls[i][11] = 1;
                }
                // These two clears must follow the loop above. They reopen the top edges of (10,7)
                // and (10,11), which that loop closed.
                horizontalWalls[10][7] = 0;
                horizontalWalls[10][11] = 0;
                verticalWalls[15][7] = 1;
                verticalWalls[15][8] = 1;
                verticalWalls[15][9] = 1;
                verticalWalls[15][10] = 1;
                verticalWalls[14][8] = 1;
                verticalWalls[14][9] = 1;
                verticalWalls[12][8] = 1;
                verticalWalls[12][9] = 1;
                horizontalWalls[12][8] = 1;
                horizontalWalls[13][10] = 1;
                targetGrid[5][5] = 1;
                targetGrid[5][7] = 1;
                targetGrid[5][10] = 1;
                targetGrid[5][12] = 1;
                targetGrid[6][9] = 1;
                if (secondPiecePlaced[15] == 1) {
                    pieceGrid[5][6] = 2;
                    secondPieceFree = 0;
                }
                if (firstPiecePlaced[15] == 1) {
                    pieceGrid[5][11] = 1;
                    firstPieceFree = 0;
                }
                if (thirdPiecePlaced[15] == 1) {
                    pieceGrid[7][9] = 3;
                    thirdPieceFree = 0;
                }
                secondPieceX = 5;
                secondPieceY = 6;
                firstPieceX = 5;
                firstPieceY = 11;
                thirdPieceX = 7;
                thirdPieceY = 9;
                // Same rule as the level 6 item: the item at (12,8) is written only while
                // levelSixteenItemTaken is false.
                if (!levelSixteenItemTaken) {
                    itemGrid[12][8] = 1;
                }
            }
            // open the border exits already unlocked for this level
            if (topExitOpen[level - 1] == 1) {
                // This runs after the layout, so an unlocked exit wins over any wall a layout
                // writes on the same edge. Each exit clears only the innermost frame edge at
                // position 8. Top opens the top edge of (8,2), bottom the bottom edge of (8,16),
                // left the left edge of (2,8) and right the right edge of (16,8). The opening
                // leads into the strip of cells just outside the frame, whose outer edge (index 1
                // or 18) stays closed.
                horizontalWalls[8][2] = 0;
            }
            if (bottomExitOpen[level - 1] == 1) {
                horizontalWalls[8][17] = 0;
            }
            if (leftExitOpen[level - 1] == 1) {
                verticalWalls[2][8] = 0;
            }
            if (rightExitOpen[level - 1] == 1) {
                verticalWalls[17][8] = 0;
            }
            // Each numbered level takes its stored counters from index level - 1. The tutorial
            // skips this and keeps 3, 3, 3.
            firstCounter = firstCounterByLevel[level - 1];
            secondCounter = secondCounterByLevel[level - 1];
            thirdCounter = thirdCounterByLevel[level - 1];
        }
        // Shared by both branches: motion state, timers and run counters start from zero on every
        // load, so restarting a level carries none of them over.
        moveCount = 0;
        elapsedTicks = 0;
        frame = 0;
        pushCount = 0;
        stepCounter = 0;
        animationRunning = false;
        moveProgress = 0;
        moveTargetX = 0;
        moveTargetY = 0;
        moveDirection = 0;
        inputEnabled = true;
        // activePiece always starts at 1 and selectedIndex at 0, whichever pieces are placed.
        activePiece = 1;
        selectedIndex = 0;
        animationFrame = 0;
        // These starting values are the same for the tutorial and every level. A level needing
        // different values would have to set them after this point.
        remainingTries = 4;
        scrollSpeed = 2;
        countdown = 15;
        gameOver = false;
        levelDone = false;
        pushActive = false;
        fallActive = false;
        pieceMoving = false;
        messageVisible = false;
        animationRunning = false;
        exitOpened = false;
        keyHeld = false;
        redrawNeeded = false;
        pendingPoints = 0;
        doorTimer = 0;
        bonusCounter = 0;
        effectTimer = 0;
        moveTimer = 0;
        firstPieceOut = false;
        secondPieceOut = false;
        thirdPieceOut = false;
        fadeLevel = 0;
        shakeTimer = 0;
        flashTimer = 0;
        messageTimer = 0;
        messageIndex = 1;
    }
}
