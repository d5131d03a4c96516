/*
 * Tests HTMLMoldReader, which loads HTML fragments by file name from globalTemplates/htmlmolds
 * under a root path and caches them. It also tests the reader's replaceAll helper.
 */
package com.cisco.appsui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HTMLMoldReaderTest extends TemplatesTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsMoldsUnderTheRootPath() throws Exception {
		HTMLMoldReader reader = new HTMLMoldReader();
		assertEquals("<li class=\"current\"><span>%%TABS_NAME_REPLACE%%</span>", reader.getHTMLMold("tabs_current.html"));
		// Spaces around the requested file name are ignored.
		assertEquals("<a class=\"swt-help\" href=\"%%SWT_HELP_URL%%\">%%SWT_HELP_TEXT%%</a>", reader.getHTMLMold(" swt_help.html "));
	}

	@Test
	public void moldsAreCachedAndKeepTheirLines() throws Exception {
		File molds = new File(folder.getRoot(), "globalTemplates/htmlmolds");
		molds.mkdirs();
		HTMLMoldReader reader = new HTMLMoldReader();
		try {
			// The finally block sets the path back to ROOT, so later tests read molds from the
			// usual place.
			reader.setHtmlMoldPath(folder.getRoot().getPath() + "/");
			write(new File(molds, "cache_test.html"), "<p>\none</p>\n");
			// The file's trailing newline is dropped, but the line break inside the text is kept.
			assertEquals("<p>\none</p>", reader.getHTMLMold("cache_test.html"));
			write(new File(molds, "cache_test.html"), "two");
			// After the file changes, a new reader still returns the old text, so the cache is
			// shared across instances. loadHTMLMold reads the file again.
			assertEquals("<p>\none</p>", new HTMLMoldReader().getHTMLMold("cache_test.html"));
			assertEquals("two", reader.loadHTMLMold("cache_test.html"));
			try {
				reader.getHTMLMold("missing.html");
				fail();
			} catch (Exception e) {
				assertEquals("File \"missing.html\" not found atspecified location:" + folder.getRoot().getPath()
						+ "/globalTemplates/htmlmolds/", e.getMessage());
			}
		} finally {
			reader.setHtmlMoldPath(ROOT);
		}
	}

	@Test
	public void replaceAllReplacesEveryOccurrence() {
		HTMLMoldReader reader = new HTMLMoldReader();
		assertEquals("a1b1", reader.replaceAll("a%%X%%b%%X%%", "%%X%%", "1"));
		// A replacement that contains the pattern is not replaced again. A null replacement leaves
		// the text as it was.
		assertEquals("a%%X%%%%X%%b", reader.replaceAll("a%%X%%b", "%%X%%", "%%X%%%%X%%"));
		assertEquals("a%%X%%", reader.replaceAll("a%%X%%", "%%X%%", null));
	}
}
