/*
 * Tests MessageBox, which collects messages and renders them all inside one message-box wrapper.
 * Each message has a type, header, title, element list and footer. The type supplies the CSS class
 * names for every part of that message. addMessage returns a one-based index, and the setters take
 * that index.
 */
package com.cisco.appsui.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class MessageBoxTest extends TemplatesTestBase {

	private static final String BOX = "<div class=\"message-box\"><div class=\"message-box-header\"></div><div class=\"message-box-body\">";
	private static final String END = "</div></div>";

	@Test
	public void rendersMessagesWithHeaderTitleElementsAndFooter() throws Exception {
		MessageBox box = new MessageBox();
		// Text given with addMessage becomes the first element of the message, and the $ signs
		// appear literally in the output.
		int first = box.addMessage("Message", "Saved $5");
		box.setMessageHeader(first, "Header $1");
		box.setMessageTitle(first, "Title");
		box.addMessageElement(first, "Sent");
		box.setMessageFooter(first, "Footer");
		int second = box.addMessage();
		// A message with no header, title or footer still renders those elements, empty.
		box.setMessageType(second, "CONFIRMATION");
		box.addMessageElement(second, "Done");
		assertEquals(BOX + "<div class=\"message\"><p class=\"message-header\">Header $1</p><h3 class=\"message-title\">Title</h3>"
				+ "<ul class=\"message-list\"><li>Saved $5</li><li>Sent</li></ul><p class=\"message-footer\">Footer</p></div>"
				+ "<div class=\"confirmation\"><p class=\"confirmation-header\"></p><h3 class=\"confirmation-title\"></h3>"
				+ "<ul class=\"confirmation-list\"><li>Done</li></ul><p class=\"confirmation-footer\"></p></div>" + END,
				box.getMessageBox());

		// After the first message is removed, only the confirmation message is rendered.
		box.removeMessage(first);
		assertEquals(BOX + "<div class=\"confirmation\"><p class=\"confirmation-header\"></p><h3 class=\"confirmation-title\"></h3>"
				+ "<ul class=\"confirmation-list\"><li>Done</li></ul><p class=\"confirmation-footer\"></p></div>" + END,
				box.getMessageBox());
	}

	@Test
	public void typeIsStoredInLowerCaseWhateverSetsIt() throws Exception {
		MessageBox box = new MessageBox(new PropertyReader("sampleApp"));
		// Types given in upper or mixed case are stored in lower case, as the warning and
		// confirmation classes show.
		box.addMessage("WARNING", new ArrayList(Arrays.asList("One", "Two")));
		int index = box.addMessage();
		box.setMessage(index, "Confirmation", "Header", "Title", "Three", "Footer");
		assertEquals(BOX + "<div class=\"warning\"><p class=\"warning-header\"></p><h3 class=\"warning-title\"></h3>"
				+ "<ul class=\"warning-list\"><li>One</li><li>Two</li></ul><p class=\"warning-footer\"></p></div>"
				+ "<div class=\"confirmation\"><p class=\"confirmation-header\">Header</p><h3 class=\"confirmation-title\">Title</h3>"
				+ "<ul class=\"confirmation-list\"><li>Three</li></ul><p class=\"confirmation-footer\">Footer</p></div>" + END,
				box.getMessageBox());
	}

	@Test
	public void wrongIndexesAndTypesAreRefused() throws Exception {
		MessageBox box = new MessageBox();
		// An empty box and a message without a type are both refused when rendering, not when
		// added.
		assertFails("There are no messages defined", () -> box.getMessageBox());
		box.addMessage();
		assertFails("Message type is mandatory.", () -> box.getMessageBox());
		assertFails("Invalid Message Index", () -> { box.setMessageType(2, "message"); return null; });
		assertFails("Invalid Message Index", () -> { box.addMessageElement(0, "text"); return null; });
		// Only message, confirmation and warning are accepted as types.
		assertFails("error is an Invalid Message Type. Valid Message Types are message|confirmation|warning",
				() -> { box.setMessageType(1, "error"); return null; });
		assertFails("\n\nMessage number does not exist. Specify the correct message number.\n\n",
				() -> { box.removeMessage(2); return null; });
	}
}
