package com.cisco.appsui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;

/**
 * Points the mold reader and the PropertyReader of the last loaded application at the shipped
 * templates, as a page does by creating its PageComposer first.
 */
public abstract class TemplatesTestBase {

	protected static final String ROOT = System.getProperty("com.cisco.appsui.rootPath");

	/** The interim test application, named relative to the root path like any application. */
	protected static final String INTERIM_APP = "../src/test/resources/interimApp";

	/** The number names of numbered keys, ONE to TWENTY: every name the numbered lists have. */
	protected static final String[] NUMBERS = { "ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN", "EIGHT", "NINE",
			"TEN", "ELEVEN", "TWELVE", "THIRTEEN", "FOURTEEN", "FIFTEEN", "SIXTEEN", "SEVENTEEN", "EIGHTEEN", "NINETEEN",
			"TWENTY" };

	@BeforeClass
	public static void useShippedTemplates() throws Exception {
		new PageComposer(ROOT, "sampleApp");
	}

	/** Full path of a data file of the example web application. */
	protected static String data(String fileName) {
		return new File("example/WEB-INF/data/" + fileName).getAbsolutePath();
	}

	/** Writes a small test file. */
	protected static File write(File file, String content) throws Exception {
		Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
		return file;
	}

	/** Fails unless each part stands in the text after the one before it. */
	public static void assertInOrder(String text, String... parts) {
		int from = 0;
		for (String part : parts) {
			int at = text.indexOf(part, from);
			assertTrue("missing or out of order: " + part + "\nin:\n" + text, at >= 0);
			from = at + part.length();
		}
	}

	/** Fails unless the call throws an exception with this message. */
	protected static void assertFails(String message, Callable<?> call) {
		try {
			call.call();
			fail("expected: " + message);
		} catch (Exception e) {
			assertEquals(message, e.getMessage());
		}
	}

	/** A fresh copy of a core class, whose static state no other test has touched. */
	protected static Class<?> freshCopy(String className) throws Exception {
		URL classes = PageComposer.class.getProtectionDomain().getCodeSource().getLocation();
		return new URLClassLoader(new URL[] { classes }, null).loadClass("com.cisco.appsui.core." + className);
	}
}
