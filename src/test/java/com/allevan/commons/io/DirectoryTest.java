/*
 * Exercises Directory against a JUnit temporary folder, which gives each test a fresh root and
 * removes it afterwards, so the tests share no files. One test creates, renames, finds, lists and
 * deletes files inside a directory that the constructor itself creates, then renames the
 * directory. The other checks that names climbing out with ../ are refused and that a missing path
 * with the create flag false is rejected without being made.
 */
package com.allevan.commons.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirectoryTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void worksInsideItsDirectory() throws Exception {
		// Neither work nor sub exists yet, so the one-argument constructor must create both
		// levels, as the exists check confirms.
		Directory dir = new Directory(new File(tmp.getRoot(), "work/sub").getPath());
		assertTrue(dir.exists());

		File a = dir.createNewFile("a.txt");
		assertEquals(new File(dir.getPath(), "a.txt"), a);
		// Creating the same name a second time gives null rather than a file.
		assertNull(dir.createNewFile("a.txt"));
		dir.createNewFile("b.csv");

		assertTrue(dir.renameTo("a.txt", "c.txt"));
		assertNull(dir.findFileByName("a.txt"));
		assertEquals(new File(dir.getPath(), "c.txt"), dir.findFileByName("c.txt"));
		// The suffix is given without a dot, and only b.csv matches it.
		assertEquals(Collections.singletonList(new File(dir.getPath(), "b.csv")), dir.listFiles("csv"));
		assertEquals(Collections.singletonList("c.txt"), dir.list(new FilenameFilter() {
			public boolean accept(File d, String name) {
				return name.startsWith("c");
			}
		}));
		// A null filter lists every file, so the count is two: b.csv and c.txt.
		assertEquals(2, dir.listFiles((FileFilter) null).size());

		assertTrue(dir.delete("c.txt"));
		// The file is already gone, so a second delete returns false.
		assertFalse(dir.delete("c.txt"));
		// The one-argument renameTo renames the directory itself, and the files inside move with
		// it.
		assertTrue(dir.renameTo("renamed"));
		assertTrue(new File(tmp.getRoot(), "work/renamed/b.csv").exists());
	}

	@Test
	public void refusesPathsOutsideOrMissing() throws Exception {
		tmp.newFile("x");
		Directory dir = new Directory(tmp.newFolder("inner").getPath(), false);
		// x sits one level above inner, so ../x names a real file; the lookup and the rename must
		// both refuse it, and x must still exist afterwards.
		assertNull(dir.findFileByName("../x"));
		assertFalse(dir.renameTo("../x", "y"));
		assertTrue(new File(tmp.getRoot(), "x").exists());

		try {
			new Directory(new File(tmp.getRoot(), "missing").getPath(), false);
			fail("a missing path with create false");
		} catch (IllegalArgumentException expected) {
		}
		assertFalse(new File(tmp.getRoot(), "missing").exists());
	}
}
