// Stand-in for the Wireless Messaging API, which no registry serves.
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {

  Object newMessage(String type);

  void send(TextMessage message) throws IOException;

}
