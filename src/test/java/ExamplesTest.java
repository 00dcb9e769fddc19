/*
 * Drives the Examples window as a user would, printing an example to a file in a temporary
 * directory. The file's bytes are read back one char per byte and split into page rows, and each
 * row is checked against the exact ESC/P2 commands expected. One test calls TextPrinter directly
 * to pin down how text and lines share cells.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.java4less.textprinter.JobProperties;
import com.java4less.textprinter.PrinterFactory;
import com.java4less.textprinter.TextPrinter;
import com.java4less.textprinter.TextProperties;
import com.java4less.textprinter.ports.FilePort;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job as the window runs it: the Printer field set to a file, the example picked, Print
 * pressed; then the file's bytes, split at CR LF into rows (the first also holds the job's settings).
 */
class ExamplesTest {
  @TempDir
  Path dir;

  /** ESC $ to a position in 1/60 inch. */
  static String at(int n) {
    // Same bytes as ESC/P2 number() for a position in 1/60 inch, low byte first; at(372) is ESC $
    // 116 1.
    return "\033$" + (char) (n % 256) + (char) (n / 256);
  }

  String[] print(Examples window, String printer) throws Exception {
    window.txtPrinter.setText(printer);
    window.btnPrint.doClick();
    // The -1 limit keeps empty rows, trailing ones too, so each index matches a page row.
    return new String(Files.readAllBytes(Path.of(printer)), StandardCharsets.ISO_8859_1).split("\r\n", -1);
  }

  String[] print(int example) throws Exception {
    Examples window = new Examples();
    window.comboExample.setSelectedIndex(example);
    String[] rows = print(window, dir.resolve("out.prn").toString());
    window.dispose();
    return rows;
  }

  @Test
  void opensTheWindow() {
    Examples.main(new String[0]);
    // main does not return the window, so the test finds it as the visible frame.
    Examples window = (Examples) Arrays.stream(Frame.getFrames()).filter(Frame::isVisible).findFirst().get();
    assertEquals(JFrame.EXIT_ON_CLOSE, window.getDefaultCloseOperation());
    assertEquals("Textprinter examples", window.getTitle());
    assertEquals(new Dimension(490, 315), window.getSize());
    assertEquals("PRN:", window.txtPrinter.getText());
    assertEquals(PrinterFactory.getSupportedPrinters().length, window.comboType.getItemCount());
    assertEquals("ESC/P2", window.comboType.getSelectedItem());
    assertEquals(8, window.comboExample.getItemCount());
    assertEquals(0, window.comboExample.getSelectedIndex());
    window.dispose();
  }

  @Test
  void printsThePurchaseOrder() throws Exception {
    String[] rows = print(0);
    // The job is 12 cpi, 5/60 inch a column, so at(40) is column 8 and at(355) column 71, with 62
    // dashes between the corners.
    String rule = at(40) + "+" + "-".repeat(62) + "+";
    assertEquals("\033@\033M\0332", rows[0]);
    assertEquals(at(45) + "\033EPurchase Order\033F", rows[3]);
    assertEquals(at(45) + "Number" + at(105) + "O109Bis" + at(205) + "Company1", rows[5]);
    assertEquals(rule, rows[11]);
    assertTrue(rows[12].startsWith(at(40) + "|" + at(50) + "\033EArticle\033F" + at(100) + "\033EDescription\033F"));
    assertTrue(rows[12].endsWith(at(320) + "\033EAmount\033F" + at(355) + "|"));
    assertEquals(rule, rows[13]);
    assertEquals(at(40) + "|" + at(45) + "C0405" + at(110) + "Laptop SP" + at(205) + "Medium"
        + at(250) + "330" + at(290) + "1" + at(325) + "330" + at(355) + "|", rows[18]);
    assertEquals(rule, rows[31]);
    assertEquals(at(290) + "Total" + at(325) + "830", rows[32]);
    assertEquals(at(325) + "\0334Page 1\0335", rows[56]);
    assertEquals("\f", rows[57]);

    Examples window = new Examples();
    // /dev/full opens but fails on write, so the print fails after the port is open; the port's
    // descriptor must be closed afterwards.
    window.txtPrinter.setText("/dev/full");
    window.btnPrint.doClick();
    assertFalse(window.port.getFD().valid());
    window.dispose();
  }

  @Test
  void printsPitch() throws Exception {
    String[] rows = print(1);
    assertEquals("\033@\033M\0332", rows[0]);
    assertEquals(at(0) + "123456789012", rows[4]);
    assertEquals(at(0) + "This is a pitch (font size) example ( 10 characters per inch):", rows[5]);
    // A 10 cpi run in a 12 cpi job switches with ESC P and back with ESC M.
    assertEquals(at(0) + "\033P123456789012\033M", rows[6]);
  }

  @Test
  void printsLineSpacing() throws Exception {
    String[] rows = print(2);
    // 10 cpi and 1/8 inch spacing (45/360, sent as ESC 0); row 2 is empty.
    assertEquals("\033@\033P\0330", rows[0]);
    assertEquals("", rows[2]);
    assertTrue(rows[3].startsWith(at(0) + "This is a 1/8 line spacing example."));
    for (int i = 0; i < 8; i++) assertEquals(at(0) + "Line " + i, rows[4 + i]);
    assertEquals("\f", rows[12]);
  }

  @Test
  void printsTheCharacterSet() throws Exception {
    String[] rows = print(3);
    assertEquals(at(0) + "Trying to print some characters that require a symbol set change: ", rows[3]);
    // The expected chars are the PC437 bytes read back one per char, after ESC t 1.
    assertEquals(at(0) + "\033t\001Accents: \u00a0 \u0085 \u0082 \u008a \u00a1 \u008d \u00a2 \u0095 \u0097 \u00a3", rows[4]);
    assertEquals(at(0) + "\033t\001Diaeresis: \u0084 \u0089 \u008b \u0094 \u0081", rows[5]);
  }

  @Test
  void printsLines() throws Exception {
    String[] rows = print(4);
    // At 10 cpi a column is 6/60 inch, so corners at columns 10, 35 and 60 give at(60), at(210)
    // and at(360); '+' marks where lines meet.
    String rule = at(60) + "+" + "-".repeat(24) + "+" + "-".repeat(24) + "+";
    String sides = at(60) + "|" + at(210) + "|" + at(360) + "|";
    assertEquals(rule, rows[10]);
    assertEquals(sides, rows[11]);
    assertEquals(rule, rows[15]);
    assertEquals(rule, rows[50]);
    assertEquals("\f", rows[51]);
  }

  @Test
  void printsFontStyles() throws Exception {
    String[] rows = print(5);
    assertEquals(at(0) + "This must be NORMAL", rows[3]);
    assertEquals(at(0) + "\033EThis must be BOLD\033F", rows[4]);
    assertEquals(at(0) + "\0334This must be ITALIC\0335", rows[5]);
    assertEquals(at(0) + "\033-\001This must be UNDERLINED\033-\000", rows[6]);
    assertEquals(at(0) + "\033W\001This must be double wide\033W\000", rows[7]);
    assertEquals(at(0) + "\033GThis must be double strike\033H", rows[8]);
    // Subscript is ESC S 1 and superscript ESC S 0; both end with ESC T.
    assertEquals(at(0) + "\033S\001This must be subscript\033T", rows[9]);
    assertEquals(at(0) + "\033S\000This must be superscript\033T", rows[10]);
  }

  @Test
  void printsProportionalFonts() throws Exception {
    String[] rows = print(6);
    // ESC c 37, 0 sets the column width for every position, proportional or not: column 20 is
    // at(124) and column 60 at(372).
    assertEquals("\033@\033P\0332\033c\045\000", rows[0]);
    assertEquals(at(0) + "\033p\001Print at line 10 column 0\033p\000", rows[10]);
    assertEquals(at(124) + "\033p\001Print at line 11 column 20\033p\000", rows[11]);
    assertEquals(at(372) + "\033p\001Print at line 13 column 60\033p\000", rows[13]);
    assertEquals(at(0) + "Print at line 20 column 0", rows[20]);
    assertEquals(at(124) + "Print at line 21 column 20", rows[21]);
    assertEquals(at(372) + "Print at line 23 column 60", rows[23]);
  }

  @Test
  void printsFonts() throws Exception {
    String[] rows = print(7);
    // Roman is font 0, so its on and off codes are both ESC k 0. Codes follow writeRun's order,
    // proportional before font. at(150) is column 25 at 10 cpi.
    assertEquals("\033@\033P\0332" + at(0) + "\033p\001\033k\000This should be Roman font\033p\000\033k\000"
        + at(150) + "\033p\001\033k\001This should be Sans serif font\033p\000\033k\000", rows[0]);
  }

  @Test
  void wrongPrinterNameWritesNothingAndTheNextPrintWorks() throws Exception {
    Examples window = new Examples();
    PrintStream err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // System.err is swapped to capture the printed exception and restored in finally.
    System.setErr(new PrintStream(printed));
    try {
      window.txtPrinter.setText("");
      window.btnPrint.doClick();
      window.txtPrinter.setText(dir.resolve("missing/out.prn").toString());
      window.btnPrint.doClick();
    }
    finally {
      System.setErr(err);
    }
    assertTrue(printed.toString().contains("FileNotFoundException"));
    // The failed open must not create the directory, and the same window must print normally
    // afterwards.
    assertFalse(Files.exists(dir.resolve("missing")));
    assertEquals(at(45) + "\033EPurchase Order\033F", print(window, dir.resolve("out.prn").toString())[3]);
    window.dispose();
  }

  @Test
  void textReplacesALineAndCharactersOutsideAsciiNeedTheTable() throws Exception {
    TextPrinter printer = PrinterFactory.getPrinter(PrinterFactory.ESCP2);
    Path file = dir.resolve("rules.prn");
    printer.startJob(new FilePort(file.toString()), new JobProperties());
    printer.printHorizontalLine(0, 0, 9);
    // "ab" replaces cells 3–4 of the line with cells of other properties, splitting row 0 into
    // runs at at(0), at(18) and at(30).
    printer.printString("ab", 0, 3, new TextProperties());
    // autoChartSetSelection is off by default, so no ESC t is sent and the character is written as
    // '?'.
    printer.printString("\u00e9", 1, 0, new TextProperties());
    printer.endJob();
    String[] rows = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).split("\r\n", -1);
    assertEquals("\033@\033P\0332" + at(0) + "---" + at(18) + "ab" + at(30) + "-----", rows[0]);
    assertEquals(at(0) + "?", rows[1]);
  }
}
