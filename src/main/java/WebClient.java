/*
 * The MIDlet entry point that the platform drives through startApp, pauseApp and destroyApp, plus
 * static tables of interface labels that other code looks up by position. The first startApp gets
 * the Display, builds the main screen, loads settings, builds the browser screen and makes it
 * current. Later startApp calls only pick a screen: the resume path follows paused and
 * restoreLastPage, and any other call falls back to the main screen. The static instance and
 * mainScreen fields let code without a reference reach this object, and destroyApp hands shutdown
 * to the main screen.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The firstRun and paused flags split startApp into three exclusive paths: one-time setup, resume
 * after pauseApp, or a plain return to the main screen.
 */
public class WebClient extends MIDlet {

    /**
     * Stays null until the first startApp assigns it, and every later path in startApp depends on
     * it, so nothing in this class can show a screen before that first call.
     */
    public Display display = null;
    /**
     * Set only by pauseApp and cleared only at the end of the resume branch, so one pause produces
     * exactly one resume pass through the restore logic.
     */
    private boolean paused = false;
    /**
     * Cleared before the setup try block rather than after it, so a failure partway through setup
     * is not retried on the next startApp.
     */
    private boolean firstRun = true;
    /**
     * Chooses the resume path. When true, the browser is shown only if its state is 1; otherwise
     * the screen that was showing is kept.
     */
    public boolean restoreLastPage = false;
    /**
     * Filled once during first start from Settings.isOn(MainScreen.AUTO_LOAD_SLOT), in the same
     * assignment as browser.autoLoad.
     */
    public boolean autoLoad = false;
    /**
     * Static, so code without a WebClient reference can reach it. It stays null if MainScreen's
     * constructor throws.
     */
    public static MainScreen mainScreen = null;
    /**
     * Null until the first startApp builds it, and it stays null if any earlier setup step throws,
     * which is why both resume branches test it before use.
     */
    public BrowserScreen browser = null;
    /**
     * Assigned in the constructor, so it is already set before the platform calls startApp.
     */
    public static WebClient instance = null;

    /**
     * Labels are found by array position, so inserting or removing an entry shifts every later
     * index that callers use. Repeated words such as "Adelante", "Refrescar" and "Save As" occupy
     * separate slots and are not merged. The final modifier fixes only the array reference, so any
     * code can still overwrite an element.
     */
    public static final String[] mainMenuTexts = {"Abrir",        "Navegasión",    "Eramientas",    "Phones",            "Preferensias",  "Salir",             "Pagina de inisio",
            "Entrar URL",  "Quick Search",   "Marcadores",  "Busqueda",  "Site",  "Alluda",  "Refrescar",  "", "Adelante",
            "Save As",  "Sistema de configurasión",  "Display Settings",  "Network Settings",  "Browser Settings",
            "Adelante",  "Atras",  "Pestañas",  "Switch Tabs",  "Sigiente pestaña",  "Nueba pestaña",  "Serrar ", "Open In Backgrnd",
            "", "",  "Añadir a faborito",  "Refrescar",  "Send SMS",  "Configurasión Personal",  "Copiar",
            "Seleccionar Texto",  "Seleccionar Link",  "Current Screen",  "File Manager",  "Archivos", "Descargar Jerente",
            "Save As",  "My Shortcuts",  "Restore Default",  "Clear History",  "Find in Page",  "Zoom Image",
            "Page Content",  "Save to UCDisk",  "Make Call",  "Skin", "",  "Rotate Screen",  "Comprobar la red",  "Minimize UC", "Serrar otros", "Guardar Image",
            "Serrar pestañas", "Historyal", "Quick Menu", "Font Size", "Largo", "Mediano", "Small", "About...", "Cargar Automatico ", "Send URL", "Modo de funsiona miento ", "Standard Mode", "Modo Mouse", "UC Basics"};

    /**
     * Short labels shared across screens, indexed by position like the other tables, so the order
     * of entries is part of the contract with callers.
     */
    public static final String[] commonTexts = {"Menu",    "Cancelar",  "Guardar",      "Adelante",     "Atras",        "OK", "",     "Bolber",    "Interruptor",
            "Seleccionar",   "Busqueda",    "Micro",  "Image",     "Remarcar"};

    /**
     * A small positional table for dialog buttons and prompts; reordering it would change which
     * text each caller shows.
     */
    public static final String[] dialogTexts = {"OK",     "Cancelar",  "Empty", "Paste",         "URL History"};

    /**
     * Only the first five entries hold text and the remaining ones are empty strings, so a lookup
     * beyond the fifth slot yields an empty label rather than an exception.
     */
    public static final String[] loadingTexts = {"Conectando",     "Conectando",    "Cargando Images ",     "Abriendo pagina",        "Wait Auto Refresh",
            "",             "",              "",                     "",                     "",
            "",             "",              "",                     "",                     ""};

    /**
     * The trailing numbers mark each entry's index, and callers depend on them; an added line has
     * to go at the end, or every later index shifts.
     */
    public static final String[] pageErrorTexts = {"Page Load Error",                                              // 0
            "Error Code:",                                                   // 1
            "Response Code:",                                                      // 2
            "* Por favor, compruebe la configuración de red es correcta", // 3
            "* Este sitio puede no estar disponible o saturado",// 4
            "Please try the following steps:",     // 5
            "Atras",                                                          // 6
            "Retry",                                                   // 7
            "Comprobar la red",                                          // 8
            "Trate de buscar"};                                                   // 9
    /**
     * The index comments are sparse, so a position must be counted from the top rather than read
     * from the nearest marker. Some slots hold an empty string, and those still count toward the
     * index.
     */
    public static final String[] settingsTexts = {"Font Size",
            "Small",                                                       // 1
            "Mediano",
            "Largo",
            "Calidad de imagen", // 4
            "No Image",                                                  // 5
            "Micro",
            "Color bajo",
            "Standard",
            "Color completo", // 9
            "Network Type",      // 10
            "Monternet",                                           // 11
            "Direct Internet",
            "Cache",
            "Tamaño de Pagina",                                       // 14
            "Download Section",                                            // 15
            "Use built-in Browser",                                            // 16
            "HTTP", // 17
            "Pre-read Type", // 18
            "No",
            "Open",
            "",                                                   // 21
            "Smooth Scrolling", // 22
            "Vista de pantalla completa", // 23
            "Sistema de configurasión", // 24
            "Guardado con exito", // 25
            "Segunda Conecxión",                                           // 26
            "Guardar informasión de axeso",                                            // 27
            "Auto Login",                                         // 28
            "Browser Type",                                           // 29
            "Browser identification (UA)",                   // 30
            "Compressed transfer WAP",                        // 31
            "Browser",                                                     // 32
            "Page Optimization",                                           // 33
            "Content Folding",                                             // 34
            "Don't Use Sub",                                               // 35
            "Don't Use",                                                   // 36
            "UA Type",                                                     // 37
            "Sonbra de conexión (Para Sony Ericsson teléfono con pantalla táctil no )",                     // 38
            "Backlight Settings",                               // 39
            "Screen Rotation Settings",                              // 40
            "Rotate Left",                                                 // 41
            "Rotate Right",                                                // 42
            "Scroll Bar Settings",                            // 43
            "Not set",  // 44
            "Configurasión Proxy",                                      // 45
            "Default Agent",                             // 46
            "Pop-up Info",                              // 47
            "Reject",                                    // 48
            "Receive",                                   // 49
            "Advanced Auto Fill URL Input",                                   // 50
            "Modo Zoon" // 51
    };

    /**
     * A large positional table where several slots are empty strings but still occupy an index.
     * The index markers stop after 41 and resume at 72, so positions in between have to be counted
     * by hand when one is edited.
     */
    public static final String[] generalTexts = {
            "Submit",                                                 // 0
            "Reset",                                                   // 1
            "Entrar URL",                                                     // 2
            "Buqueda",                                                    // 3
            "Zoom Ratio",                                              // 4
            "Select",                                                  // 5
            "Network Normal",                                          // 6
            "Error de conexion de red proveedor de servicios de configuración de la red de verifica", // 7
            "UC recommended that you quit the browser and re-initialization,", // 8
            "Marcadores",                                                 // 9
            "Historyal",                                                    // 10
            "Mas",                                                       // 11
            "Space key",                                               // 12
            "Tips: storage space less, please clean up disk data!",    // 13
            "",                                               	       // 14
            "",                                                        // 15
            "",                                                        // 16
            "",                                                        // 17
            "\"OK\" will call the built-in browser to download; attention nokia s40 version 3 handsets need to exit the program click the link to download.",// 18
            "Unnamed", // 19
            "Enter Keywords", // 20
            "Traffic Statistics", // 21
            "", // 22
            "Phone Number", // 23
            "Message Content", // 24
            "Send", // 25
            "Tell a Friend", // 26
            "", // 27
            "Send SMS", // 28
            "Tips/Information:", // 29
            "Quiere sali del UC Browser 7.1 by examplemod? Para optener mas apps como esta bisiteme en modsite.example y en apps.example ", // 30
            " Pinseles", // 31
            "Tips/Information:", // 32
            "Copia Fallida", // 33
            "Clipboard is Empty!", // 34
            "Clipboard", // 35
            "OK", // 36
            "Canbios", // 37
            "Remove", // 38
            "Borrar todo", // 39
            "Bolber", // 40
            "Login", // 41
            "Page Info",
            "Page URL",
            "Link URL",
            "Image URL",
            "Available Memory",
            "Total Memory",
            "Operation con exito!",
            "Sure to do this?",
            "Operation fallida!",
            "Browse ...",
            "No input records!",
            "Page URL:",
            "Focus Image URL:",
            "Focus Link URL:",
            "Page Title:",
            "Total Images:",
            "Total Objects:",
            "Total Memory:",
            "Available Memory:",
            "Upload",
            "Download",
            "Cache",
            "URL History",
            "Visited History",
            "Traffic Statistics",
            "Cookies",
            "Successfully Cleared",
            "Edit",
            "Error",
            "Search Engine",
            "Tabs limit is ", // 72
            "\"OK\" will call the built-in browser, downloads, instant installation; press OK to continue, nokia s40 download mobile phone need to exit the program. \"Cancel\" will use HTTP to download, can not immediately install the", // 73
            "Hey, I'm using UC Browser. It has superfast browsing, multitab, download manager and many more features. Visit http://forum.browser.example to download.",//74
            "Show Original", // 75
            "Adapt to Screen", // 76
            "Filename", // 77
            "Install", // 78
            "Abrir", // 79
            "Guardar", // 80
            "Cancelar",
            ": Calling own browser to download and install",
            ": Calling own browser to download and open the file",
            ": El navegador de la UC para descargar el archivo y guárdelo en su teléfono", // 84
            "Tips", // 85
            "", // 86
            "", // 87
            "Preview: You can directly view file contents", //88
            ": Not recommended options for advanced users only", // 89
            "(Recommended)", // 90
            "(Not recommended)", // 91
            "Enter Refresh Interval (S)", // 92
            "Refresh interval betwen 30-999 seconds.", // 93
            "Restore to default settings and delete all user data?",
            "Key 1 to Browse Big Image",
            "copiado con éxito",   // 96
            "Copia a fallado,", // 97
            "Paste failed, content too much", // 98
            "Interruptor", // 99
            "Pattern", // 100
            "Enter Task",  //101
            "Playback Not Supported", //102
            "The feature uses a common way of sending text messages will not result in additional costs.",//103
            "Upload Image",
            "Initializing Camera ...",//105
            "Image Size:",
            "Image Upload"
    };

    /**
     * Bookmark screen labels by position; some words appear at more than one index, and each copy
     * is a separate slot that is looked up independently.
     */
    public static final String[] bookmarkTexts = {
            "Marcadores",                                                 // 0
            "Menu",                                                    // 1
            "Bolber",                                                // 2
            "Abrir",                                                    // 3
            "Added",                                                      // 4
            "Añadir a faborito",                                                  // 5
            "Add Folder",                                              // 6
            "Manage",                                                  // 7
            "Edit",                                                    // 8
            "Move UP",                                                 // 9
            "Move Down",                                               // 10
            "Move to Folder",                                                 // 11
            "Synchronize Manager",                                     // 12
            "Remove",                                                  // 13
            "Borrar todo",                                              // 14
            "Export",                                                  // 15
            "Import",                                                  // 16
            "Añadir a faborito",                                                // 17
            "Folder",                                                  // 18
            "Title", // 19
            "Address",  // 20
            "Guardar", // 21
            "editar favorito", // 22
            "Editar Carpeta", // 23
            "OK", // 24
            "Sure to delete bookmark?",
            "Folder",
            "/",
            "Sure to delete all bookmark?", // 28
            "Enter content is not complete, please fill out the full continue after!",
            "Marcadores de sincronisiasión",
            "Open In Backgrnd",
            "Bookmark with same name already exists, Overwrite?", //32
            "Move to Top", //33
            "Move to Bottom" //34
    };

    /**
     * A four-entry table, so the last entry has index 3 even though it carries no marker.
     */
    public static final String[] shortcutTexts = {"Restore Default", // 0
            "Space key",   // 1
            "Shortcut keys can't be changed!", // 2
            "Guardado con exito"
    };


    /**
     * Positional labels for the update flow; the empty string at index 4 keeps the later entries
     * at their expected positions.
     */
    public static final String[] updateTexts = {"Check Updates", // 0
            "View Details",// 1
            "Server busy, please wait update!",
            "Descargar el paquete de actualización ( con la propia nabegador",
            "", // 4
            "Download Boot Installation Address", // 5
            "Client Upgrade" // 6
    };

    /**
     * Labels for the OMA download prompt, indexed by position; only index 2 is marked, so the
     * others must be counted.
     */
    public static final String[] omaTexts = {"OMA Download",
            "Download file by OMA agreement?",
            "Type",  // 2
            "Name",
            "Size",
            "Vendor",
            "ObjectURI",
            "InstallNotifyURI",
            "NextURI",
            "InstallParam",
            "OMA describes the error, OjbectURI does not exist"
    };

    /**
     * File manager labels; the markers resume at 20 after a gap, and entries such as the one
     * holding "\n" keep their embedded characters when shown.
     */
    public static final String[] fileTexts = {"File System", // 0
            "Bolber",    // 1
            "Menu",// 2
            "Abrir",    // 3
            "Remove",
            "Copiar", // 5
            "Paste", // 6
            "Renombrar",                                                 // 7
            "Operation",   // 8
            "Properties",
            "Ubicasión",                                               // 10
            "Size",                                              // 11
            "Modificado",
            "Readable",
            "Writable",
            "Hide",
            "Nombre",
            "Copia con Exito, Selecsione la Carpeta para Pegar.",
            "Please Copy File!",
            "Seleccionar Carpeta",
            "Salir", // 20
            "Seleccionar Archivo",
            "Operación de archivo fallido !",
            "Download", // 23
            "Filename", // 24
            "Enter File Name", // 25
            "Guardar la ruta", // 26
            "Selesiona Carpeta\n",  // 27
            "Guardar",
            "* Por favor, compruebe los nombres de archivo son demasiado largos", //29
            "* Compruebe si el nombre del archivo contiene caracteres especiales",//30
            "El archivo ya existe: cambiar el nombre del archivo !",
            "No se pudo crear un archivo:",  //32
            "Proposed to amend the document management rights.", //33
            "Please try another directory", // 34
            "Because of cell phone restrictions, UC rename the file to download;", //35
            "Multimedia data into the memory card or download directory file in the \"_\" was revised to \".\" Can be installed properly.",//36
            "Download Task Added Successfully", // 37
            "han descargado con éxito", // 38
            "File not support HTTP, pause, after re-downloading it to continue?", //39
            "Downloading Files, Sure You Want to Quit?",  //40
            "Image",// 41
            "Music", // 42
            "Ringtones", // 43
            "Images", // 44
            "Video", // 45
            "Cancelar Selection" // 46
    };

    /**
     * Download manager labels with an index on almost every line, ending at 31; new entries belong
     * after the last one so existing indices stay valid.
     */
    public static final String[] downloadTexts = {"Switch", // 0
            "Salir", // 1
            "Descargar Jerente",
            "Suspension downloads",
            "Resumen", // 4
            "Re-download",
            "Remove Task",
            "Wait",
            "Paused", // 8
            "Done", // 9
            "Error", // 10
            "Eliminar archivo de origen !", // 11
            "Task has Been Downloaded", // 12
            "Descarga de tarea",  // 13
            "", // 14
            "Details Info", // 15
            "Guardar la ruta", // 16
            "File Size", // 17
            "Already downloaded", // 18
            "Speed", // 19
            "File Manager", // 20
            "Compatibilidad con HTTP", // 21
            "Borrar todo", // 22
            "No se pudo crear un archivo", // 23
            "Upload", // 24
            "Disk Space", //25
            "Residual", // 26
            "Nueba Descarga", // 27
            "Cargando.", // 28
            "Downloaded", // 29
            "Inisiar todo", // 30
            "Pausar Todo" // 31
    };

    /**
     * Skin names by position; callers choosing a skin by index depend on this order.
     */
    public static final String[] skinTexts = {"Skin", "Skin negro", "Skin rosa","Asul Clasico",  "Modo nocturno", "Skin rojo"};

    /**
     * The first entry is a short marker string, and index 13 through 15 are empty slots that keep
     * later positions aligned.
     */
    public static final String[] aboutTexts = {"#1",
            " UC Browser by examplemod",  //1
            "Los datos de configuración", //2
            " Modificado por examplemod", //3
            " Checkiando conexiones", //4
            "Bisiten mi perfil en modsite.example", //5
            " Entrar en la UC", // 6
            " Cancelar Operasion", // 7
            " >>SAMPLE-PACK-#1<< ",  //8
            " Bienbenido al UC 7.1 examplemod", // 9
            " UC Browser by examplemod", //10
            "Prueba de red completa",  //11
            "Testing Phone Fonts, Please Wait", //12
            "", //13
            "", // 14
            "", // 15
            "Network Failure", // 16
            "Recommendations contact your local carrier data service packages launched", // 17
            "Mobile Card:", // 18
            "Unicom Card:", // 19
            "Telecom Card:", // 20
            "tel:10086", // 21
            "tel:10010", // 22
            "tel:10000", // 23
            "Click here to Dial-up", // 24
            "Click Here to go Start Page" //25
    };

    /**
     * Tab-related labels with only the first and last indices marked.
     */
    public static final String[] tabTexts = {"OK",          // 0
            "Abrir en nueba pestaña",   // 1
            "Symbol/Paste (*)",
            "Empty",
            "Bolber",
            "Remove"    // 5
    };

    /**
     * Key hint strings; indices 4 and 7 hold the same text as separate slots, and some entries
     * carry trailing whitespace that is part of the value.
     */
    public static final String[] keyTipTexts = {"Press '0 'key to quickly enter the home page",  // 0
            "Press '9 'key to Fast Forward", 
            "Press '7 'key rapidly receding", 
            "Press '*' key to refresh immediately", 
            "Press '1 'key to New Window",  // 4 
            "Press '3 'key to toggle between windows", 
            "Press' # +2' button to open bookmark",
            "Press '1 'key to New Window",   //7          
            "Press '1 'key to bookmark"
    };
    
    /**
     * Quick menu labels by position; several entries repeat words used in mainMenuTexts but are
     * independent copies, so editing one table does not change the other.
     */
    public static final String[] quickMenuTexts = {"Bolber ala pagina de inisio", // 0
            "Quick Menu",
            "Move Up",
            "Switch Tab", //3
            "Page Up/Move Left", //4
            "Confirm", // 5
            "Page Down/Move Right", // 6
            "Atras",
            "Move Down", // 8
            "Adelante",
            "Refrescar",
            "Entrar URL",  // 11
            "Open In Backgrnd", // 12
            "Marcadores", // 13
            "Siíente pestaña", // 14
            "Añadir a faborito", // 15
            "Quick Search", // 16
            "Serrar pestaña", // 17
            "File Manager", // 18
            "Copiar", // 19
            "Page Top/Bottom", // 20
            "No Image/Normal", // 21
            "alternar pantalla completa", // 22
            "Sistema de configurasión",
            "Pop-up Menu",
            "Page Info", // 25
            "Clear History",
            "Descargar Jerente",
            "Canbio de Skin",
            "Rotate Screen",
            "Guardar Image",
            "Open the read-link"

    };

    /**
     * Nothing else is initialised here, so until startApp runs, display, mainScreen and browser
     * are all null and only instance is set.
     */
    public WebClient() {
        instance = this;
    }

    /**
     * The platform may call this more than once; which of the three branches runs depends on
     * firstRun and paused as they stand on entry.
     */
    public void startApp() {
        if (this.firstRun) {
            this.firstRun = false;
            try {
                // Display.getDisplay returns the Display unique to this MIDlet, and every later
                // setCurrent call in this class goes through it.
                this.display = Display.getDisplay(this);
                // Created before the Settings calls, because Settings.applyFullScreen(mainScreen)
                // takes it as an argument.
                mainScreen = new MainScreen(this);
                // Settings is opened, loaded and closed in that order before applyFullScreen and
                // isOn are called below, so those calls come after the load.
                Settings.open();
                Settings.load();
                Settings.close();
                // The inner Settings.applyFullScreen(mainScreen) runs before the outer call, so
                // mainScreen must already exist.
                Settings.show(this, Settings.applyFullScreen(mainScreen));
                // Built after the settings have been applied, and if its constructor throws,
                // browser stays null and control jumps to the catch block.
                this.browser = new BrowserScreen(this);

                // A chained assignment. The one boolean from
                // Settings.isOn(MainScreen.AUTO_LOAD_SLOT) goes into autoLoad and browser.autoLoad,
                // and is also the restore choice below.
                this.browser.autoLoad = this.autoLoad = Settings.isOn(MainScreen.AUTO_LOAD_SLOT);

                // The browser is made current before setState(1) and before mainScreen is updated
                // and told whether to restore.
                this.display.setCurrent(this.browser);
                // State 1 is the value the resume path tests, so this is the state in which a
                // later resume with restoreLastPage set brings the browser back.
                this.browser.setState(1);
                mainScreen.showWelcome();
                mainScreen.setRestoreLastPage(this.autoLoad);
            } catch (Throwable th) {
                // Catching Throwable means errors as well as exceptions from any setup step,
                // including the screen constructors, fall back to showing the main screen.
                this.display.setCurrent(mainScreen);
            } finally {
                // The finally block runs on success and on failure. The null check covers a throw
                // before or inside MainScreen's constructor, when mainScreen was never assigned.
                if (mainScreen != null) {
                    mainScreen.paintNow();
                }
            }
        } else if (this.paused) {
            if (this.restoreLastPage) {
                // The browser is brought back only when it exists and its state equals 1.
                if (this.browser != null && this.browser.state == 1) {
                    this.display.setCurrent(this.browser);
                } else if (this.display.getCurrent() != null && !(this.display.getCurrent() instanceof BrowserScreen)) {
                    this.display.setCurrent(this.display.getCurrent());
                } else {
                    // Covers the remaining cases: nothing is current, or the current screen is a
                    // BrowserScreen that failed the state check. For example, with the browser
                    // current and its state at 2, the instanceof test fails and the main screen is
                    // shown.
                    this.display.setCurrent(mainScreen);
                }
            } else {
                // When restoreLastPage is false, the browser is shown whatever its state; if setup
                // never built it, the display is left unchanged.
                if (this.browser != null) {
                    this.display.setCurrent(this.browser);
                }
            }
            // Cleared only after a screen has been chosen, so a resume that throws before this
            // line leaves paused set for the next startApp.
            this.paused = false;
        } else {
            // The fallback when startApp runs again with neither firstRun nor paused set, which
            // always returns the user to the main screen.
            this.display.setCurrent(mainScreen);
        }
    }

    public void pauseApp() {
        // Only the flag is recorded; no screen or resource is released here, so the next startApp
        // can restore exactly what was showing.
        this.paused = true;
    }

    /**
     * The unconditional flag is ignored and no MIDletStateChangeException is thrown, so
     * destruction is never refused. Shutdown work is delegated to saveSettings on the static main
     * screen, when startApp has made it.
     */
    public void destroyApp(boolean unconditional) {
        // mainScreen is null when startApp never ran or when the main screen constructor threw,
        // and in both cases nothing is saved.
        if (mainScreen != null) {
            mainScreen.saveSettings();
        }
    }
}
