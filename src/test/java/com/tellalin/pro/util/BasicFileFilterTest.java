/*
 * Checks the design file filter against real files in a temporary folder: extensions match
 * regardless of case, folders pass, and only the name's last extension counts.
 */
package com.tellalin.pro.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The filter of the open and save design choosers: design files and folders only. */
public class BasicFileFilterTest {

  /**
   * The rule gives each test a new folder and deletes it afterwards.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void acceptsDesignFilesAndFoldersOnly() throws Exception {
    BasicFileFilter filter = new BasicFileFilter(new String[] {"fsd", "fsi"}, "Design Files");
    assertTrue(filter.accept(folder.newFile("site.fsd")));
    assertTrue(filter.accept(folder.newFile("SITE.FSI")));
    assertTrue(filter.accept(folder.newFolder("designs")));
    // Rejected in turn: a name ending in another extension, a bare name equal to an extension, and
    // a name with no dot before the extension.
    assertFalse(filter.accept(folder.newFile("site.fsd.txt")));
    assertFalse(filter.accept(folder.newFile("fsd")));
    assertFalse(filter.accept(folder.newFile("sitefsd")));
  }
}
