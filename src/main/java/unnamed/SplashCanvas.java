package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas implements Runnable {

    /**
     * <CODE>Image</CODE> acting as a banner/splash screen of the application.
     */
    public Image banner;

    /**
     * Creates a new splash screen.
     *
     * @throws RuntimeException upon an <CODE>IOException</CODE> while trying
     *                          to load the splash <CODE>Image</CODE>
     * @see javax.microedition.lcdui.Image#createImage(String)
     */
    public SplashCanvas() {
        try {
            banner = Image.createImage("/images/banner.png");
        } catch (IOException e) {
            // A missing banner fails construction instead of leaving a null image for paint.
            throw new RuntimeException("Unable to load Image: " + e);
        }
    }

    /**
     * Paints the <CODE>SplashCanvas</CODE> and then waits for 3 secs.
     */
    public final void run() {
        repaint();
        // Forces the paint to finish before sleeping so the splash is visible for the whole 3000
        // ms.
        serviceRepaints();

        try {
            Thread.sleep(3000);
        } catch (InterruptedException ie) {
            System.out.println(ie.toString());
        }
    }

    /**
     * Renders the splash.
     * @param g a <CODE>Graphics</CODE> with which to render the splash
     */
    public final void paint(Graphics g) {
        //Paint white each time a new frame is drawn
        g.setGrayScale(255);
        // Clears the whole canvas to white before drawing, since the banner may not cover it.
        g.fillRect(0, 0, getWidth(), getHeight());

        //Draw the Image at the centre of the screen
        g.drawImage(banner, getWidth() / 2, getHeight() / 2,
                Graphics.VCENTER | Graphics.HCENTER);
    }
}
