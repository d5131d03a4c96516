/*
 * Exercises the RelatedLinks container and the two dynamic generators by building sections and
 * links and comparing the text that comes back. The assertions show that section names are matched
 * without regard to case, that a section holds at most four links, that there are at most four
 * sections, and that adding the same link twice keeps one entry. Both generators return a fixed
 * HTML comment whatever they are given, while RelatedToolsGenerator still enforces its own
 * four-tool limit.
 */
package com.cisco.appsui.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RelatedLinksTest extends TemplatesTestBase {

	@Test
	public void sectionsHoldUpToFourLinks() {
		RelatedLinks links = new RelatedLinks();
		assertTrue(links.addSection("Tools"));
		assertTrue(links.addSection("Docs"));
		for (int i = 1; i <= 4; i++) {
			// The section is named "Tools" but the lowercase "tools" is accepted here, so section
			// lookup ignores case.
			assertTrue(links.addLink("tools", new Link("Tool " + i, "/tool" + i)));
		}
		assertFalse("a fifth link is refused", links.addLink("Tools", new Link("Tool 5", "/tool5")));
		assertFalse("no such section", links.addLink("Nowhere", new Link("Lost", "/lost")));
		Link guide = new Link("Guide", "/guide");
		links.addLink("Docs", guide);
		// Adding the same Link object a second time leaves one entry, as the expected text below
		// lists Guide only once.
		links.addLink("Docs", guide);
		// Each section prints as a newline and its name, and each link prints on its own line as
		// two spaces, the link name, then the URL in parentheses.
		assertEquals("\nTools\n  Tool 1 (/tool1)\n  Tool 2 (/tool2)\n  Tool 3 (/tool3)\n  Tool 4 (/tool4)\nDocs\n  Guide (/guide)",
				links.toString());

		links.removeLink("Docs", guide);
		// "TOOLS" removes the section added as "Tools". Docs is left with no links, so it prints
		// as its name alone.
		links.removeSection("TOOLS");
		assertEquals("\nDocs", links.toString());
		// Docs plus these three makes four sections, so the next one is the fifth.
		for (int i = 0; i < 3; i++) {
			assertTrue(links.addSection("More " + i));
		}
		assertFalse("a fifth section is refused", links.addSection("Too many"));
		links.removeAllSections();
		// With no sections left, toString gives the empty string.
		assertEquals("", links.toString());
	}

	@Test
	public void dynamicGeneratorsAnswerTheirNotSupportedComment() throws Exception {
		PropertyReader reader = new PropertyReader("sampleApp");
		RelatedLinks links = new RelatedLinks();
		links.addSection("Docs");
		links.addLink("Docs", new Link("Guide", "/guide"));
		// The section and its link do not change the answer; the generator returns only the
		// comment.
		assertEquals("<!-- Dynamic Related Links are not supported anymore!! -->\n", new RelatedLinksGenerator(reader).getRelatedLinks(links));

		RelatedToolsGenerator tools = new RelatedToolsGenerator(reader);
		Link first = new Link("Tool 1", "/tool1");
		assertTrue(tools.addTool(first));
		assertFalse("duplicate", tools.addTool(first));
		assertFalse("null", tools.addTool(null));
		for (int i = 2; i <= 4; i++) {
			tools.addTool(new Link("Tool " + i, "/tool" + i));
		}
		assertFalse("a fifth tool is refused", tools.addTool(new Link("Tool 5", "/tool5")));
		assertTrue(tools.removeTool(0));
		// Removing index 0 leaves three tools at indexes 0 to 2, so index 3 is out of range and
		// refused.
		assertFalse(tools.removeTool(3));
		assertEquals(3, tools.getSize());
		assertEquals("<!-- Dynamic Related Tools are not supported anymore!! -->\n", tools.getRelatedTools());
	}
}
