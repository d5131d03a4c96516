/*
 * JSP tag that writes the footer from the PageComposer given as its attribute at the tag's
 * position, ignoring any body.
 */
package com.cisco.appsui.taglib;

import com.cisco.appsui.core.PageComposer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class AppFooterTag extends TagSupport {
  private PageComposer pageComposer;

  public void setPageComposer(PageComposer pageComposer) {
	  this.pageComposer = pageComposer;
  }
  
  public int doStartTag() throws JspException {
    try {
	    JspWriter out = pageContext.getOut();
	    out.println(pageComposer.getFooter());
    }
    catch (Exception e) {
	    // Only the cause's text is carried into the JspException.
	    throw new JspException(e.toString());
    }
	  return SKIP_BODY;
  }

  public int doEndTag() throws JspException {
	  return EVAL_PAGE;
  }

}
