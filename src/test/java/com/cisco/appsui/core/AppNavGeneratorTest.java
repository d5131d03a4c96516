/*
 * Runs AppNavGenerator against the sample AppNav.properties. The tests cover rendering the tabs
 * with the subtabs of the current tab, stepwise and history linking, editing tabs, steps and
 * optional links, and the errors for bad numbers or names. readAppNav builds a fresh generator
 * before each test, so edits made in one test never reach another. Tab and step numbers are
 * one-based, and 0 marks no entry as current.
 */
package com.cisco.appsui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class AppNavGeneratorTest extends TemplatesTestBase {

	/**
	 * The Help and Feedback list that comes before the tab markup while optional links are on.
	 */
	private static final String OPTIONAL_LINKS = "<ul class=\"optlinks\"><li><a href=\"help.jsp\">Help</a></li>"
			+ "<li><a href=\"help.jsp?window=feedback\">Feedback</a></li></ul>";

	private AppNavGenerator appNav;

	@Before
	public void readAppNav() throws Exception {
		appNav = new AppNavGenerator(new PropertyReader("sampleApp"), data("AppNav.properties"), false);
	}

	@Test
	public void rendersTabsAndTheStepsOfTheCurrentTab() throws Exception {
		// With tab 1 and step 2, the current tab and step become spans instead of links. Only the
		// current tab gets a subtabs list.
		assertEquals(OPTIONAL_LINKS + "<div class=\"appnav\"><ul class=\"tabs\">"
				+ "<li class=\"current\"><span>Embedded page</span><ul class=\"subtabs\">"
				+ "<li><a href=\"index.jsp\">Overview</a></li><li class=\"current\"><span>Details</span></li></ul>"
				+ "<li><a href=\"tags.jsp\">Tags</a></li><li><a href=\"child.jsp\">Child window</a></li></ul></div>",
				appNav.getAppNav(1, 2));
		// Looking up by name must give the same markup as the matching numbers.
		assertEquals(appNav.getAppNav(1, 2), appNav.getAppNav("Embedded page", "Details"));
		assertEquals(appNav.getAppNav(2), appNav.getAppNav("Tags"));
		assertFalse(appNav.getAppNav(0).contains("current"));
	}

	@Test
	public void stepwiseTypesLinkOnlyWhatComesBeforeTheCurrentOne() throws Exception {
		// In stepwise mode, entries before the current one stay links and entries after it become
		// inactive spans. With tab 2 and step 1, Embedded page is linked, Child window is
		// inactive, and Review, which follows Select, is inactive.
		appNav.setTabsType("STEPWISE");
		appNav.setStepsType(2, "STEPWISE");
		String html = appNav.getAppNav(2, 1);
		assertTrue(html.contains("<li><a href=\"index.jsp\">Embedded page</a></li>"));
		assertTrue(html.contains("<li class=\"inactive\"><span>Child window</span></li>"));
		assertTrue(html.contains("<li class=\"current\"><span>Select</span></li><li class=\"inactive\"><span>Review</span></li>"));

		// With the history flags on, a link back to an earlier entry becomes
		// javascript:history.go(-1) instead of its own URL.
		appNav.setAppNavTabHistory(true);
		appNav.setAppNavStepHistory(true);
		html = appNav.getAppNav(2, 2);
		assertTrue(html.contains("<a href=\"javascript:history.go(-1)\">Embedded page</a>"));
		assertTrue(html.contains("<a href=\"javascript:history.go(-1)\">Select</a>"));
	}

	@Test
	public void tabsAndStepsCanBeChanged() throws Exception {
		appNav.setTabName(1, "First");
		appNav.setTabURL(1, "first.jsp");
		appNav.addTab("Last", "last.jsp");
		// Inserting at 1 shifts the numbers. The tabs become New first, First, Tags, Child window,
		// Last, and after the removal Tags is tab 3 and Last is tab 4. The Tags steps go from
		// Pick, Review to Start, Pick once Review is removed, and Pick is then made inactive.
		appNav.addTab(1, "New first", "new.jsp");
		appNav.removeTab("Child window");
		appNav.activateTab(2, false);
		appNav.setStepName(3, 1, "Pick");
		appNav.setStepURL(3, 1, "pick.jsp");
		appNav.addStep(3, 1, "Start", "start.jsp");
		appNav.removeStep(3, "Review");
		appNav.activateStep(3, 2, false);
		appNav.addStep(4, "Only", "only.jsp");
		// The query string is added to the end of each rendered link, for example new.jsp?x=1.
		appNav.appendQueryString("?x=1");
		assertTrue(appNav.getAppNav(3, 0).contains("<ul class=\"tabs\"><li><a href=\"new.jsp?x=1\">New first</a></li>"
				+ "<li class=\"inactive\"><span>First</span></li><li class=\"current\"><span>Tags</span><ul class=\"subtabs\">"
				+ "<li><a href=\"start.jsp?x=1\">Start</a></li><li class=\"inactive\"><span>Pick</span></li></ul>"
				+ "<li><a href=\"last.jsp?x=1\">Last</a></li></ul>"));
		assertTrue(appNav.getAppNav(4, 1).contains("<li class=\"current\"><span>Last</span><ul class=\"subtabs\">"
				+ "<li class=\"current\"><span>Only</span></li></ul>"));
	}

	@Test
	public void optionalLinksFollowTheirStatusAndFlags() throws Exception {
		// Optional links use the same current and inactive rendering as tabs. Setting their status
		// to OFF drops the whole list.
		appNav.setCurrentOptionalLink(1);
		appNav.activateOptionalLink(2, false);
		appNav.setOptionalLinkName(2, "Comments");
		assertTrue(appNav.getAppNav(0).startsWith("<ul class=\"optlinks\"><li class=\"current\"><span>Help</span></li>"
				+ "<li class=\"inactive\"><span>Comments</span></li></ul><div class=\"appnav\">"));
		appNav.setOptionalLinksStatus("OFF");
		assertTrue(appNav.getAppNav(0).startsWith("<div class=\"appnav\">"));
	}

	@Test
	public void wrongTabsAndStepsAreRefused() throws Exception {
		// The range in the message runs from 0 to the count. The sample has three tabs, so tab 4
		// is refused, and tab 1 has two steps, so step 3 is refused. Tab 3 has no steps, so asking
		// for its step 1 fails.
		assertFails("\n\nThe current Tab you requested, is out of bounds.\nThe tab number must be 0 to 3, your request was: 4\n\n",
				() -> appNav.getAppNav(4, 0));
		assertFails("\n\nThe current Step you requested, is out of bounds.\nThe step number must be 0 to 2, your request was: 3\n\n",
				() -> appNav.getAppNav(1, 3));
		assertFails("\n\nNo Steps exists for this tab\n\n", () -> appNav.getAppNav(3, 1));
		assertFails("\n\nThe Current Tab you have requested, doesn't exist \n\n", () -> appNav.getAppNav("Nowhere"));
		assertFails("\n\nThe Current Step you have requested, doesn't exist \n\n", () -> appNav.getAppNav("Tags", "Nowhere"));
	}
}
