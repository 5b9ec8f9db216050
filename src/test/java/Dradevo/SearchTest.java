/*
 * Drives the app's search screens in the emulator through the shared Phone helpers. Each test
 * starts from Phone.start(), reaches a screen with press and await, and checks the shown text
 * against fixed expectations that depend on the data the server holds. Some tests change that data
 * directly to provoke the server's other replies. Map checks paint the map canvas offscreen and
 * sample single pixels, first joining the app's map thread, because downloads run apart from the
 * test thread. The call test briefly swaps the emulator behind MIDletBridge for a recording proxy
 * and restores it in a finally block.
 */
package Dradevo;

import static Dradevo.Phone.app;
import static Dradevo.Phone.await;
import static Dradevo.Phone.item;
import static Dradevo.Phone.press;
import static Dradevo.Phone.server;
import static Dradevo.Phone.text;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

/** Who let me locate them, locate a person, the map, rename, nearby service. */
public class SearchTest
{
  @Before
  public void setUp() throws Exception
  {
    Phone.start();
  }

  @Test
  public void listsWhoLetMeLocateThem() throws Exception
  {
    // The place search comes first, then each person as alias, space and nine-digit number; the
    // person with an empty alias shows only a leading space before the number.
    assertEquals("Lugar cercano: Buscar lugar\nAna 600111222\n 600333444\nLuis 600555666\n", text(Phone.search()));
  }

  @Test
  public void locatesAPersonOrShowsTheRefusal() throws Exception
  {
    Form list = Phone.search();
    // Items are picked by text they contain and fired with the list's Selecc. command; the result
    // form is awaited rather than read at once.
    press("Selecc.", item(list, "600111222"));
    assertEquals(" Ana está en MADRID, próximo a Puerta del Sol, cerca de CALLE MAYOR, CP 28013. Precisión +/- 745 metros\n",
        text(await(app.get_RdoTelefono())));

    press(app.get_BackCmdRdoTfnoAtras1(), app.get_RdoTelefono());
    // Removing the person from the server after the list was loaded keeps the entry on screen but
    // makes the server refuse, so the second selection ends on the error form.
    server.people.remove("34600333444");
    press("Selecc.", item(await(list), "600333444"));
    assertEquals(" El número 600333444 no le ha dado permiso para localizarle\n", text(await(app.get_fErrorPersona())));
  }

  /** Draws the map screen and tells whether the pixel at dx, dy from its centre is of the given colour. */
  private static boolean colour(int dx, int dy, int rgb)
  {
    // Painting into a mutable image of the canvas's own size lets the check see exactly what paint
    // draws, without reading the emulator's display.
    mapa map = app.get_amap();
    Image shot = Image.createImage(map.getWidth(), map.getHeight());
    map.paint(shot.getGraphics());
    int[] pixel = new int[1];
    // getRGB yields ARGB, so the mask drops the alpha byte before the compare: opaque red
    // 0xFFFF0000 becomes 0xFF0000.
    shot.getRGB(pixel, 0, 1, map.getWidth() / 2 + dx, map.getHeight() / 2 + dy, 1, 1);
    return (pixel[0] & 0xFFFFFF) == rgb;
  }

  /** Waits for the map download that the last command started. */
  private static void awaitMap() throws Exception
  {
    // join gives up after 10 seconds without failing; the await then still waits for the map
    // canvas.
    app.mapThread.join(10000);
    await(app.get_amap());
  }

  @Test
  public void showsTheMapPansAndZooms() throws Exception
  {
    press("Selecc.", item(Phone.search(), "600111222"));
    press(app.get_itemCmdRdoTfnoVerMapa1(), await(app.get_RdoTelefono()));
    awaitMap();
    int red = 0xFF0000, grid = 0xB0B8C0;
    // The red mark is a ring around the centre, so the point 8 pixels right of centre lies on it
    // while the map is unpanned.
    assertEquals(true, colour(8, 0, red));
    // zoom 0 draws the grid 128 pixels apart, zoom 1 64 apart
    assertEquals(false, colour(-64, 20, grid));

    // Zoom 0 is already the closest, so zooming in is refused with an alert.
    press(app.get_AcercarMapa(), app.get_amap());
    assertEquals(" El zoom se encuentra al máximo\n", text(await(app.get_fAlertMapa())));
    press(app.get_AtrasCmd(), app.get_fAlertMapa());
    press(app.get_AlejarMapa(), await(app.get_amap()));
    awaitMap();
    // At zoom 1 the spacing of 64 puts a vertical line exactly 64 pixels left of centre; dy 20
    // keeps the sample off the horizontal lines and off the ring.
    assertEquals(true, colour(-64, 20, grid));

    // Each key is followed by awaitMap; together the two keys leave the zoom at 1.
    app.get_amap().keyPressed(Canvas.KEY_NUM0);
    awaitMap();
    app.get_amap().keyPressed(Canvas.KEY_NUM5);
    awaitMap();
    assertEquals(1, app.get_amap().zoom);
    // Three more zoom-outs reach 4, the farthest level, so one more is refused with the minimum
    // alert.
    for (int zoom = 2; zoom <= 4; zoom++)
    {
      press(app.get_AlejarMapa(), app.get_amap());
      awaitMap();
    }
    press(app.get_AlejarMapa(), app.get_amap());
    assertEquals(" El zoom se encuentra al mínimo\n", text(await(app.get_fAlertMapa())));
    press(app.get_AtrasCmd(), app.get_fAlertMapa());
    press(app.get_RestaurarMapa(), await(app.get_amap()));
    awaitMap();
    assertEquals(0, app.get_amap().zoom);

    // getKeyCode turns the LEFT game action into this device's key code; after the pan the ring is
    // no longer at the sampled point.
    app.get_amap().keyPressed(app.get_amap().getKeyCode(Canvas.LEFT));
    assertEquals(false, colour(8, 0, red));
    press(app.get_backCommand1(), app.get_amap());
    await(app.get_RdoTelefono());
  }

  @Test
  public void renamesAPerson() throws Exception
  {
    Form list = Phone.search();
    press("Modificar Alias", item(list, "600333444"));
    app.get_txtFieldModAlias().setString("Mi tio");
    press(app.get_AceptarCmd(), await(app.get_ModAlias()));
    // A space is rejected on the phone; the expected message keeps its double space exactly.
    assertEquals("El Alias no puede  contener espacios", await(app.get_ValidarAlias()).getString());

    // Dismissing the alert returns to the edit form, so the field is rewritten in place.
    press(app.get_okCmdValidarAliasAceptar(), app.get_ValidarAlias());
    app.get_txtFieldModAlias().setString("Peña");
    press(app.get_AceptarCmd(), await(app.get_ModAlias()));
    await(list);
    // A valid alias updates both the list label and the server's record, which is keyed by the
    // number with the 34 prefix.
    assertEquals("Peña", item(list, "600333444").getLabel());
    assertEquals("Peña", server.people.get("34600333444")[0]);
  }

  @Test
  public void findsANearbyServiceAndCallsIt() throws Exception
  {
    press("Selecc.", item(Phone.search(), "Buscar lugar"));
    app.get_valor().setString("farmacia");
    press(app.get_OKCmdBuscarSvcioBuscar(), await(app.get_BuscarServicio()));
    // The result shows the name, the phone, and the address with the city, each on its own line.
    assertEquals(" Farmacia Castellana\n914110022\nPaseo de la Castellana, 120 MADRID\n\n",
        text(await(app.get_RdoServicio())));

    // Calls to platformRequest are captured by a dynamic proxy over the MicroEmulator interface;
    // every call, recorded or not, is still forwarded to the original emulator.
    final ArrayList requests = new ArrayList();
    final MicroEmulator host = MIDletBridge.getMicroEmulator();
    MIDletBridge.setMicroEmulator((MicroEmulator)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {MicroEmulator.class}, new InvocationHandler() {
          public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
          {
            if (method.getName().equals("platformRequest"))
            {
              requests.add(args[0]);
            }
            return method.invoke(host, args);
          }
        }));
    try
    {
      press(app.get_itemCmdRdoSvcioLlamar1(), app.get_RdoServicio());
    }
    finally
    {
      // Restoring in finally keeps a failing press from leaving the proxy in place for later
      // tests.
      MIDletBridge.setMicroEmulator(host);
    }
    // The call command issues exactly one platform request, a tel: URI with the service's phone.
    assertEquals("[tel:914110022]", requests.toString());

    press(app.get_backCmdRdoSvcioAtras3(), app.get_RdoServicio());
    press("Selecc.", item(await(app.get_Buscar()), "Buscar lugar"));
    app.get_valor().setString("pizzeria");
    press(app.get_OKCmdBuscarSvcioBuscar(), await(app.get_BuscarServicio()));
    // An unknown keyword still opens the result screen, with a not-found message that echoes the
    // search text.
    assertEquals(" No se ha encontrado ningún lugar cercano para: pizzeria\n", text(await(app.get_RdoServicio())));
  }
}
