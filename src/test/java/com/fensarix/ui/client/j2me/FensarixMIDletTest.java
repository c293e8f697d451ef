package com.fensarix.ui.client.j2me;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class FensarixMIDletTest {

  private static FensarixMIDlet midlet;
  private static DisplayAccess display;

  @BeforeClass
  public static void start() {
    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
        FensarixMIDlet.class.getName()});
    midlet = (FensarixMIDlet) MIDletBridge.getCurrentMIDlet();
    display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
  }

  // Screens change on the emulator's event thread: waits for this one to go.
  private static Displayable leave(Displayable screen) throws InterruptedException {
    for (int i = 0; i < 100 && display.getCurrent() == screen; i++) {
      Thread.sleep(50);
    }
    return display.getCurrent();
  }

  private static void press(int type) {
    display.commandAction(new Command("", type, 1), display.getCurrent());
  }

  @Test
  public void startShowsMainScreenAndCancelReturnsToIt() throws Exception {
    assertEquals(midlet.mainScreen, leave(null));
    press(Command.SCREEN);
    Displayable confirm = leave(midlet.mainScreen);
    press(Command.CANCEL);
    assertEquals(midlet.mainScreen, leave(confirm));
  }

  @Test
  public void imageSourceGivesLuminanceWithAndWithoutCachedRow() {
    ImageSource source = new ImageSource(Image.createRGBImage(
        new int[] {0, 0x102030, 0x804020, 0xFFFFFF}, 2, 2, false));
    source.cacheRow(1);
    assertEquals(72, source.getGray(0, 1));
    assertEquals(32, source.getGray(1, 0));
  }

}
