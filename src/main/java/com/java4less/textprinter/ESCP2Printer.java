/*
 * Turns the page that TextPrinter hands over at job end into ESC/P2 bytes. It writes a reset with
 * the job's pitch, line spacing and optional HMI. Each run of equally styled text is then sent as
 * an absolute move, its style codes, the text and the codes that undo them, with CR LF after each
 * row and a form feed last. Commands are built as Strings of chars 0–255 and written one byte per
 * char.
 */
package com.java4less.textprinter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>Title: ESC/P2 printer</p>
 * <p>Description: The commands of an ESC/P2 printer</p>
 */
public class ESCP2Printer extends TextPrinter {
  private static final String ESC = "\033";
  /** The typefaces, in the order of their ESC k numbers. */
  private static final String[] FONTS = {"Roman", "Sans serif", "Courier", "Prestige", "Script"};
  private static final Charset PC437 = Charset.forName("IBM437");

  public Enumeration getSupportedFonts() {
    return new Vector<String>(Arrays.asList(FONTS)).elements();
  }

  protected void writeJobStart(ByteArrayOutputStream out) throws IOException {
    String[] spacing = job.interspacing.split("/");
    // Spacing in 1/360 inch: "1/6" gives 60 (ESC 2), "1/8" gives 45 (ESC 0); any other fraction
    // goes through ESC +, rounded down by integer division.
    int n = 360 * Integer.parseInt(spacing[0].trim()) / Integer.parseInt(spacing[1].trim());
    String commands = ESC + "@" + pitch(job.pitch);
    if (n == 45) commands += ESC + "0";
    else if (n == 60) commands += ESC + "2";
    else commands += ESC + "+" + (char) n;
    // HMI in 1/360 inch: A4 over 80 columns is 210/25.4/80*360 ≈ 37.2, sent as 37, 0.
    if (calculatePitchAndHMI) commands += ESC + "c" + number(columnWidth() * 360);
    write(out, commands);
  }

  protected void writeRun(ByteArrayOutputStream out, double position, String text, TextProperties props) throws IOException {
    // Absolute position in 1/60 inch: at 10 cpi column 20 is 2 inches, sent as 120.
    StringBuilder on = new StringBuilder(ESC + "$" + number(position * 60));
    StringBuilder off = new StringBuilder();
    boolean table = job.autoChartSetSelection && text.chars().anyMatch(c -> c > 127);
    if (table) on.append(ESC + "t\001");
    style(on, off, props.bold, "E", "F");
    style(on, off, props.italic, "4", "5");
    style(on, off, props.underlined, "-\001", "-\000");
    style(on, off, props.doubleWide, "W\001", "W\000");
    style(on, off, props.doubleStrike, "G", "H");
    style(on, off, props.superscript, "S\000", "T");
    style(on, off, props.subscript, "S\001", "T");
    style(on, off, props.proportional, "p\001", "p\000");
    // Pitch 0 stands for the job's pitch, so no command is sent; any other pitch is switched back
    // to the job's after the run.
    if (props.pitch != 0 && props.pitch != job.pitch) {
      on.append(pitch(props.pitch));
      off.append(pitch(job.pitch));
    }
    // A name not in FONTS gives -1 and no font command; the undo code always selects font 0.
    int font = Arrays.asList(FONTS).indexOf(props.fontName);
    style(on, off, font >= 0, "k" + (char) font, "k\000");
    write(out, on.toString());
    // Unmappable characters become '?', so non-ASCII text prints as '?' without auto table
    // selection.
    out.write(text.getBytes(job.autoChartSetSelection ? PC437 : StandardCharsets.US_ASCII));
    write(out, off.toString());
  }

  protected void writeRowEnd(ByteArrayOutputStream out) throws IOException {
    write(out, "\r\n");
  }

  protected void writeJobEnd(ByteArrayOutputStream out) throws IOException {
    write(out, "\f");
  }

  private static void style(StringBuilder on, StringBuilder off, boolean set, String onCode, String offCode) {
    if (!set) return;
    on.append(ESC + onCode);
    off.append(ESC + offCode);
  }

  private static String pitch(int pitch) {
    if (pitch == 10) return ESC + "P";
    if (pitch == 12) return ESC + "M";
    if (pitch == 15) return ESC + "g";
    return "";
  }

  /** A number as the two bytes nL nH. */
  private static String number(double value) {
    int n = (int) Math.round(value);
    // Low byte first: 372 becomes 116, 1.
    return "" + (char) (n % 256) + (char) (n / 256);
  }

  private static void write(ByteArrayOutputStream out, String commands) throws IOException {
    // ISO 8859-1 turns each char 0–255 into the byte of the same value, so the numbers from
    // number() pass unchanged.
    out.write(commands.getBytes(StandardCharsets.ISO_8859_1));
  }
}
