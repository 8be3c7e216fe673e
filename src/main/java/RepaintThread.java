/*
 * Drives animation by repainting the main menu or the game canvas, whichever is current, every 50
 * ms for as long as the thread lives. Other screens are not repainted, and any exception is
 * printed before the loop goes on.
 */
import javax.microedition.lcdui.Canvas;

final class RepaintThread extends Thread
{
	TheImperialDragon_N240_320 midlet;
	
	RepaintThread(TheImperialDragon_N240_320 midlet)
	{
		this.midlet = midlet;
	}
	
	public final void run()
	{
		while (true)
		{
			try
			{
				if (midlet.display.getCurrent() == midlet.mainMenu)
				{
					midlet.mainMenu.repaint();
				}
				else if (midlet.display.getCurrent() == midlet.gameCanvas)
				{
					midlet.gameCanvas.repaint();
				}
				Thread.sleep(50);
			}
			catch (Exception e)
			{
				System.out.println("Exception caught " + e);
			}
		}	
	}
}
