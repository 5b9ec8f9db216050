/*
 * Shows a 340 by 340 map image fetched over HTTP and lets the user pan it with the arrow keys.
 * run, the Runnable body, resets the layout and, unless navigating is set, calls loadMap. loadMap
 * builds the request from location and zoom, reads the whole response and decodes it; on success
 * run stops the parent's wait animation and shows the parent's map screen. Panning moves the image
 * centre mapX, mapY by a step within bounds that updateLayout sets, and paint draws an arrow on
 * each side where a further step is allowed. aborted, set by navigateTo, makes a later download
 * failure close quietly, and active gates repaints.
 */
package Dradevo;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class mapa extends Canvas implements Runnable{

	private Image mapImage;
	private Image arrowUp;
	private Image arrowDown;
	private Image arrowLeft;
	private Image arrowRight;
	private int viewWidth;
	private int viewHeight;
	private int mapX;
	private int mapY;
	private int stepX;
	private int stepY;
	/**
	 * 170 is half the image size. With mapX at maxX the image's left edge touches the screen's
	 * left edge, and at minX its right edge touches the screen's right edge.
	 */
	private int maxX = 170;
	private int minX;
	private int maxY = 170;
	private int minY;
	private gui parent;
	private String location;
	private String url         = "";
	private HttpConnection connection = null;
	private DataInputStream input = null;
	private byte[] imageData;
	private int lastByte = 0;
	public boolean aborted = false;
	public boolean navigating = false;
	public boolean active = true;
	public int zoom;
	
	/**
	 * The map starts as a blank 340x340 image until loadMap replaces it, and zoom stays 0 with
	 * this constructor. A missing arrow image becomes a RuntimeException.
	 */
	public mapa(Display display, String latitude, String longitude,String location, boolean b,gui parent)
	{
		this.mapImage = Image.createImage(340, 340);
		this.location = location;
		this.parent = parent;

		try
		{
			arrowUp    = Image.createImage("/images/flechaUp.gif");
			arrowDown  = Image.createImage("/images/flechaDown.gif");
			arrowLeft  = Image.createImage("/images/flechaLeft.gif");
			arrowRight = Image.createImage("/images/flechaRight.gif");
		}
		catch (IOException e)
		{
			throw new RuntimeException("Unable to load Image: " + e);
		}
	}
	
	public mapa(Display display, String latitude, String longitude,String location, int zoom, boolean b,gui parent)
	{
		this.mapImage = Image.createImage(340, 340);
		this.location = location;
		this.parent = parent;
		this.zoom   = zoom;

		try
		{
			arrowUp    = Image.createImage("/images/flechaUp.gif");
			arrowDown  = Image.createImage("/images/flechaDown.gif");
			arrowLeft  = Image.createImage("/images/flechaLeft.gif");
			arrowRight = Image.createImage("/images/flechaRight.gif");
		}
		catch (IOException e)
		{
			throw new RuntimeException("Unable to load Image: " + e);
		}
	}
	
	/**
	 * Only the location is kept; it is used at the next loadMap.
	 */
	public final void setLocation(Display display, String latitude, String longitude,String location, boolean b)
	{
		this.location = location;
	}
	
	/**
	 * Recomputes only when the canvas size has changed, and then recentres the map. Example for
	 * 240x320: mapX 120, mapY 160, minX 70, minY 150, stepX 25, stepY 5.
	 */
	private void updateLayout()
	{
		if (viewWidth != getWidth() || viewHeight != getHeight())
		{
			viewWidth  = getWidth();
			viewHeight = getHeight();
			mapX = viewWidth / 2;
			mapY = viewHeight / 2;
			minX = viewWidth  - maxX;
			minY = viewHeight - maxY;
			stepX = (340 - viewWidth) / 4;
			stepY = (340 - viewHeight) / 4;
		}
	}
	
	/**
	 * Zeroing viewWidth makes the size check in updateLayout fail, so the map is recentred even
	 * when the size hasn't changed.
	 */
	private void forceLayout()
	{
		viewWidth = 0;
		updateLayout();
	}
	
	public void run()
	{
		forceLayout();
		
		if(active) repaint();
		
		if(!navigating)
		{
		boolean loaded = loadMap();	

		active = true;
		if(loaded)
			{
			parent.mWaitCanvas.stopAnimation();
			parent.getDisplay().setCurrent(parent.get_amap());
			}
		}
	}
	
	/**
	 * Increasing mapX moves the image right to show more of its left side. The bound is checked
	 * with stepX, which is what keyPressed passes: from mapX 120 with a step of 25 it goes to 145,
	 * then 170, and then stops because 195 exceeds maxX.
	 */
	private void panLeft(int x)
	{
		if ((mapX + stepX) <= maxX)
			mapX += x;
		if(active) repaint();
	}
	
	private void panRight(int x)
	{
		if ((mapX - stepX) >= minX)
			mapX -= x;

		if(active) repaint();
	}
	
	private void panUp(int y)
	{
		if ((mapY + stepY) <= maxY)
			mapY += y;

		if(active) repaint();
	}
	
	private void panDown(int y)
	{
		if ((mapY - stepY) >= minY)
			mapY -= y;

		if(active) repaint();
	}
	
	public final void deactivate()
	{
		// aborted stays as it is, so a cancelled download that fails later closes quietly.
		active = false;
		parent.es_mapa = 0;
	}
	
	public final void activate()
	{
		active = true;
	}
	
	/**
	 * The two switches are independent: the first handles the directional game actions, and the
	 * second handles the raw digit keys 0 and 5, passing 1 and 0 to hacer_zoom.
	 */
	public void keyPressed(int keyCode)
	{
		switch (getGameAction(keyCode))
		{
			case Canvas.UP:
			 panUp(stepY);
			 break;

			case Canvas.DOWN:
			 panDown(stepY);
			 break;

			case Canvas.LEFT:
			 panLeft(stepX);
			 break;

			case Canvas.RIGHT:
			 panRight(stepX);
			default:
			 break;
		}
		
		switch(keyCode)
		{
			case KEY_NUM0:
				parent.hacer_zoom(1);
				break;
			case KEY_NUM5:
				parent.hacer_zoom(0);
				break;
		}	
	}
	
	public final void navigateTo(int vista, gui parent)
	{
		// Set before switching screens, so a download still running ends without the error screen.
		// A vista other than 1, 2 or 3 only sets aborted.
		aborted = true;
		
		try
		{
			if (vista == 1)
			{
				navigating = false;
				parent.getDisplay().setCurrent(parent.get_RdoTelefono());
			}
			else if (vista == 2)
			{
				navigating = false;
				parent.getDisplay().setCurrent(parent.get_VerExcursionForm());
			}
			else if (vista == 3)
			{
				navigating = false;
				parent.getDisplay().setCurrent(parent.get_Archivo());
			}
		}
		catch (Exception e)
		{
		}
	}
	
	public final boolean loadMap()
	{
		boolean successful = true;
		url = "";
		
		if (location.equals(""))
			url = "";
		else
		{
			// Example: location L with zoom 3 gives the URL L%203%20340%20340, with zoom and the
			// image size joined by encoded spaces.
			url = location + "%20" + zoom + "%20" + 340 + "%20" + 340;
		}

		//An empty location skips the download and shows a blank map
		if (!url.equals(""))
		{
			aborted = false;

			try
			{
				parent.mWaitCanvas.setMessage("Enviando...");
				connection = (HttpConnection)Connector.open(url);
				parent.mWaitCanvas.setMessage("Recibiendo...");
				// Any status but 200 brings no map image, so it takes the error path below.
				if (connection.getResponseCode() != HttpConnection.HTTP_OK)
					throw new IOException();
				input      = new DataInputStream(connection.openDataInputStream());

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// Reads one byte at a time until the end of the stream, so no content length is
				// needed.
				while((lastByte = input.read())!=-1)
				{
					bos.write(lastByte);
				}
				imageData = bos.toByteArray();
				bos.close();
			}
			catch (Exception e)
			{
				successful = false;
				// After navigateTo the user has left this screen, so no error screen is shown. The
				// finally block closes the resources again, and any failure there is caught.
				if (aborted)
				{
					try { if (connection != null) connection.close(); if (input != null) input.close(); } catch (Exception e2) {}
				}
				else
				{	
					parent.get_mapaTimeout().setString("Error en la recepcion de mapa");
					parent.getDisplay().setCurrent(parent.get_mapaTimeout());
				}
			}
			finally
			{
				try
				{
					if (connection != null)
						connection.close();
					if (input != null)
						input.close();
				}
				catch (Exception e)
				{
				}
			}
		}
		
		if (successful)
		{
			// The old image is released and a collection requested before the new one is decoded,
			// so both images are not held at once.
			mapImage = null;
			System.gc();
			// An empty location counts as success and yields a blank map.
			if (!location.equals(""))
				mapImage = Image.createImage(imageData, 0, imageData.length);
			else
				mapImage = Image.createImage(340, 340);

			active = true;
			forceLayout();
			if(active) repaint();
		}
		else
			successful = false;

		return successful;
	}
	
	public void paint(Graphics g)
	{
		// Clears the screen to white first, since a panned map may not cover the whole screen.
		g.setGrayScale(255);
		g.fillRect(0, 0, getWidth(), getHeight());

		// Layout is checked here as well, so a size change after loading recentres the map.
		updateLayout();
		g.drawImage(mapImage, mapX, mapY, Graphics.VCENTER | Graphics.HCENTER);

		// Each arrow uses the same test as the matching pan method, so it shows exactly when
		// another step in that direction is allowed.
		if ((mapY + stepY) <= maxY)
			g.drawImage(arrowUp, viewWidth / 2, 5, Graphics.VCENTER | Graphics.HCENTER);

		if ((mapY - stepY) >= minY)
			g.drawImage(arrowDown, viewWidth / 2, viewHeight - 5, Graphics.VCENTER | Graphics.HCENTER);

		if ((mapX + stepX) <= maxX)
			g.drawImage(arrowLeft, 5, viewHeight / 2, Graphics.VCENTER | Graphics.HCENTER);

		if ((mapX - stepX) >= minX)
			g.drawImage(arrowRight, viewWidth - 5, viewHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
	}

}
