import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;
import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The jobs of WebClient, each run as MicroEmulator runs the MIDlet suite. The record store is kept
 * in files under the build's user.home, so it lasts from one start to the next.
 */
public class WebClientTest {

    /**
     * The arguments that start the MIDlet suite in MicroEmulator with its record stores in files.
     */
    private static final String[] ARGS = {"--usesystemclassloader", "--rms", "file", "WebClient"};

    /**
     * The MIDlet of the current start.
     */
    private WebClient midlet;

    /**
     * Saves record (none when null) as the settings between two starts, and keeps the second.
     */
    private void start(byte[] record) throws Exception {
        Headless.main(ARGS);
        // The first start is ended at once. Its store is then deleted, so the second start reads
        // only the record given here.
        MIDletBridge.getMIDletAccess().destroyApp(true);
        RecordStore.deleteRecordStore("settings");
        if (record != null) {
            RecordStore store = RecordStore.openRecordStore("settings", true);
            // The first record added to a fresh store gets id 1, the id load reads.
            store.addRecord(record, 0, record.length);
            store.closeRecordStore();
        }
        Headless.main(ARGS);
        this.midlet = WebClient.instance;
    }

    /**
     * Waits, with a bound, until the emulator has handled every screen change asked for so far,
     * and checks that it shows the screen.
     */
    private void waitForCurrent(Displayable screen) throws InterruptedException {
        final CountDownLatch handled = new CountDownLatch(1);
        // callSerially runs on the event thread after the events queued before it. The countdown
        // therefore marks that every earlier setCurrent was handled.
        this.midlet.display.callSerially(new Runnable() {
            public void run() {
                handled.countDown();
            }
        });
        // The 5-second bound fails the test instead of hanging when the event thread is stuck.
        assertTrue(handled.await(5, TimeUnit.SECONDS));
        assertSame(screen, this.midlet.display.getCurrent());
    }

    /**
     * Pauses and resumes the MIDlet as the emulator does when its window is minimised and restored.
     */
    private void pauseAndResume(Displayable shownWhilePaused) throws Exception {
        MIDletAccess access = MIDletBridge.getMIDletAccess();
        access.pauseApp();
        // Changing the screen while paused gives the resume a shown screen to choose from.
        this.midlet.display.setCurrent(shownWhilePaused);
        this.waitForCurrent(shownWhilePaused);
        access.startApp();
    }

    /**
     * Ends the MIDlet of each test, as the emulator's Close MIDlet does.
     */
    @After
    public void end() throws Exception {
        // This also runs when a test fails, so the next test's start follows an ended MIDlet.
        MIDletBridge.getMIDletAccess().destroyApp(true);
    }

    /**
     * First start with no saved settings: the browser is up and every choice is off.
     */
    @Test
    public void firstStartWithNoSettingsShowsTheBrowser() throws Exception {
        this.start(null);
        this.waitForCurrent(this.midlet.browser);
        assertEquals(1, this.midlet.browser.state);
        assertFalse(this.midlet.autoLoad);
        assertFalse(this.midlet.browser.autoLoad);
        assertFalse(this.midlet.restoreLastPage);
        assertEquals(WebClient.aboutTexts[9], WebClient.mainScreen.status);
    }

    /**
     * Saved auto-load and full screen on: the three flags are on and the main screen fills the
     * display.
     */
    @Test
    public void firstStartAppliesSavedChoices() throws Exception {
        // Byte 0 is AUTO_LOAD_SLOT and byte 1 is FULL_SCREEN_SLOT, so both are on.
        this.start(new byte[] {1, 1});
        this.waitForCurrent(this.midlet.browser);
        assertTrue(this.midlet.autoLoad);
        assertTrue(this.midlet.browser.autoLoad);
        assertTrue(this.midlet.restoreLastPage);
        // Full-screen mode gives the canvas room otherwise kept for the title, so it is taller
        // than the browser's canvas.
        assertTrue(WebClient.mainScreen.getHeight() > this.midlet.browser.getHeight());
    }

    /**
     * An empty settings record fails start-up: the main screen stays with its start-up line, and a
     * resume builds nothing.
     */
    @Test
    public void startUpFailureShowsTheMainScreenAndIsNotRetried() throws Exception {
        // A 0-byte record makes isOn index past the end, which fails start-up.
        this.start(new byte[0]);
        this.waitForCurrent(WebClient.mainScreen);
        assertEquals(WebClient.aboutTexts[2], WebClient.mainScreen.status);
        this.pauseAndResume(WebClient.mainScreen);
        // The browser is still null, so the resume did not run start-up again.
        assertNull(this.midlet.browser);
        this.waitForCurrent(WebClient.mainScreen);
    }

    /**
     * Without restoreLastPage a resume brings the browser back.
     */
    @Test
    public void resumeShowsTheBrowser() throws Exception {
        this.start(null);
        this.waitForCurrent(this.midlet.browser);
        this.pauseAndResume(WebClient.mainScreen);
        this.waitForCurrent(this.midlet.browser);
    }

    /**
     * With restoreLastPage: the browser when it is up, else the other screen that was shown, else
     * the main screen.
     */
    @Test
    public void resumeWithRestoreLastPageChoosesTheScreen() throws Exception {
        // Auto-load is on, which turns on restoreLastPage. Full screen is off.
        this.start(new byte[] {1, 0});
        this.waitForCurrent(this.midlet.browser);
        this.pauseAndResume(WebClient.mainScreen);
        this.waitForCurrent(this.midlet.browser);

        // State 0 means the browser is not up, so the resume falls back to the screen shown while
        // paused.
        this.midlet.browser.setState(0);
        Form other = new Form("other");
        this.pauseAndResume(other);
        this.waitForCurrent(other);

        // Showing the browser while it is not up counts as no other screen, so the main screen
        // comes back.
        this.pauseAndResume(this.midlet.browser);
        this.waitForCurrent(WebClient.mainScreen);
    }

    /**
     * startApp again without a pause shows the main screen.
     */
    @Test
    public void repeatStartShowsTheMainScreen() throws Exception {
        this.start(null);
        this.waitForCurrent(this.midlet.browser);
        // This is a second startApp with no pauseApp before it.
        MIDletBridge.getMIDletAccess().startApp();
        this.waitForCurrent(WebClient.mainScreen);
    }

    /**
     * The end writes the settings in memory as record 1, which the next start reads.
     */
    @Test
    public void endSavesTheSettings() throws Exception {
        this.start(null);
        this.waitForCurrent(this.midlet.browser);
        MIDletBridge.getMIDletAccess().destroyApp(true);
        RecordStore store = RecordStore.openRecordStore("settings", false);
        // These are the two zero bytes load made when no record existed.
        assertArrayEquals(new byte[] {0, 0}, store.getRecord(1));
        store.closeRecordStore();
        // Reaching the browser again shows the next start read the saved record without failing.
        Headless.main(ARGS);
        this.midlet = WebClient.instance;
        this.waitForCurrent(this.midlet.browser);
    }
}
