/*
 * Checks the HTML that ToolBar and Button produce for FORM, TABLE and PAGINATION toolbars, built
 * either from a properties file or through setters and addButton. It also checks the exact message
 * for each invalid toolbar or button. Properties files are written into a temporary folder by
 * config, and the button helper fills all five button fields so that each case changes only the
 * field under test.
 */
package com.cisco.appsui.core;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToolBarTest extends TemplatesTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The value is the name in upper case, so a button named "go" renders with value "GO".
	 */
	private static Button button(String name, String type, String status, String action) {
		Button button = new Button();
		button.setButtonName(name);
		button.setButtonValue(name.toUpperCase());
		button.setButtonType(type);
		button.setButtonStatus(status);
		button.setButtonAction(action);
		return button;
	}

	@Test
	public void formToolBarFromAPropertiesFile() throws Exception {
		// In the rendered output each position gets its own div. ACTIVE gives the class "button",
		// DEFAULT gives "button default", and an onclick action is rendered as location.href with
		// the URL quoted as &#39;.
		assertEquals("<div class=\"toolbar\"><div class=\"toolbar-form\">"
				+ "<div class=\"toolbar-left\"><input type=\"button\" class=\"button\" name=\"back\" value=\"Back\" onclick=\"location.href=&#39;index.jsp&#39;\"></div>"
				+ "<div class=\"toolbar-center\"><input type=\"reset\" class=\"button\" name=\"clear\" value=\"Clear\"></div>"
				+ "<div class=\"toolbar-right\"><input type=\"submit\" class=\"button default\" name=\"save\" value=\"Save\"></div>"
				+ "</div></div>", new ToolBar(data("ToolBar.properties")).renderToolBar());

		// Builds one properties text with twenty LEFT submit buttons, for example
		// TOOLBAR.ONE.BUTTON.NAME=ONE and TOOLBAR.ONE.BUTTON.VALUE=1. The test expects them in
		// numeric order and counts that none are lost.
		StringBuilder lines = new StringBuilder("TOOLBAR.TYPE=FORM");
		String[] names = new String[NUMBERS.length];
		for (int i = 0; i < NUMBERS.length; i++) {
			String key = "\nTOOLBAR." + NUMBERS[i] + ".BUTTON.";
			lines.append(key).append("NAME=").append(NUMBERS[i]).append(key).append("VALUE=").append(i + 1)
					.append(key).append("TYPE=SUBMIT").append(key).append("STATUS=ACTIVE").append(key).append("POSITION=LEFT");
			names[i] = "name=\"" + NUMBERS[i] + "\" value=\"" + (i + 1) + "\"";
		}
		String html = new ToolBar(config(lines.toString())).renderToolBar();
		assertInOrder(html, names);
		// split gives one more piece than there are occurrences, since the text before the first
		// input is a piece too; twenty inputs give twenty-one pieces.
		assertEquals(NUMBERS.length, html.split("<input").length - 1);
	}

	@Test
	public void tableToolBarFromCodeWithEveryKindOfButton() throws Exception {
		ToolBar toolBar = new ToolBar();
		// A lowercase type and mixed-case positions are accepted. Within a cell, buttons appear in
		// the order added: go before send on the right, undo before off on the left.
		toolBar.setToolBarType("table");
		toolBar.addButton("right", button("go", "ONCLICK", "default", "/go"));
		// An empty action counts as no action, so this submit button is allowed and renders
		// without onclick.
		toolBar.addButton("RIGHT", button("send", "submit", "active", ""));
		toolBar.addButton("Left", button("undo", "RESET", "DEFAULT", null));
		// INACTIVE renders the class "button inactive" and adds disabled.
		toolBar.addButton("LEFT", button("off", "ONCLICK", "INACTIVE", null));
		Button pay = button("pay", "ONCLICK", "ACTIVE", "pay.jsp?total=$5");
		// The $ in the value and in the action URL is kept as written in the output.
		pay.setButtonValue("Pay $5");
		toolBar.addButton("CENTER", pay);
		assertEquals("<div class=\"toolbar\"><table class=\"toolbar-table\"><tr>"
				+ "<td class=\"toolbar-left\"><input type=\"reset\" class=\"button default\" name=\"undo\" value=\"UNDO\">"
				+ "<input type=\"button\" class=\"button inactive\" name=\"off\" value=\"OFF\" disabled></td>"
				+ "<td class=\"toolbar-center\"><input type=\"button\" class=\"button\" name=\"pay\" value=\"Pay $5\" "
				+ "onclick=\"location.href=&#39;pay.jsp?total=$5&#39;\"></td>"
				+ "<td class=\"toolbar-right\"><input type=\"button\" class=\"button default\" name=\"go\" value=\"GO\" onclick=\"location.href=&#39;/go&#39;\">"
				+ "<input type=\"submit\" class=\"button\" name=\"send\" value=\"SEND\"></td>"
				+ "</tr></table></div>", toolBar.generateToolBar());
	}

	@Test
	public void paginationWithPagesAndItemsPerPage() throws Exception {
		// The current page is 2 of 3, built from PAGE_URL plus ?page=n, and page 2 is marked
		// selected. No previous URL is set, so Previous renders as an inactive span. With
		// ITEMSPERPAGE 20 and an interval of 10, the items list offers 10 to 50 with 20 selected,
		// each option linking to ITEM_URL plus ?page=n.
		ToolBar toolBar = new ToolBar(config("TOOLBAR.TYPE=PAGINATION", "TOOLBAR.MESSAGE=11-20 of 30",
				"TOOLBAR.NEXT_URL=/list?page=3", "TOOLBAR.PAGE_URL=/list", "TOOLBAR.CURRENTPAGE=2", "TOOLBAR.NOOFPAGES=3",
				"TOOLBAR.ITEMSPERPAGE=20", "TOOLBAR.ITEM_URL=/items"));
		toolBar.setIntervalItemPerPage(10);
		// Pagination output contains no buttons, so this one never appears.
		toolBar.addButton("LEFT", button("ignored", "SUBMIT", "ACTIVE", null));
		assertEquals("<div class=\"pagination\"><span class=\"pagination-message\">11-20 of 30</span>"
				+ "<span class=\"previous inactive\">Previous</span>"
				+ "<select class=\"page-list\" onchange=\"location.href=this.value\"><option value=\"/list?page=1\">1</option>"
				+ "<option value=\"/list?page=2\" selected>2</option><option value=\"/list?page=3\">3</option></select>"
				+ "<a class=\"next\" href=\"/list?page=3\">Next</a>"
				+ "<select class=\"items-per-page\" onchange=\"location.href=this.value\"><option value=\"/items?page=1\">10</option>"
				+ "<option value=\"/items?page=2\" selected>20</option><option value=\"/items?page=3\">30</option>"
				+ "<option value=\"/items?page=4\">40</option><option value=\"/items?page=5\">50</option></select></div>",
				toolBar.renderToolBar());

		toolBar.setPreviousURL("/list?page=1");
		toolBar.setNextURL(null);
		// With zero pages and zero items per page, both select lists are left out. A null next URL
		// makes Next an inactive span.
		toolBar.setTotalNumberOfPages(0);
		toolBar.setItemsPerPage(0);
		assertEquals("<div class=\"pagination\"><span class=\"pagination-message\">11-20 of 30</span>"
				+ "<a class=\"previous\" href=\"/list?page=1\">Previous</a><span class=\"next inactive\">Next</span></div>",
				toolBar.renderToolBar());
	}

	@Test
	public void wrongToolBarsAndButtonsAreRefused() throws Exception {
		final ToolBar toolBar = new ToolBar();
		// generateToolBar first reports a missing type, and only once a type is set does it report
		// an invalid one.
		assertFails("ToolBar type is mandatory.", () -> toolBar.generateToolBar());
		toolBar.setToolBarType("GRID");
		assertFails("Invalid ToolBar Type.", () -> toolBar.generateToolBar());
		assertFails("Button attributes are not set.", () -> add(toolBar, "LEFT", null));
		// A null status is caught by the mandatory-fields check before any type or action check.
		assertFails("Button Name|Value|Type|Status are mandatory for all types of Buttons.",
				() -> add(toolBar, "LEFT", button("x", "SUBMIT", null, null)));
		assertFails("Invalid button type.", () -> add(toolBar, "LEFT", button("x", "LINK", "ACTIVE", null)));
		assertFails("Button Action is mandatory for Onclick Button.", () -> add(toolBar, "LEFT", button("x", "ONCLICK", "ACTIVE", null)));
		assertFails("Button Action is not allowed for Reset|Submit Buttons.", () -> add(toolBar, "LEFT", button("x", "RESET", "ACTIVE", "/x")));
		assertFails("Invalid Button Position", () -> add(toolBar, "TOP", button("x", "SUBMIT", "ACTIVE", null)));
		// renderButton checks status and type itself, not only when the button is added through
		// addButton.
		assertFails("Invalid Button Status :- Valid Status are Default|Active|Inactive",
				() -> button("x", "SUBMIT", "ON", null).renderButton());
		assertFails("Button Type and Button Status are mandatory", () -> button("x", null, "ACTIVE", null).renderButton());
		// The properties constructor validates the type when it runs, so no render call is needed
		// to get these errors.
		assertFails("ToolBar Type is mandatory.", () -> new ToolBar(config("TOOLBAR.MESSAGE=none")));
		assertFails("ToolBar Type's FORM|TABLE|PAGINATION .", () -> new ToolBar(config("TOOLBAR.TYPE=GRID")));

		final ToolBar pages = new ToolBar();
		pages.setToolBarType("PAGINATION");
		pages.setPaginationMessage("none");
		pages.setTotalNumberOfPages(2);
		// Two pages with no page URL is refused. After the pages are set to zero, one item per
		// page with no item URL is refused in the same way.
		assertFails("Page URL is not set. Page URL is mandatory if no of pages are more than or equal to 1.", () -> pages.renderToolBar());
		pages.setTotalNumberOfPages(0);
		pages.setItemsPerPage(1);
		assertFails("Item URL is not set. Item URL is mandatory if no of items are more than or equal to 1.", () -> pages.renderToolBar());
	}

	/**
	 * Wraps the void addButton call so that it fits the Callable that assertFails takes.
	 */
	private static Object add(ToolBar toolBar, String position, Button button) throws Exception {
		toolBar.addButton(position, button);
		return null;
	}

	private String config(String... lines) throws Exception {
		// Joins the lines with newlines into a new file of the temporary folder, which the rule
		// removes after each test, and returns its path.
		return write(folder.newFile(), String.join("\n", lines)).getPath();
	}
}
