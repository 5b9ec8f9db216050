/*
 * Walks the excursion menu against the server started by Phone. First the last excursion is
 * missing, then a start is tried with a rejected and then an accepted duration, followed by the
 * end and a view of the two fixes and their details. A second test checks the information alert.
 */
package Dradevo;

import static Dradevo.Phone.app;
import static Dradevo.Phone.await;
import static Dradevo.Phone.item;
import static Dradevo.Phone.press;
import static Dradevo.Phone.server;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;

/** The excursion, information and prices. */
public class ExcursionTest
{
  @Before
  public void setUp() throws Exception
  {
    Phone.start();
  }

  @Test
  public void startsEndsAndShowsTheLastExcursion() throws Exception
  {
    // Menu entry 3 opens the excursion list; its entry 2 asks for the last excursion, which the
    // server does not have yet.
    Phone.select(app.get_DradevoPpal(), 3);
    Phone.select(await(app.get_Excursion()), 2);
    assertEquals("No existe listado de excursión en servidor", ((StringItem)await(app.get_fErrorUltExcursion()).get(0)).getText());
    press(app.get_AtrasCmd(), app.get_fErrorUltExcursion());

    Phone.select(await(app.get_Excursion()), 0);
    // Only 3, 6 or 12 hours pass; 5 brings an error alert and clears the field.
    app.get_textField1().setString("5");
    press(app.get_okCmdIniciarExcDurAceptar(), await(app.get_IniciarExcursionDuracion()));
    assertEquals("La duración de la excursion debe ser 3, 6 o 12 horas", await(app.get_Error()).getString());
    assertEquals("", app.get_textField1().getString());
    Phone.dismiss(app.get_Error());
    app.get_textField1().setString("3");
    press(app.get_okCmdIniciarExcDurAceptar(), await(app.get_IniciarExcursionDuracion()));
    app.get_textField2().setString("600999888");
    press(app.get_okCmdExcNumAceptar(), await(app.get_IniciarExcursionNumTel()));
    await(app.get_ExcursionIniciada());
    // The server keeps the number it received as the excursion's monitor.
    assertEquals("600999888", server.monitor);

    Phone.select(await(app.get_Excursion()), 1);
    await(app.get_ExcursionFinalizada());
    // After start and end the server holds two fixes, and field 4 of each is its date.
    assertEquals(2, server.excursion.size());
    // the fixes' dates tell them apart on the screen
    server.excursion.get(0)[4] = "09:00 12-12-2026";
    server.excursion.get(1)[4] = "11:30 12-12-2026";

    Phone.select(await(app.get_Excursion()), 2);
    Form last = await(app.get_VerExcursionForm());
    StringItem start = item(last, "09:00 12-12-2026");
    // The list labels show the place text cut short, while Detalles shows all of it.
    assertEquals("Inicio de la excursión: M", start.getLabel());
    assertEquals("Fin de la excursión: MADR", item(last, "11:30 12-12-2026").getLabel());
    press("Detalles", start);
    assertEquals("Inicio de la excursión: MADRID, cerca de Paseo de la Castellana, CP 28046",
        app.get_detalleExcursion().getText());
    // Backing out of the details returns to the same excursion form.
    press(app.get_backCmdDetalleExcAtras(), await(app.get_DetallesExcursion()));
    await(last);
  }

  @Test
  public void showsInformationAndPrices() throws Exception
  {
    // The alert shows exactly the server's text, and Aceptar returns to the main menu.
    press(app.get_OKInforPrecio(), app.get_DradevoPpal());
    assertEquals(server.info, await(app.get_alertInforPrecios()).getString());
    press(app.get_AceptarCmd(), app.get_alertInforPrecios());
    await(app.get_DradevoPpal());
  }
}
