/*
 * Checks how TemplateLoader finds, caches, decodes and trims templates under the root path that
 * the base class sets. Templates are found either from application, role, country, language and
 * two page flags, or from an explicit folder, and both routes are shown to reach the same file.
 * Tests that need their own content write it into scratch folders under target, which lets them
 * change a file between loads to observe caching and byte decoding. The last test loads the class
 * through a separate loader, so that static state left by earlier loads cannot hide the
 * missing-property check.
 */
package com.cisco.appsui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class TemplateLoaderTest extends TemplatesTestBase {

	/** A folder of its own under target, named relative to the root path. */
	private static String scratch(String name) throws Exception {
		// The folder is created relative to the working directory, but the returned name is meant
		// to be resolved against the root path. The two refer to the same place only when the root
		// path is one folder below the working directory.
		File folder = new File("target/template-scratch/" + name);
		folder.mkdirs();
		return "../target/template-scratch/" + name;
	}

	private static void write(String folder, String name, byte[] content) throws Exception {
		// Resolves the folder against ROOT in the same way the loader resolves its folder
		// argument, so the file lands where loadTemplate will look.
		Files.write(new File(ROOT, folder + "/" + name).toPath(), content);
	}

	@Test
	public void templatePathIsBuiltFromTheApplicationAndPageSettings() throws Exception {
		assertEquals("<div class=\"apptitle\">Sample Application</div>\n",
				TemplateLoader.loadTemplate("sampleApp", "guest", " us ", " en", true, false, "apptitle.html", false));
		assertTrue(TemplateLoader.loadTemplate("sampleApp", "guest", "US", "en", false, true, "bottom_header.html", false)
				.contains("<a id=\"logout\" href=\"#\">Log out</a>"));
		assertTrue(TemplateLoader.loadTemplate("globalTemplates/en", "helptitle.html", false)
				.contains("<h1 class=\"window-title\">Help</h1>"));
	}

	@Test
	public void interimApplicationsUseLowerCaseCountryFolders() throws Exception {
		assertEquals("<!-- interim search -->\n",
				TemplateLoader.loadTemplate(INTERIM_APP, "0", "US", "en", false, false, "search.html", false));
	}

	@Test
	public void templatesAreCachedUntilRefreshed() throws Exception {
		String folder = scratch("cache");
		write(folder, "cached.html", "one".getBytes(StandardCharsets.US_ASCII));
		// The first load with refresh false caches "one". The file is then rewritten, but a second
		// load with false still returns the cached "one". Only refresh true rereads the file and
		// gives "two".
		assertEquals("one", TemplateLoader.loadTemplate(folder, "cached.html", false));
		write(folder, "cached.html", "two".getBytes(StandardCharsets.US_ASCII));
		assertEquals("one", TemplateLoader.loadTemplate(folder, "cached.html", false));
		assertEquals("two", TemplateLoader.loadTemplate(folder, "cached.html", true));
	}

	@Test
	public void encodingIsUsedToReadTheTemplate() throws Exception {
		String folder = scratch("encoding");
		write(folder, "cafe.html", "caf\u00e9".getBytes(StandardCharsets.UTF_8));
		// In UTF-8, é is two bytes. Without an encoding the loader returns them as two characters,
		// one per byte; with "UTF-8" they decode back to é.
		assertEquals("caf\u00c3\u00a9", TemplateLoader.loadTemplate(folder, "cafe.html", true));
		assertEquals("caf\u00e9", TemplateLoader.loadTemplate(folder, "cafe.html", true, "UTF-8"));
	}

	@Test
	public void fatFooterIsKeptOrCutBetweenItsComments() throws Exception {
		// The last argument decides whether the fat footer is kept (true) or cut out (false).
		String kept = TemplateLoader.loadTemplate("sampleApp", "guest", "US", "en", false, false, "footer.html", false, true);
		String cut = TemplateLoader.loadTemplate("sampleApp", "guest", "US", "en", false, false, "footer.html", false, false);
		assertTrue(kept.contains("<div class=\"fat-footer\">"));
		assertFalse(cut.contains("fat-footer\">"));
		assertFalse(cut.contains("<!-- Begin fat footer"));
		assertInOrder(cut, "<div id=\"footer\">\n<!--", "-->", "<!-- End fat footer ssi from /footer/fat_footer.html -->",
				"<p class=\"copyright\">");
		// With both page flags false, these settings lead to this folder: sampleApp, snippets,
		// role guest, country US, language en, then embedded and loggedout.
		String path = "sampleApp/snippets/guest/US/en/embedded/loggedout";
		assertEquals(kept, TemplateLoader.loadTemplate(path, "footer.html", false, true));
		assertEquals(cut, TemplateLoader.loadTemplate(path, "footer.html", false, false));

		String folder = scratch("nofat");
		write(folder, "footer.html", "<p>no fat footer here</p>".getBytes(StandardCharsets.US_ASCII));
		// A footer without the fat-footer markers is returned unchanged even when cutting is asked
		// for.
		assertEquals("<p>no fat footer here</p>", TemplateLoader.loadTemplate(folder, "footer.html", true, false));
	}

	@Test
	public void onlyHtmAndHtmlTemplatesAreRead() {
		assertFails("Invalid template name.Template must be a .htm or .html file.",
				() -> TemplateLoader.loadTemplate("globalTemplates/en", "helptitle.txt", false));
	}

	@Test
	public void missingRootPathIsReportedFirst() throws Exception {
		// Clearing the property alone is not enough, because the shared class may already hold a
		// root. A fresh copy of the class reads the property anew. The name ends in .txt, so
		// getting the root-path message instead of the extension message shows that the root path
		// is checked first. Reflection wraps the thrown exception, so its cause holds the message.
		System.clearProperty("com.cisco.appsui.rootPath");
		try {
			freshCopy("TemplateLoader").getMethod("loadTemplate", String.class, String.class, boolean.class)
					.invoke(null, "globalTemplates/en", "helptitle.txt", false);
			fail();
		} catch (InvocationTargetException e) {
			assertEquals("TemplateLoader.setRootPath() - Invalid system property: com.cisco.appsui.rootPath",
					e.getCause().getMessage());
		} finally {
			// Restores the property for the tests that run after this one.
			System.setProperty("com.cisco.appsui.rootPath", ROOT);
		}
	}
}
