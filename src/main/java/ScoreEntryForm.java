/*
 * Collects the player's nick, which is required and at most 10 characters, and an optional e-mail
 * address of up to 50. OK with an empty nick shows errorAlert over this form. Otherwise both
 * values are stored on the midlet, where ScoreSubmitForm reads them, and the main menu switches to
 * its "setcountry" state. Cancel drops the form's references and returns to the menu list.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class ScoreEntryForm extends Form implements CommandListener
{

	TheImperialDragon_N240_320 midlet;
	TextField nickField, emailField;
	Command okCommand, cancelCommand;
	Alert errorAlert;
	
	ScoreEntryForm(TheImperialDragon_N240_320 midlet)
	{
		super("Global Scorecard");
		this.midlet = midlet;
		errorAlert = new Alert("Global Scorecard");
		errorAlert.setString("Please enter mandatory fields marked with '*'.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
		nickField = new TextField("* Enter your nick:",  "", 10, TextField.ANY);
		emailField = new TextField("Enter your e-mail address:",  "", 50, TextField.EMAILADDR);
		okCommand = new Command("OK", Command.OK, 1);
		cancelCommand = new Command("Cancel", Command.CANCEL, 2);
		append(nickField);
		append(emailField);
		addCommand(okCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
	}
	
	public final void commandAction(Command command, Displayable displayable)
	{
		if(command == okCommand)
		{
			// Only the empty string is rejected: a nick made of spaces passes, and the e-mail is
			// not checked at all.
			if(nickField.getString().equals(""))
			{
				midlet.display.setCurrent(errorAlert, this);
				return;
			}
			midlet.playerNick = nickField.getString();
			midlet.playerEmail = emailField.getString();
			midlet.mainMenu.state = "setcountry";
			midlet.mainMenu.menuIndex = 0;
			midlet.display.setCurrent(midlet.mainMenu);
		}
		else if(command == cancelCommand)
		{
			okCommand = null;
			cancelCommand = null;
			nickField = null;
			emailField = null;
			midlet.mainMenu.state = "menu";
			midlet.mainMenu.menuIndex = 0;
			midlet.display.setCurrent(midlet.mainMenu);
		}
	}
}
