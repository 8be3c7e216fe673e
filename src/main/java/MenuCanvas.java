/*
 * Drives every screen of the game outside play itself: a loading bar, the intro picture, the main
 * menu, a pause submenu, scrolling instruction and about pages, local top scores, score-sharing
 * prompts and a country picker. The current screen is a string in state. paint draws the branch
 * that matches it, and keyPressed moves a selection, sets a scroll direction or changes state.
 * Both methods read and write shared fields such as menuIndex, scrollOffset, scrollDirection,
 * letterIndex and countryIndex, so a key press takes visible effect on the next paint. Progress is
 * saved by flattening the midlet's gameCanvas arrays into one delimited string for SaveManager, and
 * starting or resuming play hands the display to gameCanvas.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen canvas that is also the Runnable for the background image-loading thread, which the
 * first loading paint starts.
 */
public final class MenuCanvas extends FullCanvas implements Runnable 
{
	/**
	 * Owner midlet, reached for display, gameCanvas, the per-level flag array roomMarkers, the intro
	 * player and the forms this canvas switches to.
	 */
	TheImperialDragon_N240_320 midlet;
	/**
	 * Handed to gameCanvas.setupLevel whenever a game starts or restarts from the menu or submenu.
	 */
	Graphics	gameGraphics;
	/**
	 * Set to 240 by 320 in the constructor rather than read from the device, and every coordinate
	 * in paint is laid out for those values.
	 */
	int 		screenWidth;
	int 		screenHeight;
	
	/**
	 * Holds one of loading, intro, menu, submenu, instruction, topscore, wannacompete, about, HOF
	 * or setcountry. Branches compare with equals, so a misspelt name matches no branch and paint
	 * draws only the background.
	 */
	String 	state = "loading"; // current screen
	/**
	 * Shared by the main menu and the pause submenu, and each of them wraps it within its own item
	 * count (7 and 4).
	 */
	int		menuIndex=0;		// menu index
	/**
	 * Loading bar width in pixels, growing by 5 per paint until it reaches 105 and the screen
	 * switches to intro; the last step waits for the image thread. Its zero value also marks the
	 * first paint, which is when the image thread starts.
	 */
	int		loadProgress=0;
	/**
	 * Added to every text line's y position on the instruction and about pages. It starts at 0,
	 * which puts the first line at the top, and it only moves into negative values, in steps of 5.
	 */
	int		scrollOffset;		// current scrolling position
	int		scrollDirection=0;	// 0-none, 1/2-instructions up/down, 3/4-about up/down, 5/6-compete up/down
	/**
	 * Counts paints, and the instruction and about pages use it to blink their scroll arrows.
	 */
	int		frameCounter=0;
	
	//Images
	Image arrowUpImage;
	/**
	 * The arrows and the other images below, except the logo, are filled in by run on a separate
	 * thread, so they stay null until that thread gets to them.
	 */
	Image arrowDownImage;
	Image arrowLeftImage;
	Image arrowRightImage;
	Image introImage;
	Image menuImage;
	/**
	 * Loaded in the constructor, not in run, because the loading screen draws it on the very first
	 * paint.
	 */
	Image logoImage;
	Image gameOverImage;
	Image tutorialImage;
	/**
	 * Set by run once it is done with the images, and the loading bar waits for it before it lets
	 * the intro show.
	 */
	volatile boolean imagesLoaded;
	
	// menus
	String[] menuItems = {"Start Game","Instructions", "Sound(on)","Top Score","Global Scorecard","About Blue Lantern", "Exit"};
	/**
	 * Pause menu entries, which keyPressed maps by index: resume, save and restart from storage,
	 * back to the main menu, and save then exit.
	 */
	String[] submenuItems = {"Continue","New Game","Menu", "Exit"};
	// about text
	public String[] aboutLines = {
			"Did you know", "that Fugu is",
			"a fatal delicacy?",
			"Now experience", "the same heart",
			"pounding but", "yet deliciously ",
			"prepared menu",
			"of games @", " www.bluelantern.example.",
			"What r u waiting",
			"for? Get Hooked!"};
			
	// instructions
	public String[] instructionLines = 
	{"Escape the", "dungeons by",
			"finding all", "the three keys",
			"and the exit", "door.",
			"Use LEFT/RIGHT", "UP/DOWN keys to",
			"navigate.",
			"Use the map to", "navigate inside", "the dungeon and",
			"locate the keys.",
			"Open doors to", "move between", "the rooms.",
			"Collect all the", "gems shown on", "the top of the", "door to open", "the door.",
			"The gems are", "revealed by", "going over the", "colored trap", "switches."
	};
	
	public String[] tutorialLines={
			"Open doors to",
			"move between", "the rooms.",
			"Collect all the",
			"gems shown on","the top of the",
			"door to open",	"the door.",
			"The gems are","revealed by",
			"going over the",	"colored trap",
			"switches."};
			
	/**
	 * Letter labels for the country picker. Index k matches row k of countries, so both must keep
	 * 26 entries in the same order.
	 */
	String [] alphabet ={"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};
	/**
	 * One row per initial letter. Each row ends in other, so every letter offers at least one
	 * choice, and the rows for w and x hold only other.
	 */
	String [][] countries={
			{"Algeria","Argentina","Armenia","Australia","Austria","Azerbaijan","other"},
			{"Bahrain","Bangladesh","Belgium","Bolivia","Bosnia","Botswana","Brazil","Brunei","Bulgaria","other"},
			{ "Cambodia","Canada","Chile","China","Colombia","Croatia","Cuba","Cyprus","Czech Republic","other"},
			{"Denmark", "other"},
			{"Ecuador","Egypt","Estonia","Ethiopia", "other"},
			{"Finland","France","other"},
			{"Germany","Ghana","Greece", "other"},
			{"Hong Kong","Hungary", "other"},
			{"India","Indonesia","Iran","Ireland","Israel","Italy", "other"},
			{"Jamaica","Japan","Jordan", "other"},
			{"Kazakhstan","Kenya","Kuwait","other"},
			{"Latvia","Lebanon","Libya","Lithuania", "other"},
			{"Macao","Macedonia","Malaysia","Mauritius","Mexico","Morocco" , "other"},
			{"Namibia","Nepal","Netherlands","New Zealand","Nigeria","Norway", "other"},
			{"Oman", "other"},
			{"Pakistan","Paraguay","Peru","Philippines","Poland","Portugal", "other"},
			{"Qatar", "other"},
			{"Romania","Russia",  "other"},
			{"Saudi Arabia","Serbia","Singapore","Slovakia","Slovenia","South Africa","Spain","Sri Lanka","Sweden","Switzerland","Syria", "other"},
			{"Taiwan","Tanzania","Thailand","Turkey", "other"},
			{"Uganda","Ukraine","United Arab Emirates","United Kingdom","United States","Uruguay", "other"},
			{"Venezuela","Vietnam", "other"},
			{ "other"},
			{ "other"},
			{"Yemen","other"},
			{"Zambia","Zimbabwe","other"}
			};
	
			
	/**
	 * Selected row of countries, which is also the highlighted letter. Left and right wrap it so
	 * it stays within 0 to 25.
	 */
	int letterIndex;
	/**
	 * Entry within the selected row. It is reset to 0 whenever the row changes, because rows
	 * differ in length and an old index could run past the end of a shorter row.
	 */
	int countryIndex;
 
	/**
	 * Prepares the bitmap font and the logo before the first paint. All other images wait for run.
	 */
	MenuCanvas(TheImperialDragon_N240_320 midlet) 
	{		
		// The BitmapFont images are what the setcountry screen draws its text with.
		BitmapFont.loadImages();
		this.midlet = midlet;
		screenWidth  = 240;	
		screenHeight = 320;
		
		// A missing or unreadable logo is ignored and leaves logoImage null.
		try 
		{
			logoImage = Image.createImage("/fuguLogo.gif");
		} 
		catch (Exception e) {}
	} 
	
	/**
	 * Thread body started by the first loading paint. It only fills the image fields and then sets
	 * imagesLoaded, never state: the loading screen ends when the bar count fills, which waits
	 * for this method to finish.
	 */
	public final void run() 
	{
		// One try covers every load, so the first failure skips all the images after it and leaves
		// them null. The exception is only printed to the console.
		try 
		{
			introImage = 		Image.createImage("/intro.png");
			arrowUpImage = 		Image.createImage("/arrup.png");
			arrowDownImage = 	Image.createImage("/arrdown.png");
			arrowLeftImage = 	Image.createImage("/arrleft.png");
			arrowRightImage = 	Image.createImage("/arrright.png");
			menuImage = 		Image.createImage("/menu.png");
			gameOverImage = 	Image.createImage("/gameover.png");
			tutorialImage = 	Image.createImage("/gametuto.png");

			System.out.println("images loaded");
		}
		catch(Exception e) 
		{
		 System.out.println("Exception caught "+e);
		}
		imagesLoaded = true;
		
	} // END RUN
	
	/**
	 * Redraws the screen for the current state and advances the values that depend on time: the
	 * loading bar, the text scroll and frameCounter. Scrolling therefore happens only as often as
	 * paint is called, 5 pixels per call.
	 */
	public final void paint(Graphics graphics) 
	{	
		// Draw menu background if not now loading or intro
		if(!(state.equals("loading") | state.equals("intro"))) 
		{	
			
			// Anchor 20 is TOP|LEFT, so the menu picture fills the screen from the corner. Loading
			// and intro are excluded because they draw their own full-screen content instead.
			graphics.drawImage(menuImage,0,0,20);
		} 
		
		int i=0; // AUX FOR COUNTERS		
		int s;   // AUX FOR LINE SPACING
		
		frameCounter++; // AUX TO COUNT FRAMES
		// State of loading screen
		if(state.equals("loading")) 
		{			
			// Thread to start assets loading
			if(loadProgress==0) 
			{
				(new Thread(this)).start();
			}
			// Anchor 3 is HCENTER|VCENTER, which centres the logo on the 240 by 320 layout.
			graphics.drawImage(logoImage,screenWidth/2,screenHeight/2,3);
			// Draw progress bar
			s=5;
			// The black strip is the empty bar, 21 steps of 5 giving 105 pixels from x 70 to 175.
			// The red strip drawn over it shows the progress so far.
			graphics.setColor(0,0,0);
			graphics.fillRect(70,280,21*s,8);
			graphics.setColor(255, 0, 0);
			graphics.fillRect(70,280,loadProgress,8);
			// One step per paint. Paints 1 to 21 draw widths 0, 5, up to 100. The last step waits
			// at 100 until run is done with the images; it then raises loadProgress to 105, which
			// is at least 21*5, so the next paint shows the intro.
			if(loadProgress<20*s || imagesLoaded)
			{
				loadProgress+=s;
			}
			if(loadProgress>=21*s) 
			{
				state = "intro";
			}
		} 
		else if(state.equals("intro")){
			// Music plays only while gameCanvas.soundOn is true, the flag the Sound menu item
			// toggles. start is called again on every intro paint, and a failure is only logged.
			if(this.midlet.gameCanvas.soundOn){
				try{
					midlet.introPlayer.start();
				}
				catch(Exception e){
					System.out.println("exception caught");
				}
			}
			loadProgress++;
			graphics.drawImage(introImage,0,0,20);
			
		} 
		else if(state.equals("submenu")) {
			graphics.drawImage(menuImage,0,0,20);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			
				// Four items 25 pixels apart starting at y 115. The one at menuIndex is drawn red
				// and the rest white.
				for(i=0;i<submenuItems.length;i++)
				{
					graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					if(i==menuIndex) 
					{
						graphics.setColor(255, 0, 0);
					} 
					else 
					{
						graphics.setColor(255,255,255);	
					}
					graphics.drawString(submenuItems[i],screenWidth/2,110+i*25+5,Graphics.TOP | Graphics.HCENTER);				
				}
				graphics.setClip(0,0,screenWidth,screenHeight);
				
		}
		
		// Menu
		else if(state.equals("menu")) 
		{
			
			//stop intro music if it was playing
			try{
				
				// Stopping the player on every menu paint ends the intro music however the menu
				// was reached. Any exception is only logged.
				midlet.introPlayer.stop();
			}
			catch(Exception e){
				System.out.println("Exception in Playing Intro Sound " + e);
			}
			// The logo is never drawn after loading, so releasing the reference lets its memory be
			// reclaimed.
			logoImage = null;
			
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			
			
			// The first label follows the game. Once a game has started, gameStarted is 1, and
			// gameEnded then picks Continue (0) or Play Again (1). The new text is written into
			// the shared array and stays until another branch changes it.
			if(midlet.gameCanvas.gameStarted==1 && midlet.gameCanvas.gameEnded==0){
				menuItems[0]="Continue";
			}
			else if(midlet.gameCanvas.gameStarted==1 && midlet.gameCanvas.gameEnded==1){
				menuItems[0]="Play Again";
			}
			// Seven rows at y 115, 140, up to 265. The selected row is red and the others white.
			for(i=0;i<menuItems.length;i++)
			{
				if(i==menuIndex) 
				{						
					graphics.setColor(255, 0, 0); 
					
					graphics.drawString(menuItems[i],screenWidth/2,110+i*25+5,Graphics.TOP | Graphics.HCENTER);
					
					graphics.setColor(0,0,0);
					
				} 
				else 
				{
					graphics.setColor(255,255,255);
					graphics.drawString(menuItems[i],screenWidth/2,110+i*25+5,Graphics.TOP | Graphics.HCENTER);
					
					graphics.setColor(0,0,0);
				}
			}
			
			
		}
		// Instruction
		else if(state.equals("instruction")) 
		{
			// Instruction and about pages share one layout: lines sit 15 pixels apart from y 135,
			// shifted by scrollOffset and drawn 5 pixels lower.
			s=15;
			int xp = screenWidth/2; // xpos
			graphics.setColor(255,0,0);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			graphics.drawString("Instructions",screenWidth/2,100,Graphics.TOP | Graphics.HCENTER);
			graphics.setColor(255,255,255);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));			
			for(i=0;i<instructionLines.length;i++) 
			{
				// Only lines whose base position is strictly between 130 and 270 are drawn, so
				// this range is the visible text window and lines scrolled outside it vanish
				// whole.
				if(135+i*s+scrollOffset>130 && 135+i*s+scrollOffset<270) 
				{	
					graphics.drawString(instructionLines[i],xp,135+i*s+scrollOffset+5,Graphics.TOP | Graphics.HCENTER);				
				}				
			}			
			graphics.setClip(0,0,screenWidth,screenHeight);			
			// Scrolling is enabled only when the text from y 135 reaches past 185 (screenHeight
			// minus 135). The 26 instruction lines reach 135 + 390 = 525, so this page always
			// scrolls.
			if(135+instructionLines.length*s>screenHeight-135) 
			{
				// Direction 1 (up held) moves the text back toward offset 0 and never past it.
				if(scrollDirection==1) 
				{
					if(scrollOffset<0) 
					{
						scrollOffset+=5;
					}
				} 
				else if(scrollDirection==2) 
				{
					// Direction 2 (down held) moves while the text bottom, 525 plus the offset,
					// stays above 255. Stepping by 5 from 0, it stops at -270, where 255 is no
					// longer greater than 255.
					if(135+instructionLines.length*s+scrollOffset>screenHeight+70-135) 
					{
						scrollOffset-=5;
					}
				} 
			}		
			if(135+instructionLines.length*s>screenHeight-135) 
			{
				if(scrollOffset<0) 
				{
					// The arrow is left out on every eighth paint, which makes it blink.
					if(frameCounter%8!=0) 
					{
						graphics.drawImage(arrowUpImage, screenWidth/2, 125, Graphics.TOP | Graphics.HCENTER);
					}
				}
				if(135+instructionLines.length*s+scrollOffset>screenHeight-135)
				{
					if(frameCounter%8!=0) 
					{	
						// Bottom-anchored at y 290, just above the soft-key label row.
						graphics.drawImage(arrowDownImage, screenWidth/2, screenHeight-50+30, Graphics.BOTTOM | Graphics.HCENTER);
					}
				}	
			}
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			
			graphics.setColor(255,0,0);
			// Drawn at the lower right as the label for KEY_SOFTKEY2, which keyPressed maps to
			// returning to the main menu from any state.
			graphics.drawString("Back",screenWidth-47,screenHeight-27,Graphics.TOP | Graphics.LEFT);
						
		}
		
		// Top Score
		else if (state.equals("topscore")) {
		
	
			graphics.drawImage(menuImage,0,0,20);

			graphics.setColor(255,0,0);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			graphics.drawString("Top Score",screenWidth/2,100,Graphics.TOP | Graphics.HCENTER);
			// Scores are reloaded from storage on every paint of this screen, into the shared
			// ScoreStore.names and ScoreStore.scores arrays that the loop reads.
			ScoreStore.loadScores(ScoreStore.names, ScoreStore.scores);

			graphics.setColor(255,255,255);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

			// Draws every stored entry except the last, one row each 23 pixels from y 155, with
			// names centred at x 80 and scores at x 160.
			for (i = 0; i < ((ScoreStore.scores.length) - 1); i++) {
				

				graphics.drawString("" + ScoreStore.names[i], 80,
						i*23+120+35, Graphics.TOP | Graphics.HCENTER);

				graphics.drawString("" + ScoreStore.scores[i], 160,
						i*23+120+35, Graphics.TOP | Graphics.HCENTER);
			}
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			graphics.setColor(255,0,0);	
			graphics.drawString("Back",screenWidth-47,screenHeight-27,Graphics.TOP | Graphics.LEFT);

		}
		else if (state.equals("wannacompete")){
			graphics.drawImage(menuImage,0,0,20);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			graphics.setColor(255,255,255);
			graphics.drawString("Submit your score to",screenWidth/2,150,Graphics.TOP | Graphics.HCENTER);
			graphics.drawString("compete with gamers",screenWidth/2,165,Graphics.TOP | Graphics.HCENTER);
			graphics.drawString("all round the globe.",screenWidth/2,180,Graphics.TOP | Graphics.HCENTER);
			graphics.drawString("(This feature will",screenWidth/2,195,Graphics.TOP | Graphics.HCENTER);
			graphics.drawString("depend on carrier ",screenWidth/2,210,Graphics.TOP | Graphics.HCENTER);
			graphics.drawString("networks and handset",screenWidth/2,225,Graphics.TOP | Graphics.HCENTER);
			graphics.drawString("compatibility.)",screenWidth/2,240,Graphics.TOP | Graphics.HCENTER);
			
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			
			graphics.setColor(255,0,0);
			// No at the right belongs to KEY_SOFTKEY2, which returns to the menu. Yes at the left
			// belongs to KEY_SOFTKEY1, which opens a new ScoreEntryForm.
			graphics.drawString("No",screenWidth-47,screenHeight-27,Graphics.TOP | Graphics.LEFT);
			graphics.drawString("Yes",18,screenHeight-27,Graphics.TOP | Graphics.LEFT);
			
		}
		// About
		else if(state.equals("about")) 
		{
			// Same line spacing, window and scroll rules as the instruction page, applied to
			// aboutLines with directions 3 and 4.
			s=15;
			int xp = screenWidth/2; // xpos
						
			graphics.setColor(255,0,0);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			graphics.drawString("About",screenWidth/2,100,Graphics.TOP | Graphics.HCENTER);
			
			graphics.setColor(255,255,255);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));	
			
			for(i=0;i<aboutLines.length;i++) 
			{
				if(135+i*s+scrollOffset>130 && 135+i*s+scrollOffset<270) 
				{	
					graphics.drawString(aboutLines[i],xp,135+i*s+scrollOffset+5,Graphics.TOP | Graphics.HCENTER);				
				}				
			}			
			graphics.setClip(0,0,screenWidth,screenHeight);
			
			// The 12 about lines reach 135 + 180 = 315, past the 185 limit, so this page scrolls
			// too.
			if(135+aboutLines.length*s>screenHeight-135) 
			{
				if(scrollDirection==3) 
				{
					if(scrollOffset<0) 
					{
						scrollOffset+=5;
					}
				} 
				else if(scrollDirection==4) 
				{
					// Direction 4 steps down while 315 plus the offset stays above 255, so the
					// scroll stops at offset -60.
					if(135+aboutLines.length*s+scrollOffset>screenHeight+70-135) 
					{
						scrollOffset-=5;
					}
				} 
			}		
			if(135+aboutLines.length*s>screenHeight-135) 
			{
				if(scrollOffset<0) 
				{
					// Same blink as the instruction page: the arrow is hidden when frameCounter is
					// a multiple of 8.
					if(frameCounter%8!=0) 
					{
						graphics.drawImage(arrowUpImage, screenWidth/2, 125, Graphics.TOP | Graphics.HCENTER);
					}
				}
				if(135+aboutLines.length*s+scrollOffset>screenHeight-135)
				{
					if(frameCounter%8!=0) 
					{	
						graphics.drawImage(arrowDownImage, screenWidth/2, screenHeight-50+30, Graphics.BOTTOM | Graphics.HCENTER);
					}
				}	
			}

			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			
			graphics.setColor(255,0,0);
			graphics.drawString("Back",screenWidth-47,screenHeight-27,Graphics.TOP | Graphics.LEFT);
					
			
		} 
		// Global Scorecard		
		else if(state.equals("HOF")) 
		{
			
			graphics.drawImage(menuImage,0,0,20);
		
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			
			graphics.setColor(255,0,0);
			// Both the title and the notice text are drawn on the menu picture, which this branch
			// redraws over the one drawn at the start of paint.
			graphics.drawString("Global Scorecard", screenWidth/2, 105, Graphics.TOP | Graphics.HCENTER);
			graphics.setColor(255,255,255);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			graphics.drawString("Retrieval of Global", screenWidth/2, 150, Graphics.TOP | Graphics.HCENTER);
			graphics.drawString("Scorecard will depend", screenWidth/2, 165, Graphics.TOP | Graphics.HCENTER);
			graphics.drawString("on carrier networks", screenWidth/2, 180, Graphics.TOP | Graphics.HCENTER);
			graphics.drawString("and handset", screenWidth/2, 195, Graphics.TOP | Graphics.HCENTER);
			graphics.drawString("compatibility.", screenWidth/2, 210, Graphics.TOP | Graphics.HCENTER);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			graphics.setColor(255,0,0);
			
			graphics.drawString("Back",screenWidth-47,screenHeight-27,Graphics.TOP | Graphics.LEFT);
			// Continue at the left belongs to KEY_SOFTKEY1, which builds a new
			// GlobalScoreboardForm and shows it. Back at the right returns to the menu.
			graphics.drawString("Continue",18,screenHeight-27,Graphics.TOP | Graphics.LEFT);
		}
		
		else if(state.equals("setcountry")){
			
			// Clears to black over the menu picture that the start of paint drew. The title row
			// also draws the brace glyphs at both screen edges.
			graphics.setColor(0,0,0);
			graphics.fillRect(0,0,screenWidth,screenHeight);
			// The title and every picker label use BitmapFont images: green marks the current
			// choice and pink the rest.
			BitmapFont.drawText(graphics, "select your country",screenWidth/2,40, Graphics.TOP| Graphics.LEFT, 0, BitmapFont.pinkCapsImage);
			BitmapFont.drawText(graphics, "{", 10,40, Graphics.TOP| Graphics.LEFT, 0, BitmapFont.pinkCapsImage);
			BitmapFont.drawText(graphics, "}", screenWidth-9,40, Graphics.TOP| Graphics.LEFT, 0, BitmapFont.pinkCapsImage);
			
				// Shows 15 of the 26 letters, 10 pixels apart from x 48. While letterIndex is
				// below 15 the window is a to o with the chosen letter in green. Beyond that the
				// window slides so the chosen letter is always the last slot. Example:
				// letterIndex 20 shows alphabet 6 to 20, g to u, with u green at slot 14.
				for (i=0;i<15;i++){ 
					if(letterIndex<15){
						if(i ==letterIndex)
							BitmapFont.drawText(graphics, alphabet[i], 18 + i*10+30,60, Graphics.TOP| Graphics.LEFT, 0, BitmapFont.greenCapsImage);
						else
							BitmapFont.drawText(graphics, alphabet[i], 18 + i*10+30,60, Graphics.TOP| Graphics.LEFT, 0, BitmapFont.pinkCapsImage);
					}
					else if(i ==14)
						BitmapFont.drawText(graphics, alphabet[i+(letterIndex-14)], 18 + i*10+30,60, Graphics.TOP| Graphics.LEFT, 0, BitmapFont.greenCapsImage);
					else
						BitmapFont.drawText(graphics, alphabet[i+(letterIndex-14)], 18 + i*10+30,60, Graphics.TOP| Graphics.LEFT, 0, BitmapFont.pinkCapsImage);
				
				}
				
				// Lists the selected row 10 pixels apart from y 80, with the entry at countryIndex
				// in green. The longest row has 12 entries and ends at y 190.
				for(i=0;i<countries[letterIndex].length;i++){
					if(i ==countryIndex)
						BitmapFont.drawText(graphics, countries[letterIndex][i], screenWidth/2, 80+i*10, Graphics.TOP| Graphics.LEFT, 0, BitmapFont.greenCapsImage);
					else
						BitmapFont.drawText(graphics, countries[letterIndex][i], screenWidth/2, 80+i*10, Graphics.TOP| Graphics.LEFT, 0, BitmapFont.pinkCapsImage);
				}
					
		}	
	}

	/**
	 * Maps each key to a change of selection, scroll direction or state for the current screen. A
	 * key with no meaning in the current state does nothing, except that left and right always
	 * clear countryIndex and KEY_SOFTKEY2 always goes to the menu.
	 */
	public final void keyPressed(int keyCode) {
		switch (keyCode) 
		{
			case KEY_LEFT_ARROW:
			case KEY_NUM4:
				
				if(state.equals("setcountry")){
					// Moving left from a (0) wraps to z (25).
					if(letterIndex<=0){
						letterIndex+=25;
					}
						
					else
						letterIndex--;
				}
				// Cleared in every state, not only in setcountry, so a row always opens on its
				// first entry after the letter changes.
				countryIndex=0;
				
			break;
			
			case KEY_RIGHT_ARROW:
			case KEY_NUM6:			
				
				if(state.equals("setcountry")){
					// Moving right from z (25) wraps back to a (0).
					if(letterIndex>=25){
						letterIndex=0;
					}	
					else
						letterIndex++;
					
					
				}
				countryIndex=0;
				
			break;
						
			case KEY_UP_ARROW:
			case KEY_NUM2:
				if(state.equals("menu")) 
				{
					
					// Moving up from the first item wraps to the last, index 6, in the seven-item
					// menu.
					menuIndex--;
					if(menuIndex<0) 
						{
						menuIndex=menuItems.length-1;
						
					}
				} 
				else if(state.equals("submenu")) 
				{
					menuIndex--;
					if(menuIndex<0) 
						{
						menuIndex=submenuItems.length-1;
					}
				} 
				else if(state.equals("instruction")) 
				{
					// Only records the direction. paint does the moving, 5 pixels per paint, until
					// keyReleased sets scrollDirection back to 0.
					scrollDirection=1;
				} 
				else if(state.equals("about")) 
				{
					scrollDirection=3;
				} 
				
				else if(state.equals("wannacompete")){
					scrollDirection=5;
				}
				else if(state.equals("setcountry")){
					// Moving up from the first entry wraps to the last one, which is always other.
					if(countryIndex<=0){
						countryIndex=countries[letterIndex].length-1;
					}
						
					else
						countryIndex--;
				}
			break;
			
			case KEY_DOWN_ARROW:
			case KEY_NUM8:
				
				if(state.equals("menu")) 
				{					
					// Moving down from the last item wraps to the first.
					menuIndex++;
					if(menuIndex>menuItems.length-1) 
						{
						menuIndex=0;
						
					}
				} 
				else if(state.equals("submenu")) 
				{
					menuIndex++;
					if(menuIndex>submenuItems.length-1) 
					{
						menuIndex=0;
					}
				} 
				else if(state.equals("instruction")) 
				{
					scrollDirection=2;
				} 
				else if(state.equals("about")) 
				{
					scrollDirection=4;
				} 
				
				else if(state.equals("wannacompete")){
					scrollDirection=6;
				}
				else if(state.equals("setcountry")){
					// Moving down from the last entry wraps to the first of the same row.
					if(countryIndex>=countries[letterIndex].length-1){
						countryIndex=0;
					}	
					else
						countryIndex++;
				}
				
			break;
			
			case KEY_SOFTKEY3:
			case KEY_NUM5:
						
				// Loading/Intro screen
				if(state.equals("intro")) 
				{
					// Leaves the intro. The next menu paint stops the intro music.
					state = "menu";
				}
				// In menu 
				else if(state.equals("menu")) 
				{
					// Start or continue: the saved string is read from SaveManager and parsed by
					// midlet.loadState before the level is chosen from the flags it restores.
					if(menuIndex==0) 
					{
						//START NEW GAME
						midlet.saveData=SaveManager.getString();
						midlet.loadState(midlet.saveData);
						
						// roomMarkers holds one flag per level, 16 in all. The level whose flag is 1
						// becomes currentRoom, counted from 1. If several flags are 1 the highest
						// wins, and if none is, currentRoom keeps its previous value.
						for(int g=0;g<16;g++){
							if(midlet.roomMarkers[g]==1)
								midlet.gameCanvas.currentRoom=g+1;
						}
						
						// Marks a game as started, which changes the first menu label on later
						// paints.
						midlet.gameCanvas.gameStarted=1;
						// After a finished level the game state is reset (resetGame) and gameEnded cleared
						// before the level loads. Otherwise the level loads over the current
						// state.
						if(midlet.gameCanvas.gameEnded==1){
								midlet.gameCanvas.resetGame();
								midlet.gameCanvas.gameEnded=0;
								midlet.gameCanvas.setupLevel(gameGraphics,0);
						}
						else{
								midlet.gameCanvas.setupLevel(gameGraphics,0);
						}
						// Hands the display to gameCanvas, and this canvas stops receiving paints
						// and keys.
						midlet.display.setCurrent(midlet.gameCanvas);
				    }
						
				     else if(menuIndex == 1){   //instructions							
							// Both text pages open at the top, because they share scrollOffset
							// with each other.
							scrollOffset=0;
							state = "instruction";
				     }
					
					else if(menuIndex==2) 
					{
						// The label text itself records the sound setting. soundOn is what the
						// intro branch of paint checks before starting music.
						if(menuItems[menuIndex].equals("Sound(on)")){
							menuItems[menuIndex]="Sound(off)";
							midlet.gameCanvas.soundOn=false;
						}
						else if(menuItems[menuIndex].equals("Sound(off)")){
							menuItems[menuIndex]="Sound(on)";
							midlet.gameCanvas.soundOn=true;
						}
							
					}	
					else if(menuIndex == 3){ //TOP SCORE
					
						state = "topscore";
					}		
					else if(menuIndex==4)
					{
						//Global Scorecard
						state = "HOF";
					}				
					else if(menuIndex==5) 
					{
						//About
						scrollOffset=0;
						state="about";
					}
					
					// Exit
					else if(menuIndex==6) 
					{
						//TO SAVE STATE
						if(midlet.gameCanvas.gameStarted==1){	// before any game the stored one is not loaded: saving would spoil it
	
						midlet.gameCanvas.roomYellowLeft[midlet.gameCanvas.currentRoom-1]=midlet.gameCanvas.yellowLeft;
						// Together with the line above, copies the live yellowLeft, greenLeft and
						// blueLeft into slot currentRoom-1 of their per-level arrays, so
						// currentRoom must be 1 to 16 here.
						midlet.gameCanvas.roomGreenLeft[midlet.gameCanvas.currentRoom-1]=midlet.gameCanvas.greenLeft;
						midlet.gameCanvas.roomBlueLeft[midlet.gameCanvas.currentRoom-1]=midlet.gameCanvas.blueLeft;
						
						// Rewrites roomMarkers as a single flag for the current level, the same flag
						// the start handler searches for to restore currentRoom.
						for(int r=0;r<16;r++){
							if(r+1==midlet.gameCanvas.currentRoom )
								midlet.roomMarkers[r]=1;
							else
								midlet.roomMarkers[r]=0;
						}
						
						// Save layout: 16 blocks for k from 0 to 15. Each block starts with
						// visitedRooms[k/4][k%4], followed by roomMarkers, yellowPending, greenPending, bluePending,
						// roomYellowLeft, roomGreenLeft, roomBlueLeft, leftDoorState, rightDoorState, topDoorState and
						// bottomDoorState at index k. Fields are split by markers numbered 11+11k upward,
						// and each block ends with letter marker a to p. Five single fields with
						// markers q to u close it. Example: block 1 uses markers 22 to 32, then
						// $b$.
						midlet.saveData=midlet.gameCanvas.visitedRooms[0][0]+"$11$"+midlet.roomMarkers[0]+"$12$"+midlet.gameCanvas.yellowPending[0]+"$13$"+midlet.gameCanvas.greenPending[0]+"$14$"+midlet.gameCanvas.bluePending[0]+"$15$"+midlet.gameCanvas.roomYellowLeft[0]+"$16$"+midlet.gameCanvas.roomGreenLeft[0]+"$17$"+midlet.gameCanvas.roomBlueLeft[0]+"$18$"+midlet.gameCanvas.leftDoorState[0]+"$19$"+midlet.gameCanvas.rightDoorState[0]+"$20$"+midlet.gameCanvas.topDoorState[0]+"$21$"+midlet.gameCanvas.bottomDoorState[0]+"$a$"+midlet.gameCanvas.visitedRooms[0][1]+"$22$"+midlet.roomMarkers[1]+"$23$"+midlet.gameCanvas.yellowPending[1]+"$24$"+midlet.gameCanvas.greenPending[1]+"$25$"+midlet.gameCanvas.bluePending[1]+"$26$"+midlet.gameCanvas.roomYellowLeft[1]+"$27$"+midlet.gameCanvas.roomGreenLeft[1]+"$28$"+midlet.gameCanvas.roomBlueLeft[1]+"$29$"+midlet.gameCanvas.leftDoorState[1]+"$30$"+midlet.gameCanvas.rightDoorState[1]+"$31$"+midlet.gameCanvas.topDoorState[1]+"$32$"+midlet.gameCanvas.bottomDoorState[1]+"$b$"+midlet.gameCanvas.visitedRooms[0][2]+"$33$"+midlet.roomMarkers[2]+"$34$"+midlet.gameCanvas.yellowPending[2]+"$35$"+midlet.gameCanvas.greenPending[2]+"$36$"+midlet.gameCanvas.bluePending[2]+"$37$"+midlet.gameCanvas.roomYellowLeft[2]+"$38$"+midlet.gameCanvas.roomGreenLeft[2]+"$39$"+midlet.gameCanvas.roomBlueLeft[2]+"$40$"+midlet.gameCanvas.leftDoorState[2]+"$41$"+midlet.gameCanvas.rightDoorState[2]+"$42$"+midlet.gameCanvas.topDoorState[2]+"$43$"+midlet.gameCanvas.bottomDoorState[2]+"$c$"+midlet.gameCanvas.visitedRooms[0][3]+"$44$"+midlet.roomMarkers[3]+"$45$"+midlet.gameCanvas.yellowPending[3]+"$46$"+midlet.gameCanvas.greenPending[3]+"$47$"+midlet.gameCanvas.bluePending[3]+"$48$"+midlet.gameCanvas.roomYellowLeft[3]+"$49$"+midlet.gameCanvas.roomGreenLeft[3]+"$50$"+midlet.gameCanvas.roomBlueLeft[3]+"$51$"+midlet.gameCanvas.leftDoorState[3]+"$52$"+midlet.gameCanvas.rightDoorState[3]+"$53$"+midlet.gameCanvas.topDoorState[3]+"$54$"+midlet.gameCanvas.bottomDoorState[3]+"$d$"+midlet.gameCanvas.visitedRooms[1][0]+"$55$"+midlet.roomMarkers[4]+"$56$"+midlet.gameCanvas.yellowPending[4]+"$57$"+midlet.gameCanvas.greenPending[4]+"$58$"+midlet.gameCanvas.bluePending[4]+"$59$"+midlet.gameCanvas.roomYellowLeft[4]+"$60$"+midlet.gameCanvas.roomGreenLeft[4]+"$61$"+midlet.gameCanvas.roomBlueLeft[4]+"$62$"+midlet.gameCanvas.leftDoorState[4]+"$63$"+midlet.gameCanvas.rightDoorState[4]+"$64$"+midlet.gameCanvas.topDoorState[4]+"$65$"+midlet.gameCanvas.bottomDoorState[4]+"$e$"+midlet.gameCanvas.visitedRooms[1][1]+"$66$"+midlet.roomMarkers[5]+"$67$"+midlet.gameCanvas.yellowPending[5]+"$68$"+midlet.gameCanvas.greenPending[5]+"$69$"+midlet.gameCanvas.bluePending[5]+"$70$"+midlet.gameCanvas.roomYellowLeft[5]+"$71$"+midlet.gameCanvas.roomGreenLeft[5]+"$72$"+midlet.gameCanvas.roomBlueLeft[5]+"$73$"+midlet.gameCanvas.leftDoorState[5]+"$74$"+midlet.gameCanvas.rightDoorState[5]+"$75$"+midlet.gameCanvas.topDoorState[5]+"$76$"+midlet.gameCanvas.bottomDoorState[5]+"$f$"+midlet.gameCanvas.visitedRooms[1][2]+"$77$"+midlet.roomMarkers[6]+"$78$"+midlet.gameCanvas.yellowPending[6]+"$79$"+midlet.gameCanvas.greenPending[6]+"$80$"+midlet.gameCanvas.bluePending[6]+"$81$"+midlet.gameCanvas.roomYellowLeft[6]+"$82$"+midlet.gameCanvas.roomGreenLeft[6]+"$83$"+midlet.gameCanvas.roomBlueLeft[6]+"$84$"+midlet.gameCanvas.leftDoorState[6]+"$85$"+midlet.gameCanvas.rightDoorState[6]+"$86$"+midlet.gameCanvas.topDoorState[6]+"$87$"+midlet.gameCanvas.bottomDoorState[6]+"$g$"+midlet.gameCanvas.visitedRooms[1][3]+"$88$"+midlet.roomMarkers[7]+"$89$"+midlet.gameCanvas.yellowPending[7]+"$90$"+midlet.gameCanvas.greenPending[7]+"$91$"+midlet.gameCanvas.bluePending[7]+"$92$"+midlet.gameCanvas.roomYellowLeft[7]+"$93$"+midlet.gameCanvas.roomGreenLeft[7]+"$94$"+midlet.gameCanvas.roomBlueLeft[7]+"$95$"+midlet.gameCanvas.leftDoorState[7]+"$96$"+midlet.gameCanvas.rightDoorState[7]+"$97$"+midlet.gameCanvas.topDoorState[7]+"$98$"+midlet.gameCanvas.bottomDoorState[7]+"$h$"+midlet.gameCanvas.visitedRooms[2][0]+"$99$"+midlet.roomMarkers[8]+"$100$"+midlet.gameCanvas.yellowPending[8]+"$101$"+midlet.gameCanvas.greenPending[8]+"$102$"+midlet.gameCanvas.bluePending[8]+"$103$"+midlet.gameCanvas.roomYellowLeft[8]+"$104$"+midlet.gameCanvas.roomGreenLeft[8]+"$105$"+midlet.gameCanvas.roomBlueLeft[8]+"$106$"+midlet.gameCanvas.leftDoorState[8]+"$107$"+midlet.gameCanvas.rightDoorState[8]+"$108$"+midlet.gameCanvas.topDoorState[8]+"$109$"+midlet.gameCanvas.bottomDoorState[8]+"$i$"+midlet.gameCanvas.visitedRooms[2][1]+"$110$"+midlet.roomMarkers[9]+"$111$"+midlet.gameCanvas.yellowPending[9]+"$112$"+midlet.gameCanvas.greenPending[9]+"$113$"+midlet.gameCanvas.bluePending[9]+"$114$"+midlet.gameCanvas.roomYellowLeft[9]+"$115$"+midlet.gameCanvas.roomGreenLeft[9]+"$116$"+midlet.gameCanvas.roomBlueLeft[9]+"$117$"+midlet.gameCanvas.leftDoorState[9]+"$118$"+midlet.gameCanvas.rightDoorState[9]+"$119$"+midlet.gameCanvas.topDoorState[9]+"$120$"+midlet.gameCanvas.bottomDoorState[9]+"$j$"+midlet.gameCanvas.visitedRooms[2][2]+"$121$"+midlet.roomMarkers[10]+"$122$"+midlet.gameCanvas.yellowPending[10]+"$123$"+midlet.gameCanvas.greenPending[10]+"$124$"+midlet.gameCanvas.bluePending[10]+"$125$"+midlet.gameCanvas.roomYellowLeft[10]+"$126$"+midlet.gameCanvas.roomGreenLeft[10]+"$127$"+midlet.gameCanvas.roomBlueLeft[10]+"$128$"+midlet.gameCanvas.leftDoorState[10]+"$129$"+midlet.gameCanvas.rightDoorState[10]+"$130$"+midlet.gameCanvas.topDoorState[10]+"$131$"+midlet.gameCanvas.bottomDoorState[10]+"$k$"+midlet.gameCanvas.visitedRooms[2][3]+"$132$"+midlet.roomMarkers[11]+"$133$"+midlet.gameCanvas.yellowPending[11]+"$134$"+midlet.gameCanvas.greenPending[11]+"$135$"+midlet.gameCanvas.bluePending[11]+"$136$"+midlet.gameCanvas.roomYellowLeft[11]+"$137$"+midlet.gameCanvas.roomGreenLeft[11]+"$138$"+midlet.gameCanvas.roomBlueLeft[11]+"$139$"+midlet.gameCanvas.leftDoorState[11]+"$140$"+midlet.gameCanvas.rightDoorState[11]+"$141$"+midlet.gameCanvas.topDoorState[11]+"$142$"+midlet.gameCanvas.bottomDoorState[11]+"$l$"+midlet.gameCanvas.visitedRooms[3][0]+"$143$"+midlet.roomMarkers[12]+"$144$"+midlet.gameCanvas.yellowPending[12]+"$145$"+midlet.gameCanvas.greenPending[12]+"$146$"+midlet.gameCanvas.bluePending[12]+"$147$"+midlet.gameCanvas.roomYellowLeft[12]+"$148$"+midlet.gameCanvas.roomGreenLeft[12]+"$149$"+midlet.gameCanvas.roomBlueLeft[12]+"$150$"+midlet.gameCanvas.leftDoorState[12]+"$151$"+midlet.gameCanvas.rightDoorState[12]+"$152$"+midlet.gameCanvas.topDoorState[12]+"$153$"+midlet.gameCanvas.bottomDoorState[12]+"$m$"+midlet.gameCanvas.visitedRooms[3][1]+"$154$"+midlet.roomMarkers[13]+"$155$"+midlet.gameCanvas.yellowPending[13]+"$156$"+midlet.gameCanvas.greenPending[13]+"$157$"+midlet.gameCanvas.bluePending[13]+"$158$"+midlet.gameCanvas.roomYellowLeft[13]+"$159$"+midlet.gameCanvas.roomGreenLeft[13]+"$160$"+midlet.gameCanvas.roomBlueLeft[13]+"$161$"+midlet.gameCanvas.leftDoorState[13]+"$162$"+midlet.gameCanvas.rightDoorState[13]+"$163$"+midlet.gameCanvas.topDoorState[13]+"$164$"+midlet.gameCanvas.bottomDoorState[13]+"$n$"+midlet.gameCanvas.visitedRooms[3][2]+"$165$"+midlet.roomMarkers[14]+"$166$"+midlet.gameCanvas.yellowPending[14]+"$167$"+midlet.gameCanvas.greenPending[14]+"$168$"+midlet.gameCanvas.bluePending[14]+"$169$"+midlet.gameCanvas.roomYellowLeft[14]+"$170$"+midlet.gameCanvas.roomGreenLeft[14]+"$171$"+midlet.gameCanvas.roomBlueLeft[14]+"$172$"+midlet.gameCanvas.leftDoorState[14]+"$173$"+midlet.gameCanvas.rightDoorState[14]+"$174$"+midlet.gameCanvas.topDoorState[14]+"$175$"+midlet.gameCanvas.bottomDoorState[14]+"$o$"+midlet.gameCanvas.visitedRooms[3][3]+"$176$"+midlet.roomMarkers[15]+"$177$"+midlet.gameCanvas.yellowPending[15]+"$178$"+midlet.gameCanvas.greenPending[15]+"$179$"+midlet.gameCanvas.bluePending[15]+"$180$"+midlet.gameCanvas.roomYellowLeft[15]+"$181$"+midlet.gameCanvas.roomGreenLeft[15]+"$182$"+midlet.gameCanvas.roomBlueLeft[15]+"$183$"+midlet.gameCanvas.leftDoorState[15]+"$184$"+midlet.gameCanvas.rightDoorState[15]+"$185$"+midlet.gameCanvas.topDoorState[15]+"$186$"+midlet.gameCanvas.bottomDoorState[15]+"$p$"+midlet.gameCanvas.entrySide+"$q$"+midlet.gameCanvas.keyAFlag+"$r$"+midlet.gameCanvas.keyBFlag+"$s$"+midlet.gameCanvas.keyCFlag+"$t$"+midlet.gameCanvas.keysCollected+"$u$";	
						
						// The same string is built three times in this method, and it is what
						// midlet.loadState later receives from SaveManager.getString. Any change
						// to its order or markers must be made in every copy.
						SaveManager.saveString(midlet.saveData);
						}
						// Runs only after saveString, so progress is stored before the closing
						// screen appears.
						showEndAd();
						
					}
					
				} // End of menu
				
				// In submenu 
				else if(state.equals("submenu")) 
				{
					if(menuIndex==0) 
					{
						// Resumes play as it was, with no save and no reload.
						midlet.display.setCurrent(midlet.gameCanvas);
				    }
					else if(menuIndex==1) 
					{
						// Saves exactly as the menu's Exit does, including the same need for
						// currentRoom to be 1 to 16, and then restarts from the stored copy.
						midlet.gameCanvas.roomYellowLeft[midlet.gameCanvas.currentRoom-1]=midlet.gameCanvas.yellowLeft;
						midlet.gameCanvas.roomGreenLeft[midlet.gameCanvas.currentRoom-1]=midlet.gameCanvas.greenLeft;
						midlet.gameCanvas.roomBlueLeft[midlet.gameCanvas.currentRoom-1]=midlet.gameCanvas.blueLeft;
						
						for(int r=0;r<16;r++){
							if(r+1==midlet.gameCanvas.currentRoom )
								midlet.roomMarkers[r]=1;
							else
								midlet.roomMarkers[r]=0;
						}
						
						
						
						midlet.saveData=midlet.gameCanvas.visitedRooms[0][0]+"$11$"+midlet.roomMarkers[0]+"$12$"+midlet.gameCanvas.yellowPending[0]+"$13$"+midlet.gameCanvas.greenPending[0]+"$14$"+midlet.gameCanvas.bluePending[0]+"$15$"+midlet.gameCanvas.roomYellowLeft[0]+"$16$"+midlet.gameCanvas.roomGreenLeft[0]+"$17$"+midlet.gameCanvas.roomBlueLeft[0]+"$18$"+midlet.gameCanvas.leftDoorState[0]+"$19$"+midlet.gameCanvas.rightDoorState[0]+"$20$"+midlet.gameCanvas.topDoorState[0]+"$21$"+midlet.gameCanvas.bottomDoorState[0]+"$a$"+midlet.gameCanvas.visitedRooms[0][1]+"$22$"+midlet.roomMarkers[1]+"$23$"+midlet.gameCanvas.yellowPending[1]+"$24$"+midlet.gameCanvas.greenPending[1]+"$25$"+midlet.gameCanvas.bluePending[1]+"$26$"+midlet.gameCanvas.roomYellowLeft[1]+"$27$"+midlet.gameCanvas.roomGreenLeft[1]+"$28$"+midlet.gameCanvas.roomBlueLeft[1]+"$29$"+midlet.gameCanvas.leftDoorState[1]+"$30$"+midlet.gameCanvas.rightDoorState[1]+"$31$"+midlet.gameCanvas.topDoorState[1]+"$32$"+midlet.gameCanvas.bottomDoorState[1]+"$b$"+midlet.gameCanvas.visitedRooms[0][2]+"$33$"+midlet.roomMarkers[2]+"$34$"+midlet.gameCanvas.yellowPending[2]+"$35$"+midlet.gameCanvas.greenPending[2]+"$36$"+midlet.gameCanvas.bluePending[2]+"$37$"+midlet.gameCanvas.roomYellowLeft[2]+"$38$"+midlet.gameCanvas.roomGreenLeft[2]+"$39$"+midlet.gameCanvas.roomBlueLeft[2]+"$40$"+midlet.gameCanvas.leftDoorState[2]+"$41$"+midlet.gameCanvas.rightDoorState[2]+"$42$"+midlet.gameCanvas.topDoorState[2]+"$43$"+midlet.gameCanvas.bottomDoorState[2]+"$c$"+midlet.gameCanvas.visitedRooms[0][3]+"$44$"+midlet.roomMarkers[3]+"$45$"+midlet.gameCanvas.yellowPending[3]+"$46$"+midlet.gameCanvas.greenPending[3]+"$47$"+midlet.gameCanvas.bluePending[3]+"$48$"+midlet.gameCanvas.roomYellowLeft[3]+"$49$"+midlet.gameCanvas.roomGreenLeft[3]+"$50$"+midlet.gameCanvas.roomBlueLeft[3]+"$51$"+midlet.gameCanvas.leftDoorState[3]+"$52$"+midlet.gameCanvas.rightDoorState[3]+"$53$"+midlet.gameCanvas.topDoorState[3]+"$54$"+midlet.gameCanvas.bottomDoorState[3]+"$d$"+midlet.gameCanvas.visitedRooms[1][0]+"$55$"+midlet.roomMarkers[4]+"$56$"+midlet.gameCanvas.yellowPending[4]+"$57$"+midlet.gameCanvas.greenPending[4]+"$58$"+midlet.gameCanvas.bluePending[4]+"$59$"+midlet.gameCanvas.roomYellowLeft[4]+"$60$"+midlet.gameCanvas.roomGreenLeft[4]+"$61$"+midlet.gameCanvas.roomBlueLeft[4]+"$62$"+midlet.gameCanvas.leftDoorState[4]+"$63$"+midlet.gameCanvas.rightDoorState[4]+"$64$"+midlet.gameCanvas.topDoorState[4]+"$65$"+midlet.gameCanvas.bottomDoorState[4]+"$e$"+midlet.gameCanvas.visitedRooms[1][1]+"$66$"+midlet.roomMarkers[5]+"$67$"+midlet.gameCanvas.yellowPending[5]+"$68$"+midlet.gameCanvas.greenPending[5]+"$69$"+midlet.gameCanvas.bluePending[5]+"$70$"+midlet.gameCanvas.roomYellowLeft[5]+"$71$"+midlet.gameCanvas.roomGreenLeft[5]+"$72$"+midlet.gameCanvas.roomBlueLeft[5]+"$73$"+midlet.gameCanvas.leftDoorState[5]+"$74$"+midlet.gameCanvas.rightDoorState[5]+"$75$"+midlet.gameCanvas.topDoorState[5]+"$76$"+midlet.gameCanvas.bottomDoorState[5]+"$f$"+midlet.gameCanvas.visitedRooms[1][2]+"$77$"+midlet.roomMarkers[6]+"$78$"+midlet.gameCanvas.yellowPending[6]+"$79$"+midlet.gameCanvas.greenPending[6]+"$80$"+midlet.gameCanvas.bluePending[6]+"$81$"+midlet.gameCanvas.roomYellowLeft[6]+"$82$"+midlet.gameCanvas.roomGreenLeft[6]+"$83$"+midlet.gameCanvas.roomBlueLeft[6]+"$84$"+midlet.gameCanvas.leftDoorState[6]+"$85$"+midlet.gameCanvas.rightDoorState[6]+"$86$"+midlet.gameCanvas.topDoorState[6]+"$87$"+midlet.gameCanvas.bottomDoorState[6]+"$g$"+midlet.gameCanvas.visitedRooms[1][3]+"$88$"+midlet.roomMarkers[7]+"$89$"+midlet.gameCanvas.yellowPending[7]+"$90$"+midlet.gameCanvas.greenPending[7]+"$91$"+midlet.gameCanvas.bluePending[7]+"$92$"+midlet.gameCanvas.roomYellowLeft[7]+"$93$"+midlet.gameCanvas.roomGreenLeft[7]+"$94$"+midlet.gameCanvas.roomBlueLeft[7]+"$95$"+midlet.gameCanvas.leftDoorState[7]+"$96$"+midlet.gameCanvas.rightDoorState[7]+"$97$"+midlet.gameCanvas.topDoorState[7]+"$98$"+midlet.gameCanvas.bottomDoorState[7]+"$h$"+midlet.gameCanvas.visitedRooms[2][0]+"$99$"+midlet.roomMarkers[8]+"$100$"+midlet.gameCanvas.yellowPending[8]+"$101$"+midlet.gameCanvas.greenPending[8]+"$102$"+midlet.gameCanvas.bluePending[8]+"$103$"+midlet.gameCanvas.roomYellowLeft[8]+"$104$"+midlet.gameCanvas.roomGreenLeft[8]+"$105$"+midlet.gameCanvas.roomBlueLeft[8]+"$106$"+midlet.gameCanvas.leftDoorState[8]+"$107$"+midlet.gameCanvas.rightDoorState[8]+"$108$"+midlet.gameCanvas.topDoorState[8]+"$109$"+midlet.gameCanvas.bottomDoorState[8]+"$i$"+midlet.gameCanvas.visitedRooms[2][1]+"$110$"+midlet.roomMarkers[9]+"$111$"+midlet.gameCanvas.yellowPending[9]+"$112$"+midlet.gameCanvas.greenPending[9]+"$113$"+midlet.gameCanvas.bluePending[9]+"$114$"+midlet.gameCanvas.roomYellowLeft[9]+"$115$"+midlet.gameCanvas.roomGreenLeft[9]+"$116$"+midlet.gameCanvas.roomBlueLeft[9]+"$117$"+midlet.gameCanvas.leftDoorState[9]+"$118$"+midlet.gameCanvas.rightDoorState[9]+"$119$"+midlet.gameCanvas.topDoorState[9]+"$120$"+midlet.gameCanvas.bottomDoorState[9]+"$j$"+midlet.gameCanvas.visitedRooms[2][2]+"$121$"+midlet.roomMarkers[10]+"$122$"+midlet.gameCanvas.yellowPending[10]+"$123$"+midlet.gameCanvas.greenPending[10]+"$124$"+midlet.gameCanvas.bluePending[10]+"$125$"+midlet.gameCanvas.roomYellowLeft[10]+"$126$"+midlet.gameCanvas.roomGreenLeft[10]+"$127$"+midlet.gameCanvas.roomBlueLeft[10]+"$128$"+midlet.gameCanvas.leftDoorState[10]+"$129$"+midlet.gameCanvas.rightDoorState[10]+"$130$"+midlet.gameCanvas.topDoorState[10]+"$131$"+midlet.gameCanvas.bottomDoorState[10]+"$k$"+midlet.gameCanvas.visitedRooms[2][3]+"$132$"+midlet.roomMarkers[11]+"$133$"+midlet.gameCanvas.yellowPending[11]+"$134$"+midlet.gameCanvas.greenPending[11]+"$135$"+midlet.gameCanvas.bluePending[11]+"$136$"+midlet.gameCanvas.roomYellowLeft[11]+"$137$"+midlet.gameCanvas.roomGreenLeft[11]+"$138$"+midlet.gameCanvas.roomBlueLeft[11]+"$139$"+midlet.gameCanvas.leftDoorState[11]+"$140$"+midlet.gameCanvas.rightDoorState[11]+"$141$"+midlet.gameCanvas.topDoorState[11]+"$142$"+midlet.gameCanvas.bottomDoorState[11]+"$l$"+midlet.gameCanvas.visitedRooms[3][0]+"$143$"+midlet.roomMarkers[12]+"$144$"+midlet.gameCanvas.yellowPending[12]+"$145$"+midlet.gameCanvas.greenPending[12]+"$146$"+midlet.gameCanvas.bluePending[12]+"$147$"+midlet.gameCanvas.roomYellowLeft[12]+"$148$"+midlet.gameCanvas.roomGreenLeft[12]+"$149$"+midlet.gameCanvas.roomBlueLeft[12]+"$150$"+midlet.gameCanvas.leftDoorState[12]+"$151$"+midlet.gameCanvas.rightDoorState[12]+"$152$"+midlet.gameCanvas.topDoorState[12]+"$153$"+midlet.gameCanvas.bottomDoorState[12]+"$m$"+midlet.gameCanvas.visitedRooms[3][1]+"$154$"+midlet.roomMarkers[13]+"$155$"+midlet.gameCanvas.yellowPending[13]+"$156$"+midlet.gameCanvas.greenPending[13]+"$157$"+midlet.gameCanvas.bluePending[13]+"$158$"+midlet.gameCanvas.roomYellowLeft[13]+"$159$"+midlet.gameCanvas.roomGreenLeft[13]+"$160$"+midlet.gameCanvas.roomBlueLeft[13]+"$161$"+midlet.gameCanvas.leftDoorState[13]+"$162$"+midlet.gameCanvas.rightDoorState[13]+"$163$"+midlet.gameCanvas.topDoorState[13]+"$164$"+midlet.gameCanvas.bottomDoorState[13]+"$n$"+midlet.gameCanvas.visitedRooms[3][2]+"$165$"+midlet.roomMarkers[14]+"$166$"+midlet.gameCanvas.yellowPending[14]+"$167$"+midlet.gameCanvas.greenPending[14]+"$168$"+midlet.gameCanvas.bluePending[14]+"$169$"+midlet.gameCanvas.roomYellowLeft[14]+"$170$"+midlet.gameCanvas.roomGreenLeft[14]+"$171$"+midlet.gameCanvas.roomBlueLeft[14]+"$172$"+midlet.gameCanvas.leftDoorState[14]+"$173$"+midlet.gameCanvas.rightDoorState[14]+"$174$"+midlet.gameCanvas.topDoorState[14]+"$175$"+midlet.gameCanvas.bottomDoorState[14]+"$o$"+midlet.gameCanvas.visitedRooms[3][3]+"$176$"+midlet.roomMarkers[15]+"$177$"+midlet.gameCanvas.yellowPending[15]+"$178$"+midlet.gameCanvas.greenPending[15]+"$179$"+midlet.gameCanvas.bluePending[15]+"$180$"+midlet.gameCanvas.roomYellowLeft[15]+"$181$"+midlet.gameCanvas.roomGreenLeft[15]+"$182$"+midlet.gameCanvas.roomBlueLeft[15]+"$183$"+midlet.gameCanvas.leftDoorState[15]+"$184$"+midlet.gameCanvas.rightDoorState[15]+"$185$"+midlet.gameCanvas.topDoorState[15]+"$186$"+midlet.gameCanvas.bottomDoorState[15]+"$p$"+midlet.gameCanvas.entrySide+"$q$"+midlet.gameCanvas.keyAFlag+"$r$"+midlet.gameCanvas.keyBFlag+"$s$"+midlet.gameCanvas.keyCFlag+"$t$"+midlet.gameCanvas.keysCollected+"$u$";	
						
							
						SaveManager.saveString(midlet.saveData);
						// The restart parses what SaveManager.getString returns rather than the
						// string it built, so gameCanvas and the level flags are rebuilt from storage.
						midlet.saveData=SaveManager.getString();
						midlet.loadState(midlet.saveData);
					
						for(int g=0;g<16;g++){
							if(midlet.roomMarkers[g]==1)
								midlet.gameCanvas.currentRoom=g+1;
						}
						// Unlike a start from the main menu, resetGame runs here every time, and
						// gameEnded is cleared only after the level loads.
						midlet.gameCanvas.resetGame();
						midlet.gameCanvas.setupLevel(gameGraphics,0);
						midlet.gameCanvas.gameEnded=0;
						midlet.display.setCurrent(midlet.gameCanvas);
						
					}
					else if(menuIndex==2){
						// Returning to the main menu puts the shared cursor on the first item,
						// which also keeps it valid for the seven-item list.
						state="menu";
						menuIndex=0;
						
					}
					else if(menuIndex==3)
					{
						//TO SAVE STATE
						midlet.gameCanvas.roomYellowLeft[midlet.gameCanvas.currentRoom-1]=midlet.gameCanvas.yellowLeft;
						// Same save steps as the menu's Exit, so currentRoom again has to be 1 to
						// 16.
						midlet.gameCanvas.roomGreenLeft[midlet.gameCanvas.currentRoom-1]=midlet.gameCanvas.greenLeft;
						midlet.gameCanvas.roomBlueLeft[midlet.gameCanvas.currentRoom-1]=midlet.gameCanvas.blueLeft;
						
						for(int r=0;r<16;r++){
							if(r+1==midlet.gameCanvas.currentRoom )
								midlet.roomMarkers[r]=1;
							else
								midlet.roomMarkers[r]=0;
						}
						
						
						midlet.saveData=midlet.gameCanvas.visitedRooms[0][0]+"$11$"+midlet.roomMarkers[0]+"$12$"+midlet.gameCanvas.yellowPending[0]+"$13$"+midlet.gameCanvas.greenPending[0]+"$14$"+midlet.gameCanvas.bluePending[0]+"$15$"+midlet.gameCanvas.roomYellowLeft[0]+"$16$"+midlet.gameCanvas.roomGreenLeft[0]+"$17$"+midlet.gameCanvas.roomBlueLeft[0]+"$18$"+midlet.gameCanvas.leftDoorState[0]+"$19$"+midlet.gameCanvas.rightDoorState[0]+"$20$"+midlet.gameCanvas.topDoorState[0]+"$21$"+midlet.gameCanvas.bottomDoorState[0]+"$a$"+midlet.gameCanvas.visitedRooms[0][1]+"$22$"+midlet.roomMarkers[1]+"$23$"+midlet.gameCanvas.yellowPending[1]+"$24$"+midlet.gameCanvas.greenPending[1]+"$25$"+midlet.gameCanvas.bluePending[1]+"$26$"+midlet.gameCanvas.roomYellowLeft[1]+"$27$"+midlet.gameCanvas.roomGreenLeft[1]+"$28$"+midlet.gameCanvas.roomBlueLeft[1]+"$29$"+midlet.gameCanvas.leftDoorState[1]+"$30$"+midlet.gameCanvas.rightDoorState[1]+"$31$"+midlet.gameCanvas.topDoorState[1]+"$32$"+midlet.gameCanvas.bottomDoorState[1]+"$b$"+midlet.gameCanvas.visitedRooms[0][2]+"$33$"+midlet.roomMarkers[2]+"$34$"+midlet.gameCanvas.yellowPending[2]+"$35$"+midlet.gameCanvas.greenPending[2]+"$36$"+midlet.gameCanvas.bluePending[2]+"$37$"+midlet.gameCanvas.roomYellowLeft[2]+"$38$"+midlet.gameCanvas.roomGreenLeft[2]+"$39$"+midlet.gameCanvas.roomBlueLeft[2]+"$40$"+midlet.gameCanvas.leftDoorState[2]+"$41$"+midlet.gameCanvas.rightDoorState[2]+"$42$"+midlet.gameCanvas.topDoorState[2]+"$43$"+midlet.gameCanvas.bottomDoorState[2]+"$c$"+midlet.gameCanvas.visitedRooms[0][3]+"$44$"+midlet.roomMarkers[3]+"$45$"+midlet.gameCanvas.yellowPending[3]+"$46$"+midlet.gameCanvas.greenPending[3]+"$47$"+midlet.gameCanvas.bluePending[3]+"$48$"+midlet.gameCanvas.roomYellowLeft[3]+"$49$"+midlet.gameCanvas.roomGreenLeft[3]+"$50$"+midlet.gameCanvas.roomBlueLeft[3]+"$51$"+midlet.gameCanvas.leftDoorState[3]+"$52$"+midlet.gameCanvas.rightDoorState[3]+"$53$"+midlet.gameCanvas.topDoorState[3]+"$54$"+midlet.gameCanvas.bottomDoorState[3]+"$d$"+midlet.gameCanvas.visitedRooms[1][0]+"$55$"+midlet.roomMarkers[4]+"$56$"+midlet.gameCanvas.yellowPending[4]+"$57$"+midlet.gameCanvas.greenPending[4]+"$58$"+midlet.gameCanvas.bluePending[4]+"$59$"+midlet.gameCanvas.roomYellowLeft[4]+"$60$"+midlet.gameCanvas.roomGreenLeft[4]+"$61$"+midlet.gameCanvas.roomBlueLeft[4]+"$62$"+midlet.gameCanvas.leftDoorState[4]+"$63$"+midlet.gameCanvas.rightDoorState[4]+"$64$"+midlet.gameCanvas.topDoorState[4]+"$65$"+midlet.gameCanvas.bottomDoorState[4]+"$e$"+midlet.gameCanvas.visitedRooms[1][1]+"$66$"+midlet.roomMarkers[5]+"$67$"+midlet.gameCanvas.yellowPending[5]+"$68$"+midlet.gameCanvas.greenPending[5]+"$69$"+midlet.gameCanvas.bluePending[5]+"$70$"+midlet.gameCanvas.roomYellowLeft[5]+"$71$"+midlet.gameCanvas.roomGreenLeft[5]+"$72$"+midlet.gameCanvas.roomBlueLeft[5]+"$73$"+midlet.gameCanvas.leftDoorState[5]+"$74$"+midlet.gameCanvas.rightDoorState[5]+"$75$"+midlet.gameCanvas.topDoorState[5]+"$76$"+midlet.gameCanvas.bottomDoorState[5]+"$f$"+midlet.gameCanvas.visitedRooms[1][2]+"$77$"+midlet.roomMarkers[6]+"$78$"+midlet.gameCanvas.yellowPending[6]+"$79$"+midlet.gameCanvas.greenPending[6]+"$80$"+midlet.gameCanvas.bluePending[6]+"$81$"+midlet.gameCanvas.roomYellowLeft[6]+"$82$"+midlet.gameCanvas.roomGreenLeft[6]+"$83$"+midlet.gameCanvas.roomBlueLeft[6]+"$84$"+midlet.gameCanvas.leftDoorState[6]+"$85$"+midlet.gameCanvas.rightDoorState[6]+"$86$"+midlet.gameCanvas.topDoorState[6]+"$87$"+midlet.gameCanvas.bottomDoorState[6]+"$g$"+midlet.gameCanvas.visitedRooms[1][3]+"$88$"+midlet.roomMarkers[7]+"$89$"+midlet.gameCanvas.yellowPending[7]+"$90$"+midlet.gameCanvas.greenPending[7]+"$91$"+midlet.gameCanvas.bluePending[7]+"$92$"+midlet.gameCanvas.roomYellowLeft[7]+"$93$"+midlet.gameCanvas.roomGreenLeft[7]+"$94$"+midlet.gameCanvas.roomBlueLeft[7]+"$95$"+midlet.gameCanvas.leftDoorState[7]+"$96$"+midlet.gameCanvas.rightDoorState[7]+"$97$"+midlet.gameCanvas.topDoorState[7]+"$98$"+midlet.gameCanvas.bottomDoorState[7]+"$h$"+midlet.gameCanvas.visitedRooms[2][0]+"$99$"+midlet.roomMarkers[8]+"$100$"+midlet.gameCanvas.yellowPending[8]+"$101$"+midlet.gameCanvas.greenPending[8]+"$102$"+midlet.gameCanvas.bluePending[8]+"$103$"+midlet.gameCanvas.roomYellowLeft[8]+"$104$"+midlet.gameCanvas.roomGreenLeft[8]+"$105$"+midlet.gameCanvas.roomBlueLeft[8]+"$106$"+midlet.gameCanvas.leftDoorState[8]+"$107$"+midlet.gameCanvas.rightDoorState[8]+"$108$"+midlet.gameCanvas.topDoorState[8]+"$109$"+midlet.gameCanvas.bottomDoorState[8]+"$i$"+midlet.gameCanvas.visitedRooms[2][1]+"$110$"+midlet.roomMarkers[9]+"$111$"+midlet.gameCanvas.yellowPending[9]+"$112$"+midlet.gameCanvas.greenPending[9]+"$113$"+midlet.gameCanvas.bluePending[9]+"$114$"+midlet.gameCanvas.roomYellowLeft[9]+"$115$"+midlet.gameCanvas.roomGreenLeft[9]+"$116$"+midlet.gameCanvas.roomBlueLeft[9]+"$117$"+midlet.gameCanvas.leftDoorState[9]+"$118$"+midlet.gameCanvas.rightDoorState[9]+"$119$"+midlet.gameCanvas.topDoorState[9]+"$120$"+midlet.gameCanvas.bottomDoorState[9]+"$j$"+midlet.gameCanvas.visitedRooms[2][2]+"$121$"+midlet.roomMarkers[10]+"$122$"+midlet.gameCanvas.yellowPending[10]+"$123$"+midlet.gameCanvas.greenPending[10]+"$124$"+midlet.gameCanvas.bluePending[10]+"$125$"+midlet.gameCanvas.roomYellowLeft[10]+"$126$"+midlet.gameCanvas.roomGreenLeft[10]+"$127$"+midlet.gameCanvas.roomBlueLeft[10]+"$128$"+midlet.gameCanvas.leftDoorState[10]+"$129$"+midlet.gameCanvas.rightDoorState[10]+"$130$"+midlet.gameCanvas.topDoorState[10]+"$131$"+midlet.gameCanvas.bottomDoorState[10]+"$k$"+midlet.gameCanvas.visitedRooms[2][3]+"$132$"+midlet.roomMarkers[11]+"$133$"+midlet.gameCanvas.yellowPending[11]+"$134$"+midlet.gameCanvas.greenPending[11]+"$135$"+midlet.gameCanvas.bluePending[11]+"$136$"+midlet.gameCanvas.roomYellowLeft[11]+"$137$"+midlet.gameCanvas.roomGreenLeft[11]+"$138$"+midlet.gameCanvas.roomBlueLeft[11]+"$139$"+midlet.gameCanvas.leftDoorState[11]+"$140$"+midlet.gameCanvas.rightDoorState[11]+"$141$"+midlet.gameCanvas.topDoorState[11]+"$142$"+midlet.gameCanvas.bottomDoorState[11]+"$l$"+midlet.gameCanvas.visitedRooms[3][0]+"$143$"+midlet.roomMarkers[12]+"$144$"+midlet.gameCanvas.yellowPending[12]+"$145$"+midlet.gameCanvas.greenPending[12]+"$146$"+midlet.gameCanvas.bluePending[12]+"$147$"+midlet.gameCanvas.roomYellowLeft[12]+"$148$"+midlet.gameCanvas.roomGreenLeft[12]+"$149$"+midlet.gameCanvas.roomBlueLeft[12]+"$150$"+midlet.gameCanvas.leftDoorState[12]+"$151$"+midlet.gameCanvas.rightDoorState[12]+"$152$"+midlet.gameCanvas.topDoorState[12]+"$153$"+midlet.gameCanvas.bottomDoorState[12]+"$m$"+midlet.gameCanvas.visitedRooms[3][1]+"$154$"+midlet.roomMarkers[13]+"$155$"+midlet.gameCanvas.yellowPending[13]+"$156$"+midlet.gameCanvas.greenPending[13]+"$157$"+midlet.gameCanvas.bluePending[13]+"$158$"+midlet.gameCanvas.roomYellowLeft[13]+"$159$"+midlet.gameCanvas.roomGreenLeft[13]+"$160$"+midlet.gameCanvas.roomBlueLeft[13]+"$161$"+midlet.gameCanvas.leftDoorState[13]+"$162$"+midlet.gameCanvas.rightDoorState[13]+"$163$"+midlet.gameCanvas.topDoorState[13]+"$164$"+midlet.gameCanvas.bottomDoorState[13]+"$n$"+midlet.gameCanvas.visitedRooms[3][2]+"$165$"+midlet.roomMarkers[14]+"$166$"+midlet.gameCanvas.yellowPending[14]+"$167$"+midlet.gameCanvas.greenPending[14]+"$168$"+midlet.gameCanvas.bluePending[14]+"$169$"+midlet.gameCanvas.roomYellowLeft[14]+"$170$"+midlet.gameCanvas.roomGreenLeft[14]+"$171$"+midlet.gameCanvas.roomBlueLeft[14]+"$172$"+midlet.gameCanvas.leftDoorState[14]+"$173$"+midlet.gameCanvas.rightDoorState[14]+"$174$"+midlet.gameCanvas.topDoorState[14]+"$175$"+midlet.gameCanvas.bottomDoorState[14]+"$o$"+midlet.gameCanvas.visitedRooms[3][3]+"$176$"+midlet.roomMarkers[15]+"$177$"+midlet.gameCanvas.yellowPending[15]+"$178$"+midlet.gameCanvas.greenPending[15]+"$179$"+midlet.gameCanvas.bluePending[15]+"$180$"+midlet.gameCanvas.roomYellowLeft[15]+"$181$"+midlet.gameCanvas.roomGreenLeft[15]+"$182$"+midlet.gameCanvas.roomBlueLeft[15]+"$183$"+midlet.gameCanvas.leftDoorState[15]+"$184$"+midlet.gameCanvas.rightDoorState[15]+"$185$"+midlet.gameCanvas.topDoorState[15]+"$186$"+midlet.gameCanvas.bottomDoorState[15]+"$p$"+midlet.gameCanvas.entrySide+"$q$"+midlet.gameCanvas.keyAFlag+"$r$"+midlet.gameCanvas.keyBFlag+"$s$"+midlet.gameCanvas.keyCFlag+"$t$"+midlet.gameCanvas.keysCollected+"$u$";	
						
							
						SaveManager.saveString(midlet.saveData);
						// Shown after the save completes, as with the main menu's Exit.
						showEndAd();
				  }
					
				}
				// Country chosen
				 else if(state.equals("setcountry")) 
				{
					// The chosen name is placed in midlet.playerCountry before a new ScoreSubmitForm
					// is built, its summary prepared and the form shown.
					midlet.playerCountry=countries[letterIndex][countryIndex];
					midlet.scoreSubmitForm = new ScoreSubmitForm(midlet);
					midlet.scoreSubmitForm.showSummary();
					midlet.display.setCurrent(midlet.scoreSubmitForm);
					
				}
				
			break;
			
			case KEY_SOFTKEY1:
				// In HOF or wannacompete
				if(state.equals("HOF")) 
				{
					// A new form is built on each press and replaces any earlier one the midlet
					// holds.
					midlet.globalScoreboardForm = new GlobalScoreboardForm(midlet);
					midlet.display.setCurrent(midlet.globalScoreboardForm);
				} else if(state.equals("wannacompete")){
					// The Yes choice on the compete prompt likewise builds a fresh ScoreEntryForm
					// every time.
					midlet.scoreEntryForm = new ScoreEntryForm(midlet);
					midlet.display.setCurrent(midlet.scoreEntryForm);
				}
				
			break;
			
			case KEY_SOFTKEY2:
				// Returns to the main menu from any state and leaves menuIndex as it was.
				state = "menu";
				
			break;	
		}
	}
	/**
	 * Releasing any key stops scrolling, so text moves only while a direction key is held.
	 */
	public final void keyReleased(int keyCode) {
		scrollDirection = 0;
	}
	/**
	 * Builds a VSERV_BCI_CLASS_000 with the midlet and calls its showAtEnd. Both exit paths call
	 * this only after their save has been written.
	 */
	final void showEndAd()
	{
		(new VSERV_BCI_CLASS_000(midlet)).showAtEnd();
	}
}
