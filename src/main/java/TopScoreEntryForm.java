/*
 * Records a local top score under a name of at most 8 characters. OK with an empty name shows
 * errorAlert over this form. Otherwise the current game score and the name go into index 5 of
 * ScoreStore.scores and ScoreStore.names, both arrays are saved, and the main menu opens in its
 * "wannacompete" state. Cancel reaches the same menu state without saving.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class TopScoreEntryForm extends Form implements CommandListener
{	
	TheImperialDragon_N240_320 midlet;
	TextField nameField;
	Command okCommand, cancelCommand;
	Alert errorAlert;
	
	TopScoreEntryForm(TheImperialDragon_N240_320 midlet)
	{
		super("Top Score");
		this.midlet = midlet;
		errorAlert = new Alert("Top Score");
		errorAlert.setString("Please enter your name.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
		nameField = new TextField("Enter your name",  "", 8, TextField.ANY);
		okCommand = new Command("OK", Command.OK, 1);
		cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		append(nameField);
		addCommand(okCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
	}
	
	public final void commandAction(Command command, Displayable displayable)
	{
		if(command == okCommand)
		{
			if(nameField.getString().equals(""))
			{
				midlet.display.setCurrent(errorAlert, this);
				return;
			}
			// Whatever index 5 held is overwritten; this form does not reorder the arrays.
			ScoreStore.scores[5] = midlet.gameCanvas.score;
			ScoreStore.names[5] = nameField.getString();
			ScoreStore.saveScores(ScoreStore.names, ScoreStore.scores);
			nameField = null;
			okCommand = null;
			midlet.display.setCurrent(midlet.mainMenu);
			midlet.mainMenu.state = "wannacompete";
			midlet.mainMenu.menuIndex = 0;
		}
		else if(command == cancelCommand)
		{
			okCommand = null;
			cancelCommand = null;
			nameField = null;
			midlet.mainMenu.state = "wannacompete";
			midlet.mainMenu.menuIndex = 0;
			midlet.display.setCurrent(midlet.mainMenu);
		}
	}
}
