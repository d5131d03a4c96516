/*
 * Builds the HTML for a toolbar by filling placeholder tokens in HTML template fragments fetched
 * through HTMLMoldReader. A properties file or a Properties object sets the toolbar type. It then
 * supplies either per-slot button keys, which addButton checks and files under left, center or
 * right lists, or pagination URLs and counts. generateToolBar renders the button lists into FORM
 * or TABLE fragments, or passes PAGINATION to generatePagination, which joins previous and next
 * links, a page list and an items-per-page list. Properties read from files are also kept in a
 * static table keyed by file path and shared by every instance.
 */
package com.cisco.appsui.core;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Each instance holds one toolbar's type, its three button lists and its pagination values; the
 * lists only grow, since no method here removes buttons from them.
 */
public class ToolBar {

  /**
   * Starts with no type, so generateToolBar throws until setToolBarType or setToolBarProperties
   * supplies one. intervalItemPerPage starts at 1, so the items-per-page list defaults to the
   * values 1 through 5; itemsPerPage is left at 0, which hides that list.
   */
  public ToolBar() {
    totalNoOfPages = 0;
    currentPage = 0;
    intervalItemPerPage = 1;
    totalNumberOfResults = 0;
    leftButtonsList = new ArrayList();
    centerButtonsList = new ArrayList();
    rightButtonsList = new ArrayList();
  }

  /**
   * The button lists are created after the file is read but before setToolBarProperties runs,
   * because that call may reach addButton, which adds to them. A missing file, a bad type or an
   * invalid button makes construction fail with the matching exception.
   */
  public ToolBar(String pPropsFilePath) throws FileNotFoundException,
      SecurityException, IOException, Exception {
    totalNoOfPages = 0;
    currentPage = 0;
    intervalItemPerPage = 1;
    totalNumberOfResults = 0;
    Properties toolBarProps = readProps(pPropsFilePath);
    leftButtonsList = new ArrayList();
    centerButtonsList = new ArrayList();
    rightButtonsList = new ArrayList();
    setToolBarProperties(toolBarProps);
  }

  /**
   * Loads the file into a fresh Properties, records it in the shared static table under the path,
   * and returns the object read back from that table. A second load of the same path replaces the
   * earlier entry for every instance.
   */
  private Properties readProps(String pFilePath) throws FileNotFoundException,
      SecurityException, IOException {
    FileInputStream inFile = null;
    Properties props = new Properties();
    inFile = new FileInputStream(pFilePath);
    // The stream is closed in finally, so it is released even when load throws on malformed input.
    try {
      props.load(inFile);
    } finally {
      inFile.close();
    }
    setProps(pFilePath, props);
    return getToolBarProps(pFilePath);
  }

  /**
   * Locks the shared table so that instances loading files at the same moment put their entries
   * one at a time.
   */
  private void setProps(String pFilePath, Properties pProps) {
    synchronized (toolBarPropertiesHashtable) {
      toolBarPropertiesHashtable.put(pFilePath, pProps);
    }
  }

  /**
   * Returns null for a path that was never loaded.
   */
  private Properties getToolBarProps(String pFilePath) {
    return (Properties) toolBarPropertiesHashtable.get(pFilePath);
  }

  /**
   * Reads TOOLBAR.TYPE case-insensitively. FORM and TABLE read button slots, PAGINATION reads URL
   * and count keys, and any other value, or no value, throws. Calling this twice on one instance
   * appends the buttons again, because the lists are not reset.
   */
  public void setToolBarProperties(Properties props)
      throws FileNotFoundException, SecurityException, IOException, Exception {
    boolean more = true;
    if (props.getProperty("TOOLBAR.TYPE") != null) {
      toolBarType = props.getProperty("TOOLBAR.TYPE");
      if (!toolBarType.equalsIgnoreCase("FORM")
          && !toolBarType.equalsIgnoreCase("TABLE")) {
        // Only PAGINATION gets past this check, so the keys below are read for pagination toolbars
        // only.
        if (!toolBarType.equalsIgnoreCase("PAGINATION"))
          throw new Exception(
              "ToolBar Type's FORM|TABLE|PAGINATION .");
        if (props.getProperty("TOOLBAR.PREVIOUS_URL") != null)
          previousURL = props.getProperty("TOOLBAR.PREVIOUS_URL");
        if (props.getProperty("TOOLBAR.NEXT_URL") != null)
          nextURL = props.getProperty("TOOLBAR.NEXT_URL");
        if (props.getProperty("TOOLBAR.PAGE_URL") != null)
          pageURL = props.getProperty("TOOLBAR.PAGE_URL");
        if (props.getProperty("TOOLBAR.MESSAGE") != null)
          paginationMessage = props.getProperty("TOOLBAR.MESSAGE");
        // Integer.parseInt throws NumberFormatException on a non-numeric value, which ends the
        // load with the keys read so far already applied.
        if (props.getProperty("TOOLBAR.CURRENTPAGE") != null)
          currentPage = Integer.parseInt(props
              .getProperty("TOOLBAR.CURRENTPAGE"));
        if (props.getProperty("TOOLBAR.NOOFPAGES") != null)
          totalNoOfPages = Integer.parseInt(props
              .getProperty("TOOLBAR.NOOFPAGES"));
        if (props.getProperty("TOOLBAR.ITEMSPERPAGE") != null)
          itemsPerPage = Integer.parseInt(props
              .getProperty("TOOLBAR.ITEMSPERPAGE"));
        if (props.getProperty("TOOLBAR.ITEM_URL") != null)
          itemURL = props.getProperty("TOOLBAR.ITEM_URL");
      } else {
        String buttonName = null;
        String buttonValue = null;
        String buttonType = null;
        String buttonStatus = null;
        String buttonAction = null;
        String buttonPosition = null;
        // Slots are read in TOOLBARPROPNAMES order, up to the last name. The first slot with no TYPE
        // key ends the scan, so a slot defined after it is never read.
        for (int i = 0; more && i < CampConstants.TOOLBARPROPNAMES.length; i++) {
          buttonName = props.getProperty("TOOLBAR."
              + CampConstants.TOOLBARPROPNAMES[i] + ".BUTTON.NAME");
          buttonValue = props.getProperty("TOOLBAR."
              + CampConstants.TOOLBARPROPNAMES[i] + ".BUTTON.VALUE");
          buttonType = props.getProperty("TOOLBAR."
              + CampConstants.TOOLBARPROPNAMES[i] + ".BUTTON.TYPE");
          buttonStatus = props.getProperty("TOOLBAR."
              + CampConstants.TOOLBARPROPNAMES[i] + ".BUTTON.STATUS");
          buttonAction = props.getProperty("TOOLBAR."
              + CampConstants.TOOLBARPROPNAMES[i] + ".BUTTON.ACTION");
          buttonPosition = props.getProperty("TOOLBAR."
              + CampConstants.TOOLBARPROPNAMES[i] + ".BUTTON.POSITION");
          // A slot counts as present when its TYPE key exists. Its other keys may still be null,
          // in which case addButton throws, and buttons added from earlier slots stay in the
          // lists.
          if (buttonType != null) {
            Button button = new Button();
            button.setButtonName(buttonName);
            button.setButtonValue(buttonValue);
            button.setButtonType(buttonType);
            button.setButtonStatus(buttonStatus);
            button.setButtonAction(buttonAction);
            // The POSITION value picks the list. addButton compares it case-insensitively, so
            // LEFT, left and Left all go to the left list.
            addButton(buttonPosition, button);
          } else {
            more = false;
          }
        }

      }
    } else {
      throw new Exception("ToolBar Type is mandatory.");
    }
  }

  /**
   * Checks are made in a fixed order: the button itself, then the four required attributes, then
   * the type, then the action rule, and the position last. A button with an invalid position is
   * therefore rejected only after all its other checks pass. Buttons are appended, so the order of
   * calls is the order of rendering within a position.
   */
  public void addButton(String pButtonPosition, Button pButton)
      throws Exception {
    if (pButton != null) {
      if (null != pButton.getButtonName() && null != pButton.getButtonValue()
          && null != pButton.getButtonType()
          && null != pButton.getButtonStatus()) {
        String buttonType = pButton.getButtonType();
        if (!buttonType.equalsIgnoreCase("RESET")
            && !buttonType.equalsIgnoreCase("SUBMIT")
            && !buttonType.equalsIgnoreCase("ONCLICK"))
          throw new Exception("Invalid button type.");
        // An ONCLICK button needs an action unless its status is INACTIVE, case-insensitively. For
        // example, ONCLICK with status INACTIVE and no action is accepted, but with status ACTIVE
        // it throws.
        if (buttonType.equalsIgnoreCase("ONCLICK")
            && null == pButton.getButtonAction()
            && !"INACTIVE".equalsIgnoreCase(pButton.getButtonStatus()))
          throw new Exception(
              "Button Action is mandatory for Onclick Button.");
        // RESET and SUBMIT may carry an action that is null or empty, but "save()" for instance is
        // rejected.
        if ((buttonType.equalsIgnoreCase("RESET") || buttonType
            .equalsIgnoreCase("SUBMIT"))
            && null != pButton.getButtonAction()
            && pButton.getButtonAction().length() > 0)
          throw new Exception(
              "Button Action is not allowed for Reset|Submit Buttons.");
        if (pButtonPosition.equalsIgnoreCase("LEFT"))
          leftButtonsList.add(pButton);
        else if (pButtonPosition.equalsIgnoreCase("CENTER"))
          centerButtonsList.add(pButton);
        else if (pButtonPosition.equalsIgnoreCase("RIGHT"))
          rightButtonsList.add(pButton);
        else
          throw new Exception("Invalid Button Position");
      } else {
        throw new Exception(
            "Button Name|Value|Type|Status are mandatory for all types of Buttons.");
      }
    } else {
      throw new Exception("Button attributes are not set.");
    }
  }

  /**
   * Returns the same string as generateToolBar.
   */
  public String renderToolBar() throws Exception {
    return generateToolBar();
  }

  /**
   * For FORM and TABLE, the result is toolbar.html with its header, body and footer tokens filled
   * from the type's fragments. For PAGINATION, the toolbar.html text is replaced wholesale by the
   * output of generatePagination. The type is checked here, at render time, because setToolBarType
   * accepts any string.
   */
  public String generateToolBar() throws Exception {
    StringBuffer leftButtonsHtmlBuf = new StringBuffer();
    StringBuffer centerButtonsHtmlBuf = new StringBuffer();
    StringBuffer rightButtonsHtmlBuf = new StringBuffer();
    int counter = 0;
    HTMLMoldReader htmlReader = new HTMLMoldReader();
    String toolBarMainHtmlStr = htmlReader.getHTMLMold("toolbar.html");
    // The sizes are taken once. They decide both the loop bounds and whether each position's
    // begin, content and end fragments are fetched at all.
    int leftButtonSize = leftButtonsList.size();
    int centerButtonSize = centerButtonsList.size();
    int rightButtonSize = rightButtonsList.size();
    if (toolBarType != null) {
      if (toolBarType.equalsIgnoreCase("FORM")
          || toolBarType.equalsIgnoreCase("TABLE")
          || toolBarType.equalsIgnoreCase("PAGINATION")) {
        if (toolBarType.equalsIgnoreCase("FORM")) {
          StringBuffer formLeftBeginBuf = new StringBuffer();
          StringBuffer formCenterBeginBuf = new StringBuffer();
          StringBuffer formRightBeginBuf = new StringBuffer();
          String formLeftContentStr = "";
          String formCenterContentStr = "";
          String formRightContentStr = "";
          StringBuffer formLeftEndBuf = new StringBuffer();
          StringBuffer formCenterEndBuf = new StringBuffer();
          StringBuffer formRightEndBuf = new StringBuffer();
          String formHeaderHtmlStr = htmlReader
              .getHTMLMold("toolbar_form_header.html");
          String formBodyHtmlStr = htmlReader
              .getHTMLMold("toolbar_form_body.html");
          String formFooterHtmlStr = htmlReader
              .getHTMLMold("toolbar_form_footer.html");
          // Each button renders its own markup, and the pieces are joined in list order with no
          // separator.
          for (counter = 0; counter < leftButtonSize; counter++)
            leftButtonsHtmlBuf
                .append(((Button) leftButtonsList.get(counter))
                    .renderButton());

          for (counter = 0; counter < centerButtonSize; counter++)
            centerButtonsHtmlBuf
                .append(((Button) centerButtonsList.get(counter))
                    .renderButton());

          for (counter = 0; counter < rightButtonSize; counter++)
            rightButtonsHtmlBuf
                .append(((Button) rightButtonsList.get(counter))
                    .renderButton());

          // An empty position keeps empty begin, content and end strings, so its tokens in the
          // body template are replaced by nothing and that position leaves no wrapper markup.
          if (leftButtonSize > 0) {
            formLeftBeginBuf.append(htmlReader
                .getHTMLMold("toolbar_form_left_begin.html"));
            formLeftContentStr = htmlReader
                .getHTMLMold("toolbar_form_left_content.html");
            formLeftEndBuf.append(htmlReader
                .getHTMLMold("toolbar_form_left_end.html"));
            // String.replace swaps every literal occurrence of the token, so a fragment that
            // repeats %%BUTTONS%% gets the buttons at each occurrence.
            formLeftContentStr = formLeftContentStr.replace(
                "%%BUTTONS%%", leftButtonsHtmlBuf.toString());
          }
          if (centerButtonSize > 0) {
            formCenterBeginBuf.append(htmlReader
                .getHTMLMold("toolbar_form_center_begin.html"));
            formCenterContentStr = htmlReader
                .getHTMLMold("toolbar_form_center_content.html");
            formCenterEndBuf.append(htmlReader
                .getHTMLMold("toolbar_form_center_end.html"));
            formCenterContentStr = formCenterContentStr
                .replace("%%BUTTONS%%",
                    centerButtonsHtmlBuf.toString());
          }
          if (rightButtonSize > 0) {
            formRightBeginBuf.append(htmlReader
                .getHTMLMold("toolbar_form_right_begin.html"));
            formRightContentStr = htmlReader
                .getHTMLMold("toolbar_form_right_content.html");
            formRightEndBuf.append(htmlReader
                .getHTMLMold("toolbar_form_right_end.html"));
            formRightContentStr = formRightContentStr
                .replace("%%BUTTONS%%",
                    rightButtonsHtmlBuf.toString());
          }
          // All nine body tokens are replaced even for empty positions, so no raw %%...%% token of
          // these names remains in the body.
          formBodyHtmlStr = formBodyHtmlStr.replace(
              "%%TOOLBAR_FORM_LEFT_BEGIN%%", formLeftBeginBuf.toString());
          formBodyHtmlStr = formBodyHtmlStr.replace(
              "%%TOOLBAR_FORM_LEFT_CONTENTS%%", formLeftContentStr);
          formBodyHtmlStr = formBodyHtmlStr.replace(
              "%%TOOLBAR_FORM_LEFT_END%%", formLeftEndBuf.toString());
          formBodyHtmlStr = formBodyHtmlStr.replace(
              "%%TOOLBAR_FORM_CENTER_BEGIN%%",
              formCenterBeginBuf.toString());
          formBodyHtmlStr = formBodyHtmlStr.replace(
              "%%TOOLBAR_FORM_CENTER_CONTENTS%%", formCenterContentStr);
          formBodyHtmlStr = formBodyHtmlStr.replace(
              "%%TOOLBAR_FORM_CENTER_END%%", formCenterEndBuf.toString());
          formBodyHtmlStr = formBodyHtmlStr.replace(
              "%%TOOLBAR_FORM_RIGHT_BEGIN%%",
              formRightBeginBuf.toString());
          formBodyHtmlStr = formBodyHtmlStr.replace(
              "%%TOOLBAR_FORM_RIGHT_CONTENTS%%", formRightContentStr);
          formBodyHtmlStr = formBodyHtmlStr.replace(
              "%%TOOLBAR_FORM_RIGHT_END%%", formRightEndBuf.toString());
          // The body is finished before it goes into the main template, so tokens inside the body
          // are never seen by the main-template replacements.
          toolBarMainHtmlStr = toolBarMainHtmlStr.replace(
              "%%TOOLBAR_HEADER%%", formHeaderHtmlStr);
          toolBarMainHtmlStr = toolBarMainHtmlStr.replace(
              "%%TOOLBAR_BODY%%", formBodyHtmlStr);
          toolBarMainHtmlStr = toolBarMainHtmlStr.replace(
              "%%TOOLBAR_FOOTER%%", formFooterHtmlStr);
        } else if (toolBarType.equalsIgnoreCase("TABLE")) {
          // This branch mirrors the FORM branch step for step, but uses the toolbar_table_*
          // fragments and the %%TOOLBAR_TABLE_...%% body tokens.
          String tableLeftContentStr = "";
          String tableCenterContentStr = "";
          String tableRightContentStr = "";
          StringBuffer tableLeftBeginBuf = new StringBuffer();
          StringBuffer tableCenterBeginBuf = new StringBuffer();
          StringBuffer tableRightBeginBuf = new StringBuffer();
          StringBuffer tableLeftEndBuf = new StringBuffer();
          StringBuffer tableCenterEndBuf = new StringBuffer();
          StringBuffer tableRightEndBuf = new StringBuffer();
          String tableHeaderHtmlStr = htmlReader
              .getHTMLMold("toolbar_table_header.html");
          String tableBodyHtmlStr = htmlReader
              .getHTMLMold("toolbar_table_body.html");
          String tableFooterHtmlStr = htmlReader
              .getHTMLMold("toolbar_table_footer.html");
          for (counter = 0; counter < leftButtonSize; counter++)
            leftButtonsHtmlBuf
                .append(((Button) leftButtonsList.get(counter))
                    .renderButton());

          for (counter = 0; counter < centerButtonSize; counter++)
            centerButtonsHtmlBuf
                .append(((Button) centerButtonsList.get(counter))
                    .renderButton());

          for (counter = 0; counter < rightButtonSize; counter++)
            rightButtonsHtmlBuf
                .append(((Button) rightButtonsList.get(counter))
                    .renderButton());

          // As in FORM, only positions that have buttons fetch their begin, content and end
          // fragments.
          if (leftButtonSize > 0) {
            tableLeftBeginBuf.append(htmlReader
                .getHTMLMold("toolbar_table_left_begin.html"));
            tableLeftContentStr = htmlReader
                .getHTMLMold("toolbar_table_left_content.html");
            tableLeftEndBuf.append(htmlReader
                .getHTMLMold("toolbar_table_left_end.html"));
            tableLeftContentStr = tableLeftContentStr.replace(
                "%%BUTTONS%%", leftButtonsHtmlBuf.toString());
          }
          if (centerButtonSize > 0) {
            tableCenterBeginBuf.append(htmlReader
                .getHTMLMold("toolbar_table_center_begin.html"));
            tableCenterContentStr = htmlReader
                .getHTMLMold("toolbar_table_center_content.html");
            tableCenterEndBuf.append(htmlReader
                .getHTMLMold("toolbar_table_center_end.html"));
            tableCenterContentStr = tableCenterContentStr.replace(
                "%%BUTTONS%%", centerButtonsHtmlBuf.toString());
          }
          if (rightButtonSize > 0) {
            tableRightBeginBuf.append(htmlReader
                .getHTMLMold("toolbar_table_right_begin.html"));
            tableRightContentStr = htmlReader
                .getHTMLMold("toolbar_table_right_content.html");
            tableRightEndBuf.append(htmlReader
                .getHTMLMold("toolbar_table_right_end.html"));
            tableRightContentStr = tableRightContentStr.replace(
                "%%BUTTONS%%", rightButtonsHtmlBuf.toString());
          }
          tableBodyHtmlStr = tableBodyHtmlStr.replace(
              "%%TOOLBAR_TABLE_LEFT_BEGIN%%", tableLeftBeginBuf.toString());
          tableBodyHtmlStr = tableBodyHtmlStr.replace(
              "%%TOOLBAR_TABLE_LEFT_CONTENTS%%", tableLeftContentStr);
          tableBodyHtmlStr = tableBodyHtmlStr.replace(
              "%%TOOLBAR_TABLE_LEFT_END%%", tableLeftEndBuf.toString());
          tableBodyHtmlStr = tableBodyHtmlStr.replace(
              "%%TOOLBAR_TABLE_CENTER_BEGIN%%",
              tableCenterBeginBuf.toString());
          tableBodyHtmlStr = tableBodyHtmlStr.replace(
              "%%TOOLBAR_TABLE_CENTER_CONTENTS%%", tableCenterContentStr);
          tableBodyHtmlStr = tableBodyHtmlStr.replace(
              "%%TOOLBAR_TABLE_CENTER_END%%", tableCenterEndBuf.toString());
          tableBodyHtmlStr = tableBodyHtmlStr.replace(
              "%%TOOLBAR_TABLE_RIGHT_BEGIN%%",
              tableRightBeginBuf.toString());
          tableBodyHtmlStr = tableBodyHtmlStr.replace(
              "%%TOOLBAR_TABLE_RIGHT_CONTENTS%%", tableRightContentStr);
          tableBodyHtmlStr = tableBodyHtmlStr.replace(
              "%%TOOLBAR_TABLE_RIGHT_END%%", tableRightEndBuf.toString());
          toolBarMainHtmlStr = toolBarMainHtmlStr.replace(
              "%%TOOLBAR_HEADER%%", tableHeaderHtmlStr);
          toolBarMainHtmlStr = toolBarMainHtmlStr.replace(
              "%%TOOLBAR_BODY%%", tableBodyHtmlStr);
          toolBarMainHtmlStr = toolBarMainHtmlStr.replace(
              "%%TOOLBAR_FOOTER%%", tableFooterHtmlStr);
        } else if (toolBarType.equalsIgnoreCase("PAGINATION")) {
          // Pagination ignores the button lists and takes all its data from the pagination fields.
          toolBarMainHtmlStr = generatePagination();
        }
      } else {
        throw new Exception("Invalid ToolBar Type.");
      }
    } else {
      throw new Exception("ToolBar type is mandatory.");
    }
    return toolBarMainHtmlStr;
  }

  /**
   * Each part of the toolbar is chosen by a field. Previous and next use the active fragment with
   * the URL filled in when the URL is set, and the inactive fragment otherwise. The page list
   * appears only when totalNoOfPages is above 0, and the items-per-page list only when
   * itemsPerPage is above 0. Parts left out become empty strings in pagination.html.
   */
  public String generatePagination() throws Exception {
    String previousURLStr = "";
    String nextURLStr = "";
    String pageListStr = "";
    String pageOptionList = "";
    String paginationHTMLStr = "";
    String itemsPerPageOptionListStr = "";
    String itemsPerPageListStr = "";
    HTMLMoldReader htmlReader = new HTMLMoldReader();
    if (previousURL != null) {
      previousURLStr = htmlReader
          .getHTMLMold("toolbar_pagination_previous_active.html");
      previousURLStr = previousURLStr.replace("%%PREVIOUS_URL%%",
          previousURL);
    } else {
      previousURLStr = htmlReader
          .getHTMLMold("toolbar_pagination_previous_inactive.html");
    }
    if (nextURL != null) {
      nextURLStr = htmlReader
          .getHTMLMold("toolbar_pagination_next_active.html");
      nextURLStr = nextURLStr.replace("%%NEXT_URL%%", nextURL);
    } else {
      nextURLStr = htmlReader
          .getHTMLMold("toolbar_pagination_next_inactive.html");
    }
    // When pages exist, getPageList needs pageURL, so a toolbar with pages but no page URL throws
    // here instead of rendering.
    if (totalNoOfPages > 0) {
      pageOptionList = getPageList(totalNoOfPages);
      pageListStr = htmlReader
          .getHTMLMold("toolbar_pagination_pagi_list.html");
      pageListStr = pageListStr.replace("%%OPTION_LIST%%",
          pageOptionList);
    }
    // When itemsPerPage is above 0, getItemPerPageList requires itemURL. With the constructor's
    // default of 0 this block is skipped.
    if (itemsPerPage > 0) {
      itemsPerPageOptionListStr = getItemPerPageList(itemsPerPage);
      itemsPerPageListStr = htmlReader
          .getHTMLMold("toolbar_pagination_number_of_items_list.html");
      itemsPerPageListStr = itemsPerPageListStr.replace(
          "%%NUMBER_OF_ITEMS_OPTION_LIST%%",
          itemsPerPageOptionListStr);
    }
    // The pieces are built first and then placed into pagination.html one token at a time. Each
    // token is replaced in every place it appears.
    paginationHTMLStr = htmlReader.getHTMLMold("pagination.html");
    // paginationMessage must be set before rendering, because a null replacement makes replace
    // throw.
    paginationHTMLStr = paginationHTMLStr.replace("%%DISPLAY_STRING%%",
        paginationMessage);
    paginationHTMLStr = paginationHTMLStr.replace("%%PREVIOUS%%",
        previousURLStr);
    paginationHTMLStr = paginationHTMLStr.replace("%%NEXT%%", nextURLStr);
    paginationHTMLStr = paginationHTMLStr.replace("%%PAGE_LIST%%",
        pageListStr);
    paginationHTMLStr = paginationHTMLStr.replace(
        "%%NUMBER_OF_ITEMS_PER_PAGE%%", itemsPerPageListStr);
    return paginationHTMLStr;
  }

  /**
   * Makes one option per page, numbered 1 through noOfPages, each linking to pageURL with "?page="
   * and the number added. The page equal to currentPage uses the selected-option fragment. For
   * example, 3 pages, currentPage 2 and pageURL "/list" give /list?page=1, /list?page=2 (selected)
   * and /list?page=3. With currentPage 0, or a value past the last page, no option is selected.
   */
  private String getPageList(int noOfPages) throws Exception {
    String finalPageOptionStr = "";
    HTMLMoldReader htmlReader = new HTMLMoldReader();
    if (pageURL == null)
      throw new Exception(
          "Page URL is not set. Page URL is mandatory if no of pages are more than or equal to 1.");
    // A fragment is fetched for every page, so the work grows with the page count. The options are
    // joined by string concatenation in page order.
    for (int pageIndex = 1; pageIndex <= noOfPages; pageIndex++) {
      String pageURLStr = pageURL + "?page=" + pageIndex;
      if (pageIndex == currentPage) {
        String pageOptionStr = htmlReader
            .getHTMLMold("toolbar_pagination_pagi_selected_option_list.html");
        pageOptionStr = pageOptionStr.replace("%%PAGE_URL%%", pageURLStr);
        pageOptionStr = pageOptionStr.replace("%%PAGE_NUMBER%%",
            pageIndex + "");
        finalPageOptionStr = finalPageOptionStr + pageOptionStr;
        // continue skips the plain-option code, so each page is added exactly once.
        continue;
      }
      String pageOptionStr = htmlReader
          .getHTMLMold("toolbar_pagination_pagi_option_list.html");
      pageOptionStr = pageOptionStr
          .replace("%%PAGE_URL%%", pageURLStr);
      pageOptionStr = pageOptionStr.replace("%%PAGE_NUMBER%%",
          pageIndex + "");
      finalPageOptionStr = finalPageOptionStr + pageOptionStr;
    }

    return finalPageOptionStr;
  }

  /**
   * Always makes five options, whose values are 1, 2, 3, 4 and 5 times intervalItemPerPage. The
   * option whose value equals itemsPerPage is selected. For example, with an interval of 10 and
   * itemsPerPage 30 the values are 10, 20, 30, 40 and 50, and 30 is selected. With itemsPerPage 25
   * none is selected. The pNoOfItemPerPage argument is not read; the getters supply both numbers.
   */
  private String getItemPerPageList(int pNoOfItemPerPage) throws Exception {
    String finalNoOfItemsOptionStr = "";
    HTMLMoldReader htmlReader = new HTMLMoldReader();
    if (itemURL == null)
      throw new Exception(
          "Item URL is not set. Item URL is mandatory if no of items are more than or equal to 1.");
    for (int pageIndex = 1; pageIndex <= 5; pageIndex++) {
      // The link carries the option's position, 1 to 5, as its page parameter, not the item count
      // it shows.
      String noOfItemURLStr = itemURL + "?page=" + pageIndex;
      // The match is an exact product check, so an interval of 0 makes every value 0, and none
      // equals the positive itemsPerPage that this method is reached with.
      if (pageIndex * getIntervalItemPerPage() == getItemsPerPage()) {
        String noOfItemsOptionStr = htmlReader
            .getHTMLMold("toolbar_pagination_number_of_items_selected_option_list.html");
        noOfItemsOptionStr = noOfItemsOptionStr.replace(
            "%%NUMBER_OF_ITEMS_URL%%", noOfItemURLStr);
        noOfItemsOptionStr = noOfItemsOptionStr.replace(
            "%%NUMBER_OF_ITEMS_NUMBER%%",
            pageIndex * getIntervalItemPerPage() + "");
        finalNoOfItemsOptionStr = finalNoOfItemsOptionStr
            + noOfItemsOptionStr;
        // continue keeps the selected option from also being added as a plain option.
        continue;
      }
      String noOfItemsOptionStr = htmlReader
          .getHTMLMold("toolbar_pagination_number_of_items_option_list.html");
      noOfItemsOptionStr = noOfItemsOptionStr.replace(
          "%%NUMBER_OF_ITEMS_URL%%", noOfItemURLStr);
      noOfItemsOptionStr = noOfItemsOptionStr.replace(
          "%%NUMBER_OF_ITEMS_NUMBER%%",
          pageIndex * getIntervalItemPerPage() + "");
      finalNoOfItemsOptionStr = finalNoOfItemsOptionStr
          + noOfItemsOptionStr;
    }

    return finalNoOfItemsOptionStr;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  /**
   * Only changes which page option is marked selected; no range check is made against the page
   * count.
   */
  public void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public String getNextURL() {
    return nextURL;
  }

  public void setNextURL(String nextURL) {
    this.nextURL = nextURL;
  }

  public int getTotalNumberOfPages() {
    return totalNoOfPages;
  }

  /**
   * A value of 0 or less hides the page list in generatePagination; a positive value makes pageURL
   * required.
   */
  public void setTotalNumberOfPages(int totalNumberOfPages) {
    totalNoOfPages = totalNumberOfPages;
  }

  public String getPageURL() {
    return pageURL;
  }

  public void setPageURL(String pageURL) {
    this.pageURL = pageURL;
  }

  public String getPaginationMessage() {
    return paginationMessage;
  }

  /**
   * Must be non-null before generatePagination runs, since it is used directly as a replacement
   * string.
   */
  public void setPaginationMessage(String paginationMessage) {
    this.paginationMessage = paginationMessage;
  }

  public String getPreviousURL() {
    return previousURL;
  }

  /**
   * Setting null switches the previous link to its inactive fragment at render time; setNextURL
   * does the same for the next link.
   */
  public void setPreviousURL(String previousURL) {
    this.previousURL = previousURL;
  }

  public String getToolBarType() {
    return toolBarType;
  }

  /**
   * No check is made here; generateToolBar rejects any value other than FORM, TABLE or PAGINATION
   * when it renders.
   */
  public void setToolBarType(String toolBarType) {
    this.toolBarType = toolBarType;
  }

  public int getItemsPerPage() {
    return itemsPerPage;
  }

  /**
   * Decides both whether the items-per-page list is shown (above 0) and which of its five values
   * is selected.
   */
  public void setItemsPerPage(int itemsPerPage) {
    this.itemsPerPage = itemsPerPage;
  }

  public String getItemURL() {
    return itemURL;
  }

  public void setItemURL(String itemURL) {
    this.itemURL = itemURL;
  }

  public int getIntervalItemPerPage() {
    return intervalItemPerPage;
  }

  /**
   * Sets the step between the five items-per-page values; for example, 25 gives 25, 50, 75, 100
   * and 125.
   */
  public void setIntervalItemPerPage(int intervalItemPerPage) {
    this.intervalItemPerPage = intervalItemPerPage;
  }

  public int getTotalNumberOfResults() {
    return totalNumberOfResults;
  }

  public void setTotalNumberOfResults(int totalNumberOfResults) {
    this.totalNumberOfResults = totalNumberOfResults;
  }

  private String toolBarType;
  private String paginationMessage;
  private String previousURL;
  private String nextURL;
  private String pageURL;
  private String itemURL;
  private int itemsPerPage;
  private int totalNoOfPages;
  private int currentPage;
  private ArrayList leftButtonsList;
  private ArrayList centerButtonsList;
  private ArrayList rightButtonsList;
  private PropertyReader propertyReader;
  /**
   * Static, so one table keyed by file path serves all instances, and a later load of a path
   * replaces the earlier entry for everyone.
   */
  private static Hashtable toolBarPropertiesHashtable = null;
  private int intervalItemPerPage;
  private int totalNumberOfResults;

  static {
    // Created once when the class is initialised, before any constructor can call setProps on it.
    toolBarPropertiesHashtable = new Hashtable();
  }

}
