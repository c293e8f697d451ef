/*
 * MIDlet whose main screen is a text box holding a message of up to 160 characters. Its Send
 * command opens an uneditable confirmation screen with OK and Cancel. Those two commands go to an
 * SmsSender built from this MIDlet and the message.
 */
package com.fensarix.ui.client.j2me;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public final class FensarixMIDlet extends MIDlet implements CommandListener {

  /**
   * Package-private; the test types messages into it and compares it with the current screen.
   */
  final TextBox mainScreen = new TextBox("Message", "", 160, TextField.ANY);

  public FensarixMIDlet() {
    mainScreen.addCommand(new Command("Send", Command.SCREEN, 1));
    mainScreen.setCommandListener(this);
  }

  protected final void startApp() {
    Display.getDisplay(this).setCurrent(mainScreen);
  }

  protected final void pauseApp() {
  }

  protected final void destroyApp(boolean unconditional) {
  }

  /**
   * Only the main screen listens to this MIDlet, so this runs just for Send. The text is read
   * here, so later edits to the main box leave the confirmation screen unchanged.
   */
  public final void commandAction(Command c, Displayable s) {
    String message = mainScreen.getString();
    TextBox confirm = new TextBox("Send?", message, 160, TextField.UNEDITABLE);
    confirm.addCommand(new Command("OK", Command.OK, 1));
    confirm.addCommand(new Command("Cancel", Command.CANCEL, 1));
    confirm.setCommandListener(new SmsSender(this, message));
    Display.getDisplay(this).setCurrent(confirm);
  }

}
