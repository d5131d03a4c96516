package com.cisco.appsui.core;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Represents a section which contains multiple Link objects.
 */
public class Section 
{

	/*
	 * This class does the following: 1. Hold a section name 2. Hold a link
	 * list
	 * 
	 * The link list contains Link objects (see Link.java)
	 */

	protected String sectionName;
	/**
	 * Holds Link objects in a raw list, so reads need a cast, as in main.
	 */
	protected LinkedList links;

	/**
	 * The constructor for this Section object
	 * 
	 * @param sectionName
	 *            The name of the section
	 */
	public Section(String sectionName) {
		this.sectionName = sectionName;
		this.links = new LinkedList();
	}

	/**
	 * Get the amount of links in this section
	 * 
	 * @return The amount of links in this section
	 */
	protected int getSize() {
		return this.links.size();
	}

	/**
	 * Get the name of this section
	 * 
	 * @return The name of this section
	 */
	protected String getSectionName() {
		return this.sectionName;
	}

	/**
	 * Get the links in this section as a LinkedList
	 * 
	 * @return The links for this section as a LinkedList
	 */
	protected LinkedList getLinks() {
		// Returns the live list rather than a copy, so changes made by the caller alter this
		// section.
		return this.links;
	}

	/**
	 * Set the name of this section
	 * 
	 * @param name
	 *            The name of this section
	 */
	protected void setSectionName(String name) {
		this.sectionName = name;
	}

	/**
	 * Set the links in this section
	 * 
	 * @param links
	 *            The links to place in this section
	 */
	protected void setLinks(LinkedList links) {
		// Keeps the given list itself, so later addLink calls also change the caller's list. Nulls
		// or duplicates already in it are not filtered.
		this.links = links;
	}

	/**
	 * Add a Link object to this section
	 * 
	 * @param link
	 *            The link to add to this section
	 */
	protected void addLink(Link link) {
		// Null links and links already present, as judged by equals, are ignored. The list
		// therefore gains no duplicates through this method.
		if (!this.links.contains(link) && link != null) {
			this.links.add(link);
		}
	}

	/**
	 * Remove a Link object from this section
	 * 
	 * @param link
	 *            The link to remove from this section
	 */
	protected void removeLink(Link link) {
		// Removes only the first equal entry.
		if (this.links.contains(link)) {
			this.links.remove(link);
		}
	}

	/**
	 * Get a string representation for logging purposes
	 * 
	 * @return A string representation for logging purposes
	 */
	@Override
	public String toString() {
		// Writes one line per link, indented by two spaces; an empty section yields an empty
		// string. A null entry stored through setLinks fails here.
		StringBuffer out = new StringBuffer();

		ListIterator iterator = this.links.listIterator();

		while (iterator.hasNext()) {
			out.append("  " + iterator.next().toString() + "\n");
		}

		return out.toString();
	}

	/**
	 * Test cases for this class
	 * 
	 * @param args
	 *            Command line arguments (none for this class)
	 */
	public static void main(String[] args) {

		Section section1 = new Section("mySection");

		Link link1 = new Link("myLink", "http://www.myLink.com/");
		section1.addLink(link1);

		Link link2 = new Link("mySecondLink", "http://www.mySecondLink.com/");
		section1.addLink(link2);

		LinkedList links = section1.getLinks();
		ListIterator linksIterator = links.listIterator();

		System.out.println(section1.getSectionName());

		Link link = null;

		while (linksIterator.hasNext()) {
			link = (Link) linksIterator.next();
			System.out.println("<a href=\"" + link.getLinkURL() + "\">"
					+ link.getLinkDisplayName() + "</a>");
		}

	}

}
