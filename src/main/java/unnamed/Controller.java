/*
 * Drives every command the app sends to the remote service and routes each reply to a screen. A
 * command method stores the caller's gui and a numeric action code, shows and animates the shared
 * wait canvas, builds a query string, and starts a RequestThread with this controller. Most
 * arguments pass through the shared Transport encoder, and an encode failure is swallowed, so the
 * request goes out with an empty argument. handleResponse decodes the reply and picks the screen
 * from action; returnToScreen aborts the current request and returns to the menu that the action
 * belongs to.
 */
package unnamed;

import Dradevo.WaitCanvas;
import Dradevo.gui;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

public final class Controller
{
  /**
   * Read only through getLocatorTimeCount and getLocatorTime; nothing in this class adds to it.
   */
  public Vector locatorTimes = new Vector(1, 1);
  
  /**
   * Set to null by returnToScreen after actions 0 and 14, so every accessor below and both
   * schedule loops throw NullPointerException until a new vector is assigned.
   */
  public Vector locators = new Vector(1, 1);
  public Vector contacts = new Vector(1, 1);
  
  /**
   * One instance both encodes outgoing arguments and decodes every reply in handleResponse.
   */
  public Transport encoder = new Transport();
  
  private WaitCanvas canvas;
  
  private gui ui;
  
  /**
   * Holds only the most recently started thread; the schedule loops overwrite it once per locator,
   * so returnToScreen can abort only the last of them.
   */
  public RequestThread request;
  /**
   * Code 0 to 14 of the latest command; it selects both the reply handler and the screen
   * returnToScreen goes back to.
   */
  private int action;
  private DataInputStream input = null;
  private String encodedName;
  /**
   * Handed back to the screen with the rename reply, so the screen can tell which entry was
   * renamed.
   */
  private int aliasIndex;
  /**
   * Kept so the action-4 reply can be shown together with the name that was added.
   */
  private String localizerName;
  
   /**
    * The canvas is shared by every command, while the gui is supplied again on each call.
    */
   public Controller(WaitCanvas c) {
      canvas = c;
  }
  
  /**
   * Action 0, a plain list command with no argument.
   */
  public final void loadLocators(gui l) {
      ui = l;
      action = 0;
      
      canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      request = new RequestThread(0, "SYMBIAN=LISTA", this, canvas, action, ui);
      request.start();
  }
  
  /**
   * Cleared by every command method before its request starts; nothing here sets it to true.
   */
  public boolean loading = false;
  
  public final void search(String recipientId, gui l)
  {
      ui = l;
      action = 1;
      
      canvas.background = 0;
      canvas.startAnimation();
      loading = false;
      ui.getDisplay().setCurrent(canvas);
      
      String information = "";
      try
      {
          // If encoding throws, information stays empty and the command becomes "BUSCAR%20" with
          // nothing after it.
          information = encoder.encode(recipientId);
      }
      catch (Exception localException1) {}
      
      request = new RequestThread(0, "CHANNEL_TYPE=SMS&SYMBIAN=BUSCAR%20" + information, this, canvas, action, ui);
      request.start();
  }
  
  /**
   * The alias is percent-encoded locally and the number by the transport encoder, as in every
   * command that carries a number.
   */
  public final void renameAlias(String alias, String numero, int index, gui l)
  {
      encodedName = encodeUrl(alias);
      aliasIndex = index;
      canvas.background = 0;
      loading = false;
      ui = l;
      action = 2;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      
      try
      {
          numero = encoder.encode(numero);
      }
      catch (Exception localException) {}
      
      request = new RequestThread(0, "SYMBIAN=NOMBRE%20" + numero + "%20" + encodedName, this, canvas, action, ui);
      request.start();
  }
  
  public final void searchService(String serviceId, gui l)
  {
      ui = l;
      action = 3;
      
      canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      
      int trobat = 0;
      String encoded = "";
      
      String temp = serviceId;
      
      // Replace every space with %20
      boolean looking = true;
      // Each pass moves the text before the next space into encoded and then adds "%20"; when no
      // space is left, the rest is appended and the loop stops. For "bus stop 4" the result is
      // "bus%20stop%204", and for "a b " the final pass appends the empty remainder, giving
      // "a%20b%20". Only spaces are replaced; every other character is sent as is.
      while (looking == true)
      {
          if (trobat != -1)
          {
              trobat = temp.indexOf(" ");
              if (trobat == -1)
              {
                  encoded = encoded + temp;
                  looking = false;
              }
              else
              {
                  encoded = encoded + temp.substring(0, trobat) + "%20";
                  temp = temp.substring(trobat + 1, temp.length());
              }
          }
      }
      // Same BUSCAR command as search, but action 3 makes the reply go through load(2) and the
      // service screen.
      request = new RequestThread(0, "CHANNEL_TYPE=SMS&SYMBIAN=BUSCAR%20" + encoded, this, canvas, action, ui);
      request.start();
  }
  
  public final void addLocator(String locatorName, gui l)
  {
      ui = l;
      action = 4;
      
      canvas.background = 0;
      loading = false;
      localizerName = locatorName;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      
      String information = "";
      try
      {
          information = encoder.encode(locatorName);
      }
      catch (Exception localException1) {}
      // The encoded name follows DRADEVO; on an encode failure the request is still sent with an
      // empty name.
      request = new RequestThread(0, "SYMBIAN=DRADEVO%20" + information, this, canvas, action, ui);
      request.start();
  }
  
  public final void removeLocator(String entityId, gui l)
  {
      ui = l;
      action = 5;
      
      canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      String information = "";
      try
      {
          information = encoder.encode(entityId);
      }
      catch (Exception localException1) {}
      request = new RequestThread(0, "SYMBIAN=ELIMINAR%20" + information, this, canvas, action, ui);
      request.start();
  }
  
  public final void activate(gui l)
  {
      ui = l;
      action = 6;
      
      canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      
      request = new RequestThread(0, "SYMBIAN=ACTIVAR", this, canvas, action, ui);
      request.start();
  }
  
  public final void deactivate(gui l)
  {
      ui = l;
      action = 7;
      
      canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      request = new RequestThread(0, "SYMBIAN=DESACTIVAR", this, canvas, action, ui);
      request.start();
  }
  
  /**
   * Static, so the counts are shared by every Controller instance; each holds the number of HORA
   * replies still awaited.
   */
  private static int pendingScheduleUpdates = 0;
  private static int pendingResets = 0;
  
  public final void updateSchedule(String weekDaysStart, String weekDaysEnd, String weekEndStart, String weekEndEnd, gui l)
  {
	  ui = l;
      action = 8;
      
      canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      Locator locator;
      // An end time of "00:00" is sent as "23:59", so "08:00" to "00:00" becomes the range
      // 08:00-23:59. The times are inserted without encoding.
      if (weekDaysEnd.compareTo("00:00") == 0) {
          weekDaysEnd = "23:59";
      }
      if (weekEndEnd.compareTo("00:00") == 0) {
          weekEndEnd = "23:59";
      }
      // One request is sent per entry whose kind is "LOCATOR"; other kinds are skipped, and if
      // none match no request starts and the wait screen stays up. A cancelled update's replies
      // are no longer awaited.
      pendingScheduleUpdates = 0;
      // Iterates the loaded locator list, so the list must be loaded (non-null) before a schedule
      // is changed.
      for (int k = 0; k < getLocatorCount(); k++)
      {
          locator = getLocator(k);
          if (locator.kind.compareTo("LOCATOR") == 0)
          {
              String coded = "";
              try
              {
                  coded = this.encoder.encode(locator.value);
              }
              catch (Exception localException1) {}
              // For start and end times 08:00 to 20:00 on weekdays and 10:00 to 22:00 at weekends,
              // the tail reads "%20L-V%2008:00-20:00%20S-D%2010:00-22:00".
              request = new RequestThread(0, "SYMBIAN=HORA%20" + coded + "%20L-V%20" + weekDaysStart + "-" + weekDaysEnd + "%20S-D%20" + weekEndStart + "-" + weekEndEnd, this, canvas, action, ui);
              
              // Counted before start, so this request's own reply always finds itself included in
              // the total.
              pendingScheduleUpdates += 1;
              request.start();
          }
      }
  }
  
  public final void restoreSchedule(gui l)
  {
	  ui = l;
	  action = 9;
	  
	  canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      Locator locator;
      // Reset so that leftovers from an earlier run do not delay the screen shown for this one.
      pendingResets = 0;
      for (int k = 0; k < getLocatorCount(); k++)
      {
          locator = getLocator(k);
          if (locator.kind.compareTo("LOCATOR") == 0)
          {
              String coded = "";
              try
              {
                  coded = encoder.encode(locator.value);
              }
              catch (Exception localException1) {}
              // Sets all days, L-D, to the full 00:00-23:59 range for every entry whose kind is
              // "LOCATOR".
              request = new RequestThread(0, "SYMBIAN=HORA%20" + coded + "%20L-D%2000:00-23:59", this, canvas, action, ui);
              
              pendingResets += 1;
              request.start();
          }
      }
  }
  
  public final void showSchedule(gui l)
  {
	  ui = l;
	  action = 10;
      
      canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      
      request = new RequestThread(0, "SYMBIAN=HORARIO", this, canvas, action, ui);
      request.start();
  }
  
  public final void startExcursion(String duration, String monitorPhone, gui l)
  {
	  ui = l;
      action = 11;
      
      canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      
      Date date = new Date();
      formatDate(date.toString());
      
      String infoPhone = "";
      try
      {
          infoPhone = encoder.encode(monitorPhone);
      }
      catch (Exception localException1) {}
      
      // The duration goes into the command unencoded, while the phone number is encoded.
      request = new RequestThread(0, "SYMBIAN=EXCURSION%20" + duration + "%20" + infoPhone, this, canvas, action, ui);
      request.start();
  }
  
  public final void endExcursion(gui l)
  {
      ui = l;
      action = 12;
      
      canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      
      // FIN is a fixed argument, so this request needs no encoding.
      request = new RequestThread(0, "SYMBIAN=EXCURSION%20FIN", this, canvas, action, ui);
      request.start();
  }
  
  public final void showHistory(gui l)
  {
      ui = l;
      action = 13;
      
      canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      
      request = new RequestThread(0, "SYMBIAN=HISTORIAL", this, canvas, action, ui);
      request.start();
  }
  
  public final void showInfo(gui dradevoScreen)
  {
	  ui = dradevoScreen;
      action = 14;
      
      canvas.background = 0;
      loading = false;
      canvas.startAnimation();
      ui.getDisplay().setCurrent(canvas);
      
      request = new RequestThread(0, "SYMBIAN=INFO", this, canvas, action, ui);
      request.start();
  }
  
  /**
   * The reply is decoded by the transport and then sent to the screen chosen by the action of the
   * latest request; every request overwrites action, so this relies on that field still matching
   * the request that answered. Replies are handled one at a time, so the HORA counts below lose no
   * step. A reply that can't be read throws to the request thread, which shows the no-connection form.
   */
  public final synchronized void handleResponse(DataInputStream answer) throws IOException
  {
      input = encoder.receive(answer);
      ResponseParser data = new ResponseParser(false, input);
      // The animation is stopped before any screen is chosen, and this happens even when a
      // schedule reply is swallowed below.
      canvas.stopAnimation();
      // There is no default branch, so an action outside 0 to 14 only stops the animation and
      // leaves the wait canvas on screen.
      switch (action)
      {
      case 0: 
          ui.mostarLista(data.load(0));
          break;
      case 1: 
          ui.mostrarPersona(data.load(1));
          break;
      case 2: 
          ui.mostrarModAlias(data.load(3), aliasIndex);
          break;
      case 3: 
          ui.mostrarServicio(data.load(2));
          break;
      case 4: 
          ui.mostrarAgregarLocalizador(data.load(3), localizerName);
          break;
      case 5: 
          ui.mostrarQuitarLocalizador(data.load(3));
          break;
      case 6: 
          ui.mostrarLocalizable(data.load(3));
          break;
      case 7: 
          ui.mostrarNoLocalizable(data.load(3));
          break;
      case 8: 
          // With three LOCATOR entries the count goes 3, 2, 1, 0, and only the third reply is
          // parsed and shown; the first two are received and then dropped.
          pendingScheduleUpdates -= 1;
          if (pendingScheduleUpdates == 0) {
              ui.mostrarModificarHorario(data.load(3));
          }
          break;
      case 9: 
          pendingResets -= 1;
          if (pendingResets == 0) {
              ui.mostrarRestaurarHorario(data.load(3));
          }
          break;
      case 10: 
          ui.mostrarConsultarHorario(data.load(4));
          break;
      case 11: 
          ui.mostarIniciarExcursion(data.load(3));
          break;
      case 12: 
          ui.mostrarTerminarExcursion(data.load(3));
          break;
      case 13: 
          ui.mostrarUltimaExcursion(data.load(5));
          break;
      case 14: 
          ui.mostrarInfo(data.load(3));
      }
  }
  
  public final void returnToScreen()
  {
    // Aborting, interrupting and nulling the thread makes a second call skip this step; the switch
    // still uses the action of the aborted command.
    if (request != null) {
      request.abort();
      request.interrupt();
      request = null;
    }
    // The cases are grouped by the menu each command was launched from.
    switch (action)
    {
    case 0: 
    case 14: 
      // After a list or info action the locator list is dropped, so the menus load a new list
      // before getLocatorCount and getLocator are used again.
      if (locators != null) {
        locators = null;
      }
      ui.resultsLoaded = false;
      ui.getDisplay().setCurrent(ui.get_DradevoPpal());
      break;
    case 6: 
    case 7: 
      ui.getDisplay().setCurrent(ui.get_Ajustes());
      break;
    case 1: 
    case 2: 
    case 3: 
      ui.getDisplay().setCurrent(ui.get_Buscar());
      break;
    case 4: 
    case 5: 
      ui.getDisplay().setCurrent(ui.get_Localizadores());
      break;
    case 8: 
    case 9: 
    case 10: 
      ui.getDisplay().setCurrent(ui.get_Ajustes());
      break;
    case 11: 
    case 12: 
    case 13: 
      ui.getDisplay().setCurrent(ui.get_Excursion());
    }
  }
  
  public final int getLocatorCount()
  {
    // Throws NullPointerException while locators is null.
    return locators.size();
  }
  
  public final Locator getLocator(int index)
  {
    // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1, and
    // the cast fails if the element is not a Locator.
    return (Locator)locators.elementAt(index);
  }
  
  public final void setLocator(Locator l, int i)
  {
    // Replaces an existing slot in place; i must be below the current size.
    locators.setElementAt(l, i);
  }
  
  public final int getLocatorTimeCount()
  {
    return locatorTimes.size();
  }
  
  public final LocatorTime getLocatorTime(int i)
  {
    return (LocatorTime)locatorTimes.elementAt(i);
  }
  
  public final int getContactCount()
  {
    return contacts.size();
  }
  
  public final Contact getContact(int i)
  {
    return (Contact)contacts.elementAt(i);
  }
  
  // Turns a Date.toString() value into "HH:mm%20dd-MM-yyyy"
  private static String formatDate(String fecha)
  {
    String text = "";
    
    text = text + fecha.substring(11, 16);
    text = text + "%20";
    text = text + fecha.substring(8, 10);
    
    text = text + "-";
    String mes = "";
    mes = fecha.substring(4, 7);
    if (mes.compareTo("Jan") == 0) {
      text = text + "01-";
    } else if (mes.compareTo("Feb") == 0) {
      text = text + "02-";
    } else if (mes.compareTo("Mar") == 0) {
      text = text + "03-";
    } else if (mes.compareTo("Apr") == 0) {
      text = text + "04-";
    } else if (mes.compareTo("May") == 0) {
      text = text + "05-";
    } else if (mes.compareTo("Jun") == 0) {
      text = text + "06-";
    } else if (mes.compareTo("Jul") == 0) {
      text = text + "07-";
    } else if (mes.compareTo("Aug") == 0) {
      text = text + "08-";
    } else if (mes.compareTo("Sep") == 0) {
      text = text + "09-";
    } else if (mes.compareTo("Oct") == 0) {
      text = text + "10-";
    } else if (mes.compareTo("Nov") == 0) {
      text = text + "11-";
    } else if (mes.compareTo("Dec") == 0) {
      text = text + "12-";
    }
    text = text + fecha.substring(fecha.length() - 4, fecha.length());
    
    return text;
  }
  
  public final int indexOfLocator(String l, String k)
  {
    int index = -1;
    // The loop does not stop at the first match, so it returns the last entry whose kind and value
    // both match, or -1 if none do. With matches at 1 and 4, it returns 4.
    for (int h = 0; h < locators.size(); h++) {
      if ((((Locator)locators.elementAt(h)).kind.compareTo(k) == 0) && (((Locator)locators.elementAt(h)).value.compareTo(l) == 0)) {
        index = h;
      }
    }
    return index;
  }
  
  /**
   * Punctuation that encodeUrl copies through unchanged, along with letters and digits.
   */
  private static String unreservedChars = "-_.!~*'()\"";
  
  // Percent-encodes everything except alphanumerics and unreserved characters
  static String encodeUrl(String x)
  {
    StringBuffer buf = new StringBuffer();
    int limit = x.length();
    for (int index = 0; index < limit; index++)
    {
      char ch = x.charAt(index);
      if (((ch >= '0') && (ch <= '9')) || ((ch >= 'a') && (ch <= 'z')) || ((ch >= 'A') && (ch <= 'Z'))) {
        buf.append(ch);
      }
      else
      {
        int subindex = unreservedChars.indexOf(ch);
        if (subindex >= 0) {
          buf.append(ch);
        } else {
          // Only the low eight bits of the char are written, as two uppercase hex digits. A space
          // (0x20) becomes "%20", '&' becomes "%26", and 'é' (0xE9) becomes a single "%E9" rather
          // than a UTF-8 sequence.
          buf.append('%').append(toHexDigit((ch & 0xF0) >> 4)).append(toHexDigit(ch & 0xF));
        }
      }
    }
    return buf.toString();
  }
  
  /**
   * Expects 0 to 15: 0 to 9 map to '0' to '9' and 10 to 15 map to 'A' to 'F', so 12 gives 'C'.
   */
  private static char toHexDigit(int value)
  {
    if (value < 10) {
      return (char)(48 + value);
    }
    return (char)(65 + (value - 10));
  }
}
