/*
 * Tests PageComposer, which builds a full HTML page from an application's templates around the
 * caller's body. The page can include inserts, app navigation, a stepped process, a message box,
 * left-hand navigation, help and feedback links, related modules, ad banners, live help and a
 * footer. A composer is set up either by calling setTemplateLoader after construction or from a
 * properties file whose keys turn on the same features. The window type chooses the templates that
 * frame the body. assertInOrder checks that the listed fragments appear in that order.
 */
package com.cisco.appsui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PageComposerTest extends TemplatesTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Builds a composer for the sample application with guest entitlement, US English and the
	 * title Orders. Only the window type changes between the tests that use it.
	 */
	private static PageComposer page(String windowType) throws Exception {
		PageComposer pc = new PageComposer(ROOT, "sampleApp");
		pc.setTemplateLoader("guest", "us", "en", windowType, "Orders", false, false);
		return pc;
	}

	@Test
	public void embeddedPageHasItsPartsInOrder() throws Exception {
		PageComposer pc = page("embedded");
		pc.setHTMLInsertOne("<!--insert one-->");
		pc.setHTMLInsertTwo("<!--insert two-->");
		pc.setAppNav(data("AppNav.properties"), false);
		pc.activateAppNavGenerator(true);
		pc.setAppNavCurrentTab(2);
		pc.setAppNavSteppedProcess(data("SteppedProcess.properties"));
		pc.activateAppNavSteppedProcess(true);
		pc.activateMessageBox(true);
		int message = pc.addMessage();
		pc.setMessageType(message, "message");
		pc.addMessageElement(message, "Saved");
		pc.activateAdBanners(true);
		pc.setAdBannerOne(new ABNData("ad.gif", "/ad", 60, 120, "Ad"));

		String html = pc.renderPage("<p>BODY</p>");
		// Tab 2 of AppNav.properties is Tags. With no current step set, the stepped process marks
		// its first step, Select.
		assertInOrder(html, "<meta name=\"application\"", "<title>Orders</title>", "<!--insert one-->",
				"<h1>Sample Application</h1>", "<li class=\"current\"><span>Tags</span>",
				"<ol class=\"stepped-process\"><li class=\"current\">Select</li>", "<li>Saved</li>",
				"<p>BODY</p>", "<form class=\"search\"", "<a class=\"swt-help\" href=\"/help.jsp\">Help</a>",
				"<a class=\"swt-feedback\" href=\"/feedback.jsp\">Feedback</a>", "Related Tools</h3>",
				"Related Links</h3>", "<img src=\"ad.gif\" height=\"60\" width=\"120\" alt=\"Ad\"",
				"<div id=\"footer\">", "<!--insert two-->", "</BODY></HTML>");
		assertFalse("the message box shows on the first render only", pc.getHeader().contains("message-box"));
	}

	@Test
	public void leftHandNavAndDynamicModulesTakeThePlaceOfTemplates() throws Exception {
		PageComposer pc = page("embedded");
		Hashtable leftNav = new Hashtable();
		leftNav.put("Home", "/home");
		// Left-hand navigation built from a name-to-URL table renders real links, and no **Home**
		// marker is left in the page.
		pc.setLeftHandNav(leftNav);
		pc.activateLHNGenerator(true);
		// Setting related tools and links to dynamic replaces both modules with comments saying
		// they are unsupported, so the Related Tools heading disappears.
		pc.setRelatedToolsType("dynamic");
		pc.addRelatedTool(new Link("Tool", "/tool"));
		pc.setRelatedLinksType("dynamic");
		pc.setRelatedLinks(new RelatedLinks());

		String html = pc.renderPage("");
		assertTrue(html.contains("<a href=\"/home\">Home</a>"));
		assertFalse(html.contains("**Home**"));
		assertInOrder(html, "<!-- Dynamic Related Tools are not supported anymore!! -->",
				"<!-- Dynamic Related Links are not supported anymore!! -->");
		assertFalse(html.contains("Related Tools</h3>"));
	}

	@Test
	public void breadcrumbsReplaceTheFirstH1BeforeTheTitleNavBar() throws Exception {
		PageComposer pc = page("embedded");
		// A breadcrumb string takes the place of the header's h1, and the title nav bar follows it
		// directly.
		pc.setBreadCrumbs("<p>crumbs</p>");
		String header = pc.getHeader();
		assertTrue(header.contains("<p>crumbs</p><div id=\"mb-title-nav-bar\">"));
		assertFalse(header.contains("<h1>"));

		CAMPLinkList crumbs = new CAMPLinkList();
		crumbs.add("Home", "/");
		crumbs.add("Here", "");
		pc = page("embedded");
		// A link list renders as a breadcrumbs list, and an entry with an empty URL is shown as
		// plain text.
		pc.setBreadCrumbs(crumbs);
		// The NR main page title becomes an h2 with class nr-main-title, and the browser title
		// goes into the title tag. No h1 remains.
		pc.setNRMainPageTitle("Sub title");
		pc.setBrowserTitle("Browser title");
		header = pc.getHeader();
		assertTrue(header.contains("<ul class=\"breadcrumbs\"><li><a href=\"/\">Home</a></li><li>Here</li></ul>"
				+ "<div id=\"mb-title-nav-bar\">"));
		assertTrue(header.contains("<h2 class=\"nr-main-title\">Sub title</h2>"));
		assertTrue(header.contains("<title>Browser title</title>"));
		assertFalse(header.contains("<h1"));
	}

	@Test
	public void mainPageTitleRewritesTheH1Only() throws Exception {
		PageComposer pc = page("embedded");
		// Only the h1 gets the main-title class and the new text. The section h2 from the template
		// is left as it was.
		pc.setMainPageTitle("Main title");
		String header = pc.getHeader();
		assertTrue(header.contains("<h1 class=\"main-title\">Main title</h1>"));
		assertTrue(header.contains("<h2>Sample Section</h2>"));
	}

	@Test
	public void footerScriptsQuoteTheLogoutUrlUnlessItIsLocationHref() throws Exception {
		PageComposer pc = page("embedded");
		// With no argument, the redirect variable is location.href without quotes. Any other URL
		// is written as a quoted string.
		pc.setLogoutRedirectURL();
		assertTrue(pc.getFooter().contains("<script type=\"text/javascript\">var logoutRedirectURL = location.href;window"));

		pc.setLogoutRedirectURL("/logout");
		// The two names are joined with a space, and the apostrophe is backslash-escaped so the
		// JavaScript string literal stays intact.
		pc.setLoginName("Pat", "O'Lee");
		String footer = pc.getFooter();
		assertTrue(footer.contains("var logoutRedirectURL = '/logout';"));
		assertTrue(footer.contains("var welcomeGreeting = 'Welcome,';var welcomeName = 'Pat O\\'Lee';"));
	}

	@Test
	public void fatFooterIsCutOnRequest() throws Exception {
		PageComposer pc = page("embedded");
		// The fat footer is included by default.
		assertTrue(pc.getFooter().contains("<div class=\"fat-footer\">"));
		pc.activateFatFooter(false);
		String footer = pc.getFooter();
		assertFalse(footer.contains("fat-footer\">"));
		assertInOrder(footer, "<div id=\"footer\">", "<!-- End fat footer ssi from", "<p class=\"copyright\">");
	}

	@Test
	public void performanceMonitoringAddsTheTopAndBottomTags() throws Exception {
		PageComposer pc = page("embedded");
		// Monitoring adds a pageLoadStart script before the title and a pageLoadTime script after
		// the footer. Both come before the body closes.
		pc.activatePerfMonitoring(true);
		assertInOrder(pc.renderPage("<p>BODY</p>"), "var pageLoadStart", "<title>", "<p>BODY</p>",
				"<div id=\"footer\">", "window.pageLoadTime", "</BODY>");
	}

	@Test
	public void liveHelpLinksWithTheAuthOfTheEntitlementLevel() throws Exception {
		PageComposer pc = page("embedded");
		// The live help link carries an auth value taken from the entitlement level. Here guest
		// comes from the first argument given to the loader.
		pc.activateCiscoLive(true);
		pc.setCiscoLiveTeam("CCO");
		pc.setCiscoLiveOptionalText("Ask us");
		String footer = pc.getFooter();
		assertTrue(footer.contains("Trailhead=1&routingaddr=wo_cco_btn&auth=guest"));
		assertTrue(footer.contains("src=\"/images/spacer.gif\">Ask us</td>"));

		GetCiscoLive live = new GetCiscoLive("CCO", "white");
		PropertyReader reader = new PropertyReader("sampleApp");
		// Numeric levels map as follows: 0 and 2 give customer, 3, 4 and 7 give partner, and 1 and
		// 5 give guest.
		String[][] levels = { { "0", "customer" }, { "2", "customer" }, { "3", "partner" }, { "4", "partner" },
				{ "7", "partner" }, { "1", "guest" }, { "5", "guest" } };
		for (String[] level : levels) {
			live.setEntitlementLevel(level[0]);
			assertTrue(level[0], live.getCiscoLiveNewHTML(reader).contains("&auth=" + level[1] + "\""));
		}
	}

	@Test
	public void interimApplicationPrintsTheWeblineIconAndScript() throws Exception {
		// The interim application builds its footer differently. It draws a 177-wide table, an
		// icon link with the chosen team and background, and interim related tools. After the body
		// closes, it adds a script that carries the team and the popup flag.
		PageComposer pc = new PageComposer(ROOT, INTERIM_APP);
		pc.setTemplateLoader("0", "US", "en", "embedded", "Interim", false, false);
		pc.activateCiscoLive(true);
		pc.setCiscoLiveTeam("CCO");
		pc.setCiscoLiveBackGround("white");
		pc.setCiscoLivePopUp("Y");
		assertInOrder(pc.getFooter(), "<table border=\"0\"  width=\"177\"",
				"<a class=\"webline\" href=\"#webline-CCO\" style=\"background: white\">",
				"<!-- interim related tools -->", "</BODY>",
				"<script type=\"text/javascript\">var weblineTeam = 'CCO'; var weblinePopup = 'Y';</script>", "</HTML>");
	}

	@Test
	public void childWindowShowsTitleLinksAndAppNav() throws Exception {
		PageComposer pc = page("child");
		pc.setAppNav(data("AppNav.properties"), false);
		pc.activateAppNavGenerator(true);
		// The current tab can be set by name as well as by number.
		pc.setAppNavCurrentTab("Tags");
		assertInOrder(pc.renderPage("<p>BODY</p>"), "<title>Orders</title>", "<BODY class=\"child\">",
				"<div class=\"apptitle\">", ">Help</a>", ">Feedback</a>", "<li class=\"current\"><span>Tags</span>",
				"<p>BODY</p>", "<div id=\"footer\">", "</BODY></HTML>");
	}

	@Test
	public void childLeftNavStandsBesideTheContentSpan() throws Exception {
		PageComposer pc = page("child");
		// The child left nav shows groups and tabs as hinavpeer spans alongside the tool links,
		// then the steps. It wraps the body in a content span inside the table that closes the
		// layout.
		pc.setChildLeftNavConfigFile(data("ChildLeftNav.properties"), false);
		pc.activateChildLeftNavGenerator(true);
		pc.setChildLeftNavCurrentGroup("Orders");
		pc.setChildLeftNavCurrentTab("Open orders");
		pc.setChildLeftNavCurrentStep("Details");
		assertInOrder(pc.renderPage("<p>BODY</p>"), "<div class=\"apptitle\">",
				"<span class=\"hinavpeer\">Orders</span>", "<span class=\"hinavpeer\">Open orders</span>",
				"<span class=\"hinavpeer\">Profile</span>", "<a href=\"help.jsp\" class=\"tools\">Help</a>",
				"List", "Details", "<span class=\"content\"><p>BODY</p></span></td></tr></table>", "<div id=\"footer\">");
	}

	@Test
	public void swtWindowsShowTheirTemplatesAndLinks() throws Exception {
		// window type, then H when it shows the help link and F when it shows the feedback link
		String[][] windows = { { "help", "F" }, { "feedback", "H" }, { "email", "HF" }, { "content", "HF" }, { "print", "" } };
		// For each type, the test checks the window meta tag, the <type>-window body class and the
		// window footer. print is the only type here without a window title.
		for (String[] window : windows) {
			PageComposer pc = page(window[0]);
			pc.setSWT("/help", "/feedback");
			String html = pc.renderPage("<p>BODY</p>");
			assertInOrder(html, "<meta name=\"window\" content=\"" + window[0] + "\">", "<title>Orders</title>",
					"<BODY class=\"" + window[0] + "-window\">", "<p>BODY</p>", "<div class=\"window-footer\">",
					"</BODY></HTML>");
			assertEquals(window[0], window[1].contains("H"), html.contains("<a class=\"swt-help\" href=\"/help\">Help</a>"));
			assertEquals(window[0], window[1].contains("F"), html.contains("href=\"/feedback\">Feedback</a>"));
			assertEquals(window[0], !"print".equals(window[0]), html.contains("<h1 class=\"window-title\">"));
		}
	}

	@Test
	public void unknownWindowTypeIsRefused() throws Exception {
		PageComposer pc = page("popup");
		// The unknown type is accepted by setTemplateLoader and is refused only when the page or
		// the footer is built.
		assertFails("windowTypeStr not set properly. windowTypeStr = popup", () -> pc.renderPage(""));
		assertFails("windowTypeStr not set properly. windowTypeStr = popup", () -> pc.getFooter());
	}

	@Test
	public void configFileAppliesEveryKey() throws Exception {
		// The keys mirror the setter calls used in the other tests. Some values are upper-cased or
		// padded: GUEST still gives auth=guest, and the title is trimmed to Configured.
		Properties config = new Properties();
		config.setProperty("ROOTPATH", ROOT);
		config.setProperty("APP.TEMPLATES.DIRECTORY", "sampleApp");
		config.setProperty("ENTITLEMENT.LEVEL", "GUEST");
		config.setProperty("LOGGEDIN", "false");
		config.setProperty("COUNRTY", "US");
		config.setProperty("LANGUAGE", "EN");
		config.setProperty("WINDOW.TYPE", "Embedded");
		config.setProperty("REFRESH", "false");
		config.setProperty("PAGE.TITLE", " Configured ");
		config.setProperty("SWT.HELP.URL", "/config-help");
		config.setProperty("SWT.HELP.VALUE", "Assistance");
		config.setProperty("HTML.INSERT.ONE", "<!--one-->");
		config.setProperty("HTML.INSERT.TWO", "<!--two-->");
		config.setProperty("RELATEDTOOLS.ACTIVATE", "false");
		config.setProperty("APPNAV.ACTIVATE", "true");
		config.setProperty("APPNAV.CONFIG.FILE", data("AppNav.properties"));
		// Tab 2 with step 1 selects Tags and its first step, Select. Stepped-process step 3 below
		// makes Submit current.
		config.setProperty("APPNAV.CURRENT.TAB", "2");
		config.setProperty("APPNAV.CURRENT.STEP", "1");
		config.setProperty("APPNAVSTEPPEDPROCESS.ACTIVATE", "true");
		config.setProperty("APPNAVSTEPPEDPROCESS.CONFIG.FILE", data("SteppedProcess.properties"));
		config.setProperty("APPNAVSTEPPEDPROCESS.CURRENT.STEP", "3");
		config.setProperty("MESSAGEBOX.ACTIVATE", "true");
		config.setProperty("MESSAGE.ONE.TYPE", "message");
		config.setProperty("MESSAGE.ONE.HEADER", "Header one");
		config.setProperty("MESSAGE.ONE.TITLE", "Title one");
		config.setProperty("MESSAGE.ONE.ELEMENT.ONE", "Element one");
		config.setProperty("MESSAGE.ONE.FOOTER", "Footer one");
		config.setProperty("MESSAGE.TWO.TYPE", "WARNING");
		config.setProperty("MESSAGE.TWO.ELEMENT.ONE", "Element two");
		config.setProperty("MESSAGE.TWO.ELEMENT.TWO", "Element three");
		// Fills elements three onward, each with its own key word as its text, so the list reads
		// Element two, Element three, THREE and so on up to TWENTY.
		for (int i = 2; i < NUMBERS.length; i++) {
			config.setProperty("MESSAGE.TWO.ELEMENT." + NUMBERS[i], NUMBERS[i]);
		}
		config.setProperty("CISCOLIVE.ACTIVATE", "true");
		config.setProperty("CISCOLIVE.INCLUDE", "graphic");
		config.setProperty("CISCOLIVE.TEAM", "Sales");
		config.setProperty("CISCOLIVE.BACKGROUND", "white");
		config.setProperty("CISCOLIVE.POPUP", "N");
		config.setProperty("CISCOLIVE.OPTIONALTEXT", "Ask us");
		config.setProperty("PERFORMANCE.MONITORING.ACTIVATE", "true");
		config.setProperty("APP.REDIRECTLOGOUT.URL", "/bye");
		File file = store(config, "embedded.properties");

		// The one-argument constructor takes every setting from the file. With only the SWT.HELP
		// keys given, a help link is drawn but no feedback link, and the related tools module is
		// left out.
		String html = new PageComposer(file.getPath()).renderPage("<p>BODY</p>");
		assertInOrder(html, "var pageLoadStart", "<title>Configured</title>", "<!--one-->",
				"<li class=\"current\"><span>Tags</span><ul class=\"subtabs\"><li class=\"current\"><span>Select</span>",
				"<li>Select</li><li>Review</li><li class=\"current\">Submit</li>",
				"<p class=\"message-header\">Header one</p><h3 class=\"message-title\">Title one</h3>"
						+ "<ul class=\"message-list\"><li>Element one</li></ul><p class=\"message-footer\">Footer one</p>",
				"<div class=\"warning\">", "<li>Element two</li><li>Element three</li><li>THREE</li>",
				"<li>EIGHT</li><li>NINE</li><li>TEN</li>", "<li>EIGHTEEN</li><li>NINETEEN</li><li>TWENTY</li></ul>", "<p>BODY</p>",
				"<a class=\"swt-help\" href=\"/config-help\">Assistance</a>", "routingaddr=wo_sales_btn&auth=guest",
				">Ask us</td>", "window.pageLoadTime", "var logoutRedirectURL = '/bye';", "<!--two-->");
		assertFalse(html.contains("swt-feedback"));
		assertFalse(html.contains("Related Tools</h3>"));

		Properties child = new Properties();
		child.setProperty("APP.TEMPLATES.DIRECTORY", "sampleApp");
		child.setProperty("WINDOW.TYPE", "child");
		child.setProperty("CHILDLEFTNAV.ACTIVATE", "true");
		child.setProperty("CHILDLEFTNAV.CONFIG.FILE", data("ChildLeftNav.properties"));
		// The current group, tab and step are given by number in the file, not by name.
		child.setProperty("CHILDLEFTNAV.CURRENT.GROUP", "1");
		child.setProperty("CHILDLEFTNAV.CURRENT.TAB", "2");
		child.setProperty("CHILDLEFTNAV.CURRENT.STEP", "0");
		child.setProperty("APPL.MARGIN.ACTIVATE", "true");
		html = new PageComposer(store(child, "child.properties").getPath()).renderPage("<p>BODY</p>");
		assertInOrder(html, "<BODY class=\"child\">", "<span class=\"hinavpeer\">Closed orders</span>",
				"<span class=\"content\"><p>BODY</p></span>");
	}

	@Test
	public void configFileIsCachedUnlessRefreshed() throws Exception {
		Properties config = new Properties();
		config.setProperty("APP.TEMPLATES.DIRECTORY", "sampleApp");
		config.setProperty("PAGE.TITLE", "First");
		// This first construction reads and caches the file. After the file is rewritten, passing
		// false reuses the cached title First, while the one-argument constructor reads the file
		// again and sees Second.
		String path = store(config, "cached.properties").getPath();
		new PageComposer(path);
		config.setProperty("PAGE.TITLE", "Second");
		store(config, "cached.properties");

		assertTrue(new PageComposer(path, false).getHeader().contains("<title>First</title>"));
		assertTrue(new PageComposer(path).getHeader().contains("<title>Second</title>"));
	}

	@Test
	public void localeChoosesTheEncodingOfTheTemplates() throws Exception {
		PageComposer pc = new PageComposer(ROOT, INTERIM_APP);
		// The interim application starts with ISO-8859-1, so the UTF-8 bytes of é in its template
		// show as two characters. Setting a US locale switches the encoding to UTF-8 and the text
		// reads correctly.
		pc.setTemplateLoader("0", "US", "en", "embedded", "Interim", false, true);
		assertEquals("ISO-8859-1", pc.getEncoding());
		assertTrue(pc.getHeader().contains("<h1>Caf\u00c3\u00a9 interim</h1>"));

		pc.setLocale(Locale.US);
		assertEquals("UTF-8", pc.getEncoding());
		assertTrue(pc.getHeader().contains("<h1>Caf\u00e9 interim</h1>"));

		// The sample application maps locales differently: en_US gives ISO-8859-1, as its
		// properties say, and Germany gives UTF-8.
		PageComposer sample = page("embedded");
		sample.setLocale(Locale.US);
		assertEquals("ISO-8859-1", sample.getEncoding());
		sample.setLocale(Locale.GERMANY);
		assertEquals("UTF-8", sample.getEncoding());
	}

	/**
	 * Saves the properties into the temporary folder, replacing any file with that name, and
	 * returns the file so its path can be passed to PageComposer.
	 */
	private File store(Properties config, String name) throws Exception {
		File file = new File(folder.getRoot(), name);
		try (OutputStream out = new FileOutputStream(file)) {
			config.store(out, null);
		}
		return file;
	}
}
