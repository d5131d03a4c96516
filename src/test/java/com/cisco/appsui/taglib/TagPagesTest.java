/*
 * Serves the example web application at the root path and the misuse pages at /test from one
 * embedded Tomcat, then fetches pages over HTTP and checks the tag output. The get helper returns
 * the status code and the body in one string, so a test can check both with one assertInOrder or
 * contains. Misuses are selected through the use parameter of misuse.jsp, and each is expected to
 * produce a 500 answer that carries the tag's error message. The server is started once before all
 * tests and stopped after them.
 */
package com.cisco.appsui.taglib;

import static com.cisco.appsui.core.TemplatesTestBase.assertInOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Renders the example pages, and the tag misuses of src/test/resources/jsp, in an embedded
 * Tomcat on localhost that finds the tag library descriptor on the class path.
 */
public class TagPagesTest {

	/**
	 * Shared by all tests: startTomcat creates it and stopTomcat stops it.
	 */
	private static Tomcat tomcat;

	@BeforeClass
	public static void startTomcat() throws Exception {
		tomcat = new Tomcat();
		// Tomcat's working files go under target.
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		tomcat.setHostname("localhost");
		// Port 0 lets the system pick a free port; get asks the connector which port it got.
		tomcat.setPort(0);
		// The connector accepts connections on localhost only.
		tomcat.getConnector().setProperty("address", "localhost");
		addWebapp("", "example");
		addWebapp("/test", "src/test/resources/jsp");
		tomcat.start();
	}

	private static void addWebapp(String path, String folder) {
		// Makes the jar scanner search class directories as well as jars, which is how the tag
		// library descriptor on the class path is found.
		Context context = tomcat.addWebapp(path, new File(folder).getAbsolutePath());
		((StandardJarScanner) context.getJarScanner()).setScanAllDirectories(true);
	}

	@AfterClass
	public static void stopTomcat() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	/** The status code, a blank line, then the answer's text. */
	private static String get(String path) throws Exception {
		URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + path);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// HttpURLConnection's getInputStream throws for error codes, so answers of 400 and above
		// are read from the error stream.
		int status = connection.getResponseCode();
		try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
				Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
			return status + "\n\n" + (scanner.hasNext() ? scanner.next() : "");
		}
	}

	private static void assertRefused(String use, String message) throws Exception {
		String answer = get("/test/misuse.jsp?use=" + use);
		// Misuses are expected to fail the page with status 500, and the answer is passed as the
		// failure message to show what came back.
		assertTrue(answer, answer.startsWith("500\n"));
		assertTrue(answer, answer.contains(message));
	}

	@Test
	public void pageComposerTagWrapsTheBodyIntoTheWholePage() throws Exception {
		assertInOrder(get("/index.jsp"), "200\n", "<title>Sample Application</title>", "<h2>Sample Section</h2>",
				"<p>This body is written by index.jsp;", "<form class=\"search\"", "<div id=\"footer\">", "</BODY></HTML>");
	}

	@Test
	public void headerAndFooterTagsStandAroundThePagesOwnBody() throws Exception {
		assertInOrder(get("/tags.jsp"), "200\n", "<title>Tags</title>", "<h1>Sample Application</h1>",
				"<form action=\"tags.jsp\">", "</form>", "<form class=\"search\"", "<div id=\"footer\">", "</BODY></HTML>");
	}

	@Test
	public void appNavTagPassesTheTypesToTheGenerator() throws Exception {
		assertInOrder(get("/tags.jsp"), "<ul class=\"optlinks\">", "<li><a href=\"index.jsp\">Embedded page</a></li>",
				"<li class=\"current\"><span>Tags</span><ul class=\"subtabs\"><li class=\"current\"><span>Select</span></li>"
						+ "<li class=\"inactive\"><span>Review</span></li></ul>",
				"<li><a href=\"child.jsp\">Child window</a></li>");
		// Giving the types in a different order on the misuse page still renders the same subtabs.
		assertInOrder(get("/test/misuse.jsp?use=stepsTypeFirst"), "200\n",
				"<li class=\"current\"><span>Tags</span><ul class=\"subtabs\"><li class=\"current\"><span>Select</span></li>"
						+ "<li class=\"inactive\"><span>Review</span></li></ul>");
	}

	@Test
	public void messageBoxTagRendersAGivenOrABuiltBox() throws Exception {
		assertTrue(get("/tags.jsp").contains("<div class=\"warning\"><p class=\"warning-header\"></p><h3 class=\"warning-title\"></h3>"
				+ "<ul class=\"warning-list\"><li>This message box was given to the tag.</li></ul>"));
		assertTrue(get("/index.jsp").contains("<h3 class=\"message-title\">Note</h3><ul class=\"message-list\">"
				+ "<li>The message box tag built this message.</li></ul>"));
		assertTrue(get("/test/misuse.jsp?use=messageList").contains("<div class=\"warning\"><p class=\"warning-header\"></p>"
				+ "<h3 class=\"warning-title\">Careful</h3><ul class=\"warning-list\"><li>First point</li><li>Second point</li></ul>"));
	}

	@Test
	public void messageBoxTagRefusesTheWrongAttributeMixes() throws Exception {
		assertRefused("boxAndType", "attributes type,message and messageList cannot be used along with messageBox attribute");
		assertRefused("noType", "type attribute is required if messageBox attribute value is null");
		assertRefused("noMessage", "message or messageList attribute is required along with type attribute");
		assertRefused("messageAndList", "Attribute messageList cannot be used along with message attibute");
	}

	@Test
	public void steppedProcessTagBuildsItsStepsOnEveryRequest() throws Exception {
		String steps = "<ol class=\"stepped-process\"><li>Choose</li><li class=\"current\">Confirm</li><li>Done</li></ol>";
		// The page is fetched twice to check that the steps appear exactly once on each request
		// and do not pile up from the request before. Equal indexOf and lastIndexOf would also
		// hold if the steps were missing, so their presence is checked separately.
		for (int request = 1; request <= 2; request++) {
			String answer = get("/index.jsp");
			assertTrue(answer, answer.startsWith("200\n"));
			assertEquals(answer.indexOf(steps), answer.lastIndexOf(steps));
			assertTrue(answer, answer.contains(steps));
		}
		assertTrue(get("/tags.jsp").contains("<ol class=\"stepped-process\"><li>Select</li><li class=\"current\">Review</li>"
				+ "<li>Submit</li></ol>"));
	}

	@Test
	public void stepTagBelongsInASteppedProcessThatBuildsItsOwn() throws Exception {
		// A step outside any stepped process is refused. A step inside one that was given a
		// ready-made process through its attribute is refused as well.
		assertRefused("lonelyStep", "Tag Step should be used within the SteppedProcessTag only");
		assertRefused("stepInGivenProcess", "Step tag should not be included in the SteppedProcessTag body when "
				+ "AppNavSteppedProcess instance is set to steppedProcess attribute");
	}
}
