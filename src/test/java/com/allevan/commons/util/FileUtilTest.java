/*
 * Tests FileUtil's name, suffix, path and content helpers. The first test writes a small file
 * under a temporary folder and checks what is derived from it, then swaps SystemUtil's home and
 * current directory fields for temporary folders. Those fields are static and shared, so the
 * finally block restores them for other tests. The second test covers names with no suffix, a
 * leading dot or a trailing dot, and the inputs that are refused.
 */
package com.allevan.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.SequenceInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void handlesFileNamesAndContent() throws Exception {
        File report = new File(tmp.getRoot(), "report.tar.gz");
        FileOutputStream out = new FileOutputStream(report);
        out.write("hello".getBytes());
        out.close();

        assertEquals(tmp.getRoot(), FileUtil.getFileParentDirectory(report));
        // Only the last dot splits the name: report.tar.gz gives base report.tar and suffix gz.
        assertEquals("report.tar", FileUtil.getFileBaseName(report));
        assertEquals("gz", FileUtil.getFileSuffix(report));
        // The XML suffix check ignores case.
        assertTrue(FileUtil.hasXMLSuffix(new File("data.XML")));
        // changeSuffix replaces only the last suffix and keeps the parent directory.
        assertEquals(new File(tmp.getRoot(), "report.tar.zip"), FileUtil.changeSuffix(report, "zip"));
        assertEquals("hello", FileUtil.getFileContentAsString(report));
        // The first stream is empty, so the helper has to keep reading to the end of all the
        // input.
        assertEquals("hello", FileUtil.getInputStreamContentAsString(new SequenceInputStream(
                new ByteArrayInputStream(new byte[0]), new ByteArrayInputStream("hello".getBytes()))));
        // Backslashes become forward slashes.
        assertEquals("c:/dir/a.txt", FileUtil.normalizePath("c:\\dir\\a.txt"));

        File temp = FileUtil.getTempFile("pre", ".tmp", tmp.getRoot());
        assertEquals(tmp.getRoot(), temp.getParentFile());
        // The temp name is the prefix, a timestamp in the DateTimeUtil form, and the suffix, and
        // the file is made in the given directory.
        assertTrue(temp.getName(), temp.getName().matches("pre\\d{4}-\\d{2}-\\d{2}T\\d{6}\\.tmp"));

        File home = SystemUtil.USER_HOME_DIR;
        File current = SystemUtil.USER_CURRENT_DIR;
        try {
            SystemUtil.USER_HOME_DIR = tmp.getRoot();
            SystemUtil.USER_CURRENT_DIR = tmp.newFolder();
            // The file given lies under elsewhere, yet the check is expected true because the home
            // folder holds a file of the same name.
            assertTrue(FileUtil.isFileInUserHomeDir(new File("elsewhere", report.getName())));
            // The current directory is a new empty folder, so report is not found there.
            assertFalse(FileUtil.isFileInUserCurrentDir(report));
        } finally {
            SystemUtil.USER_HOME_DIR = home;
            SystemUtil.USER_CURRENT_DIR = current;
        }
    }

    @Test
    public void appliesTheSuffixRules() {
        // .profile is taken as a whole base name, not as an empty name with suffix profile.
        assertEquals(".profile", FileUtil.getFileBaseName(new File(".profile")));
        // No dot gives a null suffix, while a trailing dot gives an empty one.
        assertNull(FileUtil.getFileSuffix(new File("README")));
        assertEquals("", FileUtil.getFileSuffix(new File("notes.")));
        // A bare name has no parent, so null.
        assertNull(FileUtil.getFileParentDirectory(new File("bare.txt")));
        assertFalse(FileUtil.hasXMLSuffix(new File("xml")));
        try {
            // Asking the suffix of a leading-dot name is refused rather than answered with null.
            FileUtil.getFileSuffix(new File(".profile"));
            fail("a name starting with a dot has no suffix");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A new suffix holding a dot is refused.
            FileUtil.changeSuffix(new File("a.txt"), "tar.gz");
            fail("a suffix holding a dot is refused");
        } catch (IllegalArgumentException expected) {
        }
    }
}
