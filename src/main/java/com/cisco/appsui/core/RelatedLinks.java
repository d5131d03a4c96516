/*
 * Holds named sections of links, refusing a fifth section and, through addLink, a fifth link in a
 * section. Sections stay in insertion order in a linked list; every lookup by name walks that list
 * and matches ignoring case, so the first matching section wins. Changing a section finds it
 * through a list iterator positioned just before it, steps onto it and works on it in place.
 * toString walks sections and their links to render an indented text outline.
 */
package com.cisco.appsui.core;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * RelatedLinks class
 *
 * This is the class that holds all of the related links.  It holds
 * them in a linked list of sections.  Max is set to four links for the
 * total displayable links.  This can be reset via the private max
 * parameter below.
 *
 * Add/Remove/Get have been added in this, but this is not a full
 * implementation.  However, it is written in ways that this
 * class could be extended upon to provide full functionality for linklist
 * handling.
 *
 */
public class RelatedLinks {

	/**
	 * Shared cap used twice: at most four sections in the list, and at most four links per section
	 * when added through addLink.
	 */
	private static final int max = 4;
	private LinkedList sections;

	protected LinkedList getSections() {
		return sections;
	}

	public RelatedLinks() {
		sections = new LinkedList();
	}

	/**
	 * Returns the iterator with its cursor just before the first section whose name matches
	 * ignoring case, so the caller's next() yields that section and remove or set then act on it;
	 * without the step back, next() would return the section after the match. Returns null when
	 * nothing matches, including on an empty list.
	 */
	private ListIterator getSectionIterator(String sectionName) {
		ListIterator sectionIterator = sections.listIterator();
		while (sectionIterator.hasNext()) {
			Section tempSection = (Section) sectionIterator.next();
			if (tempSection.getSectionName().equalsIgnoreCase(sectionName)) {
				sectionIterator.previous();
				return sectionIterator;
			}
		}
		return null;
	}

	/**
	 * Fails once four sections exist; duplicate names are accepted, but lookups only ever reach
	 * the first of them.
	 */
	public boolean addSection(String sectionName) {
		if (sections.size() < this.max) {
			Section tempSection = new Section(sectionName);
			sections.add(tempSection);
			return true;
		}
		return false;
	}

	public void removeSection(String sectionName) {
		ListIterator sectionIterator = getSectionIterator(sectionName);
		if (sectionIterator != null) {
			// remove needs a preceding next on the same iterator, so this steps onto the matched
			// section first; only the first match is removed and an unknown name is ignored.
			sectionIterator.next();
			sectionIterator.remove();
		}
	}

	/**
	 * Returns false both when no section matches and when the section's getSize is already four,
	 * and the caller cannot tell which; main's messages therefore name both reasons.
	 */
	public boolean addLink(String sectionName, Link link) {
		ListIterator sectionIterator = getSectionIterator(sectionName);
		if (sectionIterator != null) {
			Section tempSection = (Section) sectionIterator.next();
			if (tempSection.getSize() < this.max) {
				tempSection.addLink(link);
				sectionIterator.set(tempSection);
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Does nothing when the section is absent; the outcome for a link not in the section is left
	 * to Section.removeLink.
	 */
	public void removeLink(String sectionName, Link link) {
		ListIterator sectionIterator = getSectionIterator(sectionName);
		if (sectionIterator != null) {
			Section tempSection = (Section) sectionIterator.next();
			tempSection.removeLink(link);
			sectionIterator.set(tempSection);
		}
	}

	public void removeAllSections() {
		sections.clear();
	}

	/**
	 * Puts each section name on its own line and each of its links on a following line indented
	 * two spaces, e.g. a newline, CAMP, a newline, two spaces, then a link's text; the result
	 * starts with a newline and is empty when there are no sections.
	 */
	public String toString() {
		StringBuffer relatedNavLinks = new StringBuffer();
		ListIterator sectionIterator = sections.listIterator(0);
		while (sectionIterator.hasNext()) {
			relatedNavLinks.append("\n");
			Section tempSection = (Section) sectionIterator.next();
			relatedNavLinks.append(tempSection.getSectionName());
			ListIterator linkIterator = tempSection.links.listIterator(0);
			while (linkIterator.hasNext()) {
				relatedNavLinks.append("\n  ");
				Link tempLink = (Link) linkIterator.next();
				relatedNavLinks.append(tempLink.toString());
			}
		}
		return relatedNavLinks.toString();
	}

	public static void main(String args[]) {
		// the following is sample code designed to show what the creation of the linked list looks like
		RelatedLinks relatedLinks = new RelatedLinks();
		relatedLinks.addSection("PORTAL LAUNCH");
		relatedLinks.addSection("CAMP");

		Link home 	= new Link("Home","http://intranet.example/portal/launch/");
		Link UE 	= new Link("User Experience","http://intranet.example/portal/launch/user_exp/");
	        Link WSF 	= new Link("Web Services Framework","http://intranet.example/portal/launch/enabling_tech/");
	        Link CD		= new Link("Content Development","http://intranet.example/portal/launch/content/");
	        Link AM		= new Link("Application Migration","http://intranet.example/portal/launch/apps_migration/");
		
		Link UIG	= new Link("UI Guidelines","http://fileserver.example/Workgroups/Web/Published/App_Migration/UI_Guidelines_Related/Must-Haves.doc");
		Link TA		= new Link("Technical Approach","http://fileserver.example/Workgroups/Web/Published/App_Migration/UI_Guidelines_Related/app_migration.pdf");
		Link TS		= new Link("Templates and Samples","http://fileserver.example/Workgroups/Web/Published/App_Migration/UI_Guidelines_Related/UI_Templates");
		Link KP		= new Link("Kick-Off Presentation","http://fileserver.example/Workgroups/Web/Published/App_Migration/CAMP_docs/CAMP_Kickoff.ppt");
	        Link IT		= new Link("Issue Tracker","http://intranet.example/issues/cgi-bin/");

		// Each section is given five links, one more than the cap, to exercise the four-link limit
		// and its failure message.
		if (!relatedLinks.addLink("PORTAL LAUNCH", home)) {
			System.out.println("Max links exceeded, section PORTAL LAUNCH does not exist. Add failed for link " + home);
		}
		if (!relatedLinks.addLink("PORTAL LAUNCH", UE)) {
			System.out.println("Max links exceeded, section PORTAL LAUNCH does not exist. Add failed for link " + UE);
		}
		if (!relatedLinks.addLink("PORTAL LAUNCH", WSF)) {
			System.out.println("Max links exceeded, section PORTAL LAUNCH does not exist. Add failed for link " + WSF);
		}		
		if (!relatedLinks.addLink("PORTAL LAUNCH", CD)) {
			System.out.println("Max links exceeded, section PORTAL LAUNCH does not exist. Add failed for link " + CD);
		}		
		if (!relatedLinks.addLink("PORTAL LAUNCH", AM)) {
			System.out.println("Max links exceeded, section PORTAL LAUNCH does not exist. Add failed for link " + AM);
		}		
		if (!relatedLinks.addLink("CAMP", UIG)) {
			System.out.println("Max links exceeded, section CAMP does not exist. Add failed for link " + UIG);
		}
		if (!relatedLinks.addLink("CAMP", TA)) {
			System.out.println("Max links exceeded, section CAMP does not exist. Add failed for link " + TA);
		}
		if (!relatedLinks.addLink("CAMP", TS)) {
			System.out.println("Max links exceeded, section CAMP does not exist. Add failed for link " + TS);
		}		
		if (!relatedLinks.addLink("CAMP", KP)) {
			System.out.println("Max links exceeded, section CAMP does not exist. Add failed for link " + KP);
		}	
		if (!relatedLinks.addLink("CAMP", IT)) {
			System.out.println("Max links exceeded, section CAMP does not exist. Add failed for link " + IT);
		}
		
		// Prints the outline built by toString, one line per section and per link.
		System.out.println(relatedLinks.toString());

	}

}
