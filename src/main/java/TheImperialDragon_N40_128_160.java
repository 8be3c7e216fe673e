/*
 * Hosts the game as a MIDlet: the constructor fetches the phone's Display and builds the menu
 * screen, game loop, board canvas and painter, each handed this instance. On the first startApp
 * call it loads the intro and logo images, initialises Resources, starts the game loop and shows
 * the menu. Later startApp calls do nothing, and pauseApp switches the menu to its submenu and
 * shows it again. restoreState turns one saved text string back into board state, writing most
 * values into fields of the boardCanvas built in the constructor and the rest into the stateBuffer
 * held here.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// Screen Viewport : 128 x 160

public class TheImperialDragon_N40_128_160 extends MIDlet {
    
    /**
     * Obtained once in the constructor; every screen switch in this class goes through its
     * setCurrent.
     */
    Display display;
    MenuScreen menuScreen;
    GameLoop gameLoop;
    BoardCanvas boardCanvas;
    SoundPlayer soundPlayer;
    InputHandler inputHandler;
    ResourceLoader resourceLoader;
    Painter painter;
    
    /**
     * Set only at the very end of the first startApp pass. If Resources.init, gameLoop.start or
     * setCurrent throws, it stays false, and a later startApp call repeats the whole setup, images
     * included.
     */
    boolean started = false;
    
    /**
     * One int per board cell, sixteen in all, filled by restoreState from the second value of each
     * cell's group. Each parsed byte widens to int, so after a restore every entry lies within
     * -128..127.
     */
    int stateBuffer[] = new int[16];
    
    String saveData;
    String loadedText;
    String pendingText;
    
    /**
     * Null until the first startApp runs, and still null afterwards if its image failed to load.
     */
    Image introImage;
    Image logoImage;
    
    String currentText;
    
    /**
     * Runs before startApp and loads nothing from the JAR; image and resource loading is left to
     * the first startApp. Each screen and helper gets this MIDlet reference as its only argument.
     */
    public TheImperialDragon_N40_128_160() { // constructor
        
        // MIDLET LIFECYCLE MANAGEMENT
        display = Display.getDisplay(this); // getting the display of the current phone to be managed        
        // The menu screen is the one that startApp and pauseApp make visible.
        menuScreen = new MenuScreen(this); // initialise all screens
        gameLoop = new GameLoop(this);
        // Besides stateBuffer, this canvas is the only object restoreState writes into.
        boardCanvas = new BoardCanvas(this);
        painter = new Painter(this);
    }
    
    /**
     * The platform also calls this on resume after pauseApp. The started flag turns those later
     * calls into no-ops, so the menu, and any submenu mode set while paused, stays as it is.
     */
    public final void startApp() { // app startup and main menu at the first time (called always on MIDLET startup)
        if(started == false) { // only initialise once, startApp may be called again after a pause
            try {
                // Both images load from the JAR root, and both loads share one try. If the intro
                // image throws, the logo load is skipped as well and both fields stay null.
                introImage = Image.createImage("/intro.png");
                logoImage = Image.createImage("/fuguLogo.png");
            }
            catch (Exception e) {
                // Failure is only printed to the console; there is no retry, and startup carries
                // on below with the images unset.
                System.out.println("Exception caught "+e);
            }
            
            // Returns before gameLoop.start is called, so anything the loop does after starting
            // comes after this initialisation.
            Resources.init();
            // Starts even when one or both images failed to load, because that failure was caught
            // above.
            gameLoop.start(); // start the game loop
            // The menu becomes the visible screen at startup, not the board canvas.
            display.setCurrent(menuScreen); // load menu screen
            started = true;
        }
    }
    
    /**
     * Leaves the game loop running and keeps the images. It only puts the menu into submenu mode
     * and makes it current, so a resume through startApp, which skips setup, leaves that submenu
     * showing.
     */
    public final void pauseApp() { //app pause and menu load
        // Set before setCurrent so the menu is already in submenu mode when it becomes visible.
        menuScreen.menuMode = "submenu"; // show the submenu while paused
        display.setCurrent(menuScreen);
    }
    
    /**
     * Does the same for both values of unconditional and throws nothing, so destruction is never
     * refused.
     */
    public final void destroyApp(boolean unconditional) { // nothing to release
        
    }
    
    /**
     * Reads a saved board from one string of decimal values separated by markers framed in dollar
     * signs. The 16 cells come in row-major order, cell k = row * 4 + column, so grid[2][1] is
     * cell 9. Each cell carries 12 values in this order: grid, stateBuffer, yellowPending, greenPending,
     * bluePending, roomYellowLeft, roomGreenLeft, roomBlueLeft, leftDoorState, rightDoorState, topDoorState and bottomDoorState.
     * After the cells come savedEntrySide, three item flags and bonusCount.
     */
    final void restoreState(String s) { // board position load data from string
        
        // Each value is the text between the end of one marker and the start of the next. Both
        // positions come from indexOf on the whole string, not from a running position. The start
        // offset equals the marker's length: 3 for letter markers such as $a$, 4 for two-digit
        // ones such as $11$, and 5 for three-digit ones such as $100$. Because indexOf returns the
        // first occurrence, each marker's first appearance in s has to be the one that bounds its
        // own field.
        try { // trys to reload the board from a datastring

            // Cell 0 has no opening marker: its grid value runs from index 0 up to $11$. For a
            // string beginning "3$11$0$12$...", grid[0][0] becomes 3, and stateBuffer[0] reads
            // from index 1 + 4 = 5 to index 6, giving 0.
            boardCanvas.grid[0][0] = Byte.parseByte(s.substring(0, s.indexOf("$11$")));
            stateBuffer[0] = Byte.parseByte(s.substring(s.indexOf("$11$") + 4, s.indexOf("$12$")));
            boardCanvas.yellowPending[0] = Byte.parseByte(s.substring(s.indexOf("$12$") + 4, s.indexOf("$13$")));
            boardCanvas.greenPending[0] = Byte.parseByte(s.substring(s.indexOf("$13$") + 4, s.indexOf("$14$")));
            boardCanvas.bluePending[0] = Byte.parseByte(s.substring(s.indexOf("$14$") + 4, s.indexOf("$15$")));
            boardCanvas.roomYellowLeft[0] = Byte.parseByte(s.substring(s.indexOf("$15$") + 4, s.indexOf("$16$")));
            boardCanvas.roomGreenLeft[0] = Byte.parseByte(s.substring(s.indexOf("$16$") + 4, s.indexOf("$17$")));
            boardCanvas.roomBlueLeft[0] = Byte.parseByte(s.substring(s.indexOf("$17$") + 4, s.indexOf("$18$")));
            boardCanvas.leftDoorState[0] = Byte.parseByte(s.substring(s.indexOf("$18$") + 4, s.indexOf("$19$")));
            boardCanvas.rightDoorState[0] = Byte.parseByte(s.substring(s.indexOf("$19$") + 4, s.indexOf("$20$")));
            boardCanvas.topDoorState[0] = Byte.parseByte(s.substring(s.indexOf("$20$") + 4, s.indexOf("$21$")));
            // Each cell closes with a letter marker, here $a$, and that same marker opens the next
            // cell's grid value.
            boardCanvas.bottomDoorState[0] = Byte.parseByte(s.substring(s.indexOf("$21$") + 4, s.indexOf("$a$")));   

            // The pattern repeats for every cell: cell n uses numeric markers 11n + 11 through 11n
            // + 21 and closes with the nth letter. Cell 1 therefore uses $22$ to $32$ and ends at
            // $b$.
            boardCanvas.grid[0][1] = Byte.parseByte(s.substring(s.indexOf("$a$") + 3, s.indexOf("$22$")));
            stateBuffer[1] = Byte.parseByte(s.substring(s.indexOf("$22$") + 4, s.indexOf("$23$")));
            boardCanvas.yellowPending[1] = Byte.parseByte(s.substring(s.indexOf("$23$") + 4, s.indexOf("$24$")));
            boardCanvas.greenPending[1] = Byte.parseByte(s.substring(s.indexOf("$24$") + 4, s.indexOf("$25$")));
            boardCanvas.bluePending[1] = Byte.parseByte(s.substring(s.indexOf("$25$") + 4, s.indexOf("$26$")));
            boardCanvas.roomYellowLeft[1] = Byte.parseByte(s.substring(s.indexOf("$26$") + 4, s.indexOf("$27$")));
            boardCanvas.roomGreenLeft[1] = Byte.parseByte(s.substring(s.indexOf("$27$") + 4, s.indexOf("$28$")));
            boardCanvas.roomBlueLeft[1] = Byte.parseByte(s.substring(s.indexOf("$28$") + 4, s.indexOf("$29$")));
            boardCanvas.leftDoorState[1] = Byte.parseByte(s.substring(s.indexOf("$29$") + 4, s.indexOf("$30$")));
            boardCanvas.rightDoorState[1] = Byte.parseByte(s.substring(s.indexOf("$30$") + 4, s.indexOf("$31$")));
            boardCanvas.topDoorState[1] = Byte.parseByte(s.substring(s.indexOf("$31$") + 4, s.indexOf("$32$")));
            boardCanvas.bottomDoorState[1] = Byte.parseByte(s.substring(s.indexOf("$32$") + 4, s.indexOf("$b$")));   

            boardCanvas.grid[0][2] = Byte.parseByte(s.substring(s.indexOf("$b$") + 3, s.indexOf("$33$")));
            stateBuffer[2] = Byte.parseByte(s.substring(s.indexOf("$33$") + 4, s.indexOf("$34$")));
            boardCanvas.yellowPending[2] = Byte.parseByte(s.substring(s.indexOf("$34$") + 4, s.indexOf("$35$")));
            boardCanvas.greenPending[2] = Byte.parseByte(s.substring(s.indexOf("$35$") + 4, s.indexOf("$36$")));
            boardCanvas.bluePending[2] = Byte.parseByte(s.substring(s.indexOf("$36$") + 4, s.indexOf("$37$")));
            boardCanvas.roomYellowLeft[2] = Byte.parseByte(s.substring(s.indexOf("$37$") + 4, s.indexOf("$38$")));
            boardCanvas.roomGreenLeft[2] = Byte.parseByte(s.substring(s.indexOf("$38$") + 4, s.indexOf("$39$")));
            boardCanvas.roomBlueLeft[2] = Byte.parseByte(s.substring(s.indexOf("$39$") + 4, s.indexOf("$40$")));
            boardCanvas.leftDoorState[2] = Byte.parseByte(s.substring(s.indexOf("$40$") + 4, s.indexOf("$41$")));
            boardCanvas.rightDoorState[2] = Byte.parseByte(s.substring(s.indexOf("$41$") + 4, s.indexOf("$42$")));
            boardCanvas.topDoorState[2] = Byte.parseByte(s.substring(s.indexOf("$42$") + 4, s.indexOf("$43$")));
            boardCanvas.bottomDoorState[2] = Byte.parseByte(s.substring(s.indexOf("$43$") + 4, s.indexOf("$c$")));   

            boardCanvas.grid[0][3] = Byte.parseByte(s.substring(s.indexOf("$c$") + 3, s.indexOf("$44$")));
            stateBuffer[3] = Byte.parseByte(s.substring(s.indexOf("$44$") + 4, s.indexOf("$45$")));
            boardCanvas.yellowPending[3] = Byte.parseByte(s.substring(s.indexOf("$45$") + 4, s.indexOf("$46$")));
            boardCanvas.greenPending[3] = Byte.parseByte(s.substring(s.indexOf("$46$") + 4, s.indexOf("$47$")));
            boardCanvas.bluePending[3] = Byte.parseByte(s.substring(s.indexOf("$47$") + 4, s.indexOf("$48$")));
            boardCanvas.roomYellowLeft[3] = Byte.parseByte(s.substring(s.indexOf("$48$") + 4, s.indexOf("$49$")));
            boardCanvas.roomGreenLeft[3] = Byte.parseByte(s.substring(s.indexOf("$49$") + 4, s.indexOf("$50$")));
            boardCanvas.roomBlueLeft[3] = Byte.parseByte(s.substring(s.indexOf("$50$") + 4, s.indexOf("$51$")));
            boardCanvas.leftDoorState[3] = Byte.parseByte(s.substring(s.indexOf("$51$") + 4, s.indexOf("$52$")));
            boardCanvas.rightDoorState[3] = Byte.parseByte(s.substring(s.indexOf("$52$") + 4, s.indexOf("$53$")));
            boardCanvas.topDoorState[3] = Byte.parseByte(s.substring(s.indexOf("$53$") + 4, s.indexOf("$54$")));
            boardCanvas.bottomDoorState[3] = Byte.parseByte(s.substring(s.indexOf("$54$") + 4, s.indexOf("$d$")));   

            // grid[1][0] is cell 4, so its values go to index 4 of every per-cell array. The grid
            // row changes here, but the array index simply keeps counting.
            boardCanvas.grid[1][0] = Byte.parseByte(s.substring(s.indexOf("$d$") + 3, s.indexOf("$55$")));
            stateBuffer[4] = Byte.parseByte(s.substring(s.indexOf("$55$") + 4, s.indexOf("$56$")));
            boardCanvas.yellowPending[4] = Byte.parseByte(s.substring(s.indexOf("$56$") + 4, s.indexOf("$57$")));
            boardCanvas.greenPending[4] = Byte.parseByte(s.substring(s.indexOf("$57$") + 4, s.indexOf("$58$")));
            boardCanvas.bluePending[4] = Byte.parseByte(s.substring(s.indexOf("$58$") + 4, s.indexOf("$59$")));
            boardCanvas.roomYellowLeft[4] = Byte.parseByte(s.substring(s.indexOf("$59$") + 4, s.indexOf("$60$")));
            boardCanvas.roomGreenLeft[4] = Byte.parseByte(s.substring(s.indexOf("$60$") + 4, s.indexOf("$61$")));
            boardCanvas.roomBlueLeft[4] = Byte.parseByte(s.substring(s.indexOf("$61$") + 4, s.indexOf("$62$")));
            boardCanvas.leftDoorState[4] = Byte.parseByte(s.substring(s.indexOf("$62$") + 4, s.indexOf("$63$")));
            boardCanvas.rightDoorState[4] = Byte.parseByte(s.substring(s.indexOf("$63$") + 4, s.indexOf("$64$")));
            boardCanvas.topDoorState[4] = Byte.parseByte(s.substring(s.indexOf("$64$") + 4, s.indexOf("$65$")));
            boardCanvas.bottomDoorState[4] = Byte.parseByte(s.substring(s.indexOf("$65$") + 4, s.indexOf("$e$")));   

            boardCanvas.grid[1][1] = Byte.parseByte(s.substring(s.indexOf("$e$") + 3, s.indexOf("$66$")));
            stateBuffer[5] = Byte.parseByte(s.substring(s.indexOf("$66$") + 4, s.indexOf("$67$")));
            boardCanvas.yellowPending[5] = Byte.parseByte(s.substring(s.indexOf("$67$") + 4, s.indexOf("$68$")));
            boardCanvas.greenPending[5] = Byte.parseByte(s.substring(s.indexOf("$68$") + 4, s.indexOf("$69$")));
            boardCanvas.bluePending[5] = Byte.parseByte(s.substring(s.indexOf("$69$") + 4, s.indexOf("$70$")));
            boardCanvas.roomYellowLeft[5] = Byte.parseByte(s.substring(s.indexOf("$70$") + 4, s.indexOf("$71$")));
            boardCanvas.roomGreenLeft[5] = Byte.parseByte(s.substring(s.indexOf("$71$") + 4, s.indexOf("$72$")));
            boardCanvas.roomBlueLeft[5] = Byte.parseByte(s.substring(s.indexOf("$72$") + 4, s.indexOf("$73$")));
            boardCanvas.leftDoorState[5] = Byte.parseByte(s.substring(s.indexOf("$73$") + 4, s.indexOf("$74$")));
            boardCanvas.rightDoorState[5] = Byte.parseByte(s.substring(s.indexOf("$74$") + 4, s.indexOf("$75$")));
            boardCanvas.topDoorState[5] = Byte.parseByte(s.substring(s.indexOf("$75$") + 4, s.indexOf("$76$")));
            boardCanvas.bottomDoorState[5] = Byte.parseByte(s.substring(s.indexOf("$76$") + 4, s.indexOf("$f$")));   

            boardCanvas.grid[1][2] = Byte.parseByte(s.substring(s.indexOf("$f$") + 3, s.indexOf("$77$")));
            stateBuffer[6] = Byte.parseByte(s.substring(s.indexOf("$77$") + 4, s.indexOf("$78$")));
            boardCanvas.yellowPending[6] = Byte.parseByte(s.substring(s.indexOf("$78$") + 4, s.indexOf("$79$")));
            boardCanvas.greenPending[6] = Byte.parseByte(s.substring(s.indexOf("$79$") + 4, s.indexOf("$80$")));
            boardCanvas.bluePending[6] = Byte.parseByte(s.substring(s.indexOf("$80$") + 4, s.indexOf("$81$")));
            boardCanvas.roomYellowLeft[6] = Byte.parseByte(s.substring(s.indexOf("$81$") + 4, s.indexOf("$82$")));
            boardCanvas.roomGreenLeft[6] = Byte.parseByte(s.substring(s.indexOf("$82$") + 4, s.indexOf("$83$")));
            boardCanvas.roomBlueLeft[6] = Byte.parseByte(s.substring(s.indexOf("$83$") + 4, s.indexOf("$84$")));
            boardCanvas.leftDoorState[6] = Byte.parseByte(s.substring(s.indexOf("$84$") + 4, s.indexOf("$85$")));
            boardCanvas.rightDoorState[6] = Byte.parseByte(s.substring(s.indexOf("$85$") + 4, s.indexOf("$86$")));
            boardCanvas.topDoorState[6] = Byte.parseByte(s.substring(s.indexOf("$86$") + 4, s.indexOf("$87$")));
            boardCanvas.bottomDoorState[6] = Byte.parseByte(s.substring(s.indexOf("$87$") + 4, s.indexOf("$g$")));   

            boardCanvas.grid[1][3] = Byte.parseByte(s.substring(s.indexOf("$g$") + 3, s.indexOf("$88$")));
            stateBuffer[7] = Byte.parseByte(s.substring(s.indexOf("$88$") + 4, s.indexOf("$89$")));
            boardCanvas.yellowPending[7] = Byte.parseByte(s.substring(s.indexOf("$89$") + 4, s.indexOf("$90$")));
            boardCanvas.greenPending[7] = Byte.parseByte(s.substring(s.indexOf("$90$") + 4, s.indexOf("$91$")));
            boardCanvas.bluePending[7] = Byte.parseByte(s.substring(s.indexOf("$91$") + 4, s.indexOf("$92$")));
            boardCanvas.roomYellowLeft[7] = Byte.parseByte(s.substring(s.indexOf("$92$") + 4, s.indexOf("$93$")));
            boardCanvas.roomGreenLeft[7] = Byte.parseByte(s.substring(s.indexOf("$93$") + 4, s.indexOf("$94$")));
            boardCanvas.roomBlueLeft[7] = Byte.parseByte(s.substring(s.indexOf("$94$") + 4, s.indexOf("$95$")));
            boardCanvas.leftDoorState[7] = Byte.parseByte(s.substring(s.indexOf("$95$") + 4, s.indexOf("$96$")));
            boardCanvas.rightDoorState[7] = Byte.parseByte(s.substring(s.indexOf("$96$") + 4, s.indexOf("$97$")));
            boardCanvas.topDoorState[7] = Byte.parseByte(s.substring(s.indexOf("$97$") + 4, s.indexOf("$98$")));
            boardCanvas.bottomDoorState[7] = Byte.parseByte(s.substring(s.indexOf("$98$") + 4, s.indexOf("$h$")));   

            boardCanvas.grid[2][0] = Byte.parseByte(s.substring(s.indexOf("$h$") + 3, s.indexOf("$99$")));
            // $99$ is the last two-digit marker, so its offset is still 4. If $99$ begins at index
            // 400, the value text starts at 404 and runs up to wherever $100$ begins.
            stateBuffer[8] = Byte.parseByte(s.substring(s.indexOf("$99$") + 4, s.indexOf("$100$")));
            // From $100$ on every numeric marker is five characters long, hence +5. With +4 the
            // text would start with the marker's closing dollar, and Byte.parseByte would throw on
            // it.
            boardCanvas.yellowPending[8] = Byte.parseByte(s.substring(s.indexOf("$100$") + 5, s.indexOf("$101$")));
            boardCanvas.greenPending[8] = Byte.parseByte(s.substring(s.indexOf("$101$") + 5, s.indexOf("$102$")));
            boardCanvas.bluePending[8] = Byte.parseByte(s.substring(s.indexOf("$102$") + 5, s.indexOf("$103$")));
            boardCanvas.roomYellowLeft[8] = Byte.parseByte(s.substring(s.indexOf("$103$") + 5, s.indexOf("$104$")));
            boardCanvas.roomGreenLeft[8] = Byte.parseByte(s.substring(s.indexOf("$104$") + 5, s.indexOf("$105$")));
            boardCanvas.roomBlueLeft[8] = Byte.parseByte(s.substring(s.indexOf("$105$") + 5, s.indexOf("$106$")));
            boardCanvas.leftDoorState[8] = Byte.parseByte(s.substring(s.indexOf("$106$") + 5, s.indexOf("$107$")));
            boardCanvas.rightDoorState[8] = Byte.parseByte(s.substring(s.indexOf("$107$") + 5, s.indexOf("$108$")));
            boardCanvas.topDoorState[8] = Byte.parseByte(s.substring(s.indexOf("$108$") + 5, s.indexOf("$109$")));
            boardCanvas.bottomDoorState[8] = Byte.parseByte(s.substring(s.indexOf("$109$") + 5, s.indexOf("$i$")));   

            // Cell 9 pairs grid[2][1] with index 9 of each array, and every marker it uses, $110$
            // to $120$, takes the five-character offset.
            boardCanvas.grid[2][1] = Byte.parseByte(s.substring(s.indexOf("$i$") + 3, s.indexOf("$110$")));
            stateBuffer[9] = Byte.parseByte(s.substring(s.indexOf("$110$") + 5, s.indexOf("$111$")));
            boardCanvas.yellowPending[9] = Byte.parseByte(s.substring(s.indexOf("$111$") + 5, s.indexOf("$112$")));
            boardCanvas.greenPending[9] = Byte.parseByte(s.substring(s.indexOf("$112$") + 5, s.indexOf("$113$")));
            boardCanvas.bluePending[9] = Byte.parseByte(s.substring(s.indexOf("$113$") + 5, s.indexOf("$114$")));
            boardCanvas.roomYellowLeft[9] = Byte.parseByte(s.substring(s.indexOf("$114$") + 5, s.indexOf("$115$")));
            boardCanvas.roomGreenLeft[9] = Byte.parseByte(s.substring(s.indexOf("$115$") + 5, s.indexOf("$116$")));
            boardCanvas.roomBlueLeft[9] = Byte.parseByte(s.substring(s.indexOf("$116$") + 5, s.indexOf("$117$")));
            boardCanvas.leftDoorState[9] = Byte.parseByte(s.substring(s.indexOf("$117$") + 5, s.indexOf("$118$")));
            boardCanvas.rightDoorState[9] = Byte.parseByte(s.substring(s.indexOf("$118$") + 5, s.indexOf("$119$")));
            boardCanvas.topDoorState[9] = Byte.parseByte(s.substring(s.indexOf("$119$") + 5, s.indexOf("$120$")));
            boardCanvas.bottomDoorState[9] = Byte.parseByte(s.substring(s.indexOf("$120$") + 5, s.indexOf("$j$")));   

            boardCanvas.grid[2][2] = Byte.parseByte(s.substring(s.indexOf("$j$") + 3, s.indexOf("$121$")));
            stateBuffer[10] = Byte.parseByte(s.substring(s.indexOf("$121$") + 5, s.indexOf("$122$")));
            boardCanvas.yellowPending[10] = Byte.parseByte(s.substring(s.indexOf("$122$") + 5, s.indexOf("$123$")));
            boardCanvas.greenPending[10] = Byte.parseByte(s.substring(s.indexOf("$123$") + 5, s.indexOf("$124$")));
            boardCanvas.bluePending[10] = Byte.parseByte(s.substring(s.indexOf("$124$") + 5, s.indexOf("$125$")));
            boardCanvas.roomYellowLeft[10] = Byte.parseByte(s.substring(s.indexOf("$125$") + 5, s.indexOf("$126$")));
            boardCanvas.roomGreenLeft[10] = Byte.parseByte(s.substring(s.indexOf("$126$") + 5, s.indexOf("$127$")));
            boardCanvas.roomBlueLeft[10] = Byte.parseByte(s.substring(s.indexOf("$127$") + 5, s.indexOf("$128$")));
            boardCanvas.leftDoorState[10] = Byte.parseByte(s.substring(s.indexOf("$128$") + 5, s.indexOf("$129$")));
            boardCanvas.rightDoorState[10] = Byte.parseByte(s.substring(s.indexOf("$129$") + 5, s.indexOf("$130$")));
            boardCanvas.topDoorState[10] = Byte.parseByte(s.substring(s.indexOf("$130$") + 5, s.indexOf("$131$")));
            boardCanvas.bottomDoorState[10] = Byte.parseByte(s.substring(s.indexOf("$131$") + 5, s.indexOf("$k$")));   

            boardCanvas.grid[2][3] = Byte.parseByte(s.substring(s.indexOf("$k$") + 3, s.indexOf("$132$")));
            stateBuffer[11] = Byte.parseByte(s.substring(s.indexOf("$132$") + 5, s.indexOf("$133$")));
            boardCanvas.yellowPending[11] = Byte.parseByte(s.substring(s.indexOf("$133$") + 5, s.indexOf("$134$")));
            boardCanvas.greenPending[11] = Byte.parseByte(s.substring(s.indexOf("$134$") + 5, s.indexOf("$135$")));
            boardCanvas.bluePending[11] = Byte.parseByte(s.substring(s.indexOf("$135$") + 5, s.indexOf("$136$")));
            boardCanvas.roomYellowLeft[11] = Byte.parseByte(s.substring(s.indexOf("$136$") + 5, s.indexOf("$137$")));
            boardCanvas.roomGreenLeft[11] = Byte.parseByte(s.substring(s.indexOf("$137$") + 5, s.indexOf("$138$")));
            boardCanvas.roomBlueLeft[11] = Byte.parseByte(s.substring(s.indexOf("$138$") + 5, s.indexOf("$139$")));
            boardCanvas.leftDoorState[11] = Byte.parseByte(s.substring(s.indexOf("$139$") + 5, s.indexOf("$140$")));
            boardCanvas.rightDoorState[11] = Byte.parseByte(s.substring(s.indexOf("$140$") + 5, s.indexOf("$141$")));
            boardCanvas.topDoorState[11] = Byte.parseByte(s.substring(s.indexOf("$141$") + 5, s.indexOf("$142$")));
            boardCanvas.bottomDoorState[11] = Byte.parseByte(s.substring(s.indexOf("$142$") + 5, s.indexOf("$l$")));   

            boardCanvas.grid[3][0] = Byte.parseByte(s.substring(s.indexOf("$l$") + 3, s.indexOf("$143$")));
            stateBuffer[12] = Byte.parseByte(s.substring(s.indexOf("$143$") + 5, s.indexOf("$144$")));
            boardCanvas.yellowPending[12] = Byte.parseByte(s.substring(s.indexOf("$144$") + 5, s.indexOf("$145$")));
            boardCanvas.greenPending[12] = Byte.parseByte(s.substring(s.indexOf("$145$") + 5, s.indexOf("$146$")));
            boardCanvas.bluePending[12] = Byte.parseByte(s.substring(s.indexOf("$146$") + 5, s.indexOf("$147$")));
            boardCanvas.roomYellowLeft[12] = Byte.parseByte(s.substring(s.indexOf("$147$") + 5, s.indexOf("$148$")));
            boardCanvas.roomGreenLeft[12] = Byte.parseByte(s.substring(s.indexOf("$148$") + 5, s.indexOf("$149$")));
            boardCanvas.roomBlueLeft[12] = Byte.parseByte(s.substring(s.indexOf("$149$") + 5, s.indexOf("$150$")));
            boardCanvas.leftDoorState[12] = Byte.parseByte(s.substring(s.indexOf("$150$") + 5, s.indexOf("$151$")));
            boardCanvas.rightDoorState[12] = Byte.parseByte(s.substring(s.indexOf("$151$") + 5, s.indexOf("$152$")));
            boardCanvas.topDoorState[12] = Byte.parseByte(s.substring(s.indexOf("$152$") + 5, s.indexOf("$153$")));
            boardCanvas.bottomDoorState[12] = Byte.parseByte(s.substring(s.indexOf("$153$") + 5, s.indexOf("$m$")));   

            boardCanvas.grid[3][1] = Byte.parseByte(s.substring(s.indexOf("$m$") + 3, s.indexOf("$154$")));
            stateBuffer[13] = Byte.parseByte(s.substring(s.indexOf("$154$") + 5, s.indexOf("$155$")));
            boardCanvas.yellowPending[13] = Byte.parseByte(s.substring(s.indexOf("$155$") + 5, s.indexOf("$156$")));
            boardCanvas.greenPending[13] = Byte.parseByte(s.substring(s.indexOf("$156$") + 5, s.indexOf("$157$")));
            boardCanvas.bluePending[13] = Byte.parseByte(s.substring(s.indexOf("$157$") + 5, s.indexOf("$158$")));
            boardCanvas.roomYellowLeft[13] = Byte.parseByte(s.substring(s.indexOf("$158$") + 5, s.indexOf("$159$")));
            boardCanvas.roomGreenLeft[13] = Byte.parseByte(s.substring(s.indexOf("$159$") + 5, s.indexOf("$160$")));
            boardCanvas.roomBlueLeft[13] = Byte.parseByte(s.substring(s.indexOf("$160$") + 5, s.indexOf("$161$")));
            boardCanvas.leftDoorState[13] = Byte.parseByte(s.substring(s.indexOf("$161$") + 5, s.indexOf("$162$")));
            boardCanvas.rightDoorState[13] = Byte.parseByte(s.substring(s.indexOf("$162$") + 5, s.indexOf("$163$")));
            boardCanvas.topDoorState[13] = Byte.parseByte(s.substring(s.indexOf("$163$") + 5, s.indexOf("$164$")));
            boardCanvas.bottomDoorState[13] = Byte.parseByte(s.substring(s.indexOf("$164$") + 5, s.indexOf("$n$")));   

            boardCanvas.grid[3][2] = Byte.parseByte(s.substring(s.indexOf("$n$") + 3, s.indexOf("$165$")));
            stateBuffer[14] = Byte.parseByte(s.substring(s.indexOf("$165$") + 5, s.indexOf("$166$")));
            boardCanvas.yellowPending[14] = Byte.parseByte(s.substring(s.indexOf("$166$") + 5, s.indexOf("$167$")));
            boardCanvas.greenPending[14] = Byte.parseByte(s.substring(s.indexOf("$167$") + 5, s.indexOf("$168$")));
            boardCanvas.bluePending[14] = Byte.parseByte(s.substring(s.indexOf("$168$") + 5, s.indexOf("$169$")));
            boardCanvas.roomYellowLeft[14] = Byte.parseByte(s.substring(s.indexOf("$169$") + 5, s.indexOf("$170$")));
            boardCanvas.roomGreenLeft[14] = Byte.parseByte(s.substring(s.indexOf("$170$") + 5, s.indexOf("$171$")));
            boardCanvas.roomBlueLeft[14] = Byte.parseByte(s.substring(s.indexOf("$171$") + 5, s.indexOf("$172$")));
            boardCanvas.leftDoorState[14] = Byte.parseByte(s.substring(s.indexOf("$172$") + 5, s.indexOf("$173$")));
            boardCanvas.rightDoorState[14] = Byte.parseByte(s.substring(s.indexOf("$173$") + 5, s.indexOf("$174$")));
            boardCanvas.topDoorState[14] = Byte.parseByte(s.substring(s.indexOf("$174$") + 5, s.indexOf("$175$")));
            boardCanvas.bottomDoorState[14] = Byte.parseByte(s.substring(s.indexOf("$175$") + 5, s.indexOf("$o$")));   

            boardCanvas.grid[3][3] = Byte.parseByte(s.substring(s.indexOf("$o$") + 3, s.indexOf("$176$")));
            stateBuffer[15] = Byte.parseByte(s.substring(s.indexOf("$176$") + 5, s.indexOf("$177$")));
            boardCanvas.yellowPending[15] = Byte.parseByte(s.substring(s.indexOf("$177$") + 5, s.indexOf("$178$")));
            boardCanvas.greenPending[15] = Byte.parseByte(s.substring(s.indexOf("$178$") + 5, s.indexOf("$179$")));
            boardCanvas.bluePending[15] = Byte.parseByte(s.substring(s.indexOf("$179$") + 5, s.indexOf("$180$")));
            boardCanvas.roomYellowLeft[15] = Byte.parseByte(s.substring(s.indexOf("$180$") + 5, s.indexOf("$181$")));
            boardCanvas.roomGreenLeft[15] = Byte.parseByte(s.substring(s.indexOf("$181$") + 5, s.indexOf("$182$")));
            boardCanvas.roomBlueLeft[15] = Byte.parseByte(s.substring(s.indexOf("$182$") + 5, s.indexOf("$183$")));
            boardCanvas.leftDoorState[15] = Byte.parseByte(s.substring(s.indexOf("$183$") + 5, s.indexOf("$184$")));
            boardCanvas.rightDoorState[15] = Byte.parseByte(s.substring(s.indexOf("$184$") + 5, s.indexOf("$185$")));
            boardCanvas.topDoorState[15] = Byte.parseByte(s.substring(s.indexOf("$185$") + 5, s.indexOf("$186$")));
            // Cell 15's last value ends at $p$. This letter opens the trailing fields, not another
            // cell.
            boardCanvas.bottomDoorState[15] = Byte.parseByte(s.substring(s.indexOf("$186$") + 5, s.indexOf("$p$")));

            // savedEntrySide sits between "$p$", which closes the last cell, and "$q$".
            boardCanvas.savedEntrySide = Byte.parseByte(s.substring(s.indexOf("$p$") + 3, s.indexOf("$q$")));   

            // Each of the three item flags is read as a byte and tested only against zero. 0
            // clears the item and its counter; any other value, negative included, sets the item
            // and stores 1. A saved 5 therefore restores as hasItem6 true with keysUsed 1, not 5.
            if(Byte.parseByte(s.substring(s.indexOf("$q$") + 3, s.indexOf("$r$"))) == 0) {
                boardCanvas.hasItem6 = false;
                boardCanvas.keysUsed = 0;
            } else {
                boardCanvas.hasItem6 = true;
                boardCanvas.keysUsed = 1;
            }

            // The same zero test on the text between $r$ and $s$ drives hasItem10 and bonusFlag10
            // together, so the boolean and its 0/1 copy agree once this step completes.
            if(Byte.parseByte(s.substring(s.indexOf("$r$") + 3, s.indexOf("$s$"))) == 0) {
                boardCanvas.hasItem10 = false;
                boardCanvas.bonusFlag10 = 0;
            } else {
                boardCanvas.hasItem10 = true;
                boardCanvas.bonusFlag10 = 1;
            }

            // Third flag, read between $s$ and $t$. A parse failure here leaves hasItem16,
            // bonusFlag16 and bonusCount at their old values.
            if(Byte.parseByte(s.substring(s.indexOf("$s$") + 3, s.indexOf("$t$"))) == 0) {
                boardCanvas.hasItem16 = false;
                boardCanvas.bonusFlag16 = 0;
            } else {
                boardCanvas.hasItem16 = true;
                boardCanvas.bonusFlag16 = 1;
            }

            // Unlike the flags, bonusCount is stored exactly as read, so any value from -128 to
            // 127 passes. The string must still contain $u$ after it; otherwise indexOf returns -1
            // and substring throws.
            boardCanvas.bonusCount = Byte.parseByte(s.substring(s.indexOf("$t$") + 3, s.indexOf("$u$")));

        }
        
        catch(Exception e) {
            // Number format errors, missing markers (where indexOf gives -1) and markers out of
            // order all end here. Nothing is rethrown and the method returns normally, so a bad
            // string leaves the board partly restored: fields set before the failure keep their
            // new values, and the rest keep their old ones.
            System.out.println("Exception : " +e.toString());
        }
        
    }
}
