package com.java4less.textprinter;

/**
 * <p>Title: Printer factory</p>
 * <p>Description: The printer types and a new printer of each</p>
 */
public class PrinterFactory {
  /**
   * The type name is matched exactly, case included.
   */
  public static final String ESCP2 = "ESC/P2";

  public static String[] getSupportedPrinters() {
    return new String[] {ESCP2};
  }

  /**
   * Throws for null or any name not listed by getSupportedPrinters.
   */
  public static TextPrinter getPrinter(String type) {
    if (ESCP2.equals(type)) return new ESCP2Printer();
    throw new IllegalArgumentException("Unsupported printer type: " + type);
  }
}
