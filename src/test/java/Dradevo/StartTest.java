/*
 * Covers start-up and the main menu's commands, restarting the MIDlet through Phone to check what
 * a fresh start shows. Deleting the Contract data brings up the contract screen; cancelling it
 * leaves for the emulator's launcher, while accepting it is remembered across restarts. The second
 * test walks help for two selected entries, the about alert, and both answers to the exit
 * confirmation.
 */
package Dradevo;

import static Dradevo.Phone.app;
import static Dradevo.Phone.await;
import static Dradevo.Phone.current;
import static Dradevo.Phone.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

/** The start, with the contract the first time; help, about and exit. */
public class StartTest
{
  @Before
  public void setUp() throws Exception
  {
    Phone.start();
  }

  @Test
  public void contractFirstThenMainMenu() throws Exception
  {
    Phone.delete("Contract");
    Phone.restart();
    // Cancelling the contract exits the app, so the current MIDlet becomes the emulator's
    // Launcher.
    press(app.get_cancelCmdContratoCancelar(), await(app.get_ContratoDradevo()));
    assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);

    // A cancelled contract is not remembered, so the next start shows it again.
    Phone.restart();
    press(app.get_okCmdContratoAceptar(), await(app.get_ContratoDradevo()));
    List menu = await(app.get_DradevoPpal());
    assertEquals(5, menu.size());
    assertEquals("Buscar", menu.getString(0));
    assertEquals("Quién me puede localizar", menu.getString(1));
    assertEquals("Ajustes", menu.getString(2));
    assertEquals("Excursión", menu.getString(3));
    assertEquals("Archivo", menu.getString(4));

    // Once accepted, a restart goes straight to the main menu.
    Phone.restart();
    assertSame(app.get_DradevoPpal(), current());
  }

  @Test
  public void helpsTellsAboutAndExits() throws Exception
  {
    List menu = app.get_DradevoPpal();
    // Help follows the selected entry: entry 2 gives the Mi estado text, and the same form is
    // reused for the Excursión list's entry 1.
    menu.setSelectedIndex(2, true);
    press(app.get_helpCmdLocalizAyuda(), menu);
    Form help = await(app.get_AyudaForm());
    assertEquals("Mi estado", help.getTitle());
    assertEquals("Conozca y/o modifique sus ajustes horario y disponibilidad para ofrecer la información de su propia localización.",
        app.get_stringAlertForm().getText());
    press(app.get_AceptarCmd(), help);
    Phone.select(await(menu), 3);
    List excursion = await(app.get_Excursion());
    excursion.setSelectedIndex(1, true);
    press(app.get_helpCmdLocalizAyuda(), excursion);
    assertEquals("Finalizar excursión", await(help).getTitle());
    press(app.get_AceptarCmd(), help);
    press(app.get_BackVerExcursion(), await(excursion));

    press(app.get_itemCmdPpalAcercade(), await(menu));
    assertEquals("Localízame: Version 2.09 Desarrollado por Ejemplo Software S.A. Copyrigth(c) 2005 http://www.software.example",
        await(app.get_AcercaDe()).getString());
    press(app.get_AceptarCmd(), app.get_AcercaDe());
    press(app.get_itemCmdPpalSalir(), await(menu));
    press(app.get_CancelCmdConfSalidaCancelar(), await(app.get_ConfSalida()));
    press(app.get_itemCmdPpalSalir(), await(menu));
    press(app.get_AceptarCmd(), await(app.get_ConfSalida()));
    assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
  }
}
