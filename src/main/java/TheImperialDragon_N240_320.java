import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class TheImperialDragon_N240_320 extends MIDlet
{

	public final void VSERV_BCI_orgApp_Start_001 () { 
            
       
		if ( ! started ) {
        
                    try {
                        introPlayer =  javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/intro1.mid"), "audio/midi");
			introPlayer.prefetch();
			introPlayer.realize();
                        
                        tingPlayer =  javax.microedition.media.Manager.createPlayer(getClass().getResourceAsStream("/ting.mid"), "audio/midi");
			tingPlayer.prefetch();
			tingPlayer.realize();
			
                    } catch (IOException e) {
                        System.out.println("not created"+e);
                    } catch (MediaException e) {
                        System.out.println("not created"+e);
                    } catch (Exception e) {
                        System.out.println("created"+e);
                    }
                

			ScoreStore.loadLevel();
			boardRenderer.start();
			display.setCurrent(mainMenu);
			started = true;
		}
		
	}

	protected void startApp() {
		new VSERV_BCI_CLASS_000(this).showAtStart();
	}
		
	
	
	public final void pauseApp() {
		mainMenu.state = "submenu";
		display.setCurrent(mainMenu);
	}

	public final void destroyApp(boolean unconditional) {
	}
	
	
	
	MenuCanvas  mainMenu;
	ScoreEntryForm splashScreen;
	
	GlobalScoreboardForm  boardView;
	ScoreSubmitForm helpScreen;
	TopScoreEntryForm gameTimer;
	GameCanvas gameState;
	boolean started;
	Display display;
	RepaintThread boardRenderer;
	
	Player introPlayer;
	Player tingPlayer;
	String savedState;
		String lastMessage;
		String titleText;
        String errorText;
        int[] values;

       
    
	public void VSERV_BCI_orgApp_Start_000 ( ) {
          
		started = false;
           values =new int[16];
		display = Display.getDisplay(this);
		mainMenu = new MenuCanvas(this);
		boardRenderer = new RepaintThread(this);
		gameState = new GameCanvas(this);
		helpScreen = new ScoreSubmitForm(this);
	
	}




/** Restores the game state from a '$'-delimited saved string. **/
	final void loadState (String mesej) {
		
		String sub = null;
		
		try {
		int szCopy = 0;
		szCopy = mesej.indexOf("$11$");
		sub = mesej.substring(0,szCopy);		
		gameState.board2[0][0] = Integer.parseInt(sub);
		


		szCopy = mesej.indexOf("$11$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$12$"));
		values[0] = Integer.parseInt(sub);

		
		szCopy = mesej.indexOf("$12$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$13$"));
		gameState.frameIndex[0] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$13$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$14$"));
		gameState.animTimer[0] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$14$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$15$"));
		gameState.blueKey[0] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$15$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$16$"));
		gameState.savedKeyOne[0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$16$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$17$"));
		gameState.savedKeyTwo[0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$17$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$18$"));
		gameState.counters[0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$18$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$19$"));
		gameState.gateWest[0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$19$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$20$"));
		gameState.gateEast[0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$20$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$21$"));
		gameState.gateNorth[0] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$21$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$a$"));
		gameState.cells[0] = Integer.parseInt(sub);	

		szCopy = mesej.indexOf("$a$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$22$"));
		gameState.board2[0][1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$22$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$23$"));
		values[1] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$23$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$24$"));
		gameState.frameIndex[1] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$24$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$25$"));
		gameState.animTimer[1] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$25$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$26$"));
		gameState.blueKey[1] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$26$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$27$"));
		gameState.savedKeyOne[1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$27$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$28$"));
		gameState.savedKeyTwo[1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$28$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$29$"));
		gameState.counters[1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$29$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$30$"));
		gameState.gateWest[1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$30$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$31$"));
		gameState.gateEast[1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$31$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$32$"));
		gameState.gateNorth[1] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$32$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$b$"));
		gameState.cells[1] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$b$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$33$"));
		gameState.board2[0][2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$33$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$34$"));
		values[2] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$34$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$35$"));
		gameState.frameIndex[2] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$35$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$36$"));
		gameState.animTimer[2] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$36$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$37$"));
		gameState.blueKey[2] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$37$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$38$"));
		gameState.savedKeyOne[2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$38$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$39$"));
		gameState.savedKeyTwo[2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$39$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$40$"));
		gameState.counters[2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$40$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$41$"));
		gameState.gateWest[2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$41$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$42$"));
		gameState.gateEast[2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$42$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$43$"));
		gameState.gateNorth[2] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$43$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$c$"));
		gameState.cells[2] = Integer.parseInt(sub);	

		szCopy = mesej.indexOf("$c$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$44$"));
		gameState.board2[0][3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$44$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$45$"));
		values[3] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$45$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$46$"));
		gameState.frameIndex[3] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$46$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$47$"));
		gameState.animTimer[3] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$47$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$48$"));
		gameState.blueKey[3] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$48$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$49$"));
		gameState.savedKeyOne[3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$49$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$50$"));
		gameState.savedKeyTwo[3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$50$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$51$"));
		gameState.counters[3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$51$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$52$"));
		gameState.gateWest[3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$52$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$53$"));
		gameState.gateEast[3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$53$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$54$"));
		gameState.gateNorth[3] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$54$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$d$"));
		gameState.cells[3] = Integer.parseInt(sub);	

		szCopy = mesej.indexOf("$d$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$55$"));
		gameState.board2[1][0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$55$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$56$"));
		values[4] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$56$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$57$"));
		gameState.frameIndex[4] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$57$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$58$"));
		gameState.animTimer[4] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$58$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$59$"));
		gameState.blueKey[4] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$59$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$60$"));
		gameState.savedKeyOne[4] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$60$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$61$"));
		gameState.savedKeyTwo[4] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$61$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$62$"));
		gameState.counters[4] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$62$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$63$"));
		gameState.gateWest[4] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$63$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$64$"));
		gameState.gateEast[4] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$64$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$65$"));
		gameState.gateNorth[4] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$65$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$e$"));
		gameState.cells[4] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$e$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$66$"));
		gameState.board2[1][1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$66$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$67$"));
		values[5] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$67$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$68$"));
		gameState.frameIndex[5] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$68$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$69$"));
		gameState.animTimer[5] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$69$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$70$"));
		gameState.blueKey[5] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$70$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$71$"));
		gameState.savedKeyOne[5] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$71$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$72$"));
		gameState.savedKeyTwo[5] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$72$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$73$"));
		gameState.counters[5] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$73$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$74$"));
		gameState.gateWest[5] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$74$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$75$"));
		gameState.gateEast[5] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$75$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$76$"));
		gameState.gateNorth[5] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$76$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$f$"));
		gameState.cells[5] = Integer.parseInt(sub);	

		szCopy = mesej.indexOf("$f$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$77$"));
		gameState.board2[1][2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$77$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$78$"));
		values[6] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$78$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$79$"));
		gameState.frameIndex[6] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$79$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$80$"));
		gameState.animTimer[6] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$80$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$81$"));
		gameState.blueKey[6] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$81$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$82$"));
		gameState.savedKeyOne[6] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$82$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$83$"));
		gameState.savedKeyTwo[6] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$83$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$84$"));
		gameState.counters[6] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$84$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$85$"));
		gameState.gateWest[6] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$85$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$86$"));
		gameState.gateEast[6] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$86$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$87$"));
		gameState.gateNorth[6] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$87$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$g$"));
		gameState.cells[6] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$g$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$88$"));
		gameState.board2[1][3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$88$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$89$"));
		values[7] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$89$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$90$"));
		gameState.frameIndex[7] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$90$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$91$"));
		gameState.animTimer[7] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$91$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$92$"));
		gameState.blueKey[7] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$92$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$93$"));
		gameState.savedKeyOne[7] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$93$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$94$"));
		gameState.savedKeyTwo[7] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$94$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$95$"));
		gameState.counters[7] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$95$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$96$"));
		gameState.gateWest[7] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$96$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$97$"));
		gameState.gateEast[7] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$97$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$98$"));
		gameState.gateNorth[7] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$98$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$h$"));
		gameState.cells[7] = Integer.parseInt(sub);	
		

		szCopy = mesej.indexOf("$h$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$99$"));
		gameState.board2[2][0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$99$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$100$"));
		values[8] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$100$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$101$"));
		gameState.frameIndex[8] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$101$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$102$"));
		gameState.animTimer[8] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$102$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$103$"));
		gameState.blueKey[8] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$103$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$104$"));
		gameState.savedKeyOne[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$104$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$105$"));
		gameState.savedKeyTwo[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$105$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$106$"));
		gameState.counters[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$106$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$107$"));
		gameState.gateWest[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$107$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$108$"));
		gameState.gateEast[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$108$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$109$"));
		gameState.gateNorth[8] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$109$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$i$"));
		gameState.cells[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$i$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$110$"));
		gameState.board2[2][1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$110$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$111$"));
		values[9] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$111$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$112$"));
		gameState.frameIndex[9] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$112$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$113$"));
		gameState.animTimer[9] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$113$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$114$"));
		gameState.blueKey[9] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$114$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$115$"));
		gameState.savedKeyOne[9] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$115$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$116$"));
		gameState.savedKeyTwo[9] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$116$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$117$"));
		gameState.counters[9] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$117$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$118$"));
		gameState.gateWest[9] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$118$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$119$"));
		gameState.gateEast[9] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$119$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$120$"));
		gameState.gateNorth[9] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$120$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$j$"));
		gameState.cells[9] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$j$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$121$"));
		gameState.board2[2][2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$121$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$122$"));
		values[10] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$122$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$123$"));
		gameState.frameIndex[10] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$123$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$124$"));
		gameState.animTimer[10] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$124$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$125$"));
		gameState.blueKey[10] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$125$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$126$"));
		gameState.savedKeyOne[10] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$126$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$127$"));
		gameState.savedKeyTwo[10] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$127$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$128$"));
		gameState.counters[10] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$128$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$129$"));
		gameState.gateWest[10] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$129$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$130$"));
		gameState.gateEast[10] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$130$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$131$"));
		gameState.gateNorth[10] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$131$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$k$"));
		gameState.cells[10] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$k$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$132$"));
		gameState.board2[2][3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$132$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$133$"));
		values[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$133$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$134$"));
		gameState.frameIndex[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$134$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$135$"));
		gameState.animTimer[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$135$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$136$"));
		gameState.blueKey[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$136$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$137$"));
		gameState.savedKeyOne[11] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$137$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$138$"));
		gameState.savedKeyTwo[11] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$138$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$139$"));
		gameState.counters[11] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$139$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$140$"));
		gameState.gateWest[11] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$140$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$141$"));
		gameState.gateEast[11] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$141$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$142$"));
		gameState.gateNorth[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$142$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$l$"));
		gameState.cells[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$l$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$143$"));
		gameState.board2[3][0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$143$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$144$"));
		values[12] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$144$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$145$"));
		gameState.frameIndex[12] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$145$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$146$"));
		gameState.animTimer[12] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$146$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$147$"));
		gameState.blueKey[12] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$147$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$148$"));
		gameState.savedKeyOne[12] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$148$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$149$"));
		gameState.savedKeyTwo[12] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$149$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$150$"));
		gameState.counters[12] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$150$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$151$"));
		gameState.gateWest[12] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$151$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$152$"));
		gameState.gateEast[12] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$152$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$153$"));
		gameState.gateNorth[12] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$153$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$m$"));
		gameState.cells[12] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$m$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$154$"));
		gameState.board2[3][1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$154$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$155$"));
		values[13] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$155$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$156$"));
		gameState.frameIndex[13] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$156$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$157$"));
		gameState.animTimer[13] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$157$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$158$"));
		gameState.blueKey[13] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$158$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$159$"));
		gameState.savedKeyOne[13] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$159$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$160$"));
		gameState.savedKeyTwo[13] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$160$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$161$"));
		gameState.counters[13] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$161$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$162$"));
		gameState.gateWest[13] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$162$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$163$"));
		gameState.gateEast[13] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$163$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$164$"));
		gameState.gateNorth[13] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$164$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$n$"));
		gameState.cells[13] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$n$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$165$"));
		gameState.board2[3][2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$165$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$166$"));
		values[14] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$166$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$167$"));
		gameState.frameIndex[14] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$167$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$168$"));
		gameState.animTimer[14] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$168$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$169$"));
		gameState.blueKey[14] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$169$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$170$"));
		gameState.savedKeyOne[14] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$170$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$171$"));
		gameState.savedKeyTwo[14] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$171$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$172$"));
		gameState.counters[14] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$172$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$173$"));
		gameState.gateWest[14] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$173$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$174$"));
		gameState.gateEast[14] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$174$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$175$"));
		gameState.gateNorth[14] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$175$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$o$"));
		gameState.cells[14] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$o$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$176$"));
		gameState.board2[3][3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$176$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$177$"));
		values[15] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$177$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$178$"));
		gameState.frameIndex[15] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$178$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$179$"));
		gameState.animTimer[15] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$179$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$180$"));
		gameState.blueKey[15] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$180$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$181$"));
		gameState.savedKeyOne[15] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$181$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$182$"));
		gameState.savedKeyTwo[15] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$182$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$183$"));
		gameState.counters[15] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$183$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$184$"));
		gameState.gateWest[15] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$184$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$185$"));
		gameState.gateEast[15] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$185$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$186$"));
		gameState.gateNorth[15] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$186$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$p$"));
		gameState.cells[15] = Integer.parseInt(sub);	
		
		
		szCopy = mesej.indexOf("$p$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$q$"));
		gameState.nextDirection = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$q$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$r$"));
		if (Integer.parseInt(sub)==0) {
			gameState.dragonKey6Taken = false;
			gameState.bonusSet = 0;
		}else{
			gameState.dragonKey6Taken = true;
			gameState.bonusSet = 1;
		}
		
		szCopy = mesej.indexOf("$r$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$s$"));
		if (Integer.parseInt(sub)==0) {
			gameState.dragonKey10Taken = false;
			gameState.extraFlag = 0;
		}else{
			gameState.dragonKey10Taken = true;
			gameState.extraFlag = 1;
		}
		
		szCopy = mesej.indexOf("$s$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$t$"));
		if (Integer.parseInt(sub)==0) {
			gameState.dragonKey16Taken = false;
			gameState.progressC = 0;
		}else{
			gameState.dragonKey16Taken = true;
			gameState.progressC = 1;			
		}


		szCopy = mesej.indexOf("$t$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$u$"));
		gameState.nextIndex = Integer.parseInt(sub);

	} catch (Exception e) {
			System.out.println("Exception : "+e.toString());
		
		}
		
		
	}



}
