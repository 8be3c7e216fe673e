import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// Screen Viewport : 128 x 160

public class TheImperialDragon_N40_128_160 extends MIDlet {
    
    /**
     * Entry MIDlet that holds the shared screens and state, which other classes reach through the
     * reference passed to their constructors.
     */
    Display display;
    MenuScreen menuScreen;
    GameLoop gameLoop;
    BoardCanvas boardCanvas;
    SoundPlayer soundPlayer;
    InputHandler inputHandler;
    ResourceLoader resourceLoader;
    Painter painter;
    
    boolean started = false;
    
    /**
     * One entry per board cell, filled by restoreState at index row * 4 + column.
     */
    int stateBuffer[] = new int[16];
    
    String saveData;
    String loadedText;
    String pendingText;
    
    Image introImage;
    Image logoImage;
    
    String currentText;
    
    public TheImperialDragon_N40_128_160() { // constructor
        
        // MIDLET LIFECYCLE MANAGEMENT
        display = Display.getDisplay(this); // getting the display of the current phone to be managed        
        // The screens are built here, before startApp runs, so they exist when startApp starts
        // gameLoop and shows menuScreen. Each one gets this MIDlet as its way to reach the shared
        // fields.
        menuScreen = new MenuScreen(this); // initialise all screens
        gameLoop = new GameLoop(this);
        boardCanvas = new BoardCanvas(this);
        painter = new Painter(this);
    }
    
    public final void startApp() { // app startup and main menu at the first time (called always on MIDLET startup)
        if(started == false) { // only initialise once, startApp may be called again after a pause
            // Both images share one try block, so if intro.png fails, the logo is not attempted
            // either and both fields stay null. Setup then continues without them.
            try {
                introImage = Image.createImage("/intro.png");
                logoImage = Image.createImage("/fuguLogo.png");
            }
            catch (Exception e) {
                System.out.println("Exception caught "+e);
            }
            
            Resources.init();
            gameLoop.start(); // start the game loop
            display.setCurrent(menuScreen); // load menu screen
            // started is set only after every step above has run, so if Resources.init or
            // gameLoop.start throws, the next startApp call repeats the whole setup.
            started = true;
        }
    }
    
    public final void pauseApp() { //app pause and menu load
        // On resume, startApp skips its setup because started is already true, so this submenu
        // stays on screen after returning from the pause.
        menuScreen.menuMode = "submenu"; // show the submenu while paused
        display.setCurrent(menuScreen);
    }
    
    public final void destroyApp(boolean unconditional) { // nothing to release
        
    }
    
    /**
     * Reads a saved board from one string of decimal values separated by markers framed in dollar
     * signs. The 16 cells come in row-major order, cell k = row * 4 + column, so grid[2][1] is
     * cell 9. Each cell carries 12 values in this order: grid, stateBuffer, foodY, roomVisitedB,
     * blackSeeded, bonusA, bonusB, bonusC, checkpointA, checkpointB, checkpointC and bottomMarks.
     * After the cells come depthLimit, three item flags and bonusCount.
     */
    final void restoreState(String s) { // board position load data from string
        
        // Fields are assigned one at a time, so when a value fails to parse, every field before it
        // already holds its new value and every field after it keeps its old one. A null string
        // ends in the same catch, and so does a missing end marker, because indexOf gives -1 and
        // substring throws.
        try { // trys to reload the board from a datastring

            // Each value lies between the end of one marker and the start of the next, and every
            // marker is found by its first occurrence from the start of the string. Cell k uses
            // the numeric markers 11 * (k + 1) up to 11 * (k + 1) + 10 and is closed by the (k +
            // 1)th letter. Cell 0 spans "$11$" to "$21$" and then "$a$", and cell 15 spans "$176$"
            // to "$186$" and then "$p$". The first grid value has no marker in front of it and
            // starts at index 0.
            boardCanvas.grid[0][0] = Byte.parseByte(s.substring(0, s.indexOf("$11$")));
            // Every value goes through parseByte, so it must be a plain decimal from -128 to 127.
            // This holds even for stateBuffer, which is an int array.
            stateBuffer[0] = Byte.parseByte(s.substring(s.indexOf("$11$") + 4, s.indexOf("$12$")));
            boardCanvas.foodY[0] = Byte.parseByte(s.substring(s.indexOf("$12$") + 4, s.indexOf("$13$")));
            boardCanvas.roomVisitedB[0] = Byte.parseByte(s.substring(s.indexOf("$13$") + 4, s.indexOf("$14$")));
            boardCanvas.blackSeeded[0] = Byte.parseByte(s.substring(s.indexOf("$14$") + 4, s.indexOf("$15$")));
            boardCanvas.bonusA[0] = Byte.parseByte(s.substring(s.indexOf("$15$") + 4, s.indexOf("$16$")));
            boardCanvas.bonusB[0] = Byte.parseByte(s.substring(s.indexOf("$16$") + 4, s.indexOf("$17$")));
            boardCanvas.bonusC[0] = Byte.parseByte(s.substring(s.indexOf("$17$") + 4, s.indexOf("$18$")));
            boardCanvas.checkpointA[0] = Byte.parseByte(s.substring(s.indexOf("$18$") + 4, s.indexOf("$19$")));
            boardCanvas.checkpointB[0] = Byte.parseByte(s.substring(s.indexOf("$19$") + 4, s.indexOf("$20$")));
            boardCanvas.checkpointC[0] = Byte.parseByte(s.substring(s.indexOf("$20$") + 4, s.indexOf("$21$")));
            boardCanvas.bottomMarks[0] = Byte.parseByte(s.substring(s.indexOf("$21$") + 4, s.indexOf("$a$")));   

            boardCanvas.grid[0][1] = Byte.parseByte(s.substring(s.indexOf("$a$") + 3, s.indexOf("$22$")));
            stateBuffer[1] = Byte.parseByte(s.substring(s.indexOf("$22$") + 4, s.indexOf("$23$")));
            boardCanvas.foodY[1] = Byte.parseByte(s.substring(s.indexOf("$23$") + 4, s.indexOf("$24$")));
            boardCanvas.roomVisitedB[1] = Byte.parseByte(s.substring(s.indexOf("$24$") + 4, s.indexOf("$25$")));
            boardCanvas.blackSeeded[1] = Byte.parseByte(s.substring(s.indexOf("$25$") + 4, s.indexOf("$26$")));
            boardCanvas.bonusA[1] = Byte.parseByte(s.substring(s.indexOf("$26$") + 4, s.indexOf("$27$")));
            boardCanvas.bonusB[1] = Byte.parseByte(s.substring(s.indexOf("$27$") + 4, s.indexOf("$28$")));
            boardCanvas.bonusC[1] = Byte.parseByte(s.substring(s.indexOf("$28$") + 4, s.indexOf("$29$")));
            boardCanvas.checkpointA[1] = Byte.parseByte(s.substring(s.indexOf("$29$") + 4, s.indexOf("$30$")));
            boardCanvas.checkpointB[1] = Byte.parseByte(s.substring(s.indexOf("$30$") + 4, s.indexOf("$31$")));
            boardCanvas.checkpointC[1] = Byte.parseByte(s.substring(s.indexOf("$31$") + 4, s.indexOf("$32$")));
            boardCanvas.bottomMarks[1] = Byte.parseByte(s.substring(s.indexOf("$32$") + 4, s.indexOf("$b$")));   

            boardCanvas.grid[0][2] = Byte.parseByte(s.substring(s.indexOf("$b$") + 3, s.indexOf("$33$")));
            stateBuffer[2] = Byte.parseByte(s.substring(s.indexOf("$33$") + 4, s.indexOf("$34$")));
            boardCanvas.foodY[2] = Byte.parseByte(s.substring(s.indexOf("$34$") + 4, s.indexOf("$35$")));
            boardCanvas.roomVisitedB[2] = Byte.parseByte(s.substring(s.indexOf("$35$") + 4, s.indexOf("$36$")));
            boardCanvas.blackSeeded[2] = Byte.parseByte(s.substring(s.indexOf("$36$") + 4, s.indexOf("$37$")));
            boardCanvas.bonusA[2] = Byte.parseByte(s.substring(s.indexOf("$37$") + 4, s.indexOf("$38$")));
            boardCanvas.bonusB[2] = Byte.parseByte(s.substring(s.indexOf("$38$") + 4, s.indexOf("$39$")));
            boardCanvas.bonusC[2] = Byte.parseByte(s.substring(s.indexOf("$39$") + 4, s.indexOf("$40$")));
            boardCanvas.checkpointA[2] = Byte.parseByte(s.substring(s.indexOf("$40$") + 4, s.indexOf("$41$")));
            boardCanvas.checkpointB[2] = Byte.parseByte(s.substring(s.indexOf("$41$") + 4, s.indexOf("$42$")));
            boardCanvas.checkpointC[2] = Byte.parseByte(s.substring(s.indexOf("$42$") + 4, s.indexOf("$43$")));
            boardCanvas.bottomMarks[2] = Byte.parseByte(s.substring(s.indexOf("$43$") + 4, s.indexOf("$c$")));   

            boardCanvas.grid[0][3] = Byte.parseByte(s.substring(s.indexOf("$c$") + 3, s.indexOf("$44$")));
            stateBuffer[3] = Byte.parseByte(s.substring(s.indexOf("$44$") + 4, s.indexOf("$45$")));
            boardCanvas.foodY[3] = Byte.parseByte(s.substring(s.indexOf("$45$") + 4, s.indexOf("$46$")));
            boardCanvas.roomVisitedB[3] = Byte.parseByte(s.substring(s.indexOf("$46$") + 4, s.indexOf("$47$")));
            boardCanvas.blackSeeded[3] = Byte.parseByte(s.substring(s.indexOf("$47$") + 4, s.indexOf("$48$")));
            boardCanvas.bonusA[3] = Byte.parseByte(s.substring(s.indexOf("$48$") + 4, s.indexOf("$49$")));
            boardCanvas.bonusB[3] = Byte.parseByte(s.substring(s.indexOf("$49$") + 4, s.indexOf("$50$")));
            boardCanvas.bonusC[3] = Byte.parseByte(s.substring(s.indexOf("$50$") + 4, s.indexOf("$51$")));
            boardCanvas.checkpointA[3] = Byte.parseByte(s.substring(s.indexOf("$51$") + 4, s.indexOf("$52$")));
            boardCanvas.checkpointB[3] = Byte.parseByte(s.substring(s.indexOf("$52$") + 4, s.indexOf("$53$")));
            boardCanvas.checkpointC[3] = Byte.parseByte(s.substring(s.indexOf("$53$") + 4, s.indexOf("$54$")));
            boardCanvas.bottomMarks[3] = Byte.parseByte(s.substring(s.indexOf("$54$") + 4, s.indexOf("$d$")));   

            boardCanvas.grid[1][0] = Byte.parseByte(s.substring(s.indexOf("$d$") + 3, s.indexOf("$55$")));
            stateBuffer[4] = Byte.parseByte(s.substring(s.indexOf("$55$") + 4, s.indexOf("$56$")));
            boardCanvas.foodY[4] = Byte.parseByte(s.substring(s.indexOf("$56$") + 4, s.indexOf("$57$")));
            boardCanvas.roomVisitedB[4] = Byte.parseByte(s.substring(s.indexOf("$57$") + 4, s.indexOf("$58$")));
            boardCanvas.blackSeeded[4] = Byte.parseByte(s.substring(s.indexOf("$58$") + 4, s.indexOf("$59$")));
            boardCanvas.bonusA[4] = Byte.parseByte(s.substring(s.indexOf("$59$") + 4, s.indexOf("$60$")));
            boardCanvas.bonusB[4] = Byte.parseByte(s.substring(s.indexOf("$60$") + 4, s.indexOf("$61$")));
            boardCanvas.bonusC[4] = Byte.parseByte(s.substring(s.indexOf("$61$") + 4, s.indexOf("$62$")));
            boardCanvas.checkpointA[4] = Byte.parseByte(s.substring(s.indexOf("$62$") + 4, s.indexOf("$63$")));
            boardCanvas.checkpointB[4] = Byte.parseByte(s.substring(s.indexOf("$63$") + 4, s.indexOf("$64$")));
            boardCanvas.checkpointC[4] = Byte.parseByte(s.substring(s.indexOf("$64$") + 4, s.indexOf("$65$")));
            boardCanvas.bottomMarks[4] = Byte.parseByte(s.substring(s.indexOf("$65$") + 4, s.indexOf("$e$")));   

            boardCanvas.grid[1][1] = Byte.parseByte(s.substring(s.indexOf("$e$") + 3, s.indexOf("$66$")));
            stateBuffer[5] = Byte.parseByte(s.substring(s.indexOf("$66$") + 4, s.indexOf("$67$")));
            boardCanvas.foodY[5] = Byte.parseByte(s.substring(s.indexOf("$67$") + 4, s.indexOf("$68$")));
            boardCanvas.roomVisitedB[5] = Byte.parseByte(s.substring(s.indexOf("$68$") + 4, s.indexOf("$69$")));
            boardCanvas.blackSeeded[5] = Byte.parseByte(s.substring(s.indexOf("$69$") + 4, s.indexOf("$70$")));
            boardCanvas.bonusA[5] = Byte.parseByte(s.substring(s.indexOf("$70$") + 4, s.indexOf("$71$")));
            boardCanvas.bonusB[5] = Byte.parseByte(s.substring(s.indexOf("$71$") + 4, s.indexOf("$72$")));
            boardCanvas.bonusC[5] = Byte.parseByte(s.substring(s.indexOf("$72$") + 4, s.indexOf("$73$")));
            boardCanvas.checkpointA[5] = Byte.parseByte(s.substring(s.indexOf("$73$") + 4, s.indexOf("$74$")));
            boardCanvas.checkpointB[5] = Byte.parseByte(s.substring(s.indexOf("$74$") + 4, s.indexOf("$75$")));
            boardCanvas.checkpointC[5] = Byte.parseByte(s.substring(s.indexOf("$75$") + 4, s.indexOf("$76$")));
            boardCanvas.bottomMarks[5] = Byte.parseByte(s.substring(s.indexOf("$76$") + 4, s.indexOf("$f$")));   

            boardCanvas.grid[1][2] = Byte.parseByte(s.substring(s.indexOf("$f$") + 3, s.indexOf("$77$")));
            stateBuffer[6] = Byte.parseByte(s.substring(s.indexOf("$77$") + 4, s.indexOf("$78$")));
            boardCanvas.foodY[6] = Byte.parseByte(s.substring(s.indexOf("$78$") + 4, s.indexOf("$79$")));
            boardCanvas.roomVisitedB[6] = Byte.parseByte(s.substring(s.indexOf("$79$") + 4, s.indexOf("$80$")));
            boardCanvas.blackSeeded[6] = Byte.parseByte(s.substring(s.indexOf("$80$") + 4, s.indexOf("$81$")));
            boardCanvas.bonusA[6] = Byte.parseByte(s.substring(s.indexOf("$81$") + 4, s.indexOf("$82$")));
            boardCanvas.bonusB[6] = Byte.parseByte(s.substring(s.indexOf("$82$") + 4, s.indexOf("$83$")));
            boardCanvas.bonusC[6] = Byte.parseByte(s.substring(s.indexOf("$83$") + 4, s.indexOf("$84$")));
            boardCanvas.checkpointA[6] = Byte.parseByte(s.substring(s.indexOf("$84$") + 4, s.indexOf("$85$")));
            boardCanvas.checkpointB[6] = Byte.parseByte(s.substring(s.indexOf("$85$") + 4, s.indexOf("$86$")));
            boardCanvas.checkpointC[6] = Byte.parseByte(s.substring(s.indexOf("$86$") + 4, s.indexOf("$87$")));
            boardCanvas.bottomMarks[6] = Byte.parseByte(s.substring(s.indexOf("$87$") + 4, s.indexOf("$g$")));   

            boardCanvas.grid[1][3] = Byte.parseByte(s.substring(s.indexOf("$g$") + 3, s.indexOf("$88$")));
            stateBuffer[7] = Byte.parseByte(s.substring(s.indexOf("$88$") + 4, s.indexOf("$89$")));
            boardCanvas.foodY[7] = Byte.parseByte(s.substring(s.indexOf("$89$") + 4, s.indexOf("$90$")));
            boardCanvas.roomVisitedB[7] = Byte.parseByte(s.substring(s.indexOf("$90$") + 4, s.indexOf("$91$")));
            boardCanvas.blackSeeded[7] = Byte.parseByte(s.substring(s.indexOf("$91$") + 4, s.indexOf("$92$")));
            boardCanvas.bonusA[7] = Byte.parseByte(s.substring(s.indexOf("$92$") + 4, s.indexOf("$93$")));
            boardCanvas.bonusB[7] = Byte.parseByte(s.substring(s.indexOf("$93$") + 4, s.indexOf("$94$")));
            boardCanvas.bonusC[7] = Byte.parseByte(s.substring(s.indexOf("$94$") + 4, s.indexOf("$95$")));
            boardCanvas.checkpointA[7] = Byte.parseByte(s.substring(s.indexOf("$95$") + 4, s.indexOf("$96$")));
            boardCanvas.checkpointB[7] = Byte.parseByte(s.substring(s.indexOf("$96$") + 4, s.indexOf("$97$")));
            boardCanvas.checkpointC[7] = Byte.parseByte(s.substring(s.indexOf("$97$") + 4, s.indexOf("$98$")));
            boardCanvas.bottomMarks[7] = Byte.parseByte(s.substring(s.indexOf("$98$") + 4, s.indexOf("$h$")));   

            boardCanvas.grid[2][0] = Byte.parseByte(s.substring(s.indexOf("$h$") + 3, s.indexOf("$99$")));
            // "$99$" is still four characters long, so it is the last numeric marker skipped with
            // + 4.
            stateBuffer[8] = Byte.parseByte(s.substring(s.indexOf("$99$") + 4, s.indexOf("$100$")));
            // The number added to indexOf must equal the length of the marker just found: 4 for
            // two-digit markers, 5 from "$100$" on, and 3 for single letters. A wrong offset
            // leaves a dollar sign or a marker digit inside the value, or cuts off its first
            // digit, and parseByte then throws or reads the wrong number.
            boardCanvas.foodY[8] = Byte.parseByte(s.substring(s.indexOf("$100$") + 5, s.indexOf("$101$")));
            boardCanvas.roomVisitedB[8] = Byte.parseByte(s.substring(s.indexOf("$101$") + 5, s.indexOf("$102$")));
            boardCanvas.blackSeeded[8] = Byte.parseByte(s.substring(s.indexOf("$102$") + 5, s.indexOf("$103$")));
            boardCanvas.bonusA[8] = Byte.parseByte(s.substring(s.indexOf("$103$") + 5, s.indexOf("$104$")));
            boardCanvas.bonusB[8] = Byte.parseByte(s.substring(s.indexOf("$104$") + 5, s.indexOf("$105$")));
            boardCanvas.bonusC[8] = Byte.parseByte(s.substring(s.indexOf("$105$") + 5, s.indexOf("$106$")));
            boardCanvas.checkpointA[8] = Byte.parseByte(s.substring(s.indexOf("$106$") + 5, s.indexOf("$107$")));
            boardCanvas.checkpointB[8] = Byte.parseByte(s.substring(s.indexOf("$107$") + 5, s.indexOf("$108$")));
            boardCanvas.checkpointC[8] = Byte.parseByte(s.substring(s.indexOf("$108$") + 5, s.indexOf("$109$")));
            boardCanvas.bottomMarks[8] = Byte.parseByte(s.substring(s.indexOf("$109$") + 5, s.indexOf("$i$")));   

            boardCanvas.grid[2][1] = Byte.parseByte(s.substring(s.indexOf("$i$") + 3, s.indexOf("$110$")));
            stateBuffer[9] = Byte.parseByte(s.substring(s.indexOf("$110$") + 5, s.indexOf("$111$")));
            boardCanvas.foodY[9] = Byte.parseByte(s.substring(s.indexOf("$111$") + 5, s.indexOf("$112$")));
            boardCanvas.roomVisitedB[9] = Byte.parseByte(s.substring(s.indexOf("$112$") + 5, s.indexOf("$113$")));
            boardCanvas.blackSeeded[9] = Byte.parseByte(s.substring(s.indexOf("$113$") + 5, s.indexOf("$114$")));
            boardCanvas.bonusA[9] = Byte.parseByte(s.substring(s.indexOf("$114$") + 5, s.indexOf("$115$")));
            boardCanvas.bonusB[9] = Byte.parseByte(s.substring(s.indexOf("$115$") + 5, s.indexOf("$116$")));
            boardCanvas.bonusC[9] = Byte.parseByte(s.substring(s.indexOf("$116$") + 5, s.indexOf("$117$")));
            boardCanvas.checkpointA[9] = Byte.parseByte(s.substring(s.indexOf("$117$") + 5, s.indexOf("$118$")));
            boardCanvas.checkpointB[9] = Byte.parseByte(s.substring(s.indexOf("$118$") + 5, s.indexOf("$119$")));
            boardCanvas.checkpointC[9] = Byte.parseByte(s.substring(s.indexOf("$119$") + 5, s.indexOf("$120$")));
            boardCanvas.bottomMarks[9] = Byte.parseByte(s.substring(s.indexOf("$120$") + 5, s.indexOf("$j$")));   

            boardCanvas.grid[2][2] = Byte.parseByte(s.substring(s.indexOf("$j$") + 3, s.indexOf("$121$")));
            stateBuffer[10] = Byte.parseByte(s.substring(s.indexOf("$121$") + 5, s.indexOf("$122$")));
            boardCanvas.foodY[10] = Byte.parseByte(s.substring(s.indexOf("$122$") + 5, s.indexOf("$123$")));
            boardCanvas.roomVisitedB[10] = Byte.parseByte(s.substring(s.indexOf("$123$") + 5, s.indexOf("$124$")));
            boardCanvas.blackSeeded[10] = Byte.parseByte(s.substring(s.indexOf("$124$") + 5, s.indexOf("$125$")));
            boardCanvas.bonusA[10] = Byte.parseByte(s.substring(s.indexOf("$125$") + 5, s.indexOf("$126$")));
            boardCanvas.bonusB[10] = Byte.parseByte(s.substring(s.indexOf("$126$") + 5, s.indexOf("$127$")));
            boardCanvas.bonusC[10] = Byte.parseByte(s.substring(s.indexOf("$127$") + 5, s.indexOf("$128$")));
            boardCanvas.checkpointA[10] = Byte.parseByte(s.substring(s.indexOf("$128$") + 5, s.indexOf("$129$")));
            boardCanvas.checkpointB[10] = Byte.parseByte(s.substring(s.indexOf("$129$") + 5, s.indexOf("$130$")));
            boardCanvas.checkpointC[10] = Byte.parseByte(s.substring(s.indexOf("$130$") + 5, s.indexOf("$131$")));
            boardCanvas.bottomMarks[10] = Byte.parseByte(s.substring(s.indexOf("$131$") + 5, s.indexOf("$k$")));   

            boardCanvas.grid[2][3] = Byte.parseByte(s.substring(s.indexOf("$k$") + 3, s.indexOf("$132$")));
            stateBuffer[11] = Byte.parseByte(s.substring(s.indexOf("$132$") + 5, s.indexOf("$133$")));
            boardCanvas.foodY[11] = Byte.parseByte(s.substring(s.indexOf("$133$") + 5, s.indexOf("$134$")));
            boardCanvas.roomVisitedB[11] = Byte.parseByte(s.substring(s.indexOf("$134$") + 5, s.indexOf("$135$")));
            boardCanvas.blackSeeded[11] = Byte.parseByte(s.substring(s.indexOf("$135$") + 5, s.indexOf("$136$")));
            boardCanvas.bonusA[11] = Byte.parseByte(s.substring(s.indexOf("$136$") + 5, s.indexOf("$137$")));
            boardCanvas.bonusB[11] = Byte.parseByte(s.substring(s.indexOf("$137$") + 5, s.indexOf("$138$")));
            boardCanvas.bonusC[11] = Byte.parseByte(s.substring(s.indexOf("$138$") + 5, s.indexOf("$139$")));
            boardCanvas.checkpointA[11] = Byte.parseByte(s.substring(s.indexOf("$139$") + 5, s.indexOf("$140$")));
            boardCanvas.checkpointB[11] = Byte.parseByte(s.substring(s.indexOf("$140$") + 5, s.indexOf("$141$")));
            boardCanvas.checkpointC[11] = Byte.parseByte(s.substring(s.indexOf("$141$") + 5, s.indexOf("$142$")));
            boardCanvas.bottomMarks[11] = Byte.parseByte(s.substring(s.indexOf("$142$") + 5, s.indexOf("$l$")));   

            boardCanvas.grid[3][0] = Byte.parseByte(s.substring(s.indexOf("$l$") + 3, s.indexOf("$143$")));
            stateBuffer[12] = Byte.parseByte(s.substring(s.indexOf("$143$") + 5, s.indexOf("$144$")));
            boardCanvas.foodY[12] = Byte.parseByte(s.substring(s.indexOf("$144$") + 5, s.indexOf("$145$")));
            boardCanvas.roomVisitedB[12] = Byte.parseByte(s.substring(s.indexOf("$145$") + 5, s.indexOf("$146$")));
            boardCanvas.blackSeeded[12] = Byte.parseByte(s.substring(s.indexOf("$146$") + 5, s.indexOf("$147$")));
            boardCanvas.bonusA[12] = Byte.parseByte(s.substring(s.indexOf("$147$") + 5, s.indexOf("$148$")));
            boardCanvas.bonusB[12] = Byte.parseByte(s.substring(s.indexOf("$148$") + 5, s.indexOf("$149$")));
            boardCanvas.bonusC[12] = Byte.parseByte(s.substring(s.indexOf("$149$") + 5, s.indexOf("$150$")));
            boardCanvas.checkpointA[12] = Byte.parseByte(s.substring(s.indexOf("$150$") + 5, s.indexOf("$151$")));
            boardCanvas.checkpointB[12] = Byte.parseByte(s.substring(s.indexOf("$151$") + 5, s.indexOf("$152$")));
            boardCanvas.checkpointC[12] = Byte.parseByte(s.substring(s.indexOf("$152$") + 5, s.indexOf("$153$")));
            boardCanvas.bottomMarks[12] = Byte.parseByte(s.substring(s.indexOf("$153$") + 5, s.indexOf("$m$")));   

            boardCanvas.grid[3][1] = Byte.parseByte(s.substring(s.indexOf("$m$") + 3, s.indexOf("$154$")));
            stateBuffer[13] = Byte.parseByte(s.substring(s.indexOf("$154$") + 5, s.indexOf("$155$")));
            boardCanvas.foodY[13] = Byte.parseByte(s.substring(s.indexOf("$155$") + 5, s.indexOf("$156$")));
            boardCanvas.roomVisitedB[13] = Byte.parseByte(s.substring(s.indexOf("$156$") + 5, s.indexOf("$157$")));
            boardCanvas.blackSeeded[13] = Byte.parseByte(s.substring(s.indexOf("$157$") + 5, s.indexOf("$158$")));
            boardCanvas.bonusA[13] = Byte.parseByte(s.substring(s.indexOf("$158$") + 5, s.indexOf("$159$")));
            boardCanvas.bonusB[13] = Byte.parseByte(s.substring(s.indexOf("$159$") + 5, s.indexOf("$160$")));
            boardCanvas.bonusC[13] = Byte.parseByte(s.substring(s.indexOf("$160$") + 5, s.indexOf("$161$")));
            boardCanvas.checkpointA[13] = Byte.parseByte(s.substring(s.indexOf("$161$") + 5, s.indexOf("$162$")));
            boardCanvas.checkpointB[13] = Byte.parseByte(s.substring(s.indexOf("$162$") + 5, s.indexOf("$163$")));
            boardCanvas.checkpointC[13] = Byte.parseByte(s.substring(s.indexOf("$163$") + 5, s.indexOf("$164$")));
            boardCanvas.bottomMarks[13] = Byte.parseByte(s.substring(s.indexOf("$164$") + 5, s.indexOf("$n$")));   

            boardCanvas.grid[3][2] = Byte.parseByte(s.substring(s.indexOf("$n$") + 3, s.indexOf("$165$")));
            stateBuffer[14] = Byte.parseByte(s.substring(s.indexOf("$165$") + 5, s.indexOf("$166$")));
            boardCanvas.foodY[14] = Byte.parseByte(s.substring(s.indexOf("$166$") + 5, s.indexOf("$167$")));
            boardCanvas.roomVisitedB[14] = Byte.parseByte(s.substring(s.indexOf("$167$") + 5, s.indexOf("$168$")));
            boardCanvas.blackSeeded[14] = Byte.parseByte(s.substring(s.indexOf("$168$") + 5, s.indexOf("$169$")));
            boardCanvas.bonusA[14] = Byte.parseByte(s.substring(s.indexOf("$169$") + 5, s.indexOf("$170$")));
            boardCanvas.bonusB[14] = Byte.parseByte(s.substring(s.indexOf("$170$") + 5, s.indexOf("$171$")));
            boardCanvas.bonusC[14] = Byte.parseByte(s.substring(s.indexOf("$171$") + 5, s.indexOf("$172$")));
            boardCanvas.checkpointA[14] = Byte.parseByte(s.substring(s.indexOf("$172$") + 5, s.indexOf("$173$")));
            boardCanvas.checkpointB[14] = Byte.parseByte(s.substring(s.indexOf("$173$") + 5, s.indexOf("$174$")));
            boardCanvas.checkpointC[14] = Byte.parseByte(s.substring(s.indexOf("$174$") + 5, s.indexOf("$175$")));
            boardCanvas.bottomMarks[14] = Byte.parseByte(s.substring(s.indexOf("$175$") + 5, s.indexOf("$o$")));   

            boardCanvas.grid[3][3] = Byte.parseByte(s.substring(s.indexOf("$o$") + 3, s.indexOf("$176$")));
            stateBuffer[15] = Byte.parseByte(s.substring(s.indexOf("$176$") + 5, s.indexOf("$177$")));
            boardCanvas.foodY[15] = Byte.parseByte(s.substring(s.indexOf("$177$") + 5, s.indexOf("$178$")));
            boardCanvas.roomVisitedB[15] = Byte.parseByte(s.substring(s.indexOf("$178$") + 5, s.indexOf("$179$")));
            boardCanvas.blackSeeded[15] = Byte.parseByte(s.substring(s.indexOf("$179$") + 5, s.indexOf("$180$")));
            boardCanvas.bonusA[15] = Byte.parseByte(s.substring(s.indexOf("$180$") + 5, s.indexOf("$181$")));
            boardCanvas.bonusB[15] = Byte.parseByte(s.substring(s.indexOf("$181$") + 5, s.indexOf("$182$")));
            boardCanvas.bonusC[15] = Byte.parseByte(s.substring(s.indexOf("$182$") + 5, s.indexOf("$183$")));
            boardCanvas.checkpointA[15] = Byte.parseByte(s.substring(s.indexOf("$183$") + 5, s.indexOf("$184$")));
            boardCanvas.checkpointB[15] = Byte.parseByte(s.substring(s.indexOf("$184$") + 5, s.indexOf("$185$")));
            boardCanvas.checkpointC[15] = Byte.parseByte(s.substring(s.indexOf("$185$") + 5, s.indexOf("$186$")));
            boardCanvas.bottomMarks[15] = Byte.parseByte(s.substring(s.indexOf("$186$") + 5, s.indexOf("$p$")));

            // depthLimit sits between "$p$", which closes the last cell, and "$q$".
            boardCanvas.depthLimit = Byte.parseByte(s.substring(s.indexOf("$p$") + 3, s.indexOf("$q$")));   

            // Only zero means absent. Any other value, such as 2 or -1, sets the item and stores 1
            // in the paired field, so the original number is not kept. The next two flags follow
            // the same rule.
            if(Byte.parseByte(s.substring(s.indexOf("$q$") + 3, s.indexOf("$r$"))) == 0) {
                boardCanvas.hasItem6 = false;
                boardCanvas.keysUsed = 0;
            } else {
                boardCanvas.hasItem6 = true;
                boardCanvas.keysUsed = 1;
            }

            if(Byte.parseByte(s.substring(s.indexOf("$r$") + 3, s.indexOf("$s$"))) == 0) {
                boardCanvas.hasItem10 = false;
                boardCanvas.bonusFlag10 = 0;
            } else {
                boardCanvas.hasItem10 = true;
                boardCanvas.bonusFlag10 = 1;
            }

            if(Byte.parseByte(s.substring(s.indexOf("$s$") + 3, s.indexOf("$t$"))) == 0) {
                boardCanvas.hasItem16 = false;
                boardCanvas.bonusFlag16 = 0;
            } else {
                boardCanvas.hasItem16 = true;
                boardCanvas.bonusFlag16 = 1;
            }

            // bonusCount is the last value and needs a closing "$u$" after it. Any text after
            // "$u$" is not read.
            boardCanvas.bonusCount = Byte.parseByte(s.substring(s.indexOf("$t$") + 3, s.indexOf("$u$")));

        }
        
        catch(Exception e) {
            System.out.println("Exception : " +e.toString());
        }
        
    }
}
