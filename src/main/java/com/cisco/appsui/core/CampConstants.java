/*
 * Holds only shared constants: upper-case and dotted keys, placeholder tokens wrapped in %%, .html
 * file names grouped by widget, one int, and three name arrays. There are no methods and no
 * instance state, so callers need no set-up and no call order. Every String and int field is a
 * compile-time constant, so Java copies its value into each class that reads it when that class is
 * compiled; a changed value here reaches those classes only once they are recompiled too. The
 * three arrays are not constants and are read at run time.
 */
package com.cisco.appsui.core;

/**
 * There is no explicit constructor, so Java supplies a public no-argument one; an instance adds
 * nothing, since every member is static and read through the class name.
 */
public class CampConstants {

   /**
    * The dot is part of the key text, and String.equals compares the whole value, so
    * MESSAGEBOX.ACTIVATE, MESSAGE.TYPE and the bare TYPE below never equal one another.
    */
   public static final String MSGBOX_ACTIVATE_STR = "MESSAGEBOX.ACTIVATE";
   public static final String MSGBOX_TYPE_STR = "MESSAGE.TYPE";
   /**
    * Holds 20 names in this fixed order, so valid indexes run from 0 to 19; an index of 20 or more
    * throws ArrayIndexOutOfBoundsException. The final keyword fixes only the reference, so an
    * element written through it stays changed for every reader.
    */
   public static final String PROPNAMES[] = { "ONE", "TWO",
                   "THREE", "FOUR", "FIVE", "SIX", "SEVEN",
                   "EIGHT", "NINE", "TEN", "ELEVEN", "TWELVE", "THIRTEEN",
                   "FOURTEEN", "FIFTEEN", "SIXTEEN", "SEVENTEEN",
                   "EIGHTEEN", "NINETEEN", "TWENTY" };
   public static final int NUM_OF_MESSAGES = 3;
   /**
    * TOOLBARTYPE holds the same text. Equal string constants are interned, so both fields refer to
    * one String object; == and equals are both true between them, and a map lookup by either finds
    * the same entry.
    */
   public static final String TYPE = "TYPE";
   public static final String MESSAGE = "MESSAGE";
   public static final String HEADER = "HEADER";
   public static final String TITLE = "TITLE";
   public static final String ELEMENT = "ELEMENT";
   public static final String FOOTER = "FOOTER";
   
   public static final String WARNING= "WARNING";
   public static final String CONFIRMATION= "CONFIRMATION";
   
   /**
    * The value of APPNAV_TABS is a prefix of APPNAV_TABS_STEPS, so startsWith("APPNAV.TABS") is
    * true for both keys; only an exact equals tells them apart.
    */
   public static final String APPNAV_TABS = "APPNAV.TABS";
   public static final String APPNAV_TABS_STEPS = "APPNAV.TABS.STEPS";
   
   /**
    * Each token starts and ends with %%, which keeps tokens from matching inside one another. The
    * % sign has no special meaning in java.util.regex, so these tokens match literally whether
    * they are searched with replace or with replaceAll.
    */
   public static final String STEPPED_PROCESS_STEP_NAME_REPLACE="%%STEPPEDPROCESSSTEPNAME%%"; 
   public static final String MESSAGE_BOX_MESSAGES_REPLACE="%%MESSAGE_BOX_MESSAGES%%";
   public static final String MESSAGE_HEADER_REPLACE = "%%MESSAGE_HEADER%%";
   public static final String MESSAGE_TITLE_REPLACE = "%%MESSAGE_TITLE%%";
   public static final String MESSAGE_FOOTER_REPLACE = "%%MESSAGE_FOOTER%%";
   /**
    * "%%BUTTONS%%" does not occur inside "%%BUTTON_NAME%%", because after BUTTON the second has an
    * underscore where the first has S, and the closing %% never lines up.
    */
   public static final String BUTTONS_REPLACE = "%%BUTTONS%%";
   
   public static final String TOOLBAR_FORM_LEFT_BEGIN_REPLACE = "%%TOOLBAR_FORM_LEFT_BEGIN%%";
   /**
    * Placeholder tokens here say CONTENTS, while the matching file names below say CONTENT, for
    * example toolbar_form_left_content.html. Match each spelling exactly when you pair a token
    * with its file.
    */
   public static final String TOOLBAR_FORM_LEFT_CONTENTS_REPLACE = "%%TOOLBAR_FORM_LEFT_CONTENTS%%";
   public static final String TOOLBAR_FORM_LEFT_END_REPLACE = "%%TOOLBAR_FORM_LEFT_END%%"; 
   
   public static final String TOOLBAR_FORM_CENTER_BEGIN_REPLACE = "%%TOOLBAR_FORM_CENTER_BEGIN%%";
   public static final String TOOLBAR_FORM_CENTER_CONTENTS_REPLACE = "%%TOOLBAR_FORM_CENTER_CONTENTS%%";
   public static final String TOOLBAR_FORM_CENTER_END_REPLACE = "%%TOOLBAR_FORM_CENTER_END%%"; 

   public static final String TOOLBAR_FORM_RIGHT_BEGIN_REPLACE = "%%TOOLBAR_FORM_RIGHT_BEGIN%%";
   public static final String TOOLBAR_FORM_RIGHT_CONTENTS_REPLACE = "%%TOOLBAR_FORM_RIGHT_CONTENTS%%";
   public static final String TOOLBAR_FORM_RIGHT_END_REPLACE  = "%%TOOLBAR_FORM_RIGHT_END%%"; 
   
   /**
    * These three tokens carry no FORM or TABLE part, unlike the per-position tokens around them
    * and the header, body and footer file names below.
    */
   public static final String TOOLBAR_HEADER_REPLACE = "%%TOOLBAR_HEADER%%";
   public static final String TOOLBAR_BODY_REPLACE = "%%TOOLBAR_BODY%%";
   public static final String TOOLBAR_FOOTER_REPLACE = "%%TOOLBAR_FOOTER%%";
   
   public static final String TOOLBAR_TABLE_LEFT_BEGIN_REPLACE = "%%TOOLBAR_TABLE_LEFT_BEGIN%%";
   public static final String TOOLBAR_TABLE_LEFT_CONTENTS_REPLACE = "%%TOOLBAR_TABLE_LEFT_CONTENTS%%";
   public static final String TOOLBAR_TABLE_LEFT_END_REPLACE = "%%TOOLBAR_TABLE_LEFT_END%%"; 
   
   public static final String TOOLBAR_TABLE_CENTER_BEGIN_REPLACE = "%%TOOLBAR_TABLE_CENTER_BEGIN%%";
   public static final String TOOLBAR_TABLE_CENTER_CONTENTS_REPLACE = "%%TOOLBAR_TABLE_CENTER_CONTENTS%%";
   public static final String TOOLBAR_TABLE_CENTER_END_REPLACE = "%%TOOLBAR_TABLE_CENTER_END%%"; 

   public static final String TOOLBAR_TABLE_RIGHT_BEGIN_REPLACE = "%%TOOLBAR_TABLE_RIGHT_BEGIN%%";
   public static final String TOOLBAR_TABLE_RIGHT_CONTENTS_REPLACE = "%%TOOLBAR_TABLE_RIGHT_CONTENTS%%";
   public static final String TOOLBAR_TABLE_RIGHT_END_REPLACE  = "%%TOOLBAR_TABLE_RIGHT_END%%";
   
   /**
    * The token equals "%%" + PREVIOUSURL + "%%". NEXT_URL_REPLACE and NEXTURL, and
    * PAGE_URL_REPLACE and PAGEURL, pair up the same way.
    */
   public static final String PREVIOUS_URL_REPLACE ="%%PREVIOUS_URL%%";;
   public static final String NEXT_URL_REPLACE ="%%NEXT_URL%%";
   
   public static final String OPTION_LIST_REPLACE = "%%OPTION_LIST%%";
   public static final String NUMBER_OF_ITEMS_OPTION_LIST_REPLACE  = "%%NUMBER_OF_ITEMS_OPTION_LIST%%";
   public static final String DISPLAY_STRING_REPLACE = "%%DISPLAY_STRING%%";
   
   /**
    * "%%PREVIOUS%%" is not a substring of "%%PREVIOUS_URL%%": after PREVIOUS the second has an
    * underscore where the first has %%. So replacing one token leaves the other whole, whichever
    * is done first.
    */
   public static final String PREVIOUS_REPLACE  = "%%PREVIOUS%%";
   public static final String NEXT_REPLACE = "%%NEXT%%";
   
   public static final String PAGE_LIST_REPLACE  = "%%PAGE_LIST%%";
   public static final String NUMBER_OF_ITEMS_PER_PAGE_REPLACE  = "%%NUMBER_OF_ITEMS_PER_PAGE%%";
   
   public static final String PAGE_URL_REPLACE = "%%PAGE_URL%%";
   public static final String PAGE_NUMBER_REPLACE= "%%PAGE_NUMBER%%";
   
   public static final String NUMBER_OF_ITEMS_URL_REPLACE  = "%%NUMBER_OF_ITEMS_URL%%";
   public static final String NUMBER_OF_ITEMS_NUMBER_REPLACE= "%%NUMBER_OF_ITEMS_NUMBER%%";
   
   public static final String BUTTON_NAME_REPLACE = "%%BUTTON_NAME%%";
   public static final String BUTTON_VALUE_REPLACE = "%%BUTTON_VALUE%%";
   /**
    * "%%URL%%" does not occur inside "%%PAGE_URL%%", "%%NEXT_URL%%" or "%%NUMBER_OF_ITEMS_URL%%",
    * because each of those has an underscore, not %%, just before URL.
    */
   public static final String URL_REPLACE = "%%URL%%";
   
   /**
    * Plain text with no %% delimiters, so a token replacement never picks it up.
    */
   public static final String LOCATION_HREF = "location.href";
   
   /**
    * These lower-case values differ from HEADER, TITLE and FOOTER only in case. equals treats them
    * as different keys; equalsIgnoreCase would treat them as the same.
    */
   public static final String MESSAGESHEADER = "header";
   public static final String MESSAGESTITLE = "title";
   public static final String MESSAGESCONTENTLIST = "content_list";
   public static final String MESSAGESFOOTER = "footer";
   
   /**
    * Same 20 names, in the same order, as PROPNAMES, but a separate array object. A change to one
    * of the three name arrays does not carry over to the others, so edit them together if they
    * must stay matched.
    */
   public static final String APPNAVSTEPPEDPROCESSPROPNAMES[] = { "ONE", "TWO",
                   "THREE", "FOUR", "FIVE", "SIX", "SEVEN",
                   "EIGHT", "NINE", "TEN", "ELEVEN", "TWELVE", "THIRTEEN",
                   "FOURTEEN", "FIFTEEN", "SIXTEEN", "SEVENTEEN",
                   "EIGHTEEN", "NINETEEN", "TWENTY" };
   
   /**
    * "STEP" is a prefix of "STEPPEDPROCESS", so startsWith("STEP") is true for both; use exact
    * equals to separate them.
    */
   public static final String STEP = "STEP";
   public static final String STEPPEDPROCESS = "STEPPEDPROCESS";
   
   public static final String NAME = "NAME";
   
   /**
    * Third copy of the same 20 names, also a separate array object from PROPNAMES and
    * APPNAVSTEPPEDPROCESSPROPNAMES.
    */
   public static final String TOOLBARPROPNAMES[] = { "ONE", "TWO",
      "THREE", "FOUR", "FIVE", "SIX", "SEVEN",
      "EIGHT", "NINE", "TEN", "ELEVEN", "TWELVE", "THIRTEEN",
      "FOURTEEN", "FIFTEEN", "SIXTEEN", "SEVENTEEN",
      "EIGHTEEN", "NINETEEN", "TWENTY" };
   
   /**
    * TABLE and FORM are also word parts of the toolbar file names below, but here they are whole,
    * upper-case key values.
    */
   public static final String TOOLBAR = "TOOLBAR";
   public static final String FORM = "FORM";
   public static final String PAGINATION = "PAGINATION";
   public static final String TABLE = "TABLE";
   /**
    * "ACTIVE" is contained in "INACTIVE", so contains("ACTIVE") and endsWith("ACTIVE") are true
    * for both values; only equals separates them.
    */
   public static final String ACTIVE = "ACTIVE";
   public static final String DEFAULT = "DEFAULT";
   public static final String ONCLICK = "ONCLICK";
   /**
    * Code must use the field name SUMBIT; the value it holds is the text SUBMIT.
    */
   public static final String SUMBIT = "SUBMIT";
   public static final String RESET = "RESET";
   public static final String INACTIVE= "INACTIVE";
   public static final String BUTTON= "BUTTON";
   /**
    * The field names end in BUTTON, but the values are just the positions LEFT, RIGHT and CENTER,
    * the same words the toolbar file names use.
    */
   public static final String LEFTBUTTON= "LEFT";
   public static final String RIGHTBUTTON = "RIGHT";
   public static final String CENTERBUTTON= "CENTER";
   public static final String POSITION= "POSITION";
   public static final String VALUE= "VALUE";
   public static final String ACTION= "ACTION";
   
   /**
    * Wrapping each of these keys in %% gives the matching placeholder token; for example "%%" +
    * NEXTURL + "%%" equals NEXT_URL_REPLACE.
    */
   public static final String NEXTURL="NEXT_URL";
   public static final String PREVIOUSURL="PREVIOUS_URL";
   public static final String PAGEURL="PAGE_URL";
   public static final String TOOLBARTYPE = "TYPE";
   
   public static final String STATUS = "STATUS";
   
   /**
    * These are key names only; the current page, page count and items per page are not held here.
    */
   public static final String CURRENTPAGE = "CURRENTPAGE";
   public static final String NOOFPAGES = "NOOFPAGES";
   public static final String ITEMSPERPAGE = "ITEMSPERPAGE";
   
   public static final String ITEMURL = "ITEM_URL";
   
   /**
    * A bare directory name with no path separator, so a separator must be added before a file name
    * is appended to it.
    */
   public static final String GLOBALTEMPLATESDIRECTORY = "globalTemplates";
////////////////html constants
   
   public static final String HTMLMOLDPATH = "htmlmolds";
   
   /**
    * This group has only inactive and current step files; unlike the tab groups below, it has no
    * active variant.
    */
   public static final String STEPPED_PROCESS_INACTIVE_STEP_HTML = "stepped_process_inactive_step.html";
   public static final String STEPPED_PROCESS_CURRENT_STEP_HTML = "stepped_process_current_step.html";
   public static final String STEPPED_PROCESS_HEADER_HTML = "stepped_process_header.html";
   public static final String STEPPED_PROCESS_FOOTER_HTML = "stepped_process_footer.html";
   
   /**
    * A whole-box file plus separate header, body and footer files.
    */
   public static final String MESSAGE_BOX_HTML = "message_box.html";
   
   public static final String MESSAGE_BOX_HEADER_HTML = "message_box_header.html";
   public static final String MESSAGE_BOX_BODY_HTML = "message_box_body.html";
   public static final String MESSAGE_BOX_FOOTER_HTML = "message_box_footer.html";
   
   /**
    * Each file name below ends with this suffix; for example "message_box" + DOT_HTML equals
    * MESSAGE_BOX_HTML.
    */
   public static final String DOT_HTML = ".html";
   
   /**
    * Form and table toolbars each get twelve files: header, body and footer, plus begin, content
    * and end for each of left, center and right (3 + 3 × 3 = 12).
    */
   public static final String TOOLBAR_HTML = "toolbar.html";
   public static final String TOOLBAR_FORM_HEADER_HTML = "toolbar_form_header.html";   
   public static final String TOOLBAR_FORM_BODY_HTML = "toolbar_form_body.html";   
   public static final String TOOLBAR_FORM_FOOTER_HTML = "toolbar_form_footer.html";
   
   public static final String TOOLBAR_FORM_LEFT_BEGIN_HTML = "toolbar_form_left_begin.html";
   public static final String TOOLBAR_FORM_LEFT_CONTENT_HTML = "toolbar_form_left_content.html";
   public static final String TOOLBAR_FORM_LEFT_END_HTML = "toolbar_form_left_end.html";
   
   public static final String TOOLBAR_FORM_CENTER_BEGIN_HTML = "toolbar_form_center_begin.html";
   public static final String TOOLBAR_FORM_CENTER_CONTENT_HTML = "toolbar_form_center_content.html";
   public static final String TOOLBAR_FORM_CENTER_END_HTML = "toolbar_form_center_end.html";
   
   public static final String TOOLBAR_FORM_RIGHT_BEGIN_HTML = "toolbar_form_right_begin.html";
   public static final String TOOLBAR_FORM_RIGHT_CONTENT_HTML = "toolbar_form_right_content.html";
   public static final String TOOLBAR_FORM_RIGHT_END_HTML = "toolbar_form_right_end.html";
   
   public static final String TOOLBAR_TABLE_HEADER_HTML = "toolbar_table_header.html";   
   public static final String TOOLBAR_TABLE_BODY_HTML = "toolbar_table_body.html";   
   public static final String TOOLBAR_TABLE_FOOTER_HTML = "toolbar_table_footer.html";
   
   public static final String TOOLBAR_TABLE_LEFT_BEGIN_HTML = "toolbar_table_left_begin.html";
   public static final String TOOLBAR_TABLE_LEFT_CONTENT_HTML = "toolbar_table_left_content.html";
   public static final String TOOLBAR_TABLE_LEFT_END_HTML = "toolbar_table_left_end.html";
   
   public static final String TOOLBAR_TABLE_CENTER_BEGIN_HTML = "toolbar_table_center_begin.html";
   public static final String TOOLBAR_TABLE_CENTER_CONTENT_HTML = "toolbar_table_center_content.html";
   public static final String TOOLBAR_TABLE_CENTER_END_HTML = "toolbar_table_center_end.html";
   
   public static final String TOOLBAR_TABLE_RIGHT_BEGIN_HTML = "toolbar_table_right_begin.html";
   public static final String TOOLBAR_TABLE_RIGHT_CONTENT_HTML = "toolbar_table_right_content.html";
   public static final String TOOLBAR_TABLE_RIGHT_END_HTML = "toolbar_table_right_end.html";
   
   /**
    * Each direction has an active and an inactive file, so one of two is picked for previous and
    * one of two for next.
    */
   public static final String TOOLBAR_PAGINATION_PREVIOUS_ACTIVE_HTML = "toolbar_pagination_previous_active.html";
   public static final String TOOLBAR_PAGINATION_PREVIOUS_INACTIVE_HTML = "toolbar_pagination_previous_inactive.html";
   public static final String TOOLBAR_PAGINATION_NEXT_ACTIVE_HTML = "toolbar_pagination_next_active.html";
   public static final String TOOLBAR_PAGINATION_NEXT_INACTIVE_HTML = "toolbar_pagination_next_inactive.html";
   
   public static final String TOOLBAR_PAGINATION_PAGI_LIST_HTML = "toolbar_pagination_pagi_list.html";
   public static final String TOOLBAR_PAGINATION_NUMBER_OF_ITEMS_LIST_HTML = "toolbar_pagination_number_of_items_list.html";
   
   /**
    * Each option list has a selected file and a plain one, for the chosen entry and for the rest.
    */
   public static final String TOOLBAR_PAGINATION_PAGI_SELECTED_OPTION_LIST_HTML = "toolbar_pagination_pagi_selected_option_list.html";
   public static final String TOOLBAR_PAGINATION_PAGI_OPTION_LIST_HTML = "toolbar_pagination_pagi_option_list.html";
   
   public static final String TOOLBAR_PAGINATION_NUMBER_OF_ITEMS_SELECTED_OPTION_LIST_HTML = "toolbar_pagination_number_of_items_selected_option_list.html";
   public static final String TOOLBAR_PAGINATION_NUMBER_OF_ITEMS_OPTION_LIST_HTML = "toolbar_pagination_number_of_items_option_list.html";
   
   public static final String PAGINATION_HTML = "pagination.html";
   
   /**
    * Seven button files in all: one inactive file, then a plain and a default file for each of
    * submit, reset and onclick, matching the key values SUBMIT, RESET, ONCLICK, DEFAULT and
    * INACTIVE above.
    */
   public static final String BUTTON_INACTIVE_HTML = "button_inactive.html";
   
   public static final String BUTTON_SUBMIT_COMMAND_HTML = "button_submit_command.html";
   public static final String BUTTON_SUBMIT_DEFAULT_COMMAND_HTML = "button_submit_default_command.html";
   
   public static final String BUTTON_RESET_COMMAND_HTML = "button_reset_command.html";   
   public static final String BUTTON_RESET_DEFAULT_COMMAND_HTML = "button_reset_default_command.html";
   
   public static final String BUTTON_ONCLICK_COMMAND_HTML = "button_onclick_command.html";
   public static final String BUTTON_ONCLICK_DEFAULT_COMMAND_HTML = "button_onclick_default_command.html";
   
   
   public static final String SWT_HEADER_HTML = "swt_header.html";
   public static final String SWT_FOOTER_HTML ="swt_footer.html";
   public static final String SWT_FEEDBACK_HTML ="swt_feedback.html";
   public static final String SWT_HELP_HTML ="swt_help.html";
   public static final String SWT_SEPARATOR_HTML = "swt_separator.html";
   
   /**
    * The feedback and help tokens each pair a URL token with a text token.
    */
   public static final String SWT_FEEDBACK_URL_REPLACE = "%%SWT_FEEDBACK_URL%%";
   public static final String SWT_FEEDBACK_TEXT_REPLACE = "%%SWT_FEEDBACK_TEXT%%";
   
   public static final String SWT_HELP_URL_REPLACE = "%%SWT_HELP_URL%%";
   public static final String SWT_HELP_TEXT_REPLACE = "%%SWT_HELP_TEXT%%";
   
   public static final String BOTTON_HEADER_HTML = "botton_header.html";
  
   /**
    * These values mix upper and lower case, as JSHeader.html, breadCrumbs_start.html and the
    * Welcome files also do. Lookups on case-sensitive file systems and inside jar files need the
    * exact case.
    */
   public static final String LOGOUT_URL_ONINITLOAD = "logOut_js_initOnLoad.html";
   public static final String LOGOUT_URL_NAME = "logOut_js_url.html";
   public static final String WELCOME_URL_ONINITLOAD = "Welcome_js_initOnLoad.html";
   /**
    * Despite the _REPLACE suffix, both fields hold .html file names, not %%-delimited tokens.
    */
   public static final String JS_HEADER_REPLACE = "JSHeader.html";
   public static final String JS_FOOTER_REPLACE = "JSFooter.html";
   public static final String WELCOME_URL_NAME = "Welcome_js_name.html";
   public static final String WELCOME_URL_GREETING = "Welcome_js_greeting.html";
   /**
    * These three fields hold file names, not the punctuation characters themselves.
    */
   public static final String SINGLE_COTE = "Single_quote.html";
   public static final String COMMA = "Comma.html";  
   public static final String SEMICOLON = "Semicolon.html";
   
   /**
    * Current, active and inactive each have a plain file and a _LAST file, six in all, plus a
    * header and a footer.
    */
   public static final String OPTLINK_HEADER_HTML = "optlink_header.html";
   public static final String OPTLINK_FOOTER_HTML = "optlink_footer.html";
   public static final String OPTLINK_CURRENT_HTML = "optlink_current.html";
   public static final String OPTLINK_ACTIVE_HTML = "optlink_active.html";
   public static final String OPTLINK_INACTIVE_HTML= "optlink_inactive.html";
   public static final String OPTLINK_CURRENT_LAST_HTML = "optlink_current_last.html";
   public static final String OPTLINK_ACTIVE_LAST_HTML = "optlink_active_last.html";
   public static final String OPTLINK_INACTIVE_LAST_HTML= "optlink_inactive_last.html";
   
   /**
    * Unlike most tokens, the word REPLACE sits inside the %% delimiters here, so it is part of the
    * text that must match.
    */
   public static final String OPTLINK_URL_REPLACE = "%%OPTLINK_URL_REPLACE%%";
   public static final String OPTLINK_NAME_REPLACE = "%%OPTLINK_NAME_REPLACE%%";
   
   public static final String APPNAV_HEADER_HTML = "appnav_header.html";
   public static final String APPNAV_FOOTER_HTML = "appnav_footer.html";
   
   /**
    * Top-level tabs have no _LAST files, unlike the optlink and subtab groups.
    */
   public static final String TABS_HEADER_HTML = "tabs_header.html";
   public static final String TABS_FOOTER_HTML = "tabs_footer.html";
   public static final String TABS_CURRENT_HTML = "tabs_current.html";
   public static final String TABS_ACTIVE_HTML = "tabs_active.html";
   public static final String TABS_INACTIVE_HTML= "tabs_inactive.html";
   
   public static final String TABS_URL_REPLACE = "%%TABS_URL_REPLACE%%";
   public static final String TABS_NAME_REPLACE = "%%TABS_NAME_REPLACE%%";
   
   /**
    * Like the optlink group, subtabs have a _LAST variant for each of current, active and
    * inactive.
    */
   public static final String SUBTABS_HEADER_HTML = "subtabs_header.html";
   public static final String SUBTABS_FOOTER_HTML = "subtabs_footer.html";
   public static final String SUBTABS_CURRENT_HTML = "subtabs_current.html";
   public static final String SUBTABS_ACTIVE_HTML = "subtabs_active.html";
   public static final String SUBTABS_INACTIVE_HTML= "subtabs_inactive.html";
   public static final String SUBTABS_CURRENT_LAST_HTML = "subtabs_current_last.html";
   public static final String SUBTABS_ACTIVE_LAST_HTML = "subtabs_active_last.html";
   public static final String SUBTABS_INACTIVE_LAST_HTML= "subtabs_inactive_last.html";
   
   public static final String SUBTABS_URL_REPLACE = "%%SUBTABS_URL_REPLACE%%";
   public static final String SUBTABS_NAME_REPLACE = "%%SUBTABS_NAME_REPLACE%%";
   
   public static final String BREADCRUMBS_START_HTML = "breadCrumbs_start.html";
   public static final String BREADCRUMBS_END_HTML = "breadCrumbs_end.html";
   
   /**
    * Anchors use three files, start, end and close, where the heading and list groups below use
    * only start and end.
    */
   public static final String ANCHOR_START_HTML = "anchor_start.html";
   public static final String ANCHOR_END_HTML = "anchor_end.html";
   public static final String ANCHOR_CLOSE_HTML = "anchor_close.html";
   
   /**
    * Each heading level has its own start and end pair.
    */
   public static final String H1_START_HTML = "h1_start.html";
   public static final String H1_END_HTML = "h1_end.html";
   public static final String H2_START_HTML = "h2_start.html";
   public static final String H2_END_HTML = "h2_end.html";
   
   public static final String LIST_START_HTML = "list_start.html";
   public static final String LIST_END_HTML = "list_end.html";
  
}
