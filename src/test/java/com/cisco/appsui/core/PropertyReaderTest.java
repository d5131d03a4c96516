/*
 * Tests PropertyReader, which reads properties/application.prp for an application under a root
 * path. It exposes the image path, spacer image, help and feedback URLs, stepped-process limits,
 * the interim flag and locale encodings. The tests for a bare or a missing application call a
 * fresh copy of the class through reflection. Their failures therefore arrive wrapped in
 * InvocationTargetException and are read from getCause.
 */
package com.cisco.appsui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyReaderTest extends TemplatesTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsTheApplicationProperties() throws Exception {
		PropertyReader reader = new PropertyReader("sampleApp");
		assertFalse(reader.getSiteWideInterim());
		assertEquals("/images", reader.getAppImagePath());
		assertEquals("spacer.gif", reader.getAppSpacerImg());
		assertEquals("/help.jsp", reader.getSiteWideHelpUrl());
		assertEquals("/feedback.jsp", reader.getSiteWideFeedbackUrl());
		assertEquals(2, reader.getSteppedProcessMinimumStepLimit());
		assertEquals(5, reader.getSteppedProcessMaximumStepLimit());
		assertEquals("ISO-8859-1", reader.getProperty("en_US"));
		// An unset property such as the site-wide help text comes back as null instead of failing.
		assertNull(reader.getSiteWideHelpText());
		assertTrue(new PropertyReader(INTERIM_APP).getSiteWideInterim());
	}

	@Test
	public void steppedProcessLimitsMustBeSetAndInterimDefaultsToFalse() throws Exception {
		File app = new File(folder.getRoot(), "bare/properties");
		app.mkdirs();
		// The bare application sets only appImagePath. The interim flag must therefore fall back
		// to false, and both stepped-process limits must fail when read.
		write(new File(app, "application.prp"), "appImagePath=/images\n");
		// A fresh copy, so that the bare application does not become the last loaded one here.
		Class<?> readerClass = freshCopy("PropertyReader");
		// The two-argument constructor takes the application name and the root path it lives
		// under.
		Object reader = readerClass.getConstructor(String.class, String.class).newInstance("bare", folder.getRoot().getPath());
		assertEquals(false, readerClass.getMethod("getSiteWideInterim").invoke(reader));
		for (String limit : new String[] { "Maximum", "Minimum" }) {
			try {
				readerClass.getMethod("getSteppedProcess" + limit + "StepLimit").invoke(reader);
				fail();
			} catch (InvocationTargetException e) {
				// The message names the missing key and ends with a space.
				assertEquals("\"steppedProcess" + limit + "StepLimit\" property is not set in application.prp ",
						e.getCause().getMessage());
			}
		}
	}

	@Test
	public void missingApplicationIsReported() throws Exception {
		try {
			// A fresh copy, so that this failed read leaves the shared reader state alone.
			freshCopy("PropertyReader").getConstructor(String.class).newInstance("noSuchApp");
			fail();
		} catch (InvocationTargetException e) {
			String message = e.getCause().getMessage();
			// The message includes the path that was tried, which ends in the application's
			// properties/application.prp.
			assertTrue(message, message.startsWith("readProps:Error occurred trying toread file - "));
			assertTrue(message, message.contains("noSuchApp/properties/application.prp"));
		}
	}
}
