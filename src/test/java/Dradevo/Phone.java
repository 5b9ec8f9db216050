package Dradevo;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ServerSocket;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

import stubs.LocationServer;

/**
 * Runs the app in MicroEmulator's headless host (one host a JVM) with a JAD that points at a
 * port of this machine, where the location server's stand-in runs, and acts as its user.
 */
final class Phone
{
  static final int PORT = freePort();
  static LocationServer server;
  static gui app;

  /**
   * Starts a fresh stand-in and starts the app anew on the main menu, its archive emptied.
   */
  static gui start() throws Exception
  {
    serve();
    // The headless host starts once per JVM; later starts only restart the MIDlet.
    if (app == null)
    {
      File jad = File.createTempFile("dradevo", ".jad");
      jad.deleteOnExit();
      FileWriter out = new FileWriter(jad);
      out.write("MIDlet-1: Localizame, , Dradevo.gui\nMIDlet-Name: Localizame\nMIDlet-Vendor: Test\n"
          + "MIDlet-Version: 1.0\nDradevo-Server: http://127.0.0.1:" + PORT + "/dradevo\n");
      out.close();
      // The system class loader makes the MIDlet's class the test's own gui, so the casts and
      // calls on app work.
      final String[] args = {"--usesystemclassloader", "--quiet", "--propertiesjad", jad.getPath(), "Dradevo.gui"};
      // The host runs on its own thread, so this thread can go on to wait for the MIDlet.
      new Thread(new Runnable() { public void run() { Headless.main(args); } }).start();
      awaitStart();
    }
    else
    {
      // The archive's record store is deleted before the restart, so the new instance starts with
      // it empty.
      delete("Location");
      restart();
    }
    // The contract shows only on some starts; accepting it leads to the main menu.
    if (current() == app.get_ContratoDradevo())
    {
      app.commandAction(app.get_okCmdContratoAceptar(), app.get_ContratoDradevo());
    }
    await(app.get_DradevoPpal());
    // builds every screen now, so that a test's getters never race the app's threads that build them
    for (Method getter : gui.class.getMethods())
    {
      if (getter.getName().startsWith("get_") && getter.getParameterTypes().length == 0
          && !getter.getName().equals("get_waitCanvas"))
      {
        getter.invoke(app);
      }
    }
    return app;
  }

  /** Starts the stand-in anew on the JAD's port, with the state of its data file. */
  static void serve() throws IOException
  {
    stop();
    server = LocationServer.start(PORT, "stubs/server-data.txt");
  }

  static void stop()
  {
    if (server != null)
    {
      server.stop();
      server = null;
    }
  }

  /** Ends the app if it runs and has the host start it again, as a user does. */
  static void restart() throws Exception
  {
    // Only a running app is exited; initMIDlet then starts a new instance, which awaitStart picks
    // up.
    if (MIDletBridge.getCurrentMIDlet() == app)
    {
      app.exitMIDlet();
    }
    ((Common)MIDletBridge.getMicroEmulator()).initMIDlet(true);
    awaitStart();
  }

  private static void awaitStart() throws InterruptedException
  {
    // Polls 500 times at 20 ms, about 10 seconds.
    for (int i = 0; i < 500; i++)
    {
      Object midlet = MIDletBridge.getCurrentMIDlet();
      Displayable shown = midlet instanceof gui ? ((gui)midlet).getDisplay().getCurrent() : null;
      // past the splash: the contract or the main menu
      if (midlet != app && (shown instanceof Form || shown instanceof List))
      {
        // midlet != app above makes sure this is the new instance, not the one just exited.
        app = (gui)midlet;
        return;
      }
      Thread.sleep(20);
    }
    fail("the app did not start");
  }

  static void delete(String store) throws Exception
  {
    try
    {
      // A missing store is no error, since the archive may never have been written.
      RecordStore.deleteRecordStore(store);
    }
    catch (javax.microedition.rms.RecordStoreNotFoundException e)
    {
    }
  }

  static Displayable current()
  {
    return app.getDisplay().getCurrent();
  }

  /** Waits until the app shows the screen. */
  static <T extends Displayable> T await(T screen) throws InterruptedException
  {
    // Also about 10 seconds; the failure names the screen shown instead.
    for (int i = 0; i < 500 && current() != screen; i++)
    {
      Thread.sleep(20);
    }
    if (current() != screen)
    {
      fail("expected " + describe(screen) + " but the app shows " + describe(current()));
    }
    return screen;
  }

  private static String describe(Displayable d)
  {
    if (d instanceof Form)
    {
      return "form '" + d.getTitle() + "': " + text((Form)d);
    }
    return d == null ? "nothing" : d.getClass().getSimpleName() + " '" + d.getTitle() + "'";
  }

  /** Opens Buscar from the main menu, the list a first visit loads. */
  static Form search() throws InterruptedException
  {
    select(app.get_DradevoPpal(), 0);
    return await(app.get_Buscar());
  }

  /** Picks an entry of a list. */
  static void select(List list, int index)
  {
    list.setSelectedIndex(index, true);
    // setSelectedIndex alone runs no action, so SELECT_COMMAND is sent as the host would send it.
    app.commandAction(List.SELECT_COMMAND, list);
  }

  /** Chooses a command of the screen. */
  static void press(Command command, Displayable screen)
  {
    app.commandAction(command, screen);
  }

  /** Dismisses an alert that has no commands of its own, as the host does. */
  static void dismiss(Alert alert)
  {
    MIDletBridge.getMIDletAccess(app).getDisplayAccess().commandAction(Alert.DISMISS_COMMAND, alert);
  }

  /** Chooses the command with this label on an item. */
  static void press(String label, Item item)
  {
    // The app gets a new Command, so it must recognise item commands by their label.
    app.commandAction(new Command(label, Command.ITEM, 1), item);
  }

  /** The string item of the form that shows this text. */
  static StringItem item(Form form, String text)
  {
    for (int i = 0; i < form.size(); i++)
    {
      if (form.get(i) instanceof StringItem && text.equals(((StringItem)form.get(i)).getText()))
      {
        return (StringItem)form.get(i);
      }
    }
    // fail throws; the return only satisfies Java's rule that the method returns a value.
    fail("no item '" + text + "' in " + describe(form));
    return null;
  }

  /** The labels and texts of the form's string items, one a line. */
  static String text(Form form)
  {
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < form.size(); i++)
    {
      if (form.get(i) instanceof StringItem)
      {
        StringItem item = (StringItem)form.get(i);
        text.append(item.getLabel()).append(' ').append(item.getText()).append('\n');
      }
    }
    return text.toString();
  }

  private static int freePort()
  {
    try
    {
      // Port 0 lets the system pick a free port, and the number is still readable after close.
      ServerSocket socket = new ServerSocket(0);
      socket.close();
      return socket.getLocalPort();
    }
    catch (IOException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
