import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The browser screen. It shows the start page once the browser is up, else the loading text.
 */
public class BrowserScreen extends Canvas {

    /**
     * The auto-load choice, set at first start.
     */
    public boolean autoLoad = false;

    /**
     * The browser's state; 1 is the browser up.
     */
    public int state = 0;

    /**
     * Makes the browser screen of the MIDlet.
     */
    public BrowserScreen(WebClient midlet) {
    }

    /**
     * Paints the page for the current state on a plain background.
     */
    protected void paint(Graphics g) {
        // The whole canvas is filled first, so nothing from an earlier paint shows through.
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(0x000000);
        // State 1 shows mainMenuTexts[6]. Any other value, including the 0 held before start-up,
        // shows loadingTexts[0].
        g.drawString(this.state == 1 ? WebClient.mainMenuTexts[6] : WebClient.loadingTexts[0], 0, 0,
                Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Sets the browser's state and repaints.
     */
    public void setState(int state) {
        this.state = state;
        this.repaint();
    }
}
