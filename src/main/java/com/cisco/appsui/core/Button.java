package com.cisco.appsui.core;

/**
 * Bean for one form button. renderButton picks an HTML mold by type and status and fills in its
 * placeholders.
 */
public class Button {
    private String buttonName = null;
    private String buttonValue = null;
    private String buttonType = null;
    private String buttonStatus = null;
    private String buttonAction = null;

    /**
     * @return the  buttonAction
     */
    public String getButtonAction() {
        return buttonAction;
    }

    /**
     * @param buttonAction the buttonAction to set
     */
    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }

    /**
     * @return the buttonName
     */
    public String getButtonName() {
        return buttonName;
    }

    /**
     * @param buttonName the buttonName to set
     */
    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    /**
     * @return the buttonStatus
     */
    public String getButtonStatus() {
        return buttonStatus;
    }

    /**
     * @param buttonStatus the buttonStatus to set
     */
    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    /**
     * @return the buttonType
     */
    public String getButtonType() {
        return buttonType;
    }

    /**
     * @param buttonType the buttonType to set
     */
    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    /**
     * @return the buttonValue
     */
    public String getButtonValue() {
        return buttonValue;
    }

    /**
     * @param buttonValue the buttonValue to set
     */
    public void setButtonValue(String buttonValue) {
        this.buttonValue = buttonValue;
    }

    public String renderButton() throws Exception {

        String buttonHtmlStr = "";

        HTMLMoldReader htmlReader = new HTMLMoldReader();

        // Only type and status are checked. A null name or value makes the replace calls below
        // throw NullPointerException.
        if (null == this.buttonType || null == this.buttonStatus){
            throw new Exception("Button Type and Button Status are mandatory");
        }
        else if (this.buttonStatus.equalsIgnoreCase("DEFAULT") ||
                 this.buttonStatus.equalsIgnoreCase("ACTIVE")  ||
                 this.buttonStatus.equalsIgnoreCase("INACTIVE") ) {

            // INACTIVE uses one mold for every type, so the type is not checked in that case.
            if (this.buttonStatus.equalsIgnoreCase("INACTIVE")){

              buttonHtmlStr = htmlReader.getHTMLMold("button_inactive.html");
            }
            else {

              // Status is DEFAULT or ACTIVE here, compared ignoring case. An unrecognised type
              // leaves buttonHtmlStr empty, and the method returns "".
              if (this.buttonType.equalsIgnoreCase("SUBMIT")){

                if (this.buttonStatus.equalsIgnoreCase("ACTIVE")) {

                  buttonHtmlStr = htmlReader.getHTMLMold("button_submit_command.html");
                }
                else {

                  buttonHtmlStr = htmlReader.getHTMLMold("button_submit_default_command.html");
                }
              }

              if (this.buttonType.equalsIgnoreCase("RESET")){

                if (this.buttonStatus.equalsIgnoreCase("ACTIVE")) {

                  buttonHtmlStr = htmlReader.getHTMLMold("button_reset_command.html");
                }
                else {

                  buttonHtmlStr = htmlReader.getHTMLMold("button_reset_default_command.html");
                }

              }

              if (this.buttonType.equalsIgnoreCase("ONCLICK")){

                if (this.buttonStatus.equalsIgnoreCase("ACTIVE")) {

                  buttonHtmlStr = htmlReader.getHTMLMold("button_onclick_command.html");
                }
                else {

                  buttonHtmlStr = htmlReader.getHTMLMold("button_onclick_default_command.html");
                }

              }
            }

            // Name and value are inserted literally, so a "$" or "\" in them is kept as is.
            buttonHtmlStr = buttonHtmlStr.replace("%%BUTTON_NAME%%", this.buttonName);
            buttonHtmlStr = buttonHtmlStr.replace("%%BUTTON_VALUE%%", this.buttonValue);

            // Only ONCLICK fills %%URL%%, where its mold has one. buttonAction must then be
            // non-null; the inactive mold has none, so an INACTIVE button may leave it out.
            if (this.buttonType.equalsIgnoreCase("ONCLICK") && buttonHtmlStr.contains("%%URL%%")) {

              buttonHtmlStr = buttonHtmlStr.replace("%%URL%%", this.buttonAction);
            }

        }
        else {

            throw new Exception("Invalid Button Status :- Valid Status are Default|Active|Inactive");
        }

        return buttonHtmlStr;
    }
}
