/*
 * Stand-in for the vserv ad SDK class VSERV_BCI_CLASS_000, an ad service that is not served: no
 * ad is shown. showAtStart builds the MIDlet's screens once per MIDlet, then starts it on every
 * call, so a resume after pauseApp does not rebuild the program; showAtEnd ends the MIDlet.
 */
import java.util.Vector;

public final class VSERV_BCI_CLASS_000
{
	// the MIDlets whose screens are already built
	private static final Vector built = new Vector();

	private final TheImperialDragon_N240_320 midlet;

	public VSERV_BCI_CLASS_000(TheImperialDragon_N240_320 midlet)
	{
		this.midlet = midlet;
	}

	public void showAtStart()
	{
		if (!built.contains(midlet))
		{
			built.addElement(midlet);
			midlet.VSERV_BCI_orgApp_Start_000();
		}
		midlet.VSERV_BCI_orgApp_Start_001();
	}

	public void showAtEnd()
	{
		midlet.notifyDestroyed();
	}
}
