/*
 * Handles the confirm or cancel choice for one outgoing text message. On OK it splits
 * "number:text" into recipient and body and sends the body to port 50000. If sending fails, an
 * error alert is shown, followed by the main screen. Any other command returns straight to the
 * main screen.
 */
package com.fensarix.ui.client.j2me;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

final class SmsSender implements CommandListener {

  private final FensarixMIDlet midlet;
  // Of the form "number:text".
  private final String addressAndBody;

  SmsSender(FensarixMIDlet midlet, String addressAndBody) {
    this.midlet = midlet;
    this.addressAndBody = addressAndBody;
  }

  public final void commandAction(Command c, Displayable s) {
    if (c.getCommandType() == Command.OK) {
      MessageConnection connection = null;
      // Every failure in this block lands in the catch below. That includes a missing colon, which
      // makes substring throw, so no exception escapes the command handler.
      try {
        // The address ends at the first colon, so the text may hold colons.
        String address =
            addressAndBody.substring(0, addressAndBody.indexOf(":"));
        String addressURI = "sms://" + address + ":50000";
        String text = addressAndBody.substring(addressAndBody.indexOf(":") + 1);
        connection = (MessageConnection) Connector.open(addressURI);
        TextMessage tm = (TextMessage) connection.newMessage("text");
        tm.setAddress(addressURI);
        tm.setPayloadText(text);
        connection.send(tm);
      } catch (Throwable t) {
        Alert a = new Alert("zys", t.toString(), null, AlertType.ERROR);
        // Shows the alert first; once it is dismissed, mainScreen becomes current.
        Display.getDisplay(midlet).setCurrent(a, midlet.mainScreen);
      }
      // Runs after both a successful send and a caught failure, because the catch does not return;
      // close errors are dropped.
      if (connection != null) {
        try {
          connection.close();
        } catch (IOException ignored) {
        }
      }
    } else {
      Display.getDisplay(midlet).setCurrent(midlet.mainScreen);
    }
  }
}
