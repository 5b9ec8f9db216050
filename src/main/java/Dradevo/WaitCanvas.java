/*
 * Full-screen waiting display with two modes chosen by background: at 0 it cycles seven frame
 * images above a message, and otherwise it shows one fixed background picture. startAnimation
 * drives the frames with a Timer that advances frame and repaints every 500 ms, and paint loads
 * the image for the current frame on each repaint. setMessage and setBackground change what the
 * next paint draws. Screen size is read once, in the constructor, so later size changes are not
 * picked up.
 */
package Dradevo;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WaitCanvas extends Canvas
{
	private int width;
	private int height;
	private int frameDelay = 500;
	private int frame      = 0;
	private TimerTask animationTask;
	private Timer timer;
	private String imagePath = "/images/salvapantallas";
	public String message;
	public int background = 0;
	
	public WaitCanvas(){
		width  = getWidth();
		height = getHeight();
	}
	
	/**
	 * Starts this component's internal animation routine.
	 */
	public final void startAnimation()
	{
		animationTask = new TimerTask()
		{
			public final void run()
			{
				// Wraps through 0..6, so frame 6 is followed by frame 0, matching the images
				// m0.gif to m6.gif.
				frame = (frame + 1) % 7;
				repaint();
			}
		};

		timer = new Timer();
		// Runs first at once and then every frameDelay ms. Each call creates a fresh Timer, so
		// startAnimation works again after stopAnimation.
		timer.schedule(animationTask, 0L, frameDelay);
	}

	/**
	 * Stops this component's internal animation routine.
	 */
	public final void stopAnimation()
	{
		// Only valid after startAnimation, because timer is null until then.
		timer.cancel();
	}
	
	/**
	 * Sets the message text for the component's label.
	 * @param message the text to show
	 */
	public final void setMessage(String message)
	{
		this.message = message;
		repaint();
	}
	
	public final void setBackground(int num){
		this.background = num;
		repaint();
	}

	public void paint(Graphics g)
	{
		if(background==0)
		{
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, width, height);
			
			imagePath = "/images/m"+frame+".gif";
			
			try
			{
				g.drawImage(Image.createImage(imagePath), width / 2, height / 2, Graphics.VCENTER | Graphics.HCENTER);
				// Each paint decodes a new frame image, so a collection is requested right after
				// drawing it.
				System.gc();
			}
			catch (Exception e)
			{
				// A missing frame image leaves a blank white screen, and the text is still drawn.
				g.setColor(255, 255, 255);
				g.fillRect(0, 0, width, height);
			}
			
			if (message != null)
			{	
				g.setColor(0, 0, 0);
				// A set message is anchored by its bottom at y 220, so it sits above that line;
				// the default text is anchored by its top and sits below it.
				g.drawString(message, width / 2,220,Graphics.BOTTOM|Graphics.HCENTER);
			}
			else
			{
				g.setColor(0, 0, 0);
				g.drawString("Realizando petición...",width / 2, 220, Graphics.TOP | Graphics.HCENTER);
			}
		} else {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, width, height);
			
			try
			{
				// Any nonzero background selects the picture /images/fondo plus that number.
				g.drawImage(Image.createImage("/images/fondo"+background+".png"), width / 2, height / 2, Graphics.VCENTER | Graphics.HCENTER);
			}
			catch (Exception e)
			{
				g.setColor(255, 255, 255);
				g.fillRect(0, 0, width, height);
			}
		}
	}
}
