import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Start-up and saved settings. Each setting is one byte, kept in record 1 of the record store
 * "settings"; a byte other than 0 means the setting is on.
 */
public class Settings {

    /**
     * Name of the record store that holds the settings.
     */
    private static final String STORE_NAME = "settings";

    /**
     * The settings in memory, one byte a slot, as load read them.
     */
    private static byte[] settings = null;

    /**
     * The store opened by open and closed by close.
     */
    private static RecordStore store = null;

    /**
     * Opens the settings store, creating it when it is missing.
     */
    public static void open() throws RecordStoreException {
        store = RecordStore.openRecordStore(STORE_NAME, true);
    }

    /**
     * Reads record 1 of the open store into memory. When the store holds no record, the defaults
     * are kept: every slot off.
     */
    public static void load() throws RecordStoreException {
        if (store.getNumRecords() > 0) {
            // The array takes the length of the stored record. A record of 0 bytes gives an empty
            // array, and every later isOn call then throws.
            settings = new byte[store.getRecordSize(1)];
            store.getRecord(1, settings, 0);
        } else {
            // With no record, this gives FULL_SCREEN_SLOT + 1 = 2 bytes, one per slot, all 0. A
            // later save writes {0, 0}.
            settings = new byte[MainScreen.FULL_SCREEN_SLOT + 1];
        }
    }

    /**
     * Closes the store opened by open.
     */
    public static void close() throws RecordStoreException {
        store.closeRecordStore();
    }

    /**
     * Whether the saved setting in that slot is on. A record too short for the slot, or empty,
     * throws.
     */
    public static boolean isOn(int slot) {
        // The slot must be below settings.length, or the array index throws.
        return settings[slot] != 0;
    }

    /**
     * Applies the saved full-screen choice to the main screen and returns the screen.
     */
    public static MainScreen applyFullScreen(MainScreen screen) {
        screen.setFullScreenMode(isOn(MainScreen.FULL_SCREEN_SLOT));
        return screen;
    }

    /**
     * Puts the screen on the MIDlet's display.
     */
    public static void show(WebClient midlet, Displayable screen) {
        midlet.display.setCurrent(screen);
    }

    /**
     * Writes the settings in memory back as record 1, adding the record when the store has none.
     */
    public static void save() throws RecordStoreException {
        // The store is opened here rather than taken as already open. The finally block closes it
        // even when the write throws.
        open();
        try {
            // Settings only ever live in record 1. Writing over it keeps a single record, rather
            // than adding one per save.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, settings, 0, settings.length);
            } else {
                store.addRecord(settings, 0, settings.length);
            }
        } finally {
            close();
        }
    }
}
