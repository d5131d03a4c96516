package com.cisco.appsui.taglib;

import com.cisco.appsui.core.AppNavGenerator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class AppNavTag extends TagSupport {

  private AppNavGenerator appNavGenerator;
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
    // Reads currentTab when this setter runs, so a tab set later is not applied to these steps,
    // and 0 is used if none was set yet. appNavGenerator must already be set.
    appNavGenerator.setStepsType(getCurrentTab(),stepsType);  
  }
  
  public void setTabsType (String tabsType) {
    appNavGenerator.setTabsType(tabsType);  
  } 

  public int doStartTag() throws JspException {
    try {
	    JspWriter out = pageContext.getOut();
	    // Only the tab and step numbers go to the generator here. The tabs and steps types were
	    // passed on when their setters ran.
	    out.println(appNavGenerator.getAppNav(currentTab,currentStep));
    }
    catch (Exception e) {
	    throw new JspException(e.toString());
    }
	  return SKIP_BODY;
  }

  public int doEndTag() throws JspException {
	  return EVAL_PAGE;
  }

}
