/*
 * Remplacement de la bibliothèque série de Processing (processing.serial), qu'aucun dépôt ne sert :
 * seuls les membres que le sketch appelle, le vrai travail sur le port étant confié à jSerialComm.
 */
package processing.serial;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import com.fazecast.jSerialComm.SerialPort;

import processing.core.PApplet;

public class Serial {

  SerialPort port;
  // Octets déjà lus sur le port mais pas encore rendus par readStringUntil().
  ByteArrayOutputStream tampon = new ByteArrayOutputStream();

  /**
   * Les ports série de la machine ; celui que nomme la propriété serial.port (par exemple
   * -Dserial.port=/tmp/boitier) vient en premier, puisque le sketch prend list()[0].
   */
  public static String[] list() {
    ArrayList<String> noms = new ArrayList<String>();
    String choisi = System.getProperty("serial.port");
    if (choisi != null) {
      noms.add(choisi);
    }
    for (SerialPort p : SerialPort.getCommPorts()) {
      noms.add(p.getSystemPortPath());
    }
    return noms.toArray(new String[0]);
  }

  public Serial(PApplet parent, String portName, int baudRate) {
    port = SerialPort.getCommPort(portName);
    port.setBaudRate(baudRate);
    port.setComPortTimeouts(SerialPort.TIMEOUT_NONBLOCKING, 0, 0);
    if (!port.openPort()) {
      throw new RuntimeException("Impossible d'ouvrir le port série " + portName);
    }
  }

  /** Octets en attente : ceux du tampon et ceux qui attendent au port. */
  public int available() {
    return tampon.size() + Math.max(0, port.bytesAvailable());
  }

  /** Le texte jusqu'au premier inByte compris, retiré du tampon ; null tant qu'il n'est pas arrivé. */
  public String readStringUntil(int inByte) {
    int n = port.bytesAvailable();
    if (n > 0) {
      byte[] lus = new byte[n];
      tampon.write(lus, 0, Math.max(0, port.readBytes(lus, n)));
    }
    byte[] octets = tampon.toByteArray();
    for (int i = 0; i < octets.length; i++) {
      if (octets[i] == (byte) inByte) {
        tampon.reset();
        tampon.write(octets, i + 1, octets.length - i - 1);
        return new String(octets, 0, i + 1);
      }
    }
    return null;
  }

  public void write(String s) {
    byte[] octets = s.getBytes();
    port.writeBytes(octets, octets.length);
  }
}
