package com.java4less.textprinter;

import com.java4less.textprinter.ports.FilePort;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>Title: Text printer</p>
 * <p>Description: Keeps a job's page until the job ends, then sends it to the port top to bottom,
 * each row left to right, in the commands of the printer type</p>
 */
public abstract class TextPrinter {
  /** When set, the column width is the paper's width over the job's columns, and is sent as HMI. */
  public boolean calculatePitchAndHMI = false;

  /**
   * Null until startJob. Default text properties and endJob need a started job.
   */
  protected JobProperties job;
  private FilePort port;
  /** The page: a Vector of cells a row, a cell being null where nothing is printed. */
  private Vector<Vector<Cell>> page;
  /**
   * Used only by the printString overload that takes no position.
   */
  private int cursorRow;
  private int cursorCol;
  /** The properties of the cells of lines. */
  private final TextProperties lineProperties = new TextProperties();

  private static class Cell {
    char c;
    TextProperties props;

    Cell(char c, TextProperties props) {
      this.c = c;
      this.props = props;
    }
  }

  public JobProperties getDefaultJobProperties() {
    return new JobProperties();
  }

  /**
   * New properties with the job's pitch and proportional setting.
   */
  public TextProperties getDefaultTextProperties() {
    TextProperties props = new TextProperties();
    props.pitch = job.pitch;
    props.proportional = job.proportional;
    return props;
  }

  /**
   * The names of the fonts, in the order of the printer's font numbers.
   */
  public abstract Enumeration getSupportedFonts();

  /**
   * Drops any earlier page and puts the cursor back at row 0, column 0.
   */
  public void startJob(FilePort port, JobProperties job) {
    this.port = port;
    this.job = job;
    page = new Vector<Vector<Cell>>();
    cursorRow = 0;
    cursorCol = 0;
  }

  /**
   * Sends the page with the job's settings as they stand now, and closes the port.
   */
  public void endJob() throws IOException {
    // The whole job is built in memory, so the port gets a single write after every row is
    // encoded.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    writeJobStart(out);
    // Each top margin row is sent as an empty row end.
    for (int i = 0; i < job.topMargin; i++) writeRowEnd(out);
    double width = columnWidth();
    for (int row = 0; row < page.size(); row++) {
      Vector<Cell> cells = page.get(row);
      int col = 0;
      while (col < cells.size()) {
        // Empty cells send nothing, because the next run moves to its own position.
        if (cells.get(col) == null) {
          col++;
          continue;
        }
        // A run: the cells from one call, or from one line
        int start = col;
        TextProperties props = cells.get(col).props;
        StringBuilder text = new StringBuilder();
        // Properties are compared by identity, not by value. Two printString calls with equal
        // properties still make separate runs, while adjacent line cells share one and join.
        while (col < cells.size() && cells.get(col) != null && cells.get(col).props == props) {
          text.append(cells.get(col++).c);
        }
        // For example, column 3 at pitch 10 is 0.3 inch.
        writeRun(out, start * width, text.toString(), props);
      }
      // Every row sends a row end, including empty ones, so the vertical spacing holds.
      writeRowEnd(out);
    }
    writeJobEnd(out);
    port.write(out.toByteArray());
    port.close();
  }

  /**
   * The width of a column in inches.
   */
  protected double columnWidth() {
    // For A4 and 80 columns, 210 / 25.4 / 80 = 0.1034 inch.
    if (calculatePitchAndHMI) return job.paperSize.width / 25.4 / job.cols;
    return 1.0 / job.pitch;
  }

  /** Writes the reset and the job's settings. */
  protected abstract void writeJobStart(ByteArrayOutputStream out) throws IOException;

  /** Writes a run of text at its position in inches from the left. */
  protected abstract void writeRun(ByteArrayOutputStream out, double position, String text, TextProperties props) throws IOException;

  protected abstract void writeRowEnd(ByteArrayOutputStream out) throws IOException;

  protected abstract void writeJobEnd(ByteArrayOutputStream out) throws IOException;

  public void printString(String text, int row, int col, TextProperties props) {
    // The copy keeps later changes to the caller's properties out of cells already placed, and
    // gives this call its own run.
    TextProperties copy = props.copy();
    // Row and column must be 0 or more. Text past the paper's width is still kept.
    for (int i = 0; i < text.length(); i++) put(row, col + i, text.charAt(i), copy);
  }

  /**
   * Prints at the cursor and moves it past the text.
   */
  public void printString(String text, TextProperties props) {
    printString(text, cursorRow, cursorCol, props);
    // The cursor only moves right; newLine is what starts the next row.
    cursorCol += text.length();
  }

  public void printString(String text) {
    printString(text, getDefaultTextProperties());
  }

  public void newLine() {
    cursorRow++;
    cursorCol = 0;
  }

  public void printHorizontalLine(int row, int fromCol, int toCol) {
    // Both ends are drawn.
    for (int col = fromCol; col <= toCol; col++) line(row, col, '-');
  }

  public void printVerticalLine(int col, int fromRow, int toRow) {
    for (int row = fromRow; row <= toRow; row++) line(row, col, '|');
  }

  /**
   * Each corner is drawn once as '-' and again as '|', so it ends as '+'.
   */
  public void printRectangle(int leftCol, int topRow, int rightCol, int bottomRow) {
    printHorizontalLine(topRow, leftCol, rightCol);
    printHorizontalLine(bottomRow, leftCol, rightCol);
    printVerticalLine(leftCol, topRow, bottomRow);
    printVerticalLine(rightCol, topRow, bottomRow);
  }

  /**
   * Draws one cell of a line, '+' where it meets another line.
   */
  private void line(int row, int col, char c) {
    // A cell beyond the page reads as empty.
    Cell old = row < page.size() && col < page.get(row).size() ? page.get(row).get(col) : null;
    // A crossing becomes '+' only when the old cell is a different line character. Text in the way
    // is overwritten.
    if (old != null && old.props == lineProperties && old.c != c) c = '+';
    put(row, col, c, lineProperties);
  }

  private void put(int row, int col, char c, TextProperties props) {
    while (page.size() <= row) page.add(new Vector<Cell>());
    Vector<Cell> cells = page.get(row);
    while (cells.size() <= col) cells.add(null);
    cells.set(col, new Cell(c, props));
  }
}
