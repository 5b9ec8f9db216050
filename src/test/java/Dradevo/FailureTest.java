/*
 * Tests failing requests by swapping the server for a socket the test holds on the same port. The
 * test can then keep a request waiting, answer it by hand, cut it off or refuse it. The cases
 * cover an error note, cancelled list and information requests whose late replies are dropped, no
 * connection, a reply cut mid-body, empty replies, and cancelled or failing map downloads.
 */
package Dradevo;

import static Dradevo.Phone.app;
import static Dradevo.Phone.await;
import static Dradevo.Phone.item;
import static Dradevo.Phone.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.lcdui.Form;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Cancel and no connection, and the note of a server that refuses the list. */
public class FailureTest
{
  /**
   * Set by takePort; tearDown closes the last one opened so the port is free for the next test's
   * server.
   */
  private ServerSocket own;

  @Before
  public void setUp() throws Exception
  {
    Phone.start();
  }

  @After
  public void tearDown() throws IOException
  {
    if (own != null)
    {
      own.close();
    }
  }

  /** Puts a server of the test's own on the stand-in's port. */
  private void takePort() throws IOException
  {
    // Stops the running server first, since two sockets cannot listen on one port; the new one
    // listens on loopback with a backlog of 50.
    Phone.stop();
    own = new ServerSocket(Phone.PORT, 50, InetAddress.getLoopbackAddress());
  }

  /** Takes the next request and leaves it waiting; returns the connection. */
  private Socket request() throws IOException
  {
    Socket connection = own.accept();
    InputStream in = connection.getInputStream();
    // Reads until the blank line that ends the headers: a newline after CR or newline adds one to
    // ends, a lone CR keeps it, and any other character resets it to 0. For CR LF CR LF, ends goes
    // 1, 1, then 2 and the loop stops.
    for (int c, last = 0, ends = 0; ends < 2 && (c = in.read()) != -1; last = c)
    {
      ends = c == '\n' ? (last == '\r' || last == '\n' ? ends + 1 : 1) : (c == '\r' ? ends : 0);
    }
    return connection;
  }

  /** Answers the request with this HTTP response and closes the connection. */
  private static void send(Socket connection, String response) throws IOException
  {
    connection.getOutputStream().write(response.getBytes("UTF-8"));
    connection.close();
  }

  private static void reply(Socket connection, String elements) throws IOException
  {
    send(connection, "HTTP/1.0 200 OK\r\nContent-Type: text/xml; charset=UTF-8\r\n\r\n<?xml version=\"1.0\"?><FAF>" + elements
        + "</FAF>");
  }

  @Test
  public void showsTheNoteOfARefusedList() throws Exception
  {
    takePort();
    Phone.select(app.get_DradevoPpal(), 0);
    reply(request(), "<ERROR code=\"1\">Servicio no disponible</ERROR>");
    // The error text shows as one item with an empty label, hence the leading space.
    assertEquals(" Servicio no disponible\n", Phone.text(await(app.get_fErrorLista())));
  }

  @Test
  public void cancelReturnsAndDropsTheLateReply() throws Exception
  {
    Form list = Phone.search();
    takePort();
    press("Selecc.", item(list, "600111222"));
    Socket waiting = request();
    press(app.get_cancelarCmd(), await(app.mWaitCanvas));
    await(list);
    try
    {
      // The app closed its connection on cancel, so writing the late reply may fail; either way
      // the screen must not change.
      reply(waiting, "<X>1.0</X><Y>2.0</Y><LITERAL>tarde</LITERAL><MAPA>http://127.0.0.1/mapa?1.0%202.0</MAPA>");
    }
    catch (IOException closedByTheApp)
    {
    }
    // Gives a late reply half a second to reach the app before the screen is checked.
    Thread.sleep(500);
    assertSame(list, Phone.current());

    // a cancelled information request drops the list, which the menu then loads again
    press(app.get_backCmdVerExcursion(), list);
    press(app.get_OKInforPrecio(), await(app.get_DradevoPpal()));
    waiting = request();
    press(app.get_cancelarCmd(), await(app.mWaitCanvas));
    await(app.get_DradevoPpal());
    waiting.close();
    own.close();
    // Puts the server back on the port so the list can load again.
    Phone.serve();
    assertEquals("Ana", item(Phone.search(), "600111222").getLabel());
  }

  @Test
  public void showsTheNoConnectionFormThenTheMainMenu() throws Exception
  {
    Form list = Phone.search();
    Phone.stop();
    // With the server stopped the connection is refused and the app shows the no-connection form,
    // whose Aceptar leads to the main menu.
    press("Selecc.", item(list, "600111222"));
    press(app.get_AceptarCmd(), await(app.get_formSinConexion()));
    assertEquals("No existe conexión de red. No es posible utilizar los servicios que ofrece Dradevo, para volver a utilizarlos debe salir de la aplicación y seleccionar la posibilidad de acceso a red.",
        app.get_notaNoConexion().getString());
    await(app.get_DradevoPpal());
  }

  @Test
  public void showsTheNoConnectionFormWhenTheReplyBreaksOff() throws Exception
  {
    Form list = Phone.search();
    takePort();
    press("Selecc.", item(list, "600111222"));
    // The chunk announces 0x40, that is 64 bytes, but only 26 follow before the close, so reading
    // the reply fails.
    send(request(), "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n40\r\n<?xml version=\"1.0\"?><FAF>");
    await(app.get_formSinConexion());
  }

  /** A reply with no entries, as load gives for an empty FAF, changes no screen. */
  @Test
  public void skipsAnEmptyReply() throws Exception
  {
    Vector none = new Vector();
    app.mostrarPersona(none);
    app.mostrarServicio(none);
    app.mostrarAgregarLocalizador(none, "611222333");
    app.mostrarQuitarLocalizador(none);
    app.mostrarLocalizable(none);
    app.mostrarNoLocalizable(none);
    app.mostrarModificarHorario(none);
    app.mostrarRestaurarHorario(none);
    app.mostrarConsultarHorario(none);
    assertSame(app.get_DradevoPpal(), Phone.current());
  }

  @Test
  public void returnsWhereTheMapWasAskedWhenCancelledOrFailed() throws Exception
  {
    press("Selecc.", item(Phone.search(), "600111222"));
    Form result = await(app.get_RdoTelefono());
    takePort();
    press(app.get_itemCmdRdoTfnoVerMapa1(), result);
    Socket waiting = request();
    // Cancelling the map download returns to the result form.
    press(app.get_cancelarCmd(), await(app.mWaitCanvas));
    await(result);
    // the cancelled download fails later, quietly
    waiting.close();
    own.close();
    Thread.sleep(500);
    assertSame(result, Phone.current());

    takePort();
    press(app.get_itemCmdRdoTfnoVerMapa1(), result);
    Socket second = request();
    await(app.mWaitCanvas);
    // Closing the listener and the held connection without a reply makes the download fail with
    // the map error alert.
    own.close();
    second.close();
    assertEquals("Error en la recepcion de mapa", await(app.get_mapaTimeout()).getString());
    press(app.get_AceptarCmd(), app.get_mapaTimeout());
    await(result);

    // a status other than 200 brings no image
    takePort();
    press(app.get_itemCmdRdoTfnoVerMapa1(), result);
    // A 300 status fails the same way even though a body follows.
    send(request(), "HTTP/1.0 300 Multiple Choices\r\n\r\n<html>Error</html>");
    assertEquals("Error en la recepcion de mapa", await(app.get_mapaTimeout()).getString());
    press(app.get_AceptarCmd(), app.get_mapaTimeout());
    await(result);
  }
}
