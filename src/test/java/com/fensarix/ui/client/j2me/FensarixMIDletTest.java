/*
 * Starts the MIDlet in a headless MicroEmulator, then drives it by firing commands through its
 * display and polling for the next screen. A well-formed number prints the stub's SMS line, bad
 * input ends on an Alert whose OK returns to the main screen, and an ImageSource over an RGB image
 * yields gray levels.
 */
package com.fensarix.ui.client.j2me;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

public class FensarixMIDletTest {

  private static FensarixMIDlet midlet;
  private static DisplayAccess display;

  @BeforeClass
  public static void start() throws Exception {
    org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
        FensarixMIDlet.class.getName()});
    midlet = (FensarixMIDlet) MIDletBridge.getCurrentMIDlet();
    display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    // With null as the screen, press waits until startApp has set any screen, which must be the
    // main one.
    assertEquals(midlet.mainScreen, press(Command.OK, null));
  }

  // Gives the next screen, or the same after 3 s.
  private static Displayable press(int type, Displayable screen) throws Exception {
    display.commandAction(new Command("", type, 1), screen);
    // Polls 60 times at 50 ms, stopping early once the current screen differs.
    for (int i = 0; i < 60 && display.getCurrent() == screen; i++) {
      Thread.sleep(50);
    }
    return display.getCurrent();
  }

  // Types the message, then Send and OK.
  private static Displayable send(String message) throws Exception {
    midlet.mainScreen.setString(message);
    // The inner press gives the confirmation screen, which the outer press answers with OK.
    return press(Command.OK, press(Command.SCREEN, midlet.mainScreen));
  }

  @Test
  public void okSendsAndCancelReturns() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Output is captured to check the line printed by the stub connection's send.
    System.setOut(new PrintStream(printed));
    Displayable confirm = send("+15550100:see: you");
    System.setOut(out);
    assertEquals("SMS to sms://+15550100:50000: see: you", printed.toString().trim());
    // The screen left after OK must answer Cancel by returning to the main screen.
    assertEquals(midlet.mainScreen, press(Command.CANCEL, confirm));
  }

  @Test
  public void failureShowsAlert() throws Exception {
    for (String message : new String[] {"abc:hi", "hello"}) {
      // The cast fails unless both inputs end on an Alert, whose OK returns to the main screen.
      assertEquals(midlet.mainScreen, press(Command.OK, (Alert) send(message)));
    }
  }

  @Test
  public void imageSourceGivesLuminance() {
    ImageSource source = new ImageSource(Image.createRGBImage(
        new int[] {0, 0x102030, 0x804020, 0}, 2, 2, false));
    source.cacheRow(1);
    // Pixel (0,1) is 0x804020, and (128 + 2*64 + 32) / 4 = 72, matching (r + 2g + b) / 4.
    assertEquals(72, source.getGray(0, 1));
    // Pixel (1,0) is 0x102030: (16 + 2*32 + 48) / 4 = 32.
    assertEquals(32, source.getGray(1, 0));
  }

}
