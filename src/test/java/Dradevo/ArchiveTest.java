/*
 * Fills the archive's store with ten records directly, restarts the app to read them, then saves
 * results through the screens. It checks that a full archive drops its oldest record, and it
 * checks details, the map, deletion and saving into a freed slot.
 */
package Dradevo;

import static Dradevo.Phone.app;
import static Dradevo.Phone.await;
import static Dradevo.Phone.item;
import static Dradevo.Phone.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

/** The archive, ten locations at most in the phone's record store. */
public class ArchiveTest
{
  /**
   * Picks this number's entry in the search list and presses save on its result.
   */
  private static void save(String number) throws Exception
  {
    await(app.get_DradevoPpal());
    press("Selecc.", item(Phone.search(), number));
    press(app.get_itemCmdRdoTfnoGuardar1(), await(app.get_RdoTelefono()));
  }

  /**
   * Accepts the save notice, backs out to the main menu and opens its fifth entry, the archive.
   */
  private static Form archive() throws Exception
  {
    press(app.get_AceptarCmd(), await(app.get_LocalizacionArchivada()));
    press(app.get_BackCmdRdoTfnoAtras1(), await(app.get_RdoTelefono()));
    press(app.get_backCmdVerExcursion(), await(app.get_Buscar()));
    Phone.select(await(app.get_DradevoPpal()), 4);
    return await(app.get_Archivo());
  }

  @Test
  public void savesListsShowsAndDeletes() throws Exception
  {
    Phone.start();
    DradevoDatabase store = new DradevoDatabase();
    for (int i = 0; i < 10; i++)
    {
      // Only the newest record has coordinates and a map link.
      boolean placed = i == 9;
      store.addLocation("Old " + i, "10:00 " + (10 + i) + "-11-2026", "Texto " + i, placed ? "41.0" : "0.0",
          placed ? "-3.0" : "0.0", placed ? "http://127.0.0.1:" + Phone.PORT + "/mapa?41.0%20-3.0" : "");
    }
    // Restarts so the app reads the filled store.
    Phone.restart();

    // full: Aceptar drops the oldest
    save("600111222");
    press(app.get_AceptarCmd(), await(app.get_fArchivoLleno()));
    Form archive = archive();
    assertEquals("Archivos: 10", archive.getTitle());
    // Entries sit at odd item indices, newest first, so index 19 is the oldest record left.
    StringItem newest = (StringItem)archive.get(1);
    assertEquals("Ana", newest.getLabel());
    assertEquals("Old 1", ((StringItem)archive.get(19)).getLabel());

    press("Detalles", newest);
    assertEquals("Ana está en MADRID, próximo a Puerta del Sol, cerca de CALLE MAYOR, CP 28013. Precisión +/- 745 metros",
        ((StringItem)await(app.get_Arch_Localizacion()).get(0)).getText());
    press(app.get_BackVerExcursion(), app.get_Arch_Localizacion());

    // Only this record can be mapped; the map thread gets ten seconds to finish before the test
    // leaves the map.
    press("Ver Mapa", item(await(archive), "10:00 19-11-2026"));
    app.mapThread.join(10000);
    press(app.get_backCommand1(), await(app.get_amap()));

    press("Borrar", item(await(archive), "10:00 11-11-2026"));
    press(app.get_AceptarCmd(), await(app.get_confBorrarArchivo()));
    assertEquals("Archivos: 9", await(archive).getTitle());
    assertTrue(Phone.text(archive).indexOf("Old 1") < 0);

    press(app.get_backCmdArchivoAtras(), archive);
    save("600333444");
    assertEquals("Archivos: 10", archive().getTitle());
    // Nine records plus this save need no full-archive prompt, and the new entry, labelled with
    // the number, comes first.
    assertEquals("600333444", ((StringItem)archive.get(1)).getLabel());
    assertEquals("Ana", ((StringItem)archive.get(3)).getLabel());
  }
}
