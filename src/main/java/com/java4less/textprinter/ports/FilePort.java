package com.java4less.textprinter.ports;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <p>Title: File port</p>
 * <p>Description: Sends the printer's bytes to a file or device, such as PRN: or /dev/lp0</p>
 */
public class FilePort extends FileOutputStream {

  /**
   * Opens the file or device; throws when the name cannot be opened.
   */
  public FilePort(String name) throws IOException {
    // An existing file is truncated. The job's bytes arrive in one write when the job ends.
    super(name);
  }
}
