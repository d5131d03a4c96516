/*
 * Checks that ABNGenerator puts one or two banner descriptions into a fixed HTML table, with each
 * banner in its own row and a 7-pixel-high spacer row between two banners.
 */
package com.cisco.appsui.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ABNGeneratorTest extends TemplatesTestBase {

	/**
	 * Builds the row the generator emits for one banner: a 7-pixel-wide spacer cell, then a
	 * top-aligned cell that holds the image markup. Every line ends with \n\r, as in the expected
	 * output.
	 */
	private static String row(String image) {
		return "<tr>\n\r<td><img src=\"/images/spacer.gif\" width=\"7\" height=\"1\" alt=\"\"></td>\n\r"
				+ "<td valign=\"top\">\n\r" + image + "</td></tr>\n\r";
	}

	@Test
	public void rendersOneOrTwoBanners() throws Exception {
		ABNGenerator generator = new ABNGenerator(new PropertyReader("sampleApp"));
		String first = "<a href=\"/offer\"><img src=\"offer.gif\" height=\"60\" width=\"120\" alt=\"Offer\" border=\"0\"></a>";
		String second = "<a href=\"/news\"><img src=\"news.gif\" height=\"30\" width=\"90\" alt=\"\" border=\"0\"></a>";
		String start = "\t<!-- Ad Banners -->\n\r<table border=\"0\" bgcolor=\"#ffffff\" width=\"177\" cellspacing=0 cellpadding=0>\n\r";
		String end = "<TR><TD><BR></TD></TR>\n\r</table>\n\r\t<!-- End Ad Banners -->\n\r";
		ABNData offer = new ABNData("offer.gif", "/offer", 60, 120, "Offer");

		assertEquals(start + row(first) + end, generator.getAdBanner(offer));
		// The news banner is built without alt text, and the expected markup shows alt="" for it.
		assertEquals(start + row(first) + "<!-- start of spacer--><tr>\n\r<td><img src=\"/images/spacer.gif\" width=\"7\" "
				+ "height=\"7\" alt=\"\"></td>\n\r</tr><!-- end of spacer-->" + row(second) + end,
				generator.getAdBanner(offer, new ABNData("news.gif", "/news", 30, 90)));
	}
}
