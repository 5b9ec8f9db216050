/*
 * Exercises the settings side of the app: the numbers allowed to locate this phone, the locatable
 * switch, and the schedule each of those numbers may use. Screens are reached by index, from the
 * main menu (1 for the locator list, 2 for Ajustes) and then from Ajustes, and each step awaits
 * the next screen before pressing. Assertions read both the phone's screens and the server's
 * in-memory state, which holds numbers with a 34 prefix while the phone shows nine digits. Some
 * steps change server state directly, to provoke refusals or to let Ajustes open its list.
 */
package Dradevo;

import static Dradevo.Phone.app;
import static Dradevo.Phone.await;
import static Dradevo.Phone.press;
import static Dradevo.Phone.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;

/** Who may locate me, locatable or not, the schedule. */
public class SettingsTest
{
  @Before
  public void setUp() throws Exception
  {
    Phone.start();
  }

  private static void add(String number) throws Exception
  {
    // Adding starts from the locator list's add command; type then fills in and confirms the input
    // screen.
    press(app.get_ItemCmdLocalizAgregar(), app.get_Localizadores());
    type(number);
  }

  /**
   * Called alone when the input screen is already showing, as after a rejected number.
   */
  private static void type(String number) throws Exception
  {
    app.get_locator().setString(number);
    press(app.get_AceptarCmd(), await(app.get_LocalizadorINP()));
  }

  @Test
  public void addsAndRemovesWhoMayLocateMe() throws Exception
  {
    Phone.select(app.get_DradevoPpal(), 1);
    javax.microedition.lcdui.List locators = await(app.get_Localizadores());
    assertEquals(0, locators.size());

    add("61122");
    // Five digits fail the nine-digit check on the phone itself; once the error is dismissed the
    // input screen is back, so type alone retries.
    assertEquals("No es un número de telefono válido, ha de tener 9 dígitos", await(app.get_Error()).getString());
    Phone.dismiss(app.get_Error());
    type("611222333");
    await(app.get_confirmacionAgregado());
    add("622333444");
    await(app.get_confirmacionAgregado());
    assertEquals("[611222333, 622333444]", toString(await(locators)));
    assertEquals("[34611222333, 34622333444]", server.locators.keySet().toString());

    // one already listed: nothing is sent
    server.locators.remove("34611222333");
    add("611222333");
    // The pause gives a request, had one been sent, time to reach the server before its keys are
    // read.
    Thread.sleep(300);
    assertEquals("[34622333444]", server.locators.keySet().toString());

    press(app.get_cancelarCmd(), app.get_LocalizadorINP());
    // Index 1 is 622333444, the second entry.
    locators.setSelectedIndex(1, true);
    press(app.get_ItemCmdLocalizQuitar(), await(locators));
    press(app.get_AceptarCmd(), await(app.get_ConfQuitar()));
    await(app.get_confirmacionQuitado());
    assertEquals("[611222333]", toString(locators));
    // The server is empty because 34611222333 was already removed from it above.
    assertTrue(server.locators.isEmpty());

    // refused: the server doesn't hold it
    locators.setSelectedIndex(0, true);
    press(app.get_ItemCmdLocalizQuitar(), await(locators));
    press(app.get_AceptarCmd(), await(app.get_ConfQuitar()));
    assertEquals("El número no puede localizarle", ((StringItem)await(app.get_formError()).get(0)).getText());
    press(app.get_AceptarCmd(), app.get_formError());
    await(locators);
  }

  /**
   * Collects the entries in order and formats them with ArrayList.toString, e.g. [611222333,
   * 622333444].
   */
  private static String toString(javax.microedition.lcdui.List list)
  {
    List strings = new ArrayList();
    for (int i = 0; i < list.size(); i++)
    {
      strings.add(list.getString(i));
    }
    return strings.toString();
  }

  /** Opens Ajustes, whose list a first visit loads. */
  private static void settings() throws Exception
  {
    Phone.select(app.get_DradevoPpal(), 2);
  }

  @Test
  public void setsLocatableOrNot() throws Exception
  {
    // With one locator on the server Ajustes opens its list; with none it shows the noRegistrado
    // alert instead, as the schedule test checks.
    server.locators.put("34611222333", new ArrayList());
    settings();
    // Ajustes entry 1 turns locating off and entry 0 turns it back on; each step is checked
    // against the server's flag.
    Phone.select(await(app.get_Ajustes()), 1);
    press(app.get_noLocalizado1(), await(app.get_noLocalizado()));
    await(app.get_localizacionDesactivada());
    assertFalse(server.locatable);

    Phone.select(await(app.get_Ajustes()), 0);
    press(app.get_AceptarCmd(), await(app.get_PermiteLocalizarme()));
    await(app.get_activarLocalizacion());
    assertTrue(server.locatable);
  }

  /**
   * Starts from new Date(0) in the default time zone and sets only the hour and minute, so seconds
   * and milliseconds stay those of that date.
   */
  private static Date time(int hour, int minute)
  {
    Calendar time = Calendar.getInstance();
    time.setTime(new Date(0));
    time.set(Calendar.HOUR_OF_DAY, hour);
    time.set(Calendar.MINUTE, minute);
    return time.getTime();
  }

  /**
   * Each range's four fields are joined by spaces and followed by "; ", e.g. {L, V, 08:30, 20:00}
   * gives "L V 08:30 20:00; ". The number must be on the server, because a missing one makes the
   * loop throw NullPointerException.
   */
  private static String schedule(String number)
  {
    StringBuffer text = new StringBuffer();
    for (Object range : server.locators.get(number))
    {
      text.append(String.join(" ", (String[])range)).append("; ");
    }
    return text.toString();
  }

  @Test
  public void consultsModifiesAndRestoresTheSchedule() throws Exception
  {
    // With no locator yet, Ajustes shows an alert rather than its list.
    settings();
    await(app.get_noRegistradoAlert());
    assertEquals("Debe permitir que alguien le localice para efectuar ajustes", app.get_noRegistradoAlert().getString());

    press(app.get_AceptarCmd(), app.get_noRegistradoAlert());
    Phone.select(await(app.get_DradevoPpal()), 1);
    add("611222333");
    await(app.get_confirmacionAgregado());
    add("622333444");
    await(app.get_confirmacionAgregado());
    press(app.get_BackVerExcursion(), await(app.get_Localizadores()));
    settings();
    Phone.select(await(app.get_Ajustes()), 3);
    Form consult = await(app.get_ConsultarHorario());
    // Ajustes entry 3 consults the schedule. Item 1 is labelled with the first locator's number in
    // its 34 form, and item 2 shows the default whole-week range.
    assertEquals("34611222333", consult.get(1).getLabel());
    assertEquals("\nL a D: 00:00 a 23:59", ((StringItem)consult.get(2)).getText());

    press(app.get_backCmdConsulHorarioAtras(), consult);
    Phone.select(await(app.get_Ajustes()), 4);
    // Entry 4 edits two ranges; going by the expected schedule, the first pair of fields becomes
    // L–V and the second S–D.
    app.get_dateFielddesde1().setDate(time(8, 30));
    app.get_dateFieldhasta1().setDate(time(20, 0));
    app.get_dateFielddesde2().setDate(time(10, 0));
    app.get_dateFieldhasta2().setDate(time(0, 0));
    press(app.get_okCmdModifHorarioAceptar(), await(app.get_ModificarHorario()));
    press(app.get_AtrasCmd(), await(app.get_horarioModificado()));
    // an end at 00:00 is sent as 23:59; every LOCATOR gets the schedule
    assertEquals("L V 08:30 20:00; S D 10:00 23:59; ", schedule("34611222333"));
    assertEquals("L V 08:30 20:00; S D 10:00 23:59; ", schedule("34622333444"));

    // Entry 2 puts the default L–D 00:00–23:59 range back on every locator.
    Phone.select(await(app.get_Ajustes()), 2);
    press(app.get_AtrasCmd(), await(app.get_horarioRestaurado()));
    assertEquals("L D 00:00 23:59; ", schedule("34611222333"));
    assertEquals("L D 00:00 23:59; ", schedule("34622333444"));

    // the replies of a cancelled update are not awaited by the next
    Phone.select(await(app.get_Ajustes()), 4);
    // While this block holds the server's monitor, its synchronized request handler can't answer,
    // so the update is still pending when it is cancelled from the wait screen. Its replies go out
    // once the block ends, and the next update must still reach its own confirmation.
    synchronized (server)
    {
      press(app.get_okCmdModifHorarioAceptar(), await(app.get_ModificarHorario()));
      press(app.get_cancelarCmd(), await(app.mWaitCanvas));
    }
    Phone.select(await(app.get_Ajustes()), 4);
    press(app.get_okCmdModifHorarioAceptar(), await(app.get_ModificarHorario()));
    await(app.get_horarioModificado());
  }
}
