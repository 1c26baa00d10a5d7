import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStoreException;

/**
 * The main screen: the browser's title and one status line, which tells how start-up went.
 */
public class MainScreen extends Canvas {

    /**
     * Slot of the auto-load setting (mainMenuTexts[66]) in the saved settings.
     */
    public static final int AUTO_LOAD_SLOT = 0;

    /**
     * Slot of the full-screen setting (settingsTexts[23]) in the saved settings.
     */
    public static final int FULL_SCREEN_SLOT = 1;

    /**
     * The MIDlet that owns this screen.
     */
    private final WebClient midlet;

    /**
     * The status line: the start-up text until start-up goes through.
     */
    String status = WebClient.aboutTexts[2];

    /**
     * Makes the main screen of the MIDlet.
     */
    public MainScreen(WebClient midlet) {
        this.midlet = midlet;
    }

    /**
     * Paints the title and the status line on a plain background.
     */
    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.setColor(0x000000);
        g.drawString(WebClient.aboutTexts[10], 0, 0, Graphics.TOP | Graphics.LEFT);
        // The status line starts one font height down, so it sits just under the title.
        g.drawString(this.status, 0, g.getFont().getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Start-up went through: shows the welcome line.
     */
    public void showWelcome() {
        this.status = WebClient.aboutTexts[9];
        this.repaint();
    }

    /**
     * Hands the restore choice to the MIDlet, where it chooses the resume path.
     */
    public void setRestoreLastPage(boolean restore) {
        // Only the MIDlet's flag changes; this screen keeps no copy of the choice.
        this.midlet.restoreLastPage = restore;
    }

    /**
     * Draws the screen now.
     */
    public void paintNow() {
        this.repaint();
        // serviceRepaints blocks until the queued paint has run, so the screen is drawn before the
        // caller goes on.
        this.serviceRepaints();
    }

    /**
     * The shutdown work: writes the settings back to the store.
     */
    public void saveSettings() {
        try {
            // save opens and closes the store itself, so no store needs to be open here.
            Settings.save();
        } catch (RecordStoreException ex) {
            // The settings stay as they were last saved.
        }
    }
}
