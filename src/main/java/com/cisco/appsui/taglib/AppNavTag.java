/*
 * JSP tag that passes its tab and step attributes to an AppNavGenerator and prints the navigation
 * it returns. Tab and step types go to the generator only when given, and getAppNav then renders
 * for the current tab and step; the body is skipped.
 */
package com.cisco.appsui.taglib;

import com.cisco.appsui.core.AppNavGenerator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class AppNavTag extends TagSupport {

  private AppNavGenerator appNavGenerator;
  /**
   * Defaults to 0 when the attribute is absent, and that 0 is passed to both setStepsType and
   * getAppNav.
   */
  private int currentTab=0;
  private int currentStep=0;
  private String tabsType;
  private String stepsType;
  
  public void setAppNavGenerator(AppNavGenerator appNavGenerator) {
	  this.appNavGenerator = appNavGenerator;
  }
  
  public int getCurrentStep(){
    return currentStep;
  }
  
  public void setCurrentStep(int currentStep){
	  this.currentStep = currentStep;
  }

  public int getCurrentTab(){
    return currentTab;
  }
  
  public void setCurrentTab(int currentTab){
	  this.currentTab = currentTab;
  }
  
  //pass-through properties
  
  public void setStepsType (String stepsType) {
    // Kept until doStartTag, so the attributes may stand in any order.
    this.stepsType = stepsType;
  }
  
  /**
   * Held until doStartTag like stepsType; a null value leaves the generator's tabs type unchanged.
   */
  public void setTabsType (String tabsType) {
    this.tabsType = tabsType;
  } 

  public int doStartTag() throws JspException {
    try {
	    JspWriter out = pageContext.getOut();
	    // The types go to the generator first, the steps type for the current tab.
	    if (tabsType != null) appNavGenerator.setTabsType(tabsType);
	    if (stepsType != null) appNavGenerator.setStepsType(currentTab,stepsType);
	    out.println(appNavGenerator.getAppNav(currentTab,currentStep));
    }
    catch (Exception e) {
	    // Errors from the generator or the writer reach the page as a JspException with only the
	    // cause's text.
	    throw new JspException(e.toString());
    }
	  return SKIP_BODY;
  }

  public int doEndTag() throws JspException {
	  return EVAL_PAGE;
  }

}
