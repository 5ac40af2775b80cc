import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import processing.core.PApplet;
import processing.core.PImage;
import processing.event.KeyEvent;

/**
 * Lance le vrai sketch sur un pseudo-terminal fait par socat, appuie les boutons comme le boîtier
 * (ligne de l'appui, puis ligne tout relâché) et lit ce que le sketch renvoie.
 */
class Menu_Choix_Nombre_de_Plat_V12Test {

  /**
   * All five buttons released; a press replaces one button's 0 with 1, so "BTV" gives
   * "BTG0;BTD0;BTH0;BTB0;BTV1;\n".
   */
  static final String RELACHE = "BTG0;BTD0;BTH0;BTB0;BTV0;\n";

  Process boitier;
  /**
   * A StringBuffer, because the reader thread appends to it while the test thread reads it.
   */
  final StringBuffer recu = new StringBuffer();
  Menu_Choix_Nombre_de_Plat_V12 sketch;

  @BeforeEach
  void demarrer() throws Exception {
    // The link lives in a fresh temporary directory and appears only once socat creates it, which
    // is why the wait below is needed.
    Path lien = Files.createTempDirectory("boitier").resolve("port");
    // raw keeps the terminal from altering bytes, and echo=0 keeps the button lines from coming
    // back into recu.
    boitier = new ProcessBuilder("socat", "PTY,link=" + lien + ",raw,echo=0", "STDIO").start();
    Thread lecteur = new Thread(() -> {
      try (InputStream entree = boitier.getInputStream()) {
        for (int c; (c = entree.read()) >= 0; ) recu.append((char) c);
      } catch (Exception e) { }
    });
    // As a daemon the reader never keeps the JVM alive, and its loop ends when socat is destroyed.
    lecteur.setDaemon(true);
    lecteur.start();
    attendre(() -> Files.exists(lien));
    // This must be set before the sketch starts, because the port list is built when the sketch
    // opens its port.
    System.setProperty("serial.port", lien.toString());
    sketch = new Menu_Choix_Nombre_de_Plat_V12();
    PApplet.runSketch(new String[] {"Menu_Choix_Nombre_de_Plat_V12"}, sketch);
    // Past frame 2, setup has finished and draw has run, so the fields and loaded images can be
    // checked.
    attendre(() -> sketch.frameCount > 2);
  }

  @AfterEach
  void arreter() {
    sketch.dispose();
    sketch.getSurface().setVisible(false);
    boitier.destroy();
  }

  static void attendre(BooleanSupplier condition) throws InterruptedException {
    long fin = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      assertTrue(System.currentTimeMillis() < fin, "délai dépassé");
      Thread.sleep(5);
    }
  }

  /** Appuie les boutons nommés un à un, et attend que le sketch ait fini l'image du relâché. */
  void appuyer(String... boutons) throws Exception {
    OutputStream sortie = boitier.getOutputStream();
    for (String bouton : boutons) {
      // The reference is kept so the wait can tell when a new line has been read.
      String avant = sketch.maChaineRecue;
      sortie.write((RELACHE.replace(bouton + "0", bouton + "1") + RELACHE).getBytes());
      sortie.flush();
      // The previous line is usually RELACHE already, so only reference inequality shows that a
      // newer release line has arrived.
      attendre(() -> sketch.maChaineRecue != avant && RELACHE.equals(sketch.maChaineRecue));
      int image = sketch.frameCount;
      // Waiting two frames ensures at least one full draw after the release was parsed.
      attendre(() -> sketch.frameCount > image + 1);
    }
  }

  /** Attend que le dernier message reçu par le boîtier soit celui-ci. */
  void attendreMessage(String message) throws Exception {
    // (?s) lets the dot cross newlines, and the pattern must end the text. For example
    // ":DEBLOQUER:" does not satisfy "BLOQUER", because a colon must come right before the
    // message.
    attendre(() -> recu.toString().matches("(?s).*:" + message + ":"));
  }

  /** Tient la touche e dans la fenêtre jusqu'à ce que le ticket se ferme, puis la relâche. */
  void tenirE() throws Exception {
    // The event goes straight to the sketch, and the key stays held until MenuChoixNbPlats drops
    // back to 0.
    sketch.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.PRESS, 0, 'e', 'E'));
    attendre(() -> sketch.MenuChoixNbPlats == 0);
    sketch.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.RELEASE, 0, 'e', 'E'));
  }

  @Test
  void demarrage() throws Exception {
    assertEquals(1, sketch.Onglet);
    assertEquals(1, sketch.Plats);
    assertEquals(0, sketch.MenuChoixNbPlats);
    PImage[] pages = {sketch.Menu_Entree_1, sketch.Menu_Entree_2, sketch.Menu_Entree_3, sketch.Menu_Plats_1,
      sketch.Menu_Plats_2, sketch.Menu_Plats_3, sketch.Menu_Desserts_1, sketch.Menu_Desserts_2, sketch.Menu_Desserts_3,
      sketch.Menu_Boissons_1, sketch.Menu_Boissons_2, sketch.Menu_Boissons_3, sketch.Pre_Validation,
      sketch.Validation, sketch.Validation_Finale};
    for (PImage page : pages) {
      assertEquals(410, page.width);
      assertEquals(451, page.height);
    }
    for (Object charge : new Object[] {sketch.ChoixPlats, sketch.NB_0, sketch.NB_1, sketch.NB_2, sketch.NB_3,
        sketch.NB_4, sketch.NB_5, sketch.NB_6, sketch.NB_7, sketch.NB_8, sketch.NB_9, sketch.NB_p, sketch.NB_e,
        sketch.Police, sketch.Police_Validation_Finale, sketch.Police_Validation_Finale_Prix_Total}) {
      assertNotNull(charge);
    }
    // On start the sketch sends DEBLOQUER to the box.
    attendreMessage("DEBLOQUER");
  }

  @Test
  void navigation() throws Exception {
    // Une première ligne coupée à l'ouverture du port est ignorée.
    boitier.getOutputStream().write("BTD1;BTH0;BTB0;BTV0;\n".getBytes());
    // The truncated line has no BTG field. The test expects it to be ignored, so this single press
    // moves the tab from 1 to 2.
    appuyer("BTD");
    assertEquals(2, sketch.Onglet);
    appuyer("BTB");
    assertEquals(2, sketch.Plats);
  }

  @Test
  void choixDuNombre() throws Exception {
    // BTD moves to tab 2, BTB moves to dish 2, and BTV opens count menu 5.
    appuyer("BTD", "BTB", "BTV");
    assertEquals(5, sketch.MenuChoixNbPlats);
    appuyer("BTH");
    assertEquals(2, sketch.ChoixNbPlats_Frites);
    appuyer("BTD");
    assertEquals(2, sketch.Nb_Assiettes_Frites);
    assertEquals(0, sketch.MenuChoixNbPlats);
  }

  @Test
  void totaux() throws Exception {
    appuyer("BTV", "BTH", "BTD", "BTD", "BTB", "BTB", "BTV", "BTD");
    assertEquals(2, sketch.Nb_Assiettes_Salades);
    assertEquals(1, sketch.Nb_Assiettes_Poisson_Plats);
    assertEquals(3, sketch.Nb_Assiettes_Totale);
    // Two salads at 3 each plus one fish at 12 gives 18.
    assertEquals(2 * 3 + 12, sketch.Prix_Totale);
  }

  @Test
  void ticket() throws Exception {
    // BTG wraps tab 1 round to 5, and BTV there opens the ticket, menu 13.
    appuyer("BTG", "BTV");
    assertEquals(13, sketch.MenuChoixNbPlats);
    attendreMessage("BLOQUER");
  }

  @Test
  void remiseAZero() throws Exception {
    appuyer("BTV", "BTD", "BTG", "BTG", "BTB", "BTB", "BTV", "BTD", "BTD", "BTV");
    assertEquals(13, sketch.MenuChoixNbPlats);
    assertEquals(2, sketch.Nb_Assiettes_Totale);
    tenirE();
    attendreMessage("DEBLOQUER");
    // Ce total est refait à chaque image à partir des douze comptes gardés.
    assertEquals(0, sketch.Nb_Assiettes_Totale);
    assertEquals(0, sketch.Prix_Totale);
    assertEquals(1, sketch.Onglet);
    assertEquals(1, sketch.Plats);
  }

  @Test
  void lesOngletsEtLesPlatsFontLeTour() throws Exception {
    appuyer("BTG");
    assertEquals(5, sketch.Onglet);
    appuyer("BTD");
    assertEquals(1, sketch.Onglet);
    appuyer("BTH");
    assertEquals(3, sketch.Plats);
    appuyer("BTB");
    assertEquals(1, sketch.Plats);
  }

  @Test
  void leCompteResteEntre0Et9EtSeGardeApresLaRemiseAZero() throws Exception {
    appuyer("BTV", "BTB", "BTB");
    assertEquals(0, sketch.ChoixNbPlats_Salades);
    // Ten presses from 0 stop at 9.
    for (int i = 0; i < 10; i++) appuyer("BTH");
    assertEquals(9, sketch.ChoixNbPlats_Salades);
    appuyer("BTD", "BTG", "BTV");
    tenirE();
    appuyer("BTV");
    assertEquals(1, sketch.MenuChoixNbPlats);
    // The count of 9 survives the reset held with e.
    assertEquals(9, sketch.Nb_Assiettes);
  }

  @Test
  void confirmerRemplaceLeCompte() throws Exception {
    appuyer("BTV", "BTH", "BTD", "BTV", "BTB", "BTD");
    assertEquals(1, sketch.Nb_Assiettes_Salades);
  }

  @Test
  void leTicketGardeOngletValidation() throws Exception {
    // While the ticket is open, BTD and BTG leave the tab at 5.
    appuyer("BTG", "BTV", "BTD");
    assertEquals(5, sketch.Onglet);
    appuyer("BTG");
    assertEquals(5, sketch.Onglet);
    assertEquals(13, sketch.MenuChoixNbPlats);
  }
}
