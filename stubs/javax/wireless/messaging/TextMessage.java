// Stand-in for the Wireless Messaging API, which no registry serves.
package javax.wireless.messaging;

public interface TextMessage {

  void setAddress(String address);

  void setPayloadText(String text);

}
