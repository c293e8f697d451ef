// Stand-in for the phone's SMS service: each connection is its one message.
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Prints instead of sending; newMessage returns this connection, so send uses its own fields.
 */
public class Connection implements ClosedConnection, MessageConnection, TextMessage {

  private String address;
  private String text;

  public javax.microedition.io.Connection open(String name) {
    return this;
  }

  public Object newMessage(String type) {
    return this;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setPayloadText(String text) {
    this.text = text;
  }

  public void send(TextMessage message) throws IOException {
    if (!address.matches("sms://\\+?\\d+(:\\d+)?")) {
      throw new IOException("No such number: " + address);
    }
    System.out.println("SMS to " + address + ": " + text);
  }

  public void close() {
  }

}
