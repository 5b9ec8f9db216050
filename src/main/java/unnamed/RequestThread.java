package unnamed;

import Dradevo.WaitCanvas;
import Dradevo.gui;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Sends one request to the location server and hands its reply to the controller. The
 * server's address is the JAD attribute <tt>Dradevo-Server</tt>.
 */
public final class RequestThread extends Thread
{
  private String query;
  private Controller controller;
  private WaitCanvas canvas;
  private gui ui;
  private HttpConnection connection;
  /**
   * Volatile because abort sets it on the UI thread while run reads it on this thread.
   */
  private volatile boolean aborted = false;

  /**
   * @param  mode        always 0
   * @param  query       the request's query, without the leading '?'
   * @param  controller  the controller that handles the reply
   * @param  canvas      the wait canvas shown meanwhile
   * @param  action      the controller's action code for this request
   * @param  ui          the MIDlet
   */
  public RequestThread(int mode, String query, Controller controller, WaitCanvas canvas, int action, gui ui)
  {
    this.query = query;
    this.controller = controller;
    this.canvas = canvas;
    this.ui = ui;
  }

  public void run()
  {
    try
    {
      // The query goes after the '?' as it is, so the caller must already have percent-encoded its
      // values.
      connection = (HttpConnection)Connector.open(ui.getAppProperty("Dradevo-Server") + "?" + query);
      connection.setRequestMethod(HttpConnection.GET);
      // Abort may have run while Connector.open blocked; in that case the reply stream is never
      // opened.
      if (!aborted)
      {
        DataInputStream reply = connection.openDataInputStream();
        // A cancel while the connection was being made doesn't stop the reply: drop it here.
        if (!aborted)
        {
          controller.handleResponse(reply);
        }
      }
    }
    catch (IOException e)
    {
      // Abort's close makes the pending call throw, and that must not show the no-connection form
      // over the screen the user went back to.
      if (!aborted)
      {
        canvas.stopAnimation();
        ui.getDisplay().setCurrent(ui.get_formSinConexion());
      }
    }
    finally
    {
      // This close may follow abort's close; close ignores IOException, so a second close only
      // ends quietly.
      close();
    }
  }

  /**
   * Marks the request aborted and closes its connection, so a late reply is dropped.
   */
  public void abort()
  {
    aborted = true;
    close();
  }

  private void close()
  {
    try
    {
      if (connection != null)
      {
        connection.close();
      }
    }
    catch (IOException e)
    {
    }
  }
}
