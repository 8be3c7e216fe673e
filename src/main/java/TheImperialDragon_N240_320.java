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
		if (introPlayer != null) {
			introPlayer.close();
		}
		if (tingPlayer != null) {
			tingPlayer.close();
		}
	}
	
	
	
	MenuCanvas  mainMenu;
	ScoreEntryForm splashScreen;
	
	GlobalScoreboardForm  boardView;
	ScoreSubmitForm helpScreen;
	TopScoreEntryForm gameTimer;
	BoardCanvas gameState;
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
		gameState = new BoardCanvas(this);
		helpScreen = new ScoreSubmitForm(this);
	
	}




/** Restores the game state from a '$'-delimited saved string. **/
	final void loadState (String mesej) {
		
		String sub = null;
		
		try {
		int szCopy = 0;
		szCopy = mesej.indexOf("$11$");
		sub = mesej.substring(0,szCopy);		
		gameState.doorGemTypeB[0][0] = Integer.parseInt(sub);
		


		szCopy = mesej.indexOf("$11$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$12$"));
		values[0] = Integer.parseInt(sub);

		
		szCopy = mesej.indexOf("$12$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$13$"));
		gameState.foodY[0] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$13$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$14$"));
		gameState.roomVisitedB[0] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$14$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$15$"));
		gameState.blackSeeded[0] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$15$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$16$"));
		gameState.bonusA[0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$16$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$17$"));
		gameState.bonusB[0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$17$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$18$"));
		gameState.bonusC[0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$18$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$19$"));
		gameState.checkpointA[0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$19$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$20$"));
		gameState.checkpointB[0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$20$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$21$"));
		gameState.checkpointC[0] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$21$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$a$"));
		gameState.bottomMarks[0] = Integer.parseInt(sub);	

		szCopy = mesej.indexOf("$a$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$22$"));
		gameState.doorGemTypeB[0][1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$22$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$23$"));
		values[1] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$23$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$24$"));
		gameState.foodY[1] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$24$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$25$"));
		gameState.roomVisitedB[1] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$25$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$26$"));
		gameState.blackSeeded[1] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$26$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$27$"));
		gameState.bonusA[1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$27$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$28$"));
		gameState.bonusB[1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$28$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$29$"));
		gameState.bonusC[1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$29$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$30$"));
		gameState.checkpointA[1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$30$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$31$"));
		gameState.checkpointB[1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$31$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$32$"));
		gameState.checkpointC[1] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$32$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$b$"));
		gameState.bottomMarks[1] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$b$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$33$"));
		gameState.doorGemTypeB[0][2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$33$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$34$"));
		values[2] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$34$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$35$"));
		gameState.foodY[2] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$35$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$36$"));
		gameState.roomVisitedB[2] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$36$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$37$"));
		gameState.blackSeeded[2] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$37$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$38$"));
		gameState.bonusA[2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$38$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$39$"));
		gameState.bonusB[2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$39$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$40$"));
		gameState.bonusC[2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$40$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$41$"));
		gameState.checkpointA[2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$41$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$42$"));
		gameState.checkpointB[2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$42$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$43$"));
		gameState.checkpointC[2] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$43$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$c$"));
		gameState.bottomMarks[2] = Integer.parseInt(sub);	

		szCopy = mesej.indexOf("$c$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$44$"));
		gameState.doorGemTypeB[0][3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$44$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$45$"));
		values[3] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$45$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$46$"));
		gameState.foodY[3] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$46$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$47$"));
		gameState.roomVisitedB[3] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$47$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$48$"));
		gameState.blackSeeded[3] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$48$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$49$"));
		gameState.bonusA[3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$49$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$50$"));
		gameState.bonusB[3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$50$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$51$"));
		gameState.bonusC[3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$51$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$52$"));
		gameState.checkpointA[3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$52$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$53$"));
		gameState.checkpointB[3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$53$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$54$"));
		gameState.checkpointC[3] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$54$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$d$"));
		gameState.bottomMarks[3] = Integer.parseInt(sub);	

		szCopy = mesej.indexOf("$d$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$55$"));
		gameState.doorGemTypeB[1][0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$55$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$56$"));
		values[4] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$56$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$57$"));
		gameState.foodY[4] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$57$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$58$"));
		gameState.roomVisitedB[4] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$58$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$59$"));
		gameState.blackSeeded[4] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$59$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$60$"));
		gameState.bonusA[4] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$60$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$61$"));
		gameState.bonusB[4] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$61$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$62$"));
		gameState.bonusC[4] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$62$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$63$"));
		gameState.checkpointA[4] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$63$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$64$"));
		gameState.checkpointB[4] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$64$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$65$"));
		gameState.checkpointC[4] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$65$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$e$"));
		gameState.bottomMarks[4] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$e$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$66$"));
		gameState.doorGemTypeB[1][1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$66$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$67$"));
		values[5] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$67$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$68$"));
		gameState.foodY[5] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$68$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$69$"));
		gameState.roomVisitedB[5] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$69$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$70$"));
		gameState.blackSeeded[5] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$70$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$71$"));
		gameState.bonusA[5] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$71$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$72$"));
		gameState.bonusB[5] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$72$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$73$"));
		gameState.bonusC[5] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$73$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$74$"));
		gameState.checkpointA[5] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$74$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$75$"));
		gameState.checkpointB[5] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$75$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$76$"));
		gameState.checkpointC[5] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$76$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$f$"));
		gameState.bottomMarks[5] = Integer.parseInt(sub);	

		szCopy = mesej.indexOf("$f$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$77$"));
		gameState.doorGemTypeB[1][2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$77$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$78$"));
		values[6] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$78$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$79$"));
		gameState.foodY[6] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$79$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$80$"));
		gameState.roomVisitedB[6] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$80$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$81$"));
		gameState.blackSeeded[6] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$81$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$82$"));
		gameState.bonusA[6] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$82$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$83$"));
		gameState.bonusB[6] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$83$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$84$"));
		gameState.bonusC[6] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$84$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$85$"));
		gameState.checkpointA[6] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$85$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$86$"));
		gameState.checkpointB[6] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$86$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$87$"));
		gameState.checkpointC[6] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$87$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$g$"));
		gameState.bottomMarks[6] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$g$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$88$"));
		gameState.doorGemTypeB[1][3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$88$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$89$"));
		values[7] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$89$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$90$"));
		gameState.foodY[7] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$90$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$91$"));
		gameState.roomVisitedB[7] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$91$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$92$"));
		gameState.blackSeeded[7] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$92$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$93$"));
		gameState.bonusA[7] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$93$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$94$"));
		gameState.bonusB[7] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$94$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$95$"));
		gameState.bonusC[7] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$95$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$96$"));
		gameState.checkpointA[7] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$96$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$97$"));
		gameState.checkpointB[7] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$97$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$98$"));
		gameState.checkpointC[7] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$98$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$h$"));
		gameState.bottomMarks[7] = Integer.parseInt(sub);	
		

		szCopy = mesej.indexOf("$h$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$99$"));
		gameState.doorGemTypeB[2][0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$99$");
		sub = mesej.substring(szCopy+4,mesej.indexOf("$100$"));
		values[8] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$100$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$101$"));
		gameState.foodY[8] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$101$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$102$"));
		gameState.roomVisitedB[8] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$102$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$103$"));
		gameState.blackSeeded[8] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$103$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$104$"));
		gameState.bonusA[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$104$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$105$"));
		gameState.bonusB[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$105$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$106$"));
		gameState.bonusC[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$106$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$107$"));
		gameState.checkpointA[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$107$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$108$"));
		gameState.checkpointB[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$108$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$109$"));
		gameState.checkpointC[8] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$109$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$i$"));
		gameState.bottomMarks[8] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$i$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$110$"));
		gameState.doorGemTypeB[2][1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$110$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$111$"));
		values[9] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$111$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$112$"));
		gameState.foodY[9] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$112$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$113$"));
		gameState.roomVisitedB[9] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$113$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$114$"));
		gameState.blackSeeded[9] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$114$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$115$"));
		gameState.bonusA[9] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$115$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$116$"));
		gameState.bonusB[9] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$116$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$117$"));
		gameState.bonusC[9] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$117$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$118$"));
		gameState.checkpointA[9] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$118$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$119$"));
		gameState.checkpointB[9] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$119$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$120$"));
		gameState.checkpointC[9] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$120$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$j$"));
		gameState.bottomMarks[9] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$j$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$121$"));
		gameState.doorGemTypeB[2][2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$121$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$122$"));
		values[10] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$122$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$123$"));
		gameState.foodY[10] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$123$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$124$"));
		gameState.roomVisitedB[10] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$124$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$125$"));
		gameState.blackSeeded[10] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$125$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$126$"));
		gameState.bonusA[10] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$126$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$127$"));
		gameState.bonusB[10] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$127$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$128$"));
		gameState.bonusC[10] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$128$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$129$"));
		gameState.checkpointA[10] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$129$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$130$"));
		gameState.checkpointB[10] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$130$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$131$"));
		gameState.checkpointC[10] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$131$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$k$"));
		gameState.bottomMarks[10] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$k$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$132$"));
		gameState.doorGemTypeB[2][3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$132$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$133$"));
		values[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$133$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$134$"));
		gameState.foodY[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$134$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$135$"));
		gameState.roomVisitedB[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$135$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$136$"));
		gameState.blackSeeded[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$136$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$137$"));
		gameState.bonusA[11] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$137$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$138$"));
		gameState.bonusB[11] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$138$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$139$"));
		gameState.bonusC[11] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$139$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$140$"));
		gameState.checkpointA[11] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$140$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$141$"));
		gameState.checkpointB[11] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$141$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$142$"));
		gameState.checkpointC[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$142$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$l$"));
		gameState.bottomMarks[11] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$l$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$143$"));
		gameState.doorGemTypeB[3][0] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$143$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$144$"));
		values[12] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$144$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$145$"));
		gameState.foodY[12] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$145$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$146$"));
		gameState.roomVisitedB[12] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$146$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$147$"));
		gameState.blackSeeded[12] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$147$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$148$"));
		gameState.bonusA[12] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$148$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$149$"));
		gameState.bonusB[12] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$149$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$150$"));
		gameState.bonusC[12] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$150$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$151$"));
		gameState.checkpointA[12] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$151$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$152$"));
		gameState.checkpointB[12] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$152$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$153$"));
		gameState.checkpointC[12] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$153$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$m$"));
		gameState.bottomMarks[12] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$m$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$154$"));
		gameState.doorGemTypeB[3][1] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$154$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$155$"));
		values[13] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$155$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$156$"));
		gameState.foodY[13] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$156$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$157$"));
		gameState.roomVisitedB[13] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$157$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$158$"));
		gameState.blackSeeded[13] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$158$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$159$"));
		gameState.bonusA[13] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$159$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$160$"));
		gameState.bonusB[13] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$160$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$161$"));
		gameState.bonusC[13] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$161$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$162$"));
		gameState.checkpointA[13] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$162$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$163$"));
		gameState.checkpointB[13] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$163$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$164$"));
		gameState.checkpointC[13] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$164$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$n$"));
		gameState.bottomMarks[13] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$n$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$165$"));
		gameState.doorGemTypeB[3][2] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$165$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$166$"));
		values[14] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$166$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$167$"));
		gameState.foodY[14] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$167$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$168$"));
		gameState.roomVisitedB[14] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$168$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$169$"));
		gameState.blackSeeded[14] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$169$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$170$"));
		gameState.bonusA[14] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$170$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$171$"));
		gameState.bonusB[14] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$171$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$172$"));
		gameState.bonusC[14] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$172$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$173$"));
		gameState.checkpointA[14] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$173$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$174$"));
		gameState.checkpointB[14] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$174$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$175$"));
		gameState.checkpointC[14] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$175$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$o$"));
		gameState.bottomMarks[14] = Integer.parseInt(sub);	
		
		szCopy = mesej.indexOf("$o$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$176$"));
		gameState.doorGemTypeB[3][3] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$176$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$177$"));
		values[15] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$177$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$178$"));
		gameState.foodY[15] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$178$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$179$"));
		gameState.roomVisitedB[15] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$179$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$180$"));
		gameState.blackSeeded[15] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$180$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$181$"));
		gameState.bonusA[15] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$181$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$182$"));
		gameState.bonusB[15] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$182$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$183$"));
		gameState.bonusC[15] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$183$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$184$"));
		gameState.checkpointA[15] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$184$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$185$"));
		gameState.checkpointB[15] = Integer.parseInt(sub);

		szCopy = mesej.indexOf("$185$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$186$"));
		gameState.checkpointC[15] = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$186$");
		sub = mesej.substring(szCopy+5,mesej.indexOf("$p$"));
		gameState.bottomMarks[15] = Integer.parseInt(sub);	
		
		
		szCopy = mesej.indexOf("$p$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$q$"));
		gameState.depthLimit = Integer.parseInt(sub);
		
		szCopy = mesej.indexOf("$q$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$r$"));
		if (Integer.parseInt(sub)==0) {
			gameState.hasKeyA = false;
			gameState.saveFieldQ = 0;
		}else{
			gameState.hasKeyA = true;
			gameState.saveFieldQ = 1;
		}
		
		szCopy = mesej.indexOf("$r$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$s$"));
		if (Integer.parseInt(sub)==0) {
			gameState.hasKeyB = false;
			gameState.saveFieldR = 0;
		}else{
			gameState.hasKeyB = true;
			gameState.saveFieldR = 1;
		}
		
		szCopy = mesej.indexOf("$s$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$t$"));
		if (Integer.parseInt(sub)==0) {
			gameState.hasKeyC = false;
			gameState.saveFieldS = 0;
		}else{
			gameState.hasKeyC = true;
			gameState.saveFieldS = 1;			
		}


		szCopy = mesej.indexOf("$t$");
		sub = mesej.substring(szCopy+3,mesej.indexOf("$u$"));
		gameState.saveFieldT = Integer.parseInt(sub);

	} catch (Exception e) {
			System.out.println("Exception : "+e.toString());
		
		}
		
		
	}



}
