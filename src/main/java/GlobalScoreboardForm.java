/*
 * Fetches the top ten scores over HTTP and lists them in this form. The constructor shows a
 * waiting line and starts loaderThread at once; its run reads the whole reply into rawData and
 * hands it to parseScores, which rebuilds the form as numbered "name - score" lines. Cancel or
 * Back on the event thread clears backCommand and errorAlert, and run and its posted callback test
 * those fields to tell that the user has already returned to the menu. On failure run posts an
 * error alert and swaps Cancel for Back.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class GlobalScoreboardForm extends Form implements CommandListener, Runnable
{
	TheImperialDragon_N240_320 midlet;
	/**
	 * Up to 11 name/score pairs as text, filled by parseScores.
	 */
	private String[][] scores;
	private String rawData;
	Command cancelCommand, backCommand;
	private Alert errorAlert;
	HttpConnection connection;
	Thread loaderThread;
	
	GlobalScoreboardForm(TheImperialDragon_N240_320 midlet)
	{
		super("Global Scorecard");
		this.midlet = midlet;
		cancelCommand = new Command("Cancel", Command.CANCEL, 2);
		backCommand = new Command("Back", Command.BACK, 2);
		append("Retrieving top 10 scores ... ");
		addCommand(cancelCommand);
		setCommandListener(this);
		errorAlert = new Alert("Connection Error");
		errorAlert.setString("Couldn't retrieve data from the server.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
		loaderThread = new Thread(this);
		loaderThread.start();
	}
	
	public final void commandAction(Command command, Displayable displayable)
	{
		// Clearing these fields is the signal that run checks, so a reply or failure arriving
		// later leaves the screen alone.
		if(command == cancelCommand || command == backCommand)
		{
			cancelCommand = null;
			errorAlert = null;
			backCommand = null;
			midlet.mainMenu.state = "menu";
			midlet.mainMenu.menuIndex = 0;
			midlet.display.setCurrent(midlet.mainMenu);
		}
	}
	
	public final void run()
	{
		InputStream in = null;
		try
		{
			scores = new String[11][2];
			rawData = "";
			connection = (HttpConnection)Connector.open("http://www.scores.example/backend/globalhighscore.asp?game=TheImperialDragon&series=N240_320&top=10");
			System.out.println("Connection established " + connection);
			in = connection.openInputStream();
			System.out.println("line executed ");
			connection.getType();
			int len = (int) connection.getLength();
			// The status is checked after the stream is opened; a reply other than 200 goes to the
			// catch just like a network error.
			if(connection.getResponseCode() != HttpConnection.HTTP_OK)
			{
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			// getLength gives -1 when the server sends no length, so the else branch reads until
			// end of stream. In both branches each byte becomes one char with no character
			// decoding.
			if(len > 0)
			{
				byte[] data = new byte[len];
				new DataInputStream(in).readFully(data);
				for(int i=0; i<data.length; i++ )
				{
					rawData += (char)data[i];
				}
			}
			else
			{
				int ch;
				while((ch = in.read()) != -1)
				{
					rawData += (char)ch;
				}
			}
			parseScores();
			if(backCommand == null)
			{
				return; // Cancel has left this form: the menu keeps the display
			}
			// Cancel gives way to Back once the list is shown.
			removeCommand(cancelCommand);
			addCommand(backCommand);
		}
		catch(Exception e)
		{
			if(backCommand == null)
			{
				return;
			}
			midlet.mainMenu.state = "menu";
			// Shown from the event thread, after the menu's setCurrent of this form: a failure
			// quicker than that would otherwise have its alert replaced by the form at once.
			final Alert alert = errorAlert;
			midlet.display.callSerially(new Runnable()
			{
				public void run()
				{
					// on the event thread, as commandAction: a Cancel since then leaves the menu shown
					if(errorAlert != null)
					{
						midlet.display.setCurrent(alert, GlobalScoreboardForm.this);
					}
				}
			});
			// Clears the waiting line or a partial list before adding the help text.
			while(this.size() > 0)
			{
				delete(this.size() - 1);
			}
			e.printStackTrace();
			removeCommand(cancelCommand);
			addCommand(backCommand);
			append("Press \"Back\" to go back to the Main Menu.");
		}
		finally
		{
			// Both are closed on every path, including the early returns after Cancel.
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (Exception e) { }
			}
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

	/** Splits the "~~"-separated name/score pairs and lists them */
	private final void parseScores()
	{
		try
		{
			// The waiting line is item 0 at this point.
			delete(0); // remove waiting string;
			int i = 0;
			int j = 0;
			scores[0][0] = "";
			// Each "~~" ends a field: after a name it moves to the score column, and after a score
			// it moves to the next row. Example: "A~~10~~B~~20" gives {A, 10} and {B, 20}.
			for(int idx = 0; idx < rawData.length(); idx++)
			{
				// A single '~' as the last character makes charAt(idx+1) throw, and a twelfth pair
				// overruns the 11 rows. Both cases end in the catch below with nothing listed.
				if((rawData.charAt(idx) == '~') && rawData.charAt(idx+1) == '~')
				{
					if (j == 1)
					{
						i++;
						j = 0;
					}
					else
					{
						j++;
					}
					scores[i][j] = "";
					// Skips the second '~'.
					idx++;
				}
				else
				{
					scores[i][j] += rawData.charAt(idx);
				}
			}
			try
			{
				while(this.size() > 0)
				{
					delete(this.size() - 1);
				}
			}
			catch(Exception e)
			{}
			append("Top 10 scores\n");
			// Only the first 10 rows are shown, and rows with no name or a literal "null" are
			// skipped. i+1 is added before the string join, so row 0 prints "1. A - 10".
			for(i=0; i<10; i++)
			{
				if((scores[i][0] != null) && (scores[i][0].length() != 0) && !scores[i][0].equals("null"))
				{
					append(i+1 + ". " + scores[i][0] + " - " + scores[i][1] + "\n");
				}	
			}
		}
		catch(Exception e)
		{
			System.out.println("cud not format");
		}
	}
}
