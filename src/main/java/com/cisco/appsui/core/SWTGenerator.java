/*
 * Builds help and feedback link markup by joining HTML mold fragments from an HTMLMoldReader and
 * filling their %%...%% placeholders with stored URLs and with link texts taken from setters or
 * from a locale resource bundle. The instance keeps state across calls: the feedback and help
 * URLs, the two texts, language and country, and a visibility flag. renderEmbedded picks the
 * fragment set according to which URLs are non-null. getEmbeddedFrameworkSWT stores the URLs it
 * receives before rendering, while getChildSWT, renderChild and getEmailSWT render whatever was
 * stored earlier, so setters or an embedded call must come first. renderChild, getHelpSWT and
 * getFeedbackSWT turn any exception into an empty string.
 */
package com.cisco.appsui.core;

import java.util.LinkedList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SWTGenerator {

    /**
     * Leaves both URLs null, so renderEmbedded returns an empty string until a URL setter or
     * getEmbeddedFrameworkSWT supplies one.
     */
    public SWTGenerator() throws SWTGenerationException {
    }

    /**
     * Seeds the feedback and help URLs from the reader's site-wide values; a null reader throws
     * before any field but the reader is set.
     */
    public SWTGenerator(PropertyReader reader) throws SWTGenerationException {
        this.propertyReader = reader;
        setFeedbackURL(reader.getSiteWideFeedbackUrl());
        setHelpURL(reader.getSiteWideHelpUrl());
    }

    /**
     * Replaces every occurrence, working from the last match toward the start so that earlier
     * offsets in the buffer stay valid when the replacement has a different length. Example:
     * source "a%X%b%X%", toReplace "%X%", replacement "Q" replaces at index 5 to give "a%X%bQ",
     * then at index 1 to give "aQbQ". A null replacement returns the source unchanged, so the
     * placeholder stays in the output.
     */
    private static String replaceAll(String source, String toReplace, String replacement) {
        int idx = 0;
        if (replacement == null) {
            return source;
        }
        idx = source.lastIndexOf(toReplace);
        if (idx != -1) {
            StringBuffer ret = new StringBuffer(source);
            ret.replace(idx, idx + toReplace.length(), replacement);
            // At idx 0 the search starts at -1, finds nothing and ends the loop.
            while ((idx = source.lastIndexOf(toReplace, idx - 1)) != -1) {
                ret.replace(idx, idx + toReplace.length(), replacement);
            }
            source = ret.toString();
        }
        return source;
    }

    private PropertyReader propertyReader = null;
    private String fileSeperator = "/";

    private boolean activateEmailBool = true;
    private boolean activatePrintBool = true;
    private boolean activateGlossaryBool = true;
    private boolean activateBookmarkBool = false;
    private boolean loggedinBool = false;

    private String appSpacerImg = null;
    private String language = "en";
    private String country = "US";

    private String feedbackURL = null;
    private String feedbackText = null;
    private String helpURL = null;
    private String helpText = null;

    /**
     * Print icon link markup; renders nothing.
     */
    private String getPrintHTML(String printURL) {
        return "";
    }

    /**
     * Email icon link markup; renders nothing.
     */
    private String getEmailHTML(String emailURL, String type) {
        return "";
    }

    /**
     * Bookmark icon link markup; renders nothing.
     */
    private String getBookmarkHTML(String bookmarkURL) {
        return "";
    }

    /**
     * Glossary link markup; renders nothing.
     */
    private String getGlossaryHTML(String glossaryURL) {
        return "";
    }

    /**
     * Feedback link markup; renders nothing.
     */
    private String getFeedbackHTML(String feedbackURL, String sClass) {
        return "";
    }

    /**
     * Help link markup; renders nothing.
     */
    private String getHelpHTML(String helpURL, String sClass) {
        return "";
    }

    /**
     * Whats changed pipe markup; renders nothing.
     */
    private String getWhatsChangedHTML(String sClass) {
        return "";
    }

    /**
     * Old swt HTML structure; renders nothing.
     */
    private String getOldSWT(String feedbackURL, String helpURL) {
        return "";
    }

    /**
     * New swt HTML structure; renders nothing.
     */
    private String getNewSWT
        (
    		 String printURL,
    		 String emailURL,
    		 String bookmarkURL,
    		 String glossaryURL,
    		 String feedbackURL,
    		 String helpURL,
    		 String windowType) {
        return "";
    }

    public String getFeedbackURL() {
        return feedbackURL;
    }

    public void setFeedbackURL(String feedbackURL) {
        this.feedbackURL = feedbackURL;
    }

    /**
     * An explicit text set through setFeedbackText takes precedence; otherwise the bundle is
     * looked up again on every call and may yield null.
     */
    public String getFeedbackText() {
        if (feedbackText != null) {
            return feedbackText;
        } else {
            return getText("Feedback");
        }
    }

    public void setFeedbackText(String feedbackValue) {
        feedbackText = feedbackValue;
    }

    public String getHelpURL() {
        return helpURL;
    }

    public void setHelpURL(String helpURL) {
        this.helpURL = helpURL;
    }

    public String getHelpText() {
        if (helpText != null) {
            return helpText;
        } else {
            return getText("Help");
        }
    }

    public void setHelpText(String helpValue) {
        helpText = helpValue;
    }

    /**
     * Each replaceAll runs over everything appended so far, so help placeholders are filled before
     * the feedback fragment is added. The footer is appended after all replacements, so any
     * placeholder inside it is left as is.
     */
    private String renderBothLinks() throws Exception {
        String _result = "";
        _result += htmlReader.getHTMLMold("swt_header.html");
        _result += htmlReader.getHTMLMold("swt_help.html");
        _result = replaceAll(_result, "%%SWT_HELP_URL%%", this.getHelpURL());
        _result = replaceAll(_result, "%%SWT_HELP_TEXT%%", this.getHelpText());
        _result += htmlReader.getHTMLMold("swt_separator.html");
        _result += htmlReader.getHTMLMold("swt_feedback.html");
        _result = replaceAll(_result, "%%SWT_FEEDBACK_URL%%", this.getFeedbackURL());
        _result = replaceAll(_result, "%%SWT_FEEDBACK_TEXT%%", this.getFeedbackText());
        _result += htmlReader.getHTMLMold("swt_footer.html");
        return _result;
    }

    /**
     * The render methods read all mold fragments through this one reader.
     */
    HTMLMoldReader htmlReader = new HTMLMoldReader();

    private String renderFeedbackLink() throws Exception {
        String _result = "";
        _result += htmlReader.getHTMLMold("swt_header.html");
        _result += htmlReader.getHTMLMold("swt_feedback.html");
        _result = replaceAll(_result, "%%SWT_FEEDBACK_URL%%", this.getFeedbackURL());
        _result = replaceAll(_result, "%%SWT_FEEDBACK_TEXT%%", this.getFeedbackText());
        _result += htmlReader.getHTMLMold("swt_footer.html");
        return _result;
    }

    private String renderHelpLink() throws Exception {
        String _result = "";
        _result += htmlReader.getHTMLMold("swt_header.html");
        _result += htmlReader.getHTMLMold("swt_help.html");
        _result = replaceAll(_result, "%%SWT_HELP_URL%%", this.getHelpURL());
        _result = replaceAll(_result, "%%SWT_HELP_TEXT%%", this.getHelpText());
        _result += htmlReader.getHTMLMold("swt_footer.html");
        return _result;
    }

    /**
     * Any failure is printed with its stack trace and gives an empty result, as in getHelpSWT and
     * getFeedbackSWT.
     */
    public String renderChild() {
        // renderEmbedded already returns an empty string when the generator is invisible or both
        // URLs are null, so an empty result does not always mean a failure.
        try {
            return renderEmbedded();
        } catch (Exception e) {
            System.out.println("SWTGenerator - renderChild - Caught Exception");
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Example: a feedback URL set and a help URL of null gives header, feedback and footer; both
     * null gives an empty string without reading any mold.
     */
    public String renderEmbedded() throws Exception {
        if (!this.isVisible()) {
            return "";
        }
        if ((this.getFeedbackURL() != null) && (this.getHelpURL() != null)) {
            return renderBothLinks();
        } else if (this.getFeedbackURL() != null) {
            return renderFeedbackLink();
        } else if (this.getHelpURL() != null) {
            return renderHelpLink();
        } else {
            return "";
        }
    }

    private String getSWT(String feedbackURL, String helpURL, boolean child) throws Exception {
        // The child path ignores the URLs passed in and uses the stored ones. The embedded path
        // overwrites both stored URLs, including with null, which also changes what later child
        // renders produce.
        if (child) {
            return renderChild();
        } else {
            this.setFeedbackURL(feedbackURL);
            this.setHelpURL(helpURL);
            return renderEmbedded();
        }
    }

    private String getSWT

        (String printURL,
    		 String emailURL,
    		 String bookmarkURL,
    		 String glossaryURL,
    		 String feedbackURL,
    		 String helpURL, boolean child) throws Exception {
        // The print, email, bookmark and glossary URLs are dropped here; only feedback and help
        // reach rendering.
        return getSWT(feedbackURL, helpURL, child);
    }

    private LinkedList getActiveIcons(String type) {
        return new LinkedList<Object>();
    }

    /**
     * The locale comes from the current language and country fields, "en" and "US" unless changed.
     * A missing "Resource" bundle or a missing key both give null rather than an exception.
     */
    private String getText(String text) {
        String s = null;
        Locale currentLocale = new Locale(language, country);
        try {
            ResourceBundle rb = ResourceBundle.getBundle("Resource", currentLocale);
            s = rb.getString(text);
        } catch (MissingResourceException e) {
            s = null;
        }
        return s;
    }

    /**
     * Has the side effect of storing the given feedback and help URLs on this instance.
     */
    public String getEmbeddedFrameworkSWT(String printURL, String emailURL, String bookmarkURL, String glossaryURL, String feedbackURL, String helpURL) throws Exception {
        return getSWT(printURL, emailURL, bookmarkURL, glossaryURL, feedbackURL, helpURL, false);
    }

    public String getChildSWT(String printURL, String emailURL, String bookmarkURL, String glossaryURL, String feedbackURL, String helpURL) throws Exception {
        return getSWT(printURL, emailURL, bookmarkURL, glossaryURL, feedbackURL, helpURL, true);
    }

    public String getFeedbackSWT(String printURL, String emailURL, String bookmarkURL, String glossaryURL, String helpURL) {
        if (!this.isVisible()) {
            return "";
        }
        try {
            if (this.getHelpURL() == null) {
                return "";
            }
            return this.renderHelpLink();
        } catch (Exception e) {
            System.out.println("SWTGenerator - getFeedbackSWT - Exception Caught");
            e.printStackTrace();
        }
        return "";
    }

    public String getHelpSWT(String printURL, String emailURL, String bookmarkURL, String glossaryURL, String feedbackURL) {
        if (!this.isVisible()) {
            return "";
        }
        try {
            if (this.getFeedbackURL() == null) {
                return "";
            }
            return this.renderFeedbackLink();
        } catch (Exception e) {
            System.out.println("SWTGenerator - getHelpSWT - Exception Caught");
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Every argument is ignored; the output depends only on the URLs already stored.
     */
    public String getEmailSWT(String printURL, String bookmarkURL, String glossaryURL, String feedbackURL, String helpURL) {
        return renderChild();
    }

    public void activatePrint(boolean activate) {
        activatePrintBool = activate;
    }

    public void activateEmail(boolean activate) {
        activateEmailBool = activate;
    }

    public void activateBookmark(boolean activate) {
        activateBookmarkBool = activate;
    }

    public void activateGlossary(boolean activate) {
        activateGlossaryBool = activate;
    }

    public void setLoggedin(boolean loggedin) {
        loggedinBool = loggedin;
    }

    /**
     * Trims and upper-cases the value, so " us " becomes "US" for later bundle lookups; a null
     * argument throws NullPointerException.
     */
    protected void setCountry(String country) {
        this.country = country.trim().toUpperCase();

    }

    /**
     * Trims and lower-cases the value, so "EN " becomes "en"; a null argument throws
     * NullPointerException.
     */
    protected void setLanguage(String language) {
        this.language = language.trim().toLowerCase();
    }

    /**
     * Checked before any mold is read by renderEmbedded, getFeedbackSWT and getHelpSWT; false
     * makes each of them return an empty string.
     */
    private boolean visible = true;

    /**
     * @return the visible
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * @param visible
     *            the visible to set
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
