/*
 * Sends the player's nick, score, e-mail and country to the score server as query parameters of
 * one HTTP request. showSummary appends those details to the form. OK starts submitThread so the
 * network call runs off the event thread; run then replaces the form's text with progress and
 * returns to the main menu once a status code is read. On failure the form shows "Connection
 * Failed", and Cancel is the way back.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class ScoreSubmitForm extends Form implements CommandListener, Runnable
{
	TheImperialDragon_N240_320 midlet;
	Command okCommand, cancelCommand;
	Thread submitThread;
	HttpConnection connection;
	Alert errorAlert;
	
	ScoreSubmitForm(TheImperialDragon_N240_320 midlet)
	{
		super("Submit Points");
		this.midlet = midlet;
		errorAlert = new Alert("Submit Points");
		errorAlert.setString("Please enter mandatory fields marked with '*'.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
		okCommand = new Command("OK", Command.OK, 1);
		cancelCommand = new Command("Cancel", Command.CANCEL, 2);
		addCommand(okCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
	}
	
	public final void commandAction(Command command, Displayable displayable)
	{
		if(command == okCommand)
		{
			// OK is removed once the thread has started, so it cannot be chosen again; only Cancel
			// remains while the request runs or after it fails.
			submitThread = new Thread(this);
			submitThread.start();
			removeCommand(okCommand);
		}
		else if(command == cancelCommand)
		{
			okCommand = null;
			cancelCommand = null;
			midlet.mainMenu.state = "menu";
			midlet.mainMenu.menuIndex = 0;
			midlet.display.setCurrent(midlet.mainMenu);
		}
	}
	
	public final void showSummary()
	{
		append("Name: " + midlet.playerNick + "\nEmail: " + midlet.playerEmail + "\nCountry: " + midlet.playerCountry + "\nScore : " + midlet.gameCanvas.score);
	}	
	
	public final void run()
	{
		try
		{
			System.out.println(this.size());
			while(this.size() > 0)
			{
				delete(this.size() - 1);
			}
			append("\nsubmitting your score...");
			append("\nNick " + midlet.playerNick + "\nScore " + midlet.gameCanvas.score + "\ne-mail Address " + midlet.playerEmail + "\nCountry " + midlet.playerCountry + "\n");
			// Only spaces in the nick are changed, to '_'; the e-mail and country go into the
			// query as they stand.
			connection = (HttpConnection)Connector.open("http://www.scores.example/backend/scoresubmission.asp?game=TheImperialDragon&name=" + midlet.playerNick.replace(' ', '_') + "&score=" + midlet.gameCanvas.score + "&series=N240_320" + "&email=" + midlet.playerEmail + "&country=" + midlet.playerCountry);
			System.out.println("Connection accepted " + connection);
			// sends the request and reads only the status line; unlike getLength, which answers -1
			// for a failed connection, this throws, so a server that cannot be reached ends below
			connection.getResponseCode();
			while(this.size() > 0)
			{
				delete(this.size() - 1);
			}
			// On success the menu is put back in its "menu" state, and menuIndex is left as it
			// was.
			removeCommand(okCommand);
			okCommand = null;
			cancelCommand = null;
			midlet.mainMenu.state = "menu";
			midlet.display.setCurrent(midlet.mainMenu);
		}
		catch(Exception e)
		{
			System.out.println("Exception caught " + e);
			e.printStackTrace();
			while(this.size() >= 1)
			{
				delete(this.size() - 1);
			}
			append("Connection Failed\n");
		}
		finally
		{
			if (connection != null)
			{
				try
				{
					connection.close();
				}
				catch (Exception e) { }
			}
		}
	}		
}
